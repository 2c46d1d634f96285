/*
 * Stand-in for the outside reasoner library's snapshot; it does no reasoning and only records
 * how many sentences had been told when it was taken.
 */
package jtp.undo;

public class Snapshot {

	final int told;

	Snapshot(int told) {
		this.told = told;
	}
}
