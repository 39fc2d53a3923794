/*
 * A candidate move: a target node a, one tour neighbour of a, and a gain estimate. For Mak-Morton
 * moves the neighbour goes in next_a, otherwise in prev_a; the other field keeps its default 0.
 */
package lk.datastructures;

public class Move implements Comparable<Move> {

  public double promisingCost;
  public int a, prev_a, next_a;
  public boolean makMorton;

  public Move(int a, int prev_or_next_a, double promisingCost, boolean makMorton) {
    this.a = a;
    if (makMorton)
      next_a = prev_or_next_a;
    else
      prev_a = prev_or_next_a;
    this.promisingCost = promisingCost;
    this.makMorton = makMorton;
  }

  public boolean isMakMortonMove() {
    return makMorton;
  }

  public int compareTo(Move o) {

    int ret = 0;

    if (this.promisingCost < o.promisingCost)
      ret = -1;
    if (this.promisingCost == o.promisingCost)
      ret = 0;
    if (this.promisingCost > o.promisingCost)
      ret = 1;

    // Negation makes sorting descending: comparing 7 with 3 yields -1, so 7 sorts first.
    ret *= -1;

    return ret;

  }

  public String toString() {
    return "move( flip , " + String.format("%5.2f", promisingCost) + " )";
  }

}
