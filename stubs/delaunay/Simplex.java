/*
 * Stand-in for the outside package delaunay (no registry serves it): a simplex, here a triangle,
 * made of the very vertex objects it was given.
 */
package delaunay;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Simplex<V> {

	private final List<V> vertices;

	@SafeVarargs
	public Simplex(V... vertices) {
		this.vertices = Arrays.asList(vertices);
	}

	List<V> vertices() {
		return vertices;
	}

	/** the facets: for each vertex, the set of the others (for a triangle, its three edges) */
	public Set<Set<V>> facets() {
		Set<Set<V>> facets = new HashSet<Set<V>>();
		for (V left : vertices) {
			Set<V> facet = new HashSet<V>(vertices);
			facet.remove(left);
			facets.add(facet);
		}
		return facets;
	}

}
