/*
 * Plain stand-in for the JavaView viewer library (no registry serves it): a set of vertices and of
 * polygons between them, each polygon with an optional colour. Labels, arrows and vector fields
 * are viewer features the stand-in does not draw.
 */
package jv.geom;

import java.awt.Color;
import java.util.Vector;

import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PgPolygonSet {

	private final Vector<PdVector> vertices = new Vector<PdVector>();
	private final Vector<PiVector> polygons = new Vector<PiVector>();
	private final Vector<Color> colors = new Vector<Color>();
	private boolean showPolygonColors;

	public PgPolygonSet(int dim) {
	}

	public synchronized int addVertex(PdVector vertex) {
		vertices.add(vertex);
		return vertices.size() - 1;
	}

	public synchronized PdVector[] getVertices() {
		return vertices.toArray(new PdVector[0]);
	}

	public synchronized int addPolygon(PiVector polygon) {
		polygons.add(polygon);
		colors.add(null);
		return polygons.size() - 1;
	}

	public synchronized PiVector getPolygon(int i) {
		return polygons.get(i);
	}

	public synchronized PiVector[] getPolygons() {
		return polygons.toArray(new PiVector[0]);
	}

	public synchronized void removePolygon(int i) {
		polygons.remove(i);
		colors.remove(i);
	}

	public synchronized void setPolygonColor(int i, Color color) {
		colors.set(i, color);
	}

	/** the colour set for polygon i, or null where none is set or colours are not shown */
	public synchronized Color getPolygonColor(int i) {
		return showPolygonColors ? colors.get(i) : null;
	}

	public void showPolygonColors(boolean show) {
		showPolygonColors = show;
	}

	public void showPolygonLabels(boolean show) {
	}

	public void showPolygonEndArrow(boolean show) {
	}

	public void removeAllVectorFields() {
	}

}
