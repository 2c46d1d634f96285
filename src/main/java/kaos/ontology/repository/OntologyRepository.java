package kaos.ontology.repository;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.jena.graph.Triple;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFDataMgr;

import jtp.context.daml.AssumptionsDC;

/**
 * Reads DAML ontologies, tells their statements to a reasoning context and keeps, in its loader,
 * which ontologies are loaded.
 */
public class OntologyRepository {

	static final String IMPORTS = "http://www.daml.org/2001/03/daml+oil#imports";

	/**
	 * The loaded ontologies' URIs, in load order, each with its statements as
	 * {predicate, subject, object}.
	 */
	public static class OntologyLoader extends LinkedHashMap<String, List<String[]>> {
	}

	private final AssumptionsDC context;
	private OntologyLoader loader = new OntologyLoader();

	public OntologyRepository(AssumptionsDC context) {
		this.context = context;
	}

	/**
	 * Reads the ontology at uri and tells its statements, unless it is already loaded; when
	 * transitive, loads the ontologies that it imports the same way.
	 */
	public void loadOntology(String uri, boolean transitive) {
		// URIs are compared as plain strings. A URI already loaded is neither read nor told again.
		if (loader.containsKey(uri))
			return;
		List<String[]> statements = new ArrayList<String[]>();
		// Statements are told as they are read. If reading throws, the URI is not recorded.
		for (Triple t : RDFDataMgr.loadGraph(uri, Lang.RDFXML).find().toList()) {
			// Stored as {predicate, subject, object}; GroupOntologySupport indexes by this order.
			String[] s = {t.getPredicate().toString(), t.getSubject().toString(), t.getObject().toString()};
			statements.add(s);
			tell(s[0], s[1], s[2]);
		}
		// Recorded before its imports are followed, so that an import cycle ends.
		loader.put(uri, statements);
		// Imports are followed depth-first, in read order, each after its importer is wholly told.
		for (String[] s : statements)
			if (transitive && s[0].equals(IMPORTS))
				loadOntology(s[2], transitive);
	}

	void tell(String predicate, String subject, String object) {
		// Sentence form is "(predicate subject object)". The tests split it on spaces.
		context.tell("(" + predicate + " " + subject + " " + object + ")");
	}

	public OntologyLoader getOntologyLoader() {
		return loader;
	}

	public List<String> getListOfLoadedOntologies() {
		// A copy, in load order.
		return new ArrayList<String>(loader.keySet());
	}

	/** Makes the loader written to fileName the current one; the context is not touched. */
	public void resetOntologyLoader(String fileName) throws Exception {
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(fileName));
		// After this, URIs listed in the read loader are skipped by loadOntology even though this
		// context was never told them.
		loader = (OntologyLoader) ois.readObject();
		ois.close();
	}
}
