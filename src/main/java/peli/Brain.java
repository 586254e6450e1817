package peli;

import java.util.ArrayList;

/**
 * The orders of one enemy, carried out in the order they were added.
 */
public class Brain {

	/**
	 * Kept in insertion order; addOrder only appends, so the first order added stays at index 0.
	 */
	public ArrayList<Idea> orders = new ArrayList<Idea>();

	public void addOrder(Idea i){
		orders.add(i);
	}
}
