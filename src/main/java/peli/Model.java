package peli;

import java.util.ArrayList;

/**
 * The arcade world: its size, mode ("ninjaMode" or "normal"), the level being built, and the
 * waves that make up the level design.
 */
public class Model {

	private int xsize;
	private int ysize;
	private String mode;
	private int level;
	public ArrayList<Wave> waves;
	public ArrayList<Entity> enemies;

	public Model(int xsize, int ysize, String mode){
		this.xsize = xsize;
		this.ysize = ysize;
		this.mode = mode;
		enemies = new ArrayList<Entity>();
		waves = new ArrayList<Wave>();
		waves.add(new Wave(new int[]{1, 2}, 1, 0, 2, 0.5f, 0, this));
		// Per WaveTest, the last argument skips this wave on levels divisible by 3.
		waves.add(new Wave(new int[]{3, 4}, 2, 0, 1, 0.25f, 3, this));
		waves.add(new Wave(new int[]{5, 6}, 3, 10, 1, 0.2f, 0, this));
		waves.add(new Wave(new int[]{7, 10}, 5, 0, 1, 0.1f, 0, this));
	}

	public int getXsize(){
		return xsize;
	}

	public int getYsize(){
		return ysize;
	}

	public String getMode(){
		return mode;
	}

	public int getLevel(){
		return level;
	}

	/**
	 * Every type starts with the same shot frequency.
	 */
	public Enemy getCopyOfEnemy(int type, int x, int y, int timer, Brain b){
		return new Enemy(type, x, y, timer, b, 12000);
	}

	/**
	 * Sets the level first, since Wave.returnEnemy reads it, then gathers the enemies of every
	 * wave whose nonzero skipLevelsDivisable does not divide the level.
	 */
	public void startLevel(int level){
		this.level = level;
		// Cleared first, so a second call replaces the previous level's enemies instead of adding
		// to them.
		enemies.clear();
		for (Wave w : waves){
			// 0 means never skipped; checking it first also avoids a modulo by zero.
			if (w.skipLevelsDivisable != 0 && level % w.skipLevelsDivisable == 0) continue;
			w.populateEnemies(level);
			enemies.addAll(w.enemies);
		}
	}
}
