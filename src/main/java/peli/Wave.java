/*
 * Builds waves of enemies for a Model world. Each enemy is copied from world.getCopyOfEnemy with a
 * spawn point, a start timer and a Brain holding a scripted list of Idea steps chosen by enemy
 * type. The list constructor sets the enemy types, a level range and an amount formula.
 * populateEnemies then fills enemies for a given level, while getEnemies returns a fixed count
 * cycled across the types. In ninjaMode, waves come at shorter intervals and enemies get a
 * level-based shot_freq.
 */
package peli;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

public class Wave {

	protected ArrayList<Entity> enemies;
	protected ArrayList<Enemy> enemyReps;
	protected ArrayList<String> enemyNames;
	protected int level;
	protected Model world;
	protected int type;
	/**
	 * Copied from the world size at construction, so later size changes are not seen.
	 */
	int xborder;
	int yborder;
	protected Random r;
	protected int timeBetween;
	/**
	 * Enemy type ids. Each id picks both the copied enemy and its Brain script.
	 */
	protected int[] enemys;
	/**
	 * A wave spawns at levels from minLevel up to but not including maxLevel. A maxLevel of 0
	 * removes the upper bound.
	 */
	protected int minLevel;
	protected int maxLevel;
	protected int initialAmount;
	protected float increaseAmount;
	protected int skipLevelsDivisable;
	
	

	/**
	 * Sets only the type and level 1. enemys and the level range stay unset.
	 */
	Wave(Model w, int type){
		r = new Random();
		world = w;
		this.type = type;
		enemies = new ArrayList<Entity>();
		xborder = world.getXsize();
		yborder = world.getYsize();
		level = 1;
	
	}
	
	Wave(int[] enemys, int minLevel, int maxLevel, int initialAmount, float increaseAmount, int skipLevelsDivisable, Model w){
		enemies = new ArrayList<Entity>();
		this.enemys = enemys;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		this.initialAmount = initialAmount;
		this.increaseAmount = increaseAmount;
		this.skipLevelsDivisable = skipLevelsDivisable;
		world = w;
		xborder = world.getXsize();
		yborder = world.getYsize();
		r = new Random();
	}
	
	

