/*
 * Keeps received belonged-person report records for each work unit, with their files stored under
 * a per-unit folder next to the backup data path. It lists and deletes database rows, packs chosen
 * records into archives for export, and validates and then imports unpacked packages. Export and
 * import share one store layout: each record's files sit in a folder named either by year or by
 * yyyyMMdd report date, depending on report type, and are named by the record id plus .oxx, .doc
 * and .pdf. Both directions build or read a belonged.oxx XML with a head element and a
 * belongedPerson element, encoded with the key from EditorUtil.smKey(). impCheckZip and
 * impCheckZzb check the head type and versions without writing, while imp writes straight to the
 * database and store without those checks.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.editor.service.IBelongedPersonReceiveService;
import com.telvirel.personalmatters.editor.service.IBelongedUnitService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.editor.util.Exception40;
import com.telvirel.personalmatters.editor.util.Exception41;
import com.telvirel.personalmatters.editor.util.WsUtil;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class BelongedPersonReceiveService extends BaseServiceImpl<BelongedPersonReceive> implements IBelongedPersonReceiveService {

    private static final Logger log = LoggerFactory.getLogger(BelongedPersonReceiveService.class);

    /**
     * Supplies the backup data path whose parent folder is the root of the per-unit store.
     */
    @Resource
    private DbBackUpService dbBackUpService;

    /**
     * Provides the unit whose name, id and managed unit go into package heads and file names, and
     * is used to check which unit an imported record belongs to.
     */
    @Resource
    private IBelongedUnitService belongedUnitService;

    /**
     * Reads the version switches that exports write into the head and that import checks compare
     * against.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    /**
     * The per-user scratch folder, relative to the class path; exports and imports resolve it
     * against PathUtils.getAbsoluteClassPath(), so each logged-in user works in a separate folder,
     * and a user must be logged in.
     */
    @Override
    public String getRelativeTempUserPath() {
        return PathUtils.join(new String[]{
                "static",
                "temp",
                "editor",
                "belonged-receive",
                AuthUtil.getUser().getUserId()
        });
    }

    /**
     * Builds the store folder for one work unit and creates it if it is absent, so callers can
     * write into it at once.
     */
    @Override
    public String getStorePath(String workUnitId) {
        File f = new File(dbBackUpService.getBackDataPath());
        String basePath = PathUtils.join(new String[]{
                f.getParentFile().getAbsolutePath(),
                "EditorManagement",
                "belonged-receive"
        });
        String path = PathUtils.join(new String[]{
                f.getParentFile().getAbsolutePath(),
                "EditorManagement",
                "belonged-receive",
                workUnitId
        });
        // Rejects a workUnitId that escapes the belonged-receive folder after normalization; for
        // example "../x" resolves to a sibling of belonged-receive and fails the prefix test.
        if (!isInside(basePath, path)) {
            throw new IllegalArgumentException("invalid workUnitId");
        }
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    /**
     * Compares absolute, normalized paths, so "a/b/../c" counts as "a/c"; Path.startsWith matches
     * whole name elements, so "/base2" is not inside "/base".
     */
    private static boolean isInside(String base, String path) {
        Path b = Paths.get(base).toAbsolutePath().normalize();
        Path p = Paths.get(path).toAbsolutePath().normalize();
        return p.startsWith(b);
    }

    /**
     * Lists one unit's records of a report type and year, newest first by create_date.
     */
    @Override
    public List<BelongedPersonReceive> getList(int year, String reportType, String keyword, String workUnitId) {
        Example example = new Example(BelongedPersonReceive.class);
        example.setOrderByClause("create_date desc");
        example.createCriteria()
                .andEqualTo("reportType", reportType)
                .andEqualTo("year", year)
                .andEqualTo("workUnitId", workUnitId)
        ;
        List<BelongedPersonReceive> belongedPersonList = selectByExample(example);
        return belongedPersonList;
    }

    @Override
    public void remove(String id) {
        deleteByIds(id);
    }

    /**
     * Type 2 builds per-record confirmation packages bundled into one zip; any other type builds a
     * single zzb. Either way the returned path is relative to the class path and points inside the
     * user's temp folder.
     */
    @Override
    public String export(int type, String reportType, String year, String ids, String workUnitId) throws Exception {
        String zipFile = "";
        if (type == 2) {
            zipFile = export4Confirm(reportType, year, ids, workUnitId);
        } else {
            zipFile = export(reportType, year, ids, workUnitId);
        }
        return zipFile;
    }

    /**
     * Gives each selected record its own folder holding a type-3 belonged.oxx, its report oxx, doc
     * and pdf, zips that folder with a password into ret, then zips everything in ret, without a
     * password, into one file. The user temp folder is reset through EditorUtil.mkOrClean before
     * anything is written.
     */
    private String export4Confirm(String reportType, String year, String ids, String workUnitId) throws Exception {
        String userIdPath = PathUtils.join(new String[]{
                PathUtils.getAbsoluteClassPath(),
                getRelativeTempUserPath()
        });
        EditorUtil.mkOrClean(userIdPath);

        String retPath = PathUtils.join(new String[]{
                userIdPath,
                "ret"
        });
        EditorUtil.mk(retPath);

        // Rows are chosen by ids, reportType and year only; workUnitId is not part of this query
        // and only picks the store folder and the head's unit.
        List<BelongedPersonReceive> list = getList(reportType, year, ids);
        // One key is used for the whole run, so every per-record belonged.oxx is encoded with the
        // same key.
        String smKey = EditorUtil.smKey();
        for (BelongedPersonReceive p : list) {
            String personPath = PathUtils.join(new String[]{
                    userIdPath,
                    p.getId()
            });
            EditorUtil.mkOrClean(personPath);
            // The head is written with type 3 and a total of 1, since the list holds just this
            // record.
            writeBelongedOxxFile(3, smKey, reportType, year, new ArrayList<BelongedPersonReceive>() {{
                add(p);
            }}, personPath, workUnitId);
            String yearPath;
            // Report types "01" and "03" are stored by year and shipped as inputreport.oxx; any
            // other type is stored by yyyyMMdd report date and shipped as dulyreport.oxx, the file
            // names imp reads back.
            if (("01".equals(p.getReportType()) || "03".equals(p.getReportType()))) {
                yearPath = PathUtils.join(new String[]{
                        getStorePath(workUnitId),
                        p.getYear() + ""
                });
                EditorUtil.mk(yearPath);
                EditorUtil.copyFile(PathUtils.join(new String[]{
                        yearPath,
                        p.getId() + ".oxx"
                }), PathUtils.join(new String[]{
                        personPath,
                        "inputreport.oxx"
                }));
            } else {
                String dulyDate = DateUtils.format(p.getReportDate(), "yyyyMMdd");
                yearPath = PathUtils.join(new String[]{
                        getStorePath(workUnitId),
                        dulyDate
                });
                EditorUtil.mk(yearPath);
                EditorUtil.copyFile(PathUtils.join(new String[]{
                        yearPath,
                        p.getId() + ".oxx"
                }), PathUtils.join(new String[]{
                        personPath,
                        "dulyreport.oxx"
                }));
            }
            // The doc is renamed to the fixed name imp reads, while the pdf keeps its id-based
            // name, which imp finds as oldId.pdf using the id written into belonged.oxx.
            EditorUtil.copyFile(PathUtils.join(new String[]{
                    yearPath,
                    p.getId() + ".doc"
            }), PathUtils.join(new String[]{
                    personPath,
                    "word_temp_2024.doc"
            }));
            EditorUtil.copyFileToDirectory(new File(PathUtils.join(new String[]{
                    yearPath + "",
                    p.getId() + ".pdf"
            })), new File(personPath));
            // The archive name joins a0101 with the last four characters of a0184; for example
            // "ABCDEFGH" gives "EFGH". a0184 must therefore have at least four characters, or
            // substring throws.
            String pZipFile = PathUtils.join(new String[]{
                    retPath,
                    "待阅签数据（" + p.getA0101() + "-" + p.getA0184().substring(p.getA0184().length() - 4) + "）.zzb"
            });
            // The zip takes every file in the person folder: belonged.oxx, the report oxx, the doc
            // and the pdf.
            CompressUtils.zipFile(Arrays.stream(new File(personPath).listFiles()).collect(Collectors.toList()),
                    pZipFile, "ZIP_PASSWORD_PLACEHOLDER");
        }
        String retZipFile = PathUtils.join(new String[]{
                userIdPath,
                "待阅签数据.zip"
        });
        // The outer zip has no password; each inner zzb has one.
        CompressUtils.zipFile(Arrays.stream(new File(retPath).listFiles()).collect(Collectors.toList()), retZipFile);
        return PathUtils.join(new String[]{
                getRelativeTempUserPath(),
                "待阅签数据.zip"
        });
    }

    /**
     * Writes dir/belonged.oxx with a belongedPersons root, a head element describing the package
     * and a belongedPerson element with one entry per record, both written by
     * DomUtils.addAttributes with smKey. type marks the package kind: 3 from export4Confirm and 4
     * from export. year must parse as an int and workUnitId must resolve to a unit, or this
     * throws.
     */
    private void writeBelongedOxxFile(int type, String smKey, String reportType, String year,
                                      List<BelongedPersonReceive> personList, String dir, String workUnitId) throws Exception {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("belongedPersons");

        HeadAttributes headAttributes = new HeadAttributes();
        headAttributes.setType(type);
        BelongedUnit belongedUnit = belongedUnitService.get(workUnitId);
        headAttributes.setSysUnitManaged(belongedUnit.getSysUnitManaged());
        // The belonged-side unit is the current user's org, not the work unit.
        headAttributes.setSysUnitBelonged(AuthUtil.getUser().getOrgId());
        headAttributes.setBelongedUnitId(belongedUnit.getId());
        headAttributes.setBelongedUnitName(belongedUnit.getName());
        // total is the number of records in the list, which for export counts only those that had
        // a stored oxx.
        headAttributes.setTotal(personList.size());
        headAttributes.setYear(Integer.parseInt(year));
        headAttributes.setReportType(reportType);
        headAttributes.setSoftVersion(SysConfig.VERSION);
        // The three version switches are copied into the head so the receiving side has them to
        // compare.
        String editorManagementVersion = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_MANAGEMENT_VERSION.getName());
        headAttributes.setManagementVersion(editorManagementVersion);
        String unitEditorVersion = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_UNIT_VERSION.getName());
        headAttributes.setUnitVersion(unitEditorVersion);
        String editorEditorVersion = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_EDITOR_VERSION.getName());
        headAttributes.setEditorVersion(editorEditorVersion);
        Element headE = root.addElement("head");
        DomUtils.addAttributes(headE, new ArrayList<HeadAttributes>() {{
            add(headAttributes);
        }}, smKey);

        Element belongedE = root.addElement("belongedPerson");
        DomUtils.addAttributes(belongedE, personList, smKey);

        String oxxFile = PathUtils.join(new String[]{
                dir,
                "belonged.oxx"
        });
        EditorUtil.writeDocument(oxxFile, document);
    }

    /**
     * Packs into one password-protected zzb every selected record that has an oxx in the store,
     * plus its pdf when present, together with a type-4 belonged.oxx listing only those records.
     * The archive is named after the unit, the year and the report type.
     */
    private String export(String reportType, String year, String ids, String workUnitId) throws Exception {
        String userIdPath = PathUtils.join(new String[]{
                PathUtils.getAbsoluteClassPath(),
                getRelativeTempUserPath()
        });
        EditorUtil.mkOrClean(userIdPath);
        List<File> fileList = new ArrayList<>();
        List<BelongedPersonReceive> list = getList(reportType, year, ids);
        String belongedReceiveUpFile = PathUtils.join(new String[]{
                userIdPath,
                "belonged.oxx"
        });
        List<BelongedPersonReceive> newList = new ArrayList<>();
        for (BelongedPersonReceive p : list) {
            String key;
            // Report type "05" is filed by yyyyMMdd report date; every other type is filed by
            // year.
            if (StringUtils.equals("05", p.getReportType())) {
                key = DateUtils.format(p.getReportDate(), "yyyyMMdd");
            } else {
                key = p.getYear() + "";
            }
            File reportFile = new File(PathUtils.join(new String[]{
                    getStorePath(workUnitId),
                    key + "",
                    p.getId() + ".oxx"
            }));
            // Records without a stored oxx are skipped entirely, so they appear neither in the
            // archive nor in belonged.oxx.
            if (!reportFile.exists() || !reportFile.isFile()) {
                continue;
            }
            fileList.add(reportFile);

            File pdfFile = new File(PathUtils.join(new String[]{
                    getStorePath(workUnitId),
                    key + "",
                    p.getId() + ".pdf"
            }));
            if (pdfFile.exists() && pdfFile.isFile()) {
                fileList.add(pdfFile);
            }

            newList.add(p);
        }
        String smKey = EditorUtil.smKey();
        // belonged.oxx is written before the empty check, so an empty selection still leaves that
        // file in the temp folder when Exception40 is thrown.
        writeBelongedOxxFile(4, smKey, reportType, year, newList, userIdPath, workUnitId);

        fileList.add(new File(belongedReceiveUpFile));

        // Thrown when no selected record had an oxx, including when the ids matched no rows.
        if (CollectionUtils.isEmpty(newList)) {
            throw new Exception40("待报送数据为空");
        }

        BelongedUnit belongedUnit = belongedUnitService.get(workUnitId);
        String fileName = belongedUnit.getName() + year;
        // The name is the unit name, then the year, then a suffix picked by report type: "01" and
        // "03" each have their own suffix, and every other type shares the third.
        if (StringUtils.equals("01", reportType)) {
            fileName += "年度报告数据报送.zzb";
        } else if (StringUtils.equals("03", reportType)) {
            fileName += "年首次报告数据报送.zzb";
        } else {
            fileName += "年及时报告数据报送.zzb";
        }

        String retZipFile = PathUtils.join(new String[]{
                userIdPath,
                fileName
        });
        CompressUtils.zipFile(fileList, retZipFile, "ZIP_PASSWORD_PLACEHOLDER");
        return PathUtils.join(new String[]{getRelativeTempUserPath(), fileName});
    }

    /**
     * ids is a comma-separated list split as is, so "a,b" gives two ids and an empty string gives
     * a single empty id; a null ids throws. year is compared here as the string it was passed as.
     */
    private List<BelongedPersonReceive> getList(String reportType, String year, String ids) {
        Example example = new Example(BelongedPersonReceive.class);
        example.createCriteria()
                .andEqualTo("reportType", reportType)
                .andEqualTo("year", year)
                .andIn("id", Arrays.asList(ids.split(",")));
        return selectByExample(example);
    }


    /**
     * Validates an unpacked package before import and reports conflicts without writing anything.
     * The head type must be 5, 6, 7 or 13; type 6 goes to checkSignData and the others go to
     * checkReportData.
     */
    @Override
    public Map<String, Object> impCheckZip(String unzipPath, String reportType) throws Exception {
        String belongedOxxFile = PathUtils.join(new String[]{
                unzipPath,
                "belonged.oxx"
        });
        Document document = DomUtils.getXMLByFilePath(belongedOxxFile);
        // A null result from DomUtils is reported as a wrong file type.
        if (document == null) {
            throw new Exception40("文件类型错误");
        }
        Element rootElement = document.getRootElement();
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());
        if (headAttributes.getType() != 5 && headAttributes.getType() != 6 && headAttributes.getType() != 7 && headAttributes.getType() != 13) {
            throw new Exception40("文件类型错误");
        }

        String editorVersionLimit = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_VERSION_LIMIT.getName());
        // When the version-limit switch is "1", a package is refused if its soft or unit version
        // is empty, if compareSoftVersion(VERSION, unitVersion) is negative, or if comparing its
        // soft version with the configured editor version is negative.
        if ("1".equals(editorVersionLimit)) {
            if (StringUtils.isEmpty(headAttributes.getSoftVersion()) ||
                    StringUtils.isEmpty(headAttributes.getUnitVersion())) {
                throw new Exception41("该数据包来自低版本系统，请将其升级后重新导出数据包后再试。");
            }
            if (VersionUtils.compareSoftVersion(SysConfig.VERSION, headAttributes.getUnitVersion()) < 0) {
                throw new Exception41("当前管理器版本较低，无法接收该数据包，请升级后再尝试接收。");
            }
            String editorEditorVersion = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_EDITOR_VERSION.getName());
            if (VersionUtils.compareSoftVersion(headAttributes.getSoftVersion(), editorEditorVersion) < 0) {
                throw new Exception41("该数据包来自低版本系统，请将其升级后重新导出数据包后再试。");
            }
        }

        if (headAttributes.getType() == 6) {
            return checkSignData(reportType, rootElement, headAttributes);
        } else {
            return checkReportData(reportType, rootElement, headAttributes);
        }
    }

    /**
     * Reads the single record of a type-6 package and returns a total of 1 with three notes.
     * notBelong holds a0101 when the record's work unit is unknown or differs from the head's
     * unit. message holds a0101 when find() already has a matching row. messageReportType is set
     * when the record's type differs from the selected one. The record keeps its own report type
     * here.
     */
    private Map<String, Object> checkSignData(String reportType, Element rootElement, HeadAttributes headAttributes) throws Exception {
        String message = "";
        String messageReportType = "";
        String notBelong = "";

        Element belongedData = DomUtils.getChildElement(rootElement.element("belongedPerson"), "data");
        BelongedPersonReceive p = DomUtils.formatData(belongedData, new BelongedPersonReceive(), EditorUtil.smKey());

        // A blank report type is refused here because find() would otherwise throw for any type
        // other than "01", "03" or "05".
        if (StringUtils.isBlank(p.getReportType())) {
            throw new Exception40("已阅签数据报告类型为空");
        }

        BelongedUnit belongedUnit = this.belongedUnitService.get(p.getWorkUnitId());
        if ((belongedUnit == null) || !StringUtils.equals(belongedUnit.getId(), headAttributes.getBelongedUnitId())) {
            notBelong = p.getA0101();
        }
        if (!StringUtils.equals(reportType, p.getReportType())) {
            messageReportType = "存在报告类型与所选类型不一致数据，将以报告的实际报告类型为准";
        }
        List<BelongedPersonReceive> find = find(p);
        if (CollectionUtils.isNotEmpty(find)) {
            message = p.getA0101();
        }

        HashMap<String, Object> result = new HashMap<>();
        result.put("total", 1);
        result.put("notBelong", notBelong);
        result.put("message", message);
        result.put("messageReportType", messageReportType);
        return result;
    }


    /**
     * Runs the same head and version checks as impCheckZip, but checks every accepted type, type 6
     * included, as a report package.
     */
    @Override
    public Map<String, Object> impCheckZzb(String unzipPath, String reportType) throws Exception {
        String belongedOxxFile = PathUtils.join(new String[]{
                unzipPath,
                "belonged.oxx"
        });
        Document document = DomUtils.getXMLByFilePath(belongedOxxFile);
        if (document == null) {
            throw new Exception40("文件类型错误");
        }
        Element rootElement = document.getRootElement();
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());
        if (headAttributes.getType() != 5 && headAttributes.getType() != 6 && headAttributes.getType() != 7 && headAttributes.getType() != 13) {
            throw new Exception40("文件类型错误");
        }

        String editorVersionLimit = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_VERSION_LIMIT.getName());
        if ("1".equals(editorVersionLimit)) {
            if (StringUtils.isEmpty(headAttributes.getSoftVersion()) ||
                    StringUtils.isEmpty(headAttributes.getUnitVersion())) {
                throw new Exception41("该数据包来自低版本系统，请将其升级后重新导出数据包后再试。");
            }
            if (VersionUtils.compareSoftVersion(SysConfig.VERSION, headAttributes.getUnitVersion()) < 0) {
                throw new Exception41("当前管理器版本较低，无法接收该数据包，请升级后再尝试接收。");
            }
            String editorEditorVersion = this.systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_EDITOR_VERSION.getName());
            if (VersionUtils.compareSoftVersion(headAttributes.getSoftVersion(), editorEditorVersion) < 0) {
                throw new Exception41("该数据包来自低版本系统，请将其升级后重新导出数据包后再试。");
            }
        }

        return checkReportData(reportType, rootElement, headAttributes);
    }

    /**
     * A "05" selection accepts only "05" packages and the reverse also holds; other selections
     * take the package with the selected type, and find() then looks up that type. find() throws
     * if the selected type is not "01", "03" or "05".
     */
    private Map<String, Object> checkReportData(String reportType, Element rootElement, HeadAttributes headAttributes) throws Exception {
        String message = "";
        String notBelong = "";

        Element belongedData = DomUtils.getChildElement(rootElement.element("belongedPerson"), "data");
        BelongedPersonReceive p = DomUtils.formatData(belongedData, new BelongedPersonReceive(), EditorUtil.smKey());
        if ("05".equals(reportType) && !"05".equals(p.getReportType())) {
            throw new Exception41("该数据包不是及时报告数据包，请点击“接收年度报告表”或“接收首次报告表”进行接收。");
        }
        if (!"05".equals(reportType) && "05".equals(p.getReportType())) {
            throw new Exception41("该数据包是及时报告数据包，请点击“接收及时报告表”进行接收。");
        }
        //接收不同类型，以所选的类型为准
        p.setReportType(reportType);

        BelongedUnit belongedUnit = this.belongedUnitService.get(p.getWorkUnitId());
        if ((belongedUnit == null) || !StringUtils.equals(belongedUnit.getId(), headAttributes.getBelongedUnitId())) {
            notBelong = p.getA0101();
        }
        List<BelongedPersonReceive> find = find(p);
        if (CollectionUtils.isNotEmpty(find)) {
            message = p.getA0101();
        }

        HashMap<String, Object> result = new HashMap<>();
        result.put("total", 1);
        result.put("notBelong", notBelong);
        result.put("message", message);
        return result;
    }

    /**
     * Imports one unpacked package from the user's temp folder. It inserts the record under a new
     * id after deleting rows that find() matches, copies the oxx, doc and pdf into the unit's
     * store under the new id, then calls WsUtil.write(helper). Nothing is written to the store or
     * the helper if an earlier step throws, but the insert happens before the file copies.
     */
    @Override
    public void imp(String dirName, String reportType, WsUtil.Helper helper, int fileType) throws Exception {
        String unzipPath = PathUtils.join(new String[]{
                PathUtils.getAbsoluteClassPath(),
                getRelativeTempUserPath(),
                dirName
        });
        // dirName comes from the caller, so a value whose ".." segments leave the user temp folder
        // is refused.
        if (!isInside(PathUtils.join(new String[]{
                PathUtils.getAbsoluteClassPath(),
                getRelativeTempUserPath()
        }), unzipPath)) {
            throw new Exception40("文件类型错误");
        }
        String belongedOxxFile = PathUtils.join(new String[]{
                unzipPath,
                "belonged.oxx"
        });
        Document document = DomUtils.getXMLByFilePath(belongedOxxFile);
        Element rootElement = document.getRootElement();
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes = DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());

        Element belongedData = DomUtils.getChildElement(rootElement.element("belongedPerson"), "data");
        BelongedPersonReceive p = DomUtils.formatData(belongedData, new BelongedPersonReceive(), EditorUtil.smKey());
        // 区分类型
        if (headAttributes.getType() == 5 || headAttributes.getType() == 7 || headAttributes.getType() == 13) {
            // Types 5, 7 and 13 take the selected report type, while type 6 keeps the type carried
            // in the package.
            p.setReportType(reportType);
        }
        // A record without a confirm status is imported as "0".
        if (p.getConfirmStatus() == null) {
            p.setConfirmStatus("0");
        }
        // For "03" the year is recomputed from reportDate, which must therefore be non-null; a
        // report date in year Y sets year to Y whatever the package said.
        if (StringUtils.equals("03", reportType)) {
            Calendar c = Calendar.getInstance();
            c.setTime(p.getReportDate());
            int year = c.get(Calendar.YEAR);
            p.setYear(year);
        }
        // The package's id is kept because the pdf in the package is named after it.
        String oldId = p.getId();
        p.setId(GuidUtil.get());
        // Runs before the insert, so re-importing the same a0184, type, year and unit, plus the
        // same report date for "03", replaces the earlier row instead of adding a second one.
        deleteIfExists(p);
        p.setCreateDate(new Date());
        this.insert(p);
        // getStorePath rejects a work unit id from the package if it escapes the store root.
        String storePath = getStorePath(p.getWorkUnitId());
        String yearPath;
        String inputreportOxx;
        // Types 5 and 13, and type 6 for "01" and "03" reports, are stored under the year folder
        // from inputreport.oxx. Every other type goes under the report-date folder from
        // dulyreport.oxx. The folder therefore depends on the head type and, for type 6, on the
        // report type.
        if (headAttributes.getType() == 5 || headAttributes.getType() == 13
                || (headAttributes.getType() == 6
                && ("01".equals(p.getReportType()) || "03".equals(p.getReportType())))) {
            yearPath = PathUtils.join(new String[]{
                    storePath,
                    p.getYear() + ""
            });
            EditorUtil.mk(yearPath);
            inputreportOxx = PathUtils.join(new String[]{
                    unzipPath,
                    "inputreport.oxx"
            });
            EditorUtil.copyFile(inputreportOxx, PathUtils.join(new String[]{
                    yearPath,
                    p.getId() + ".oxx"
            }));
        } else {
            // reportDate must be non-null for packages filed by date.
            String dulyDate = DateUtils.format(p.getReportDate(), "yyyyMMdd");
            yearPath = PathUtils.join(new String[]{
                    storePath,
                    dulyDate
            });
            EditorUtil.mk(yearPath);
            inputreportOxx = PathUtils.join(new String[]{
                    unzipPath,
                    "dulyreport.oxx"
            });
            EditorUtil.copyFile(inputreportOxx, PathUtils.join(new String[]{
                    yearPath,
                    p.getId() + ".oxx"
            }));
        }

        // The doc is read under the fixed name that export4Confirm writes.
        String docFile = PathUtils.join(new String[]{
                unzipPath,
                "word_temp_2024.doc"
        });
        EditorUtil.copyFile(docFile, PathUtils.join(new String[]{
                yearPath,
                p.getId() + ".doc"
        }));
        String pdfFile = PathUtils.join(new String[]{
                unzipPath,
                oldId + ".pdf"
        });
        // oldId comes from the package, so an id holding path segments could point outside
        // unzipPath; such paths are refused before copying.
        if (!isInside(unzipPath, pdfFile)) {
            throw new Exception40("文件类型错误");
        }
        String newPdfFile = PathUtils.join(new String[]{
                yearPath,
                p.getId() + ".pdf"
        });
        EditorUtil.copyFile(pdfFile, newPdfFile);
        WsUtil.write(helper);
    }

    /**
     * Matches existing rows with the same a0184, report type, year and work unit. "03" also needs
     * the same reportDate, and any type other than "01", "03" or "05" throws.
     */
    private List<BelongedPersonReceive> find(BelongedPersonReceive p) throws Exception {
        Example example = new Example(BelongedPersonReceive.class);
        Example.Criteria criteria = example.createCriteria()
                .andEqualTo("a0184", p.getA0184())
                .andEqualTo("reportType", p.getReportType())
                .andEqualTo("year", p.getYear())
                .andEqualTo("workUnitId", p.getWorkUnitId());
        // "01" and "05" need no further criteria
        if (!StringUtils.equals("01", p.getReportType()) && !StringUtils.equals("05", p.getReportType())) {
            if (!StringUtils.equals("03", p.getReportType())) {
                throw new Exception("unsupported reportType " + p.getReportType());
            }
            criteria.andEqualTo("reportDate", p.getReportDate());
        }
        return selectByExample(example);
    }

    /**
     * Deletes, by primary key, every row that find() matches, and so throws for the same report
     * types that find() rejects.
     */
    private void deleteIfExists(BelongedPersonReceive p) throws Exception {
        List<BelongedPersonReceive> find = find(p);
        for (BelongedPersonReceive bp : find) {
            this.deleteByPrimaryKey(bp.getId());
        }
    }
}
