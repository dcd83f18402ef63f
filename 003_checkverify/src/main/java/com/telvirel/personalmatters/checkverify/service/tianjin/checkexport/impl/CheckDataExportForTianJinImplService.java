/*
 * Builds the data for the Tianjin check export. Most methods pass the caller's parameter map
 * straight to a mapper query and return the rows unchanged. getBusinessTb and getBusinessFk are
 * different: they turn business records into Chinese sentences, and number them when there is more
 * than one. getBusinessTb renders each self-reported entry through getReportNineContent.
 * getBusinessFk merges feedback rows per business, relation and person into one
 * BusinessSearchNineDto, sorts the merged entries, and writes one sentence for each. The helpers
 * normalize dates, format amounts, and keep a sort rank in which 1 outranks 2.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkexport.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportEmployDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportForBussinessDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckInputreportDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.mapper.CheckDataExportForTJMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.tianjin.checkexport.CheckDataExportForTianJinService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 天津导出查询
 */
@Service
public class CheckDataExportForTianJinImplService implements CheckDataExportForTianJinService {

    /**
     * Supplies the export queries: basic info, temp check data, employment lists, and the
     * basic-info id list that getBusinessFk walks.
     */
    @Autowired
    private CheckDataExportForTJMapper checkDataExportForTJMapper;

    /**
     * Supplies the raw business rows that getBusinessTb reads as filings and getBusinessFk reads
     * as feedback.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;


    //    获取所有录入人员基本信息
    @Override
    public List<CheckInputreportDTO> getAllInputreportIdcard() {
        // Pure delegate with no parameters; the rows come back exactly as the mapper returns them.
        return checkDataExportForTJMapper.getAllInputreportIdcard();
    }


    //    获取录入人员基本信息
    @Override
    public List<CheckExportForBussinessDTO> getInputreportData(Map<String, Object> param) {
        return checkDataExportForTJMapper.getInputreportData(param);
    }

    //    获取查询人员信息
    @Override
    public CheckExportForBussinessDTO getCheckData(Map<String, Object> param) {
        return checkDataExportForTJMapper.getCheckData(param);
    }

    /**
     * Same shape as getCheckData, but it reads through the mapper's temp query.
     */
    @Override
    public CheckExportForBussinessDTO getCheckDataTemp(Map<String, Object> param) {
        return checkDataExportForTJMapper.getCheckDataTemp(param);
    }


    //    获取查询人员就职信息
    @Override
    public List<CheckExportEmployDTO> getCheckEmploy(Map<String, Object> param) {
        return checkDataExportForTJMapper.getCheckEmploy(param);
    }

    //    获取录入人员就职信息
    @Override
    public List<CheckExportEmployDTO> getInputreportEmploy(Map<String, Object> param) {
        return checkDataExportForTJMapper.getInputreportEmploy(param);
    }

    //    获取填报的企业情况
    @Override
    public List<String> getBusinessTb(Map<String, Object> paramMap) {
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getInputBusinessList(paramMap);
        List<String> reportNineList = new ArrayList<>();
        // An empty filing list returns null, not an empty list, so callers must null-check. tbList
        // must be mutable, because entries are removed from it below.
        if (tbList.isEmpty()) {
            return null;
        }
        List<CheckBusinessAfter2022Dto> otherReportList = new ArrayList<>();
        // The iterator removes relation "11" entries from tbList itself, so the numbering below
        // counts only the remaining entries. Calling list.remove inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<CheckBusinessAfter2022Dto> iterator = tbList.iterator();
        while (iterator.hasNext()) {
            CheckBusinessAfter2022Dto business = iterator.next();
            if ("11".equals(business.getRelation())) {
                otherReportList.add(business);
                iterator.remove();
            }
        }
        // Worked example: three main entries give "1.…；", "2.…；", "3.…。". A single entry gets no
        // number prefix and ends with "。".
        int count = tbList.size();
        int index = 0;
        for (CheckBusinessAfter2022Dto business : tbList) {
            String content = getReportNineContent(business);
            index += 1;
            if (count > 1) {
                content = index + "." + content;
            }
            if (index < count) {
                content = content + "；";
            } else {
                content = content + "。";
            }
            reportNineList.add(content);
        }
        // Relation "11" entries follow under a fixed heading, unnumbered, each ending in "；"
        // except the last, which ends in "。". If every entry was "11", the result holds only the
        // heading and these lines.
        if (!otherReportList.isEmpty()) {
            reportNineList.add("委托代持、隐名投资等情况：");
            int i = 0;
            for (CheckBusinessAfter2022Dto business : otherReportList) {
                String content = getReportNineContent(business);
                i += 1;
                if (i < otherReportList.size()) {
                    content = content + "；";
                } else {
                    content = content + "。";
                }
                reportNineList.add(content);
            }
        }
        return reportNineList;
    }