	/**
	 * One hundredth of the world size serves as a unit, so an 800-wide world gives xRelCoord 8.
	 * The default script is a random step then a move, and types 2, 3, 4, 5, 6, 7 and 10 clear it
	 * and install their own.
	 */
	public Brain populateBrains(int type){
		int xRelCoord = xborder/100;
		int yRelCoord = yborder/100;
		Brain palautus = new Brain();
		
		palautus.addOrder(new Idea("Random", null));
		palautus.addOrder(new Idea("First move", new Point(0,100)));

		// Slows in steps from 0.4 to 0 with moves in between, shoots, waits 2000, then speeds back
		// up in mirrored steps to 0.5.
		if (type == 2){
			palautus.orders.clear();
			palautus.addOrder(new Idea("Change speed",(float) 0.4));
			palautus.addOrder(new Idea("First move", new Point(0,50)));
			palautus.addOrder(new Idea("Change speed",(float) 0.3));
			palautus.addOrder(new Idea("First move", new Point(0,30)));
			palautus.addOrder(new Idea("Change speed",(float) 0.2));
			palautus.addOrder(new Idea("First move", new Point(0,15)));
			palautus.addOrder(new Idea("Change speed",(float) 0.1));
			palautus.addOrder(new Idea("First move", new Point(0,5)));
			palautus.addOrder(new Idea("Change speed",(float) 0));
			palautus.addOrder(new Idea("Shoot", null));
			palautus.addOrder(new Idea("Wait", new Integer(2000)));
			palautus.addOrder(new Idea("Change speed",(float) 0.1));
			palautus.addOrder(new Idea("First move", new Point(0,5)));
			palautus.addOrder(new Idea("Change speed",(float) 0.2));
			palautus.addOrder(new Idea("First move", new Point(0,15)));
			palautus.addOrder(new Idea("Change speed",(float) 0.3));
			palautus.addOrder(new Idea("First move", new Point(0,30)));
			palautus.addOrder(new Idea("Change speed",(float) 0.4));
			palautus.addOrder(new Idea("First move", new Point(0,50)));
			palautus.addOrder(new Idea("Change speed",(float) 0.5));
		}
		
		if (type == 3){
			palautus.orders.clear();
			
			// The moves scale with the world size, so the path keeps its shape on any map.
			palautus.addOrder(new Idea("First move", new Point(0,yRelCoord*10)));
			
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*1,yRelCoord*4)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*1,yRelCoord*3)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*2,yRelCoord*2)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*3,yRelCoord*1)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*3,yRelCoord*1)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*3,-yRelCoord*1)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*2,-yRelCoord*2)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*1,-yRelCoord*3)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord*0,-yRelCoord*3)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*1,-yRelCoord*3)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*2,-yRelCoord*2)));		
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*3,-yRelCoord*1)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*3, 0)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*3,yRelCoord*1)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*2,yRelCoord*2)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*1,yRelCoord*3)));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord*1,yRelCoord*3)));
			palautus.addOrder(new Idea("First move", new Point(0,yRelCoord*3)));
			
						
			
		}
		
		if (type == 4){
			palautus.orders.clear();
			palautus.addOrder(new Idea("Random", null));
			palautus.addOrder(new Idea("First move", new Point(5,100)));
			palautus.addOrder(new Idea("First move", new Point(5,100)));
			palautus.addOrder(new Idea("First move", new Point(-5,100)));
			palautus.addOrder(new Idea("First move", new Point(-5,100)));
		}
		
		if (type == 5){
			palautus.orders.clear();
			palautus.addOrder(new Idea("First move", new Point(-10,50)));
			palautus.addOrder(new Idea("First move", new Point(10,50)));
		}
		
		if (type == 6){
			palautus.orders.clear();
			palautus.addOrder(new Idea("First move", new Point(0,100)));
			palautus.addOrder(new Idea("First move", new Point(100,0)));
		}
		
		if (type == 7){
			palautus.orders.clear();
			palautus.addOrder(new Idea("Random", null));
			palautus.addOrder(new Idea("First move", new Point(-xRelCoord,0)));
			palautus.addOrder(new Idea("First move", new Point(xRelCoord,0)));
			palautus.addOrder(new Idea("First move", new Point(0,-yRelCoord)));
			palautus.addOrder(new Idea("First move", new Point(0,yRelCoord*2)));
		}
		
		if (type == 10){
			palautus.orders.clear();
			// Fades in over 3000, waits 5000, fades out over 3000, then escapes, with no moves or
			// shots.
			palautus.addOrder(new Idea("Fade in", new Integer(3000)));
			palautus.addOrder(new Idea("Wait", new Integer(5000)));
			palautus.addOrder(new Idea("Fade out", new Integer(3000)));
			palautus.addOrder(new Idea("Escape", null));
		}
		
		
		
		
		
		return palautus;
	}

	/**
	 * Cycles through enemys until t enemies exist, with timers k * 500. For t = 3 and types {1,2},
	 * it makes type 1 at 500, type 2 at 1000, then type 1 at 1500. x is 20 to 179, y is 100 for
	 * type 7 and -10 otherwise, and t ≤ 0 returns an empty list.
	 */
	public ArrayList<Entity> getEnemies(int t, int time){
		ArrayList<Entity> palautus = new ArrayList<Entity>();
		
		if(t > 0){
			int k = 0;
			while(k < t){
				for (int e : this.enemys){
					if (k<t){
					k++;
					if (e == 7){
					palautus.add(returnEnemy(r.nextInt(160)+20, 100, k*500, populateBrains(e), world, e));
					}
					else
						palautus.add(returnEnemy(r.nextInt(160)+20, -10, k*500, populateBrains(e), world, e));
					}
				}
			}
			return palautus;	
			
		}
	
	return palautus;
	}
	
	/**
	 * The copy comes from world, while the mode check reads w. In ninjaMode shot_freq becomes
	 * 10000 minus the level, so level 30 gives 9970.
	 */
	public Enemy returnEnemy(int x, int y, int timer, Brain b, Model w, int type){
		int timerAdd = 0;
		
		Enemy palautus = world.getCopyOfEnemy(type, x, y, timer+timerAdd, b);
		
		if(w.getMode()=="ninjaMode"){
			palautus.shot_freq = 10000 - w.getLevel();
		}
		
		return palautus;
	}
	
	/**
	 * The spawn interval shrinks by 20 per level, so level 10 gives 5800, or 4800 in ninjaMode.
	 * The list is rebuilt from scratch on every call.
	 */
	public void populateEnemies(int level){
		this.level=level;
		timeBetween = (6000-level*20);
		if (world.getMode() == "ninjaMode"){
			timeBetween = (5000-level*20);
		}

		enemies.clear();
		int p = 1;
		for(int e : enemys){
			// The level gate does not depend on e, so either every type spawns at this level or
			// none does.
			if(level >= minLevel && (level < maxLevel || maxLevel == 0)){
				// j starts at 1, so initialAmount 3, increaseAmount 0.5 and level 4 give j values
				// 1 through 5, five enemies per type.
				for (int j = 1; j <= initialAmount+(increaseAmount*level); j ++){
					// x ranges from 10 to xborder - 11. Type 7 enters at y 100 and the rest above
					// the top edge at -10, with timers spaced 500 apart.
					if (e == 7){
					enemies.add(returnEnemy(r.nextInt(xborder-20)+10, 100, j*500*p, populateBrains(e), world, e));
					}
					else
					enemies.add(returnEnemy(r.nextInt(xborder-20)+10, -10, j*500*p, populateBrains(e), world, e));
				}
			}
			

		}
	 
	}
}
