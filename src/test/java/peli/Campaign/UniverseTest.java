/*
 * Tests drive a Universe tick by tick through liveIt and check the campaign rules: a fleet
 * colonizing a planet of None, a battle settled by a fixed random draw, a fleet splitting as it
 * leaves its planet, production adding strength or making a fleet, and an enemy fleet coming into
 * radar and attacking the player's planet. The helper lays the planets on the x axis, so each
 * distance is just a difference of x places.
 */
package peli.Campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class UniverseTest {

	/** A universe whose planets, with their fleets, lie on the x axis at the given places, with production 5. */
	private static Universe universe(float... places){
		// The constructor gives planets 0 and 1 to Player1 and Player2, so at least two places are
		// needed.
		Universe u = new Universe(places.length);
		for (int i = 0; i < places.length; i++){
			u.planets.get(i).xx = places[i];
			u.planets.get(i).yy = 0;
			u.planets.get(i).productionPotential = 5;
		}
		// Only the two starting fleets exist here; each is moved onto its home planet's new place.
		for (Fleet f : u.getFleets()){
			f.setXx(f.current.xx);
			f.setYy(0);
		}
		return u;
	}

	@Test
	public void fleetsColonizeAPlanetOfNone(){
		Universe u = universe(0, 490, 50);
		Planet p = u.planets.get(2);
		// The loop stops as soon as the planet changes owner, with 1000 ticks as a cap.
		for (int tick = 0; tick < 1000 && p.owner.nimi == "None"; tick++) u.liveIt();
		assertEquals("Player1", p.owner.nimi);
		assertSame(p.owner, p.getFleetInOrbit().owner);
		assertEquals(1, p.mode);
	}

	@Test
	public void battleEndsWithTheWeakerBeaten(){
		Universe u = universe(0, 10);
		// Half of the two strengths always falls on the weaker side.
		u.r = new Random(){
			public float nextFloat(){
				return 0.5f;
			}
		};
		Fleet f1 = u.getFleets().get(0);
		Fleet f2 = u.getFleets().get(1);
		f1.strength = 10;
		f2.strength = 3;
		f1.setCurrentOrder(new Order("Battle fleet", f2));
		f2.setCurrentOrder(new Order("Battle fleet", f1));
		u.liveIt();
		u.liveIt();
		assertEquals(10, f1.strength);
		assertEquals(0, f2.strength);
		assertEquals("Done", f1.getCurrentOrder().getOrder());
		// battleItOut cleared the beaten fleet from the orbit of Player2's planet.
		assertNull(u.planets.get(1).getFleetInOrbit());
		// The fleet of strength 0 is still kept, but getFleets leaves it out.
		assertEquals(1, u.getFleets().size());
	}

	@Test
	public void leavingAnOwnPlanetSplitsTheFleet(){
		Universe u = universe(0, 490, 50);
		Fleet f = u.getFleets().get(0);
		f.strength = 9;
		f.setCurrentOrder(new Order("Go to planet", u.planets.get(2)));
		u.liveIt();
		// Leaving made a new fleet with 9 / 2 = 4 strength, numbered fleets.size() + 1 = 3, and
		// the leaving fleet kept the other 5.
		Fleet left = u.planets.get(0).getFleetInOrbit();
		assertNull(f.current);
		assertEquals(5, f.strength);
		assertEquals(4, left.strength);
		assertEquals(3, left.getFleetNumber());
	}

	@Test
	public void productionAddsStrengthOrMakesAFleet(){
		Universe u = universe(0, 490, 50, 100);
		Planet p1 = u.planets.get(0);
		Planet p3 = u.planets.get(2);
		Planet none = u.planets.get(3);
		p3.setOwner(p1.owner);
		p1.productionPotential = p3.productionPotential = none.productionPotential = 10;
		p1.actualProduction = none.actualProduction = 10;
		p3.actualProduction = 9.999f;
		// Ten ticks at 10 produce exactly 100 on p1, adding one to its starting fleet of 1. p3 has
		// no fleet in orbit, so its 100 makes a new fleet of strength 1. The planet of None
		// returns before producing.
		for (int tick = 0; tick < 10; tick++) u.liveIt();
		assertEquals(10, p3.actualProduction, 0);
		assertEquals(2, p1.getFleetInOrbit().strength);
		assertEquals(1, p3.getFleetInOrbit().strength);
		assertSame(p1.owner, p3.getFleetInOrbit().owner);
		assertNull(none.getFleetInOrbit());
	}

	@Test
	public void enemyFleetIsSeenInRadarAndAttacksThePlayersPlanet(){
		Universe u = universe(0, 150);
		Fleet f = u.getFleets().get(1);
		f.strength = 10;
		f.setVisible(true);
		f.setCurrentOrder(new Order("Go to planet", u.planets.get(0)));
		u.liveIt();
		u.liveIt();
		assertFalse(f.isVisible());
		while (f.getXx() > 90) u.liveIt();
		assertTrue(f.isVisible());
		assertNull(u.attackingFleet);
		// The attack is recorded through initiateAttackMode within at most 100 more ticks.
		for (int tick = 0; tick < 100 && u.attackingFleet == null; tick++) u.liveIt();
		assertSame(f, u.attackingFleet);
	}
}
