/*
 * Holds the settings of one campaign side: its name, a colonization threshold, a minimum fleet
 * strength, a fleet speed, a production efficiency value, and three weights a, b and c that the
 * constructor randomizes. Other campaign code reads these through the public fields.
 */
package peli.Campaign;

import java.util.Random;

public class CampaignPlayer {
	
	public String nimi;
	public int colonizationThreshold;
	public int minFleetStrength;
	public float fleetSpeed;
	private int productionEfficency;
	public float a;
	public float b;
	public float c;
	
	public CampaignPlayer(){
	}
	
	
	public CampaignPlayer(String s, int ct, int mfs, float fs, int prdEff){
		this.nimi = s;
		this.colonizationThreshold = ct;
		this.minFleetStrength = 5;
		this.fleetSpeed = fs;
		this.minFleetStrength = mfs;
		this.productionEfficency = prdEff;
		Random r = new Random();
		// Each weight is nextInt(50) + 50, giving 50 to 99, divided by 100, so it falls between
		// 0.50 and 0.99. The Player1 and None names then replace all three with fixed values.
		a = ((float) (r.nextInt(50) + 50))/100;
		b = ((float) (r.nextInt(50) + 50))/100;
		c = ((float) (r.nextInt(50) + 50))/100;
		if (s=="Player1"){
			a = 0;
			b = 0;
			c = 0.99f;
		}
		if (s=="None"){
			a = 0.5f;
			b = 0.5f;
			c = 0.5f;
		}
	}


	public int getProductionEfficency() {
		return productionEfficency;
	}


	public void setProductionEfficency(int productionEfficency) {
		this.productionEfficency = productionEfficency;
	}

}
