/*
 * Stores and updates diet rows through G.database. insertIfAbsent looks an id up and inserts only
 * when nothing matched. getLatestId reports the largest positive id. setRemoved and setFavorite
 * write a 0 or 1 flag and show a toast. The instance fields hold values and no method here reads
 * them.
 */
package com.obvaria.database;

import android.database.Cursor;
import android.widget.Toast;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;

public class DietTable {
	
	  public Integer id;	
	  public  String title;	
	  public  Integer favorite;
	  public Integer removed; 
	  public  String mainPic;	
	  //***************************
	  //----------------------
		public static void  insertIfAbsent(int id,String title, String desc,String mainPic) {
			//check if  is absent
			String query =" id='"+id+"' ";
	    	Cursor cursor = G.database.query("diet", query );
	            // The insert runs only when the lookup returned no rows, so a second call with the
	            // same id leaves the stored row as it was; a failed insert is printed and
	            // swallowed.
	            if(cursor.getCount()==0) {
	            	//------------------------------
	            		try {
	            			G.database.execute("INSERT INTO diet('id','title','mainPic','desc'  ) VALUES " +
	                      			"('"+id+"','"+escape(title)+"','"+escape(mainPic)+"','"+escape(desc)+"' )");
	            		} catch (Exception e) {
								e.printStackTrace();
						}
	            }
	            cursor.close();
	}
		//----------------------
		// doubles single quotes so a value can sit inside an SQL string literal
		private static String escape(String value) {
			// For example it's becomes it''s, and null comes back as null.
			return value == null ? null : value.replace("'", "''");
		}
		//----------------------
		public static int getLatestId() {
			int id=0;
			// Sorting the rows with id above 0 in descending order and keeping one gives the
			// largest id: with ids 3, 7 and 12 this returns 12, and with no such row it stays 0.
			String query =" id>0 order by id DESC  LIMIT 1";
			Cursor cursor = G.database.query("diet", query );
			if(cursor!=null){
			  if(cursor.getCount()==1) {
			        cursor.moveToNext();
			        id= cursor.getInt(cursor.getColumnIndex("id"));	
			  }
			  cursor.close();
			}
			return id;
		}
		//----------------------
		public static Boolean setRemoved(Boolean removed,Integer id){
			Boolean re=false;
			// Ids of 0 or less write nothing, show no toast and return false; a null flag or id
			// throws NullPointerException on unboxing.
			if(id>0){
			if(removed){
				//set removed=1
				G.database.execute("UPDATE diet SET removed ='1' WHERE  id = " + id);
				Toast.makeText(G.appContext, G.appContext.getString(R.string.deleteTrue), Toast.LENGTH_LONG).show();
				re=true;
			}else{
				//set removed=0
				G.database.execute("UPDATE diet SET removed ='0' WHERE  id = " + id);
				Toast.makeText(G.appContext, G.appContext.getString(R.string.deleteFalse), Toast.LENGTH_LONG).show();
				re=false;
			}
			}
			
			return re;}
		
	//----------------------
	public static Boolean setFavorite(Boolean fav , Integer id){
		Boolean re=false;
		// Same rules as setRemoved: the result is true only when fav was set to 1 for a positive
		// id.
		if(id>0){
		if(fav){
			//set fav=1
			G.database.execute("UPDATE diet SET fav ='1' WHERE  id = " + id);
			Toast.makeText(G.appContext, G.appContext.getString(R.string.LikeAdd), Toast.LENGTH_LONG).show();
			re=true;
		}else{
			//set fav=0
			G.database.execute("UPDATE diet SET fav ='0' WHERE  id = " + id);
			Toast.makeText(G.appContext, G.appContext.getString(R.string.LikeDelete), Toast.LENGTH_LONG).show();
			re=false;
		}
		}
		
		return re;
	}
		
}
