/*
 * Runs the TianJin variant of the check-result comparison: it reads enterprise rows, runs the
 * stock, fund and insurance comparisons, and builds and saves the overall verdict text. compare8
 * passes one shared parameter map to the three comparison services, formats their plain and
 * contentForTJ messages into two texts, and stores both on the result object.
 * saveCheckCompareResult later uses the TJ text for the investment item when it derives the total
 * verdict. getResult fills gaps in a result from the stored record. For reports dated before a
 * fixed cutoff, the save step also appends legal-person and manager roles collected through
 * getFkList9.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkresultcompare.mapper.CheckCompareForTJMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareFundService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareStockService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareServiceImpl;
import com.telvirel.personalmatters.checkverify.service.tianjin.checkresultcompare.CheckCompareInsuranceForTianJinService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Subclass of the shared comparison service; the overrides below replace the parent's investment,
 * merge and save logic, and the unoverridden helpers (formatText, processedCompareResult,
 * calCompareResult, handleBusinessForMe, hasIndex) come from the parent.
 */
@Service
public class CheckCompareServiceForTianJinImpl extends CheckCompareServiceImpl {

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    /**
     * Persists the result record in saveCheckCompareResult, including the investContentForTJ text
     * that this class adds.
     */
    @Autowired
    private CheckCompareForTJMapper checkCompareForTJMapper;

    /**
     * 核对股权信息
     */
    @Autowired
    private CheckCompareStockService checkCompareStockService;

    /**
     * 核对基金信息
     */
    @Autowired
    private CheckCompareFundService checkCompareFundService;

    /**
     * 核对保险信息
     */
    @Autowired
    private CheckCompareInsuranceForTianJinService checkCompareInsuranceForTianJinService;
    /**
     * This mapper and the next are used only by getFkList9, which picks one of them according to
     * checkType.
     */
    @Autowired
    private CheckNameListMapper checkNameListMapper;
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckFbInsuranceMapper checkFbInsuranceMapper;

    /**
     * Read twice: compare8 takes the report name from it, and saveCheckCompareResult takes the
     * report date from it.
     */
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;

    @Override
    public String getVersion() {
        return BranchVersionEnum.TianJin.getVersion();
    }

    /**
     * 获取企业九项
     *
     * @param id
     * @param type
     * @param basicId
     * @return
     */
    @Override
    public List<BusinessSearchDto> getSearchList9(String id, String type, String basicId) {
        // Capital values are formatted before the proportion is calculated, so calculateProportion
        // receives the already formatted strings.
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        List<BusinessSearchDto> searchDataNine = checkCompareMapper.getSearchData9(map);
        for (BusinessSearchDto searchDataNineDto : searchDataNine) {
            searchDataNineDto.setRegisterCapital(CheckCompareHandler.numberFormat(searchDataNineDto.getRegisterCapital()));
            searchDataNineDto.setPersonalCapital(CheckCompareHandler.numberFormat(searchDataNineDto.getPersonalCapital()));
            searchDataNineDto.setProportion(CheckCompareHandler.calculateProportion(searchDataNineDto.getRegisterCapital(), searchDataNineDto.getPersonalCapital()));
        }
        // Used only to find the first row for each key; because it holds references to elements of
        // the list, position changes made through it show up in the returned list.
        Map<String, BusinessSearchDto> dtoMap = new LinkedHashMap<>();
        if (!searchDataNine.isEmpty()) {
            Iterator<BusinessSearchDto> iterator = searchDataNine.iterator();
            while (iterator.hasNext()) {
                BusinessSearchDto dto = iterator.next();
                // Only manager rows are merged, and rows of every other invest mold pass through
                // unchanged.
                if ("管理人员".equals(dto.getInvestMold())) {
                    // Rows count as duplicates when name, credit code, register code and business
                    // name all match; null parts become the text "null", so two nulls still match.
                    String key = dto.getName() + "-" + dto.getCreditCode() + "-" + dto.getRegisterCode() + "-" + dto.getBusinessName();
                    if (dtoMap.containsKey(key)) {
                        // Example: two rows with the same key and positions 董事 and 经理 become one
                        // row with position 董事、经理; the later row is dropped through the iterator,
                        // which avoids a ConcurrentModificationException.
                        dtoMap.get(key).setPosition(dtoMap.get(key).getPosition() + "、" + dto.getPosition());
                        iterator.remove();
                    } else {
                        dtoMap.put(key, dto);
                    }
                }
            }
        }
        return searchDataNine;
    }


