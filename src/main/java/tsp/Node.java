package tsp;

import java.io.Serializable;

/**
 * ein knoten der tsp instanz: id (0..n-1 in datei-reihenfolge), name aus der datei und koordinaten
 */
public class Node implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private double x, y;

	public Node(int id, String name, double x, double y) {
		this.id = id;
		this.name = name;
		this.x = x;
		this.y = y;
	}

	public int getID() {
		return id;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public String toString() {
		return name;
	}

}
