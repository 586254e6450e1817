/*
 * Moves a fleet across the campaign map, one step per liveIt call, following a string-named Order.
 * When the current order reads "Done", getNewOrder picks a new one from a ranked list of rules.
 * Movement ends in arriveToOrbit or arriveToFleet: these merge with a same-owner fleet, start
 * mutual "Battle fleet" orders with an enemy, colonize, or settle into orbit. Fleet and Planet
 * keep each other in step through current and the planet's fleetInOrbit. Leaving an owned planet
 * halves the strength and has the Universe create a fleet there.
 */
package peli.Campaign;

import java.util.ArrayList;
import java.util.Random;

public class Fleet {

	private float xx;
	private float yy;
	public CampaignPlayer owner;
	/**
	 * The planet this fleet orbits. It is null while in flight, and leaveOrbit clears it.
	 */
	public Planet current;
	protected Planet targetPlanet;
	protected Fleet targetFleet;
	protected String mode; // attack, colonize tai whatever
	public int strength;

	protected String orders;
	boolean retreat;

	boolean inOrbit;
	boolean inFlight;
	Universe maailma;
	private float radius;
	Random r ;
	
	private boolean colonize;
	private boolean intercept;
	private boolean attack;
	private boolean returnBase;
	private Order currentOrder; 

	/**
	 * Counts liveIt calls spent under a "Stay put" or empty order. After 500 such calls the order
	 * is forced to "Done" so the fleet re-plans.
	 */
	private int ticks;
	
	int number;
	
	public int getFleetNumber(){
		return this.number;
	}
	
	/**
	 * When true, the next liveIt call does nothing but clear it. notifyMerging sets it.
	 */
	private boolean wait = false;
	
	private boolean isVisible;
	
	private boolean inBattle;
	
	/**
	 * Starts the fleet at strength 1 on the planet's coordinates and registers it as that planet's
	 * orbiting fleet. Only Player1 fleets start visible; the others stay false until liveIt checks
	 * radar.
	 */
	Fleet(Planet p, CampaignPlayer c, Universe u) {
		ticks = 0;
		currentOrder = new Order();
		radius = 0;
		r = new Random();
		inOrbit = true;
		inFlight = false;
		maailma = u;
		owner = c;
		strength = 1;
		current = p;
		this.setXx(p.getXPlace());
		this.setYy(p.getYPlace());
		retreat = false;
		targetPlanet = null;
		current.setFleetInOrbit(this);
		current = p;
		if (c.nimi == "Player1"){
			isVisible = true;
		}
	}
	
	public int getStrength(){
		return strength;
	}

