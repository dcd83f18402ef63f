/*
 * Serves ordered lists of statistic items for a report year and group, building them on first use
 * and caching them in a shared map. getConfig turns the year into a config key via key() and reads
 * the cache under globalLock1. On a miss it re-checks under the same lock and then calls init,
 * which dispatches to one of two builders. Each builder installs a map holding groups "B" and "C".
 * Years before 2022 get no config, and which enum is used depends on BranchCache.version at the
 * time of the call.
 */
package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.inputreport.domain.sum.SumConfigDTO;
import com.telvirel.personalmatters.inputreport.service.sum.SumConfigService;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SumConfigServiceImpl implements SumConfigService {

    /**
     * Held while reading the map and while building, so no read races a build and two threads
     * never run init for the same key at once.
     */
    private Object globalLock1 = new Object();

    /**
     * Maps a config key ("2022" or "2022ZZB") to a map from group name to its ordered item list.
     * The lists are handed to callers as they are, not copied.
     */
    private WeakHashMap<String, Map<String, List<SumConfigDTO>>> statisticConfigList = new WeakHashMap<>();

    /**
     * Worked example: "2021" gives "", which getConfig turns into null. "2024" gives "2022ZZB"
     * when BranchCache.version equals the ZZB version, and "2022" otherwise. A non-numeric or null
     * year throws NumberFormatException from parseInt.
     */
    private String key(String year){
        int y = Integer.parseInt(year);
        if(y < 2022)
            return "";
        // The version is read on each call, so a change to BranchCache.version moves later calls
        // to the other key and its own cached lists.
        if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version))
            return "2022ZZB";
        return "2022";
    }

    /**
     * Any key other than the two cases is ignored and leaves the map unchanged. It is called only
     * while globalLock1 is held.
     */
    private void init(String key){
        switch (key){
            case "2022":
                init2022();
                break;
            case "2022ZZB":
                init2022ZZB();
                break;
        }
    }

    /**
     * List order sets the output order. Group B holds 13 items and group C holds 17, and each
     * starts with reportAll.
     */
    private void init2022ZZB(){
        //按照顺序初始化2个内容的配置文件
        List<SumConfigDTO> listB = new ArrayList<>();
        List<SumConfigDTO> listC = new ArrayList<>();

        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.reportAll));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.Marriage));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.BodyStatus));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.AbroadNo));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.Abroad));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.PassportNo));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.Passport));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.ForeignHonor));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.ForeignPublication));

        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.Employ));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.Emigrate));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.StationedAbroad));
        listB.add(new SumConfigDTO(SumConfig2022ZZBEnum.Criminal));

        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.reportAll));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.Salary));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.Income));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.House));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.OverseasHouse));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.Stock));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.OverseasStock));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.Fund));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.OverseasFund));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.Insurance));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.OverseasInsurance));


        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.DomesticInvest));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.OverseasInvest));

        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.Business));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.AgencyBusiness));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.StockBusiness));
        listC.add(new SumConfigDTO(SumConfig2022ZZBEnum.OverseasDeposit));

        // Replaces any existing map for this key, so a rebuild swaps both lists together instead
        // of merging into the old ones.
        statisticConfigList.put("2022ZZB", new HashMap<>());
        statisticConfigList.get("2022ZZB").put("B", listB);
        statisticConfigList.get("2022ZZB").put("C", listC);
    }

    /**
     * Same layout as the ZZB build but drawn from SumConfig2022Enum. B holds 11 items here because
     * it lacks ForeignHonor and ForeignPublication, and C holds 17.
     */
    private void init2022(){
        //按照顺序初始化2个内容的配置文件
        List<SumConfigDTO> listB = new ArrayList<>();
        List<SumConfigDTO> listC = new ArrayList<>();

        listB.add(new SumConfigDTO(SumConfig2022Enum.reportAll));
        listB.add(new SumConfigDTO(SumConfig2022Enum.Marriage));
        listB.add(new SumConfigDTO(SumConfig2022Enum.BodyStatus));
        listB.add(new SumConfigDTO(SumConfig2022Enum.AbroadNo));
        listB.add(new SumConfigDTO(SumConfig2022Enum.Abroad));
        listB.add(new SumConfigDTO(SumConfig2022Enum.PassportNo));
        listB.add(new SumConfigDTO(SumConfig2022Enum.Passport));

        listB.add(new SumConfigDTO(SumConfig2022Enum.Employ));
        listB.add(new SumConfigDTO(SumConfig2022Enum.Emigrate));
        listB.add(new SumConfigDTO(SumConfig2022Enum.StationedAbroad));
        listB.add(new SumConfigDTO(SumConfig2022Enum.Criminal));

        listC.add(new SumConfigDTO(SumConfig2022Enum.reportAll));
        listC.add(new SumConfigDTO(SumConfig2022Enum.Salary));
        listC.add(new SumConfigDTO(SumConfig2022Enum.Income));
        listC.add(new SumConfigDTO(SumConfig2022Enum.House));
        listC.add(new SumConfigDTO(SumConfig2022Enum.OverseasHouse));
        listC.add(new SumConfigDTO(SumConfig2022Enum.Stock));
        listC.add(new SumConfigDTO(SumConfig2022Enum.OverseasStock));
        listC.add(new SumConfigDTO(SumConfig2022Enum.Fund));
        listC.add(new SumConfigDTO(SumConfig2022Enum.OverseasFund));
        listC.add(new SumConfigDTO(SumConfig2022Enum.Insurance));
        listC.add(new SumConfigDTO(SumConfig2022Enum.OverseasInsurance));


        listC.add(new SumConfigDTO(SumConfig2022Enum.DomesticInvest));
        listC.add(new SumConfigDTO(SumConfig2022Enum.OverseasInvest));

        listC.add(new SumConfigDTO(SumConfig2022Enum.Business));
        listC.add(new SumConfigDTO(SumConfig2022Enum.AgencyBusiness));
        listC.add(new SumConfigDTO(SumConfig2022Enum.StockBusiness));
        listC.add(new SumConfigDTO(SumConfig2022Enum.OverseasDeposit));

        statisticConfigList.put("2022", new HashMap<>());
        statisticConfigList.get("2022").put("B", listB);
        statisticConfigList.get("2022").put("C", listC);
    }

    @Override
    public List<SumConfigDTO> getConfig(String year, String group) {
        String key = key(year);
        // An empty key means the year is before 2022, so null is returned without touching the
        // cache.
        if(StringUtils.isEmpty(key))
            return null;
        Map<String, List<SumConfigDTO>> infoList;
        synchronized (globalLock1) {
            infoList = statisticConfigList.get(key);
        }
        // A missing key, a missing group and an empty list all count as a miss.
        if(infoList == null || !infoList.containsKey(group) || infoList.get(group).size()==0 ){
            synchronized (globalLock1) {
                // Re-read under the lock because another thread may have built the entry between
                // the first read and taking the lock. Without this check both threads would run
                // init.
                infoList = statisticConfigList.get(key);
                if(infoList == null || !infoList.containsKey(group) || infoList.get(group).size()==0 ){
                    init(key);
                }else{
                    return infoList.get(group);
                }
                // Read again after init. For a group other than B or C this lookup is still null,
                // so such calls return null and rebuild the entry every time.
                return statisticConfigList.get(key).get(group);
            }
        }else{
            return infoList.get(group);
        }
    }
}
