/*
 * Shows a TSP's nodes as vertices of a JavaView polygon set and draws tours or edge lists as
 * polygons between them. Each draw rebuilds the set through initGraph, adds it to the display,
 * then removes the previously shown set, so only the latest drawing stays visible.
 */
package gui;

import java.awt.Color;
import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

import jv.geom.PgPolygonSet;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;
import jv.viewer.PvViewer;

import main.Util;

import tsp.Node;
import tsp.TSP;
import tsp.Tour;

public class JvDisplay {
	private PvViewer viewer = new PvViewer();
	//PvDisplay is a component you can add anywhere
	private PvDisplayIf display =  viewer.getDisplay();
	private PgPolygonSet graph;
	private Vector<Node> nodes;
	/**
	 * Set shown before the last initGraph; null after the constructor's first call.
	 */
	PgPolygonSet oldGraph;
	
	public JvDisplay(TSP tsp) {
		// Tell the display to show a magnet for positioning the view
		display.showMagnet(true);
		display.selectCamera(1);
		display.setBackgroundColor(Color.white);
		this.nodes = tsp.getNodes();
		initGraph();

	}
	
	private void initGraph() {
		oldGraph = graph;
		// Create the graph
		graph = new PgPolygonSet(2);
		graph.showPolygonColors(true);

		// Add each point as a vertex
		for (int i = 0; i < nodes.size(); i++) {
			Node node = nodes.elementAt(i);
			PdVector vertex = new PdVector(node.getX(), node.getY());
			vertex.setName(node.toString());
			graph.addVertex(vertex);
		}
		
		display.addGeometry(graph);
	}

	public void addTour(Tour _tour){
		initGraph();
		Tour tour = new Tour(_tour);
		// Appending the first node closes the cycle: tour A,B,C yields edges A-B, B-C, C-A.
		tour.add(tour.at(0));
		Iterator<Node> I = tour.iterator();
		Node start = I.next();
		Node end = null;
		while(I.hasNext()) {
			int j;
			end = I.next();
			
			// Node IDs serve as vertex indices, so they must match each node's position in the
			// node vector.
			graph.setPolygonColor(j = graph.addPolygon(new PiVector(start.getID(), end.getID())), Color.black);
			// Label shows the cost in both directions, forward first.
			graph.getPolygon(j).setName(Util.cost(start, end) + " (" + Util.cost(end, start) + ")");
			start = end;
		}
		graph.showPolygonLabels(false);
		graph.showPolygonEndArrow(false);
		graph.showPolygonColors(true);
		display.removeGeometry(oldGraph);
		display.update(graph);
	}
	
	public void removeAll(){
		graph.removeAllVectorFields();
	}
	
	public void clear(){
		if(graph.getPolygons().length > 0){
			graph.removePolygon(0);
			// Recurses once per polygon, removing the front polygon until the set is empty.
			clear();
		}
		display.update(graph);
	}
	
	public void addEdges(Vector<PiVector> edges){
		initGraph();
		Iterator<PiVector> I = edges.iterator();
		while(I.hasNext())
			graph.addPolygon(I.next());
		graph.showPolygonLabels(false);
		graph.showPolygonColors(false);
		display.removeGeometry(oldGraph);
		display.update(graph);
	}
	
	public Component getDisplay() {
		return (Component)display;
	}
	
	
	
	
}
