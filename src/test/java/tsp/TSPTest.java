/*
 * Parses a three-node file and checks the static header fields, the node names and shifted
 * coordinates, the maximum coordinates, and the rounded entries of the cost matrix.
 */
package tsp;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TSPTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsHeaderShiftsCoordinatesAndFillsCostMatrix() throws Exception {
		Path file = tmp.newFile("three.tsp").toPath();
		// negative minima are shifted to 0; "007" becomes name "7"; a comma is a decimal point
		Files.writeString(file, "NAME : three\nCOMMENT : small : test\nTYPE : TSP\nDIMENSION : 3\n"
				+ "EDGE_WEIGHT_TYPE : EUC_2D\nNODE_COORD_SECTION\n007 -5 3\n2 -2 7\n3 0,0 -2\n");

		TSP tsp = new TSP(file.toString());

		assertEquals("three", TSP.NAME);
		// The COMMENT value stops at its second colon, so only "small" is kept.
		assertEquals("small", TSP.COMMENT);
		assertEquals(3, TSP.DIMENSION);
		assertEquals("EUC_2D", TSP.EDGE_WEIGHT_TYPE);
		assertEquals(3, tsp.getNodes().size());
		// get takes the 1-based node number, so get(1) is the first node, named "7".
		assertEquals("7", tsp.get(1).toString());
		// The minimum x is -5 and the minimum y is -2. So -5 becomes 0 and 3 becomes 5.
		assertEquals(0.0, tsp.get(1).getX(), 0);
		assertEquals(5.0, tsp.get(1).getY(), 0);
		// Node 3 becomes (0 - (-5), -2 - (-2)) = (5, 0), and node 2 becomes (3, 9), which gives
		// maxY 9.
		assertEquals(5.0, tsp.get(3).getX(), 0);
		assertEquals(0.0, tsp.get(3).getY(), 0);
		assertEquals(5.0, tsp.getMaxX(), 0);
		assertEquals(9.0, tsp.getMaxY(), 0);
		// (0,5)-(3,9) = 5, (0,5)-(5,0) = 7.07 -> 7, (3,9)-(5,0) = 9.22 -> 9
		assertEquals(5, tsp.costMatrix[0][1]);
		// The matrix is indexed from 0, so costMatrix[2][0] is node 3 to node 1.
		assertEquals(7, tsp.costMatrix[2][0]);
		assertEquals(9, tsp.costMatrix[1][2]);
		// A node's cost to itself is 0.
		assertEquals(0, tsp.costMatrix[1][1]);
	}

}