	/**
	 * The test is strict. From (0,0) to (0.6,0.8) the distance is exactly 1, so a threshold of 1
	 * gives false.
	 */
	public boolean areTheyClose(float x1, float y1, float x2, float y2,
			int threshold) {
		if(threshold > Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)))
			return true;
		return false;
	}
	
	/**
	 * Scans the list once, seeding with the first element. On a tie the earlier planet is kept,
	 * and an empty list returns null.
	 */
	private Planet getClosestPlanet(ArrayList<Planet> plist){
		Planet closest = null;
		for (Planet p : plist){
			if (closest == null) closest = p;
			if(distance(p.getXx(), p.getYy(), this.getXx(), this.getYy())
					< distance(closest.getXx(), closest.getYy(), this.getXx(), this.getYy())){
				closest = p;
			}
		}
		return closest;
	}
	
	private Fleet getClosestFleet(ArrayList<Fleet> flist){
		Fleet closest = null;

		for (Fleet f : flist) {
			if (closest == null) closest = f;
			if (distance(f.getXx(), f.getYy(), this.getXx(), this.getYy())
					< distance(closest.getXx(), closest.getYy(), this.getXx(), this.getYy())) {
				closest = f;
			}
		}
		return closest;
	}
	
	/**
	 * Returns the orbited planet if there is one, otherwise the owner's nearest planet, which is
	 * null if the owner has none.
	 */
	private Planet getNewbase(){
		if (current != null) return current;
		else
			return getClosestPlanet(maailma.getPlanetsByOwner(owner.nimi));		
	}
	
	/**
	 * Leaves orbit first. Within distance 1, both fleets get "Battle fleet" orders aimed at each
	 * other; otherwise this fleet takes one step toward the target.
	 */
	public void AttackFleet(Fleet target){
		if (current!=null)leaveOrbit();
		if (target != null){
			if(areTheyClose(this.getXx(), this.getYy(), target.getXx(), target.getYy(), 1)){
				currentOrder = new Order("Battle fleet", target);
				target.currentOrder = new Order("Battle fleet", this);
			}
			else this.fleetGetCloserTo(target.getXx(), target.getYy());
		}
		if (target == null) this.currentOrder.setOrder("Done");
	}


	public void liveIt() {
		
		// Strength 0 marks a fleet that merged away or was beaten, so it no longer acts.
		if (strength == 0) return;
		
		if (wait){
			wait = false;
			return;
		}
		
		// A travelling enemy fleet is visible only within radar range of the player's planets
		if (owner.nimi != "Player1"&& this.current == null){
			isVisible = false;
				for (Planet p : maailma.getPlanetsByOwner("Player1")){
					if (areTheyClose(this.getXx(), this.getYy(), p.getXx(), p.getYy(), p.getRadarCoverage())){
						isVisible = true;
						break;
					}
				}
		}
		
		// A finished order is replaced before dispatch, so a new order takes effect on the same
		// tick.
		if (currentOrder.getOrder() == "Done") {
			currentOrder = getNewOrder();
		}
		if (currentOrder.getOrder() == "Stay put" || currentOrder.getOrder() == "") ticks++;
		if (ticks > 500) { 
			currentOrder.setOrder("Done");
			ticks = 0;
		}
		// At most one branch matches, because the order names differ. "Battle fleet" hands both
		// fleets to the Universe for combat.
		if (currentOrder.getOrder()=="Colonize") goToPlanet((Planet)currentOrder.getSubject());
		if (currentOrder.getOrder()=="Attack fleet") goToFleet((Fleet)currentOrder.getSubject());
		if (currentOrder.getOrder()=="Return to base") goToPlanet((Planet)currentOrder.getSubject());
		if (currentOrder.getOrder()=="Merge with fleet") goToFleet((Fleet)currentOrder.getSubject());
		if (currentOrder.getOrder()=="Go to planet") goToPlanet((Planet)currentOrder.getSubject());
		if (currentOrder.getOrder()=="Battle fleet") maailma.battleItOut(this, (Fleet) currentOrder.getSubject(), "Live it");
	}

	/**
	 * Leaves orbit only when orbiting a different planet, so a fleet already at its target is not
	 * split again.
	 */
	private void goToPlanet (Planet target){
		if (current !=null && current != target) leaveOrbit();
		if (target != null){
			if(areTheyClose(this.getXx(), this.getYy(), target.getXx(), target.getYy(), 1)){
				arriveToOrbit(target);
			}
			else{
					fleetGetCloserTo(target.getXx(), target.getYy());
			}
		}
		if (target == null) currentOrder.setOrder("Done");
	}
	
	/**
	 * A missing or zero-strength target ends the order. A non-null target is still approached or
	 * reached on this same call.
	 */
	private void goToFleet (Fleet target){
		if (current != null) leaveOrbit();
		if (target == null || target.strength == 0) {
			currentOrder.setOrder("Done");
		}
		if (target != null){
			if (areTheyClose(this.getXx(), this.getYy(), target.getXx(), target.getYy(), 1)){
				arriveToFleet(target);
			}
			else fleetGetCloserTo(target.getXx(), target.getYy());
		}
		
	}
	
	/**
	 * For a same-owner target, strength moves across, for example 4 into 6 gives 10, and this
	 * fleet drops to 0. For an enemy, this fleet adopts the enemy's planet if it has one, and both
	 * fleets get mutual battle orders.
	 */
	private void arriveToFleet(Fleet target){
		if (target==null) System.out.println("Target fleet on null!");
		if (target.owner == this.owner){
			target.strength += this.strength;
			this.strength = 0;
		}
		else if (target.owner != this.owner){
			
			if (target.current!=null) this.current = target.current;
			this.currentOrder = new Order("Battle fleet", target);
			target.setCurrentOrder(new Order("Battle fleet", this));
		}
		
	}
	
	private void notifyMerging(){
		if (currentOrder.getOrder()!= "Merge with fleet")
		wait = true;
		return;
	}

	public Planet getCurrent() {
		return current;
	}
	
	/**
	 * Each rule below applies only while the result is still "Stay put", so earlier rules take
	 * priority. The first rule keeps a fleet home on its own planet while its strength is at most
	 * minFleetStrength + planets/5. For example, with a minimum of 5 and 23 planets the limit is 5
	 * + 4 = 9, using integer division.
	 */
	private Order getNewOrder(){
		ArrayList<Planet> apu = new ArrayList<Planet>();
		ArrayList<Fleet> apuf;
		Order palautus = new Order();
		palautus.setOrder("Stay put", null);
		
		if (current!=null && current.owner == owner && strength<=(owner.minFleetStrength+maailma.planets.size()/5)){
			return palautus;
		}
		
		if (current!=null && (current.getActualProductionInPercentage()<100) && (current.owner == owner)){
			return palautus;
		}
		
		// A fleet sitting on a planet it does not own claims that planet.
		if (current!=null && current.owner!=owner){
			palautus.setOrder("Colonize", current);
		}
		
		// Looks for own planets that are unguarded, low on production, prefer more fleets, or hold
		// a fleet weaker than half this one. Two nextBoolean calls joined by || pass three times
		// in four, so a suitable planet is reinforced 75% of the time.
		if (current!=null && palautus.getOrder() == "Stay put"){
			for (Planet p : maailma.getPlanetsByOwner(owner.nimi)){
				if ((p.getFleetInOrbit() == null || 
						p.actualProduction / p.productionPotential < 0.2 ||
						p.getPreferredNumberOfFleets() > current.getPreferredNumberOfFleets() ||
						(p.getPreferredNumberOfFleets() == current.getPreferredNumberOfFleets() && strength / 2 > p.getFleetInOrbit().strength)) &&
						p!=current)
					apu.add(p);
			}
			if (apu.size()>0 && (r.nextBoolean() || r.nextBoolean()))
				palautus.setOrder("Go to planet", getClosestPlanet(apu));

		}
		
		if (palautus.getOrder()=="Stay put" && maailma.getPlanetsByOwner("None").size()!=0){
			Planet closestPlanet = getClosestPlanet(maailma.getPlanetsByOwner("None"));
			if (closestPlanet != null) palautus.setOrder("Colonize", closestPlanet);
			if (closestPlanet == null){
				apu.clear();
				for (Planet p : maailma.getPlanets()){
					if ((p.fleetInOrbit == null && p.owner != owner) || (p.fleetInOrbit == this && p.owner != owner))
						apu.add(p);
				}
				if (apu.size()>0){
					palautus.setOrder("Colonize", getClosestPlanet(apu));
				}
				
			}
		}
		
		// Targets enemy fleets with strength * 0.9 below strength / 2 (integer division). At
		// strength 10 the bound is 5: an enemy of 5 (4.5) qualifies, one of 6 (5.4) does not.
		// Player1 fleets skip enemies they cannot see.
		if (palautus.getOrder()=="Stay put"){
			apuf = new ArrayList<Fleet>();	
			for(Fleet f : maailma.getFleets()){
				if (((owner.nimi=="Player1")&&(!f.isVisible())) || 
						! (f.strength*0.9 < strength/2) || 
						(f.owner == this.owner)) continue;
				apuf.add(f);
			}
			if (apuf.size()>0){
				palautus.setOrder("Attack fleet", getClosestFleet(apuf));
			}
		}
		
		// Each planet within distance 1 overwrites the choice, so the last one in list order wins.
		if (palautus.getOrder()=="Stay put"&&current==null){
			for(Planet p : maailma.getPlanets()){
				if (areTheyClose(xx, yy, p.getXx(), p.getYy(), 1)) palautus.setOrder("Colonize", p);
			}
		}
		
		if (palautus.getOrder()=="Stay put"){
			apu.clear();
			for (Planet p : maailma.getPlanets()){
				// The enemy guard must satisfy strength * 1.1 < strength / 2. For a fleet of 20, a
				// guard of 9 (9.9 < 10) qualifies.
				if (p.owner!=owner && (  p.fleetInOrbit == null || (p.fleetInOrbit.strength*1.1 < strength/2)))
					apu.add(p);
			}
			if (apu.size()>0){
				palautus.setOrder("Colonize", getClosestPlanet(apu));
			}
		}
	
		// A fleet in flight with nothing else to do heads to its planet or its owner's nearest
		// one.
		if (palautus.getOrder()=="Stay put"&& current==null){
			palautus.setOrder("Return to base", getNewbase());
		}

		return palautus;
	}
	
	private double distance(float x1, float y1, float x2, float y2){
		
		return Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
		
	}

	/**
	 * Moves exactly fleetSpeed along the unit vector to the target. With speed 1, from (0,0)
	 * toward (3,4) it reaches (0.6,0.8).
	 */
	private void fleetGetCloserTo(float x, float y) {
		double length = Math.sqrt((x - this.getXx()) * (x - this.getXx()) + (y - this.getYy()) * (y - this.getYy()));
		double unitX = (x - this.getXx()) / length;
		double unitY = (y - this.getYy()) / length;

		this.setXx((float) (this.getXx() + unitX * owner.fleetSpeed));
		this.setYy((float) (this.getYy() + unitY * owner.fleetSpeed));
	}

	/**
	 * Callers only call this when current is non-null; it dereferences current directly.
	 */
	private void leaveOrbit() {
		if (current.getFleetInOrbit() == null)
			System.out.println("Tyhjää on!");
		// Leaving an own planet splits the fleet: half stays behind as a new fleet
		if (current.owner == this.owner) {
			maailma.makeNewFleet(current);
			// Odd strength is rounded up before halving, so 7 becomes 8 and then 4.
			if (strength % 2 != 0) strength++;
			strength /= 2;			
		} 

		current = null;
		// Tells the Universe that some fleet is now travelling.
		maailma.fleetInTransit = true;
	}

	private void arriveToOrbit(Planet p) {
		// A non-Player1 fleet reaching the planet the player orbits hands control to the
		// Universe's attack mode before the other checks run.
		if (p == maailma.getPlayerOrbitingPlanet() && !owner.nimi.matches("Player1")) {
				maailma.initiateAttackMode(this);
		}

		// Reinforcing a weak own planet moves part of the strength into production, leaving a
		// fifth for the steps below.
		if (p.actualProduction / p.productionPotential < 0.2 && owner == p.owner) this.addToPlanetsProduction(p);
		
		// Both branches return early: a same-owner fleet absorbs this one, and an enemy guard
		// starts a mutual battle.
		if (p.getFleetInOrbit() != null){
			if (p.getFleetInOrbit().owner == owner && p.getFleetInOrbit() != this){
				p.getFleetInOrbit().strength += this.strength;
				this.strength = 0;
				return;
			}
			else if (p.getFleetInOrbit().owner != owner){
				currentOrder = new Order("Battle fleet", p.fleetInOrbit);
				p.fleetInOrbit.currentOrder = new Order("Battle fleet", this);
				return;
			}
		}


		// Taking an empty own planet registers this fleet in orbit. Reaching an empty foreign
		// planet turns the order into "Colonize", which the next step carries out.
		if (p.getFleetInOrbit() == null) {
			if (p.owner == owner) {
				p.setFleetInOrbit(this);
				current = p;
			}
			if (p.owner != owner) {
				currentOrder = new Order("Colonize", p);
			}
		}
		
		if (currentOrder.getOrder() == "Colonize") {
			this.Colonize(p);
			return;
		}
		
		// A fleet that is not colonizing snaps to the planet's coordinates. On an own planet it
		// marks the order finished, which triggers re-planning on the next tick.
		current = p;
		this.setXx(p.getXx());
		this.setYy(p.getYy());
		
		if (owner == current.owner){
			current.fleetInOrbit = this;
			currentOrder.setOrder("Done");
		}
	}


	public void setTarget(Planet p) {
		this.targetPlanet = p;
	}

	public void setTargetFleet(Fleet f) {
		this.targetFleet = f;
	}
	
	public Fleet getTargetFleet() {
		return this.targetFleet ;
	}

	public void setMode(String m) {
		this.mode = m;
	}

	public void addToStrength(int a) {
		strength += a;
	}
	
	/**
	 * Adds 0.05 per strength unit, then keeps a fifth by integer division. Strength 12 adds 0.6
	 * and leaves 2.
	 */
	public void addToPlanetsProduction(Planet target) {
		target.actualProduction += 0.05f * strength;
		strength /= 5;
	}

	/**
	 * A foreign planet's production is zeroed before the fleet's share is added, so a captured
	 * planet restarts from that share. The fleet then owns the planet, sets its mode to 1, marks
	 * it as a depot, and takes its orbit.
	 */
	public void Colonize(Planet target) {
		if (target.owner != this.owner)
			target.actualProduction = 0;
		this.current = target;
		this.addToPlanetsProduction(target);
		currentOrder.setOrder("Done");
		target.setOwner(owner);
		target.mode = 1;
		target.setDepot(true);
		target.fleetInOrbit = this;

	}
	
	public void lessenStrength(){
		this.strength--;
	}
	
	public String getCurrentName(){
		if (current != null) return current.getName();
		else
		return "No Current";
	}
	
	/**
	 * The boolean flags are checked in a fixed priority before falling back to the mode string.
	 */
	public String getMode(){
		if (this.colonize) return "Colonize";
		else if (this.intercept) return "Intercept";
		else if (this.attack) return "Attack";
		else if (this.returnBase) return "Return to Base";
		else if (mode != null) return mode;
		else return "No Mode";
	}
	
	public String getTargetPlanet(){
		if (targetPlanet != null) return targetPlanet.getName();
		else
		return "No Target Planet";
	}

	public Order getCurrentOrder() {
		return currentOrder;
	}

	public void setCurrentOrder(Order o) {
		currentOrder = o;
	}

	/**
	 * Only liveIt refreshes this flag, and only for non-Player1 fleets in flight, based on the
	 * radar coverage of Player1 planets.
	 */
	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public float getXx() {
		return xx;
	}

	public void setXx(float xx) {
		this.xx = xx;
	}

	public float getYy() {
		return yy;
	}

	public void setYy(float yy) {
		this.yy = yy;
	}

}
