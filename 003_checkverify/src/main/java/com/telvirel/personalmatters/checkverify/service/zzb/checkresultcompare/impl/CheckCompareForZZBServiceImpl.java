/*
 * Extends the generic result comparison service with ZZB rules for the house and investment
 * sections of a check record. compare8 runs the stock, fund and insurance comparison services over
 * one shared parameter map. It sums their amounts, counts fully and basically matching results,
 * and passes these to formatText, which picks one combined verdict and text; compare8 then writes
 * them onto the given CheckCompareResultPojo. The three getSearchList8 methods query the ZZB
 * mapper for stock, fund and insurance rows and decorate each row in place with formatted numbers,
 * a bold flag, a color code and a remark. Helpers such as updateIsSameFlag, getIdList and
 * processedCompareResult are inherited from CheckCompareServiceImpl.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.domain.zzb.checkresultcompare.mapper.CheckCompareForZZBMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareFundService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareStockService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckRelationService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareServiceImpl;
import com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.CheckCompareHouseForZZBService;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 结果比对-ZZB版本
 */

@Service
public class CheckCompareForZZBServiceImpl extends CheckCompareServiceImpl {

    // 房产信息比对
    @Autowired
    private CheckCompareHouseForZZBService checkCompareHouseForZZBService;
    // 证券信息比对
    @Autowired
    private CheckCompareStockService checkCompareStockService;
    // 基金信息比对
    @Autowired
    private CheckCompareFundService checkCompareFundService;
    // 保险信息比对
    @Autowired
    private CheckCompareInsuranceService checkCompareInsuranceService;
    /**
     * Runs the three ZZB search queries used by the getSearchList8 methods.
     */
    @Autowired
    private CheckCompareForZZBMapper checkCompareForZZBMapper;
    /**
     * Supplies the bold maps, keyed by relation number, that the search lists read.
     */
    @Autowired
    private CheckRelationService checkRelationService;
    /**
     * Used by compare8 to load the basic info record so that its name can be passed on as
     * reportName.
     */
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;

    // 获取版本号
    @Override
    public String getVersion() {
        return BranchVersionEnum.ZZB.getVersion();
    }

    // 房产
    @Override
    public CheckCompareDto compare7(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        // 更新一致标识
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        // The same-flag update runs on every call, ahead of the delegated house comparison, with
        // the same id, basicId and type.
        updateIsSameFlag(map);
        return checkCompareHouseForZZBService.compare(checkCompareResult, id, basicId, type, again);
    }

