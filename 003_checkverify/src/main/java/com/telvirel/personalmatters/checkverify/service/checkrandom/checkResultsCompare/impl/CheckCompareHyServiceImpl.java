/*
 * Checks a person's reported marital state against marital registration records found by a search,
 * and writes the verdict and its explanation onto the CheckCompareResultPojo it is given. compare
 * first calls hasMz to see whether registration data applies, and skips recomputing when a stored
 * result can be returned as it is. Otherwise it loads the most recent report row and runs the
 * searched rows through the HyUtils steps. It then keeps up to three records: the person's own,
 * the spouse's, and a copy of a spouse row that names the person's ID card. A decision tree
 * chooses a verdict from which of these exist, the reported and searched states, and where each
 * registration date falls against the report date, the report's change date and the check date.
 * Any path that sets no verdict ends as DIFFERENT with DOUBT_TEXT, and DIFFERENT texts always end
 * with a full stop.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReportHYDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.systemswitch.mapper.SystemSwitchMapper;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service with no per-call state in its fields. Every working value of compare is a local,
 * so the only lasting effects of a call are the setters it runs on the passed result object.
 */
@Service
public class CheckCompareHyServiceImpl implements CheckCompareHyService {

	/**
	 * Supplies the report's base row, the report list, the searched registration rows and both
	 * kinds of check date. Used by compare and by hasMz.
	 */
	@Autowired
	private CheckCompareMapper checkCompareMapper;

	/**
	 * Read only by hasMz, for the isMz flag when type is not "0".
	 */
	@Autowired
	private CheckNameLiskeyMapper checkNameLiskeyMapper;

	/**
	 * Read only by hasMz, to look up the MZ_OPEN_DATE switch value.
	 */
	@Resource
	private SystemSwitchMapper systemSwitchMapper;

	/**
	 * Used by compare to fill the spouse name and ID on the latest report row when that row has no
	 * spouse ID.
	 */
	@Autowired
	private CheckSpouseMapper checkSpouseMapper;

