package peli;

/**
 * The base of what is placed in the arcade world: its position.
 */
public class Entity {

	/**
	 * Enemies may start at a negative y, as -10 in tests.
	 */
	public int x;
	public int y;

	public Entity(int x, int y){
		this.x = x;
		this.y = y;
	}
}
