/*
 * Stores a visiting order of nodes as a Vector and prices it as a closed cycle through Util.cost.
 */
package tsp;

import java.util.Iterator;
import java.util.Vector;

import main.Util;

public class Tour extends Vector<Node>
{
    private static final long serialVersionUID = 1L;

    public Tour() {
        super();
    }
    public Tour(Vector<Node> tour) {
        super(tour);
    }


    /**
     * Sums the costs of consecutive pairs, then closes the cycle; for A,B,C this is
     * c(A,B)+c(B,C)+c(A,C). An empty tour throws at the first next().
     */
    public double cost() {
        double cost=0.0;
        Iterator<Node> I = this.iterator();
        Node prev = I.next();
        Node next=null;
        while(I.hasNext()) {
            next = I.next();
            cost += cost(prev, next);
            prev = next;
        }
        cost += cost(firstElement(), lastElement());
        return cost;
    }


    private double cost(Node m1, Node m2) {
        return Util.cost(m1, m2);
    }

    @Override
    public boolean add(Node node) {
        return super.add(node);
    }

    @Override
    public void insertElementAt(Node node, int position) {
        super.insertElementAt(node, position);
    }

    public Node at(int i) {
        return elementAt(i);
    }
}
