/*
 * Serves entrust lookups for a check batch and unit by handing the caller's parameter map straight
 * to CheckEntrustMapper, and holds helpers for building entrust letters and tallies. ExportType
 * ties each of six export codes to a Chinese label and a letter template file name, and
 * getEntrustName uses the same codes to pick the matching name from a system setup record.
 * restructureMap and repairCounts turn JSON objects keyed by check-type codes into per-type
 * counts. The helpers share no state with each other.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.impl;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustLegerDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomEntrustService;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomEntrustServiceImpl implements CheckRandomEntrustService
{
    @Autowired
    private CheckEntrustMapper checkEntrustMapper;
    
    @Autowired
    private CheckNameListMapper checkNameListMapper;
    
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;
    
    @Autowired
    private CheckBatchMapper checkBatchMapper;
    
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    
    /**
     * Passes the map to the mapper unchanged, so the keys it must hold are defined by the mapper's
     * query and are not checked here.
     */
    @Override
    public CheckEntrustDto getEntrustByBatchAndUnitId(Map<String, Object> map)
    {
        return checkEntrustMapper.getEntrustByBatchAndUnitId(map);
    }

    /**
     * Back-fills the count fields from the fkJson text, but only when that text is non-empty and
     * every count tested in the condition is still zero, so counts already set are not
     * overwritten. Each field is read from a two-digit key from "02" to "11"; fastjson's
     * getIntValue yields 0 for an absent key, so {"02":4} sets promoteCount to 4 and all the other
     * filled counts to 0.
     */
    private void repairCounts(EntrustLegerDto leger)
    {
        if (StringUtils.isNotEmpty(leger.getFkJson()) && 
                leger.getPromoteCount() == 0 &&
                leger.getReserveCount() == 0 &&
                leger.getUseCount() == 0 &&
                leger.getReportCount() == 0 &&
                leger.getPatrolCount() == 0 &&
                leger.getDisciplineCount() == 0 &&
                leger.getInspectCount() == 0 &&
                leger.getReplacementCount() == 0 &&
                leger.getOtherCount() == 0)
        {
            JSONObject json = JSONObject.parseObject(leger.getFkJson());
            leger.setPromoteCount(json.getIntValue("02"));
            leger.setReserveCount(json.getIntValue("03"));
            leger.setUseCount(json.getIntValue("04"));
            leger.setReportCount(json.getIntValue("05"));
            leger.setPatrolCount(json.getIntValue("06"));
            leger.setDisciplineCount(json.getIntValue("07"));
            leger.setInspectCount(json.getIntValue("08"));
            leger.setReplacementCount(json.getIntValue("09"));
            leger.setCheckCount(json.getIntValue("10"));
            leger.setOtherCount(json.getIntValue("11"));
        }
    }
    
    /**
     * Six export targets: code is the lowercase key matched by getTemplateName and getEntrustName,
     * and name is the Chinese label.
     */
    public enum ExportType
    {
        BUSINESS("business", "工商"),
        DIPLOMACY("diplomacy", "外交"),
        HOUSING("housing", "住建部"),
        INSURANCE("insurance", "保监"),
        POLICE("police", "公安"),
        SECURITIES("securities", "证监");
        
        private String code;
        private String name;
        
        ExportType(String code, String name)
        {
            this.code = code;
            this.name = name;
        }
        
        /**
         * Scans the constants for an exact, case-sensitive code match and returns its label; a
         * null or blank code, or one with no match, gives null.
         */
        public static String getName(String code)
        {
            if(StringUtils.isNotBlank(code))
            {
                for (ExportType e : ExportType.values())
                {
                    if(e.getCode().equals(code))
                    {
                        return e.getName();
                    }
                }
            }
           return null;
        }
        
        /**
         * Inverse of getName: matches the Chinese label exactly and returns its code, or null for
         * blank or unknown input.
         */
        public static String getCode(String name)
        {
            if(StringUtils.isNotBlank(name))
            {
                for (ExportType e : ExportType.values())
                {
                    if(e.getName().equals(name))
                    {
                        return e.getCode();
                    }
                }
            }
           return null;
        }
        
        /**
         * Maps a code to its letter template file, e.g. "police" gives "entrustLetterPolice.ftl";
         * an unknown code yields an empty string, while a null code throws NullPointerException
         * because a switch on a String dereferences it.
         */
        public static String getTemplateName(String code)
        {
            String templateName = "";
            switch (code)
            {
                case "business":
                    templateName = "entrustLetterBusiness.ftl";
                    break;
                case "diplomacy":
                    templateName = "entrustLetterDiplomacy.ftl";
                    break;
                case "housing":
                    templateName = "entrustLetterHousing.ftl";
                    break;
                case "insurance":
                    templateName = "entrustLetterInsurance.ftl";
                    break;
                case "police":
                    templateName = "entrustLetterPolice.ftl";
                    break;
                case "securities":
                    templateName = "entrustLetterSecurities.ftl";
                    break;    
                default:
                    break;
            }
            return templateName;
        }

        public String getCode()
        {
            return code;
        }

        /**
         * The setters change the enum constant itself, which is one instance shared by every user
         * of ExportType in the JVM.
         */
        public void setCode(String code)
        {
            this.code = code;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }
        
    }
    
    /**
     * Picks the setup record's name field for the given export code, using the same six codes as
     * ExportType; an unknown code returns an empty string and a null code throws
     * NullPointerException.
     */
    private String getEntrustName(CheckSystemSetupPojo entrust, String exportType)
    {
        String entrustName = "";
        switch (exportType)
        {
            case "business":
                entrustName = entrust.getBusinessName();
                break;
            case "diplomacy":
                entrustName = entrust.getDiplomacyName();
                break;
            case "housing":
                entrustName = entrust.getHousingName();
                break;
            case "insurance":
                entrustName = entrust.getInsuranceName();
                break;
            case "police":
                entrustName = entrust.getPoliceName();
                break;    
            case "securities":
                entrustName = entrust.getSecuritiesName();
                break;

            default:
                break;
        }
        return entrustName;
    }
    
    /**
     * Sums people counts by translated check-type name across several JSON objects whose keys are
     * signCheckType codes and whose values are counts. Example: inputs {"02":3} and
     * {"02":2,"05":1} give {name of 02: 5, name of 05: 1}; codes that translate to the same name
     * are merged, and an empty list gives an empty map.
     */
    public Map<String,Integer> restructureMap(List<String> jsonList){
        List<CheckTypeListDto> checkTypeListDtos = new ArrayList<>();
        Map<String, Object> jsonMap = new HashMap<>();
        for(String item : jsonList){
            jsonMap = JSONObject.parseObject(item);
            jsonMap.forEach((key,value) -> {
                CheckTypeListDto ct = new CheckTypeListDto();
                ct.setKeyCheckType(TranslateUtil.getCodeNameForCode("signCheckType",key));
                // The cast requires each JSON value to have been parsed as an Integer; a string, a
                // decimal or a number too large for int makes it throw ClassCastException.
                ct.setPeopleNum((Integer) value);
                checkTypeListDtos.add(ct);
            });
        }
        // Collectors.groupingBy rejects a null key, so if TranslateUtil returns null for some code
        // this throws NullPointerException.
        Map<String,Integer> sum = checkTypeListDtos.stream().collect(Collectors.groupingBy(CheckTypeListDto::getKeyCheckType,Collectors.summingInt(CheckTypeListDto::getPeopleNum)));
        return sum;
    }

    /**
     * Builds the first day of the previous calendar year as text, i.e. the current year minus one
     * followed by "-01-01", with the year taken from the default-locale calendar.
     */
    private String getLastBeginTime(){
        StringBuffer sb=new StringBuffer();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR)-1;
        sb.append(String.valueOf(year)).append("-01-01");
        return sb.toString();
    }
}
