/*
 * Loads a TSP instance from a colon-keyed text file, keeping its header values in static fields
 * and its nodes in file order, then precomputes a pairwise cost matrix. The constructor runs init
 * to parse the file and shift the coordinates, then fills costMatrix through Util.cost, using each
 * node's 0-based id as the index, and finally prints the settings. Because the header values are
 * static, every instance shares them and each new load overwrites them. An unsupported problem
 * type or edge weight type, or a malformed coordinate line, ends the process with status 1.
 */
package tsp;

import gui.TSPGui;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import main.Util;

public class TSP
{

    public static final boolean GUI      = true;
    public static TSPGui        gui      = null;
    public static String        FNAME    = null;
    public static String        NAME     = "";
    public static String        COMMENT  = "";
    public static String        TYPE     = "";
    /**
     * Stays -1 unless a DIMENSION line is read; the constructor sizes costMatrix from it, so
     * without one the array creation throws.
     */
    public static int           DIMENSION            = -1;
    public static String        EDGE_WEIGHT_TYPE         = "";

    private Vector<Node>        nodes    = new Vector<Node>();

    /**
     * The minima start at Double.MAX_VALUE so the first coordinate replaces them; the maxima start
     * at 0, so they never fall below 0.
     */
    private double              maxX     = 0.0;
    private double              maxY     = 0.0;
    private double              minX     = Double.MAX_VALUE;
    private double              minY     = Double.MAX_VALUE;

    // used for faster cost computations
    public int[][] costMatrix = null;


    /**
     * Finds the node by reference, not equals, and returns its 0-based position, or -1 if it is
     * absent; this is a linear scan.
     */
    public int getId(Node node)
    {
        int i=0;
        for(Node m : nodes) {
            if(m==node) { return i; }
            i++;
        }
        return -1;
    }


    /**
     * Takes a 1-based id, unlike getId and the Node ids, which are 0-based; get(1) returns the
     * first node read.
     */
    public Node get(int id) //for id E [1..N]
    {
        return nodes.elementAt(id-1);
    }


    public TSP(String fname)
    {
        FNAME = fname;

        // init must run first because it fills nodes and DIMENSION, which the matrix below needs.
        init();

        costMatrix = new int[DIMENSION][DIMENSION];
        for(Node tail : nodes) {
            for(Node head : nodes) {
                // Indexing by getID works because init numbers the nodes 0, 1, 2, ... in file
                // order.
                costMatrix[tail.getID()][head.getID()] = Util.cost(tail,head);
            }
        }

        assert(DIMENSION==nodes.size());

        printInfos();
    }

    private void init()
    {
        String line;
        boolean readCoordinates = false;
        int id=0;

        try
        {
            FileInputStream is = new FileInputStream(FNAME);
            InputStreamReader isr = new InputStreamReader(is, "UTF8");
            BufferedReader f = new BufferedReader(isr);

            // Reading stops at an EOF line; lines made only of spaces are skipped.
            while(((line = f.readLine()) != null) && (line.startsWith("EOF")==false)     ) {
                if(line.matches("^ *$"))    { continue; }
                if(line.startsWith("#"))    { continue; }

                if(line.startsWith("NAME")) {
                    // Only the text between the first and second colon is kept, so a value that
                    // contains a colon is cut off there.
                    NAME = line.split(":")[1].trim();
                    continue;
                }
                if(line.startsWith("COMMENT")) {
                    COMMENT = line.split(":")[1].trim();
                    continue;
                }
                if(line.startsWith("TYPE")) {
                    TYPE = line.split(":")[1].trim();
                    if(TYPE.equals("TSP")==false) {
                        System.err.println("can not handle problem type >"+TYPE+"<");
                        System.exit(1);
                    }
                    continue;
                }
                if(line.startsWith("DIMENSION")) {
                    DIMENSION = Integer.parseInt(line.split(":")[1].trim());
                    continue;
                }
                if(line.startsWith("EDGE_WEIGHT_TYPE")) {
                    EDGE_WEIGHT_TYPE = line.split(":")[1].trim();
                    if(EDGE_WEIGHT_TYPE.equals("EUC_2D")==false) {
                        System.err.println("can not handle edge weight type >"+EDGE_WEIGHT_TYPE+"<");
                        System.exit(1);
                    }
                    continue;
                }

                // After this line, any line that matches no header key is read as a coordinate
                // line.
                if(line.startsWith("NODE_COORD_SECTION")) {
                    readCoordinates = true;
                    continue;
                }
                if(readCoordinates==true) {
                    try {
                        // Splits only on runs of spaces; a tab-separated line yields one field and
                        // fails the three-field check.
                        String[] items = line.trim().split(" +");
                        if(items.length!=3) {
                            System.err.println("can not read line >"+line+"<\n");
                            System.exit(1);
                        }

                        // Commas become dots so decimal commas parse, e.g. 1,5 reads as 1.5; the
                        // name is the label reparsed as an integer, so 007 becomes 7.
                        String  name = ""+Integer.parseInt(items[0].replace(',', '.'));
                        double  x    = Double.parseDouble(items[1].replace(',', '.'));
                        double  y    = Double.parseDouble(items[2].replace(',', '.'));

                        nodes.add(new Node(id++,name,x,y));

                        maxX = x>maxX ? x : maxX;
                        maxY = y>maxY ? y : maxY;
                        minX = x<minX ? x : minX;
                        minY = y<minY ? y : minY;

                    } catch(NumberFormatException e) {
                        System.err.println("exception during converting numbers of line: "+line);
                        System.exit(1);
                    }
                    continue;
                }
            }
            f.close();
        } catch(IOException e) {
            System.err.println("error during reading of file "+FNAME+"\n"+e);
            Util.printUsageAndExit();
        }

        // Each coordinate is shifted by the absolute value of the minimum: with minX = -5, a node
        // at -5 moves to 0; with minX = 3, a node at 3 moves to 6.
        double xOffset = Math.abs(minX);
        double yOffset = Math.abs(minY);
        // The maxima get the same offsets so they still bound the shifted coordinates.
        maxX += xOffset;
        maxY += yOffset;
        for(Node node : nodes) {
            node.setX(node.getX()+xOffset);
            node.setY(node.getY()+yOffset);
        }

    }

    private void printInfos()
    {
        System.out.println("---------------------------------------");
        System.out.println("TSP-Settings");
        System.out.println("FILE             = "+FNAME);
        System.out.println("NAME             = "+NAME);
        System.out.println("COMMENT          = "+COMMENT);
        System.out.println("DIMENSION        = "+DIMENSION);
        System.out.println("EDGE_WEIGHT_TYPE = "+EDGE_WEIGHT_TYPE);
        System.out.println("maxX             = "+maxX);
        System.out.println("maxY             = "+maxY);
        System.out.println("---------------------------------------");
    }


    public Vector<Node> getNodes() { return nodes; }
    public double getMaxX() { return maxX; }
    public double getMaxY() { return maxY; }
    public String getFileName() { return FNAME; }
}
