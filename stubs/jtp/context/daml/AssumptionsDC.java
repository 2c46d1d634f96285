/*
 * Stand-in for the outside reasoner library's assumption-based DAML context. It does no
 * reasoning: it keeps the sentences told to it, rules and facts, in the order told.
 */
package jtp.context.daml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

import jtp.undo.SnapshotUndoManager;

public class AssumptionsDC {

	private final List<String> sentences = new ArrayList<String>();
	private final SnapshotUndoManager undoManager = new SnapshotUndoManager(sentences);

	public void tell(String sentence) {
		sentences.add(sentence);
	}

	/** Tells the trimmed text of each rule element of the XML at url, in file order. */
	public void loadRules(URL url) throws Exception {
		NodeList rules = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(url.toString()).getElementsByTagName("rule");
		for (int i = 0; i < rules.getLength(); i++)
			tell(rules.item(i).getTextContent().trim());
	}

	/** Writes the sentences told so far as one List of String. */
	public void saveContent(File file) throws Exception {
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
		oos.writeObject(new ArrayList<String>(sentences));
		oos.close();
	}

	public SnapshotUndoManager getUndoManager() {
		return undoManager;
	}
}
