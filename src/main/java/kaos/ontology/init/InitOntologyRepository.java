package kaos.ontology.init;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import jtp.context.daml.AssumptionsDC;
import jtp.undo.Snapshot;
import jtp.undo.SnapshotUndoManager;

import kaos.ontology.DefaultOntologies;
import kaos.ontology.repository.GroupOntologySupport;
import kaos.ontology.repository.OntologyRepository;

public class InitOntologyRepository extends AssumptionsDC {
	
	public final static String JTP_SERIALIZED_FILENAME =
		"jtpOntologies.ser";
	public final static String SERIALIZED_FILENAME =
		"Ontologies.ser";
	public final static String ONTOLOGIES_LIST_FILENAME =
        "OntologiesList.ser";

	public static void main(String args[]) throws Exception {
		
		System.out.println("Creating serialized DAML Knowledge Bases");
		Snapshot ss;
		
		long start = System.currentTimeMillis();
		
		// Create a default assumption based IRs
		AssumptionsDC as = new AssumptionsDC();
		OntologyRepository or = new OntologyRepository(as);
		
		// Add the rules that the IHMC rules engine will need to reason
		// about KAoS policies.
		URL url = InitOntologyRepository.class.getResource("rulesKAoS.xml");
		System.out.println("Loading IHMC additional rules from: " + url);
		as.loadRules(url);
		System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

		// Save undo buffer to a file
		System.out.println("Saving KB snapshot to a file: " + JTP_SERIALIZED_FILENAME);
		start = System.currentTimeMillis();
		File jtpFile = new File(JTP_SERIALIZED_FILENAME);
		// getParentFile is null for a bare file name, as here, so the directory is created only
		// when the name includes a path.
		if (jtpFile.getParentFile() != null && !jtpFile.getParentFile().exists())
			jtpFile.getParentFile().mkdirs();
		// This snapshot holds only the engine rules, taken before any ontology is loaded.
		as.saveContent(jtpFile);
		System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

		
		String baseURI = DefaultOntologies.policyConflictDaml;
		System.out.println("Loading KAoS ontologies: " + baseURI);
		start = System.currentTimeMillis();
		boolean transitiveOpt = true;
		or.loadOntology(baseURI, transitiveOpt);
		System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");


		// Save undo buffer to a file - notice that now the content of the .ser file will contain
		// both jtp and KAoS kbs
		System.out.println("Saving KB snapshot to a file: kaosOntologies.ser");
		start = System.currentTimeMillis();
		File f = new File("kaosOntologies.ser");
		if (f.getParentFile() != null && !f.getParentFile().exists())
			f.getParentFile().mkdirs();
		// From here on each saved file holds the rules plus the ontologies loaded so far.
		as.saveContent(f);
		f = new File("kaosOntologiesList.ser");
		if (f.getParentFile() != null && !f.getParentFile().exists())
			f.getParentFile().mkdirs();
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
		// The loader state is saved next to the KB so it can later be restored with
		// resetOntologyLoader.
		oos.writeObject(or.getOntologyLoader());
		oos.flush();
		oos.close();
		System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

	
		
        // Loading ultralog set of DAML ontologies
        ss = ((SnapshotUndoManager) as.getUndoManager()).getSnapshot();

        baseURI =
            DefaultOntologies.ultralogOntologiesDaml;
        System.out.println("Loading KAoS ontologies: " + baseURI);
        start = System.currentTimeMillis();
        transitiveOpt = true;
        or.loadOntology(baseURI, transitiveOpt);

        // Runs after loading so it sees every ontology now in the repository, including the base
        // set.
        GroupOntologySupport.addGroupMembershipClasses(or, or.getListOfLoadedOntologies());
        System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

		// Save undo buffer to a file - notice that now the content of the .ser file will contain
		// both jtp and KAoS kbs
		System.out.println("Saving KB snapshot to a file: ultralogOntologies.ser");
		start = System.currentTimeMillis();
        f = new File("ultralogOntologies.ser");
        if (f.getParentFile() != null && !f.getParentFile().exists())
            f.getParentFile().mkdirs();
		as.saveContent(f);

        f = new File("ultralogOntologiesList.ser");
        if (f.getParentFile() != null && !f.getParentFile().exists())
            f.getParentFile().mkdirs();
        oos = new ObjectOutputStream(new FileOutputStream(f));
        oos.writeObject(or.getOntologyLoader());
        oos.flush();
        oos.close();

        ((SnapshotUndoManager) as.getUndoManager()).revertToSnapshot(ss);
        // The path is relative to the working directory, so it names the file written above only
        // when the program is run from the same directory.
        or.resetOntologyLoader("kaosOntologiesList.ser");
		System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

        // Loading ONE coax ontology
        baseURI =
            DefaultOntologies.coaxOntologiesDaml;
        System.out.println("Loading KAoS ontologies: " + baseURI);
        start = System.currentTimeMillis();
        transitiveOpt = true;
        // This set is not saved alone; the second set is added before group classes are computed
        // and the combined state is written.
        or.loadOntology(baseURI, transitiveOpt);


        // Loading the other set of coax ontologies
        baseURI =
            DefaultOntologies.arabelloOntologiesDaml;
        System.out.println("Loading KAoS ontologies: " + baseURI);
        // start is reset here, so the next timing omits the first set's load.
        start = System.currentTimeMillis();
        transitiveOpt = true;
        or.loadOntology(baseURI, transitiveOpt);

        GroupOntologySupport.addGroupMembershipClasses(or, or.getListOfLoadedOntologies());
        System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

		// Save undo buffer to a file - notice that now the content of the .ser file will contain
		// both jtp and KAoS kbs
		System.out.println("Saving KB snapshot to a file: coaxOntologies.ser");
		start = System.currentTimeMillis();
        f = new File("coaxOntologies.ser");
        if (f.getParentFile() != null && !f.getParentFile().exists())
            f.getParentFile().mkdirs();
		as.saveContent(f);

        f = new File("coaxOntologiesList.ser");
        if (f.getParentFile() != null && !f.getParentFile().exists())
            f.getParentFile().mkdirs();
        oos = new ObjectOutputStream(new FileOutputStream(f));
        oos.writeObject(or.getOntologyLoader());
        oos.flush();
        oos.close();

        ((SnapshotUndoManager) as.getUndoManager()).revertToSnapshot(ss);
        or.resetOntologyLoader("kaosOntologiesList.ser");

		System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

        // Loading FlexFeed Semantics set of DAML ontologies
        baseURI =
            DefaultOntologies.flexFeedSemanticsOntologiesDaml;
        System.out.println("Loading KAoS ontologies: " + baseURI);
        start = System.currentTimeMillis();
        transitiveOpt = true;
        or.loadOntology(baseURI, transitiveOpt);

        // Loading begins from the reverted state, so the group classes cover only the base set
        // plus this one.
        GroupOntologySupport.addGroupMembershipClasses(or, or.getListOfLoadedOntologies());
        System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");

        // Save undo buffer to a file - notice that now the content of the .ser file will contain
        // both jtp and KAoS kbs
        System.out.println("Saving KB snapshot to a file: flexFeedOntologies.ser");
        start = System.currentTimeMillis();
        f = new File("flexFeedOntologies.ser");
        if (f.getParentFile() != null && !f.getParentFile().exists())
            f.getParentFile().mkdirs();
        as.saveContent(f);

        f = new File("flexFeedOntologiesList.ser");
        if (f.getParentFile() != null && !f.getParentFile().exists())
            f.getParentFile().mkdirs();
        oos = new ObjectOutputStream(new FileOutputStream(f));
        oos.writeObject(or.getOntologyLoader());
        oos.flush();
        oos.close();

        ((SnapshotUndoManager) as.getUndoManager()).revertToSnapshot(ss);
        or.resetOntologyLoader("kaosOntologiesList.ser");
        System.out.println("Done; took " + (System.currentTimeMillis() - start) + " ms");
	}
}
