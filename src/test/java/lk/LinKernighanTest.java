/*
 * Builds a 14-node instance whose points lie on a circle but are listed in a scrambled circle
 * order, and checks LinKernighan.run and LKTour against it. Before each test, readCircle writes
 * the instance in TSPLIB form into a temporary folder, parses it with TSP and fills fileOrder with
 * the nodes in file order, which every test uses as its start tour.
 */
package lk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.TSPGui;
import lk.datastructures.LKTour;
import lk.datastructures.Neighborhood;
import tsp.Node;
import tsp.TSP;
import tsp.Tour;

public class LinKernighanTest {

	// circle positions in file order: a scrambled tour with many crossings
	private static final int[] SCRAMBLED = { 0, 7, 3, 11, 5, 1, 9, 4, 13, 2, 10, 6, 12, 8 };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TSP tsp;
	private Tour fileOrder = new Tour();

	@Before
	public void readCircle() throws Exception {
		StringBuilder text = new StringBuilder("NAME : circle\nTYPE : TSP\nDIMENSION : " + SCRAMBLED.length
				+ "\nEDGE_WEIGHT_TYPE : EUC_2D\nNODE_COORD_SECTION\n");
		for (int i = 0; i < SCRAMBLED.length; i++) {
			// Index i sits at circle position SCRAMBLED[i]. For example, index 1 has position 7,
			// so its angle is 2π·7/14 = π and it is written as (-1000, 0).
			double angle = 2 * Math.PI * SCRAMBLED[i] / SCRAMBLED.length;
			// i + 1 is the 1-based node number in the file. The coordinates are rounded to whole
			// numbers.
			text.append(i + 1).append(' ').append(Math.round(1000 * Math.cos(angle))).append(' ')
					.append(Math.round(1000 * Math.sin(angle))).append('\n');
		}
		Path file = tmp.newFile("circle.tsp").toPath();
		Files.writeString(file, text.append("EOF\n"));
		tsp = new TSP(file.toString());
		// as Main: the initial tour is the file order
		fileOrder.addAll(tsp.getNodes());
	}

	@Test
	public void runFindsTheCircleOrder() {
		Tour circle = new Tour();
		// Puts the nodes in the order of their circle position. Position 0 matches index 0 and
		// position 1 matches index 5 (SCRAMBLED[5] == 1), so circle starts with the nodes at
		// indices 0, 5, 9, 2, ...
		for (int position = 0; position < SCRAMBLED.length; position++)
			for (int i = 0; i < SCRAMBLED.length; i++)
				if (SCRAMBLED[i] == position)
					circle.add(tsp.getNodes().get(i));
		TSP.gui = new TSPGui(tsp);

		Tour result = new LinKernighan(fileOrder, tsp, new Neighborhood(tsp)).run();

		assertEquals(SCRAMBLED.length, result.size());
		// A HashSet of the result keeps 14 entries only if no node appears twice, so together with
		// the size check each node is visited exactly once.
		assertEquals(SCRAMBLED.length, new HashSet<Node>(result).size());
		// The scrambled start must cost more than the circle, or the last check would pass without
		// any improvement.
		assertTrue(fileOrder.cost() > circle.cost());
		assertEquals(circle.cost(), result.cost(), 0);
	}

	@Test
	public void flipReturnsTheDropInCostAndFlipBackRestoresTheOrder() {
		LKTour tour = new LKTour(tsp, fileOrder);

		double gain = tour.flip(2, 5);

		assertTrue(gain != 0);
		// The gain is the old cost minus the new cost, so a positive value means the tour got
		// shorter. LKTour's own cost must agree with the cost recomputed from its tour.
		assertEquals(fileOrder.cost() - tour.getTour().cost(), gain, 0);
		assertEquals(tour.getTour().cost(), tour.cost(), 0);
		// Flipping the same pair in reverse order undoes the move, so it returns the negated gain
		// and gives back the file order.
		assertEquals(-gain, tour.flip(5, 2), 0);
		assertEquals(fileOrder, tour.getTour());
	}

	@Test
	public void nextAndPrevFollowNodeIdsInATourNotInIdOrder() {
		Tour reversed = new Tour();
		for (int i = fileOrder.size() - 1; i >= 0; i--)
			reversed.add(fileOrder.get(i));

		LKTour tour = new LKTour(tsp, reversed);

		// In the reversed tour, node 1 is followed by 0 and preceded by 2, the opposite of id
		// order. So next and prev must read tour positions, not ids.
		assertEquals(0, tour.next(1));
		assertEquals(2, tour.prev(1));
		assertEquals(reversed.cost(), tour.cost(), 0);
	}

}
