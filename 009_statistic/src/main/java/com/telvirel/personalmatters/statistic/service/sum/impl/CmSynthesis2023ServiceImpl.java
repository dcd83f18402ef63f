/*
 * Builds the figures and ready-made Chinese sentences of a yearly summary report. Each cons method
 * copies the base query map from getCommonParam, adds filter keys, runs mapper queries, and folds
 * the rows into counts, sums, averages and percentages. The results go into the caller's dataMap
 * under fixed keys. That dataMap is the shared state between sections: consBasicSituation writes
 * ReportTotal and ReportNumYBS, and the business, salary, overseas, emigrate, marriage and invest
 * sections read them back, so it has to run first. Most sections also compare against lastYear,
 * and several fill history tables for a run of hard-coded earlier years.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CmSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CmSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CmSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesis2022Dto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.SalaryBasicDto;
import com.telvirel.personalmatters.statistic.service.sum.CmSynthesis2023Service;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose only fields are the injected mappers, so every report value lives in the param
 * and dataMap arguments of each call and nothing is kept between calls.
 */
@Service
public class CmSynthesis2023ServiceImpl implements CmSynthesis2023Service {
	
	/**
	 * Serves most queries here: report counts, business, salary and income rows, invest
	 * aggregates, criminal counts, the intermarriage id lists, and the per-year house figures read
	 * by calHouseByYear.
	 */
	@Autowired
	private CmSynthesis2022Mapper cmSynthesis2022Mapper;
	
	/**
	 * Serves the house, overseas, emigrate, current-year marriage, criminal detail, foreign honor
	 * and foreign publication queries.
	 */
	@Autowired
	private CmSynthesis2023Mapper cmSynthesis2023Mapper;
	
	@Autowired
	private CmSynthesisMapper cmSynthesisMapper;
	
