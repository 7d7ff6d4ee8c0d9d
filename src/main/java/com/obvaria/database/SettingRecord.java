package com.obvaria.database;

public class SettingRecord {
	public int id;
	public String title;
	public String desc;
	public int position;
	public int status;
	public Boolean favorite;

}