    // 投资信息
    @Override
    public CheckCompareDto compare8(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        boolean isAgain = CheckCompareHandler.isAgain(again);
        // Whether this is a first comparison is decided from the stored invest result. When
        // neither flag holds, the method makes no service calls and returns the stored content,
        // result and remark unchanged.
        boolean isFirst = CheckCompareHandler.isFirst(checkCompareResult.getInvestResult());
        // 重新比对或首次比对时重新计算，否则直接返回已有结果
        if (isAgain || isFirst) {
            Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
            // A missing basic info record is tolerated; param then simply has no reportName entry.
            CheckBasicinfoPojo checkBasicinfoPojo = checkBasicinfoMapper.getById(basicId);
            if (checkBasicinfoPojo != null) {
                param.put("reportName", checkBasicinfoPojo.getName());
            }
            // This one param map is passed to all three comparison services below.
            param.put("type", type);
            Map<String, Object> infoMap = new HashMap<>();
            String msgStock = ""; // 证券文案
            String msgFund = ""; // 基金文案
            String msgInsurance = ""; // 保险文案
            String msgStockForZZB = ""; // 证券-ZZB文案
            String msgFundForZZB = ""; // 基金-ZZB文案
            String msgInsuranceForZZB = ""; // 保险-ZZB文案
            // totalAmount sums the amountForZZB values of the three services, counting a missing
            // amount as zero. It decides both the count override below and whether the amount text
            // is built.
            BigDecimal totalAmount = BigDecimal.ZERO; // 总金额
            int num1 = 0; // 完全一致的数量
            int num2 = 0; // 基本一致的数量
            // 证券信息比对
            infoMap = checkCompareStockService.compareStockInfo(param);
            // Each service must return non-null success and contentForTJ entries, since toString
            // is called on them directly. contentForZZB and amountForZZB may be absent, and
            // amountForZZB is cast to BigDecimal.
            String stock = infoMap.get("success").toString(); // 比对结果
            msgStock += infoMap.get("contentForTJ").toString();
            msgStockForZZB += infoMap.get("contentForZZB") != null ? infoMap.get("contentForZZB").toString() : "";
            totalAmount = totalAmount.add(infoMap.get("amountForZZB") != null ? (BigDecimal) infoMap.get("amountForZZB") : BigDecimal.ZERO);
            // Each of the three results adds one to num1 if ALL_SAME, to num2 if BASIC_SAME, and
            // to neither otherwise. So num1 + num2 ranges from 0 to 3, and it is 3 only when every
            // result is one of those two.
            if (CommonConstants.ALL_SAME.equals(stock)) {
                num1++;
            } else if (CommonConstants.BASIC_SAME.equals(stock)) {
                num2++;
            }
            // Empties the map the service returned before infoMap is pointed at the next service's
            // map.
            infoMap.clear();
            // 基金信息比对
            infoMap = checkCompareFundService.compareFundInfo(param);
            String fund = infoMap.get("success").toString(); // 比对结果
            msgFund += infoMap.get("contentForTJ").toString();
            msgFundForZZB += infoMap.get("contentForZZB") != null ? infoMap.get("contentForZZB").toString() : "";
            totalAmount = totalAmount.add(infoMap.get("amountForZZB") != null ? (BigDecimal) infoMap.get("amountForZZB") : BigDecimal.ZERO);
            if (CommonConstants.ALL_SAME.equals(fund)) {
                num1++;
            } else if (CommonConstants.BASIC_SAME.equals(fund)) {
                num2++;
            }
            infoMap.clear();
            // 保险信息比对
            infoMap = checkCompareInsuranceService.compareInsuranceInfo(param);
            String insurance = infoMap.get("success").toString(); // 比对结果
            msgInsurance += infoMap.get("contentForTJ").toString();
            msgInsuranceForZZB += infoMap.get("contentForZZB") != null ? infoMap.get("contentForZZB").toString() : "";
            totalAmount = totalAmount.add(infoMap.get("amountForZZB") != null ? (BigDecimal) infoMap.get("amountForZZB") : BigDecimal.ZERO);
            if (CommonConstants.ALL_SAME.equals(insurance)) {
                num1++;
            } else if (CommonConstants.BASIC_SAME.equals(insurance)) {
                num2++;
            }
            infoMap.clear();
            // 总金额大于0且不超过6时按基本一致处理
            if (totalAmount.compareTo(BigDecimal.ZERO) > 0 && totalAmount.compareTo(new BigDecimal(6)) <= 0) {
                num1 = 0;
                num2 = 3;
            }
            // 根据比对结果和信息格式化
            CheckResultDTO checkResultDTO = formatText(msgStock, msgFund, msgInsurance, num1, num2, stock, fund, insurance);
            checkCompareResult.setInvestContent(checkResultDTO.getStockContent());
            checkCompareResult.setInvestResult(checkResultDTO.getStockResult());
            // The compare result text is set only on a first comparison. A recompare updates
            // content and result but keeps the earlier compare result.
            if (isFirst) {
                checkCompareResult.setInvestCompareResult(checkResultDTO.getStockContent());
            }
            // 总金额超过6时拼接少报告、未报告内容及总金额
            String investContentForTJ = "";
            // Only totals above 6 build this text. Entries starting with 少报告 are appended first,
            // then those starting with 未报告, each group in stock, fund, insurance order, with each
            // entry followed by "，". Entries with any other prefix are skipped. At or below 6 the
            // field is set to the empty string.
            if (totalAmount.compareTo(new BigDecimal(6)) > 0) {
                if (msgStockForZZB.length() > 0 && msgStockForZZB.startsWith("少报告")) {
                    investContentForTJ += msgStockForZZB + "，";
                }
                if (msgFundForZZB.length() > 0 && msgFundForZZB.startsWith("少报告")) {
                    investContentForTJ += msgFundForZZB + "，";
                }
                if (msgInsuranceForZZB.length() > 0 && msgInsuranceForZZB.startsWith("少报告")) {
                    investContentForTJ += msgInsuranceForZZB + "，";
                }

                if (msgStockForZZB.length() > 0 && msgStockForZZB.startsWith("未报告")) {
                    investContentForTJ += msgStockForZZB + "，";
                }
                if (msgFundForZZB.length() > 0 && msgFundForZZB.startsWith("未报告")) {
                    investContentForTJ += msgFundForZZB + "，";
                }
                if (msgInsuranceForZZB.length() > 0 && msgInsuranceForZZB.startsWith("未报告")) {
                    investContentForTJ += msgInsuranceForZZB + "，";
                }
                // Example: 12.345 rounds half up to 12.35. For 10.00, stripTrailingZeros gives
                // 1E+1, but toPlainString prints 10, so the text ends "总金额10万元。".
                investContentForTJ += "总金额" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元。";
            }
            checkCompareResult.setInvestContentForTJ(investContentForTJ);
            // A fresh comparison always passes an empty remark.
            return processedCompareResult(checkResultDTO.getStockContent(), checkResultDTO.getStockResult(), "", isAgain, isFirst);
        }
        return processedCompareResult(checkCompareResult.getInvestContent(), checkCompareResult.getInvestResult(), checkCompareResult.getInvestRemark(), isAgain, isFirst);
    }

