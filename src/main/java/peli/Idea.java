package peli;

/**
 * One order of an enemy's brain and its parameter: a Point, a Float speed, an Integer time, or
 * null.
 */
public class Idea {

	public String order;
	/**
	 * Its type depends on the order: cast to Point, Float or Integer, or expect null.
	 */
	public Object parameter;

	public Idea(String order, Object parameter){
		this.order = order;
		this.parameter = parameter;
	}
}
