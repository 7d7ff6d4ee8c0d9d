/*
 * Plain data holder; hasChildren is a boxed Boolean and starts null.
 */
package com.obvaria.database;

public class SettingRecord {
	public int id;
	public String title;
	public String icon;
	public int recipeCount;
	public int parent;
	public Boolean hasChildren;

}
