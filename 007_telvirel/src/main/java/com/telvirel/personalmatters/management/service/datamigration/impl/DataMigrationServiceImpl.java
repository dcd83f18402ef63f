/*
 * Backs data migration: it lists the standard tables and the per-year T_STA_MIDDLE_ tables with
 * row counts, and it runs column-checked row queries. It creates and clears middle tables,
 * rebuilds the batch schema, and encrypts or decrypts the files of an export package in place. It
 * also resets sequences and repairs duplicate replication ids. Branches depend on the shared
 * static SysConfig.databaseType, so it must be set before these methods run. Decryption undoes
 * encryption, turning each .cc file back into .json inside the same directory layout.
 */
package com.telvirel.personalmatters.management.service.datamigration.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationColumnDTO;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationMap;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;
import com.telvirel.personalmatters.management.domain.datamigration.mapper.DataMigrationMapper;
import com.telvirel.personalmatters.management.domain.datamigration.mapper.MiddleTableMapper;
import com.telvirel.personalmatters.management.domain.db.mapper.DatabaseInfoMapper;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.backUp.command.BackupAndRestoreConfigTables;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationService;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationSpecialConfig;
import com.telvirel.personalmatters.management.service.datamigration.exception.DataMigrationException;
import com.telvirel.personalmatters.management.util.DataMigrationUtils;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据迁移 实现类
 */
@Service
public class DataMigrationServiceImpl implements DataMigrationService {
    @Autowired
    private DataMigrationMapper dataMigrationMapper;
    @Autowired
    private MiddleTableMapper middleTableMapper;
    @Autowired
    private SysUserMapper sysUserMapper;
    @Autowired
    private DatabaseInfoMapper databaseInfoMapper;


    @Override
    public List<String> getStandardTableList() {
        // Copies the first constant list into a new ArrayList so the addAll calls below never
        // modify the shared constants.
        List<String> standardTableList = new ArrayList<>(BackupAndRestoreConfigTables.T_CHECK_TABLE);
        standardTableList.addAll(BackupAndRestoreConfigTables.T_VALIDATION_TABLE);
        standardTableList.addAll(BackupAndRestoreConfigTables.T_I_TABLE);
        standardTableList.addAll(BackupAndRestoreConfigTables.T_STA_TABLE);
        standardTableList.addAll(BackupAndRestoreConfigTables.T_NORM_TABLE);
        standardTableList.addAll(BackupAndRestoreConfigTables.T_EDITOR_TABLE);
        standardTableList.addAll(BackupAndRestoreConfigTables.OTHER_TABLE);
        // Upper-cases every name, e.g. "t_i_basicinfo" becomes "T_I_BASICINFO", because callers
        // such as getTableList compare table names with case-sensitive contains().
        standardTableList = standardTableList.stream().map(String::toUpperCase).collect(Collectors.toList());
        return standardTableList;
    }

    /**
     * 只保留最新中间表，不使用数据 清理旧年份中间表
     *
     * @param middleTableList 中间表列表
     */
    @Override
    public void clearOldMiddleTable(List<String> middleTableList) {
        // Each table whose name matches the key "t_sta_middle_" is checked in upper case against
        // middleTableList, so the caller must pass upper-case names. A lower-case entry would not
        // match, and that table's data would be cleared.
        List<String> middle = databaseInfoMapper.getTablesByKey("t_sta_middle_");
        for (String m : middle) {
            if (!middleTableList.contains(m.toUpperCase())) {
                dataMigrationMapper.clearData(m.toUpperCase());
            }
        }
    }

    @Override
    public List<DataMigrationTableDTO> getTableList() {
        List<String> tableList = dataMigrationMapper.getTableList();
        List<String> standardTableList = getStandardTableList();
        List<DataMigrationTableDTO> list = new ArrayList<>();
        for (String tableName : tableList) {
            // Keeps only the standard tables and the per-year middle tables, and issues one count
            // query per kept table. The match is case-sensitive against the upper-cased standard
            // list.
            if (standardTableList.contains(tableName) || tableName.startsWith("T_STA_MIDDLE_")) {
                DataMigrationTableDTO dto = new DataMigrationTableDTO();
                dto.setTableName(tableName);
                dto.setCount(countData(tableName));
                list.add(dto);
            }
        }
        return list;
    }

    @Override
    public List<DataMigrationTableDTO> getTableList(String tableName) {
        List<DataMigrationTableDTO> list = new ArrayList<>();
        // A missing table gives an empty list rather than an exception.
        if (hasTable(tableName)) {
            DataMigrationTableDTO dto = new DataMigrationTableDTO();
            dto.setTableName(tableName);
            dto.setCount(countData(tableName));
            list.add(dto);
        }
        return list;
    }

    @Override
    public int countData(String tableName) {
        return dataMigrationMapper.countData(tableName);
    }

