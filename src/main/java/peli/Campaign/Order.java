package peli.Campaign;

/**
 * One order of a fleet and its subject, a Planet or a Fleet. The order "" with no subject is
 * the idle order a fleet starts with.
 */
public class Order {

	private String order;
	private Object subject;

	public Order(){
		this("", null);
	}

	public Order(String order, Object subject){
		this.order = order;
		this.subject = subject;
	}

	public String getOrder(){
		return order;
	}

	/**
	 * Only the order text changes and the subject stays, as when battleItOut marks the winner
	 * Done.
	 */
	public void setOrder(String order){
		this.order = order;
	}

	public void setOrder(String order, Object subject){
		this.order = order;
		this.subject = subject;
	}

	/**
	 * Null for the idle order; otherwise a Planet or a Fleet to be cast.
	 */
	public Object getSubject(){
		return subject;
	}
}
