/*
 * Spring service for currency exchange rates, mostly forwarding calls to CRateMapper. updateCrate
 * runs, in one transaction, six currency updates on the overseas asset tables, an optional
 * per-person deformity sync for matter codes 14-1 and 14-2, and finally the exchange rate row
 * itself. exchangeConverter and hasZoreRate both read rates per 100 currency units, keyed by year
 * and currency code, to turn amounts into RMB. getRateInOverseas collects the years whose overseas
 * records still carry a zero rate; hasZoreRate checks deposits and investments for zero rates
 * before recomputing any RMB values.
 */
package com.telvirel.personalmatters.inputreport.service.code.rate.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.util.DeformUtil;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateDto;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.mapper.CRateMapper;
import com.telvirel.personalmatters.management.domain.code.rate.pojo.CRatePojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CRateServiceImpl implements CRateService {
    /** 码表--汇率--映射 */
    @Autowired
    private CRateMapper cRateMapper;

    /**
     * Read in hasZoreRate for each person's year, and written in the deformity sync to set
     * isDeform and deformConfirm.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Autowired
    private IMarriageMapper iMarriageMapper;

    /**
     * Deposit and investment mappers supply the rows whose rmb field hasZoreRate recomputes and
     * writes back in batches.
     */
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;

    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;

    /**
     * Holds the per-person deformity records that isRHUpdateIDeformity inserts or deletes for
     * matter codes 14-1 and 14-2.
     */
    @Autowired
    private IDeformityMapper iDeformityMapper;

    /**
     * 插入：返回插入的记录数量
     */
    @Override
    public int insert(CRatePojo pojo) {
        return this.cRateMapper.insert(pojo);
    }

    /**
     * 批量插入：返回插入记录数量
     * @param pojos
     * @return
     */
    @Override
    public int insertPojos(List<CRatePojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper, so the batch insert never
        // gets an empty collection.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = this.cRateMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     * 删除:返回删除的记录数量
     */
    @Override
    public int deleteById(String id) {
        return this.cRateMapper.deleteById(id);
    }

    /**
     * 删除:返回删除的记录数量
     */
    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0, so a delete with no conditions never reaches the mapper.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = this.cRateMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * 更新:返回更新的记录数量
     */
    @Override
    public int update(CRatePojo pojo) {
        return this.cRateMapper.update(pojo);
    }

    /**
     * 批量更新Pojos:返回更新的记录数量
     * @param pojos
     * @return
     */
    @Override
    public int updatePojos(List<CRatePojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = this.cRateMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    /**
     * 查询单体Pojo
     * @param id
     * @return
     */
    @Override
    public CRatePojo getById(String id) {
        return this.cRateMapper.getById(id);
    }

    /**
     * 查询记录数量
     * @param queryParam
     * @return
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return this.cRateMapper.getCount(queryParam);
    }

    /**
     * 查询列表
     * @param queryParam
     * @return
     */
    @Override
    public List<CRateListDto> getList(Map<String, Object> queryParam) {
        return this.cRateMapper.getList(queryParam);
    }

    /**
     * 汇率浏览列表
     * @param queryParam
     * @return
     */
    @Override
    public List<CRateListDto> getExchangeRateList(Map<String, Object> queryParam){
        return this.cRateMapper.getExchangeRateList(queryParam);
    }



    /**
     * 根据指定年,查询最临近的一年
     * @return
     */
    @Override
    public String getNearYear(String year){
        return this.cRateMapper.getNearYear(year);
    }

    /**
     * 初始化汇率
     * @return
     */
    @Override
    public int initExchangeRate(Map<String, Object> param){
        return this.cRateMapper.initExchangeRate(param);
    }


    /**
     * All mapper writes below share one transaction, so a runtime exception in any step rolls back
     * the earlier currency updates as well.
     */
    @Transactional
    @Override
    public void updateCrate(Map<String, Object> param,CRateDto cRateDto) {
        // These six updates get param before isRHUpdateIDeformity puts a "suffix" key into it, so
        // they run without that key.
        this.cRateMapper.updateInvestCurrency(param);
        this.cRateMapper.updateDepositCurrency(param);
        this.cRateMapper.updateHouseCurrency(param);
        this.cRateMapper.updateStockCurrency(param);
        this.cRateMapper.updateFundCurrency(param);
        this.cRateMapper.updateInsuranceCurrency(param);
        //人行版本关于14-1、14-2的业务处理
        if (BranchCache.isRHVersion()) {
            //海外存款人民币
            isRHUpdateIDeformity(param, "deposit");
            //海外投资人民币
            isRHUpdateIDeformity(param, "invest");
        }
        // The rate row itself is written last, and only when a DTO is given; a null DTO still runs
        // the currency updates above.
        if(cRateDto!=null){
            this.cRateMapper.updateExchangeRate(cRateDto);
        }

    }

    /**
     * RH版本更新异动信息
     */
    private void isRHUpdateIDeformity(Map<String, Object> param,String suffix) {
        // Writes into the caller's map, which keeps the last suffix after updateCrate returns; the
        // mapper uses it to pick deposit or invest rows.
        param.put("suffix", suffix);
        List<Map<String, Object>> list = this.cRateMapper.getDepositOrInvestCurrency(param);
        for(Map<String, Object> dataMap: list) {
            // Each row is one person's summed amount; the value is parsed from its text form, so a
            // null totalSum or basicinfoId fails here.
            double totalSum = Double.parseDouble(dataMap.get("totalSum").toString());
            String basicinfoId = dataMap.get("basicinfoId").toString();
            Map<String,Object> map = new HashMap<>();
            Map<String,Object> executeMap =new HashMap<>();
            executeMap.put("basicinfoId",basicinfoId);
            // The suffix chooses the DeformUtil check and the matter code (deposit gives 14-1,
            // invest gives 14-2); the same executeMap both looks up and deletes that person's
            // record.
            if("deposit".equals(suffix)) {
                map = DeformUtil.isOverseasDeposit(totalSum);
                executeMap.put("matterCode","14-1");
            }
            if("invest".equals(suffix)) {
                map = DeformUtil.isOverseasInvest(totalSum);
                executeMap.put("matterCode","14-2");
            }
            // The DeformUtil result gives flag, matter, content, matterCode and item; only flag is
            // read when the check does not apply.
            boolean flag = (Boolean) map.get("flag");
            if(flag) {
                int count = this.iDeformityMapper.getCount(executeMap);
                // A record is inserted only when none exists for this person and matter code; an
                // existing one is left unchanged.
                if(count==0) {
                    IDeformityPojo deformity = new IDeformityPojo();
                    deformity.setId(GuidUtil.get());
                    deformity.setBasicinfoId(basicinfoId);
                    deformity.setMatter(map.get("matter").toString());
                    deformity.setContent(map.get("content").toString());
                    deformity.setMatterCode(map.get("matterCode").toString());
                    deformity.setItem(map.get("item").toString());
                    this.iDeformityMapper.insert(deformity);
                    
                    //更新异动信息信息
                    IBasicinfoPojo basicInfo = new IBasicinfoPojo();
                    basicInfo.setId(basicinfoId);
                    // Marks the person as having a change and resets the confirmation to "0", so a
                    // new 14-1 or 14-2 record needs confirming again.
                    basicInfo.setIsDeform("1");
                    basicInfo.setDeformConfirm("0");
                    this.iBasicinfoMapper.update(basicInfo);
                }
                
            }else {
                // When the amount no longer meets the check, that matter's record is removed, and
                // isDeform goes back to "0" only if the person has no deformity records left of
                // any matter.
                this.iDeformityMapper.delByFidAndMatter(executeMap);
                int dcount = this.iDeformityMapper.getDeformityCount(basicinfoId);
                if(dcount==0) {
                    IBasicinfoPojo basicInfo = new IBasicinfoPojo();
                    basicInfo.setId(basicinfoId);
                    basicInfo.setIsDeform("0");
                    this.iBasicinfoMapper.update(basicInfo);
                }
            }
        }
    }

    /**
     * 汇率转换
     * @param param
     * @param sumMoney
     * @return
     */
    @Override
    public double exchangeConverter(Map<String, Object> param, String sumMoney) {
        // Only the first rate returned for the year and currency is used.
        List<String> exchangeRateByYearAndCode = this.cRateMapper.getExchangeRateByYearAndCode(param);
        String rate = null;
        if (exchangeRateByYearAndCode != null && exchangeRateByYearAndCode.size()>0) {
            rate=exchangeRateByYearAndCode.get(0);
        }
        double rateValue = 0.0d;
        // A missing or empty rate gives 0.0 instead of an error, so callers cannot tell an unknown
        // rate from a zero amount.
        if (StringUtils.isEmpty(rate)) {
            rateValue = 0.0d;
        } else {
            double rateValue1 = Double.parseDouble(rate);
            double sumMoneyValue = Double.parseDouble(sumMoney);
            // Rates are per 100 units: sumMoney "250" with rate "680" gives 250 × 680 / 100 =
            // 1700.0.
            rateValue = sumMoneyValue*rateValue1 / 100d;
        }
        return rateValue;
    }

    @Override
    public boolean hasZoreRate(List<String> basicinfoId) {
        List<String> list = Lists.newArrayList();
        //存款或投资中存在汇率为0的记录时返回true，否则按汇率重新计算人民币金额
        if (CollectionUtils.isNotEmpty(basicinfoId)) {
            Map<String, Object> map = Maps.newHashMap();
            map.put("list", basicinfoId);
            // Zero-rate hits from deposits and investments go into one list; any hit at all is
            // enough to return true.
            list = this.cRateMapper.hasZoreRateDeposit(map);
            list.addAll(this.cRateMapper.hasZoreRateInvest(map));
        }
        if (CollectionUtils.isNotEmpty(list)) {
            return true;
        } else {
            // Reached only when no deposit or investment of these people has a zero rate, so each
            // rmb below is computed from a rate lookup by the person's year and the row's
            // currency.
            basicinfoId.stream().forEach(b-> {
                IBasicinfoPojo iBasicinfoPojo = this.iBasicinfoMapper.getById(b);
                List<IOverseasDepositPojo> iOverseasDepositPojos = this.iOverseasDepositMapper.getByBasicinfoId(b);
                if (CollectionUtils.isNotEmpty(iOverseasDepositPojos)) {
                    iOverseasDepositPojos.stream().forEach(d-> {
                        Map<String, Object> map = Maps.newHashMap();
                        map.put("year", iBasicinfoPojo.getYear());
                        map.put("code", d.getCurrency());
                        // Same per-100 formula as exchangeConverter, using the first rate found
                        // for that year and currency.
                        d.setRmb(String.valueOf(d.getSumMoney().doubleValue() * new Double(this.cRateMapper.getExchangeRateByYearAndCode(map).get(0)).doubleValue() / 100d));
                    });
                    // The whole recomputed list for this person is written back in one batch call.
                    this.iOverseasDepositMapper.updatePojos(iOverseasDepositPojos);
                }

                List<IOverseasInvestPojo> iOverseasInvestPojos = this.iOverseasInvestMapper.getByBasicinfoId(b);
                if (CollectionUtils.isNotEmpty(iOverseasInvestPojos)) {
                    iOverseasInvestPojos.stream().forEach(d-> {
                        Map<String, Object> map = Maps.newHashMap();
                        map.put("year", iBasicinfoPojo.getYear());
                        map.put("code", d.getCurrency());
                        d.setRmb(String.valueOf(d.getSumMoney().doubleValue() * new Double(this.cRateMapper.getExchangeRateByYearAndCode(map).get(0)).doubleValue() / 100d));
                    });

                    this.iOverseasInvestMapper.updatePojos(iOverseasInvestPojos);
                }
            });
            return false;
        }
    }
    
    /**
     * 
     * <b>Methods name: </b>getRateCountByYear<br>
     * <b>Description: </b> 根据截取年份去查询是否有汇率数据<br>
     * @param param
     * @return
     */
    @Override
    public int getRateCountByYear(Map<String, Object> param) {
        return this.cRateMapper.getRateCountByYear(param);
    }
    
    @Override
    public List<Map<String, Object>> getReportDate(Map<String, Object> param) {
        return this.cRateMapper.getReportDate(param);
    }
    
    @Override
    public List<Integer> getRateInOverseas(List<Map<String, Object>> reportDate) {
        List<Integer> list = new ArrayList<>();
        for(Map<String, Object> rDate: reportDate) {
            // Rates are checked for the year before the report date: a reportDate of N checks year
            // N - 1.
            int intYear = Integer.parseInt((String)rDate.get("reportDate")) - 1;
            //国外投资
            getRateInOverseas(list, intYear, "t_i_overseas_invest", "currency");
            //国外存款
            getRateInOverseas(list, intYear, "t_i_overseas_deposit", "currency");
            //国外房产
            getRateInOverseas(list, intYear, "t_i_overseas_house", "currency");
            //国外股票
            getRateInOverseas(list, intYear, "t_i_overseas_stock", "currency");
            //国外基金
            getRateInOverseas(list, intYear, "t_i_overseas_fund", "currency");
            //国外保险
            getRateInOverseas(list, intYear, "t_i_overseas_insurance", "currency");
        }
        return list;
    }
    
    /**
     * 指定表中存在汇率为0的记录时，将该年份加入列表
     */
    private void getRateInOverseas(List<Integer> list, int intYear, String tableName, String columnName) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", String.valueOf(intYear));
        param.put("tableName", tableName);
        param.put("columnName", columnName);
        // The table and column names come only from the fixed literals in getRateInOverseas above,
        // and the mapper returns each matching record's rate.
        List<Map<String, Object>> overseasList = this.cRateMapper.getRateInOverseas(param);
        for(int i = 0; i < overseasList.size(); i++) {
            Map<String, Object> m = overseasList.get(i);
            // BigDecimal.compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero;
            // non-zero rates are skipped.
            if(BigDecimal.ZERO.compareTo(new BigDecimal(String.valueOf(m.get("rate")))) != 0) {
                continue;
            }
            // A year is added at most once, even when several tables or report dates hit it.
            if(!list.contains(intYear)) {
                list.add(intYear);
            }
            // One zero rate settles the table for this year, so the remaining rows are not
            // checked.
            break;
        }
    }
    
    @Override
    public Boolean checkRateForYear(String year) {
        // True means the year has no rate rows, which is the reverse of a plain "has rates" check.
        return this.cRateMapper.checkRateForYear(year) == 0 ? true : false;
    }

    /**
     * 汇率查询列表
     * @param queryParam
     * @return
     */
    @Override
    public List<CRateListDto> queryRateList(Map<String, Object> queryParam) {
        return this.cRateMapper.queryRateList(queryParam);
    }
}
