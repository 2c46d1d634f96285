package kaos.ontology.repository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kaos.ontology.DefaultOntologies;

/**
 * Adds a membership class for each group declared in the listed ontologies.
 */
public final class GroupOntologySupport {

	static final String TYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";
	static final String DAML_CLASS = "http://www.daml.org/2001/03/daml+oil#Class";
	static final String GROUP = DefaultOntologies.policyConflictDaml + "#Group";
	static final String HAS_MEMBER = DefaultOntologies.policyConflictDaml + "#hasMember";

	/**
	 * For each group G typed in the listed ontologies, tells that G's URI followed by "Members"
	 * is a class and that each of G's members there has that type.
	 */
	public static void addGroupMembershipClasses(OntologyRepository or, List<String> ontologies) {
		// Every listed URI must already be loaded, since the loader gives null for one that is
		// not. Groups typed in loaded but unlisted ontologies get no class.
		List<String[]> statements = new ArrayList<String[]>();
		for (String uri : ontologies)
			statements.addAll(or.getOntologyLoader().get(uri));
		Map<String, Set<String>> members = new LinkedHashMap<String, Set<String>>();
		// Two passes, so a hasMember statement read before its group's type statement still
		// counts. Members of untyped subjects are dropped.
		for (String[] s : statements)
			if (s[0].equals(TYPE) && s[2].equals(GROUP))
				members.put(s[1], new LinkedHashSet<String>());
		for (String[] s : statements)
			if (s[0].equals(HAS_MEMBER) && members.containsKey(s[1]))
				members.get(s[1]).add(s[2]);
		for (Map.Entry<String, Set<String>> group : members.entrySet()) {
			// For example, ...#UltralogSociety becomes ...#UltralogSocietyMembers.
			String groupClass = group.getKey() + "Members";
			or.tell(TYPE, groupClass, DAML_CLASS);
			for (String member : group.getValue())
				or.tell(TYPE, member, groupClass);
		}
	}
}
