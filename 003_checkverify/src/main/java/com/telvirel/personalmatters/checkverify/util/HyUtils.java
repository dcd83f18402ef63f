/*
 * Static helpers that prune, deduplicate and order lists of CheckFbMzDto marriage-registration
 * rows, each tagged with a target code such as 01, 02 or 03. filterSupply and mergeSpouse drop
 * rows that repeat what another row already carries. filterNotMe drops 02/03 rows dated before a
 * cutoff tied to the 01 row, and filterMe removes 01 rows. sort orders a list in place, and
 * filterCN builds fresh rows for foreign parties. No state is shared between the methods, and each
 * works only on the list passed in.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class HyUtils {

    //过滤已有对应原始登记且不早于其登记日期的补发婚姻登记信息
    public static List<CheckFbMzDto> filterSupply(List<CheckFbMzDto> dtoList) {
        // A list of zero or one row has nothing to match against, so the same list instance is
        // returned.
        if(dtoList.size() < 2){
            return dtoList;
        }
        Map<String, String> mapJH = new HashMap<>();
        Map<String, String> mapLH = new HashMap<>();
        for (CheckFbMzDto dto : dtoList) {
            // Rows missing spouse name, type or date cannot form a key, so they are ignored here,
            // but the second pass still keeps them.
            if (StringUtils.isEmpty(dto.getSpouseName()) ||
                    StringUtils.isEmpty(dto.getRegisterType()) ||
                    StringUtils.isEmpty(dto.getRegisterDate())) {
                continue;
            }
            String key = dto.getName() + "|" + dto.getSpouseName();
            if("结婚登记".equals(dto.getRegisterType())) {
                if (!mapJH.containsKey(key)) {
                    mapJH.put(key, dto.getRegisterDate());
                }
            }
            else if("离婚登记".equals(dto.getRegisterType())) {
                if (!mapLH.containsKey(key)) {
                    mapLH.put(key, dto.getRegisterDate());
                }
            }
        }
        List<CheckFbMzDto> result = new ArrayList<>();
        for (CheckFbMzDto dto : dtoList) {
            if (StringUtils.isEmpty(dto.getSpouseName()) ||
                    StringUtils.isEmpty(dto.getRegisterType()) ||
                    StringUtils.isEmpty(dto.getRegisterDate())) {
                result.add(dto);
                continue;
            }
            String key = dto.getName() + "|" + dto.getSpouseName();
            if("结婚登记".equals(dto.getRegisterType())) {
                result.add(dto);
            }
            else if("离婚登记".equals(dto.getRegisterType())) {
                result.add(dto);
            }
            else if(dto.getRegisterType().contains("补发结婚")) {
                if(mapJH.containsKey(key) && DateUtils.daysBetween(mapJH.get(key),dto.getRegisterDate()) >=0) {
                }
                else {
                    result.add(dto);
                }
            }
            else if(dto.getRegisterType().contains("补发离婚")) {
                if(mapLH.containsKey(key) && DateUtils.daysBetween(mapLH.get(key),dto.getRegisterDate()) >=0) {
                }
                else {
                    result.add(dto);
                }
            }
            else {
                result.add(dto);
            }
        }

        return result;
    }

    /**
     * 将本人相关信息同配偶信息合并
     */
    public static List<CheckFbMzDto> mergeSpouse(List<CheckFbMzDto> dtoList) {
        if(dtoList.size() < 2){
            return dtoList;
        }
        Map<String, String> mapMe = new HashMap<>();
        for (CheckFbMzDto dto : dtoList) {
            if("01".equals(dto.getTarget())) {
                if (StringUtils.isEmpty(dto.getSpouseName()) ||
                        StringUtils.isEmpty(dto.getRegisterType()) ||
                        StringUtils.isEmpty(dto.getRegisterDate())) {
                    continue;
                }
                String key = dto.getName() + "|" + dto.getRegisterType()+ "|" + dto.getRegisterDate();
                if (!mapMe.containsKey(key)) {
                    mapMe.put(key, dto.getSpouseName());
                }
            }
        }
        List<CheckFbMzDto> result = new ArrayList<>();
        for (CheckFbMzDto dto : dtoList) {
            if("02".equals(dto.getTarget()) || "03".equals(dto.getTarget())) {
                // 02/03 rows missing spouse name, type or date are left out of the result
                // entirely, while such rows of other targets are kept.
                if (StringUtils.isEmpty(dto.getSpouseName()) ||
                        StringUtils.isEmpty(dto.getRegisterType()) ||
                        StringUtils.isEmpty(dto.getRegisterDate())) {
                    continue;
                }
                String key = dto.getSpouseName() + "|" + dto.getRegisterType()+ "|" + dto.getRegisterDate();
                if(mapMe.containsKey(key)){
                    // Example: a 01 row has name A, spouse B, type T and date D, and a 02 row has
                    // name B, spouse A, type T and date D. Key A|T|D matches and the stored spouse
                    // B equals the row's name, so the 02 row is dropped. A row named C under the
                    // same key stays.
                    if(!dto.getName().equals(mapMe.get(key))){
                        result.add(dto);
                    }
                }else{
                    result.add(dto);
                }
            }
            else{
                result.add(dto);
            }
        }
        return result;
    }

    //过滤结婚登记之前的婚姻信息
    public static List<CheckFbMzDto> filterNotMe(List<CheckFbMzDto> dtoList){
        CheckFbMzDto me = null;
        for (CheckFbMzDto dto : dtoList) {
            if("01".equals(dto.getTarget())){
                me = dto;
                break;
            }
        }
        if(me == null){
            return dtoList;
        }

        String newRegisterDate = null;
        // The cutoff is the date of the first 02/03 registration row whose spouse name equals the
        // subject's name, so list order decides which row is used. If none matches, the subject's
        // own date is the cutoff.
        for (CheckFbMzDto dto : dtoList) {
            if(("02".equals(dto.getTarget()) || "03".equals(dto.getTarget()))
                &&  (StringUtils.isNotEmpty(dto.getRegisterType()))
                    && ("结婚登记".equals(dto.getRegisterType())
                        || "离婚登记".equals(dto.getRegisterType())
                        || dto.getRegisterType().contains("补发结婚")
                        || dto.getRegisterType().contains("补发离婚"))
                && me.getName().equals(dto.getSpouseName())
                ) {
                newRegisterDate = dto.getRegisterDate();
                break;
            }
        }

        if(newRegisterDate == null){
            newRegisterDate = me.getRegisterDate();
        }

        List<CheckFbMzDto> result = new ArrayList<>();
        for (CheckFbMzDto dto : dtoList) {
            if("02".equals(dto.getTarget()) || "03".equals(dto.getTarget())) {
                // A 02/03 row stays only when daysBetween(cutoff, rowDate) is zero or more, while
                // rows of every other target pass through.
                if(DateUtils.daysBetween(newRegisterDate, dto.getRegisterDate()) >= 0){
                    result.add(dto);
                }
            }
            else{
                result.add(dto);
            }
        }

        return result;
    }


    //默认排序  先按关系排序01 02 03 04 05 06 07 再按登记时间倒序排序
    public static void sort(List<CheckFbMzDto> dtoList){
        dtoList.sort(Comparator
                .comparing(CheckFbMzDto::getTarget)
                .thenComparing(CheckFbMzDto::getRegisterDate, Comparator.nullsLast(Comparator.reverseOrder())));
    }

    //过滤关系应为本人一条信息
    public static List<CheckFbMzDto> filterMe(List<CheckFbMzDto> dtoList){
        // Returns a new list without any 01 row, leaving the input list untouched.
        return dtoList.stream().filter(dto -> !"01".equals(dto.getTarget())).collect(Collectors.toList());
    }

    //所有外籍人士按证件类型 国籍 证照类型 关系 姓名 身份证去重
    public static List<CheckFbMzDto> filterCN(List<CheckFbMzDto> dtoList){
        if(dtoList.size() == 0){
            return dtoList;
        }
        List<CheckFbMzDto> result = new ArrayList<>();
        Set<String> seenKeys = new HashSet<>();
        for (CheckFbMzDto dto : dtoList) {
            if(StringUtils.isEmpty(dto.getRegisterDate())){
                continue;
            }
            // The row's own person is skipped on 01 rows. seenKeys holds
            // idType|nationality|cardType|target|name|idCard and is shared with the spouse entries
            // below.
            if(!("内地居民".equals(dto.getIdType()) || "军人".equals(dto.getIdType())) &&
                StringUtils.isNotEmpty(dto.getNationality()) &&
                    !"中国".equals(dto.getNationality()) &&
                    !"中华人民共和国".equals(dto.getNationality()) &&
                    !"军官证".equals(dto.getCardType()) &&
                    !"01".equals(dto.getTarget()) &&
                    !seenKeys.contains(dto.getIdType() + "|" + dto.getNationality()
                            + "|" + dto.getCardType() + "|" + dto.getTarget() + "|" + dto.getName() + "|" + dto.getIdCard())
                    ){
                seenKeys.add(dto.getIdType() + "|" + dto.getNationality()
                        + "|" + dto.getCardType() + "|" + dto.getTarget() + "|" + dto.getName() + "|" + dto.getIdCard());
                CheckFbMzDto mzDto = new CheckFbMzDto();
                mzDto.setTarget(dto.getTarget());
                mzDto.setIdCard(dto.getIdCard());
                mzDto.setName(dto.getName());
                mzDto.setIdType(dto.getIdType());
                mzDto.setNationality(dto.getNationality());
                mzDto.setCardType(dto.getCardType());
                mzDto.setRegisterDate(dto.getRegisterDate());
                result.add(mzDto);
            }
            if(!("内地居民".equals(dto.getSpouseIdType()) || "军人".equals(dto.getSpouseIdType())) &&
                    StringUtils.isNotEmpty(dto.getSpouseNationality()) &&
                    !"中国".equals(dto.getSpouseNationality()) &&
                    !"中华人民共和国".equals(dto.getSpouseNationality()) &&
                    !"军官证".equals(dto.getSpouseCardType()) &&
                    !"02".equals(dto.getTarget()) &&
                    !"03".equals(dto.getTarget())
            ){
                String target = "";
                // A 01 row maps to 02 when sex contains 女, to 03 when it contains 男, and otherwise
                // to the literal 配偶. 04 and 06 swap, as do 05 and 07, and any other code leaves an
                // empty target.
                switch (dto.getTarget()){
                    case "01" : {
                        if(StringUtils.isNotEmpty(dto.getSex()) && dto.getSex().contains("女")) {
                            target = "02";
                        }
                        else if(StringUtils.isNotEmpty(dto.getSex()) && dto.getSex().contains("男")) {
                            target = "03";
                        }
                        else {
                            target = "配偶";
                        }
                        break;
                    }
                    case "04" : {
                        target = "06";
                        break;
                    }
                    case "05" : {
                        target = "07";
                        break;
                    }
                    case "06" : {
                        target = "04";
                        break;
                    }
                    case "07" : {
                        target = "05";
                        break;
                    }
                    default: {
                       break;
                    }

                }
                // The key uses the derived target, so a spouse already added from another row with
                // identical fields is skipped. The continue bypasses nothing else, since this is
                // the loop's last step.
                if(seenKeys.contains(dto.getSpouseIdType() + "|" + dto.getSpouseNationality() + "|" + dto.getSpouseCardType() +
                        "|" + target + "|" + dto.getSpouseName() + "|" + dto.getSpouseIdCard())
                ){
                    continue;
                }
                seenKeys.add(dto.getSpouseIdType() + "|" + dto.getSpouseNationality() + "|" + dto.getSpouseCardType() +
                        "|" + target + "|" + dto.getSpouseName() + "|" + dto.getSpouseIdCard());
                CheckFbMzDto mzDto = new CheckFbMzDto();
                mzDto.setTarget(target);
                mzDto.setIdCard(dto.getSpouseIdCard());
                mzDto.setName(dto.getSpouseName());
                mzDto.setIdType(dto.getSpouseIdType());
                mzDto.setNationality(dto.getSpouseNationality());
                mzDto.setCardType(dto.getSpouseCardType());
                mzDto.setRegisterDate(dto.getRegisterDate());
                result.add(mzDto);
            }
        }
        return result;
    }


}
