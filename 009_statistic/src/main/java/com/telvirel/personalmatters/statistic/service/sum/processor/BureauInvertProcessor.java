/*
 * Accumulates investment and business-running figures over a stream of per-person detail records,
 * then turns them into report values. process is called once per record and adds counts, sums,
 * band tallies, running maxima and per-area or per-parent-unit subtotals into the one
 * CommonStatData instance the processor holds. fillData must run after every record has been
 * processed. It reads those accumulators, asks the mapper for person names, unit names and family
 * business rows, and writes formatted strings into the caller's dataMap. The sort, getInvestText
 * and getBusinessText helpers rank the per-area and per-unit figures and render the top or bottom
 * five as text.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesisDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 功能：本部委机构的投资、经商办实情况
 *
 */
public class BureauInvertProcessor extends StatProcessor {

    /**
     * 总记录数
     */
    private int rptTotal;


    /**
     * Used only by fillData and its text helpers, to look up a person by id, a unit by id, and
     * business rows.
     */
    private BureauSynthesisMapper mapper;

    /**
     * Query parameters: fillData copies the "year" entry into each lookup and passes the whole map
     * to getBusinessSituation.
     */
    private Map<String, String> commonParam;


    // 下面存放的公共数据给多张表用
    private CommonStatData commonStatData = new CommonStatData();


    /**
     * Leaves rptTotal at 0 and mapper and commonParam null. process still works on such an
     * instance, but fillData needs the three-argument constructor because it dereferences mapper
     * and commonParam.
     */
    public BureauInvertProcessor() {
    }


    /**
     * rptTotal is the denominator of both the InvestRatio and BusinessRatio percentages. The map
     * passed as temp is stored by reference, not copied.
     */
    public BureauInvertProcessor(int rptTotal, BureauSynthesisMapper mapper, Map<String, String> temp) {
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = temp;

    }

