/*
 * Stores and reads check batches, and for most operations passes the call straight to
 * CheckBatchMapper. sealUp stamps the current time on an existing batch before saving it. unseal
 * uses up one of the batch's remaining unseal allowances, records who unsealed it and why, and
 * then calls clearRandomData for every scheme id linked to the batch. clearRandomData removes
 * scheme data in a fixed order: report fields are reset, rows in the detail tables are deleted,
 * then check names, then the schemes themselves. refreshScheme recomputes the pending, replacement
 * and target counts and the ratio for each random scheme, and writes each one back.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto.CheckBatchListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.mapper.CheckRandomBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper.CheckRandomSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.MyException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckBatchServiceImpl implements CheckBatchService {

    @Autowired
    private CheckBatchMapper checkBatchMapper;
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;
    @Autowired
    private CheckRandomBasicinfoMapper checkRandomBasicinfoMapper;
    @Autowired
    private CheckRandomSchemeMapper checkRandomSchemeMapper;

    @Override
    public int insert(CheckBatchPojo pojo) {

        return checkBatchMapper.insert(pojo);
    }


    @Override
    public int saveOrUpdate(CheckBatchPojo pojo) {
        return checkBatchMapper.saveOrUpdate(pojo);

    }


    @Override
    public int deleteById(String id) {
        return checkBatchMapper.deleteById(id);
    }


    @Override
    public int update(CheckBatchPojo pojo) {
        return checkBatchMapper.update(pojo);
    }


    @Override
    public CheckBatchPojo getById(String id) {
        return checkBatchMapper.getById(id);
    }

    @Override
    public CheckBatchPojo getHanhaoorPicihao(String id) {
        return checkBatchMapper.getHanhaoorPicihao(id);
    }

    @Override
    public CheckBatchPojo getHanhaoorPicihaoByScheme(String id) {
        return checkBatchMapper.getHanhaoorPicihaoByScheme(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkBatchMapper.getCount(queryParam);
    }


    @Override
    public List<CheckBatchListDto> getList(Map<String, Object> queryParam) {
        return checkBatchMapper.getList(queryParam);
    }

    @Override
    public CheckBatchPojo getBatch(Map<String, String> map) {

        return checkBatchMapper.getBatch(map);
    }

    @Override
    public int sealUp(String id) {
        // Stays 0 when no batch matches the id, so callers can tell a missing batch from a saved
        // seal.
        int count = 0;
        CheckBatchPojo batch = checkBatchMapper.getById(id);
        if (batch != null) {
            batch.setSealUpTime(new Date());
            // The seal time is set on the loaded pojo, so the mapper receives the batch's stored
            // fields together with the new timestamp.
            count = checkBatchMapper.sealUp(batch);
        }

        return count;
    }

    @Override
    public void unseal(String id, String unsealReason, String detaile, String unsealUserName) throws RuntimeException {
        CheckBatchPojo batch = checkBatchMapper.getById(id);
        // An unknown id does nothing and throws nothing.
        if (batch != null) {
            // The allowance is checked before any write, so a refused unseal changes no data and
            // clears no random-check rows.
            if (batch.getUnsealTimes() == 0) {
                throw new MyException("007", "解封次数已经达上限");
            }
            // With 2 remaining, this unseal leaves 1, and the next one leaves 0. After that, every
            // call throws the "007" exception above.
            batch.setUnsealTimes(batch.getUnsealTimes() - 1);
            batch.setUnsealReason(unsealReason);
            batch.setDetaile(detaile);
            batch.setUnsealUserName(unsealUserName);
            checkBatchMapper.unseal(batch);
            //清空对应的随机抽查数据
            List<String> checkIdList = checkSchemeMapper.getIdListOfBatch(batch.getId());
            // Runs only after the unseal update, using the ids of all schemes that belong to the
            // batch.
            clearRandomData(checkIdList);
        }
    }


    @Override
    public void clearRandomData(List<String> checkIdList) {
        // A null or empty id list does nothing, so no delete runs without a scheme filter.
        if (checkIdList != null && checkIdList.size() > 0) {
            //重置审核方案表中的报告字段
            this.checkSchemeMapper.resetCheckScheme(checkIdList);


            // The 34 detail tables, each cleared by scheme id. A detail table added to the schema
            // must be added here, or its rows will outlive their scheme.
            List<String> tableList = new ArrayList<>();
            tableList.add("t_check_spouse");//配偶
            tableList.add("t_check_employ");//子女
            tableList.add("t_check_other_matters");// 其他事项
            tableList.add("t_check_abroad");//曾经赴台及持有效旅行证件
            tableList.add("t_check_abroad_no");//不存在赴台及持有效旅行证件情况
            tableList.add("t_check_business");//个体经营工商登记信息
            tableList.add("t_check_agency_business");//代他人投资经营
            tableList.add("t_check_stock_business");//股权经营
            tableList.add("t_check_criminal");//被行政刑事处罚记录
            tableList.add("t_check_emigrate");//已移居国（境）外
            tableList.add("t_check_stationed_abroad");//长期一般在国(境)外停留居留
            tableList.add("t_check_fund");//信托财产
            tableList.add("t_check_house");//不动产
            tableList.add("t_check_income");
            tableList.add("t_check_insurance");//保险分红
            tableList.add("t_check_intermarry_fs");//与外籍人士或台湾亲属通婚
            tableList.add("t_check_intermarry_hmt");//与港澳人士通婚
            tableList.add("t_check_marriage");//结婚登记（话句）
            tableList.add("t_check_passport");//尚未缴销境外护照证件
            tableList.add("t_check_passport_no");//不存在尚未缴销境外护照证件
            tableList.add("t_check_salary");//境内、境外工作和收入
            tableList.add("t_check_stock");//有价证券投资(股票)
            tableList.add("t_check_stock_remark");//（股票托管行）
            tableList.add("t_check_overseas_deposit");//境外存款
            tableList.add("t_check_overseas_invest");//境外投资
            tableList.add("t_check_abroad_matters");//领导干部离职或退（离）休后三年内就业，赴境（国）外营利性活动情况
            tableList.add("t_check_body_status");//身体特殊情况
            tableList.add("t_check_foreign_honor");//外国或港澳台地区授予荣誉称号、奖项情况
            tableList.add("t_check_foreign_publication");//外国或港澳台地区组织出版书籍、报刊（包括电子期刊）情况
            tableList.add("t_check_matter_remark");//事项备注
            tableList.add("t_check_overseas_house");//境外房产
            tableList.add("t_check_overseas_stock");//境外股票基金
            tableList.add("t_check_overseas_fund");//境外基金
            tableList.add("t_check_overseas_insurance");//境外分红险
            // One map is reused for every table: schemeIdList stays fixed, and tableName is
            // overwritten before each delete.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("schemeIdList", checkIdList);
            for (String table : tableList) {
                paramMap.put("tableName", table);
                this.checkSchemeMapper.deleteByTableName(paramMap);
            }
            //清空对应的审核对象
            this.checkSchemeMapper.deleteCheckNameListEntrustMap(checkIdList);

            // Check-name records are removed after their entrust mappings and before the schemes
            // they belong to.
            this.checkSchemeMapper.deleteCheckNameOfSchece(checkIdList);
            //清空对应的审核方案表
            this.checkSchemeMapper.deleteBySchemeIdList(checkIdList);
        }
    }

    @Override
    public void refreshScheme(List<CheckRandomSchemePojo> schemeList, String extractType) {
        //替代抽查限制年为上一年
        int thisYear = DateUtils.getYear(new Date());
        // The current year and the year before are shared by every count query in the loop.
        Map<String, Object> param = new HashMap<>();
        param.put("thisYear", thisYear);
        param.put("year", (thisYear - 1));
        for (CheckRandomSchemePojo scheme : schemeList) {
            //调整抽查方案表
            //年报量
            int reportNum = scheme.getReportNum();
            //已抽查人数
            param.put("bCheckId", scheme.getId());
            // The map is reused across schemes, so the flag from the previous iteration must be
            // removed first. Otherwise extractTotal would count only rows flagged "1".
            param.remove("extractFlag");
            int extractTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
            param.put("extractFlag", "1");
            int noCheckTotal = checkRandomBasicinfoMapper.getExtractTotal(param);
            // Example: reportNum 50, extractTotal 12, noCheckTotal 5 gives checkTotal 38. Type "0"
            // gives replenishNum 7, and any other type, null included, gives 0.
            if ("0".equals(extractType)) {
                //待抽查人数
                scheme.setCheckTotal(reportNum - extractTotal);
                //替代抽查人数=已抽查人数-抽查未完成人数
                scheme.setReplenishNum(extractTotal - noCheckTotal);
            } else {
                //待抽查人数
                scheme.setCheckTotal(reportNum - extractTotal);
                //无替代抽查人数
                scheme.setReplenishNum(0);
            }
            //抽查人数=向上取整（年报量*比例）
            int checkNum = BigDecimal.valueOf(reportNum).multiply(scheme.getExtractPer())
                    .divide(new BigDecimal(100), 0, BigDecimal.ROUND_CEILING).intValue();
            // Example: reportNum 50 and extractPer 15 give 750 / 100 = 7.5, which rounds up to 8.
            // Any fraction, however small, adds a person.
            scheme.setCheckNum(checkNum);
            //抽查比例=抽查人数/年报量
            if (reportNum == 0) {
                // A report count of 0 would make the division below throw, so the ratio is set to
                // zero instead.
                scheme.setCheckPer(BigDecimal.ZERO);
            } else {
                // Continuing the example: 8 * 100 / 50 = 16.00, rounded half up to 2 decimals.
                // Because checkNum was rounded up, this ratio can be higher than extractPer.
                BigDecimal checkPer = new BigDecimal(checkNum).multiply(new BigDecimal(100));
                checkPer = checkPer.divide(new BigDecimal(reportNum), 2, BigDecimal.ROUND_HALF_UP);
                scheme.setCheckPer(checkPer);
            }
            // The pojo changed above is written back; each scheme in the list is updated once.
            checkRandomSchemeMapper.update(scheme);
        }

    }

    @Override
    public int updateNumber(Map<String, Object> map) {
        return this.checkBatchMapper.updateNumber(map);
    }

    @Override
    public String getUnitIdByLetterNumber(String num) {
        return this.checkBatchMapper.getUnitIdByLetterNumber(num);
    }

    @Override
    public String getUnitIdByLetterNumberAndIdCard(String num, String idCard) {
        return this.checkBatchMapper.getUnitIdByLetterNumberAndIdCard(num, idCard);
    }

    @Override
    public CheckBatchPojo selectBatchByYeatAndUnitId(Map<String, Object> map) {
        return this.checkBatchMapper.selectBatchByYeatAndUnitId(map);
    }

    @Override
    public String getIdByNumber(String batch) {
        return this.checkBatchMapper.getIdByNumber(batch);
    }

    @Override
    public Date getTermDate(Map<String, Object> param) {
        return this.checkBatchMapper.getTermDate(param);
    }

}
