/*
 * Plain data holder; its int fields read 0 until set.
 */
package com.obvaria.database;

public class ListItemRecord {
	  public int id;				
	  public  String title;		
	
	public int count;		
	public int lastId;		
	  

}
