/*
 * Checks that only groups in the listed ontologies get membership classes, even when other
 * ontologies are loaded too.
 */
package kaos.ontology.repository;

import static kaos.ontology.repository.OntologyRepositoryTest.told;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import jtp.context.daml.AssumptionsDC;
import kaos.ontology.DefaultOntologies;

public class GroupOntologySupportTest {

	@Test
	public void groupOfALoadedButUnlistedOntologyGetsNoClass() throws Exception {
		AssumptionsDC context = new AssumptionsDC();
		OntologyRepository or = new OntologyRepository(context);
		or.loadOntology(DefaultOntologies.ultralogOntologiesDaml, true);
		or.loadOntology(DefaultOntologies.flexFeedSemanticsOntologiesDaml, true);
		// Counts the sentences told by loading, so the assertion sees only what the group step
		// adds.
		int before = told(context).size();

		GroupOntologySupport.addGroupMembershipClasses(or, List.of(DefaultOntologies.policyConflictDaml,
			DefaultOntologies.flexFeedSemanticsOntologiesDaml));

		String flexFeed = DefaultOntologies.flexFeedSemanticsOntologiesDaml + "#";
		List<String> added = told(context);
		// Exactly two sentences: the flexFeed group's class declaration, then its one member typed
		// into it; ultralog, loaded but unlisted, adds nothing.
		assertEquals(List.of(
			"(" + GroupOntologySupport.TYPE + " " + flexFeed + "FlexFeedSensorsMembers " + GroupOntologySupport.DAML_CLASS + ")",
			"(" + GroupOntologySupport.TYPE + " " + flexFeed + "SensorNode " + flexFeed + "FlexFeedSensorsMembers)"),
			added.subList(before, added.size()));
	}
}
