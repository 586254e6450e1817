package peli.Campaign;

/**
 * One planet of the campaign map. A planet nobody holds belongs to the player named "None".
 */
public class Planet {

	private String name;
	float xx;
	float yy;
	public CampaignPlayer owner;
	public Fleet fleetInOrbit;
	public float actualProduction;
	public float productionPotential;
	public int mode;
	private boolean depot;
	private float produced;
	private Universe maailma;

	Planet(String name, float xx, float yy, float productionPotential, CampaignPlayer owner, Universe u){
		this.name = name;
		this.xx = xx;
		this.yy = yy;
		this.productionPotential = productionPotential;
		this.owner = owner;
		maailma = u;
	}

	/**
	 * One tick of production for a held planet: production grows by the owner's efficiency up
	 * to the potential, and each 100 produced adds one strength to the fleet in orbit, or makes
	 * a new fleet where none is.
	 */
	public void liveIt(){
		// The check is by name, so a planet of None neither grows production nor makes fleets.
		if (owner.nimi.equals("None")) return;
		// Grows by efficiency/10000 per tick, capped at the potential; for example, an efficiency
		// of 100 adds 0.01 per tick.
		actualProduction = Math.min(actualProduction + owner.getProductionEfficency() / 10000f, productionPotential);
		produced += actualProduction;
		// The potential is at most 10 from Universe, so at most one unit comes out of each tick.
		if (produced >= 100){
			produced -= 100;
			if (fleetInOrbit != null) fleetInOrbit.addToStrength(1);
			else maailma.makeNewFleet(this);
		}
	}

	/**
	 * How many planets of another owner lie within radar coverage.
	 */
	public int getPreferredNumberOfFleets(){
		int palautus = 0;
		for (Planet p : maailma.getPlanets()){
			// Owners are compared by reference. Every None planet shares one object, so None
			// planets do not count each other.
			if (p.owner != owner && Math.hypot(p.xx - xx, p.yy - yy) < getRadarCoverage()) palautus++;
		}
		return palautus;
	}

	public int getRadarCoverage(){
		return 100;
	}

	public float getActualProductionInPercentage(){
		// A potential of 0 would give NaN or infinity here.
		return actualProduction / productionPotential * 100;
	}

	public String getName(){
		return name;
	}

	public float getXx(){
		return xx;
	}

	public float getYy(){
		return yy;
	}

	public float getXPlace(){
		return xx;
	}

	public float getYPlace(){
		return yy;
	}

	public void setOwner(CampaignPlayer owner){
		this.owner = owner;
	}

	public Fleet getFleetInOrbit(){
		return fleetInOrbit;
	}

	public void setFleetInOrbit(Fleet f){
		fleetInOrbit = f;
	}

	public void setDepot(boolean depot){
		this.depot = depot;
	}
}
