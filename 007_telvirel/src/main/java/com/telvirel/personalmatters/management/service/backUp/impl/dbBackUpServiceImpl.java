/*
 * Spring service that writes database backups to files under a backup directory, lists existing
 * backup files, and restores or imports them. fkBackup empties a temp directory and calls
 * getBackUpModuleName, which exports each table group through BackupAndRestoreCommand, then adds a
 * whole-database dump, an .oxx XML description and, when present, a zip of the editor folder. The
 * caller gets all of these paths in SqlFileInfo and must check its success flag. reduction
 * restores one or more files in order and notifies DBDataMonitor after each one that succeeds. The
 * three SimpleDateFormat fields are shared by all callers, so every use synchronizes on the format
 * object.
 */
package com.telvirel.personalmatters.management.service.backUp.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.constants.Constants.BackUpSqlEnum;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.domain.db.mapper.DatabaseInfoMapper;
import com.telvirel.personalmatters.management.domain.loginfo.mapper.SysLoginfoMapper;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.backUp.Dto.BackUpOxxInfo;
import com.telvirel.personalmatters.management.service.backUp.Dto.SqlDataDto;
import com.telvirel.personalmatters.management.service.backUp.Dto.SqlFileInfo;
import com.telvirel.personalmatters.management.service.backUp.command.BackupAndRestoreCommand;
import com.telvirel.personalmatters.management.service.backUp.command.BackupAndRestoreConfigTables;
import com.telvirel.personalmatters.management.service.db.component.DBDataMonitor;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class dbBackUpServiceImpl implements DbBackUpService {
	
    private final static Logger log = LoggerFactory.getLogger(dbBackUpServiceImpl.class);
    private final static Logger logger= LoggerFactory.getLogger(dbBackUpServiceImpl.class);
    /**
     * The pattern includes literal parentheses, so formatted timestamps are wrapped in "(...)";
     * getSqlFileList relies on this when it looks for ")_" and parses the bracketed segment back.
     */
    DateFormat dateFormatQt = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)");
    DateFormat dateFormatXMl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat backUpInfo = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * @Description: 模型备份旧格式分界版本号
     **/
    private static String MODULE_BACKUP_VERSION_DIVISION = "V1.0.9.4";
    /**
	 * 模型备份编辑管理模块分界版本号
	 */
	private static String MODULE_BACKUP_VERSION_EDITOR = "V2.0.0.1";

	/**
	 * Name of the editor archive that backup4Editor writes into the classpath static/temp
	 * directory; it is deleted and rewritten on each call.
	 */
	public static final String EDITOR_BACKUP_FILE = "EditorManagement.zip";
    
    /**
     * Supplies the unit code and version for getBackUpInfo and records module versions in
     * updateModuleVersion.
     */
    @Resource
    private SysUserMapper sysUserMapper;
    /**
     * Told about data changes only after a restore or import reports success in reductionOne.
     */
    @Autowired
    private DBDataMonitor dbDataMonitor;

    /**
     * 创建备份文件内容信息xml
     * @Description: 创建备份文件内容信息xml
     * @param maps 备份oxx信息
     */
    private String createBackUpXml(String tempPath, Map<String, String> maps) {
        // Only these five values become XML attributes; deviceInfo comes from the running JVM's
        // os.name rather than from the map.
        Map<String, Object> xmlMaps = Maps.newHashMap();
        xmlMaps.put("backUpTime", maps.get("backUpTime"));
        xmlMaps.put("introduction", maps.get("introduction"));
        xmlMaps.put("deviceInfo", System.getProperties().getProperty("os.name"));
        xmlMaps.put("version", maps.get("version"));
        xmlMaps.put("unitCode", maps.get("unitCode"));
        String version = maps.get("version");
        Writer out = null;
        String fileName = null;
        try {
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            // The temp path may arrive URL-encoded (for example "%20" for a space), so it is
            // decoded before it is used as a file system path.
            tempPath = URLDecoder.decode(tempPath,"utf-8");
            fileName = tempPath + File.separator + version +".oxx";
            out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            Document document = DocumentHelper.createDocument();
            Element data = document.addElement("dbBackUpInfo");
            DomUtils.addAttributesFromMap(data, xmlMaps);
            writer.write(document);
            writer.flush();
        } catch (IOException e) {
            // A null return marks the failure; getBackUpModuleName checks for it and flags the
            // whole backup as unsuccessful.
            e.printStackTrace();
            fileName = null;
        }finally {
            // The writer is closed in finally so the file handle is released even when writing
            // fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * @Description: 返回封装备份信息到实体类中
     */
    @Override
    public SqlFileInfo fkBackup(Map<String, String> map) throws Exception {

        // Exports are staged in a "temp" subfolder of the backup directory before the caller
        // packages them.
        String tempPath = map.get("finalFile") + File.separator + "temp";
        File d = new File(tempPath);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        // The temp folder is emptied first so leftover files from an earlier run are not picked up
        // with this backup.
        FileUtils.cleanDirectory(d);

        SqlFileInfo info = new SqlFileInfo();
        info.setBackDataPath(map.get("finalFile"));
        info.setTempPath(tempPath);
        info.setBackFilePrefix(PREFIX_BACKFILE);
        info.setVersion(map.get("version"));
        info.setBackUpIntro(map.get("introduction"));
        // Does the actual export work and fills exportName, filePathList and the success flag;
        // this method returns the info even when success is false.
        getBackUpModuleName(info, map);
        return info;
    }


    @Override
    public boolean reduction(Map<String, String> map, boolean all) throws Exception {
        String realPaths = map.get("realPath");
        // realPath may hold several comma-separated files. An empty string yields no paths, and
        // the method returns true without restoring anything.
        String[] realPathList = StringUtils.split(realPaths, ",");
        for(String realPath : realPathList) {
            // The map is overwritten with each single path because reductionOne reads "realPath";
            // after the loop it holds the last path attempted.
            map.put("realPath", realPath);
            Boolean result = reductionOne(map, all);
            logger.info("cmd result: " + result);
            // Processing stops at the first failure, so with "a,b" a failed restore of a means b
            // is never tried; files already restored stay restored.
            if(!result) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dropTable(String moduleType){
        // Module codes "1" to "6" select the same table groups that getBackUpModuleName exports;
        // any other code drops nothing.
        switch (moduleType){
            //车辆信息
            case "1":
                dropTable(BackupAndRestoreConfigTables.T_I_TABLE);
                break;
            case "2":
                // Tables whose names match the "t_sta_middle_" key are found at runtime and
                // dropped together with the fixed statistics tables.
                List<String> middle = databaseInfoMapper.getTablesByKey("t_sta_middle_");
                // The configured list is copied so that adding the middle tables does not change
                // the shared constant.
                List<String> staTempTables = new ArrayList(BackupAndRestoreConfigTables.T_STA_TABLE);
                staTempTables.addAll(middle);
                dropTable(staTempTables);
                break;
            //检查数据导出
            case "3":
                dropTable(BackupAndRestoreConfigTables.T_CHECK_TABLE);
                break;
            //验证数据导出
            case "4":
                dropTable(BackupAndRestoreConfigTables.T_VALIDATION_TABLE);
                break;
            //标准数据
            case "5":
                dropTable(BackupAndRestoreConfigTables.T_NORM_TABLE);
                break;
            //编辑管理数据配置
            case "6":
                dropTable(BackupAndRestoreConfigTables.T_EDITOR_TABLE);
                break;
            default:
                break;
        }
    }

    private void dropTable(List<String> tables){
        // A null or empty list is a no-op.
        if(CollectionUtils.isEmpty(tables)){
            return;
        }
        for(String table : tables){
            databaseInfoMapper.dropTable(table);
        }
    }


    public boolean reductionOne(Map<String, String> map, boolean all) throws Exception {
        String fullFilePath = map.get("realPath");
        boolean ret = false;
        // all selects a full restore of the file; otherwise the file is imported with imp.
        if(all) {
            ret = BackupAndRestoreCommand.instance().restore(fullFilePath);
        }
        else {
            ret = BackupAndRestoreCommand.instance().imp(fullFilePath);
        }
        if(ret) {
            dbDataMonitor.notifyDataChange();
        }
        return ret;
    }

    /**
     * @Description: 获取所有备份文件信息
     */
    @Override
    public List<SqlDataDto> getSqlFileList(File file) {
        List<SqlDataDto> list = new ArrayList();
        // Only names ending in ".data" are listed, so the ".sql" files written by backup() do not
        // appear here.
        final String keyWord = ".data";
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(keyWord);
            }
        });
        if (null != files && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    SqlDataDto dataDto = new SqlDataDto();
                    String name = files[i].getName();
                    // Metadata is parsed only from names that contain "V1" or "V2" and a ")_"
                    // after the timestamp; other files are listed with just their path and a null
                    // date.
                    if ((name.contains("V1") || name.contains("V2")) && name.contains(")_")) {
                        String format = null;
                        Date parse = null;
                        String backUpIntro = null;
                        String version =null;
                        try {
                            // For a name built by getBackUpModuleName,
                            // "DatabaseBackup_v1_(timestamp)_type_version_intro.data", the parts
                            // are prefix, v1, bracketed timestamp, type, version and intro. The
                            // timestamp uses '-' internally, so it stays whole in index 2.
                            String[] v1_s = name.split("_");
                            int length = v1_s.length;
                            String substring = v1_s[2];
                            synchronized (dateFormatQt) {
                                parse = dateFormatQt.parse(substring);
                            }
                            synchronized (dateFormatXMl) {
                                format = dateFormatXMl.format(parse);
                            }
                            backUpIntro = getBackUpIntro(name, v1_s);
                            // A name split into four parts has no version segment and shows "--".
                            if (length == 4) {
                                version = "--";
                            } else {
                                version = v1_s[4];
                            }
                        } catch (Exception e) {
                            logger.error("备份文件命名规则报错" + e.getMessage());
                        }
                        dataDto.setDataTime(format);
                        dataDto.setCompareDate(parse);
                        dataDto.setBackUpIntro(backUpIntro);
                        dataDto.setVersion(version);
                    }
                    dataDto.setFileName(files[i].getAbsolutePath());
                    list.add(dataDto);
                }
            }
        }
        // Sorts newest first by parsed date; entries without a date go to the end, and two undated
        // entries compare equal.
        list.sort(new Comparator<SqlDataDto>() {
            @Override
            public int compare(SqlDataDto obj, SqlDataDto gpj) {
                if (obj.getCompareDate() == null && gpj.getCompareDate() == null) {
                    return 0;
                }
                if (obj.getCompareDate() == null) {
                    return 1;
                }

                if (gpj.getCompareDate() == null) {
                    return -1;
                }
                return gpj.getCompareDate().compareTo(obj.getCompareDate());
            }
        });

        return list;
    }

    /**
     * @Description: 获取时间字符串（精确到秒）
     */
    private String getDateStrQt() {
        Date date = new Date();
        String format;
        synchronized (dateFormatQt) {
            format = dateFormatQt.format(date);
        }
        return format;
    }

    /**
     * @Description:获取路径，生成备份文件
     */
    private void getBackUpModuleName(SqlFileInfo info, Map<String, String> map) {
        Date date = new Date();
        String backUpTime;
        synchronized (dateFormatQt) {
            backUpTime = dateFormatQt.format(date);
        }

        // The export name follows the layout that getSqlFileList splits on '_'. This requires the
        // prefix, type and version to contain no underscore, while the intro may contain one
        // because getBackUpIntro takes everything after the fifth segment.
        String exportFile = info.getBackDataPath() + File.separator +
                info.getBackFilePrefix() + "_" + "v1_" + backUpTime + "_" +
                map.get("backupType") + "_" + info.getVersion() +
                "_" + info.getBackUpIntro() +
                ".data";
        info.setExportName(exportFile);

        List<String> list = new ArrayList();
        //全模块必须进行备份
        info.setSuccess(true);
        String filePrefix = info.getTempPath() + File.separator + info.getBackFilePrefix();
        //车辆信息数据路径 如果导出失败,导出文件路径为空

        String t_i_path = filePrefix+ "_" + BackUpSqlEnum.TI.getModelSql();
        // exp returns null on failure and otherwise the list of files it produced for the given
        // tables.
        List<String> t_i_path_return = BackupAndRestoreCommand.instance().exp(BackupAndRestoreConfigTables.T_I_TABLE, t_i_path);
        if(t_i_path_return == null){
            info.setSuccess(false);
            return;
        }
        list.addAll(t_i_path_return);
        // The statistics group uses the same runtime lookup of middle tables as dropTable case
        // "2", so what is exported here matches what is dropped.
        List<String> middle = databaseInfoMapper.getTablesByKey("t_sta_middle_");
        List<String> staTempTables = new ArrayList(BackupAndRestoreConfigTables.T_STA_TABLE);
        staTempTables.addAll(middle);
        String t_sta_path = filePrefix+ "_" + BackUpSqlEnum.TSTA.getModelSql();
        List<String> t_sta_path_return = BackupAndRestoreCommand.instance().exp(staTempTables, t_sta_path);
        if(t_sta_path_return == null){
            info.setSuccess(false);
            return;
        }
        list.addAll(t_sta_path_return);

        String t_check_path = filePrefix+ "_" + BackUpSqlEnum.TCHECK.getModelSql();
        List<String> t_check_path_return = BackupAndRestoreCommand.instance().exp(BackupAndRestoreConfigTables.T_CHECK_TABLE, t_check_path);
        if(t_check_path_return == null){
            info.setSuccess(false);
            return;
        }
        list.addAll(t_check_path_return);

        String t_validation_path = filePrefix+ "_" + BackUpSqlEnum.TVALIDATION.getModelSql();
        List<String> t_validation_path_return = BackupAndRestoreCommand.instance().exp(BackupAndRestoreConfigTables.T_VALIDATION_TABLE, t_validation_path);
        if(t_validation_path_return == null){
            info.setSuccess(false);
            return;
        }
        list.addAll(t_validation_path_return);

        String t_norm_path = filePrefix+ "_" + BackUpSqlEnum.TNORM.getModelSql();
        List<String> t_norm_path_return = BackupAndRestoreCommand.instance().exp(BackupAndRestoreConfigTables.T_NORM_TABLE, t_norm_path);
        if(t_norm_path_return == null){
            info.setSuccess(false);
            return;
        }
        list.addAll(t_norm_path_return);

        String t_editor_path = filePrefix+"_"+BackUpSqlEnum.TEDITOR.getModelSql();
        List<String> t_editor_path_return = BackupAndRestoreCommand.instance().exp(BackupAndRestoreConfigTables.T_EDITOR_TABLE, t_editor_path);
        if(t_editor_path_return == null){
            info.setSuccess(false);
            return;
        }
        list.addAll(t_editor_path_return);

        String all_path = filePrefix + "_" + BackUpSqlEnum.TALL.getModelSql();
        // After the per-group exports, a dump of the whole database is written as a separate file.
        Boolean all_path_return = BackupAndRestoreCommand.instance().backup(all_path);
        if(!all_path_return){
            info.setSuccess(false);
            return;
        }
        list.add(all_path);

        synchronized (dateFormatXMl) {
            // The formatted time is written into the caller's map so that createBackUpXml records
            // it as backUpTime.
            map.put("backUpTime", dateFormatXMl.format(date));
        }
        String xmlPath = createBackUpXml(info.getTempPath(), map);
        if(xmlPath == null){
            info.setSuccess(false);
            return;
        }
        list.add(xmlPath);
		// A failure in the editor backup is only printed; the database backup still counts as
		// successful, just without the editor archive. A null result means there is no editor
		// folder.
		try {
			// 备份编辑管理数据
			String editorBackupFile = backup4Editor();
			if (editorBackupFile != null) {
				list.add(editorBackupFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        info.setFilePathList(list);
    }   
 

    /**
     * @Description 获取oxx文件中的信息
     * @param realPath 文件地址
     * @return BackUpOxxInfo oxx文件信息
     */
    @Override
    public BackUpOxxInfo getRecordOxxInfo(String realPath) throws IllegalAccessException {
        // Reads the .oxx file, takes the "data" child of its root element, and copies that
        // element's content into a new BackUpOxxInfo through DomUtils.formatData.
        Document document = DomUtils.getXMLByFilePath(realPath);
        Element rootElement = document.getRootElement();
        Element data = DomUtils.getChildElement(rootElement, "data");
        return DomUtils.formatData(data,new BackUpOxxInfo());
    }

    /**
     * @Description 更新模型版本
     * @param info 备份文件信息
     */
    @Override
    public void updateModuleVersion(BackUpOxxInfo info) {
        List<String> moduleNameList = info.getModuleNameList();
        StringBuilder moduleAlias =new StringBuilder();
        // Each module file name is matched against the module SQL names in a fixed order, and the
        // first match adds its display name followed by "/".
        for (String moduleName : moduleNameList) {
            if (moduleName.contains(BackUpSqlEnum.TI.getModelSql())) {
                moduleAlias.append(BackUpSqlEnum.TI.getModelName()+"/");
            } else if (moduleName.contains(BackUpSqlEnum.TSTA.getModelSql())) {
                moduleAlias.append(BackUpSqlEnum.TSTA.getModelName()+"/");
            } else if (moduleName.contains(BackUpSqlEnum.TCHECK.getModelSql())) {
                moduleAlias.append(BackUpSqlEnum.TCHECK.getModelName()+"/");
            } else if (moduleName.contains(BackUpSqlEnum.TVALIDATION.getModelSql())) {
                moduleAlias.append(BackUpSqlEnum.TVALIDATION.getModelName()+"/");
            } else if (moduleName.contains(BackUpSqlEnum.TNORM.getModelSql())) {
                moduleAlias.append(BackUpSqlEnum.TNORM.getModelName()+"/");
            } else if (moduleName.contains(BackUpSqlEnum.TEDITOR.getModelSql())) {
				moduleAlias.append((BackUpSqlEnum.TEDITOR.getModelName() + "/"));
            } else if(moduleName.contains(BackUpSqlEnum.TALL.getModelSql())){
            	moduleAlias.append((BackUpSqlEnum.TALL.getModelName()+"/"));
                /*整个数据库备份恢复: 版本低于V1.0.9.4 加old_前缀,
                版本低于V2.0.0.1 加old_editor_前缀 */
                if(VersionUtils.compareSoftVersion(info.getVersion(), MODULE_BACKUP_VERSION_DIVISION)<0) {
                	moduleName = moduleName.replace(BackUpSqlEnum.TALL.getModelSql(), "old_"+BackUpSqlEnum.TALL.getModelSql());
				}else if (VersionUtils.compareSoftVersion(info.getVersion(), MODULE_BACKUP_VERSION_EDITOR) < 0) {
					moduleName = moduleName.replace(BackUpSqlEnum.TALL.getModelSql(),
							"old_editor_" + BackUpSqlEnum.TALL.getModelSql());
                }
            }
            // The version is recorded for every module name, including names that matched no
            // module and so added no alias.
            sysUserMapper.updateModuleVersion(moduleName, info.getVersion(), "moduleVersionUpGrade");
        }
        // Removes the trailing "/". If the list is empty, or no name matched a module, the builder
        // is empty and substring(0, -1) throws StringIndexOutOfBoundsException.
        info.setModuleAlias(moduleAlias.toString().substring(0,moduleAlias.toString().length()-1));
    }

    /**
     * @Description   返回备份信息配置信息
     */
    @Override
    public BackUpOxxInfo getBackUpInfo() {
        // Unit code and version come from the database, and the backup time is formatted with day
        // precision only.
        Map<String, String> unitAndVersion = sysUserMapper.getUnitAndVersion();
        BackUpOxxInfo result=new BackUpOxxInfo();
        result.setDeviceInfo(System.getProperties().getProperty("os.name"));
        synchronized (backUpInfo) {
            result.setBackUpTime(backUpInfo.format(new Date()));
        }
        result.setUnitCode(unitAndVersion.get("unitCode"));
        result.setVersion(unitAndVersion.get("version"));
        return result;
    }

    /**
     * Shared prefix of all backup file names. getSqlFileList expects it to be one underscore-free
     * segment.
     */
    private static String PREFIX_BACKFILE = "DatabaseBackup";
    @Resource
    private DatabaseInfoMapper databaseInfoMapper;
    @Autowired
    private SysLoginfoMapper sysLoginfoMapper;

    /**
     * Optional configured backup directory; when empty, getBackDataPath builds the path from
     * ConsDataHandler instead.
     */
    @Value("${sysconfig.database.backpath:}")
    private String dbBackPath;

    /**
     * 备份文件
     */
    @Override
    public String backup(Map<String, String> map) throws Exception {
        // Writes one whole-database ".sql" file named "DatabaseBackup_V1_(timestamp)[_type].sql"
        // and returns its full path, or null if the backup command fails.
        String backPath = map.get("finalFile");

        File file = new File(backPath);
        // The target directory is created when missing so the backup command has somewhere to
        // write.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        String fileName = "";
        if(StringUtils.isNotEmpty(map.get("backupType"))) {
            fileName = PREFIX_BACKFILE + "_V1_" + getDateStrQt() + "_" + map.get("backupType") + ".sql";
        }
        else {
            fileName = PREFIX_BACKFILE + "_V1_" + getDateStrQt() + ".sql";
        }
        String fullFilePath = backPath + File.separator + fileName;

        boolean ret = BackupAndRestoreCommand.instance().backup(fullFilePath);
        if(ret) {
            return fullFilePath;
        }
        return null;
    }



    private String getBackUpIntro(String original, String[] splitted) {
        if(splitted.length >= 6) {
            int startIdx = splitted[0].length()+1+splitted[1].length()+1+splitted[2].length()+1
                    +splitted[3].length()+1+splitted[4].length()+1;
            return original.substring(startIdx,original.lastIndexOf("."));
        }
        return "--";
    }

    @Override
    public int remindBackUpInfo() {
        return sysLoginfoMapper.getDiffDateByBackUp();
    }

    @Override
    public void deleteDbVersion(String version) {
        databaseInfoMapper.deleteDbVersion(version);
    }

    @Override
    public String getBackDataPath() {
        try {
            String path = "";
            // A configured path takes priority over the path assembled from ConsDataHandler.
            if(StringUtils.isNotEmpty(dbBackPath)) {
                path = dbBackPath;
            }
            else {
                Map<String, String> map = ConsDataHandler.sqlBackStatementJoin();
                path = map.get("backDataPath") + map.get("backDataFilePath");
            }
            File d = new File(path);
            if(!d.exists() || !d.isDirectory()) {
                // The directory is created on demand, so callers can write to the returned path
                // right away.
                d.mkdirs();
            }
            return path;
        }catch(Exception e){
            // Any failure, including in ConsDataHandler, results in null instead of an exception.
            e.printStackTrace();
            return null;
        }
    }
    
	private String getEditorPath() {
		// The editor folder is "EditorManagement" inside the parent of the backup data directory,
		// so it sits beside that directory.
		return PathUtils.join(new String[] { new File(getBackDataPath()).getParentFile().getAbsolutePath(),"EditorManagement" });
	}
	
	private boolean existFolder(String path) {
		File f = new File(path);
		return f.exists() && f.isDirectory();
	}
	
	@Override
	public String backup4Editor() throws Exception {
		String editorPath = getEditorPath();
		// null means there is no editor data; getBackUpModuleName then leaves the archive out of
		// the backup.
		if(!existFolder(editorPath)) {
			return null;
		}
		
		// The archive is staged under the classpath's static/temp directory, which is created when
		// missing.
		String tempDir = PathUtils.join(new String[] {PathUtils.getAbsoluteClassPath(), "static", "temp"});
		File d = new File(tempDir);
		if(!d.exists() || !d.isDirectory()) {
			d.mkdirs();
		}
		
		String destFile = PathUtils.join(new String[] {tempDir, EDITOR_BACKUP_FILE});
		File f = new File(destFile);
		// An archive from an earlier run is removed first so the new zip does not build on stale
		// content.
		if(f.exists() && f.isFile()) {
			FileUtils.delQuietly(f);
		}
		
		// The folder's entries are zipped rather than the folder itself, so the archive holds the
		// folder's contents at its top level.
		CompressUtils.zip(new File(editorPath).listFiles(), destFile, null);
		return destFile;
	}
	
	@Override
	public void restore4Editor(String srcFile) throws Exception {
		String editorPath = getEditorPath();
		File f = new File(srcFile);
		// With an archive present, the editor folder is created or emptied before unzipping, so
		// the folder ends up holding only the archive's contents.
		if(f.exists() && f.isFile()) {
			if(!existFolder(editorPath)) {
				new File(editorPath).mkdirs();
			}
			else {
				try {
					// IOException from cleaning is ignored and unzipping goes ahead over whatever
					// remains.
					FileUtils.cleanDirectory(new File(editorPath));	
				}catch(IOException e) {
					// skip FileNotFound
				}
			}
			CompressUtils.unzip(srcFile, editorPath, null);
		}else {
			// Without an archive, the editor folder is deleted, which matches a backup that had no
			// editor data.
			if(existFolder(editorPath)) {
				FileUtils.delDirectory(editorPath);
			}
		}
	}
}