    /**
     * 汇总这个类型所需的数据， function : process
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // investType values "1" to "4" each mark the person as an investor. Any other value, null
        // included, skips the whole investment section, while the business section below is still
        // evaluated.
        String investType = detail.getInvestType();
        // Null version and unit type become "" so the equals checks and the String switches below
        // never see null, which a String switch rejects with NullPointerException. Versions "04"
        // to "08" are keyed by detail.getArea(), and "02" or "03" by detail.getPUnitId(). Any
        // other version touches none of the keyed maps. The businessTotal maps count every such
        // record, investor or not, and serve as denominators in getRatioMap.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        //机构类型
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();

        //这里走成员信息和主表信息的判断
        if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")){
            //用于存放地方机构对应的上报人
            increaseBureauIntData(commonStatData.businessTotalOnDFMap, detail.getArea(), 1);

        }
        else if(version.equals("02") || version.equals("03")){
            //这里走部委可提资的
            increaseBureauIntData(commonStatData.businessTotalOnZYMap, detail.getPUnitId(), 1);

        }

        // -> 一、投资经商办成员人数
        // 投资人数 四者之一作为统计就算是投资的
        // 四种投资随意选一种作为统计
        if ("4".equals(investType) || "1".equals(investType) || "2".equals(investType) || "3".equals(investType)) {
            // 投资人数
            StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCount", 1);


            // 投资总金额
            Double investTotal = detail.getInvestTotal() == null ? 0 : detail.getInvestTotal().doubleValue();
            // A null amount adds 0 to the sum, but the person was already counted above. So null
            // amounts pull down the per-capita figure that fillData computes.
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotal", investTotal);

            // 投资总金额 on 股票
            Double investStockTotal = detail.getInvestStockTotal() == null ? 0 : detail.getInvestStockTotal().doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnStock", investStockTotal);

            // 投资总金额 on 基金
            Double investFundTotal = detail.getInvestFundTotal() == null ? 0 : detail.getInvestFundTotal().doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnFund", investFundTotal);

            // 投资总金额 on 保险
            Double investInsuranceTotal = detail.getInvestInsuranceTotal() == null ? 0 : detail.getInvestInsuranceTotal()
                    .doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnInsurance",
                    investInsuranceTotal);

            // 人均投资额度 < 100万
            if (investTotal < 100) {
                // Bands are half-open with the lower bound included: 99.9 goes to InvestCountGt0,
                // 100 to InvestCountGt1m, 1999 to InvestCountGt10m and 2000 to InvestCountGt20m.
                // Zero and negative amounts also go to InvestCountGt0. Each later >= test always
                // holds once the branch before it failed.
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt0", 1);
            }
            // 100万 <= 人均投资额度 < 1000万
            else if (investTotal >= 100 && investTotal < 1000) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt1m", 1);
            }
            // 1000万 <= 人均投资额度 < 2000万
            else if (investTotal >= 1000 && investTotal < 2000) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt10m", 1);
            }
            // 2000万 <= 人均投资额度 < 10000
            else if (investTotal >= 2000 && investTotal < 10000) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt20m", 1);
            }
            // 人均投资额度 >= 10000万
            else {
                // Reached for amounts of 10000 and above, for example 10000 or 25000.
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt100m", 1);
            }


            // 最高投资
            String investMaximum = this.commonStatData.investData.get("InvestMaximum");
            // The stored maximum starts as "0" and the test is strict. So amounts of zero or below
            // never replace it, and on a tie the earlier record keeps the slot along with its id
            // and type.
            if (investTotal > Double.parseDouble(investMaximum)) {
                StatDataHelper.saveData(this.commonStatData.investData, "InvestMaximum", investTotal + "");
                StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxBasicinfoId",
                        detail.getBasicInfoId()); // 主要用于确定是谁投资了，找名字的时候用
                // The type comes from the same record's three sub-amounts. Stock wins only when
                // strictly above both others; otherwise fund wins when strictly above insurance,
                // else insurance. Stock 50, fund 50, insurance 10 gives 基金; stock 20, fund 30,
                // insurance 30 gives 保险.
                if (investStockTotal > investFundTotal && investStockTotal > investInsuranceTotal) {
                    StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxType", "股票");
                }
                else if (investFundTotal > investInsuranceTotal) {
                    StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxType", "基金");
                }
                else {
                    StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxType", "保险");
                }
            }

            // 按照机构类型，分别统计人数和金额
            switch (unitType) {
                // Unit types "1","2","5" and "3","4","6" and "7","8" form three groups. Any other
                // value, "" included, matches no case, so the three group counts can add up to
                // less than InvestCount.
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnDZ", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnDZ", investTotal);
                    break;
                case "3":
                case "4":
                case "6":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnSY", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnSY", investTotal);
                    break;
                case "7":
                case "8":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnQY", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnQY", investTotal);
                    break;
            }

            //在投资的基础上再添加汇总
            if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")){
                //用于存放地方机构对应的上报人
                increaseBureauIntData(commonStatData.investCountOnDFMap, detail.getArea(), 1);
                // Count and total are incremented together under the same key, so every key of
                // investTotalOnDFMap is also in investCountOnDFMap. Each key is also in
                // businessTotalOnDFMap, which was incremented for this record at the top of
                // process.
                increaseBureauDoubleData(commonStatData.investTotalOnDFMap, detail.getArea(), investTotal);

            }
            else if(version.equals("02") || version.equals("03")){
                //这里走部委可提资的
                increaseBureauIntData(commonStatData.investCountOnZYMap, detail.getPUnitId(), 1);
                // Same pairing, keyed by parent unit id. getPerCapitaMap relies on every count key
                // having a total.
                increaseBureauDoubleData(commonStatData.investTotalOnZYMap, detail.getPUnitId(), investTotal);

            }

        }

        // -> 二、开办家庭、公司情况
        // 开办家庭、公司总人数
        Double familyInvestMoney = detail.getFamilyInvestMoney();

        // Any non-null amount, zero included, counts the person as running a family business or
        // company. Unlike the investment section, no type code is checked.
        if (familyInvestMoney != null) {

            StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCount", 1);
            StatDataHelper.increaseDoubleData(this.commonStatData.businessData, "BusinessTotal", familyInvestMoney);

            // 按照机构类型，分别统计人数
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountONDZ", 1);
                    break;
                case "3":
                case "4":
                case "6":
                    StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountOnSY", 1);
                    break;
                case "7":
                case "8":
                    StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountOnQY", 1);
                    break;
            }

            // 投资额度 < 100
            if (familyInvestMoney < 100) {
                // Same half-open bands as the investment amounts: 100 goes to BusinessCountGt1m,
                // and 10000 and above to BusinessCountGt100m.
                StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountGt0", 1);
            }
            // 100万 <= 人均投资额度 < 1000万
            else if (familyInvestMoney >= 100 && familyInvestMoney < 1000) {
                StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountGt1m", 1);
            }
            // 1000万 <= 人均投资额度 < 2000万
            else if (familyInvestMoney >= 1000 && familyInvestMoney < 2000) {
                StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountGt10m", 1);
            }
            // 2000万 <= 人均投资额度 < 10000万
            else if (familyInvestMoney >= 2000 && familyInvestMoney < 10000) {
                StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountGt20m", 1);
            }
            // 人均投资额度 >= 1亿
            else {
                StatDataHelper.increaseIntData(this.commonStatData.businessData, "BusinessCountGt100m", 1);
            }

            String businessMaximum = this.commonStatData.businessData.get("BusinessMaximum");
            // Strict comparison against a starting value of "0". Zero amounts never become the
            // maximum, and ties keep the first record's id.
            if (familyInvestMoney > Double.parseDouble(businessMaximum)) {
                StatDataHelper.saveData(this.commonStatData.businessData, "BusinessMaximum", familyInvestMoney + "");
                StatDataHelper.saveData(this.commonStatData.businessData, "BusinessMaxBasicinfoId",
                        detail.getBasicInfoId()); // 主要用于确定是谁投资了，找名字的时候用
            }


            //在这里添加各种单位的汇总
            if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")){
                //用于存放地方机构对应的上报人
                increaseBureauIntData(commonStatData.businessCountOnDFMap, detail.getArea(), 1);
            }
            else if(version.equals("02") || version.equals("03")){
                //用于存放部委机构对应的上报人
                increaseBureauIntData(commonStatData.businessCountOnZYMap, detail.getPUnitId(), 1);
            }


        }


    }


    /**
     * Adds by to the count under code, starting from by when the key is absent. A null code is
     * kept under HashMap's null key. Two calls with area A and by 1 leave A mapped to 2.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if(!statData.containsKey(code)){
            statData.put(code, by);
        }else{
            statData.put(code, statData.get(code)+by);
        }
    }


    /**
     * Double counterpart used for per-key investment totals: amounts 10.5 then 4.5 under one key
     * give 15.0.
     */
    private void increaseBureauDoubleData(Map<String, Double> statData, String code, Double by) {
        if(!statData.containsKey(code)){
            statData.put(code, by);
        }else{
            statData.put(code, statData.get(code)+by);
        }
    }



