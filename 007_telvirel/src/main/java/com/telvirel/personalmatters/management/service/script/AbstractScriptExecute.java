/*
 * Base class for versioned database upgrade steps. execute opens a MyBatis session from the Spring
 * bean sqlSessionFactory, turns off auto-commit and runs the subclass's exec. It commits when exec
 * finishes, and on any exception it rolls back and rethrows. The existence checks go through a
 * cached scriptExecuteUtilMapper bean, not through the session that exec receives.
 */
package com.telvirel.personalmatters.management.service.script;

import com.telvirel.personalmatters.common.util.SpringContextUtil;
import com.telvirel.personalmatters.management.domain.script.mapper.ScriptExecuteUtilMapper;

import java.sql.Connection;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public abstract class AbstractScriptExecute implements IScriptExecute {

    @Override
    public abstract String getVersion();

    @Override
    public void execute() throws Exception {
        SqlSessionFactory sqlSessionFactory = (SqlSessionFactory) SpringContextUtil.getBean("sqlSessionFactory");
        SqlSession sqlSession = null;
        Connection conn = null;

        try {
            sqlSession = sqlSessionFactory.openSession();
            conn = sqlSession.getConnection();
            // With auto-commit off, the statements exec issues are committed together by the
            // commit below.
            conn.setAutoCommit(false);
            this.exec(sqlSession);
            conn.commit();
        } catch (Exception e) {
            //回滚
            if (conn != null) {
                // Rolls back the work done so far, then rethrows the original exception so the
                // caller stops.
                conn.rollback();
            }
            throw e;
        } finally {
            //close
            if(conn != null){
                // The connection is closed before the session whether the step committed or
                // failed.
                conn.close();
            }
            if (sqlSession != null) {
                sqlSession.close();
            }
        }
    }

    protected abstract void exec(SqlSession sqlSession);

    private ScriptExecuteUtilMapper scriptExecuteUtilMapper = null;
    /**
     * Looks up the mapper bean on first use and keeps it on this instance; synchronized guards
     * that first assignment.
     */
    private synchronized ScriptExecuteUtilMapper getScriptExecuteUtil(){
        if(scriptExecuteUtilMapper == null){
            scriptExecuteUtilMapper = (ScriptExecuteUtilMapper) SpringContextUtil.getBean("scriptExecuteUtilMapper");
        }
        return scriptExecuteUtilMapper;
    }

    protected boolean ifExistDbVersion(String dbVersion){
        // Each check is true only when the mapper returns a count above zero.
        return getScriptExecuteUtil().ifExistDbVersion(dbVersion) > 0;
    }

    protected boolean ifExistColumn(String column, String table){
        return getScriptExecuteUtil().ifExistColumn(column, table) > 0;
    }

    protected boolean ifExistTable(String table){
        return getScriptExecuteUtil().ifExistTable(table) > 0;
    }

    protected boolean ifExist(String sql){
        return getScriptExecuteUtil().ifExist(sql) > 0;
    }
}
