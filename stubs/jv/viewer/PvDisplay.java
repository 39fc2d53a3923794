/*
 * Plain stand-in for the JavaView viewer library (no registry serves it): a Swing component that
 * draws the geometries it holds in 2-D, scaled to fit: each polygon as straight lines between its
 * vertices, each vertex as a dot.
 */
package jv.viewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

import jv.geom.PgPolygonSet;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * Fits the bounding box of every geometry's vertices into the component with one scale for both
 * axes, then draws each set from its vertices, polygons and colours, which are copied under that
 * set's lock; an empty display paints only the background.
 */
class PvDisplay extends JComponent implements PvDisplayIf {

	private static final long serialVersionUID = 1L;
	private static final int MARGIN = 20, DOT = 4;
	private final List<PgPolygonSet> geometries = new CopyOnWriteArrayList<PgPolygonSet>();

	PvDisplay() {
		setOpaque(true);
	}

	public void showMagnet(boolean show) {
	}

	public void selectCamera(int camera) {
	}

	public void setBackgroundColor(Color color) {
		setBackground(color);
	}

	public void addGeometry(PgPolygonSet geometry) {
		geometries.add(geometry);
	}

	public void removeGeometry(PgPolygonSet geometry) {
		geometries.remove(geometry);
	}

	public void update(Object geometry) {
		repaint();
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// bounding box of all vertices
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (PgPolygonSet geometry : geometries)
			for (PdVector v : geometry.getVertices()) {
				minX = Math.min(minX, v.getEntry(0));
				maxX = Math.max(maxX, v.getEntry(0));
				minY = Math.min(minY, v.getEntry(1));
				maxY = Math.max(maxY, v.getEntry(1));
			}
		if (minX > maxX)
			return;
		// one scale for both axes, y pointing up
		double scale = Math.min((getWidth() - 2 * MARGIN) / Math.max(maxX - minX, 1e-9),
				(getHeight() - 2 * MARGIN) / Math.max(maxY - minY, 1e-9));

		for (PgPolygonSet geometry : geometries) {
			PdVector[] vertices;
			PiVector[] polygons;
			Color[] colors;
			synchronized (geometry) {
				vertices = geometry.getVertices();
				polygons = geometry.getPolygons();
				colors = new Color[polygons.length];
				for (int i = 0; i < polygons.length; i++)
					colors[i] = geometry.getPolygonColor(i);
			}
			int[] x = new int[vertices.length], y = new int[vertices.length];
			for (int i = 0; i < vertices.length; i++) {
				x[i] = MARGIN + (int) Math.round((vertices[i].getEntry(0) - minX) * scale);
				y[i] = getHeight() - MARGIN - (int) Math.round((vertices[i].getEntry(1) - minY) * scale);
			}
			for (int i = 0; i < polygons.length; i++) {
				g.setColor(colors[i] == null ? Color.gray : colors[i]);
				for (int k = 1; k < polygons[i].getSize(); k++) {
					int from = polygons[i].getEntry(k - 1), to = polygons[i].getEntry(k);
					g.drawLine(x[from], y[from], x[to], y[to]);
				}
			}
			g.setColor(Color.red);
			for (int i = 0; i < vertices.length; i++)
				g.fillOval(x[i] - DOT / 2, y[i] - DOT / 2, DOT, DOT);
		}
	}

}
