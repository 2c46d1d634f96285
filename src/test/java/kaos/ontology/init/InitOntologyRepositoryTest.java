/*
 * Runs the repository initializer once and checks what it writes: a rules file of rule sentences
 * and, for each ontology set, a content file that extends an earlier file and a list file naming
 * the loaded ontologies; check holds the assertions every set shares.
 */
package kaos.ontology.init;

import static kaos.ontology.repository.OntologyRepositoryTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

import jtp.context.daml.AssumptionsDC;
import kaos.ontology.DefaultOntologies;
import kaos.ontology.repository.OntologyRepository;

public class InitOntologyRepositoryTest {

	static final String TYPE = "(http://www.w3.org/1999/02/22-rdf-syntax-ns#type ";

	/**
	 * Checks that set's file holds what was saved before it and then only statements about its
	 * own ontologies, its groups' classes among them, and that its List file lists the base and
	 * its own ontologies.
	 */
	static List<String> check(String set, List<String> before, List<String> own, String... groups) throws Exception {
		List<String> kb = read(new File(set + "Ontologies.ser"));
		// Each set's content must begin with exactly the sentences saved before it, so the
		// ultralog file starts with the whole kaos file.
		assertEquals(before, kb.subList(0, before.size()));
		List<String> added = kb.subList(before.size(), kb.size());
		for (String s : added)
			assertTrue(s, own.stream().anyMatch(o -> s.split(" ")[1].startsWith(o)));
		for (String g : groups)
			assertTrue(g, added.contains(TYPE + g + "Members http://www.daml.org/2001/03/daml+oil#Class)"));

		OntologyRepository or = new OntologyRepository(new AssumptionsDC());
		// A fresh repository serves only to read the restored loader's keys; resetting does not
		// touch its context.
		or.resetOntologyLoader(set + "OntologiesList.ser");
		// distinct drops the repeated base when the set's own ontology is the base: for kaos,
		// [base, base] becomes [base].
		assertEquals(Stream.concat(Stream.of(DefaultOntologies.policyConflictDaml), own.stream()).distinct()
			.collect(Collectors.toList()), or.getListOfLoadedOntologies());
		return kb;
	}

	@Test
	public void mainSavesEachSetOnTheRulesAndTheBase() throws Exception {
		InitOntologyRepository.main(new String[0]);

		List<String> rules = read(new File(InitOntologyRepository.JTP_SERIALIZED_FILENAME));
		assertEquals(3, rules.size());
		for (String rule : rules)
			assertTrue(rule, rule.startsWith("(=>"));

		// kaos builds on the rules file; ultralog, coax and flexFeed are each checked against
		// kaos, not against one another.
		List<String> kaos = check("kaos", rules, List.of(DefaultOntologies.policyConflictDaml));
		String ultralog = DefaultOntologies.ultralogOntologiesDaml + "#";
		List<String> kb = check("ultralog", kaos, List.of(DefaultOntologies.ultralogOntologiesDaml),
			ultralog + "UltralogSociety");
		assertTrue(kb.contains(TYPE + ultralog + "ManagementAgent " + ultralog + "UltralogSocietyMembers)"));
		assertTrue(kb.contains(TYPE + ultralog + "TransportAgent " + ultralog + "UltralogSocietyMembers)"));
		check("coax", kaos, List.of(DefaultOntologies.coaxOntologiesDaml, DefaultOntologies.coalitionOntologiesDaml,
			DefaultOntologies.arabelloOntologiesDaml), DefaultOntologies.coalitionOntologiesDaml + "#CoalitionPartners",
			DefaultOntologies.arabelloOntologiesDaml + "#ArabelloForces");
		check("flexFeed", kaos, List.of(DefaultOntologies.flexFeedSemanticsOntologiesDaml),
			DefaultOntologies.flexFeedSemanticsOntologiesDaml + "#FlexFeedSensors");
	}
}
