package com.telvirel.personalmatters.management.service.datamigration;

import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * Remembers which tables have already started deletion.
 */
public class DataMigrationDeleteHelper {
	/**
	 * Tracks table names for the whole JVM until clearAll replaces the map.
	 */
	private static WeakHashMap<String,Boolean> deleteMap = new WeakHashMap<>();

	/**
	 * Holds strong references to the keys of deleteMap so entries are not collected.
	 */
	private static HashSet<String> startedTables = new HashSet<>();

	/**
	 * Returns true only for the first caller for each table name. Later calls return false.
	 */
	public static synchronized boolean start(String tableName){
		if (!deleteMap.containsKey(tableName)){
			deleteMap.put(tableName,true);
			startedTables.add(tableName);
			return true;
		}
		return false;
	}

	public static void clearAll(){
		deleteMap = new WeakHashMap<>();
		startedTables = new HashSet<>();
	}

}