    /**
     * 对保存的比较结果，再次比较生成最终结果
     *
     * @param checkCompareResult
     * @param id
     * @param basicId
     * @param type
     * @param again
     * @return
     */
    @Override
    public CheckCompareDto compare8(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        // The again flag forces a recomputation, and the first flag is derived from the stored
        // invest result; if neither is set, the saved text is returned unchanged and no service is
        // called.
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getInvestResult());
        if (!againFlag && !firstFlag) {
            return processedCompareResult(checkCompareResult.getInvestContent(), checkCompareResult.getInvestResult(), checkCompareResult.getInvestRemark(), againFlag, firstFlag);
        }

        // The same map goes to all three comparison services; reportName is added only when the
        // basic record exists.
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        CheckBasicinfoPojo basicinfoPojo = checkBasicinfoMapper.getById(basicId);
        if (basicinfoPojo != null) {
            param.put("reportName", basicinfoPojo.getName());
        }
        param.put("type", type);

        Map<String, Object> map = new HashMap<>();
        String msgStock = "";
        String msgFund = "";
        String msgInsurance = "";
        String msgStockForTJ = "";
        String msgFundForTJ = "";
        String msgInsuranceForTJ = "";
        String stock;
        String fund;
        String insurance;
        // Each module's status is tallied: ALL_SAME raises num1, BASIC_SAME raises num2, and any
        // other status adds nothing, so both counts range from 0 to 3.
        int num1 = 0;//完全相同的模块个数
        int num2 = 0;//基本相同的模块个数

        // Each service's map must hold non-null values under success, content and contentForTJ, or
        // toString throws a NullPointerException.
        map = checkCompareStockService.compareStockInfo(param);
        stock = map.get("success").toString();
        msgStock += map.get("content").toString();
        msgStockForTJ += map.get("contentForTJ").toString();
        if (CommonConstants.ALL_SAME.equals(stock)) num1++;
        else if (CommonConstants.BASIC_SAME.equals(stock)) num2++;
        map.clear();

        map = checkCompareFundService.compareFundInfo(param);
        fund = map.get("success").toString();
        msgFund += map.get("content").toString();
        msgFundForTJ += map.get("contentForTJ").toString();
        if (CommonConstants.ALL_SAME.equals(fund)) num1++;
        else if (CommonConstants.BASIC_SAME.equals(fund)) num2++;
        map.clear();

        // The insurance step uses the TianJin-specific service, while stock and fund use the
        // shared services.
        map = checkCompareInsuranceForTianJinService.compareInsuranceInfo(param);
        insurance = map.get("success").toString();
        msgInsurance += map.get("content").toString();
        msgInsuranceForTJ += map.get("contentForTJ").toString();
        if (CommonConstants.ALL_SAME.equals(insurance)) num1++;
        else if (CommonConstants.BASIC_SAME.equals(insurance)) num2++;
        map.clear();

        // Both calls get identical counts and statuses and differ only in the message text, so the
        // two results agree on the verdict and differ only in wording.
        CheckResultDTO resultDTO = this.formatText(msgStock, msgFund, msgInsurance, num1, num2, stock, fund, insurance);
        CheckResultDTO resultDTOTJ = this.formatText(msgStockForTJ, msgFundForTJ, msgInsuranceForTJ, num1, num2, stock, fund, insurance);

