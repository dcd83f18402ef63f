/*
 * Specialises the inherited result comparison for the JiLin branch version. compare8 runs the
 * stock, fund and insurance comparisons over one shared parameter map. It counts how many came
 * back all-same or basically-same, then writes the formatted text back into the result record.
 * compare9 runs the business comparison twice, the second time flagged true, and appends that
 * run's findings to the first one's content. getSearchList9 lists filtered, formatted shareholder
 * search records, and checkRelationBusiness decides whether a chosen report record and search
 * record may be linked, returning an error message or an empty string.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckBusiness9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.domain.jilin.checkauditprocess.mapper.CheckCompareForJiLinMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareServiceImpl;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareBusinessForJiLinService;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareFundForJiLinService;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareInsuranceForJiLinService;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.CheckCompareStockForJiLinService;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 核对吉林定制版本
 */
@Service
public class CheckCompareServiceForJiLinImpl extends CheckCompareServiceImpl {

    @Autowired
    private CheckCompareStockForJiLinService checkCompareStockService;

    @Autowired
    private CheckCompareFundForJiLinService checkCompareFundService;

    @Autowired
    private CheckCompareInsuranceForJiLinService checkCompareInsuranceService;

    @Autowired
    private CheckCompareBusinessForJiLinService checkCompareBusinessService;

    @Autowired
    private CheckCompareForJiLinMapper checkCompareForJiLinMapper;

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;