    /**
     * Three-way verdict: ALL_SAME only when all three result strings are ALL_SAME; otherwise
     * BASIC_SAME when num1 + num2 is 3 with at least one basic match; otherwise DIFFERENT. The
     * result strings must be non-null, since equals is called on them.
     */
    @Override
    protected CheckResultDTO formatText(String msgStock, String msgFund, String msgInsurance, int num1, int num2, String stock, String fund, String insurance) {
        CheckResultDTO checkResultDTO = new CheckResultDTO();
        String msg = "";
        // 三项均完全一致
        if (stock.equals(CommonConstants.ALL_SAME) && fund.equals(CommonConstants.ALL_SAME) && insurance.equals(CommonConstants.ALL_SAME)) {
            checkResultDTO.setStockResult(CommonConstants.ALL_SAME);
            msg = CommonConstants.ALL_SAME_TEXT;
        } else if ((num1 + num2) == 3 && (num2 > 0 && num2 <= 3)) {
                checkResultDTO.setStockResult(CommonConstants.BASIC_SAME);
                msg = CommonConstants.BASIC_SAME_TEXT;
        } else {
            checkResultDTO.setStockResult(CommonConstants.DIFFERENT);
            // Only the texts of the DIFFERENT items are joined, in stock, fund, insurance order.
            // Two or three are numbered "1.", "2.", "3." on separate lines, while a single one is
            // used as is. If no item is DIFFERENT, for example when a result is outside the three
            // constants, msg stays empty.
            if (stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT) && insurance.equals(CommonConstants.DIFFERENT)) {
                msg = "1." + msgStock + "\n2." + msgFund + "\n3." + msgInsurance;
            } else if (stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT) && !insurance.equals(CommonConstants.DIFFERENT)) {
                msg = "1." + msgStock + "\n2." + msgFund;
            } else if (stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT) && insurance.equals(CommonConstants.DIFFERENT)) {
                msg = "1." + msgStock + "\n2." + msgInsurance;
            } else if (!stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT) && insurance.equals(CommonConstants.DIFFERENT)) {
                msg = "1." + msgFund + "\n2." + msgInsurance;
            } else if (stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT) && !insurance.equals(CommonConstants.DIFFERENT)) {
                msg = msgStock;
            } else if (!stock.equals(CommonConstants.DIFFERENT) && fund.equals(CommonConstants.DIFFERENT) && !insurance.equals(CommonConstants.DIFFERENT)) {
                msg = msgFund;
            } else if (!stock.equals(CommonConstants.DIFFERENT) && !fund.equals(CommonConstants.DIFFERENT) && insurance.equals(CommonConstants.DIFFERENT)) {
                msg = msgInsurance;
            }
        }
        checkResultDTO.setStockContent(msg);
        return checkResultDTO;
    }

    // 投资信息-股票信息
    @Override
    public List<CheckFbStockDto> getSearchList8ForGP(String id, String type, String basicId) {
        // The query gets type 股票 and the id list from getIdList for this basicId and type. The
        // kind code GP selects the stock bold map.
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        map.put("type", "股票");
        map.put("idList", getIdList(basicId, type));
        List<CheckFbStockDto> searchDataEight = checkCompareForZZBMapper.getSearchData8ForGP(map);
        Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "GP");
        for (CheckFbStockDto dto : searchDataEight) {
            // 数字格式化处理
            dto.setMarketValue(CheckCompareHandler.numberFormat(dto.getMarketValue()));
            dto.setQuantity(CheckCompareHandler.numberFormat(dto.getQuantity()));
            // 是否需要加粗
            if (StringUtils.isEmpty(dto.getRelationNum()) || !boldMap.containsKey(dto.getRelationNum())) {
                dto.setIsBold(false);
            } else {
                dto.setIsBold(boldMap.get(dto.getRelationNum()));
            }
            // 设置显示颜色
            String relation = dto.getRelation();
            String liveToge = dto.getLiveToge();
            String relationNum = dto.getRelationNum();
            // Color 2 is checked first and applies for relation 06 or 07, liveToge 02, or any
            // dulyFlag other than "0", including null. Otherwise a row gets 1 when it has no
            // relation number and 0 when it has one.
            if ("06".equals(relation) || "07".equals(relation) || "02".equals(liveToge) || !"0".equals(dto.getDulyFlag())) {
                dto.setColor("2");
            } else {
                if (StringUtils.isEmpty(relationNum)) {
                    dto.setColor("1");
                } else {
                    dto.setColor("0");
                }
            }
            // 备注：及时报告新增家庭成员数据
            if (!"0".equals(dto.getDulyFlag())) {
                dto.setRemark("及时报告新增家庭成员数据");
            }
        }
        return searchDataEight;
    }

    // 投资信息-基金信息
    @Override
    public List<CheckFbStockDto> getSearchList8ForJJ(String id, String type, String basicId) {
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        // The fund list differs from the stock list only in type 基金, its own mapper query and bold
        // kind JJ.
        map.put("type", "基金");
        map.put("idList", getIdList(basicId, type));
        List<CheckFbStockDto> searchDataEight = checkCompareForZZBMapper.getSearchData8ForJJ(map);
        Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "JJ");
        for (CheckFbStockDto dto : searchDataEight) {
            // 数字格式化处理
            dto.setMarketValue(CheckCompareHandler.numberFormat(dto.getMarketValue()));
            dto.setQuantity(CheckCompareHandler.numberFormat(dto.getQuantity()));
            // 是否需要加粗
            if (StringUtils.isEmpty(dto.getRelationNum()) || !boldMap.containsKey(dto.getRelationNum())) {
                dto.setIsBold(false);
            } else {
                dto.setIsBold(boldMap.get(dto.getRelationNum()));
            }
            // 设置显示颜色
            String relation = dto.getRelation();
            String liveToge = dto.getLiveToge();
            String relationNum = dto.getRelationNum();
            if ("06".equals(relation) || "07".equals(relation) || "02".equals(liveToge) || !"0".equals(dto.getDulyFlag())) {
                dto.setColor("2");
            } else {
                // liveToge cannot be 02 here because that case already took color 2. So, as in the
                // stock list, a row gets 1 when it has no relation number and 0 otherwise.
                if (!"02".equals(liveToge) && StringUtils.isEmpty(relationNum)) {
                    dto.setColor("1");
                } else {
                    dto.setColor("0");
                }
            }
            // 备注：及时报告新增家庭成员数据
            if (!"0".equals(dto.getDulyFlag())) {
                dto.setRemark("及时报告新增家庭成员数据");
            }
        }
        return searchDataEight;
    }

    // 投资信息-保险信息
    @Override
    public List<CheckFbInsuranceDto> getSearchList8ForBX(String id, String type, String basicId) {
        // No type entry is added beyond what commonParam sets, and the bold kind is BX.
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        map.put("idList", getIdList(basicId, type));
        List<CheckFbInsuranceDto> searchDataEight = checkCompareForZZBMapper.getSearchData8ForBX(map);
        Map<String, Boolean> boldMap = checkRelationService.calculateEightBold(id, type, basicId, "BX");
        for (CheckFbInsuranceDto dto : searchDataEight) {
            // 数字格式化处理
            dto.setPremium(CheckCompareHandler.numberFormat(dto.getPremium()));
            // 是否需要加粗
            if (StringUtils.isEmpty(dto.getRelationNum()) || !boldMap.containsKey(dto.getRelationNum())) {
                dto.setIsBold(false);
            } else {
                dto.setIsBold(boldMap.get(dto.getRelationNum()));
            }
            // 设置显示颜色
            String relation = dto.getRelation();
            String liveToge = dto.getLiveToge();
            String relationNum = dto.getRelationNum();
            if ("06".equals(relation) || "07".equals(relation) || "02".equals(liveToge) || !"0".equals(dto.getDulyFlag())) {
                dto.setColor("2");
            } else {
                // Insurance rows without a relation number get color 4 instead of the 1 used by
                // the stock and fund lists.
                if (!"02".equals(liveToge) && StringUtils.isEmpty(relationNum)) {
                    dto.setColor("4");
                } else {
                    dto.setColor("0");
                }
            }
            // 备注后追加：及时报告新增家庭成员数据
            if (!"0".equals(dto.getDulyFlag())) {
                // Unlike the stock and fund lists, the note is appended to an existing non-blank
                // remark with a "，" separator, so remark X becomes "X，及时报告新增家庭成员数据". A blank or
                // null remark yields just the note.
                dto.setRemark((StringUtils.isBlank(dto.getRemark()) ? "" : dto.getRemark() + "，") + "及时报告新增家庭成员数据");
            }
        }
        return searchDataEight;
    }
}
