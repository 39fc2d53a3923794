package lk.datastructures;

/**
 * Queue zur verwaltung von t1
 *
 */
public class Queue {

	/**
	 * active marks queued nodes so add ignores duplicates. Node numbers must lie in 0..size-1.
	 */
	boolean[] active;

	Elem first, last;
	int n;

	public Queue(int size) {
		first = last = null;
		active = new boolean[size];
		this.n = size;
		// The queue starts with every node 0..size-1 in ascending order.
		init();
	}

	/**
	 * hangt einen knoten an, falls er nicht schon in der queue ist.
	 */
	public void add(int knoten) {

		if (!active[knoten]) {

			active[knoten] = true;
			Elem elem = new Elem(knoten);

			if (isEmpty())
				first = elem;
			else
				last.next = elem;

			last = elem;
		}

	}

	public void init() {
		for (int node = 0; node < n; node++)
			add(node);
	}

	/**
	 * entfernt das erste element und gibt es zuruck, -1 wenn leer.
	 */
	public int pop() {

		if (!isEmpty()) {

			Elem elem = first;
			int node = elem.node;
			first = first.next;
			// Clearing the mark lets a popped node be queued again.
			active[node] = false;

			// Popping the only element also resets last, so the next add sets first.
			if (elem == last)
				last = null;

			elem = null;

			return node;

		}

		return -1;

	}

	/*
	 * gibt das erste element zuruck ohne es zu entfernen, -1 wenn leer
	 */
	public int peek() {
		return first == null ? -1 : first.node;
	}

	private class Elem {

		int node;
		Elem next;

		Elem(int node) {
			this.node = node;
			this.next = null;
		}

	}

	public boolean isEmpty() {
		return first == null;
	}

}
