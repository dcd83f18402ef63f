/*
 * Builds the Chinese narrative text for several sections of a personal-matters report: marriage,
 * health, travel documents and trips abroad, foreign honours and publications, relatives'
 * employment, overseas residence and intermarriage, and criminal or discredit records. Each public
 * method takes the reporter's own record (basicinfo) and a list of duly records, and runs
 * ReporterDetailsMapper queries keyed either by the single basicinfoId or by the list of duly ids.
 * It turns every returned row into one sentence and returns a map holding "reportMsg" (the joined
 * sentences) and "unReports" (labels of sub-sections that had no rows). The methods that group by
 * relation collect sentences per relation code and join them in sorted code order. The private
 * helpers copy rows into merged DTOs and format region lists and date ranges.
 */
package com.telvirel.personalmatters.analyze.details.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.telvirel.personalmatters.analyze.details.domain.dto.DulyAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyAbroadNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyCriminalDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyCriminalResultDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyEmigrateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyEmployDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyFamilyChangeDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyHonorDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyIntermarryFsDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyIntermarryHmtDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyLoseTrustDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyMarriageDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyPassportDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyPassportNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySeriousIllnessDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySpouseDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyStationedAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyWorkAvoidDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.EmigrateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAbroadNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBodyStatusDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ICriminalDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IEmigrateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IEmployDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IForeignHonorDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IMarriageDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IPassportDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IPassportNoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.StationedAbroadDto;
import com.telvirel.personalmatters.analyze.details.domain.mapper.ReporterDetailsMapper;
import com.telvirel.personalmatters.analyze.details.service.FamilyMattersService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton service; the injected mapper is its only field, and every call builds its own
 * query map, buffers and result map, so calls share no mutable state.
 */
@Service
public class FamilyMattersServiceImpl implements FamilyMattersService {

    /**
     * Source of every row list used below; queries read "basicinfoId" for the reporter's own
     * record, "basicInfoIds" for the duly record ids, and "reportYear" for the passport and trip
     * queries.
     */
    @Autowired
    private ReporterDetailsMapper reporterDetailsMapper;

