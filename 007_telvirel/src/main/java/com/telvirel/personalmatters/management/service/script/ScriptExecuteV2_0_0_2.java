/*
 * Upgrade step for V2.0.0.2. It only calls updateDbVersion when that version is not yet present.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteV2_0_0_2Mapper;

import org.apache.ibatis.session.SqlSession;

/**
 * 数据库升级
 **/
public class ScriptExecuteV2_0_0_2 extends AbstractScriptExecute {
    private static final String version = "V2.0.0.2";

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected void exec(SqlSession sqlSession) {
        //mapper
        ScriptExecuteV2_0_0_2Mapper scriptExecuteMapper = sqlSession.getMapper(ScriptExecuteV2_0_0_2Mapper.class);

        // Skips the step once this version exists.
        if(!ifExistDbVersion(version)){
            //更新数据库版本
            scriptExecuteMapper.updateDbVersion();
        }
    }
}