    /**
     * function : fillData
     *
     *            填充数据
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
                         SumCpsServiceOptimizeImpl sumSvc) {
        //1、投资人数
        dataMap.put("InvestCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.investData.get("InvestCount")));

        ///2、投资人数占比
        int investCount = Integer.parseInt(this.commonStatData.investData.get("InvestCount"));
        // The counts read here are the strings kept in investData, and the seeded "0" lets
        // parseInt succeed when no record matched. InvestRatio expresses investCount as a
        // percentage of rptTotal.
        dataMap.put("InvestRatio", ConsDataHandler.getProportion100RemoveZero(investCount, rptTotal));

        //3、投资总额
        BigDecimal investTotal = new BigDecimal(this.commonStatData.investData.get("InvestTotal"));
        // The BigDecimal form of the total is reused below as the numerator of InvestPerCapita,
        // with investCount as the divisor.
        dataMap.put("InvestTotal", ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotal")));

        //4、投资总额 on 股票
        dataMap.put("InvestTotalOnStock",
                ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotalOnStock")));

        //5、投资总额 on 基金
        dataMap.put("InvestTotalOnFund",
                ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotalOnFund")));

        //6、投资总额 on 保险
        dataMap.put("InvestTotalOnInsurance",
                ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotalOnInsurance")));

        //7、人均投资额度
        dataMap.put("InvestPerCapita", ConsDataHandler.getProportionRemoveZero(investTotal, investCount));

        //8、人均投资额度 < 100万
        dataMap.put("InvestCountGt0", ConsDataHandler.convertWRemoveZero(this.commonStatData.investData.get("InvestCountGt0")));

        //9、100万 <= 人均投资额度 < 1000万
        dataMap.put("InvestCountGt1m", this.commonStatData.investData.get("InvestCountGt1m"));

        //10、1000万 <= 人均投资额度 < 2000万
        dataMap.put("InvestCountGt10m", this.commonStatData.investData.get("InvestCountGt10m"));

        //11、2000万 <= 人均投资额度 < 10000万
        dataMap.put("InvestCountGt20m", this.commonStatData.investData.get("InvestCountGt20m"));

        //12、人均投资额度 >= 1亿
        dataMap.put("InvestCountGt100m", this.commonStatData.investData.get("InvestCountGt100m"));

        //13、最高投资人
        String investMaximumBasicInfoId = this.commonStatData.investData.get("InvestMaxBasicinfoId");


        // Looks up the top investor by year and id to build the InvestMaxPeople text. If no record
        // ever set a positive maximum, the id is still the seeded "". A missing row or a missing
        // name leaves the text empty.
        Map<String, String> param = new HashMap<>();
        param.put("year", this.commonParam.get("year"));
        param.put("searchId", investMaximumBasicInfoId);

        Map<String, Object> stringObjectMap = this.mapper.selectBasicInfoById(param);

        //14.投资最高的是谁?
        if (stringObjectMap != null && stringObjectMap.get("name") != null) {
            // The text is workUnit followed directly by name. When workUnit is null only the name
            // is shown.
            dataMap.put("InvestMaxPeople", (stringObjectMap.get("workUnit") == null ? "":stringObjectMap.get("workUnit").toString()) + stringObjectMap.get("name").toString());
        } else {
            dataMap.put("InvestMaxPeople", "");
        }

        //15.当年投资最高额度
        dataMap.put("InvestMaximum", ConsDataHandler.handNumber(this.commonStatData.investData.get("InvestMaximum")));

        //16.投资方式
        dataMap.put("InvestMaxType", this.commonStatData.investData.get("InvestMaxType"));

        // 按照机构类型，分别统计人均投资额
        //17、dz
        Integer investCountOnDZ = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnDZ"));
        // Per-capita investment for each unit-type group divides that group's own total by its own
        // count, not by InvestCount.
        BigDecimal investTotalOnDZ = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnDZ"));
        dataMap.put("InvestPerCapitaOnDZ", ConsDataHandler.getProportionRemoveZero(investTotalOnDZ, investCountOnDZ));

        //18 sy
        Integer investCountOnSY = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnSY"));
        BigDecimal investTotalOnSY = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnSY"));
        dataMap.put("InvestPerCapitaOnSY", ConsDataHandler.getProportionRemoveZero(investTotalOnSY, investCountOnSY));

        //19、qy
        Integer investCountOnQY = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnQY"));
        BigDecimal investTotalOnQY = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnQY"));
        dataMap.put("InvestPerCapitaOnQY", ConsDataHandler.getProportionRemoveZero(investTotalOnQY, investCountOnQY));

        // 20、21、投资上报在地方按照地方统计人均投资前后5
        Map<String, String> investPerCapitaOnDFMap = getPerCapitaMap(this.commonStatData.investCountOnDFMap, this.commonStatData.investTotalOnDFMap);

        // 人均投资收益额最多的5个地方
        dataMap.put("InvestMaximumOnDF5", getInvestText(investPerCapitaOnDFMap, 0, "df"));

        // 人均投资收益额最少的5个地方
        dataMap.put("InvestMinimumOnDF5", getInvestText(investPerCapitaOnDFMap, 1, "df"));


        // 22、23、投资上报在部委按照部委统计人均投资前后5
        Map<String, String> insestPerCapitaOnZYMap = getPerCapitaMap(this.commonStatData.investCountOnZYMap, this.commonStatData.investTotalOnZYMap);

        // 人均投资收益额最多的5个部委
        dataMap.put("InvestMaximumOnZY5", getInvestText(insestPerCapitaOnZYMap, 0, "zy"));

        // 人均投资收益额最少的5个部委
        dataMap.put("InvestMinimumOnZY5", getInvestText(insestPerCapitaOnZYMap, 1, "zy"));


        // 24、开办家庭、公司人数
        dataMap.put("BusinessCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCount")));
        // 25、开办家庭、公司人数占比总人数
        Integer businessCount = Integer.valueOf(this.commonStatData.businessData.get("BusinessCount"));
        // BusinessCount, like InvestCount, is a share of rptTotal, so both ratios use the same
        // whole population as the denominator.
        dataMap.put("BusinessRatio", ConsDataHandler.getProportion100RemoveZero(businessCount, rptTotal));

        // 按照机构类型分别统计
        // 26、dz
        dataMap.put("BusinessCountONDZ", ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCountONDZ")));
        // 27、sy
        dataMap.put("BusinessCountOnSY", ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCountOnSY")));
        //  28、qy
        dataMap.put("BusinessCountOnQY", ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCountOnQY")));

        // 配偶开办人数
        // 29、配偶开办人数
        dataMap.put("BusinessCountForSpouse",
                ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCountForSpouse")));

        // 子女开办家庭、公司人数
        // 30、子女开办家庭、公司人数
        dataMap.put("BusinessCountForSon",
                ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCountForSon")));

        // 开办家庭、公司投资额度区间分布
        // 31、人均投资额度 < 100万
        dataMap.put("BusinessCountGt0",
                ConsDataHandler.convertWRemoveZero(this.commonStatData.businessData.get("BusinessCountGt0")));

        // 32、100万 <= 人均投资额度 < 1000万
        dataMap.put("BusinessCountGt1m", this.commonStatData.businessData.get("BusinessCountGt1m"));

        // 33、1000万 <= 人均投资额度 < 2000万
        dataMap.put("BusinessCountGt10m", this.commonStatData.businessData.get("BusinessCountGt10m"));

        // 34、2000万 <= 人均投资额度 < 10000万
        dataMap.put("BusinessCountGt20m", this.commonStatData.businessData.get("BusinessCountGt20m"));

        // 35、人均投资额度 >= 1亿
        dataMap.put("BusinessCountGt100m", this.commonStatData.businessData.get("BusinessCountGt100m"));

        // 36、最高开办家庭、公司规模
        String businessMaximumBasicInfoId = this.commonStatData.businessData.get("BusinessMaxBasicinfoId");

        // param1 carries the year and the top business runner's id. It feeds both the person
        // lookup and getBusinessSituationFamily below.
        Map<String, String> param1 = new HashMap<>();
        param1.put("year", this.commonParam.get("year"));
        param1.put("searchId", businessMaximumBasicInfoId);

        Map<String, Object> stringObjectMapForBusiness = this.mapper.selectBasicInfoById(param1);

        if (stringObjectMapForBusiness != null && stringObjectMapForBusiness.get("name") != null) {
            dataMap.put("BusinessMaxPeople", (stringObjectMapForBusiness.get("workUnit") == null ? "":stringObjectMapForBusiness.get("workUnit").toString())+stringObjectMapForBusiness.get("name").toString());
        } else {
            dataMap.put("BusinessMaxPeople", "");
        }

        dataMap.put("BusinessMaximum",
                ConsDataHandler.handNumber(this.commonStatData.businessData.get("BusinessMaximum")));

        // Each family row is rendered as its name, 投资, its count and 家企业、. An empty result yields
        // an empty string.
        List<CmSynthesisDto> businessSituationFamily = this.mapper.getBusinessSituationFamily(param1);

        if(businessSituationFamily.size() > 0){
            StringBuilder businessMaxPeople = new StringBuilder();
            for(CmSynthesisDto dto : businessSituationFamily){
                businessMaxPeople.append(dto.getName()).append("投资").append(dto.getCount()).append("家企业、");
            }
            // Drops the trailing separator: rows A with 2 and B with 1 give A投资2家企业、B投资1家企业.
            dataMap.put("BusinessMaxPeopleText",businessMaxPeople.substring(0, businessMaxPeople.length() - 1));
        }else{
            dataMap.put("BusinessMaxPeopleText","");
        }


        // 37、38、开办公司比例 地方前后5
        Map<String, String> businessPerCapitaOnDFMap = getRatioMap(this.commonStatData.businessCountOnDFMap, this.commonStatData.businessTotalOnDFMap);
        // 开办企业、公司占比最多的5个地方
        dataMap.put("BusinessMaximumOnDF5", getBusinessText(businessPerCapitaOnDFMap, 0, "df"));

        // 开办企业、公司占比最少的5个地方
        dataMap.put("BusinessMinimumOnDF5", getBusinessText(businessPerCapitaOnDFMap, 1, "df"));


        // 39、40、开办公司比例 部委前后5
        Map<String, String> businessPerCapitaOnZYMap = getRatioMap(this.commonStatData.businessCountOnZYMap, this.commonStatData.businessTotalOnZYMap);

        // 开办企业、公司占比最多的5个部委
        dataMap.put("BusinessMaximumOnZY5", getBusinessText(businessPerCapitaOnZYMap, 0, "zy"));

        // 开办企业、公司占比最少的5个部委
        dataMap.put("BusinessMinimumOnZY5",
                getBusinessText(businessPerCapitaOnZYMap, 1, "zy"));

        // Spouse and child counts come from these query rows, not from businessData, where process
        // never changes the seeded "0". The two puts at the end of the method replace the values
        // stored under the same keys earlier in fillData.
        List<Map<String, Object>> businessSituation = this.mapper.getBusinessSituation(this.commonParam);

        int businessCountForSpouse = 0;
        int businessCountForSon = 0;

        for (Map<String, Object> b : businessSituation) {
            // Codes are matched as substrings of a3604a. Any row containing "02" or "03" counts
            // toward spouses.
            String a3604a = b.get("a3604a").toString();

            // 配偶投资人数
            if (a3604a.contains("02") || a3604a.contains("03")) {
                businessCountForSpouse ++;
            }

            // 子女投资人数
            if (!(a3604a.contains("02") || a3604a.contains("03"))
                    && (a3604a.contains("04") || a3604a.contains("05") || a3604a.contains("06") || a3604a.contains(
                    "07"))) {
                // A row counts toward children only when it has no spouse code and contains one of
                // "04" to "07", so each row adds to at most one counter. For example, "02,04"
                // counts only as spouse and "05" only as child.
                businessCountForSon ++;
            }
        }


        dataMap.put("BusinessCountForSpouse", ConsDataHandler.convertWRemoveZero(businessCountForSpouse + ""));
        dataMap.put("BusinessCountForSon", ConsDataHandler.convertWRemoveZero(businessCountForSon + ""));
    }


    /**
     * 获取分数 xi / yi
     */
    private Map<String, String> getRatioMap(Map<String, Integer> countMap, Map<String, Integer> totalMap) {
        // Builds one ratio per key of countMap through getProportion100RemoveZero, with the key's
        // count as numerator and its total as denominator. Every key passed in here was also
        // incremented in the matching total map during process, so the lookup finds a value.
        Map<String, String> ratioMap = new HashMap<>();
        for (Entry<String, Integer> temp : countMap.entrySet()) {
            // 分子
            int rs = temp.getValue();
            // 分母
            Integer t = totalMap.get(temp.getKey());
            ratioMap.put(temp.getKey(), ConsDataHandler.getProportion100RemoveZero(rs, t));
        }
        return ratioMap;
    }


