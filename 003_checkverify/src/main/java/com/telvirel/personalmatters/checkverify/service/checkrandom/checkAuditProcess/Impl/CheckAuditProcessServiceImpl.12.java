package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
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
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    public String noSearchWord = "未查询到此类情况";

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;


    /**
     * 查询2022年九要素
     */
    @Override
    public void getAuditNineFk2022(String nineContent, Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // paramMap must hold "reportDate" as a yyyy-MM-dd string. Every "before/after the report
        // date" note below is measured against this value.
        Date reportDateA = DateUtils.parse(paramMap.get("reportDate").toString(), "yyyy-MM-dd");
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(paramMap);
        //去掉注销状态的私募股权投资基金信息
        fkList.removeIf(dto -> "私募股权投资基金信息".equals(dto.getInvestMold()) && StringUtils.isNotBlank(dto.getRevokedDate()) &&
                DateUtils.dateCompare(paramMap.get("reportDate").toString(), dto.getRevokedDate(), "yyyy-MM-dd"));
        List<String> searchNineList = new ArrayList<>();
        List<String> searchNineListX = new ArrayList<>();

        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();

        for (BusinessSearchAfter2022Dto search : fkList) {
            // One entry per company, relation and person, so several rows for the same pairing
            // (legal representative, shareholder, manager) merge into one sentence. The key is
            // plain concatenation with no separator.
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {

                //空的文本直接赋值
                String relation = "";
                // An empty relation code keeps an empty label instead of being translated. The raw
                // code is stored alongside the label for sorting.
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);
            // investMold must not be null, since a String switch throws on null. An unknown type
            // still leaves an entry with no role flags set.
            switch (search.getInvestMold()) {
                case "企业法人":
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateText = "";

                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    // The start-date check runs after the end-date check, so "newly appointed
                    // after the report date" overrides "no longer held" when both apply.
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    // The trailing "、" lets manager positions follow directly. If nothing follows,
                    // it is trimmed before output.
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    break;
                case "企业股东":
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
                    // A blank position is shown as "无", still followed by any date note.
                    dto.getPosition().add(StringUtils.isNotBlank(search.getPosition()) ? search.getPosition() + positionDateTextGL : "无" + positionDateTextGL);
                    break;
                //事务所类型
                case "会计师事务所":
                case "资产评估机构":
                case "律师事务所":
                case "税务师事务所":
                    dto.setSWS(true);
                    // A known personal capital marks the person as a shareholder of the firm.
                    // These amounts go into the SWS fields and are used only when the main fields
                    // are empty or zero.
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
                        // Only the start date is checked for these positions, so no "no longer
                        // held" note is added here.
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
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    // Capital is recorded only when the personal contribution is known. Without
                    // it, the fund entry is not treated as a shareholding.
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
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
                        // The proportion is set only on this path, and the SG sentence later reads
                        // it.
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
            }
        }
        // With nothing found, the ZZB branch shows the fixed noSearchWord text and other branches
        // show the caller's nineContent. "searchNine_center" marks the text for centred display.
        if (businessData.isEmpty()) {
            if (BranchCache.isZZBVersion()) {
                searchNineList.add(noSearchWord);
            } else {
                searchNineList.add(nineContent);
            }
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        } else {
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            // Entries are grouped by relation code, then shareholder entries (sort 1) come before
            // position-only entries (sort 2).
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));

            for (BusinessSearchNineDto dto : list) {
                //注册资本、个人出资为空或为零时，取事务所类记录上的数据
                if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0) {
                    dto.setRegisterCapital(dto.getRegisterCapitalSWS());
                }
                if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                    dto.setPersonalCapital(dto.getPersonalCapitalSWS());
                }
                // After the fallback, any personal capital counts as a shareholding, even if no
                // shareholder row was seen.
                if (dto.getPersonalCapital() != null) {
                    dto.setGD(true);
                    sort(1, dto);
                }

                // Firm positions are appended after ordinary ones, then duplicates are dropped
                // keeping first occurrence order.
                dto.getPosition().addAll(dto.getPositionSWS());
                if (dto.getPosition().size() > 0) {
                    dto.setGL(true);
                }
                List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
                dto.setPosition(tempList);
            }

            for (BusinessSearchNineDto dto : list) {
                // For "本人" only the relation word is shown. Otherwise the relation is prefixed to
                // the name.
                String name = !"本人".equals(dto.getRelation()) ? dto.getRelation() + dto.getName() : dto.getRelation();
                StringBuffer content = new StringBuffer();

                if (dto.isGD()) {
                    String established = "";
                    if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                        Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                        getNine2022Date(dto.getInvestDate());
                        if (establishedDate != null && establishedDate.after(reportDateA)) {
                            established = "（为填报日期之后新投资）";
                        }
                    }
                    String revoked = "";
                    //吊销，未注销标识
                    try {
                        if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                            // Separators are stripped, then 6 digits show as year and month and 8
                            // digits as a full date, e.g. "2021-03" → "2021年03月". Other lengths
                            // keep the stripped digits.
                            String a = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                            if (a.length() == 6) {
                                //匹配成功，转换为日期格式的字符串
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                                a = sdf2.format(parse);
                            } else if (a.length() == 8) {
                                //匹配成功，转换为日期格式的字符串
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                                a = sdf2.format(parse);
                            }
                            revoked = "（营业执照已于" + a + "被吊销，但未注销）";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, the stored revoked date is shown as it stands.
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                    String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());



                    // 私募
                    if (dto.isSG()) {
                        // Rounded half-up to two places with trailing zeros dropped, e.g. 12.50 →
                        // "12.5" and 33.335 → "33.34".
                        String proportion = new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                        content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，").append("认缴金额").append(t2).append("万元，").append("出资比例").append(proportion).append("%，");
                    } else if (dto.isSX()) {
                        content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，").append("实缴金额").append(t2).append("万元，");
                    } else {
                        // Firm-type entries read "开办" instead of "投资".
                        String word = dto.isSWS() ? "开办" : "投资";
                        content.append(name).append(word).append(dto.getBusinessName()).append(revoked).append(established).append("，").append("注册资本").append(t1).append("万元，").append("个人出资额").append(t2).append("万元，").append("出资比例").append(t3).append("%，");
                    }

                    // "并担任" is added only when a legal-representative or position text will
                    // follow.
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
                    // Drops the last "、" of the joined positions, e.g. "董事、监事、" → "董事、监事".
                    temp = temp.substring(0, temp.length() - 1);
                    content.append(temp).append("职务");
                }

                // Removes one trailing separator, such as the "、" after the legal-representative
                // text or the "，" after the capital text.
                if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                    content.replace(content.length() - 1, content.length(), "");
                }
                // Entries without a relationNum go to the X list, and entries with one go to the
                // main list.
                if (StringUtils.isEmpty(dto.getRelationNum())) {
                    searchNineListX.add(content.toString());
                } else {
                    searchNineList.add(content.toString());
                }
            }
            //处理异常字符
            List<String> list1 = formatPunctuateX(searchNineList, searchNineListX);
            List<String> list2 = formatPunctuate(searchNineList, searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);
        }
        // resultMap must already hold "compareResultDto". A null business content is stored as an
        // empty string.
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        if (useCenter(businessContent)) {
            resultMap.put("compareResultNine_center", "1");
        }
    }

    //获取时间
    public Date getNine2022Date(String date) {
        try {
            String a = date.replace("-", "").replace("/", "").replace(".", "");
            if (a.length() == 6) {
                a = a + "01";
            }
            return DateUtils.parse(a, "yyyyMMdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    //拼接地址
    public String getHouseAddress(String address, String province, String city, String county) {
        String houseAddress = "";
        if (StringUtils.isNotBlank(address)) {
            houseAddress = address;

            if (StringUtils.isNotBlank(county)) {
                if (houseAddress.contains(county)) {
                    houseAddress = houseAddress.replace(county, "");
                }
                houseAddress = county + houseAddress;
            }

            if (StringUtils.isNotBlank(city)) {
                boolean addCity = true;
                // The city is skipped when it equals the province or is the "省直辖县级行政单位"
                // placeholder. For example, address "朝阳区某路1号", province and city "北京市" and county
                // "朝阳区" give "北京市朝阳区某路1号".
                if (StringUtils.isNotBlank(province) && (province.equals(city) || "省直辖县级行政单位".equals(city))) {
                    addCity = false;
                }
                if (addCity) {
                    if (houseAddress.contains(city)) {
                        houseAddress = houseAddress.replace(city, "");
                    }
                    houseAddress = city + houseAddress;
                }
            }

            if (StringUtils.isNotBlank(province)) {
                if (houseAddress.contains(province)) {
                    houseAddress = houseAddress.replace(province, "");
                }
                houseAddress = province + houseAddress;
            }
        }
        return houseAddress;
    }

    /**
     * Sort 1 (shareholder) is sticky. sort(2) applies only when the value is not already 1, so
     * sort(1) then sort(2) stays 1, and sort(2) then sort(1) becomes 1.
     */
    protected void sort(int s, BusinessSearchNineDto dto) {
        if ((s == 2 && dto.getSort() != 1) || s == 1) {
            dto.setSort(s);
        }
    }
}
