package lk;

import java.util.Arrays;

import lk.datastructures.Flip;
import lk.datastructures.FlipSequence;
import lk.datastructures.LKTour;
import lk.datastructures.LkOrdering;
import lk.datastructures.Move;
import lk.datastructures.Neighborhood;
import lk.datastructures.Queue;

import tsp.TSP;
import tsp.Tour;

/**
 * This is a Java implementation of the Lin-Kernighan algorithm for the (symmetric) Traveling Salesperson Problem, using a breath-limited search and Mak-Morton moves.
 */
public class LinKernighan {

	/**
	 * Gains at or below this value count as no improvement, so rounding noise does not put nodes
	 * back in the queue.
	 */
	public static final double NULL = 0.000001;

	/** The depth limit determins the length of the sequential improvement.*/
	public static final int MAXDEPTH = 20;
	/** The number of neighbors to consider. */
	public static final int NEIGHBORS = 15;
	/**Whether to follow Bentley's approach.*/
	public static final boolean BENTLEY = true;
	/**
	 * Whether to use the Mak-Morton move. */
	public static final boolean MAKMORTON = true;
	
	/** The breath (=number of possible decisions to consider) values. The higher the value the more complete the search becomes */
	public static final int[] breath = new int[] {   15, 10,  5 };

	static {
		System.out.println("\n-------------------------------------------");
		System.out.println("LinKernighan-Settings");
		System.out.println("NEIGHBORS       = "+NEIGHBORS);
		System.out.println("breath          = "+ Arrays.toString(breath));
		System.out.println("MAXDEPTH        = "+MAXDEPTH);
		System.out.println("BENTLEY         = "+BENTLEY);
		System.out.println("MAKMORTON       = "+MAKMORTON);
		System.out.println("ITERATIONS      = size /10");
		System.out.println("-------------------------------------------\n");
	}

	private Queue queue;
	/** The current tour. */
	private LKTour currentTour;
	/** The underlying tsp. */
	private TSP tsp;
	/** Number of elements in the current tour */
	private int n;
	/**The underlying neighborhood (treated as a black box).*/
	private Neighborhood neighbors;
	/**The current flip sequence.*/
	private FlipSequence flipSequence;
	/**The base node for the current sequential improvement.*/
	private int base;
	/**The best gain so far.*/
	private double bestGain;
	/**
	 * Note that this structures are used when trying to find new edges for the current tour (k-opt move). We have to make sure never to remove and add the same edge during one and the same kOpt-move.
	 * Since the graph is undirected, an edge is always marked in both directions.
	 */
	private boolean[][] deleted;
	private boolean[][] added;

	public LinKernighan(Tour tour, TSP tsp, Neighborhood neighbors) {
		// A null or empty tour ends the whole process.
		if(tour==null || tour.size()==0) {
			System.err.println("could not find inital tour ... ");
			System.exit(1);
		}
		currentTour = new LKTour(tsp, tour);
		n = currentTour.size();
		this.tsp = tsp;
		this.neighbors = neighbors;
		// Both tables are n by n, so memory grows quadratically, and node indices must lie in
		// 0..n-1.
		deleted = new boolean[n][n];
		added  = new boolean[n][n];
		queue = new  Queue(n);
	}

	public void linKernighan() {
		flipSequence = new FlipSequence();
		int v;
		// Nodes are processed until the queue returns -1.
		while((v=queue.pop())!= -1) {
			boolean improvedFlipSequenceFound = lkSearch(v);
			if(improvedFlipSequenceFound) {
				while(flipSequence.nextFlip()!=null);
				// TSP.gui must be set before this runs. Every improvement redraws the tour.
				TSP.gui.getJvDisp().addTour(currentTour.getTour());
			}
		}
	}

	private boolean lkSearch(int v) {
		bestGain = 0;
		base = v;
		int nextBase = currentTour.next(base);
		// The base edge stays marked as deleted for the whole search, so no deeper level adds it
		// back. It is unmarked afterwards so the next base starts clean.
		markEdgeAsDeleted(base, nextBase);
		double delta = 0;
		boolean foundImprovement = step(1, delta);
		unMarkEdgeAsDeleted(base, nextBase);
		// A real gain puts both endpoints of the base edge back in the queue.
		if(bestGain > NULL) {
			queue.add(base);
			queue.add(nextBase);
		}
		if(foundImprovement) {
			return true;
		}
		return false;
	}

