/*
 * Tests a declarant's reported figures against per-matter limits, stores each breach as a
 * deformity row and keeps the isDeform flag on the basic info record in step. check handles one
 * matter for one declarant: it deletes earlier results for that matter, asks the matching mapper
 * for a total, passes it to a DeformUtil test, and on a hit inserts a row and updates the flags.
 * checkAll repeats the same steps over a fixed list of matter codes and writes the flags once at
 * the end. checkList works in bulk: it deletes earlier results for a list of declarants, collects
 * from each mapper the ids over that matter's limit, and inserts one row per id in a single batch.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose mappers are field-injected, so it has to be taken from the container; an
 * instance made with new has every mapper null.
 */
@Service
public class DeformCheck {

    /**
     * Supplies the salary total for matter 9, singly and as an id list in bulk.
     */
    @Autowired
    private ISalaryMapper iSalaryMapper;

    /**
     * Deletes, inserts and counts deformity rows; every check starts by deleting through it.
     */
    @Autowired
    private IDeformityMapper iDeformityMapper;

    /**
     * Writes isDeform and deformConfirm on the declarant's basic info record.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    /**
     * Supplies the income total for matter 10.
     */
    @Autowired
    private IIncomeMapper iIncomeMapper;

    /**
     * Supplies the council house count for 11-1 and the house count for 11-2.
     */
    @Autowired
    private IHouseMapper iHouseMapper;

    /**
     * Supplies the stock sum as a String, used alone for 12-1 and inside the sum for 12.
     */
    @Autowired
    private IStockMapper iStockMapper;

    /**
     * Supplies the fund sum as a String for 12-2 and 12.
     */
    @Autowired
    private IFundMapper iFundMapper;

    /**
     * Supplies the insurance sum as a String for 12-3 and 12.
     */
    @Autowired
    private IInsuranceMapper iInsuranceMapper;

    /**
     * Supplies the personal capital read by both 13 and 13-1.
     */
    @Autowired
    private IBusinessMapper iBusinessMapper;

    /**
     * Supplies the personal capital for 13-2.
     */
    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;

    /**
     * Supplies personal capital for 13-3.1 and paid capital for 13-3.2.
     */
    @Autowired
    private IStockBusinessMapper iStockBusinessMapper;

    /**
     * Supplies the overseas deposit total for 14-1.
     */
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;

    /**
     * Supplies the overseas investment total for 14-2.
     */
    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;

