/*
 * Builds the data for a yearly statistical report on what cadres reported about their personal
 * matters. Each cons* method takes the shared query map from getCommonParam and runs queries on
 * CmSynthesis2022Mapper with copies of it, adding filter keys such as personRole, houseType or
 * houseCount. The results go into the caller's dataMap under fixed keys as counts, averages,
 * percentages and ready-made Chinese phrases. Comparisons with the previous year re-run the same
 * queries with year replaced by lastYear, and annex tables re-run them for runs of hard-coded
 * years. consBasicSituation must run first on the same dataMap: the investment, business, salary,
 * overseas, emigration and marriage sections read the ReportNumYBS value it stores, and the
 * marriage section also reads ReportTotal.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CmSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CmSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesis2022Dto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.SalaryBasicDto;
import com.telvirel.personalmatters.statistic.service.sum.CmSynthesis2022Service;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 综生报告
 */
@Service
public class CmSynthesis2022ServiceImpl implements CmSynthesis2022Service {

    private static final Logger logger = LoggerFactory.getLogger(CmSynthesis2022ServiceImpl.class);

    /**
     * Source of nearly every query in this class. Each call receives a map built from the
     * getCommonParam result plus section-specific filter keys.
     */
    @Autowired
    private CmSynthesis2022Mapper cmSynthesis2022Mapper;
    /**
     * Used only for getNoHouseCount in the housing section; every other query goes through
     * cmSynthesis2022Mapper.
     */
    @Autowired
    private CmSynthesisMapper cmSynthesisMapper;