	/**constructs the level'th argument-tuple t as investigated in LK-OPT-algorithm.	 */
	private boolean step(int level, double delta) {
		LkOrdering lkOrdering = new LkOrdering(tsp, base, delta, added, deleted, currentTour, neighbors, 
				level==1 );
		Move move = null; 
		for(int i=1 ; (move=lkOrdering.nextMove()) !=null && i<= breath(level) ; i++) {
			int nextBase = next(base);
			int a = move.a;
			boolean foundImprovementAtThisLevel = false;
			boolean foundImprovementAtDeeperLevel = false;
			double gain=0;
			// standard move: flip nextBase..prev_a, so (base,nextBase) and (prev_a,a) go and
			// (nextBase,a) and (base,prev_a) come; next(base) is prev_a afterwards
			int x = nextBase, y = move.prev_a, addedEnd = nextBase, deletedEnd = move.prev_a, deeperBase = base;
			if(move.isMakMortonMove()) {
				// flip next_a..base, so (a,next_a) and (base,nextBase) go and (base,a) and
				// (next_a,nextBase) come; next_a is followed by nextBase, so it is the deeper levels' base
				x = deletedEnd = deeperBase = move.next_a;
				y = addedEnd = base;
			}
			gain = currentTour.flip(x, y);
			flipSequence.addFlips(new Flip(x, y));
			markEdgeAsAdded(addedEnd, a);
			markEdgeAsDeleted(deletedEnd, a);
			// delta is the gain of the flips made before this one in the current search
			if(delta + gain > bestGain) {
				bestGain = delta + gain;
				foundImprovementAtThisLevel = true;
			} else {
				// lkSearch unmarks its base edge and queues with the field base, so it is given back
				int oldBase = base;
				base = deeperBase;
				foundImprovementAtDeeperLevel = step(level + 1, delta + gain);
				base = oldBase;
			}
			unMarkEdgeAsAdded(addedEnd, a);
			unMarkEdgeAsDeleted(deletedEnd, a);
			if(!foundImprovementAtThisLevel && !foundImprovementAtDeeperLevel) {
				unFlip();
			}

			if(foundImprovementAtThisLevel || foundImprovementAtDeeperLevel) {
				lkOrdering = null;
				queue.add(a);
				queue.add(move.isMakMortonMove()? move.next_a : move.prev_a);
				return true;
			}
		}
		return false;
	}

	private int next(int v) { 
		return currentTour.next(v);
	}

	private void unFlip() {
		Flip lastFlip = flipSequence.lastFlip();
		assert lastFlip!=null;
		currentTour.flip(lastFlip.y, lastFlip.x);
	}

	private void markEdgeAsDeleted(int a, int b) {
		// The graph is undirected, so both directions are marked.
		deleted[a][b] = true;
		deleted[b][a] = true;
	}

	private void markEdgeAsAdded(int a, int b) {
		added[a][b] = true;
		added[b][a] = true;
	}

	private void unMarkEdgeAsDeleted(int a, int b) {
		deleted[a][b] = false;
		deleted[b][a] = false;
	}

	private void unMarkEdgeAsAdded(int a, int b) {
		added[a][b] = false;
		added[b][a] = false;

	}

	private int breath(int level) {
		// Levels 1 to 3 read the table, levels up to MAXDEPTH get 1, and deeper levels get 0,
		// which ends the loop. For example, breath(2)=10, breath(7)=1 and breath(21)=0.
		return breath.length < level ? level<=MAXDEPTH ? 1 : 0  :   breath [ level -1];
	}

	/**
	 * Runs the search and returns the resulting tour.
	 */
	public Tour run() {
		linKernighan();
		return currentTour.getTour();
	}
	
	/**
	 *  returns the cost between cities i and j
	 */
	public int c(int i, int j){
		return tsp.costMatrix[i][j];
	}
}