    /**
     * 获取人均 总额 / 人数
     */
    private Map<String, String> getPerCapitaMap(Map<String, Integer> countMap, Map<String, Double> totalMap) {
        // 存放人均数
        Map<String, String> perCapitaMap = new HashMap<>();
        // Divides each key's summed amount by its count through getProportionRemoveZero.
        // BigDecimal.valueOf goes through the double's decimal string form, so 0.1 stays 0.1
        // rather than becoming its binary expansion.
        for (Entry<String, Integer> temp : countMap.entrySet()) {
            // 人数，分母
            int rs = temp.getValue();
            // 总额，分子
            BigDecimal fs = BigDecimal.valueOf(totalMap.get(temp.getKey()));
            perCapitaMap.put(temp.getKey(), ConsDataHandler.getProportionRemoveZero(fs, rs));
        }
        return perCapitaMap;
    }


    // 人均投资收益额最多 0 降序 最少 1 升序
    private String getInvestText(Map<String, String> map, int asc, String type) {
        // asc 0 ranks highest first and asc 1 lowest first. Only the first five entries are
        // rendered, or fewer when the map is smaller, and an empty map yields an empty string.
        List<Entry<String, String>> houseCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(houseCountList.size(), 5);
        List<Entry<String, String>> dfTempList = houseCountList.subList(start, end);

        // 用于存放地市、区县
        StringBuffer text = new StringBuffer();
        if ("zy".equals(type)) {

            // One param map is shared by the loop. unitId is overwritten before each
            // selectUnitByUnitId call, so each lookup sees only the current entry's key, with one
            // mapper call per listed unit, at most five.
            Map<String, String> param = new HashMap<>();
            param.put("year", this.commonParam.get("year"));

            dfTempList.forEach(e -> {
                param.put("unitId", e.getKey());
                Map<String, Object> stringObjectMap = this.mapper.selectUnitByUnitId(param);
                // A unit that is not found, or found without a name, still contributes its figure,
                // just with no name in front.
                String unitName = stringObjectMap != null && stringObjectMap.get("name") != null ? stringObjectMap.get("name").toString() : "";

                text.append(unitName).append(e.getValue()).append("万元、");
            });
        }
        else {
            dfTempList.forEach(e -> {
                // For areas the key itself is the label, so no lookup is needed.
                text.append(e.getKey()).append(e.getValue()).append("万元、");
            });
        }
        // 判断 text是否为空
        if (text.length() == 0) {
            return text.toString();
        }
        // Removes the final 、 left by the last appended entry.
        return text.substring(0, (text.length() - 1));
    }


