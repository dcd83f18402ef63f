package com.telvirel.personalmatters.checkverify.util;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto.CheckOtherMattersJsonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CheckOtherMattersHandler {
    /**
     * 往前推的最大年份
     */
    private static final int MAX_YEAR_AGO = 5;

    /**
     * Builds five yearly entries ending at the first record's year, oldest first. Types 03 and 04
     * file under their report date's year; others go under the year before, e.g. type 01 dated
     * 2019 counts for 2018. An empty list throws at get(0).
     */
    public static String toJson(List<CheckOtherMattersPojo> mattersList) {
        // key为年份
        Map<String, String> tempMap = new TreeMap<>();

        for (CheckOtherMattersPojo pojo: mattersList) {
            if("03".equals(pojo.getReportType()) || "04".equals(pojo.getReportType())) {
                pojo.setYear(pojo.getReportDate().substring(0, 4));
            } else {
                String y = pojo.getReportDate().substring(0, 4);
                pojo.setYear((Integer.parseInt(y) - 1) + "");
            }
        }

        // 获取开始年份，如2018
        String year = mattersList.get(0).getYear();

        // 初始化Map
        for (int i = 0; i < MAX_YEAR_AGO; i++) {
            // Starting at 2018, the keys are 2018 down to 2014. TreeMap orders these four-digit
            // strings by year.
            tempMap.put(year, null);
            year = (Integer.parseInt(year) - 1) + "";
        }

        for(CheckOtherMattersPojo om: mattersList) {
            // 如果年份不在Map中，则退出
            if(!tempMap.containsKey(om.getYear())) {
                // Records are taken as newest first: one newer than the window is skipped, and the
                // first one older than the window ends the scan. Within a year the earliest record
                // in the list wins, and years with no record come out as "".
                if (Integer.parseInt(om.getYear()) > Integer.parseInt(mattersList.get(0).getYear())) {
                    continue;
                }
                break;
            }

            // 如果当前Map中的已有值，则保留第一次装载的记录
            if(tempMap.get(om.getYear()) != null) {
                continue;
            }

            // 装载更新记录
            tempMap.put(om.getYear(), om.getOtherMatters());
        }

        List<CheckOtherMattersJsonDto> list = new ArrayList<>();
        tempMap.forEach((k, v) -> list.add(new CheckOtherMattersJsonDto(k, v == null ? "" : v)));

        return JSON.toJSONString(list);
    }

}
