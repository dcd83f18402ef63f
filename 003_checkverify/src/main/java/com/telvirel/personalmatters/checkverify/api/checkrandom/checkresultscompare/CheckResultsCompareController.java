/*
 * Thin base-controller layer for comparing two sides of numbered check items (one through nine
 * plus a marital-status item): data loaded by the getReport* methods against data loaded by the
 * getSearch* methods. Each protected method looks up a CheckCompareService through
 * BranchServiceManagerUtil on every call, so the implementation in use can differ per call, and
 * wraps the service's result in a ReturnMsg. The compare* methods share one sequence: load the
 * stored result, compute the comparison, save both, then record an audit log line. Relation and
 * relieve methods link or unlink records through the service. saveContrast persists the conclusion
 * and then, for types "0" and "1", checks through the mapper whether the reporter can be found.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultscompare;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckverifyCommonUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 比对工具（查询结果比对） Controller
 */
public abstract class CheckResultsCompareController {

	/**
	 * Used only by checkDataType, which reads and updates the data type and counts matching
	 * records directly rather than through the service.
	 */
	@Autowired
	private CheckCompareMapper checkCompareMapper;

	/**
	 * Supplies the hanhao, name and idcard values that every compare method puts into its audit
	 * log line.
	 */
	@Resource
	private CheckverifyCommonUtil checkverifyCommonUtil;
	/**
	 * 日志
	 */
	private static Logger logger = LoggerFactory.getLogger(CheckResultsCompareController.class);