    @Override
    public List<DataMigrationMap> simpleQueryDataBySingle(String tableName, String searchColumnName, String searchColumnValue) {
        String paramStr = null;
        // The filter applies only when both name and value are non-empty; otherwise queryData
        // receives a null column name.
        if (StringUtils.isNotEmpty(searchColumnName) && StringUtils.isNotEmpty(searchColumnValue)) {
            // 字段名不能作为参数传入，只认该表真实存在的字段；查询值作为参数传入
            if (getColumnList(tableName).stream().noneMatch(c -> c.getName().equalsIgnoreCase(searchColumnName))) {
                throw new DataMigrationException("查询字段不存在");
            }
            // The caller's spelling is passed on, since the existence check above ignores case.
            paramStr = searchColumnName;
        }
        return dataMigrationMapper.queryData(tableName, paramStr, searchColumnValue);
    }

    @Override
    public List<DataMigrationColumnDTO> getColumnList(String tableName) {
        return dataMigrationMapper.getColumnList(tableName);
    }

    @Override
    public boolean hasTable(String tableName) {
        return dataMigrationMapper.hasTable(tableName) > 0;
    }

    @Override
    public boolean createMiddleTable(String tableName) {
        // Only upper-case names with the prefix qualify: "T_STA_MIDDLE_ABC" becomes "ABC" for
        // createTable, while "t_sta_middle_abc" returns false. replace removes every occurrence of
        // the prefix, not just the leading one.
        if (tableName.startsWith("T_STA_MIDDLE_")) {
            String year = tableName.replace("T_STA_MIDDLE_", "");
            middleTableMapper.createTable(year);
            return true;
        } else {
            return false;
        }
    }

    @Deprecated
    @Override
    public void clearData(String tableName) {
        dataMigrationMapper.clearData(tableName);
    }

    @Override
    public void initForExport() {
        // On every database type except SQLite, columns for all tables (null table name) are
        // loaded into the DataMigrationUtils cache. The special config is initialised on all
        // types.
        if (SysConfig.databaseType != DatabaseType.SQLITE) {
            List<DataMigrationColumnDTO> columnList = dataMigrationMapper.getColumnList(null);
            DataMigrationUtils.initCache(columnList);
        }
        DataMigrationSpecialConfig.init();
    }

    @Override
    public void initForImport() {
        //如果是达梦，则进行初始化一些特殊参数
        if (SysConfig.databaseType == DatabaseType.DM) {
            // Only DM needs the list of tables with identity columns before import.
            DataMigrationUtils.initIdentityTableListForDM(dataMigrationMapper.getHasIdentityTableList());
        }
    }

    @Override
    public String getVersion() {
        // Throws NullPointerException if the version map has no "version" entry.
        return sysUserMapper.getSysVersionID().get("version").toString();
    }

    @Override
    public void createBatchSchema() {
        // Dropping first lets repeated calls start from an empty batch schema instead of failing
        // on an existing one.
        dataMigrationMapper.dropBatchSchema();
        dataMigrationMapper.createBatchSchema();
    }

    @Override
    public void clearBatchSchema() {
        dataMigrationMapper.dropBatchSchema();
    }

