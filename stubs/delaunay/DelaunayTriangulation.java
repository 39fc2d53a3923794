/*
 * Stand-in for the outside package delaunay (no registry serves it): collects the corners of the
 * initial triangle and every placed point, and hands the triangulation to JTS
 * (org.locationtech.jts.triangulate.DelaunayTriangulationBuilder). Iterating gives the Delaunay
 * triangles, made of the Pnt objects that were given. As in a triangulation that grows from the
 * initial triangle, a point can only be placed inside that triangle.
 */
package delaunay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Triangle;
import org.locationtech.jts.triangulate.DelaunayTriangulationBuilder;

public class DelaunayTriangulation implements Iterable<Simplex<Pnt>> {

	// the site coordinates and the points they stand for; equal coordinates are one site
	private final Map<Coordinate, Pnt> sites = new LinkedHashMap<Coordinate, Pnt>();
	private Coordinate[] corners;

	public DelaunayTriangulation(Simplex<Pnt> initialTriangle) {
		for (Pnt p : initialTriangle.vertices())
			delaunayPlace(p);
		corners = sites.keySet().toArray(new Coordinate[0]);
	}

	public void delaunayPlace(Pnt p) {
		Coordinate c = new Coordinate(p.x(), p.y());
		if (corners != null && !Triangle.intersects(corners[0], corners[1], corners[2], c))
			throw new IllegalArgumentException("point (" + p.x() + ", " + p.y() + ") lies outside the initial triangle");
		sites.putIfAbsent(c, p);
	}

	public Iterator<Simplex<Pnt>> iterator() {
		DelaunayTriangulationBuilder builder = new DelaunayTriangulationBuilder();
		builder.setSites(sites.keySet());
		Geometry triangles = builder.getTriangles(new GeometryFactory());

		List<Simplex<Pnt>> simplices = new ArrayList<Simplex<Pnt>>();
		for (int t = 0; t < triangles.getNumGeometries(); t++) {
			// a triangle's ring is closed: corners 0, 1, 2 and then 0 again
			Coordinate[] ring = triangles.getGeometryN(t).getCoordinates();
			simplices.add(new Simplex<Pnt>(sites.get(ring[0]), sites.get(ring[1]), sites.get(ring[2])));
		}
		return simplices.iterator();
	}

}
