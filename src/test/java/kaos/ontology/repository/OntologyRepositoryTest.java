/*
 * Tests loading: imports are followed only when asked, repeated loads tell nothing new, and a
 * failed read leaves no record; read and told are shared helpers that turn saved sentence lists
 * back into Lists.
 */
package kaos.ontology.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import org.junit.Test;

import jtp.context.daml.AssumptionsDC;
import kaos.ontology.DefaultOntologies;

public class OntologyRepositoryTest {

	/** Reads a List of sentences written by AssumptionsDC.saveContent. */
	@SuppressWarnings("unchecked")
	public static List<String> read(File file) throws Exception {
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
		try {
			return (List<String>) ois.readObject();
		} finally {
			ois.close();
		}
	}

	/**
	 * Captures what the context holds by saving it to a temporary file and reading it back, in the
	 * order told.
	 */
	static List<String> told(AssumptionsDC context) throws Exception {
		File file = File.createTempFile("told", ".ser");
		file.deleteOnExit();
		context.saveContent(file);
		return read(file);
	}

	@Test
	public void followsImportsOnlyWhenTransitive() {
		OntologyRepository or = new OntologyRepository(new AssumptionsDC());
		or.loadOntology(DefaultOntologies.arabelloOntologiesDaml, false);
		assertEquals(List.of(DefaultOntologies.arabelloOntologiesDaml), or.getListOfLoadedOntologies());

		or = new OntologyRepository(new AssumptionsDC());
		or.loadOntology(DefaultOntologies.arabelloOntologiesDaml, true);
		// The transitive load lists arabello first, then the ontologies reached through its
		// imports, in the order they are loaded.
		assertEquals(List.of(DefaultOntologies.arabelloOntologiesDaml, DefaultOntologies.coaxOntologiesDaml,
			DefaultOntologies.coalitionOntologiesDaml), or.getListOfLoadedOntologies());
	}

	@Test
	public void tellsAnOntologyAlreadyLoadedNoMore() throws Exception {
		AssumptionsDC context = new AssumptionsDC();
		OntologyRepository or = new OntologyRepository(context);
		or.loadOntology(DefaultOntologies.ultralogOntologiesDaml, true);
		List<String> once = told(context);
		// The base is expected to be loaded already through ultralog's imports, so this call
		// returns early and the context is unchanged.
		or.loadOntology(DefaultOntologies.policyConflictDaml, true);
		assertEquals(once, told(context));
	}

	@Test
	public void unreadableOntologyThrowsNamingItAndIsNotListed() {
		String missing = "http://ontology.coginst.uwf.edu/Missing.daml";
		OntologyRepository or = new OntologyRepository(new AssumptionsDC());
		try {
			or.loadOntology(missing, true);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Missing.daml"));
		}
		// The read fails before the loader records the URI, so the list stays empty.
		assertEquals(List.of(), or.getListOfLoadedOntologies());
	}
}
