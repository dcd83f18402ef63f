/*
 * Upgrade step for V1.0.7.24. It makes no schema change and only calls updateDbVersion when the
 * version is absent.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteV1_0_7_24Mapper;

import org.apache.ibatis.session.SqlSession;

/**
 * 数据库升级
 **/
public class ScriptExecuteV1_0_7_24 extends AbstractScriptExecute {
    private static final String version = "V1.0.7.24";

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected void exec(SqlSession sqlSession) {
        //mapper
        ScriptExecuteV1_0_7_24Mapper scriptExecuteMapper = sqlSession.getMapper(ScriptExecuteV1_0_7_24Mapper.class);

        // Skips the step when the version is already present.
        if(!ifExistDbVersion(version)){

            //更新数据库版本
            scriptExecuteMapper.updateDbVersion();
        }
    }
}