        // Only the stock-named fields of each formatted result are read, and they carry the
        // combined investment text and result.
        checkCompareResult.setInvestContent(resultDTO.getStockContent());
        checkCompareResult.setInvestResult(resultDTO.getStockResult());
        // The TJ text is kept alongside the plain text; saveCheckCompareResult reads it in place
        // of investContent when it builds the total.
        checkCompareResult.setInvestContentForTJ(resultDTOTJ.getStockContent());
        // The remark is passed as an empty string here, whereas the early return above passes the
        // stored investRemark.
        return processedCompareResult(resultDTO.getStockContent(), resultDTO.getStockResult(), "", againFlag, firstFlag);
    }

    @Override
    public void getResult(CheckCompareResultPojo result, String type) {
        // Each section is copied from the stored record only when the incoming result has no
        // content for it and the stored one does, and the matching result value is copied with it.
        CheckCompareResultPojo checkCompareResult = this.getCheckCompareResult(result.getCheckNameId(), type);
        if (StringUtils.isEmpty(result.getAbroadContent()) && StringUtils.isNotEmpty(checkCompareResult.getAbroadContent())) {
            result.setAbroadContent(checkCompareResult.getAbroadContent());
            result.setAbroadResult(checkCompareResult.getAbroadResult());
        }
        if (StringUtils.isEmpty(result.getPassportContent()) && StringUtils.isNotEmpty(checkCompareResult.getPassportContent())) {
            result.setPassportContent(checkCompareResult.getPassportContent());
            result.setPassportResult(checkCompareResult.getPassportResult());
        }
        if (StringUtils.isEmpty(result.getExitContent()) && StringUtils.isNotEmpty(checkCompareResult.getExitContent())) {
            result.setExitContent(checkCompareResult.getExitContent());
            result.setExitResult(checkCompareResult.getExitResult());
        }
        if (StringUtils.isEmpty(result.getExitCardContent()) && StringUtils.isNotEmpty(checkCompareResult.getExitCardContent())) {
            result.setExitCardContent(checkCompareResult.getExitCardContent());
            result.setExitCardResult(checkCompareResult.getExitCardResult());
        }
        if (StringUtils.isEmpty(result.getEmigrateContent()) && StringUtils.isNotEmpty(checkCompareResult.getEmigrateContent())) {
            result.setEmigrateContent(checkCompareResult.getEmigrateContent());
            result.setEmigrateResult(checkCompareResult.getEmigrateResult());
        }
        if (StringUtils.isEmpty(result.getUnemigrateContent()) && StringUtils.isNotEmpty(checkCompareResult.getUnemigrateContent())) {
            result.setUnemigrateContent(checkCompareResult.getUnemigrateContent());
            result.setUnemigrateResult(checkCompareResult.getUnemigrateResult());
        }
        if (StringUtils.isEmpty(result.getHouseContent()) && StringUtils.isNotEmpty(checkCompareResult.getHouseContent())) {
            result.setHouseContent(checkCompareResult.getHouseContent());
            result.setHouseResult(checkCompareResult.getHouseResult());
        }
        if (StringUtils.isEmpty(result.getInvestContent()) && StringUtils.isNotEmpty(checkCompareResult.getInvestContent())) {
            result.setInvestContent(checkCompareResult.getInvestContent());
            result.setInvestResult(checkCompareResult.getInvestResult());
        }
        // Unlike the other sections, the TJ investment text overwrites the incoming value whenever
        // a stored one exists, even if the incoming result already has one.
        if (StringUtils.isNotEmpty(checkCompareResult.getInvestContentForTJ())) {
            result.setInvestContentForTJ(checkCompareResult.getInvestContentForTJ());
        }
        if (StringUtils.isEmpty(result.getBusinessContent()) && StringUtils.isNotEmpty(checkCompareResult.getBusinessContent())) {
            result.setBusinessContent(checkCompareResult.getBusinessContent());
            result.setBusinessResult(checkCompareResult.getBusinessResult());
        }
    }

    @Override
    public void saveCheckCompareResult(CheckCompareResultPojo checkCompareResult, CheckCompareDto checkCompareDto) {
        // The record is written when any of the three flags is set, but the total verdict is
        // recalculated only under the save flag; otherwise only the result id is passed back.
        if (checkCompareDto.isAgainFlag() || checkCompareDto.isFirstFlag() || checkCompareDto.isSaveFlag()) {
            if (checkCompareDto.isSaveFlag()) {
                StringBuffer totalContent = new StringBuffer();
                List<String> noList = new ArrayList<>();
                Map<String, Boolean> resultFlagMap = new HashMap<>();
                resultFlagMap.put("resultFlag3", false);
                resultFlagMap.put("resultFlag2", false);
                // The order of these calls fixes the order of entries in noList and, through that,
                // the numbering in the total text.
                calCompareResult(checkCompareResult.getHyResult(), checkCompareResult.getHyContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getPassportResult(), checkCompareResult.getPassportContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getAbroadResult(), checkCompareResult.getAbroadContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getExitCardResult(), checkCompareResult.getExitCardContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getExitResult(), checkCompareResult.getExitContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getEmigrateResult(), checkCompareResult.getEmigrateContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getUnemigrateResult(), checkCompareResult.getUnemigrateContent(), noList, resultFlagMap);
                calCompareResult(checkCompareResult.getHouseResult(), checkCompareResult.getHouseContent(), noList, resultFlagMap);
                // The investment item is judged on the TianJin content produced by compare8, not
                // on investContent.
                calCompareResult(checkCompareResult.getInvestResult(), checkCompareResult.getInvestContentForTJ(), noList, resultFlagMap);

                // Returns the business text and the markers hasNine and hasMe; the same noList and
                // flag map are passed in so it can contribute to them.
                Map<String, String> businessContentForMeMap = super.handleBusinessForMe(checkCompareResult, noList, resultFlagMap);
                String businessContentForMe = businessContentForMeMap.get("businessContentForMe");
                String hasNine = businessContentForMeMap.get("hasNine");
                String hasMe = businessContentForMeMap.get("hasMe");

                boolean resultFlag3 = resultFlagMap.get("resultFlag3");
                boolean resultFlag2 = resultFlagMap.get("resultFlag2");
                String totalResult;
                // Precedence: neither flag means all same; resultFlag3 means different even if
                // resultFlag2 is also set; resultFlag2 alone means basically same.
                if (!resultFlag3 && !resultFlag2) {//全部相同
                    totalResult = CommonConstants.ALL_SAME;

                    if (StringUtils.isNotEmpty(businessContentForMe)) {
                        totalContent.append(businessContentForMe);
                    }
                } else if (resultFlag3) {// 存在不同
                    totalResult = CommonConstants.DIFFERENT;
                    // With two or more differences each entry gets its own line, numbered by list
                    // position starting at 1, unless hasIndex matches it against hasNine.
                    if (noList.size() > 1) { //大于1个不同
                        CheckVerifyUtils.forEach(noList, (index, content) -> {
                            if (super.hasIndex(hasNine, content)) {
                                // 不加序号
                                totalContent.append(content);
                                // The "\\n" literal writes a backslash and an n, two characters,
                                // not a real line break, so the stored text carries the escaped
                                // form.
                                totalContent.append("\\n");
                            } else {
                                // 加序号
                                totalContent.append(index + 1);
                                totalContent.append("．");
                                totalContent.append(content);
                                totalContent.append("\\n");
                            }
                        });
                        // Example: entries a。 and b。 give 1．a。\n2．b。\n with an escaped \n; the
                        // last three characters 。\n are replaced by 。, so no break is left at the
                        // end.
                        if (StringUtils.isNotEmpty(totalContent.toString()) && totalContent.length() >= 3 && "。\\n".equals(totalContent.substring(totalContent.length() - 3, totalContent.length()))) {
                            totalContent.replace(totalContent.length() - 3, totalContent.length(), "。");
                        }
                    } else if (noList.size() == 1) {
                        // A single difference is stored as it stands, without a number; an empty
                        // noList leaves the total text empty.
                        totalContent.append(noList.get(0));
                    }
                } else { // 基本相同，拼接后面的有差异的词条
                    totalResult = CommonConstants.BASIC_SAME;
                    // In this case only the business text is written, always numbered 1.
                    if (StringUtils.isNotEmpty(businessContentForMe)) {
                        totalContent.append(1);
                        totalContent.append("．");
                        totalContent.append(businessContentForMe);
                    }
                }

                // The total is set before the manager data step, because that step appends to the
                // stored totalContent.
                checkCompareResult.setTotalContent(totalContent.toString());
                checkCompareResult.setTotalResult(totalResult);

                // 报告日期早于2022-01-01时，补充企业九项中的企业法人及管理人员信息
                CheckBasicinfoPojo basicinfoPojo = checkBasicinfoMapper.getById(checkCompareDto.getBasicId());
                // reportDate stays null when no basic record is found, and the supplement is then
                // skipped.
                String reportDate = null;
                if (basicinfoPojo != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    reportDate = format.format(basicinfoPojo.getReportDate());
                }
                // Formatting as yyyyMMdd gives an eight-digit number whose numeric order matches
                // date order, so comparing it as an integer with the constant works.
                if (reportDate != null && Integer.parseInt(reportDate) < 20220101) {
                    handlNineManagerData(checkCompareResult, checkCompareDto);
                }
            }
            // Runs under every flagged path, so the again and first cases persist the fields that
            // compare8 set even without the save flag.
            checkCompareForTJMapper.updateCheckCompareResult(checkCompareResult);
            checkCompareDto.setResultId(checkCompareResult.getId());
        } else {
            checkCompareDto.setResultId(checkCompareResult.getId());
        }
    }

    /**
     * 将企业九项中的企业法人及管理人员信息补充到核实结论中
     * @param checkCompareResult
     * @param checkCompareDto
     */
    private void handlNineManagerData(CheckCompareResultPojo checkCompareResult, CheckCompareDto checkCompareDto) {

        // A null id is passed, so only the basic id and type from checkCompareDto shape the
        // parameters that getFkList9 reads.
        Map<String, Object> param = CheckCompareHandler.commonParam(null, checkCompareDto.getBasicId(), checkCompareDto.getType());
        List<BusinessSearchDto> fkList9 = getFkList9(param);
        List<BusinessSearchDto> legalPersonData = new ArrayList<>();
        List<BusinessSearchDto> manageData = new ArrayList<>();
        StringBuffer gsc = new StringBuffer();
        // Rows of any other invest mold are ignored.
        for (BusinessSearchDto searchDataNineDto : fkList9) {
            if ("企业法人".equals(searchDataNineDto.getInvestMold())) {
                legalPersonData.add(searchDataNineDto);
            } else if ("管理人员".equals(searchDataNineDto.getInvestMold())) {
                manageData.add(searchDataNineDto);
            }
        }
        // Keyed by the translated relation name joined to the person's name, then by business
        // name, with the role text as the value; linked maps keep the order of the query rows.
        Map<String, Map<String, String>> gsMap = new LinkedHashMap<>();
        for (BusinessSearchDto searchData : legalPersonData) {
            String relation = searchData.getRelation();
            // The relation code is translated to its display name only when it is present.
            if (StringUtils.isNotEmpty(relation)) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
            }
            // Legal-person rows need only a business name; each one records the role 企业法人 for that
            // business.
            if (StringUtils.isNotEmpty(searchData.getBusinessName())) {
                String key = relation + searchData.getName();
                if (gsMap.containsKey(key)) {
                    gsMap.get(key).put(searchData.getBusinessName(), "企业法人");
                } else {
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put(searchData.getBusinessName(), "企业法人");
                    gsMap.put(key, map);
                }
            }
        }
        for (BusinessSearchDto searchData : manageData) {
            String relation = searchData.getRelation();
            if (StringUtils.isNotEmpty(relation)) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
            }
            // Manager rows need both a business name and a position; a position for a business
            // that is already listed is joined to the existing role with 、.
            if (StringUtils.isNotEmpty(searchData.getBusinessName()) && StringUtils.isNotEmpty(searchData.getPosition())) {
                String key = relation + searchData.getName();
                if (gsMap.containsKey(key)) {
                    if (gsMap.get(key).containsKey(searchData.getBusinessName())) {
                        // Example: person key K with legal-person row A and manager rows A/董事 and
                        // B/监事 gives {K: {A: 企业法人、董事, B: 监事}}.
                        gsMap.get(key).put(searchData.getBusinessName(), gsMap.get(key).get(searchData.getBusinessName()) + "、" + searchData.getPosition());
                    } else {
                        gsMap.get(key).put(searchData.getBusinessName(), searchData.getPosition());
                    }
                } else {
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put(searchData.getBusinessName(), searchData.getPosition());
                    gsMap.put(key, map);
                }
            }
        }
        // Each person becomes K担任 followed by business-and-role pairs ending in ，, and the last ，
        // is swapped for ；, for example K担任A企业法人、董事，B监事；.
        for (String key : gsMap.keySet()) {
            gsc.append(key + "担任");
            for (String businessName : gsMap.get(key).keySet()) {
                gsc.append(businessName + gsMap.get(key).get(businessName) + "，");
            }
            // The inner map is never empty, because a key is created only together with its first
            // entry, so the character being replaced is always a ，.
            gsc = gsc.replace(gsc.length() - 1, gsc.length(), "；");
        }

        // Nothing is appended when no row qualified.
        if (StringUtils.isNotEmpty(gsc.toString())) {
            String tc = checkCompareResult.getTotalContent();
            // The escaped "\\n" separator is added only when a total text already exists.
            tc += StringUtils.isNotEmpty(tc) ? "\\n" : "";
            tc += ("需进一步核实：");
            // The final ； is cut off and replaced by 。, so the block ends the conclusion as a
            // sentence.
            tc += "\\n" + gsc.substring(0, gsc.length() - 1) + "。";
            checkCompareResult.setTotalContent(tc);
        }
    }

    private List<BusinessSearchDto> getFkList9(Map<String, Object> paramMap) {
        // The map must hold non-null checkType and basicId values, or toString throws a
        // NullPointerException.
        String checkType = paramMap.get("checkType").toString();
        String basicId = paramMap.get("basicId").toString();
        Map<String, Object> map = new HashMap<>();
        map.put("checkType", checkType);
        map.put("basicId", basicId);
        // A checkType of 0 selects the plain name-list table and its ids; any other value selects
        // the key name-list table.
        if ("0".equals(checkType)) {
            map.put("tbl", "t_check_name_list");
            map.put("idList", checkNameListMapper.getIdListByBasicId(basicId));
        } else {
            map.put("tbl", "t_check_name_list_key");
            map.put("idList", checkNameLiskeyMapper.getIdListByBasicId(basicId));
        }
        List<BusinessSearchDto> searchDataNineList = checkFbInsuranceMapper.getSearchDataNine(map);
        Iterator<BusinessSearchDto> iterator = searchDataNineList.iterator();
        while (iterator.hasNext()) {
            BusinessSearchDto next = iterator.next();
            // A row is dropped only when business name and register code are both empty and the
            // capital is exactly the string 0.0000; a value such as 0.00 is kept.
            if (next != null && StringUtils.isEmpty(next.getBusinessName()) && StringUtils.isEmpty(next.getRegisterCode()) && ("0.0000".equals(next.getRegisterCapital()))) {
                iterator.remove();
            }
        }
        return searchDataNineList;
    }
}