	/**
	 * 得到对比后的结果
	 * 
	 * @param type
	 * @param id
	 * @param basicId
	 * @return
	 * @throws IllegalAccessException
	 */
	protected ReturnMsg getCompareResults(String type, String id, String basicId)
			throws IllegalAccessException {
		// The service is fetched here on each call rather than held in a field, and every other
		// service-backed method in this class does the same.
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getCompareResults(type, id, basicId));
	}

	/**
	 * 获取第一项的报送数据
	 *
	 * @return
	 */
	protected ReturnMsg getReportPassportData(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList1(basicId));
	}

	/**
	 * 获取第一项的查询数据
	 * 
	 * @param id
	 * @param type
	 * @return
	 */
	protected ReturnMsg getSearchDataOne(String id, String basicId, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		Map<String, Object> ref = new HashMap<String, Object>();
		// The service may write a "msg" entry into ref while it builds the list; refMsg copies
		// that entry into the response message, so the map must be created before the call and
		// read after it.
		return ReturnMsg.consSuccess(checkCompareService.getSearchList1(id, basicId, type, ref))
				.setMsg(refMsg(ref));
	}

	/**
	 * 返回MSG
	 * 
	 * @param ref
	 * @return
	 */
	private String refMsg(Map<String, Object> ref) {

		// With no "msg" entry, or one whose value is null, the message becomes the empty string
		// rather than the text "null".
		if (ref.get("msg") == null) {
			return "";
		}

		// String.valueOf turns any non-String value, such as a number, into its text form.
		return String.valueOf(ref.get("msg"));

	}

	/**
	 * 获取第二项的报送数据
	 *
	 * @return
	 */
	protected ReturnMsg getReportPassportDataTwo(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList2(basicId));
	}

	/**
	 * 获取第二项的查询数据
	 *
	 * @param type
	 * @return
	 */
	protected ReturnMsg getSearchDataTwo(String id, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList2(id, type));
	}

	/**
	 * 获取第三项的报送数据
	 *
	 * @return
	 */
	protected ReturnMsg getReportPassportDataThree(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList3(basicId));
	}

	/**
	 * 获取第三项的查询数据
	 *
	 * @param type
	 * @return
	 */
	protected ReturnMsg getSearchDataThree(String id, String basicId, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		Map<String, Object> ref = new HashMap<String, Object>();
		// Same ref-map handoff as getSearchDataOne: the service's optional "msg" entry becomes the
		// response message.
		return ReturnMsg.consSuccess(checkCompareService.getSearchList3(id, basicId, type, ref))
				.setMsg(refMsg(ref));
	}

	/**
	 * 获取第四项的报送数据
	 *
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataFour(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList4(basicId));
	}

	/**
	 * 获取第四项的查询数据
	 *
	 * @param type
	 * @return
	 */
	protected ReturnMsg getSearchDataFour(String id, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList4(id, type));
	}

	/**
	 * 获取第五项的报送数据
	 *
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataFive(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList5(basicId));
	}

	/**
	 * 获取第五项的查询数据（GQ）
	 * 
	 * @param id
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataFiveOne(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		Map<String, Object> ref = new HashMap<String, Object>();
		// Only the GQ variant of item five uses the ref map; the HF variant below returns no
		// service message.
		return ReturnMsg.consSuccess(checkCompareService.getSearchList5ForGQ(id, type, basicId, ref))
				.setMsg(refMsg(ref));
	}

	/**
	 * 获取第五项的查询数据（HF）
	 * 
	 * @param id
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataFiveTwo(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// HF variant of item five: the service result is returned as is, and the message is left
		// at the default.
		return ReturnMsg.consSuccess(checkCompareService.getSearchList5ForHF(id, type, basicId));
	}

	/**
	 * 获取第六项的报送数据
	 *
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataSix(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList6(basicId));
	}

	/**
	 * 获取第六项的查询数据（GQ）
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataSixOne(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// GQ variant of item six; the HF and CGJL variants follow as separate methods.
		return ReturnMsg.consSuccess(checkCompareService.getSearchList6ForGQ(id, type, basicId));
	}

	/**
	 * 查询【证件换发】
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataSixTwo(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		List<CheckFbRecertificationDto> ret = checkCompareService.getSearchList6ForHF(id, type,
				basicId);
		// The caution text is attached only when at least one record came back; a null or empty
		// list goes to the plain success below without it.
		if (CollectionUtils.isNotEmpty(ret)) {
			return ReturnMsg.consSuccess(ret)
					.setMsg("证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。");
		}
		// Reached for a null or empty result, so the caller receives no caution message.
		return ReturnMsg.consSuccess(ret);

	}

	/**
	 * 获取第六项的查询数据（CGJL）
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataSixCGJL(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList6ForCGJL(id, type, basicId));
	}

	/**
	 * 获取第七项的报送数据
	 *
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataSeven(String basicId, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Item seven is the only report loader that also passes type to the service.
		return ReturnMsg.consSuccess(checkCompareService.getReportList7(basicId, type));
	}

	/**
	 * 获取第七项的查询数据
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataSeven(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList7(id, type, basicId));
	}

	/**
	 * 获取第八项（股票）的报送数据
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataEightStock(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// For item eight even the report-side loaders take id and type, and stock, fund and
		// insurance each have their own report and search pair.
		return ReturnMsg.consSuccess(checkCompareService.getReportList8ForGP(id, type, basicId));
	}

	/**
	 * 获取第八项（基金）的报送数据
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataEightFund(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList8ForJJ(id, type, basicId));
	}

	/**
	 * 获取第八项（保险）的报送数据
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataEightInsurance(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList8ForBX(id, type, basicId));
	}

	/**
	 * 获取第八项（股票）的查询数据
	 *
	 * @param id
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataEightStock(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList8ForGP(id, type, basicId));
	}

	/**
	 * 获取第八项（基金）的查询数据
	 *
	 * @param id
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataEightFund(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList8ForJJ(id, type, basicId));
	}

	/**
	 * 获取第八项（保险）的查询数据
	 *
	 * @param id
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataEightInsurance(String id, String type, String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getSearchList8ForBX(id, type, basicId));
	}

	/**
	 * 获取第九项的报送数据
	 *
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getReportPassportDataNine(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		return ReturnMsg.consSuccess(checkCompareService.getReportList9(basicId));
	}

	/**
	 * 获取第九项的查询数据，报告日期在20220101及以后的按新规则查询
	 *
	 * @param type
	 * @param basicId
	 * @return
	 */
	protected ReturnMsg getSearchDataNine(String id, String type, String basicId) {

		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		// The report date chooses between the old and new search rules, so it has to be loaded
		// before either search runs.
		String reportDate = checkCompareService.getReportDate(basicId);

		// The date is compared as an eight-digit number, for example 20211231 gives 20211231 <
		// 20220101 and uses getSearchList9, while 20220101 uses getSearchList9New. A null or
		// non-numeric date throws NumberFormatException here.
		if (Integer.parseInt(reportDate) >= 20220101) {
			return ReturnMsg.consSuccess(checkCompareService.getSearchList9New(id, type, basicId));
		} else {
			return ReturnMsg.consSuccess(checkCompareService.getSearchList9(id, type, basicId));
		}

	}

	/**
	 * 第一项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareOne(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		// Loads the stored result for this id and type; compare1 receives it together with the
		// again flag, and the same object is then handed to the save call.
		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare1(checkCompareResult, id, basicId,
				type, again);
		// Saving comes before the log text is built, so the saved result does not depend on the
		// log lookup.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第一项的比对信息";
		// Only the text is set here for AuthUtil. A key missing from the picihao map shows up as
		// the word null through string concatenation.
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第二项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareTwo(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare2(checkCompareResult, id, basicId,
				type, again);
		// Same load, compare, save, log order as compareOne, using compare2.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第二项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第三项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareThree(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare3(checkCompareResult, id, basicId,
				type, again);
		// Same sequence as compareOne with compare3; only the item wording in the log differs.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第三项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第四项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareFour(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare4(checkCompareResult, id, basicId,
				type, again);
		// compare4 result saved along with the loaded result before logging.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第四项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第五项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareFive(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare5(checkCompareResult, id, basicId,
				type, again);
		// compare5 result saved along with the loaded result before logging.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第五项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第六项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareSix(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare6(checkCompareResult, id, basicId,
				type, again);
		// compare6 result saved along with the loaded result before logging.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第六项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第七项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareSeven(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare7(checkCompareResult, id, basicId,
				type, again);
		// compare7 result saved along with the loaded result before logging.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第七项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第八项比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareEight(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compare8(checkCompareResult, id, basicId,
				type, again);
		// compare8 result saved along with the loaded result before logging.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第八项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 第九项比对功能，报告日期在20220101及以后的按新规则比对
	 *
	 * @return
	 */
	protected ReturnMsg compareNine(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		// Unlike compareOne through compareEight, the report date is read first, because it
		// selects the comparison rule and is also passed into compare9 or compare9New.
		String reportDate = checkCompareService.getReportDate(basicId);

		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);

		// This placeholder is always replaced by one of the two branches below, so it never
		// reaches the save call.
		CheckCompareDto checkCompareDto = new CheckCompareDto();

		// Same threshold as getSearchDataNine, for example 20220315 is at least 20220101 and takes
		// compare9New. A date that cannot be parsed stops the method before anything is saved.
		if (Integer.parseInt(reportDate) >= 20220101) {
			checkCompareDto = checkCompareService.compare9New(checkCompareResult, id, basicId, type,
					again, reportDate);
		} else {
			checkCompareDto = checkCompareService.compare9(checkCompareResult, id, basicId, type,
					again, reportDate);
		}

		// Whichever rule ran, its result is saved through the same call the other items use.
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）第九项的比对信息";
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}

	/**
	 * 关联房产
	 * 
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relationHouse(String basicId, String type,
			@RequestParam("reportIds") List<String> reportIds, @RequestParam("searchIds") List<String> searchIds) {

		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// The service returns a message string, and it is always wrapped as a success. Any failure
		// text from the service therefore arrives with a success status.
		String message = checkCompareService.relationHouse(basicId, type, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);

	}

	/**
	 * 解除房产关联
	 *
	 * @param basicId
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relieveHouse(String basicId, String type, int relationNum) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// relationNum selects which relation to remove. The service's message is again returned as
		// a success.
		String message = checkCompareService.relieveHouse(basicId, type, relationNum);
		return ReturnMsg.consSuccess(message);
	}

	/**
	 * 排除房产
	 * 
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg excludeHouse(List<String> searchIds) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Only the search ids are needed to exclude records, and the service returns one message
		// per entry in its list.
		List<String> msgList = checkCompareService.excludeHouse(searchIds);
		return ReturnMsg.consSuccess(msgList);
	}

	/**
	 * 关联股票
	 * 
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relationStock(String basicId, String type,
			@RequestParam("reportIds") List<String> reportIds, @RequestParam("searchIds") List<String> searchIds) {

		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Same pass-through pattern as relationHouse, for stock records.
		String message = checkCompareService.relationStock(basicId, type, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);

	}

	/**
	 * 解除股票关联
	 * 
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relieveStock(String basicId, String type, int relationNum) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Removes the stock relation selected by relationNum.
		String message = checkCompareService.relieveStock(basicId, type, relationNum);
		return ReturnMsg.consSuccess(message);
	}

	/**
	 * 关联基金
	 *
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relationFund(String basicId, String type,
									  @RequestParam("reportIds") List<String> reportIds, @RequestParam("searchIds") List<String> searchIds) {

		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Fund records are linked the same way as house and stock records.
		String message = checkCompareService.relationFund(basicId, type, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);

	}

	/**
	 * 解除基金关联
	 *
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relieveFund(String basicId, String type, int relationNum) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Removes the fund relation selected by relationNum.
		String message = checkCompareService.relieveFund(basicId, type, relationNum);
		return ReturnMsg.consSuccess(message);
	}

	/**
	 * 关联保险
	 *
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relationInsurance(String basicId, String type,
										 @RequestParam("reportIds") List<String> reportIds, @RequestParam("searchIds") List<String> searchIds) {

		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Insurance records are linked the same way as the other relation types.
		String message = checkCompareService.relationInsurance(basicId, type, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);

	}

	/**
	 * 解除保险关联
	 *
	 * @param basicId
	 * @param type
	 * @param reportIds
	 * @param searchIds
	 * @return
	 */
	protected ReturnMsg relieveInsurance(String basicId, String type, int relationNum) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Removes the insurance relation selected by relationNum.
		String message = checkCompareService.relieveInsurance(basicId, type, relationNum);
		return ReturnMsg.consSuccess(message);
	}

	/**
	 * Unlike the other relation methods, this one validates the requested links before creating
	 * any.
	 */
	protected ReturnMsg relationBusiness(String basicId, String type,
			@RequestParam("reportIds") List<String> reportIds, @RequestParam("searchIds") List<String> searchIds) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// 校验关联关系，校验不通过时返回失败信息
		String message = checkCompareService.checkRelationBusiness(basicId, type, reportIds, searchIds);
		// Any non-empty validation message stops the method with a failure response, so
		// relationBusiness never runs when the check fails.
		if (StringUtils.isNotEmpty(message)) {
			return ReturnMsg.consFail(message);
		}
		message = checkCompareService.relationBusiness(basicId, type, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);
	}
	
	/**
	 * Skips the validation step used by relationBusiness. The type argument is accepted here but
	 * not passed to the service.
	 */
	protected ReturnMsg relationBusinessNew(String basicId, String type,
			List<String> reportIds, List<String> searchIds) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		String message = checkCompareService.relationBusinessNew(basicId, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);
	}

	/**
	 * Removes business links by the id lists, while relieveBusinessNew below removes them by
	 * relationNum.
	 */
	protected ReturnMsg relieveBusiness(String basicId, String type,
			@RequestParam("reportIds") List<String> reportIds, @RequestParam("searchIds") List<String> searchIds) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		String message = checkCompareService.relieveBusiness(basicId, type, reportIds, searchIds);
		return ReturnMsg.consSuccess(message);
	}
	
	protected ReturnMsg relieveBusinessNew(String basicId, String type, int relationNum) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Removes the business relation selected by relationNum, matching how the other relieve
		// methods work.
		String message = checkCompareService.relieveBusinessNew(basicId, type, relationNum);
		return ReturnMsg.consSuccess(message);
	}

	/**
	 * 结论提交
	 * 
	 * @param result
	 * @param basicId
	 * @param type
	 * @return
	 */
	protected ReturnMsg saveContrast(CheckCompareResultPojo result, String basicId, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Runs before saveContrast and receives the same result object, so anything it sets on
		// result is in place when saving.
		checkCompareService.getResult(result, type);
		String message = "";
		// The conclusion is saved, and then the submitted state is updated, before the reporter
		// check below. A -2 response therefore does not undo either write.
		checkCompareService.saveContrast(result, basicId, type);

		/**
		 * 更新为提交状态
		 */
		checkCompareService.updateIsContrast(result, basicId, type);

		/**
		 * 检查报告人信息是否存在
		 */
		try {
			// The reporter check applies only when type is exactly "0" or "1"; any other type,
			// including null, skips it.
			if (StringUtils.equals("0", type) || StringUtils.equals("1", type) ) {
				boolean exist = checkDataType(type, result.getCheckNameId());
				if (!exist) {
					// Returns code -2 with a notice that the reporter was not found, so the caller
					// can see that the status cannot be computed automatically and must be decided
					// manually.
					return ReturnMsg.consSuccess(-2, "录入上报或汇总统计中未找到此报告人信息，系统无法计算其查核验证情形，请人工认定!");
				}
			}
		} catch (Exception e) {
			// An exception from the check is printed and ignored, so the method still returns an
			// ordinary success with an empty message.
			e.printStackTrace();
		}

		// message stays empty because nothing in this method assigns it after initialisation.
		return ReturnMsg.consSuccess(message);

	}

	/**
	 * Returns whether the reporter identified by nameListId is found for this type. A missing data
	 * type is first filled in, and a zero count can be retried once with a different last
	 * argument.
	 */
	private boolean checkDataType(String type, String nameListId){
		String dataType = checkCompareMapper.selectDataType(type, nameListId);
		// Requires a logged-in user, because the system configuration switches and the user id are
		// both read from it.
		LoginUser user = AuthUtil.getUser();
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		String createBy = user.getUserId();
		// When the NETWORK_VERSION switch is "1", createBy is null, so the mapper calls below run
		// without the current user id.
		if("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			createBy= null;
		}
		// A blank data type is not counted. Instead updateDataTypeOne is asked to set it, and the
		// answer depends only on whether a re-read then finds a non-blank value.
		if(StringUtils.isBlank(dataType)) {
			checkCompareMapper.updateDataTypeOne(type, nameListId, createBy);
			dataType = checkCompareMapper.selectDataType(type, nameListId);
			// Still blank after the update means no data type could be set for this reporter,
			// which is reported as not found.
			if(StringUtils.isBlank(dataType)) {
				return false;
			}else {
				return true;
			}
		}
		// Any count above zero counts as found; the last argument here is the empty string.
		boolean isExist = checkCompareMapper.checkByDataType(type, dataType, nameListId, createBy,"")>0;
		// The retry happens only in the ZZB version reported by BranchCache, and only for type "1"
		// with data type "0".
		if (!isExist && BranchCache.isZZBVersion()) {
			if("1".equals(type)) {
				if("0".equals(dataType)) {
					// Same count as above, but with personal_matters_receive. as the last argument
					// in place of the empty string.
					isExist = checkCompareMapper.checkByDataType(type, dataType, nameListId, createBy,"personal_matters_receive.")>0;
				}
			}
		}
        // Reflects the first count, or the retry when the retry conditions held.
        return isExist;
	}

	/**
	 * 获取婚姻情况的报送数据
	 * 
	 * @return
	 */
	protected ReturnMsg getReportDataHY(String basicId) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Report-side data for the marital-status item, which is compared by compareHY.
		return ReturnMsg.consSuccess(checkCompareService.getReportListHY(basicId));
	}

	/**
	 * 获取婚姻情况的查询数据
	 * 
	 * @return
	 */
	protected ReturnMsg getSearchDataHY(String id, String basicId, String type) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// Search-side data for the marital-status item; unlike items one and three, no ref map is
		// used, so no service message is returned.
		return ReturnMsg.consSuccess(checkCompareService.getSearchListHY(id, basicId, type));
	}

	/**
	 * 下载图像，返回文件路径
	 * 
	 * @param id
	 * @param basicId
	 * @param type
	 * @return
	 */
	protected ReturnMsg downloadYmImage(String id, String basicId, String type) throws Exception {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
		// The service returns the path as a string and may throw, in which case the exception
		// propagates to the caller unwrapped.
		String s = checkCompareService.downloadYmImage(id, basicId, type);
		Map<String, String> result = new HashMap<String, String>();
		// The path goes under the key "path", so the caller reads it from a one-entry map rather
		// than as a bare string.
		result.put("path", s);
		return ReturnMsg.consSuccess(result);
	}

	/**
	 * 婚姻情况比对功能
	 *
	 * @return
	 */
	protected ReturnMsg compareHY(String id, String basicId, String type, String again) {
		CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

		// The marital-status item follows the same load, compare, save, log order as the numbered
		// items, using compareHY.
		CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
		CheckCompareDto checkCompareDto = checkCompareService.compareHY(checkCompareResult, id, basicId,
				type, again);
		checkCompareService.saveCheckCompareResult(checkCompareResult, checkCompareDto);
		// 获取批次号变量
		Map<String, String> picihao = checkverifyCommonUtil.getHanhaoorPicihao(type, id);
		// 记录日志
		String log = "【查询结果比对】：保存" + picihao.get("hanhao") + "查核" + picihao.get("name") + "（身份证号："
				+ picihao.get("idcard") + "）婚姻情况的比对信息";
		// The log text names the marital-status item in place of an item number, and otherwise
		// follows the numbered compare methods.
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(checkCompareDto);
	}



}
