/*
 * Spring service whose methods mostly hand their arguments to a mapper and return its result
 * unchanged. insert, getById, getList and modifyDataByIds go to CheckFbHouseMapper, while the
 * export, search and same-flag queries go to CheckRandomFbHouseMapper. updateIsSameFlag is the
 * only method with logic of its own: it resets rows first, then compares areas within each address
 * group. The private helpers decide whether two addresses match, first by a similarity ratio and
 * then by their digits and letters.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.mapper.CheckHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseAddressEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseAreaEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbHouseMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbHouseService;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.AnalysisKeywordUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbHouseServiceImpl implements CheckRandomFbHouseService {

    @Autowired
    private CheckFbHouseMapper checkFbHouseMapper;

    @Autowired
    private CheckNameListMapper checkNameListMapper;

    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;

    @Autowired
    private CheckCompareResultMapper checkCompareMapper;

    @Autowired
    private CheckHouseMapper houseMapper;

    @Autowired
    private CheckRandomFbHouseMapper checkRandomFbHouseMapper;

    @Override
    public int insert(CheckFbHousePojo pojo) {
        return checkFbHouseMapper.insert(pojo);
    }

    @Override
    public List<CheckRandomFbHouseListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbHouseMapper.getFbExcel(paramMap);
    }

    /**
     * Returns the same row type as getFbExcel, but the query is keyed by one bid string instead of
     * a parameter map.
     */
    @Override
    public List<CheckRandomFbHouseListDto> getFbExcel2(String bid) {
        return checkRandomFbHouseMapper.getFbExcel2(bid);
    }

    @Override
    public void modifyDataById(Map<String, Object> relationNumMap) {
        checkRandomFbHouseMapper.modifyDataById(relationNumMap);
    }

    @Override
    public CheckFbHousePojo getById(String id) {
        return checkFbHouseMapper.getById(id);
    }

    @Override
    public List<CheckFbHouseListDto> getList(Map<String, Object> queryParam) {
        return checkFbHouseMapper.getList(queryParam);
    }

    @Override
    public List<CheckRandomFbHouseDto> getSearchDataSeven(Map<String, Object> map) {
        return checkRandomFbHouseMapper.getSearchDataSeven(map);
    }

    /**
     * Marks rows, within each address group, whose area is within 1.0 of that group's first row.
     * updateInitInfo runs once, on the same rows, before any row is marked.
     */
    @Override
    public void updateIsSameFlag(Map mapParam) {
        // The loop below only ever writes sign "1", so rows it leaves unmarked keep whatever state
        // this call gives them.
        checkRandomFbHouseMapper.updateInitInfo(mapParam);
        List<CheckRandomFbHouseAddressEctDto> list = checkRandomFbHouseMapper.selectAddressEtcInfo(mapParam);
        if (list != null && !list.isEmpty()) {
            for (CheckRandomFbHouseAddressEctDto addressEtc : list){
                // This writes into the caller's map, so selectAreaInfo also sees the caller's
                // other keys. After the method returns, the map still holds the last group's
                // address.
                mapParam.put("address",addressEtc.getAddress());
                List<CheckRandomFbHouseAreaEctDto> areaEctDto = checkRandomFbHouseMapper.selectAreaInfo(mapParam);
                if (areaEctDto != null && !areaEctDto.isEmpty()) {
                    BigDecimal comparearea = new BigDecimal("0.0");
                    for (int i = 0; i < areaEctDto.size(); i++) {
                        CheckRandomFbHouseAreaEctDto areaid = areaEctDto.get(i);
                        BigDecimal area = areaid.getArea();
                        String id = areaid.getId();
                        // A fresh map per row keeps ids from leaking between rows. Its sign "0" is
                        // a default that is never sent, because the update runs only once the sign
                        // becomes "1".
                        Map map = new HashMap();
                        map.put("id", id);
                        map.put("sign", "0");
                        // The first row replaces the 0.0 placeholder and becomes the reference; it
                        // is never marked itself. Later rows are compared with it, not with the
                        // row just before.
                        if (i == 0) {
                            comparearea = area;
                        } else {
                            // The test is strictly under 1.0, and each area must be non-null.
                            // Example: areas 100.0, 100.5, 101.0 and 99.2 differ from 100.0 by
                            // 0.5, 1.0 and 0.8. So the second and fourth rows are marked and the
                            // third is not.
                            Boolean flag = area.subtract(comparearea).abs().doubleValue() < 1.0;
                            if (flag) {
                                map.put("sign", "1");
                                checkRandomFbHouseMapper.updateIssameInfo(map);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int modifyDataByIds(Map<String, Object> map) {
        return checkFbHouseMapper.modifyDataByIds(map);
    }

    /**
     * Returns true only when both formatted addresses reach 0.9 similarity after half-up rounding
     * to two places, and also hold the same digits and letters, ignoring case. Example: a ratio of
     * 0.896 rounds to 0.90 and passes, while 0.894 rounds to 0.89 and fails. Two passing addresses
     * whose numbers read 12 and 21 still return false.
     */
    private boolean compareDz(String resAddress,String fbAddress){
        resAddress = StringUtil.formatterAddress2Compare(resAddress);
        fbAddress = StringUtil.formatterAddress2Compare(fbAddress);
        BigDecimal b = BigDecimal.valueOf(AnalysisKeywordUtil.getSimilarityRatio(resAddress, fbAddress));
        b= b.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal b1 = BigDecimal.valueOf(0.9);
        BigDecimal subtract = b.subtract(b1);
        //大于等于0为true 否则为false
        if (subtract.compareTo(BigDecimal.ZERO) > -1) {
            String resMenpa = cleanDz(resAddress);
            String fbMenpa = cleanDz(fbAddress);
            if (fbMenpa.equalsIgnoreCase(resMenpa)) {
                    return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }


    /**
     * Keeps only ASCII digits and Latin letters, in their original order. Without
     * UNICODE_CHARACTER_CLASS, \d matches 0-9 only, so full-width digits are dropped.
     */
    private String cleanDz(String resAddress) {
        String s = this.replaceDY(resAddress, "\\d|[a-zA-Z]");

        return s;
    }

    /**
     * 过滤不符合正则表达式的字符
     */
    private String replaceDY(String str, String regex) {
        // Compiles the pattern on every call and joins every match in order, so "12号B座" gives
        // "12B". No match gives an empty string, and a null str throws.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        StringBuilder str2 = new StringBuilder();
        while (matcher.find()) {
            String tqStr = matcher.group();
            str2.append(tqStr);
        }
        return str2.toString();
    }

}
