package com.telvirel.personalmatters.management.service.datamigration;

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
	 * Returns true only for the first caller for each table name. Later calls return false.
	 */
	public static synchronized boolean start(String tableName){
		if (!deleteMap.containsKey(tableName)){
			deleteMap.put(tableName,true);
			return true;
		}
		return false;
	}

	public static void clearAll(){
		deleteMap = new WeakHashMap<>();
	}

}