    //    获取反馈的企业情况
    @Override
    public List<String> getBusinessFk(Map<String, Object> paramMap) {
        // reportDate must be in paramMap in yyyy-MM-dd form; a missing key fails here before any
        // query runs. This date is the reference for every "before or after the filing date" note
        // below.
        Date reportDateA = DateUtils.parse(paramMap.get("reportDate").toString(), "yyyy-MM-dd");
        // Each returned row carries a basicinfoId and a type; type "key" routes the query to the
        // key name-list table.
        List<Map<String, String>> idList = checkDataExportForTJMapper.getCheckBasicinfoIdKey(paramMap);
        List<BusinessSearchAfter2022Dto> fkList = null;
        // Ids are tried in returned order, and the loop stops at the first one whose feedback list
        // is non-empty. tableName and basicId are written into the caller's map and stay there
        // after the method returns.
        for (Map<String, String> map : idList) {
            paramMap.put("tableName", "key".equals(map.get("type")) ? "t_check_name_list_key" : "t_check_name_list");
            paramMap.put("basicId", map.get("basicinfoId"));
            fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(paramMap);
            if (CollectionUtils.isNotEmpty(fkList)){
                break;
            }
        }
        // Returns null when there are no ids or every id's query came back empty.
        if (CollectionUtils.isEmpty(fkList)) {
            return null;
        }
        List<String> searchNineList = new ArrayList<>();
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchAfter2022Dto search : fkList) {
            // The key is a plain concatenation of business name, relation code and person name.
            // Rows for the same person and business under different roles therefore merge into one
            // DTO, which keeps the register type and relation text of the first row.
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);

            // Each case sets the flags and amounts for one role type on the merged DTO. A row
            // whose investMold matches no case still created its map entry above, but sets nothing
            // on it here.
            switch (search.getInvestMold()) {
                //                法人数据
                case "企业法人":
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    // sort(2) does not overwrite an earlier rank of 1, so a shareholder row seen
                    // first keeps the entry ranked as a shareholder.
                    sort(2, dto);
                    String positionDateText = "";
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        // If the end date is before the filing date and the start date is after
                        // it, the start-date note wins, because it is assigned second.
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    // The trailing "、" lets this text be followed by listed positions; it is
                    // trimmed at the end if nothing follows.
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    break;
                //                股东数据
                case "企业股东":
                    // Later shareholder rows for the same key overwrite the capital and date
                    // fields, so the last such row wins.
                    dto.setGD(true);
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                //                管理人员数据
                case "管理人员":
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateTextGL = "";
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateTextGL = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateTextGL = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    // A blank position becomes "无" plus any date note. Each manager row appends
                    // one entry, and duplicates are removed after sorting.
                    dto.getPosition().add(StringUtils.isNotBlank(search.getPosition()) ? search.getPosition() + positionDateTextGL : "无" + positionDateTextGL);
                    break;
//                私募股权投资基金数据
                case "私募股权投资基金信息":
                    dto.setSX(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    // A fund row marks the entry as a shareholder only when the original personal
                    // capital is present. Its amounts go into the SWS fields, which fill in later
                    // for missing main amounts.
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
//                私募股权投资基金管理人数据
                case "私募股权投资基金管理人":
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                        dto.setProportion(search.getProportion());
                    }
                    // For a fund manager with a position, only the start-date note is checked; no
                    // end-date note is added.
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSM = "";
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSM = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSM);
                    }
                    break;
//                会计师 资产评估 律师 税务师  数据
                case "会计师事务所":
                case "资产评估机构":
                case "律师事务所":
                case "税务师事务所":
                    // The SWS amounts are stored whether or not personal capital exists; only the
                    // shareholder flag depends on it.
                    dto.setSWS(true);
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSWS = "";
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSWS = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSWS);
                    }
                    break;
            }
        }

        if (businessData.isEmpty()) {
            return null;
        }

        // HashMap iteration order is unspecified. The sort that follows fixes the output order by
        // relation code, then by rank: rank 1 (shareholder) before rank 2 (position only).
        List<BusinessSearchNineDto> list = new ArrayList<>();
        for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
            list.add(data.getValue());
        }

