package lk.datastructures;

import java.io.Serializable;
import java.util.Iterator;

import main.Util;

import tsp.TSP;
import tsp.Tour;

/**
 * tour als doppelt verkettete liste. ein 2 opt flip kehrt das segment a..b um
 * 
 */
public class LKTour implements Cloneable, Serializable, Iterable<Vertex> {

	private Vertex vertices[];
	private TSP tsp;
  private static final long serialVersionUID = 1L;

	/**
	 * erstellt eine LKTour aus einer Tour instanz
	 * 
	 * @param tsp
	 * @param tour
	 */
	public LKTour(TSP tsp, Tour tour) {

		this.tsp = tsp;

		int n = tour.size();

		// vertices vector erstellen und mit vertex instanzen fullen, jeder vertex steht bei seiner id
		this.vertices = new Vertex[n];
		for (int i = 0; i < n; i++)
			this.vertices[tour.elementAt(i).getID()] = new Vertex(tour.elementAt(i));

		// doppelt verkettete liste bauen
		for (int i = 0; i < n; i++) {

			Vertex prev = get(tour.elementAt(i).getID());
			// The modulo links the last vertex back to the first, closing the ring.
			Vertex next = get(tour.elementAt((i + 1) % n).getID());

			prev.setNext(next);
			next.setPrev(prev);

		}

	}

	/**
	 * The id is used as an index into vertices, which holds each vertex at its node's id.
	 */
	public Vertex get(int id) {

		return vertices[id];

	}

	public int next(int id) {

		return get(id).next().id();

	}

	public int prev(int id) {

		return get(id).prev().id();

	}

	/**
	 * Reverses the segment a..b in place and returns the gain: removed edges (prevA,a),(b,nextB)
	 * minus added edges (prevA,b),(a,nextB). A positive value means the tour got shorter.
	 */
	public double flip(int ida, int idb) {

		Vertex a = this.get(ida), b = this.get(idb);

		// The segment must not be the whole tour, and at least two vertices must lie outside it.
		assert a.prev() != b;
		assert a.prev() != b.next();

		if (a == b)
			return 0;

		Vertex prevA = a.prev(), nextB = b.next();

		// v ist hier vorganger von a
		// w ist hier b

		reverse(prevA, a, b, nextB);

		return c(prevA, a) + c(b, nextB) - c(prevA, b) - c(a, nextB);

	}

	private void reverse(final Vertex prevA, final Vertex a, final Vertex b, final Vertex nextB) {

		if (a == b)
			return;

		// Walks back from b to a, appending each vertex after the previous one.
		Vertex v = prevA, w = b;

		while (true) {

			// This must be read before connect overwrites w's prev link.
			Vertex vorW = w.prev();

			// w wird zum nachfolger von v. dann traversieren wir
			// einen vertex nach hinten
			connect(v, w);

			// a erreicht. dann sind wir hier fertig
			if (w == a) {
				// Closing a to nextB ends the reversed segment.
				connect(a, nextB);
				break;
			}

			v = w;
			w = vorW;

		}

	}

	private void connect(Vertex a, Vertex b) {

		a.setNext(b);
		b.setPrev(a);

	}

	private class I implements Iterator<Vertex> {

		Vertex next = null;
		int size, rank;
		boolean reverse;

		public I(Vertex start, int size, boolean reverse) {
			this.next = start;
			this.size = size;
			this.rank = 0;
			this.reverse = reverse;
		}

		public boolean hasNext() {
			return rank < size;
		}

		public Vertex next() {

			Vertex ret = next;

			next = reverse ? ret.prev() : ret.next();

			rank++;

			return ret;

		}

		public void remove() {

		}

	}

	public Iterator<Vertex> iterator() {
		// Always starts at vertices[0] in next direction and stops after size() steps, so it never
		// cycles.
		return new I(vertices[0], size(), false);
	}

	/**
	 * Linear walk; returns null when i is outside 0..size()-1.
	 */
	public Vertex at(int i) {
		int j = 0;
		for (Vertex v : this)
			if (j++ == i)
				return v;
		return null;
	}

	public int size() {
		return vertices.length;
	}

	public Tour getTour() {

		Tour tour = new Tour();

		for (Vertex v : this)
			tour.add(v.getNode());

		return tour;

	}

	public double cost() {

		double cost = 0;

		for (Vertex v : this)
			cost += c(v, v.next());

		return cost;

	}

	private int c(Vertex a, Vertex b) {

		return this.tsp.costMatrix[a.id()][b.id()];

	}

	/**
	 * Copies through serialization, so the vertices and all their links are duplicated too.
	 */
	public LKTour clone() {

		return (LKTour) Util.deepCopy(this); // deep copy clonen

	}

}
