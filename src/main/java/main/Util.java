/*
 * Holds static helpers: the edge cost, which is Euclidean distance rounded to an integer; a deep
 * copy made by serializing an object graph to bytes and reading it back; and a usage message that
 * ends the process.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import tsp.Node;

public class Util {

	/**
	 * nint (nearest integer): rundet auf die nachste ganze zahl
	 */
	private static int nint(double a) {
		// Adds 0.5 and truncates, rounding halves up for non-negative values: 2.5 gives 3 and 2.4
		// gives 2.
		return (int) (a + 0.5);
	}

	/**
	 * berechnet costs
	 * 
	 * @param tail
	 * @param head
	 * @return
	 */
	public static int cost(Node tail, Node head) {

		// Points (0,0) and (3,4) give sqrt(25) = 5.
		return nint(Math.sqrt(Math.pow(tail.getX() - head.getX(), 2)
				+ Math.pow(tail.getY() - head.getY(), 2)));

	}

	public static Object deepCopy(Object ob) {

		Object copy = null;

		try {

			ByteArrayOutputStream
			out  = new ByteArrayOutputStream();

			ObjectOutputStream os = new ObjectOutputStream(out);
			// Writes every object reachable from ob, so the read-back copy shares no Serializable
			// objects with the original.
			os.writeObject(ob);
			os.flush();

			ObjectInputStream is = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()));
			copy = is.readObject();

			is.close();
			os.close();

		} catch (Exception e) {

			// Any failure, such as an unserializable member, ends the process with status 1.
			System.err.println(e + "error");
			System.exit(1);

		}

		return copy;

	}

	public static void printUsageAndExit() {

		System.err.println("usage: program input-file [sleep-time=1sec]\n");
		System.exit(1);

	}

}
