/*
 * Checks the Delaunay neighbour lists that Neighborhood builds for a square with a fifth point at
 * its centre. The centre must neighbour all four corners, and every listed neighbour relation must
 * also hold the other way round. Neither diagonal of the square may appear, and getEdges must hold
 * as many entries as all lists together.
 */
package lk.datastructures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tsp.TSP;

public class NeighborhoodTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void squareWithCentreGivesDelaunayNeighbours() throws Exception {
		Path file = tmp.newFile("square.tsp").toPath();
		// Nodes get ids 0 to 4 in file order, so the centre (5, 5) is id 4.
		Files.writeString(file, "NAME : square\nTYPE : TSP\nDIMENSION : 5\nEDGE_WEIGHT_TYPE : EUC_2D\n"
				+ "NODE_COORD_SECTION\n1 0 0\n2 10 0\n3 10 10\n4 0 10\n5 5 5\nEOF\n");

		Neighborhood neighborhood = new Neighborhood(new TSP(file.toString()));

		// The clone keeps the sort from reordering the array that the neighbourhood hands out.
		int[] centre = neighborhood.getNeighborsOf(4).clone();
		Arrays.sort(centre);
		assertArrayEquals(new int[] { 0, 1, 2, 3 }, centre);
		int edges = 0;
		for (int s = 0; s < 5; s++)
			for (int t : neighborhood.getNeighborsOf(s)) {
				// The message names the pair s-t that failed the both-ways check.
				assertTrue(s + "-" + t, contains(neighborhood.getNeighborsOf(t), s));
				edges++;
			}
		// the centre cuts both diagonals of the square
		assertFalse(contains(neighborhood.getNeighborsOf(0), 2));
		assertFalse(contains(neighborhood.getNeighborsOf(1), 3));
		assertEquals(edges, neighborhood.getEdges().size());
	}

	private static boolean contains(int[] list, int value) {
		return Arrays.stream(list).anyMatch(v -> v == value);
	}

}
