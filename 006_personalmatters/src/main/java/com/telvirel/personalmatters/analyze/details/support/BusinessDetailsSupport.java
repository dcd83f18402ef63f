/*
 * Merges business-holding records from four source lists into one list without duplicates, then
 * renders each kept record as a display DTO with ready-made Chinese sentences. Records match on
 * person name plus relation plus credit code, or business name when the code is blank. The order
 * of the loops sets the priority: basic info, then check objects, then verdicts, then reports.
 * Later sources only add keys not yet present, except that verdicts and reports fill
 * standardAffirm and receivedCapital into check-object entries. The input records are changed in
 * place: dataType is set here, and ytcShowBusinessState rewrites businessName.
 */
package com.telvirel.personalmatters.analyze.details.support;

import com.telvirel.personalmatters.analyze.config.Global;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.model.BusinessSituation;
import com.telvirel.personalmatters.analyze.util.NumsUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 经商办企业信息明细相关方法
 */
public class BusinessDetailsSupport {

    /**
     * 经商办企业情况明细，将各来源的企业合并成一个列表
     */
    public List<BusinessSituationDto> getBusinesssShowList(List<BusinessSituation> businessSituationList, List<BusinessSituation> reportList, List<BusinessSituation> dulyList, List<BusinessSituation> checkList) {
        // A HashMap keyed by the concatenated string, so the returned list follows hash order, not
        // input order; a null name or relation joins the key as the text "null".
        Map<String, BusinessSituation> businessSituationMap = new HashMap();
        String key;
        BusinessSituation businessSituation;

        //以一人一投资一企业合并  ↓↓

        //根据基本信息排重dataType: 1基本信息，2核查对象，3定案，4举报
        for (BusinessSituation bs : businessSituationList) {
            // Every basic-info record is kept, and a later record with the same key replaces an
            // earlier one, so within this list the last record wins.
            bs.setDataType("1");
            // The business name stands in when the credit code is blank, e.g. spouse "S", relation
            // "01", blank code, name "N Co" gives key "S01N Co".
            String creditCode = StringUtils.isNotBlank(bs.getCreditCode()) ? bs.getCreditCode() : bs.getBusinessName();
            businessSituationMap.put(bs.getSpouseName() + bs.getRelation() + creditCode, bs);
        }

        //补充核查对象中尚未收录的企业
        for (BusinessSituation bs : checkList) {
            String creditCode = StringUtils.isNotBlank(bs.getCreditCode()) ? bs.getCreditCode() : bs.getBusinessName();
            // Check-object records never replace basic-info ones; within the check list the first
            // record for a key wins, because the later ones find the key present.
            if (!businessSituationMap.containsKey(bs.getSpouseName() + bs.getRelation() + creditCode)) {
                bs.setDataType("2");
                businessSituationMap.put(bs.getSpouseName() + bs.getRelation() + creditCode, bs);
            }
        }

        //定案企业补充
        for (BusinessSituation bs : dulyList) {
            key = bs.getSpouseName() + bs.getRelation() + (StringUtils.isNotBlank(bs.getCreditCode()) ? bs.getCreditCode() : bs.getBusinessName());
            // A verdict record is added only for a new key; otherwise it may enrich the existing
            // entry below.
            if (!businessSituationMap.containsKey(key)) {
                bs.setDataType("3");
                businessSituationMap.put(key, bs);
            } else {
                businessSituation = businessSituationMap.get(key);
                // Only entries that came from the check list (type "2") are enriched; basic-info
                // entries and entries added by earlier verdict records stay as they are. Non-blank
                // verdict values overwrite whatever the check record held.
                if ("2".equals(businessSituation.getDataType())) {
                    if (StringUtils.isNotBlank(bs.getStandardAffirm())) {
                        businessSituation.setStandardAffirm(bs.getStandardAffirm());
                    }
                    if (StringUtils.isNotBlank(bs.getReceivedCapital())) {
                        businessSituation.setReceivedCapital(bs.getReceivedCapital());
                    }
                    businessSituationMap.put(key, businessSituation);
                }
            }
        }

        //举报企业补充
        for (BusinessSituation bs : reportList) {
            key = bs.getSpouseName() + bs.getRelation() + (StringUtils.isNotBlank(bs.getCreditCode()) ? bs.getCreditCode() : bs.getBusinessName());
            // The report loop runs after the verdict loop, so a verdict entry (type "3") with the
            // same key blocks the report record and is not enriched by it.
            if (!businessSituationMap.containsKey(key)) {
                bs.setDataType("4");
                businessSituationMap.put(key, bs);
            } else {
                businessSituation = businessSituationMap.get(key);
                if ("2".equals(businessSituation.getDataType())) {
                    if (StringUtils.isNotBlank(bs.getStandardAffirm())) {
                        businessSituation.setStandardAffirm(bs.getStandardAffirm());
                    }
                    if (StringUtils.isNotBlank(bs.getReceivedCapital())) {
                        businessSituation.setReceivedCapital(bs.getReceivedCapital());
                    }
                    businessSituationMap.put(key, businessSituation);
                }
            }
        }

        List<BusinessSituationDto> returnList = new ArrayList();
        BusinessSituationDto businessSituationDto;
        // Each surviving map entry becomes exactly one DTO.
        for (String key1 : businessSituationMap.keySet()) {
            businessSituationDto = convertShowContent(businessSituationMap.get(key1));
            returnList.add(businessSituationDto);
        }

        return returnList;

    }

