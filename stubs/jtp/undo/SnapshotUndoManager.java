/*
 * Stand-in for the outside reasoner library's undo manager; it does no reasoning. A snapshot
 * records how many sentences were told; reverting drops those told after it.
 */
package jtp.undo;

import java.util.List;

public class SnapshotUndoManager {

	private final List<String> sentences;

	public SnapshotUndoManager(List<String> sentences) {
		this.sentences = sentences;
	}

	public Snapshot getSnapshot() {
		return new Snapshot(sentences.size());
	}

	public void revertToSnapshot(Snapshot snapshot) {
		sentences.subList(snapshot.told, sentences.size()).clear();
	}
}
