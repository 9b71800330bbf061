package solmerel.engine.LowerLevel;

/**
 *	A mother class for higher classes like Actor and 
 *  Level to be able to pass around actors and levels
 *  as basic objects with less effort.
 *  <p>
 *  Contains a few handy name and description wrapper
 *  methods.
 */
public class Basic {
	
	/**
	 * Each object keeps its own name and description.
	 */
	private String name				= "" ;
	private String description		= "" ;
	
	/**
	 * Sets the name of the object.
	 * <p>
	 *     <b>Note: </b>This is extra data that EasyGame won't 
	 *     utilise. It can be set when a custom editor for EasyGame
	 *     is made which identifies data objects in a particular
	 *     way.
	 * @param name			( String ) Name of the object
	 * @return 				none
	 */
	public void setName( String name ) {
		this.name = name ;
	}
	
	/**
	 * Retrieves the name of the object.
	 * @return 				( String ) Name of the object
	 */
	public String getName( ) {
		return name ;
	}
	
	/**
	 * Sets the description of the object.
	 * <p>
	 * <b>Note: </b> This is extra data that EasyGame won't 
	 * utilise. It can be set when a custom editor for EasyGame
	 * is made which identifies data objects in a particular
	 * way.
	 * @param description	( String ) Description of the object
	 * @return				none
	 */
	public void setDescription( String description ) {
		this.description = description ;
	}
	
	/**
	 * Retrieves the description of the object.
	 * @return 				( String ) Description of the object
	 */
	public String getDescription( ) {
		return description ;
	}
}
