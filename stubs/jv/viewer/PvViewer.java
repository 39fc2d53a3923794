/*
 * Plain stand-in for the JavaView viewer library (no registry serves it): hands out its display.
 */
package jv.viewer;

import jv.project.PvDisplayIf;

public class PvViewer {

	private final PvDisplay display = new PvDisplay();

	public PvDisplayIf getDisplay() {
		return display;
	}

}
