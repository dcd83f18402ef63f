/*
 * Holds shared string constants: the SQL comment marker, statement keywords, file extensions, the
 * parameter properties file name, parameter type names and user roles.
 */
package com.telvirel.webtool.util;

/**
 * ClassName: SysConstr
 */
public class SysConstr {
    // SQL文件开头的注释标志
    public static final String NOTE_1 = "-- ";

    /**
     * Each statement keyword constant ends with a single space.
     */
    public static final String SELECT = "SELECT ";

    public static final String UPDATE = "UPDATE ";

    public static final String INSERT = "INSERT ";

    public static final String DELETE = "DELETE ";

    public static final String ALTER = "ALTER ";

    public static final String CREATE = "CREATE ";

    // SQL文件
    public static final String FILE_TYPE_SQL = ".sql";

    // 生成的报表文件
    public static final String FILE_TYPE_REP = ".rep";

    // 记录注释文件
    public static final String FILE_TYPE_TXT = ".txt";

    // 执行计划文件
    public static final String FILE_TYPE_IN = ".in";

    // 压缩文件
    public static final String FILE_TYPE_ZIP = ".zip";
    /*配置文件*/
    public static final  String FILE_PROPERTIES = "param.properties";

    /**
     * TYPE_STRING and TYPE_DATE are spelled exactly like the type part after "::" in PropUtil's
     * built-in parameter definitions.
     */
    public static final String TYPE_INT = "int";
    public static final String TYPE_STRING = "String";
    public static final String TYPE_DATE = "Date";

    /**
     * Role names are upper case, unlike the mixed-case type names above.
     */
    public static final String TYPE_USER = "USER";
    public static final String TYPE_ADMIN = "ADMIN";

    public static final String PATTEN = "##\n";
    public static final String FILE_PATH = "tools";

}