    /**
     * 单条受损检查
     *
     * @param basicinfoId 申报人id
     * @param matterCode  事项编号
     * @return 检查结果
     */
    public Map check(String basicinfoId, String matterCode) {
        // delparam is used twice: first as the delete filter with basicinfoId and matterCode, then
        // cleared and refilled with basicinfoId alone as the query for the total.
        Map delparam = new HashMap();
        delparam.put("basicinfoId", basicinfoId);
        delparam.put("matterCode", matterCode);
        //判断 兼职和从业事项
        if ("13-1".equals(matterCode) || "13".equals(matterCode)) {
            // 13 and 13-1 share one source, so the delete filter also names the sibling code; for
            // example matterCode "13" sends matterCode2 "13-1", and "13-1" sends "13".
            delparam.put("matterCode2", ("13".equals(matterCode) ? "13-1" : "13"));
        }

        //先删除之前的检查结果
        iDeformityMapper.delByFidAndMatter(delparam);

        //清空param
        delparam.clear();
        // After the delete only basicinfoId is kept, so the total queries receive no matter code.
        delparam.put("basicinfoId", basicinfoId);

        // Stays empty when matterCode matches no case; the flag read below then finds no entry and
        // unboxing it throws NullPointerException, after the old results were already deleted.
        Map map = new HashMap();

        // All totals are held as double; the house counts are cast back to int before their tests.
        double totalSum = 0d;

        // A null matterCode throws NullPointerException here, since a switch on a String
        // dereferences it.
        switch (matterCode) {
            //收入、主要待遇
            case "9":
                totalSum = iSalaryMapper.getTotalSum(delparam);
                map = DeformUtil.isSalaryDeform(totalSum);
                break;
            case "10":
                totalSum = iIncomeMapper.getTotalSum(delparam);
                map = DeformUtil.isIncomeDeform(totalSum);
                break;
            //拥有房屋情况
            case "11-1":
                // The count arrives as a number, is stored in the double and then truncated to int
                // for the test.
                totalSum = iHouseMapper.getCouncilCount(delparam);
                map = DeformUtil.isCouncilHouseDeform((int) totalSum);
                break;
            case "11-2":
                totalSum = iHouseMapper.getHouseSum(delparam);
                map = DeformUtil.isHouseDeform((int) totalSum);
                break;
            //收受股票及有价证券
            case "12-1":
                // The stock sum arrives as a String; parseDouble throws NullPointerException on
                // null and NumberFormatException on non-numeric text.
                totalSum = Double.parseDouble(iStockMapper.getStockListSum(delparam));
                map = DeformUtil.isStockDeform(totalSum);
                break;
            case "12-2":
                totalSum = Double.parseDouble(iFundMapper.getFundListSum(delparam));
                map = DeformUtil.isFundDeform(totalSum);
                break;
            case "12-3":
                totalSum = Double.parseDouble(iInsuranceMapper.getInsuranceListSum(delparam));
                map = DeformUtil.isInsuranceDeform(totalSum);
                break;
            case "12":
                // Matter 12 tests the combined sum once; for example 1000 + 2000 + 500 gives 3500,
                // which is tested as a single value rather than as three.
                double stockSum = Double.parseDouble(iStockMapper.getStockListSum(delparam));
                double fundSum = Double.parseDouble(iFundMapper.getFundListSum(delparam));
                double insSum = Double.parseDouble(iInsuranceMapper.getInsuranceListSum(delparam));
                totalSum = stockSum + fundSum + insSum;
                map = DeformUtil.isSFIDeform(totalSum);
                break;
            //兼职
            case "13":
                // 13 and 13-1 read the same personal capital but pass it to different DeformUtil
                // tests.
                totalSum = iBusinessMapper.getPersonalCapital(delparam);
                map = DeformUtil.isBusinessDeform(totalSum);
                break;
            case "13-1":
                totalSum = iBusinessMapper.getPersonalCapital(delparam);
                map = DeformUtil.isBusinessDeformNew(totalSum);
                break;
            //经营
            case "13-2":
                totalSum = iAgencyBusinessMapper.getPersonalCapital(delparam);
                map = DeformUtil.isAgencyBusinessDeform(totalSum);
                break;
            //股权
            case "13-3.1":
                totalSum = iStockBusinessMapper.getPersonalCapital(delparam);
                map = DeformUtil.isStockBusinessDeform(totalSum);
                break;
            case "13-3.2":
                // 13-3.2 uses paid capital where 13-3.1 uses personal capital, each with its own
                // test.
                totalSum = iStockBusinessMapper.getPaidCapital(delparam);
                map = DeformUtil.isStockBusinessDeform2(totalSum);
                break;
            //境外存款
            case "14-1":
                totalSum = iOverseasDepositMapper.getOverseasDeposit(delparam);
                map = DeformUtil.isOverseasDeposit(totalSum);
                break;
            //境外投资
            case "14-2":
                totalSum = iOverseasInvestMapper.getOerseasInvest(delparam);
                map = DeformUtil.isOverseasInvest(totalSum);
                break;
        }

        //返回结果界定
        boolean flag = (boolean) map.get("flag");
        // DeformUtil returns flag plus matter, content, matterCode and item; when flag is true all
        // four must be present, or toString throws NullPointerException.
        if (flag) {
            IDeformityPojo deformity = new IDeformityPojo();
            // Each stored row gets a new GuidUtil id as its key.
            deformity.setId(GuidUtil.get());
            deformity.setBasicinfoId(basicinfoId);
            deformity.setMatter(map.get("matter").toString());
            deformity.setContent(map.get("content").toString());
            deformity.setMatterCode(map.get("matterCode").toString());
            deformity.setItem(map.get("item").toString());
            iDeformityMapper.insert(deformity);

            /**
             * 受损检查后修改基本信息表里的isDeform值为1
             * 受损检查后，重置确认标志 deformConfirm 为“0”
             */
            IBasicinfoPojo basicInfo = new IBasicinfoPojo();
            // A hit sets isDeform to "1" and resets deformConfirm to "0", so any earlier
            // confirmation must be made again.
            basicInfo.setId(basicinfoId);
            basicInfo.setIsDeform("1");
            basicInfo.setDeformConfirm("0");
            iBasicinfoMapper.update(basicInfo);
        } else {
            // A pass clears isDeform only when no deformity rows remain from other matters; for
            // example passing salary while a house row still exists leaves the flag unchanged.
            int dcount = iDeformityMapper.getDeformityCount(basicinfoId);
            if (dcount == 0) {
                IBasicinfoPojo basicInfo = new IBasicinfoPojo();
                basicInfo.setId(basicinfoId);
                basicInfo.setIsDeform("0");
                iBasicinfoMapper.update(basicInfo);
            }
        }

        // Returns DeformUtil's map, so the caller sees the flag and the texts that were stored.
        return map;
    }