    private void encryptFile(String sourcesXmlPath) throws Exception {
        // Replaces only a trailing ".json", e.g. "/p/data/t/a.json" becomes "/p/data/t/a.cc". The
        // source file is deleted once DESUtil has written the encrypted copy.
        String ccFilePath = sourcesXmlPath.replaceAll("\\.json$", ".cc");
        File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
        String desXmlFilePath = decXmlFilecc.getPath();
        FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath));
        DESUtil.encrypt(inputStream, desXmlFilePath);
        FileUtils.delFile(sourcesXmlPath);
    }

    /**
     * 文件加密
     *
     * @param exportPath 初始目录
     */
    @Override
    public void encrypt(String exportPath) throws Exception {
        // Expects exportPath/data/<table dir>/<files> plus top-level tableDetails.json and
        // version.json, and ignores any other entry. An empty or unreadable exportPath, or an
        // unlistable data entry, throws DataMigrationException.
        File[] base = new File(exportPath).listFiles();
        if (base == null || base.length == 0) {
            throw new DataMigrationException("数据包错误，缺少文件");
        }
        for (int i = 0; i < base.length; i++) {
            if ("data".equals(base[i].getName())) {
                File[] dataFiles = base[i].listFiles();
                if (dataFiles == null) {
                    throw new DataMigrationException("数据包错误，未找到data文件");
                }
                for (int j = 0; j < dataFiles.length; j++) {
                    // listFiles returns null for a plain file or an empty array for an empty
                    // directory; both are skipped so tables without data pass through.
                    File[] tableFiles = dataFiles[j].listFiles();
                    if (tableFiles == null || tableFiles.length == 0) {
                        //表数据为空的情况
                        continue;
                    }
                    for (int k = 0; k < tableFiles.length; k++) {
                        encryptFile(tableFiles[k].getAbsolutePath());
                    }
                }
            } else if ("tableDetails.json".equals(base[i].getName()) || "version.json".equals(base[i].getName())) {
                encryptFile(base[i].getAbsolutePath());
            }
        }
    }

    private void decryptFile(String sourcesCCPath) throws Exception {
        File importFile = new File(sourcesCCPath);
        // Derives the output path by replacing ".cc" with ".json", e.g. "a.cc" becomes "a.json".
        // The .cc file is deleted after decryption.
        String xmlPath = sourcesCCPath.replace(".cc", ".json");
        DESUtil.decryptXML(importFile, xmlPath);
        FileUtils.delFile(sourcesCCPath);
    }

    /**
     * 文件解密
     *
     * @param unzipTempPath data文件夹父文件夹地址
     */
    @Override
    public void decrypt(String unzipTempPath) throws Exception {
        // Walks the same layout as encrypt, but its top-level files are tableDetails.cc and
        // version.cc; every file under data/<table dir> is decrypted.
        File[] base = new File(unzipTempPath).listFiles();
        if (base == null || base.length == 0) {
            throw new DataMigrationException("数据包错误，缺少文件");
        }
        for (int i = 0; i < base.length; i++) {
            if ("data".equals(base[i].getName())) {
                File[] dataFiles = base[i].listFiles();
                if (dataFiles == null) {
                    throw new DataMigrationException("数据包错误，未找到data文件");
                }
                for (int j = 0; j < dataFiles.length; j++) {
                    File[] tableFiles = dataFiles[j].listFiles();
                    if (tableFiles == null || tableFiles.length == 0) {
                        //表数据为空的情况
                        continue;
                    }
                    for (int k = 0; k < tableFiles.length; k++) {
                        decryptFile(tableFiles[k].getAbsolutePath());
                    }
                }
            } else if ("tableDetails.cc".equals(base[i].getName()) || "version.cc".equals(base[i].getName())) {
                decryptFile(base[i].getAbsolutePath());
            }
        }
    }

    private List<String> getSeqList() throws IOException {
        // Loads seqName.properties and copies it into a map. The map key is chosen by database
        // type, and its value is split on commas into entries.
        Properties properties = PathUtils.loadProperties("classpath:seqName.properties");
        Enumeration<?> en = properties.propertyNames();
        Map<String, String> map = new HashMap<>(properties.size());
        while (en.hasMoreElements()) {
            String key = (String) en.nextElement();
            String value = properties.getProperty(key);
            map.put(key, value);
        }
        // KINGBASE, HIGHGO and SQLITE read the keys "kingbase", "highgo" and "sqlite"; a missing
        // key makes split throw NullPointerException. Every other type returns null, meaning no
        // sequences to reset.
        switch (SysConfig.databaseType) {
            case KINGBASE: {
                String temp = map.get("kingbase");
                return Arrays.asList(temp.split(","));
            }
            case HIGHGO: {
                String temp = map.get("highgo");
                return Arrays.asList(temp.split(","));
            }
            case SQLITE: {
                String temp = map.get("sqlite");
                return Arrays.asList(temp.split(","));
            }
            default:
                return null;

        }
    }

    /**
     * 重置序列
     */
    @Override
    public void resetSeq() throws IOException {
        List<String> tempList = getSeqList();
        // Null or empty means this database type has nothing configured, so no query runs.
        if (tempList == null || tempList.size() == 0) {
            return;
        }
        for (String s : tempList) {
            String[] seq = s.split(":");
            // An entry counts only if it has exactly three colon-separated parts, e.g. "x:y:z",
            // passed positionally to the mapper. Malformed entries, and sequences that hasSequence
            // reports as absent, are skipped silently.
            if (seq.length == 3) {
                int count = this.dataMigrationMapper.hasSequence(seq[0]);
                if (count > 0) {
                    // SQLite needs its own reset statement, while the other configured types share
                    // resetSequence.
                    if (SysConfig.databaseType == DatabaseType.SQLITE) {
                        //sqlite单独处理
                        this.dataMigrationMapper.resetSequenceForSqlite(seq[0], seq[1], seq[2]);
                    } else {
                        this.dataMigrationMapper.resetSequence(seq[0], seq[1], seq[2]);
                    }
                }
            }
        }
    }

    @Override
    public boolean checkReplicationId(String tableName, boolean update) {
        // With update false, this only reports whether duplicate replication ids exist.
        List<String> ids = this.dataMigrationMapper.checkReplicationId(tableName);
        if (!update) {
            return ids != null && ids.size() > 0;
        }
        //处理重复的replication_id
        for (String oldId : ids) {
            String newId = GuidUtil.get();
            switch (tableName) {
                case "t_i_basicinfo":
                    this.dataMigrationMapper.updateReplicationIdForInput(oldId, newId);
                    break;
                case "t_sta_basicinfo":
                    this.dataMigrationMapper.updateReplicationIdForSta(oldId, newId);
                    break;
                case "t_check_basicinfo":
                    this.dataMigrationMapper.updateReplicationIdForCheck(oldId, newId);
                    break;
            }
        }
        //再次检查重复
        ids = this.dataMigrationMapper.checkReplicationId(tableName);
        return ids != null && ids.size() > 0;
    }
}