    /**
     * 统计报告公用参数
     */
    @Override
    public Map<String, Object> getCommonParam(String year) {
        // Builds the map every section receives. year stays the caller's String while lastYear is
        // an Integer one lower, so later code reads both through toString or String.valueOf. A
        // non-numeric year makes Integer.parseInt throw NumberFormatException before anything else
        // is stored.
        Map<String, Object> t_rtn = new HashMap<>();
        t_rtn.put("year", year);
        t_rtn.put("lastYear", Integer.parseInt(year) - 1);
        t_rtn.put("prefix", "t_i");
        // The switch value comes from the current user's configuration map. A blank or missing
        // entry falls back to the constant's own default value, so the check below compares
        // against that default in that case.
        String cutValue = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
        cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
        // versionFlag is added only when the branch version equals the ZZB version and the switch
        // reads "0"; otherwise the key is absent. Later code that forwards it with param.get
        // therefore stores a null value under the key instead of leaving it out.
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue)) {
            t_rtn.put("versionFlag", "tj");
        }
        // createBy carries the current user id into every query map built from this one.
        // AuthUtil.getUser() is called again here rather than reused from above.
        String createBy = AuthUtil.getUser().getUserId();
        t_rtn.put("createBy", createBy);
        return t_rtn;
    }

    /**
     * 填报干部数
     */
    @Override
    public int getReportCadreCount(Map<String, Object> param) {
        // Without a personRole key this is the overall report count. consBasicSituation calls the
        // same mapper method with personRole set to get per-category counts, and putAnnex reuses
        // this method with another year.
        return cmSynthesis2022Mapper.getBasicSituation(param);
    }

    /**
     * 基本情况
     * 干部个人有关事项报告总体情况（标题）
     */
    @Override
    public void consBasicSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // A copy is taken because personRole is written into it repeatedly below, so the caller's
        // param map never gains a personRole key. With year N from getCommonParam, CurrentYear is
        // the string of N+1.
        Map<String, Object> nowParam = new HashMap<>(param);
        String currentYear = String.valueOf(Integer.parseInt(nowParam.get("year").toString()) + 1);
        dataMap.put("CurrentYear", currentYear);
        // 填报总数
        dataMap.put("ReportTotal", reportTotalNum);
        // 与上一年统计比较
        String lastYear = String.valueOf(Integer.parseInt(nowParam.get("lastYear").toString()) + 1);
        dataMap.put("LastYear", lastYear);
        // 上一年统计数据
        Map<String, Object> lastParam = new HashMap<>(nowParam);
        // lastParam is copied before any personRole is set, so the previous-year figure is the
        // overall count for that year, found with the same query as reportTotalNum.
        lastParam.put("year", nowParam.get("lastYear"));
        int lastReportCount = this.getReportCadreCount(lastParam);
        int t = reportTotalNum - lastReportCount;
        // Example: 120 now and 100 last gives "增加了20人"; 90 now gives "减少了10人". An equal count
        // gives "增加了0人" because zero takes the first branch.
        if (t >= 0) {
            dataMap.put("ComparedLastYear", "增加了" + t + "人");
        } else {
            dataMap.put("ComparedLastYear", "减少了" + (-t) + "人");
        }
        // 按人员类别统计填报人数
        nowParam.put("personRole", "df");
        // The same nowParam is reused, so each put replaces the previous personRole and every
        // count below is for that single role only.
        int df = cmSynthesis2022Mapper.getBasicSituation(nowParam);
        dataMap.put("ReportNumDF", df);
        nowParam.put("personRole", "zyhgjjg");
        int zy = cmSynthesis2022Mapper.getBasicSituation(nowParam);
        dataMap.put("ReportNumZY", zy);
        // 高等学校
        nowParam.put("personRole", "gdxx");
        int gx = cmSynthesis2022Mapper.getBasicSituation(nowParam);
        dataMap.put("ReportNumGX", gx);
        // 金融机构
        nowParam.put("personRole", "zgjrjg");
        int jr = cmSynthesis2022Mapper.getBasicSituation(nowParam);
        dataMap.put("ReportNumJR", jr);
        // 国有重要骨干企业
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
        // 与子女共同生活情况
        List<CmSynthesis2022Dto> childLiveToge = cmSynthesis2022Mapper.getChildLiveToge(nowParam);
        // When getChildLiveToge ran, nowParam still held personRole "tx" from the last category
        // count above, so those rows were queried with that key present.
        int gtsh = 0, fgtsh = 0, wbg = 0;
        int zsbLive = 0, fsbLive = 0, tjjLive = 0;
        // Each row is classified exactly once. No reports on either side counts as wbg; any fgtsh
        // above zero counts as fgtsh even when gtsh is also positive; only the remainder counts as
        // gtsh. Example: (0,0) is wbg, (2,1) is fgtsh, (3,0) is gtsh.
        for (CmSynthesis2022Dto dto : childLiveToge) {
            int a = dto.getGtsh(), b = dto.getFgtsh();
            if (a == 0 && b == 0) {
                // 未报告
                wbg++;
                continue;
            }
            if (b > 0) {
                fgtsh++;
                continue;
            }
            gtsh++;
            // 共同生活人数按职务级别分布
            switch (dto.getA0501B()) {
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
                    if ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())) {
                        tjjLive++;
                    }
                    break;
                default:
                    break;
            }
        }
        dataMap.put("ReportNumGTSH", gtsh);
        // These shares use gtsh as the whole. With 10 gtsh rows of which 4 are 6211, the ZSB share
        // is computed from 4 and 10; rounding and the zero-whole case are left to the helper.
        dataMap.put("ReportJobLevelGTSHZB_ZSB", ConsDataHandler.getProportion100RemoveZero(zsbLive, gtsh));
        dataMap.put("ReportJobLevelGTSHZB_FSB", ConsDataHandler.getProportion100RemoveZero(fsbLive, gtsh));
        dataMap.put("ReportJobLevelGTSHZB_TJJ", ConsDataHandler.getProportion100RemoveZero(tjjLive, gtsh));
        dataMap.put("ReportNumFGTSH", fgtsh);
        dataMap.put("ReportNumWBG", wbg);
        // 名册人员
        nowParam.put("personRole", "ybs");
        // ReportNumYBS stored here is read back from dataMap by the later sections. Calling any of
        // them before this method leaves the key missing, and most of them then fail in
        // Integer.parseInt on the text "null".
        int ybs = cmSynthesis2022Mapper.getBasicSituation(nowParam);
        dataMap.put("ReportNumYBS", ybs);
    }

    /**
     * 房产相关
     */
    @Override
    public void consHouseSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // Each block below starts again from a fresh copy of param, so houseType, personRole and
        // houseCount set by one block never leak into the next.
        Map<String, Object> nowParam = null;

        // 房产总体情况
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        // getCmSynthesis turns an empty result into a new dto, so the getters below read that
        // dto's default values instead of failing on an empty list.
        CmSynthesis2022Dto houseSituation = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseNum", houseSituation.getNum());

        // 无房人数
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        // This count comes from the other mapper, but with the same houseSearchType filter as the
        // overall figures above.
        int houseNoNum = cmSynthesisMapper.getNoHouseCount(nowParam);
        dataMap.put("HouseNoNum", houseNoNum);

        // 房产共计
        dataMap.put("HouseCount", houseSituation.getCount());
        // 房产面积
        dataMap.put("HouseArea", ConsDataHandler.handNumber(houseSituation.getArea()));
        // 人均套数
        BigDecimal houseCountPer = new BigDecimal(houseSituation.getCount()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())),2,BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseCountPer", ConsDataHandler.handNumber(houseCountPer.toPlainString()));
        // 人均面积
        BigDecimal houseAreaPer = isBigDecimalNull(houseSituation.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())),2,BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPer", ConsDataHandler.handNumber(houseAreaPer.toPlainString()));

        // 仅拥有一套房产数量
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("houseType", "one");
        CmSynthesis2022Dto houseSituationOne = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseNumOne", houseSituationOne.getNum());

        // 商品房共计
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("houseType", "sp");
        CmSynthesis2022Dto houseSituationSP = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountSP", houseSituationSP.getCount());
        // Each type's share uses the overall house count from the first query as the whole, not
        // the owner count.
        dataMap.put("HouseRatioSP", ConsDataHandler.getProportion100RemoveZero(houseSituationSP.getCount(), houseSituation.getCount()));

        // 自筹建房共计
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("houseType", "zc");
        CmSynthesis2022Dto houseSituationZC = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountZC", houseSituationZC.getCount());
        dataMap.put("HouseRatioZC", ConsDataHandler.getProportion100RemoveZero(houseSituationZC.getCount(), houseSituation.getCount()));

        // 其他共计
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("houseType", "qt");
        CmSynthesis2022Dto houseSituationQT = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountQT", houseSituationQT.getCount());
        dataMap.put("HouseRatioQT", ConsDataHandler.getProportion100RemoveZero(houseSituationQT.getCount(), houseSituation.getCount()));

        // 按人员类别统计人均套数和人均面积
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "dzld");
        CmSynthesis2022Dto houseSituationDZ = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));

        // Per-role figures are formatted with stripTrailingZeros and toPlainString instead of
        // handNumber. For example, 2.50 becomes "2.5", 3.00 becomes "3", and 100.00 becomes "100"
        // because toPlainString avoids exponent notation.
        dataMap.put("HouseCountPerDZ", isBigDecimalNull(new BigDecimal(houseSituationDZ.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationDZ.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        BigDecimal houseAreaPerDZ = isBigDecimalNull(houseSituationDZ.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationDZ.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPerDZ", houseAreaPerDZ.stripTrailingZeros().toPlainString());
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "fcgld");
        CmSynthesis2022Dto houseSituationFCG = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountPerFCG", isBigDecimalNull(new BigDecimal(houseSituationFCG.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFCG.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        BigDecimal houseAreaPerFCG = isBigDecimalNull(houseSituationFCG.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFCG.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPerFCG", houseAreaPerFCG.stripTrailingZeros().stripTrailingZeros().toPlainString());
        // 企业领导
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "qyld");
        CmSynthesis2022Dto houseSituationQY = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountPerQY", isBigDecimalNull(new BigDecimal(houseSituationQY.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationQY.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        BigDecimal houseAreaPerQY = isBigDecimalNull(houseSituationQY.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationQY.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPerQY", houseAreaPerQY.stripTrailingZeros().toPlainString());
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "zsb");
        CmSynthesis2022Dto houseSituationZSB = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountPerZSB", isBigDecimalNull(new BigDecimal(houseSituationZSB.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationZSB.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        BigDecimal houseAreaPerZSB = isBigDecimalNull(houseSituationZSB.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationZSB.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPerZSB", houseAreaPerZSB.stripTrailingZeros().toPlainString());
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "fsb");
        CmSynthesis2022Dto houseSituationFSB = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountPerFSB", isBigDecimalNull(new BigDecimal(houseSituationFSB.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFSB.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        BigDecimal houseAreaPerFSB = isBigDecimalNull(houseSituationFSB.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationFSB.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPerFSB", houseAreaPerFSB.stripTrailingZeros().toPlainString());
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "tjj");
        CmSynthesis2022Dto houseSituationTJJ = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountPerTJJ", isBigDecimalNull(new BigDecimal(houseSituationTJJ.getCount())).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationTJJ.getNum())), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        BigDecimal houseAreaPerTJJ = isBigDecimalNull(houseSituationTJJ.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationTJJ.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HouseAreaPerTJJ", houseAreaPerTJJ.stripTrailingZeros().toPlainString());

        // 拥有5套以上房产数量
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        // houseCount is a threshold key read by the query. The same key is used below with 10 and
        // 2, and how it compares lives in the mapper.
        nowParam.put("houseCount", 5);
        CmSynthesis2022Dto houseSituation5 = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseNum5", houseSituation5.getNum());

        // 拥有10套以上房产数量
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("houseCount", 10);
        CmSynthesis2022Dto houseSituation10 = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseNum10", houseSituation10.getNum());

        // 房产套数最多的
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "count");
        // Every returned row is listed by work unit and name, joined with 、, but the number
        // printed is the first row's count. substring drops the final separator. An empty result
        // gives "有0处" with no names.
        List<CmSynthesis2022Dto> houseMaxCountSituation = cmSynthesis2022Mapper.getHouseMaxSituation(nowParam);
        StringBuffer sb = new StringBuffer();
        for (CmSynthesis2022Dto dto : houseMaxCountSituation) {
            sb.append(dto.getWorkUnit()).append(dto.getName()).append("、");
        }
        if (houseMaxCountSituation.size() == 0) {
            dataMap.put("HouseCountMax", "有0处");
        } else {
            dataMap.put("HouseCountMax", sb.substring(0, sb.length() - 1) + "有" + houseMaxCountSituation.get(0).getCount() + "处");
        }

        // 房产面积最多的
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "area");
        // Same pattern as the count list. The first row's area is passed through handNumber and
        // followed by 平米, and an empty result gives "有0平米".
        List<CmSynthesis2022Dto> houseMaxAreaSituation = cmSynthesis2022Mapper.getHouseMaxSituation(nowParam);
        sb = new StringBuffer();
        for (CmSynthesis2022Dto dto : houseMaxAreaSituation) {
            sb.append(dto.getWorkUnit()).append(dto.getName()).append("、");
        }
        if (houseMaxAreaSituation.size() == 0) {
            dataMap.put("HouseAreaMax", "有0平米");
        } else {
            dataMap.put("HouseAreaMax", sb.substring(0, sb.length() - 1) + "有" + ConsDataHandler.handNumber(houseMaxAreaSituation.get(0).getArea()) + "平米");
        }

        // 自筹建房2套以上数量
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("houseCount", 2);
        nowParam.put("houseType", "zc");
        CmSynthesis2022Dto houseSituationZC2 = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        dataMap.put("HouseCountZC2", houseSituationZC2.getNum());

        // 名册人员人均套数
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "ybs");
        CmSynthesis2022Dto houseSituationYBS = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        // Roster per-capita houses are rounded the same way as houseCountPer. aybs is the roster
        // figure minus the overall one, and only a positive difference reads "多", so equal values
        // read "少0.00". Example: 2.50 against 2.33 gives "多0.17".
        BigDecimal perYBS = new BigDecimal(houseSituationYBS.getCount()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituationYBS.getNum())), 2, BigDecimal.ROUND_HALF_UP);
        dataMap.put("HousePerCountYBS", perYBS.toPlainString());
        BigDecimal aybs = perYBS.subtract(houseCountPer);
        if (aybs.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("HousePerCountCompareYBS", "多" + aybs.abs().toPlainString());
        } else {
            dataMap.put("HousePerCountCompareYBS", "少" + aybs.abs().toPlainString());
        }

        // 名册人员拥有5套以上房产占比
        nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("personRole", "ybs");
        nowParam.put("houseCount", 5);
        // ratio5 is the share of owners matched by the houseCount 5 filter among all owners, using
        // houseSituation5 from earlier. The helper's String result is parsed by new BigDecimal, so
        // it must be numeric text.
        BigDecimal ratio5 = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(houseSituation5.getNum(), houseSituation.getNum()));
        CmSynthesis2022Dto houseSituationYBS5 = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        BigDecimal ratioBYS = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(houseSituationYBS5.getNum(), houseSituationYBS.getNum()));
        // bybs is the roster share minus the overall share, and a zero difference falls into the
        // "低" branch. The printed magnitude keeps whatever scale the helper's strings had.
        BigDecimal bybs = ratioBYS.subtract(ratio5);
        if (bybs.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("HouseRatioYBSZG5", "高" + bybs.abs().toPlainString());
        } else {
            dataMap.put("HouseRatioYBSZG5", "低" + bybs.abs().toPlainString());
        }
        // Table values repeat the figures computed above through handNumber. The Compare keys keep
        // the sign of the difference instead of the 高/低 or 多/少 wording.
        dataMap.put("HousePerCountYBS5", ConsDataHandler.handNumber(ratioBYS.toPlainString()));
        dataMap.put("HousePerCount5", ConsDataHandler.handNumber(ratio5.toPlainString()));
        dataMap.put("HousePerCompare5", ConsDataHandler.handNumber(bybs.toPlainString()));
        dataMap.put("HousePerNumYBS", ConsDataHandler.handNumber(perYBS.toPlainString()));
        dataMap.put("HousePerNum", ConsDataHandler.handNumber(houseCountPer.toPlainString()));
        dataMap.put("HousePerCompare", ConsDataHandler.handNumber(aybs.toPlainString()));
        // 附表 房产情况和平均套数
        calHouseByYear(dataMap, param, "2021", "2022");
        calHouseByYear(dataMap, param, "2020", "2021");
        calHouseByYear(dataMap, param, "2019", "2020");
        calHouseByYear(dataMap, param, "2018", "2019");
        calHouseByYear(dataMap, param, "2017", "2018");
        calHouseByYear(dataMap, param, "2016", "2017");
    }

    /**
     * Returns the first row, or a new empty dto for a null or empty list. Callers never
     * dereference null, but they do read the dto's default field values.
     */
    private CmSynthesis2022Dto getCmSynthesis(List<CmSynthesis2022Dto> list) {
        if (list == null || list.size() == 0) {
            return new CmSynthesis2022Dto();
        }
        return list.get(0);
    }

    /**
     * Maps null to BigDecimal.ZERO and returns any other value unchanged, so it can be chained
     * straight into divide or add.
     */
    private BigDecimal isBigDecimalNull(BigDecimal a) {
        if (a == null) {
            a = BigDecimal.ZERO;
        }
        return a;
    }

    /**
     * Replaces a zero divisor with ONE so divide never throws ArithmeticException. A zero head
     * count then returns the numerator itself, e.g. 5 divided by a zero count gives 5.00. A null
     * argument throws NullPointerException in compareTo.
     */
    private BigDecimal isBigDecimalZeroForDivide(BigDecimal a) {
        if (a.compareTo(BigDecimal.ZERO) == 0) {
            a = BigDecimal.ONE;
        }
        return a;
    }


    /**
     * One nowParam is reused for all four queries and changed between them. The year is replaced,
     * houseType goes from sp to one, and houseType is removed before the houseCount 5 query so
     * that query is not limited to a house type.
     */
    private void calHouseByYear(Map<String, Object> dataMap, Map<String, Object> param, String year, String cyear) {
        Map<String, Object> nowParam = new HashMap(param);
        nowParam.put("houseSearchType", "all");
        nowParam.put("year", year);
        CmSynthesis2022Dto houseSituation = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        BigDecimal houseCountPer = new BigDecimal(houseSituation.getCount()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())),2,BigDecimal.ROUND_HALF_UP);
        BigDecimal houseAreaPer = isBigDecimalNull(houseSituation.getArea()).divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getNum())),2,BigDecimal.ROUND_HALF_UP);

        // 商品房套数
        nowParam.put("houseType", "sp");
        CmSynthesis2022Dto houseSituationSP = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));
        // The sp share in percent is the sp count times 100 over the year's total count. Example:
        // 3 of 8 gives 300/8 = 37.50. A zero total count divides by 1.
        BigDecimal spRatio = new BigDecimal(houseSituationSP.getCount() * 100)
                .divide(isBigDecimalZeroForDivide(new BigDecimal(houseSituation.getCount())),2,BigDecimal.ROUND_HALF_UP);

        // 仅拥有一套房产数量
        nowParam.put("houseType", "one");
        CmSynthesis2022Dto houseSituationOne = getCmSynthesis(cmSynthesis2022Mapper.getHouseSituation(nowParam));

        // 拥有5套以上房产数量
        nowParam.remove("houseType");
        nowParam.put("houseCount", 5);
        // Same fallback as getCmSynthesis for an empty list, written out inline.
        List<CmSynthesis2022Dto> list =  cmSynthesis2022Mapper.getHouseSituation(nowParam);
        CmSynthesis2022Dto houseSituation5;
        if(list.size() == 0){
        	houseSituation5 = new CmSynthesis2022Dto();
        }else{
        	houseSituation5 = list.get(0);
        }

        // HouseD holds the area returned by the one-house query, not its head count. HouseE holds
        // the number of owners matched by the houseCount 5 filter.
        dataMap.put("HouseA" + cyear, ConsDataHandler.handNumber(houseCountPer));
        dataMap.put("HouseB" + cyear, ConsDataHandler.handNumber(houseAreaPer));
        dataMap.put("HouseC" + cyear, ConsDataHandler.handNumber(spRatio));
        dataMap.put("HouseD" + cyear, ConsDataHandler.handNumber(isBigDecimalNull(houseSituationOne.getArea()).toPlainString()));
        dataMap.put("HouseE" + cyear, houseSituation5.getNum());
    }

    /**
     * 投资方面情况
     */
    @Override
    public void consInvestSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // The plain query has no calcType, and its first row is read for total, vtotal and the
        // per-kind totals. get(0) needs at least one row; an empty list throws
        // IndexOutOfBoundsException here.
        Map<String, Object> t_queryParam = new HashMap<>(param);
        List<Map<String, Object>> investMapList = executeSql(t_queryParam);
        // 报告投资人数
        Map<String, Object> investMap = investMapList.get(0);
        // A null total counts as 0. Otherwise total is parsed from its string form, so it must be
        // integer text.
        int investorCount = investMap.get("total") == null ? 0 : Integer.valueOf(investMap.get("total").toString());
        dataMap.put("InvestorCount", investorCount);
        // 投资比率
        String investRatio = ConsDataHandler.getProportion100RemoveZero(investorCount, reportTotalNum);
        dataMap.put("InvestRatio", investRatio);
        // 投资金额总计
        String vtotal = StringUtils.defaultIfBlank(ConsDataHandler.handNumber(investMap.get("vtotal")), "0");
        dataMap.put("InvestmentTotal", ConsDataHandler.convertYiRemoveZero(vtotal));

        // 股票市值总计
        dataMap.put("StockTotal", investMap.get("stockTotal") == null ? "0" : ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(investMap.get("stockTotal"))));
        // 基金市值总计
        dataMap.put("FundTotal", investMap.get("fundTotal") == null ? "0" : ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(investMap.get("fundTotal"))));
        // 保险总计
        dataMap.put("InsureTotal", investMap.get("insureTotal") == null ? "0" : ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(investMap.get("insureTotal"))));
        // 人均投资金额
        String investPerCapita = ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), investorCount);
        // getProportionRemoveZero(amount, count) produces every per-capita investment figure in
        // this class, so the overall, per-role, roster and annex averages all move together if it
        // changes. The next step, compareLastYear, recomputes last year's value the same way and
        // hands both strings to getDifferenceRemoveZero.
        dataMap.put("InvestPerCapita", investPerCapita);
        // 较去年减少（增加）
        dataMap.put("InvestTotalLast", compareLastYear(param, investPerCapita));
        // 按人员类别统计人均投资金额
        dataMap.put("InvestPerCapitaOnDZ", jobLevelStastics(execInvest(param, "dzld", null, null, null, null)));
        // Each role gets its own aggregate query. jobLevelStastics returns "0" when the role has
        // no row or a zero total, so no per-role division by zero occurs.
        dataMap.put("InvestPerCapitaOnFCG", jobLevelStastics(execInvest(param, "fcgld", null, null, null, null)));
        dataMap.put("InvestPerCapitaOnQYLD", jobLevelStastics(execInvest(param, "qyld", null, null, null, null)));
        dataMap.put("InvestPerCapitaOnZS", jobLevelStastics(execInvest(param, "zsb", null, null, null, null)));
        dataMap.put("InvestPerCapitaOnFS", jobLevelStastics(execInvest(param, "fsb", null, null, null, null)));
        dataMap.put("InvestPerCapitaOnTJ", jobLevelStastics(execInvest(param, "tjj", null, null, null, null)));
        // 投资金额在100至2000之间的人数（明细）
        List<Map<String, Object>> amount1MapList = execInvest(param, null, "100", "2000", null, "details");
        // In details mode the query returns rows per matching entry and the count is the list
        // size. The bounds are passed as the strings "100" and "2000", and whether they are
        // inclusive is decided by the query.
        dataMap.put("Invest1mCount", amount1MapList.isEmpty() ? 0 : amount1MapList.size());
        // 投资金额2000及以上的人数（明细）
        List<Map<String, Object>> amount2mMapList = execInvest(param, null, "2000", null, null, "details");
        // compare20mAdd runs an extra previous-year query only when this year has rows; otherwise
        // both keys are set to 0 directly.
        if (amount2mMapList.isEmpty()) {
            dataMap.put("Invest20mCount", 0);
            dataMap.put("Invest20mAdd", 0);
        } else {
            dataMap.put("Invest20mCount", amount2mMapList.size());
            // 与去年比对
            dataMap.put("Invest20mAdd", compare20mAdd(param, amount2mMapList));
        }

        // 投资金额最大（明细）
        List<Map<String, Object>> amountMaxMapList = execInvest(param, null, "0", null, null, "details");
        // With minMoney "0" in details mode, the first row is reported as the largest. The maximum
        // shown therefore depends on the order in which the query returns rows.
        if (amountMaxMapList.isEmpty()) {
            dataMap.put("InvestMaxPeople", "");
            dataMap.put("InvestMaximum", 0);
            dataMap.put("StockMaximum", 0);
            dataMap.put("FundMaximum", 0);
            dataMap.put("InsureMaximum", 0);
        } else {
            Map<String, Object> personMap = amountMaxMapList.get(0);
            // Work unit and name are concatenated with no separator, and either part that is null
            // is replaced by an empty string.
            dataMap.put("InvestMaxPeople", (personMap.get("workUnit") == null ? "" : personMap.get("workUnit").toString())
                    + (personMap.get("a0101") == null ? "" : personMap.get("a0101").toString()));
            // 投资总额
            dataMap.put("InvestMaximum", ConsDataHandler.convertYiRemoveZero(ConsDataHandler.handNumber(personMap.get("vtotal"))));
            // 股票市值
            dataMap.put("StockMaximum", ConsDataHandler.handNumber(personMap.get("stockTotal")));
            // 基金市值
            dataMap.put("FundMaximum", ConsDataHandler.handNumber(personMap.get("fundTotal")));
            // 保险
            dataMap.put("InsureMaximum", ConsDataHandler.handNumber(personMap.get("insureTotal")));
        }

        // 名册人员投资方面情况
        inputYBS(param, dataMap, reportTotalNum, investRatio, investPerCapita);

        // 近几年投资方面情况附表 InvestCount、InvestRadio、InvestAverage、Invest1m、Invest20m
        inputAnnex(param, dataMap);
    }

    /**
     * Counts down through six hard-coded years, newest first. Each year is put as an Integer into
     * a fresh copy of param, so only year differs between iterations.
     */
    private void inputAnnex(Map<String, Object> param, Map<String, Object> dataMap) {
        for (int i = 2021; i > 2015; i--) {
            Map<String, Object> t_queryParam = new HashMap<>(param);
            t_queryParam.put("year", i);
            putAnnex(i, t_queryParam, dataMap);
        }
    }

    /**
     * When a year's query returns no row, nothing is written, so that year's InvestCount,
     * InvestRadio, InvestAverage, Invest1m and Invest20m keys are absent rather than zero.
     */
    private void putAnnex(int year, Map<String, Object> t_queryParam, Map<String, Object> dataMap) {
        List<Map<String, Object>> mapList = executeSql(t_queryParam);
        if (!mapList.isEmpty()) {
            Map<String, Object> annexMap = mapList.get(0);
            int investorCount = annexMap.get("total") == null ? 0 : Integer.valueOf(annexMap.get("total").toString());
            dataMap.put("InvestCount" + year, investorCount);

            // The ratio's whole is that year's own overall report count, fetched with the same
            // map. Each annex year is measured against its own base, not the current
            // reportTotalNum.
            int reportTotalNum = this.getReportCadreCount(t_queryParam);
            String investRatio = ConsDataHandler.getProportion100RemoveZero(investorCount, reportTotalNum);
            dataMap.put("InvestRadio" + year, investRatio);

            String vtotal = StringUtils.isBlank(ConsDataHandler.handNumber(annexMap.get("vtotal"))) ? "0" : ConsDataHandler.handNumber(annexMap.get("vtotal"));
            String investPerCapita = ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), investorCount);
            dataMap.put("InvestAverage" + year, investPerCapita);

            // The two money bands reuse the current-year thresholds. Year comes from t_queryParam,
            // because execInvest leaves year untouched when it is passed null.
            List<Map<String, Object>> amount1MapList = execInvest(t_queryParam, null, "100", "2000", null, "details");
            dataMap.put("Invest1m" + year, amount1MapList.size());
            List<Map<String, Object>> amount2mMapList = execInvest(t_queryParam, null, "2000", null, null, "details");
            dataMap.put("Invest20m" + year, amount2mMapList.size());
        }
    }

    /**
     * Called after the overall investment figures, with the raw investRatio and investPerCapita
     * strings. The roster ratio's whole is ReportNumYBS read from dataMap; a missing key reads as
     * 0, and then the ratio stays "0" instead of dividing.
     */
    private void inputYBS(Map<String, Object> param, Map<String, Object> dataMap, int reportYBSTotalNum, String investRatio, String investPerCapita) {
        List<Map<String, Object>> investYBSList = execInvest(param, "ybs", null, null, null, null);
        if (!investYBSList.isEmpty()) {
            Map<String, Object> investYBSMap = investYBSList.get(0);
            // 名册人员投资总人数
            int investCountYBS = investYBSMap.get("total") == null ? 0 : Integer.valueOf(investYBSMap.get("total").toString());
            dataMap.put("InvestCountYBS", investCountYBS);
            // 占比
            int reportNumYBS = dataMap.get("ReportNumYBS") == null ? 0 : Integer.parseInt(String.valueOf(dataMap.get("ReportNumYBS")));
            String InvestRatioYBS = "0";
            if (reportNumYBS != 0) {
                InvestRatioYBS = ConsDataHandler.getProportion100RemoveZero(investCountYBS, reportNumYBS);
            }
            dataMap.put("InvestRatioYBS", InvestRatioYBS);
            // 占比较总体高（低）
            String InvestRatioCompareYBS = investCompare(InvestRatioYBS, investRatio);
            // These comparisons use the unformatted strings. investCompare parses both with new
            // BigDecimal, so each must be numeric text.
            dataMap.put("InvestRatioCompareYBS", InvestRatioCompareYBS);
            // 人均投资金额
            String ybsPer = jobLevelStastics(investYBSList);
            // 人均投资金额较总体高（低）
            String InvestPerCompareYBS = investCompare(ybsPer, investPerCapita);
            dataMap.put("InvestPerCompareYBS", InvestPerCompareYBS);

            // Written after the comparisons, so the raw strings feed the arithmetic first. Both
            // ratio keys are then replaced by handNumber forms, and the Compare keys use the
            // three-argument investCompare, which returns a signed plain difference such as
            // "-1.5".
            dataMap.put("InvestRatioYBS", ConsDataHandler.handNumber(InvestRatioYBS));
            dataMap.put("InvestRatio", ConsDataHandler.handNumber(investRatio));
            dataMap.put("InvestRatioCompare", ConsDataHandler.handNumber(investCompare(InvestRatioYBS, investRatio, "1")));
            dataMap.put("InvestPerYBS", ConsDataHandler.handNumber(ybsPer));
            dataMap.put("InvestPer", ConsDataHandler.handNumber(investPerCapita));
            dataMap.put("InvestPerCompare", ConsDataHandler.handNumber(investCompare(ybsPer, investPerCapita, "1")));

        } else {
            // 名册人员投资总人数
            dataMap.put("InvestCountYBS", "0");
            // 占比
            dataMap.put("InvestRatioYBS", "0");
            // 占比较总体高（低）
            dataMap.put("InvestRatioCompareYBS", "高0");
            // 人均投资金额较总体高（低）
            String InvestPerCompareYBS = "高0";
            // With no roster row, every roster key gets fixed text and both comparisons read "高0".
            // InvestRatio keeps the unformatted value stored earlier, so its form differs from the
            // other branch.
            dataMap.put("InvestPerCompareYBS", InvestPerCompareYBS);
        }

    }

    /**
     * Worded form of the comparison, with no table flag.
     */
    private String investCompare(String value1, String value2) {
        return investCompare(value1, value2, null);
    }

    /**
     * Computes value1 minus value2. Without ybsTable the result is worded: a positive difference
     * gives "高" plus the difference, zero or negative gives "低" plus its absolute value. Example:
     * ("12.5","10") gives "高2.5" and ("10","10") gives "低0". With any non-null ybsTable the signed
     * difference comes back from toPlainString. Empty or non-numeric input throws
     * NumberFormatException.
     */
    private String investCompare(String value1, String value2, String ybsTable) {
        BigDecimal value = new BigDecimal(value1);
        BigDecimal to = new BigDecimal(value2);
        BigDecimal subtract = value.subtract(to);
        if (ybsTable == null) {
            if (subtract.compareTo(BigDecimal.ZERO) > 0) {
                return "高" + subtract;
            } else {
                return "低" + subtract.abs();
            }
        } else {
            return subtract.toPlainString();
        }
    }

    /**
     * Counts this year's large investors whose a0184 is absent from last year's list. Example: A,
     * B, C this year and B last year gives "2". A missing lastYear passes "", which execInvest
     * ignores, so the comparison would then run against the current year.
     */
    private String compare20mAdd(Map<String, Object> param, List<Map<String, Object>> amount2mMapList) {
        // 获取去年的数据，去对比
        List<Map<String, Object>> amount2mMapListLast = execInvest(param, null, "2000", null,
                param.get("lastYear") == null ? "" : param.get("lastYear").toString(), "details");
        List a0184List = amount2mMapList.stream().map(s -> s.get("a0184")).collect(Collectors.toList());
        List a0184ListLast = amount2mMapListLast.stream().map(s -> s.get("a0184")).collect(Collectors.toList());
        List result = (List) a0184List.stream().filter(s -> !a0184ListLast.contains(s)).collect(Collectors.toList());

        return result.size() + "";
    }

    /**
     * Every investment query, aggregate or details, goes through this copy-and-query step to
     * getInvestSituation.
     */
    private List<Map<String, Object>> executeSql(Map<String, Object> param) {
        Map<String, Object> t_queryParam = new HashMap<>(param);
        // 执行sql
        return cmSynthesis2022Mapper.getInvestSituation(t_queryParam);
    }

    /**
     * Only year is replaced; lastYear and the other keys stay. If the previous year has no row,
     * investPerCapitaLast stays an empty string and is passed on as such to
     * getDifferenceRemoveZero.
     */
    private String compareLastYear(Map<String, Object> param, String investPerCapita) {
        Map<String, Object> t_queryParam = new HashMap<>(param);
        // 年份替换为上一年
        t_queryParam.put("year", t_queryParam.get("lastYear"));
        List<Map<String, Object>> mapList = executeSql(t_queryParam);
        String investPerCapitaLast = "";
        if (!mapList.isEmpty()) {
            Map<String, Object> investMapLast = mapList.get(0);
            // 报告投资人数
            int investorCount = investMapLast.get("total") == null ? 0 : Integer.valueOf(investMapLast.get("total").toString());
            // 投资金额总计
            String vtotal = investMapLast.get("vtotal") == null ? "0" : ConsDataHandler.handNumber(investMapLast.get("vtotal"));
            investPerCapitaLast = ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), investorCount);
        }
        return ConsDataHandler.getDifferenceRemoveZero(investPerCapita, investPerCapitaLast);
    }

    /**
     * Only non-blank arguments are added, so null or "" leaves the incoming value in place,
     * notably year. Any non-blank details switches calcType to "details"; without it, callers read
     * the first row as an aggregate with total and vtotal.
     */
    private List<Map<String, Object>> execInvest(Map<String, Object> param, String jobLevel, String minMoney, String maxMoney, String year, String details) {
        Map<String, Object> t_queryParam = new HashMap<>(param);
        if (StringUtils.isNotBlank(details)) {
            t_queryParam.put("calcType", "details");
        }
        if (StringUtils.isNotBlank(minMoney)) {
            t_queryParam.put("minMoney", minMoney);
        }
        if (StringUtils.isNotBlank(maxMoney)) {
            t_queryParam.put("maxMoney", maxMoney);
        }
        if (StringUtils.isNotBlank(year)) {
            t_queryParam.put("year", year);
        }
        // 人员类别条件
        if (StringUtils.isNotBlank(jobLevel)) {
            t_queryParam.put("personRole", jobLevel);
        }

        return executeSql(t_queryParam);
    }

    /**
     * Reads total and vtotal from the first row, and an empty list or zero total gives "0". When
     * total is non-zero, handNumber(vtotal) must yield numeric text for new BigDecimal.
     */
    private String jobLevelStastics(List<Map<String, Object>> mapList) {
        if (!mapList.isEmpty()) {
            Map<String, Object> map = mapList.get(0);
            int count = map.get("total") == null ? 0 : Integer.valueOf(map.get("total").toString());
            String vtotal = ConsDataHandler.handNumber(map.get("vtotal"));
            if (count != 0) {
                return ConsDataHandler.getProportionRemoveZero(new BigDecimal(vtotal), count);
            }
        }
        return "0";
    }

    /**
     * 经商办企业等职业方面情况
     */
    @Override
    public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // 1 填报总数、占比情况---------------------------------------------------------------------------------------------------
        List<BusinessBasicDto> basicList = cmSynthesis2022Mapper.getBusinessBasic(param);
        // Each returned row counts as one business case, so BusinessCount is the list size.
        dataMap.put("BusinessCount", basicList.size());
        // Gives a percent to two places, HALF_UP, with trailing zeros stripped: 15 of 400 gives
        // 3.75, and 10 of 400 gives 2.5. reportTotalNum is used without a zero guard, so a zero
        // total throws ArithmeticException. This BigDecimal is also the baseline for the roster
        // comparison at the end.
        BigDecimal businessRatio = new BigDecimal(basicList.size() * 100).divide(new BigDecimal(reportTotalNum), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        dataMap.put("BusinessRatio", businessRatio);

        // 按单位类型统计人数
        int businessDZCount = 0;
        int businessFCGCount = 0;
        int businessQYCount = 0;
        // 按职务级别统计人数
        int businessZSBCount = 0;
        int businessFSBCount = 0;
        int businessTJCount = 0;
        // 1001/1002标签人数
        int businessYBSCount = 0;
        // Unit-type and job-level tests are independent, so one row can add to one unit bucket and
        // one level bucket. Codes outside the listed sets add to neither, and the ybs count
        // depends only on the class label.
        for (BusinessBasicDto dto : basicList) {
            if ("1".equals(dto.getUnitType()) || "2".equals(dto.getUnitType()) || "5".equals(dto.getUnitType())) {
                businessDZCount++;
            }
            if ("3".equals(dto.getUnitType()) || "4".equals(dto.getUnitType()) || "6".equals(dto.getUnitType())) {
                businessFCGCount++;
            }
            if ("7".equals(dto.getUnitType()) || "8".equals(dto.getUnitType())) {
                businessQYCount++;
            }
            if ("6211".equals(dto.getJobLevel())) {
                businessZSBCount++;
            }
            if ("6212".equals(dto.getJobLevel()) || "6301".equals(dto.getJobLevel())) {
                businessFSBCount++;
            }
            if ("6222".equals(dto.getJobLevel()) || "6221".equals(dto.getJobLevel()) || "6302".equals(dto.getJobLevel())
                    || "6311".equals(dto.getJobLevel()) || ("6250".equals(dto.getJobLevel()) && ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())))) {
                businessTJCount++;
            }
            if ("1001".equals(dto.getClassLabel()) || "1002".equals(dto.getClassLabel())) {
                businessYBSCount++;
            }
        }

        dataMap.put("BusinessDZCount", businessDZCount);
        dataMap.put("BusinessFCGCount", businessFCGCount);
        dataMap.put("BusinessQYCount", businessQYCount);

        dataMap.put("BusinessZSBCount", businessZSBCount);
        dataMap.put("BusinessFSBCount", businessFSBCount);
        dataMap.put("BusinessTJCount", businessTJCount);
        dataMap.put("BusinessYBSCount", businessYBSCount);

        // 2 配偶、子女及其配偶情况---------------------------------------------------------------------------------------------------
        int businessPOCount = 0;
        int businessZNCount = 0;
        int businessPOZNCount = 0;
        List<BusinessBasicDto> familyList = cmSynthesis2022Mapper.getBusinessFamily(param);
        // Exact "02" or "03" counts as PO. Otherwise any relation containing 02, 03 or 11 counts
        // as POZN, and the rest count as ZN. Example: "03" is PO, "04,03" is POZN, "04,05" is ZN.
        // A null relation fails the equals tests and then throws NullPointerException at contains.
        for (BusinessBasicDto dto : familyList) {
            String relation = dto.getRelation();
            if ("02".equals(relation) || "03".equals(relation)) {
                businessPOCount++;
                continue;
            }
            if (relation.contains("02") || relation.contains("03") || relation.contains("11")) {
                businessPOZNCount++;
                continue;
            }
            businessZNCount++;
        }
        dataMap.put("BusinessPOCount", businessPOCount);
        dataMap.put("BusinessZNCount", businessZNCount);
        dataMap.put("BusinessPOZNCount", businessPOZNCount);

        // 3 投资入股情况-----------------------------------------------------------------------------------
        // 持有股权
        int businessTZCount = 0;
        // 担任职务
        int businessGJCount = 0;
        List<BusinessBasicDto> investList = cmSynthesis2022Mapper.getBusinessInvest(param);
        // Holding shares takes precedence: a state containing "1" counts as TZ and skips the
        // position test. Otherwise a non-blank position state with no "0" in it counts as GJ, so
        // "1" counts while "0,1" does not.
        for (BusinessBasicDto dto : investList) {
            if (StringUtils.isNotBlank(dto.getShareholderState()) && dto.getShareholderState().contains("1")) {
                businessTZCount++;
                continue;
            }
            if (StringUtils.isNotBlank(dto.getPositionState()) && !dto.getPositionState().contains("0")) {
                businessGJCount++;
            }
        }
        dataMap.put("BusinessTZCount", businessTZCount);
        dataMap.put("BusinessGJCount", businessGJCount);

        // 4 个体工商户及企业
        List<BusinessBasicDto> companyList = cmSynthesis2022Mapper.getBusinessCompany(param);
        // 个体工商户/企业总数
        int companyCount = 0;
        // 持有股权
        int companyTZCount = 0;
        // 兼任所投资企业职务
        int companyGJCount = 0;
        // 持有股权且兼任所投资企业职务
        int companyTZGJCount = 0;
        // 131、132、133、134
        int company131Count = 0;
        int company132Count = 0;
        int company133Or134Count = 0;
        int company131TZCount = 0;
        int company131GJCount = 0;
        int company131TZGJCount = 0;
        int company132TZCount = 0;
        int company132GJCount = 0;
        int company132TZGJCount = 0;
        int company133Count = 0;
        int company134Count = 0;
        int company133And134Count = 0;
        List<String> id133List = new ArrayList<>();
        List<String> id134List = new ArrayList<>();
        // companyCount counts every row. The three combinations below are mutually exclusive
        // "1"/"0" pairs, so rows with other or null states count only in companyCount. The same
        // three tests repeat inside the 131 and 132 branches.
        for (BusinessBasicDto dto : companyList) {
            companyCount++;
            //持有股权
            if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                companyTZCount++;
            }
            // 兼任所投资企业职务
            if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                companyGJCount++;
            }
            // 持有股权且兼任所投资企业职务
            if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                companyTZGJCount++;
            }

            if ("131".equals(dto.getType())) {
                company131Count++;
                //持有股权
                if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                    company131TZCount++;
                }
                // 兼任所投资企业职务
                if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    company131GJCount++;
                }
                // 持有股权且兼任所投资企业职务
                if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    company131TZGJCount++;
                }
            }
            if ("132".equals(dto.getType())) {
                company132Count++;
                //持有股权
                if ("1".equals(dto.getShareholderState()) && "0".equals(dto.getPositionState())) {
                    company132TZCount++;
                }
                // 兼任所投资企业职务
                if ("0".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    company132GJCount++;
                }
                // 持有股权且兼任所投资企业职务
                if ("1".equals(dto.getShareholderState()) && "1".equals(dto.getPositionState())) {
                    company132TZGJCount++;
                }
            }
            // Rows of type 133 or 134 are counted per row here, and their ids are collected per
            // type. An id seen with both types lands in both lists, and the next loop turns that
            // into per-id counts.
            if ("133".equals(dto.getType()) || "134".equals(dto.getType())) {
                company133Or134Count++;

                if ("133".equals(dto.getType())) {
                    id133List.add(dto.getId());
                }
                if ("134".equals(dto.getType())) {
                    id134List.add(dto.getId());
                }
            }
        }
        // Counting runs once per id: the first 133 or 134 row of an id counts it, and later rows of
        // the same id are skipped. List.contains is linear, so this pass grows with rows times list
        // size.
        Set<String> countedCompanyIdSet = new HashSet<>();
        for (BusinessBasicDto dto : companyList) {
            // 133/134
            if (("133".equals(dto.getType()) || "134".equals(dto.getType())) && countedCompanyIdSet.add(dto.getId())) {
                // Example: id X with one 133 row and one 134 row adds 1 to company133And134Count.
                // Id Y with only 133 rows adds 1 to company133Count. Company133Or134Count counts
                // rows, so it can exceed the sum of these three per-id counts.
                if (id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
                    company133And134Count++;
                }if (id133List.contains(dto.getId()) && !id134List.contains(dto.getId())) {
                    company133Count++;
                }
                if (!id133List.contains(dto.getId()) && id134List.contains(dto.getId())) {
                    company134Count++;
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

        // 5 个人出资情况---------------------------------------------------------------------------------------------------
        // 100万元（含）以上人数
        int millionCount = 0;
        // 2000万元（含）以上人数
        int twentyMillionCount = 0;
        // 1亿元（含）以上人数
        int oneHundredMillionCount = 0;

        // 金额最大
        String idMax = "";
        BigDecimal maxCapital = BigDecimal.ZERO;
        // 最大数量
        int number2 = 0;
        // IdCard
        List<String> lastIdCardList = new ArrayList<>();
        // lastParam carries only year, versionFlag and createBy from param. No other keys are
        // forwarded, and a versionFlag absent from param is stored here as null.
        Map<String, Object> lastParam = new HashMap<>();
        lastParam.put("year", param.get("lastYear"));
        lastParam.put("versionFlag", param.get("versionFlag"));
        lastParam.put("createBy", param.get("createBy"));
        // 与去年对比新增
        List<BusinessBasicDto> lastCapitalList = cmSynthesis2022Mapper.getBusinessLastCapital(lastParam);
        for (BusinessBasicDto dto : lastCapitalList) {
            lastIdCardList.add(dto.getIdCard());
        }
        int newNumber = 0;

        List<BusinessBasicDto> capitalList = cmSynthesis2022Mapper.getBusinessCapital(param);
        // The maximum uses a strict less-than, so among equal capitals the first row wins. Because
        // it starts from zero, idMax stays "" when no capital is positive, and then no Business*
        // detail keys are written. A null capital makes compareTo throw.
        for (BusinessBasicDto dto : capitalList) {
            if (maxCapital.compareTo(dto.getPersonalCapital()) == -1) {
                maxCapital = dto.getPersonalCapital();
                idMax = dto.getId();
            }
            if (dto.getNumber() > number2) {
                number2 = dto.getNumber();
            }
            // Thresholds are inclusive: 2500 counts for 100 and 2000 but not for 10000. Only rows
            // at or above 2000 are checked against last year's id cards, so newNumber counts new
            // large contributors, one per row.
            if (new BigDecimal("100").compareTo(dto.getPersonalCapital()) <= 0) {
                millionCount++;
            }
            if (new BigDecimal("2000").compareTo(dto.getPersonalCapital()) <= 0) {
                twentyMillionCount++;
                // 与去年对比新增
                if (!lastIdCardList.contains(dto.getIdCard())) {
                    newNumber++;
                }
            }
            if (new BigDecimal("10000").compareTo(dto.getPersonalCapital()) <= 0) {
                oneHundredMillionCount++;
            }
        }

        dataMap.put("MillionCount", millionCount);
        dataMap.put("TwentyMillionCount", twentyMillionCount);
        dataMap.put("OneHundredMillionCount", oneHundredMillionCount);
        // 金额最大
        String businessCountMax = "";
        // Second pass over the same list. Rows with the id of the maximum write the detail keys,
        // so if several rows share that id, the last one's fields remain. Rows whose number equals
        // number2 are joined with "，"; when every number is 0, number2 stays 0 and every row is
        // listed.
        for (BusinessBasicDto dto : capitalList) {
            if (idMax.equals(dto.getId())) {
                String workUnit = getWorkUnit(dto.getWorkUnit());
                dataMap.put("BusinessWorkUnit", workUnit);
                dataMap.put("BusinessName", dto.getName());
                String relation = getRelation(dto.getRelation());
                dataMap.put("BusinessRelation", relation);
                dataMap.put("BusinessNumber", dto.getNumber());
                dataMap.put("MaxCapital", ConsDataHandler.convertYiRemoveZero(maxCapital));
            }
            if (number2 == dto.getNumber()) {
                String workUnit = getWorkUnit(dto.getWorkUnit());
                String relation = getRelation(dto.getRelation());
                if (businessCountMax.length() > 0) {
                    businessCountMax = businessCountMax + "，" + workUnit + dto.getName() + "报告" + relation;
                } else {
                    businessCountMax = businessCountMax + workUnit + dto.getName() + "报告" + relation;
                }
            }
        }
        dataMap.put("BusinessCountMax", businessCountMax);
        dataMap.put("BusinessNumber2", number2);
        dataMap.put("BusinessNewNumber", newNumber);

        // 6 名册情况---------------------------------------------------------------------------------------------------
        int reportNumYBS = Integer.parseInt(String.valueOf(dataMap.get("ReportNumYBS")));
        // ReportNumYBS must already be in dataMap, because String.valueOf(null) gives "null" and
        // parseInt throws on it. The roster share is skipped for zero. Example: 3 of 50 gives 6,
        // which against 3.75 overall reads "高2.25"; equal shares read "高0".
        BigDecimal ybsZb = BigDecimal.ZERO;
        if (reportNumYBS > 0) {
            ybsZb = new BigDecimal(businessYBSCount * 100).divide(new BigDecimal(reportNumYBS), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        String businessYBSContent = "";
        if (ybsZb.compareTo(businessRatio) >= 0) {
            businessYBSContent = "高" + ybsZb.subtract(businessRatio).stripTrailingZeros();
        } else {
            businessYBSContent = "低" + businessRatio.subtract(ybsZb).stripTrailingZeros();
        }

        dataMap.put("BusinessYBSContent", businessYBSContent);
        dataMap.put("BusinessNumYBS", ConsDataHandler.handNumber(ybsZb));
        dataMap.put("BusinessNum", ConsDataHandler.handNumber(businessRatio));
        dataMap.put("BusinessNumCompare", ConsDataHandler.handNumber(ybsZb.subtract(businessRatio).stripTrailingZeros()));
    }

    /**
     * Keeps the first comma-separated segment: "A,B" gives "A", and blank input gives "".
     */
    private String getWorkUnit(String workUnit) {
        if (StringUtils.isBlank(workUnit)) {
            return "";
        }
        String[] workUnitStrs = workUnit.split(",");
        return workUnitStrs[0];
    }

    /**
     * Labels are added by substring tests in a fixed order, so the output follows the order of the
     * checks, not the input: "05,02" yields the 02 label first, then the 05 label. Each label ends
     * with 、, and the last one is trimmed off.
     */
    private String getRelation(String relation) {
        if (StringUtils.isBlank(relation)) {
            return "";
        }
        String relationStr = "";

        if (relation.contains("02")) {
            relationStr += "丈夫、";
        }
        if (relation.contains("03")) {
            relationStr += "妻子、";
        }
        if (relation.contains("04")) {
            relationStr += "儿子、";
        }
        if (relation.contains("05")) {
            relationStr += "女儿、";
        }
        if (relation.contains("06")) {
            relationStr += "儿媳、";
        }
        if (relation.contains("07")) {
            relationStr += "女婿、";
        }
        if (relation.contains("11")) {
            relationStr += "其他人员、";
        }
        if (relationStr.length() > 0) {
            relationStr = relationStr.substring(0, relationStr.length() - 1);
        }
        return relationStr;
    }

    /**
     * 工资收入及其他劳务报酬的有关情况
     */
    @Override
    public void consSalaryIncomeSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // 1 填报工资收入领导人员的总体情况与按单位性质、职务级别等分类统计------------------------------------------------------------------------------------
        List<SalaryBasicDto> salaryList = cmSynthesis2022Mapper.getSalaryBasic(param);
        // 1.1 平均年工资
        BigDecimal salaryAmount = BigDecimal.ZERO;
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

        BigDecimal salaryMax = BigDecimal.ZERO;
        // Each salary row adds its total to the overall sum and to every bucket it matches.
        // Averages are taken after the loop from each bucket's sum and count, and getTotal must be
        // non-null because add rejects null.
        for (SalaryBasicDto dto : salaryList) {
            salaryTotal = salaryTotal.add(dto.getTotal());
            salaryCount++;

            String attirtubeValue = StringUtils.isNotBlank(dto.getAttirtubeValue()) ? dto.getAttirtubeValue() : "";
            String unitType = StringUtils.isNotBlank(dto.getUnitType()) ? dto.getUnitType() : "";

            // 1.3 工资收入最高的领导人员
            if (salaryMax.compareTo(dto.getTotal()) == -1) {
                // A new maximum rewrites all Salary* detail keys, so the final keys belong to the
                // first row holding the largest total. If no total is positive these keys are
                // never written. Salary, bonus and other must be non-null on the row that sets the
                // maximum.
                salaryMax = dto.getTotal();
                String workUnit = getWorkUnit(dto.getWorkUnit());
                dataMap.put("SalaryWorkUnit", workUnit);
                dataMap.put("SalaryName", dto.getName());
                dataMap.put("SalaryMax", salaryMax.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                dataMap.put("Salary", dto.getSalary().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                dataMap.put("Bonus", dto.getBonus().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                dataMap.put("Other", dto.getOther().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            }

            // 1.2.1、按单位性质
            if (attirtubeValue.startsWith("干部二局")) {
                salaryDFTotal = salaryDFTotal.add(dto.getTotal());
                salaryDFCount++;
            }
            // A work unit attribute starting with 干部二局 goes to DF. ZY requires the opposite plus a
            // unitType found as a substring of "1,2,3,5,6", so "3" matches and "4" does not. The
            // 4, 8 and 7 buckets ignore the attribute, so a DF row can also count there.
            if (!attirtubeValue.startsWith("干部二局") && StringUtils.isNotEmpty(unitType) && "1,2,3,5,6".contains(unitType)) {
                salaryZYTotal = salaryZYTotal.add(dto.getTotal());
                salaryZYCount++;
            }
            if ("4".equals(unitType)) {
                salaryGDTotal = salaryGDTotal.add(dto.getTotal());
                salaryGDCount++;
            }
            if ("8".equals(unitType)) {
                salaryZGTotal = salaryZGTotal.add(dto.getTotal());
                salaryZGCount++;
            }
            if ("7".equals(unitType)) {
                salaryGYTotal = salaryGYTotal.add(dto.getTotal());
                salaryGYCount++;
            }

            // 1.2.2 按职务级别
            if ("6211".equals(dto.getJobLevel())) {
                salaryZSBTotal = salaryZSBTotal.add(dto.getTotal());
                salaryZSBCount++;
            }
            if ("6212".equals(dto.getJobLevel()) || "6301".equals(dto.getJobLevel())) {
                salaryFSBTotal = salaryFSBTotal.add(dto.getTotal());
                salaryFSBCount++;
            }
            if ("6222".equals(dto.getJobLevel()) || "6221".equals(dto.getJobLevel())
                    || "6302".equals(dto.getJobLevel()) || "6311".equals(dto.getJobLevel())
                    || ("6250".equals(dto.getJobLevel()) && ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())))) {
                salaryTJTotal = salaryTJTotal.add(dto.getTotal());
                salaryTJCount++;
            }
        }
        // Averages are to two places, HALF_UP, with trailing zeros stripped, and stay zero for
        // empty buckets. Example: totals 40, 30 and 30 give 33.33.
        if (salaryCount > 0) {
            salaryAmount = salaryTotal.divide(new BigDecimal(salaryCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        // Each unit-type average is stored under two keys with the same value.
        dataMap.put("SalaryAmount", salaryAmount);
        dataMap.put("SalaryAmount2", salaryAmount);

        if (salaryDFCount > 0) {
            salaryDFAmount = salaryDFTotal.divide(new BigDecimal(salaryDFCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryDFAmount", salaryDFAmount);
        dataMap.put("SalaryDFAmount2", salaryDFAmount);

        if (salaryZYCount > 0) {
            salaryZYAmount = salaryZYTotal.divide(new BigDecimal(salaryZYCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryZYAmount", salaryZYAmount);
        dataMap.put("SalaryZYAmount2", salaryZYAmount);

        if (salaryGDCount > 0) {
            salaryGDAmount = salaryGDTotal.divide(new BigDecimal(salaryGDCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryGDAmount", salaryGDAmount);
        dataMap.put("SalaryGDAmount2", salaryGDAmount);

        if (salaryZGCount > 0) {
            salaryZGAmount = salaryZGTotal.divide(new BigDecimal(salaryZGCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryZGAmount", salaryZGAmount);
        dataMap.put("SalaryZGAmount2", salaryZGAmount);

        if (salaryGYCount > 0) {
            salaryGYAmount = salaryGYTotal.divide(new BigDecimal(salaryGYCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryGYAmount", salaryGYAmount);
        dataMap.put("SalaryGYAmount2", salaryGYAmount);

        if (salaryZSBCount > 0) {
            salaryZSBAmount = salaryZSBTotal.divide(new BigDecimal(salaryZSBCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryZSBAmount", salaryZSBAmount);
        if (salaryFSBCount > 0) {
            salaryFSBAmount = salaryFSBTotal.divide(new BigDecimal(salaryFSBCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryFSBAmount", salaryFSBAmount);
        if (salaryTJCount > 0) {
            salaryTJAmount = salaryTJTotal.divide(new BigDecimal(salaryTJCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("SalaryTJAmount", salaryTJAmount);

        // 1.1  平均年工资与上年比较  --------------------------------------
        Map<String, Object> lastParam = new HashMap<>();
        lastParam.put("year", param.get("lastYear"));
        lastParam.put("versionFlag", param.get("versionFlag"));
        lastParam.put("createBy", param.get("createBy"));

        // The previous year is summarised with the same unit-type rules but without job levels or
        // the maximum. Its lastParam forwards only year, versionFlag and createBy.
        List<SalaryBasicDto> lastSalaryList = cmSynthesis2022Mapper.getSalaryBasic(lastParam);
        // 1.1 上年平均年工资
        BigDecimal lastSalaryAmount = BigDecimal.ZERO;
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
        for (SalaryBasicDto dto : lastSalaryList) {
            lastSalaryTotal = lastSalaryTotal.add(dto.getTotal());
            lastSalaryCount++;

            String attirtubeValue = StringUtils.isNotBlank(dto.getAttirtubeValue()) ? dto.getAttirtubeValue() : "";
            String unitType = StringUtils.isNotBlank(dto.getUnitType()) ? dto.getUnitType() : "";

            // 1.2.1、按单位性质
            if (attirtubeValue.startsWith("干部二局")) {
                lastSalaryDFTotal = lastSalaryDFTotal.add(dto.getTotal());
                lastSalaryDFCount++;
            }
            if (!attirtubeValue.startsWith("干部二局") && StringUtils.isNotEmpty(unitType) && "1,2,3,5,6".contains(unitType)) {
                lastSalaryZYTotal = lastSalaryZYTotal.add(dto.getTotal());
                lastSalaryZYCount++;
            }
            if ("4".equals(unitType)) {
                lastSalaryGDTotal = lastSalaryGDTotal.add(dto.getTotal());
                lastSalaryGDCount++;
            }
            if ("8".equals(unitType)) {
                lastSalaryZGTotal = lastSalaryZGTotal.add(dto.getTotal());
                lastSalaryZGCount++;
            }
            if ("7".equals(unitType)) {
                lastSalaryGYTotal = lastSalaryGYTotal.add(dto.getTotal());
                lastSalaryGYCount++;
            }
        }
        if (lastSalaryCount > 0) {
            lastSalaryAmount = lastSalaryTotal.divide(new BigDecimal(lastSalaryCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }

        // LastSalaryAmount keeps the signed difference. The wording tests compareTo == 1, so only
        // a strictly higher current average reads "多", and equal averages read "少0". Example:
        // 33.33 now against 30 last gives "多3.33".
        dataMap.put("LastSalaryAmount", salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros());
        if (salaryAmount.compareTo(lastSalaryAmount) == 1) {
            lastSalaryContent = "多" + salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros();
        } else {
            lastSalaryContent = "少" + lastSalaryAmount.subtract(salaryAmount).stripTrailingZeros();
        }
        dataMap.put("LastSalaryContent", lastSalaryContent);

        if (lastSalaryDFCount > 0) {
            lastSalaryDFAmount = lastSalaryDFTotal.divide(new BigDecimal(lastSalaryDFCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        // Each unit-type difference is the current average minus last year's. A bucket that is
        // empty in either year contributes zero for that year.
        dataMap.put("LastSalaryDFAmount", salaryDFAmount.subtract(lastSalaryDFAmount).stripTrailingZeros());

        if (lastSalaryZYCount > 0) {
            lastSalaryZYAmount = lastSalaryZYTotal.divide(new BigDecimal(lastSalaryZYCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("LastSalaryZYAmount", salaryZYAmount.subtract(lastSalaryZYAmount).stripTrailingZeros());

        if (lastSalaryGDCount > 0) {
            lastSalaryGDAmount = lastSalaryGDTotal.divide(new BigDecimal(lastSalaryGDCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("LastSalaryGDAmount", salaryGDAmount.subtract(lastSalaryGDAmount).stripTrailingZeros());

        if (lastSalaryZGCount > 0) {
            lastSalaryZGAmount = lastSalaryZGTotal.divide(new BigDecimal(lastSalaryZGCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("LastSalaryZGAmount", salaryZGAmount.subtract(lastSalaryZGAmount).stripTrailingZeros());

        if (lastSalaryGYCount > 0) {
            lastSalaryGYAmount = lastSalaryGYTotal.divide(new BigDecimal(lastSalaryGYCount), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
        dataMap.put("LastSalaryGYAmount", salaryGYAmount.subtract(lastSalaryGYAmount).stripTrailingZeros());

        // 2 填报其他劳务报酬收入领导人员的总体情况与按单位性质、职务级别等分类统计------------------------------------------------------------------------------------
        List<SalaryBasicDto> incomeList = cmSynthesis2022Mapper.getIncomeBasic(param);
        // 2.1 填报人数、占比
        dataMap.put("IncomeCount", incomeList.size());
        // Same percent rule as BusinessRatio, again dividing by reportTotalNum without a zero
        // guard.
        BigDecimal incomeRatio = new BigDecimal(incomeList.size() * 100).divide(new BigDecimal(reportTotalNum), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        dataMap.put("IncomeRatio", incomeRatio);
        // 2.2 填报其他劳务报酬收入领导人员的总体情况
        BigDecimal incomeTotal = BigDecimal.ZERO;

        // 讲学
        BigDecimal jx = BigDecimal.ZERO;
        // 写作
        BigDecimal xz = BigDecimal.ZERO;
        // 咨询
        BigDecimal zx = BigDecimal.ZERO;
        // 审稿
        BigDecimal sg = BigDecimal.ZERO;
        // 书画
        BigDecimal sh = BigDecimal.ZERO;
        // 其他
        BigDecimal qt = BigDecimal.ZERO;

        int incomeZYCount = 0;
        int incomeDFCount = 0;
        int incomeZGCount = 0;
        int incomeGDCount = 0;
        int incomeGYCount = 0;

        int incomeZSBCount = 0;
        int incomeFSBCount = 0;
        int incomeTJCount = 0;
        int incomeTwenty = 0;
        int incomeMillion = 0;
        String idMax = "";
        BigDecimal incomeMax = BigDecimal.ZERO;

        int incomeYBSCount = 0;
        BigDecimal incomeYBSAmount = BigDecimal.ZERO;

        // Every item getter and getTotal must return a value, because add throws on null. The item
        // sums feed the top-two ranking, while getTotal feeds the counts, bands and maximum.
        for (SalaryBasicDto dto : incomeList) {
            incomeTotal = incomeTotal.add(dto.getTotal());
            jx = jx.add(dto.getLectures());
            xz = xz.add(dto.getWriting());
            zx = zx.add(dto.getConsult());
            sg = sg.add(dto.getReview());
            sh = sh.add(dto.getPainting());
            qt = qt.add(dto.getOther());

            String attirtubeValue = StringUtils.isNotBlank(dto.getAttirtubeValue()) ? dto.getAttirtubeValue() : "";
            String unitType = StringUtils.isNotBlank(dto.getUnitType()) ? dto.getUnitType() : "";
            // 2.3.1 按单位性质统计
            if (attirtubeValue.startsWith("干部二局")) {
                incomeDFCount++;
            }
            if (!attirtubeValue.startsWith("干部二局") && StringUtils.isNotEmpty(unitType) && "1,2,3,5,6".contains(unitType)) {
                incomeZYCount++;
            }
            if ("4".equals(unitType)) {
                incomeGDCount++;
            }
            if ("8".equals(unitType)) {
                incomeZGCount++;
            }
            if ("7".equals(unitType)) {
                incomeGYCount++;
            }
            // 2.3.2 按职务级别统计
            if ("6211".equals(dto.getJobLevel())) {
                incomeZSBCount++;
            }
            if ("6212".equals(dto.getJobLevel()) || "6301".equals(dto.getJobLevel())) {
                incomeFSBCount++;
            }
            if ("6222".equals(dto.getJobLevel()) || "6221".equals(dto.getJobLevel())
                    || "6302".equals(dto.getJobLevel()) || "6311".equals(dto.getJobLevel())
                    || ("6250".equals(dto.getJobLevel()) && ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())))) {
                incomeTJCount++;
            }

            // 2.4.1 年劳务报酬20（含）至100的人数
            if (new BigDecimal(20).compareTo(dto.getTotal()) <= 0 && new BigDecimal(100).compareTo(dto.getTotal()) == 1) {
                // The first band is 20 inclusive up to 100 exclusive; the second is 100 inclusive
                // upward. Example: 100 counts only in incomeMillion, and 19.99 counts in neither.
                incomeTwenty++;
            }
            // 2.4.2 年劳务报酬100（含）以上的人数
            if (new BigDecimal(100).compareTo(dto.getTotal()) <= 0) {
                incomeMillion++;
            }
            // 2.4.3 年劳务报酬最多的领导人员
            if (incomeMax.compareTo(dto.getTotal()) == -1) {
                // The comparison is strict again, so the first row with the largest total sets
                // idMax. With no positive total, idMax stays "".
                idMax = dto.getId();
                incomeMax = dto.getTotal();
            }

            // 5、名册情况
            // 5.2 名册人员年劳务报酬平均取酬情况
            if ("1001".equals(dto.getClassLabel()) || "1002".equals(dto.getClassLabel())) {
                incomeYBSCount++;
                incomeYBSAmount = incomeYBSAmount.add(dto.getTotal());
            }
        }
        dataMap.put("IncomeTotal", ConsDataHandler.convertYiRemoveZero(incomeTotal));
        // 2.2.1 金额最多的两个项目
        List<BigDecimal> list = new ArrayList<>();
        list.add(jx);
        list.add(xz);
        list.add(zx);
        list.add(sg);
        list.add(sh);
        list.add(qt);
        // Labels are keyed by the sums themselves. When two sums are equal under
        // BigDecimal.equals, the later put replaces the earlier label, so both IncomeItems keys
        // can name the same item.
        Map<BigDecimal, String> itemsMap = new HashMap<>();
        itemsMap.put(jx, "讲学");
        itemsMap.put(xz, "写作");
        itemsMap.put(zx, "咨询");
        itemsMap.put(sg, "审稿");
        itemsMap.put(sh, "书画");
        itemsMap.put(qt, "其他");
        // Collections.max picks the largest sum. list.remove(Object) then drops only the first
        // element equal to it, so the second maximum can be an equal sum.
        dataMap.put("IncomeItems1", itemsMap.get(Collections.max(list)));
        list.remove(Collections.max(list));
        dataMap.put("IncomeItems2", itemsMap.get(Collections.max(list)));

        dataMap.put("IncomeZYCount", incomeZYCount);
        dataMap.put("IncomeDFCount", incomeDFCount);
        dataMap.put("IncomeZGCount", incomeZGCount);
        dataMap.put("IncomeGDCount", incomeGDCount);
        dataMap.put("IncomeGYCount", incomeGYCount);
        dataMap.put("IncomeZSBCount", incomeZSBCount);
        dataMap.put("IncomeFSBCount", incomeFSBCount);
        dataMap.put("IncomeTJCount", incomeTJCount);
        dataMap.put("IncomeTwenty", incomeTwenty);
        dataMap.put("IncomeMillion", incomeMillion);
        // 劳务报酬最多人员的主要取酬项目
        String incomeItemsMax = "";
        BigDecimal incomeItemsMaxBig = BigDecimal.ZERO;
        // Only the first row with idMax is read before the break. The item with the largest amount
        // wins, and because each test is strict, earlier items keep ties. With idMax "" no row
        // normally matches, and the IncomeWorkUnit and IncomeName keys stay absent.
        for (SalaryBasicDto dto : incomeList) {
            if (idMax.equals(dto.getId())) {
                dataMap.put("IncomeWorkUnit", getWorkUnit(dto.getWorkUnit()));
                dataMap.put("IncomeName", dto.getName());

                if (incomeItemsMaxBig.compareTo(dto.getLectures()) == -1) {
                    incomeItemsMax = "讲学";
                    incomeItemsMaxBig = dto.getLectures();
                }
                if (incomeItemsMaxBig.compareTo(dto.getWriting()) == -1) {
                    incomeItemsMax = "写作";
                    incomeItemsMaxBig = dto.getWriting();
                }
                if (incomeItemsMaxBig.compareTo(dto.getConsult()) == -1) {
                    incomeItemsMax = "咨询";
                    incomeItemsMaxBig = dto.getConsult();
                }
                if (incomeItemsMaxBig.compareTo(dto.getReview()) == -1) {
                    incomeItemsMax = "审稿";
                    incomeItemsMaxBig = dto.getReview();
                }
                if (incomeItemsMaxBig.compareTo(dto.getPainting()) == -1) {
                    incomeItemsMax = "书画";
                    incomeItemsMaxBig = dto.getPainting();
                }
                if (incomeItemsMaxBig.compareTo(dto.getOther()) == -1) {
                    incomeItemsMax = "其他";
                }
                break;
            }
        }
        // The maximum is shown to at most two places, with trailing zeros stripped.
        dataMap.put("IncomeMax", incomeMax.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros());
        dataMap.put("IncomeItemsMax", incomeItemsMax);
        // 填报情况与上年相比
        String lastIncomeContent = "";
        // Compared by row counts only, and an equal count reads "减少0".
        List<SalaryBasicDto> lastIncomeList = cmSynthesis2022Mapper.getIncomeBasic(lastParam);
        if (incomeList.size() > lastIncomeList.size()) {
            lastIncomeContent = "增加" + (incomeList.size() - lastIncomeList.size());
        } else {
            lastIncomeContent = "减少" + (lastIncomeList.size() - incomeList.size());
        }
        dataMap.put("LastIncomeContent", lastIncomeContent);

        // 5.1 名册人员取得劳务报酬情况
        dataMap.put("IncomeYBSCount", incomeYBSCount);
        // Unlike the business section, the roster share is not stripped before the 高/低 text, so
        // its two-place scale shows. Example: 6.00 against 3.75 gives "高2.25", and equal values
        // give "高0.00".
        int reportNumYBS = Integer.parseInt(String.valueOf(dataMap.get("ReportNumYBS")));
        BigDecimal ybsZb = BigDecimal.ZERO;
        BigDecimal ybsLWSD = BigDecimal.ZERO;
        if (reportNumYBS > 0) {
            ybsZb = new BigDecimal(incomeYBSCount * 100).divide(new BigDecimal(reportNumYBS), 2, BigDecimal.ROUND_HALF_UP);
        }
        if (incomeYBSCount > 0) {
            ybsLWSD = incomeYBSAmount.divide(new BigDecimal(incomeYBSCount), 2, BigDecimal.ROUND_HALF_UP);
        }

        String incomeYBSContent = "";
        if (ybsZb.compareTo(incomeRatio) >= 0) {
            incomeYBSContent = "高" + ybsZb.subtract(incomeRatio);
        } else {
            incomeYBSContent = "低" + incomeRatio.subtract(ybsZb);
        }
        dataMap.put("IncomeYBSContent", incomeYBSContent);
        // 全部填报人员人均劳务报酬，与名册人员对比
        BigDecimal zggbLWSD = BigDecimal.ZERO;
        // Overall per-person income divides the income total by the income row count, skipped when
        // empty. The difference with the roster average is stripped, so 1500.00 against 1200.50
        // shows "高299.5".
        if (incomeList.size() > 0) {
            zggbLWSD = incomeTotal.divide(new BigDecimal(incomeList.size()), 2, BigDecimal.ROUND_HALF_UP);
        }
        String incomeYBSContent2 = "";
        if (ybsLWSD.compareTo(zggbLWSD) >= 0) {
            incomeYBSContent2 = "高" + ybsLWSD.subtract(zggbLWSD).stripTrailingZeros();
        } else {
            incomeYBSContent2 = "低" + zggbLWSD.subtract(ybsLWSD).stripTrailingZeros();
        }
        dataMap.put("IncomeYBSContent2", incomeYBSContent2);

        dataMap.put("IncomeRatioNumYBS", ConsDataHandler.handNumber(ybsZb));
        dataMap.put("IncomeRatioNum", ConsDataHandler.handNumber(incomeRatio));
        dataMap.put("IncomeRatioNumCompare", ConsDataHandler.handNumber(ybsZb.subtract(incomeRatio).stripTrailingZeros()));
        dataMap.put("IncomePerNumYBS", ConsDataHandler.handNumber(ybsLWSD));
        dataMap.put("IncomePerNum", ConsDataHandler.handNumber(zggbLWSD));
        dataMap.put("IncomePerNumCompare", ConsDataHandler.handNumber(ybsLWSD.subtract(zggbLWSD).stripTrailingZeros()));
    }

    /**
     * 国（境）外存款和投资情况
     */
    @Override
    public void consOverseasDepositSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // nowParam is reused and changed through the whole method: personRole is set and removed,
        // overseasCount is added, and year is finally switched to lastYear. The order of the
        // queries therefore matters.
        Map<String, Object> nowParam = new HashMap(param);
        CmSynthesis2022Dto overseasDepositSituation = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        // 填报国（境）外存款和投资人数
        dataMap.put("OverseasNum", overseasDepositSituation.getNum());
        // 填报占比
        BigDecimal ratio = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(overseasDepositSituation.getNum(), reportTotalNum));
        dataMap.put("OverseasRatio", ratio.toPlainString());
        // 按人员类别统计人数
        nowParam.put("personRole", "dzld");
        CmSynthesis2022Dto overseasDepositSituationDZ = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasNumDZ", overseasDepositSituationDZ.getNum());
        nowParam.put("personRole", "fcgld");
        CmSynthesis2022Dto overseasDepositSituationFCG = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasNumFCG", overseasDepositSituationFCG.getNum());
        nowParam.put("personRole", "qyld");
        CmSynthesis2022Dto overseasDepositSituationQY = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasNumQY", overseasDepositSituationQY.getNum());
        nowParam.put("personRole", "zsb");
        CmSynthesis2022Dto overseasDepositSituationZSB = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasNumZSB", overseasDepositSituationZSB.getNum());
        nowParam.put("personRole", "fsb");
        CmSynthesis2022Dto overseasDepositSituationFSB = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasNumFSB", overseasDepositSituationFSB.getNum());
        nowParam.put("personRole", "tjj");
        CmSynthesis2022Dto overseasDepositSituationTJJ = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasNumTJJ", overseasDepositSituationTJJ.getNum());

        // Removing personRole makes the totals, family, region and amount queries below cover
        // everyone again.
        nowParam.remove("personRole");
        // 共计
        BigDecimal total = overseasDepositSituation.getDeposit().add(overseasDepositSituation.getInvest());
        // The total adds deposit and invest from the overall row, and both getters must return
        // non-null values for add to work.
        dataMap.put("OverseasCount", ConsDataHandler.convertYiRemoveZero(total));
        // 存款
        dataMap.put("OverseasDepositCount", ConsDataHandler.convertYiRemoveZero(overseasDepositSituation.getDeposit()));
        // 投资
        dataMap.put("OverseasInvestCount", ConsDataHandler.convertYiRemoveZero(overseasDepositSituation.getInvest()));
        // 人均
        BigDecimal per = total.divide(isBigDecimalZeroForDivide(new BigDecimal(overseasDepositSituation.getNum())),2,BigDecimal.ROUND_HALF_UP);
        // Per-person amount to two places. A zero head count divides by 1, so per then equals
        // total.
        dataMap.put("OverseasPerCount", ConsDataHandler.handNumber(per.toPlainString()));

        // 填报主体情况
        List<CmSynthesis2022Dto> overseasDepositFamliySituation = cmSynthesis2022Mapper.getOverseasDepositFamliySituation(nowParam);
        int overseasNum1 = 0;
        int overseasNum2 = 0;
        int overseasNum3 = 0;
        // Three patterns are counted and others ignored: self or spouse without children, children
        // only, and all three together. Example: br 1, po 0, zn 2 matches none of them.
        for (CmSynthesis2022Dto dto : overseasDepositFamliySituation) {
            // 仅由本人或配偶填报
            if ((dto.getBr() > 0 || dto.getPo() > 0) && dto.getZn() == 0) {
                overseasNum1++;
            }
            // 仅由子女填报
            if (dto.getBr() == 0 && dto.getPo() == 0 && dto.getZn() > 0) {
                overseasNum2++;
            }
            // 由本人、配偶、子女共同填报
            if (dto.getBr() > 0 && dto.getPo() > 0 && dto.getZn() > 0) {
                overseasNum3++;
            }
        }
        dataMap.put("OverseasNum1", overseasNum1);
        dataMap.put("OverseasNum2", overseasNum2);
        dataMap.put("OverseasNum3", overseasNum3);

        // 填报存款、投资的主要区域
        List<CmSynthesis2022Dto> overseasDepositRegionSituation = cmSynthesis2022Mapper.getOverseasDepositRegionSituation(nowParam);
        StringBuffer sbRegion = new StringBuffer();
        // Each region is listed with its amount and its share of the overall total: rmb 30 against
        // a total of 120 gives 25.00. A zero total divides by 1, and a null rmb throws in
        // multiply.
        for (CmSynthesis2022Dto dto : overseasDepositRegionSituation) {
            sbRegion.append(dto.getCountry()).append("（");
            sbRegion.append(ConsDataHandler.handNumber(dto.getRmb())).append("万元，占");
            BigDecimal r = dto.getRmb().multiply(new BigDecimal(100)).divide(isBigDecimalZeroForDivide(total), 2, BigDecimal.ROUND_HALF_UP);
            sbRegion.append(ConsDataHandler.handNumber(r)).append("%）、");
        }
        // StringBuffer is a CharSequence, so isNotBlank checks it directly, and the trailing 、 is
        // cut off.
        dataMap.put("OverseasRegion", StringUtils.isNotBlank(sbRegion) ? sbRegion.substring(0, sbRegion.length() - 1) : "");

        // 填报存款、投资100万元以上
        nowParam.put("overseasCount", 100);
        // overseasCount is a threshold key read by the amount query. The later put replaces 100
        // with 1000 in the same map, and that value stays set for the following queries.
        CmSynthesis2022Dto overseasDepositSituation100 = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositAmount(nowParam));
        dataMap.put("OverseasNum100", overseasDepositSituation100.getNum());
        dataMap.put("OverseasCount100", ConsDataHandler.convertYiRemoveZero(overseasDepositSituation100.getRmb()));
        dataMap.put("OverseasRatio100", ConsDataHandler.getProportion100RemoveZero(overseasDepositSituation100.getRmb(),total));

        // 填报存款、投资1000万元以上
        nowParam.put("overseasCount", 1000);
        CmSynthesis2022Dto overseasDepositSituation1000 = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositAmount(nowParam));
        dataMap.put("OverseasNum1000", overseasDepositSituation1000.getNum());
        // 较上期增加多少
        nowParam.put("lastYear", nowParam.get("lastYear"));
        // This count and the maximum query below both receive overseasCount 1000 and no
        // personRole.
        int overseasDepositAddSituation = cmSynthesis2022Mapper.getOverseasDepositAddSituation(nowParam);
        dataMap.put("OverseasAdd1000", overseasDepositAddSituation);

        // 填报存款、投资额最多的领导人员（仅取第一位）
        List<CmSynthesis2022Dto> overseasDepositSituationMax = cmSynthesis2022Mapper.getOverseasDepositMaxSituation(nowParam);
        StringBuffer sb = new StringBuffer();
        // Only the first row is used: the loop appends it and breaks, and the amount printed is
        // that row's rmb.
        for (CmSynthesis2022Dto dto : overseasDepositSituationMax) {
            sb.append(dto.getWorkUnit()).append(dto.getName()).append("、");
            break;
        }
        if (overseasDepositSituationMax.size() == 0) {
            dataMap.put("OverseasMax", "报告国（境）外存款和投资总金额0");
        } else {
            dataMap.put("OverseasMax", sb.substring(0, sb.length() - 1) + "报告国（境）外存款和投资总金额" + ConsDataHandler.convertYiRemoveZero(overseasDepositSituationMax.get(0).getRmb()));
        }

        // 5.1 名册人员国（境）外存款和投资人数
        nowParam.put("personRole", "ybs");
        // overseasCount 1000 is still in the map when this roster query runs with personRole ybs.
        CmSynthesis2022Dto overseasDepositSituationYBS = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        dataMap.put("OverseasYBSNum", overseasDepositSituationYBS.getNum());
        // 5.2 占比
        int reportNumYBS = Integer.parseInt(String.valueOf(dataMap.get("ReportNumYBS")));
        BigDecimal ratioYBS = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(overseasDepositSituationYBS.getNum(), reportNumYBS));
        // 占比较总体高（低）
        BigDecimal aybs = ratioYBS.subtract(ratio);
        // Roster share minus overall share, where zero or negative reads "低". Both come from
        // helper strings, so the printed scale follows theirs.
        if (aybs.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("OverseasRatioYBS", "高" + aybs.abs().toPlainString());
        } else {
            dataMap.put("OverseasRatioYBS", "低" + aybs.abs().toPlainString());
        }
        // 5.2 存款和投资金额
        BigDecimal allYBS = overseasDepositSituationYBS.getDeposit().add(overseasDepositSituationYBS.getInvest());
        // The roster per-person amount treats a zero count as 1 and is compared with the overall
        // per. Ties read "少".
        BigDecimal perYBS = allYBS.divide(isBigDecimalZeroForDivide(new BigDecimal(overseasDepositSituationYBS.getNum())),2,BigDecimal.ROUND_HALF_UP);
        // 人均存款和投资金额较总体多（少）
        BigDecimal bybs = perYBS.subtract(per);
        if (bybs.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("OverseasCountYBS", "多" + ConsDataHandler.handNumber(bybs.abs()));
        } else {
            dataMap.put("OverseasCountYBS", "少" + ConsDataHandler.handNumber(bybs.abs()));
        }

        dataMap.put("OverseasRatioYBS_table", ConsDataHandler.handNumber(ratioYBS.toPlainString()));
        dataMap.put("OverseasRatio", ConsDataHandler.handNumber(ratio.toPlainString()));
        dataMap.put("OverseasRatioCompare", ConsDataHandler.handNumber(aybs.toPlainString()));
        dataMap.put("OverseasPerYBS", ConsDataHandler.handNumber(perYBS.toPlainString()));
        dataMap.put("OverseasPer", ConsDataHandler.handNumber(per.toPlainString()));
        dataMap.put("OverseasPerCompare", ConsDataHandler.handNumber(bybs.toPlainString()));

        // 与上期比较
        // 1 查询上期数据
        nowParam.put("year", nowParam.get("lastYear"));
        // From here nowParam describes the previous year with no amount threshold and no role, so
        // overseasCountLast is that year's overall row.
        nowParam.remove("overseasCount");
        nowParam.remove("personRole");
        CmSynthesis2022Dto overseasCountLast = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        // 2 比较
        Map<String, Object> lastParam = new HashMap<>();
        lastParam.put("year", param.get("lastYear"));
        lastParam.put("versionFlag", param.get("versionFlag"));
        lastParam.put("createBy", param.get("createBy"));
        CmSynthesis2022Dto lastDto = getCmSynthesis(cmSynthesis2022Mapper.getOverseasDepositSituation(nowParam));
        // allLast is the previous year's head count and is the divisor for perLast. A zero count
        // becomes 1, so perLast then equals totalLast.
        int allLast = lastDto.getNum();
        // 存款和投资总金额
        BigDecimal totalLast = overseasCountLast.getDeposit().add(overseasCountLast.getInvest());
        // 人均金额
        BigDecimal perLast = totalLast.divide(isBigDecimalZeroForDivide(new BigDecimal(allLast)), 2, BigDecimal.ROUND_HALF_UP);
        // 总金额较上期增加（减少）
        BigDecimal a = total.subtract(totalLast);
        // Differences read "增加" only when positive, and zero reads "减少". Example: a total of 500
        // against 450 last gives 增加 followed by the converted 50.
        if (a.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("OverseasCountLast", "增加" + ConsDataHandler.convertYiRemoveZero(a.abs().toPlainString()));
        } else {
            dataMap.put("OverseasCountLast", "减少" + ConsDataHandler.convertYiRemoveZero(a.abs().toPlainString()));
        }
        // 人均金额较上期增加（减少）
        BigDecimal b = per.subtract(perLast);
        if (b.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("OverseasPerCountLast", "增加" + ConsDataHandler.handNumber(b.abs().toPlainString()));
        } else {
            dataMap.put("OverseasPerCountLast", "减少" + ConsDataHandler.handNumber(b.abs().toPlainString()));
        }

    }

    /**
     * 因私出国（境）情况
     */
    @Override
    public void consEmigrateSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // Builds the emigration figures in one pass per source, in order: 61 rows, then 62 rows,
        // then 7 rows. Later passes read the sets and maps filled by earlier ones, so the loops
        // must run in this order.
        Map<String, Object> nowParam = new HashMap(param);
        // 按人员去重
        Map<String, CmSynthesis2022Dto> emigrateNumMap = new HashMap<>();
        // 不重复人员
        Set<String> emigrateNumSet1 = new HashSet<>();
        Set<String> emigrateNumSet2 = new HashSet<>();
        // 不重复人次（人员+家属）
        Set<String> emigrateCountSet = new HashSet<>();
        // 两个表都有记录的人次
        int emigrateRunWorkNum = 0;
        // 人员数量
        int emigrateNumDZ = 0;
        int emigrateNumFCG = 0;
        int emigrateNumQY = 0;
        int emigrateNumZSB = 0;
        int emigrateNumFSB = 0;
        int emigrateNumTJJ = 0;
        int emigrateNumYBS = 0;
        // 6.2 统计
        int emigrate62Num = 0;
        int emigrate62CountPO = 0;
        int emigrate62CountZN = 0;
        int emigrate62CountZNPO = 0;
        int emigrate62CountWG = 0;
        int emigrate62CountJL = 0;
        Set<String> emigrate62CountJW = new HashSet<>();
        Set<String> emigrate62GoOutSet = new HashSet<>();
        // 6.3 因私出国（境）地区情况
        Map<String, Set<String>> emigrateRegionMap = new TreeMap<>();
        Set<String> emigrateRegion1 = new HashSet<>();
        Set<String> emigrateRegion2 = new HashSet<>();
        Set<String> emigrateRegion3 = new HashSet<>();
        Set<String> emigrateRegion4 = new HashSet<>();
        Set<String> emigrateRegion5 = new HashSet<>();
        // 6.1 记录，按人员+家属索引
        Map<String, CmSynthesis2022Dto> emigrate61Map = new HashMap<>();
        List<CmSynthesis2022Dto> emigrate61Situation = cmSynthesis2022Mapper.getEmigrate61Situation(nowParam);
        for (CmSynthesis2022Dto dto : emigrate61Situation) {
            // emigrateNumMap is keyed by person and keeps the last row seen, so a person in both
            // sources ends with the 62 row, whose fields drive the category counts.
            // Person-plus-family keys are plain string concatenation, so a null spouseId
            // contributes the text "null".
            emigrateNumMap.put(dto.getBasicinfoId(), dto);
            emigrateNumSet1.add(dto.getBasicinfoId());
            emigrate61Map.put(dto.getBasicinfoId() + dto.getSpouseId(), dto);
            emigrateCountSet.add(dto.getBasicinfoId() + dto.getSpouseId());
        }
        // 6.2
        List<CmSynthesis2022Dto> emigrate62Situation = cmSynthesis2022Mapper.getEmigrate62Situation(nowParam);
        for (CmSynthesis2022Dto dto : emigrate62Situation) {
            emigrateNumMap.put(dto.getBasicinfoId(), dto);
            emigrateNumSet2.add(dto.getBasicinfoId());
            emigrateCountSet.add(dto.getBasicinfoId() + dto.getSpouseId());
            // 两个表都有记录的人次
            if (emigrateNumSet1.contains(dto.getBasicinfoId())) {
                emigrateRunWorkNum++;
            }
            // 6.3出国（境）地区
            String region = dto.getRegion();
            // A string without commas splits to a one-element array equal to region, so both
            // branches do the same work. Each region keeps a set of person ids, so a person counts
            // once per region. A null region makes split throw.
            String[] split = region.split(",");
            if (split.length == 1) {
                if (!emigrateRegionMap.containsKey(region)) {
                    emigrateRegionMap.put(region, new HashSet<>());
                }
                emigrateRegionMap.get(region).add(dto.getBasicinfoId());
                emigrateWhereToGo(region, dto.getBasicinfoId(), emigrateRegion1, emigrateRegion2, emigrateRegion3, emigrateRegion4, emigrateRegion5);
            } else {
                for (String s : split) {
                    if (!emigrateRegionMap.containsKey(s)) {
                        emigrateRegionMap.put(s, new HashSet<>());
                    }
                    emigrateRegionMap.get(s).add(dto.getBasicinfoId());
                    emigrateWhereToGo(s, dto.getBasicinfoId(), emigrateRegion1, emigrateRegion2, emigrateRegion3, emigrateRegion4, emigrateRegion5);
                }
            }
            // 按家属关系统计
            emigrate62Num++;
            // Codes 02 and 03, then 04, 05 and 01, then 06 and 07 form the three relation counts.
            // Any other code is counted only in emigrate62Num, and a null code makes the switch
            // throw NullPointerException.
            switch (dto.getA3604a()) {
                // 配偶
                case "02":
                case "03":
                    emigrate62CountPO++;
                    break;
                // 子女
                case "04":
                case "05":
                case "01":
                    emigrate62CountZN++;
                    break;
                // 子女配偶
                case "06":
                case "07":
                    emigrate62CountZNPO++;
                    break;
            }
            // Without a matching 61 record, the key goes to emigrate62CountJW unless the 62
            // category is 01; in that case it goes to the goOut set that the 7 pass reads. With a
            // 61 record, the 61 category decides: 01 adds to WG, 02 or 03 to JL, and others to
            // neither.
            CmSynthesis2022Dto emigrate61 = emigrate61Map.get(dto.getBasicinfoId() + dto.getSpouseId());
            if (emigrate61 == null) {
                if (!"01".equals(dto.getEmigCtg())) {
                    emigrate62CountJW.add(dto.getBasicinfoId() + dto.getSpouseId());
                } else {
                    emigrate62GoOutSet.add(dto.getBasicinfoId() + dto.getSpouseId());
                }
            } else {
                if ("01".equals(emigrate61.getEmigCtg())) {
                    emigrate62CountWG++;
                    continue;
                }
                if ("02".equals(emigrate61.getEmigCtg()) || "03".equals(emigrate61.getEmigCtg())) {
                    emigrate62CountJL++;
                }
            }
            
        }
        
        // TreeMap yields keys in natural order and List.sort is stable, so regions with equal head
        // counts keep key order after the descending sort. At most ten are printed, e.g. "A5人、B3人"
        // once the last 、 is trimmed.
        List<Map.Entry<String, Set<String>>> list = new ArrayList<>(emigrateRegionMap.entrySet());
        list.sort((e1, e2) -> e2.getValue().size() - e1.getValue().size());
        // 因私出国（境）人数最多的前10个地区
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, Set<String>> me : list) {
            i++;
            sb.append(me.getKey()).append(me.getValue().size()).append("人、");
            if (i == 10) {
                break;
            }
        }
        dataMap.put("EmigrateRegionMax10", sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
        // 7
        List<CmSynthesis2022Dto> emigrate7Situation = cmSynthesis2022Mapper.getEmigrate7Situation(nowParam);
        // A 7 row adds its key to the JW set only when there is no 61 record and no 62 row put the
        // key in the goOut set. Because it is a set, keys already added by the 62 pass are not
        // counted twice.
        for (CmSynthesis2022Dto dto : emigrate7Situation) {
            CmSynthesis2022Dto emigrate61 = emigrate61Map.get(dto.getBasicinfoId() + dto.getSpouseId());
            if (emigrate61 == null && emigrate62GoOutSet.contains(dto.getBasicinfoId() + dto.getSpouseId())) {
                continue;
            }
            if (emigrate61 == null) {
                emigrate62CountJW.add(dto.getBasicinfoId() + dto.getSpouseId());
            }
        }
        // 人员数量按类别统计
        for (Map.Entry<String, CmSynthesis2022Dto> entry : emigrateNumMap.entrySet()) {
            // Counted once per person, using the row kept in emigrateNumMap. A null A0501B or unit
            // type makes the String switches throw, and unlisted codes count in no bucket.
            CmSynthesis2022Dto dto = entry.getValue();
            // 名册人员
            if ("1001".equals(dto.getClassLabel()) || "1002".equals(dto.getClassLabel())) {
                emigrateNumYBS++;
            }
            // 按职务级别统计
            switch (dto.getA0501B()) {
                case "6211":
                    emigrateNumZSB++;
                    break;
                case "6212":
                case "6301":
                    emigrateNumFSB++;
                    break;
                case "6222":
                case "6221":
                case "6302":
                case "6311":
                    emigrateNumTJJ++;
                    break;
                case "6250":
                    if ("0101".equals(dto.getRank()) || "0102".equals(dto.getRank())) {
                        emigrateNumTJJ++;
                    }
                    break;
            }
            // 按单位类型
            switch (dto.getUnitType()) {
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
        // 填报情况
        dataMap.put("EmigrateNum", emigrateNumMap.size());
        // EmigrateNum counts distinct people across both sources, while EmigrateCount counts
        // distinct person-plus-family keys.
        dataMap.put("EmigrateCount", emigrateCountSet.size());

        dataMap.put("EmigrateRunNum", emigrateNumSet1.size());
        dataMap.put("EmigrateWorkNum", emigrateNumSet2.size());

        // This is the per-row count from the 62 pass, so it can exceed the number of people found
        // in both sources.
        dataMap.put("EmigrateRunWorkNum", emigrateRunWorkNum);

        dataMap.put("EmigrateNumDZ", emigrateNumDZ);
        dataMap.put("EmigrateNumFCG", emigrateNumFCG);
        dataMap.put("EmigrateNumQY", emigrateNumQY);

        dataMap.put("EmigrateNumZSB", emigrateNumZSB);
        dataMap.put("EmigrateNumFSB", emigrateNumFSB);
        dataMap.put("EmigrateNumTJJ", emigrateNumTJJ);
        dataMap.put("EmigrateNumYBS", emigrateNumYBS);

        // getLuoGuan returns a dto directly rather than a list, so a null result throws at getNum.
        CmSynthesis2022Dto luoGuan = cmSynthesis2022Mapper.getLuoGuan(nowParam);
        dataMap.put("EmigrateNumLG", luoGuan.getNum());

        // 6.2 统计
        dataMap.put("Emigrate62Num", emigrate62Num);
        dataMap.put("Emigrate62CountPO", emigrate62CountPO);
        dataMap.put("Emigrate62CountZN", emigrate62CountZN);
        dataMap.put("Emigrate62CountZNPO", emigrate62CountZNPO);
        dataMap.put("Emigrate62CountWG", emigrate62CountWG);
        dataMap.put("Emigrate62CountJL", emigrate62CountJL);
        dataMap.put("Emigrate62CountJW", emigrate62CountJW.size());

        // 6.3 因私出国（境）地区个数
        dataMap.put("EmigrateRegionCount", emigrateRegionMap.size());
        // 美、英、加、澳、新
        dataMap.put("EmigrateRegion1", emigrateRegion1.size());
        // 欧盟国家
        dataMap.put("EmigrateRegion2", emigrateRegion2.size());
        // 亚洲国家
        dataMap.put("EmigrateRegion3", emigrateRegion3.size());
        // 港、澳
        dataMap.put("EmigrateRegion4", emigrateRegion4.size());
        // 其他地区
        dataMap.put("EmigrateRegion5", emigrateRegion5.size());


        // 因私出国（境）人员占比
        BigDecimal pzg = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(emigrateNumMap.size(), reportTotalNum));
        // 名册人员因私出国（境）占比
        BigDecimal pybs = new BigDecimal(ConsDataHandler.getProportion100RemoveZero(emigrateNumYBS, (Integer) dataMap.get("ReportNumYBS")));
        // 名册人员占比较总体高（低）
        BigDecimal aybs = pybs.subtract(pzg);
        // The cast needs ReportNumYBS stored as an Integer, which holds when consBasicSituation
        // put an int. Both shares are helper strings parsed by new BigDecimal, and a zero
        // difference reads "低".
        if (aybs.compareTo(BigDecimal.ZERO) > 0) {
            dataMap.put("EmigrateRatioYBS", "高" + aybs.abs().toPlainString());
        } else {
            dataMap.put("EmigrateRatioYBS", "低" + aybs.abs().toPlainString());
        }
        dataMap.put("EmigrateRatioNumYBS", ConsDataHandler.handNumber(pybs.toPlainString()));
        dataMap.put("EmigrateRatioNum", ConsDataHandler.handNumber(pzg.toPlainString()));
        dataMap.put("EmigrateRatioNumCompare", ConsDataHandler.handNumber(aybs.toPlainString()));
    }

    /**
     * Listed names map directly to one of four sets. Any other region costs one getContinent query
     * per call, repeated for every occurrence of that region; an id of "2" goes to region3 and
     * anything else to region5. A null continent result throws at getId.
     */
    private void emigrateWhereToGo(String region, String basicinfoId, Set<String> emigrateRegion1, Set<String> emigrateRegion2,
                                   Set<String> emigrateRegion3, Set<String> emigrateRegion4, Set<String> emigrateRegion5) {
        switch (region) {
            // 美、英、加、澳、新
            case "美国":
            case "英国":
            case "加拿大":
            case "澳大利亚":
            case "新西兰":
                emigrateRegion1.add(basicinfoId);
                break;
            // 欧盟国家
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
            // 日、韩、东南亚等
            case "日本":
            case "韩国":
            case "新加坡":
            case "马来西亚":
            case "泰国":
            case "越南":
                emigrateRegion3.add(basicinfoId);
                break;
            // 中国港澳
            case "中国香港":
            case "中国澳门":
                emigrateRegion4.add(basicinfoId);
                break;
            default:
                Map<String, Object> nowParam = new HashMap<>();
                nowParam.put("country", region);
                // 按所属大洲归类
                CmSynthesis2022Dto continent = cmSynthesis2022Mapper.getContinent(nowParam);
                if ("2".equals(continent.getId())) {
                    emigrateRegion3.add(basicinfoId);
                } else {
                    emigrateRegion5.add(basicinfoId);
                }
        }
    }

    /**
     * 婚姻子女
     */
    @Override
    public void consMarriageSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // 干部结婚、离婚情况
        Map<String, Object> nParam = new HashMap(param);
        // year is parsed and written back as an Integer, and startChangeDate is the first day of
        // that year in yyyy-MM-dd form. It is removed after the self query and then replaced with
        // a fixed value for the child queries.
        int year = Integer.parseInt(String.valueOf(nParam.get("year")));
        String startChangeDate = year + "-01-01";
        nParam.put("year", year);
        nParam.put("startChangeDate", startChangeDate);
        Map<String, Object> selfMarriage = cmSynthesis2022Mapper.getMarriageSelf(nParam);
        nParam.remove("startChangeDate");
        dataMap.put("marriagePsWHCnt", selfMarriage ==null?0:selfMarriage.get("psWHCnt"));
        dataMap.put("marriagePsYHCnt", selfMarriage ==null?0:selfMarriage.get("psYHCnt"));
        dataMap.put("marriagePsLYCnt", selfMarriage ==null?0:selfMarriage.get("psLYCnt"));
        dataMap.put("marriagePsSOCnt", selfMarriage ==null?0:selfMarriage.get("psSOCnt"));

        dataMap.put("marriageCsCnt", selfMarriage ==null?0:selfMarriage.get("csCnt"));
        dataMap.put("marriageCsLHCnt", selfMarriage ==null?0:selfMarriage.get("csLHCnt"));
        dataMap.put("marriageCsSOCnt", selfMarriage ==null?0:selfMarriage.get("csSOCnt"));
        dataMap.put("marriageCsZHCnt", selfMarriage ==null?0:selfMarriage.get("csZHCnt"));
        // 子女婚姻情况，查询日期固定
        nParam.put("startChangeDate", "2021-01-01");
        nParam.put("year", 2021);
        Map<String, Object> interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        // When a row exists, fsAndHmtCnt must hold integer text: a missing value becomes "null"
        // through String.valueOf, and parseInt throws. This value is also the numerator of the
        // overall share at the end.
        int fsAndHmtCnt = interMarriage == null ? 0 : Integer.parseInt(String.valueOf(interMarriage.get("fsAndHmtCnt")));
        dataMap.put("marriageInterReport", fsAndHmtCnt);
        dataMap.put("marriageInterChild", interMarriage ==null?0:interMarriage.get("childCnt"));
        dataMap.put("marriageInterHmt", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台
        dataMap.put("marriageTableData11", interMarriage ==null?0:interMarriage.get("changeCnt")); // 变动人数
        dataMap.put("marriageTableData12", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt"));
        dataMap.put("marriageTableData13", interMarriage ==null?0:interMarriage.get("fsCnt"));
        dataMap.put("marriageTableData14", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台人数
        
        // 按人员类别分布
        nParam.put("personRole", "dzld");
        // The per-role queries reuse nParam with the fixed year and start date, and each put
        // replaces the previous personRole.
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageInterType_dzld", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt")); 
        nParam.put("personRole", "fcgld");
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageInterType_fcgld", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt")); 
        nParam.put("personRole", "qyld");
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageInterType_qyld", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt")); 
        nParam.put("personRole", "zsb");
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageInterType_zsb", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt")); 
        nParam.put("personRole", "fsb");
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageInterType_fsb", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt")); 
        nParam.put("personRole", "tjj");
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageInterType_tjj", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt")); 
        // 名册人员
        nParam.put("personRole", "ybs");
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        // ybsFsAndHmtCnt is the numerator of the roster share computed at the end, under the same
        // integer-text rule as fsAndHmtCnt.
        int ybsFsAndHmtCnt = interMarriage == null ? 0 : Integer.parseInt(String.valueOf(interMarriage.get("fsAndHmtCnt"))); 
        dataMap.put("marriageInterType_ybs", ybsFsAndHmtCnt);
        // Date and role are removed, so the region query sees only the fixed year plus the common
        // keys.
        nParam.remove("startChangeDate");
        nParam.remove("personRole");
        // 结婚子女区域分布
        nParam.put("year",2021);
        List<Map<String, Object>> marriageRegionTop6 = cmSynthesis2022Mapper.getMarriageRegionTop6(nParam);
        String strRegionTop5 = ""; 
        if(CollectionUtils.isNotEmpty(marriageRegionTop6)){
            strRegionTop5 = "前5个国家依次是";
            int cnt5 = 0;
            // 第6条仅在与第5名人数相同时参与拼接
            for(int i = 0; i < marriageRegionTop6.size(); i++){
                Map<String,Object> marriageRegion = marriageRegionTop6.get(i);
                // A null region becomes 无国籍, and ASCII commas inside a region name are replaced by
                // full-width ones before joining.
                String region = marriageRegion.get("region") != null ? marriageRegion.get("region").toString().replace(",", "，") : "无国籍";
                if(i < 5){
                    strRegionTop5 = strRegionTop5 + region + String.valueOf(marriageRegion.get("cnt")) + "人、";
                }
                if(i == 4){
                    cnt5 = Integer.parseInt(String.valueOf(marriageRegion.get("cnt")));
                }
                // 第6名与第5名人数相同时一并列出
                if(i == 5){
                    // Example: counts 9, 7, 5, 4, 4 and 4 list six regions; counts 9, 7, 5, 4, 3
                    // and 2 list five.
                    int cnt6 = Integer.parseInt(String.valueOf(marriageRegion.get("cnt")));
                    if(cnt5 == cnt6 ){
                        strRegionTop5 = strRegionTop5 + region + String.valueOf(marriageRegion.get("cnt")) + "人、";
                    }
                }
            }
            // The trailing 、 becomes ，. With a single-row result the loop adds that one region.
            if(strRegionTop5.endsWith("、")){
                strRegionTop5 = strRegionTop5.substring(0, strRegionTop5.length() - 1) + "，";
            }
        }
        dataMap.put("marriageRegionTop5", strRegionTop5);//结婚子女区域分布

        //  与去年对比新增
        nParam.put("startChangeDate", "2020-01-01");
        // The result of this query stays in interMarriage through the id-card comparison and fills
        // table row 2 afterwards, so nothing may reassign it in between.
        nParam.put("year", 2020);
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        int cnt2021 = interMarriage ==null?0: Integer.parseInt(String.valueOf(interMarriage.get("fsAndHmtCnt")));
        // Current ids come from the unmodified param and previous ids from lastParam. Each current
        // id card absent from last year's list adds 1, duplicates included, and contains scans the
        // whole list each time.
        List<String> idCardList = cmSynthesis2022Mapper.getIntermarryByYear(param);
        // 获取去年的数据，去对比
        Map<String, Object> lastParam = new HashMap<>();
        lastParam.put("year", param.get("lastYear"));
        lastParam.put("versionFlag", param.get("versionFlag"));
        lastParam.put("createBy", param.get("createBy"));
        List<String> lastIdCardList = cmSynthesis2022Mapper.getIntermarryByYear(lastParam);

        int marriageInterAdd = 0;
        for(String idCard : idCardList){
        	if(!lastIdCardList.contains(idCard)){
        		marriageInterAdd++;
        	}
        }
        dataMap.put("marriageInterAdd", marriageInterAdd);//新增数量

        // 近几年婚姻子女情况
        dataMap.put("marriageTableData21", interMarriage ==null?0:interMarriage.get("changeCnt")); // 变动人数
        dataMap.put("marriageTableData22", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt"));
        dataMap.put("marriageTableData23", interMarriage ==null?0:interMarriage.get("fsCnt"));
        dataMap.put("marriageTableData24", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台人数
        // 近几年婚姻子女情况
        nParam.put("startChangeDate", "2019-01-01");
        nParam.put("year", 2019);
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageTableData31", interMarriage ==null?0:interMarriage.get("changeCnt")); // 变动人数
        dataMap.put("marriageTableData32", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt"));
        dataMap.put("marriageTableData33", interMarriage ==null?0:interMarriage.get("fsCnt"));
        dataMap.put("marriageTableData34", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台人数
        // 近几年婚姻子女情况
        nParam.put("startChangeDate", "2018-01-01");
        nParam.put("year", 2018);
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageTableData41", interMarriage ==null?0:interMarriage.get("changeCnt")); // 变动人数
        dataMap.put("marriageTableData42", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt"));
        dataMap.put("marriageTableData43", interMarriage ==null?0:interMarriage.get("fsCnt"));
        dataMap.put("marriageTableData44", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台人数
        // 近几年婚姻子女情况
        nParam.put("startChangeDate", "2017-01-01");
        nParam.put("year", 2017);
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageTableData51", interMarriage ==null?0:interMarriage.get("changeCnt")); // 变动人数
        dataMap.put("marriageTableData52", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt"));
        dataMap.put("marriageTableData53", interMarriage ==null?0:interMarriage.get("fsCnt"));
        dataMap.put("marriageTableData54", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台人数
        // 近几年婚姻子女情况
        nParam.put("startChangeDate", "2016-01-01");
        nParam.put("year", 2016);
        interMarriage = cmSynthesis2022Mapper.getMarriageByYear(nParam);
        dataMap.put("marriageTableData61", interMarriage ==null?0:interMarriage.get("changeCnt")); // 变动人数
        dataMap.put("marriageTableData62", interMarriage ==null?0:interMarriage.get("fsAndHmtCnt"));
        dataMap.put("marriageTableData63", interMarriage ==null?0:interMarriage.get("fsCnt"));
        dataMap.put("marriageTableData64", interMarriage ==null?0:interMarriage.get("hmtCnt")); // 港澳台人数

        // 名册人员与全部填报人员比较 --------------------------------------------
        // 填报总人数
        int reportTotal = Integer.parseInt(String.valueOf(dataMap.get("ReportTotal")));
        // 名册人员人数
        int reportNumYBS = Integer.parseInt(String.valueOf(dataMap.get("ReportNumYBS")));
        // 名册人员占比
        float ybsZb = (float) ybsFsAndHmtCnt / reportNumYBS * 100;
        // 保留两位小数
        ybsZb = Math.round(ybsZb * 100) * 0.01f;
        // 全部填报人员占比
        float zggbZb = (float) fsAndHmtCnt / reportTotal * 100;
        // 保留两位小数
        zggbZb = Math.round(zggbZb * 100) * 0.01f;
        // 名册人员占比较总体高（低）
        String info = "";
        // The shares were computed in float: 3 of 40 gives 7.5. A zero ReportNumYBS does not
        // throw: 0/0 is NaN, which Math.round turns into 0, and a positive count over zero is
        // Infinity, which Math.round turns into Integer.MAX_VALUE. Multiplying by 0.01f adds
        // binary error, so the wording formats the difference with %.2f.
        if (ybsZb >= zggbZb) {
            info = "高" + String.format("%.2f", ybsZb - zggbZb);
        } else {
            info = "低" + String.format("%.2f", zggbZb - ybsZb);
        }
        // The table keys pass the float shares and their raw float difference to handNumber, while
        // only the worded text uses %.2f.
        dataMap.put("MarriageRatioNumYBS", ConsDataHandler.handNumber(ybsZb));
        dataMap.put("MarriageRatioNum", ConsDataHandler.handNumber(zggbZb));
        dataMap.put("MarriageRatioNumCompare", ConsDataHandler.handNumber(ybsZb - zggbZb));
        // 名册人员占比
        dataMap.put("marriageZb_ybs", ConsDataHandler.handNumber(ybsZb));
        // 全部填报人员占比
        dataMap.put("marriageZb_zggb", ConsDataHandler.handNumber(zggbZb));
        // 差值
        dataMap.put("marriageZbCompare", ConsDataHandler.handNumber(ybsZb - zggbZb));
        // 高（低）描述
        dataMap.put("marriageZbCompare_info", info);
        // --------------------------------------------
    }

    @Override
    public void consFirstSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
    }

    /**
     * 受处分和被立、撤案、刑事处罚情况
     */
    @Override
    public void consCriminalSituation(Map<String, Object> param, Map<String, Object> dataMap, int reportTotalNum) {
        // 受处分和被立、撤案、刑事处罚情况
        Map<String, Object> nParam = new HashMap(param);
        // year is normalised to an Integer in the copied map. The current-year details and counts
        // run with it, and the table rows then overwrite it with hard-coded years.
        int year = Integer.parseInt(String.valueOf(nParam.get("year")));
        nParam.put("year", year);
        // 当前年份的人员详细信息
        List<Map<String, Object>> criminalDetails = cmSynthesis2022Mapper.getCriminalDetail(nParam);
        // 按人员拼接详情
        Map<String, String> criminalDetailsMap = new HashMap<>();
        // 设置日期格式
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        // Records are grouped by person id. The first record opens the text with work unit, name
        // and 报告, and each later one replaces the previous closing 。 with ；. Example: two records
        // give "…first。" and then "…first；…second。".
        for (Map<String, Object> map : criminalDetails) {
            String basicId = String.valueOf(map.get("id"));
            String info = "";
            if (criminalDetailsMap.containsKey(basicId)) {
                info = criminalDetailsMap.get(basicId);
                info = info.substring(0, info.length() - 1);
                info += "；";
            } else {
                info = String.valueOf(map.get("workUnit")) + String.valueOf(map.get("a0101")) + "报告";
            }

            // Code fields are turned into names through TranslateUtil using the dictionary names
            // relation and processStg. Other missing fields appear as the text "null" through
            // String.valueOf.
            String a3604 = TranslateUtil.getCodeNameForCode("relation", String.valueOf(map.get("a3604a")));
            String a3601 = String.valueOf(map.get("a3601"));
            // DateFormat.format(Object) accepts only a Date or a Number, so a null or other type
            // of investigateDate throws IllegalArgumentException.
            String investigateDate = df.format(map.get("investigateDate"));
            String reason = String.valueOf(map.get("reason"));
            String processStage = TranslateUtil.getCodeNameForCode("processStg", String.valueOf(map.get("processStage")));
            String result = String.valueOf(map.get("result"));
            info += a3604 + a3601 + "与" + investigateDate + reason + "，已" + processStage + "，" + result + "。";
            criminalDetailsMap.put(basicId, info);
        }

        // 受处分详情
        List<String> criminalDetailList = new ArrayList<>();
        // The list follows HashMap iteration order, not the order the query returned rows.
        for (Map.Entry<String, String> entry : criminalDetailsMap.entrySet()) {
            criminalDetailList.add(entry.getValue());
        }
        dataMap.put("criminalDetailList", criminalDetailList);

        // 当前年份
        int criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
        // Table row 1 uses the current year. A null compare row writes 0 for its three keys, while
        // the count is written as returned.
        Map<String, Object> criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
        dataMap.put("criminalTable11", criminalCount);
        dataMap.put("criminalTable12", criminalCountCompare == null ? 0 : criminalCountCompare.get("cnt"));
        dataMap.put("criminalTable13", criminalCountCompare == null ? 0 : criminalCountCompare.get("poCnt"));
        dataMap.put("criminalTable14", criminalCountCompare == null ? 0 : criminalCountCompare.get("znCnt"));

        // 往年数据
        nParam.put("year", 2020);
        // For the middle historical years, lastVersionFlag copies versionFlag, which may be null
        // when getCommonParam left it out.
        nParam.put("lastVersionFlag", nParam.get("versionFlag"));
        // 被立、撤案、刑事处罚情况
        criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
        criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
        dataMap.put("criminalTable21", criminalCount);
        dataMap.put("criminalTable22", criminalCountCompare == null ? 0: criminalCountCompare.get("cnt"));
        dataMap.put("criminalTable23", criminalCountCompare == null ? 0: criminalCountCompare.get("poCnt"));
        dataMap.put("criminalTable24", criminalCountCompare == null ? 0: criminalCountCompare.get("znCnt"));

        // 往年数据
        nParam.put("year", 2019);
        nParam.put("lastVersionFlag", nParam.get("versionFlag"));
        // 被立、撤案、刑事处罚情况
        criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
        criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
        dataMap.put("criminalTable31", criminalCount);
        dataMap.put("criminalTable32", criminalCountCompare == null ? 0: criminalCountCompare.get("cnt"));
        dataMap.put("criminalTable33", criminalCountCompare == null ? 0: criminalCountCompare.get("poCnt"));
        dataMap.put("criminalTable34", criminalCountCompare == null ? 0: criminalCountCompare.get("znCnt"));

        // 往年数据
        nParam.put("year", 2018);
        nParam.put("lastVersionFlag", nParam.get("versionFlag"));
        // 被立、撤案、刑事处罚情况
        criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
        criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
        dataMap.put("criminalTable41", criminalCount);
        dataMap.put("criminalTable42", criminalCountCompare == null ? 0: criminalCountCompare.get("cnt"));
        dataMap.put("criminalTable43", criminalCountCompare == null ? 0: criminalCountCompare.get("poCnt"));
        dataMap.put("criminalTable44", criminalCountCompare == null ? 0: criminalCountCompare.get("znCnt"));

        // 往年数据
        nParam.put("year", 2017);
        nParam.put("lastVersionFlag", nParam.get("versionFlag"));
        // 被立、撤案、刑事处罚情况
        criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
        criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
        dataMap.put("criminalTable51", criminalCount);
        dataMap.put("criminalTable52", criminalCountCompare == null ? 0: criminalCountCompare.get("cnt"));
        dataMap.put("criminalTable53", criminalCountCompare == null ? 0: criminalCountCompare.get("poCnt"));
        dataMap.put("criminalTable54", criminalCountCompare == null ? 0: criminalCountCompare.get("znCnt"));

        // 往年数据
        nParam.put("year", 2016);
        // For the oldest year lastVersionFlag is removed, so that query runs without the key.
        nParam.remove("lastVersionFlag");
        // 被立、撤案、刑事处罚情况
        criminalCount = cmSynthesis2022Mapper.getCriminalCount(nParam);
        criminalCountCompare = cmSynthesis2022Mapper.getCriminalCountCompare(nParam);
        dataMap.put("criminalTable61", criminalCount);
        dataMap.put("criminalTable62", criminalCountCompare == null ? 0: criminalCountCompare.get("cnt"));
        dataMap.put("criminalTable63", criminalCountCompare == null ? 0: criminalCountCompare.get("poCnt"));
        dataMap.put("criminalTable64", criminalCountCompare == null ? 0: criminalCountCompare.get("znCnt"));
    }
}