    // 开办企业、公司占比最多 0 降序 最少 1 升序
    private String getBusinessText(Map<String, String> map, int asc, String type) {
        // Same top-five or bottom-five selection as getInvestText, but the figures are percentages
        // from getRatioMap and are rendered with a % suffix.
        List<Entry<String, String>> businessCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(businessCountList.size(), 5);
        List<Entry<String, String>> dfTempList = businessCountList.subList(start, end);

        // 用于存放地市、区县
        StringBuffer text = new StringBuffer();

        if ("zy".equals(type)) {
            Map<String, String> param = new HashMap<>();
            param.put("year", this.commonParam.get("year"));

            dfTempList.forEach(e -> {
                param.put("unitId", e.getKey());
                Map<String, Object> stringObjectMap = this.mapper.selectUnitByUnitId(param);
                // 需要根据分数是否为0来确定部委是否不展示
                BigDecimal a = new BigDecimal(e.getValue());
                // compareTo ignores scale, so both "0" and "0.00" count as zero and that unit is
                // left out. The five are cut before this check, so fewer than five units may
                // appear. The area branch below does show zero entries.
                if (a.compareTo(BigDecimal.ZERO) != 0) {
                    String unitName = stringObjectMap != null && stringObjectMap.get("name") != null ? stringObjectMap.get("name").toString() : "";
                    text.append(unitName).append(e.getValue()).append("%、");
                }
            });
        }
        else {
            dfTempList.forEach(e -> {
                text.append(e.getKey()).append(e.getValue()).append("%、");
            });
        }


        // 判断 text是否为空
        if (text.length() == 0) {
            return text.toString();
        }
        return text.substring(0, (text.length() - 1));
    }


