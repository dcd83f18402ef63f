/*
 * Service layer for business-situation records. Plain CRUD and queries go straight to the
 * situation mapper, with create or update timestamps filled when null. getShowList builds the
 * display view. It loads DTOs from the mapper and replaces each comma-separated quit-type code
 * list with readable names from the cached "quitType" dictionary. It then calls
 * convertShowContent, which assembles titled text blocks per record. Because getShowList rewrites
 * quitType before convertShowContent runs, the regulation-status block receives names rather than
 * codes.
 */
package com.telvirel.personalmatters.normative.service.normbusiness.impl;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSituationDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSituationMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessSituationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 从业情况表(NormBusinessSituation)表服务实现类
 *
 */
@Service
public class NormBusinessSituationServiceImpl implements NormBusinessSituationService {

    private static final Logger log = LoggerFactory.getLogger(NormBusinessSituationServiceImpl.class);

    @Autowired
    private NormBusinessSituationMapper normBusinessSituationMapper;

    @Override
    public int insert(NormBusinessSituationPojo pojo) {
        if (pojo.getCreateDate() == null) {
            pojo.setCreateDate(new Date());
        }
        return normBusinessSituationMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<NormBusinessSituationPojo> pojos) {
        return normBusinessSituationMapper.insertPojos(pojos);
    }

    @Override
    public int deleteById(String id) {
        return normBusinessSituationMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return normBusinessSituationMapper.deleteByParam(delParam);
    }

    @Override
    public int update(NormBusinessSituationPojo pojo) {
        if (pojo.getUpdateDate() == null) {
            pojo.setUpdateDate(new Date());
        }
        return normBusinessSituationMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<NormBusinessSituationPojo> pojos) {
        return normBusinessSituationMapper.updatePojos(pojos);
    }

    @Override
    public NormBusinessSituationPojo getById(String id) {
        return normBusinessSituationMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return normBusinessSituationMapper.getCount(queryParam);
    }

    @Override
    public List<NormBusinessSituationPojo> getList(Map<String, Object> queryParam) {
        return normBusinessSituationMapper.getList(queryParam);
    }