	/**
	 * Builds the base query map that every cons method copies and extends. year stays the caller's
	 * string, while lastYear is stored as an Integer one less, so code that reads lastYear back
	 * calls toString or passes the object straight on. A non-numeric year makes parseInt throw
	 * NumberFormatException before anything is returned.
	 */
	@Override
	public Map<String, Object> getCommonParam(String year) {
		Map<String, Object> t_rtn= new HashMap<String, Object>();
		t_rtn.put("year", year);
		t_rtn.put("lastYear", Integer.parseInt(year)-1);
		t_rtn.put("prefix", "t_i");
		
		// Reads the cut switch from the current user's system configuration, so AuthUtil.getUser()
		// has to return a logged-in user or the chained calls fail. A blank value falls back to
		// the constant's own default value on the next line.
		String cutValue = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
		cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
		// versionFlag is set to tj only when the branch cache reports the ZZB version and the
		// switch equals 0. In every other case the key is absent, and the lastParam maps built
		// later copy that absence as a null value.
		if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue)) {
			t_rtn.put("versionFlag", "tj");
		}
		
		// createBy ties the queries to the current user id; the last-year maps built later copy it
		// explicitly along with year and versionFlag.
		String createBy = AuthUtil.getUser().getUserId();
		t_rtn.put("createBy", createBy);
		
		return t_rtn;
	}

	//获取报告人数
	@Override
	public int getReportCadreCount(Map<String, Object> param) {
		
		// Counts reporters under whatever filters the map holds. consBasicSituation calls the same
		// query with a personRole key for each category, and putAnnex calls it with a year key for
		// the history table.
		return cmSynthesis2022Mapper.getBasicSituation(param);
	}

	@Override
	public List<IBasicinfoPojo> getBasicSituations(Map<String, Object> param) {
		// List form of the same basic-situation filter, returning the rows instead of their count.
		return cmSynthesis2022Mapper.getBasicSituations(param);
	}

	@SuppressWarnings("unused")
	@Override
	public void consBasicSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		
		// Works on a copy so the personRole keys set below never reach the caller's param, which
		// the other cons methods reuse.
		Map<String, Object> nowParam = new HashMap<String, Object>(param);
		
		// The displayed years are the query years shifted up by one: for query year Y with
		// lastYear Y-1, CurrentYear becomes Y+1 and LastYear becomes Y.
		String currentYear = String.valueOf(Integer.parseInt(nowParam.get("year").toString()) + 1);
		dataMap.put("CurrentYear", currentYear);
		dataMap.put("ReportTotal", reportTotalNum);
		String lastYear = String.valueOf(Integer.parseInt(nowParam.get("lastYear").toString()) + 1);
		dataMap.put("LastYear", lastYear);
		
		// 与上年报告人数比较
		Map<String, Object> lastParam = new HashMap<String, Object>(nowParam);
		// lastParam is copied before any personRole is set, so the comparison count uses the same
		// filters with only year swapped to lastYear.
		lastParam.put("year", nowParam.get("lastYear"));
		int lastReportCount = getReportCadreCount(lastParam);
		// A difference of zero falls into the increase branch and gives 增加了0人. For 120 reporters
		// now and 130 last year, t is -10 and the negation yields 减少了10人.
		int t = reportTotalNum - lastReportCount;
		if (t >= 0) {
			dataMap.put("ComparedLastYear", "增加了"+t+"人");
		} else {
			dataMap.put("ComparedLastYear", "减少了"+ -t +"人");
		}
		
		// 按人员类别统计报告人数
		nowParam.put("personRole", "df");
		// Each put replaces the previous personRole on the shared nowParam, so every count runs
		// with exactly one role filter. The ten counts are separate queries and are not checked
		// against ReportTotal.
		int df = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumDF", df);

		nowParam.put("personRole", "zyhgjjg");
		int zy = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumZY", zy);

		nowParam.put("personRole", "gdxx");
		int gx = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumGX", gx);

		nowParam.put("personRole", "zgjrjg");
		int jr = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumJR", jr);
		
		nowParam.put("personRole", "gyzyggqy");
		int gq = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumGQ", gq);
		
		nowParam.put("personRole", "zsb");
		int zsb = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumZSB", zsb);
		
		nowParam.put("personRole", "fsb");
		int fsb = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumFSB", fsb);
		
		nowParam.put("personRole", "tjj");
		int tjj = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumTJ", tjj);

		nowParam.put("personRole", "xz");
		int xz = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumXZ", xz);

		nowParam.put("personRole", "tx");
		int tx = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumTX", tx);
		
		// 子女共同生活情况
		nowParam.remove("personRole");
		// personRole is removed first so the child living query covers all reporters.
		List<CmSynthesis2022Dto> childLiveToge = cmSynthesis2022Mapper.getChildLiveToge(nowParam);
		int gtsh = 0;
		int fgtsh = 0;
		int wbg = 0;// 未报告
		// 按领导职务统计
		int zsbLive = 0;
		int fsbLive = 0;
		int tjjLive = 0;
		
		// Each row lands in exactly one of three buckets, in order of precedence. Both counters at
		// zero means not reported. Any positive fgtsh wins even when gtsh is also positive. Only
		// the remaining rows count as living together and get a post breakdown.
		for (CmSynthesis2022Dto dto : childLiveToge) {
			int a = dto.getGtsh();
			int b = dto.getFgtsh();
			if(a == 0 && b == 0) {
				wbg++;
			}else if(b > 0){
				fgtsh++;
			}else {
				gtsh++;
				
				// A switch on a String throws NullPointerException for a null value, so every
				// living-together row needs a non-null A0501B. Codes outside the listed cases add
				// to gtsh but to none of the three post counters.
				switch(dto.getA0501B()) {
				case "6211":
	        		zsbLive++;
	        		break;
	        	case "6212":
	        	case "6301":
	        		fsbLive++;
	        		break;
	        	case "6222":
	        	case "6221":
	        	case "6302":
	        	case "6311":
	        		tjjLive++;
	        		break;
	        	case "6250":
	        		// Code 6250 counts toward tjjLive only with rank 0101 or 0102; other ranks are
	        		// left out of all three counters.
	        		if("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())) {
	        			tjjLive++;
	        		}
	        		break;
	        	}
			}
			
		}

		dataMap.put("ReportNumGTSH", gtsh);
		// The post shares are taken against gtsh, the living-together count, not against
		// ReportTotal; with zsbLive 3 and gtsh 12 the call receives 3 and 12.
		dataMap.put("ReportJobLevelGTSHZB_ZSB", ConsDataHandler.getProportion100RemoveZero(zsbLive, gtsh));
		dataMap.put("ReportJobLevelGTSHZB_FSB", ConsDataHandler.getProportion100RemoveZero(fsbLive, gtsh));
		dataMap.put("ReportJobLevelGTSHZB_TJJ", ConsDataHandler.getProportion100RemoveZero(tjjLive, gtsh));
		dataMap.put("ReportNumFGTSH", fgtsh);
		dataMap.put("ReportNumWBG", wbg);//未报告
		
		// personRole is unset after the loop, so this put adds the ybs filter alone. ReportNumYBS
		// is the value the business, salary, overseas, emigrate, marriage and invest sections
		// later read back from dataMap, so this method must run before them.
		nowParam.put("personRole", "ybs");
		int ybs = cmSynthesis2022Mapper.getBasicSituation(nowParam);
		dataMap.put("ReportNumYBS", ybs);// 一把手
	}

	@SuppressWarnings("unused")
	@Override
	public void consHouseSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {

		Map<String, Object> nowParam = null;
		
		// Every block below starts again from a fresh copy of param, so houseType, personRole and
		// houseCount filters from one block never leak into the next.
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		// getCmSynthesis turns an empty result into a new empty DTO, so the getters below read
		// that DTO's defaults instead of failing on get(0).
		CmSynthesis2022Dto houseSituation = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseNum", houseSituation.getNum()); // 报告房产的人数
		
		// 未报告房产的人数
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		// Counted by its own query with the same all filter; it is not derived from ReportTotal
		// minus HouseNum.
		int houseNoNum = cmSynthesis2023Mapper.getNoHouseCount(nowParam);
		dataMap.put("HouseNoNum", houseNoNum);
		
		
		dataMap.put("HouseCount", houseSituation.getCount()); // 房产处数总数
		dataMap.put("HouseArea", ConsDataHandler.handNumber(houseSituation.getArea())); // 房产面积总数

		//人均拥有房产处数=房产处数总数/报告房产的人数
		BigDecimal houseCountPer = new BigDecimal(houseSituation.getCount()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseCountPer", ConsDataHandler.handNumber(houseCountPer.toPlainString()));
		//人均拥有房产面积=房产面积总数/报告房产的人数
		BigDecimal houseAreaPer = isBigDecimalNull(houseSituation.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPer", ConsDataHandler.handNumber(houseAreaPer.toPlainString()));

		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("houseType", "one");
		// Only the reporter count of this house type is used.
		CmSynthesis2022Dto houseSituationOne = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseNumOne", houseSituationOne.getNum());

		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("houseType", "sp");
		// 商品房
		CmSynthesis2022Dto houseSituationSP = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountSP", houseSituationSP.getCount()); // 商品房处数
		// The SP, ZC and QT shares all use the overall house count as denominator; the code does
		// not check that the three types add up to it.
		dataMap.put("HouseRatioSP", ConsDataHandler.getProportion100RemoveZero(houseSituationSP.getCount(), houseSituation.getCount()));
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("houseType", "zc");
		CmSynthesis2022Dto houseSituationZC = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountZC", houseSituationZC.getCount());
		dataMap.put("HouseRatioZC", ConsDataHandler.getProportion100RemoveZero(houseSituationZC.getCount(), houseSituation.getCount()));
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("houseType", "qt");
		// 其他
		CmSynthesis2022Dto houseSituationQT = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountQT", houseSituationQT.getCount());
		dataMap.put("HouseRatioQT", ConsDataHandler.getProportion100RemoveZero(houseSituationQT.getCount(), houseSituation.getCount()));
		
		// 按人员类别计算人均房产处数和面积
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","dzld");
		CmSynthesis2022Dto houseSituationDZ = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		// Per-role figures use the same division but are formatted with stripTrailingZeros, so
		// 2.50 shows as 2.5 and 2.00 as 2, while the overall HouseCountPer goes through handNumber
		// instead.
		dataMap.put("HouseCountPerDZ", isBigDecimalNull(new BigDecimal(houseSituationDZ.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationDZ.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
		BigDecimal houseAreaPerDZ = isBigDecimalNull(houseSituationDZ.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationDZ.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPerDZ", houseAreaPerDZ.stripTrailingZeros().toPlainString());
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","fcgld");
		CmSynthesis2022Dto houseSituationFCG = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountPerFCG", isBigDecimalNull(new BigDecimal(houseSituationFCG.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFCG.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
		BigDecimal houseAreaPerFCG = isBigDecimalNull(houseSituationFCG.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFCG.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPerFCG", houseAreaPerFCG.stripTrailingZeros().stripTrailingZeros().toPlainString());
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","qyld");
		CmSynthesis2022Dto houseSituationQY = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountPerQY", isBigDecimalNull(new BigDecimal(houseSituationQY.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationQY.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
		BigDecimal houseAreaPerQY = isBigDecimalNull(houseSituationQY.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationQY.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPerQY", houseAreaPerQY.stripTrailingZeros().toPlainString());
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","zsb");
		CmSynthesis2022Dto houseSituationZSB = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountPerZSB", isBigDecimalNull(new BigDecimal(houseSituationZSB.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationZSB.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
		BigDecimal houseAreaPerZSB = isBigDecimalNull(houseSituationZSB.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationZSB.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPerZSB", houseAreaPerZSB.stripTrailingZeros().toPlainString());
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","fsb");
		CmSynthesis2022Dto houseSituationFSB = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountPerFSB", isBigDecimalNull(new BigDecimal(houseSituationFSB.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFSB.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
		BigDecimal houseAreaPerFSB = isBigDecimalNull(houseSituationFSB.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFSB.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPerFSB", houseAreaPerFSB.stripTrailingZeros().toPlainString());
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","tjj");
		CmSynthesis2022Dto houseSituationTJJ = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountPerTJJ", isBigDecimalNull(new BigDecimal(houseSituationTJJ.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationTJJ.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
		BigDecimal houseAreaPerTJJ = isBigDecimalNull(houseSituationTJJ.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationTJJ.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HouseAreaPerTJJ", houseAreaPerTJJ.stripTrailingZeros().toPlainString());
		
		//名下拥有5处及以上房产的情况
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		// houseCount is passed as an Integer on a fresh copy; here it is combined only with the
		// all search type, and further down also with houseType zc.
		nowParam.put("houseCount", 5);
		CmSynthesis2022Dto houseSituation5 = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseNum5", houseSituation5.getNum());//拥有5处及以上房产的人数
		
		//名下拥有10处及以上房产的情况
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("houseCount", 10);
		CmSynthesis2022Dto houseSituation10 = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseNum10", houseSituation10.getNum());//拥有10处及以上房产的人数
		
		//拥有房产处数最多的人员
		nowParam = new HashMap<String, Object>(param);
		// houseSearchType count asks getHouseMaxSituation for the top reporters by number of
		// houses; the block below passes area instead.
		nowParam.put("houseSearchType", "count");
		List<CmSynthesis2022Dto> houseMaxCountSituation = cmSynthesis2023Mapper.getHouseMaxSituation(nowParam);
		StringBuffer sb = new StringBuffer();
		// Every returned row is appended as work unit plus name plus a 、 separator; the last
		// separator is cut off afterwards with substring(0, length - 1).
		for (CmSynthesis2022Dto dto: houseMaxCountSituation) {
			sb.append(dto.getWorkUnit()).append(dto.getName()).append("、");//并列时全部列出
		}
		if (houseMaxCountSituation.size() == 0) {
			dataMap.put("HouseCountMax", "有0处");
		}else {
			// The printed count is taken from the first row. With no rows the text is 有0处 and
			// carries no name.
			dataMap.put("HouseCountMax", sb.substring(0, sb.length() - 1) + "有"+houseMaxCountSituation.get(0).getCount() + "处");
		}
		
		//拥有房产面积最大的人员
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "area");
		List<CmSynthesis2022Dto> houseMaxAreaSituation = cmSynthesis2023Mapper.getHouseMaxSituation(nowParam);
		sb = new StringBuffer();
		for (CmSynthesis2022Dto dto: houseMaxAreaSituation) {
			sb.append(dto.getWorkUnit()).append(dto.getName()).append("、");//并列时全部列出
		}
		if (houseMaxAreaSituation.size() == 0) {
			dataMap.put("HouseAreaMax", "有0平米");
		}else {
			// Same pattern as the count block, with the first row's area passed through handNumber
			// and the empty case written as 有0平米.
			dataMap.put("HouseAreaMax", sb.substring(0, sb.length() - 1) + "有"+ConsDataHandler.handNumber(houseMaxAreaSituation.get(0).getArea()) + "平米");
		}
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		// Combines houseCount 2 with houseType zc, so HouseCountZC2 is the reporter count matching
		// both filters.
		nowParam.put("houseCount", 2);
		nowParam.put("houseType", "zc");
		CmSynthesis2022Dto houseSituationZC2 = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		dataMap.put("HouseCountZC2", houseSituationZC2.getNum());
		
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","ybs");
		CmSynthesis2022Dto houseSituationYBS = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		//一把手人均拥有房产处数
		BigDecimal perYBS = new BigDecimal(houseSituationYBS.getCount()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationYBS.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("HousePerCountYBS", perYBS.toPlainString());
		// The sign of the difference picks 多 or 少, and abs drops the minus. Equal values fall to 少
		// with 0.00. With perYBS 3.10 and houseCountPer 2.50 the text is 多0.60.
		BigDecimal aybs = perYBS.subtract(houseCountPer);
		if (aybs.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("HousePerCountCompareYBS", "多" + aybs.abs().toPlainString());
		}else {
			dataMap.put("HousePerCountCompareYBS", "少" + aybs.abs().toPlainString());
		}
		
		//一把手名下拥有5处及以上房产的人数占比
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("personRole","ybs");
		nowParam.put("houseCount", 5);
		// ratio5 is built by parsing the string ConsDataHandler returns, so that string must be a
		// valid BigDecimal or the constructor throws NumberFormatException. It relates reporters
		// with five or more houses to all reporters with houses.
		BigDecimal ratio5 = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(houseSituation5.getNum(), houseSituation.getNum()));
		CmSynthesis2022Dto houseSituationYBS5 = getCmSynthesis(cmSynthesis2023Mapper.getHouseSituation(nowParam));
		// The ybs share uses houseSituationYBS.getNum, the ybs reporters with houses, as its
		// denominator rather than ReportNumYBS.
		BigDecimal ratioBYS = new BigDecimal(
				ConsDataHandler.getProportion100RemoveZero(houseSituationYBS5.getNum(), houseSituationYBS.getNum()));
		// A positive difference gives 高, and zero or negative gives 低; the absolute value is
		// appended in both cases.
		BigDecimal bybs = ratioBYS.subtract(ratio5);
		if (bybs.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("HouseRatioYBSZG5", "高" + bybs.abs().toPlainString());
		} else {
			dataMap.put("HouseRatioYBSZG5", "低" + bybs.abs().toPlainString());
		}
		
		// The table keys repeat the same figures through handNumber, and the compare keys keep the
		// sign of the difference instead of the 高/低 wording.
		dataMap.put("HousePerCountYBS5", ConsDataHandler.handNumber(ratioBYS.toPlainString()));//一把手名下拥有5处及以上房产的人数占比
		dataMap.put("HousePerCount5", ConsDataHandler.handNumber(ratio5.toPlainString()));//名下拥有5处及以上房产的人数占比
		dataMap.put("HousePerCompare5", ConsDataHandler.handNumber(bybs.toPlainString()));//两者差异
		
		dataMap.put("HousePerNumYBS", ConsDataHandler.handNumber(perYBS.toPlainString()));//一把手人均拥有房产处数
		dataMap.put("HousePerNum", ConsDataHandler.handNumber(houseCountPer.toPlainString()));//人均拥有房产处数
		dataMap.put("HousePerCompare", ConsDataHandler.handNumber(aybs.toPlainString()));//人均拥有房产处数差异
		
		//处理历年情况
		calHouseByYear(dataMap, param, "2022", "2023");
		calHouseByYear(dataMap, param, "2021", "2022");
		calHouseByYear(dataMap, param, "2020", "2021");
		calHouseByYear(dataMap, param, "2019", "2020");
		calHouseByYear(dataMap, param, "2018", "2019");
		calHouseByYear(dataMap, param, "2017", "2018");
		calHouseByYear(dataMap, param, "2016", "2017");
	}

	@Override
	public void consInvestSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		
        // Copy of param for the overall invest aggregate; executeSql copies it once more before
        // the mapper call.
        Map<String, Object> t_queryParam = new HashMap<>(param);
        
        //报告股票、基金、投资型保险合计
        List<Map<String, Object>> investMapList = executeSql(t_queryParam);
        Map<String, Object> investMap = investMapList.get(0);
        // A null total counts as zero; otherwise the value is parsed from its string form, so it
        // has to be an integer.
        int investorCount = investMap.get("total") == null ? 0 : Integer.valueOf(investMap.get("total").toString());
        dataMap.put("InvestorCount", investorCount);
        //股票、基金、投资型保险占比
        String investRatio = ConsDataHandler.getProportion100RemoveZero(investorCount, reportTotalNum);
        dataMap.put("InvestRatio", investRatio);
        //报告投资总额
        String vtotal = StringUtils.defaultIfBlank(ConsDataHandler.handNumber(investMap.get("vtotal")), "0");
        dataMap.put("InvestmentTotal", ConsDataHandler.convertYiRemoveZero(vtotal));
        //报告股票总额
        dataMap.put("StockTotal", investMap.get("stockTotal") == null ? "0" : ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(investMap.get("stockTotal"))));
        //报告基金总额
        dataMap.put("FundTotal", investMap.get("fundTotal") == null ? "0" : ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(investMap.get("fundTotal"))));
        //报告投资型保险总额
        dataMap.put("InsureTotal", investMap.get("insureTotal") == null ? "0" : ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(investMap.get("insureTotal"))));
        //人均持有投资金额
        String investPerCapita = ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), investorCount);
        dataMap.put("InvestPerCapita", investPerCapita);
        //与上年比较
        String investTotalLast = compareLastYear(param, investPerCapita);
        BigDecimal investTotalLastB = new BigDecimal(investTotalLast);
        if (investTotalLastB.compareTo(BigDecimal.ZERO) >= 0) {
        	dataMap.put("InvestTotalLast", "多" + investTotalLast);
        } else {
        	dataMap.put("InvestTotalLast", "少" + investTotalLastB.abs().toPlainString());
        }
        
        //按人员类别计算人均持有金额
        dataMap.put("InvestPerCapitaOnDZ", jobLevelStastics(execInvest(param,"dzld",null,null,null,null)));
        dataMap.put("InvestPerCapitaOnFCG", jobLevelStastics(execInvest(param,"fcgld",null,null,null,null)));
        dataMap.put("InvestPerCapitaOnQYLD", jobLevelStastics(execInvest(param,"qyld",null,null,null,null)));
        dataMap.put("InvestPerCapitaOnZS", jobLevelStastics(execInvest(param,"zsb",null,null,null,null)));
        dataMap.put("InvestPerCapitaOnFS", jobLevelStastics(execInvest(param,"fsb",null,null,null,null)));
        dataMap.put("InvestPerCapitaOnTJ", jobLevelStastics(execInvest(param,"tjj",null,null,null,null)));
        
        //投资股票、基金、投资型保险在100万元-2000万元的人数
        List<Map<String, Object>> amount1MapList = execInvest(param,null,"100","2000",null,"details");
        dataMap.put("Invest1mCount", amount1MapList.isEmpty() ? 0 : amount1MapList.size());
        
        //投资股票、基金、投资型保险超2000万元的人数
        List<Map<String, Object>> amount2mMapList = execInvest(param,null,"2000",null,null,"details");
        if (amount2mMapList.isEmpty()) {
        	dataMap.put("Invest20mCount", 0);
        	dataMap.put("Invest20mAdd", 0);
        } else {
        	dataMap.put("Invest20mCount", amount2mMapList.size());
        	dataMap.put("Invest20mAdd", compare20mAdd(param,amount2mMapList));
        }
        
        //报告股票、基金、投资型保险金额最多的人员
        List<Map<String, Object>> amountMaxMapList = execInvest(param,null,"0",null,null,"details");
        if (amountMaxMapList.isEmpty()) {
        	dataMap.put("InvestMaxPeople", "");
        	dataMap.put("InvestMaximum", 0);
            dataMap.put("StockMaximum", 0);
            dataMap.put("FundMaximum", 0);
            dataMap.put("InsureMaximum", 0);
        } else {
        	Map<String, Object> personMap = amountMaxMapList.get(0);
        	// A null work unit or a0101 contributes an empty string, so the text never contains
        	// the word null.
        	dataMap.put("InvestMaxPeople", (personMap.get("workUnit") == null ? "" : personMap.get("workUnit").toString()) +  (personMap.get("a0101") == null ? "" : personMap.get("a0101").toString()) );
        	dataMap.put("InvestMaximum", ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(personMap.get("vtotal"))));
            dataMap.put("StockMaximum", ConsDataHandler.handNumber(personMap.get("stockTotal")));
            dataMap.put("FundMaximum", ConsDataHandler.handNumber(personMap.get("fundTotal")));
            dataMap.put("InsureMaximum", ConsDataHandler.handNumber(personMap.get("insureTotal")));
        }
        
        //一把手报告股票、基金、投资型保险情况
        inputYBS(param,dataMap,reportTotalNum,investRatio,investPerCapita);
        
        // Fills the per-year history keys, using param with its year replaced one year at a time.
        inputAnnex(param,dataMap);
	}

	@SuppressWarnings("unused")
	@Override
	public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {

		// One row per reporter with business activity. The list size is the head count, and each
		// row is classified below by unit type, job level and class label.
		List<BusinessBasicDto> basicList = cmSynthesis2022Mapper.getBusinessBasic(param);
		
		dataMap.put("BusinessCount", basicList.size());
		// The share is size times 100 over reportTotalNum at scale 2, HALF_UP, with trailing zeros
		// stripped: 15 of 200 gives 7.5. reportTotalNum must be non-zero, since BigDecimal
		// division by zero throws ArithmeticException.
		BigDecimal businessRatio = new BigDecimal(basicList.size()*100).divide(new BigDecimal(reportTotalNum),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros(); //占比
		// Stored as a BigDecimal, not a formatted string; it is reused as the baseline for the ybs
		// comparison at the end.
		dataMap.put("BusinessRatio", businessRatio); 
		
		//按单位类型统计
		int businessDZCount = 0;
		int businessFCGCount = 0;
		int businessQYCount = 0;
		//按领导职务统计
		int businessZSBCount = 0;
		int businessFSBCount = 0;
		int businessTJCount = 0;
		int businessYBSCount = 0;//一把手
		
		
		// The three unit-type tests check disjoint value sets, so a row counts in at most one
		// group; values outside 1 to 8 count in none.
		for(BusinessBasicDto dto : basicList) {
			if("1".equals(dto.getUnitType()) || "2".equals(dto.getUnitType()) || "5".equals(dto.getUnitType())) {
				businessDZCount ++;
			}
			if("3".equals(dto.getUnitType()) || "4".equals(dto.getUnitType()) || "6".equals(dto.getUnitType())) {
				businessFCGCount ++;
			}
			if("7".equals(dto.getUnitType()) || "8".equals(dto.getUnitType())) {
				businessQYCount ++;
			}
			
			
			// The job-level buckets use the same codes as the switch in consBasicSituation.
			if("6211".equals(dto.getJobLevel())) {
				businessZSBCount ++;
			}
			if("6212".equals(dto.getJobLevel()) || "6301".equals(dto.getJobLevel())) {
				businessFSBCount ++;
			}
			// && binds tighter than ||, so the rank check applies only to code 6250; the other
			// four codes count whatever the rank.
			if("6222".equals(dto.getJobLevel()) || "6221".equals(dto.getJobLevel()) || "6302".equals(dto.getJobLevel()) || "6311".equals(dto.getJobLevel()) || "6250".equals(dto.getJobLevel()) && ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank()))) {
				businessTJCount ++;
			}
			
			// Class label 1001 or 1002 marks the ybs reporters, who are compared against
			// ReportNumYBS at the end.
			if("1001".equals(dto.getClassLabel()) || "1002".equals(dto.getClassLabel())) {
				businessYBSCount ++;
			}
			
			
		}
		dataMap.put("BusinessDZCount", businessDZCount);
		dataMap.put("BusinessFCGCount", businessFCGCount);
		dataMap.put("BusinessQYCount", businessQYCount);
		dataMap.put("BusinessZSBCount", businessZSBCount);
		dataMap.put("BusinessFSBCount", businessFSBCount);
		dataMap.put("BusinessTJCount", businessTJCount);
		dataMap.put("BusinessYBSCount", businessYBSCount);
		
		//家庭关系统计
		int businessPOCount = 0;
		int businessZNCount = 0;
		int businessPOZNCount = 0;
		
		// Family rows are split by the relation string. Exactly 02 or 03 counts as PO; otherwise a
		// string containing 02, 03 or 11 counts as POZN, and anything else as ZN. So 02,04 goes to
		// POZN and 04 alone to ZN. relation must be non-null, since contains on null throws.
		List<BusinessBasicDto> familyList = cmSynthesis2022Mapper.getBusinessFamily(param);
		for(BusinessBasicDto dto : familyList) {
			String relation = dto.getRelation();
			if("02".equals(relation) || "03".equals(relation)) {
				businessPOCount ++;
			}else if(relation.contains("02") || relation.contains("03") || relation.contains("11")){
				businessPOZNCount ++;
			}else {
				businessZNCount ++;
			}
		}
		dataMap.put("BusinessPOCount", businessPOCount);
		dataMap.put("BusinessZNCount", businessZNCount);
		dataMap.put("BusinessPOZNCount", businessPOZNCount);
		
		//投资及任职统计
		int businessTZCount = 0;//投资
		int businessGJCount = 0;//任高级职务

		// A shareholder state containing 1 counts as TZ and wins even when a position is also
		// held. Only rows that fail that test are checked for a non-blank position state without
		// 0.
		List<BusinessBasicDto> investList = cmSynthesis2022Mapper.getBusinessInvest(param);
		for(BusinessBasicDto dto : investList) {
			if(StringUtils.isNotBlank(dto.getShareholderState()) && dto.getShareholderState().contains("1")) {
				businessTZCount ++;
			}else if(StringUtils.isNotBlank(dto.getPositionState()) && !dto.getPositionState().contains("0")) {
				businessGJCount ++;
			}
		}
		dataMap.put("BusinessTZCount", businessTZCount);
		dataMap.put("BusinessGJCount", businessGJCount);
		
		//公司情况
		List<BusinessBasicDto> companyList = cmSynthesis2022Mapper.getBusinessCompany(param);
		int companyCount = 0;//合计
		int companyTZCount = 0;//投资合计
		int companyGJCount = 0;//高管合计
		int companyTZGJCount = 0;//投资及高管合计
		
		int company131Count = 0;
		int company132Count = 0;
		
		int company133Or134Count = 0;
		
		int company131TZCount = 0;//投资合计
		int company131GJCount = 0;//高管合计
		int company131TZGJCount = 0;//投资及高管合计
		
		int company132TZCount = 0;//投资合计
		int company132GJCount = 0;//高管合计
		int company132TZGJCount = 0;//投资及高管合计
		
		int company133Count = 0;
		int company134Count = 0;
		int company133And134Count = 0;
		
		List<String> id133List = new ArrayList<String>();
		List<String> id134List = new ArrayList<String>();
		
		for(BusinessBasicDto dto : companyList) {
			companyCount ++;
			// Only the three state pairs 1/0, 0/1 and 1/1 are counted by role. Any other pair,
			// including nulls, adds to companyCount only.
			if("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
				companyTZCount ++;
			}
			if("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
				companyGJCount ++;
			}
			if("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
				companyTZGJCount ++;
			}
			
			// Types 131 and 132 repeat the same three state tests inside their own counters.
			if("131".equals(dto.getType())) {
				company131Count ++;
				if("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
					company131TZCount ++;
				}
				if("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
					company131GJCount ++;
				}
				if("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
					company131TZGJCount ++;
				}
				
			}
			if("132".equals(dto.getType())) {
				company132Count ++;
				if("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
					company132TZCount ++;
				}
				if("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
					company132GJCount ++;
				}
				if("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
					company132TZGJCount ++;
				}
			}
			
			// company133Or134Count counts rows, so an id listed under both types adds two; the id
			// lists feed the per-id split below.
			if("133".equals(dto.getType()) || "134".equals(dto.getType())) {
				company133Or134Count ++;
				if("133".equals(dto.getType())) {
					id133List.add(dto.getId());
				}
				if("134".equals(dto.getType())) {
					id134List.add(dto.getId());
				}
			}
			
		}
		//区分只属于133、只属于134以及同时属于两者
		Set<String> countedCompanyIdSet = new HashSet<String>();
		// countedCompanyIdSet.add returns false for an id already handled, so each id is
		// classified once. An id in both lists counts as 133And134: id A with one 133 row and one
		// 134 row gives 1 there and nothing in the single-type counters.
		for(BusinessBasicDto dto : companyList) {
			if(("133".equals(dto.getType()) || "134".equals(dto.getType())) && countedCompanyIdSet.add(dto.getId())) {
				if(id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
					company133And134Count ++;
				}
				if(id133List.contains(dto.getId()) && !id134List.contains(dto.getId())) {
					company133Count ++;
				}
				if(!id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
					company134Count ++;
				}
			}
		}
		dataMap.put("CompanyCount", companyCount);
		dataMap.put("CompanyTZCount", companyTZCount);
		dataMap.put("CompanyGJCount", companyGJCount);
		dataMap.put("CompanyTZGJCount", companyTZGJCount);
		dataMap.put("Company131Count", company131Count);
		dataMap.put("Company132Count", company132Count);
		dataMap.put("Company133Or134Count", company133Or134Count);
		dataMap.put("Company131TZCount", company131TZCount);
		dataMap.put("Company131GJCount", company131GJCount);
		dataMap.put("Company131TZGJCount", company131TZGJCount);
		dataMap.put("Company132TZCount", company132TZCount);
		dataMap.put("Company132GJCount", company132GJCount);
		dataMap.put("Company132TZGJCount", company132TZGJCount);
		dataMap.put("Company133Count", company133Count);
		dataMap.put("Company134Count", company134Count);
		dataMap.put("Company133And134Count", company133And134Count);
		
		//入股情况
		//百万 两千万 亿以上
		int millionCount = 0;
		int twentyMillionCount = 0;
		int oneHundredMillionCount = 0;
		//出资最多的人员
		String idMax = "";
		BigDecimal maxCapital = BigDecimal.ZERO;
		
		//入股企业数量最多的数量
		int number2 = 0;
		//相比上年出资超两千万的新增人数
		int newNumber = 0;
		
		List<String> lastIdCardList = new ArrayList<String>();
		// lastParam is built from scratch with only year, versionFlag and createBy, so prefix and
		// every other key of param stay out of the last-year query.
		Map<String, Object> lastParam = new HashMap<String, Object>();
		lastParam.put("year", param.get("lastYear"));
		lastParam.put("versionFlag", param.get("versionFlag"));
		lastParam.put("createBy", param.get("createBy"));
		List<BusinessBasicDto> lastCapitalList = cmSynthesis2022Mapper.getBusinessLastCapital(lastParam);
		// The id cards of last year's capital rows form the lookup list for the count of reporters
		// newly at or above 2000.
		for(BusinessBasicDto dto : lastCapitalList) {
			lastIdCardList.add(dto.getIdCard());
		}
		
		List<BusinessBasicDto> capitalList = cmSynthesis2022Mapper.getBusinessCapital(param);
		for(BusinessBasicDto dto : capitalList) {
			// compareTo returns -1 only for a strictly larger capital, so on a tie the first row
			// keeps the lead. If no capital exceeds zero, idMax stays empty and the top-capital
			// keys below are never written.
			if(maxCapital.compareTo(dto.getPersonalCapital()) == -1) {
				maxCapital = dto.getPersonalCapital();
				idMax = dto.getId();
			}
			
			// number2 tracks the largest company count; every row with that count is named in
			// BusinessCountMax below.
			if(dto.getNumber() > number2) {
				number2 = dto.getNumber();
			}
		
			// The three thresholds are inclusive and independent. Capital 2500 counts in
			// MillionCount and TwentyMillionCount but not OneHundredMillionCount, and capital 100
			// counts in MillionCount only.
			if((new BigDecimal("100")).compareTo(dto.getPersonalCapital()) <= 0) {
				millionCount ++;
			}
			if((new BigDecimal("2000")).compareTo(dto.getPersonalCapital()) <= 0) {
				twentyMillionCount ++;
				
				// A reporter at or above 2000 counts as new when the id card is absent from last
				// year's list.
				if(!lastIdCardList.contains(dto.getIdCard())) {
					newNumber ++;
				}
				
			}
			if((new BigDecimal("10000")).compareTo(dto.getPersonalCapital()) <= 0) {
				oneHundredMillionCount ++;
			}
		}
		dataMap.put("MillionCount", millionCount);
		dataMap.put("TwentyMillionCount", twentyMillionCount);
		dataMap.put("OneHundredMillionCount", oneHundredMillionCount);
		
		String businessCountMax = "";
		// Second pass over the same rows. The row matching idMax fills the top-capital keys, and
		// every row whose number equals number2 is appended to the text, with a full-width comma
		// between entries.
		for(BusinessBasicDto dto : capitalList) {
			if(idMax.equals(dto.getId())) {
				String workUnit = this.getWorkUnit(dto.getWorkUnit());
				dataMap.put("BusinessWorkUnit", workUnit);
				dataMap.put("BusinessName", dto.getName());
				
				String relation = this.getRelation(dto.getRelation());
				dataMap.put("BusinessRelation", relation);
				
				dataMap.put("BusinessNumber", dto.getNumber());
				// maxCapital is the maximum tracked in the first pass, not re-read from the row.
				dataMap.put("MaxCapital", ConsDataHandler.convertYiRemoveZero(maxCapital));
			}
			if(number2 == dto.getNumber()) {
				String workUnit = this.getWorkUnit(dto.getWorkUnit());
				String relation = this.getRelation(dto.getRelation());
				
				if(businessCountMax.length() > 0) {
					businessCountMax += "，" + workUnit + dto.getName() + "报告" + relation;
				}else {
					businessCountMax += workUnit + dto.getName() + "报告" + relation;
				}
			}
		}		
		dataMap.put("BusinessCountMax", businessCountMax);
		dataMap.put("BusinessNumber2", number2);
		dataMap.put("BusinessNewNumber", newNumber);
		
		//一把手报告占比
		int reportNumYBS = objToInt(dataMap.get("ReportNumYBS"));//一把手报告人数
		BigDecimal ybsZb = BigDecimal.ZERO;
		if(reportNumYBS > 0) {
			ybsZb = new BigDecimal(businessYBSCount*100).divide(new BigDecimal(reportNumYBS),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		String businessYBSContent = "";
		// Equal shares take the 高 branch and give 高0. With ybsZb 10 and businessRatio 7.5 the text
		// is 高2.5.
		if(ybsZb.compareTo(businessRatio) >= 0) {
			businessYBSContent = "高" + ybsZb.subtract(businessRatio).stripTrailingZeros();
		}else {
			businessYBSContent = "低" + businessRatio.subtract(ybsZb).stripTrailingZeros();
		}
		dataMap.put("BusinessYBSContent", businessYBSContent);
		
		// The table keys use the same two shares and their signed difference, passed through
		// handNumber.
		dataMap.put("BusinessNumYBS", ConsDataHandler.handNumber(ybsZb));//一把手占比
		dataMap.put("BusinessNum", ConsDataHandler.handNumber(businessRatio));//总体占比
		dataMap.put("BusinessNumCompare", ConsDataHandler.handNumber(ybsZb.subtract(businessRatio).stripTrailingZeros()));//两者差异
		
	}

	
	@Override
	public void consSalaryIncomeSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {

		//一、税后年薪平均数
		List<SalaryBasicDto> salaryList = cmSynthesis2022Mapper.getSalaryBasic(param);
		BigDecimal salaryAmount = BigDecimal.ZERO;//平均数
		int salaryCount = 0;
		BigDecimal salaryTotal = BigDecimal.ZERO;
		
		BigDecimal salaryDFAmount = BigDecimal.ZERO;
		int salaryDFCount = 0;
		BigDecimal salaryDFTotal = BigDecimal.ZERO;
		
		BigDecimal salaryZYAmount = BigDecimal.ZERO;
		int salaryZYCount = 0;
		BigDecimal salaryZYTotal = BigDecimal.ZERO;
		
		BigDecimal salaryGDAmount = BigDecimal.ZERO;
		int salaryGDCount = 0;
		BigDecimal salaryGDTotal = BigDecimal.ZERO;
		
		BigDecimal salaryZGAmount = BigDecimal.ZERO;
		int salaryZGCount = 0;
		BigDecimal salaryZGTotal = BigDecimal.ZERO;
		
		BigDecimal salaryGYAmount = BigDecimal.ZERO;
		int salaryGYCount = 0;
		BigDecimal salaryGYTotal = BigDecimal.ZERO;
		
		BigDecimal salaryZSBAmount = BigDecimal.ZERO;
		int salaryZSBCount = 0;
		BigDecimal salaryZSBTotal = BigDecimal.ZERO;
		
		BigDecimal salaryFSBAmount = BigDecimal.ZERO;
		int salaryFSBCount = 0;
		BigDecimal salaryFSBTotal = BigDecimal.ZERO;
		
		BigDecimal salaryTJAmount = BigDecimal.ZERO;
		int salaryTJCount = 0;
		BigDecimal salaryTJTotal = BigDecimal.ZERO;
		
		//年薪最高的人员
		BigDecimal salaryMax = BigDecimal.ZERO;
		
		for(SalaryBasicDto dto : salaryList) {
			
			salaryTotal = salaryTotal.add(dto.getTotal());
			salaryCount ++;
			
			// Blank attribute and unit-type values are normalized to empty strings, so the
			// startsWith and equals tests below run without null checks.
			String attirtubeValue = StringUtils.isNotBlank(dto.getAttirtubeValue()) ? dto.getAttirtubeValue() : "";
			String unitType = StringUtils.isNotBlank(dto.getUnitType()) ? dto.getUnitType() : "";
			
			//年薪最高的人员
			if(salaryMax.compareTo(dto.getTotal()) == -1) {
				salaryMax = dto.getTotal();
				
				String workUnit = this.getWorkUnit(dto.getWorkUnit());
				dataMap.put("SalaryWorkUnit", workUnit);
				dataMap.put("SalaryName", dto.getName());
				dataMap.put("SalaryMax", salaryMax.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
				dataMap.put("Salary", dto.getSalary().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
				dataMap.put("Bonus", dto.getBonus().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
				dataMap.put("Other", dto.getOther().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
			}
			
			// The DF group is chosen by the attribute prefix. The ZY test below excludes such
			// rows, but the unit-type tests for GD, ZG and GY do not, so a DF row with unit type
			// 4, 7 or 8 counts in both.
			if(attirtubeValue.startsWith("干部二局")) {
				salaryDFTotal = salaryDFTotal.add(dto.getTotal());
				salaryDFCount ++;
			}
			
			// This is a substring test on the literal "1,2,3,5,6". A unitType blanked to "" is
			// excluded, so a row with no unit type is not counted here. Any fragment such as ",2"
			// would match.
			if(!attirtubeValue.startsWith("干部二局") && StringUtils.isNotEmpty(unitType) && ("1,2,3,5,6".contains(unitType))) {// 单位类型
				salaryZYTotal = salaryZYTotal.add(dto.getTotal());
				salaryZYCount ++;
			}
			
			if("4".equals(unitType)) {
				salaryGDTotal = salaryGDTotal.add(dto.getTotal());
				salaryGDCount ++;
			}
			
			if("8".equals(unitType)) {
				salaryZGTotal = salaryZGTotal.add(dto.getTotal());
				salaryZGCount ++;
			}
			
			if("7".equals(unitType)) {
				salaryGYTotal = salaryGYTotal.add(dto.getTotal());
				salaryGYCount ++;
			}
			
			// The job-level groups use the same codes and the same 6250 rank rule as the business
			// section; unmatched codes affect only the overall total.
			if("6211".equals(dto.getJobLevel())) { //领导职务
				salaryZSBTotal = salaryZSBTotal.add(dto.getTotal());
				salaryZSBCount ++;
			}
			if("6212".equals(dto.getJobLevel()) || "6301".equals(dto.getJobLevel())) {  //领导职务
				
				salaryFSBTotal = salaryFSBTotal.add(dto.getTotal());
				salaryFSBCount ++;
				
			}
			if("6222".equals(dto.getJobLevel()) || "6221".equals(dto.getJobLevel()) || "6302".equals(dto.getJobLevel()) || "6311".equals(dto.getJobLevel()) || "6250".equals(dto.getJobLevel()) && ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank()))) { //领导职务
				salaryTJTotal = salaryTJTotal.add(dto.getTotal());
				salaryTJCount ++;
				
			}
			
		}
		
		// Averages are computed only for non-empty groups; otherwise zero is kept. For totals 30,
		// 40 and 50 the average is 40. Each overall and unit-type average is put under two keys
		// with the same value.
		if(salaryCount > 0) {
			salaryAmount = salaryTotal.divide(new BigDecimal(salaryCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryAmount", salaryAmount);
		dataMap.put("SalaryAmount2", salaryAmount);
		
		if(salaryDFCount > 0) {
			salaryDFAmount = salaryDFTotal.divide(new BigDecimal(salaryDFCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryDFAmount", salaryDFAmount);
		dataMap.put("SalaryDFAmount2", salaryDFAmount);
		
		if(salaryZYCount > 0) {
			salaryZYAmount = salaryZYTotal.divide(new BigDecimal(salaryZYCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryZYAmount", salaryZYAmount);
		dataMap.put("SalaryZYAmount2", salaryZYAmount);
		
		if(salaryGDCount > 0) {
			salaryGDAmount = salaryGDTotal.divide(new BigDecimal(salaryGDCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryGDAmount", salaryGDAmount);
		dataMap.put("SalaryGDAmount2", salaryGDAmount);
		
		if(salaryZGCount > 0) {
			salaryZGAmount = salaryZGTotal.divide(new BigDecimal(salaryZGCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryZGAmount", salaryZGAmount);
		dataMap.put("SalaryZGAmount2", salaryZGAmount);
		
		if(salaryGYCount > 0) {
			salaryGYAmount = salaryGYTotal.divide(new BigDecimal(salaryGYCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryGYAmount", salaryGYAmount);
		dataMap.put("SalaryGYAmount2", salaryGYAmount);
		
		if(salaryZSBCount > 0) {
			salaryZSBAmount = salaryZSBTotal.divide(new BigDecimal(salaryZSBCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryZSBAmount", salaryZSBAmount);
		
		if(salaryFSBCount > 0) {
			salaryFSBAmount = salaryFSBTotal.divide(new BigDecimal(salaryFSBCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryFSBAmount", salaryFSBAmount);
		
		if(salaryTJCount > 0) {
			salaryTJAmount = salaryTJTotal.divide(new BigDecimal(salaryTJCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("SalaryTJAmount", salaryTJAmount);
		
		//与上年税后年薪比较
		Map<String, Object> lastParam = new HashMap<String, Object>();
		lastParam.put("year", param.get("lastYear"));
		lastParam.put("versionFlag", param.get("versionFlag"));
		lastParam.put("createBy", param.get("createBy"));
		List<SalaryBasicDto> lastSalaryList = cmSynthesis2022Mapper.getSalaryBasic(lastParam);
		BigDecimal lastSalaryAmount = BigDecimal.ZERO;//平均数
		int lastSalaryCount = 0;
		BigDecimal lastSalaryTotal = BigDecimal.ZERO;
		String lastSalaryContent = "";
		
		BigDecimal lastSalaryDFAmount = BigDecimal.ZERO;
		int lastSalaryDFCount = 0;
		BigDecimal lastSalaryDFTotal = BigDecimal.ZERO;
		
		BigDecimal lastSalaryZYAmount = BigDecimal.ZERO;
		int lastSalaryZYCount = 0;
		BigDecimal lastSalaryZYTotal = BigDecimal.ZERO;
		
		BigDecimal lastSalaryGDAmount = BigDecimal.ZERO;
		int lastSalaryGDCount = 0;
		BigDecimal lastSalaryGDTotal = BigDecimal.ZERO;
		
		BigDecimal lastSalaryZGAmount = BigDecimal.ZERO;
		int lastSalaryZGCount = 0;
		BigDecimal lastSalaryZGTotal = BigDecimal.ZERO;
		
		BigDecimal lastSalaryGYAmount = BigDecimal.ZERO;
		int lastSalaryGYCount = 0;
		BigDecimal lastSalaryGYTotal = BigDecimal.ZERO;
		
		// Last year's loop repeats the overall and unit-type grouping but not the job-level groups
		// or the top earner.
		for(SalaryBasicDto dto : lastSalaryList) {
			lastSalaryTotal = lastSalaryTotal.add(dto.getTotal());  
			lastSalaryCount ++;
			String attirtubeValue = StringUtils.isNotBlank(dto.getAttirtubeValue()) ? dto.getAttirtubeValue() : "";
			String unitType = StringUtils.isNotBlank(dto.getUnitType()) ? dto.getUnitType() : "";
			if(attirtubeValue.startsWith("干部二局")) {
				lastSalaryDFTotal = lastSalaryDFTotal.add(dto.getTotal());
				lastSalaryDFCount ++;
			}
			
			if(!attirtubeValue.startsWith("干部二局") && StringUtils.isNotEmpty(unitType) && ("1,2,3,5,6".contains(unitType))) {// 单位类型
				lastSalaryZYTotal = lastSalaryZYTotal.add(dto.getTotal());
				lastSalaryZYCount ++;
			}
			if("4".equals(unitType)) {
				lastSalaryGDTotal = lastSalaryGDTotal.add(dto.getTotal());
				lastSalaryGDCount ++;
			}
			if("8".equals(unitType)) {
				lastSalaryZGTotal = lastSalaryZGTotal.add(dto.getTotal());
				lastSalaryZGCount ++;
			}
			if("7".equals(unitType)) {
				lastSalaryGYTotal = lastSalaryGYTotal.add(dto.getTotal());
				lastSalaryGYCount ++;
			}
			
		}
		
		if(lastSalaryCount > 0) {
			lastSalaryAmount = lastSalaryTotal.divide(new BigDecimal(lastSalaryCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		// LastSalaryAmount is the signed difference. The text below tests compareTo == 1, so equal
		// averages give 少0.
		dataMap.put("LastSalaryAmount", salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros());
		
		if(salaryAmount.compareTo(lastSalaryAmount) == 1) {
			lastSalaryContent = "多" + salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros();
		}else {
			lastSalaryContent = "少" + lastSalaryAmount.subtract(salaryAmount).stripTrailingZeros();
		}
		dataMap.put("LastSalaryContent", lastSalaryContent);
		
		if(lastSalaryDFCount > 0) {
			lastSalaryDFAmount = lastSalaryDFTotal.divide(new BigDecimal(lastSalaryDFCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		// Each unit-type difference is the current average minus last year's, written as a plain
		// string that may be negative.
		dataMap.put("LastSalaryDFAmount", salaryDFAmount.subtract(lastSalaryDFAmount).stripTrailingZeros().toPlainString());
		
		if(lastSalaryZYCount > 0) {
			lastSalaryZYAmount = lastSalaryZYTotal.divide(new BigDecimal(lastSalaryZYCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("LastSalaryZYAmount", salaryZYAmount.subtract(lastSalaryZYAmount).stripTrailingZeros().toPlainString());
		
		if(lastSalaryGDCount > 0) {
			lastSalaryGDAmount = lastSalaryGDTotal.divide(new BigDecimal(lastSalaryGDCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("LastSalaryGDAmount", salaryGDAmount.subtract(lastSalaryGDAmount).stripTrailingZeros().toPlainString());
		
		if(lastSalaryZGCount > 0) {
			lastSalaryZGAmount = lastSalaryZGTotal.divide(new BigDecimal(lastSalaryZGCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("LastSalaryZGAmount", salaryZGAmount.subtract(lastSalaryZGAmount).stripTrailingZeros().toPlainString());
		
		if(lastSalaryGYCount > 0) {
			lastSalaryGYAmount = lastSalaryGYTotal.divide(new BigDecimal(lastSalaryGYCount),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}
		dataMap.put("LastSalaryGYAmount", salaryGYAmount.subtract(lastSalaryGYAmount).stripTrailingZeros().toPlainString());
		
		
		
		
		//二、讲学、写作、咨询等劳务收入情况
		List<SalaryBasicDto> incomeList = cmSynthesis2022Mapper.getIncomeBasic(param);
		dataMap.put("IncomeCount", incomeList.size());
		BigDecimal incomeRatio = new BigDecimal(incomeList.size()*100).divide(new BigDecimal(reportTotalNum),2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		dataMap.put("IncomeRatio", incomeRatio);//报告劳务收入的人数占比
		BigDecimal incomeTotal = BigDecimal.ZERO;
		BigDecimal jx = BigDecimal.ZERO;
		BigDecimal xz = BigDecimal.ZERO;
		BigDecimal zx = BigDecimal.ZERO;
		BigDecimal sg = BigDecimal.ZERO;
		BigDecimal sh = BigDecimal.ZERO;
		BigDecimal qt = BigDecimal.ZERO;
		
		int incomeZYCount = 0;
		int incomeDFCount = 0;//干部二局
		int incomeZGCount = 0;
		int incomeGDCount = 0;
		int incomeGYCount = 0;
		int incomeZSBCount = 0;
		int incomeFSBCount = 0;
		int incomeTJCount = 0;
		
		int incomeTwenty = 0;//20万至100万
		int incomeMillion = 0;//100万及以上
		String idMax = "";//劳务收入最多的人员
		BigDecimal incomeMax = BigDecimal.ZERO;
		
		//一把手
		int incomeYBSCount = 0;
		BigDecimal incomeYBSAmount = BigDecimal.ZERO;
		for(SalaryBasicDto dto : incomeList) {
			incomeTotal = incomeTotal.add(dto.getTotal());
			// All six income components must be non-null, since each is added to its running sum.
			jx = jx.add(dto.getLectures());
			xz = xz.add(dto.getWriting());
			zx = zx.add(dto.getConsult());
			sg = sg.add(dto.getReview());
			sh = sh.add(dto.getPainting());
			qt = qt.add(dto.getOther());
			
			String attirtubeValue = StringUtils.isNotBlank(dto.getAttirtubeValue()) ? dto.getAttirtubeValue() : "";
			String unitType = StringUtils.isNotBlank(dto.getUnitType()) ? dto.getUnitType() : ""; //单位类型
			
			if(attirtubeValue.startsWith("干部二局")) {
				incomeDFCount ++;
			}
			
			if(!attirtubeValue.startsWith("干部二局") && StringUtils.isNotEmpty(unitType) && ("1,2,3,5,6".contains(unitType))) {
				incomeZYCount ++;
			}
			
			if("4".equals(unitType)) {
				incomeGDCount ++;
			}
			
			if("8".equals(unitType)) {
				incomeZGCount ++;
			}
			
			if("7".equals(unitType)) {
				incomeGYCount ++;
			}
			
			if("6211".equals(dto.getJobLevel())) { //领导职务
				incomeZSBCount ++;
			}
			if("6212".equals(dto.getJobLevel()) || "6301".equals(dto.getJobLevel())) {  //领导职务
				incomeFSBCount ++;
			}
			
			if("6222".equals(dto.getJobLevel()) || "6221".equals(dto.getJobLevel()) || "6302".equals(dto.getJobLevel()) || "6311".equals(dto.getJobLevel()) || "6250".equals(dto.getJobLevel()) && ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank()))) { //领导职务
				incomeTJCount ++;
			}
			
			// The bands are half-open. A total of at least 20 and below 100 counts in
			// incomeTwenty, and at least 100 counts in incomeMillion, so 100 lands only in the
			// second and 19.99 in neither.
			if((new BigDecimal(20)).compareTo(dto.getTotal()) <= 0 && (new BigDecimal(100)).compareTo(dto.getTotal()) == 1) {
				incomeTwenty ++;
			}
			
			if((new BigDecimal(100)).compareTo(dto.getTotal()) <= 0) {
				incomeMillion ++;
			}
			
			// As with the capital maximum, only a strictly larger total replaces the leader, so
			// the first of tied rows is kept.
			if(incomeMax.compareTo(dto.getTotal()) == -1) {
				idMax = dto.getId();
				incomeMax = dto.getTotal();
			}
			
			if("1001".equals(dto.getClassLabel()) || "1002".equals(dto.getClassLabel())) {
				incomeYBSCount ++;
				incomeYBSAmount = incomeYBSAmount.add(dto.getTotal());
			}
		}
		dataMap.put("IncomeTotal", ConsDataHandler.convertYiRemoveZero(incomeTotal));
		
		// The six category sums go into a list and into a map from sum to label. The largest sum's
		// label becomes IncomeItems1; then that sum is removed and the new maximum gives
		// IncomeItems2. With sums 50, 80, 30, 0, 0, 10 the labels are 写作 and 讲学.
		List<BigDecimal> list = new ArrayList<BigDecimal>();
		list.add(jx);
		list.add(xz);
		list.add(zx);
		list.add(sg);
		list.add(sh);
		list.add(qt);
		Map<BigDecimal, String> itemsMap = new HashMap<BigDecimal, String>();
		itemsMap.put(jx, "讲学");
		itemsMap.put(xz, "写作");
		itemsMap.put(zx, "咨询");
		itemsMap.put(sg, "审稿");
		itemsMap.put(sh, "书画");
		itemsMap.put(qt, "其他");
		dataMap.put("IncomeItems1", itemsMap.get(Collections.max(list)));//合计金额最多的劳务收入类别
		list.remove(Collections.max(list));
		dataMap.put("IncomeItems2", itemsMap.get(Collections.max(list)));//合计金额第二多的劳务收入类别
		
		
		dataMap.put("IncomeZYCount", incomeZYCount);
		dataMap.put("IncomeDFCount", incomeDFCount);
		dataMap.put("IncomeZGCount", incomeZGCount);
		dataMap.put("IncomeGDCount", incomeGDCount);
		dataMap.put("IncomeGYCount", incomeGYCount);
		dataMap.put("IncomeZSBCount", incomeZSBCount);
		dataMap.put("IncomeFSBCount", incomeFSBCount);
		dataMap.put("IncomeTJCount", incomeTJCount);
		
		dataMap.put("IncomeTwenty", incomeTwenty);//劳务收入20万至100万元之间的人数
		dataMap.put("IncomeMillion", incomeMillion);//劳务收入100万元及以上的人数
		
		String incomeItemsMax = "";
		BigDecimal incomeItemsMaxBig = BigDecimal.ZERO;
		// Finds the top earner's row again and picks the category with the largest amount. Each
		// test needs a strictly larger value, so an earlier category keeps ties, and break stops
		// at the first row with that id. If idMax is empty, the name keys are not written and
		// IncomeItemsMax stays empty.
		for(SalaryBasicDto dto : incomeList) {
			if(idMax.equals(dto.getId())) {
				dataMap.put("IncomeWorkUnit", this.getWorkUnit(dto.getWorkUnit()));
				dataMap.put("IncomeName", dto.getName());
				
				if(incomeItemsMaxBig.compareTo(dto.getLectures()) == -1) {
					incomeItemsMax = "讲学";
					incomeItemsMaxBig = dto.getLectures();
				}
				if(incomeItemsMaxBig.compareTo(dto.getWriting()) == -1) {
					incomeItemsMax = "写作";
					incomeItemsMaxBig = dto.getWriting();
				}
				if(incomeItemsMaxBig.compareTo(dto.getConsult()) == -1) {
					incomeItemsMax = "咨询";
					incomeItemsMaxBig = dto.getConsult();
				}
				if(incomeItemsMaxBig.compareTo(dto.getReview()) == -1) {
					incomeItemsMax = "审稿";
					incomeItemsMaxBig = dto.getReview();
				}
				if(incomeItemsMaxBig.compareTo(dto.getPainting()) == -1) {
					incomeItemsMax = "书画";
					incomeItemsMaxBig = dto.getPainting();
				}
				if(incomeItemsMaxBig.compareTo(dto.getOther()) == -1) {
					incomeItemsMax = "其他";
				}
				break;
			}
		}
		
		// setScale rounds HALF_UP before trailing zeros are stripped: 123.456 becomes 123.46, and
		// 12.50 becomes 12.5.
		dataMap.put("IncomeMax", incomeMax.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros());
		dataMap.put("IncomeItemsMax", incomeItemsMax);
		
		String lastIncomeContent = "";
		// Compares head counts only; equal sizes take the 减少 branch and give 减少0.
		List<SalaryBasicDto> lastIncomeList = cmSynthesis2022Mapper.getIncomeBasic(lastParam);
		if(incomeList.size() > lastIncomeList.size()) {
			lastIncomeContent = "增加" + (incomeList.size()-lastIncomeList.size());
		}else {
			lastIncomeContent = "减少" + (lastIncomeList.size()-incomeList.size());
		}
		dataMap.put("LastIncomeContent", lastIncomeContent);//增加、减少
		
		
		dataMap.put("IncomeYBSCount", incomeYBSCount);
		int reportNumYBS = objToInt(dataMap.get("ReportNumYBS"));
		
		BigDecimal ybsZb = BigDecimal.ZERO;
		BigDecimal ybsLWSD = BigDecimal.ZERO;
		// ybsZb keeps scale 2 without stripping, so the text keeps two decimals: ybsZb 12.50 minus
		// incomeRatio 7.5 gives 高5.00.
		if(reportNumYBS > 0) {
			ybsZb = new BigDecimal(incomeYBSCount*100).divide(new BigDecimal(reportNumYBS),2,BigDecimal.ROUND_HALF_UP);
		}
		// ybsLWSD is the ybs average income, zero when no ybs reporter has income.
		if(incomeYBSCount > 0) {
			ybsLWSD = incomeYBSAmount.divide(new BigDecimal(incomeYBSCount),2,BigDecimal.ROUND_HALF_UP);
		}
		
		String incomeYBSContent = "";
		if(ybsZb.compareTo(incomeRatio) >= 0) {
			incomeYBSContent = "高" + ybsZb.subtract(incomeRatio);
		}else {
			incomeYBSContent = "低" + incomeRatio.subtract(ybsZb);
		}
		dataMap.put("IncomeYBSContent", incomeYBSContent);
	
		
		BigDecimal zggbLWSD = BigDecimal.ZERO;
		// zggbLWSD is the overall average over the income rows and is the baseline for the second
		// ybs comparison.
		if(incomeList.size() > 0) {
			zggbLWSD = incomeTotal.divide(new BigDecimal(incomeList.size()),2,BigDecimal.ROUND_HALF_UP);
		}
		String incomeYBSContent2 = "";
		if(ybsLWSD.compareTo(zggbLWSD) >= 0) {
			incomeYBSContent2 = "高" + ybsLWSD.subtract(zggbLWSD).stripTrailingZeros();
		}else {
			incomeYBSContent2 = "低" + zggbLWSD.subtract(ybsLWSD).stripTrailingZeros();
		}
		dataMap.put("IncomeYBSContent2", incomeYBSContent2);
		
		// The table keys repeat the two shares, the two averages and their signed differences
		// through handNumber.
		dataMap.put("IncomeRatioNumYBS", ConsDataHandler.handNumber(ybsZb));//一把手劳务收入人数占比
		dataMap.put("IncomeRatioNum", ConsDataHandler.handNumber(incomeRatio));//总体劳务收入人数占比
		dataMap.put("IncomeRatioNumCompare", ConsDataHandler.handNumber(ybsZb.subtract(incomeRatio).stripTrailingZeros()));//两者差异
		
		dataMap.put("IncomePerNumYBS", ConsDataHandler.handNumber(ybsLWSD));//一把手人均劳务收入
		dataMap.put("IncomePerNum", ConsDataHandler.handNumber(zggbLWSD));//总体人均劳务收入
		dataMap.put("IncomePerNumCompare", ConsDataHandler.handNumber(ybsLWSD.subtract(zggbLWSD).stripTrailingZeros()));//两者差异
		
	}
	
	//国（境）外存款和投资情况
	@SuppressWarnings("unused")
	@Override
	public void consOverseasDepositSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		Map<String, Object> nowParam = null;
		
		// A single copy is reused for the whole section, so each filter added below stays in place
		// until it is removed explicitly.
		nowParam = new HashMap<String, Object>(param);
		// Overall row, read through getCmSynthesis: the reporter count plus the deposit and invest
		// sums.
		CmSynthesis2022Dto overseasDepositSituation = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNum", overseasDepositSituation.getNum());	
		
		//占比
		BigDecimal ratio = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(overseasDepositSituation.getNum(),reportTotalNum));		
		dataMap.put("OverseasRatio", ratio.toPlainString());
		
		//按人员类别统计人数
		nowParam.put("personRole", "dzld");
		// Each personRole put overwrites the previous one on the shared copy. The remove after the
		// six queries clears it before the family and region queries.
		CmSynthesis2022Dto overseasDepositSituationDZ = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNumDZ", overseasDepositSituationDZ.getNum());
		nowParam.put("personRole", "fcgld");
		CmSynthesis2022Dto overseasDepositSituationFCG = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNumFCG", overseasDepositSituationFCG.getNum());
		nowParam.put("personRole", "qyld");
		CmSynthesis2022Dto overseasDepositSituationQY = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNumQY", overseasDepositSituationQY.getNum());
		nowParam.put("personRole", "zsb");
		CmSynthesis2022Dto overseasDepositSituationZSB = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNumZSB", overseasDepositSituationZSB.getNum());
		nowParam.put("personRole", "fsb");
		CmSynthesis2022Dto overseasDepositSituationFSB = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNumFSB", overseasDepositSituationFSB.getNum());
		nowParam.put("personRole", "tjj");
		CmSynthesis2022Dto overseasDepositSituationTJJ = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasNumTJJ", overseasDepositSituationTJJ.getNum());
		
		nowParam.remove("personRole");
		
		// Deposit and invest are added without a null check, so both sums must be non-null in the
		// overall row.
		BigDecimal total = overseasDepositSituation.getDeposit().add(overseasDepositSituation.getInvest());
		dataMap.put("OverseasCount", ConsDataHandler.convertYiRemoveZero(total)); // 存款和投资总金额
		dataMap.put("OverseasDepositCount", ConsDataHandler.convertYiRemoveZero(overseasDepositSituation.getDeposit())); // 存款总金额
		dataMap.put("OverseasInvestCount", ConsDataHandler.convertYiRemoveZero(overseasDepositSituation.getInvest())); // 投资总金额
		
		// 人均存款和投资金额=总金额/报告人数
		BigDecimal per = total.divide(isBigDecimalZeroForDivide(new BigDecimal(overseasDepositSituation.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		dataMap.put("OverseasPerCount", ConsDataHandler.handNumber(per.toPlainString()));
		
		// 按家庭成员统计
		List<CmSynthesis2022Dto> overseasDepositFamliySituation = cmSynthesis2023Mapper.getOverseasDepositFamliySituation(nowParam);
		int overseasNum1 = 0;
		int overseasNum2 = 0;
		int overseasNum3 = 0;
		// Three patterns are counted: br or po positive with zn zero, zn alone positive, and all
		// three positive. A row with br 1, po 0 and zn 2 matches none of them.
		for(CmSynthesis2022Dto dto : overseasDepositFamliySituation) {
			if((dto.getBr() > 0 || dto.getPo() > 0) && dto.getZn() == 0) {
				overseasNum1++;
			}
			if(dto.getBr() == 0 && dto.getPo() == 0 && dto.getZn() > 0) {
				overseasNum2++;
			}
			if(dto.getBr() > 0 && dto.getPo() > 0 && dto.getZn() > 0) {
				overseasNum3++;
			}
		}
		
		dataMap.put("OverseasNum1", overseasNum1);
		dataMap.put("OverseasNum2", overseasNum2);
		dataMap.put("OverseasNum3", overseasNum3);
		
		// 按国家（地区）统计
		List<CmSynthesis2022Dto> overseasDepositRegionSituation = cmSynthesis2023Mapper.getOverseasDepositRegionSituation(nowParam);
		// Each country becomes name（amount万元，占share%） followed by 、, and the trailing separator is
		// removed when anything was appended.
		StringBuffer sbRegion = new StringBuffer();
		for(CmSynthesis2022Dto dto : overseasDepositRegionSituation) {
			sbRegion.append(dto.getCountry());
			sbRegion.append("（");
			sbRegion.append(ConsDataHandler.handNumber(dto.getRmb()));
			sbRegion.append("万元，占");
			// Each country's share is its RMB amount against the overall total, not against the
			// sum over the listed countries.
			BigDecimal r = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(dto.getRmb(), total));
			sbRegion.append(ConsDataHandler.handNumber(r));
			sbRegion.append("%）");
			sbRegion.append("、");
		}
		
		dataMap.put("OverseasRegion", StringUtils.isNotBlank(sbRegion) ? sbRegion.substring(0, sbRegion.length()-1) : "");
		
		// overseasCount 100 and then 1000 are put on the shared map. The 1000 value stays for the
		// queries that follow until it is removed before the last-year comparison.
		nowParam.put("overseasCount", 100);
		CmSynthesis2022Dto overseasDepositSituation100 = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositAmount(nowParam));
		dataMap.put("OverseasNum100", overseasDepositSituation100.getNum()); // 总金额100万元以上的人数
		dataMap.put("OverseasCount100", ConsDataHandler.convertYiRemoveZero(overseasDepositSituation100.getRmb())); // 总金额100万元以上的合计金额
		dataMap.put("OverseasRatio100", ConsDataHandler.getProportion100RemoveZero(overseasDepositSituation100.getRmb(), total));
		
		nowParam.put("overseasCount", 1000);
		CmSynthesis2022Dto overseasDepositSituation1000 = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositAmount(nowParam));
		dataMap.put("OverseasNum1000", overseasDepositSituation1000.getNum()); // 总金额1000万元以上的人数
		
		nowParam.put("lastYear", nowParam.get("lastYear"));
		// This count runs on the shared map with the current year and the filters it holds at this
		// point.
		int overseasDepositAddSituation = cmSynthesis2023Mapper.getOverseasDepositAddSituation(nowParam);
		dataMap.put("OverseasAdd1000", overseasDepositAddSituation); // 相比上年超1000万元的新增人数
		
		// 总金额最多的人员
		List<CmSynthesis2022Dto> overseasDepositSituationMax = cmSynthesis2023Mapper.getOverseasDepositMaxSituation(nowParam);
		StringBuffer sb = new StringBuffer();
		Iterator<CmSynthesis2022Dto> iterator = overseasDepositSituationMax.iterator();
		// Only the first row is named. With no rows, the text ends with the amount 0 and carries
		// no name.
		if (iterator.hasNext()) {
			CmSynthesis2022Dto dto = iterator.next();
			sb.append(dto.getWorkUnit()).append(dto.getName()).append("、");
		}
		if (overseasDepositSituationMax.size() == 0) {
			dataMap.put("OverseasMax", "报告国（境）外存款和投资总金额0");
		}else {
			dataMap.put("OverseasMax", sb.substring(0, sb.length() - 1) + "报告国（境）外存款和投资总金额"+ConsDataHandler.convertYiRemoveZero(overseasDepositSituationMax.get(0).getRmb()));
		}
		
		//一把手
		nowParam.put("personRole", "ybs");
		CmSynthesis2022Dto overseasDepositSituationYBS = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		dataMap.put("OverseasYBSNum", overseasDepositSituationYBS.getNum());	

		// The ybs share is taken over ReportNumYBS from dataMap, which objToInt reads as 0 when
		// the key is missing.
		int reportNumYBS = objToInt(dataMap.get("ReportNumYBS"));//一把手报告人数
		BigDecimal ratioYBS = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(overseasDepositSituationYBS.getNum(), reportNumYBS));
		// A positive difference gives 高, and zero or negative gives 低, both followed by the
		// absolute value.
		BigDecimal aybs = ratioYBS.subtract(ratio);//一把手与总体的人数占比之差
		if (aybs.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("OverseasRatioYBS", "高" + aybs.abs().toPlainString());
		}else {
			dataMap.put("OverseasRatioYBS", "低" + aybs.abs().toPlainString());
		}
		
		//一把手人均存款和投资金额
		BigDecimal allYBS = overseasDepositSituationYBS.getDeposit().add(overseasDepositSituationYBS.getInvest());
		BigDecimal perYBS = allYBS.divide(isBigDecimalZeroForDivide(new BigDecimal(overseasDepositSituationYBS.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		// bybs compares the ybs per-capita holdings with the overall per capita; the sign picks 多
		// or 少 below.
		BigDecimal bybs = perYBS.subtract(per);
		if (bybs.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("OverseasCountYBS", "多" + ConsDataHandler.handNumber(bybs.abs()));
		}else {
			dataMap.put("OverseasCountYBS", "少" + ConsDataHandler.handNumber(bybs.abs()));
		}
		dataMap.put("OverseasRatioYBS_table", ConsDataHandler.handNumber(ratioYBS.toPlainString()));//一把手人数占比
		dataMap.put("OverseasRatio", ConsDataHandler.handNumber(ratio.toPlainString()));//总体人数占比
		dataMap.put("OverseasRatioCompare", ConsDataHandler.handNumber(aybs.toPlainString()));//两者差异
		dataMap.put("OverseasPerYBS", ConsDataHandler.handNumber(perYBS.toPlainString()));//一把手人均金额
		dataMap.put("OverseasPer", ConsDataHandler.handNumber(per.toPlainString()));//总体人均金额
		dataMap.put("OverseasPerCompare", ConsDataHandler.handNumber(bybs.toPlainString()));//差值
		
		
		// 与上年比较
		nowParam.remove("overseasCount");
		nowParam.remove("personRole");
		
		String nowYear = (String) nowParam.get("year");
		nowParam.put("year", nowParam.get("lastYear"));
		
		CmSynthesis2022Dto overseasCountLast = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		Map<String, Object> lastParam = new HashMap<String, Object>();
		lastParam.put("year", param.get("lastYear"));
		lastParam.put("versionFlag", param.get("versionFlag"));
		lastParam.put("createBy", param.get("createBy"));
		CmSynthesis2022Dto lastDto = getCmSynthesis(cmSynthesis2023Mapper.getOverseasDepositSituation(nowParam));
		int allLast = lastDto.getNum();
		BigDecimal totalLast = overseasCountLast.getDeposit().add(overseasCountLast.getInvest());
		// perLast divides last year's total by the reporter count from lastDto, again with a zero
		// guard.
		BigDecimal perLast = totalLast.divide(isBigDecimalZeroForDivide(new BigDecimal(allLast)), 2, BigDecimal.ROUND_HALF_UP);
		// 总金额较上年增减
		BigDecimal a = total.subtract(totalLast);
		if (a.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("OverseasCountLast", "增加" + ConsDataHandler.convertYiRemoveZero(a.abs().toPlainString()));
		}else {
			dataMap.put("OverseasCountLast", "减少" + ConsDataHandler.convertYiRemoveZero(a.abs().toPlainString()));
		}
		
		// 人均金额较上年增减
		BigDecimal b = per.subtract(perLast);
		if (b.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("OverseasPerCountLast", "增加" +ConsDataHandler.handNumber(b.abs().toPlainString()));
		}else {
			dataMap.put("OverseasPerCountLast", "减少" +ConsDataHandler.handNumber(b.abs().toPlainString()));
		}
		
		nowParam.put("year", nowYear);
		
		// 国（境）外不动产情况
		StringBuffer overseasText1 = new StringBuffer();
		// getOverseasHouse returns one DTO that is used directly. Its num and count are read as
		// ints, and a null area becomes zero.
		CmSynthesis2022Dto overseasHouse = cmSynthesis2023Mapper.getOverseasHouse(nowParam);
		int overseasHouseNum = overseasHouse.getNum();
		int overseasHouseCount = overseasHouse.getCount();
		BigDecimal overseasHouseArea = isBigDecimalNull(overseasHouse.getArea());
		BigDecimal overseasHouseCountPer = new BigDecimal(overseasHouseCount).divide(isBigDecimalZeroForDivide(new BigDecimal(overseasHouseNum)), 2, BigDecimal.ROUND_HALF_UP);
		BigDecimal overseasHouseAreaPer = overseasHouseArea.divide(isBigDecimalZeroForDivide(new BigDecimal(overseasHouseNum)), 2, BigDecimal.ROUND_HALF_UP);
		
		// The country list takes two steps. The limited query's last row supplies a count, which
		// is passed back as overseasHouseCountryCount for a second query whose countries are
		// listed. Each flag is removed right after its query so it does not reach later calls.
		nowParam.put("overseasHouseCountryLimit", "1");
		List<CmSynthesis2022Dto> overseasHouseCountryLimit = cmSynthesis2023Mapper.getOverseasHouseCountry(nowParam);
		nowParam.remove("overseasHouseCountryLimit");
		StringBuffer overseasHouseCountrySB = new StringBuffer();
		if (overseasHouseCountryLimit != null && overseasHouseCountryLimit.size() > 0) {
			CmSynthesis2022Dto cmSynthesis2022Dto = overseasHouseCountryLimit.get(overseasHouseCountryLimit.size() - 1);
			nowParam.put("overseasHouseCountryCount", cmSynthesis2022Dto.getCount());
			List<CmSynthesis2022Dto> overseasHouseCountry = cmSynthesis2023Mapper.getOverseasHouseCountry(nowParam);
			nowParam.remove("overseasHouseCountryCount");
			
			overseasHouseCountrySB = new StringBuffer();
			for (CmSynthesis2022Dto dto: overseasHouseCountry) {
				overseasHouseCountrySB.append(dto.getCountry()).append("、");
			}
		}
		
		overseasText1.append("报告在国（境）外有不动产的");
		overseasText1.append(overseasHouseNum);
		overseasText1.append("人，共拥有不动产");
		overseasText1.append(overseasHouseCount);
		overseasText1.append("处、总面积");
		overseasText1.append(overseasHouseArea.toPlainString());
		overseasText1.append("平米，人均");
		overseasText1.append(overseasHouseCountPer.toPlainString());
		overseasText1.append("处、人均面积");
		overseasText1.append(overseasHouseAreaPer.toPlainString());
		overseasText1.append("平米，主要分布在");
		// With no countries, the sentence ends directly after 主要分布在 with a full stop.
		overseasText1.append(overseasHouseCountrySB.length() == 0 ? "。" : overseasHouseCountrySB.substring(0, overseasHouseCountrySB.length() - 1) + "。");
		dataMap.put("OverseasText1", overseasText1.toString());
		
		// 国（境）外持有股票、基金、投资型保险情况
		StringBuffer overseasText2 = new StringBuffer();
		CmSynthesis2022Dto overseasInvest = cmSynthesis2023Mapper.getOverseasInvest(nowParam);
		int overseasInvestNum = overseasInvest.getNum();
		// The share is parsed from ConsDataHandler's string, so that string must be numeric.
		BigDecimal overseasInvestNumRatio = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(overseasInvestNum, reportTotalNum));
		
		BigDecimal stock = isBigDecimalNull(overseasInvest.getStock());
		BigDecimal fund = isBigDecimalNull(overseasInvest.getFund());
		BigDecimal insurance = isBigDecimalNull(overseasInvest.getInsurance());
		// Null stock, fund or insurance sums count as zero before adding, and the per-capita
		// amount is zero-guarded at scale 2.
		BigDecimal overseasInvestAll = stock.add(fund).add(insurance);
		BigDecimal overseasInvestNumPer = overseasInvestAll.divide(isBigDecimalZeroForDivide(new BigDecimal(overseasInvestNum)), 2, BigDecimal.ROUND_HALF_UP);
		
		overseasText2.append("报告在国（境）外持有股票、基金、投资型保险的");
		overseasText2.append(overseasInvestNum);
		overseasText2.append("人，占报告总人数的");
		overseasText2.append(overseasInvestNumRatio.toPlainString());
		overseasText2.append("%。报告持有总金额为");
		overseasText2.append(overseasInvestAll.toPlainString());
		overseasText2.append("万元（人民币，下同），其中股票");
		overseasText2.append(stock.toPlainString());
		overseasText2.append("万元、基金");
		overseasText2.append(fund.toPlainString());
		overseasText2.append("万元、投资型保险");
		overseasText2.append(insurance.toPlainString());
		overseasText2.append("万元。人均持有金额");
		overseasText2.append(overseasInvestNumPer.toPlainString());
		overseasText2.append("万元。");
		dataMap.put("OverseasText2", overseasText2.toString());
		
	}

	// 出国（境）情况
	@SuppressWarnings("unused")
	@Override
	public void consEmigrateSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		
		// One copy shared by all queries of this section; no filter is added to it.
		Map<String, Object> nowParam = new HashMap<String, Object>(param);
		
		//按报告人去重
		Map<String, CmSynthesis2022Dto> emigrateNumMap = new HashMap<String, CmSynthesis2022Dto>();
		// Set1 and Set2 hold the basicinfoIds seen in the 61 and 62 results; emigrateCountSet
		// holds the basicinfoId-plus-spouseId keys from both.
		Set<String> emigrateNumSet1 = new HashSet<String>();
		Set<String> emigrateNumSet2 = new HashSet<String>();
		Set<String> emigrateCountSet = new HashSet<String>();
		
		
		//按人员类别统计
		int emigrateNumDZ = 0;
		int emigrateNumFCG = 0;
		int emigrateNumQY = 0;
		int emigrateNumZSB = 0;
		int emigrateNumFSB = 0;
		int emigrateNumTJJ = 0;
		int emigrateNumYBS = 0;
		
		//按与报告人关系统计
		int emigrate62Num = 0;
		int emigrate62CountPO = 0;
		int emigrate62CountZN = 0;
		int emigrate62CountZNPO = 0;
		
		int emigrate62CountWG = 0;
		
		int emigrate62CountJL = 0;
		
		// A set, so a key found in both the 62 and the 7 results counts once.
		Set<String> emigrate62CountJW = new HashSet<String>();

		Set<String> emigrate62GoOutSet = new HashSet<String>();
		
		//按去向国家（地区）统计
		Map<String, Set<String>> emigrateRegionMap = new TreeMap<String, Set<String>>();
		Set<String> emigrateRegion1 = new HashSet<String>();
		Set<String> emigrateRegion2 = new HashSet<String>();
		Set<String> emigrateRegion3 = new HashSet<String>();
		Set<String> emigrateRegion4 = new HashSet<String>();
		Set<String> emigrateRegion5 = new HashSet<String>();
		
		//key=basicinfoId+spouseId
		Map<String, CmSynthesis2022Dto> emigrate61Map = new HashMap<String, CmSynthesis2022Dto>();
		
		List<CmSynthesis2022Dto> emigrate61Situation = cmSynthesis2023Mapper.getEmigrate61Situation(nowParam);
		for(CmSynthesis2022Dto dto : emigrate61Situation) {
			// emigrateNumMap keeps one DTO per person. A later row for the same id, including one
			// from the 62 loop, replaces it, and that DTO drives the category counts.
			emigrateNumMap.put(dto.getBasicinfoId(), dto);
			emigrateNumSet1.add(dto.getBasicinfoId());
			// Keys are basicinfoId and spouseId concatenated with no separator; the 62 and 7 loops
			// look rows up by the same key.
			emigrate61Map.put(dto.getBasicinfoId() + dto.getSpouseId(), dto);
			emigrateCountSet.add(dto.getBasicinfoId() + dto.getSpouseId());
		}
		
		List<CmSynthesis2022Dto> emigrate62Situation = cmSynthesis2023Mapper.getEmigrate62Situation(nowParam);
		System.out.println("==============================");
		for(CmSynthesis2022Dto dto : emigrate62Situation) {
			emigrateNumMap.put(dto.getBasicinfoId(), dto);
			emigrateNumSet2.add(dto.getBasicinfoId());
			emigrateCountSet.add(dto.getBasicinfoId() + dto.getSpouseId());
			//去向可能为逗号分隔的多个国家（地区）
			 String region = dto.getRegion();
			 String[] split = region.split(",");
			 if(split.length == 1) {
				 // A person is added once to each country's set, so repeated rows for the same
				 // country still count as one there.
				 if(!emigrateRegionMap.containsKey(region)) emigrateRegionMap.put(region, new HashSet<String>());
				 emigrateRegionMap.get(region).add(dto.getBasicinfoId());
				 emigrateWhereToGo(region,dto.getBasicinfoId(),emigrateRegion1,emigrateRegion2,emigrateRegion3,emigrateRegion4,emigrateRegion5);
			 } else {
				 for (String s : split) {
					 if(!emigrateRegionMap.containsKey(s)) emigrateRegionMap.put(s, new HashSet<String>());
					 emigrateRegionMap.get(s).add(dto.getBasicinfoId());
					 emigrateWhereToGo(s,dto.getBasicinfoId(),emigrateRegion1,emigrateRegion2,emigrateRegion3,emigrateRegion4,emigrateRegion5);
				 }
			 }
			emigrate62Num++;
			// emigrate62Num counts every 62 row. Codes outside the listed cases land in none of
			// the relation counters, and a null A3604a throws in the switch.
			switch(dto.getA3604a()) {
			case "02":
			case "03":
				emigrate62CountPO++;
				break;
			case "04":
			case "05":
			case "01":
				emigrate62CountZN++;
				break;
			case "06":
			case "07":
				emigrate62CountZNPO++;
				break;
			}
			
			// A row without a 61 match goes to the JW set unless its own EmigCtg is 01, in which
			// case it goes to the GoOut set. A matched row counts by the 61 row's EmigCtg: 01 as
			// WG, and 02 or 03 as JL.
			CmSynthesis2022Dto emigrate61 = emigrate61Map.get(dto.getBasicinfoId() + dto.getSpouseId());
			if(emigrate61 == null) {
				if(!"01".equals(dto.getEmigCtg())) {
					emigrate62CountJW.add(dto.getBasicinfoId() + dto.getSpouseId());
				}else {
					emigrate62GoOutSet.add(dto.getBasicinfoId() + dto.getSpouseId());
				}
			}else {
				if("01".equals(emigrate61.getEmigCtg())) {
					emigrate62CountWG++;
				}else if("02".equals(emigrate61.getEmigCtg()) || "03".equals(emigrate61.getEmigCtg())) {
					emigrate62CountJL++;
				}
			}
		}
		
		//按人数降序取前十个国家（地区）
		List<Map.Entry<String, Set<String>>> list = new ArrayList<Map.Entry<String, Set<String>>>(emigrateRegionMap.entrySet());
		// Sorted by the number of distinct persons, largest first. List.sort is stable, so ties
		// keep the TreeMap key order.
		list.sort((first, second) -> {
			return second.getValue().size() - first.getValue().size();
		});
		StringBuilder sb = new StringBuilder();
		// Takes at most ten entries, each written as name, count and 人、. Two entries read as
		// X3人、Y2人 once the last separator is cut.
		int i = 0;
		for (Map.Entry<String, Set<String>> me : list) {
		    i++;
		    sb.append(me.getKey()).append(me.getValue().size()).append("人、");
		    if(i == 10) break;
		}
		dataMap.put("EmigrateRegionMax10", sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
		
		
		// Rows from the 7 query join the JW set only when their key has neither a 61 match nor a
		// GoOut entry.
		List<CmSynthesis2022Dto> emigrate7Situation = cmSynthesis2022Mapper.getEmigrate7Situation(nowParam);
		for(CmSynthesis2022Dto dto : emigrate7Situation) {
			CmSynthesis2022Dto emigrate61 = emigrate61Map.get(dto.getBasicinfoId() + dto.getSpouseId());
			if(emigrate61 == null && !emigrate62GoOutSet.contains(dto.getBasicinfoId() + dto.getSpouseId())) {
				emigrate62CountJW.add(dto.getBasicinfoId() + dto.getSpouseId());
			}
		}
		
		
		// The category counts run once per person over emigrateNumMap, so someone in both 61 and
		// 62 counts once. getA0501B and getUnitType must be non-null for the String switches.
		for(Map.Entry<String, CmSynthesis2022Dto> entry : emigrateNumMap.entrySet()) {
			CmSynthesis2022Dto dto = entry.getValue();
			if("1001".equals(dto.getClassLabel()) || "1002".equals(dto.getClassLabel())) {//一把手
				emigrateNumYBS ++;
			}
			
			switch(dto.getA0501B()) {
				case "6211":
					emigrateNumZSB ++;
					break;
				case "6212":
				case "6301":
					emigrateNumFSB ++;
					break;
				case "6222":
				case "6221":
				case "6302":
				case "6311":
					emigrateNumTJJ ++;
					break;
				case "6250":
					if("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())) {
						emigrateNumTJJ ++;
					}
					break;
			}
			
			switch(dto.getUnitType()) {
				case "1":
				case "2":
				case "5":
					emigrateNumDZ++;
					break;
				case "3":
				case "4":
				case "6":
					emigrateNumFCG++;
					break;
				case "7":
				case "8":
					emigrateNumQY++;
					break;
			}
		}

		//区分只在第一类、只在第二类以及两类都有的报告人
		Set<String> emigrateNumSetAll = new HashSet<String>();
		emigrateNumSetAll.addAll(emigrateNumSet1);
		emigrateNumSetAll.addAll(emigrateNumSet2);
		int emigrateNum1 = 0;
		int emigrateNum2 = 0;
		int EmigrateRunWorkNum = 0;
		for(String id : emigrateNumSetAll) {
			if(emigrateNumSet1.contains(id) && !emigrateNumSet2.contains(id)) {
				emigrateNum1 ++;
			}else if(!emigrateNumSet1.contains(id) && emigrateNumSet2.contains(id)) {
				emigrateNum2 ++;
			}else if(emigrateNumSet1.contains(id) && emigrateNumSet2.contains(id)){
				EmigrateRunWorkNum ++;
			}
		}
		
		// EmigrateCount counts the distinct basicinfoId-plus-spouseId keys from 61 and 62, not the
		// 7 rows.
		dataMap.put("EmigrateNum", emigrateNumMap.size());
		dataMap.put("EmigrateCount", emigrateCountSet.size());
		dataMap.put("EmigrateRunNum", emigrateNum1);
		dataMap.put("EmigrateWorkNum", emigrateNum2);
		dataMap.put("EmigrateRunWorkNum", EmigrateRunWorkNum);
		
		dataMap.put("EmigrateNumDZ", emigrateNumDZ);
		dataMap.put("EmigrateNumFCG", emigrateNumFCG);
		dataMap.put("EmigrateNumQY", emigrateNumQY);
		
		dataMap.put("EmigrateNumZSB", emigrateNumZSB);
		dataMap.put("EmigrateNumFSB", emigrateNumFSB);
		dataMap.put("EmigrateNumTJJ", emigrateNumTJJ);
		dataMap.put("EmigrateNumYBS", emigrateNumYBS);
		
		// getLuoGuan returns a single DTO whose num is used directly.
		CmSynthesis2022Dto luoGuan = cmSynthesis2023Mapper.getLuoGuan(nowParam);
		dataMap.put("EmigrateNumLG", luoGuan.getNum());
		
		dataMap.put("Emigrate62Num", emigrate62Num);
		dataMap.put("Emigrate62CountPO", emigrate62CountPO);
		dataMap.put("Emigrate62CountZN", emigrate62CountZN);
		dataMap.put("Emigrate62CountZNPO", emigrate62CountZNPO);
		dataMap.put("Emigrate62CountWG", emigrate62CountWG);
		dataMap.put("Emigrate62CountJL", emigrate62CountJL);
		dataMap.put("Emigrate62CountJW", emigrate62CountJW.size());
		
		dataMap.put("EmigrateRegionCount", emigrateRegionMap.size());
		dataMap.put("EmigrateRegion1", emigrateRegion1.size());
		dataMap.put("EmigrateRegion2", emigrateRegion2.size());
		dataMap.put("EmigrateRegion3", emigrateRegion3.size());
		dataMap.put("EmigrateRegion4", emigrateRegion4.size());
		dataMap.put("EmigrateRegion5", emigrateRegion5.size());
		
		//总体与一把手的人数占比比较
		BigDecimal pzg = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(emigrateNumMap.size(), reportTotalNum));
		// The cast needs ReportNumYBS already present as an Integer. consBasicSituation stores it
		// as an autoboxed int, and a missing key throws NullPointerException here.
		BigDecimal pybs = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(emigrateNumYBS, ((Integer) dataMap.get("ReportNumYBS")).intValue()));
		BigDecimal aybs = pybs.subtract(pzg);
		if(aybs.compareTo(BigDecimal.ZERO) > 0) {
			dataMap.put("EmigrateRatioYBS", "高" + aybs.abs().toPlainString());
		}else {
			dataMap.put("EmigrateRatioYBS", "低" + aybs.abs().toPlainString());
		}
		
		dataMap.put("EmigrateRatioNumYBS", ConsDataHandler.handNumber(pybs.toPlainString()));//一把手占比
		dataMap.put("EmigrateRatioNum", ConsDataHandler.handNumber(pzg.toPlainString()));//总体占比
		dataMap.put("EmigrateRatioNumCompare", ConsDataHandler.handNumber(aybs.toPlainString()));//两者差异
	}
	
	@SuppressWarnings("unused")
	@Override
	public void consMarriageSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		Map<String, Object> nParam = new HashMap<String, Object>(param);
		
		// year is parsed from any string or number form, then put back as an Integer alongside a
		// startChangeDate on the first day of that year.
		int year = Integer.parseInt(String.valueOf(nParam.get("year")));
		String startChangeDate = year + "-01-01";
		nParam.put("year", year);
		nParam.put("startChangeDate", startChangeDate);
		// A null result map writes 0 for every self marriage key; otherwise the values are copied
		// as returned, without conversion.
		Map<String, Object> selfMarriage = cmSynthesis2022Mapper.getMarriageSelf(nParam);
		nParam.remove("startChangeDate");
		
		dataMap.put("marriagePsWHCnt", selfMarriage == null ? 0 : selfMarriage.get("psWHCnt"));
		dataMap.put("marriagePsYHCnt", selfMarriage == null ? 0 : selfMarriage.get("psYHCnt"));
		dataMap.put("marriagePsLYCnt", selfMarriage == null ? 0 : selfMarriage.get("psLYCnt"));
		dataMap.put("marriagePsSOCnt", selfMarriage == null ? 0 : selfMarriage.get("psSOCnt"));
		dataMap.put("marriageCsCnt", selfMarriage == null ? 0 : selfMarriage.get("csCnt"));
		dataMap.put("marriageCsLHCnt", selfMarriage == null ? 0 : selfMarriage.get("csLHCnt"));
		dataMap.put("marriageCsSOCnt", selfMarriage == null ? 0 : selfMarriage.get("csSOCnt"));
		dataMap.put("marriageCsZHCnt", selfMarriage == null ? 0 : selfMarriage.get("csZHCnt"));
		
		// This block uses a hard-coded year and change date instead of the parameter year, and
		// queries cmSynthesis2023Mapper. Its values fill the marriageInter keys and table row 7.
		nParam.put("startChangeDate", "2022-01-01");
		nParam.put("year", 2022);
		Map<String, Object> interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		// objToInt parses the value's string form, so fsAndHmtCnt must be an integer. The same
		// count is the numerator of the overall share at the end.
		int fsAndHmtCnt = interMarriage == null ? 0 : objToInt(interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageInterReport", fsAndHmtCnt);
		dataMap.put("marriageInterChild", interMarriage == null ? 0 : interMarriage.get("childCnt"));
		dataMap.put("marriageInterHmt", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
		
		dataMap.put("marriageTableData71", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData72", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData73", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData74", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
		
		
		// Each personRole put replaces the previous one on nParam. The ybs count is kept as an int
		// for the share comparison.
		nParam.put("personRole", "dzld");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageInterType_dzld", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		
		nParam.put("personRole", "fcgld");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageInterType_fcgld", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		
		nParam.put("personRole", "qyld");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageInterType_qyld", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		
		nParam.put("personRole", "zsb");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageInterType_zsb", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		
		nParam.put("personRole", "fsb");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageInterType_fsb", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		
		nParam.put("personRole", "tjj");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageInterType_tjj", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		
		nParam.put("personRole", "ybs");
		interMarriage = cmSynthesis2023Mapper.getMarriageByYear(nParam);
		int ybsFsAndHmtCnt = interMarriage == null ? 0 : objToInt(interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageInterType_ybs", ybsFsAndHmtCnt); //一把手
		
		// Both keys are removed before the history queries so the role filter does not narrow the
		// table rows.
		nParam.remove("startChangeDate");
		nParam.remove("personRole");
		
		dataMap.put("marriageRegionTop5", "");
		
		// The history rows come from cmSynthesis2022Mapper with hard-coded years, filling
		// marriageTableData rows 1 to 6 from the most recent year back.
		nParam.put("startChangeDate", "2021-01-01");
		nParam.put("year", 2021);
		interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
		// The current and last-year id card lists use param and a fresh lastParam rather than
		// nParam, so the hard-coded year above does not affect them.
		List<String> idCardList = cmSynthesis2022Mapper.getIntermarryByYear(param);//本年名单

		Map<String, Object> lastParam = new HashMap<String, Object>();
		lastParam.put("year", param.get("lastYear"));
		lastParam.put("versionFlag", param.get("versionFlag"));
		lastParam.put("createBy", param.get("createBy"));
		List<String> lastIdCardList = cmSynthesis2022Mapper.getIntermarryByYear(lastParam);//上年名单
		
		int marriageInterAdd = 0;//相比上年新增人数
		// A card is new when it is absent from last year's list. List.contains is linear, and a
		// card listed twice now counts twice.
		for(String idCard : idCardList) {
			if(!lastIdCardList.contains(idCard)) {
				marriageInterAdd ++;
			}
		}
		
		dataMap.put("marriageInterAdd", marriageInterAdd);
		
		dataMap.put("marriageTableData11", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData12", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData13", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData14", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
				
		nParam.put("startChangeDate", "2020-01-01");
		nParam.put("year", 2020);
		interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageTableData21", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData22", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData23", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData24", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
				
		nParam.put("startChangeDate", "2019-01-01");
		nParam.put("year", 2019);
		interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageTableData31", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData32", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData33", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData34", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
				
		nParam.put("startChangeDate", "2018-01-01");
		nParam.put("year", 2018);
		interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageTableData41", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData42", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData43", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData44", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
				
		nParam.put("startChangeDate", "2017-01-01");
		nParam.put("year", 2017);
		interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageTableData51", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData52", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData53", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData54", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
				
		nParam.put("startChangeDate", "2016-01-01");
		nParam.put("year", 2016);
		interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
		dataMap.put("marriageTableData61", interMarriage == null ? 0 : interMarriage.get("changeCnt"));
		dataMap.put("marriageTableData62", interMarriage == null ? 0 : interMarriage.get("fsAndHmtCnt"));
		dataMap.put("marriageTableData63", interMarriage == null ? 0 : interMarriage.get("fsCnt"));
		dataMap.put("marriageTableData64", interMarriage == null ? 0 : interMarriage.get("hmtCnt"));
		
		int reportTotal = objToInt(dataMap.get("ReportTotal"));//报告人数
		int reportNumYBS = objToInt(dataMap.get("ReportNumYBS"));//一把手报告人数
		
		//一把手与总体的占比，保留两位小数
		float ybsZb = ((float)ybsFsAndHmtCnt / reportNumYBS) * 100;
		ybsZb = Math.round(ybsZb * 100) * (float)0.01;
		float zggbZb = ((float)fsAndHmtCnt / reportTotal) * 100;
		zggbZb = Math.round(zggbZb * 100) * (float)0.01;

		String info = "";
		// Equal shares give 高0.00, since String.format always prints two decimals for the
		// difference.
		if(ybsZb >= zggbZb) {
			info = "高" + String.format("%.2f", ybsZb - zggbZb);
		}else {
			info = "低" + String.format("%.2f", zggbZb - ybsZb);
		}
		
		dataMap.put("MarriageRatioNumYBS", ConsDataHandler.handNumber(ybsZb));//一把手占比
		dataMap.put("MarriageRatioNum", ConsDataHandler.handNumber(zggbZb));//总体占比
		dataMap.put("MarriageRatioNumCompare", ConsDataHandler.handNumber(ybsZb - zggbZb));//两者差异
		
		dataMap.put("marriageZb_ybs", ConsDataHandler.handNumber(ybsZb));
		dataMap.put("marriageZb_zggb", ConsDataHandler.handNumber(zggbZb));
		dataMap.put("marriageZbCompare", ConsDataHandler.handNumber(ybsZb - zggbZb));
		dataMap.put("marriageZbCompare_info", info);
	}

	@Override
	public void consCriminalSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		Map<String, Object> nParam = new HashMap<String, Object>(param);
		// year is normalized to an Integer on a copy before the detail query.
		int year = Integer.parseInt(String.valueOf(nParam.get("year")));
		
		nParam.put("year", year);
		List<Map<String, Object>> criminalDetails = cmSynthesis2023Mapper.getCriminalDetail(nParam);
		Map<String, String> criminalDetailsMap = new HashMap<String, String>();
		
		// A new SimpleDateFormat is made per call. investigateDate must be a Date or a Number,
		// because DateFormat.format rejects other objects with IllegalArgumentException.
		DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
		for(Map<String, Object> map : criminalDetails) {
			String basicId = String.valueOf(map.get("id"));
			
			String info = "";
			// Several records of one reporter merge into one paragraph. The earlier text loses its
			// final 。 and gets a ；, and the next record follows without repeating the name, so two
			// records read as name报告A；B。.
			if(criminalDetailsMap.containsKey(basicId)) {
				info = criminalDetailsMap.get(basicId);
				info = info.substring(0,info.length()-1);
				info += "；";
			}else {
				info = objToString(map.get("workUnit"))+objToString(map.get("a0101"))+"报告";
			}
			// The relation and process-stage codes are turned into names through the relation and
			// processStg dictionaries of TranslateUtil.
			String a3604 = TranslateUtil.getCodeNameForCode("relation", objToString(map.get("a3604a")));
			
			String a3601 = objToString(map.get("a3601"));
			String investigateDate = df.format(map.get("investigateDate"));
			String reason = objToString(map.get("reason"));
			String processStage = TranslateUtil.getCodeNameForCode("processStg", objToString(map.get("processStage")));
			String result = objToString(map.get("result"));
			String processStageEntry = map.get("processStageEntry") == null ? "" : map.get("processStageEntry").toString();
			
			// A non-empty processStageEntry text is used instead of the translated stage; the
			// result, when present, follows after a comma.
			info = info + a3604+a3601+"与"+investigateDate+reason+"，"+"已"+(StringUtils.isEmpty(processStageEntry) ? processStage : processStageEntry);
			if(StringUtils.isEmpty(result)) {
				info = info+"。";
			}else {
				info = info+"，"+result+"。";
			}
			
			criminalDetailsMap.put(basicId, info); //同一报告人的多条记录合并为一段
		}
		
		// The paragraphs are taken from a HashMap, so their order follows hashing, not the order
		// of the detail rows.
		List<String> criminalDetailList = new ArrayList<String>();
		for(Map.Entry<String, String> entry : criminalDetailsMap.entrySet()) {
			criminalDetailList.add(entry.getValue());
		}
		dataMap.put("criminalDetailList", criminalDetailList);
		
		// The current-year counts fill table row 7, and null compare results become 0.
		int criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		Map<String, Object>criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable71", criminalCount);
		dataMap.put("criminalTable72", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable73", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable74", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
		
		//历年情况
		nParam.put("year", 2021);
		nParam.put("lastVersionFlag", nParam.get("versionFlag"));
		criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable11", criminalCount);
		dataMap.put("criminalTable12", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable13", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable14", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
		
		nParam.put("year", 2020);
		nParam.put("lastVersionFlag", nParam.get("versionFlag"));
		criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable21", criminalCount);
		dataMap.put("criminalTable22", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable23", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable24", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
		
		nParam.put("year", 2019);
		nParam.put("lastVersionFlag", nParam.get("versionFlag"));
		criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable31", criminalCount);
		dataMap.put("criminalTable32", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable33", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable34", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
		
		nParam.put("year", 2018);
		nParam.put("lastVersionFlag", nParam.get("versionFlag"));
		criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable41", criminalCount);
		dataMap.put("criminalTable42", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable43", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable44", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
		
		nParam.put("year", 2017);
		nParam.put("lastVersionFlag", nParam.get("versionFlag"));
		criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable51", criminalCount);
		dataMap.put("criminalTable52", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable53", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable54", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
		
		nParam.put("year", 2016);
		nParam.remove("lastVersionFlag");
		criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
		criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
		dataMap.put("criminalTable61", criminalCount);
		dataMap.put("criminalTable62", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
		dataMap.put("criminalTable63", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
		dataMap.put("criminalTable64", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));
	}

	@SuppressWarnings("unused")
	@Override
	public void consForeignHonor(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		Map<String, Object> nowParam = new HashMap<String, Object>(param);
		StringBuffer foreignHonorText = new StringBuffer();
		// getForeignHonor returns one DTO that is used directly, so its num is read without the
		// empty-list fallback other sections use.
		CmSynthesis2022Dto foreignHonor = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		int foreignHonorNum = foreignHonor.getNum();
		// The share string is parsed as a BigDecimal and must be numeric; reportTotalNum is the
		// denominator.
		BigDecimal foreignHonorNumRatio = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(foreignHonorNum, reportTotalNum));
		
		// personRole narrows the same query to each of three groups and is then removed, so the
		// honor-type counts cover everyone.
		nowParam.put("personRole","dzld");
		CmSynthesis2022Dto foreignHonorDzld = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("personRole","fcgld");
		CmSynthesis2022Dto foreignHonorFcgld = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("personRole","qyld");
		CmSynthesis2022Dto foreignHonorQyld = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.remove("personRole");
		
		foreignHonorText.append("报告接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等的有");
		foreignHonorText.append(foreignHonorNum);
		foreignHonorText.append("人，占报告总人数的");
		foreignHonorText.append(foreignHonorNumRatio.toPlainString());
		foreignHonorText.append("%。其中，党政领导干部");
		foreignHonorText.append(foreignHonorDzld.getNum());
		foreignHonorText.append("人，非参公事业单位领导人员");
		foreignHonorText.append(foreignHonorFcgld.getNum());
		foreignHonorText.append("人，企业领导人员");
		foreignHonorText.append(foreignHonorQyld.getNum());
		foreignHonorText.append("人。");
		
		
		// Each honorType put replaces the previous one; the six counts are written as 人次 figures.
		nowParam.put("honorType", "01");
		CmSynthesis2022Dto foreignHonor01 = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("honorType", "02");
		CmSynthesis2022Dto foreignHonor02 = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("honorType", "03");
		CmSynthesis2022Dto foreignHonor03 = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("honorType", "04");
		CmSynthesis2022Dto foreignHonor04 = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("honorType", "05");
		CmSynthesis2022Dto foreignHonor05 = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		nowParam.put("honorType", "07");
		CmSynthesis2022Dto foreignHonor07 = cmSynthesis2023Mapper.getForeignHonor(nowParam);
		
		nowParam.remove("honorType");
		
		foreignHonorText.append("给予荣誉的");
		foreignHonorText.append(foreignHonor01.getNum());
		foreignHonorText.append("人次，学术称号（职务）的");
		foreignHonorText.append(foreignHonor02.getNum());
		foreignHonorText.append("人次，奖励的");
		foreignHonorText.append(foreignHonor03.getNum());
		foreignHonorText.append("人次，资助的");
		foreignHonorText.append(foreignHonor04.getNum());
		foreignHonorText.append("人次，聘任的");
		foreignHonorText.append(foreignHonor05.getNum());
		foreignHonorText.append("人次，其他");
		foreignHonorText.append(foreignHonor07.getNum());
		foreignHonorText.append("人次。");
		
		// Same two-step country lookup as the overseas house text: the limited query's last count
		// is passed back as foreignHonorCountryCount, and each flag is removed after use.
		nowParam.put("foreignHonorCountryLimit","1");
		List<CmSynthesis2022Dto> foreignHonorCountryLimit = cmSynthesis2023Mapper.getForeignHonorCountry(nowParam);
		nowParam.remove("foreignHonorCountryLimit");
		
		StringBuffer foreignHonorCountrySB = new StringBuffer();
		if(foreignHonorCountryLimit != null && foreignHonorCountryLimit.size() > 0) {
			CmSynthesis2022Dto cmSynthesis2022Dto = foreignHonorCountryLimit.get(foreignHonorCountryLimit.size()-1);
			nowParam.put("foreignHonorCountryCount",cmSynthesis2022Dto.getCount());
			List<CmSynthesis2022Dto> foreignHonorCountry = cmSynthesis2023Mapper.getForeignHonorCountry(nowParam);
			nowParam.remove("foreignHonorCountryCount");	
			
			foreignHonorCountrySB = new StringBuffer();
			for (CmSynthesis2022Dto dto: foreignHonorCountry) {
				foreignHonorCountrySB.append(dto.getCountry()).append("、");
			}
		}
		
		foreignHonorText.append("国（境）外机构、组织主要集中在");
		// With no countries, the sentence ends right after 主要集中在.
		foreignHonorText.append(foreignHonorCountrySB.length() == 0 ? "。" : foreignHonorCountrySB.substring(0, foreignHonorCountrySB.length() - 1) + "。");
		  
		dataMap.put("foreignHonorText", foreignHonorText.toString());
		
	}

	@SuppressWarnings("unused")
	@Override
	public void consForeignPublication(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
		Map<String, Object> nowParam = new HashMap<String, Object>(param);
		StringBuffer foreignPublicationText = new StringBuffer();
		// The reporter count comes from getForeignPublication; the article and book numbers come
		// from getForeignPublicationCount's count with publType 0 and 1.
		CmSynthesis2022Dto foreignPublication = cmSynthesis2023Mapper.getForeignPublication(nowParam);
		int foreignPublicationNum = foreignPublication.getNum();
		BigDecimal foreignPublicationRatio = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(foreignPublicationNum, reportTotalNum));
		
		
		nowParam.put("publType","0");
		CmSynthesis2022Dto foreignPublication0 = cmSynthesis2023Mapper.getForeignPublicationCount(nowParam);
		nowParam.put("publType","1");
		CmSynthesis2022Dto foreignPublication1 = cmSynthesis2023Mapper.getForeignPublicationCount(nowParam);
		// publType is removed before the role queries, so they count reporters regardless of
		// publication kind.
		nowParam.remove("publType");
		
		nowParam.put("personRole","dzld");
		CmSynthesis2022Dto foreignPublicationDzld = cmSynthesis2023Mapper.getForeignPublication(nowParam);
		nowParam.put("personRole","fcgld");
		CmSynthesis2022Dto foreignPublicationFcgld = cmSynthesis2023Mapper.getForeignPublication(nowParam);
		nowParam.put("personRole","qyld");
		CmSynthesis2022Dto foreignPublicationQyld = cmSynthesis2023Mapper.getForeignPublication(nowParam);
		nowParam.remove("personRole");
		
		foreignPublicationText.append("报告在国（境）外发表文章、出版著作的有");
		foreignPublicationText.append(foreignPublicationNum);
		foreignPublicationText.append("人，占报告总人数的");
		foreignPublicationText.append(foreignPublicationRatio.toPlainString());
		foreignPublicationText.append("%，共发布");
		foreignPublicationText.append(foreignPublication0.getCount());
		foreignPublicationText.append("篇文章，出版");
		foreignPublicationText.append(foreignPublication1.getCount());
		foreignPublicationText.append("部著作。其中，党政领导干部");
		foreignPublicationText.append(foreignPublicationDzld.getNum());
		foreignPublicationText.append("人，非参公事业单位领导人员");
		foreignPublicationText.append(foreignPublicationFcgld.getNum());
		foreignPublicationText.append("人，企业领导人员");
		foreignPublicationText.append(foreignPublicationQyld.getNum());
		foreignPublicationText.append("人。");
		
		// The country list is built the same two-step way with the publication flags, each removed
		// after its query.
		nowParam.put("foreignPublicationCountryLimit","1");
		List<CmSynthesis2022Dto> foreignPublicationCountryCountryLimit = cmSynthesis2023Mapper.getForeignPublicationCountry(nowParam);
		nowParam.remove("foreignPublicationCountryLimit");
		
		StringBuffer foreignPublicationCountrySB = new StringBuffer();
		if(foreignPublicationCountryCountryLimit != null && foreignPublicationCountryCountryLimit.size() > 0) {
			CmSynthesis2022Dto cmSynthesis2022Dto = foreignPublicationCountryCountryLimit.get(foreignPublicationCountryCountryLimit.size()-1);
			nowParam.put("foreignPublicationCountryCount",cmSynthesis2022Dto.getCount());
			List<CmSynthesis2022Dto> foreignPublicationCountry = cmSynthesis2023Mapper.getForeignPublicationCountry(nowParam);
			nowParam.remove("foreignPublicationCountryCount");	
			
			foreignPublicationCountrySB = new StringBuffer();
			for (CmSynthesis2022Dto dto: foreignPublicationCountry) {
				foreignPublicationCountrySB.append(dto.getCountry()).append("、");
			}
		}
		
		foreignPublicationText.append("主要集中在");
		// An empty country list ends the text directly after 主要集中在.
		foreignPublicationText.append(foreignPublicationCountrySB.length() == 0 ? "。" : foreignPublicationCountrySB.substring(0, foreignPublicationCountrySB.length() - 1) + "。");
		  
		dataMap.put("foreignPublicationText", foreignPublicationText.toString());
		
	}

	/**
	 * 获取工作单位的第一个
	 * 
	 * @param workUnit 工作单位，多个单位逗号隔开
	 * @return
	 */
	private String getWorkUnit(String workUnit) {
		// Blank input gives an empty string; otherwise the text before the first comma is
		// returned, so A,B yields A and a value without commas is returned whole.
		if(StringUtils.isBlank(workUnit)) {
			return "";
		}
		String[] workUnitStrs = workUnit.split(",");
		return workUnitStrs[0];
	}
	
	/**
	 * 获取家庭关系文字描述
	 * @param relation
	 * @return
	 */
	private String getRelation(String relation) {
		if(StringUtils.isBlank(relation)) {
			return "";
		}
		// Each code is tested as a substring on its own, so the labels follow this fixed order
		// rather than the input order: 05,02 gives 丈夫、女儿. The trailing 、 is removed, and input
		// with none of the codes yields an empty string.
		String relationStr = "";
		if(relation.contains("02")) {
			relationStr += "丈夫、";
		}
		if(relation.contains("03")) {
			relationStr += "妻子、";
		}
		if(relation.contains("04")) {
			relationStr += "儿子、";
		}
		if(relation.contains("05")) {
			relationStr += "女儿、";
		}
		if(relation.contains("06")) {
			relationStr += "儿媳、";
		}
		if(relation.contains("07")) {
			relationStr += "女婿、";
		}
		if(relation.contains("11")) {
			relationStr += "其他人员、";
		}
		if(relationStr.length() > 0) {
			relationStr = relationStr.substring(0, relationStr.length() - 1);
		}
		return relationStr;
	}
	
	//绘制附表
	private void inputAnnex(Map<String, Object> param, Map<String, Object> dataMap) {
		// Runs over seven years counting down, each on a fresh copy of param with year replaced by
		// an Integer, so the other current filters carry over and only the year changes.
		for(int i=2022; i>2015; i--) {
			Map<String, Object> t_queryParam = new HashMap<>(param);
			t_queryParam.put("year", i);
			putAnnex(i,t_queryParam,dataMap);
		}
	}
	
	private void putAnnex(int year, Map<String, Object> t_queryParam, Map<String, Object> dataMap) {
        // A year's keys are written only when the aggregate query returns a row; an empty result
        // leaves all five keys for that year absent.
        List<Map<String, Object>> mapList = executeSql(t_queryParam);
        if (!mapList.isEmpty()) {
            Map<String, Object> annexMap = mapList.get(0);
            
	        int investorCount = annexMap.get("total") == null ? 0 : Integer.valueOf(annexMap.get("total").toString());
	        //历年持有证券投资的人数
	        dataMap.put("InvestCount"+ year, investorCount);
			//历年持有证券投资的人数占报告总人数的比例
	        int reportTotalNum = getReportCadreCount(t_queryParam);
	        String investRatio = ConsDataHandler.getProportion100RemoveZero(investorCount, reportTotalNum);
	        dataMap.put("InvestRadio"+ year, investRatio);
	        //历年持有证券投资的总金额
	        String vtotal = StringUtils.isBlank(ConsDataHandler.handNumber(annexMap.get("vtotal"))) ? "0" : ConsDataHandler.handNumber(annexMap.get("vtotal"));
	        //历年人均持有证券投资的金额
	        String investPerCapita = ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), investorCount);
	        dataMap.put("InvestAverage"+ year, investPerCapita);
	        //历年持有证券投资100万-2000万元的人数
	        List<Map<String, Object>> amount1MapList = execInvest(t_queryParam,null,"100","2000",null,"details");
	        dataMap.put("Invest1m"+ year, amount1MapList.size());
	        //历年持有证券投资超2000万元的人数
	        List<Map<String, Object>> amount2mMapList = execInvest(t_queryParam,null,"2000",null,null,"details");
	        dataMap.put("Invest20m"+ year, amount2mMapList.size());
        }
    }

    private void inputYBS(Map<String, Object> param,Map<String, Object> dataMap,int reportYBSTotalNum,String investRatio,String investPerCapitaPub) {
    	// Aggregate invest query restricted to personRole ybs.
    	List<Map<String, Object>> investYBSList = execInvest(param,"ybs",null,null,null,null);

        if (!investYBSList.isEmpty()) {
            Map<String, Object> investYBSMap = investYBSList.get(0);
            int investCountYBS = investYBSMap.get("total") == null ? 0 : Integer.valueOf(investYBSMap.get("total").toString());
            dataMap.put("InvestCountYBS", investCountYBS);
            
            // A missing ReportNumYBS counts as zero, and a zero denominator leaves the ybs share
            // at 0.
            int reportNumYBS = dataMap.get("ReportNumYBS") == null ? 0 : objToInt(dataMap.get("ReportNumYBS"));
            
            //一把手持有证券投资的人数占比
	        String InvestRatioYBS = "0";
	        if(reportNumYBS != 0) {
	        	InvestRatioYBS = ConsDataHandler.getProportion100RemoveZero(investCountYBS, reportNumYBS);
	        }
	        
	        dataMap.put("InvestRatioYBS", InvestRatioYBS);
	        //一把手证券投资占比比较
	        String InvestRatioCompareYBS = investCompare(InvestRatioYBS,investRatio);
	        dataMap.put("InvestRatioCompareYBS", InvestRatioCompareYBS);
	        //一把手人均持有证券投资的金额
	        String ybsPer = jobLevelStastics(investYBSList);
	        //一把手人均持有证券投资的金额比较
	        String InvestPerCompareYBS = investCompare(ybsPer,investPerCapitaPub);
	        dataMap.put("InvestPerCompareYBS", InvestPerCompareYBS);
	        
	        // The same keys are rewritten in handNumber form, and InvestRatio from
	        // consInvestSituation is replaced here. The compare keys take the signed plain
	        // difference from investCompare's three-argument form.
	        dataMap.put("InvestRatioYBS", ConsDataHandler.handNumber(InvestRatioYBS));
	        dataMap.put("InvestRatio", ConsDataHandler.handNumber(investRatio));
	        dataMap.put("InvestRatioCompare", ConsDataHandler.handNumber(investCompare(InvestRatioYBS,investRatio,"1")));
	        dataMap.put("InvestPerYBS", ConsDataHandler.handNumber(ybsPer));
	        dataMap.put("InvestPer", ConsDataHandler.handNumber(investPerCapitaPub));
	        dataMap.put("InvestPerCompare", ConsDataHandler.handNumber(investCompare(ybsPer,investPerCapitaPub,"1")));
        } else {
        	// With no ybs row, fixed defaults are written and the table keys such as InvestPerYBS
        	// stay unset.
        	dataMap.put("InvestCountYBS", "0");
            dataMap.put("InvestRatioYBS", "0");
            dataMap.put("InvestRatioCompareYBS", "高0");
            dataMap.put("InvestPerCompareYBS", "高0");
            
        }
        
    }

    /**
     * Two-argument form, returning the 高/低 text.
     */
    private String investCompare(String value1,String value2) {
    	return investCompare(value1, value2, null);
    }
    
    /**
     * Both strings must parse as BigDecimal. Without a third argument the result is 高 or 低 plus
     * the difference: 12.5 and 10 give 高2.5, 8 and 10 give 低2, and equal values give 低0. With any
     * non-null third argument the signed plain difference is returned, so 8 and 10 give -2.
     */
    private String investCompare(String value1,String value2,String ybsTable) {
    	BigDecimal value = new BigDecimal(value1);
        BigDecimal to = new BigDecimal(value2);
        BigDecimal subtract = value.subtract(to);
        //未传ybsTable时返回带高低描述的结果，例如 高1
        if (ybsTable == null){
	        return subtract.compareTo(BigDecimal.ZERO) > 0 ? "高" + subtract : "低" + subtract.abs();
        } else {
        	return subtract.toPlainString();
        }
    }
    
    //与上年超2000万元名单比较
    private String compare20mAdd(Map<String, Object> param,List<Map<String, Object>> amount2mMapList){
        // Re-runs the above-2000 details query with lastYear as the year override. A null lastYear
        // becomes an empty string, which execInvest ignores, leaving the current year.
        List<Map<String, Object>> amount2mMapListLast = execInvest(param,null,"2000",null,param.get("lastYear") == null ? "" : param.get("lastYear").toString(),"details");

        List a0184List = amount2mMapList.stream().map(s -> s.get("a0184")).collect(Collectors.toList());
        List a0184ListLast = amount2mMapListLast.stream().map(s -> s.get("a0184")).collect(Collectors.toList());
        // Counts the current a0184 values absent from last year's list; with A, B, C now and B
        // last year the result is 2, returned as a string.
        List result = (List)a0184List.stream().filter(s -> !a0184ListLast.contains(s)).collect(Collectors.toList());

        return result.size() + "";
    }

    //获取投资情况查询结果
    private List<Map<String, Object>> executeSql(Map<String, Object> param){
        // Copies again before the mapper call, so the mapper never sees the caller's map.
        Map<String, Object> t_queryParam = new HashMap<>(param);
        return cmSynthesis2022Mapper.getInvestSituation(t_queryParam);
    }

    //与上年人均金额比较
    private String compareLastYear(Map<String, Object> param,String investPerCapita){
        Map<String, Object> t_queryParam = new HashMap<>(param);
        // Swaps year for lastYear on a copy. The result is today's per capita minus last year's,
        // as computed by getDifferenceRemoveZero.
        t_queryParam.put("year", t_queryParam.get("lastYear"));
        List<Map<String, Object>> mapList = executeSql(t_queryParam);
        //上年人均持有证券投资的总金额
        String investPerCapitaLast = "";
        // With no last-year row the string stays empty and is handed to getDifferenceRemoveZero as
        // is.
        if (!mapList.isEmpty()) {
            Map<String, Object> investMapLast = mapList.get(0);
            int investorCount = investMapLast.get("total") == null ? 0 : Integer.valueOf(investMapLast.get("total").toString());
            // A null vtotal becomes 0 so the BigDecimal constructor parses.
            String vtotal = investMapLast.get("vtotal") == null ? "0" : ConsDataHandler.handNumber(investMapLast.get("vtotal"));
            investPerCapitaLast = ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), investorCount);
        }
        return ConsDataHandler.getDifferenceRemoveZero(investPerCapita,investPerCapitaLast);
    }

    private List<Map<String, Object>> execInvest(Map<String, Object> param,String jobLevel,String minMoney,String maxMoney,String year,String details){
        Map<String, Object> t_queryParam = new HashMap<>(param);
        // Only non-blank arguments become keys. details adds calcType details whatever its own
        // text, jobLevel becomes personRole, and year overrides the copied year. A null or blank
        // argument leaves the copied value in place, while 0 as minMoney is still set.
        if (StringUtils.isNotBlank(details)) t_queryParam.put("calcType", "details");
        if (StringUtils.isNotBlank(minMoney)) t_queryParam.put("minMoney", minMoney);
        if (StringUtils.isNotBlank(maxMoney)) t_queryParam.put("maxMoney", maxMoney);
        if (StringUtils.isNotBlank(year)) t_queryParam.put("year", year);
        if (StringUtils.isNotBlank(jobLevel)) t_queryParam.put("personRole", jobLevel);
        return executeSql(t_queryParam);
    }

    //计算人均持有金额
    private String jobLevelStastics(List<Map<String, Object>> mapList) {
        if (!mapList.isEmpty()) {
            Map<String, Object> map = mapList.get(0);
            // Returns vtotal over the total count when the first row has a non-zero count; no row,
            // a null total or a zero total gives 0.
            int count = map.get("total") == null ? 0 : Integer.valueOf(map.get("total").toString());
            String vtotal = ConsDataHandler.handNumber(map.get("vtotal"));
            if (count != 0) {
            	return ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), count);
			}
        }
		return "0";
    }
    
    private CmSynthesis2022Dto getCmSynthesis(List<CmSynthesis2022Dto> list) {
    	// A null or empty list gives a new empty DTO, so callers read its defaults; otherwise the
    	// first row is returned and any others are ignored.
    	return (list == null || list.size() == 0) ? new CmSynthesis2022Dto() : list.get(0);
    }
    
    private BigDecimal isBigDecimalNull(BigDecimal a) {
    	// Turns null into zero so divide and add can be called on the result.
    	if (a == null) a = BigDecimal.ZERO;
		return a;
    }
    
    //除数为0时改为1，避免除零异常
    private BigDecimal isBigDecimalZeroForDivide(BigDecimal a) {
    	// a must be non-null. Swapping zero for one makes an average with no reporters equal its
    	// numerator, so count 0 over num 0 gives 0.00.
    	if (a.compareTo(BigDecimal.ZERO) == 0) a = BigDecimal.ONE;
		return a;
    }
    
    private void calHouseByYear(Map<String, Object> dataMap,Map<String, Object> param, String year,String cyear) {
    	Map<String, Object> nowParam = null;
		// Works on a copy with year set to the query year; all five figures come from
		// cmSynthesis2022Mapper's getHouseSituation under different filters.
		nowParam = new HashMap<String, Object>(param);
		nowParam.put("houseSearchType", "all");
		nowParam.put("year", year);
    	CmSynthesis2022Dto houseSituation = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
    	
    	// Same per-capita division as the current-year block: 30 houses over 12 reporters gives
    	// 2.50.
    	BigDecimal houseCountPer = new BigDecimal(houseSituation.getCount()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		BigDecimal houseAreaPer = isBigDecimalNull(houseSituation.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())), 2, BigDecimal.ROUND_HALF_UP);
		nowParam.put("houseType", "sp");
		CmSynthesis2022Dto houseSituationSP = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
		// The SP share is the SP count times 100 over the overall count at scale 2, so 18 of 30
		// gives 60.00.
		BigDecimal spRatio = new BigDecimal(houseSituationSP.getCount()*100).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getCount())), 2, BigDecimal.ROUND_HALF_UP);
		
		nowParam.put("houseType", "one");
		CmSynthesis2022Dto houseSituationOne = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
		// houseType is removed before the houseCount query, so that threshold applies across all
		// house types.
		nowParam.remove("houseType");
		
		//名下拥有5处及以上房产的情况
		nowParam.put("houseCount", 5);
		List<CmSynthesis2022Dto> list = cmSynthesis2022Mapper.getHouseSituation(nowParam);
		// The list is read without the null check getCmSynthesis adds, so the mapper must return a
		// list; an empty one gives a new DTO.
		CmSynthesis2022Dto houseSituation5 = (list.size() == 0) ? new CmSynthesis2022Dto() : list.get(0);
		
		//人均房产处数
    	dataMap.put("HouseA"+cyear, ConsDataHandler.handNumber(houseCountPer)); 
    	//人均房产面积
    	dataMap.put("HouseB"+cyear, ConsDataHandler.handNumber(houseAreaPer));    
    	//商品房占比
    	dataMap.put("HouseC"+cyear, ConsDataHandler.handNumber(spRatio)); 
    	//仅配偶名下房产面积
    	dataMap.put("HouseD"+cyear, ConsDataHandler.handNumber(isBigDecimalNull(houseSituationOne.getArea()).toPlainString()));    
    	//拥有5处及以上房产人数
    	dataMap.put("HouseE"+cyear, houseSituation5.getNum());
    }
    
    //按去向国家（地区）归类，未列出的国家按所属大洲归入第三类或第五类
    private void emigrateWhereToGo(String region,String basicinfoId,
			Set<String> emigrateRegion1,Set<String> emigrateRegion2,Set<String> emigrateRegion3,
			Set<String> emigrateRegion4,Set<String> emigrateRegion5) {
    	// Listed names go straight to their group, and the String switch needs a non-null region.
    	switch (region) {
		case "美国":
		case "英国":
		case "加拿大":
		case "澳大利亚":
		case "新西兰":
			emigrateRegion1.add(basicinfoId);
			break;
		case "奥地利":
		case "比利时":
		case "保加利亚":
		case "塞浦路斯":
		case "克罗地亚":
		case "捷克共和国":
		case "丹麦":
		case "爱沙尼亚":
		case "芬兰":
		case "法国":
		case "德国":
		case "希腊":
		case "匈牙利":
		case "爱尔兰":
		case "意大利":
		case "拉脱维亚":
		case "立陶宛":
		case "卢森堡":
		case "马耳他":
		case "荷兰":
		case "波兰":
		case "葡萄牙":
		case "罗马尼亚":
		case "斯洛伐克":
		case "斯洛文尼亚":
		case "西班牙":
		case "瑞典":
			emigrateRegion2.add(basicinfoId);
			break;
		case "中国香港":
		case "中国澳门":
			emigrateRegion4.add(basicinfoId);
			break;
		case "日本":
		case "马来西亚":
		case "新加坡":
		case "泰国":
		case "越南":
		case "韩国":
			emigrateRegion3.add(basicinfoId);
			break;
		default:
			// Any other name is looked up with getContinent: an id of 2 sends the person to group
			// 3, and any other id to group 5. getContinent must return a DTO, because its id is
			// read without a null check.
			Map<String, Object> nowParam = new HashMap<String, Object>();
			nowParam.put("country", region);
			CmSynthesis2022Dto continent = cmSynthesis2022Mapper.getContinent(nowParam);
			if("2".equals(continent.getId())) {
				emigrateRegion3.add(basicinfoId);
			}else {
				emigrateRegion5.add(basicinfoId);
			}
			break;
		}
    }
    
    private String objToString(Object obj) {
    	// null gives an empty string; anything else goes through String.valueOf.
    	if(obj == null) return "";
    	return String.valueOf(obj);
    }
    
    private int objToInt(Object obj) {
    	// null gives 0; other values are parsed from their string form, so 3.0 or a blank throws
    	// NumberFormatException.
    	if(obj == null) return 0;
    	return Integer.parseInt(String.valueOf(obj));
    }
}
