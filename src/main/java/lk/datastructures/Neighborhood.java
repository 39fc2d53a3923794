package lk.datastructures;

import delaunay.DelaunayTriangulation;
import delaunay.Pnt;
import delaunay.Simplex;

import java.util.Set;
import java.util.Vector;

import jv.vecmath.PiVector;

import tsp.Node;
import tsp.TSP;

/**
 * Erstellt die neighborhood. implementiert delaunay neighborhood
 */
public class Neighborhood {

	private Vector<int[]> neighbors;
	private int n;
	private Vector<PiVector> visEdges;

	@SuppressWarnings("unchecked")
	public Neighborhood(TSP tsp) {

		this.n = tsp.getNodes().size();
		this.neighbors = new Vector<int[]>();

		// ist die absolute ausdehnung einer seite meines quadrates
		double maxX = tsp.getMaxX(), maxY = tsp.getMaxY(), max = (maxX < maxY ? maxY : maxX);

		// Outer triangle that the points are inserted into; it holds the square 0..max, whose
		// corner (max, max) lies below its long side x + y = 2 * max + 0.5. Its edges are dropped below.
		Simplex<Pnt> tri = new Simplex<Pnt>(new Pnt[] { new Pnt(-max, -0.5), new Pnt(2.0 * max + 1, -0.5),
				new Pnt(-0.5, 2.0 * max + 1) });
		DelaunayTriangulation dt = new DelaunayTriangulation(tri);

		Vector<Node> points = new Vector<Node>(tsp.getNodes());

		for (Node point : points) {

			Pnt p = new Pnt(point.getX(), point.getY());

			// The id maps facets back to nodes, so ids must lie in 0..n-1 because they index
			// triangulation.
			p.id(point.getID());

			dt.delaunayPlace(p);

		}

		// datenstruktur die, die dt representiert
		Vector<Vector<Integer>> triangulation = new Vector<Vector<Integer>>();

		// vorbereiten der triangulation datenstruktur
		for (int s = 0; s < points.size(); s++)
			triangulation.add(new Vector<Integer>());

		// dt iterieren
		for (Simplex<Pnt> triangle : dt)

			// kanten iterieren
			for (Set<Pnt> edge : triangle.facets()) {

				// kante holen
				int[] kante = new int[2];

				int i = 0;
				// A facet of a triangle is an edge with exactly two points.
				for (Pnt pnt : edge)
					kante[i++] = pnt.id();

				// kanten zu den punkten des start-dreiecks haben id -1.
				// ignorieren wir die
				if (kante[0] == -1 || kante[1] == -1)
					continue;

				int s = kante[0], t = kante[1];

				assert s != t;

				// wenn s,t nicht in der triangulation sind
				// dann eintragen
				if (!triangulation.elementAt(s).contains(t) && !triangulation.elementAt(t).contains(s)) {

					triangulation.elementAt(s).add(t);
					triangulation.elementAt(t).add(s);

				}

			}

		// nachbarlisten und kanten fur die anzeige aufbauen
		this.visEdges = new Vector<PiVector>();

		assert triangulation.size() == n : triangulation.size() + "\t" + n;

		for (int s = 0; s < triangulation.size(); s++) {

			Vector<Integer> adjazent = triangulation.elementAt(s);

			int[] neighbors = new int[adjazent.size()];
			int j = 0;

			for (Integer t : adjazent) {
				neighbors[j++] = t;
				// Each edge is added here twice, once from each endpoint.
				this.visEdges.add(new PiVector(s, t));
			}

			this.neighbors.add(neighbors);

		}

	}

	public Vector<PiVector> getEdges() {
		return visEdges;
	}

	/**
	 * Returns the stored array itself, so callers must not change it.
	 */
	public int[] getNeighborsOf(int id) {

		return this.neighbors.elementAt(id);

	}

}
