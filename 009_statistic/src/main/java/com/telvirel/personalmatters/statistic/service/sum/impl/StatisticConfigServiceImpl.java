/*
 * Builds and caches, per year group, lists of statistic configuration entries keyed by group names
 * "B" and "C". getConfig first maps a year to a cache key, then reads the shared cache under
 * globalLock1. On a miss it builds the entries under the same lock, rechecks first, and returns
 * the cached map. Years before 2022 have no configuration.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticConfigDTO;
import com.telvirel.personalmatters.statistic.service.sum.StatisticConfigService;
import com.telvirel.personalmatters.statistic.service.sum.config.StatisticConfig2022Enum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class StatisticConfigServiceImpl implements StatisticConfigService {


    /**
     * Guards every read and write of statisticConfigList, because WeakHashMap is not synchronized.
     */
    private Object globalLock1 = new Object();

    /**
     * Maps the cache key to its group map. An entry may be cleared once its key is no longer
     * strongly reachable, and the next getConfig call then rebuilds it.
     */
    private WeakHashMap<String, Map<String, List<StatisticConfigDTO>>> statisticConfigList = new WeakHashMap<>();

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric year. Any year from
     * 2022 up shares one key, so "2021" gives "" and "2025" gives "2022".
     */
    private String key(String year) {
        int y = Integer.parseInt(year);
        if (y < 2022) {
            return "";
        }else {
            return "2022";
        }
    }

    /**
     * Keys without a case add no entry, so getConfig returns null for them.
     */
    private void init(String key) {
        switch (key) {
            case "2022":
                init2022();
                break;
            default:
                break;
        }
    }

    /**
     * Only called with globalLock1 held, from getConfig. It replaces any earlier "2022" entry.
     */
    private void init2022() {
        List<StatisticConfigDTO> listB = new ArrayList<>();
        List<StatisticConfigDTO> listC = new ArrayList<>();

        // Both groups begin with reportAll, so list position 0 is the same kind of entry in each
        // group.
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.reportAll));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.Marriage));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.BodyStatus));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.AbroadNo));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.Abroad));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.PassportNo));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.Passport));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.Employ));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.Emigrate));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.StationedAbroad));
        listB.add(new StatisticConfigDTO(StatisticConfig2022Enum.Criminal));

        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.reportAll));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.Salary));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.Income));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.House));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.OverseasHouse));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.Stock));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.OverseasStock));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.Fund));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.OverseasFund));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.Insurance));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.OverseasInsurance));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.DomesticInvest));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.OverseasInvest));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.Business));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.AgencyBusiness));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.StockBusiness));
        listC.add(new StatisticConfigDTO(StatisticConfig2022Enum.OverseasDeposit));

        Map<String, List<StatisticConfigDTO>> config = new HashMap<>();
        config.put("B", listB);
        config.put("C", listC);
        statisticConfigList.put("2022", config);

    }

    /**
     * Callers receive the cached map itself, so changes they make to it are seen by later callers.
     */
    @Override
    public Map<String, List<StatisticConfigDTO>> getConfig(String year) {
        String key = key(year);
        // An empty key means the year is before 2022, and no configuration exists for it.
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        Map<String, List<StatisticConfigDTO>> infoList;
        synchronized (globalLock1) {
            infoList = statisticConfigList.get(key);
        }
        // A non-null value from the first check is returned without taking the lock a second time.
        if (infoList != null) {
            return infoList;
        }
        // 加锁并初始化
        synchronized (globalLock1) {
            // 双重检查防止重复初始化
            infoList = statisticConfigList.get(key);
            // Another thread may have built the entry between the two locked sections.
            if (infoList != null) {
                return infoList;
            }
            init(key);

            // Read back from the cache so the returned value is the map init stored.
            return statisticConfigList.get(key);
        }
    }


}
