/*
 * Shows recipe search results in a list, driven by intent extras that select one of two searches.
 * When the action extra is "searchFood", up to four ingredient strings and a minutes limit build a
 * LIKE filter on the ingredients column of the recipes table; otherwise the key extra is matched
 * against titles. onCreate reads the extras, attaches the static results list to an ArticleAdapter
 * and calls runSearch, which picks or retries queries through buildQuery and hands the cursor to
 * showResults. showResults turns rows into ItemRecord objects, refreshes the adapter and swaps in
 * the error layout when nothing comes back.
 */
package com.obvaria.ashpaziVira;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.obvaria.adapter.ArticleAdapter;
import com.obvaria.database.ItemRecord;
import com.obvaria.toast.DebugLog;
import com.obvaria.toast.TextConverter;

@SuppressWarnings({ "deprecation", "rawtypes" })
public class ActivitySearch extends ActivityEnhanced implements View.OnClickListener{
	private ArrayAdapter adapter;
	private String ingredient1,ingredient2,ingredient3,ingredient4,maxMinutes;
	private String action,key=null;
	// Static, so every instance of this activity shares one list; it is emptied in onCreate before
	// it goes to the adapter, and again at the start of each search.
	static ArrayList results=new ArrayList();
	private CustomizedSlidingRightMenu rightMenu;
	private LinearLayout contentLayout,errorLayout;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		rightMenu=new CustomizedSlidingRightMenu(ActivitySearch.this);
		this.findViewById(R.id.imgRightMenu).setOnClickListener(this);
		contentLayout = (LinearLayout)findViewById(R.id.llContent);
		errorLayout =  (LinearLayout)findViewById(R.id.llError);
		// The list starts visible; only showResults switches to the error layout, and nothing in
		// this class switches back.
		contentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if(extras.containsKey("action")){
				action  = extras.getString("action");
				DebugLog.log("action", action);
			}			
			// Only the searchFood action reads the ingredient and minute extras; any other action,
			// including a missing one, takes the keyword path. Ingredient text is quote-escaped
			// because it is pasted into SQL, while the minutes value is checked later by
			// numericLiteral.
			if("searchFood".equals(action)){
				if(extras.containsKey("search1")){
					ingredient1 = escapeQuotes(extras.getString("search1"));
				}
				if(extras.containsKey("search2")){
					ingredient2  = escapeQuotes(extras.getString("search2"));
				}
				if(extras.containsKey("search3")){
					ingredient3  = escapeQuotes(extras.getString("search3"));
				}
				if(extras.containsKey("search4")){
					ingredient4  = escapeQuotes(extras.getString("search4"));
				}
				if(extras.containsKey("searchMinute")){
					maxMinutes  = extras.getString("searchMinute");
				}
			}else{
				if(extras.containsKey("key")){
					// Escaped here because runSearch places the key inside a LIKE literal.
					key  = escapeQuotes(extras.getString("key"));
					DebugLog.log("key", key);
				}
			}
		}
		
		ListView listView = (ListView) this.findViewById(R.id.lstArticleSearch);
		// Cleared before the adapter is built so rows left on the shared static list by an earlier
		// instance are not shown.
		results.clear();
		adapter = new ArticleAdapter(results);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		runSearch();
	}

	// Doubles single quotes so the text cannot end the SQL string literal it is placed in
	private static String escapeQuotes(String value){
		return value == null ? null : value.replace("'", "''");
	}

	// Returns the value written as a plain SQL number, or null if it is not a number
	private static String numericLiteral(String value){
		try {
			// trim plus BigDecimal accepts forms such as " 30 " or "1e2", and toPlainString writes
			// them as 30 and 100, so only a plain number reaches the SQL; text such as "abc"
			// throws and yields null.
			return new BigDecimal(value.trim()).toPlainString();
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@SuppressWarnings("null")
	private void runSearch() {
		int i=0;
		results.clear();
			
			// The ingredient path runs for the searchFood action; otherwise a key of more than one
			// character goes to the title search in the else branch.
			if("searchFood".equals(action) || key.length() <=1 ){
				// An ingredient or minute string counts only when it has at least two characters,
				// so no query runs unless one field qualifies. Example: minutes "5" alone runs
				// nothing and the list stays empty, while "45" alone runs a filter-1 query.
				if(ingredient1.length()  > 1 || ingredient2.length() > 1 || ingredient3.length() > 1 || ingredient4.length() > 1 || maxMinutes.length()>1){
					
					Cursor cursor=null;
					// Stays 1 for the single query used when fewer than three ingredients qualify.
					int filterMode=1;
					// Encodes the filled ingredient slots as digits, e.g. slots 1, 2 and 4 give
					// 124, and slots 2, 3 and 4 are written 324. It stays 1 when at most one
					// ingredient qualifies; buildQuery's filters 2 to 4 read it to choose which
					// ingredients to keep.
					int index=1;
					if(ingredient1.length() > 1 && ingredient2.length() > 1 && ingredient3.length() > 1 && ingredient4.length() > 1){
						index=1234;
					}else
					if(ingredient1.length() > 1 && ingredient2.length() > 1 && ingredient3.length() > 1){
						index=123;
					}else
					if(ingredient1.length() > 1 && ingredient2.length() > 1 && ingredient4.length() > 1){
						index=124;
					}else
					if(ingredient3.length() > 1 && ingredient2.length() > 1 && ingredient4.length() > 1){
						index=324;
					}else					
					if(ingredient3.length() > 1 && ingredient1.length() > 1 && ingredient4.length() > 1){
						index=134;
					}else
					if(ingredient1.length() > 1 && ingredient2.length() > 1 ){
						index=12;
					}else
					if(ingredient1.length() > 1 && ingredient3.length() > 1){
						index=13;
					}else
					if(ingredient1.length() > 1 && ingredient4.length() > 1){
						index=14;
					}else
					if(ingredient2.length() > 1 && ingredient3.length() > 1){
						index=23;
					}else
					if(ingredient2.length() > 1 && ingredient4.length() > 1){
						index=24;
					}else
					if(ingredient3.length() > 1 && ingredient4.length() > 1){
						index=34;
					}
					
					// Every three- or four-slot code is above 34 and every pair code is 34 or
					// below, so only searches with three or more ingredients get the fallback
					// loop. It tries filter 1 with all ingredients, then filters 2 to 4 with
					// smaller subsets, and stops at the first query with rows; if all four return
					// none, the last empty cursor is shown and produces the error layout.
					if(index>34){
						for(i=1;i<5;i++){
						    DebugLog.log("re", i+"");
							if(cursor!=null) cursor.close(); // the previous try found nothing
							cursor = buildQuery(i, index);
							if(cursor!=null){
								if(cursor.getCount() > 0){
									break;
								}
							}
						}
					}else{
						// One or two ingredients, or only a time limit, use a single filter-1
						// query.
						cursor = buildQuery(filterMode, index);
					}					
					if(cursor!=null){
						showResults(cursor);
					}else{
						showResults(null);
					}
				}
			}else{
				// Keyword search: titles containing the key anywhere, removed rows excluded,
				// highest _id first, at most 40 rows. The whole clause, ORDER BY and LIMIT
				// included, is passed as one string to G.database.query.
				showResults(G.database.query("recipes", " title LIKE '%"+key+"%'  "+
						"AND removed=0 "+ "ORDER BY _id desc LIMIT 40"));
				
				DebugLog.log("query","title LIKE '%"+key+"%'  "+
						"AND removed=0 "+ "ORDER BY _id desc LIMIT 40");
			}

	}	
	// Builds and runs one query for the filter number and slot code chosen by runSearch; total
	// counts ingredients with at least two characters. Ingredients are joined with % in a fixed
	// order, so LIKE needs them to appear in that order in the column text: "rice" then "egg"
	// gives '%rice%egg%', which matches "rice, salt, egg" but not "egg, rice".
	private Cursor buildQuery(int filter,int group){
		Cursor cursor=null;
		int total=0;
		if(ingredient1.length() > 1)
			total+=1;
		if(ingredient2.length() > 1)
			total+=1;
		if(ingredient3.length() > 1)
			total+=1;
		if(ingredient4.length() > 1)
			total+=1;
		
		if(ingredient1.length() < 1){
			ingredient1="";
		}
		if(ingredient2.length() < 1){
			ingredient2="";
		}
		if(ingredient3.length() < 1){
			ingredient3="";
		}
		if(ingredient4.length() < 1){
			ingredient4="";
		}
			
			String conditionBlock =" ( removed=0 And "+ " ( ";
			// Filter 1 keeps every qualifying ingredient in slot order; with none (only a time
			// limit) the pattern collapses to '%', which matches any non-null ingredients value.
			if(filter==1){
				conditionBlock += " ingredients like '%";
				
					if(ingredient1.length()  > 1){
						 conditionBlock+=ingredient1+"%";
					}

					if(ingredient2.length() > 1){	
						 conditionBlock+=ingredient2+"%";
					}

					if(ingredient3.length() > 1){	
						 conditionBlock+=ingredient3+"%";
					}

					if(ingredient4.length() > 1){	
						 conditionBlock+=ingredient4+"%";
					}
					conditionBlock+="' ) ";
				
			}else if(filter==2){
				
				// Filter 2 keeps the first two digits of the slot code in that order, or
				// ingredients 1, 2 and 3 when all four are given. Example with slots 1, 2 and 4
				// holding flour, milk and sugar: filter 1 gives '%flour%milk%sugar%', filter 2
				// '%flour%milk%', filter 3 '%flour%sugar%', filter 4 '%sugar%milk%'.
				if(total==4){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
				}else
				if(group==123){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
				}else
				if(group==124){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
				}else
				if(group==324){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
				}else
				if(group==134){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
				}
				conditionBlock+="' ) ";
				
			}else if(filter==3){
				// Filter 3 keeps the first and third digits of the slot code, or ingredients 1, 2
				// and 4 when all four are given.
				if(total==4){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
				}else
				if(group==123){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
				}else					
				if(group==124){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
				}else
				if(group==324){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
				}else
				if(group==134){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
				}
				conditionBlock+="' ) ";
			
			}else if(filter==4){

				// Filter 4 keeps the third digit followed by the second, so its pattern accepts
				// the reverse order in the text; with all four given it keeps 1, 3 and 4.
				if(total==4){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient1;
					conditionBlock+="%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
				}else
				if(group==123){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
				}else
				if(group==124){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
				}else
				if(group==324){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
					conditionBlock+=ingredient2;
					conditionBlock+="%";
				}else
				if(group==134){
					conditionBlock += " ingredients like '%";
					conditionBlock+=ingredient4;
					conditionBlock+="%";
					conditionBlock+=ingredient3;
					conditionBlock+="%";
				}
				conditionBlock+="' ) ";
				
			}else{
				conditionBlock =" ( removed=0 And ";
			}
			
			// Only a value that parses as a number adds the time clause: "30" appends AND
			// (preparation_time+cooking_time)<30, a strict comparison, while an empty or
			// non-numeric value leaves time unconstrained.
			String minutesLimit = maxMinutes.length() > 0 ? numericLiteral(maxMinutes) : null;
			if(minutesLimit != null){
				
				conditionBlock += " AND ";
				
				conditionBlock +=" (`preparation_time`+`cooking_time`)<"+minutesLimit;
			}

			// Closes the parenthesis opened with removed=0 so the time clause sits inside it, with
			// LIMIT 40 after it, e.g. ( removed=0 And ( ingredients like '%egg%' ) AND (...)<30 )
			// LIMIT 40.
			conditionBlock +=" ) ";
			conditionBlock+=" LIMIT 40";
			
			cursor=G.database.query("recipes", conditionBlock);
			
		return cursor;
	}

	// Takes a cursor from either search path, or null; null and zero rows both show the error
	// layout. Each row becomes an ItemRecord whose title is decoded with TextConverter.decode and
	// G.licenseId; a row that fails to read is logged and skipped while later rows still load. The
	// cursor is closed here, and the adapter is notified even when nothing was added.
	private void showResults(Cursor cursor) {
		if(cursor!=null){
			DebugLog.log("cursor","not null: "+cursor.getCount());
			if(cursor.getCount() < 1){
				contentLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
			}else{
				while (cursor.moveToNext()) {
					ItemRecord rec = new ItemRecord();
					try {
						rec.title = cursor.getString(cursor.getColumnIndex("title"));
						rec.title = TextConverter.decode(G.licenseId,rec.title);

						String image= cursor.getString(cursor.getColumnIndex("image"));
						
						rec.id = cursor.getInt(cursor.getColumnIndex("_id"));
						rec.favorite = cursor.getInt(cursor.getColumnIndex("fav"));
						rec.categoryId = cursor.getInt(cursor.getColumnIndex("parent"));
						rec.persons = cursor.getInt(cursor.getColumnIndex("person"));
						rec.preparationTime = cursor.getInt(cursor.getColumnIndex("preparation_time"));
						rec.cookingTime = cursor.getInt(cursor.getColumnIndex("cooking_time"));
						rec.image = image;
						
						results.add(rec);
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			cursor.close();
		}else{
			contentLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			DebugLog.log("cursorSearch", "null");
		}

		adapter.notifyDataSetChanged();	
	}
	
	@Override
	public void onClick(View clicked) {

		switch (clicked.getId()) {
			case R.id.imgRightMenu:
				rightMenu.toggle();
				break;
			default:
				break;
		}
	}

	// Uses the menu key to toggle the sliding right menu; returning false keeps the system options
	// menu from showing.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		rightMenu.toggle();
		return false;	
	}
}
