/*
 * Plain stand-in for the JavaView viewer library (no registry serves it): a vertex of a geometry,
 * given by its coordinates.
 */
package jv.vecmath;

public class PdVector {

	private final double[] entries;
	private String name;

	public PdVector(double x, double y) {
		entries = new double[] { x, y };
	}

	public double getEntry(int i) {
		return entries[i];
	}

	public void setName(String name) {
		this.name = name;
	}

}