    /**
     * Marriage text comes from the duly marriage rows when the mapper returns any, and from the
     * reporter's own marriage row otherwise; in either case only the first row returned is read.
     * The result is one status phrase, such as 已婚 or 离异, optionally followed by a dated clause in
     * full-width brackets, and then a closing full stop.
     */
    @Override
    public Map<String, Object> marriageDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        // Ids of every duly record; each duly query in this class filters on this list through the
        // "basicInfoIds" key.
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        StringBuffer marriageMsg = new StringBuffer("");
        // Stays empty in this method, so the result carries the same two keys as the other methods
        // but never lists a missing section.
        List<String> unReports = new ArrayList<>();
        // queryParam is reused for successive queries in every method; clearing it before each new
        // query stops a key from an earlier query reaching the next one.
        queryParam.clear();
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulyMarriageDto> dulyMarriageDtoList = reporterDetailsMapper.getMarriageDuly(queryParam);
        if (CollectionUtil.isNotEmpty(dulyMarriageDtoList)) {
            // Only the first duly row is used, so the order in which the mapper returns rows
            // decides which marriage event is reported.
            DulyMarriageDto dulyMarriageDto = dulyMarriageDtoList.get(0);
            // Worked case: change code "02" with a change date in May 2020 and no foreign data
            // gives "已婚（2020年5月结婚）", and the full stop is added at the end. A change code outside
            // 02–05 leaves the message empty.
            if ("02".equals(dulyMarriageDto.getChangeSituation())) {
                marriageMsg.append("已婚（");
                marriageMsg.append(DateUtils.format(dulyMarriageDto.getChangeDate(), "yyyy年M月")).append("结婚");
                // marriageForeign returns an empty string unless the foreign flag is "1", so the
                // comma and the spouse clause appear only when there is foreign-spouse text.
                String foreignMsg = marriageForeign(dulyMarriageDto);
                if (StringUtils.isNotBlank(foreignMsg)) {
                    marriageMsg.append("，").append(foreignMsg);
                }
                marriageMsg.append("）");
            }  else if ("03".equals(dulyMarriageDto.getChangeSituation())) {
                marriageMsg.append("已婚（");
                marriageMsg.append(DateUtils.format(dulyMarriageDto.getChangeDate(), "yyyy年M月")).append("再婚");
                String foreignMsg = marriageForeign(dulyMarriageDto);
                if (StringUtils.isNotBlank(foreignMsg)) {
                    marriageMsg.append("，").append(foreignMsg);
                }
                marriageMsg.append("）");
            } else if ("04".equals(dulyMarriageDto.getChangeSituation())) {
                // Divorce and widowhood phrases never add the foreign-spouse clause; only the two
                // marriage codes above consult marriageForeign.
                marriageMsg.append("离异（");
                marriageMsg.append(DateUtils.format(dulyMarriageDto.getChangeDate(), "yyyy年M月")).append("离婚");
                marriageMsg.append("）");
            } else if ("05".equals(dulyMarriageDto.getChangeSituation())) {
                marriageMsg.append("丧偶（");
                marriageMsg.append(DateUtils.format(dulyMarriageDto.getChangeDate(), "yyyy年M月")).append("丧偶");
                marriageMsg.append("）");
            }
        } else {
            // Fallback path, reached only when no duly marriage row exists; it queries by the
            // reporter's own record id instead of the duly id list.
            queryParam.clear();
            queryParam.put("basicinfoId", basicinfo.getId());
            List<IMarriageDto> marriageList = reporterDetailsMapper.getMarriage(queryParam);
            if (CollectionUtils.isNotEmpty(marriageList)) {
                IMarriageDto marriageDto = marriageList.get(0);
                // A non-blank change code takes priority over presentState. If the code is
                // non-blank but not one of 02–05, nothing is appended and presentState is not
                // consulted.
                if (StringUtils.isNotBlank(marriageDto.getChangeSituation())) {
                    if ("02".equals(marriageDto.getChangeSituation())) {
                        marriageMsg.append("已婚（");
                        marriageMsg.append(DateUtils.format(marriageDto.getChangeDate(), "yyyy年M月")).append("结婚");
                        marriageMsg.append("）");
                    }  else if ("03".equals(marriageDto.getChangeSituation())) {
                        marriageMsg.append("已婚（");
                        marriageMsg.append(DateUtils.format(marriageDto.getChangeDate(), "yyyy年M月")).append("再婚");
                        marriageMsg.append("）");
                    } else if ("04".equals(marriageDto.getChangeSituation())) {
                        marriageMsg.append("离异（");
                        marriageMsg.append(DateUtils.format(marriageDto.getChangeDate(), "yyyy年M月")).append("离婚");
                        marriageMsg.append("）");
                    } else if ("05".equals(marriageDto.getChangeSituation())) {
                        marriageMsg.append("丧偶（");
                        marriageMsg.append(DateUtils.format(marriageDto.getChangeDate(), "yyyy年M月")).append("丧偶");
                        marriageMsg.append("）");
                    }
                } else if ("01".equals(marriageDto.getPresentState())) {
                    marriageMsg.append("未婚");
                } else if ("02".equals(marriageDto.getPresentState())) {
                    marriageMsg.append("已婚");
                } else if ("03".equals(marriageDto.getPresentState())) {
                    marriageMsg.append("离异");
                } else if ("04".equals(marriageDto.getPresentState())) {
                    marriageMsg.append("丧偶");
                }
            }
        }
        // None of the branches above end with "。", so any non-empty message gains exactly one full
        // stop. An empty message stays empty and becomes an empty reportMsg.
        if (marriageMsg.length() > 0 && !marriageMsg.toString().endsWith("。")) {
            marriageMsg.append("。");
        }
        resultMap.put("reportMsg", marriageMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * Health text concatenates one sentence per own body-status row, followed by one per duly
     * serious-illness row, with no separator between sentences. Each sentence has the form date, 在
     * hospital, 确诊 illness, then optional clauses. "健康状况" is listed as unreported only when the
     * combined text is blank.
     */
    @Override
    public Map<String, Object> bodyStatusDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        StringBuffer bodyStatusMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();
        queryParam.clear();
        // The own-record query and the duly query run back to back on the same map; the clear in
        // between removes basicinfoId so the duly query sees only the id list.
        queryParam.put("basicinfoId", basicinfo.getId());
        List<IBodyStatusDto> bodyStatusList = reporterDetailsMapper.getBodyStatus(queryParam);
        queryParam.clear();
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulySeriousIllnessDto> dulySeriousIllnessList = reporterDetailsMapper.getDulySeriousIllness(queryParam);

        if (CollectionUtils.isNotEmpty(bodyStatusList)) {
            for (IBodyStatusDto dto : bodyStatusList) {

                // Because && binds tighter than ||, an own row is written when it has a date, or a
                // non-blank hospital, or a non-blank current condition. A row holding only an
                // illness name is skipped entirely.
                if (dto.getIllnessDate() != null && !"".equals(dto.getIllnessDate().toString())
                        || StringUtils.isNotBlank(dto.getHospital()) || StringUtils.isNotBlank(dto.getActuality())) {
                    if (dto.getIllnessDate() != null && !"".equals(dto.getIllnessDate().toString())) {
                        bodyStatusMsg.append(DateUtils.format(dto.getIllnessDate(), "yyyy年M月"));
                    }
                    if (StringUtils.isNotBlank(dto.getHospital())) {
                        bodyStatusMsg.append("在" + dto.getHospital());
                    }
                    // The illness name is appended unconditionally once the row qualifies, so a
                    // null name would be appended as the text "null" by string concatenation.
                    bodyStatusMsg.append("确诊" + dto.getIllnessName());
                    if (StringUtils.isNotBlank(dto.getActuality())) {
                        bodyStatusMsg.append("，" + dto.getActuality());
                    }

                    // "0" adds the does-not-affect-duty clause and "1" adds the affects-duty
                    // clause. Any other value, or null, adds no clause, so the sentence ends after
                    // the illness or condition.
                    if (dto.getAffectNormalWork() != null && "0".equals(dto.getAffectNormalWork())) {
                        bodyStatusMsg.append("，" + "不影响正常履职");
                    } else if (dto.getAffectNormalWork() != null && "1".equals(dto.getAffectNormalWork())) {
                        bodyStatusMsg.append("，" + "影响正常履职");
                    }

                    bodyStatusMsg.append("。");

                }

            }
        }

        // Duly illness rows have no qualifying test and no current-condition clause; each row
        // always yields a sentence starting with its optional date and hospital.
        if (CollectionUtils.isNotEmpty(dulySeriousIllnessList)) {
            for (DulySeriousIllnessDto dto : dulySeriousIllnessList) {
                if (dto.getIllnessDate() != null && !"".equals(dto.getIllnessDate().toString())) {
                    bodyStatusMsg.append(DateUtils.format(dto.getIllnessDate(), "yyyy年M月"));
                }
                if (StringUtils.isNotBlank(dto.getHospital())) {
                    bodyStatusMsg.append("在" + dto.getHospital());
                }
                bodyStatusMsg.append("确诊" + dto.getIllnessName());


                if (dto.getAffectNormalWork() != null && "0".equals(dto.getAffectNormalWork())) {
                    bodyStatusMsg.append("，" + "不影响正常履职");
                } else if (dto.getAffectNormalWork() != null && "1".equals(dto.getAffectNormalWork())) {
                    bodyStatusMsg.append("，" + "影响正常履职");
                }

                bodyStatusMsg.append("。");

            }
        }


        // The check is made on the finished text, not on the row lists, so own rows that were all
        // skipped above still count as unreported.
        if (StringUtils.isBlank(bodyStatusMsg.toString())) {
            unReports.add("健康状况");
        }

        resultMap.put("reportMsg", bodyStatusMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * @description: 获取个人重大事项（因公出国出境证件情况/因私出国出境证件情况）
     **/
    @Override
    public Map<String, Object> abroadPassportDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
        // Output starts with one summary sentence counting distinct documents, then every trip
        // from four sources, in the order own trips abroad, duly trips abroad, own travel-permit
        // trips, duly travel-permit trips. Trips are separated by full-width commas and the whole
        // text ends with one full stop. Each unReports label depends only on whether both the own
        // and duly lists of its kind are empty.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        StringBuffer abroadPassportMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();
        queryParam.clear();
        // The four own-record queries share this one map, which holds both the report year and the
        // reporter's id.
        queryParam.put("reportYear", basicinfo.getYear());
        queryParam.put("basicinfoId", basicinfo.getId());
        List<IAbroadNoDto> abroadNoList = reporterDetailsMapper.getAbroadNo(queryParam);
        List<IAbroadDto> abroadList = reporterDetailsMapper.getAbroad(queryParam);
        List<IPassportNoDto> passporNoList = reporterDetailsMapper.getPassportNo(queryParam);
        List<IPassportDto> passporList = reporterDetailsMapper.getPassport(queryParam);
        // After clearing, reportYear has to be put back because the duly queries filter on the
        // year as well as on the id list.
        queryParam.clear();
        queryParam.put("reportYear", basicinfo.getYear());
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulyAbroadNoDto> dulyAbroadNoList = reporterDetailsMapper.getDulyAbroadNo(queryParam);
        List<DulyAbroadDto> dulyAbroadList = reporterDetailsMapper.getDulyAbroad(queryParam);
        List<DulyPassportNoDto> dulyPassportNoList = reporterDetailsMapper.getDulyPassportNo(queryParam);
        List<DulyPassportDto> dulyPassportList = reporterDetailsMapper.getDulyPassport(queryParam);

        // Card numbers from own and duly rows are merged in a set, so the same number reported in
        // both places is counted once. For example, own numbers {P1, P2} and duly numbers {P2}
        // give a count of 2.
        Set<String> abroadNoSet = new HashSet<>();
        for (IAbroadNoDto dto : abroadNoList) {
            abroadNoSet.add(dto.getCardNo());
        }
        for (DulyAbroadNoDto dto : dulyAbroadNoList) {
            abroadNoSet.add(dto.getCardNo());
        }

        // Pass type "02" goes to the set worded as Taiwan permits; every other value, including
        // null, goes to the set worded as Hong Kong and Macau permits.
        Set<String> passportNoSetGA = new HashSet<>();
        Set<String> passportNoSetTW = new HashSet<>();
        for (IPassportNoDto dto : passporNoList) {
            if ("02".equals(dto.getPassType())) {
                passportNoSetTW.add(dto.getCardNo());
            } else {
                passportNoSetGA.add(dto.getCardNo());
            }
        }
        for (DulyPassportNoDto dto : dulyPassportNoList) {
            if ("02".equals(dto.getPassType())) {
                passportNoSetTW.add(dto.getCardNo());
            } else {
                passportNoSetGA.add(dto.getCardNo());
            }
        }

        // Worked case: two distinct passports, no Hong Kong/Macau permits and one Taiwan permit
        // give "报告持有2本普通护照，持有1本台湾通行证。". The comma checks below make sure only parts that are
        // actually present get separators.
        if (abroadNoSet.size() > 0 || passportNoSetGA.size() > 0 || passportNoSetTW.size() > 0) {
            abroadPassportMsg.append("报告");
            if (abroadNoSet.size() > 0) {
                abroadPassportMsg.append("持有" + abroadNoSet.size() + "本普通护照");
            }
            if (passportNoSetGA.size() > 0) {
                if (abroadNoSet.size() > 0) {
                    abroadPassportMsg.append("，");
                }
                abroadPassportMsg.append("持有" + passportNoSetGA.size() + "本港澳通行证");
            }
            if (passportNoSetTW.size() > 0) {
                if (abroadNoSet.size() > 0 || passportNoSetGA.size() > 0) {
                    abroadPassportMsg.append("，");
                }
                abroadPassportMsg.append("持有" + passportNoSetTW.size() + "本台湾通行证");
            }
            abroadPassportMsg.append("。");
        }
        // A single counter runs across all four trip loops, so a comma goes before every trip
        // except the very first one overall. The first trip follows the summary's full stop
        // directly.
        int index = 0;
        for (IAbroadDto dto : abroadList) {
            if (index > 0) {
                abroadPassportMsg.append("，");
            }
            // Both dates are formatted to day precision before dealTime joins them. If either
            // formatted date is blank, dealTime returns an empty string and the trip starts
            // straight with 前往.
            abroadPassportMsg.append(dealTime(DateUtils.format(dto.getStartDate(), "yyyy年M月d日"), DateUtils.format(dto.getEndDate(), "yyyy年M月d日")));
            abroadPassportMsg.append("前往");
            // For trips abroad the destination is free text whose commas become enumeration
            // commas. For travel-permit trips below, the destination is instead a code list
            // translated through the specialReg dictionary.
            abroadPassportMsg.append(dto.getToArea().replace(",", "、"));
            // When the comma-separated cause codes contain "08" and a free-text cause entry
            // exists, that entry replaces the translation of every cause code. Otherwise each code
            // is translated through the abroadRsn dictionary and joined with 、.
            if (dto.getCause().contains("08") && StringUtils.isNotBlank(dto.getCauseEntry())) {
                abroadPassportMsg.append(dto.getCauseEntry());
            } else {
                abroadPassportMsg.append(TranslateUtil.getCodeNameForSplit("abroadRsn",dto.getCause(), ",", "、"));
            }

            index++;
        }
        for (DulyAbroadDto dto : dulyAbroadList) {
            if (index > 0) {
                abroadPassportMsg.append("，");
            }
            abroadPassportMsg.append(dealTime(DateUtils.format(dto.getStartDate(), "yyyy年M月d日"), DateUtils.format(dto.getEndDate(), "yyyy年M月d日")));
            abroadPassportMsg.append("前往");
            abroadPassportMsg.append(dto.getRegion().replace(",", "、"));
            if (dto.getCause().contains("08") && StringUtils.isNotBlank(dto.getCauseEntry())) {
                abroadPassportMsg.append(dto.getCauseEntry());
            } else {
                abroadPassportMsg.append(TranslateUtil.getCodeNameForSplit("abroadRsn", dto.getCause(), ",", "、"));
            }
            index++;
        }
        for (IPassportDto dto : passporList) {
            if (index > 0) {
                abroadPassportMsg.append("，");
            }
            abroadPassportMsg.append(dealTime(DateUtils.format(dto.getStartDate(), "yyyy年M月d日"), DateUtils.format(dto.getEndDate(), "yyyy年M月d日")));
            abroadPassportMsg.append("前往");
            abroadPassportMsg.append(TranslateUtil.getCodeNameForSplit("specialReg",dto.getToArea(), ",", "、"));
            if (dto.getCause().contains("08") && StringUtils.isNotBlank(dto.getCauseEntry())) {
                abroadPassportMsg.append(dto.getCauseEntry());
            } else {
                abroadPassportMsg.append(TranslateUtil.getCodeNameForSplit("abroadRsn", dto.getCause(), ",", "、"));
            }
            index++;
        }
        for (DulyPassportDto dto : dulyPassportList) {
            if (index > 0) {
                abroadPassportMsg.append("，");
            }
            abroadPassportMsg.append(dealTime(DateUtils.format(dto.getStartDate(), "yyyy年M月d日"), DateUtils.format(dto.getEndDate(), "yyyy年M月d日")));
            abroadPassportMsg.append("前往");
            abroadPassportMsg.append(TranslateUtil.getCodeNameForSplit("specialReg",dto.getRegion(), ",", "、"));
            if (dto.getCause().contains("08") && StringUtils.isNotBlank(dto.getCauseEntry())) {
                abroadPassportMsg.append(dto.getCauseEntry());
            } else {
                abroadPassportMsg.append(TranslateUtil.getCodeNameForSplit("abroadRsn", dto.getCause(), ",", "、"));
            }
            index++;
        }
        // Trip sentences are only joined with commas, so this adds the closing full stop after the
        // last trip. It is skipped when the text already ends with one, which happens when there
        // is a summary but no trips.
        if (StringUtils.isNotBlank(abroadPassportMsg) && !abroadPassportMsg.toString().endsWith("。")) {
            abroadPassportMsg.append("。");
        }

        // These labels are decided from the raw query results, so they can differ from what the
        // text shows. For instance, a row with a null card number still counts as reported here.
        if (CollectionUtil.isEmpty(abroadNoList) && CollectionUtil.isEmpty(dulyAbroadNoList)) {
            unReports.add("普通护照");
        }
        if (CollectionUtil.isEmpty(abroadList) && CollectionUtil.isEmpty(dulyAbroadList)) {
            unReports.add("出国情况");
        }
        if (CollectionUtil.isEmpty(passporNoList) && CollectionUtil.isEmpty(dulyPassportNoList)) {
            unReports.add("出境证件");
        }
        if (CollectionUtil.isEmpty(passporList) && CollectionUtil.isEmpty(dulyPassportList)) {
            unReports.add("出境情况");
        }

        resultMap.put("reportMsg", abroadPassportMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * @description: 获取个人重大事项（国境外荣誉奖励、文章著作情况）
     **/
    @Override
    public Map<String, Object> honortDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
        // Honours come first, own rows and then duly rows, followed by the reporter's own foreign
        // publications, each as a dated sentence ending in a full stop. Duly publications are not
        // queried. The honour label is marked unreported only when both honour lists are empty,
        // and the publication label only when the own list is empty.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        StringBuffer honorMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();
        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());
        List<IForeignHonorDto> foreignHonorList = reporterDetailsMapper.getForeignHonor(queryParam);
        List<IForeignPublicationDto> foreignPublicationList = reporterDetailsMapper.getForeignPublication(queryParam);
        queryParam.clear();
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulyHonorDto> honorList = reporterDetailsMapper.getDulyForeignHonor(queryParam);

        // Own honour sentence worked example: given date March 2021, reason R, region G,
        // organisation O and honour codes "01,02" give "2021年3月因R接受GO" followed by the translated
        // codes joined with 、. A remark, if present, is added in brackets before the full stop.
        for (IForeignHonorDto dto : foreignHonorList) {
            if (dto.getGivenDate() != null && !"".equals(dto.getGivenDate() + "")) {
                honorMsg.append(DateUtils.format(dto.getGivenDate(), "yyyy年M月"));
            }
            honorMsg.append("因").append(dto.getGivenReason()).append("接受").append(dto.getRegion()).append(dto.getOrganName()).append(TranslateUtil.getCodeNameForSplit("foreignReward", dto.getHonorType(), ",","、"));
            if (StringUtils.isNotEmpty(dto.getRemark())) {
                honorMsg.append("（" + dto.getRemark() + "）。");
            } else {
                honorMsg.append("。");
            }
        }

        // Duly honours use 收到 instead of the reason clause, and take their honour codes from
        // honorSituation and their bracketed note from detail.
        for (DulyHonorDto dto : honorList) {
            if (dto.getChangeDate() != null && !"".equals(dto.getChangeDate() + "")) {
                honorMsg.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
            }
            honorMsg.append("收到").append(dto.getRegion()).append(dto.getOrganName()).append(TranslateUtil.getCodeNameForSplit("foreignReward", dto.getHonorSituation(), ",","、"));
            if (StringUtils.isNotEmpty(dto.getDetail())) {
                honorMsg.append("（" + dto.getDetail() + "）。");
            } else {
                honorMsg.append("。");
            }
        }

        // Publication sentence: optional month, then 在 country and agency, then the verb, then the
        // title.
        for (IForeignPublicationDto dto : foreignPublicationList) {
            if (dto.getPublishDate() != null && !"".equals(dto.getPublishDate() + "")) {
                honorMsg.append(DateUtils.format(dto.getPublishDate(), "yyyy年M月"));
            }
            honorMsg.append("在").append(dto.getPublishCountry()).append(dto.getPublishAgency());
            // Type "0" gives 发表 and "1" gives 出版; any other value leaves no verb between the
            // agency and the title.
            if ("0".equals(dto.getPublType())) {
                honorMsg.append("发表");
            } else if ("1".equals(dto.getPublType())) {
                honorMsg.append("出版");
            }
            honorMsg.append(dto.getPublName()).append("。");
        }

        if (CollectionUtil.isEmpty(foreignHonorList) && CollectionUtil.isEmpty(honorList)) {
            unReports.add("国境外荣誉奖励等");
        }
        if (CollectionUtil.isEmpty(foreignPublicationList)) {
            unReports.add("国境外文章著作");
        }

        resultMap.put("reportMsg", honorMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * @description: 获取个人重大事项（配偶及子女从业情况）
     **/
    @Override
    public Map<String, Object> employtDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList, List<String> excludeIds) {
        // Collects sentences about relatives' work and family events into employInfoMap, keyed by
        // relation code, from six sources in this order: duly marriages, own employment rows, the
        // two kinds of duly intermarriage rows, duly family changes, and duly work-avoidance rows.
        // The buckets are then joined in ascending key order, and within a bucket sentences keep
        // the order in which they were added. Only the own employment list decides the "从业情况"
        // unreported label.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        List<String> unReports = new ArrayList<>();

        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());
        // Own employment rows, and below both intermarriage lists, drop any row whose spouseId is
        // in excludeIds. The duly spouse, marriage, family-change and work-avoidance rows are not
        // filtered.
        List<IEmployDto> employDtoList = reporterDetailsMapper.getEmploy(queryParam);
        // 集合过滤
        employDtoList = employDtoList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        queryParam.clear();
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulySpouseDto> dulySpouseDtoList = reporterDetailsMapper.getDulySpouse(queryParam);
        List<DulyMarriageDto> dulyMarriageDtoList = reporterDetailsMapper.getMarriageDuly(queryParam);
        // Spouse rows are grouped under "basicinfoId-idCard", the same key form used below to find
        // the spouse belonging to a duly marriage row.
        Map<String, List<DulySpouseDto>> dulySpouseMap = dulySpouseDtoList.stream().collect(Collectors.groupingBy(m -> m.getBasicinfoId() + "-" + m.getIdCard()));
        List<DulyIntermarryFsDto> dulyIntermarryFsDtoList = reporterDetailsMapper.getDulyIntermarryFs(queryParam);
        // 集合过滤
        dulyIntermarryFsDtoList = dulyIntermarryFsDtoList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        List<DulyIntermarryHmtDto> dulyIntermarryHmtDtoList = reporterDetailsMapper.getDulyIntermarryHmt(queryParam);
        // 集合过滤
        dulyIntermarryHmtDtoList = dulyIntermarryHmtDtoList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        List<DulyFamilyChangeDto> dulyFamilyChangeDtoList = reporterDetailsMapper.getDulyFamilyChange(queryParam);
        List<DulyWorkAvoidDto> dulyworkAvoidDtoList = reporterDetailsMapper.getDulyWorkAvoid(queryParam);
        StringBuffer employMsg = new StringBuffer("");
        // Bucket key is a relation code. "99" collects sentences without a mapped relation, and
        // since keys are sorted as strings, two-digit codes such as "01", "06" and "07" come
        // before "99".
        Map<String, List<String>> employInfoMap = new HashMap<>();
        // Only the first duly marriage row with change code "02" or "03" that also has matching
        // spouse rows produces a sentence, because of the break below. Rows with other codes are
        // passed over, and marriage rows without a spouse match are skipped with continue.
        if (CollectionUtil.isNotEmpty(dulyMarriageDtoList)) {
            for (DulyMarriageDto dto : dulyMarriageDtoList) {
                StringBuffer employInfo = new StringBuffer("");
                if ("02".equals(dto.getChangeSituation()) || "03".equals(dto.getChangeSituation())) {
                    List<DulySpouseDto> spouseRows = dulySpouseMap.get(dto.getBasicinfoId() + "-" + dto.getIdCard());
                    if (CollectionUtil.isEmpty(spouseRows)) {
                        continue;
                    }
                    // The first spouse row's relation code both supplies the translated kinship
                    // word and chooses the bucket. Worked example: relation "06" and a 2019-09
                    // marriage give the kinship word, name, 在 unit 担任 position, then
                    // "（2019年9月结婚）。".
                    String relation = spouseRows.get(0).getRelation();
                    String cw = TranslateUtil.getCodeNameForSplit("relation", relation, ",");
                    employInfo.append(cw).append(dto.getName()).append("在")
                            .append(dto.getWorkUnit()).append("担任").append(dto.getPosition());
                    employInfo.append("（");
                    employInfo.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
                    if ("02".equals(dto.getChangeSituation())) {
                        employInfo.append("结婚");
                    } else {
                        employInfo.append("再婚");
                    }
                    employInfo.append("）。");
                    if (employInfoMap.containsKey(relation)) {
                        employInfoMap.get(relation).add(employInfo.toString());
                    } else {
                        // The double-brace initializer creates an anonymous ArrayList subclass
                        // already holding this first sentence; later sentences for the same key
                        // are appended through get().
                        employInfoMap.put(relation, new ArrayList<String>() {{
                            add(employInfo.toString());
                        }});
                    }
                    break;
                }
            }
        }
        if (CollectionUtil.isNotEmpty(employDtoList)) {
            for (IEmployDto dto : employDtoList) {
                StringBuffer employInfo = new StringBuffer("");
                String cw = TranslateUtil.getCodeNameForSplit("relation", dto.getA3604a(), ",");
                // The decision compares the translated unit-type name, not the code, so a row is
                // worded as studying (在…读书) only when the empUnTp dictionary returns exactly 学生.
                String empUnTp = TranslateUtil.getCodeNameForCode("empUnTp", dto.getEmpUnitType());
                if ("学生".equals(empUnTp)) {
                    employInfo.append(cw).append(dto.getA3601()).append("在").append(dto.getWorkUnit()).append("读书");
                } else {
                    employInfo.append(cw).append(dto.getA3601()).append("在").append(dto.getWorkUnit()).append("担任").append(dto.getPosition());
                }
                // Overseas flag "01" adds the overseas clause. The overseas type is translated
                // only when present, so with a null type the clause ends at 在国（境）外.
                if ("01".equals(dto.getIsOverseas())) {
                    employInfo.append("，在国（境）外");
                    if (dto.getOverseasType() != null) {
                        employInfo.append(TranslateUtil.getCodeNameForCode("overseasType", dto.getOverseasType()));
                    }
                }
                // Own employment rows are bucketed under their own A3604a value as it stands, not
                // under a remapped code.
                employInfo.append("。");
                if (employInfoMap.containsKey(dto.getA3604a())) {
                    employInfoMap.get(dto.getA3604a()).add(employInfo.toString());
                } else {
                    employInfoMap.put(dto.getA3604a(), new ArrayList<String>() {{
                        add(employInfo.toString());
                    }});
                }
            }
        }
        // Each duly intermarriage-with-foreigner row becomes one sentence.
        if (CollectionUtil.isNotEmpty(dulyIntermarryFsDtoList)) {
            for (DulyIntermarryFsDto dto : dulyIntermarryFsDtoList) {
                StringBuffer employInfo = new StringBuffer("");
                // Situation "03" describes the relative's own divorce or widowhood: the translated
                // code "04" or "05" word, the name, the registration month, and the fixed 离异/丧偶
                // phrase. Any other situation describes the foreign spouse.
                if ("03".equals(dto.getIntermarrySituation())) {
                    String cw1 = "";
                    String cw2 = "";
                    if ("04".equals(dto.getRelation())) {
                        cw1 = TranslateUtil.getCodeNameForSplit("relation", "04", ",");
                        cw2 = TranslateUtil.getCodeNameForSplit("relation", "06", ",");
                    } else if ("05".equals(dto.getRelation())) {
                        cw1 = TranslateUtil.getCodeNameForSplit("relation", "05", ",");
                        cw2 = TranslateUtil.getCodeNameForSplit("relation", "07", ",");
                    }
                    String date = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                    employInfo.append(cw1).append(dto.getName()).append(date).append("离异/丧偶");
                    if (StringUtils.isNotBlank(dto.getDetail())) {
                        employInfo.append("（" + dto.getDetail() + "）");
                    }
                } else {
                    // Relation "04" is worded with the kinship word of code "06", and "05" with
                    // that of "07". Any other relation leaves the word empty, so the sentence
                    // starts with the spouse's name.
                    String cw = "";
                    if ("04".equals(dto.getRelation())) {
                        cw = TranslateUtil.getCodeNameForSplit("relation", "06", ",");
                    } else if ("05".equals(dto.getRelation())) {
                        cw = TranslateUtil.getCodeNameForSplit("relation", "07", ",");
                    }
                    employInfo.append(cw).append(dto.getSpouseName());
                    // A blank work unit produces a bracket that says the unit and position were
                    // not reported. Otherwise the region bracket is followed by either 担任 position
                    // or 工作 when the position is blank.
                    if (StringUtils.isBlank(dto.getWorkUnit())) {
                        employInfo.append("（" + dto.getRegion() + "人，未报告工作单位及职务）");
                    } else {
                        employInfo.append("（" + dto.getRegion() + "人）");
                        if (StringUtils.isNotBlank(dto.getPosition())) {
                            employInfo.append("在").append(dto.getWorkUnit()).append("担任").append(dto.getPosition());
                        } else {
                            employInfo.append("在").append(dto.getWorkUnit()).append("工作");
                        }
                    }
                }
                employInfo.append("。");
                // The same remapping picks the bucket: "04" goes to "06", "05" to "07", and
                // anything else to "99". This places these sentences beside the own employment
                // lines of those relation codes.
                String relation = "99";
                if ("04".equals(dto.getRelation())) {
                    relation = "06";
                } else if ("05".equals(dto.getRelation())) {
                    relation = "07";
                }
                if (employInfoMap.containsKey(relation)) {
                    employInfoMap.get(relation).add(employInfo.toString());
                } else {
                    employInfoMap.put(relation, new ArrayList<String>() {{
                        add(employInfo.toString());
                    }});
                }
            }

        }
        if (CollectionUtil.isNotEmpty(dulyIntermarryHmtDtoList)) {
            for (DulyIntermarryHmtDto dto : dulyIntermarryHmtDtoList) {
                StringBuffer employInfo = new StringBuffer("");
                // The region is overwritten in place with its specialReg translation before use,
                // so later code that reads this same DTO sees the translated name rather than the
                // code.
                dto.setRegion(TranslateUtil.getCodeNameForCode("specialReg", dto.getRegion()));
                // Situations "04" and "05" take their event word from the mrgChgSit dictionary
                // instead of the fixed phrase used for the foreigner rows; otherwise the sentence
                // is built the same way, worded with 居民.
                if ("04".equals(dto.getIntermarrySituation()) || "05".equals(dto.getIntermarrySituation())) {
                    String mrgChgSit = TranslateUtil.getCodeNameForCode("mrgChgSit", dto.getIntermarrySituation());
                    String cw1 = "";
                    String cw2 = "";
                    if ("04".equals(dto.getRelation())) {
                        cw1 = TranslateUtil.getCodeNameForSplit("relation", "04", ",");
                        cw2 = TranslateUtil.getCodeNameForSplit("relation", "06", ",");
                    } else if ("05".equals(dto.getRelation())) {
                        cw1 = TranslateUtil.getCodeNameForSplit("relation", "05", ",");
                        cw2 = TranslateUtil.getCodeNameForSplit("relation", "07", ",");
                    }
                    String date = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                    employInfo.append(cw1).append(dto.getName()).append(date).append(mrgChgSit);
                    if (StringUtils.isNotBlank(dto.getDetail())) {
                        employInfo.append("（" + dto.getDetail() + "）");
                    }

                } else {
                    String cw = "";
                    if ("04".equals(dto.getRelation())) {
                        cw = TranslateUtil.getCodeNameForSplit("relation", "06", ",");
                    } else if ("05".equals(dto.getRelation())) {
                        cw = TranslateUtil.getCodeNameForSplit("relation", "07", ",");
                    }
                    employInfo.append(cw).append(dto.getSpouseName());
                    if (StringUtils.isBlank(dto.getWorkUnit())) {
                        employInfo.append("（" + dto.getRegion() + "居民，未报告工作单位及职务）");
                    } else {
                        employInfo.append("（" + dto.getRegion() + "居民）");
                        if (StringUtils.isNotBlank(dto.getPosition())) {
                            employInfo.append("在").append(dto.getWorkUnit()).append("担任").append(dto.getPosition());
                        } else {
                            employInfo.append("在").append(dto.getWorkUnit()).append("工作");
                        }
                    }
                }

                employInfo.append("。");
                String relation = "99";
                if ("04".equals(dto.getRelation())) {
                    relation = "06";
                } else if ("05".equals(dto.getRelation())) {
                    relation = "07";
                }
                if (employInfoMap.containsKey(relation)) {
                    employInfoMap.get(relation).add(employInfo.toString());
                } else {
                    employInfoMap.put(relation, new ArrayList<String>() {{
                        add(employInfo.toString());
                    }});
                }
            }

        }
        // Family-change sentence: month, relation word from the relationDuly dictionary, name,
        // status from familyStatus, and an optional bracketed detail. It is bucketed under the
        // row's own relation code.
        if (CollectionUtil.isNotEmpty(dulyFamilyChangeDtoList)) {
            for (DulyFamilyChangeDto dto : dulyFamilyChangeDtoList) {
                StringBuffer employInfo = new StringBuffer("");
                employInfo.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
                employInfo.append(TranslateUtil.getCodeNameForSplit("relationDuly",dto.getRelation(), ","));
                employInfo.append(dto.getName());
                employInfo.append(TranslateUtil.getCodeNameForSplit("familyStatus", dto.getChangeSituation(), ","));
                if (StringUtils.isNotBlank(dto.getDetail())) {
                    employInfo.append("（" + dto.getDetail() + "）");
                }

                employInfo.append("。");
                if (employInfoMap.containsKey(dto.getRelation())) {
                    employInfoMap.get(dto.getRelation()).add(employInfo.toString());
                } else {
                    employInfoMap.put(dto.getRelation(), new ArrayList<String>() {{
                        add(employInfo.toString());
                    }});
                }
            }
        }
        // Work-avoidance rows always go to bucket "99" whatever their relation, so they are
        // printed after every relation-coded bucket.
        if (CollectionUtil.isNotEmpty(dulyworkAvoidDtoList)) {
            for (DulyWorkAvoidDto dto : dulyworkAvoidDtoList) {
                StringBuffer employInfo = new StringBuffer("");
                employInfo.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
                employInfo.append("因工作岗位变化等原因出现与");
                employInfo.append(TranslateUtil.getCodeNameForSplit("avoidedStatus", dto.getRelation(), ","));
                employInfo.append(dto.getName());
                employInfo.append("在").append(dto.getWorkUnit()).append("担任").append(dto.getPosition()).append("应当实行回避的情况");
                if (StringUtils.isNotBlank(dto.getDetail())) {
                    employInfo.append("（" + dto.getDetail() + "）");
                }

                employInfo.append("。");
                if (employInfoMap.containsKey("99")) {
                    employInfoMap.get("99").add(employInfo.toString());
                } else {
                    employInfoMap.put("99", new ArrayList<String>() {{
                        add(employInfo.toString());
                    }});
                }
            }
        }

        // HashMap iteration order is unspecified, so sorting the keys makes the output order
        // repeatable. Keys must not be null, because natural-order sorting of a null String throws
        // a NullPointerException.
        employInfoMap.keySet().stream().sorted().forEachOrdered(e -> {
            List<String> str = employInfoMap.get(e);
            for (String s : str) {
                employMsg.append(s);
            }
        });
        // Only own employment rows that survived the excludeIds filter count here; sentences from
        // the duly sources do not clear this label.
        if (CollectionUtil.isEmpty(employDtoList)) {
            unReports.add("从业情况");
        }

        resultMap.put("reportMsg", employMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * @description: 出国境情况（移居/长住国(境)外、与国(境)外人士婚姻情况）
     */
    @Override
    public Map<String, Object> abroadDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList, List<String> excludeIds) {
        // Merges own and duly emigration rows per relative, and likewise own and duly
        // stationed-abroad rows, keeping one record per "relation-name" key. Each merged record
        // becomes a sentence. Intermarriage rows and duly overseas-employment rows add further
        // sentences. All sentences are bucketed by relation code and joined in sorted key order.
        // Five of the lists drop rows whose spouseId is in excludeIds before anything is built.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        StringBuffer abroadMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();
        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());
        List<IEmigrateDto> emigrateList = reporterDetailsMapper.getEmigrate(queryParam);
        // 集合过滤
        emigrateList = emigrateList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        List<IStationedAbroadDto> stationedAbroadList = reporterDetailsMapper.getStationedAbroad(queryParam);
        // 集合过滤
        stationedAbroadList = stationedAbroadList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        queryParam.clear();
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulyEmigrateDto> dulyEmigrateList = reporterDetailsMapper.getDulyEmigrate(queryParam);
        // 集合过滤
        dulyEmigrateList = dulyEmigrateList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        List<DulyStationedAbroadDto> dulyStationedAbroadList = reporterDetailsMapper.getDulyStationedAbroad(queryParam);
        // 集合过滤
        dulyStationedAbroadList = dulyStationedAbroadList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        List<DulyIntermarryFsDto> dulyIntermarryFsDtoList = reporterDetailsMapper.getDulyIntermarryFs(queryParam);
        // 集合过滤
        dulyIntermarryFsDtoList = dulyIntermarryFsDtoList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        List<DulyIntermarryHmtDto> dulyIntermarryHmtDtoList = reporterDetailsMapper.getDulyIntermarryHmt(queryParam);
        // 集合过滤
        dulyIntermarryHmtDtoList = dulyIntermarryHmtDtoList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        List<DulyEmployDto> dulyEmployList = reporterDetailsMapper.getDulyEmploy(queryParam);
        // 集合过滤
        dulyEmployList = dulyEmployList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        // Keyed by "relation-name". Own rows are loaded first, and duly rows then replace them
        // only when they are strictly later.
        Map<String, EmigrateDto> emigrateDataMap = new HashMap<>();
        for (IEmigrateDto dto : emigrateList) {
            // The lookup uses A3604a and A3601, while the put uses the copy's relation and name.
            // transEmigrateFromTi sets those from the same two getters, so both keys agree, and
            // the first own row for each person wins.
            if (!emigrateDataMap.containsKey(dto.getA3604a() + "-" + dto.getA3601())) {
                EmigrateDto emigrateDto = transEmigrateFromTi(dto);
                emigrateDataMap.put(emigrateDto.getRelation() + "-" + emigrateDto.getName(), emigrateDto);
            }
        }
        for (DulyEmigrateDto dto : dulyEmigrateList) {
            if (!emigrateDataMap.containsKey(dto.getRelation() + "-" + dto.getName())) {
                EmigrateDto emigrateDto = transEmigrateFromDuly(dto);
                emigrateDataMap.put(emigrateDto.getRelation() + "-" + emigrateDto.getName(), emigrateDto);
            } else {
                // A duly row replaces the stored record only when its emigration date is strictly
                // later. For example, an own row from 2019 and a duly row from 2021 keep the duly
                // one, while equal dates keep the stored one. Both dates must be non-null here, or
                // getTime() throws.
                if (dto.getEmigDate().getTime() > emigrateDataMap.get(dto.getRelation() + "-" + dto.getName()).getEmigDate().getTime()) {
                    EmigrateDto emigrateDto = transEmigrateFromDuly(dto);
                    emigrateDataMap.put(emigrateDto.getRelation() + "-" + emigrateDto.getName(), emigrateDto);
                }
            }
        }
        Map<String, List<String>> abroadInfoMap = new HashMap<>();
        for (Map.Entry<String, EmigrateDto> entry : emigrateDataMap.entrySet()) {
            StringBuffer abroadInfo = new StringBuffer();
            EmigrateDto emigrateDto = entry.getValue();
            abroadInfo.append(TranslateUtil.getCodeNameForSplit("relation", emigrateDto.getRelation(), ","));
            abroadInfo.append(emigrateDto.getName());
            // Duly-converted records get an empty flag, so the bracketed nationality or residence
            // label appears only for records whose copied flag is "1".
            if ("1".equals(emigrateDto.getIntermarryFlag())) {
                abroadInfo.append("（").append(dealEmigrateRegion(emigrateDto.getRegion()));
                abroadInfo.append("）");
            }
            abroadInfo.append(DateUtils.format(emigrateDto.getEmigDate(), "yyyy年M月"));
            abroadInfo.append("获得");
            // Category "01" is worded as nationality and lists only the non–Hong Kong/Macau/Taiwan
            // regions. Other categories print the full region list followed by the translated
            // category. A null region in that other branch would throw on replace.
            if ("01".equals(emigrateDto.getEmigCtg())) {
                abroadInfo.append(dealEmigrateRegion1(emigrateDto.getRegion()));
                abroadInfo.append("国籍");
            } else {
                abroadInfo.append(emigrateDto.getRegion().replace(",","、"));
                abroadInfo.append(TranslateUtil.getCodeNameForSplit("emigCtg", emigrateDto.getEmigCtg(), ","));
            }
            if (StringUtils.isNotBlank(emigrateDto.getCity())) {
                abroadInfo.append("，现居住在").append(emigrateDto.getCity());
            }
            if (StringUtils.isNotBlank(emigrateDto.getCardNo())) {
                abroadInfo.append("，移居证件号码为").append(emigrateDto.getCardNo());
            }
            if (StringUtils.isNotBlank(emigrateDto.getRemark())) {
                abroadInfo.append("（" + emigrateDto.getRemark() + "）");
            }
            abroadInfo.append("。");

            if (abroadInfoMap.containsKey(emigrateDto.getRelation())) {
                abroadInfoMap.get(emigrateDto.getRelation()).add(abroadInfo.toString());
            } else {
                abroadInfoMap.put(emigrateDto.getRelation(), new ArrayList<String>() {{
                    add(abroadInfo.toString());
                }});
            }
        }

        // Situation "01" names the spouse's region and "02" is worded as stateless. Other
        // situations leave the buffer empty, and the empty string is still added to the bucket,
        // where it contributes no text.
        for (DulyIntermarryFsDto dto : dulyIntermarryFsDtoList) {
            StringBuffer abroadInfo = new StringBuffer();
            if ("01".equals(dto.getIntermarrySituation()) || "02".equals(dto.getIntermarrySituation())) {
                abroadInfo.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
                abroadInfo.append(dto.getName());
                abroadInfo.append("与");
                abroadInfo.append(dto.getSpouseName());
                abroadInfo.append("（");
                if ("01".equals(dto.getIntermarrySituation())) {
                    abroadInfo.append(dto.getRegion());
                    abroadInfo.append("人");
                } else if ("02".equals(dto.getIntermarrySituation())) {
                    abroadInfo.append("无国籍人士");
                }
                abroadInfo.append("）");
                abroadInfo.append("于");
                abroadInfo.append(DateUtils.format(dto.getRegisterDate(), "yyyy年M月"));
                abroadInfo.append("结婚");
                abroadInfo.append("。");
            }

            if (abroadInfoMap.containsKey(dto.getRelation())) {
                abroadInfoMap.get(dto.getRelation()).add(abroadInfo.toString());
            } else {
                abroadInfoMap.put(dto.getRelation(), new ArrayList<String>() {{
                    add(abroadInfo.toString());
                }});
            }
        }
        // The region is translated in place, and 居民 is added only when the translated name
        // contains one of the three listed place names. Situations other than "02" and "03" add an
        // empty string, as above.
        for (DulyIntermarryHmtDto dto : dulyIntermarryHmtDtoList) {
            StringBuffer abroadInfo = new StringBuffer();
            dto.setRegion(TranslateUtil.getCodeNameForCode("specialReg", dto.getRegion()));
            if ("02".equals(dto.getIntermarrySituation()) || "03".equals(dto.getIntermarrySituation())) {
                abroadInfo.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
                abroadInfo.append(dto.getName());
                abroadInfo.append("与");
                abroadInfo.append(dto.getSpouseName());
                abroadInfo.append("（");
                abroadInfo.append(dto.getRegion());
                if (dto.getRegion().contains("香港") || dto.getRegion().contains("澳门")
                        || dto.getRegion().contains("台湾")) {
                    abroadInfo.append("居民");
                }
                abroadInfo.append("）");
                abroadInfo.append("于");
                abroadInfo.append(DateUtils.format(dto.getRegisterDate(), "yyyy年M月"));
                abroadInfo.append("结婚");
                abroadInfo.append("。");
            }

            if (abroadInfoMap.containsKey(dto.getRelation())) {
                abroadInfoMap.get(dto.getRelation()).add(abroadInfo.toString());
            } else {
                abroadInfoMap.put(dto.getRelation(), new ArrayList<String>() {{
                    add(abroadInfo.toString());
                }});
            }
        }

        // Same merge rule as for emigration rows, plus a report-type tag that later decides how
        // the activity phrase is worded.
        Map<String, StationedAbroadDto> abroadDataMap = new HashMap<>();
        for (IStationedAbroadDto dto : stationedAbroadList) {
            if (!abroadDataMap.containsKey(dto.getA3604a() + "-" + dto.getA3601())) {
                StationedAbroadDto stationedAbroadDto = transAbroadFromTi(dto);
                stationedAbroadDto.setReportType("year");
                abroadDataMap.put(stationedAbroadDto.getRelation() + "-" + stationedAbroadDto.getName(), stationedAbroadDto);
            }
        }
        // The put key is read back from the copy, so it equals the lookup key only when
        // copyProperties fills relation and name from the duly row.
        for (DulyStationedAbroadDto dto : dulyStationedAbroadList) {
            if (!abroadDataMap.containsKey(dto.getRelation() + "-" + dto.getName())) {
                StationedAbroadDto stationedAbroadDto = transAbroadFromDuly(dto);
                stationedAbroadDto.setReportType("duly");
                abroadDataMap.put(stationedAbroadDto.getRelation() + "-" + stationedAbroadDto.getName(), stationedAbroadDto);
            } else {
                if (dto.getEmigDate().getTime() > abroadDataMap.get(dto.getRelation() + "-" + dto.getName()).getEmigDate().getTime()) {
                    StationedAbroadDto stationedAbroadDto = transAbroadFromDuly(dto);
                    stationedAbroadDto.setReportType("duly");
                    abroadDataMap.put(stationedAbroadDto.getRelation() + "-" + stationedAbroadDto.getName(), stationedAbroadDto);
                }
            }
        }
        for (Map.Entry<String, StationedAbroadDto> entry : abroadDataMap.entrySet()) {
            StringBuffer abroadInfo = new StringBuffer();
            StationedAbroadDto stationedAbroadDto = entry.getValue();
            abroadInfo.append(TranslateUtil.getCodeNameForSplit("relation", stationedAbroadDto.getRelation(), ","));
            abroadInfo.append(stationedAbroadDto.getName());
            abroadInfo.append("自");
            abroadInfo.append(DateUtils.format(stationedAbroadDto.getEmigDate(), "yyyy年M月"));
            abroadInfo.append("在");
            abroadInfo.append(stationedAbroadDto.getRegion()).append(stationedAbroadDto.getCity());
            // Records from the reporter's own rows print the translated overseas type, or 生活 when
            // the type is null, followed by the remark in brackets when one exists.
            if ("year".equals(stationedAbroadDto.getReportType())) {
                if (stationedAbroadDto.getOverseasType() != null) {
                    abroadInfo.append(TranslateUtil.getCodeNameForCode("overseasType", stationedAbroadDto.getOverseasType()));
                } else {
                    abroadInfo.append("生活");
                }
                if (StringUtils.isNotBlank(stationedAbroadDto.getRemark())) {
                    abroadInfo.append("（" + stationedAbroadDto.getRemark() + "）");
                }
            } else {
                // Duly remarks are scanned for keywords in a fixed order and turned into activity
                // words joined with 、. Worked example: "在当地工作和上学" gives "工作、学习". If no keyword
                // matches, the whole remark is printed in brackets with no activity word; a blank
                // remark prints 生活.
                if (StringUtils.isNotBlank(stationedAbroadDto.getRemark())) {
                    String delimiter = "";
                    if (stationedAbroadDto.getRemark().contains("生活")) {
                        abroadInfo.append("生活");
                        delimiter = "、";
                    }
                    if (stationedAbroadDto.getRemark().contains("工作")) {
                        abroadInfo.append(delimiter + "工作");
                        delimiter = "、";
                    }
                    if (stationedAbroadDto.getRemark().contains("学习") || stationedAbroadDto.getRemark().contains("上学")) {
                        abroadInfo.append(delimiter + "学习");
                        delimiter = "、";
                    }
                    if (StringUtils.isBlank(delimiter)) {
                        abroadInfo.append("（" + stationedAbroadDto.getRemark() + "）");
                    }
                } else {
                    abroadInfo.append("生活");
                }
            }

            abroadInfo.append("。");

            if (abroadInfoMap.containsKey(stationedAbroadDto.getRelation())) {
                abroadInfoMap.get(stationedAbroadDto.getRelation()).add(abroadInfo.toString());
            } else {
                abroadInfoMap.put(stationedAbroadDto.getRelation(), new ArrayList<String>() {{
                    add(abroadInfo.toString());
                }});
            }
        }
        // Each duly overseas-employment row becomes a sentence of the form relation, name, 自
        // month, 到 region and unit, bracketed unit nature, 担任 position.
        for (DulyEmployDto dto : dulyEmployList) {
            StringBuffer abroadInfo = new StringBuffer();
            abroadInfo.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
            abroadInfo.append(dto.getName());
            abroadInfo.append("自");
            abroadInfo.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
            abroadInfo.append("到");
            abroadInfo.append(dto.getRegion());
            abroadInfo.append(dto.getWorkUnit());
            abroadInfo.append("（");
            // Unit nature "04" prints its free-text entry; any other value is translated through
            // the companyNature dictionary.
            if ("04".equals(dto.getUnitNature())) {
                abroadInfo.append(dto.getUnitNatureEntry());
            } else {
                abroadInfo.append(TranslateUtil.getCodeNameForSplit("companyNature", dto.getUnitNature(), ","));
            }
            abroadInfo.append("）");
            abroadInfo.append("担任");
            abroadInfo.append(dto.getPosition());

            if (StringUtils.isNotBlank(dto.getDetail())) {
                abroadInfo.append("（" + dto.getDetail() + "）");
            }
            abroadInfo.append("。");
            if (abroadInfoMap.containsKey(dto.getRelation())) {
                abroadInfoMap.get(dto.getRelation()).add(abroadInfo.toString());
            } else {
                abroadInfoMap.put(dto.getRelation(), new ArrayList<String>() {{
                    add(abroadInfo.toString());
                }});
            }
        }

        // These labels depend on the merged maps, so a relative reported only in a duly record
        // still counts as reported.
        if (CollectionUtil.isEmpty(emigrateDataMap)) {
            unReports.add("移居国境外");
        }
        if (CollectionUtil.isEmpty(abroadDataMap)) {
            unReports.add("长住国境外");
        }

        // Sorted key order makes the output repeatable; null keys are not allowed, as in
        // employtDetails.
        abroadInfoMap.keySet().stream().sorted().forEachOrdered(e -> {
            List<String> str = abroadInfoMap.get(e);
            for (String s : str) {
                abroadMsg.append(s);
            }
        });
        resultMap.put("reportMsg", abroadMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * @description: 家庭成员及重大社会关系（留置刑事情况）
     **/
    @Override
    public Map<String, Object> criminalDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList, List<String> excludeIds) {
        // Builds sentences from own criminal rows, duly criminal rows, duly investigation-result
        // rows and duly discredit rows, buckets them by relation code, and joins them in sorted
        // key order. Investigation results always go to bucket "01" and are worded with 本人. The
        // unreported label looks only at the two criminal lists after they have been filtered.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> queryParam = new HashMap<>();
        List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
        StringBuffer criminalMsg = new StringBuffer("");
        List<String> unReports = new ArrayList<>();
        queryParam.clear();
        queryParam.put("basicinfoId", basicinfo.getId());
        List<ICriminalDto> criminalList = reporterDetailsMapper.getCriminal(queryParam);
        // Own criminal rows, duly criminal rows and discredit rows drop those whose spouseId is in
        // excludeIds. Investigation-result rows are not filtered.
        criminalList = criminalList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        queryParam.clear();
        queryParam.put("basicInfoIds", dulyBasicIds);
        List<DulyCriminalDto> dulyCriminalList = reporterDetailsMapper.getDulyCriminal(queryParam);
        dulyCriminalList = dulyCriminalList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());
        List<DulyCriminalResultDto> dulyCriminalResultList = reporterDetailsMapper.getDulyCriminalResult(queryParam);
        List<DulyLoseTrustDto> dulyLoseTrustList = reporterDetailsMapper.getDulyLoseTrust(queryParam);
        dulyLoseTrustList = dulyLoseTrustList.stream().filter(e -> !excludeIds.contains(e.getSpouseId())).collect(Collectors.toList());

        Map<String, List<String>> criminalInfoMap = new HashMap<>();
        for (ICriminalDto dto : criminalList) {
            StringBuffer criminalInfo = new StringBuffer();
            criminalInfo.append(TranslateUtil.getCodeNameForSplit("relation", dto.getA3604a(), ","));
            criminalInfo.append(dto.getA3601());
            criminalInfo.append("于");
            criminalInfo.append(DateUtils.format(dto.getInvestigateDate(), "yyyy年M月"));
            criminalInfo.append("因");
            criminalInfo.append(dto.getReason());
            criminalInfo.append("被");
            // Process stage "06" prints its free-text entry; any other stage is translated through
            // the processStg dictionary.
            if ("06".equals(dto.getProcessStage())) {
                criminalInfo.append(dto.getProcessStageEntry());
            } else {
                criminalInfo.append(TranslateUtil.getCodeNameForSplit("processStg",dto.getProcessStage(), ","));
            }
            // Own rows bracket their result text, while duly rows below bracket their detail text
            // instead.
            if (StringUtils.isNotBlank(dto.getResult())) {
                criminalInfo.append("（");
                criminalInfo.append(dto.getResult());
                criminalInfo.append("）");
            }
            criminalInfo.append("。");
            if (criminalInfoMap.containsKey(dto.getA3604a())) {
                criminalInfoMap.get(dto.getA3604a()).add(criminalInfo.toString());
            } else {
                criminalInfoMap.put(dto.getA3604a(), new ArrayList<String>() {{
                    add(criminalInfo.toString());
                }});
            }
        }
        for (DulyCriminalDto dto : dulyCriminalList) {
            StringBuffer criminalInfo = new StringBuffer();
            criminalInfo.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
            criminalInfo.append(dto.getName());
            criminalInfo.append("于");
            criminalInfo.append(DateUtils.format(dto.getInvestigateDate(), "yyyy年M月"));
            criminalInfo.append("因");
            criminalInfo.append(dto.getReason());
            criminalInfo.append("被");
            if ("06".equals(dto.getProcessStage())) {
                criminalInfo.append(dto.getProcessStageEntry());
            } else {
                criminalInfo.append(TranslateUtil.getCodeNameForSplit("processStg",dto.getProcessStage(), ","));
            }

            if (StringUtils.isNotBlank(dto.getDetail())) {
                criminalInfo.append("（");
                criminalInfo.append(dto.getDetail());
                criminalInfo.append("）");
            }
            criminalInfo.append("。");

            if (criminalInfoMap.containsKey(dto.getRelation())) {
                criminalInfoMap.get(dto.getRelation()).add(criminalInfo.toString());
            } else {
                criminalInfoMap.put(dto.getRelation(), new ArrayList<String>() {{
                    add(criminalInfo.toString());
                }});
            }
        }
        for (DulyCriminalResultDto dto : dulyCriminalResultList) {
            StringBuffer criminalInfo = new StringBuffer();

            criminalInfo.append("本人于");
            criminalInfo.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
            criminalInfo.append("被");
            // If the translated organ name contains 其他 and a free-text organ entry exists, that
            // substring is replaced by the entry. For example, "其他" with entry E becomes "E".
            String investigationOrgan = TranslateUtil.getCodeNameForSplit("investigationOrgan",dto.getInvestigationOrgan(), ",");
            if (StringUtils.contains(investigationOrgan, "其他") && StringUtils.isNotBlank(dto.getInvestigationOrganEntry())) {
                investigationOrgan = investigationOrgan.replace("其他", dto.getInvestigationOrganEntry());
            }
            criminalInfo.append(investigationOrgan);
            // The checks run in sequence, so a detail containing both 讯问 and 询问 is worded as 讯问. A
            // non-blank detail with none of the three words falls back to 谈话, and a blank detail
            // adds neither a verb nor a bracket.
            if (StringUtils.isNotBlank(dto.getDetail())) {
                if (dto.getDetail().contains("讯问")) {
                    criminalInfo.append("讯问");
                } else if (dto.getDetail().contains("询问")) {
                    criminalInfo.append("询问");
                } else if (dto.getDetail().contains("谈话")) {
                    criminalInfo.append("谈话");
                } else {
                    criminalInfo.append("谈话");
                }
                criminalInfo.append("（");
                criminalInfo.append(dto.getDetail());
                criminalInfo.append("）");
            }

            criminalInfo.append("。");
            if (criminalInfoMap.containsKey("01")) {
                criminalInfoMap.get("01").add(criminalInfo.toString());
            } else {
                criminalInfoMap.put("01", new ArrayList<String>() {{
                    add(criminalInfo.toString());
                }});
            }
        }
        // Discredit sentence: relation word, name unless the relation is "01", 于 month 被列为失信被执行人,
        // an optional lifting clause, and an optional detail.
        for (DulyLoseTrustDto dto : dulyLoseTrustList) {
            StringBuffer criminalInfo = new StringBuffer();
            criminalInfo.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
            // For relation "01" only the translated relation word is printed, without the name.
            if (!"01".equals(dto.getRelation())) {
                criminalInfo.append(dto.getName());
            }
            criminalInfo.append("于");
            criminalInfo.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
            criminalInfo.append("被列为失信被执行人");
            if (dto.getLiftDate() != null && StringUtils.isNotBlank(dto.getLiftDate() + "")) {
                criminalInfo.append("，于");
                criminalInfo.append(DateUtils.format(dto.getLiftDate(), "yyyy年M月"));
                criminalInfo.append("解除");
            }
            if (dto.getDetail() != null && StringUtils.isNotBlank(dto.getDetail() + "")) {
                criminalInfo.append("（");
                criminalInfo.append(dto.getDetail());
                criminalInfo.append("）");
            }

            criminalInfo.append("。");
            if (criminalInfoMap.containsKey(dto.getRelation())) {
                criminalInfoMap.get(dto.getRelation()).add(criminalInfo.toString());
            } else {
                criminalInfoMap.put(dto.getRelation(), new ArrayList<String>() {{
                    add(criminalInfo.toString());
                }});
            }
        }

        // Result rows and discredit rows do not clear this label; only the filtered criminal lists
        // count.
        if (CollectionUtil.isEmpty(criminalList) && CollectionUtil.isEmpty(dulyCriminalList)) {
            unReports.add("留置刑事情况");
        }

        criminalInfoMap.keySet().stream().sorted().forEachOrdered(e -> {
            List<String> str = criminalInfoMap.get(e);
            for (String s : str) {
                criminalMsg.append(s);
            }
        });

        resultMap.put("reportMsg", criminalMsg.toString());
        resultMap.put("unReports", unReports);
        return resultMap;
    }

    /**
     * Returns the foreign-spouse clause used inside the marriage bracket, or an empty string when
     * the foreign flag is not "1" or the situation code is outside 01–07. Codes 03, 04 and 05
     * produce the same 居民 wording.
     */
    private String marriageForeign(DulyMarriageDto dulyMarriageDto) {
        String result = "";
        if ("1".equals(dulyMarriageDto.getForeignState())) {
            if ("01".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶为" + dulyMarriageDto.getRegion() + "人";
            } else if ("02".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶为无国籍人士";
            } else if ("03".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶为" + dulyMarriageDto.getRegion() + "居民";
            } else if ("04".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶为" + dulyMarriageDto.getRegion() + "居民";
            } else if ("05".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶为" + dulyMarriageDto.getRegion() + "居民";
            } else if ("06".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶获得" + dulyMarriageDto.getRegion() + "永久居留资格";
            } else if ("07".equals(dulyMarriageDto.getForeignSituation())) {
                result = "配偶获得" + dulyMarriageDto.getRegion() + "长期居留许可";
            }
        }
        return result;
    }

    /**
     * Copies matching properties, then overrides name and relation from A3601 and A3604a so that
     * the merged key matches the lookup key in abroadDetails. The data-source tag is set to "t_i".
     * Remark code "05" takes the free-text remark entry; other codes are translated through the
     * emigMrk dictionary.
     */
    private EmigrateDto transEmigrateFromTi(IEmigrateDto sourceDto) {
        EmigrateDto emigrateDto = new EmigrateDto();
        BeanUtils.copyProperties(sourceDto, emigrateDto);
        emigrateDto.setDataSource("t_i");
        emigrateDto.setName(sourceDto.getA3601());
        emigrateDto.setRelation(sourceDto.getA3604a());
        if ("05".equals(sourceDto.getRemark())) {
            emigrateDto.setRemark(sourceDto.getRemarkEntry());
        } else {
            emigrateDto.setRemark(TranslateUtil.getCodeNameForSplit("emigMrk",sourceDto.getRemark(), ","));
        }
        return emigrateDto;
    }

    /**
     * Copies matching properties, uses the duly detail as the remark, tags the source "t_i_duly",
     * and clears the intermarriage flag so no nationality bracket is printed for these records.
     */
    private EmigrateDto transEmigrateFromDuly(DulyEmigrateDto sourceDto) {
        EmigrateDto emigrateDto = new EmigrateDto();
        BeanUtils.copyProperties(sourceDto, emigrateDto);
        emigrateDto.setRemark(sourceDto.getDetail());
        emigrateDto.setDataSource("t_i_duly");
        emigrateDto.setIntermarryFlag("");
        return emigrateDto;
    }

    /**
     * Copies matching properties and sets name and relation from A3601 and A3604a. The caller sets
     * the report type after this returns.
     */
    private StationedAbroadDto transAbroadFromTi(IStationedAbroadDto sourceDto) {
        StationedAbroadDto targetDto = new StationedAbroadDto();
        BeanUtils.copyProperties(sourceDto, targetDto);
        targetDto.setName(sourceDto.getA3601());
        targetDto.setRelation(sourceDto.getA3604a());
        return targetDto;
    }

    /**
     * Copies matching properties and uses detail as the remark. Relation, name and emigration date
     * come only from copyProperties, and the caller sets the report type.
     */
    private StationedAbroadDto transAbroadFromDuly(DulyStationedAbroadDto sourceDto) {
        StationedAbroadDto targetDto = new StationedAbroadDto();
        BeanUtils.copyProperties(sourceDto, targetDto);
        targetDto.setRemark(sourceDto.getDetail());
        return targetDto;
    }

    /**
     * Turns a comma-separated region list into labelled names joined with 、. Hong Kong, Macau or
     * Taiwan entries get 居民, 其他 stays bare, and every other entry gets 人. For example, "加拿大,香港,其他"
     * gives "加拿大人、香港居民、其他". A blank input returns an empty string.
     */
    private String dealEmigrateRegion(String region) {
        StringBuffer result = new StringBuffer("");
        if (StringUtils.isBlank(region)) {
            return "";
        }
        String[] splits = region.split(",");
        for (int i = 0; i < splits.length; i++) {
            if (i > 0) {
                result.append("、");
            }
            if (splits[i].contains("香港") || splits[i].contains("澳门") || splits[i].contains("台湾")) {
                result.append(splits[i]).append("居民");
            } else {
                if ("其他".equals(splits[i])) {
                    result.append(splits[i]);
                } else {
                    result.append(splits[i]).append("人");
                }
            }
        }
        return result.toString();
    }

    /**
     * Keeps only the entries that are not Hong Kong, Macau or Taiwan, joined with 、. For example,
     * "加拿大,香港,其他" gives "加拿大、其他". If every entry is filtered out, the result is an empty string.
     */
    private String dealEmigrateRegion1(String region) {
        StringBuffer result = new StringBuffer("");
        if (StringUtils.isBlank(region)) {
            return "";
        }
        String[] splits = region.split(",");
        for (int i = 0; i < splits.length; i++) {
            if (!splits[i].contains("香港") && !splits[i].contains("澳门") && !splits[i].contains("台湾")) {
                if (StringUtils.isNotBlank(result)) {
                    result.append("、");
                }
                result.append(splits[i]);
            }
        }
        return result.toString();
    }

    /**
     * Joins two formatted dates with 至 and removes the repeated year from the end date. An empty
     * string is returned when either date is blank.
     */
    private String dealTime(String startDate, String endDate) {
        String result = "";
        if (StringUtils.isBlank(startDate) || StringUtils.isBlank(endDate)) {
            return result;
        }
        // Takes the first five characters of the start date, which is the "yyyy年" year prefix for
        // dates formatted as yyyy年M月d日, and removes every occurrence of it from the end date. For
        // example, "2024年2月8日" and "2024年2月10日" give "2024年2月8日至2月10日". With different years, such
        // as 2023 and 2024, nothing is removed.
        if (startDate.length() > 5 || endDate.length() > 5) {
            String beginWith =  startDate.substring(0, 5);
            if (endDate.indexOf(beginWith) > -1) {
                endDate = endDate.replace(beginWith, "");
            }
        }
        result = startDate + "至" + endDate;
        return result;
    }

    /**
     * Stand-alone run of the same prefix-stripping steps as dealTime on fixed sample dates; it
     * prints "2024年2月8日至2月10日".
     */
    public static void main(String[] args) {
        String startDate =  "2024年2月8日";
        String endDate = "2024年2月10日";
        if (startDate.length() > 5 || endDate.length() > 5) {
            String beginWith =  startDate.substring(0, 5);
            if (endDate.indexOf(beginWith) > -1) {
                endDate = endDate.replace(beginWith, "");
            }
        }
        System.out.println(startDate + "至" + endDate);
    }
}
