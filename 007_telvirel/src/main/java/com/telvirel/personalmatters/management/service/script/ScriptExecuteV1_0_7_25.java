/*
 * Upgrade step for V1.0.7.25. If that version is absent, it creates t_check_fb_kj, adds
 * finance_name to t_check_system_setup and adds kj_date to t_check_feedback, each only when
 * missing, and then calls updateDbVersion.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteV1_0_7_25Mapper;

import org.apache.ibatis.session.SqlSession;

/**
 * 数据库升级
 **/
public class ScriptExecuteV1_0_7_25 extends AbstractScriptExecute {
    private static final String version = "V1.0.7.25";

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected void exec(SqlSession sqlSession) {
        //mapper
        ScriptExecuteV1_0_7_25Mapper scriptExecuteMapper = sqlSession.getMapper(ScriptExecuteV1_0_7_25Mapper.class);

        if(!ifExistDbVersion(version)){

            //表结构变更
            if(!ifExistTable("t_check_fb_kj")){
                // Runs only when ifExistTable reports no t_check_fb_kj table.
                scriptExecuteMapper.createDbTable();
            }

            // The two column checks are independent, so either column can be added without the
            // other.
            if(!ifExistColumn("finance_name", "t_check_system_setup")){
                scriptExecuteMapper.alterDbColumn1();
            }

            if(!ifExistColumn("kj_date", "t_check_feedback")){
                scriptExecuteMapper.alterDbColumn2();
            }

            //更新数据库版本
            scriptExecuteMapper.updateDbVersion();
        }
    }
}
