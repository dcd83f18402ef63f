package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.CheckAboradNoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto.CheckAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineListDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper.CheckAuditProcessForHeNanMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Audit check service for Henan. Builds the comparison results and the export rows for the
 * passport, abroad and HY sections.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    /**
     * Base mapper, used for the reported data and the passport returns.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    /**
     * Henan-specific mapper, used here only for the abroad returns.
     */
    @Autowired
    private CheckAuditProcessForHeNanMapper checkAuditProcessForHeNanMapper;

    /**
     * 返回查核经过
     *
     * @param resultMap
     */
    public void getCompareResult(Map<String, Object> resultMap, CheckCompareResultForHeNanDto compareResultDto, boolean isChpt) {
        // The pattern matches either a literal backslash followed by n or a real newline. Blank
        // content yields an empty list instead of a list holding one empty string.
        String[] split = StringUtils.isBlank(compareResultDto.getTotalContent()) ? new String[0] : compareResultDto.getTotalContent().split("\\\\n|\n");
        List<String> resultList = new ArrayList<>(split.length);
        Collections.addAll(resultList, split);
        resultMap.put("resultList", resultList);
        String totalResult = compareResultDto.getTotalResult();
        resultMap.put("totalResult", totalResult);
        // "1" and "2" give the same wording here. Any other value, including null, leaves both
        // keys as empty strings.
        if ("1".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致。");
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致。");
        } else if ("2".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致。");
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致。");
        } else if ("3".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况不一致：");
            resultMap.put("compareResult", "查核结果与本人填报情况不一致：");
        } else {
            resultMap.put("result", "");
            resultMap.put("compareResult", "");
        }
        // Only when isChpt is set are the nine per-check texts and the automatic combined result
        // added to resultMap.
        if (isChpt) {
            String auto1 = compareResultDto.getPassportCompareResult();
            String auto2 = compareResultDto.getAbroadCompareResult();
            String auto3 = compareResultDto.getExitCardCompareResult();
            String auto4 = compareResultDto.getExitCompareResult();
            String auto5 = compareResultDto.getEmigrateCompareResult();
            String auto6 = compareResultDto.getUnemigrateCompareResult();
            String auto7 = compareResultDto.getHouseCompareResult();
            String auto8 = compareResultDto.getInvestCompareResult();
            String auto9 = compareResultDto.getBusinessCompareResult();
            resultMap.put("auto_compareResultOne", auto1);
            resultMap.put("auto_compareResultTwo", auto2);
            resultMap.put("auto_compareResultThree", auto3);
            resultMap.put("auto_compareResultFour", auto4);
            resultMap.put("auto_compareResultFive", auto5);
            resultMap.put("auto_compareResultSix", auto6);
            resultMap.put("auto_compareResultSeven", auto7);
            resultMap.put("auto_compareResultEight", auto8);
            resultMap.put("auto_compareResultNine", auto9);
            String autoTotalResult = compareResultDto.getAutoTotalResult();
            int difCount = 0;
            String autoTotalContent = "";
            // The numbering counts only the texts that pass autoJudge, so the list runs 1, 2, 3
            // with no gaps. The order of the nine checks here fixes their order in the combined
            // text.
            if (StringUtils.isNotEmpty(auto1) && autoJudge(auto1)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto1;
            }
            if (StringUtils.isNotEmpty(auto2) && autoJudge(auto2)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto2;
            }
            if (StringUtils.isNotEmpty(auto3) && autoJudge(auto3)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto3;
            }
            if (StringUtils.isNotEmpty(auto4) && autoJudge(auto4)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto4;
            }
            if (StringUtils.isNotEmpty(auto5) && autoJudge(auto5)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto5;
            }
            if (StringUtils.isNotEmpty(auto6) && autoJudge(auto6)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto6;
            }
            if (StringUtils.isNotEmpty(auto7) && autoJudge(auto7)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto7;
            }
            if (StringUtils.isNotEmpty(auto8) && autoJudge(auto8)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto8;
            }
            if (StringUtils.isNotEmpty(auto9) && autoJudge(auto9)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto9;
            }
            // Each "。" becomes "；" plus a literal backslash-n (three characters), and that literal
            // sequence is what the split below breaks lines on. Only a "。" in the source texts
            // starts a new line. Example: "1．甲。2．乙。" becomes "1．甲；\n2．乙；\n" before the trailing
            // fix.
            StringBuilder sb = new StringBuilder(autoTotalContent.replace("。", "；\\n"));
            // The length check guards substring. The last "；\n" is turned back into "。" so the
            // final line ends with a full stop, giving ["1．甲；", "2．乙。"] after the split.
            if (StringUtils.isNotEmpty(sb.toString()) && sb.length() >= 3 && "；\\n".equals(sb.substring(sb.length() - 3, sb.length()))) {
                autoTotalContent = sb.replace(sb.length() - 3, sb.length(), "。").toString();
            } else {
                autoTotalContent = sb.toString();
            }
            String[] splitChpt = StringUtils.isBlank(autoTotalContent) ? new String[0] : autoTotalContent.split("\\\\n|\n");
            List<String> listChpt = new ArrayList<>(splitChpt.length);
            Collections.addAll(listChpt, splitChpt);
            resultMap.put("auto_resultList", listChpt);
            // Unlike totalResult above, "1" here maps to "如实报告" rather than the 基本一致 wording.
            if ("1".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "如实报告");
            } else if ("2".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "查核结果与本人填报情况基本一致");
            } else if ("3".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "查核结果与本人填报情况不一致：");
            } else {
                resultMap.put("auto_compareResult", "");
            }
        }
    }

    @Override
    public boolean autoJudge(String str) { //判断是否要放在综合结果中
        // Texts that report a match or defer to manual comparison stay out of the combined result,
        // and so do whitespace-only texts. str must not be null; the callers here check isNotEmpty
        // first.
        if (str.contains("如实填报")
                || str.contains("基本一致")
                || str.contains("此项需人工比对")) {
            return false;
        }
        if (StringUtils.isEmpty(str.trim())) {
            return false;
        }
        return true;
    }

    /**
     * 获取综合查核还存的景象
     *
     * @param resultMap
     * @param paramMap
     */
    @Override
    public void getAuditHY(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The superclass fills reportHY and searchHY. If either is missing, nothing is converted,
        // and outside export mode both lists stay as the superclass put them.
        super.getAuditHY(resultMap, paramMap);
        if (!resultMap.containsKey("reportHY") || !resultMap.containsKey("searchHY"))
            return;
        // exportFlag must be present in resultMap, because unboxing a missing value throws
        // NullPointerException. In export mode compareResultDto must be present too.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        if(clFlag) { // 导出
            ExportNineListDTO listDTO = new ExportNineListDTO();
            listDTO.setTbList(new ArrayList<>());
            listDTO.setFkList(new ArrayList<>());
            List<String> reportHY = (List<String>) resultMap.get("reportHY");
            List<String> searchHY = (List<String>) resultMap.get("searchHY");
            if(reportHY != null)
                for(String s : reportHY) {
                    // The placeholder row is used only when the placeholder is the list's sole
                    // entry. Anywhere else it is written like an ordinary row.
                    if(noReportWord.equals(s) && reportHY.size() == 1) {
                        listDTO.getTbList().add(new ExportNineWordDTO(false,true, true, s, new String[0]));
                        break;
                    }
                    listDTO.getTbList().add(new ExportNineWordDTO(false,false, true, s, new String[0]));
                }
            if(searchHY != null)
                for(String s : searchHY) {
                    if(noSearchWord.equals(s) && searchHY.size() == 1) {
                        listDTO.getFkList().add(new ExportNineWordDTO(false,true, true, s, new String[0]));
                        break;
                    }
                    listDTO.getFkList().add(new ExportNineWordDTO(false,false, true, s, new String[0]));
                }
            resultMap.put("reportHY", listDTO.getTbList());
            resultMap.put("searchHY", listDTO.getFkList());
            CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
            String result = compare.getHyContent() == null ? "" : compare.getHyContent();
            listDTO.getResult().add(new ExportNineWordDTO(true, true, true,result, new String[0]));
            resultMap.put("compareResultHY", listDTO.getResult());
        }
    }

    /**
     * 获取综合查核还存的渠道1
     *
     * @param resultMap
     * @param paramMap
     */
    @Override
    public void getAuditOne(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        ExportNineListDTO listDTO = new ExportNineListDTO();
        List<CheckAboradNoDto> tbList1 = checkAuditProcessMapper.getCheckAboradNoList(paramMap);
        List<CheckFbPassportDto> fkList1 = checkAuditProcessMapper.getCGCheckFbPassportList(paramMap);
        List<String> tbListNB = new ArrayList<>(); // 已匹配的(上报)
        List<String> fkListNB = new ArrayList<>(); // 已匹配的(返回)
        // Matching runs only when both sides have rows. Otherwise the matched-id lists stay empty
        // and every row is marked "2".
        if(tbList1.size() > 0 && fkList1.size() > 0) { // 上报有返回有,判断是否不一致
            // A returned passport counts as matched when any reported passport has the same card
            // number. The break records its id at most once per reported passport. The next loop
            // does the same for reported passports. Once both lists are non-empty, a null card
            // number on the side whose getCardNo is dereferenced throws NullPointerException.
            tbList1.forEach(e -> {
                for(CheckFbPassportDto fk : fkList1) {
                    if(fk.getCardNo().equals(e.getCardNo())) {
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList1.forEach(e -> {
                for(CheckAboradNoDto tb : tbList1) {
                    if(tb.getCardNo().equals(e.getCardNo())) {
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }
        // 上报
        String line1 = "本人持有普通护照";
        String line2 = "（证件号码：${card}）";
        String line3 = "有效期${start}-${end}";
        if(tbList1.isEmpty()) { // 无上报数据
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        } else {
            tbList1.forEach(e -> {
                boolean b = !tbListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getIssueDate());
                String end = formatDateForHN(e.getValidityDate());
                // ttt is the row count before this passport's rows, so the first, second and third
                // passport get 0, 3 and 6. The three rows of one passport share status, card
                // number and date key and differ only in the part index 1 to 3.
                String ttt = listDTO.getTbList().size() + "";
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line1, new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "1", ttt}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line2.replace("${card}", e.getCardNo()), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "2", ttt}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line3.replace("${start}", start).replace("${end}", end), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "3", ttt}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }
        // 返回
        if(fkList1.isEmpty()) { // 无返回数据
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        } else {
            fkList1.forEach(e -> {
                boolean b = !fkListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getIssueDate());
                String end = formatDateForHN(e.getValidityDate());
                String ttt = listDTO.getTbList().size() + "";
                // On the returned side the first flag carries the mismatch, so only returned rows
                // are marked. Reported rows always pass false.
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line1, new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "1", ttt}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line2.replace("${card}", e.getCardNo()), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "2", ttt}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line3.replace("${start}", start).replace("${end}", end), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "3", ttt}));
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }
        // 筛查结果
        String result = compare.getPassportContent() == null ? "" : compare.getPassportContent();
        // The output keys change type with the mode. They hold plain strings when not exporting
        // and ExportNineWordDTO lists when exporting, with the screening text wrapped as a
        // single-element list.
        if(!clFlag) { // 不导出
            List<String> hehe1 = new ArrayList<>();
            listDTO.getTbList().forEach(e->hehe1.add(e.getContent()));
            List<String> hehe2 = new ArrayList<>();
            listDTO.getFkList().forEach(e->hehe2.add(e.getContent()));
            resultMap.put("reportOne", hehe1);
            resultMap.put("searchOne", hehe2);
            resultMap.put("compareResultOne", result);
        } else {
            resultMap.put("reportOne", listDTO.getTbList());
            resultMap.put("searchOne", listDTO.getFkList());
            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultOne", listDTO.getResult());
        }
    }

    /**
     * 获取综合查核还存的渠道2
     */
    @Override
    public void getAuditTwo(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();
        List<CheckAbroadDto> tbList2 = checkAuditProcessMapper.getCheckAbroadList(paramMap);
        List<RecordfbDto> fkList2 = checkAuditProcessForHeNanMapper.getSearchDataTwo0604(paramMap);
        List<String> tbListNB = new ArrayList<>(); // 已匹配的(上报)
        List<String> fkListNB = new ArrayList<>(); // 已匹配的(返回)
        if(tbList2.size() > 0 && fkList2.size() > 0) { // 上报有返回有,判断是否不一致
            tbList2.forEach(e -> {
                // Reported destinations are a comma-separated list. A null area becomes an empty
                // string, which splits into one empty entry.
                String abroadAddress = e.getToArea() == null ? "" : e.getToArea();
                String[] split = abroadAddress.split(","); //国家地区分离
                List<String> addressList = Arrays.asList(split);
                for(RecordfbDto fk : fkList2) {
                    String s1 = formatDateForHN(e.getStartDate());
                    String e1 = formatDateForHN(e.getEndDate());
                    String s2 = formatDateForHN(fk.getExitDate());
                    String e2 = formatDateForHN(fk.getEntryDate());
                    // A trip matches when the formatted start and end dates equal the returned
                    // exit and entry dates and compareAddress accepts the area. Dates are compared
                    // after formatting, so values that format to the same text match.
                    if(s1.equals(s2) && e1.equals(e2) && compareAddress(addressList, fk.getToArea())) {
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList2.forEach(e -> {
                for(CheckAbroadDto tb : tbList2) {
                    String abroadAddress = tb.getToArea() == null ? "" : tb.getToArea();
                    String[] split = abroadAddress.split(","); //国家地区分离
                    List<String> addressList = Arrays.asList(split);
                    String s1 = formatDateForHN(tb.getStartDate());
                    String e1 = formatDateForHN(tb.getEndDate());
                    String s2 = formatDateForHN(e.getExitDate());
                    String e2 = formatDateForHN(e.getEntryDate());
                    if(s1.equals(s2) && e1.equals(e2) && compareAddress(addressList, e.getToArea())) {
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }
        // 上报
        String line1 = "本人自${start}至${end}往来${area}";
        String line2 = "本人${start}时间前往${area}地，未查到相关入境记录";
        String line3 = "本人${end}入境，未查到相关出境记录";
        if(tbList2.isEmpty()) {
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        } else {
            tbList2.forEach(e -> {
                boolean b = !tbListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getStartDate());
                String end = formatDateForHN(e.getEndDate());
                String toArea = e.getToArea() == null ? "" : e.getToArea();
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", toArea), new String[] {b ? "2" : "1", "DESC|" + start}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }
        // 返回
        if(fkList2.isEmpty()) {
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        } else {
            fkList2.forEach(e -> {
                boolean b = !fkListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getExitDate());
                String end = formatDateForHN(e.getEntryDate());
                String toArea = StringUtils.isEmpty(e.getToArea()) ? "" : e.getToArea();
                // A returned record whose formatted exit date is empty is written as an entry-only
                // line and gets the key "DESC|00000000" in place of a date. One whose entry date
                // is empty is written as an exit-only line.
                if(StringUtils.isEmpty(start))
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line3.replace("${end}", end), new String[] {b ? "2" : "1", "DESC|00000000"}));
                else if(StringUtils.isEmpty(end))
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line2.replace("${start}", start).replace("${area}", toArea), new String[] {b ? "2" : "1", "DESC|" + start}));
                else
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", toArea), new String[] {b ? "2" : "1", "DESC|" + start}));
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }
        // 筛查结果
        String result = compare.getAbroadContent() == null ? "" : compare.getAbroadContent();
        if(!clFlag) { // 不导出
            List<String> hehe1 = new ArrayList<>();
            listDTO.getTbList().forEach(e->hehe1.add(e.getContent()));
            List<String> hehe2 = new ArrayList<>();
            listDTO.getFkList().forEach(e->hehe2.add(e.getContent()));
            resultMap.put("reportTwo", hehe1);
            resultMap.put("searchTwo", hehe2);
            resultMap.put("compareResultTwo", result);
        } else {
            resultMap.put("reportTwo", listDTO.getTbList());
            resultMap.put("searchTwo", listDTO.getFkList());
            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultTwo", listDTO.getResult());
        }
    }

}
