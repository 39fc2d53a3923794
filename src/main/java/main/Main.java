/*
 * Entry point. It reads an input file and an optional pause in seconds, builds the TSP instance
 * and its GUI, and forms an initial tour in the order getNodes yields. It then builds the
 * Delaunay-based neighbourhood, displays its edges and pauses. Next it creates the LinKernighan
 * optimiser on that tour and neighbourhood, shows the tour, pauses again, runs the optimiser, and
 * prints the costs before and after.
 */
package main;

import gui.TSPGui;

import lk.LinKernighan;
import lk.datastructures.Neighborhood;

import tsp.Node;
import tsp.TSP;
import tsp.Tour;

public class Main {

	public static void main(String[] args) throws InterruptedException {

		// welche datei wird geoffnet
		String inputFile = null;

		// wie lange wird auf dem gui gefrohren
		int sleepTime = 500;

		// Case 2 has no break, so it falls through into case 1 and sets inputFile too. Any other
		// count prints the usage message and exits.
		switch (args.length) {
		    case 2: {

			    try {
			      // Seconds are converted to milliseconds, so "2" becomes 2000.
			      sleepTime = Integer.parseInt(args[1]) * 1000;
		    	} catch (NumberFormatException e) {
			    	System.err.println("could not parse sleep time '" + args[1] + "'");
			      Util.printUsageAndExit();
		    	}

		    	System.out.printf("sleep time was set to %d seconds\n", sleepTime / 1000);

		    }

		    case 1: {
			    inputFile = args[0];
			    break;
		    }

		    default: {
			    Util.printUsageAndExit();
		    }

		}

		// neue tsp instanz erstellen
		TSP tsp = new TSP(inputFile);

		TSP.gui = new TSPGui(tsp);

		// tour generieren
		Tour tour = new Tour();
		for ( Node node : tsp.getNodes() )
			tour.add(node);

		// perf messen

		double time = System.currentTimeMillis();

    // delaunay basis neighborhood construction
    Neighborhood neighborhood = new Neighborhood(tsp);
    TSP.gui.getJvDisp().addEdges(neighborhood.getEdges());

    System.out.printf("time for contruction delaunay neighborhood = %.2f sec\n", (System.currentTimeMillis() - time) / 1000);

		// A negative value stops the program after the neighbourhood is built, before
		// Thread.sleep, which would reject a negative duration. For example "-1" gives -1000 and
		// prints -1.
		if (sleepTime < 0) {
			System.out.printf("exiting because sleep time has been set to %d\n", sleepTime / 1000);
			System.exit(0);
		}

		// nur der ubersicht halber
		Thread.sleep(sleepTime);

		// local opt durchfuhren
		LinKernighan jLK = new LinKernighan(tour, tsp, neighborhood);
		TSP.gui.getJvDisp().addTour(tour);

		System.out.println("cost of initial tour       = " + tour.cost());

		// auch nur der ubersicht halber
		Thread.sleep(sleepTime);

		tour = jLK.run();

		System.out.println("cost of local optimal tour = " + tour.cost());

	}

}
