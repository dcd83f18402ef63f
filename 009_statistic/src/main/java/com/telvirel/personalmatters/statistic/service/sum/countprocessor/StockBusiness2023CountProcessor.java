/*
 * Counts detail records that have business-stock investment or work figures into twelve category
 * maps, then emits one summary row per category in a fixed order. process is called once per
 * record. It skips records where both counts are zero and fills the investment-side and work-side
 * breakdowns independently of each other. getResultSumRow should run only after all records are
 * processed, because it reads the same maps. The year given to the constructor only chooses the
 * label of the investment money row.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockBusiness2023CountProcessor extends CountProcessor {

    /**
     * Kept as a string and parsed with Integer.parseInt only when rows are generated, so a
     * non-numeric or null year fails in getResultSumRow, not in the constructor.
     */
    private String year;
    /**
     * Each map goes from a category key to the counters from getEmptyStatData. The single-category
     * maps use only the 合计 key, which the generateRowFor* methods read back.
     */
    private Map<String, Map<String, Map<String, Integer>>> allStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyInvestmentStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyWorkStatData;

    private Map<String, Map<String, Map<String, Integer>>> leaderStatData;

    /**
     * Keys are amount bands matching the thresholds in process: "0-50", "50-100", "100-1000",
     * "1000-10000" and "10000".
     */
    private Map<String, Map<String, Map<String, Integer>>> investmentMoneyStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyWorkShareholderStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyWorkManagerStatData;

    private Map<String, Map<String, Map<String, Integer>>> workLeaderStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyWorkBossStatData;

    private Map<String, Map<String, Map<String, Integer>>> workMoneyStatData;

    /**
     * Keys are the three normalisation states; the row builders at the end label them in this same
     * order.
     */
    private Map<String, Map<String, Map<String, Integer>>> stockStandardAffirmStatData;

    private Map<String, Map<String, Map<String, Integer>>> managerStandardAffirmStatData;

    public StockBusiness2023CountProcessor(String year) {
        this.year = year;

        allStatData = new HashMap();
        onlyInvestmentStatData = new HashMap();
        onlyWorkStatData = new HashMap();
        leaderStatData = new HashMap();
        investmentMoneyStatData = new HashMap();
        onlyWorkShareholderStatData = new HashMap();
        onlyWorkManagerStatData = new HashMap();
        workLeaderStatData = new HashMap();
        onlyWorkBossStatData = new HashMap();
        workMoneyStatData = new HashMap();
        stockStandardAffirmStatData = new HashMap();
        managerStandardAffirmStatData = new HashMap();

        allStatData.put("合计", getEmptyStatData());

        onlyInvestmentStatData.put("合计", getEmptyStatData());

        onlyWorkStatData.put("合计", getEmptyStatData());

        leaderStatData.put("合计", getEmptyStatData());

        investmentMoneyStatData.put("0-50", getEmptyStatData());
        investmentMoneyStatData.put("50-100", getEmptyStatData());
        investmentMoneyStatData.put("100-1000", getEmptyStatData());
        investmentMoneyStatData.put("1000-10000", getEmptyStatData());
        investmentMoneyStatData.put("10000", getEmptyStatData());

        onlyWorkShareholderStatData.put("合计", getEmptyStatData());

        onlyWorkManagerStatData.put("合计", getEmptyStatData());

        workLeaderStatData.put("合计", getEmptyStatData());

        onlyWorkBossStatData.put("合计", getEmptyStatData());

        workMoneyStatData.put("0-50", getEmptyStatData());
        workMoneyStatData.put("50-100", getEmptyStatData());
        workMoneyStatData.put("100-1000", getEmptyStatData());
        workMoneyStatData.put("1000-10000", getEmptyStatData());
        workMoneyStatData.put("10000", getEmptyStatData());

        stockStandardAffirmStatData.put("已规范", getEmptyStatData());
        stockStandardAffirmStatData.put("正在规范", getEmptyStatData());
        stockStandardAffirmStatData.put("尚未规范", getEmptyStatData());

        managerStandardAffirmStatData.put("已规范", getEmptyStatData());
        managerStandardAffirmStatData.put("正在规范", getEmptyStatData());
        managerStandardAffirmStatData.put("尚未规范", getEmptyStatData());

    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // A record is counted only if at least one of the two counts does not count as zero.
        if(isSameAsZero(detail.getBusstockInvestmentNum())
                && isSameAsZero(detail.getBusstockWorkNum())) {
            return;
        }
        // Every record that passes the filter is counted here, whichever of the cases below it
        // falls into.
        fillStateData(allStatData, "合计", detail);

        // Positive investment with zero work is counted here. The next two blocks cover the
        // reverse case and the case where both are positive.
        if(isMoreThanZero(detail.getBusstockInvestmentNum())
                && isSameAsZero(detail.getBusstockWorkNum())) {
            fillStateData(onlyInvestmentStatData, "合计", detail);
        }

        if(isMoreThanZero(detail.getBusstockWorkNum())
                && isSameAsZero(detail.getBusstockInvestmentNum())) {
            fillStateData(onlyWorkStatData, "合计", detail);
        }

        if(isMoreThanZero(detail.getBusstockInvestmentNum())
                && isMoreThanZero(detail.getBusstockWorkNum())) {
            fillStateData(leaderStatData, "合计", detail);
        }


        // A null total leaves this record out of the money bands only; a zero total is still
        // counted and lands in "0-50". Bounds work as lower-inclusive: 49.9 goes to "0-50", 50
        // goes to "50-100", and 10000 goes to "10000".
        Double investMoney = detail.getBusstockInvestmentTotal();
        if(investMoney != null) {
            if(investMoney < 50) {
                fillStateData(investmentMoneyStatData, "0-50", detail);
            }else if(investMoney < 100) {
                fillStateData(investmentMoneyStatData, "50-100", detail);
            }else if(investMoney < 1000) {
                fillStateData(investmentMoneyStatData, "100-1000", detail);
            }else if(investMoney < 10000) {
                fillStateData(investmentMoneyStatData, "1000-10000", detail);
            }else {
                fillStateData(investmentMoneyStatData, "10000", detail);
            }
        }

        // This splits the work side into shareholder only, manager only, or both, in the same way
        // as the investment/work split above.
        if(isMoreThanZero(detail.getBusstockWorkShareholderNum())
                && isSameAsZero(detail.getBusstockWorkManagerNum())) {
            fillStateData(onlyWorkShareholderStatData, "合计", detail);
        }

        if(isMoreThanZero(detail.getBusstockWorkManagerNum())
                && isSameAsZero(detail.getBusstockWorkShareholderNum())) {
            fillStateData(onlyWorkManagerStatData, "合计", detail);
        }

        if(isMoreThanZero(detail.getBusstockWorkShareholderNum())
                && isMoreThanZero(detail.getBusstockWorkManagerNum())) {
            fillStateData(workLeaderStatData, "合计", detail);
        }

        // Boss is counted only when neither the shareholder count nor the manager count is
        // positive, so it does not overlap the three shareholder/manager rows.
        if(isMoreThanZero(detail.getBusstockWorkBossNum())
                && isSameAsZero(detail.getBusstockWorkManagerNum())
                && isSameAsZero(detail.getBusstockWorkShareholderNum()) ) {
            fillStateData(onlyWorkBossStatData, "合计", detail);
        }

        // Same banding as investmentMoney, applied to the work total; null again skips only this
        // breakdown.
        Double workMoney = detail.getBusstockWorkTotal();
        if(workMoney != null) {
            if(workMoney < 50) {
                fillStateData(workMoneyStatData, "0-50", detail);
            }else if(workMoney < 100) {
                fillStateData(workMoneyStatData, "50-100", detail);
            }else if(workMoney < 1000) {
                fillStateData(workMoneyStatData, "100-1000", detail);
            }else if(workMoney < 10000) {
                fillStateData(workMoneyStatData, "1000-10000", detail);
            }else {
                fillStateData(workMoneyStatData, "10000", detail);
            }
        }

        // Here the four-argument fillStateData overload is given the affirm value as an int.
        // intValue truncates it, so 2.7 becomes 2. This differs from the other calls, which pass
        // only the record.
        if(isMoreThanZero( detail.getStockStandardAffirm01())) {
            fillStateData(stockStandardAffirmStatData, "已规范", detail, detail.getStockStandardAffirm01().intValue());
        }

        if(isMoreThanZero( detail.getStockStandardAffirm02())) {
            fillStateData(stockStandardAffirmStatData, "正在规范", detail, detail.getStockStandardAffirm02().intValue());
        }

        if(isMoreThanZero( detail.getStockStandardAffirm03())) {
            fillStateData(stockStandardAffirmStatData, "尚未规范", detail, detail.getStockStandardAffirm03().intValue());
        }

        // The manager-side affirm values are handled like the stock-side ones above, into their
        // own map.
        if(isMoreThanZero( detail.getManagerStandardAffirm01())) {
            fillStateData(managerStandardAffirmStatData, "已规范", detail, detail.getManagerStandardAffirm01().intValue());
        }

        if(isMoreThanZero( detail.getManagerStandardAffirm02())) {
            fillStateData(managerStandardAffirmStatData, "正在规范", detail, detail.getManagerStandardAffirm02().intValue());
        }

        if(isMoreThanZero( detail.getManagerStandardAffirm03())) {
            fillStateData(managerStandardAffirmStatData, "尚未规范", detail, detail.getManagerStandardAffirm03().intValue());
        }


    }

    @Override
    public List<SumRow> getResultSumRow() {
        // The order in which rows are added here is the order of the output: first the total, then
        // the investment-side rows and the stock normalisation row, then the work-side rows and
        // the manager normalisation row.
        List<SumRow> result = new ArrayList();

        result.add(generateRowForAll());

        result.add(generateRowForOnlyInvestment());

        result.add(generateRowForOnlyWork());

        result.add(generateRowForLeader());

        result.add(generateInvestmentMoneySumRow());

        result.add(generateStockStandardAffirmSumRow());


        result.add(generateRowForOnlyWorkShareholder());

        result.add(generateRowForOnlyWorkManager());

        result.add(generateRowForWorkLeader());

        result.add(generateRowForOnlyWorkBoss());

        result.add(generateWorkMoneySumRow());

        result.add(generateManagerStandardAffirmSumRow());



        return result;
    }

    private SumRow generateRowForAll() {
        // Each single-category row reads the counters under 合计 and passes them to generateRow,
        // together with its row key and display label.
        return generateRow("all", "合计", allStatData.get("合计"));
    }

    private SumRow generateRowForOnlyInvestment() {
        return generateRow("stockState", "仅投资私募股权投资基金的", onlyInvestmentStatData.get("合计"));
    }

    private SumRow generateRowForOnlyWork() {
        return generateRow("managerState", "仅投资私募股权投资基金管理人或在其担任高级职务的", onlyWorkStatData.get("合计"));
    }

    private SumRow generateRowForLeader() {
        return generateRow("stockAndManager", "投资私募股权投资基金且投资私募股权投资基金管理人或在其担任高级职务的", leaderStatData.get("合计"));
    }

    private SumRow generateInvestmentMoneySumRow() {
        // Each entry maps a band key to three strings, a row key, a label and a third value. The
        // labels state the bands in 万元: 1000-10000 is shown as 1000万-1亿元.
        Map<String, String[]> mapData = new HashMap();
        mapData.put("0-50", new String[] {"01","50万元以下","1"});
        mapData.put("50-100", new String[] {"02","50万-100万元","2"});
        mapData.put("100-1000", new String[] {"03","100万-1000万元","3"});
        mapData.put("1000-10000", new String[] {"04","1000万-1亿元","4"});
        mapData.put("10000", new String[] {"05","1亿元及以上","5"});

        // Years from 2025 onward get a different row label, while the row key "totalStock" stays
        // the same. For example, "2024" gives the personal paid-in amount label and "2025" gives
        // the manager paid-in total label.
        if(Integer.parseInt(year) >= 2025) {
            return generateRowForStatData("totalStock", "按投资私募股权投资基金管理人实缴总金额", investmentMoneyStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
        }
        return generateRowForStatData("totalStock", "投资私募股权投资基金个人实缴金额", investmentMoneyStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateRowForOnlyWorkShareholder() {
        return generateRow("shareholderState", "仅为该基金管理人的股东（合伙人）的", onlyWorkShareholderStatData.get("合计"));
    }

    private SumRow generateRowForOnlyWorkManager() {
        return generateRow("positionState", "仅担任高级职务的", onlyWorkManagerStatData.get("合计"));
    }

    private SumRow generateRowForWorkLeader() {
        return generateRow("shareholderAndPosition", "为该基金管理人的股东（合伙人）且担任高级职务的", workLeaderStatData.get("合计"));
    }

    private SumRow generateRowForOnlyWorkBoss() {
        // Row for records counted only as the manager's actual controller; it reads the
        // onlyWorkBossStatData total.
        return generateRow("controllerState", "仅为该基金管理人实际控制人的", onlyWorkBossStatData.get("合计"));
    }

    private SumRow generateWorkMoneySumRow() {
        // Same band mapping as the investment money row, but it reads workMoneyStatData and uses
        // the fixed key "totalManager" with no year check.
        Map<String, String[]> mapData = new HashMap();
        mapData.put("0-50", new String[] {"01","50万元以下","1"});
        mapData.put("50-100", new String[] {"02","50万-100万元","2"});
        mapData.put("100-1000", new String[] {"03","100万-1000万元","3"});
        mapData.put("1000-10000", new String[] {"04","1000万-1亿元","4"});
        mapData.put("10000", new String[] {"05","1亿元及以上","5"});

        return generateRowForStatData("totalManager", "按投资私募股权投资基金管理人总金额", workMoneyStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateManagerStandardAffirmSumRow() {
        // The manager normalisation row is labelled as a count of enterprises (家数), while the
        // stock normalisation row below is labelled as a count of funds; both are built from the
        // same three states.
        Map<String, String[]> mapData = new HashMap();
        mapData.put("已规范", new String[] {"0","已规范","1"});
        mapData.put("正在规范", new String[] {"1","正在规范","2"});
        mapData.put("尚未规范", new String[] {"2","尚未规范","3"});

        return generateRowForStatData("managerStandardAffirm", "该经商办企业行为按经商办企业管理规定认定规范情况（家数）", managerStandardAffirmStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateStockStandardAffirmSumRow() {
        // Same three-state mapping as the manager row; it reads stockStandardAffirmStatData and is
        // added to the result right after the investment money row.
        Map<String, String[]> mapData = new HashMap();
        mapData.put("已规范", new String[] {"0","已规范","1"});
        mapData.put("正在规范", new String[] {"1","正在规范","2"});
        mapData.put("尚未规范", new String[] {"2","尚未规范","3"});

        return generateRowForStatData("stockStandardAffirm", "该经商办企业行为按经商办企业管理规定认定规范情况（投资私募股权基金数）", stockStandardAffirmStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }
}
