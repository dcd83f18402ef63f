/*
 * Specializes the shared result-comparison service for the HeNan branch, which getVersion reports.
 * Most compareN overrides pass the stored result pojo and identifiers straight to a HeNan-specific
 * service for one category. compare8 instead builds the investment result itself. It runs the
 * stock, fund and insurance comparisons in that order on one shared parameter map and counts their
 * statuses. It then writes the combined status, text and difference amounts back into the pojo and
 * wraps them with the inherited processedCompareResult. compare9New reruns the parent's business
 * comparison and turns a partial match into a plain mismatch.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckResultDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareServiceImpl;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareAbroadForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareBusinessForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareExitCardForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareExitForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareFundForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareHouseForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareInsuranceForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckComparePassportForHeNanService;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareStockForHeNanService;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareServiceForHeNanImpl extends CheckCompareServiceImpl{


	/**
	 * Each service below backs one override, except stock, fund and insurance, which compare8 uses
	 * together.
	 */
	@Autowired
    private CheckComparePassportForHeNanService checkComparePassportService;
	@Autowired
    private CheckCompareAbroadForHeNanService checkCompareAbroadService;
	@Autowired
	private CheckCompareExitCardForHeNanService checkCompareExitCardService;

	@Autowired
    private CheckCompareExitForHeNanService checkCompareExitService;

	@Autowired
    private CheckCompareHouseForHeNanService checkCompareHouseService;

	@Autowired
    private CheckCompareStockForHeNanService checkCompareStockService;

	@Autowired
    private CheckCompareFundForHeNanService checkCompareFundService;

	@Autowired
	private CheckCompareInsuranceForHeNanService checkCompareInsuranceService;

	@Autowired
    private CheckCompareBusinessForHeNanService checkCompareBusinessService;


	@Override
	public CheckCompareDto compare1(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again){

		return checkComparePassportService.compare(checkCompareResult,id,basicId,type,again);
	}

	@Override
	public CheckCompareDto compare2(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
		return checkCompareAbroadService.compare(checkCompareResult,id,basicId,type,again);
	}

	@Override
	public CheckCompareDto compare3(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
		return checkCompareExitCardService.compare(checkCompareResult,id,basicId,type,again);
	}

	@Override
	public CheckCompareDto compare4(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
		return checkCompareExitService.compare(checkCompareResult,id,basicId,type,again);
	}


	@Override
	public CheckCompareDto compare7(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {

		// The inherited updateIsSameFlag runs first, so whatever it writes is already stored when
		// the house service compares.
		Map<String, Object> param = CheckCompareHandler.commonParam(id,basicId,type);
		updateIsSameFlag(param);
		return checkCompareHouseService.compare(checkCompareResult,id,basicId,type,again);
	}

	@Override
	public CheckCompareDto compare8(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {

		boolean againFlag = CheckCompareHandler.isAgain(again);
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getInvestResult());
		// When neither the rerun flag nor the first-time flag is set, the investment content,
		// result and remark already on the pojo are returned unchanged and no comparison runs.
		if (!againFlag && !firstFlag) {
			return processedCompareResult(checkCompareResult.getInvestContent(), checkCompareResult.getInvestResult(), checkCompareResult.getInvestRemark(), againFlag, firstFlag);
		}
		Map<String, Object> param = CheckCompareHandler.commonParam(id,basicId,type);
		// compareStockInfo reads "type" from this map with toString, so the entry must be present
		// before the stock call.
		param.put("type", type);
		Map<String, Object> map = new HashMap<>();
		String msgStock="";
		String msgFund="";
		String msgInsurance="";

		int num1=0;
		int num2=0;


		//1.判断股票情况(0cv/1key)
		map = checkCompareStockService.compareStockInfo(param);
		// The stock service adds tableName and typeClass to param in place, and the fund and
		// insurance services then receive that same map. A status other than ALL_SAME or
		// BASIC_SAME raises neither counter.
		String stock = map.get("success").toString();
		msgStock += map.get("content").toString();
		if(CommonConstants.ALL_SAME.equals(stock)){
			num1++;
		}else if(CommonConstants.BASIC_SAME.equals(stock)){
			num2++;
		}
		//股票差额累加
		BigDecimal stockMoneySub = (BigDecimal)map.get("stockMoneySub");
		map.clear();

		//2.判断基金情况
		map = checkCompareFundService.compareFundInfo(param);
		String fund = map.get("success").toString();
		msgFund += map.get("content").toString();
		if(CommonConstants.ALL_SAME.equals(fund)){
			num1++;
		}else if(CommonConstants.BASIC_SAME.equals(fund)){
			num2++;
		}
		//基金差额累加
		BigDecimal fundMoneySub = (BigDecimal)map.get("fundMoneySub");
		map.clear();

		//3.判断保险情况
		map = checkCompareInsuranceService.compareInsuranceInfo(param);
		String insurance = map.get("success").toString();
		msgInsurance += map.get("content").toString();
		if(CommonConstants.ALL_SAME.equals(insurance)){
			num1++;
		}else if(CommonConstants.BASIC_SAME.equals(insurance)){
			num2++;
		}
		//保险差额累加
		BigDecimal insuranceMoneySub = (BigDecimal)map.get("insuranceMoneySub");
		map.clear();

		//差额组合
		String subMoneyContent ="";
		// Only positive differences are listed, but the total adds all three. For example, stock
		// 1.5, fund 0 and insurance 0.255 give a stock entry of 1.5, an insurance entry of 0.26
		// and a total of 1.76.
		if(stockMoneySub.compareTo(BigDecimal.ZERO)>0){
			subMoneyContent += "报告股票差额"+digitalFormat(stockMoneySub,2)+"万元，";
		}
		if(fundMoneySub.compareTo(BigDecimal.ZERO)>0){
			subMoneyContent += "报告基金差额"+digitalFormat(fundMoneySub,2)+"万元，";
		}
		if(insuranceMoneySub.compareTo(BigDecimal.ZERO)>0){
			subMoneyContent += "报告投资型保险差额"+digitalFormat(insuranceMoneySub,2)+"万元，";
		}
		if(StringUtils.isNotEmpty(subMoneyContent)){
			subMoneyContent+="总差额"+digitalFormat((stockMoneySub).add(fundMoneySub).add(insuranceMoneySub),2)+"万元。";
		}

		CheckCompareResultPojo check = new CheckCompareResultPojo();
		check.setCheckNameId(id);
		// Unlike the text above, this total is not rounded: the example above stores "1.755".
		String totalMoneyEight = (stockMoneySub).add(fundMoneySub).add(insuranceMoneySub).toPlainString();

		// The combined status and text travel in the DTO's stock fields although they cover all
		// three categories.
		CheckResultDTO resultDTO = formatText(num1, num2, stock, fund, insurance);
		checkCompareResult.setInvestContent(resultDTO.getStockContent());
		checkCompareResult.setInvestResult(resultDTO.getStockResult());
		checkCompareResult.setSubMoneyContent(subMoneyContent);
		checkCompareResult.setTotalMoneyEight(totalMoneyEight);
		// The compare-result copy is written only on a first run, so a rerun leaves the earlier
		// one in place.
		if (firstFlag) {
			checkCompareResult.setInvestCompareResult(resultDTO.getStockContent());
		}
		return processedCompareResult(resultDTO.getStockContent(), resultDTO.getStockResult(), "", againFlag, firstFlag);
	}

	/**
	 * 数字格式化(四舍五入并去掉末尾的0)
	 */
	private String digitalFormat(BigDecimal digital, int d){
		// Rounds half-up to d places, then drops trailing zeros: 2.50 becomes "2.5", 1.005 becomes
		// "1.01", and 100.00 becomes "100" because toPlainString avoids the exponent form.
		return digital.setScale(d,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * 格式化文本
	 */
	private CheckResultDTO formatText(int num1, int num2, String stock, String fund, String insurance) {
		String msg = "";
		CheckResultDTO resultDTO = new CheckResultDTO();
		// ALL_SAME needs all three categories fully matching. BASIC_SAME needs every category to
		// be ALL_SAME or BASIC_SAME with at least one BASIC_SAME: stock ALL_SAME, fund BASIC_SAME
		// and insurance ALL_SAME give num1 2 and num2 1. Anything else is DIFFERENT with a
		// single-space text.
		if(stock.equals(CommonConstants.ALL_SAME) && fund.equals(CommonConstants.ALL_SAME)  &&  insurance.equals(CommonConstants.ALL_SAME)){
			resultDTO.setStockResult(CommonConstants.ALL_SAME);
			msg = CommonConstants.ALL_SAME_TEXT;
		}else if((num1+num2==3) && (num2>0) && (num2<=3)){
			resultDTO.setStockResult(CommonConstants.BASIC_SAME);
			msg = CommonConstants.BASIC_SAME_TEXT;
		}else{
			resultDTO.setStockResult(CommonConstants.DIFFERENT);
			msg = " ";
		}
		resultDTO.setStockContent(msg);
		return resultDTO;
	}

	@Override
	public CheckCompareDto compare9(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate){

		return checkCompareBusinessService.compare(checkCompareResult,id,basicId,type,again,reportDate);
	}

	@Override
	public CheckCompareDto compare9New(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, String reportDate) {
		boolean againFlag = CheckCompareHandler.isAgain(again);
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getBusinessResult());
		// This is the same shortcut as compare8, using the stored business fields.
		if (!againFlag && !firstFlag) {
			return CheckCompareHandler.processedCompareResult(checkCompareResult.getBusinessContent(), checkCompareResult.getBusinessResult(), checkCompareResult.getBusinessRemark(), againFlag, firstFlag);
		} else {
			CheckCompareDto checkCompareDto = super.compare9New(checkCompareResult, id, basicId, type, again, reportDate);
			// Here a partial business match counts as a mismatch: both BASIC_SAME and DIFFERENT
			// come back as DIFFERENT with empty content on both the DTO and the pojo. Any other
			// status passes through unchanged.
			if (CommonConstants.BASIC_SAME.equals(checkCompareDto.getSuccess()) || CommonConstants.DIFFERENT.equals(checkCompareDto.getSuccess())) {
				checkCompareResult.setBusinessResult(CommonConstants.DIFFERENT);
				checkCompareResult.setBusinessContent("");
				checkCompareDto.setContent("");
				checkCompareDto.setSuccess(CommonConstants.DIFFERENT);
				return checkCompareDto;
			}
			return checkCompareDto;
		}
	}

	@Override
	public String getVersion() {
		return BranchVersionEnum.HeNan.getVersion();
	}
}
