/*
 * Serves randomly drawn check name lists by delegating to four mappers, with most methods passing
 * their arguments straight through and returning the mapper result. The two people-list methods
 * load base records. For each record they write its basicinfoId into the caller's condition map,
 * query that person's name entries and turn codes into display text; only the non-temp variant
 * also reorders the entries into groups linked by ID card. handleAuto reads the stored automatic
 * comparison row for a name entry and writes back only the fields that were still empty.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.impl;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResulkeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo.CheckRandomCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomNameListServiceImpl implements CheckRandomNameListService {

    @Autowired
    private CheckNameListMapper checkNameListMapper;

    @Autowired
    private CheckCompareResulkeyMapper checkCompareResulkeyMapper;

    @Autowired
    private CheckRandomNameListMapper checkRandomNameListMapper;

    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;


    @Override
    public int updateCheckName(CheckNameListPojo CNDctp, String checkperson) {
        return checkNameListMapper.updateCheckName(CNDctp,checkperson);
    }

    @Override
    public CheckRandomNameListPojo getById(String id) {
        CheckRandomNameListPojo pojo = checkRandomNameListMapper.getById(id);
        // The store id is looked up only when satisfy is "1"; for any other value, including null,
        // the record is returned without a storeId set here.
        if ("1".equals(pojo.getSatisfy())) {
            // The lookup key is the record's id, with checkType fixed to "0".
            Map map = new HashMap<>();
            map.put("id", pojo.getId());
            map.put("checkType", "0");
            String storeId =  checkNameLiskeyMapper.getByNameListId(map);
            pojo.setStoreId(storeId);
        }
        return pojo;

    }

    @Override
    public List<CheckNameListPojo> getDialogCheckNameDtoTempList(String idCard,String id) {
        List<String> idList = getIdList(idCard, id);
        return checkNameListMapper.getDialogCheckNameDtoTempList(idList);
    }

    /**
     * A non-blank idCard gives a one-element list and id is ignored; whitespace-only counts as
     * blank. Otherwise the batch id is expanded into the mapper's id list, so the dialog methods
     * query either one card or a whole batch.
     */
    private List<String> getIdList(String idCard,String id) {
        List<String> idList = new ArrayList<>();

        if (StringUtils.isNotBlank(idCard)) {
            idList.add(idCard);
        } else   {
            idList =  checkNameListMapper.getIdListOfBatch(id);
        }
        return idList;

    }

    @Override
    public List<CheckNameListPojo> getDialogCheckNameDtoList(String idCard,String id) {
        List<String> idList = getIdList(idCard, id);
        return checkNameListMapper.getDialogCheckNameDtoList(idList);
    }

    @Override
    public List<CheckNameListForRandom> getCheckNameDtoTempListForPeople(Map<String, Object> condition) throws IllegalArgumentException{
        List<CheckNameListForRandom> basicinfoList =  checkNameListMapper.getCheckNameDtoTempListForBasic(condition);
        // Runs one name-entry query per base record, so N people cost N+1 mapper calls.
        for (int i = 0; i < basicinfoList.size(); i++) {
            // The caller's condition map is reused and changed: basicinfoId is overwritten on each
            // pass and still holds the last person's id after return.
            condition.put("basicinfoId",basicinfoList.get(i).getBasicinfoId());
            List<CheckNameListPojo> spouseList = checkNameListMapper.getCheckNameDtoTempList(condition);
            spouseList.stream().forEach(it -> {
                // Only entries with target "04" or "05" get a translated liveToge text; all others
                // get an empty string rather than null.
                it.setLiveTogeText(("04".equals(it.getTarget()) || "05".equals(it.getTarget())) ?
                        TranslateExcelUtil.getCodeNameForCode("liveToge", it.getLiveToge()) : "");
            });

            basicinfoList.get(i).setCheckNameList(spouseList);
            // Overwrites the securityClass code with its display name, so the returned objects no
            // longer carry the raw code.
            basicinfoList.get(i).setSecurityClass(TranslateExcelUtil.getCodeNameForCode("securityClass", basicinfoList.get(i).getSecurityClass()));
        }
        return basicinfoList;
    }

    @Override
    public List<CheckNameListForRandom> getCheckNameDtoListForPeople(Map<String,Object> condition) throws IllegalArgumentException{
        List<CheckNameListForRandom>  basicinfoList =  checkNameListMapper.getCheckNameDtoListForBasic(condition);
        for (int i = 0; i < basicinfoList.size(); i++) {
            condition.put("basicinfoId",basicinfoList.get(i).getBasicinfoId());
            List<CheckNameListPojo> spouseList = checkNameListMapper.getCheckNameDtoList(condition);
            List<String> relationId = new ArrayList<>();
            spouseList.stream().forEach(it -> {
                it.setLiveTogeText(("04".equals(it.getTarget()) || "05".equals(it.getTarget())) ?
                        TranslateExcelUtil.getCodeNameForCode("liveToge", it.getLiveToge()) : "");
                // The target test is a substring match on "01,04,05". Matching entries with a
                // non-blank spouseIdCard add that card to relationId, which the sort below uses to
                // place linked entries.
                if ("01,04,05".contains(it.getTarget()) && StringUtils.isNotBlank(it.getSpouseIdCard())) {
                    relationId.add(it.getSpouseIdCard());
                }
            });
            // 自己 子女 子女配偶 收养人
            spouseList = spouseList.stream().sorted(Comparator.comparing(e -> {
                // Sort keys are plain strings compared lexicographically; entries with target 01,
                // 04 or 05 key on their own target and idCard first.
                if ("01,04,05".contains(e.getTarget())) {
                    return e.getTarget() + e.getIdCard() + e.getTarget() + e.getSpouseIdCard();
                } else {
                    // Other targets are mapped to a group: 02 and 03 join 01, 06 joins 04, and
                    // everything else joins 05. They key on spouseIdCard, so they fall next to the
                    // entry whose idCard matches it.
                    String target = "02,03".contains(e.getTarget()) ? "01" : ("06".equals(e.getTarget()) ? "04" : "05");
                    // Entries whose own idCard is in relationId keep their target as the middle
                    // part; the rest use "99" and sort after them. Example: a 01 entry with idCard
                    // A and spouseIdCard S keys "01A01S". A 02 entry with spouseIdCard A and
                    // idCard S keys "01A02S" and follows it. A 03 entry with spouseIdCard A and
                    // idCard C, where C is not in relationId, keys "01A99C" and comes last.
                    String order = relationId.contains(e.getIdCard()) ? e.getTarget() : "99";
                    return target + e.getSpouseIdCard() + order + e.getIdCard();
                }
            })).collect(Collectors.toList());

            basicinfoList.get(i).setCheckNameList(spouseList);
            // Same display-name overwrite as in the temp variant.
            basicinfoList.get(i).setSecurityClass(TranslateExcelUtil.getCodeNameForCode("securityClass", basicinfoList.get(i).getSecurityClass()));
        }
        return basicinfoList;
    }

    @Override
    public List<CheckNameListPojo> getCheckNameDtoList(Map<String,Object> map)  throws IllegalArgumentException{
        return checkNameListMapper.getCheckNameDtoList(map);
    }

    @Override
    public List<ExportAllIdcardDto> getExportAllCheckList(Map<String, Object> map) {
        return checkRandomNameListMapper.getAllCheckListForExport(map) ;
    }

    @Override
    public int getYearById(String id) {
        return  checkRandomNameListMapper.getYearById(id);

    }

    @Override
    public List<CheckRandomNameListDto> getIdCheckList(Map<String, Object> param) {
        return  checkRandomNameListMapper.getIdCheckList(param);
    }

    @Override
    public List<CheckRandomNameListDto> getAllCheckList(Map<String, Object> param) {
        return checkRandomNameListMapper.getAllCheckList(param);
    }

    @Override
    public int getSumCheckList(Map<String, Object> param) {
        return  checkRandomNameListMapper.getSumCheckList(param);
    }


    /**
     * Returns false for null and for strings that are empty or only whitespace after trimming.
     */
    private  boolean hasText(String str){
        if (str==null){
            return false;
        }
        return StringUtils.isNotEmpty(str.trim());
    }


    @Override
    public void handleAuto(CheckRandomCompareResultPojo CRCR) {

        // The stored row is only read. newPojo starts with just checkNameId and gains only the
        // fields found empty in that row, so fields already stored stay unset in newPojo.
        CheckRandomCompareResultPojo pojo = checkCompareResulkeyMapper.getAutoResult0(CRCR.getCheckNameId());
        CheckRandomCompareResultPojo newPojo = new CheckRandomCompareResultPojo();
        newPojo.setCheckNameId(CRCR.getCheckNameId());
        // flag becomes true once any of the ten stored result fields is null or empty;
        // StringUtils.isEmpty counts whitespace as content, so a value made only of spaces is
        // kept.
        boolean flag = false;

        if (StringUtils.isEmpty(pojo.getAutoTotalResult())) {
            flag = true;
            // The total result comes from the input's totalResult, while each field below comes
            // from the matching content getter. Example: a stored row with only a passport result
            // set yields a newPojo holding the total result and the eight other content values,
            // with passport left unset.
            newPojo.setAutoTotalResult(CRCR.getTotalResult());
        }
        if(StringUtils.isEmpty(pojo.getPassportCompareResult())) {
            flag = true;
            newPojo.setPassportCompareResult(CRCR.getPassportContent());
        }
        if(StringUtils.isEmpty(pojo.getAbroadCompareResult())) {
            flag = true;
            newPojo.setAbroadCompareResult(CRCR.getAbroadContent());
        }
        if(StringUtils.isEmpty(pojo.getExitCardCompareResult())) {
            flag = true;
            newPojo.setExitCardCompareResult(CRCR.getExitCardContent());
        }
        if(StringUtils.isEmpty(pojo.getExitCompareResult())) {
            flag = true;
            newPojo.setExitCompareResult(CRCR.getExitContent());
        }
        if(StringUtils.isEmpty(pojo.getEmigrateCompareResult())) {
            flag = true;
            newPojo.setEmigrateCompareResult(CRCR.getEmigrateContent());
        }
        if(StringUtils.isEmpty(pojo.getUnemigrateCompareResult())) {
            flag = true;
            newPojo.setUnemigrateCompareResult(CRCR.getUnemigrateContent());
        }
        if(StringUtils.isEmpty(pojo.getHouseCompareResult())) {
            flag = true;
            newPojo.setHouseCompareResult(CRCR.getHouseContent());
        }
        if(StringUtils.isEmpty(pojo.getInvestCompareResult())) {
            flag = true;
            newPojo.setInvestCompareResult(CRCR.getInvestContent());
        }
        if(StringUtils.isEmpty(pojo.getBusinessCompareResult())) {
            flag = true;
            newPojo.setBusinessCompareResult(CRCR.getBusinessContent());
        }
        // No save is issued when all ten fields were already filled.
        if (flag) {
            checkCompareResulkeyMapper.saveAutoResult0(newPojo);
        }
    }

    @Override
    public List<String> getIdListByBasicId(String id) {

        return checkNameListMapper.getIdListByBasicId(id);

    }

    @Override
    public int updateIsContrast(Map<String, Object> map) {
        return checkNameListMapper.updateIsContrast(map);
    }

    /**
     * Passes the entrust mapping DTO to the name-list mapper and returns its int result unchanged.
     */
    @Override
    public int insertEntrustId(CheckNameListEntrustMapDto CN) {

        return checkNameListMapper.insertEntrustId(CN);
    }

    @Override
    public CheckRandomNameDto getExportCheckName(String id) {
        return checkRandomNameListMapper.getExportCheckName(id);
    }

    @Override
    public List<CheckRandomNameListDto> getpersonListByBatchId(Map<String, Object> param) {
        return checkRandomNameListMapper.getpersonListByBatchId(param);
    }

    /**
     * Both counts come from the random name-list mapper, while the people lists above are built
     * from the name-list mapper.
     */
    @Override
    public int getCheckNameListTempCount(Map<String, Object> condition) {
        return checkRandomNameListMapper.getCheckNameListTempCount(condition);
    }

    @Override
    public int getCheckNameListCount(Map<String, Object> condition) {
        return checkRandomNameListMapper.getCheckNameListCount(condition);
    }
}