    /**
     * 批量受损检查
     *
     * @param basicInfoIds 申报人id列表
     * @param matterAndLimit 申报事项及对应的免填额
     * @param param 其他入参
     */
    public Map checkList(List<String> basicInfoIds, Map<String, Object> matterAndLimit, Map<String, Object> param) {
        // Writes createBy and, below, limit into the caller's param map; AuthUtil.getUser() must
        // return a current user.
        param.put("createBy", AuthUtil.getUser().getUserId());
        //先删除之前的检查结果
        Map delparam = new HashMap();
        // Only basicinfoIds goes into the delete filter, so the call gets no matter code and the
        // delete is keyed by the id list.
        delparam.put("basicinfoIds", basicInfoIds);

        iDeformityMapper.delByFidListAndMatter(delparam);
        //记录和对应的列表
        Map totalmap = new HashMap();

        // limit is overwritten in param before each query, so every mapper sees the limit of its
        // own matter key; keys that match no case are skipped.
        for (Object key : matterAndLimit.keySet()) {
            param.put("limit",matterAndLimit.get(key));
            switch (key.toString()) {
                case "9":
                    //收入、主要待遇
                    List<String> salarylist = iSalaryMapper.getTotalSumMap(param);
                    totalmap.put("9", salarylist);
                    break;
                //收入
                case "10":
                    List<String> incomeList = iIncomeMapper.getTotalSumMap(param);
                    totalmap.put("10", incomeList);
                    break;
                //拥有房屋情况
                case "11-1":
                    List<String> councilList = iHouseMapper.getCouncilCountMap(param);
                    totalmap.put("11-1", councilList);
                    break;
                case "11-2":
                    List<String> houseList = iHouseMapper.getHouseSumMap(param);
                    totalmap.put("11-2", houseList);
                    break;
                //收受股票及有价证券
                case "12-1":
                    List<String> stockList = iStockMapper.getStockListSumMap(param);
                    totalmap.put("12-1", stockList);
                    break;
                case "12-2":
                    List<String> fundList = iFundMapper.getFundListSumMap(param);
                    totalmap.put("12-2", fundList);
                    break;
                case "12-3":
                    List<String> insurList = iInsuranceMapper.getInsuranceListSumMap(param);
                    totalmap.put("12-3", insurList);
                    break;
                //兼职
                case "13-1":
                    // 2021年之前的年份按事项13记录
                    List<String> personalCapitalList = iBusinessMapper.getPersonalCapitalMap(param);
                    // Compares years as Strings: "2020" sorts before "2021" and goes under 13,
                    // while "2021" or "2022" go under 13-1; a missing year becomes "null", which
                    // sorts after "2021" and lands under 13-1.
                    if ("2021".compareTo(String.valueOf(param.get("year"))) > 0){
                        totalmap.put("13", personalCapitalList);
                    }else{
                        totalmap.put("13-1", personalCapitalList);
                    }
                    break;
                //经营
                case "13-2":
                    List<String> agencyCapitalList = iAgencyBusinessMapper.getPersonalCapitalMap(param);
                    totalmap.put("13-2", agencyCapitalList);
                    break;
                //股权
                case "13-3":
                    // The mapper returns candidate ids, and each is re-queried for both capitals
                    // and compared with the same limit using >=; for example with limit 100,
                    // personal 150 and paid 80, the id joins only personalList. One id can join
                    // both lists.
                    List<String> stockCapitalList = iStockBusinessMapper.getPersonalCapitalMap(param);
                    Map<String, Object> basic = new HashMap<>();
                    // limit must be present and numeric; a null value throws NullPointerException
                    // at toString.
                    double limit  = Double.valueOf(param.get("limit").toString());
                    List<String> personalList = new ArrayList<>();
                    List<String> paidList = new ArrayList<>();
                    for (String bid:stockCapitalList) {
                        // basic is reused across ids, and each loop overwrites basicinfoId before
                        // the two queries.
                        basic.put("basicinfoId", bid);
                        double personalCapital = iStockBusinessMapper.getPersonalCapital(basic);
                        double paidCapital = iStockBusinessMapper.getPaidCapital(basic);
                        if (personalCapital >= limit) {
                            personalList.add(bid);
                        }
                        if (paidCapital >= limit){
                            paidList.add(bid);
                        }
                    }
                    // The single input key 13-3 is split into two result codes, and both are put
                    // even when their lists are empty.
                    totalmap.put("13-3.1", personalList);
                    totalmap.put("13-3.2", paidList);
                    break;
                //境外存款
                case "14-1":
                    List<String> oDepositList = iOverseasDepositMapper.getOverseasDepositMap(param);
                    totalmap.put("14-1", oDepositList);
                    break;
                //境外投资
                case "14-2":
                    List<String> oInvestList = iOverseasInvestMapper.getOerseasInvestMap(param);
                    totalmap.put("14-2", oInvestList);
                    break;
                default:
                    break;
            }
        }

        //先设定一个循环插入
        List<IDeformityPojo> dPojos = new ArrayList<>();
        // totalmap keys are result codes such as 13 or 13-3.1 rather than the input keys, and each
        // code's content is looked up once for all of its ids.
        for (Object matter : totalmap.keySet()) {
            List<String> list = (List<String>) totalmap.get(matter);
            // Matters with a null or empty list add no rows.
            if (list != null && list.size() > 0) {
                Map content = DeformUtil.getContentByMatter(matter.toString());
                for (String id : list) {
                    IDeformityPojo deformity = new IDeformityPojo();
                    deformity.setId(GuidUtil.get());
                    deformity.setBasicinfoId(id);
                    deformity.setMatter(content.get("matter").toString());
                    deformity.setContent(content.get("content").toString());
                    deformity.setMatterCode(content.get("matterCode").toString());
                    deformity.setItem(content.get("item").toString());

                    dPojos.add(deformity);
                }
            }
        }
        //list保存起来后再统一导入
        if(dPojos != null && !dPojos.isEmpty()) {
            // All rows go in one batch insert, and none is attempted when nothing matched; this
            // path does not update isDeform or deformConfirm.
            iDeformityMapper.insertPojos(dPojos);
        }

        // Maps each result code to the ids that broke its limit.
        return totalmap;
    }

