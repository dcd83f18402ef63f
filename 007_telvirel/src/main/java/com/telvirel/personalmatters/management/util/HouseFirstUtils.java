/*
 * Decides whether a house address lies in a first-tier city: Beijing, Shanghai, Guangzhou or
 * Shenzhen. validFirstHouse first looks for one of the four city names near the start of the
 * address. If none is found, and the caller sets isfirst or the address starts with 广东, it falls
 * back to searching a short prefix for district names of those cities. The helper methods are
 * public and can also be called on their own.
 */
package com.telvirel.personalmatters.management.util;

import org.apache.commons.lang3.StringUtils;

public class HouseFirstUtils {
    /**
     * 当房地址属于一线城市时返回为true,否则返回为false
     *
     * @param houseAddress
     */
    public static boolean validFirstHouse(String houseAddress, boolean isfirst, boolean isFb) {
        if (!isFb) {
            // The "&&" markers are removed so that they do not take up characters in the prefix
            // windows used below; houseAddress must be non-null when isFb is false.
            houseAddress = houseAddress.replace("&&", "");
        }

        boolean b = validFirstHouseByCity(houseAddress);

        if (b) {
            return b;
        }

        // The district test runs only after the city test has failed.
        if (isfirst || validGD(houseAddress)) {
            return validFirstHouseByQu(houseAddress);
        }
        return b;
    }

    public static boolean validFirstHouseByCity(String houseAddress) {
        if (StringUtils.isNotEmpty(houseAddress)) {
            // Only the first five characters are searched; "广东省广州市天河区" becomes "广东省广州", which
            // contains 广州, so the result is true.
            if (houseAddress.length() >= 5) {
                houseAddress = houseAddress.substring(0, 5);
            }
            if (houseAddress.contains("北京") || houseAddress.contains("上海") || houseAddress.contains("广州") || houseAddress.contains("深圳")) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    public static boolean validGD(String houseAddress) {
        return StringUtils.isNotEmpty(houseAddress) && houseAddress.startsWith("广东");
    }

    public static boolean validFirstHouseByQu(String houseAddress) {
        if (StringUtils.isNotEmpty(houseAddress)) {
            String houseAddressTemp;
            // Addresses longer than three characters are cut to three, or to five when those three
            // contain 广东; "朝阳区某路" becomes "朝阳区", which matches 朝阳.
            if (houseAddress.length() > 3) {
                houseAddressTemp = houseAddress.substring(0, 3);
                if (houseAddressTemp.contains("广东")) {
                    if (houseAddress.length() > 5) {
                        houseAddressTemp = houseAddress.substring(0, 5);
                    } else {
                        houseAddressTemp = houseAddress;
                    }
                }
            } else {
                houseAddressTemp = houseAddress;
            }

            String beJiRegexQu = "东城|西城|朝阳|丰台|石景山|海淀|门头沟|房山|通州|顺义|昌平|大兴|怀柔|平谷|密云|延庆";
            String shangHaiRegexQu = "黄浦|徐汇|长宁|静安|普陀|虹口|杨浦|闵行|宝山|嘉定|浦东新|金山|松江|青浦|奉贤|崇明";
            String guangzhouRegexQu = "荔湾|越秀|海珠|天河|白云|黄埔|番禺|花都|南沙|从化|增城";
            String shenzhenRegexQu = "罗湖|福田|南山|宝安|龙岗|盐田|龙华|坪山|光明";
            // String.matches must match the whole string, so the surrounding ".*" turns the
            // alternation into a search for any district name anywhere in the window.
            boolean matches = houseAddressTemp.matches(".*(" + beJiRegexQu + "|" +
                    shangHaiRegexQu + "|" +
                    guangzhouRegexQu + "|" +
                    shenzhenRegexQu +
                    ").*");
            return matches;
        }

        return Boolean.FALSE;
    }
}
