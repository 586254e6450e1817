package peli.Campaign;

import java.util.ArrayList;
import java.util.Random;

/**
 * The campaign map: the planets, the fleets and the players "Player1" (the player's side),
 * "Player2" and "None".
 */
public class Universe {

	public ArrayList<Planet> planets = new ArrayList<Planet>();
	private ArrayList<Fleet> fleets = new ArrayList<Fleet>();
	public boolean fleetInTransit;
	/** The enemy fleet that has reached the player's planet, kept until the start takes it. */
	public Fleet attackingFleet;
	/**
	 * Package-visible, so tests can swap in a Random with a fixed nextFloat.
	 */
	Random r = new Random();

	/**
	 * Planet 1 goes to Player1 and Planet 2 to Player2, each with a new fleet; the rest belong to
	 * None.
	 */
	public Universe(int planetCount){
		CampaignPlayer none = new CampaignPlayer("None", 0, 5, 1, 0);
		// Places are whole numbers in 0..499 and the potential is in 1..10. Names count from 1.
		for (int i = 1; i <= planetCount; i++){
			planets.add(new Planet("Planet " + i, r.nextInt(500), r.nextInt(500), r.nextInt(10) + 1, none, this));
		}
		// Needs at least two planets, or get(1) throws IndexOutOfBoundsException.
		planets.get(0).setOwner(new CampaignPlayer("Player1", 0, 5, 1, 100));
		planets.get(1).setOwner(new CampaignPlayer("Player2", 0, 5, 1, 100));
		makeNewFleet(planets.get(0));
		makeNewFleet(planets.get(1));
	}

	/**
	 * One tick: each planet produces, then each fleet lives. Fleets made during the tick wait for
	 * the next one.
	 */
	public void liveIt(){
		for (Planet p : planets) p.liveIt();
		// Iterates a copy because a fleet's liveIt may add a fleet through makeNewFleet. Iterating
		// the live list would throw ConcurrentModificationException.
		for (Fleet f : new ArrayList<Fleet>(fleets)) f.liveIt();
	}

	/**
	 * A new fleet of p's owner at p. It takes the smaller half of the fleet in p's orbit, which
	 * keeps the rest when it leaves; with none in orbit it keeps 1.
	 */
	public void makeNewFleet(Planet p){
		Fleet inOrbit = p.getFleetInOrbit();
		Fleet palautus = new Fleet(p, p.owner, this);
		// Integer division: with 9 in orbit, the new fleet gets 4 and the leaving fleet keeps 5.
		if (inOrbit != null) palautus.strength = inOrbit.strength / 2;
		// Numbers start at 1 and never repeat, since this list is only ever added to.
		palautus.number = fleets.size() + 1;
		fleets.add(palautus);
	}

	/**
	 * One round of a battle: while both have strength one of them loses a point, the weaker the
	 * likelier. Once one is beaten, the other is done and the beaten one leaves its orbit.
	 */
	public void battleItOut(Fleet a, Fleet b, String caller){
		if (a.strength > 0 && b.strength > 0){
			// Side a loses with chance b/(a+b). With 10 against 3, the 10 loses with 3/13, so the
			// weaker side loses more often.
			if (r.nextFloat() * (a.strength + b.strength) < b.strength) a.lessenStrength();
			else b.lessenStrength();
		}
		// Also true when a side entered the call already at 0.
		if (a.strength == 0 || b.strength == 0){
			Fleet beaten = a.strength == 0 ? a : b;
			(beaten == a ? b : a).getCurrentOrder().setOrder("Done");
			for (Planet p : planets){
				// Clears the orbit slot, so production no longer adds to the beaten fleet.
				if (p.fleetInOrbit == beaten) p.fleetInOrbit = null;
			}
		}
	}

	public ArrayList<Planet> getPlanets(){
		return planets;
	}

	public ArrayList<Planet> getPlanetsByOwner(String name){
		ArrayList<Planet> palautus = new ArrayList<Planet>();
		for (Planet p : planets){
			// Matches by name, so any owner object with that name counts.
			if (p.owner.nimi.equals(name)) palautus.add(p);
		}
		return palautus;
	}

	/**
	 * Only the fleets that still have strength; a fleet of 0 stays in the own list, since one left
	 * in a planet's orbit wakes again when production adds to it.
	 */
	public ArrayList<Fleet> getFleets(){
		ArrayList<Fleet> palautus = new ArrayList<Fleet>();
		for (Fleet f : fleets){
			if (f.strength > 0) palautus.add(f);
		}
		return palautus;
	}

	public Planet getPlayerOrbitingPlanet(){
		// Always index 0, Player1's starting planet.
		return planets.get(0);
	}

	public void initiateAttackMode(Fleet f){
		attackingFleet = f;
	}
}
