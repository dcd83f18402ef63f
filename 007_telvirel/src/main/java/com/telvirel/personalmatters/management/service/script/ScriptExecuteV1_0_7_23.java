/*
 * Upgrade step for V1.0.7.23. If that version is absent, it adds is_ak to t_sta_import_unit when
 * that column is missing, then runs updateDb, updateDbStockFund and updateDbVersion in that order.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteV1_0_7_23Mapper;

import org.apache.ibatis.session.SqlSession;

/**
 * 数据库升级
**/
public class ScriptExecuteV1_0_7_23 extends AbstractScriptExecute {
    private static final String version = "V1.0.7.23";

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected void exec(SqlSession sqlSession) {
        //mapper
        final ScriptExecuteV1_0_7_23Mapper scriptExecuteMapper = sqlSession.getMapper(ScriptExecuteV1_0_7_23Mapper.class);

        // Only the column change has its own existence check; the two data updates run every time
        // this guard passes.
        if(!ifExistDbVersion(version)){
            //表结构变更
            if(!ifExistColumn("is_ak", "t_sta_import_unit")){
                scriptExecuteMapper.alterDbColumn();
            }

            //数据修订
            scriptExecuteMapper.updateDb();

            //股权投资数据
            scriptExecuteMapper.updateDbStockFund();

            //更新数据库版本
            scriptExecuteMapper.updateDbVersion();
        }

    }
}
