/*
 * Opens an 800x600 window titled with the TSP's file name, showing that TSP's JvDisplay in the
 * center.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;

import tsp.TSP;

public class TSPGui extends JFrame{

	private static final long serialVersionUID = 1L;
	private Dimension dim = new Dimension(800, 600);
	private JvDisplay jvDisp;
	
	public TSPGui(TSP tsp) {

		super("File: " + tsp.getFileName());

		jvDisp = new JvDisplay(tsp);

		add(jvDisp.getDisplay(), BorderLayout.CENTER);

		setSize(dim);
		// Open display window on upper right screen corner.

		Dimension screen = this.getToolkit().getScreenSize();
		// Aligns the window's right edge with the screen's: a 1920-wide screen gives x = 1120.
		setLocation(screen.width - dim.width, 50);

		setVisible(true);

		// Closing the window exits the JVM.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	}

	/**
	 * @return the jvDisp
	 */
	public JvDisplay getJvDisp() {
		return jvDisp;
	}
	
}
