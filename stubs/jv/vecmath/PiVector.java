/*
 * Plain stand-in for the JavaView viewer library (no registry serves it): a polygon of a geometry,
 * given by the indices of its vertices.
 */
package jv.vecmath;

public class PiVector {

	private final int[] entries;
	private String name;

	public PiVector(int i, int j) {
		entries = new int[] { i, j };
	}

	public int getSize() {
		return entries.length;
	}

	public int getEntry(int i) {
		return entries[i];
	}

	public void setName(String name) {
		this.name = name;
	}

}
