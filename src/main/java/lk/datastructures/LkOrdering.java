/*
 * Builds, for one fixed base and its tour successor, a list of candidate moves ordered by
 * estimated gain. Candidates come from the neighbour lists of nextBase, and optionally from those
 * of base for Mak-Morton moves. Each candidate must pass a positive partial-gain test, and its
 * edges must not already be marked in the added or deleted matrices. Callers then poll moves
 * best-first through nextMove, which returns null once the list is exhausted.
 */
package lk.datastructures;

import java.util.Collections;
import java.util.LinkedList;

import tsp.TSP;

/**
 * Bildet eine nach dem gewinn geordnete liste von moves aus einer fixen
 * base/nextBase
 * 
 */
public class LkOrdering {

	// moves, absteigend nach promisingCost sortiert
	private LinkedList<Move> ordering;
	private TSP tsp;

	public LkOrdering(TSP tsp, int base, double delta, boolean[][] added, boolean[][] deleted, LKTour currentTour, Neighborhood neighbors, boolean makMorton) {

		this.tsp = tsp;
		
		assert neighbors != null;

		this.ordering = new LinkedList<Move>();

		final int nextBase = currentTour.next(base);
		final int prevBase = currentTour.prev(base);

		// im ersten teil betrachten wir die nachbarn von nextBase
		int[] neighborsOfNextBase = neighbors.getNeighborsOf(nextBase);

		for (int i = 0; i < neighborsOfNextBase.length; i++) {

			int a = neighborsOfNextBase[i];
			int prev_a = currentTour.prev(a);

			// The move would add edge nextBase–a and drop edge prev_a–a, so neither edge may
			// already have been changed in the opposite direction.
			boolean notAddedOrDeleted = !deleted[nextBase][a] && !added[prev_a][a];

			// Gain criterion: with delta 5, c(base,nextBase) 10 and c(nextBase,a) 12, the sum
			// 5+10-12=3 is positive, so the move is kept. Its promisingCost is the dropped edge
			// minus the added edge.
			if (delta + c(base, nextBase) - c(nextBase, a) > 0 && a != base && prev_a != nextBase && prev_a != base && notAddedOrDeleted)
				ordering.add(new Move(a, prev_a, c(prev_a, a) - c(nextBase, a), false));

		}

		if (makMorton) {

			// mak-morton moves: nachbarn von base betrachten
			int[] neighborsOfBase = neighbors.getNeighborsOf(base);

			for (int i = 0; i < neighborsOfBase.length; i++) {

				int a = neighborsOfBase[i];
				int next_a = currentTour.next(a);

				boolean notAddedOrDeleted = !deleted[base][a] && !added[a][next_a];

				// Mirror case: the move adds base–a and drops a–next_a, so it is filtered and
				// scored on those two edges instead.
				if (delta + c(base, nextBase) - c(base, a) > 0 && a != nextBase && next_a != prevBase && next_a != nextBase && notAddedOrDeleted)
					ordering.add(new Move(a, next_a, c(a, next_a) - c(base, a), true));

			}

		}

		// Move.compareTo inverts the natural order, so the highest promisingCost ends up first.
		Collections.sort(ordering);

	}

	public Move nextMove() {
		return this.ordering.poll();
	}

	@Override
	public String toString() {
		return this.ordering.toString();
	}

	public int size() {
		return this.ordering.size();
	}
	
	public boolean isEmpty() {
		return this.ordering.isEmpty();
	}

	private double c(int a, int b) {

		return this.tsp.costMatrix[a][b];

	}

}