    @Override
    public List<NormBusinessSituationDto> getShowList(Map<String, Object> queryParam) {

        List<NormBusinessSituationDto> list = normBusinessSituationMapper.getShowList(queryParam);
        // A null or empty result skips the dictionary lookup and is returned as is.
        if (CollectionUtils.isNotEmpty(list)) {
            // The quit-type code-to-entry map is fetched from the cache once and reused for every
            // row.
            Map<String, SysCodePojo> sysCodePojoMap = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "quitType");
            for (NormBusinessSituationDto dto : list) {
                //退出方式字典项
                String quitType = dto.getQuitType();
                if (StringUtils.isNotBlank(quitType)) {
                    StringBuffer quitTypeStr = new StringBuffer();
                    // Codes are split on ASCII commas. Codes with no dictionary entry are skipped,
                    // so for "1,9" where only "1" exists, the result is just the name for "1".
                    String[] split = quitType.split(",");
                    for (String s : split) {
                        //根据字典项code 查询对应的字典值
                        SysCodePojo sysCodePojo = sysCodePojoMap.get(s);
                        if (sysCodePojo != null) {
                            // Names are joined with a full-width comma. The entry named 其他 also
                            // gets the row's quitEntry text after a full-width colon, when that
                            // text is non-blank.
                            quitTypeStr.append(quitTypeStr.length() > 0 ? "，" : "").append(sysCodePojo.getCodeName());
                            if ("其他".equals(sysCodePojo.getCodeName()) && StringUtils.isNotBlank(dto.getQuitEntry())) {
                                quitTypeStr.append("：" + dto.getQuitEntry());
                            }
                        }
                    }
                    // A non-blank quitType whose codes all miss the dictionary ends up as an empty
                    // string.
                    dto.setQuitType(quitTypeStr.toString());
                }

                //拼接页面展示内容
                List<Map<String, String>> showMsg = convertShowContent(dto);
                // showMsg holds the blocks in the order convertShowContent adds them.
                dto.setShowMsg(showMsg);
            }
        }
        return list;
    }

    /**
     * 页面展示从业情况内容
     *
     * @param dto 从业情况提供展示dto
     * @return 列表拼接内容
     */
    private List<Map<String, String>> convertShowContent(NormBusinessSituationDto dto) {
        // The result always has four maps, each with "title" and "content": basic business facts,
        // check situation, regulation status and remarks. A null check situation or null remarks
        // becomes an empty string.
        List<Map<String, String>> result = new ArrayList<>();
        StringBuffer basicInfo = new StringBuffer();
        //-------- 公共内容 ----------
        String spouse = dto.getRelation() + dto.getSpouseName();//关系+配偶姓名
        // Each amount becomes a string, with null mapped to "", so the blank checks below treat a
        // missing amount as absent.
        String registerCapital = dto.getRegisterCapital() == null ? "" : String.valueOf(dto.getRegisterCapital());//注册资金
        String personalCapital = dto.getPersonalCapital() == null ? "" : String.valueOf(dto.getPersonalCapital());//个人认缴出资额
        String proportion = dto.getProportion() == null ? "" : String.valueOf(dto.getProportion());//出资比例
        String receivedCapital = dto.getReceivedCapital() == null ? "" : String.valueOf(dto.getReceivedCapital());//个人实缴出资额
        String changeDate = dto.getChangeDate();//投资时间
        String position = dto.getPosition();//配偶职务/担任职务
        String positionDate = dto.getPositionDate();//任职时间
        //-------------------------------------------------基本情况拼接--------------------------------------------------
        //投资信息都为空时，说明只在企业担任职务
        //情况一 担任职务情况处理
        if (StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate)) {
            basicInfo.append(spouse).append("在" + dto.getBusinessName());
            // Position and position date each add their own clause only when non-blank.
            if (!StringUtils.isAllBlank(position, positionDate)) {
                basicInfo.append(StringUtils.isBlank(position) ? "" : "担任" + position)
                        .append(StringUtils.isBlank(positionDate) ? "" : "，任职时间" + positionDate);
            }
        } else {
            //情况二 投资情况处理
            basicInfo.append(spouse).append("投资" + dto.getBusinessName());
            // Each amount is passed through StringUtil.stripFormatAndZeros with 2 as its second
            // argument. Capital amounts are suffixed with 万元 and proportion with %.
            basicInfo.append(StringUtils.isBlank(registerCapital) ? "" : "，注册资本" + StringUtil.stripFormatAndZeros(registerCapital, 2) + "万元")
                    .append(StringUtils.isBlank(personalCapital) ? "" : "，个人认缴出资额" + StringUtil.stripFormatAndZeros(personalCapital, 2) + "万元")
                    .append(StringUtils.isBlank(proportion) ? "" : "，出资比例" + StringUtil.stripFormatAndZeros(proportion, 2) + "%")
                    .append(StringUtils.isBlank(receivedCapital) ? "" : "，个人实缴出资额" + StringUtil.stripFormatAndZeros(receivedCapital, 2) + "万元")
                    .append(StringUtils.isBlank(changeDate) ? "" : "，投资时间" + changeDate);
            if (!StringUtils.isAllBlank(position, positionDate)) {
                basicInfo.append(StringUtils.isBlank(position) ? "" : "，在企业担任" + position)
                        .append(StringUtils.isBlank(positionDate) ? "" : "，任职时间" + positionDate);
            }
        }
        // The full stop is always added, even when only the spouse prefix and business name were
        // written.
        basicInfo.append("。");

        Map<String, String> map1 = new HashMap<>();
        map1.put("title", "企业基本情况");
        map1.put("content", basicInfo.toString());
        Map<String, String> map2 = new HashMap<>();
        map2.put("title", "了解核实情况");
        map2.put("content", dto.getCheckSituation() == null ? "" : dto.getCheckSituation());

        //-------------------------------------------------规范认定拼接--------------------------------------------------
        StringBuffer identifyStatus = new StringBuffer();
        dto.getName();
        // identifyStatus starts empty, and the unit, position and level sentence below is its
        // first write, opening with the three-character 规范时. So identifyStatus.length() > 3 at the
        // level clause means a unit or position was already written, and only then does a comma
        // precede the level.
        String workUnit = dto.getWorkUnit();//所在单位
        String a0192 = dto.getA0192();//职务
        // Blank level, opinion and reason are normalised to "" so the concatenation below never
        // writes null.
        String a0501B = StringUtils.isBlank(dto.getA0501B()) ? "" : dto.getA0501B();//级别
        String identifyUnit = dto.getIdentifyUnit();//认定单位名称
        String identifyOpinion = dto.getIdentifyOpinion();//认定意见
        identifyOpinion = StringUtils.isBlank(identifyOpinion) ? "" : identifyOpinion;
        String identifyDate = dto.getIdentifyDate();//认定时间
        // A non-blank identify date is reformatted by DateUtils.format into a year-month-day
        // pattern with Chinese unit characters.
        identifyDate = StringUtils.isBlank(identifyDate) ? "" : DateUtils.format(identifyDate, "yyyy年MM月dd日");
        String identifyReason = dto.getIdentifyReason();//认定原因
        identifyReason = StringUtils.isBlank(identifyReason) ? "" : identifyReason;
        String identifyReasonEntry = dto.getIdentifyReasonEntry();//认定其他
        // Only the reason 其他 takes the free-text entry, joined with a full-width colon.
        identifyReason = identifyReason.equals("其他") && StringUtils.isNotBlank(identifyReasonEntry) ? identifyReason + "：" + identifyReasonEntry : identifyReason;

        String quitType = dto.getQuitType();//退出方式
        quitType = StringUtils.isBlank(quitType) ? "" : quitType;
        //干部本人退出现职时，在退出方式后追加说明
        String quitOnjob = StringUtils.isBlank(dto.getQuitOnjob()) || ("0".equals(dto.getQuitOnjob())) ? "" : (StringUtils.isNotBlank(quitType) ? "，" : "") + "干部本人退出现职";
        quitType = StringUtils.isAllBlank(quitType, quitOnjob) ? "" : quitType + quitOnjob;//拼接
        String quitDate = dto.getQuitDate();//退出时间

        //规范时的任职及级别说明
        if (!StringUtils.isAllBlank(workUnit, a0192, a0501B)) {
            //工作单位 + 职务 + 级别
            identifyStatus.append("规范时")
                    .append(StringUtils.isBlank(workUnit) ? "" : "在" + workUnit)
                    .append(StringUtils.isBlank(a0192) ? "" : "担任" + a0192)
                    .append(StringUtils.isBlank(a0501B) ? "" : (identifyStatus.length() > 3 ? "，" : "") + a0501B).append("。");
        }

        // The identification sentence is written only if a unit or an opinion exists. With no
        // unit, it starts with a generic 经认定 instead of naming one, and it is prefixed by the
        // formatted date when present.
        if (!StringUtils.isAllBlank(identifyUnit, identifyOpinion)) {
            String businessInfo = "";
            // The business clause repeats the position-versus-investment split used for the basic
            // block. It stays empty when none of the investment or position fields is set.
            if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate, position, positionDate)) {
                //情况一 担任职务情况处理
                if (StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate)) {
                    // Without a position, the generic 任职 is used instead of naming one.
                    businessInfo = "其" + spouse + "在" + dto.getBusinessName() + (StringUtils.isBlank(position) ? "任职" : "担任" + position);
                } else {
                    businessInfo = "其" + spouse + "投资" + dto.getBusinessName();
                }
            }

            identifyStatus
                    .append(identifyDate)
                    .append(StringUtils.isBlank(identifyUnit) ? "经认定，" : "经" + identifyUnit + "认定，")
                    .append(StringUtils.isBlank(identifyReason) ? "" : "因" + identifyReason + "，")
                    .append(businessInfo)
                    .append(identifyOpinion).append("。");
        }

        // Quit sentence: date and method are each optional, with a comma between them only when
        // both are present.
        if (!StringUtils.isAllBlank(quitType, quitDate)) {
            //退出时间及退出方式
            identifyStatus
                    .append(StringUtils.isEmpty(quitDate) ? "" : "于" + quitDate + "退出")
                    .append(StringUtils.isEmpty(quitType) ? "" : (StringUtils.isEmpty(quitDate) ? "" : "，") + "退出方式为" + quitType)
                    .append("。");
        }

        Map<String, String> map3 = new HashMap<>();
        map3.put("title", "规范认定情况");
        map3.put("content", identifyStatus.toString());

        Map<String, String> map4 = new HashMap<>();
        map4.put("title", "备注");
        map4.put("content", dto.getRemarks() == null ? "" : dto.getRemarks());

        result.add(map1);
        result.add(map2);
        result.add(map3);
        result.add(map4);
        return result;
    }

}
