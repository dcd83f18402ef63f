/*
 * Upgrade step for V1.0.7.22. If that version is not yet recorded, it creates t_sys_oper_loginfo
 * when that table is missing, adds spouse_id to t_sta_intermarry_fs when that column is missing,
 * and then calls updateDbVersion.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteV1_0_7_22Mapper;

import org.apache.ibatis.session.SqlSession;

/**
 *数据库升级
**/
public class ScriptExecuteV1_0_7_22 extends AbstractScriptExecute {
    private static final String version = "V1.0.7.22";

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected void exec(SqlSession sqlSession) {

        //mapper
        ScriptExecuteV1_0_7_22Mapper scriptExecuteMapper = sqlSession.getMapper(ScriptExecuteV1_0_7_22Mapper.class);

        // Once this version is present the whole step is skipped, and the table and column checks
        // skip changes that already exist.
        if(!ifExistDbVersion(version)){

            //表结构变更
            if(!ifExistTable("t_sys_oper_loginfo")){
                scriptExecuteMapper.createDbTable();
            }
            if(!ifExistColumn("spouse_id", "t_sta_intermarry_fs")){
                scriptExecuteMapper.alterDbColumn();
            }

            //更新数据库版本
            scriptExecuteMapper.updateDbVersion();
        }
    }
}
