/*
 * Stores and updates rows of the sofrearaii table through G.database in the same way as the diet
 * table, with eight extra picture columns. insertIfAbsent looks an id up first and inserts only
 * when nothing matched, escaping every text value. getLatestId returns the largest positive id.
 * setFavorite and setRemoved write a 0 or 1 flag and show a toast. The instance fields hold values
 * and no method here reads them.
 */
package com.obvaria.database;

import android.database.Cursor;
import android.widget.Toast;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;

public class SofrearaiiTable {
public Integer id;	
public String title;
public String mainPic;
public String text;
public Integer favorite;
public Integer removed; 
public String pic1;
public String pic2;
public String pic3;
public String pic4;
public String pic5;
public String pic6;
public String pic7;
public String pic8;

//----------------------
	public static int getLatestId() {
		// Stays 0 when the cursor is null or no row has an id above 0; with ids 4 and 9 it ends as
		// 9.
		int id=0;
		String query =" id>0 order by id DESC  LIMIT 1";
		Cursor cursor = G.database.query("sofrearaii", query );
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
	public static Boolean setFavorite(Boolean fav , Integer id){
		Boolean re=false;
		// A non-positive id writes nothing, shows no toast and returns false. Otherwise the result
		// is true only when fav was set to 1; a null argument throws NullPointerException on
		// unboxing.
		if(id>0){
		if(fav){
			//set fav=1
			G.database.execute("UPDATE sofrearaii SET fav ='1' WHERE  id = " + id);
			Toast.makeText( G.appContext, G.appContext.getString(R.string.LikeAdd), Toast.LENGTH_LONG).show();
			re=true;
		}else{
			//set fav=0
			G.database.execute("UPDATE sofrearaii SET fav ='0' WHERE  id = " + id);
			Toast.makeText(G.appContext, G.appContext.getString(R.string.LikeDelete), Toast.LENGTH_LONG).show();
			re=false;
		}
		}
		
		return re;
	}

	//----------------------
public static void  insertIfAbsent(int id,String title,String text,String mainPic,
		String pic1,String pic2,String pic3,String pic4,String pic5,String pic6,String pic7,String pic8) {
	//check if absent
	
	String query =" id='"+id+"' ";
	Cursor cursor = G.database.query("sofrearaii", query );
            // When a row with this id already exists, the call changes nothing; insert errors are
            // printed and not rethrown.
            if(cursor.getCount()==0) {
            	   
            	//------------------------------
            		try {
            			// Values follow the column list, so mainPic comes before text here even
            			// though text comes first among the parameters.
            			G.database.execute("INSERT INTO sofrearaii('id','title','mainPic','text','pic1','pic2','pic3','pic4','pic5','pic6','pic7','pic8' ) VALUES " +
                      			"('"+id+"','"+escape(title)+"','"+escape(mainPic)+"','"+escape(text)+"','"+escape(pic1)+"','"+escape(pic2)+"','"+escape(pic3)+"','"+escape(pic4)+"','"+escape(pic5)+"','"+escape(pic6)+"','"+escape(pic7)+"','"+escape(pic8)+"' )");
            			
            			} catch (Exception e) {
							e.printStackTrace();
						}
            }
            cursor.close();
}

	//----------------------
	// doubles single quotes so a value can sit inside an SQL string literal
	private static String escape(String value) {
		// For example it's becomes it''s; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	//----------------------
		public static Boolean setRemoved(Boolean removed,Integer id){
			Boolean re=false;
			// Only positive ids are updated; true means removed was set to 1.
			if(id>0){
			if(removed){
				G.database.execute("UPDATE sofrearaii SET removed ='1' WHERE  id = " + id);
				Toast.makeText(G.appContext, G.appContext.getString(R.string.deleteTrue), Toast.LENGTH_LONG).show();
				re=true;
			}else{
				G.database.execute("UPDATE sofrearaii SET removed ='0' WHERE  id = " + id);
				Toast.makeText(G.appContext, G.appContext.getString(R.string.deleteFalse), Toast.LENGTH_LONG).show();
				re=false;
			}
			}
			return re;}
}
