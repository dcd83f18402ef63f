/*
 * Static helpers that clean and reshape a list of marriage-registration records, where target "01"
 * marks the person's own registrations and "02"/"03" mark spouse-side ones, as the code's comments
 * say. sort orders the list in place. filterSupply drops reissued-certificate records already
 * covered by an original registration. mergeSpouse drops spouse-side records that mirror one of
 * the person's own. filterNotMe keeps spouse-side records only from a baseline date on, filterMe
 * removes the person's own records, and filterCN builds new records for registrants or spouses
 * outside the mainland criteria. filterNotMe and filterCN take the first match in list order, so
 * their results depend on whether sort ran first.
 */
package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageCheckFbMzDto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class HyUtils260428 {

    /**
     * 过滤假数据
     * @param list 原始数据
     * @return 同一配偶已有更早（或同日）的结婚登记、离婚登记时，对应的补发结婚、补发离婚数据舍弃,其余数据保留
     */
    public static List<SynthesisMarriageCheckFbMzDto> filterSupply(List<SynthesisMarriageCheckFbMzDto> list) {
        // With fewer than two records there is nothing to compare, so the same list instance is
        // returned; a null list throws NullPointerException.
        if (list.size() < 2){
            return list;
        }

        // 保存婚姻信息，key=name|spouseName，value=registerDate
        Map<String,String> mapJH = new HashMap<>();
        // Put-if-absent keeps the first divorce date seen for each name|spouseName pair in list
        // order, which is the earliest date only if the list is ordered that way.
        Map<String,String> mapLH = new HashMap<>();
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 不为空
            if (StringUtils.isEmpty(dto.getSpouseName()) || StringUtils.isEmpty(dto.getRegisterType()) || StringUtils.isEmpty(dto.getRegisterDate())) {
                continue;
            }
            // A null name or spouse name is concatenated as the text "null", so such records still
            // form a key.
            String key = dto.getName() + "|" + dto.getSpouseName();
            if ("结婚登记".equals(dto.getRegisterType())){
                if (!mapJH.containsKey(key)) {
                    mapJH.put(key, dto.getRegisterDate());
                }
            }else if ("离婚登记".equals(dto.getRegisterType())){
                if (!mapLH.containsKey(key)) {
                    mapLH.put(key, dto.getRegisterDate());
                }
            }
        }

        List<SynthesisMarriageCheckFbMzDto> result = new ArrayList<>();
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 不为空
            if (StringUtils.isEmpty(dto.getSpouseName()) || StringUtils.isEmpty(dto.getRegisterType()) || StringUtils.isEmpty(dto.getRegisterDate())) {
                // Unlike the first pass, incomplete records are not discarded here but passed
                // through untouched.
                result.add(dto);
                continue;
            }
            String key = dto.getName() + "|" + dto.getSpouseName();
            // 结婚、离婚登记直接保留
            if ("结婚登记".equals(dto.getRegisterType())){
                result.add(dto);
                continue;
            }
            if ("离婚登记".equals(dto.getRegisterType())) {
                result.add(dto);
                continue;
            }
            // 判断补发1数据,补发结婚，结婚登记要早
            // 判断补发2数据,补发离婚，离婚登记要早
            if (dto.getRegisterType().contains("补发结婚")){
                // The reissue is dropped when an original exists for the same pair and
                // daysBetween(original, reissue) is non-negative, which the method's doc reads as
                // the original being on or before the reissue date.
                if (mapJH.containsKey(key) && DateUtils.daysBetween(mapJH.get(key),dto.getRegisterDate()) >= 0) {
                    continue;
                }
                result.add(dto);
                continue;
            }
            if (dto.getRegisterType().contains("补发离婚")){
                if (mapLH.containsKey(key) && DateUtils.daysBetween(mapLH.get(key),dto.getRegisterDate()) >= 0) {
                    continue;
                }
            }
            // Reissued divorces with no earlier divorce fall through to here, as do all other
            // register types, so they are kept.
            result.add(dto);
        }

        return result;
    }

    /**
     * 配偶登记情况和本人合并，如果相同的数据只保留本人登记情况
     * @param list 原始数据
     * @return 过滤后数据
     */
    public static List<SynthesisMarriageCheckFbMzDto> mergeSpouse(List<SynthesisMarriageCheckFbMzDto> list) {
        if (list.size() < 2){
            return list;
        }
        // 保存本人登记情况，key=name|registerType|registerDate，value=spouseName
        Map<String,String> mapMe = new HashMap<>();
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            if (!"01".equals(dto.getTarget())) {
                // 不是本人跳过
                continue;
            }
            // 不为空
            if (StringUtils.isEmpty(dto.getSpouseName()) || StringUtils.isEmpty(dto.getRegisterType()) || StringUtils.isEmpty(dto.getRegisterDate())) {
                continue;
            }
            String key = dto.getName() + "|" + dto.getRegisterType() + "|" + dto.getRegisterDate();
            if (!mapMe.containsKey(key)) {
                mapMe.put(key, dto.getSpouseName());
            }
        }

        List<SynthesisMarriageCheckFbMzDto> result = new ArrayList<>();
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 只筛选配偶登记数据
            if (!"02".equals(dto.getTarget()) && !"03".equals(dto.getTarget())) {
                result.add(dto);
                continue;
            }
            // 配偶登记的spouseName对应本人name，其余为空的配偶登记不保留
            if (StringUtils.isEmpty(dto.getSpouseName()) || StringUtils.isEmpty(dto.getRegisterType()) || StringUtils.isEmpty(dto.getRegisterDate())) {
                // Unlike filterSupply, incomplete spouse-side records are dropped, not kept.
                continue;
            }
            // 没有本人登记直接添加
            String key = dto.getSpouseName() + "|" + dto.getRegisterType() + "|" + dto.getRegisterDate();
            if (!mapMe.containsKey(key)) {
                result.add(dto);
                continue;
            }
            // 有本人登记，且和配偶登记一致，跳过添加
            if (dto.getName().equals(mapMe.get(key))) {
                continue;
            }
            // Same person, type and date but a different spouse name is kept, since it does not
            // mirror the person's record.
            result.add(dto);
        }

        return result;
    }

    /**
     * 过滤非本人登记数据，只保留基准登记时间之后的配偶登记；
     * 基准时间取配偶方登记的配偶为本人的第一条登记时间，没有则取本人登记时间
     * @param list 原始数据
     * @return 结果
     */
    public static List<SynthesisMarriageCheckFbMzDto> filterNotMe(List<SynthesisMarriageCheckFbMzDto> list) {
        // Takes the first "01" record in list order; after sort this is the person's latest-dated
        // registration, with null dates last.
        SynthesisMarriageCheckFbMzDto me = null;
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 找到本人登记
            if ("01".equals(dto.getTarget())) {
                me = dto;
                break;
            }
        }

        // 没有本人登记直接返回
        if (me == null) {
            return list;
        }

        String newRegisterDate = null;
        // 从配偶登记循环找到配偶名字和本人一致的登记情况
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 只筛选配偶登记数据
            if ("02".equals(dto.getTarget()) || "03".equals(dto.getTarget())) {
                // Only the four marriage or divorce kinds count, and the first spouse-side match
                // whose spouse name equals the person's name sets the baseline; after sort that is
                // the latest-dated match in the lowest target code.
                if (StringUtils.isNotEmpty(dto.getRegisterType()) && ("结婚登记".equals(dto.getRegisterType()) || "离婚登记".equals(dto.getRegisterType()) || dto.getRegisterType().contains("补发结婚") || dto.getRegisterType().contains("补发离婚"))) {
                    // 配偶登记的配偶姓名为本人
                    if (me.getName().equals(dto.getSpouseName())) {
                        newRegisterDate = dto.getRegisterDate();
                        break;
                    }
                }
            }
        }

        // Without a matching spouse-side record, the baseline falls back to the date of the
        // person's own chosen record.
        if (newRegisterDate == null) {
            newRegisterDate = me.getRegisterDate();
        }

        List<SynthesisMarriageCheckFbMzDto> result = new ArrayList<>();
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 只筛选配偶登记数据
            if (!"02".equals(dto.getTarget()) && !"03".equals(dto.getTarget())) {
                result.add(dto);
                continue;
            }

            // 保留基准登记时间之后的配偶登记
            if (DateUtils.daysBetween(newRegisterDate,dto.getRegisterDate()) >= 0){
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * 原始数据按照目标升序，登记时间降序（空值在后）排序
     */
    public static void sort(List<SynthesisMarriageCheckFbMzDto> list) {
        // Sorts in place and returns nothing. Target uses natural order with no null handling, so
        // a null target throws NullPointerException. Dates are compared as strings, so descending
        // order is chronological only when all date strings share a fixed, sortable format.
        list.sort(Comparator.comparing(SynthesisMarriageCheckFbMzDto::getTarget)
                .thenComparing(SynthesisMarriageCheckFbMzDto::getRegisterDate, Comparator.nullsLast(Comparator.reverseOrder())));
    }

    /**
     * 过滤本人的登记信息,只需要配偶，父母等登记信息
     */
    public static List<SynthesisMarriageCheckFbMzDto> filterMe(List<SynthesisMarriageCheckFbMzDto> list) {
        // Returns a new list and leaves the input unchanged.
        return list.stream().filter(obj -> !"01".equals(obj.getTarget())).collect(Collectors.toList());
    }

    /**
     * 从登记情况数据中取登记人和其配偶里id类型不为内地居民且不为军人、国籍不为空且不为中国且不为中华人民共和国、证件类型不为军官证的人员，
     * 登记人跳过本人，配偶跳过配偶登记的数据，配偶的目标按登记人目标换算，按id类型、国籍、证件类型、目标、姓名、身份证号去重，并记录登记日期。
     * @param list 原始数据
     * @return 过滤后数据
     */
    public static List<SynthesisMarriageCheckFbMzDto> filterCN(List<SynthesisMarriageCheckFbMzDto> list) {
        if (list.size() == 0) {
            return list;
        }
        List<SynthesisMarriageCheckFbMzDto> result = new ArrayList<>();
        // One set holds both registrant keys and spouse keys, so a person who appears as
        // registrant in one record and as spouse in another is emitted once when all six key
        // parts, including the target, match.
        Set<String> test = new HashSet<>();
        for (SynthesisMarriageCheckFbMzDto dto : list) {
            // 登记时间为空跳过
            if (StringUtils.isEmpty(dto.getRegisterDate())) {
                continue;
            }
            // 登记人判断
            if (!"内地居民".equals(dto.getIdType()) && !"军人".equals(dto.getIdType()) && StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality()) && !"军官证".equals(dto.getCardType()) && !"01".equals(dto.getTarget())) {
                // The first record seen for a key wins, so its registration date is the one kept;
                // after sort that is the latest date for that target.
                String t1 = dto.getIdType() + "|" + dto.getNationality() + "|" + dto.getCardType() + "|" + dto.getTarget() + "|" + dto.getName() + "|" + dto.getIdCard();
                if (!test.contains(t1)) {
                    test.add(t1);
                    // The new record carries only these seven fields; every other field keeps its
                    // default value.
                    SynthesisMarriageCheckFbMzDto mzDto = new SynthesisMarriageCheckFbMzDto();
                    mzDto.setTarget(dto.getTarget());
                    mzDto.setIdCard(dto.getIdCard());
                    mzDto.setName(dto.getName());
                    mzDto.setIdType(dto.getIdType());
                    mzDto.setNationality(dto.getNationality());
                    mzDto.setCardType(dto.getCardType());
                    mzDto.setRegisterDate(dto.getRegisterDate());
                    result.add(mzDto);
                }

            }
            // 配偶判断
            if (!"内地居民".equals(dto.getSpouseIdType()) && !"军人".equals(dto.getSpouseIdType()) && StringUtils.isNotEmpty(dto.getSpouseNationality()) && !"中国".equals(dto.getSpouseNationality()) && !"中华人民共和国".equals(dto.getSpouseNationality()) && !"军官证".equals(dto.getSpouseCardType()) && !"02".equals(dto.getTarget()) && !"03".equals(dto.getTarget())) {
                String target = "";
                // A switch on a null target throws NullPointerException. For "01" the spouse's
                // target comes from sex: text containing 女 gives "02", text containing 男 gives
                // "03", otherwise the literal 配偶. Codes "04" and "06" map to each other, as do
                // "05" and "07", so "04" gives "06". Any other code leaves target as the empty
                // string.
                switch (dto.getTarget()) {
                    case "01":
                        if (StringUtils.isNotEmpty(dto.getSex()) && dto.getSex().contains("女")) {
                            target = "02";
                        } else if (StringUtils.isNotEmpty(dto.getSex()) && dto.getSex().contains("男")) {
                            target = "03";
                        } else {
                            target = "配偶";
                        }
                        break;
                    case "04":
                        target = "06";
                        break;
                    case "05":
                        target = "07";
                        break;
                    case "06":
                        target = "04";
                        break;
                    case "07":
                        target = "05";
                        break;
                    default:
                        break;
                }
                // The key uses the mapped target, so the same spouse reached through registrants
                // with different codes can yield separate entries.
                String t1 = dto.getSpouseIdType() + "|" + dto.getSpouseNationality() + "|" + dto.getSpouseCardType() + "|" + target + "|" + dto.getSpouseName() + "|" + dto.getSpouseIdCard();
                if (!test.contains(t1)) {
                    test.add(t1);
                    SynthesisMarriageCheckFbMzDto mzDto = new SynthesisMarriageCheckFbMzDto();
                    mzDto.setTarget(target);
                    mzDto.setIdCard(dto.getSpouseIdCard());
                    mzDto.setName(dto.getSpouseName());
                    mzDto.setIdType(dto.getSpouseIdType());
                    mzDto.setNationality(dto.getSpouseNationality());
                    mzDto.setCardType(dto.getSpouseCardType());
                    // The spouse has no date of its own here, so the registration record's date is
                    // used.
                    mzDto.setRegisterDate(dto.getRegisterDate());
                    result.add(mzDto);
                }
            }
        }

        return result;
    }


}
