/*
 * Exposes HTTP endpoints under /API/CheckRandomResultsCompare, each forwarding its request
 * parameters to the inherited method of the same name in CheckResultsCompareController. Where the
 * parent signature takes a check type, the fixed value "0" is added. Step-one endpoints pair a
 * getReport... fetch with a getSearchData... comparison fetch for each numbered data section.
 * Step-two compare... endpoints confirm a section's result, and the relation endpoints link or
 * unlink report ids with search ids for houses, stocks, funds, insurance and securities business.
 * The controller holds no state besides checkType, and each endpoint is a single delegation, so
 * nothing here enforces an order between the steps.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultscompare;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value ="/API/CheckRandomResultsCompare")
public class CheckRandomResultsCompareController extends CheckResultsCompareController{
	
	/**
	 * Instance constant passed to every inherited call whose signature takes a check type, so all
	 * such calls from this controller use type "0".
	 */
	private final String checkType = "0";
	/**核查单元感知数据比对结果展示
	 * @throws IllegalAccessException **/
	@RequestMapping("/getCompareResults")
	public ReturnMsg getCompareResults(String id,String basicId) throws IllegalAccessException {
		// Here checkType comes first, ahead of id and basicId. The parent methods place the type
		// differently from one call to the next, so check each signature before reordering
		// arguments.
		return super.getCompareResults(checkType, id, basicId);
	}
	
	/**第一步----第一部分数据：获取护照数据**/
	@Override
	@RequestMapping("/getReportPassportData")
	@ResponseBody
	public ReturnMsg getReportPassportData(String basicId) {
		// Overrides the parent handler with an identical signature and passes only basicId, so no
		// check type reaches this fetch.
		return super.getReportPassportData(basicId);
	}
	
	/**第一步----第一部分数据：比对数据**/
	@RequestMapping("/getSearchDataOne")
	@ResponseBody
	public ReturnMsg getSearchDataOne(String id,String basicId) {
		// Argument order is id, basicId, checkType; from section five onward the order becomes id,
		// checkType, basicId.
		return super.getSearchDataOne(id,basicId,checkType);
	}
	
	/**第一步----第二部分数据：获取12306数据**/
	@Override
	@RequestMapping("/getReportPassportDataTwo")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataTwo(String basicId) {
		// String parameters without @RequestParam are optional, so a request lacking basicId
		// reaches the parent with null.
		return super.getReportPassportDataTwo(basicId);
	}
	
	/**第一步----第二部分数据：比对数据**/
	@RequestMapping("/getSearchDataTwo")
	@ResponseBody
	public ReturnMsg getSearchDataTwo(String id) {
		// Only id and checkType are forwarded; this endpoint accepts no basicId.
		return super.getSearchDataTwo(id,checkType);
	}
	
	/**第一步----第三部分数据：获取机票数据**/
	@Override
	@RequestMapping("/getReportPassportDataThree")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataThree(String basicId) {
		return super.getReportPassportDataThree(basicId);
	}
	
	/**第一步----第三部分数据：比对数据**/
	@RequestMapping("/getSearchDataThree")
	@ResponseBody
	public ReturnMsg getSearchDataThree(String id,String basicId) {
		// Same id, basicId, checkType order as sections one and ten.
		return super.getSearchDataThree(id,basicId,checkType);
	}
	
	/**第一步----第四部分数据：获取入住酒店数据**/
	@Override
	@RequestMapping("/getReportPassportDataFour")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataFour(String basicId) {
		return super.getReportPassportDataFour(basicId);
	}
	
	/**第一步----第四部分数据：比对数据**/
	@RequestMapping("/getSearchDataFour")
	@ResponseBody
	public ReturnMsg getSearchDataFour(String id) {
		// Like section two, this comparison is keyed by id alone plus checkType.
		return super.getSearchDataFour(id,checkType);
	}
	
	/**第一步----第五部分数据：获取房产相关数据**/
	@Override
	@RequestMapping("/getReportPassportDataFive")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataFive(String basicId) {
		return super.getReportPassportDataFive(basicId);
	}
	
	/**第一步----第五部分数据----产权比对**/
	@RequestMapping("/getSearchDataFiveOne")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataFiveOne(String id,String basicId) {
		// From here on the type sits between id and basicId.
		return super.getSearchDataFiveOne(id,checkType,basicId);
	}
	
	/**第一步----第五部分数据----任职机构比对**/
	@RequestMapping("/getSearchDataFiveTwo")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataFiveTwo(String id,String basicId) {
		// Second comparison for section five, using the same argument order as the property
		// comparison above.
		return super.getSearchDataFiveTwo(id,checkType,basicId);
	}
	
	/**第一步----第六部分数据：获取证券相关数据**/
	@Override
	@RequestMapping("/getReportPassportDataSix")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataSix(String basicId) {
		return super.getReportPassportDataSix(basicId);
	}
	
	/**第一步----第六部分数据----违反单位要求的比较**/
	@RequestMapping("/getSearchDataSixOne")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataSixOne(String id,String basicId) {
		// Section six has three comparisons (SixOne, SixTwo, SixCGJL) against the single report
		// fetch above. All three share the id, checkType, basicId order.
		return super.getSearchDataSixOne(id,checkType,basicId);
	}
	
	/**第一步----第六部分数据----交易异常比较**/
	@RequestMapping("/getSearchDataSixTwo")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataSixTwo(String id,String basicId) {
		return super.getSearchDataSixTwo(id,checkType,basicId);
	}
	
	/**第一步----第六部分数据----获得禁买记录比对**/
	@RequestMapping("/getSearchDataSixCGJL")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataSixCGJL(String id,String basicId) {
		return super.getSearchDataSixCGJL(id,checkType,basicId);
	}
	
	/**第一步----第七部分数据：获取学籍数据**/
	@RequestMapping("/getReportPassportDataSeven")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataSeven(String basicId) {
		// Unlike the other report fetches, this handler is not an override, and it passes
		// checkType, so section seven's report data is requested per check type.
		return super.getReportPassportDataSeven(basicId,checkType);
	}
	
	/**第一步----第七部分数据：比较数据**/
	@RequestMapping("/getSearchDataSeven")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataSeven(String id,String basicId) {
		return super.getSearchDataSeven(id,checkType,basicId);
	}
	
	/**第一步----第八部分数据：获取股票数据**/
	@Override
	@RequestMapping("/getReportPassportDataEightStock")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataEightStock(String id, String type,String basicId) {
		// The type parameter here comes from the request, not from checkType. Both id and type are
		// forwarded unchanged to the overridden parent method.
		return super.getReportPassportDataEightStock(id, type, basicId);
	}
	
	/**第一步----第八部分数据：获取基金数据**/
	@Override
	@RequestMapping("/getReportPassportDataEightFund")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataEightFund(String id, String type,String basicId) {
		// Same pass-through of the caller's id and type as the stock fetch.
		return super.getReportPassportDataEightFund(id, type, basicId);
	}
	
	/**第一步----第八部分数据：获取保险数据**/
	@Override
	@RequestMapping("/getReportPassportDataEightInsurance")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataEightInsurance(String id, String type,String basicId) {
		// Same pass-through of the caller's id and type as the stock fetch.
		return super.getReportPassportDataEightInsurance(id, type, basicId);
	}
	
	/**第一步----第八部分数据----股票比对**/
	@RequestMapping("/getSearchDataEightStock")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataEightStock(String id,String basicId) {
		// Stock, fund and insurance comparisons each pair with the section-eight report fetch of
		// the same kind.
		return super.getSearchDataEightStock(id,checkType,basicId);
	}
	
	/**第一步----第八部分数据----基金比对**/
	@RequestMapping("/getSearchDataEightFund")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataEightFund(String id,String basicId) {
		return super.getSearchDataEightFund(id,checkType,basicId);
	}
	
	/**第一步----第八部分数据----保险比对**/
	@RequestMapping("/getSearchDataEightInsurance")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataEightInsurance(String id,String basicId) {
		return super.getSearchDataEightInsurance(id,checkType,basicId);
	}
	
	/** 第一步----第九部分数据：获取车牌数据**/
	@Override
	@RequestMapping("/getReportPassportDataNine")
	@ResponseBody
	@Translate
	public ReturnMsg getReportPassportDataNine(String basicId) {
		return super.getReportPassportDataNine(basicId);
	}
	
	/**第一步----第九部分数据：比对数据**/
	@RequestMapping("/getSearchDataNine")
	@ResponseBody
	@Translate
	public ReturnMsg getSearchDataNine(String id,String basicId) {
		// Same id, checkType, basicId order as the other section comparisons after section four.
		return super.getSearchDataNine(id,checkType,basicId);
	}
	
	/**第二步----第一部分数据 护照数据 比对结果确认**/
	@RequestMapping("/compareOne")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareOne(String id,String basicId,String again) {
		// The again flag is forwarded last, after checkType. Every compare... endpoint carries the
		// same @Loginfo attributes.
		return super.compareOne(id,basicId,checkType,again);
	}
	
	/**第二步----第二部分数据 护照数据 比对结果确认**/
	@RequestMapping("/compareTwo")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareTwo(String id,String basicId,String again) {
		// Same argument order and @Loginfo settings as compareOne.
		return super.compareTwo(id,basicId,checkType,again);
	}
	
	/**第二步----第三部分数据 机票信息 比对结果确认**/
	@RequestMapping("/compareThree")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareThree(String id,String basicId,String again) {
		return super.compareThree(id,basicId,checkType,again);
	}
	
	/**第二步----第四部分数据 入住酒店 比对结果确认**/
	@RequestMapping("/compareFour")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareFour(String id,String basicId,String again) {
		return super.compareFour(id,basicId,checkType,again);
	}
	
	/**第二步----第五部分数据 车牌数据 比对结果确认**/
	@RequestMapping("/compareFive")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareFive(String id,String basicId,String again) {
		// Confirmation numbers follow the compare... method names, not the getSearchData...
		// section numbers.
		return super.compareFive(id,basicId,checkType,again);
	}
	
	/**第二步----第六部分数据 房产相关 比对结果确认**/
	@RequestMapping("/compareSix")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareSix(String id,String basicId,String again) {
		return super.compareSix(id,basicId,checkType,again);
	}
	
	/**第二步----第七部分数据 证券相关 比对结果确认**/
	@RequestMapping("/compareSeven")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareSeven(String id,String basicId,String again) {
		return super.compareSeven(id,basicId,checkType,again);
	}
	
	/**第二步----第八部分数据 金融相关 比对结果确认**/
	@RequestMapping("/compareEight")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareEight(String id,String basicId,String again) {
		return super.compareEight(id,basicId,checkType,again);
	}

	/**第二步----第九部分数据 学籍 比对结果确认**/
	@RequestMapping("/compareNine")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareNine(String id,String basicId,String again) {
		// Same id, basicId, checkType, again order as the other confirmations.
		return super.compareNine(id,basicId,checkType,again);
	}
	
	/**根据核查报告关联房产信息**/
	@RequestMapping("/relationHouse")
	@ResponseBody
	public ReturnMsg relationHouse(String basicId,@RequestParam("reportIds") List<String> reportIds,@RequestParam("searchIds") List<String> searchIds){
		// reportIds and searchIds are required by @RequestParam's default, so a request lacking
		// either fails binding before the parent is called. Spring fills each list from repeated
		// parameters or a comma-separated value. Order here is basicId, checkType, reportIds,
		// searchIds, shared by the relation endpoints below.
		return super.relationHouse(basicId, checkType, reportIds, searchIds);
	}
	
	/**解除房产关联**/
	@RequestMapping("/relieveHouse")
	@ResponseBody
	public ReturnMsg relieveHouse(String basicId, int relationNum){
		// relationNum is a primitive int, so a request that omits it or sends a non-numeric value
		// fails binding and never reaches the parent.
		return super.relieveHouse(basicId, checkType, relationNum);
	}
	
	/**排除房产关联**/
	@Override
	@RequestMapping("/excludeHouse")
	@ResponseBody
	public ReturnMsg excludeHouse(@RequestParam("searchIds") List<String> searchIds){
		// Takes only searchIds, with no basicId or checkType, and overrides a parent method of the
		// same signature. A missing searchIds parameter is rejected before delegation.
		return super.excludeHouse(searchIds);
	}
		
	/**股票相关关联**/
	@RequestMapping("/relationStock")
	@ResponseBody
	public ReturnMsg relationStock(String basicId,@RequestParam("reportIds")List<String> reportIds,@RequestParam("searchIds") List<String> searchIds) {
		// Both lists are required, as in relationHouse.
		return super.relationStock(basicId, checkType,reportIds, searchIds);
	}
	
	/**股票相关解除关联**/
	@RequestMapping("/relieveStock")
	@ResponseBody
	public ReturnMsg relieveStock(String basicId, int relationNum) {
		// Undoes a stock relation by its number rather than by id lists; a missing relationNum
		// fails binding as in relieveHouse.
		return super.relieveStock(basicId, checkType, relationNum);
		
	}
	
	/**基金相关关联**/
	@RequestMapping("/relationFund")
	@ResponseBody
	public ReturnMsg relationFund(String basicId,@RequestParam("reportIds") List<String> reportIds,@RequestParam("searchIds") List<String> searchIds) {
		// Both lists are required, as in relationHouse.
		return super.relationFund(basicId, checkType,reportIds, searchIds);
	}
	
	/**基金相关解除关联**/
	@RequestMapping("/relieveFund")
	@ResponseBody
	public ReturnMsg relieveFund(String basicId, int relationNum) {
		// Same relationNum binding rule as relieveHouse.
		return super.relieveFund(basicId, checkType, relationNum);
		
	}
	
	/**保险相关关联**/
	@RequestMapping("/relationInsurance")
	@ResponseBody
	public ReturnMsg relationInsurance(String basicId,@RequestParam("reportIds") List<String> reportIds,@RequestParam("searchIds") List<String> searchIds) {
		// Both lists are required, as in relationHouse.
		return super.relationInsurance(basicId, checkType,reportIds, searchIds);
		
	}
	
	/**保险相关解除关联**/
	@RequestMapping("/relieveInsurance")
	@ResponseBody
	public ReturnMsg relieveInsurance(String basicId, int relationNum) {
		// Same relationNum binding rule as relieveHouse.
		return super.relieveInsurance(basicId, checkType, relationNum);
	}
	
	/**证券业务相关关联**/
	@RequestMapping("/relationBusiness")
	@ResponseBody
	public ReturnMsg relationBusiness(String basicId,@RequestParam("reportIds") List<String> reportIds,@RequestParam("searchIds") List<String> searchIds) {
		return super.relationBusiness(basicId, checkType,reportIds, searchIds);
	}
	
	/**证券违规业务比对结果关联**/
	@RequestMapping("/relationBusinessNew")
	@ResponseBody
	public ReturnMsg relationBusinessNew(String basicId,@RequestParam("reportIds") List<String> reportIds,@RequestParam("searchIds") List<String> searchIds) {
		// Takes the same inputs as relationBusiness but forwards them to a separate parent method.
		return super.relationBusinessNew(basicId, checkType,reportIds, searchIds);
	}
	
	/**证券业务解除相关关联**/
	@RequestMapping("/relieveBusiness")
	@ResponseBody
	public ReturnMsg relieveBusiness(String basicId,@RequestParam("reportIds") List<String> reportIds,@RequestParam("searchIds") List<String> searchIds) {
		// Unlike the other relieve... endpoints, this one takes the two id lists rather than a
		// relationNum. relieveBusinessNew below keeps the relationNum form.
		return super.relieveBusiness(basicId, checkType,reportIds, searchIds);
	}
	
	/**证券更新比对结果解除相关关联**/
	@RequestMapping("/relieveBusinessNew")
	@ResponseBody
	public ReturnMsg relieveBusinessNew(String basicId, int relationNum) {
		// Same relationNum binding rule as relieveHouse.
		return super.relieveBusinessNew(basicId, checkType, relationNum);
	}
	
	/**对比结果----保存对比结果**/
	@RequestMapping("/saveContrast")
	@ResponseBody
	public ReturnMsg saveContrast(CheckCompareResultPojo result,String basicId) {
		// result is bound as a model attribute, so CheckCompareResultPojo's fields are filled from
		// request parameters with matching names. basicId and checkType are passed alongside it.
		return super.saveContrast(result,basicId,checkType);
	}
	
	/**第二步----第十部分数据 航运 比对结果确认**/
	@RequestMapping("/compareHY")
	@ResponseBody
	@Loginfo(operKind="2", operType="2", operatorFlag = true)
	public ReturnMsg compareHY(String id,String basicId,String again) {
		// Section-ten confirmation, with the same argument order as compareOne.
		return super.compareHY(id, basicId, checkType, again);
	}
	
	/**第一步----第十部分数据：获取航运数据**/
	@Override
	@RequestMapping("/getReportDataHY")
	@ResponseBody
	public ReturnMsg getReportDataHY(String basicId) {
		// Overrides the parent with basicId only, like the other report fetches except section
		// seven.
		return super.getReportDataHY(basicId);
	}
		
	/**第一步----第十部分数据：比对数据**/
	@RequestMapping("/getSearchDataHY")
	@ResponseBody
	public ReturnMsg getSearchDataHY(String id,String basicId) {
		// Same id, basicId, checkType order as getSearchDataOne.
		return super.getSearchDataHY(id,basicId,checkType);
	}
	
	/**第一步----第十一部分数据--人脸图片比对数据**/
    @RequestMapping("/downloadYmImage")
	@ResponseBody
    public ReturnMsg downloadYmImage(String id,String basicId) throws Exception{
    	// Only this handler and getCompareResults declare checked exceptions. Anything the parent
    	// throws propagates out of the handler to Spring's exception handling, not into a
    	// ReturnMsg.
    	return super.downloadYmImage(id,basicId,checkType);
    }
	
}
