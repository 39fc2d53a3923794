/*
 * Stand-in for the outside package delaunay (no registry serves it): a point of the plane with the
 * id of the node it stands for. The triangulation itself is handed to JTS, see DelaunayTriangulation.
 */
package delaunay;

public class Pnt {

	private final double x, y;
	private int id = -1;

	public Pnt(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/** the node id, -1 until set */
	public int id() {
		return id;
	}

	public void id(int id) {
		this.id = id;
	}

	double x() {
		return x;
	}

	double y() {
		return y;
	}

}
