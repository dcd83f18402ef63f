/*
 * Builds, reads and clears a temporary table of records prepared for manual verification, choosing
 * the storage path by the configured database type. For SQLite, HighGo and DM, the temp mapper
 * fills and counts the table. For any other database, the pojo mapper does the same work. The
 * expected order is to generate the temp data, read it with getManualTemp, then clear it. Reading
 * decrypts two fields of each year record and attaches three amounts looked up separately for each
 * record.
 */
package com.telvirel.personalmatters.verification.service.manual.impl;

import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.verification.domain.manual.mapper.ValidationManualPojoMapper;
import com.telvirel.personalmatters.verification.domain.manual.mapper.ValidationManualTempMapper;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo4AutoAdd;
import com.telvirel.personalmatters.verification.domain.store.mapper.ValidationStorePojoMapper;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualTempService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidationManualTempServiceImpl implements ValidationManualTempService {

    /**
     * Serves the temp-data path on databases other than SQLite, HighGo and DM, and runs the
     * per-record amount queries on every database.
     */
    @Autowired
    private ValidationManualPojoMapper validationManualPojoMapper;

    /**
     * Holds the temp-table statements, used only when the database is SQLite, HighGo or DM.
     */
    @Autowired
    private ValidationManualTempMapper validationManualTempMapper;

    @Autowired
    private ValidationStorePojoMapper validationStorePojoMapper;

    @Override
    public int generateTemp4Input(String year) {
        // Generation must run before the count, because getManualTempCnt reports whatever rows the
        // temp table holds at that moment.
        validationManualTempMapper.generateTemp4Input(year);
        return validationManualTempMapper.getManualTempCnt();
    }

    /**
     * Follows the same generate-then-count sequence as generateTemp4Input, with rows selected by
     * check type, data type and batch id.
     */
    @Override
    public int generateTemp4Check(String checkType, String dataType, String batchId) {
        validationManualTempMapper.generateTemp4Check(checkType, dataType, batchId);
        return validationManualTempMapper.getManualTempCnt();
    }

    @Override
    //生成校核信息临时数据
    public int generateTemp4AutoAdd(String dataType, String startDate) {
        if (SysConfig.databaseType == DatabaseType.SQLITE ||
                SysConfig.databaseType == DatabaseType.HIGHGO ||
                SysConfig.databaseType == DatabaseType.DM) {
            Map<String, String> params = new HashMap<>();
            params.put("startDate", startDate);
            // A dataType of "0" maps to key "i" and "1" maps to "sta"; any other value returns 0
            // at once, so the temp table is neither filled nor counted.
            if (StringUtils.equals("0", dataType)) {
                params.put("key", "i");
            } else if (StringUtils.equals("1", dataType)) {
                params.put("key", "sta");
            } else {
                return 0;
            }


            // On DM, generation is split into five statements run in this order with the same
            // parameters; SQLite and HighGo use one statement.
            if (SysConfig.databaseType  == DatabaseType.DM) {
                validationManualTempMapper.generateTemp4AutoAdd1(params);
                validationManualTempMapper.generateTemp4AutoAdd2(params);
                validationManualTempMapper.generateTemp4AutoAdd3(params);
                validationManualTempMapper.generateTemp4AutoAdd4(params);
                validationManualTempMapper.generateTemp4AutoAdd5(params);
            } else {
                validationManualTempMapper.generateTemp4AutoAdd(params);
            }


            return  validationManualTempMapper.getManualTempCnt();
        }
        // On other databases, the pojo mapper both generates the rows and returns the count, and
        // dataType is passed through without mapping.
        return validationManualPojoMapper.generateTempManualData(dataType, startDate);
    }

    @Override
    public List<TempBasicinfo4AutoAdd> getManualTemp(int start, int end, int type) {
        List<TempBasicinfo4AutoAdd> result = null;
        //获取基本信息

        if (SysConfig.databaseType == DatabaseType.SQLITE ||
                SysConfig.databaseType == DatabaseType.HIGHGO ||
                SysConfig.databaseType == DatabaseType.DM) {
            // On SQLite, HighGo and DM, type is ignored, and start and end go straight to the temp
            // mapper.
            result = validationManualTempMapper.getManualTemp(start, end);
        } else {
            // On other databases, type 1 selects the variant without house data; any other type,
            // for example 0 or 2, uses the full select.
            if (type == 1) {
                result = validationManualPojoMapper.selectTempManualDataWithoutHouse(start, end);
            } else {
                result = validationManualPojoMapper.selectTempManualData(start, end);
            }
        }
        //每条记录设置额外数据
        for (TempBasicinfo4AutoAdd tempBasicinfo4AutoAdd : result) {
            // Each year record is processed only when present, so a person with no base-year
            // record keeps a null lastYearData.
            if (tempBasicinfo4AutoAdd.getCurrentYearData() != null) {
                //解密姓名和身份证号
                tempBasicinfo4AutoAdd.getCurrentYearData().setA0101(AesUtil.decrypt(tempBasicinfo4AutoAdd.getCurrentYearData().getA0101()));
                tempBasicinfo4AutoAdd.getCurrentYearData().setA0184(AesUtil.decrypt(tempBasicinfo4AutoAdd.getCurrentYearData().getA0184()));
            }

            if (tempBasicinfo4AutoAdd.getLastYearData() != null) {
                tempBasicinfo4AutoAdd.getLastYearData().setA0101(AesUtil.decrypt(tempBasicinfo4AutoAdd.getLastYearData().getA0101()));
                tempBasicinfo4AutoAdd.getLastYearData().setA0184(AesUtil.decrypt(tempBasicinfo4AutoAdd.getLastYearData().getA0184()));
            }

            //设置上报年的金额数据
            if (tempBasicinfo4AutoAdd.getCurrentYearData() != null) {
            // Double-brace initialisation creates an anonymous HashMap subclass; it can read
            // tempBasicinfo4AutoAdd because the enhanced-for variable is effectively final. The
            // four values identify the reporting-year record whose amounts the three queries below
            // look up.
            Map<String, Object> thisYearParams = new HashMap<String, Object>() {{
                put("id", tempBasicinfo4AutoAdd.getCurrentYearData().getId());
                put("key", tempBasicinfo4AutoAdd.getCurrentYearData().getKey());
                put("checkType", tempBasicinfo4AutoAdd.getCurrentYearData().getCheckType());
                put("basicinfoId", tempBasicinfo4AutoAdd.getCurrentYearData().getBasicinfoId());
            }};

            //更新其他字段
            BigDecimal gpjjtzMoney = validationManualPojoMapper.selectGpjjtzMoney(thisYearParams); //股票基金投资
            tempBasicinfo4AutoAdd.getCurrentYearData().setGpjjtzMoney(gpjjtzMoney);
            BigDecimal jsMoney = validationManualPojoMapper.selectJsMoney(thisYearParams);
            tempBasicinfo4AutoAdd.getCurrentYearData().setJsMoney(jsMoney);
            BigDecimal jwMoney = validationManualPojoMapper.selectJwMoney(thisYearParams); //境外资产
            tempBasicinfo4AutoAdd.getCurrentYearData().setJwMoney(jwMoney);
            }

            //设置基年的金额数据
            if (tempBasicinfo4AutoAdd.getLastYearData() != null) {
                // The base-year record is queried with its own id, key, check type and basic info
                // id, so its amounts come from its own rows and are not copied from the reporting
                // year.
                Map<String, Object> lastYearParams = new HashMap<String, Object>() {{
                    put("id", tempBasicinfo4AutoAdd.getLastYearData().getId());
                    put("key", tempBasicinfo4AutoAdd.getLastYearData().getKey());
                    put("checkType", tempBasicinfo4AutoAdd.getLastYearData().getCheckType());
                    put("basicinfoId", tempBasicinfo4AutoAdd.getLastYearData().getBasicinfoId());
                }};

                //更新其他字段
                BigDecimal gpjjtzMoney = validationManualPojoMapper.selectGpjjtzMoney(lastYearParams); //股票基金投资
                tempBasicinfo4AutoAdd.getLastYearData().setGpjjtzMoney(gpjjtzMoney);
                BigDecimal jsMoney = validationManualPojoMapper.selectJsMoney(lastYearParams);
                tempBasicinfo4AutoAdd.getLastYearData().setJsMoney(jsMoney);
                BigDecimal jwMoney = validationManualPojoMapper.selectJwMoney(lastYearParams); //境外资产
                tempBasicinfo4AutoAdd.getLastYearData().setJwMoney(jwMoney);
            } else {
                //没有基年数据
                BigDecimal zero = new BigDecimal("0.0");

                if (tempBasicinfo4AutoAdd.getLastYearData() != null) {
                    tempBasicinfo4AutoAdd.getLastYearData().setGpjjtzMoney(zero);
                    tempBasicinfo4AutoAdd.getLastYearData().setJsMoney(zero);
                    tempBasicinfo4AutoAdd.getLastYearData().setJwMoney(zero);
                }
            }
        }

        // Returns the list the mapper produced, with its records changed in place.
        return result;
    }

    @Override
    public void clearManualTempData() {
        // Must take the same branch as the generate methods so that the table that was filled is
        // the one cleared; a change of database type between the calls would leave the filled
        // table untouched.
        if (SysConfig.databaseType == DatabaseType.SQLITE ||
                SysConfig.databaseType == DatabaseType.HIGHGO ||
                SysConfig.databaseType == DatabaseType.DM) {
            validationManualTempMapper.clearManualTempData();
        } else {
            validationManualPojoMapper.clearTempManualData();
        }
    }
}