//        先按关系排序 再按股东 管理人员排序
        list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));

        // A register or personal capital that is null or numerically zero (for example "0.00")
        // takes the SWS value. A non-null personal capital then marks the entry as a shareholder,
        // even for a manager-only entry. The rank change here comes after sorting, so it no longer
        // affects the order.
        for (BusinessSearchNineDto dto : list) {
            if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0) {
                dto.setRegisterCapital(dto.getRegisterCapitalSWS());
            }
            if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                dto.setPersonalCapital(dto.getPersonalCapitalSWS());
            }
            if (dto.getPersonalCapital() != null) {
                dto.setGD(true);
                sort(1, dto);
            }

            dto.getPosition().addAll(dto.getPositionSWS());
            if (dto.getPosition().size() > 0) {
                dto.setGL(true);
            }

            // distinct keeps the first occurrence of each position. Merging positionSWS first
            // means both lists dedupe together.
            List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
            dto.setPosition(tempList);
        }

        for (BusinessSearchNineDto dto : list) {
            // For "本人" the relation text alone is the subject; for any other relation, the
            // person's name follows the relation text.
            String name = !"本人".equals(dto.getRelation()) ? dto.getRelation() + dto.getName() : dto.getRelation();
            StringBuffer content = new StringBuffer();
            if (dto.isGD()) {
                String established = "";
                // The note is added only when the established date parses and falls after the
                // filing date.
                if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                    Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                    Date investDate = getNine2022Date(dto.getInvestDate());
                    if (establishedDate != null && establishedDate.after(reportDateA)) {
                        established = "（为填报日期之后新投资）";
                    }
                }

                String revoked = "";
                // Separators "-", "/" and "." are stripped. Six digits become yyyy年MM月, eight
                // become yyyy年MM月dd日, and other lengths are kept as stripped text. For example,
                // "2021-03-15" becomes "20210315", then "2021年03月15日". If parsing throws, the raw
                // stored text is used instead.
                try {
                    if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                        String normalized = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                        if (normalized.length() == 6) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                            Date parse = sdf.parse(normalized);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                            normalized = sdf2.format(parse);
                        } else if (normalized.length() == 8) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Date parse = sdf.parse(normalized);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            normalized = sdf2.format(parse);
                        }
                        revoked = "（营业执照已于" + normalized + "被吊销，但未注销）";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                }

                // Both amounts are rounded half-up to two decimals with trailing zeros stripped;
                // an empty amount prints as "0".
                String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());

                // SG is checked before SX, so an entry with both flags uses the subscribed-amount
                // wording with the stored proportion. For example, a proportion of "12.345" prints
                // "12.35" and "50.00" prints "50".
                if (dto.isSG()) {
                    String proportion = new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    content.append(name).append("投资").append(dto.getBusinessName())
                            .append(revoked).append(established).append("，").append("认缴金额").append(t2)
                            .append("万元，").append("出资比例").append(proportion).append("%，");
                } else if (dto.isSX()) {
                    content.append(name).append("投资").append(dto.getBusinessName())
                            .append(revoked).append(established).append("，").append("实缴金额").append(t2)
                            .append("万元，");
                } else {
                    // Entries flagged SWS use "开办"; every other entry uses "投资".
                    String word = dto.isSWS() ? "开办" : "投资";
                    content.append(name).append(word).append(dto.getBusinessName())
                            .append(revoked).append(established).append("，").append("注册资本").append(t1)
                            .append("万元，").append("个人出资额").append(t2).append("万元，").append("出资比例").append(t3)
                            .append("%，");
                }
                // "并担任" is added only when a legal-representative title or a position list will
                // follow it.
                if (dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)) {
                    content.append("并担任");
                }
            } else {
                // An entry that is not a shareholder starts with "担任" plus the business name, and
                // the titles are appended directly after it.
                content.append(name).append("担任").append(dto.getBusinessName());
            }

            if (dto.isFR()) {
                content.append(dto.getPositionFR());
            }

            // Positions are joined with "、", the last separator is cut, and "职务" is appended. For
            // example, [董事, 经理] gives "董事、经理职务", and after the legal-representative text it reads
            // "企业法定代表人、董事职务".
            if (dto.isGL() && dto.getPosition().size() > 0) {
                String temp = "";
                for (String p : dto.getPosition()) {
                    temp += p + "、";
                }
                temp = temp.substring(0, temp.length() - 1);
                content.append(temp).append("职务");
            }

            // Exactly one trailing "、" or "，" is removed. A shareholder with no role ends "…%"
            // rather than "…%，", and a legal-representative-only entry drops its trailing "、".
            if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                content.replace(content.length() - 1, content.length(), "");
            }

            searchNineList.add(content.toString());
        }
        // Numbering prefixes such as "1." are added only when there are at least two sentences; a
        // single sentence is returned bare.
        if (searchNineList.size() > 1) {
            List<String> orderList = new ArrayList<>();
            for (int i = 0; i < searchNineList.size(); i++) {
                String s = searchNineList.get(i);
                orderList.add(i + 1 + "." + s);
            }
            return orderList;
        } else {
            return searchNineList;
        }
    }

    /**
     * Passes forTax as null, so relation "11" always yields empty relation text on this path.
     */
    protected String getReportNineContent(CheckBusinessAfter2022Dto business) {
        return getReportNineContent(business, null);
    }

    /**
     * With forTax "1", relation "11" reads "其他人员"; any other non-empty relation is translated
     * through the relation code table.
     */
    private String getReportNineContent(CheckBusinessAfter2022Dto business, String forTax) {
        String relation = "";
        String content = "";
        if (StringUtils.isNotEmpty(business.getRelation())) {
            if (!"11".equals(business.getRelation())) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", business.getRelation());
            }
            if ("1".equals(forTax) && "11".equals(business.getRelation())) {
                relation = "其他人员";
            }
        }

        String t1 = digitalFormat(business.getRegisterCapital(), 2);
        String t2 = digitalFormat(business.getPersonalCapital(), 2);
        // A null proportion becomes "0", and a "%" sign is stripped before formatting. For
        // example, "33.333%" prints as "33.33".
        String t3 = (business.getProportion() == null) ? "0" : String.valueOf(business.getProportion()).replace("%", "");
        // Agency types "01", "02", "04" and "05" use "开办"; any other value, including null, uses
        // "投资".
        String word = ("01".equals(business.getAgencyType()) || "02".equals(business.getAgencyType())
                || "04".equals(business.getAgencyType()) || "05".equals(business.getAgencyType())) ? "开办" : "投资";
        // Register type "2" appends the "（已注销）" note.
        String logout = "2".equals(business.getRegisterType()) ? "（已注销）" : "";

        // The branches are tried in order: both states "1", shareholder only, position only,
        // busType "4", busType "1" with both states empty, and finally a fallback that prints
        // register capital only.
        if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
            content = content + relation + business.getName() + word + business.getBusinessName();
            // busType "4" omits the register capital and busType "3" omits the proportion; any
            // other type prints both.
            if (!"4".equals(business.getBusType())) {
                content = content + "，注册资本" + t1 + "万元";
            }
            content = content + "，个人出资额" + t2 + "万元";
            if (!"3".equals(business.getBusType())) {
                content = content + "，出资比例" + digitalFormat(t3, 2) + "%";
            }
            content = content + "，并担任" + business.getPosition() + "职务" + logout;
        } else if ("1".equals(business.getShareholderState())) {
            content = content + relation + business.getName() + word + business.getBusinessName();
            if (!"4".equals(business.getBusType())) {
                content = content + "，注册资本" + t1 + "万元";
            }
            content = content + "，个人出资额" + t2 + "万元";
            if (!"3".equals(business.getBusType())) {
                content = content + "，出资比例" + digitalFormat(t3, 2) + "%";
            }
        } else if ("1".equals(business.getPositionState())) {
            content = content + relation + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务" + logout;
        } else if ("4".equals(business.getBusType())) {
            content = content + relation + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人" + logout;
        } else if ("1".equals(business.getBusType()) && StringUtils.isEmpty(business.getShareholderState()) && StringUtils.isEmpty(business.getPositionState())) {
            content = content + relation + business.getName() + word + business.getBusinessName() + logout;
            content = content + "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3, 2) + "%";
        } else {
            content = content + relation + business.getName() + word + business.getBusinessName() + logout;
            content = content + "，注册资本" + t1 + "万元";
        }
        return content;
    }

    /**
     * Strips "-", "/" and "." and pads a six-digit month with "01", so "2022/05" parses as
     * "20220501". Any exception, including a null input, is caught here and the method returns
     * null, which is why callers check for null.
     */
    public Date getNine2022Date(String date) {
        try {
            String normalized = date.replace("-", "").replace("/", "").replace(".", "");
            if (normalized.length() == 6)
                normalized = normalized + "01";
            return DateUtils.parse(normalized, "yyyyMMdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null or empty value returns "0". Otherwise the value is rounded half-up to d places with
     * trailing zeros stripped, so "12.300" gives "12.3" and "1.005" gives "1.01". Non-numeric text
     * throws NumberFormatException to the caller.
     */
    public String digitalFormat(String digital, int d) {
        if (StringUtils.isEmpty(digital)) {
            return "0";
        }
        return new BigDecimal(digital).setScale(d, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Rank 1 is always applied, while rank 2 is applied only if the current rank is not 1. Once an
     * entry is ranked 1, it stays 1.
     */
    protected void sort(int s, BusinessSearchNineDto dto) {
        if ((s == 2 && dto.getSort() != 1) || s == 1) {
            dto.setSort(s);
        }
    }
}
