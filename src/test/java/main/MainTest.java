/*
 * Starts main.Main in a separate JVM with the test's own class path and reads its merged output
 * line by line. It then checks the printed messages and, where the program ends by itself, the
 * exit code. The improvement test reads only up to the final cost line and then destroys the
 * process. The exit test covers four cases: no arguments, an unparseable sleep time, a sleep time
 * of -1, and an ATSP file.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs main.Main as a user does, each in a java process of its own.
 */
public class MainTest {

	private static final String EXAMPLE = "data/example.tsp";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Process start(String... args) throws Exception {
		// The command has four fixed words before the arguments: the java launcher of the running
		// JVM, -cp, the class path, and the main class.
		String[] command = new String[args.length + 4];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = "main.Main";
		System.arraycopy(args, 0, command, 4, args.length);
		// Merging stderr into stdout lets error messages be read from the same stream as normal
		// output.
		return new ProcessBuilder(command).redirectErrorStream(true).start();
	}

	/** the output up to the line that starts with last, or up to the end */
	private String read(Process process, String last) throws Exception {
		StringBuilder out = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		// readLine gives null only once the process has closed its output.
		for (String line; (line = reader.readLine()) != null;) {
			out.append(line).append('\n');
			// With last null, reading continues to the end of the stream, so it only returns once
			// the process has ended.
			if (last != null && line.startsWith(last))
				break;
		}
		return out.toString();
	}

	@Test
	public void improvesTheExampleTour() throws Exception {
		Process process = start(EXAMPLE, "0");
		// the window keeps the program open after the last line
		String out = read(process, "cost of local optimal tour");
		process.destroy();

		assertTrue(out, out.contains("sleep time was set to 0 seconds"));
		assertTrue(out, out.contains("DIMENSION        = 40"));
		assertTrue(out, out.contains("time for contruction delaunay neighborhood = "));
		// Both costs are parsed from the output, and the local optimum must be strictly cheaper
		// than the start tour.
		double initial = cost(out, "cost of initial tour       = ");
		double optimal = cost(out, "cost of local optimal tour = ");
		assertTrue(out, optimal < initial);
	}

	private static double cost(String out, String label) {
		int at = out.indexOf(label);
		// A missing label fails with the whole output as the message.
		assertTrue(out, at >= 0);
		// The number is the text between the label and the end of its line. For "label = 123.5\n"
		// this parses 123.5.
		return Double.parseDouble(out.substring(at + label.length(), out.indexOf('\n', at)));
	}

	@Test
	public void exits() throws Exception {
		Process process = start();
		assertTrue(read(process, null).contains("usage: program input-file"));
		// waitFor is called after the output is drained and returns the exit code, here 1 for a
		// usage error.
		assertEquals(1, process.waitFor());

		process = start(EXAMPLE, "soon");
		String out = read(process, null);
		assertTrue(out, out.contains("could not parse sleep time 'soon'"));
		assertEquals(1, process.waitFor());

		// A sleep time of -1 still builds the neighbourhood, then exits with code 0 before the
		// initial tour's cost is printed.
		process = start(EXAMPLE, "-1");
		out = read(process, null);
		assertTrue(out, out.contains("time for contruction delaunay neighborhood"));
		assertTrue(out, out.contains("exiting because sleep time has been set to -1"));
		assertFalse(out, out.contains("cost of initial tour"));
		assertEquals(0, process.waitFor());

		// A file with only a name and type is enough, because the ATSP type is rejected with exit
		// code 1.
		Path file = tmp.newFile("atsp.tsp").toPath();
		Files.writeString(file, "NAME : a\nTYPE : ATSP\n");
		process = start(file.toString());
		assertTrue(read(process, null).contains("can not handle problem type >ATSP<"));
		assertEquals(1, process.waitFor());
	}

}
