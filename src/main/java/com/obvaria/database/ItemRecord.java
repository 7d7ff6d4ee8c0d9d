package com.obvaria.database;

public class ItemRecord {
	
	  public Integer id;				
	  public  String title;			 
	  public  String mainPic;		
	  public   String desc;			
	  public  String text;			
	  public	 Integer dateStart;		
	  public  Integer sortOrder;	
	  public  Integer status;		
	  public  Integer position;		
	  public  Integer favorite;
	  public  Integer removed;
	  

}
