package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordBoldDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceForHeNanImpl
        extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    /**
     * 拼写第九段工商查询结果的段落
     *
     * @param resultMap   自定义业务的字段
     * @param reportDateA 填报日期
     */

    private List<ExportNineWordDTO> handleNineSearch(boolean clFlag, List<String> fkBusinessListForBold, List<BusinessSearchAfter2022Dto> fkList, List<ExportNineWordDTO> searchNineListNine, Map<String, Object> resultMap, Date reportDateA) {

        // 按企业名称、关系、姓名去重
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchAfter2022Dto search : fkList) {
            // Rows with the same business name, relation and name share one DTO, so a person with
            // several roles in one business gets one merged paragraph. Null parts become the text
            // "null" in the key.
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            // 避免重复
            if (!businessData.containsKey(key)) {
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(
                        search.getId(),
                        search.getRelation(),
                        relation,
                        search.getName(),
                        search.getBusinessName(),
                        search.getRegisterType()
                ));
            }

            // This runs for new and existing entries alike, so every row adds its role flags to
            // the shared DTO.
            BusinessSearchNineDto dto = businessData.get(key);
            // The switch on a String throws NullPointerException when investMold is null. Unknown
            // kinds still create an entry with no flags, which renders as "name担任business".
            switch (search.getInvestMold()) { // 投资方式
                case "企业法人": {
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    // 企业法人第二
                    sort(2, dto);
                    String positionDateText = "";
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    // The start-date check runs after the end-date check, so when both apply the
                    // "new after report date" note overwrites the "no longer holds" note. Dates
                    // that getNine2022Date returns as null add no note.
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    // The trailing "、" separates this from any following position text. If nothing
                    // follows, it is trimmed before output.
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    break;
                }
                case "企业股东":
                    dto.setGD(true);
                    // 股东第一
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    // 增加设立投资日期与吊销日期
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                case "管理人员": {
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    // 管理人员第二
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
                    dto.getPosition().add(StringUtils.isNotBlank(search.getPosition()) ? search.getPosition() + positionDateTextGL : "无" + positionDateTextGL);
                    break;
                }
                case "资产评估机构":
                case "会计师事务所":
                case "律师事务所":
                case "税务师事务所":
                    dto.setSWS(true);
                    // A non-null original personal capital is what marks these firms as
                    // shareholdings. Without it only the SWS flag is set.
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        // 股东第一
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    // 设立投资日期
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    // Only the start-date note is applied to these positions.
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
                case "私募股权投资基金信息":
                    dto.setSX(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    //可能会存在没有认缴实缴的基金
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
                // 私募股权投资基金管理人
                case "私募股权投资基金管理人":
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    //可能会存在只有基金却没有认缴实缴的情况
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                        dto.setProportion(search.getProportion());
                    }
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
                default:
            }
        }
        // 判断是否为空
        if (businessData.isEmpty()) {
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setContent(noReportWord);
            exportNineWordDTO.setKeyWord(noReportWord);
            exportNineWordDTO.setVerticalCenter(true);
            searchNineListNine.add(exportNineWordDTO);
            resultMap.put("searchNine_center", "1");
            resultMap.put("align9_2", "center");
        } else {
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            // The HashMap gives no stable order, so entries are sorted by relation code, then by
            // sort value. Both keys must be non-null for every entry, or the comparator throws.
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));
            // 缓存关系人员编号
            Map<String, String> relationNumCache = new HashMap<>();
            for (BusinessSearchNineDto dto : list) {
                if (StringUtils.isNotEmpty(dto.getRelationNum())) {
                    relationNumCache.put(dto.getRelation() + "_" + dto.getName() + "_" + dto.getBusinessName(), dto.getRelationNum());
                }
            }

            // 合并数据相同数据
            for (BusinessSearchNineDto dto : list) {
                // A null or zero amount falls back to the SWS value. Any non-null amount must be
                // numeric text, since new BigDecimal throws NumberFormatException otherwise,
                // including on "".
                if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0) {
                    dto.setRegisterCapital(dto.getRegisterCapitalSWS());
                }
                if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                    dto.setPersonalCapital(dto.getPersonalCapitalSWS());
                }
                // This is checked after the fallback, so a capital that came only from an SWS row
                // still makes the entry a shareholder.
                if (dto.getPersonalCapital() != null) {
                    dto.setGD(true);
                    sort(1, dto);
                }
                // SWS positions join the general list, and distinct() then drops repeats while
                // keeping first-seen order.
                dto.getPosition().addAll(dto.getPositionSWS());
                if (dto.getPosition().size() > 0) {
                    dto.setGL(true);
                }
                List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
                dto.setPosition(tempList);
            }


            List<ExportNineWordBoldDTO> boldList = new ArrayList<>();
            for (BusinessSearchNineDto dto : list) {
                String name = "本人".equals(dto.getRelation()) ? dto.getRelation() : dto.getRelation() + dto.getName();
                StringBuilder content = new StringBuilder();

                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                if (dto.isGD()) {
                    String established = "";
                    if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                        Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                        if (establishedDate != null && establishedDate.after(reportDateA)) {
                            established = "（为填报日期之后新投资）";
                        }
                    }
                    String revoked = "";
                    try {
                        if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                            // Separators are stripped first. For example, "2020-05-03" becomes
                            // "20200503", then "2020年05月03日", and "2020/05" becomes "2020年05月".
                            // Other lengths are shown as the bare digits. SimpleDateFormat is
                            // lenient by default, so "202013" becomes "2021年01月".
                            String a = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                            if (a.length() == 6) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                                a = sdf2.format(parse);
                            } else if (a.length() == 8) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                                a = sdf2.format(parse);
                            }
                            revoked = "（营业执照已于" + a + "被吊销，但未注销）";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, the raw revoked date is used unformatted.
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    // 数字格式化
                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);//注册资本
                    String t2;//个人出资额
                    if (clFlag) {
                        //如果是导出文档则执行此处代码逻辑，添加加粗
                        String temp = StringUtil.keepZeroDecimal(dto.getPersonalCapital());
                        t2 = boldColumnForHN(fkBusinessListForBold, exportNineWordDTO, temp, dto.getId());
                        // boldColumnForHN also stores bold ranges on this temporary DTO. They are
                        // copied out here because the DTO is replaced at the end of the loop, and
                        // the copy is then attached to the final one.
                        boldList = exportNineWordDTO.getBoldList();
                    } else {
                        t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    }
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());//出资比例
                    // SG is tested before SX and before the general form, so an entry with several
                    // flags takes the first matching wording.
                    if (dto.isSG()) {
                        // Rounding mode 4 is ROUND_HALF_UP: "12.345" gives "12.35" and "10.500"
                        // gives "10.5". The proportion must be numeric and non-null here.
                        String proportion = new BigDecimal(dto.getProportion()).setScale(2, 4).stripTrailingZeros().toPlainString();
                        content
                                .append(name).append("投资")
                                .append(dto.getBusinessName())
                                .append(revoked).append(established).append("，")
                                .append("认缴金额").append(t2).append("万元，")
                                .append("出资比例").append(proportion).append("%，");
                    } else if (dto.isSX()) {
                        content
                                .append(name).append("投资")
                                .append(dto.getBusinessName())
                                .append(revoked).append(established).append("，")
                                .append("实缴金额").append(t2).append("万元，");
                    } else {
                        String word = dto.isSWS() ? "开办" : "投资";
                        content
                                .append(name).append(word)
                                .append(dto.getBusinessName())
                                .append(revoked).append(established).append("，")
                                .append("注册资本").append(t1).append("万元，")
                                .append("个人出资额").append(t2).append("万元，")
                                .append("出资比例").append(t3).append("%，");
                    }
                    // "并担任" is added only when a legal-representative or position text will follow
                    // it.
                    if (dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)) {
                        content.append("并担任");
                    }
                } else {
                    content.append(name).append("担任").append(dto.getBusinessName());
                }

                if (dto.isFR()) {
                    content.append(dto.getPositionFR());
                }

                if (dto.isGL() && dto.getPosition().size() > 0) {
                    String temp = "";
                    for (String p : dto.getPosition()) {
                        temp += p + "、";
                    }
                    // Drops the last "、" from the joined positions, e.g. "经理、董事、" becomes "经理、董事".
                    temp = temp.substring(0, temp.length() - 1);
                    content.append(temp).append("职务");
                }


                // Removes a single trailing separator, such as the "、" after a lone
                // legal-representative role or the "，" after a shareholding-only sentence.
                if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                    content.replace(content.length() - 1, content.length(), "");
                }

                // The key must match the format used when filling the cache.
                String relationNum = relationNumCache.get(dto.getRelation() + "_" + dto.getName() + "_" + dto.getBusinessName());
                if (StringUtils.isNotEmpty(relationNum)) {
                    exportNineWordDTO = new ExportNineWordDTO(false, false, content.toString(), new String[]{relationNum, dto.getRelation()});
                    exportNineWordDTO.setKeyWord(dto.getRelationNum());
                } else {
                    // Entries without a relation number get the fixed code "9999" and a fresh GUID
                    // keyword, so their keywords never collide.
                    exportNineWordDTO = new ExportNineWordDTO(true, false, content.toString(), new String[]{"9999", dto.getRelation()});
                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                }
                // 设置加粗
                exportNineWordDTO.setBoldList(boldList);
                searchNineListNine.add(exportNineWordDTO);
            }
            //排序
            searchNineListNine = sorted(searchNineListNine);
            if (!clFlag) {
                for (int i = 0; i < searchNineListNine.size(); i++) {
                    ExportNineWordDTO dto = searchNineListNine.get(i);
                    dto.setContent((i + 1) + "." + dto.getContent());
                }
            }

            // 判断文字对齐
            resultMap.put("align9_2", "both");
        }
        return searchNineListNine;
    }

    /**
     * 河南省第九段的填报内容、查询结果与比对结果处理
     *
     * @param resultMap         自定义业务的字段
     * @param dateParamForCheck 查询的自定义参数
     */
    public void getAuditNineHA2023(Map<String, Object> resultMap, Map<String, Object> dateParamForCheck) {
        // 获取填写报告的信息
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessAfter2022List(dateParamForCheck);
        // 获取查询结果的信息
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(dateParamForCheck);

        // exportFlag must be present; casting null to boolean throws NullPointerException.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        // compare must be non-null, since its content and result are read below.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");

        // 加粗词条判断
        List<String> tbBusinessListForBold = new ArrayList<>(); // 存储要加粗的tb数据
        List<String> fkBusinessListForBold = new ArrayList<>();// 存储要加粗的fk数据
        // This fills both bold lists and must run before handleNineSearch, which reads
        // fkBusinessListForBold.
        handleNineBold(tbList, fkList, tbBusinessListForBold, fkBusinessListForBold);
        // 填报内容处理
        List<ExportNineWordDTO> reportNineListNine = new ArrayList<>();
        reportNineListNine = handleNineReport(tbList, reportNineListNine, resultMap);


        // -------------------------- 查询结果数据拼写 --------------------------
        List<ExportNineWordDTO> searchNineListNine = new ArrayList<>();

        // reportDate must be present in yyyy-MM-dd form. A missing value throws on toString().
        Date reportDateA = DateUtils.parse(dateParamForCheck.get("reportDate").toString(), "yyyy-MM-dd");
        // 河南单独查询结果处理
        searchNineListNine = handleNineSearch(clFlag, fkBusinessListForBold, fkList, searchNineListNine, resultMap, reportDateA);


        // 导出和在线预览区分
        if (clFlag) {
            // 导出最后再处理格式
            resultMap.put("reportNine", reportNineListNine);
            resultMap.put("searchNine", searchNineListNine);
        } else {
            List<String> reportList = new ArrayList<>();
            List<String> searchList = new ArrayList<>();
            reportNineListNine.forEach(e -> {
                reportList.add(e.getContent());
            });
            searchNineListNine.forEach(e -> {
                searchList.add(e.getContent());
            });
            resultMap.put("reportNine", reportList);
            resultMap.put("searchNine", searchList);
        }

        // 第九段段落合并处理
        contentNineMergeForNine2022(resultMap, clFlag, tbList.isEmpty(), reportNineListNine, fkList.isEmpty(), searchNineListNine);


        // -------------------------- 比对结果处理数据 --------------------------
        ArrayList<ExportNineWordDTO> compareResultNine = new ArrayList<>();// 自动比对的词库
        if (!clFlag) {
            String businessContent = (compare.getBusinessContent() == null) ? "" : compare.getBusinessContent();
            // Content that needs manual comparison is shown blank. Preview stores an empty string,
            // while export stores a one-item list with blank bold content.
            if ("此项需人工比对".equals(businessContent)) {
                resultMap.put("compareResultNine", "");
            } else {
                List<String> returnList = new ArrayList<>();
                returnList.add(businessContent);
                resultMap.put("compareResultNine", returnList);
            }
        } else {
            String businessContent = (compare.getBusinessContent() == null) ? "" : compare.getBusinessContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            if ("此项需人工比对".equals(businessContent)) {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent("");
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            } else {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent(businessContent);
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            }
        }

        // -------------------------- 判断是否居中 --------------------------
        if (useCenter(compare.getBusinessContent())) {
            resultMap.put("compareResultNine_center", "1");
        }
        // Result code "3" is justified to both sides; every other value, including null, is
        // centered.
        if ("3".equals(compare.getBusinessResult())) {
            resultMap.put("align9_3", "both");
        } else {
            resultMap.put("align9_3", "center");
        }
    }


}
