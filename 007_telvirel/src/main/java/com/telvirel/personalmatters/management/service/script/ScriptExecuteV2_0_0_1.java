/*
 * Upgrade step for V2.0.0.1. If that version is absent, it runs alterDbColumn, createDbTable,
 * updateData and updateDbVersion in that order.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteV2_0_0_1Mapper;

import org.apache.ibatis.session.SqlSession;

/**
 * 数据库升级
 **/
public class ScriptExecuteV2_0_0_1 extends AbstractScriptExecute {
    private static final String version = "V2.0.0.1";

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected void exec(SqlSession sqlSession) {
        //mapper
        ScriptExecuteV2_0_0_1Mapper scriptExecuteMapper = sqlSession.getMapper(ScriptExecuteV2_0_0_1Mapper.class);

        // Unlike the earlier steps, the schema changes here have no table or column checks; this
        // version check is the only guard against running them twice.
        if(!ifExistDbVersion(version)){

            // 表结构变更1
            scriptExecuteMapper.alterDbColumn();
            // 表结构变更2
            scriptExecuteMapper.createDbTable();

            scriptExecuteMapper.updateData();


            //更新数据库版本
            scriptExecuteMapper.updateDbVersion();
        }
    }
}