    /**
     * Reports the JiLin entry of the branch version enum as this implementation's version string.
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.JiLin.getVersion();
    }

    @Override
    public CheckCompareDto compare8(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {

        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getInvestResult());
        // When no re-check is requested and the stored invest result does not count as a first
        // check, the stored content, result and remark are returned without running any
        // comparison.
        if (!againFlag && !firstFlag) {
            return processedCompareResult(checkCompareResult.getInvestContent(), checkCompareResult.getInvestResult(), checkCompareResult.getInvestRemark(), againFlag, firstFlag);
        }

        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        // The holder's name is added under reportName only when the basic-info record exists;
        // otherwise the three comparisons get no reportName key.
        CheckBasicinfoPojo basicinfoPojo = checkBasicinfoMapper.getById(basicId);
        if (basicinfoPojo != null) {
            param.put("reportName", basicinfoPojo.getName());
        }
        // The type key is set explicitly here, so it holds the passed type whatever commonParam
        // put under it.
        param.put("type", type);

        Map<String, Object> map = new HashMap<>();
        String msgStock = "";
        String msgFund = "";
        String msgInsurance = "";
        // Each counter ranges from 0 to 3. For example, stock ALL_SAME, fund BASIC_SAME and
        // insurance anything else give sameCount 1 and basicSameCount 1.
        int sameCount = 0;
        int basicSameCount = 0;

        // 核对证券投资
        map = checkCompareStockService.compareStockInfo(param);
        // Each comparison service must return non-null success and content entries; a missing one
        // throws NullPointerException on toString.
        String stock = map.get("success").toString();
        msgStock += map.get("content").toString();
        if (CommonConstants.ALL_SAME.equals(stock)) {
            sameCount += 1;
        } else if (CommonConstants.BASIC_SAME.equals(stock)) {
            basicSameCount += 1;
        }
        map.clear();

        // 核对基金投资
        map = checkCompareFundService.compareFundInfo(param);
        String fund = map.get("success").toString();
        msgFund += map.get("content").toString();
        if (CommonConstants.ALL_SAME.equals(fund)) {
            sameCount += 1;
        } else if (CommonConstants.BASIC_SAME.equals(fund)) {
            basicSameCount += 1;
        }
        map.clear();

        // 核对投资保险
        map = checkCompareInsuranceService.compareInsuranceInfo(param);
        String insurance = map.get("success").toString();
        msgInsurance += map.get("content").toString();
        if (CommonConstants.ALL_SAME.equals(insurance)) {
            sameCount += 1;
        } else if (CommonConstants.BASIC_SAME.equals(insurance)) {
            basicSameCount += 1;
        }
        map.clear();

        // formatText combines the three messages, the two counts and the three per-item results.
        // Its stock content and stock result become the single invest content and result pair
        // stored on the record and returned.
        CheckResultDTO resultDTO = formatText(msgStock, msgFund, msgInsurance, sameCount, basicSameCount, stock, fund, insurance);

        checkCompareResult.setInvestContent(resultDTO.getStockContent());
        checkCompareResult.setInvestResult(resultDTO.getStockResult());
        // The remark is passed empty here, whereas the early return passes the stored invest
        // remark.
        return processedCompareResult(resultDTO.getStockContent(), resultDTO.getStockResult(), "", againFlag, firstFlag);
    }

    @Override
    public CheckCompareDto compare9(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate) {
        // The business result is read before the comparisons run, which can overwrite it. Both
        // first-check tests below read this captured value.
        String businessResult = checkCompareResult.getBusinessResult();
        // The first comparison works on the caller's record and may update its business fields.
        // The second gets a fresh record, so its output, produced with the last argument true,
        // never lands on the caller's record directly.
        CheckCompareDto compare9 = checkCompareBusinessService.compare(checkCompareResult, id, basicId, type, again, reportDate, false);
        CheckCompareDto compareHasMe = checkCompareBusinessService.compare(new CheckCompareResultPojo(), id, basicId, type, again, reportDate, true);
        //重新核对或首次核对时，若查到本人为股东则拼接提示
        if ((CheckCompareHandler.isAgain(again) || CheckCompareHandler.isFirst(businessResult)) && CommonConstants.DIFFERENT.equals(compareHasMe.getSuccess())) {
            String content = compareHasMe.getContent();
            if (StringUtils.isNotEmpty(content)) {
                // For a found content X, the new content is the first comparison's content, a line
                // break, the prefix, X and the suggestion sentence.
                String contentMe = ("\n查询到" + content + "建议以适当方式作些了解。");
                content = compare9.getContent() + contentMe;
                compare9.setContent(content);
                // The record's business content is kept equal to the returned DTO's content.
                checkCompareResult.setBusinessContent(content);
                // The compare result is filled only when the business result read before the
                // comparisons counted as a first check.
                if (CheckCompareHandler.isFirst(businessResult)) {
                    checkCompareResult.setBusinessCompareResult(content);
                }
            }
        }
        return compare9;
    }

    @Override
    public List<BusinessSearchDto> getSearchList9(String id, String type, String basicId) {
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        //查询企业股东
        List<BusinessSearchDto> searchDataNine = checkCompareForJiLinMapper.getSearchData9(map);
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(map);
        // Records rejected by needSearch are dropped; it judges register type and approval date
        // against the check's year and report date. yearAndReportDate must be non-null whenever
        // the query returns rows, or the filter throws NullPointerException.
        searchDataNine = searchDataNine.stream().filter(e -> CheckCompareBusinessHandler.needSearch(e.getRegisterType(), e.getApprovalDate(), yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());

        for (BusinessSearchDto dto : searchDataNine) {
            dto.setRegisterCapital(CheckCompareHandler.numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(CheckCompareHandler.numberFormat(dto.getPersonalCapital()));
            //计算百分比
            dto.setProportion(CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital()));
        }
        return searchDataNine;
    }

    @Override
    public String checkRelationBusiness(String basicId, String type, List<String> reportIds, List<String> searchIds) {
        // Only the first report id and the first search id are used. Empty lists throw
        // IndexOutOfBoundsException, and a missing report record throws NullPointerException at
        // the relation check when the search record exists.
        Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, type);
        CheckBusiness9Dto reportDto = checkCompareMapper.getBussiness9ById(reportIds.get(0));
        param.put("searchId", searchIds.get(0));
        CheckFbShareholderPojo searchDto = checkCompareMapper.getSearch9ById(param);
        // Checks run in a fixed order and the first failure's message is returned: no shareholder
        // record for the search id, relation mismatch, cancelled search record, then cancelled
        // report record.
        if (searchDto == null) {
            return "选择的查询记录为非企业股东！";
        } else {
            // A report record with no relation skips the relation match, so any search target is
            // accepted.
            if (reportDto.getRelation() != null && !reportDto.getRelation().equals(searchDto.getTarget())) {
                return "选中的关联记录称谓不对应！";
            }
        }
        // logouted decides cancellation from the register type alone, and both records are tested
        // with it.
        if (CheckCompareBusinessHandler.logouted(searchDto.getRegisterType())) {
            return "选择的查询记录为注销记录！";
        }
        if (CheckCompareBusinessHandler.logouted(reportDto.getRegisterType())) {
            return "选择的查询记录为注销记录！";
        }
        // An empty string means every check passed and the two records may be linked.
        return "";
    }
}
