/*
 * Moves report packages between a USB key, reached through ukeyUtils and managedPersonUkeyService,
 * and local folders under the parent of the configured backup path, recording each stored file as
 * a UKeyFile row. The export methods list and decrypt files from the key, write them under
 * DZTB/DYQ, DZTB/YYQ or DZTB/BACKUP, and register them through saveUkeyFile, which replaces any
 * row with the same four identifying fields. importConfirm and selfCheck load the key's
 * system.data into the shared SystemDataPojo singleton, clearing it first. importConfirm then
 * checks the selected packages against the confirm units in that data, stages the accepted ones,
 * writes them back to the key and appends them to system.data. Most key operations call
 * getDeviceInfo(true) and then reportLogin before any read, write or delete, and the temp work
 * goes under the per-user folder from getRelativeTempUserPath.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.talnonor.zzbeditor.entity.login.SystemDataPojo;
import com.talnonor.zzbeditor.entity.preview.ConfirmPojo;
import com.talnonor.zzbeditor.utils.DateUtils;
import com.talnonor.zzbeditor.utils.SerializationUtil;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.SmGroupUtil;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.editor.domain.dto.DeviceInfoDTO;
import com.telvirel.personalmatters.editor.domain.dto.FileNodeDTO;
import com.telvirel.personalmatters.editor.domain.dto.UkeyImportDTO;
import com.telvirel.personalmatters.editor.domain.mapper.UKeyFileMapper;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.editor.domain.pojo.UKeyFile;
import com.telvirel.personalmatters.editor.service.IManagedPersonNewService;
import com.telvirel.personalmatters.editor.service.IManagedPersonUkeyService;
import com.telvirel.personalmatters.editor.service.IUKeyService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.management.api.ukey.UkeyException;
import com.telvirel.personalmatters.management.api.ukey.UkeyUtils;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.neldtv.bean.rsp.DeviceInfoRsp;
import org.neldtv.bean.rsp.FileNodeRsp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

import static com.telvirel.personalmatters.management.api.ukey.UkeyConstant.SEPARATOR;

/**
 * Spring service on top of BaseServiceImpl<UKeyFile>, whose selectByPrimaryKey, deleteByExample
 * and insert are the only table access here apart from fileCount.
 */
@Service
public class UKeyService extends BaseServiceImpl<UKeyFile> implements IUKeyService {

    private static final Logger log = LoggerFactory.getLogger(UKeyService.class);

    /**
     * Used only by fileCount; all other row access goes through the inherited BaseServiceImpl
     * methods.
     */
    @Resource
    private UKeyFileMapper uKeyFileMapper;

    /**
     * Supplies the configured backup data path, whose parent folder is the root of every DZTB
     * storage folder built below.
     */
    @Resource
    private DbBackUpService dbBackUpService;

    @Resource
    private IManagedPersonNewService managedPersonNewService;

    /**
     * Obtains device info, performs the key login, walks key folders in collectPaths, formats
     * report dates and imports unpacked backups.
     */
    @Resource
    private IManagedPersonUkeyService managedPersonUkeyService;

    /**
     * Performs the raw encrypted list, read, write, delete and folder upload calls against the
     * report key.
     */
    @Resource
    private UkeyUtils ukeyUtils;

