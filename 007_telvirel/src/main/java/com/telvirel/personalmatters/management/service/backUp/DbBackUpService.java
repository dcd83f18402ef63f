/*
 * Declares the backup and restore operations: a full backup and a per-module backup, both driven
 * by maps of string parameters, a restore from a backup file, a listing of the backup files in a
 * given directory, and reads and updates of the BackUpOxxInfo record. Several operations declare a
 * checked Exception that callers must handle.
 */
package com.telvirel.personalmatters.management.service.backUp;

import com.telvirel.personalmatters.management.service.backUp.Dto.BackUpOxxInfo;
import com.telvirel.personalmatters.management.service.backUp.Dto.SqlDataDto;
import com.telvirel.personalmatters.management.service.backUp.Dto.SqlFileInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface DbBackUpService {
    /**
     * 数据备份
     */
    String backup(Map<String, String> params) throws Exception;

    /**
     * 分库备份
     */
    SqlFileInfo fkBackup(Map<String, String> params) throws Exception;

    /**
     * 备份文件还原数据
     */
    boolean reduction(Map<String, String> params, boolean isShowCard) throws Exception;

    /**
     * 获取备份文件信息列表
     */
    List<SqlDataDto> getSqlFileList(File providedDir);

    /**
     * Declares the checked IllegalAccessException, so callers must catch or rethrow it.
     */
    BackUpOxxInfo getRecordOxxInfo(String fileName) throws IllegalAccessException;

    void updateModuleVersion(BackUpOxxInfo oxxInfo);

    BackUpOxxInfo getBackUpInfo();

    void dropTable(String tableName);

    int remindBackUpInfo();

    void deleteDbVersion(String searchText);

    String getBackDataPath();

    String backup4Editor() throws Exception;

    void restore4Editor(String filePath) throws Exception;
}
