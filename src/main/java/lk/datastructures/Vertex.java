/*
 * One node of a circular doubly linked tour, holding the node's id, its Node and its next and prev
 * links. The links can only be changed through the protected setters, which assert that a vertex
 * never links to itself. Because the class is Serializable, a serialization deep copy carries over
 * the whole linked ring.
 */
package lk.datastructures;

import java.io.Serializable;

import tsp.Node;

/**
 * dies spiegelt eine "doppelt verkettete liste" wieder
 *
 */
public class Vertex implements Serializable {

	// alle members sind private und nicht zugreifbar. um zugriff zu bekommen
	// siehe methoden
	private int id, rank;
	private Vertex next, prev;
	private Vertex neighbors[];
	private Node node;
  private static final long serialVersionUID = 1L;

	public Vertex( Node node ) {
		this.id       = node.getID();
		this.node     = node;
	}

	public int id() {
		return this.id;
	}

	public Node getNode() {
		return this.node;
	}

	public Vertex next() {
		return this.next;
	}

	public Vertex prev() {
		return this.prev;
	}

	public Vertex[] getNeighbors() {
		return this.neighbors;
	}

	protected void setNeighbors(Vertex[] neighbors) {
		this.neighbors = neighbors;
	}

	protected void setNext( Vertex next ) {
		// With assertions enabled, a ring of one vertex would fail here, so tours need at least
		// two vertices.
		assert this != next;
		this.next = next;
	}

	protected void setPrev( Vertex prev ) {
		assert this != prev;
		this.prev = prev;
	}

	protected int rank() {
		return rank;
	}

	protected void setRank(int rank) {
		this.rank = rank;
	}

	public String toString() {
		return id + "";
	}

}
