/*
 * Counts people by their stock, fund and investment-type insurance holdings, feeding three groups
 * of statistics from each detail record passed to process. A record with none of the three
 * holdings counts nowhere. Any other record goes into the total type bucket and one type bucket,
 * into every 100-or-more bucket its amounts reach, and into one total-amount band when
 * getInvestTotal is not null. The constructor creates every bucket with getEmptyStatData before
 * any process call, and getResultSumRow builds five rows from the three maps.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况
 * 三组行，与统计反查的行参数一一对应：
 * type（按投资类型：合计、01 仅股票、02 仅基金、03 仅投资型保险、04 多种类型），
 * total（按投资总金额，单位万元），
 * 01/02/03（股票、基金、投资型保险金额在100万元及以上的人数）。
 */
public class InvestmentCountProcessor extends CountProcessor {

    //key: 合计  01 仅股票  02 仅基金  03 仅投资型保险  04 多种类型
    private Map<String, Map<String, Map<String, Integer>>> investTypeStatData = new HashMap<>();
    //key: 0-10   10-50   50-100  100-1000   1000及以上
    private Map<String, Map<String, Map<String, Integer>>> investMoneyStatData = new HashMap<>();
    //key: 01 股票  02 基金  03 投资型保险
    private Map<String, Map<String, Map<String, Integer>>> above100StatData = new HashMap<>();

    /**
     * The keys created here must match the keys used in process and in the row mappers below; for
     * example, money band "1000" is the 1000-and-above bucket.
     */
    public InvestmentCountProcessor() {
        investTypeStatData.put("合计", getEmptyStatData());
        investTypeStatData.put("01", getEmptyStatData());
        investTypeStatData.put("02", getEmptyStatData());
        investTypeStatData.put("03", getEmptyStatData());
        investTypeStatData.put("04", getEmptyStatData());

        investMoneyStatData.put("0-10", getEmptyStatData());
        investMoneyStatData.put("10-50", getEmptyStatData());
        investMoneyStatData.put("50-100", getEmptyStatData());
        investMoneyStatData.put("100-1000", getEmptyStatData());
        investMoneyStatData.put("1000", getEmptyStatData());

        above100StatData.put("01", getEmptyStatData());
        above100StatData.put("02", getEmptyStatData());
        above100StatData.put("03", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // A holding counts as present only when isSameAsZero reports its total as not zero.
        boolean hasStock = !isSameAsZero(detail.getInvestStockTotal());
        boolean hasFund = !isSameAsZero(detail.getInvestFundTotal());
        boolean hasInsurance = !isSameAsZero(detail.getInvestInsuranceTotal());
        // Example: stock 120, fund 5 and insurance 0 give typeCount 2. The record then lands in 合计
        // and 04, but not in 01 or 02.
        int typeCount = (hasStock ? 1 : 0) + (hasFund ? 1 : 0) + (hasInsurance ? 1 : 0);
        // 没有任何投资的不计入
        if (typeCount == 0) {
            return;
        }
        fillStateData(investTypeStatData, "合计", detail);
        if (typeCount > 1) {
            fillStateData(investTypeStatData, "04", detail);
        } else if (hasStock) {
            fillStateData(investTypeStatData, "01", detail);
        } else if (hasFund) {
            fillStateData(investTypeStatData, "02", detail);
        } else {
            fillStateData(investTypeStatData, "03", detail);
        }

        // The threshold is inclusive, so a stock total of exactly 100 is counted. These three
        // checks are independent, so one record can fill all three buckets.
        if (isGreaterThanOrEqual(detail.getInvestStockTotal(), 100d)) {
            fillStateData(above100StatData, "01", detail);
        }
        if (isGreaterThanOrEqual(detail.getInvestFundTotal(), 100d)) {
            fillStateData(above100StatData, "02", detail);
        }
        if (isGreaterThanOrEqual(detail.getInvestInsuranceTotal(), 100d)) {
            fillStateData(above100StatData, "03", detail);
        }

        // The band uses getInvestTotal, a separate value from the three totals above. When it is
        // null, the record has already been counted in the type and 100-plus buckets.
        Double investMoney = detail.getInvestTotal();
        if (investMoney == null) {
            return;
        }
        // Upper bounds are exclusive, so 10 falls in 10-50 and 1000 in the "1000" band. For
        // example, a total of 120 falls in 100-1000.
        if (investMoney < 10) {
            fillStateData(investMoneyStatData, "0-10", detail);
        } else if (investMoney < 50) {
            fillStateData(investMoneyStatData, "10-50", detail);
        } else if (investMoney < 100) {
            fillStateData(investMoneyStatData, "50-100", detail);
        } else if (investMoney < 1000) {
            fillStateData(investMoneyStatData, "100-1000", detail);
        } else {
            fillStateData(investMoneyStatData, "1000", detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        // Row order is the type row, then the money row, then the three 100-plus rows with
        // trailing numbers 3, 4 and 5.
        result.add(generateInvestTypeRow());
        result.add(generateInvestMoneyRow());
        result.add(generateRow("01", "股票100万元及以上", above100StatData.get("01"), 3));
        result.add(generateRow("02", "基金100万元及以上", above100StatData.get("02"), 4));
        result.add(generateRow("03", "投资型保险100万元及以上", above100StatData.get("03"), 5));
        return result;
    }

    private SumRow generateInvestTypeRow() {
        Map<String, String[]> dataMap = new HashMap<>();
        // Each array holds the output row key, its display name and a position string; the total
        // bucket is output under key all.
        dataMap.put("合计", new String[]{"all", "合计", "0"});
        dataMap.put("01", new String[]{"01", "股票", "1"});
        dataMap.put("02", new String[]{"02", "基金", "2"});
        dataMap.put("03", new String[]{"03", "投资型保险", "3"});
        dataMap.put("04", new String[]{"04", "多种类型", "4"});
        return generateRowForStatData("type", "按投资类型", investTypeStatData,
                new EnumerableKeyRowKeyToRowNameMapper(dataMap));
    }

    private SumRow generateInvestMoneyRow() {
        Map<String, String[]> mapData = new HashMap<>();
        // The output keys 01 to 05 replace the internal range names, so in the result the bands
        // are keyed by number rather than by range.
        mapData.put("0-10", new String[]{"01", "10万元以下", "1"});
        mapData.put("10-50", new String[]{"02", "10万-50万元", "2"});
        mapData.put("50-100", new String[]{"03", "50万-100万元", "3"});
        mapData.put("100-1000", new String[]{"04", "100万-1000万元", "4"});
        mapData.put("1000", new String[]{"05", "1000万元及以上", "5"});
        return generateRowForStatData("total", "按投资总金额", investMoneyStatData,
                new EnumerableKeyRowKeyToRowNameMapper(mapData));
    }
}