    /**
     * 将实体类转换成一段可展示文字
     */
    private BusinessSituationDto convertShowContent(BusinessSituation dto) {
        // Copies identity fields, then builds the basic-situation sentence for every record;
        // affirmation, verification and remark text are built only for basic-info records.
        BusinessSituationDto situationDto = new BusinessSituationDto();
        situationDto.setSpouseName(dto.getSpouseName());

        // Translates the relation code through the "relation" code table and shows "其他" when no
        // name comes back.
        String relation = TranslateUtil.getCodeNameForCode("relation", dto.getRelation());
        relation = StringUtils.isNotBlank(relation) ? relation : "其他";
        situationDto.setRelation(relation); //关系

        situationDto.setCreditCode(dto.getCreditCode());
        situationDto.setBusinessName(dto.getBusinessName());
        situationDto.setDataType(dto.getDataType());

        //基本情况
        StringBuffer basicInfo = new StringBuffer();

        // Uses the translated relation, so a code "01" that maps to a name R yields "R" followed
        // by the person's name.
        String spouse = situationDto.getRelation() + situationDto.getSpouseName();

        // Null numeric fields become empty strings, so the blank checks below treat them as
        // absent.
        String registerCapital = dto.getRegisterCapital() == null ? "" : String.valueOf(dto.getRegisterCapital());
        String personalCapital = dto.getPersonalCapital() == null ? "" : String.valueOf(dto.getPersonalCapital());
        String proportion = dto.getProportion() == null ? "" : String.valueOf(dto.getProportion());
        String receivedCapital = dto.getReceivedCapital() == null ? "" : String.valueOf(dto.getReceivedCapital());
        String changeDate = dto.getChangeDate();
        String position = dto.getPosition();
        String positionDate = dto.getPositionDate();

        // Any of personal capital, proportion, paid-in capital or change date selects the
        // "invested in" wording; registered capital alone does not, and falls to the "at the
        // company" wording.
        if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate)) {
            basicInfo.append(spouse).append("投资" + dto.getBusinessName());
            // Each present amount goes through NumsUtil.stripFormatAndZeros with 2 and gets its
            // unit; absent parts add nothing, including their leading comma.
            basicInfo.append(StringUtils.isBlank(registerCapital) ? "" : "，注册资本" + NumsUtil.stripFormatAndZeros(registerCapital, 2) + "万元")
                    .append(StringUtils.isBlank(personalCapital) ? "" : "，个人认缴出资额" + NumsUtil.stripFormatAndZeros(personalCapital, 2) + "万元")
                    .append(StringUtils.isBlank(proportion) ? "" : "，出资比例" + NumsUtil.stripFormatAndZeros(proportion, 2) + "%")
                    .append(StringUtils.isBlank(receivedCapital) ? "" : "，个人实缴出资额" + NumsUtil.stripFormatAndZeros(receivedCapital, 2) + "万元")
                    .append(StringUtils.isBlank(changeDate) ? "" : "，投资时间" + changeDate);

            if (!StringUtils.isAllBlank(position, positionDate)) {
                basicInfo.append(StringUtils.isBlank(position) ? "" : "，在企业担任" + position)
                        .append(StringUtils.isBlank(positionDate) ? "" : "，任职时间" + positionDate);
            }

        } else {
            // With no investment fields and no position data, the sentence is only the person, "在"
            // and the business name, then the full stop.
            basicInfo.append(spouse).append("在" + dto.getBusinessName());
            if (!StringUtils.isAllBlank(position, positionDate)) {
                basicInfo.append(StringUtils.isBlank(position) ? "" : "担任" + position)
                        .append(StringUtils.isBlank(positionDate) ? "" : "，任职时间" + positionDate);
            }
        }

        basicInfo.append("。");
        situationDto.setBasicSituation(basicInfo.toString());

        // Basic-info records derive their texts and status from the identify fields; all other
        // records take their status from Global.StandardAffirmEnum by standardAffirm.
        if ("1".equals(dto.getDataType())) {

            situationDto.setVerifySituation(dto.getCheckSituation() == null ? "" : dto.getCheckSituation());

            //认定情况
            StringBuffer identifyStatus = new StringBuffer();
            String name = dto.getName();
            String workUnit = dto.getWorkUnit();
            String a0192 = dto.getA0192();
            String a0501B = (StringUtils.isBlank(dto.getA0501B()) ? "" : dto.getA0501B());
            String identifyUnit = dto.getIdentifyUnit();
            String identifyOpinion = dto.getIdentifyOpinion();
            identifyOpinion = StringUtils.isBlank(identifyOpinion) ? "" : identifyOpinion;
            String identifyDate = dto.getIdentifyDate();
            // A non-blank identify date is passed to DateUtils.format with a Chinese
            // year-month-day pattern; blank stays empty.
            identifyDate = StringUtils.isBlank(identifyDate) ? "" : DateUtils.format(identifyDate, "yyyy年MM月dd日");
            String quitType = dto.getQuitType(); //退出方式
            quitType = StringUtils.isBlank(quitType) ? "" : quitType;
            String quitEntry = dto.getQuitEntry();
            // Quit type "其他" with an entry becomes "其他：" plus the entry; any other type is kept as
            // is.
            quitType = (quitType.equals("其他") && StringUtils.isNotBlank(quitEntry)) ? quitType + "：" + quitEntry : quitType;
            // A quitOnjob that is non-blank and not "0" adds the cadre-left-post phrase, with a
            // leading comma only when a quit type exists, e.g. type T with quitOnjob "1" gives
            // "T，干部本人退出现职".
            String quitOnjob = (StringUtils.isBlank(dto.getQuitOnjob()) || "0".equals(dto.getQuitOnjob())) ? "" : (StringUtils.isNotBlank(quitType) ? "，" : "") + "干部本人退出现职";
            quitType = StringUtils.isAllBlank(quitType, quitOnjob) ? "" : quitType + quitOnjob;
            String quitDate = dto.getQuitDate();

            // "规范时" is 3 characters, so the comma before a0501B appears only when a work unit or
            // a0192 was appended first; the chained appends run before that argument is evaluated.
            if (!StringUtils.isAllBlank(workUnit, a0192, a0501B)) {
                identifyStatus.append("规范时")
                        .append(StringUtils.isBlank(workUnit) ? "" : "在" + workUnit)
                        .append(StringUtils.isBlank(a0192) ? "" : "担任" + a0192)
                        .append(StringUtils.isBlank(a0501B) ? "" : (identifyStatus.length() > 3 ? "，" : "") + a0501B)
                        .append("。");
            }

            // The identify sentence restates the holding as "其…" only when some investment or
            // position field exists; otherwise businessInfo stays empty.
            if (!StringUtils.isAllBlank(identifyUnit, identifyOpinion)) {
                String businessInfo = "";
                if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate, position, positionDate)) {
                    if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate)) {
                        businessInfo = "其" + spouse + "投资" + dto.getBusinessName();
                    } else {
                        // Without a position the holding reads "任职" instead of "担任" plus the
                        // position.
                        businessInfo = "其" + spouse + "在" + dto.getBusinessName() + (StringUtils.isBlank(position) ? "任职" : "担任" + position);
                    }
                }
                identifyStatus.append(identifyDate)
                        .append(StringUtils.isBlank(identifyUnit) ? "经认定，" : "经" + identifyUnit + "认定，")
                        .append(businessInfo)
                        .append(identifyOpinion)
                        .append("。");
            }

            // The quit sentence joins date and method with a comma only when both are present.
            if (!StringUtils.isAllBlank(quitType, quitDate)) {
                identifyStatus.append(StringUtils.isEmpty(quitDate) ? "" : "于" + quitDate + "退出")
                        .append(StringUtils.isEmpty(quitType) ? "" : (StringUtils.isEmpty(quitDate) ? "" : "，") + "退出方式为" + quitType)
                        .append("。");
            }

            situationDto.setAffirmSituation(identifyStatus.toString());

            //备注
            situationDto.setRemark(dto.getRemarks() == null ? "" : dto.getRemarks());

            //经商情况
            if (StringUtils.isNotBlank(dto.getIdentifyOpinion())) {
                if ((("需要规范".equals(dto.getIdentifyOpinion()))
                        && (StringUtils.isNotBlank(dto.getQuitType()) || "1".equals(dto.getQuitOnjob())))
                        || "无需规范".equals(dto.getIdentifyOpinion())) {
                    situationDto.setBusinessCondition("已规范");
                }
                if ("需要规范".equals(dto.getIdentifyOpinion()) && StringUtils.isBlank(dto.getQuitType()) && !"1".equals(dto.getQuitOnjob())) {
                    situationDto.setBusinessCondition("规范中");
                }
            } else {
                situationDto.setBusinessCondition("未规范");
            }
        } else {
            situationDto.setBusinessCondition(Global.StandardAffirmEnum.getName(dto.getStandardAffirm()));
        }
        return situationDto;
    }

    /**
     * 在有经营状态的企业名称后标注经营状态
     */
    public void ytcShowBusinessState(List<BusinessSituation> list) {
        // Names are changed in place, so a second call on the same list appends the state label a
        // second time.
        for (BusinessSituation bs : list) {
            if (StringUtils.isNotBlank(bs.getBusinessState())) {
                // Data source "13-1" reads the state from the "regType" code table; every other
                // source, including null, uses "operationType".
                String typeFlag = "13-1".equals(bs.getDataSource()) ? "regType" : "operationType";
                bs.setBusinessName(bs.getBusinessName() + "（" + TranslateUtil.getCodeNameForCode(typeFlag, bs.getBusinessState()) + "）");
            }
        }
    }
}
