/*
 * Keeps two in-memory slots of string lists that live for the life of one shared instance. Each
 * slot holds the key given at the last put, the list, and its size. dataMap1 serves the basic-card
 * methods and dataMap2 the spouse-card methods. A put replaces its slot outright. A get returns a
 * page only when its key equals the stored one. A count returns the stored size without checking
 * the key. refresh empties both slots.
 */
package com.telvirel.personalmatters.statistic.service.basicinfo.impl;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MemDataUtils {

    /**
     * Created on the first getInstance call; because that accessor is synchronized, concurrent
     * first calls still end up sharing one instance.
     */
    private static MemDataUtils instance = null;

    /**
     * "key" holds the memKey of the last put, "data" the list or null, and "count" its size as an
     * Integer.
     */
    private Map<String, Object> dataMap1 = new HashMap<>();
    /**
     * Same layout as dataMap1, read and written only by the spouse-card methods, so the two slots
     * never overwrite each other.
     */
    private Map<String, Object> dataMap2 = new HashMap<>();

    private MemDataUtils() {
        dataMap1.put("data", null);
        dataMap1.put("key", "");
        dataMap1.put("count", 0);

        dataMap2.put("data", null);
        dataMap2.put("key", "");
        dataMap2.put("count", 0);
    }

    public static synchronized MemDataUtils getInstance() {
        if (instance == null) {
            instance = new MemDataUtils();
        }
        return instance;
    }

    /**
     * Restores the constructor state, so every get returns null and each count returns 0 until the
     * next put.
     */
    public synchronized void refresh() {
        dataMap1.put("data", null);
        dataMap1.put("key", "");
        dataMap1.put("count", 0);

        dataMap2.put("data", null);
        dataMap2.put("key", "");
        dataMap2.put("count", 0);
    }

    /**
     * A null list is stored as an empty list, so a later get with the same key gets an empty page
     * rather than null.
     */
    public synchronized void putBasicCardData(String memKey, List<String> cardList) {
        if(cardList == null) {
            cardList = new LinkedList<>();
        }
        dataMap1.put("key", memKey);
        dataMap1.put("data", cardList);
        dataMap1.put("count", cardList.size());
    }

    /**
     * Returns null when memKey differs from the stored key, nothing has been put, page is null, or
     * paging throws. Example: 25 items stored, startLine 20, rows 10 gives end 30, which is
     * clipped to 25, so items 20 to 24 are returned.
     */
    public synchronized List<String> getBasicCardData(String memKey, Map<String, Integer> page) {
        if(!memKey.equals(dataMap1.get("key"))) {
            return null;
        }
        if(dataMap1.get("data") == null) {
            return null;
        }
        List<String> idCardList = null;
        try {
            if(page != null) {
                idCardList = new LinkedList<>();
                // A missing "startLine" or "rows" entry fails on unboxing and a negative start
                // fails in get; the catch turns both into null. A start past the end leaves the
                // loop empty.
                int start = page.get("startLine");
                int end = start + page.get("rows");
                @SuppressWarnings("unchecked")
				List<String> dataList = (List<String>)dataMap1.get("data");
                if(end >= dataList.size()) {
                    end = dataList.size();
                }
                for(int i = start; i < end; i++) {
                    idCardList.add(dataList.get(i));
                }
            }
        } catch (Exception e) {
            idCardList = null;
        }
        return idCardList;
    }

    /**
     * Reads the size stored by the last put regardless of key, or 0 after refresh or before any
     * put.
     */
    public Integer getBasicCardDataCount() {
        if(dataMap1.get("data") == null) {
            return 0;
        }
        Integer totalCount = 0;
        try {
            totalCount = (Integer)dataMap1.get("count");
        } catch (Exception e) {
            totalCount = 0;
        }
        return totalCount;
    }

    public synchronized void putBasicSpouseCardData(String memKey, List<String> cardList) {
        if(cardList == null) {
            cardList = new LinkedList<>();
        }
        dataMap2.put("key", memKey);
        dataMap2.put("data", cardList);
        dataMap2.put("count", cardList.size());
    }

    /**
     * Mirror of getBasicCardData over dataMap2, with the same null cases and end clipping.
     */
    public synchronized List<String> getBasicSpouseCardData(String memKey, Map<String, Integer> page) {
        if(!memKey.equals(dataMap2.get("key"))) {
            return null;
        }
        if(dataMap2.get("data") == null) {
            return null;
        }
        List<String> idCardList = null;
        try {
            if(page != null) {
                idCardList = new LinkedList<>();
                int start = page.get("startLine");
                int end = start + page.get("rows");
                @SuppressWarnings("unchecked")
				List<String> dataList = (List<String>)dataMap2.get("data");
                if(end >= dataList.size()) {
                    end = dataList.size();
                }
                for(int i = start; i < end; i++) {
                    idCardList.add(dataList.get(i));
                }
            }
        } catch (Exception e) {
            idCardList = null;
        }
        return idCardList;
    }

    /**
     * Key-independent count for dataMap2, 0 when no list is stored.
     */
    public Integer getBasicSpouseCardDataCount() {
        if(dataMap2.get("data") == null) {
            return 0;
        }
        Integer totalCount = 0;
        try {
            totalCount = (Integer)dataMap2.get("count");
        } catch (Exception e) {
            totalCount = 0;
        }
        return totalCount;
    }
}
