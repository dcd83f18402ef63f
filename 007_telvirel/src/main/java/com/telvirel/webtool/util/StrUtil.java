/*
 * Parses SQL script text for a query tool. checkNote separates real lines from blanks and "-- "
 * comments, and getMap reads the database type from a leading comment and name:type pairs from the
 * other lines. getParamFromSql looks up quoted '#name' tokens in PropUtil.paramMap. replaceCodes
 * and replaceCodesWithCount turn those same tokens into JDBC "?" markers, and
 * replaceCodesWithCount expands a token into several markers when its count is above one.
 */
package com.telvirel.webtool.util;

import cn.hutool.core.collection.CollUtil;

import com.telvirel.webtool.model.ParamBean;

import dm.jdbc.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ClassName: StrUtil
 */
public class StrUtil {

    private static final Logger log = LoggerFactory.getLogger(StrUtil.class);
    /**
     * 多行加密标志
     */
    private static boolean desFlag = false;

    /**
     * 验证是否有效
     */
    public static boolean checkNote(String str){
        //无效标志
        boolean flag = true;
        // Null or empty text, whitespace-only text and lines whose trimmed form begins with
        // SysConstr.NOTE_1 all return false; anything else returns true.
        if(StringUtil.isEmpty(str)){
            flag = false;
        }
        if(flag && "".equals(str.trim())){
            flag = false;
        }
        if(flag && str != null && str.trim().startsWith(SysConstr.NOTE_1)){
            flag =false;
        }
        return flag;
    }

    /**
     * 构建sql的数据库类型、参数名和参数类型
     * @param list
     * @return Map<String,String>
     */
    public static Map<String,String> getMap(List<String> list){
        Map<String, String> map = new HashMap<>(list.size());
        for(int i=0;i<list.size();i++){
            String str = list.get(i);
            //第一行注释写入数据库类型
            if(str.startsWith(SysConstr.NOTE_1)){
                if(i==0){
                    map.put("dbType",getNote(str));
                }
            }else if(str.indexOf(":")>0){
                map.put(str.substring(0,str.indexOf(":")),str.substring(str.indexOf(":")+1));
            }
        }
        return map;
    }

    /**
     * 构建sql的数据库类型参数名
     * @param str 注释行
     * @return String
     */
    private static String getNote(String str){
        String s ="";
        // Drops the first three characters, the length of SysConstr.NOTE_1, so "-- mysql" gives
        // MYSQL; a shorter line gives an empty string.
        if(str!=null && str.length()>3){
            s = str.substring(3).trim().toUpperCase();
        }
        return s;
    }

    /**
     * 获取paramList
     * @param sql
     * @return
     */
    public static List<ParamBean> getParamFromSql(String sql) {
        // Reading paramMap loads PropUtil, which runs its static block on first use.
        Map<String, ParamBean> paramMap=PropUtil.paramMap;
        packageDbConfig(paramMap);
        //存储参数bean的集合
        List<ParamBean> list = new ArrayList<>();
        String pattern = "'#[A-Za-z]+'";
        Pattern regex = Pattern.compile(pattern);
        //实例化Matcher
        Matcher matcher = regex.matcher(sql);
        String name = "";
        // Each match is a quoted token such as '#name', and cutting two characters from the front
        // and one from the end leaves name. Undefined names are skipped. The map returns the same
        // bean for the same name, so a repeated token is listed once, in order of first
        // appearance.
        while(matcher.find()) {
            name = matcher.group(0);
            name = name.substring(2,name.length()-1);
            ParamBean paramBean = paramMap.get(name);
            if(paramBean!=null&&!list.contains(paramBean)){
                list.add(paramBean);
            }
        }
        return list;
    }

    private static void packageDbConfig(Map<String,ParamBean> paramMap){
    }

    /**
     * 将sql中的#code替换成?
     * @param sql
     * @return
     */
    public static String replaceCodes(String sql){
        //正则表达式
        String pattern = "'#[A-Za-z]+'";

        //创建 Pattern 对象
        Pattern regex = Pattern.compile(pattern);

        //实例化Matcher
        Matcher matcher = regex.matcher(sql);

        //替换
        sql = matcher.replaceAll("?");
        // The quotes are consumed with the token, so "name = '#name'" becomes "name = ?".
        return sql;
    }

    /**
     * 将sql中的#code替换成?
     * @param sql
     * @return
     */
    public static String replaceCodesWithCount(String sql, Map<String,Integer> codeWithCountMap){

        // The lambda cannot reassign a local variable, so the working string is held in an
        // AtomicReference.
        AtomicReference<String> formatSql = new AtomicReference<>(sql);
        if(CollUtil.isNotEmpty(codeWithCountMap)){
            codeWithCountMap.forEach((k,v)->{
                // Keys are the literal token text with quotes, replaced by plain substring
                // matching, not regex. A count of two or more becomes a list such as "?, ?, ?" for
                // an IN clause; one, zero or below becomes a single "?".
                if(v>1){
                    StringJoiner joiner = new StringJoiner(", ");
                    for (int i = 0; i < v; i++) {
                        joiner.add("?");
                    }
                    formatSql.set(formatSql.get().replace(k, joiner.toString()));
                }else{
                    formatSql.set(formatSql.get().replace(k, "?"));
                }
            });

        }
        return formatSql.get();
    }

    public static Boolean getDesFlag(){
        return desFlag;
    }

    public static void main(String[] args) {
        String sql = "select * from A where name = '#name' and id in ('#id') and del_flag = '#flag'";
        Map<String,Integer> map = new ConcurrentHashMap<>(16);
        map.put("'#id'",6);
        map.put("'#name'",1);
        map.put("'#flag'",1);


        // Yields "select * from A where name = ? and id in (?, ?, ?, ?, ?, ?) and del_flag = ?".
        String string = StrUtil.replaceCodesWithCount(sql,map);

        System.out.println(string);
        System.out.println("=========");
    }
}