    /**
     * 对单个申报人逐项检查全部事项，并更新基本信息表的受损标志
     *
     * @param basicinfoId 申报人id
     * @return 是否受损标志
     */
    public String checkAll(String basicinfoId) {
        // Thirteen codes are checked in this order; 13 is not listed, but the delete for 13-1 also
        // names 13 through matterCode2.
        List<String> matterList = new ArrayList<>();
        matterList.add("9");
        matterList.add("10");
        matterList.add("11-1");
        matterList.add("11-2");
        matterList.add("12-1");
        matterList.add("12-2");
        matterList.add("12-3");
        matterList.add("13-1");
        matterList.add("13-2");
        matterList.add("13-3.1");
        matterList.add("13-3.2");
        matterList.add("14-1");
        matterList.add("14-2");
        // Starts at "0" and becomes "1" on the first hit; no later pass sets it back.
        String isDeform = "0"; // 是否受损标志 0：否；1：是 .
        for (String matterCode : matterList) {
            // A fresh filter map per matter, reused for the delete and then the total, as in
            // check.
            Map delparam = new HashMap();
            delparam.put("basicinfoId", basicinfoId);
            delparam.put("matterCode", matterCode);
            //判断 兼职和从业事项
            if ("13-1".equals(matterCode) || "13".equals(matterCode)) {
                // As in check, the sibling code of 13-1 is added to the delete filter.
                delparam.put("matterCode2", ("13".equals(matterCode) ? "13-1" : "13"));
            }

            //先删除之前的检查结果
            iDeformityMapper.delByFidAndMatter(delparam);

            //清空param
            delparam.clear();
            // Only basicinfoId is kept for the total queries.
            delparam.put("basicinfoId", basicinfoId);

            // Keeps the same rule as check: a code with no case would leave map empty and fail on
            // the flag read below.
            Map map = new HashMap();

            double totalSum = 0d;

            switch (matterCode) {
                //收入、主要待遇
                case "9":
                    totalSum = iSalaryMapper.getTotalSum(delparam);
                    map = DeformUtil.isSalaryDeform(totalSum);
                    break;
                case "10":
                    totalSum = iIncomeMapper.getTotalSum(delparam);
                    map = DeformUtil.isIncomeDeform(totalSum);
                    break;
                //拥有房屋情况
                case "11-1":
                    totalSum = iHouseMapper.getCouncilCount(delparam);
                    map = DeformUtil.isCouncilHouseDeform((int) totalSum);
                    break;
                case "11-2":
                    totalSum = iHouseMapper.getHouseSum(delparam);
                    map = DeformUtil.isHouseDeform((int) totalSum);
                    break;
                //收受股票及有价证券
                case "12-1":
                    totalSum = Double.parseDouble(iStockMapper.getStockListSum(delparam));
                    map = DeformUtil.isStockDeform(totalSum);
                    break;
                case "12-2":
                    totalSum = Double.parseDouble(iFundMapper.getFundListSum(delparam));
                    map = DeformUtil.isFundDeform(totalSum);
                    break;
                case "12-3":
                    totalSum = Double.parseDouble(iInsuranceMapper.getInsuranceListSum(delparam));
                    map = DeformUtil.isInsuranceDeform(totalSum);
                    break;
                case "12":
                    double stockSum = Double.parseDouble(iStockMapper.getStockListSum(delparam));
                    double fundSum = Double.parseDouble(iFundMapper.getFundListSum(delparam));
                    double insSum = Double.parseDouble(iInsuranceMapper.getInsuranceListSum(delparam));
                    totalSum = stockSum + fundSum + insSum;
                    map = DeformUtil.isSFIDeform(totalSum);
                    break;
                //兼职
                case "13":
                    totalSum = iBusinessMapper.getPersonalCapital(delparam);
                    map = DeformUtil.isBusinessDeform(totalSum);
                    break;
                case "13-1":
                    totalSum = iBusinessMapper.getPersonalCapital(delparam);
                    map = DeformUtil.isBusinessDeformNew(totalSum);
                    break;
                //经营
                case "13-2":
                    totalSum = iAgencyBusinessMapper.getPersonalCapital(delparam);
                    map = DeformUtil.isAgencyBusinessDeform(totalSum);
                    break;
                //股权
                case "13-3.1":
                    totalSum = iStockBusinessMapper.getPersonalCapital(delparam);
                    map = DeformUtil.isStockBusinessDeform(totalSum);
                    break;
                case "13-3.2":
                    totalSum = iStockBusinessMapper.getPaidCapital(delparam);
                    map = DeformUtil.isStockBusinessDeform2(totalSum);
                    break;
                //境外存款
                case "14-1":
                    totalSum = iOverseasDepositMapper.getOverseasDeposit(delparam);
                    map = DeformUtil.isOverseasDeposit(totalSum);
                    break;
                //境外投资
                case "14-2":
                    totalSum = iOverseasInvestMapper.getOerseasInvest(delparam);
                    map = DeformUtil.isOverseasInvest(totalSum);
                    break;
            }

            //返回结果界定
            boolean flag = (boolean) map.get("flag");
            // Each matter's hit is inserted as it is found, so the rows for earlier matters are
            // already stored if a later matter throws.
            if (flag) {
                // Records that at least one matter failed its limit.
                isDeform = "1";
                IDeformityPojo deformity = new IDeformityPojo();
                deformity.setId(GuidUtil.get());
                deformity.setBasicinfoId(basicinfoId);
                deformity.setMatter(map.get("matter").toString());
                deformity.setContent(map.get("content").toString());
                deformity.setMatterCode(map.get("matterCode").toString());
                deformity.setItem(map.get("item").toString());
                iDeformityMapper.insert(deformity);
            }
        }

        /**
         * 受损检查后修改基本信息表里的isDeform值
         * 受损检查后，重置确认标志 deformConfirm 为“0”
         */
        IBasicinfoPojo basicInfo = new IBasicinfoPojo();
        // One update after all matters: isDeform reflects the thirteen results together, and
        // deformConfirm is reset to "0" whether or not anything was found.
        basicInfo.setId(basicinfoId);
        basicInfo.setIsDeform(isDeform);
        basicInfo.setDeformConfirm("0");
        iBasicinfoMapper.update(basicInfo);
        // Returns "1" if any matter broke its limit, else "0".
        return isDeform;
    }

}