    /**
     * Read without cache in importConfirm for the EDITOR_IMPORT_CHECK_UNIT switch, which can turn
     * off the unit permission check.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    @Override
    public String getRelativeTempUserPath() {
        // Per-user work folder relative to the classpath, for example
        // static/temp/editor/ukey/<userDir>; callers join it with getAbsoluteClassPath and pass it
        // to EditorUtil.mkOrClean before use, so concurrent calls by the same user share one
        // folder.
        return PathUtils.join("static", "temp", "editor", "ukey", AuthUtil.getUser().userDir());
    }

    /**
     * 存储待导入的数据和日志，根据配置的备份路径的父级
     *
     * @return
     */
    @Override
    public String getStoreDyqPath() {
        // The root is the parent of the backup data path; with a backup path of /x/backup/data the
        // result is /x/backup/DZTB/DYQ.
        File f = new File(dbBackUpService.getBackDataPath());
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "DZTB", "DYQ");
        String path1 = PathUtils.join(path, "input");
        String path2 = PathUtils.join(path, "duly");
        String path3 = PathUtils.join(path, "supply");
        File d = new File(path1);
        // All three subfolders are created on every call, so callers can write to root/input,
        // root/duly or root/supply without checking for them first.
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        d = new File(path2);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        d = new File(path3);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        // Returns the DYQ root, not a subfolder; UKeyFile.filePath values such as "input/a.zzb"
        // are relative to it, and importConfirm and importCheck resolve them against this root.
        return path;
    }

    /**
     * 存储已阅签的数据，根据配置的备份路径的父级
     *
     * @return
     */
    @Override
    public String getStoreYyqPath() {
        // Same three-folder layout as getStoreDyqPath but under YYQ; exportConfirmed copies signed
        // packages here, and importCheck resolves type1 "2" rows against it.
        File f = new File(dbBackUpService.getBackDataPath());
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "DZTB", "YYQ");
        String path1 = PathUtils.join(path, "input");
        String path2 = PathUtils.join(path, "duly");
        String path3 = PathUtils.join(path, "supply");
        File d = new File(path1);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        d = new File(path2);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        d = new File(path3);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    /**
     * 存储备份文件，根据配置的备份路径的父级
     *
     * @return
     */
    @Override
    public String getStoreBackupPath() {
        File f = new File(dbBackUpService.getBackDataPath());
        // Flat folder with no subfolders: exportBackup writes each final archive directly here,
        // and importBackupUkey resolves the row's filePath against it.
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "DZTB", "BACKUP");
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    @Override
    public List<String> exportConfirm() throws Exception {
        // Copies the newest file from each of the key's input, duly and supply folders (file type
        // "2") into DYQ and registers each with type1 "1" and type2 "1", "2" or "3" respectively;
        // returns the stored names, which is an empty list when all three key folders are empty.
        List<String> result = new ArrayList<>();
        // ukey初始化
        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);
        // 登录
        managedPersonUkeyService.reportLogin(deviceInfoDTO);
        // 下载文件生成到配置路径下，获取DB生成UKeyFile表记录
        String storeDyqPath = getStoreDyqPath();
        // The file lands at DYQ/input/<name> and the returned record's filePath is "input/<name>",
        // which importConfirm later joins back onto getStoreDyqPath.
        UKeyFile uKeyFile1 = readLatestAndStore(deviceInfoDTO.getReportKey(), "input", "2", storeDyqPath, "input");
        if (uKeyFile1 != null) {
            // Each export gets a fresh id, but saveUkeyFile first deletes any row with the same
            // type1, type2, fileName and filePath, so exporting the same file twice still leaves a
            // single row.
            uKeyFile1.setId(GuidUtil.get());
            uKeyFile1.setType1("1");
            uKeyFile1.setType2("1");
            uKeyFile1.setCreateDate(new Date());
            uKeyFile1.setCreateBy(AuthUtil.getUser().getUserId());
            saveUkeyFile(uKeyFile1);
            result.add(uKeyFile1.getFileName());
        }
        UKeyFile uKeyFile2 = readLatestAndStore(deviceInfoDTO.getReportKey(), "duly", "2", storeDyqPath, "duly");
        if (uKeyFile2 != null) {
            uKeyFile2.setId(GuidUtil.get());
            uKeyFile2.setType1("1");
            uKeyFile2.setType2("2");
            uKeyFile2.setCreateDate(new Date());
            uKeyFile2.setCreateBy(AuthUtil.getUser().getUserId());
            saveUkeyFile(uKeyFile2);
            result.add(uKeyFile2.getFileName());
        }
        UKeyFile uKeyFile3 = readLatestAndStore(deviceInfoDTO.getReportKey(), "supply", "2", storeDyqPath, "supply");
        if (uKeyFile3 != null) {
            uKeyFile3.setId(GuidUtil.get());
            uKeyFile3.setType1("1");
            uKeyFile3.setType2("3");
            uKeyFile3.setCreateDate(new Date());
            uKeyFile3.setCreateBy(AuthUtil.getUser().getUserId());
            saveUkeyFile(uKeyFile3);
            result.add(uKeyFile3.getFileName());
        }
        // 返回
        return result;
    }

    /**
     * Picks the newest file in one key folder, decrypts it into storeParent/storeDir/<name>, and
     * returns an unsaved UKeyFile carrying only fileName and the storeDir-relative filePath;
     * returns null when the listing is null or empty, so callers skip that folder.
     */
    private UKeyFile readLatestAndStore(DeviceInfoRsp deviceInfoRsp, String dir, String fileType,
            String storeParent, String storeDir) throws Exception {
        // 读取最新的文件
        List<FileNodeRsp> fileNodeRsps = ukeyUtils.readEncryptedFileList(deviceInfoRsp, SEPARATOR + dir, fileType);
        if (CollectionUtils.isEmpty(fileNodeRsps)) {
            return null;
        }
        if (fileNodeRsps.size() > 1) {
            // Sorts newest first: when both nodes have a non-blank updateTime those strings are
            // compared in reverse, otherwise the createTime strings are; the order is by plain
            // string comparison, so "10:05" sorts ahead of "09:30".
            fileNodeRsps.sort((o1, o2) -> {
                if (StringUtils.isNotBlank(o1.getUpdateTime()) && StringUtils.isNotBlank(o2.getUpdateTime())) {
                    return o2.getUpdateTime().compareTo(o1.getUpdateTime());
                }
                return o2.getCreateTime().compareTo(o1.getCreateTime());
            });
        }
        // Only the head of the sorted list is taken; any older files in the same key folder are
        // left on the key and ignored.
        FileNodeRsp fileNodeRsp = fileNodeRsps.get(0);
        String relativePath = PathUtils.join(storeDir, fileNodeRsp.getName());
        String storeFile = PathUtils.join(storeParent, relativePath);
        // Rejects a name that would resolve outside storeParent/storeDir, for example one
        // containing ".." segments, before anything is written to disk.
        checkInside(PathUtils.join(storeParent, storeDir), storeFile);
        //解密并存储,避免已存在时解密异常
        File f = new File(storeFile);
        if (f.exists()) {
            f.delete();
        }
        // Reads with the last flag true, as every read that stores data in this class does; the
        // pre-check loop in exportConfirmed passes false instead.
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoRsp, SEPARATOR + dir, fileNodeRsp.getName(), fileType, true);
        // The catch only rethrows; try-with-resources closes the stream whether or not the write
        // succeeds.
        try (FileOutputStream fos = new FileOutputStream(storeFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }
        // 处理返回对象
        UKeyFile uKeyFile = new UKeyFile();
        uKeyFile.setFileName(fileNodeRsp.getName());
        uKeyFile.setFilePath(relativePath);
        return uKeyFile;
    }

    /**
     * Both paths are made canonical, which resolves ".." and links, before Path.startsWith
     * compares whole name elements, so /a/input2/x is not accepted as inside /a/input; a failure
     * throws IOException carrying the offending path.
     */
    private static void checkInside(String baseDir, String path) throws IOException {
        Path base = new File(baseDir).getCanonicalFile().toPath();
        Path target = new File(path).getCanonicalFile().toPath();
        if (!target.startsWith(base)) {
            throw new IOException("文件路径异常：" + path);
        }
    }

    /**
     * True when any direct child of dir ends with one of the three report file names; it does not
     * recurse, and it returns false when listFiles gives null because dir is not a folder or
     * cannot be read.
     */
    static boolean hasReportFile(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            String p = file.getAbsolutePath();
            if (p.endsWith("inputreport.oxx") || p.endsWith("dulyreport.oxx") || p.endsWith("supplyreport.oxx")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-sensitive suffix test: a name ending in ".ZZB" does not count as a pending package
     * here.
     */
    private boolean containsZZBFile(List<FileNodeRsp> checkList) throws Exception {
        for (FileNodeRsp f : checkList) {
            if (f.getName().endsWith(".zzb")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<String> exportConfirmed() throws Exception {
        // Moves all signed packages out of the key's confirm folder into YYQ, registers each with
        // type1 "2", deletes each one from the key after it is stored, and returns the stored
        // names.
        List<String> result = new ArrayList<>();
        // ukey初始化
        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);
        // 登录
        managedPersonUkeyService.reportLogin(deviceInfoDTO);
        ukeyUtils.deviceIsNull(deviceInfoDTO.getReportKey(), "exportConfirmed");
        // 如果包含未阅签，报错 "Ukey中存在待阅签的报告，请全部阅签后再获取已阅签数据。"
        String reportPath = SEPARATOR + "report" + SEPARATOR + deviceInfoDTO.getReportKey().getUserId() + File.separator + "confirm";
        List<FileNodeRsp> checkList = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), reportPath, "1");
        if (CollectionUtils.isNotEmpty(checkList) && containsZZBFile(checkList)) {
            throw new UkeyException("Ukey中存在待阅签的报告，请全部阅签后再获取已阅签数据。");
        }
        // 下载列表，逐个下载，逐个存储，并生成各种记录
        List<FileNodeRsp> fileNodeRsps = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(),
                File.separator + "confirm", "2");
        if (CollectionUtils.isEmpty(fileNodeRsps)) {
            return result;
        }
        // 先逐个校验能否读取，全部正常后再下载存储
        StringBuilder errorPath = new StringBuilder();
        // First pass reads every file with the flag false and collects each one that returns null,
        // for example "path=<sep>confirm,name=a.zzb,type=2;", so that nothing is stored or deleted
        // on the key unless every file is readable.
        for (FileNodeRsp fileNodeRsp : fileNodeRsps) {
            byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), SEPARATOR + "confirm", fileNodeRsp.getName(),"2",false);
            if (data == null) {
                errorPath.append("path=").append(SEPARATOR + "confirm")
                        .append(",name=").append(fileNodeRsp.getName())
                        .append(",type=").append("2").append(";");
            }
        }
        if (errorPath.length() > 0) {
            log.error("ukey error:::::" + errorPath);
            throw new UkeyException(errorPath + "以上文件有问题请联系技术支持");
        }

        // Second pass handles one file at a time: write it to the temp folder, classify it by name
        // suffix, copy it into YYQ, register it, then delete it from the key.
        for (FileNodeRsp fileNodeRsp : fileNodeRsps) {
            String relativeTempPath = getRelativeTempUserPath();
            String tempDir = PathUtils.join(PathUtils.getAbsoluteClassPath(), relativeTempPath);
            // The temp folder is passed to mkOrClean on each iteration, and each file is written
            // under its own name inside it.
            EditorUtil.mkOrClean(tempDir);
            String tempFile = PathUtils.join(tempDir, fileNodeRsp.getName());
            checkInside(tempDir, tempFile);

            byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), SEPARATOR + "confirm", fileNodeRsp.getName(),"2",true);
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(data);
            } catch (Exception e) {
                throw e;
            }

            // 存储，生成DB记录
            /** 针对集中报告、及时报告、补填补报 已阅签 文件名为"(首次和年度报告（已阅签）.zzb 、 集中报告（已阅签）.zzb 、及时报告（已阅签）.zzb 、补填补报（已阅签）.zzb "*/
            File f = new File(tempFile);
            String storeParent = getStoreYyqPath();
            String storeDir = "";
            String type2 = "";
            // 集中报告（已阅签） 首次和年度报告（已阅签） 进已阅
            if (f.getName().endsWith("集中报告（已阅签）.zzb") || f.getName().endsWith("首次和年度报告（已阅签）.zzb")) {
                storeDir = "input";
                type2 = "1";
            } else if (f.getName().endsWith("及时报告（已阅签）.zzb")) {
                storeDir = "duly";
                type2 = "2";
            } else if (f.getName().endsWith("补填补报（已阅签）.zzb")) {
                storeDir = "supply";
                type2 = "3";
            }

            // A name matching none of the suffixes is neither stored, registered nor deleted from
            // the key, so it stays on the key and is missing from the result.
            if (StringUtils.isBlank(storeDir)) {
                continue;
            }

            // REPLACE_EXISTING lets a later export of the same name overwrite the earlier copy in
            // YYQ instead of failing.
            Files.copy(f.toPath(), Paths.get(storeParent, storeDir, f.getName()), StandardCopyOption.REPLACE_EXISTING);

            UKeyFile uKeyFile = new UKeyFile();
            uKeyFile.setFileName(f.getName());
            uKeyFile.setFilePath(PathUtils.join(storeDir, f.getName()));
            uKeyFile.setId(GuidUtil.get());
            uKeyFile.setType1("2");
            uKeyFile.setType2(type2);
            uKeyFile.setCreateDate(new Date());
            uKeyFile.setCreateBy(AuthUtil.getUser().getUserId());
            saveUkeyFile(uKeyFile);

            // The key file is deleted only after the copy and the row insert have succeeded, so an
            // exception before this point leaves the file on the key for a retry.
            result.add(uKeyFile.getFileName());

            // 删除已读取的ukey中的数据
            ukeyUtils.deleteEncryptedFile(deviceInfoDTO.getReportKey(), SEPARATOR + "confirm",
                    fileNodeRsp.getName(), "2");
        }
        // 返回
        return result;
    }

    @Override
    public String exportBackup() throws Exception {
        // Mirrors the key's data, report and sign folders (file type "1") and its input, supply,
        // duly and confirm folders (file type "2") into a temp backup folder, packs the parts into
        // inner archives, wraps them into one archive in BACKUP, registers it with type1 "3" and
        // returns its name.
        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);
        managedPersonUkeyService.reportLogin(deviceInfoDTO);

        List<FileNodeRsp> dataNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), SEPARATOR + "data", "1");
        List<FileNodeDTO> fileList = new ArrayList<>();
        // collectPaths fills fileList; each entry later supplies allPath, isDirectory, path, name
        // and type for the download loop below.
        for (FileNodeRsp node : dataNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "data", fileList, "1");
        }

        List<FileNodeRsp> reportNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), SEPARATOR + "report", "1");
        for (FileNodeRsp node : reportNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "report", fileList, "1");
        }

        // 待解密数据包sign
        List<FileNodeRsp> signNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), SEPARATOR + "sign", "1");
        for (FileNodeRsp node : signNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "sign", fileList, "1");
        }

        List<FileNodeRsp> inputNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), SEPARATOR + "input", "2");
        for (FileNodeRsp node : inputNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "input", fileList, "2");
        }
        List<FileNodeRsp> supplyNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), SEPARATOR + "supply", "2");
        for (FileNodeRsp node : supplyNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "supply", fileList, "2");
        }
        List<FileNodeRsp> dulyNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(), SEPARATOR + "duly", "2");
        for (FileNodeRsp node : dulyNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "duly", fileList, "2");
        }

        List<FileNodeRsp> confirmNode = ukeyUtils.readEncryptedFileList(deviceInfoDTO.getReportKey(),
                SEPARATOR + "confirm", "2"); // 所有已阅签数据包
        for (FileNodeRsp node : confirmNode) {
            managedPersonUkeyService.collectPaths(node, SEPARATOR + "confirm", fileList, "2");
        }

        // 下载所有文件到temp，打成zzb，复制到UKeyFile存储路径下
        // 创建根节点
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath(), "backup");
        // The five subfolders are created up front, so the listFiles calls further down return an
        // array, possibly empty, even when the matching key folder had no entries.
        EditorUtil.mkOrClean(ukPath);
        String sign1 = ukPath + File.separator + "sign";
        new File(sign1).mkdirs();
        String input1 = ukPath + File.separator + "input";  //集中报告
        String supply1 = ukPath + File.separator + "supply";
        String duly1 = ukPath + File.separator + "duly";
        String confirm1 = ukPath + File.separator + "confirm";
        new File(input1).mkdirs();
        new File(supply1).mkdirs();
        new File(duly1).mkdirs();
        new File(confirm1).mkdirs();
        // Files are written with FileOutputStream, which does not create missing parent folders,
        // so each file's folder must already exist: either created above or made by an earlier
        // directory entry in fileList.
        for (FileNodeDTO nodeDTO : fileList) {
            String p = PathUtils.join(ukPath, nodeDTO.getAllPath());
            p = PathUtils.getPathByOs(p);
            // Each entry's local path must stay inside ukPath, which keeps a node name from
            // placing a download elsewhere on disk.
            checkInside(ukPath, p);
            if (nodeDTO.isDirectory()) {
                EditorUtil.mk(p);
            } else {
                byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), nodeDTO.getPath(), nodeDTO.getName(), nodeDTO.getType(), true);
                // java 7 try-with-resources
                try (FileOutputStream fos = new FileOutputStream(p)) {
                    fos.write(data);
                } catch (Exception e) {
                    throw e;
                }
            }
        }

        // data/<userId> and report/<userId> are not created beforehand; if the key had no such
        // folders, listFiles returns null and requireNonNull throws NullPointerException, which
        // ends the backup.
        String data = ukPath + File.separator + "data" + File.separator + deviceInfoDTO.getReportKey().getUserId();
        String report = ukPath + File.separator + "report" + File.separator + deviceInfoDTO.getReportKey().getUserId();
        List<File> listData = Arrays.asList(Objects.requireNonNull(new File(data).listFiles()));
        List<File> listReport = Arrays.asList(Objects.requireNonNull(new File(report).listFiles()));
        String backupZzbPath1 = PathUtils.join(ukPath, "data.zzb");
        String backupZzbPath2 = PathUtils.join(ukPath, "report.zzb");
        // Unlike the optional parts below, data.zzb and report.zzb are always packed and always go
        // into the outer archive.
        Zip4jUtil.zip(listData, backupZzbPath1, "<zip-password>", null);
        Zip4jUtil.zip(listReport, backupZzbPath2, "<zip-password>", null);

        // 生成报告人信息包
        String smKey = EditorUtil.smKey();
        List<BelongedPerson> personList = new ArrayList<>();
        BelongedPerson bp = new BelongedPerson();
        bp.setA0101(deviceInfoDTO.getReportKey().getUserName());
        bp.setA0184(deviceInfoDTO.getReportKey().getUserId());
        personList.add(bp);
        String belongedFile = managedPersonNewService.writeBelongedFile(smKey, personList, ukPath, 100);
        // 压zzb
        List<File> list = new ArrayList<>();
        list.add(new File(backupZzbPath1));
        list.add(new File(backupZzbPath2));
        list.add(new File(belongedFile));
        // 集中报告
        List<File> listInput = Arrays.asList(Objects.requireNonNull(new File(input1).listFiles()));
        // 补填补报
        List<File> listSupply = Arrays.asList(Objects.requireNonNull(new File(supply1).listFiles()));
        // 及时报告
        List<File> listDuly = Arrays.asList(Objects.requireNonNull(Objects.requireNonNull(new File(duly1).listFiles())));
        // 已阅签数据
        List<File> listConfirm = Arrays.asList(Objects.requireNonNull(new File(confirm1).listFiles()));
        // 待解密数据包sign
        String signPath = ukPath + File.separator + "sign";
        List<File> signReport = Arrays.asList(Objects.requireNonNull(new File(signPath).listFiles()));

        // 压zzb
        if (signReport.size() > 0) {
            String backupZzbPathSign = PathUtils.join(ukPath, "sign.zzb");
            Zip4jUtil.zip(signReport, backupZzbPathSign, "<zip-password>", null);
            list.add(new File(backupZzbPathSign));
        }
        if (listInput.size() > 0) {
            String backupZzbPath3 = PathUtils.join(ukPath, "input.zzb");
            Zip4jUtil.zip(listInput, backupZzbPath3, "<zip-password>", null);
            list.add(new File(backupZzbPath3));
        }
        if (listSupply.size() > 0) {
            String backupZzbPath4 = PathUtils.join(ukPath, "supply.zzb");
            Zip4jUtil.zip(listSupply, backupZzbPath4, "<zip-password>", null);
            list.add(new File(backupZzbPath4));
        }
        if (listDuly.size() > 0) {
            String backupZzbPath5 = PathUtils.join(ukPath, "duly.zzb");
            Zip4jUtil.zip(listDuly, backupZzbPath5, "<zip-password>", null);
            list.add(new File(backupZzbPath5));
        }
        if (listConfirm.size() > 0) {
            String backupZzbPath6 = PathUtils.join(ukPath, "confirm.zzb");
            Zip4jUtil.zip(listConfirm, backupZzbPath6, "<zip-password>", null);
            list.add(new File(backupZzbPath6));
        }

        // 生成zzb
        String s = deviceInfoDTO.getReportKey().getUserName() + "_电子填报备份文件" + DateUtils.currentTime2() + ".zzb";
        // The archive name is the key user's name, "_电子填报备份文件", DateUtils.currentTime2() and
        // ".zzb"; because BACKUP is flat, the same string serves as both fileName and filePath.
        String backupZzbPath = PathUtils.join(getStoreBackupPath(), s);
        Zip4jUtil.zip(list, backupZzbPath, "<zip-password>", null);
        // 登记
        UKeyFile uKeyFile = new UKeyFile();
        uKeyFile.setFileName(s);
        uKeyFile.setFilePath(s);
        uKeyFile.setId(GuidUtil.get());
        uKeyFile.setType1("3");
        uKeyFile.setCreateDate(new Date());
        uKeyFile.setCreateBy(AuthUtil.getUser().getUserId());
        saveUkeyFile(uKeyFile);

        return s;
    }

    /**
     * Deletes every row matching type1, type2, fileName and filePath and then inserts the new one,
     * so each combination keeps only its newest row.
     */
    private void saveUkeyFile(UKeyFile uKeyFile) {
        Example example = new Example(UKeyFile.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andEqualTo("type1", uKeyFile.getType1());
        criteria.andEqualTo("type2", uKeyFile.getType2());
        criteria.andEqualTo("fileName", uKeyFile.getFileName());
        criteria.andEqualTo("filePath", uKeyFile.getFilePath());
        deleteByExample(example);
        insert(uKeyFile);
    }

    @Override
    public String importConfirm(String ids) throws Exception {
        // 根据ids获取文件

        List<File> zzbFiles = new ArrayList<>();
        for (String id : ids.split(",")) {
            UKeyFile uKeyFile = (UKeyFile) selectByPrimaryKey(id);
            Path p = Paths.get(getStoreDyqPath(), uKeyFile.getFilePath());
            if (!Files.exists(p) || !Files.isRegularFile(p)) {
                return "操作失败，待导入文件异常";
            }
            zzbFiles.add(p.toFile());
        }

        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);

        // 逐个校验ZZB是否可导入，如导入已阅签信息过，或者阅签的工作单位与阅签人权限不一致等不能
        List<String> errorList = new ArrayList<>();
        List<String> errorList0 = new ArrayList<>();
        List<String> errorList1 = new ArrayList<>();
        List<String> errorList2 = new ArrayList<>();
        List<String> errorList3 = new ArrayList<>();
        int okNum = 0;

        // uk holds the decrypted system.data and one unpack folder per package; ukConfirm holds
        // only the accepted packages and is uploaded to the key as a whole.
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath(),"uk"); //绝对路径
        String ukConfirmPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath(),"ukConfirm");
        EditorUtil.mkOrClean(ukPath);
        EditorUtil.mkOrClean(ukConfirmPath);

        // 登录Ukey，获取system.data，可能不存在
        managedPersonUkeyService.reportLogin(deviceInfoDTO);
        String tempSystemDataFile = PathUtils.join(ukPath, "system.data");
        tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = SEPARATOR + "data" + SEPARATOR + a0184;
        // system.data is read from data/<userId> on the key; clearInstance before initSingleton
        // stops data loaded by an earlier call, possibly for another key, from being reused.
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);
        try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }
        SystemDataPojo.clearInstance();
        SystemDataPojo.initSingleton(tempSystemDataFile);
        // 获取阅签权限
        List<ConfirmPojo> ukeyList1 = SystemDataPojo.getInstance().getNoConfirmMap().get("ALL_UNIT");
        List<ConfirmPojo> ukeyList2 = SystemDataPojo.getInstance().getConfirmedMap().get("ALL_UNIT");
        String confirmUnits = SystemDataPojo.getInstance().getIndexdata().getConfirmUnits();
        String confirmUnitsName = SystemDataPojo.getInstance().getIndexdata().getConfirmUnitsName();
        // Only when both permission strings are null does the import stop; an empty string yields
        // an empty list, and "U1,U2" yields [U1, U2].
        if (confirmUnits == null && confirmUnitsName == null) {
            // 没有权限串，无法导入，先导入UKEY
            throw new UkeyException("请先导入阅签权限数据包。");
        }
        List<String> confirmUnitList;
        if (StringUtils.isNotEmpty(confirmUnits)) {
            String[] split = confirmUnits.split(",");
            confirmUnitList = new ArrayList<>(Arrays.asList(split));
        } else {
            confirmUnitList = new ArrayList<>();
        }
        List<String> confirmUnitNameList;
        if (StringUtils.isNotEmpty(confirmUnitsName)) {
            String[] splitName = confirmUnitsName.split(",");
            confirmUnitNameList = new ArrayList<>(Arrays.asList(splitName));
        } else {
            confirmUnitNameList = new ArrayList<>();
        }
        // writeUkey records whether any package was staged; noConfirmPath holds the per-report
        // keys already accepted in this call; fileNameMap maps each unpack folder name back to its
        // original .zzb name for the messages.
        boolean writeUkey = false;
        // 读出已阅签数据，增加到noConfirmList，然后写入system.data
        List<ConfirmPojo> noConfirmList = new ArrayList<>();
        Set<String> noConfirmPath = new HashSet<>();
        Map<String, String> fileNameMap = new HashMap<>();

        // 每个ZZB作为一个校验单元，解压到单独的目录
        for (File f : zzbFiles) {
            String fileName = f.getName();
            // Snapshot of the error totals: if this package adds no error and is not staged, it is
            // reported as unparseable through errorList0 further down.
            int errorCount = errorList.size() + errorList1.size() + errorList2.size() + errorList3.size();
            // Entries not ending in .zzb (any case) are skipped without being counted as a success
            // or as an error.
            if (!fileName.toUpperCase().endsWith(".ZZB")) {
                continue;
            }
            long time = System.currentTimeMillis();
            // 每个ZZB解压到不同的文件夹下
            String zipDir = ukPath + File.separator + time + "_" + GuidUtil.get() + File.separator;
            Zip4jUtil.unzip(f, zipDir, "<zip-password>");
            File f2 = new File(zipDir);
            fileNameMap.put(f2.getName(), f.getName());

            String path = "";
            File oxx = null;
            File belonged = null;
            // Walks the direct children of the unpack folder; every break below leaves only this
            // inner loop, abandoning the rest of the current package, and the outer loop moves on
            // to the next one.
            for (File f3 : Objects.requireNonNull(f2.listFiles())) {
                String p3 = f3.getAbsolutePath();
                if (p3.endsWith("belonged.oxx")) {
                    // 序号
                    Long sort = null;
                    try {
                        String name = fileNameMap.get(f2.getName());
                        String[] arr = name.split("、");
                        if (arr.length > 1) {
                            sort = Long.parseLong(arr[0]);
                        }
                    } catch (Exception e) {
                        // 截取序号出现异常，将默认为时间戳排序
                        e.printStackTrace();
                        System.out.println(f3.getName() + "截取序号出现异常，将默认为时间戳排序");
                    }
                    belonged = f3;
                    // 校验type字段，是否为支持类型
                    String smKey = DomUtils.smKey();
                    Document document = DomUtils.getXMLByFilePath(p3);
                    Element rootElement = document.getRootElement();
                    Element headEls = DomUtils.getChildElement(rootElement, "head");
                    List<Element> listhead = DomUtils.getChildElements(headEls);
                    // The type is read from the first child of head; only the three values tested
                    // here pass, any other puts the package in errorList, and an empty head skips
                    // the check.
                    if (listhead.size() > 0) {
                        Element dataEl = listhead.get(0);
                        HeadAttributes headAttributes = DomUtils.formatData(dataEl, new HeadAttributes(), smKey);
                        int type = headAttributes.getType();
                        if (!(type == 200 || type == 210 || type == 220)) {
                            errorList.add(fileNameMap.get(f2.getName()));
                            break;
                        }
                    }

                    Element belongedPersonEls = DomUtils.getChildElement(rootElement, "belongedPerson");
                    List<Element> belongedPersonList = DomUtils.getChildElements(belongedPersonEls);

                    // Only the first belongedPerson child is used, and its workUnitId, workUnit,
                    // A0184, reportType and report date drive every check that follows.
                    Element dataEl = belongedPersonList.get(0);
                    BelongedPersonReceive belongedPersonReceive = DomUtils.formatData(dataEl,
                            new BelongedPersonReceive(), smKey);

                    String checkUnit = systemSwitchService.getSwitchByNameNoCache("EDITOR_IMPORT_CHECK_UNIT");
                    // The check passes when the switch is "0", when workUnitId is in the confirm
                    // unit list, or when the unit name is in the name list; with confirmUnits
                    // "U1,U2", a package from unit U2 passes.
                    if (StringUtils.equals("0", checkUnit) || confirmUnitList.contains(belongedPersonReceive.getWorkUnitId()) || confirmUnitNameList.contains(belongedPersonReceive.getWorkUnit())) {
                        // A package whose A0184 equals the key user's id goes to errorList2 and is
                        // not staged.
                        if (deviceInfoDTO.getReportKey().getUserId().equals(belongedPersonReceive.getA0184())) {
                            // "当前阅签人身份证号码不得阅签自己的报告";
                            errorList2.add(fileNameMap.get(f2.getName()));
                            break;
                        } else {
                            // Builds the per-report key: "01" gives the A0184 alone, "05" gives
                            // A0184_yyyyMMdd of the report date, and "99" gives
                            // supply_A0184_yyyyMMdd; any other code leaves the key empty.
                            switch (belongedPersonReceive.getReportType()) {
                                case "01":
                                    path = belongedPersonReceive.getA0184();
                                    break;
                                case "05":
                                    path = belongedPersonReceive.getA0184() + "_"
                                            + DateUtils.format(belongedPersonReceive.getReportDate(), "yyyyMMdd");
                                    break;
                                case "99":
                                    path = "supply_" + belongedPersonReceive.getA0184() + "_"
                                            + DateUtils.format(belongedPersonReceive.getReportDate(), "yyyyMMdd");
                                    break;
                                default:
                                    break;
                            }
                            // A second package with the same key in one call, such as two "05"
                            // packages for the same person and date, goes to errorList3 and is not
                            // staged.
                            if (noConfirmPath.contains(path)) {
                                path = "";
                                // "在本次导入已有相同类型数据包；";
                                errorList3.add(fileNameMap.get(f2.getName()));
                                break;
                            }

                            // A package without one of the three report files has its key cleared
                            // and stops here without any error entry, so the errorCount comparison
                            // later lists it as unparseable.
                            if (!hasReportFile(f2)) {
                                path = "";
                                break;
                            }

                            noConfirmPath.add(path);
                            okNum++;

                            // 走到这里目录，则可以导入，为待阅签修改信息
                            ConfirmPojo confirmPojo = new ConfirmPojo();
                            confirmPojo.setA0101(belongedPersonReceive.getA0101());
                            confirmPojo.setReportDate(
                                    DateUtils.format(belongedPersonReceive.getReportDate(), "yyyy年M月d日"));
                            confirmPojo.setUnitName(belongedPersonReceive.getWorkUnit());
                            confirmPojo.setCode(belongedPersonReceive.getCode());
                            confirmPojo.setA0184(belongedPersonReceive.getA0184());
                            confirmPojo.setBasicinfoId(belongedPersonReceive.getId());
                            confirmPojo.setUnitId(belongedPersonReceive.getWorkUnitId());
                            confirmPojo.setYear(belongedPersonReceive.getYear());
                            confirmPojo.setA0192(belongedPersonReceive.getA0192());
                            confirmPojo.setReportType(belongedPersonReceive.getReportType());
                            confirmPojo.setSignature(belongedPersonReceive.getSignature());
                            confirmPojo.setIsConfirmer(belongedPersonReceive.getIsConfirmer());
                            // The order number from the file name sets the sort, and the current
                            // time is used when none was found.
                            confirmPojo.setSort(sort == null ? System.currentTimeMillis() : sort);  //根据文件名序号排序（导入ukey顺序）
                            //报告人id，第一层，下面是该人的PDF、ZZB、XML文件  （1、张三）
                            confirmPojo.setPath((path + File.separator + f.getName()).replace(File.separator, "\\"));   //PUSH

                            // 需要先判断SystemModel中是否有原数据，如有判断路径是否一致，一致不再添加，不一致，替换
                            if (ukeyList2 != null) {  //有相同就去除  待阅签优先级大
                                Iterator<ConfirmPojo> iterator2 = ukeyList2.iterator();
                                while (iterator2.hasNext()) {
                                    ConfirmPojo pojo = iterator2.next();   //已阅签数据
                                    if ("05".equals(belongedPersonReceive.getReportType())
                                            && "05".equals(pojo.getReportType())) {
                                        String a = pojo.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(pojo.getReportDate());
                                        String b = belongedPersonReceive.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(belongedPersonReceive.getReportDate());
                                        if (a.equals(b)) {
                                            iterator2.remove();
                                            break;
                                        }
                                    } else if ("99".equals(belongedPersonReceive.getReportType())
                                            && "99".equals(pojo.getReportType())) {
                                        String a = pojo.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(pojo.getReportDate());
                                        String b = belongedPersonReceive.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(belongedPersonReceive.getReportDate());
                                        if (a.equals(b)) {
                                            iterator2.remove();
                                            break;
                                        }
                                    } else if (pojo.getA0184().equals(belongedPersonReceive.getA0184())
                                            && "01".equals(belongedPersonReceive.getReportType())
                                            && "01".equals(pojo.getReportType())) {
                                        iterator2.remove();
                                        break;
                                    }
                                }
                            }
                            // The same matching is applied to the existing pending list, so
                            // re-importing a report replaces its earlier pending entry instead of
                            // adding a second one.
                            if (ukeyList1 != null) {
                                Iterator<ConfirmPojo> iterator2 = ukeyList1.iterator();
                                while (iterator2.hasNext()) {
                                    ConfirmPojo pojo = iterator2.next();
                                    if ("05".equals(belongedPersonReceive.getReportType())
                                            && "05".equals(pojo.getReportType())) {
                                        String a = pojo.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(pojo.getReportDate());
                                        String b = belongedPersonReceive.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(belongedPersonReceive.getReportDate());
                                        if (a.equals(b)) {
                                            iterator2.remove();
                                            break;
                                        }
                                    } else if ("99".equals(belongedPersonReceive.getReportType())
                                            && "99".equals(pojo.getReportType())) {
                                        String a = pojo.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(pojo.getReportDate());
                                        String b = belongedPersonReceive.getA0184() + "_" + managedPersonUkeyService.reportDateFormat(belongedPersonReceive.getReportDate());
                                        if (a.equals(b)) {
                                            iterator2.remove();
                                            break;
                                        }
                                    } else if (pojo.getA0184().equals(belongedPersonReceive.getA0184())
                                            && "01".equals(belongedPersonReceive.getReportType())
                                            && "01".equals(pojo.getReportType())) {
                                        iterator2.remove();
                                        break;
                                    }
                                }
                            }
                            noConfirmList.add(confirmPojo);   //PUSH
                        }
                    } else {
                        errorList1.add(fileNameMap.get(f2.getName()) + "(" + belongedPersonReceive.getWorkUnitId() + "|"
                                + belongedPersonReceive.getWorkUnit() + ")");
                        break;
                    }
                } else if (p3.endsWith("inputreport.oxx") || p3.endsWith("dulyreport.oxx")
                        || p3.endsWith("supplyreport.oxx")) {
                    oxx = f3;
                }
            }

            // Staging needs both a non-empty key and a report file found during the walk; the
            // report, the belonged file and the original .zzb are copied into ukConfirm/<key>/.
            if (StringUtils.isNotEmpty(path) && oxx != null) {
                writeUkey = true;
                // 将可导入数据写到ukConfirm目录，后期执行只需将整个目录写入即可。
                EditorUtil.mkOrClean(ukConfirmPath + File.separator + path);
                File c1 = new File(ukConfirmPath + File.separator + path + File.separator + oxx.getName());
                File c2 = new File(ukConfirmPath + File.separator + path + File.separator + f.getName());
                File c3 = new File(ukConfirmPath + File.separator + path + File.separator + belonged.getName());
                FileUtils.copyFile(oxx, c1);
                FileUtils.copyFile(belonged, c3);
                FileUtils.copyFile(f, c2);
            } else {
                // 不可解析
                if (errorList.size() + errorList1.size() + errorList2.size() + errorList3.size() == errorCount) {
                    errorList0.add(fileNameMap.get(f2.getName()));
                }
            }
        }

        // Runs only if something was staged: uploads ukConfirm into report/<userId>/confirm, the
        // folder exportConfirmed checks for pending .zzb files, then adds the new entries to
        // system.data and writes that file back to the key.
        if (writeUkey) {
            // 将可阅签部分写回UKEY
            String reportPath = SEPARATOR + "report" + SEPARATOR + deviceInfoDTO.getReportKey().getUserId() + File.separator + "confirm";
                ukeyUtils.inputPathFile(deviceInfoDTO.getReportKey(), reportPath, "1", ukConfirmPath);
            // 更新system.data，将成功的阅签列表写入system.data
                if (SystemDataPojo.getInstance().getNoConfirmMap().size() == 0) {
                    SystemDataPojo.getInstance().getNoConfirmMap().put("ALL_UNIT", noConfirmList);
                } else {
                    SystemDataPojo.getInstance().getNoConfirmMap().get("ALL_UNIT").addAll(noConfirmList);
                }
                SerializationUtil.serializeSystemModel(SystemDataPojo.getInstance(), tempSystemDataFile);
                ukeyUtils.writeEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath,
                        "system.data", "1", tempSystemDataFile);
        }

        // The short success text is returned only when every error list is empty and at least one
        // package was accepted.
        if (errorList.size() == 0 && errorList0.size() == 0 && errorList1.size() == 0 && errorList2.size() == 0
                && errorList3.size() == 0 && okNum > 0) {
            return "操作成功" + okNum + "条";
        }

        // 返回错误信息
        StringBuilder result = new StringBuilder();
        if (okNum > 0) {
            result.append("操作成功").append(okNum).append("条，其中");
        } else {
            result.append("操作失败，");
        }
        // errorList0
        StringBuilder sb0 = new StringBuilder();
        if (errorList0.size() > 0) {
            for (String s : errorList0) {
                sb0.append(s).append("、");
            }
            result.append(sb0.substring(0, sb0.length() - 1)).append("数据包不能解析；");
        }
        // errorList
        StringBuilder sb = new StringBuilder();
        if (errorList.size() > 0) {
            for (String s : errorList) {
                sb.append(s).append("、");
            }
            result.append(sb.substring(0, sb.length() - 1)).append("数据包类型错误；");
        }
        // errorList1
        StringBuilder sb1 = new StringBuilder();
        // This category keeps its trailing "、" and appends "；", and it prefixes the message with
        // the current confirm units and unit names.
        if (errorList1.size() > 0) {
            result.append("当前报告人阅签权限为：" + confirmUnits + "|" + confirmUnitsName
                    + "，以下数据中，单位与该阅签人可阅签单位不一致：");
            for (String s : errorList1) {
                sb1.append(s).append("、");
            }
            result.append(sb1);
            result.append("；");
        }
        // errorList2
        StringBuilder sb2 = new StringBuilder();
        if (errorList2.size() > 0) {
            for (String s : errorList2) {
                sb2.append(s).append("、");
            }
            result.append(sb2.substring(0, sb2.length() - 1)).append("数据与阅签人身份证号相同；");
        }
        // errorList3
        StringBuilder sb3 = new StringBuilder();
        if (errorList3.size() > 0) {
            for (String s : errorList3) {
                sb3.append(s).append("、");
            }
            result.append(sb3.substring(0, sb3.length() - 1)).append("在本次导入已有相同类型数据包；");
        }
        // Drops the last character, which is the trailing "；" of the final category, or the "，"
        // after the prefix when no category was added.
        return result.substring(0, result.length() - 1);
    }

    @Override
    public List<UkeyImportDTO> importCheck(String reportType, String ids) throws Exception {
        // 根据ids获取文件
        List<File> zzbFiles = new ArrayList<>();
        for (String id : ids.split(",")) {
            UKeyFile uKeyFile = (UKeyFile) this.selectByPrimaryKey(id);
            Path p = null;
            // type1 "1" rows resolve under DYQ and type1 "2" rows under YYQ; this matches where
            // exportConfirm and exportConfirmed store them.
            if ("1".equals(uKeyFile.getType1())) {
                p = Paths.get(getStoreDyqPath(), uKeyFile.getFilePath());
            } else if ("2".equals(uKeyFile.getType1())) {
                p = Paths.get(getStoreYyqPath(), uKeyFile.getFilePath());
            }
            if (!Files.exists(p) || !Files.isRegularFile(p)) {
                throw new Exception("操作失败，待导入文件异常");
            }
            zzbFiles.add(p.toFile());
        }

        // 操作ukey前，需要是本机最新的（下载api已经突出解密，不需判断，只判断上传前是不是正确的，有关用户和单位的一致性）
        // ukey相关信息实际已经在配置页面设置过，或者从管理-名单维护页面设置
        // 需要登录ukey

        String userIdPath = PathUtils
                .join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
        // Uses EditorUtil.mk here, not mkOrClean, on managedPersonNewService's temp folder, and
        // every package gets its own guid subfolder inside it.
        EditorUtil.mk(userIdPath);
        // 逐个文件校验，同名文件覆盖
        List<Map<String, Object>> list = new ArrayList<>();
        for (File f : zzbFiles) {
            String dirName = GuidUtil.get();
            // 每个ZZB解压到不同的文件夹下
            String unzipPath = PathUtils.join(userIdPath, dirName);
            EditorUtil.mk(unzipPath);
            Zip4jUtil.unzip(f, unzipPath, "<zip-password>");
            Map<String, Object> checkResult = managedPersonNewService.impCheck(unzipPath, reportType, f.getName());
            checkResult.put("dirName", dirName);
            checkResult.put("fileName", f.getName());
            list.add(checkResult);
        }

        List<UkeyImportDTO> result = new ArrayList<>();
        for (Map<String, Object> m : list) {
            UkeyImportDTO dto = new UkeyImportDTO();
            dto.setFileName(m.get("fileName").toString());
            dto.setDirName(m.get("dirName").toString());
            // An impCheck "message" reports names already present, shown as "<message>已存在，导入将被覆盖";
            // a non-empty "notBelong" then sets disable "1" and replaces that message.
            if (m.containsKey("message") && StringUtils.isNotEmpty(m.get("message").toString())) {
                dto.setMessage(m.get("message") + "已存在，导入将被覆盖");
            }
            if (m.containsKey("notBelong") && StringUtils.isNotEmpty(m.get("notBelong").toString())) {
                dto.setDisable("1");
                dto.setMessage("数据无法导入，报告人的工作单位非本单位下级，请导入最新单位信息");
            } else {
                dto.setDisable("0");
            }
            result.add(dto);
        }

        return result;
    }

    @Override
    public boolean selfCheck(String pwdIn) throws Exception {
        String relativeTempPath = getRelativeTempUserPath();
        String tempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), relativeTempPath);
        EditorUtil.mkOrClean(tempPath);
        String pwdTempPath = PathUtils.join(tempPath, "pwd");
        EditorUtil.mkOrClean(pwdTempPath);
        String tempSystemDataFile = PathUtils.join(pwdTempPath, "system.data");
        tempSystemDataFile = PathUtils.getPathByOs(tempSystemDataFile);
        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);

        managedPersonUkeyService.reportLogin(deviceInfoDTO);
        ukeyUtils.deviceIsNull(deviceInfoDTO.getReportKey(), "selfCheck");
        String a0184 = deviceInfoDTO.getReportKey().getUserId();
        String ukSystemDataFilePath = SEPARATOR + "data" + SEPARATOR + a0184;
        byte[] data = ukeyUtils.readEncryptedFile(deviceInfoDTO.getReportKey(), ukSystemDataFilePath, "system.data", "1", true);
        // java 7 try-with-resources
        try (FileOutputStream fos = new FileOutputStream(tempSystemDataFile)) {
            fos.write(data);
        } catch (Exception e) {
            throw e;
        }

        // Clears and reloads the shared singleton, so after this call it holds this key's data for
        // any later reader.
        SystemDataPojo.clearInstance();
        SystemDataPojo.initSingleton(tempSystemDataFile);
        // 匹配解密
        String password = SystemDataPojo.getInstance().getUserinfo().getPassword();
        String encryptedPwdIn = SmGroupUtil.encryptBySmFour(pwdIn);
        // The encrypted comparison is tried first; the plain comparison on the next line covers a
        // password stored as given.
        if (StringUtils.equals(encryptedPwdIn, password)) {
            return true;
        }
        return StringUtils.equals(pwdIn, password);
    }

    @Override
    public List<UKeyFile> selfFiles() throws Exception {
        // 不是导入，也不是导出，是直接取各目录的文件夹
        // 无需登记
        String relativeTempPath = getRelativeTempUserPath();  // static/temp/editor/ukey/12345
        String tempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), relativeTempPath);
        // The temp folder and its three subfolders are prepared here, before readLatestAndStore
        // writes into them.
        EditorUtil.mkOrClean(tempPath);
        String path1 = PathUtils.join(tempPath, "input");
        String path2 = PathUtils.join(tempPath, "duly");
        String path3 = PathUtils.join(tempPath, "supply");
        EditorUtil.mkOrClean(path1);
        EditorUtil.mkOrClean(path2);
        EditorUtil.mkOrClean(path3);
        List<UKeyFile> list = new ArrayList<>();
        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);
        managedPersonUkeyService.reportLogin(deviceInfoDTO);
        UKeyFile uKeyFile1 = readLatestAndStore(deviceInfoDTO.getReportKey(), "input", "2", tempPath, "input");
        if (uKeyFile1 != null) {
            // Replaces the record's filePath with the classpath-relative path of the unpacked PDF;
            // a package with no PDF throws "文件异常" and ends the whole call.
            unzip(relativeTempPath, tempPath, uKeyFile1);
            uKeyFile1.setType1("1"); // 集中报告
            uKeyFile1.setType2("1");
            list.add(uKeyFile1);
        }

        UKeyFile uKeyFile2 = readLatestAndStore(deviceInfoDTO.getReportKey(), "duly", "2", tempPath, "duly");
        if (uKeyFile2 != null) {
            unzip(relativeTempPath, tempPath, uKeyFile2);
            uKeyFile2.setType1("1"); // 未阅签
            uKeyFile2.setType2("2");
            list.add(uKeyFile2);
        }
        UKeyFile uKeyFile3 = readLatestAndStore(deviceInfoDTO.getReportKey(), "supply", "2", tempPath, "supply");
        if (uKeyFile3 != null) {
            unzip(relativeTempPath, tempPath, uKeyFile3);
            uKeyFile3.setType1("1"); // 未阅签
            uKeyFile3.setType2("3");
            list.add(uKeyFile3);
        }

        return list;
    }

    /**
     * Unpacks the stored package into a guid folder under tempPath and points the record at the
     * first PDF found; for example the result could be
     * static/temp/editor/ukey/<userDir>/<guid>/x.pdf.
     */
    private void unzip(String relativeTempPath, String tempPath, UKeyFile uKeyFile) throws Exception {
        // 下载到本地后需要解压，压缩后路径和名称设置改变
        String f = PathUtils.join(tempPath, uKeyFile.getFilePath());
        String random = GuidUtil.get();
        // 每个ZZB解压到不同的文件夹下
        String destDir = PathUtils.join(tempPath, random);
        Zip4jUtil.unzip(new File(f), destDir, "<zip-password>");
        String fileName = "";
        // Only names ending in .pdf or .PDF match; when several match, the first one listFiles
        // returns is taken, and File.listFiles gives no fixed order.
        File[] fs = new File(destDir).listFiles((dir, name) -> name.endsWith(".pdf") || name.endsWith(".PDF"));
        if (fs == null || fs.length == 0) {
            throw new Exception("文件异常");
        } else {
            fileName = fs[0].getName();
        }
        uKeyFile.setFilePath(PathUtils.join(relativeTempPath, random, fileName));
    }

    @Override
    public int fileCount(Map<String, Object> param) {
        // Counting is delegated straight to the mapper with the caller's parameter map.
        return uKeyFileMapper.fileCount(param);
    }

    @Override
    public void importBackupUkey(String unitName, UKeyFile uKeyFile) throws UkeyException, IOException, IllegalAccessException, ZipException {
        DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);
        String ukPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), this.getRelativeTempUserPath(),"uk");  //备份zzb的路径
        EditorUtil.mkOrClean(ukPath);

        // The local copy is named by fileName while the source is found by filePath; exportBackup
        // stores the same string in both, so the two agree for its rows.
        File file1= new File(ukPath + File.separator + uKeyFile.getFileName());//uk到temp  //备份的zzb
        Files.copy(Paths.get(getStoreBackupPath(), uKeyFile.getFilePath()), file1.toPath(),
              StandardCopyOption.REPLACE_EXISTING);

        String ukTempPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), this.getRelativeTempUserPath(),"uk","temp");  //在uk下再创建一个temp
        Zip4jUtil.unzip(file1, ukTempPath, "<zip-password>");//解压ZZB

        managedPersonUkeyService.importBackupUkey(unitName, deviceInfoDTO,ukTempPath);
    }

    @Override
    public void removeAfterImport(String fileName) throws Exception {
        // Deletes from the key's confirm folder only the names ending in "（已阅签）.zzb", ignoring all
        // others; device info and login are repeated for each matching name.
        for (String fname : fileName.split(",")) {
            // 集中报告（已阅签）.zzb 首次和年度报告（已阅签）.zzb 及时报告（已阅签）.zzb 补填补报（已阅签）.zzb
            if (fname.endsWith("（已阅签）.zzb")) {
                DeviceInfoDTO deviceInfoDTO = managedPersonUkeyService.getDeviceInfo(true);
                managedPersonUkeyService.reportLogin(deviceInfoDTO);
                ukeyUtils.deleteEncryptedFile(deviceInfoDTO.getReportKey(), SEPARATOR + "confirm",
                        fname, "2");
            }
        }
    }
}