    // 排序
    private List<Entry<String, String>> sort(Map<String, String> map, int asc) {
        // Copies the entries into a new list so the map itself is left untouched. Every value must
        // parse as a BigDecimal, or the comparator throws NumberFormatException.
        List<Entry<String, String>> test = new ArrayList<>(map.entrySet());
        Comparator<Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            // Values are compared as numbers, not as text. For "12" and "3.5" the descending order
            // is 12 then 3.5, whereas text order would put "3.5" first.
            if (asc == 1) {
                return b1.compareTo(b2);
            }
            return b2.compareTo(b1);
        };
        // List.sort is stable, so entries with equal values keep the HashMap's iteration order.
        // That order decides which ones make the top five on ties.
        test.sort(valCmp);
        return test;
    }


    // 存放处理的中间参数的实体类
    class CommonStatData {
        /**
         * investData and businessData hold every figure as a string and are updated through
         * StatDataHelper. fillData parses them back with Integer.parseInt, Integer.valueOf or new
         * BigDecimal, and process reads the maxima with Double.parseDouble.
         */
        Map<String, String> investData = new HashMap<>();
        Map<String, String> businessData = new HashMap<>();

        // 记录投资在地方上报的数量
        Map<String, Integer> investCountOnDFMap = new HashMap<>();
        // 记录投资在部委上报的数量
        Map<String, Integer> investCountOnZYMap = new HashMap<>();

        // 记录投资地方上报的总额
        Map<String, Double> investTotalOnDFMap = new HashMap<>();
        // 记录投资部委上报的总额
        Map<String, Double> investTotalOnZYMap = new HashMap<>();
        // 记录开办在地方上报的数量
        Map<String, Integer> businessCountOnDFMap = new HashMap<>();
        // 记录开办在部委上报的数量
        Map<String, Integer> businessCountOnZYMap = new HashMap<>();

        // 记录开办在地方上报的总数
        Map<String, Integer> businessTotalOnDFMap = new HashMap<>();
        // 记录开办在部委上报的总数
        Map<String, Integer> businessTotalOnZYMap = new HashMap<>();


        /**
         * Seeds every key that process or fillData parses, so parsing never meets a missing key
         * even when no record matched. Id keys start as "", and the maxima start at "0", the floor
         * that process compares new amounts against.
         */
        public CommonStatData() {
            this.investData.put("InvestCount", "0");
            this.investData.put("InvestTotal", "0");
            this.investData.put("InvestTotalOnStock", "0");
            this.investData.put("InvestTotalOnFund", "0");
            this.investData.put("InvestTotalOnInsurance", "0");

            this.investData.put("InvestCountGt0", "0");
            this.investData.put("InvestCountGt1m", "0");
            this.investData.put("InvestCountGt10m", "0");
            this.investData.put("InvestCountGt20m", "0");
            this.investData.put("InvestCountGt100m", "0");

            this.investData.put("InvestMaxBasicinfoId", "");
            this.investData.put("InvestMaximum", "0");
            this.investData.put("InvestMaxType", "");

            this.investData.put("InvestCountOnDZ", "0");
            this.investData.put("InvestTotalOnDZ", "0");
            this.investData.put("InvestCountOnSY", "0");
            this.investData.put("InvestTotalOnSY", "0");
            this.investData.put("InvestCountOnQY", "0");
            this.investData.put("InvestTotalOnQY", "0");

            this.businessData.put("BusinessCount", "0");
            this.businessData.put("BusinessTotal", "0");

            this.businessData.put("BusinessCountONDZ", "0");
            this.businessData.put("BusinessCountOnSY", "0");
            this.businessData.put("BusinessCountOnQY", "0");

            this.businessData.put("BusinessCountForSpouse", "0");
            this.businessData.put("BusinessCountForSon", "0");

            this.businessData.put("BusinessCountGt0", "0");
            this.businessData.put("BusinessCountGt1m", "0");
            this.businessData.put("BusinessCountGt10m", "0");
            this.businessData.put("BusinessCountGt20m", "0");
            this.businessData.put("BusinessCountGt100m", "0");

            this.businessData.put("BusinessMaxBasicinfoId", "");
            this.businessData.put("BusinessMaximum", "0");
        }
    }
}
