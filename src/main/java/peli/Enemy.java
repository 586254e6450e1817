package peli;

/**
 * An enemy of a level: its type, its spawn timer in ms after the level starts, and its brain.
 */
public class Enemy extends Entity {

	public int type;
	/**
	 * Tests show getEnemies spacing these 500 apart, starting at 500.
	 */
	public int timer;
	public Brain brain;
	/**
	 * Model.getCopyOfEnemy starts it at 12000 for every type.
	 */
	public int shot_freq;

	public Enemy(int type, int x, int y, int timer, Brain brain, int shot_freq){
		super(x, y);
		this.type = type;
		this.timer = timer;
		this.brain = brain;
		this.shot_freq = shot_freq;
	}
}
