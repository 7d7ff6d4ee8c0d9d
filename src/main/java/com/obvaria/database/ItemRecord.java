/*
 * Plain data holder with public fields and no methods; its boxed Integer fields stay null until a
 * caller sets them.
 */
package com.obvaria.database;

public class ItemRecord {
	
	  public Integer id;				
	  public  String title;			 
	  public  String ingredients;		
	  public   String image;			
	  public  String body;			
	  public	 Integer favorite;		
	  public  Integer categoryId;	
	  public  Integer removed;		
	  public  Integer persons;		
	  public  Integer preparationTime;
	  public  Integer cookingTime;
	  

}