	/**
	 * compare has three outcomes. With no registration data it returns a DTO built from nulls.
	 * When again is not set and this is not the first entry, it returns the stored hy fields
	 * unchanged and writes nothing. Otherwise it recomputes, sets hyContent and hyResult on
	 * checkCompareResult (plus hyCompareResult on first entry), and returns a DTO built from the
	 * new values with an empty remark.
	 */
	@Override
	public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
		// 是否已经处理过需要调用接口核验重新计算
		boolean againFlag = CheckCompareHandler.isAgain(again);
		// 是否是第一次进入该状态
		boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getHyResult());
		// The data check runs before the stored-result shortcut. Without data, nulls are passed on
		// in place of any hy fields already stored on checkCompareResult.
		if (!hasMz(id, basicId, type)) {
			return CheckCompareHandler.processedCompareResult(null, null, null, againFlag, firstFlag);
		} else if (!againFlag && !firstFlag) {
			// No forced redo and not a first entry, so the stored content, result and remark are
			// passed back as they are. No query runs and checkCompareResult is left untouched.
			return CheckCompareHandler.processedCompareResult(checkCompareResult.getHyContent(), checkCompareResult.getHyResult(), checkCompareResult.getHyRemark(), againFlag, firstFlag);
		}
		// 获取填报日期等基本信息
		Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
		// This row supplies two values used later: the report date, which splits registrations
		// into before and after, and the person's own ID card, which the scan matches against each
		// spouse row's spouseIdCard.
		CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
		Date reportDate = yearAndReportDate.getReportDate();
		// Type "0" reads the check date with getCheckDateByBid, the same source hasMz uses for
		// that type. Any other type uses getKeyCheckDateByBid. This date anchors every 30-day
		// window below.
		Date checkDate = "0".equals(type) ? checkCompareMapper.getCheckDateByBid(basicId) : checkCompareMapper.getKeyCheckDateByBid(basicId);
		// 中办-填报表 数据
		List<CheckCompareReportHYDto> reportDataList = checkCompareMapper.getCheckCompareReportHYByBasicId(basicId);
		// This is a second map from commonParam rather than a reuse of param, so adding noMe
		// leaves param as it was. noMe is passed to getSearchDataHY exactly as given.
		Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
		map.put("noMe", "0");
		List<CheckFbMzDto> searchDataList = checkCompareMapper.getSearchDataHY(map);
		// The HyUtils steps run in this order: filterSupply, mergeSpouse, sort, filterNotMe. sort
		// is called for its effect on the list; the other three results are reassigned. The scan
		// below keeps the first qualifying row of each kind, so the order sort leaves decides
		// which rows are used.
		searchDataList = HyUtils.filterSupply(searchDataList);
		searchDataList = HyUtils.mergeSpouse(searchDataList);
		HyUtils.sort(searchDataList);
		searchDataList = HyUtils.filterNotMe(searchDataList);
		// Three slots filled by the scan. meSearchData and spouseSearchData are the list elements
		// themselves, so setting their date format changes those rows. spouseNewMe is a new
		// object, so nothing done to it reaches the list.
		CheckFbMzDto spouseNewMe = null,meSearchData = null,spouseSearchData = null;
		CheckCompareReportHYDto reportData = null;
		// With an empty report list, reportData stays null. The first two verdict branches then
		// treat any own or spouse record that was found as unreported.
		if (reportDataList.size() > 0) {
			// 填报表最近更新的一条数据
			reportDataList.sort(Comparator.comparing(CheckCompareReportHYDto::getUpdateDate).reversed());
			reportData = reportDataList.get(0);
			// When the report row has no spouse ID, rows for this basicId are read from
			// t_check_spouse. Each row whose relation is "02" or "03" overwrites the spouse name
			// and ID, and the loop never breaks, so with two such rows the later one wins. Filling
			// the ID matters: reportEqualsSearchForMe and reportNotEqualsSearchForMe both return
			// false while it is empty.
			if (StringUtils.isEmpty(reportData.getSpouseIdCard())) {
				Map<String, Object> param1 = new HashMap<String, Object>();
				param1.put("tbl_spouse", "t_check_spouse");
				param1.put("id", basicId);
				List<CheckSpousePojo> checkSpouseListForCheck = checkSpouseMapper.getCheckSpouseListForCheck(param1);
				if (checkSpouseListForCheck.size() > 0) {
					for (CheckSpousePojo pojo : checkSpouseListForCheck) {
						if ("02".equals(pojo.getRelation()) || "03".equals(pojo.getRelation())) {
							reportData.setSpouseName(pojo.getName());
							reportData.setSpouseIdCard(pojo.getIdCard());
						}
					}
				}
			}
			// 填报表摘要的婚姻情况
			if (StringUtils.isEmpty(reportData.getPresentState())){
				// An empty presentState is derived from changeSituation by toPresentState1.
				// Otherwise the stored value is passed through toPresentState2. In either case the
				// value must equal one of the literal labels tested by isWeihun, isYihun, isLiyi
				// or isSangou, or no state pairing below can fire.
				reportData.setPresentState(CheckCompareUtils.toPresentState1(reportData.getChangeSituation()));
			} else {
				reportData.setPresentState(CheckCompareUtils.toPresentState2(reportData.getPresentState()));
			}
		}
		// A single pass that keeps the first usable row of each kind, in the order the HyUtils
		// steps left them.
		if (searchDataList != null && searchDataList.size() > 0) {
			for (CheckFbMzDto hy : searchDataList) {
				// A row missing its status, name or ID, or whose status is the divorce-application
				// label, never fills a slot. If every row is skipped, all slots stay null and the
				// verdict becomes ALL_SAME.
				if (StringUtils.isEmpty(hy.getMaritalStatus()) || StringUtils.isEmpty(hy.getName()) || StringUtils.isEmpty(hy.getIdCard())
						|| "离婚申请".equals(hy.getMaritalStatus())) {
					continue;
				}
				// 本人查询到的第一条婚姻状况记录
				if ("01".equals(hy.getTarget()) && meSearchData == null) {
					// Only the first qualifying row with target "01" is kept. The pattern prints
					// the month without padding, so month 3 appears as 3月, not 03月; this formatted
					// text goes into the messages.
					meSearchData = hy;
					meSearchData.setRegisterDateFormat(DateUtils.format(meSearchData.getRegisterDate(), "yyyy年M月"));
				}

				// One row with target "02" or "03" can fill spouseSearchData and spouseNewMe at
				// the same time. spouseNewMe needs only that the row's spouseIdCard equals the
				// person's ID from the base row, so it can come from a later row than
				// spouseSearchData.
				if ("02".equals(hy.getTarget()) || "03".equals(hy.getTarget())) {
					// 本人婚姻状况记录的配偶
					if (spouseSearchData == null) {
						spouseSearchData = hy;
						spouseSearchData.setRegisterDateFormat(DateUtils.format(spouseSearchData.getRegisterDate(), "yyyy年M月"));
					}
					// 配偶的婚姻记录中登记对象为本人的第一条记录
					if (spouseNewMe == null && yearAndReportDate.getIdCard().equals(hy.getSpouseIdCard())) {
						// The copy holds every field the messages and the spouseNewMeIsYH and
						// spouseNewMeIsLY checks read. This includes remark and registerType,
						// which getHyText uses.
						spouseNewMe = new CheckFbMzDto();
						spouseNewMe.setName(hy.getName());
						spouseNewMe.setIdCard(hy.getIdCard());
						spouseNewMe.setSpouseName(hy.getSpouseName());
						spouseNewMe.setSpouseIdCard(hy.getSpouseIdCard());
						spouseNewMe.setRegisterDate(hy.getRegisterDate());
						spouseNewMe.setMaritalStatus(hy.getMaritalStatus());
						spouseNewMe.setRegisterDateFormat(DateUtils.format(spouseNewMe.getRegisterDate(), "yyyy年M月"));
						spouseNewMe.setRemark(hy.getRemark());
						spouseNewMe.setRegisterType(hy.getRegisterType());
					}
				}
				// Once all three slots are filled, every later row would fail the three null
				// checks anyway. Breaking only skips that extra work and the date formatting.
				if(meSearchData!=null&&spouseNewMe!=null&&spouseSearchData!=null) {
					break;
				}
			}
		}
		// success stays null unless a branch assigns it; the fallback after the tree turns null
		// into DIFFERENT with DOUBT_TEXT.
		String success = null;
		String content = null;

		// No usable own or spouse record counts as agreement, whether or not a report row exists.
		if (searchDataList == null || searchDataList.size() == 0 || (meSearchData == null && spouseSearchData == null)) {
			success = CommonConstants.ALL_SAME;
			content = CommonConstants.ALL_SAME_TEXT;
		} else {
			// Past the outer test, at least one of meSearchData and spouseSearchData is set. These
			// two branches therefore catch every case where reportData is null, and each later
			// branch can read reportData safely.
			if (reportData == null && (meSearchData != null)) {
				success = CommonConstants.DIFFERENT;
				content = "未报告本人婚姻情况";
			} else if (reportData == null && (spouseSearchData != null)) {
				success = CommonConstants.DIFFERENT;
				content = CommonConstants.DOUBT_TEXT;
			} else if (meSearchData != null && spouseSearchData == null) {
				// Only the own record was found. Most state pairings here use the same three date
				// tiers on its register date. On or before the report date, it is unreported.
				// After the report date and more than 30 days before the check date, it was
				// reported late. After the report date and within 30 days, it agrees. Example: 40
				// days from registration to check gives a late report; exactly 30 gives agreement.
				String reportPresentState = reportData.getPresentState();
				String searchPresentState = meSearchData.getMaritalStatus();
				// The register date is a String here. The case is decided only when both status
				// and register date are present, or when a spouse name is present; any other row
				// gets DOUBT_TEXT.
				if ((!StringUtils.isEmpty(searchPresentState) && !StringUtils.isEmpty(meSearchData.getRegisterDate())) || (!StringUtils.isEmpty(meSearchData.getSpouseName()))) {
					// Cancellation is tested first, so it wins over every pairing of reported and
					// searched states.
					if (isChexiaoHunyin(searchPresentState)) {
						success = CommonConstants.DIFFERENT;
						content = "查询到婚姻登记已被撤销";
					} else if (isWeihun(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报未婚--离婚
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							// The message names the spouse from the registration row and ends with
							// getHyText. getHyText swaps in court wording when the row's remark
							// mentions 最高法.
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							// When the registration follows the report but the check date is
							// earlier than the registration, the day count is negative. That still
							// passes the <= 30 test, so the case also lands here.
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isWeihun(reportPresentState) && isYihun(searchPresentState)) {
						// 填报未婚--已婚
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isLiyi(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报离异--离异
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							// A divorce on or before the report date matches a reported divorced
							// state, so only a later divorce can be flagged.
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isLiyi(reportPresentState) && isYihun(searchPresentState)) {
						// 填报离异--已婚
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isSangou(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报丧偶--离异
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
								&& (isNullChangeDate(reportData.getChangeDate())
										|| isRegisterDateAfterChangeDate(meSearchData.getRegisterDate(), reportData.getChangeDate()))) {
							// Without a change date, any divorce on or before the report date is
							// unreported. With a change date, a divorce on or after it (count <=
							// 0) is unreported. One strictly before it (count > 0) falls to the
							// next branch as agreement.
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
								&& !isNullChangeDate(reportData.getChangeDate())
								&& isRegisterDateBeforeChangeDate(meSearchData.getRegisterDate(), reportData.getChangeDate())) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isSangou(reportPresentState) && isYihun(searchPresentState)) {
						// 填报丧偶--已婚
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
								&& !isNullChangeDate(reportData.getChangeDate())
								&& isRegisterDateAfterChangeDate(meSearchData.getRegisterDate(), reportData.getChangeDate())) {
							// This pairing treats the change date the other way round from the
							// divorced one above. A marriage on or after the change date is
							// unreported, while a missing change date sends a marriage on or
							// before the report date to agreement.
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
								&& (isNullChangeDate(reportData.getChangeDate())
										|| isRegisterDateBeforeChangeDate(meSearchData.getRegisterDate(), reportData.getChangeDate()))) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					}
					else if (isYihun(reportPresentState) && isYihun(searchPresentState) && reportEqualsSearchForMe(reportData, meSearchData)) {
						// 填报已婚--已婚 且 委托人配偶身份证相同
						success = CommonConstants.ALL_SAME;
						// Married on both sides, with the reported spouse matching the searched
						// spouse by ID or by name through samePerson. No date is checked.
						content = CommonConstants.ALL_SAME_TEXT;
					}
					else if (isYihun(reportPresentState) && isYihun(searchPresentState) && reportNotEqualsSearchForMe(reportData, meSearchData)) {
						// 填报已婚--已婚 且 委托人配偶身份证不同
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							// Here the reported spouse differs from the searched spouse in both ID
							// and name, and the usual three date tiers apply. If the report still
							// has no spouse ID, neither this branch nor the equal one fires, and
							// the fallback DOUBT_TEXT is used.
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isYihun(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报已婚--离异
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					}
				} else {
					// Neither status with register date nor spouse name was present, which leaves
					// too little to judge.
					success = CommonConstants.DIFFERENT;
					content = CommonConstants.DOUBT_TEXT;
				}
			} else if (meSearchData == null && spouseSearchData != null) {
				// 不存在本人婚姻情况，只存在配偶婚姻情况
				String reportPresentState = reportData.getPresentState();
				// Only the spouse's record was found. The ForSpouse helpers ask whether that
				// registration names the person, by the report's own ID card or name. The
				// spouseNewMe checks look at the spouse row that names the person by ID.
				String searchPresentState = spouseSearchData.getMaritalStatus();
				if ((!StringUtils.isEmpty(searchPresentState) && !StringUtils.isEmpty(spouseSearchData.getRegisterDate()))
						|| (!StringUtils.isNotEmpty(spouseSearchData.getSpouseName()))) {
					// A cancelled spouse registration is flagged before any state pairing is
					// tried, and the message names the spouse.
					if (isChexiaoHunyin(searchPresentState)) {
						// 婚姻登记已撤销
						success = CommonConstants.DIFFERENT;
						content = "查询到" + spouseSearchData.getName() + "的婚姻登记已被撤销";
					}
					else if (isYihun(reportPresentState) && isYihun(searchPresentState) && reportEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报已婚--已婚 且 委托人配偶身份证相同
						success = CommonConstants.ALL_SAME;
						content = CommonConstants.ALL_SAME_TEXT;
					}
					else if (isYihun(reportPresentState) && isYihun(searchPresentState) && reportNotEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报已婚--已婚 且 委托人配偶身份证不同
						if (isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)) {
							// The spouse's latest married registration names someone other than
							// the person and dates on or before the report, so it is quoted as
							// doubtful.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到配偶" + spouseSearchData.getName() + "与" + spouseSearchData.getSpouseName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						}
						else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate) && spouseNoMe(spouseNewMe)) {
							// spouseNoMe holds when the scan found no spouse row whose
							// spouseIdCard equals the person's ID.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
						}
						else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							// From here the decision uses spouseNewMe and its own register date,
							// not the date of spouseSearchData.
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
						else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						}
						else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						}
						else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					}
					else if (isYihun(reportPresentState) && isLiyi(searchPresentState) && reportEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报已婚--离异
						if (isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)) {
							// The spouse's divorce names the person, so it is judged with the
							// usual three date tiers, and the message names the spouse.
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					}
					else if (isYihun(reportPresentState) && isLiyi(searchPresentState) && reportNotEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报已婚--离异
						if (isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							// Order matters here. A spouse registration on or before the report
							// date is caught first, so the spouseNewMe tiers below run only when
							// that registration is later or its date is empty.
							content = "婚姻情况存疑，查询到填报日期前配偶" + spouseSearchData.getName() + "最新一次婚姻登记对象不是干部本人";
						} else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理离婚登记");
						} else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						} else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& spouseNoMe(spouseNewMe) && spouseNoMe(spouseNewMe)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
						}
					}
					else if (isLiyi(reportPresentState) && isYihun(searchPresentState) && reportEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报离异--已婚
						if (isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					}
					else if (isLiyi(reportPresentState) && isYihun(searchPresentState) && reportNotEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报离异--已婚
						if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							// The person reported divorced, and the spouse row naming the person
							// shows a divorce on or before the report date. That counts as
							// agreement even though the spouse's first married record names
							// someone else.
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理离婚登记");
						} else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& spouseNoMe(spouseNewMe) && spouseNoMe(spouseNewMe)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
						}
					}
					else if (isLiyi(reportPresentState) && isLiyi(searchPresentState) && reportEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报离异--离异
						success = CommonConstants.ALL_SAME;
						// Reported divorced, and the spouse's divorce names the person: agreement
						// with no date check.
						content = CommonConstants.ALL_SAME_TEXT;
					}
					else if (isLiyi(reportPresentState) && isLiyi(searchPresentState) && reportNotEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报离异--离异
						if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (spouseNewMeIsLY(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理离婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(spouseNewMe.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& spouseNoMe(spouseNewMe) && spouseNoMe(spouseNewMe)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
						}
					}
					else if (isSangou(reportPresentState) && isYihun(searchPresentState) && reportEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报丧偶--已婚
						if (isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& !isNullChangeDate(reportData.getChangeDate())
								&& isRegisterDateAfterChangeDate(spouseSearchData.getRegisterDate(), reportData.getChangeDate())) {
							// Same change-date rule as the own-record widowed and married pairing:
							// a marriage on or after the change date is unreported, and one before
							// it or with no change date agrees.
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						} else if (isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& (isNullChangeDate(reportData.getChangeDate())
								|| isRegisterDateBeforeChangeDate(spouseSearchData.getRegisterDate(), reportData.getChangeDate()))) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)) {
							// In this pairing, a spouse registration after the report date is
							// always doubtful. No 30-day window applies.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						}
					}
					else if (isSangou(reportPresentState) && isYihun(searchPresentState) && reportNotEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报丧偶--已婚
						if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& (isNullChangeDate(reportData.getChangeDate())
								|| isRegisterDateBeforeChangeDate(spouseNewMe.getRegisterDate(), reportData.getChangeDate()))) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateBeforeReportDate(spouseNewMe.getRegisterDate(), reportDate)
								&& !isNullChangeDate(reportData.getChangeDate())
								&& isRegisterDateAfterChangeDate(spouseNewMe.getRegisterDate(), reportData.getChangeDate())) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
						} else if (spouseNewMeIsYH(spouseNewMe) && isRegisterDateAfterReportDate(spouseNewMe.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& spouseNoMe(spouseNewMe) && spouseNoMe(spouseNewMe)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
						}
					}
					else if (isSangou(reportPresentState) && isLiyi(searchPresentState) && reportEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报丧偶--离异
						success = CommonConstants.DIFFERENT;
						// Reported widowed while the spouse's divorce names the person, flagged
						// with no date test.
						content = "未报告本人与" + spouseSearchData.getName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
					}
					else if (isSangou(reportPresentState) && isLiyi(searchPresentState) && reportNotEqualsSearchForSpouse(reportData, spouseSearchData)) {
						// 填报丧偶--离异
						if (spouseNewMeIsLY(spouseNewMe) && spouseNewMeIsLY(spouseNewMe)) {
							// True whenever spouseNewMe holds a divorced state, whatever its date.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + spouseNewMe.getName() + "于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& spouseNoMe(spouseNewMe)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
						}
					}
				} else {
					success = CommonConstants.DIFFERENT;
					content = CommonConstants.DOUBT_TEXT;
				}
			}
			else if (meOKAndSpouseOK(meSearchData, spouseSearchData)) {
				// 配偶身份证信息都一致
				String reportPresentState = reportData.getPresentState();
				// meOKAndSpouseOK means each record names the other by ID or by name, so only the
				// own record's status and date are judged.
				String searchPresentState = meSearchData.getMaritalStatus();
				if ((!StringUtils.isEmpty(searchPresentState) && !StringUtils.isEmpty(meSearchData.getRegisterDate())) || (!StringUtils.isEmpty(meSearchData.getSpouseName()))) {
					if (isChexiaoHunyin(searchPresentState)) {
						// 婚姻登记已撤销
						success = CommonConstants.DIFFERENT;
						content = "查询到婚姻登记已被撤销";
					} else if (isYihun(reportPresentState) && isYihun(searchPresentState)) {
						// 填报已婚--已婚
						success = CommonConstants.ALL_SAME;
						// Both sides married and pointing at each other: agreement with no date
						// test.
						content = CommonConstants.ALL_SAME_TEXT;
					} else if (isYihun(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报已婚--离异
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isLiyi(reportPresentState) && isYihun(searchPresentState)) {
						// 填报离异--已婚
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					}
					else if (isLiyi(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报离异--离异
						success = CommonConstants.ALL_SAME;
						content = CommonConstants.ALL_SAME_TEXT;
					}
					else if (isSangou(reportPresentState) && isYihun(searchPresentState)) {
						// 填报丧偶--已婚
						if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
								&& (isNullChangeDate(reportData.getChangeDate())
								|| isRegisterDateBeforeChangeDate(meSearchData.getRegisterDate(), reportData.getChangeDate()))) {
							// Same change-date rule as the other widowed and married pairings. A
							// marriage on or after the report date goes to the doubtful branch
							// with no 30-day window.
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
								&& !isNullChangeDate(reportData.getChangeDate())
								&& isRegisterDateAfterChangeDate(meSearchData.getRegisterDate(), reportData.getChangeDate())) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						}
					}
					else if (isSangou(reportPresentState) && isLiyi(searchPresentState)) {
						// 填报丧偶--离异
						success = CommonConstants.DIFFERENT;
						// Reported widowed while the mutual registration shows a divorce, flagged
						// with no date test.
						content = "婚姻情况存疑，查询到本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
					}
				} else {
					success = CommonConstants.DIFFERENT;
					content = CommonConstants.DOUBT_TEXT;
				}
			}
			else {
				// 都存在 且 配偶身份证信息不一致
				String reportPresentState = reportData.getPresentState();
				// Also reached when both records exist but either spouseIdCard is empty. Then all
				// four mutual-match helpers are false, and only the cancellation branches and the
				// divorced pairings not guarded by them can set a result.
				String searchPresentState = meSearchData.getMaritalStatus();
				String searchPresentStateSpouse = spouseSearchData.getMaritalStatus();
				if ((!StringUtils.isEmpty(searchPresentState) && !StringUtils.isEmpty(meSearchData.getRegisterDate()))
						|| (!StringUtils.isNotEmpty(meSearchData.getSpouseName()))) {
					if (isChexiaoHunyin(searchPresentState)) {
						// 婚姻登记已撤销
						success = CommonConstants.DIFFERENT;
						content = "查询到婚姻登记已被撤销";
					} else if (!isChexiaoHunyin(searchPresentState) && isChexiaoHunyin(searchPresentStateSpouse)) {
						// 配偶婚姻登记已撤销
						success = CommonConstants.DIFFERENT;
						// The own record is not cancelled but the spouse's is, so the message
						// names the spouse.
						content = "查询到" + spouseSearchData.getName() + "的婚姻登记已被撤销";
					} else if (isYihun(reportPresentState) && isYihun(searchPresentState) && isYihun(searchPresentStateSpouse)) {
						// 填报已婚--已婚
						if (meOKAndSpouseNO(meSearchData, spouseSearchData)) {
							// The own record points at the spouse, but the spouse's record names
							// someone else.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询配偶" + spouseSearchData.getName() + "与" + spouseSearchData.getSpouseName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						} else if (meNOAndSpouseNO(meSearchData, spouseSearchData)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + "办理结婚登记；"
									+ "配偶" + spouseSearchData.getName() + "与" + spouseSearchData.getSpouseName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理结婚登记");
						} else if (meNOAndSpouseOK(meSearchData, spouseSearchData)) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						}
					} else if (isYihun(reportPresentState) && isYihun(searchPresentState) && isLiyi(searchPresentStateSpouse)) {
						// 填报已婚--本人已婚、配偶离异
						if (meOKAndSpouseNO(meSearchData, spouseSearchData)) {
							// Each sub-case pairs one mutual-match pattern with the positions of
							// both register dates against the report date. The 30-day window is
							// always measured on the own register date.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到配偶" + spouseSearchData.getName() + "与" + spouseSearchData.getSpouseName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						} else if (meNOAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							// 结果
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (meNOAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (meNOAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
						) {
							// The own marriage is on or before the report date and neither record
							// points at the other, so the message quotes both registrations.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + "办理结婚登记；"
									+ "配偶" + spouseSearchData.getName() + "与" + spouseSearchData.getSpouseName() + "于" + spouseSearchData.getRegisterDateFormat() + getHyText(spouseSearchData,"办理离婚登记");
						} else if (meNOAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (meNOAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (meNOAndSpouseOK(meSearchData, spouseSearchData)//前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (meNOAndSpouseOK(meSearchData, spouseSearchData)//前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (meNOAndSpouseOK(meSearchData, spouseSearchData)//前提
								&& isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
						) {
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (meNOAndSpouseOK(meSearchData, spouseSearchData)//前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理结婚登记");
						} else if (meNOAndSpouseOK(meSearchData, spouseSearchData)//前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						}
					} else if (isYihun(reportPresentState) && isLiyi(searchPresentState) && isYihun(searchPresentStateSpouse)) {
						// 填报已婚--离异
						if (meNOAndSpouseOK(meSearchData, spouseSearchData)) {
							// The own divorce names someone other than the spouse, while the
							// spouse's record points at the person, so it is flagged with no date
							// test.
							success = CommonConstants.DIFFERENT;
							content = "婚姻情况存疑，查询到本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (meOKAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)) {
							// 结果
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (meOKAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateAfterReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (meOKAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateBeforeReportDate(meSearchData.getRegisterDate(), reportDate)
						) {
							success = CommonConstants.DIFFERENT;
							content = "未报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						} else if (meOKAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateWithin30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.ALL_SAME;
							content = CommonConstants.ALL_SAME_TEXT;
						} else if (meOKAndSpouseNO(meSearchData, spouseSearchData)// 前提
								&& isRegisterDateAfterReportDate(meSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeReportDate(spouseSearchData.getRegisterDate(), reportDate)
								&& isRegisterDateBeforeCheckDateOutside30(meSearchData.getRegisterDate(), checkDate)
						) {
							success = CommonConstants.DIFFERENT;
							content = "未及时报告本人与" + meSearchData.getSpouseName() + "于" + meSearchData.getRegisterDateFormat() + getHyText(meSearchData,"办理离婚登记");
						}
					} else if (isLiyi(reportPresentState) && isLiyi(searchPresentState) && spouseNewMeIsLY(spouseNewMe)) {
						// 填报离异--离异
						success = CommonConstants.ALL_SAME;
						// Divorced on both the report and the own record; the decision rests only
						// on spouseNewMe, the spouse row that names the person.
						content = CommonConstants.ALL_SAME_TEXT;
					} else if (isLiyi(reportPresentState) && isLiyi(searchPresentState) && spouseNewMeIsYH(spouseNewMe)) {
						// 填报离异--离异
						success = CommonConstants.DIFFERENT;
						content = "婚姻情况存疑，查询到配偶" + spouseNewMe.getName() + "与本人于" + spouseNewMe.getRegisterDateFormat() + getHyText(spouseNewMe,"办理结婚登记");
					} else if (isLiyi(reportPresentState) && spouseNoMe(spouseNewMe)) {
						// 填报离异
						success = CommonConstants.DIFFERENT;
						// Reported divorced, but no spouse row names the person.
						content = "婚姻情况存疑，未查询到配偶" + spouseSearchData.getName() + "与本人婚姻登记记录";
					}
				} else {
					success = CommonConstants.DIFFERENT;
					content = CommonConstants.DOUBT_TEXT;
				}
			}

		}
		// Any path that set no verdict, including an unmatched state pairing or every sub-case of
		// a pairing failing, ends as DIFFERENT with DOUBT_TEXT.
		if (StringUtils.isEmpty(success)) {
			success = CommonConstants.DIFFERENT;
			content = CommonConstants.DOUBT_TEXT;
		}
		if (CommonConstants.DIFFERENT.equals(success)) {
			// Only DIFFERENT texts get a closing 。, and only if they lack one; ALL_SAME_TEXT is
			// left as it is.
			if(!content.endsWith("。")){
				content = content + "。";
			}
		}
		// These setters change the caller's object, so the new verdict stays after the call
		// returns.
		checkCompareResult.setHyContent(content);
		checkCompareResult.setHyResult(success);
		// hyCompareResult is written only on first entry. A later forced recompute updates
		// hyContent and hyResult but leaves it as it was.
		if (firstFlag) {
			checkCompareResult.setHyCompareResult(content);
		}
		// The remark passed on is empty even though stored results keep their own remark on the
		// shortcut path.
		return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
	}

	/**
	 * Either of two literal labels counts as married. A null input gives false, because equals is
	 * called on the literal.
	 */
	private boolean isYihun(String s) {
		return "已婚".equals(s) || "未解除婚姻关系".equals(s);
	}
	/**
	 * Either of two literal labels counts as divorced; a null input gives false.
	 */
	private boolean isLiyi(String s) {
		return "离异".equals(s) || "解除婚姻关系".equals(s);
	}
	/**
	 * Matches only the cancellation label.
	 */
	private boolean isChexiaoHunyin(String s) {
		return "撤销婚姻".equals(s);
	}
	/**
	 * Matches only the unmarried label; used only against the reported state.
	 */
	private boolean isWeihun(String s) {
		return "未婚".equals(s);
	}
	/**
	 * Matches only the widowed label; used only against the reported state.
	 */
	private boolean isSangou(String s) {
		return "丧偶".equals(s);
	}
	/**
	 * Parses yyyy-MM-dd and tests daysBetween(registration, report) >= 0. An empty string gives
	 * false here and in isRegisterDateAfterReportDate, so it is neither before nor after. Between
	 * them, the two split every non-empty date: a count of 0 is before, and -1 is after.
	 */
	private boolean isRegisterDateBeforeReportDate(String registerDate, Date reportDate) {
		if (StringUtils.isEmpty(registerDate)) {
			return false;
		}
		Date workDate = DateUtils.parse(registerDate, "yyyy-MM-dd");
		return DateUtils.daysBetween(workDate, reportDate) >= 0;
	}
	/**
	 * The complement of isRegisterDateBeforeReportDate for non-empty dates: a count below 0.
	 */
	private boolean isRegisterDateAfterReportDate(String registerDate, Date reportDate) {
		if (StringUtils.isEmpty(registerDate)) {
			return false;
		}
		Date workDate = DateUtils.parse(registerDate, "yyyy-MM-dd");
		return DateUtils.daysBetween(workDate, reportDate) < 0;
	}
	/**
	 * A count above 30: 31 is outside the window and 30 is not. An empty string gives false.
	 */
	private boolean isRegisterDateBeforeCheckDateOutside30(String registerDate, Date checkDate) {
		if (StringUtils.isEmpty(registerDate)) {
			return false;
		}
		Date workDate = DateUtils.parse(registerDate, "yyyy-MM-dd");
		return DateUtils.daysBetween(workDate, checkDate) > 30;
	}
	/**
	 * No empty check here. Each call in this class first passes the same date through
	 * isRegisterDateAfterReportDate, which is false for an empty string, so short-circuit
	 * evaluation keeps empty values out. Any count up to 30 passes, negative counts included.
	 */
	private boolean isRegisterDateBeforeCheckDateWithin30(String registerDate, Date checkDate) {
		Date workDate = DateUtils.parse(registerDate, "yyyy-MM-dd");
		assert workDate != null;
		return DateUtils.daysBetween(workDate, checkDate) <= 30;
	}
	/**
	 * A count of 0 or less. Unlike the report-date pair, where 0 means before, a count of 0 here
	 * means on or after the change date.
	 */
	private boolean isRegisterDateAfterChangeDate(String registerDate, Date changeDate) {
		if (StringUtils.isEmpty(registerDate)) {
			return false;
		}
		Date workDate = DateUtils.parse(registerDate, "yyyy-MM-dd");
		return DateUtils.daysBetween(workDate, changeDate) <= 0;
	}
	/**
	 * A count above 0, the strict complement of isRegisterDateAfterChangeDate for non-empty dates.
	 */
	private boolean isRegisterDateBeforeChangeDate(String registerDate, Date changeDate) {
		if (StringUtils.isEmpty(registerDate)) {
			return false;
		}
		Date workDate = DateUtils.parse(registerDate, "yyyy-MM-dd");
		return DateUtils.daysBetween(workDate, changeDate) > 0;
	}

	/**
	 * Used to tell a report with no change date apart before either change-date test runs.
	 */
	private boolean isNullChangeDate(Date changeDate) {
		return changeDate == null;
	}
	/**
	 * True when the scan found no spouse row naming the person's ID.
	 */
	private boolean spouseNoMe(CheckFbMzDto spouseNewMe) {
		return spouseNewMe==null;
	}
	/**
	 * Null-safe; true only for a spouseNewMe whose status is one of the two married labels also
	 * accepted by isYihun.
	 */
	private boolean spouseNewMeIsYH(CheckFbMzDto spouseNewMe) {
		return spouseNewMe!=null&&("已婚".equals(spouseNewMe.getMaritalStatus())||"未解除婚姻关系".equals(spouseNewMe.getMaritalStatus()));
	}
	/**
	 * Null-safe; true only for a spouseNewMe whose status is one of the two divorced labels also
	 * accepted by isLiyi.
	 */
	private boolean spouseNewMeIsLY(CheckFbMzDto spouseNewMe) {
		return spouseNewMe!=null&&("离异".equals(spouseNewMe.getMaritalStatus()) || "解除婚姻关系".equals(spouseNewMe.getMaritalStatus()));
	}
	/**
	 * Both records must be present and both spouseIdCard fields non-empty before any matching. An
	 * empty one makes this helper and the three below all false. Each direction then uses
	 * samePerson, so a name match can stand in for a differing ID.
	 */
	private boolean meOKAndSpouseOK(CheckFbMzDto me, CheckFbMzDto spouse) {
		return 	me != null && spouse !=null
				&& StringUtils.isNotEmpty(me.getSpouseIdCard())
				&& samePerson(me.getSpouseIdCard(), spouse.getIdCard(),me.getSpouseName(),spouse.getName())
				&& StringUtils.isNotEmpty(spouse.getSpouseIdCard())
				&& samePerson(spouse.getSpouseIdCard(), me.getIdCard(),spouse.getSpouseName(),me.getName());
	}
	/**
	 * Own record names the spouse, but the spouse's record does not name the person; same
	 * preconditions as meOKAndSpouseOK.
	 */
	private boolean meOKAndSpouseNO(CheckFbMzDto me, CheckFbMzDto spouse) {
		return 	me != null && spouse !=null
				&& StringUtils.isNotEmpty(me.getSpouseIdCard())
				&& samePerson(me.getSpouseIdCard(), spouse.getIdCard(),me.getSpouseName(),spouse.getName())
				&& StringUtils.isNotEmpty(spouse.getSpouseIdCard())
				&& !samePerson(spouse.getSpouseIdCard(), me.getIdCard(),spouse.getSpouseName(),me.getName());
	}
	/**
	 * The spouse's record names the person, but the own record does not name the spouse; same
	 * preconditions.
	 */
	private boolean meNOAndSpouseOK(CheckFbMzDto me, CheckFbMzDto spouse) {
		return 	me != null && spouse !=null
				&& StringUtils.isNotEmpty(me.getSpouseIdCard())
				&& !samePerson(me.getSpouseIdCard(), spouse.getIdCard(),me.getSpouseName(),spouse.getName())
				&& StringUtils.isNotEmpty(spouse.getSpouseIdCard())
				&& samePerson(spouse.getSpouseIdCard(), me.getIdCard(),spouse.getSpouseName(),me.getName());
	}
	/**
	 * Neither record names the other. With the shared preconditions, exactly one of the four
	 * helpers holds whenever both spouseIdCard fields are non-empty.
	 */
	private boolean meNOAndSpouseNO(CheckFbMzDto me, CheckFbMzDto spouse) {
		return 	me != null && spouse !=null
				&& StringUtils.isNotEmpty(me.getSpouseIdCard())
				&& !samePerson(me.getSpouseIdCard(), spouse.getIdCard(),me.getSpouseName(),spouse.getName())
				&& StringUtils.isNotEmpty(spouse.getSpouseIdCard())
				&& !samePerson(spouse.getSpouseIdCard(), me.getIdCard(),spouse.getSpouseName(),me.getName());
	}
	/**
	 * Compares the reported spouse with the spouse named on the own registration. An empty
	 * reported spouse ID makes this and its negation both false.
	 */
	private boolean reportEqualsSearchForMe(CheckCompareReportHYDto report, CheckFbMzDto search) {
		return 	report != null && search !=null
				&& StringUtils.isNotEmpty(report.getSpouseIdCard())
				&& samePerson(report.getSpouseIdCard(), search.getSpouseIdCard(),report.getSpouseName(),search.getSpouseName());
	}
	/**
	 * Same precondition as reportEqualsSearchForMe; true when neither ID nor name matches.
	 */
	private boolean reportNotEqualsSearchForMe(CheckCompareReportHYDto report, CheckFbMzDto search) {
		return 	report != null && search !=null
				&& StringUtils.isNotEmpty(report.getSpouseIdCard())
				&& !samePerson(report.getSpouseIdCard(), search.getSpouseIdCard(),report.getSpouseName(),search.getSpouseName());
	}
	/**
	 * Checks whether the spouse's registration names the person, using the report's own ID card
	 * and name. An empty report ID makes this and its negation both false.
	 */
	private boolean reportEqualsSearchForSpouse(CheckCompareReportHYDto report, CheckFbMzDto search) {
		return 	report != null && search !=null
				&& StringUtils.isNotEmpty(report.getIdCard())
				&& samePerson(report.getIdCard(), search.getSpouseIdCard(),report.getName(),search.getSpouseName());
	}
	/**
	 * Same precondition as reportEqualsSearchForSpouse; true when neither ID nor name matches.
	 */
	private boolean reportNotEqualsSearchForSpouse(CheckCompareReportHYDto report, CheckFbMzDto search) {
		return 	report != null && search !=null
				&& StringUtils.isNotEmpty(report.getIdCard())
				&& !samePerson(report.getIdCard(), search.getSpouseIdCard(),report.getName(),search.getSpouseName());
	}

	/**
	 * ID first, then name. Different IDs with equal names give true. An empty first ID with equal
	 * names gives true. Differing IDs and differing names give false, and so do two empty names.
	 */
	private boolean samePerson(String idCard1, String idCard2,String name1, String name2) {
		if (StringUtils.isNotEmpty(idCard1) && (idCard1.equals(idCard2))) {
			return true;
		}
		if (StringUtils.isNotEmpty(name1) && (name1.equals(name2))) {
			return true;
		}
		return false;
	}

	/**
	 * Type "0" has registration data when its check date is on or after the MZ_OPEN_DATE switch.
	 * Any other type reads the isMz flag of the CheckNameLiskey row with id nid, and only "1"
	 * counts.
	 */
	@Override
	public boolean hasMz(String nid, String basicId, String type) {
		if ("0".equals(type)) {
			// 核查时间
			Date checkDate = checkCompareMapper.getCheckDateByBid(basicId);
			// 民政婚姻数据启用日期
			String mzOpenDate = systemSwitchMapper.getSwitchByName("MZ_OPEN_DATE");
			// A blank switch value falls back to a built-in default in the same yyyy-MM-dd form.
			mzOpenDate = StringUtils.isEmpty(mzOpenDate) ? "2025-09-15" : mzOpenDate;
			Date mzDate = DateUtils.parse(mzOpenDate, "yyyy-MM-dd");
			// A count of 0 between the open date and the check date counts as having data.
			return DateUtils.daysBetween(mzDate, checkDate) >= 0;
		} else {
			CheckNameLiskeyPojo pojo = checkNameLiskeyMapper.getById(nid);
			// Any flag value other than "1", null included, means no registration data.
			return "1".equals(pojo.getIsMz());
		}
	}

	/**
	 * When the remark contains 最高法, the fixed action text is replaced by 经法院 followed by
	 * registerType and maritalStatus. Otherwise the given text is returned. A null remark fails
	 * isNotEmpty, so contains is never reached.
	 */
	private String getHyText(CheckFbMzDto dto,String text) {
		if(StringUtils.isNotEmpty(dto.getRemark())&&dto.getRemark().contains("最高法")){
			return "经法院"+ dto.getRegisterType()+dto.getMaritalStatus();
		}
		return text;
	}
}
