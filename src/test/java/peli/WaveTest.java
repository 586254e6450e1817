/*
 * Builds waves on a Model and checks which waves startLevel skips and the enemies each wave makes,
 * the ninjaMode shot frequency, and how getEnemies cycles through its types.
 */
package peli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class WaveTest {

	private static int count(ArrayList<Entity> enemies, int type){
		int palautus = 0;
		for (Entity e : enemies) if (((Enemy) e).type == type) palautus++;
		return palautus;
	}

	@Test
	public void startLevelBuildsEachWaveThatTheLevelDoesNotSkip(){
		Model m = new Model(400, 600, "normal");
		m.waves.clear();
		m.waves.add(new Wave(new int[]{1, 7}, 1, 0, 3, 0.5f, 0, m));
		m.waves.add(new Wave(new int[]{3}, 2, 4, 1, 1f, 0, m));
		m.waves.add(new Wave(new int[]{5}, 1, 0, 1, 1f, 2, m));

		// Level 3 is not divisible by the third wave's divisor 2, so all three waves are built.
		m.startLevel(3);
		assertEquals(4, count(m.enemies, 1));
		assertEquals(4, count(m.enemies, 7));
		assertEquals(4, count(m.enemies, 3));
		assertEquals(4, count(m.enemies, 5));
		for (Entity e : m.enemies){
			// Every type starts with shot frequency 12000 from getCopyOfEnemy in normal mode.
			assertEquals(((Enemy) e).type == 7 ? 100 : -10, e.y);
			assertEquals(12000, ((Enemy) e).shot_freq);
		}

		// maxLevel 4 ends the second wave, and 2 divides 4, so the third is skipped.
		m.startLevel(4);
		assertEquals(10, m.enemies.size());
		assertEquals(5, count(m.enemies, 1));
	}

	@Test
	public void ninjaModeShotFrequencyFallsWithTheLevel(){
		Model m = new Model(400, 600, "ninjaMode");
		m.startLevel(5);
		assertTrue(m.enemies.size() > 0);
		for (Entity e : m.enemies) assertEquals(9995, ((Enemy) e).shot_freq);
	}

	@Test
	public void getEnemiesCyclesThroughTheTypes(){
		Model m = new Model(400, 600, "normal");
		Wave w = new Wave(new int[]{1, 7, 3}, 1, 0, 1, 0, 0, m);
		// Five enemies from three types take them in turn, 1, 7, 3, 1, 7, with timers 500 ms
		// apart, starting at 500.
		ArrayList<Entity> enemies = w.getEnemies(5, 0);
		int[] types = {1, 7, 3, 1, 7};
		assertEquals(5, enemies.size());
		for (int i = 0; i < 5; i++){
			assertEquals(types[i], ((Enemy) enemies.get(i)).type);
			assertEquals((i + 1) * 500, ((Enemy) enemies.get(i)).timer);
		}
		// A strength of 0 gives no enemies.
		assertEquals(0, w.getEnemies(0, 0).size());
	}
}
