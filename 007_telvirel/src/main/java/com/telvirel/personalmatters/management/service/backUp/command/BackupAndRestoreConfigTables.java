/*
 * Loads named, comma-separated table lists from tableName.properties on the classpath into public
 * static lists that other code reads directly. Each @Value expression takes the raw property text
 * and splits it on commas with SpEL, so a value such as a,b,c becomes three entries. Spaces around
 * the commas stay part of the names. Unlike the command settings, these keys declare no default
 * value.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * BackupAndRestoreConfigTables配置文件
 *
 */
@Component
@PropertySource("classpath:tableName.properties")
public class BackupAndRestoreConfigTables {
    
	private static final Logger log = LoggerFactory.getLogger(BackupAndRestoreConfigTables.class);

    /**
     * Each list stays null until Spring calls its setter while creating this component.
     */
    public static List<String> T_I_TABLE;
    public static List<String> T_CHECK_TABLE;
    public static List<String> T_STA_TABLE;
    public static List<String> T_VALIDATION_TABLE;
    public static List<String> OTHER_TABLE;
    public static List<String> T_NORM_TABLE;
    public static List<String> T_EDITOR_TABLE;

    @Value("#{'${t_i_table}'.split(',')}")
    public void setT_i_table(List<String> t_i_table) { T_I_TABLE = t_i_table; }

    @Value("#{'${t_check_table}'.split(',')}")
    public void setT_check_table(List<String> t_check_table) { T_CHECK_TABLE = t_check_table; }

    @Value("#{'${t_sta_table}'.split(',')}")
    public void setT_sta_table(List<String> t_sta_table) {
        T_STA_TABLE = t_sta_table;
    }

    @Value("#{'${t_validation_table}'.split(',')}")
    public void setT_validation_table(List<String> t_validation_table) {
        T_VALIDATION_TABLE = t_validation_table;
    }

    @Value("#{'${other_table}'.split(',')}")
    public void setOtherTable(List<String> other_table) {
        OTHER_TABLE = other_table;
    }

    @Value("#{'${t_norm_table}'.split(',')}")
    public void setT_norm_table(List<String> t_norm_table) {
        T_NORM_TABLE = t_norm_table;
    }

    @Value("#{'${t_editor_table}'.split(',')}")
    public void setT_editor_table(List<String> t_editor_table) {
        T_EDITOR_TABLE = t_editor_table;
    }

}
