/*
 * Plain stand-in for the JavaView viewer library (no registry serves it): the display that shows
 * geometries. Magnet and camera are viewer features the stand-in does not have.
 */
package jv.project;

import java.awt.Color;

import jv.geom.PgPolygonSet;

public interface PvDisplayIf {

	void showMagnet(boolean show);

	void selectCamera(int camera);

	void setBackgroundColor(Color color);

	void addGeometry(PgPolygonSet geometry);

	void removeGeometry(PgPolygonSet geometry);

	void update(Object geometry);

}
