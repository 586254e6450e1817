package peli;

import java.util.ArrayList;
import java.util.TreeSet;

import peli.Campaign.Fleet;
import peli.Campaign.Planet;
import peli.Campaign.Universe;

/**
 * The start. The game's window is not rebuilt: this prints, in plain text, what it would show.
 */
public class Main {

	static final String USAGE = "usage: arcade LEVEL [ninjaMode] | campaign PLANETS TICKS (PLANETS at least 2)";

	public static void main(String[] args){
		int[] luvut;
		try {
			// A missing argument or a non-number throws a RuntimeException. Both end in the catch
			// and print the usage.
			luvut = new int[]{Integer.parseInt(args[1]), args[0].equals("campaign") ? Integer.parseInt(args[2]) : 0};
		} catch (RuntimeException e){
			luvut = null;
		}
		// Arcade parses only LEVEL, and more than three arguments print the usage.
		if (luvut != null && args[0].equals("arcade") && args.length <= 3){
			// The old code compares the mode with ==, so a typed mode becomes the interned literal.
			arcade(luvut[0], args.length == 3 ? args[2].intern() : "normal");
		}
		else if (luvut != null && args[0].equals("campaign") && args.length == 3 && luvut[0] >= 2){
			// PLANETS is checked to be at least 2 first, since Universe needs two starting
			// planets.
			campaign(luvut[0], luvut[1]);
		}
		else System.out.println(USAGE);
	}

	/**
	 * Prints a line for each enemy of the level.
	 */
	static void arcade(int level, String mode){
		// The same 400 by 600 size the campaign uses for its battles.
		Model maailma = new Model(400, 600, mode);
		maailma.startLevel(level);
		System.out.println("level " + level + " (" + mode + "): " + maailma.enemies.size() + " enemies");
		for (Entity e : maailma.enemies){
			Enemy v = (Enemy) e;
			System.out.println("type " + v.type + " at " + v.x + "," + v.y + " timer " + v.timer
					+ " shot_freq " + v.shot_freq + " orders " + v.brain.orders.size());
		}
	}

	/**
	 * Runs the campaign, printing each attack on the player's planet with the arcade battle it
	 * brings, and the map every 1000 ticks and at the end.
	 */
	static void campaign(int planetCount, int ticks){
		Universe maailma = new Universe(planetCount);
		Model arcade = new Model(400, 600, "normal");
		for (int tick = 1; tick <= ticks; tick++){
			maailma.liveIt();
			Fleet f = maailma.attackingFleet;
			if (f != null){
				// Cleared at once, so each arrival is printed a single time.
				maailma.attackingFleet = null;
				// Battles always come from the first wave, one enemy per point of fleet strength.
				ArrayList<Entity> enemies = arcade.waves.get(0).getEnemies(f.getStrength(), tick);
				// TreeSet prints each type once, in ascending order.
				TreeSet<Integer> types = new TreeSet<Integer>();
				for (Entity e : enemies) types.add(((Enemy) e).type);
				System.out.println("tick " + tick + ": fleet " + f.getFleetNumber() + " of " + f.owner.nimi + " (strength "
						+ f.getStrength() + ") attacks the player's planet: battle of " + enemies.size() + " enemies, types " + types);
			}
			// The map prints every 1000 ticks and on the last tick, once if the two coincide.
			if (tick % 1000 == 0 || tick == ticks){
				System.out.println("tick " + tick + ":");
				for (Planet p : maailma.getPlanets()){
					System.out.println("  " + p.getName() + ": " + p.owner.nimi + ", production "
							+ Math.round(p.getActualProductionInPercentage()) + "%");
				}
				// getFleets leaves out fleets of strength 0.
				for (Fleet g : maailma.getFleets()){
					System.out.println("  fleet " + g.getFleetNumber() + ": " + g.owner.nimi + ", strength " + g.getStrength() + ", at "
							+ g.getCurrentName() + ", order '" + g.getCurrentOrder().getOrder() + "'" + (g.isVisible() ? "" : ", hidden"));
				}
			}
		}
	}
}
