/*
 * Runs a batch of SQL text strings against one JDBC connection and turns each outcome into a
 * ResultBean with a status message, plus column labels and string rows for queries. executeSql is
 * the entry point: it cleans each statement, picks a private executor from the statement's leading
 * keyword and the caller's type, and closes the connection when the batch ends or fails. Only the
 * string "ADMIN" as type unlocks INSERT, DELETE, CREATE, ALTER and callable statements, while
 * SELECT and UPDATE run for any type. Two static checks use JSqlParser: one tells whether text
 * parses as SQL, the other whether it parses as a SELECT.
 */
package com.telvirel.webtool.util;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.webtool.model.ResultBean;

import dm.jdbc.util.StringUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.select.Select;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state besides the logger; executeSql creates an instance only to reach the instance
 * executors.
 */
public class DbUtil {

    private static final Logger log = LoggerFactory.getLogger(DbUtil.class);

    /**
     * Returns null for a null or empty list, otherwise one ResultBean per non-blank statement, in
     * order. params is read by the statement's index in list, blank entries included, so when
     * params is non-empty it must be at least as long as list and aligned with it. Each map binds
     * 1-based placeholder positions to string values. The connection is closed in the finally
     * block on return or exception, so callers must not use it afterwards.
     */
    public static List<ResultBean> executeSql(String name, List<String> list, List<Map<Integer, String>> params, String type,
                                              Connection connection) throws SQLException {
        if (list == null || list.size() == 0) {
            return null;
        }
        List<ResultBean> results = new ArrayList<>();
        ResultBean result = new ResultBean();
        // Only statements that run advance count, so the labels stay consecutive when blank
        // entries are skipped.
        int count = 1;
        try {
            for (int i = 0; i < list.size(); i++) {
                String sql = list.get(i);
                if (StringUtil.isEmpty(sql.trim())) {
                    continue;
                }
                // Strips any run of trailing semicolons and whitespace, e.g. "select 1; ;  "
                // becomes "select 1"; statements starting with CREATE keep theirs.
                if (sql != null && !sql.trim().toUpperCase().startsWith("CREATE")) {
                    sql = sql.replaceAll("(;\\s*)+$", "");
                }
                // The default label is taken once, from the first non-blank statement truncated to
                // 40 characters, and is reused for all later ones. With name null and list
                // ["select 1;", "", "update t set a=1"], the labels are select 1_1 and select 1_2.
                if (name == null || "".equals(name)) {
                    name = sql.length() > 40 ? sql.substring(0, 40) : sql;
                }
                // This runs before the keyword tests because each test needs a following space, so
                // a statement written as SELECT followed by a line break still matches.
                sql = sql.replaceAll("\\r\\n|\\r|\\n", " "); //把sql中的回车替换为空格
                // Both flags are false unless type is exactly "ADMIN", compared case-sensitively;
                // the keyword checks themselves ignore case.
                boolean insertOrDelete = "ADMIN".equals(type) && (
                        sql.trim().toUpperCase().startsWith("INSERT ")
                                || sql.trim().toUpperCase().startsWith("DELETE ")
                );
                boolean createOrAlter = "ADMIN".equals(type) && (
                        sql.trim().toUpperCase().startsWith("CREATE ")
                                || sql.trim().toUpperCase().startsWith("ALTER ")
                );
                sql = sql.trim();
                // The order of the checks matters: SELECT and UPDATE are tested first and run for
                // every type. Any other ADMIN statement that is not INSERT, DELETE, CREATE or
                // ALTER goes to prepareCall.
                if (sql.toUpperCase().startsWith("SELECT ")) {
                    result = new DbUtil().selectExecute(name + "_" + count, sql, params != null && params.size() != 0 ? params.get(i) : null, connection);
                } else if (sql.toUpperCase().startsWith("UPDATE ")) {
                    result = new DbUtil().updateExecute(name + "_" + count, sql, params != null && params.size() != 0 ? params.get(i) : null, connection);
                } else if (insertOrDelete) {
                    result = new DbUtil().updateExecute(name + "_" + count, sql, params != null && params.size() != 0 ? params.get(i) : null, connection);
                } else if (createOrAlter) {
                    result = new DbUtil().ddlExecute(name + "_" + count, sql, params != null && params.size() != 0 ? params.get(i) : null, connection);
                } else if ("ADMIN".equals(type)) {
                    result = new DbUtil().ddlCallExecute(name + "_" + count, sql, params != null && params.size() != 0 ? params.get(i) : null, connection);
                }
                results.add(result);
                count++;
            }
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
        return results;
    }

    /**
     * Wraps executeByConnection and raises ApiException when no connection is given; the
     * connection is left open here because executeSql closes it.
     */
    private ResultBean selectExecute(String name, String sql, Map<Integer, String> param, Connection connection) throws SQLException {
        ResultBean resultBean = new ResultBean();
        log.debug("selectExecute:" + name + ":" + sql);
        if (connection != null) {
            executeByConnection(name, sql, param, connection, resultBean);
        } else {
            throw new ApiException("获取数据库连接失败！");
        }
        return resultBean;
    }

    /**
     * Binds each map entry with setString, using its key as the 1-based JDBC parameter index, and
     * records it as "key:value" for the log. Column labels (aliases where the query gives them)
     * become the column names, and each cell is read with getString by position, so SQL NULL
     * appears as a null element. Rows are gathered in a list first because the row count is only
     * known once the cursor is exhausted; a query with no rows yields a zero-length array, not
     * null.
     */
    private static void executeByConnection(String name, String sql, Map<Integer, String> param, Connection connection,
                                            ResultBean resultBean) throws SQLException {
        StringJoiner joiner = new StringJoiner("; ");
        PreparedStatement ps = connection.prepareStatement(sql);
        if (param != null && param.size() > 0) {
            for (Map.Entry<Integer, String> entry : param.entrySet()) {
                ps.setString(entry.getKey(), entry.getValue());
                joiner.add(entry.getKey() + ":" + entry.getValue());
            }
        }
        ResultSet rs = ps.executeQuery();
        ResultSetMetaData rad = rs.getMetaData();
        int count = rad.getColumnCount();
        String[] names = new String[count];
        String colLabel = "";
        for (int i = 1; i <= count; i++) {
            colLabel = rad.getColumnLabel(i);
            names[i - 1] = colLabel;
        }
        String[][] dates = new String[0][];
        //遍历结束之后再根据结果行数设置二维数组长度
        List<String[]> dateList = new ArrayList<>();
        int num = 0;
        while (rs.next()) {
            String[] date = new String[count];
            for (int i = 1; i <= count; i++) {
                date[i - 1] = rs.getString(i);
            }
            num = num + 1;
            dateList.add(date);
        }
        rs.close();
        ps.close();
        if (dateList != null && dateList.size() > 0) {
            dates = new String[dateList.size()][count];
            for (int i = 0; i < dateList.size(); i++) {
                dates[i] = dateList.get(i);
            }
        }
        resultBean.setColumnNames(names);
        resultBean.setData(dates);
        resultBean.setResult(name + ": sql执行成功，查得" + num + "条数据。");
        log.info("selectExecute:state =>" + name + ",sql =>" + sql + " ,params =>" + joiner + ": sql执行成功，查得" + num + "条数据。");
    }

    /**
     * Works like executeByConnection, except that cells are read by column label and the given
     * connection is closed after the result set and statement. Because cells are read by label,
     * when two columns share a label getString returns the first matching column for both.
     */
    private static void executeByPool(String name, String sql, Map<Integer, String> param, ResultBean resultBean,
                                      Connection conn) throws SQLException {
        StringJoiner joiner = new StringJoiner("; ");
        PreparedStatement ps = conn.prepareStatement(sql);
        if (param != null && param.size() > 0) {
            for (Map.Entry<Integer, String> entry : param.entrySet()) {
                ps.setString(entry.getKey(), entry.getValue());
                joiner.add(entry.getKey() + ":" + entry.getValue());
            }
        }
        ResultSet rs = ps.executeQuery();
        ResultSetMetaData rad = rs.getMetaData();
        int count = rad.getColumnCount();
        String[] names = new String[count];
        String colLabel = "";
        for (int i = 1; i <= count; i++) {
            colLabel = rad.getColumnLabel(i);
            names[i - 1] = colLabel;
        }
        String[][] dates = new String[0][];
        //遍历结束之后再根据结果行数设置二维数组长度
        List<String[]> dateList = new ArrayList<>();
        int num = 0;
        while (rs.next()) {
            String[] date = new String[count];
            for (int i = 1; i <= count; i++) {
                date[i - 1] = rs.getString(names[i - 1]);
            }
            num = num + 1;
            dateList.add(date);
        }
        rs.close();
        ps.close();
        conn.close();
        if (dateList != null && dateList.size() > 0) {
            dates = new String[dateList.size()][count];
            for (int i = 0; i < dateList.size(); i++) {
                dates[i] = dateList.get(i);
            }
        }
        resultBean.setColumnNames(names);
        resultBean.setData(dates);
        resultBean.setResult(name + ": sql执行成功，查得" + num + "条数据。");
        log.info("selectExecute:state =>" + name + ",sql =>" + sql + " ,params =>" + joiner + ": sql执行成功，查得" + num + "条数据。");
    }

    /**
     * Runs INSERT, UPDATE or DELETE through a PreparedStatement with the same 1-based string
     * binding, and clears column names and data so the bean carries only the message.
     */
    private ResultBean updateExecute(String name, String sql, Map<Integer, String> param, Connection conn) throws SQLException {
        ResultBean resultBean = new ResultBean();
        log.debug("updateExecute:" + name + ":" + sql);
        PreparedStatement ps = conn.prepareStatement(sql);
        if (param != null && param.size() > 0) {
            for (Map.Entry<Integer, String> entry : param.entrySet()) {
                ps.setString(entry.getKey(), entry.getValue());
            }
        }
        int i = ps.executeUpdate();
        ps.close();
        resultBean.setColumnNames(null);
        resultBean.setData((String[][]) null);
        // A count of zero gives the failure text, so an update that matches no rows reads the same
        // as a failed one; a failure that throws propagates instead.
        if (i > 0) {
            resultBean.setResult(name + ": sql执行成功，更新" + i + "条数据。");
            log.debug("updateExecute:state:" + name + ": sql执行成功，更新" + i + "条数据。");
        } else {
            resultBean.setResult(name + ": sql执行失败，或没有可以更新的数据。");
            log.debug("updateExecute:state:" + name + ": sql执行失败，或没有可以更新的数据。");
        }
        return resultBean;
    }

    /**
     * Executes the text through a plain Statement, so param is not used and the text cannot hold
     * bind placeholders; the message is the same whatever the statement did.
     */
    private ResultBean ddlExecute(String name, String sql, Map<Integer, String> param, Connection conn) throws SQLException {
        ResultBean resultBean = new ResultBean();
        log.debug("ddlExecute:" + name + ":" + sql);
        Statement ps = conn.createStatement();
        ps.execute(sql);
        ps.close();
        resultBean.setColumnNames(null);
        resultBean.setData((String[][]) null);
        resultBean.setResult(name + ": 存储过程已执行");
        log.debug("ddlExecute:state:" + name + ": 存储过程已执行");
        return resultBean;
    }

    /**
     * Prepares the text as a CallableStatement and binds each value trimmed, which the other
     * executors do not do.
     */
    private ResultBean ddlCallExecute(String name, String sql, Map<Integer, String> param, Connection conn) throws SQLException {
        ResultBean resultBean = new ResultBean();
        log.debug("ddlCallExecute:" + name + ":" + sql);
        CallableStatement ps = conn.prepareCall(sql);
        if (param != null && param.size() > 0) {
            for (Map.Entry<Integer, String> entry : param.entrySet()) {
                ps.setString(entry.getKey(), entry.getValue().trim());
            }
        }
        // execute returns true only when the first result is a result set; that result is not
        // read, and the boolean is appended to the message as is.
        boolean flag = ps.execute();
        ps.close();
        resultBean.setColumnNames(null);
        resultBean.setData((String[][]) null);
        resultBean.setResult(name + ": call语句执行" + flag);
        log.debug("ddlCallExecute:state:" + name + ": call语句执行" + flag);
        return resultBean;
    }

    /**
     * 功能描述：判断sql是否是合法的sql
     */
    public static boolean checkSqlIsValid(String sql) {
        // Blank or null text counts as invalid before any parsing is tried.
        if (StringUtils.isBlank(sql)) {
            return false;
        }
        try {
            // Parse success alone decides validity. Error is caught along with
            // JSQLParserException, so a parser failure thrown as an Error also yields false and is
            // logged.
            CCJSqlParserUtil.parse(sql);
            return true;
        } catch (Error | JSQLParserException e) {
            log.error("check sql is valid error,{}", e.getMessage());
        }
        return false;
    }

    /**
     * 功能描述：判断sql是否是合法的select
     */
    public static boolean checkQuerySql(String sql) {
        if (StringUtils.isBlank(sql)) {
            return false;
        }
        try {
            net.sf.jsqlparser.statement.Statement statement = CCJSqlParserUtil.parse(sql);
            // Text that parses but is not a SELECT, such as an UPDATE, returns false without
            // logging; only parse failures are logged.
            if (!(statement instanceof Select)) {
                return false;
            }
            return true;
        } catch (Error | JSQLParserException e) {
            log.error("check sql is select error,{}", e.getMessage());
        }
        return false;
    }

}
