package com.obvaria.database;

import android.database.Cursor;

import com.obvaria.ashpaziVira.G;

import java.util.ArrayList;

/**
 * Static helpers over the notification table. insert always writes status 0, and markRead sets
 * status to 1.
 */
public class Notification {
	
	 public Integer id;				
	 public  String title;			 
	 public  String desc;			
	 public  String text;			
	 public	 String dateStart;		
	 public  Integer status;
	//----------------------
	public static Notification getById(int id){
		String query =" id='"+id+"'    LIMIT 1";
		Cursor cursor=G.database.query("notification", query );
        try {
            // Builds an item only when exactly one row matches. No match or an error returns null.
            if(cursor.getCount()==1) {
                 cursor.moveToNext();
                Notification item=new Notification();
               item.id= cursor.getInt(cursor.getColumnIndex("id"));	
               item.title=cursor.getString(cursor.getColumnIndex("title"));	
               item.text=cursor.getString(cursor.getColumnIndex("text"));	
               item.desc=cursor.getString(cursor.getColumnIndex("desc"));
               item.dateStart=cursor.getString(cursor.getColumnIndex("dateStart"));
               item.status=cursor.getInt(cursor.getColumnIndex("status"));
           		// Closed here because the close after the catch is reached only when no item is
           		// returned.
           		cursor.close();
           		// Newlines become HTML breaks, e.g. "a\nb" becomes "a<br/>b".
           		if(item.text!=null){item.text=item.text.replace("\n", "<br/>");}		
                 return item;
            }
        }catch(Exception e){
             e.printStackTrace();
        }
        cursor.close();
		return null;
	}
	
	//---------------------
	public static Boolean insert(int id,String title,String text,String desc,String dateStart){
		// Requires a positive id and non-null title and text; desc and dateStart may be null.
		// Returns false when the id already exists.
		if(id>0 && title!=null && text!=null){
			String query =" id='"+id+"' LIMIT 1";
			Cursor mCursor=G.database.query("notification", query );
			if(mCursor.getCount()<1){
				mCursor.close();
				// A null desc or dateStart is stored as empty text by escape.
				G.database.execute("INSERT INTO `notification` (`id`,`title`,`text`,`desc`,`dateStart`,status) " +
						"VALUES ('"+id+"','"+escape(title)+"','"+escape(text)+"','"+escape(desc)+"','"+escape(dateStart)+"','0')");
				return true;
			}
			mCursor.close();
		}
		return false;
	}

	//---------------------
	// doubles single quotes so a value can sit inside an SQL string literal; a missing value is stored empty
	private static String escape(String value) {
		return value == null ? "" : value.replace("'", "''");
	}

	//------------------------
	public static ArrayList getRecentList(){
		ArrayList list=new ArrayList();
		// Status 0 rows come first, then the newest ids, with at most 30 rows. Any error returns
		// null instead of a list.
		Cursor cursor=G.database.query("notification", " id>0  order by status ASC,id DESC   LIMIT 30");
		try {
			while(cursor.moveToNext()){
				Notification item=new Notification();
				item.id=cursor.getInt(cursor.getColumnIndex("id"));
				item.title=cursor.getString(cursor.getColumnIndex("title"));
				item.text=cursor.getString(cursor.getColumnIndex("text"));
				item.desc=cursor.getString(cursor.getColumnIndex("desc"));
			    item.dateStart=cursor.getString(cursor.getColumnIndex("dateStart"));
				item.status=cursor.getInt(cursor.getColumnIndex("status"));
				list.add(item);
			}
			cursor.close();  
		} catch (Exception e) {
			e.printStackTrace();
			cursor.close();   list=null;
		}
		return list;
	}
	//---------------------
	public static int getLatestId(){
		// Returns the highest positive id, or 0 when there is none or on error.
		Cursor cursor=G.database.query("notification", " id>0  order by id DESC   LIMIT 1");
		try {
            if(cursor.getCount()==1) {
                 cursor.moveToNext();
                 int temp= cursor.getInt(cursor.getColumnIndex("id"));
            	 
           		cursor.close();
                 return temp;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		cursor.close();
		return 0;
	}
	//---------------------
	public static Boolean markRead(int id){
		Boolean flag=false;
		if(id>0){
			G.database.execute("UPDATE `notification` SET `status` ='1' WHERE  `id` = '" +id+"' ");
			flag=true;
		}
		return flag;
	}
		//---------------------
	public static Boolean deleteById(int id){
		Boolean flag=false;
	 	if(id>0){
				G.database.execute("DELETE FROM  `notification` WHERE  `id` = '" +id+"' ");
				flag=true;
			}
			return flag;
		}
	 
}
