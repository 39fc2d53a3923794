package lk.datastructures;

/**
 * ein aufgezeichneter flip currentTour.flip(x, y); flip(y, x) macht ihn ruckgangig
 */
public class Flip {

	public int x, y;

	public Flip(int x, int y) {
		this.x = x;
		this.y = y;
	}

}
