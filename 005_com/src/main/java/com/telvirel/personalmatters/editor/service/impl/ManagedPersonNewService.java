/*
 * Keeps per-year records of managed persons and moves report data between this system and an
 * editor as encrypted package files. Export methods build dom4j XML ".oxx" files whose attributes
 * are encrypted with the key from EditorUtil.smKey(). They write these files into a per-user temp
 * folder under the class path, zip them with Zip4jUtil and return the relative path for download.
 * On import, impCheck previews one unpacked package, and imp sends each unpacked folder through
 * impZZB. impZZB checks the package type, report type, versions and unit, hands the data to
 * reportImportService, and copies the PDF into a store folder beside the database backup path.
 * init and initConfirmer rebuild a year's person list and carry the per-unit confirmer flag over
 * from earlier records.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.sm.Sm2;
import com.telvirel.personalmatters.common.util.BeanConverUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.editor.domain.mapper.ManagedPersonMapper;
import com.telvirel.personalmatters.editor.domain.mapper.SupplyReportMapper;
import com.telvirel.personalmatters.editor.domain.pojo.Attachment;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.editor.domain.pojo.IUnitListDto4Editor;
import com.telvirel.personalmatters.editor.domain.pojo.InternalRank4Editor;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.SupplyReportPojo;
import com.telvirel.personalmatters.editor.service.IAttachmentService;
import com.telvirel.personalmatters.editor.service.IManagedPersonNewService;
import com.telvirel.personalmatters.editor.service.IReportService4Editor;
import com.telvirel.personalmatters.editor.util.EditorConstant;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.editor.util.Exception40;
import com.telvirel.personalmatters.editor.util.WsUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.InputSupplyReportPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyBasicInfoForZzbeditor;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.internalrank.IInternalRankService;
import com.telvirel.personalmatters.inputreport.service.merge.IReportImportService;
import com.telvirel.personalmatters.inputreport.service.merge.impl.SupplyException;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * selectByExample, selectByPrimaryKey, updateByPrimaryKey and the unqualified mapper field used in
 * init are not declared in this class, so they come from BaseServiceImpl; they sit alongside the
 * explicitly injected managedPersonMapper.
 */
@Service
public class ManagedPersonNewService extends BaseServiceImpl<ManagedPerson> implements IManagedPersonNewService {

    private static final Logger log = LoggerFactory.getLogger(ManagedPersonNewService.class);

    @Resource
    private ManagedPersonMapper managedPersonMapper;

    @Resource
    private SupplyReportMapper supplyReportMapper;
    @Resource
    private IUnitService unitService;
    /**
     * Only searchUnitByIds uses this mapper, to look up single units by id; unit lists everywhere
     * else come from unitService.
     */
    @Autowired
    private IUnitMapper iUnitMapper;

    /**
     * enabled() decides whether each person package gets an internalRank.oxx, and getAll()
     * supplies the rows for that file.
     */
    @Resource
    private IInternalRankService internalRankService;
    @Resource
    private IBasicinfoService iBasicinfoService;

    @Resource
    private SysUserMapper sysUserMapper;


    /**
     * Only getStorePath uses this service: the store folder is built next to the backup data path
     * it returns.
     */
    @Resource
    private DbBackUpService dbBackUpService;

    @Resource
    private IReportImportService reportImportService;
    /**
     * Supplies the basic-info rows written into inputreport.oxx, with a different query for each
     * sourceFrom value.
     */
    @Resource
    private IReportService4Editor reportService4Editor;

    /**
     * Supplies the version strings written into every belonged.oxx head and the switches that
     * control version and unit checks during import.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    /**
     * Runs only after an annual or first-report import, never for timely or supplementary
     * packages.
     */
    @Autowired
    private DeformCheck deformCheck;

    /**
     * Lists the auxiliary files that exportPerson bundles next to each person package.
     */
    @Resource
    private IAttachmentService attachmentService;


    @Override
    public String getRelativeTempUserPath() {
        // The result is relative to the class path root, for example
        // static/temp/editor/managed/<userDir>. Exports join it with getAbsoluteClassPath() to
        // write files, then return the relative form, so each user works in a separate folder.
        return PathUtils.join("static", "temp", "editor", "managed", AuthUtil.getUser().userDir());
    }

    private String getRelativeTempUserSupplyPath() {
        // This is a sibling of the managed folder that most exports pass to EditorUtil.mkOrClean,
        // so PDFs copied here by getHisReportPath live outside that folder.
        return PathUtils.join("static", "temp", "editor", "managedsupply", AuthUtil.getUser().userDir());
    }

    @Override
    public ManagedPerson hasConfirmer(int year, String unitId) {

        // getConfirmerList gives the current year's confirmers if there are any, otherwise the
        // previous year's. The first row in query order is returned, and null means the unit has
        // neither.
        List<ManagedPerson> managedPeople = getConfirmerList(year, unitId);
        if (managedPeople.size() > 0) {
            ManagedPerson person = managedPeople.get(0);
            return person;
        }
        return null;
    }

    @Override
    public String searchUnitByIds(String confirmerUnits) {
        // Each comma-separated id is looked up on its own and its name appended in the same order,
        // so "u1,u2" becomes "NameOfU1,NameOfU2".
        String[] split = confirmerUnits.split(",");
        StringBuffer sb = new StringBuffer();
        for (String s : split) {
            IUnitPojo byId = iUnitMapper.getById(s);
            sb.append(byId.getName()).append(",");
        }
        // Removes the comma left after the last name.
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }


    private List<ManagedPerson> getConfirmerList(int year, String unitId) {
        // The query fetches confirmers of the unit for every year; the year choice is made in
        // memory afterwards.
        Example example = new Example(ManagedPerson.class);
        Example.Criteria ecc = example.createCriteria();
        // On DM databases the unit id is compared with LIKE; everywhere else it is compared with
        // equality.
        if (SysConfig.databaseType == DatabaseType.DM) {
            ecc.andLike("workUnitId", unitId).andEqualTo("isConfirmer", "1");
        } else {
            ecc.andEqualTo("workUnitId", unitId).andEqualTo("isConfirmer", "1");
        }
        List<ManagedPerson> confirmerList = managedPersonMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(confirmerList)) {
            // The filter leaves at most two keys, year and year - 1. Grouping lets the code below
            // prefer the current year. For example, with year=2024 and confirmers stored for 2023
            // and 2024, only the 2024 rows are returned; with only 2021 rows the result is empty.
            LinkedHashMap<Integer, List<ManagedPerson>> collect = confirmerList.stream().filter(e -> {
                return e.getYear().intValue() == year || e.getYear().intValue() == year - 1;
            }).collect(Collectors.groupingBy(ManagedPerson::getYear, LinkedHashMap::new, Collectors.toList()));
            // The current year wins. The previous year is used only when the current year has no
            // rows.
            if (collect.get(year) != null) {
                confirmerList = collect.get(year);
            } else if (collect.get(year - 1) != null) {
                confirmerList = collect.get(year - 1);
            } else {
                confirmerList = new ArrayList<>();
            }
        }
        return confirmerList;
    }


    @Override
    public ManagedPerson updateConfirmer(String id, final String confirmerUnits, String confirmerUnitsName, String isConfirmer) {
        // The whole row is loaded and written back with updateByPrimaryKey, so every column keeps
        // its loaded value except the three confirmer fields.
        ManagedPerson person = managedPersonMapper.selectByPrimaryKey(id);

        person.setIsConfirmer(isConfirmer);
        // A "0" flag clears both unit fields. Any other flag value stores the given units and
        // names unchanged.
        if ("0".equals(isConfirmer)) {
            person.setConfirmerUnits("");
            person.setConfirmerUnitsName("");
        } else {
            person.setConfirmerUnits(confirmerUnits);
            person.setConfirmerUnitsName(confirmerUnitsName);
        }
        managedPersonMapper.updateByPrimaryKey(person);
        return person;
    }


    @Override
    public String exportConfirmer(String id, String confirmerUnits, String isConfirmer) throws Exception {
        // Everything is written under the user's temp folder, and the relative form of the zip
        // path is returned.
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());
        //生成目标人
        ManagedPerson person = managedPersonMapper.selectByPrimaryKey(id);
        // This name must match the one createConfirmer builds, because the zip is written under
        // createConfirmer's name and the path returned here uses this one.
        String fileName = person.getA0101() + "阅签权限数据包.zzb";
        // The user folder is reset first and then the person folder, so the listFiles() call below
        // sees only what createConfirmer writes.
        EditorUtil.mkOrClean(userIdPath);
        String personPath = PathUtils.join(userIdPath, id);
        EditorUtil.mkOrClean(personPath);
        //写入人员信息oxx和加密zzb包
        String pZipFile = createConfirmer(person, userIdPath, personPath);
        // Every file in the person folder goes into the password-protected .zzb, which sits one
        // level up in the user folder.
        Zip4jUtil.zip(Arrays.stream(new File(personPath).listFiles()).collect(Collectors.toList()), pZipFile, "ZIP_PASSWORD_PLACEHOLDER");
        return PathUtils.join(getRelativeTempUserPath(), fileName);
    }

    /**
     * Writes a one-person belonged.oxx carrying only a0184 and the confirmer fields, with head
     * type EXPORT_TYPE_CONFIRM. It does not zip anything: it returns the path in userIdPath where
     * the caller must create the zip. Both exportConfirmer and the per-person loop of exportPerson
     * use it.
     */
    private String createConfirmer(ManagedPerson person, String userIdPath, String personPath) throws Exception {
        String smKey = EditorUtil.smKey();
        BelongedPerson newp = new BelongedPerson();
        newp.setA0184(person.getA0184());
        newp.setIsConfirmer(person.getIsConfirmer());
        newp.setConfirmerUnits(person.getConfirmerUnits());
        newp.setConfirmerUnitsName(person.getConfirmerUnitsName());
        String fileName = person.getA0101() + "阅签权限数据包.zzb";
        // A double-brace anonymous ArrayList subclass builds the one-element list that
        // writeBelongedFile expects.
        writeBelongedFile(smKey, new ArrayList<BelongedPerson>() {{
            add(newp);
        }}, personPath, EditorConstant.EXPORT_TYPE_CONFIRM);
        String pZipFile = PathUtils.join(userIdPath, fileName);
        return pZipFile;
    }


    @Override
    public String exportUnits() throws Exception {

        // Builds a package of units.oxx plus a belonged.oxx with no persons (total 0 and no
        // belongedPerson element). Both sit in a folder named after the user's organisation and
        // are zipped into "更新单位信息.zzb".
        String smKey = EditorUtil.smKey();
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());

        EditorUtil.mkOrClean(userIdPath);

        //导出目录
        String retPath = PathUtils.join(userIdPath, "ret");
        EditorUtil.mk(retPath);

        String unitPath = PathUtils.join(userIdPath, AuthUtil.getUser().getOrgName());
        EditorUtil.mk(unitPath);
        // Both writers encrypt with the same key, taken once above.
        String unitOxx = this.writeUnitsFile(smKey, unitPath);
        String belongedFile = this.writeBelongedFile(smKey, new ArrayList<BelongedPerson>(), unitPath, EditorConstant.EXPORT_TYPE_UNIT);
        //文件压缩
        List<File> files = new ArrayList<>();
        files.add(new File(unitOxx));
        files.add(new File(belongedFile));
        String zipName = "更新单位信息.zzb";
        String zipFile = PathUtils.join(userIdPath, zipName);
        // Only the two files are listed, so other content of the unit folder stays out of the
        // package.
        Zip4jUtil.zip(files, zipFile, "ZIP_PASSWORD_PLACEHOLDER");

        return PathUtils.join(getRelativeTempUserPath(), zipName);

    }

    @Override
    public String exportInternalRank() throws Exception {
        // Same steps as exportUnits, but the oxx holds internal ranks and the belonged head
        // carries EXPORT_TYPE_INTERNAL_RANK.
        String smKey = EditorUtil.smKey();
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());

        EditorUtil.mkOrClean(userIdPath);

        //导出目录
        String retPath = PathUtils.join(userIdPath, "ret");
        EditorUtil.mk(retPath);

        String unitPath = PathUtils.join(userIdPath, AuthUtil.getUser().getOrgName());
        EditorUtil.mk(unitPath);
        String rankOxx = this.writeInternalRankFile(smKey, unitPath);
        String belongedFile = this.writeBelongedFile(smKey, new ArrayList<BelongedPerson>(), unitPath, EditorConstant.EXPORT_TYPE_INTERNAL_RANK);
        //文件压缩
        List<File> files = new ArrayList<>();
        files.add(new File(rankOxx));
        files.add(new File(belongedFile));
        String zipName = "内部职级信息.zzb";
        String zipFile = PathUtils.join(userIdPath, zipName);
        Zip4jUtil.zip(files, zipFile, "ZIP_PASSWORD_PLACEHOLDER");

        return PathUtils.join(getRelativeTempUserPath(), zipName);
    }

    @Override
    public String exportPerson(int all, int year, String unitId, String unitName, String ids) throws Exception {

        String zipFile = "";

        // When all is 1, every unit is exported into one outer zip and unitId and unitName are
        // ignored. Otherwise only the given unit is exported, in mode 0.
        if (all == 1) {
            zipFile = exportPerson(year, ids);
        } else {
            zipFile = exportPerson(year, unitId, unitName, ids, 0);
        }

        return zipFile;
    }

    /**
     * Calls the per-unit export in mode 1 for each unit. That mode keeps the user folder instead
     * of resetting it, so zips of earlier units survive, and it returns an absolute path, or null
     * when the unit has no matching persons. The ids filter applies inside every unit.
     */
    private String exportPerson(int year, String ids) throws Exception {

        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());

        EditorUtil.mkOrClean(userIdPath);
        //导出目录
        String retPath = PathUtils.join(userIdPath, "ret");
        EditorUtil.mk(retPath);

        Map<String, Object> param = new HashMap<>();
        List<IUnitListDto> unitList = unitService.getList(param);

        // A system with no units cannot produce any package, so the export stops before touching
        // any person.
        if (unitList.size() == 0) {
            throw new Exception40("请先维护单位信息");
        }


        List<IUnitListDto4Editor> unitList4Editor = BeanConverUtil.converList(unitList, IUnitListDto4Editor.class);
        List<File> zipList = new ArrayList<>();
        for (IUnitListDto4Editor unit : unitList4Editor) {
            String unitZip = exportPerson(year, unit.getId(), unit.getName(), ids, 1);
            if (unitZip != null) {
                zipList.add(new File(unitZip));
            }
        }

        // Fails only when no unit yielded a zip, that is, when every unit had no person matching
        // year and ids.
        if (zipList.size() == 0) {
            throw new Exception40("未查询到人员信息");
        }

        String retFileName = year + "年度单位信息.zip";
        String retZipFile = PathUtils.join(userIdPath, retFileName);
        // The outer zip gets no password; the .zzb files inside it are the encrypted packages.
        Zip4jUtil.zip(zipList, retZipFile);

        return PathUtils.join(getRelativeTempUserPath(), retFileName);
    }

    /**
     * type picks the calling mode. In mode 1 (called from the all-units loop) the user folder is
     * kept, an empty unit returns null and the absolute zip path is returned. In mode 0 the folder
     * is reset, an empty unit throws and the relative path is returned.
     */
    private String exportPerson(int year, String unitId, String unitName, String ids, int type) throws Exception {
        String smKey = EditorUtil.smKey();
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());

        // Resetting the folder in mode 1 would delete the zips that earlier units of the same run
        // wrote there.
        if (type == 1) {
            EditorUtil.mk(userIdPath);
        } else {
            EditorUtil.mkOrClean(userIdPath);
        }

        //生成单位文件夹
        String unitPath = PathUtils.join(userIdPath, unitName);
        EditorUtil.mk(unitPath);

        List<File> zzbList = new ArrayList<>();
        // The year and unit filter runs in SQL; the optional ids list filters in memory.
        List<ManagedPerson> personList = getUnitDatas(year, unitId, ids);
        if (CollectionUtils.isEmpty(personList)) {
            if (type == 1) {
                return null;
            } else {
                throw new Exception40("所选人员不存在");
            }
        }
        List<File> attachments = new ArrayList<>();
        // Every auxiliary file is checked before any person is written. One missing or non-regular
        // file aborts the whole export with an error.
        List<Attachment> attachmentList = attachmentService.selectAll();
        if (CollectionUtils.isNotEmpty(attachmentList)) {
            for (Attachment attachment : attachmentList) {
                Path path = Paths.get(attachmentService.getStorePath(), attachment.getFileName());
                if (Files.exists(path) && Files.isRegularFile(path)) {
                    attachments.add(path.toFile());
                } else {
                    throw new Exception40("未找到填报辅助文件，请检查后导出基础信息。");
                }
            }
        }
        // Each person gets a folder named by their id under the unit folder, holding units.oxx, an
        // optional internalRank.oxx, a belonged.oxx of type 300 and inputreport.oxx. The folder is
        // then zipped into one .zzb.
        for (ManagedPerson mp : personList) {
            List<BelongedPerson> belongedPersonList = new ArrayList<>();
            BelongedPerson bp = new BelongedPerson();
            bp.setA0101(mp.getA0101());
            bp.setA0184(mp.getA0184());
            bp.setYear(mp.getYear());
            belongedPersonList.add(bp);

            String bpPath = PathUtils.join(unitPath, mp.getId());
            EditorUtil.mk(bpPath);

            //写入单位oxx
            this.writeUnitsFile(smKey, bpPath);

            //内部职级信息oxx
            if (internalRankService.enabled()) {
                this.writeInternalRankFile(smKey, bpPath);
            }

            //写入人员信息oxx
            this.writeBelongedFile(smKey, belongedPersonList, bpPath, 300);

            //写入人员报告信息oxx
            String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
            // The version string is the "version" entry of the map returned by getSysVersionID().
            // It is read again for every person.
            this.writeOxxFile(smKey, mp, sysVersion, bpPath);

            //文件压缩
            String pZipFile = PathUtils.join(unitPath, bp.getA0101() + "年度报告初始信息" + getBirthDate(bp.getA0184()) + ".zzb");
            // The .zzb is written into the unit folder, outside the person folder, so the listing
            // zipped here does not include the archive itself.
            Zip4jUtil.zip(Arrays.stream(new File(bpPath).listFiles()).collect(Collectors.toList()), pZipFile, "ZIP_PASSWORD_PLACEHOLDER");

            // 如果有填报辅助材料再次生成zip包
            if (CollectionUtils.isNotEmpty(attachments)) {
                // With attachments, the .zzb and every attachment are wrapped in an unencrypted
                // zip, and that wrapper replaces the bare .zzb in the unit list.
                String newPersonZipFile = PathUtils.join(unitPath, bp.getA0101() + "年度报告初始信息" + getBirthDate(bp.getA0184()) + "（含填报辅助材料，请查阅）.zip");
                List<File> pAll = new ArrayList<>();
                pAll.addAll(attachments);
                pAll.add(new File(pZipFile));
                Zip4jUtil.zip(pAll, newPersonZipFile);
                zzbList.add(new File(newPersonZipFile));
            } else {
                zzbList.add(new File(pZipFile));
            }

            // Only persons flagged "1" also get a confirmer-rights package, added to the same unit
            // list.
            if (!"1".equals(mp.getIsConfirmer())) {
                continue;
            }
            // The confirmer folder is userIdPath/<personId>/confirmer, kept apart from the report
            // folder under the unit folder. createConfirmer places its .zzb directly in
            // userIdPath, named after a0101.
            String personPath = PathUtils.join(userIdPath, mp.getId(), "confirmer");
            EditorUtil.mkOrClean(personPath);
            //写入人员信息oxx和加密zzb包
            String pZipFile2 = createConfirmer(mp, userIdPath, personPath);
            Zip4jUtil.zip(Arrays.stream(new File(personPath).listFiles()).collect(Collectors.toList()), pZipFile2, "ZIP_PASSWORD_PLACEHOLDER");
            zzbList.add(new File(pZipFile2));

        }
        // The unit is marked only after all its packages are built; any exception thrown earlier
        // skips this call.
        unitService.updateIssued(unitId);

        //文件全部压缩
        String retFileName = unitName + year + "年度初始信息.zip";
        // The outer name changes when auxiliary files were bundled, and the returned path follows
        // it.
        if (CollectionUtils.isNotEmpty(attachments)) {
            retFileName = unitName + year + "年度初始信息（含填报辅助材料等，请查阅）.zip";
        }
        String unitZipFile = PathUtils.join(userIdPath, retFileName);
        Zip4jUtil.zip(zzbList, unitZipFile);

        // The all-units caller needs the absolute path to build File objects for its own zip.
        if (type == 1) {
            return unitZipFile;
        }
        return PathUtils.join(getRelativeTempUserPath(), retFileName);
    }

    private String getBirthDate(String a0184) {
        // An 18-character value yields its characters at index 6 to 13. For example,
        // "ABCDEF12345678WXYZ" gives "12345678". A value of any other length is returned whole and
        // becomes part of the file name.
        if (a0184.length() == 18) {
            return a0184.substring(6, 14);
        }

        return a0184;
    }

    /**
     * Returns the persons of one unit and year. When ids is null or empty, all of them are
     * returned; otherwise only those whose id appears in the comma-separated list. For example,
     * ids "p1,p3" keeps p1 and p3 if they exist, and ids not found are ignored.
     */
    private List<ManagedPerson> getUnitDatas(int year, String unitId, String ids) {
        Example example = new Example(ManagedPerson.class);
        if (SysConfig.databaseType == DatabaseType.DM) {
            // On DM databases the unit id is compared with LIKE; everywhere else it is compared
            // with equality.
            example.createCriteria().andLike("workUnitId", unitId).andEqualTo("year", year);
        } else {
            example.createCriteria().andEqualTo("workUnitId", unitId).andEqualTo("year", year);
        }
        List<ManagedPerson> datas = selectByExample(example);

        if (StringUtils.isNotEmpty(ids)) {
            Set<String> personIds = new HashSet<>();
            for (String id : ids.split(",")) {
                personIds.add(id);
            }
            datas = datas.stream().filter(e -> personIds.contains(e.getId())).collect(Collectors.toList());
        }

        return datas;
    }

    @Override
    public String writeUnitsFile(String smKey, String dir) throws Exception {
        // Writes every unit, fetched with an empty parameter map, as encrypted attributes under a
        // units root and returns the path of units.oxx in dir.
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("units");

        List<IUnitListDto> unitList = unitService.getList(new HashMap<>());
        List<IUnitListDto4Editor> unitList4Editor = BeanConverUtil.converList(unitList, IUnitListDto4Editor.class);
        for (IUnitListDto4Editor unit : unitList4Editor) {
            // The editor-side DTO carries the name twice; unitname is filled from name before the
            // attributes are written.
            unit.setUnitname(unit.getName());
        }
        DomUtils.addAttributes(root, unitList4Editor, smKey);
        String oxxFile = PathUtils.join(dir, "units.oxx");
        EditorUtil.writeDocument(oxxFile, document);
        return oxxFile;
    }


    @Override
    public String writeInternalRankFile(String smKey, String dir) throws Exception {
        // Writes all internal ranks as encrypted attributes under an internalRank root and returns
        // the path of internalRank.oxx in dir.
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("internalRank");

        List<InternalRank> all = internalRankService.getAll();
        List<InternalRank4Editor> rankList4Editor = BeanConverUtil.converList(all, InternalRank4Editor.class);
        DomUtils.addAttributes(root, rankList4Editor, smKey);
        String oxxFile = PathUtils.join(dir, "internalRank.oxx");
        EditorUtil.writeDocument(oxxFile, document);
        return oxxFile;
    }

    @Override
    public String getStorePath() {
        // The store folder sits next to the backup data folder. For example, a backup path of
        // /data/backup gives /data/EditorManagement/managed. It is created on demand, and impZZB
        // calls this again for every PDF it copies.
        File f = new File(dbBackUpService.getBackDataPath());
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "EditorManagement", "managed");
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    @Override
    public ManagedPerson add(String id, String sourceFrom, String unitId, String unitName, String a0101, String a0184, String a0192, String remark, int year) {
        // newId is used only by the two copy branches, which ask the mapper to create the row
        // under this id. A manual entry creates its own id further down.
        String newId = GuidUtil.get();
        ManagedPerson p;

        // sourceFrom "1" and "2" copy an existing record through the mapper and then fall through
        // to the shared unit update below. Any other value creates or edits a manual entry here
        // and returns early.
        if (StringUtils.equals("1", sourceFrom)) {
            // 来源报送填报系统
            managedPersonMapper.addFromInput(id, newId);
        } else if (StringUtils.equals("2", sourceFrom)) {
            // 来源信息采集系统
            managedPersonMapper.addFromSta(id, newId);
        } else {
            // An empty id creates a new person with a creation date. Otherwise the stored row is
            // loaded and overwritten field by field.
            if (StringUtils.isEmpty(id)) {
                p = new ManagedPerson();
                p.setCreateDate(new Date());
            } else {
                p = managedPersonMapper.selectByPrimaryKey(id);
            }

            p.setYear(year);
            p.setA0101(a0101);
            p.setA0184(a0184);
            p.setA0192(a0192);
            p.setRemark(remark);
            // initType "2" marks the person as manual, and init() never updates or deletes rows
            // with that mark.
            p.setInitType("2");
            p.setSourceFrom("3");
            p.setWorkUnit(unitName);
            p.setWorkUnitId(unitId);
            p.setSysUnit(AuthUtil.getUser().getOrgId());

            if (StringUtils.isEmpty(id)) {
                p.setId(GuidUtil.get());
                // 新增
                managedPersonMapper.insert(p);
            } else {
                p.setId(id);
                // 编辑
                managedPersonMapper.updateByPrimaryKey(p);
            }

            // hasPast and isReceived are computed after the save, so they appear on the returned
            // object but are not written by this call.
            processStatus(p);

            return p;
        }
        // The copy branches rely on the mapper having stored a row under newId. Its unit, unit id
        // and owning organisation are then replaced with the caller's values and the current
        // user's organisation.
        p = selectByPrimaryKey(newId);
        p.setWorkUnit(unitName);
        p.setWorkUnitId(unitId);
        p.setSysUnit(AuthUtil.getUser().getOrgId());

        updateByPrimaryKey(p);

        processStatus(p);
        return p;
    }

    @Override
    public ManagedPerson edit(String id, String a0192, String remark) {
        // Only a0192 and remark change; updateByPrimaryKey writes back the rest of the loaded row
        // as it is.
        ManagedPerson p = selectByPrimaryKey(id);
        p.setA0192(a0192);
        p.setRemark(remark);
        updateByPrimaryKey(p);

        processStatus(p);
        return p;
    }

    private void processStatus(ManagedPerson d) {
        // The year is passed as a string. Each count from the status map is read through
        // String.valueOf and Integer.parseInt, so a missing key becomes "null" and throws
        // NumberFormatException.
        Map<String, Object> m = managedPersonMapper.getStatus(d.getYear() + "", d.getA0184());
        // A count above zero gives "是" (yes), anything else "否" (no). For example, hasPast=2 and
        // isReceived=0 give "是" and "否".
        String hasPast = (Integer.parseInt(String.valueOf(m.get("hasPast"))) > 0 ? "是" : "否");
        String isReceived = (Integer.parseInt(String.valueOf(m.get("isReceived"))) > 0 ? "是" : "否");
        d.setHasPast(hasPast);
        d.setIsReceived(isReceived);
    }

    @Override
    public String exportPwdFile(String id) throws Exception {
        // Builds a belonged.oxx of head type 600 whose one person carries, in the a0184 field, the
        // output of Sm2.createResetPassword for the stored a0184. It is zipped like the other
        // packages.
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());
        EditorUtil.mkOrClean(userIdPath);

        String smKey = EditorUtil.smKey();

        //生成目标人
        ManagedPerson p = selectByPrimaryKey(id);
        BelongedPerson newp = new BelongedPerson();
        newp.setA0184(Sm2.createResetPassword(p.getA0184()));

        String personPath = PathUtils.join(userIdPath, p.getId());
        EditorUtil.mkOrClean(personPath);

        String fileName = "重置密码文件（" + p.getA0101() + "）.zzb";
        this.writeBelongedFile(smKey, new ArrayList<BelongedPerson>() {{
            add(newp);
        }}, personPath, 600);

        //写入人员信息oxx和加密zzb包
        String pZipFile = PathUtils.join(userIdPath, fileName);
        Zip4jUtil.zip(Arrays.stream(new File(personPath).listFiles()).collect(Collectors.toList()), pZipFile, "ZIP_PASSWORD_PLACEHOLDER");

        return PathUtils.join(getRelativeTempUserPath(), fileName);
    }

    @Override
    public String exportPwdFileOld(String id) throws Exception {
        // The older format skips XML and zipping: the Sm2.createResetPassword output goes straight
        // into a file with a .zzb name.
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath());
        EditorUtil.mkOrClean(userIdPath);

        ManagedPerson p = selectByPrimaryKey(id);

        String fileName = "旧版重置密码文件（" + p.getA0101() + "）.zzb";
        File f = new File(PathUtils.join(userIdPath, fileName));
        String content = Sm2.createResetPassword(p.getA0184());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // This String/OutputStream overload of IOUtils.write encodes with the platform default
            // charset.
            IOUtils.write(content, out);
        }
        return PathUtils.join(getRelativeTempUserPath(), fileName);
    }

    @Override
    public String writeBelongedFile(String smKey, List<BelongedPerson> personList, String dir, int type) throws Exception {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("belongedPersons");

        HeadAttributes headAttributes = new HeadAttributes();
        headAttributes.setType(type);
        headAttributes.setSysUnitManaged(AuthUtil.getUser().getOrgId());
        // total is the size of the list passed in; exports of units or ranks pass an empty list
        // and write 0.
        headAttributes.setTotal(personList.size());
        // 软件版本
        headAttributes.setSoftVersion(SysConfig.VERSION);
        // 管理系统版本(导出数据包上级单位管理系统版本)
        String editorManagementVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_MANAGEMENT_VERSION.getName());
        // Three version strings are read from system switches on every call, so package heads
        // follow the switch values current at export time.
        headAttributes.setManagementVersion(editorManagementVersion);
        // 填报系统版本(给管理系统新增属性)
        String unitEditorVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_UNIT_VERSION.getName());
        headAttributes.setUnitVersion(unitEditorVersion);
        // 编辑器版本(导出编辑器系统版本)
        String editorEditorVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_EDITOR_VERSION.getName());
        headAttributes.setEditorVersion(editorEditorVersion);
        // 数据包自身版本
        headAttributes.setVersion(AuthUtil.getUser().getVersion());
        Element headE = root.addElement("head");
        DomUtils.addAttributes(headE, new ArrayList<HeadAttributes>() {{
            add(headAttributes);
        }}, smKey);

        // With an empty list no belongedPerson element is written at all, only the head.
        if (personList.size() > 0) {
            Element belongedE = root.addElement("belongedPerson");
            DomUtils.addAttributes(belongedE, personList, smKey);
        }

        String oxxFile = PathUtils.join(dir, "belonged.oxx");
        EditorUtil.writeDocument(oxxFile, document);
        return oxxFile;
    }

    private String getWorkUnitById(String workUnitId, List<IUnitListDto> units) {
        // A linear search over the unit list; returns null when no unit has that id, and that null
        // becomes the person's workUnit in init.
        for (IUnitListDto u : units) {
            if (StringUtils.equals(workUnitId, u.getId())) {
                return u.getName();
            }
        }
        return null;
    }

    /**
     * 导入历史数据，根据重复信息，生成全部信息
     *
     * @param year 年度
     */
    @Override
    @Transactional
    public void init(int year, String unitId, int searchYear) {

        // Confirmers are keyed by unit. If a unit has several, the last one in the list wins the
        // map entry.
        List<ManagedPerson> confirmerList = getConfirmerList(year, unitId);
        Map<String, ManagedPerson> unitConfirmer = new HashMap<>();
        confirmerList.forEach(e -> {
            if ("1".equals(e.getIsConfirmer())) {
                unitConfirmer.put(e.getWorkUnitId(), e);
            }
        });

        // getList orders by create_date descending. When two existing rows share an a0184, the one
        // put later, which is the older row, stays in the map.
        List<ManagedPerson> oldList = this.getList(year, unitId);
        Map<String, ManagedPerson> oldPeopleMap = new HashMap<>();
        oldList.forEach(e -> oldPeopleMap.put(e.getA0184(), e));

        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("searchYear", searchYear);
        param.put("createBy", AuthUtil.getUser().getUserId());
        param.put("workUnitId", unitId);

        // Candidates come from the mapper's initList query. Each keeps its source id as
        // basicinfoId, gets a fresh GUID id, and has its unit name resolved from the unit list.
        List<ManagedPerson> managedPeople = managedPersonMapper.initList(param);
        List<IUnitListDto> units = unitService.getList(new HashMap<>());
        Map<String, ManagedPerson> managedPeopleMap = new HashMap<>();
        managedPeople.forEach(e -> {
            e.setBasicinfoId(e.getId());
            e.setId(GuidUtil.get());

            // workUnit设置
            String workUnit = getWorkUnitById(e.getWorkUnitId(), units);
            e.setWorkUnit(workUnit);

            managedPeopleMap.put(e.getA0184(), e);
        });

        List<ManagedPerson> deleteList = new ArrayList<>(); // 根据新人员情况复选掉的老人员
        List<ManagedPerson> insertList = new ArrayList<>(); // 新人员
        List<ManagedPerson> updateList = new ArrayList<>(); // 搜索结果和老人员有交叉的部分

        // 处理insertList
        for (ManagedPerson mp : managedPeople) {
            if (oldPeopleMap.containsKey(mp.getA0184())) {
                continue;
            }

            insertList.add(mp);
        }

        // 处理deleteList, updateList
        for (ManagedPerson mp : oldList) {
            // 排除手动添加的人员
            if ("2".equals(mp.getInitType())) {
                continue;
            }

            if (managedPeopleMap.containsKey(mp.getA0184())) {
                ManagedPerson person = managedPeopleMap.get(mp.getA0184());
                // The existing id is reused so updateByPrimaryKey replaces that row with the
                // candidate's values instead of creating a new one.
                person.setId(mp.getId());
                updateList.add(person);
            } else {
                deleteList.add(mp);
            }
        }


        // Confirmer flags are reapplied to every written row, because candidates arrive without
        // the stored flags. The @Transactional annotation commits or rolls back these writes
        // together when the method is called through the Spring proxy.
        for (ManagedPerson mp : insertList) {
            updateConfirmer(unitConfirmer, mp);
            mapper.insert(mp);
        }
        for (ManagedPerson mp : updateList) {
            updateConfirmer(unitConfirmer, mp);
            mapper.updateByPrimaryKey(mp);
        }
        for (ManagedPerson mp : deleteList) {
            mapper.deleteByPrimaryKey(mp.getId());
        }
    }

    /**
     * The unit's confirmer flag and units are kept only when the person matches that unit's
     * confirmer on both a0101 and a0184. For example, a new row with the same name but a different
     * a0184 is cleared to "0". Units without a confirmer always clear the flag.
     */
    private void updateConfirmer(Map<String, ManagedPerson> unitConfirmer, ManagedPerson mp) {
        if (unitConfirmer.containsKey(mp.getWorkUnitId())) {
            ManagedPerson person = unitConfirmer.get(mp.getWorkUnitId());
            if (person.getA0101().equals(mp.getA0101()) && person.getA0184().equals(mp.getA0184())) {
                mp.setIsConfirmer(person.getIsConfirmer());
                mp.setConfirmerUnits(person.getConfirmerUnits());
                mp.setConfirmerUnitsName(person.getConfirmerUnitsName());
            } else {
                mp.setIsConfirmer("0");
                mp.setConfirmerUnits("");
                mp.setConfirmerUnitsName("");
            }
        } else {
            mp.setIsConfirmer("0");
            mp.setConfirmerUnits("");
            mp.setConfirmerUnitsName("");
        }
    }

    private List<ManagedPerson> getList(int year, String unitId) {
        Example example = new Example(ManagedPerson.class);
        // Newest first; init relies on this order when building its a0184 map.
        example.setOrderByClause("create_date desc");
        Example.Criteria criteria = example.createCriteria().andEqualTo("year", year);
        // A blank unitId returns every unit's persons for the year.
        if (StringUtils.isNotBlank(unitId)) {
            if (SysConfig.databaseType == DatabaseType.DM) {
                criteria.andLike("workUnitId", unitId);
            } else {
                criteria.andEqualTo("workUnitId", unitId);
            }
        }
        return selectByExample(example);
    }

    @Override
    public void writeOxxFile(String smKey, ManagedPerson person, String sysVersion, String dir) throws Exception {
        // The head records the version, the current user and organisation, the time and the
        // person's a0184. The report part holds basic-info rows fetched according to sourceFrom.
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        //head
        Element head = root.addElement("head");
        HeadMsg4Editor headmsg = new HeadMsg4Editor();
        headmsg.setSysVersion(sysVersion);
        headmsg.setUserId(AuthUtil.getUser().getUserId());
        headmsg.setUnitId(AuthUtil.getUser().getOrgId());
        headmsg.setUnitName(AuthUtil.getUser().getOrgName());
        headmsg.setReportTime(new Date());
        headmsg.setIdCards(person.getA0184());
        DomUtils.addAttributes(head, new ArrayList<HeadMsg4Editor>() {{
            add(headmsg);
        }}, smKey);
        //report
        Element report = root.addElement("report");

        Element basicInfo = report.addElement("basicInfo");
        //查询基本信息
        List<IBasicinfoPojoForZzbeditor> basicInfos = new ArrayList<>();
        // Only sourceFrom "1" and "2" have a source query. Manual persons ("3") get an empty
        // basicInfo element.
        if (StringUtils.equals("1", person.getSourceFrom())) {
            // 填报系统对接
            basicInfos = reportService4Editor.getBasicinfo4Input(person);
        } else if (StringUtils.equals("2", person.getSourceFrom())) {
            // 信息采集系统对接
            basicInfos = reportService4Editor.getBasicinfo4Sta(person);
        }
        List<IBasicinfoPojoForZzbeditor> list = new ArrayList<>();

        for (IBasicinfoPojoForZzbeditor source : basicInfos) {
            IBasicinfoPojoForZzbeditor p = new IBasicinfoPojoForZzbeditor();
            // Each row gets a fresh id. Unit id and unit name come from the managed person, not
            // from the source row, so a unit set in this system overrides the source.
            p.setId(GuidUtil.get());

            p.setReportDate(source.getReportDate());
            p.setYear(source.getYear());
            p.setA0101(source.getA0101());
            p.setA0101EN(source.getA0101EN());
            p.setA0104(source.getA0104());
            p.setA0117(source.getA0117());
            p.setA0141(source.getA0141());
            p.setA3921(source.getA3921());
            p.setOnJob(source.getOnJob());
            p.setWorkUnitId(person.getWorkUnitId());

            p.setWorkUnit(person.getWorkUnit());

            p.setClassLabel(source.getClassLabel());
            p.setUnitType(source.getUnitType());
            p.setA0501B(source.getA0501B());
            p.setRank(source.getRank());
            p.setA0184(source.getA0184());

            p.setA0111A(source.getA0111A());
            list.add(p);
        }
        DomUtils.addAttributes(basicInfo, list, smKey);

        String oxxFile = PathUtils.join(dir, "inputreport.oxx");
        EditorUtil.writeDocument(oxxFile, document);
    }

    @Override
    public Map<String, Object> impCheck(String unzipPath, String reportType, String filename) throws Exception {

        // Reads the same belonged.oxx head as impZZB but only previews: it returns the total, any
        // supplementary-report block message and any overwrite message, and imports nothing.
        String belongedOxxFile = PathUtils.join(unzipPath, "belonged.oxx");
        Document document = DomUtils.getXMLByFilePath(belongedOxxFile);
        if (null == document) {
            throw new Exception40("【" + filename + "】" + "【" + belongedOxxFile + "】文件解析失败，请联系技术支持检查日志");
        }
        Element rootElement = document.getRootElement();
        // The head's attributes live in its first data child and are decrypted with the same key
        // as on export.
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");

        HeadAttributes headAttributes = DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());
        // The accepted head types are 200, 210, 220, 700, 710 and 720; impZZB checks the same set.
        if (200 != headAttributes.getType() && 210 != headAttributes.getType() && 700 != headAttributes.getType() && 710 != headAttributes.getType() && 720 != headAttributes.getType() && 220 != headAttributes.getType()) {
            throw new Exception40("本次上传的文件中有不是数据包的文件，请检查，当前文件类型【" + headAttributes.getType() + "】");
        }
        if ("03".equals(reportType) && "01".equals(headAttributes.getReportType())) {
            headAttributes.setReportType("03");
        }

        int total = headAttributes.getTotal();
        String message = "";
        String notBelong = "";

        // Only the first data child of belongedPerson is read, so the preview describes one
        // person.
        Element belongedData = DomUtils.getChildElement(rootElement.element("belongedPerson"), "data");
        BelongedPersonReceive p = DomUtils.formatData(belongedData, new BelongedPersonReceive(), EditorUtil.smKey());

        // 当前导入
        Calendar c = Calendar.getInstance();
        // The year is taken from the person's report date and used only in mode "03", where it
        // replaces the stored year.
        c.setTime(p.getReportDate());
        int year = c.get(Calendar.YEAR);
        boolean firstSupply = false;
        // In mode "03" a person marked "99" is treated as a first supplementary report, and the
        // person's report type is rewritten to "03" either way.
        if (StringUtils.equals("03", reportType)) {
            if (StringUtils.equals("99", p.getReportType())) {
                firstSupply = true;
            }
            // 数据库需要设置入库年份
            p.setYear(year);
            p.setReportType(reportType);
        }

        String reportDateForOxx;
        // The date used in the overwrite check comes from a different place per type:
        // dulyreport.oxx for "05", the belonged person itself for supplementary reports, and
        // inputreport.oxx otherwise.
        if ("05".equals(p.getReportType())) {
            reportDateForOxx = getDulyReportDateForOxx(PathUtils.join(unzipPath, "dulyreport.oxx"));
        } else if ("99".equals(p.getReportType()) || firstSupply) {
            reportDateForOxx = DateUtils.format(p.getReportDate(), "yyyy-MM-dd");
        } else {
            reportDateForOxx = getReportDateForOxx(PathUtils.join(unzipPath, "inputreport.oxx"));
        }

        // 校验补填补报是否能导入
        String checkMsg = checckingReport(p.getYear(), p.getReportType(), p.getA0101(), p.getA0184());

        // 覆盖提示信息
        if (!(StringUtils.isNotBlank(checkMsg)) && this.existIReport(reportDateForOxx, p.getYear(), p.getReportType(), p.getA0101(), p.getA0184())) {
            if ("05".equals(p.getReportType())) {
                message = p.getA0101() + ":" + DateUtils.format(p.getReportDate(), "yyyy-MM-dd") + "及时报告";
            } else if ("99".equals(p.getReportType()) || firstSupply) {
                message = p.getA0101() + ":" + DateUtils.format(p.getReportDate(), "yyyy-MM-dd") + "补填补报";
            } else if ("03".equals(p.getReportType())) {
                message = p.getA0101() + ":" + DateUtils.format(p.getReportDate(), "yyyy-MM-dd") + "首次报告";
            } else {
                message = p.getA0101() + ":" + p.getYear() + "年度";
            }
        }

        // notBelong is always returned empty here.
        Map<String, Object> result = new HashMap<>();
        result.put("checkMessage", checkMsg);
        result.put("total", total);
        result.put("notBelong", notBelong);
        result.put("message", message);
        return result;
    }

    /**
     * Returns the report date of the first data element under report/DulyBasicInfo as yyyy-MM-dd,
     * or "" when there is none.
     */
    private String getDulyReportDateForOxx(String oxxFile) throws IllegalAccessException {
        Document document = DomUtils.getXMLByFilePath(oxxFile);
        Element rootE = document.getRootElement();
        String smKey = EditorUtil.smKey();

        Element reportE = rootE.element("report");

        List<Element> basicInfoEl = DomUtils.getChildElements(reportE.element("DulyBasicInfo"));
        for (Iterator iterator = basicInfoEl.iterator(); iterator.hasNext(); ) {
            Element dataEl = (Element) iterator.next();
            DulyBasicInfoForZzbeditor basicInfo = DomUtils.formatData(dataEl, new DulyBasicInfoForZzbeditor(), smKey);

            // yyyy-MM-dd
            return DateUtils.format(basicInfo.getReportDate(), "yyyy-MM-dd");
        }

        return "";
    }

    /**
     * Same as the timely variant, but reads report/basicInfo from inputreport.oxx.
     */
    private String getReportDateForOxx(String oxxFile) throws IllegalAccessException {
        Document document = DomUtils.getXMLByFilePath(oxxFile);
        Element rootE = document.getRootElement();
        String smKey = EditorUtil.smKey();

        Element reportE = rootE.element("report");

        List<Element> basicInfoEl = DomUtils.getChildElements(reportE.element("basicInfo"));
        for (Iterator iterator = basicInfoEl.iterator(); iterator.hasNext(); ) {
            Element dataEl = (Element) iterator.next();
            IBasicinfoPojoForZzbeditor basicInfo = DomUtils.formatData(dataEl, new IBasicinfoPojoForZzbeditor(), smKey);

            // yyyy-MM-dd
            return DateUtils.format(basicInfo.getReportDate(), "yyyy-MM-dd");
        }

        return "";
    }

    /**
     * Only type "99" is checked; any other type returns "". The check fetches annual ("01") rows
     * for the same year, name and a0184, then looks for a verification batch that still blocks
     * supplementary data.
     */
    private String checckingReport(int year, String reportType, String a0101, String a0184) {

        String msg = "";
        if ("99".equals(reportType)) {
            // 补填补报
            Map<String, Object> param = new HashMap<>();
            param.put("year", year);
            param.put("name", a0101);
            param.put("a0184", a0184);
            param.put("reportType", "01");
            List<IBasicinfoPojoForZzbeditor> basicInfos = iBasicinfoService.getTurnDataForZzbeditor(param);

            // 已存在校验
            for (IBasicinfoPojoForZzbeditor basicInfo : basicInfos) {
                param.put("reportDate", basicInfo.getReportDate());
            }

            // 查询核查信息
            Date startDate = DateUtils.parse(Calendar.getInstance().get(Calendar.YEAR) + "-03-01", "yyyy-MM-dd");
            param.put("startDate", startDate);
            List<Map<String, Object>> checkChemeList = getCheckSchemaInfo(param);
            for (Map<String, Object> map : checkChemeList) {
                String checkType = ObjectUtils.toString(map.get("checkType"));
                String normalLetterNumber = ObjectUtils.toString(map.get("normalLetterNumber"));
                String keyLetterNumber = ObjectUtils.toString(map.get("keyLetterNumber"));
                String functionNum = ObjectUtils.toString(map.get("functionNum"));
                String postAssistNum = ObjectUtils.toString(map.get("postAssistNum"));
                String feedback = ObjectUtils.toString(map.get("feedback"));

                // A row is skipped when all four numbers are blank or its feedback is "2".
                if (StringUtils.isAllBlank(normalLetterNumber, keyLetterNumber, functionNum, postAssistNum) || "2".equals(feedback)) {
                    continue;
                }

                // The reference number is picked in this order: functionNum, postAssistNum,
                // keyLetterNumber, normalLetterNumber. For example, with only keyLetterNumber "K1"
                // and normalLetterNumber "N1" set, "K1" is shown.
                String number = StringUtils.isNotBlank(functionNum) ? functionNum : postAssistNum;
                if (StringUtils.isBlank(number)) {
                    number = StringUtils.isNotBlank(keyLetterNumber) ? keyLetterNumber : normalLetterNumber;
                }

                // The first row not skipped yields the message and ends the search. A checkType of
                // "0" is worded as a random check, any other value as a key check.
                msg = "报告人" + a0101 + "在" + ("0".equals(checkType) ? "随机抽查" : "重点查核") + "的批次中已存在（函号：" + number + "，已委托未全部反馈），不能接收补填补报数据。";
                if (StringUtils.isNotBlank(msg)) {
                    return msg;
                }
            }
        }

        return msg;
    }

    private boolean existIReport(String reportDate, int year, String reportType, String a0101, String a0184) {

        // Supplementary reports are looked up in the supply table by a0184 and the yyyy-MM-dd date
        // string.
        if ("99".equals(reportType)) {
            // 如果是补填补报查询填报补报记录
            Example example = new Example(SupplyReportPojo.class);
            Example.Criteria criteria = example.createCriteria();
            criteria.andEqualTo("a0184", a0184).andEqualTo("supplyDate", reportDate);
            int count = supplyReportMapper.selectCountByExample(example);
            return count > 0;
        } else {
            Map<String, Object> param = new HashMap<>();
            // First ("03") and timely ("05") reports match on report date; all other types match
            // on year.
            if ("03".equals(reportType) || "05".equals(reportType)) {
                param.put("reportDate", reportDate);
            } else {
                param.put("year", year);
            }
            param.put("a0101", a0101);
            param.put("a0184", a0184);
            param.put("reportType", reportType);

            List<IBasicinfoPojoForZzbeditor> basicInfos;
            if ("05".equals(reportType)) {
                basicInfos = iBasicinfoService.getDulyTurnDataForZzbeditor(param);
            } else {
                // 网对网不判断用户
                if ("0".equals(AuthUtil.getUser().getSysConfigSwitch().get("NETWORK_VERSION"))) {
                    param.put("createBy", AuthUtil.getUser().getUserId());
                }

                basicInfos = iBasicinfoService.getTurnDataForZzbeditor(param);
            }

            return !CollectionUtils.isEmpty(basicInfos);
        }
    }

    @Override
    public Map<String, Object> imp(String dirName, WsUtil.Helper helper, String reportType, String fromEditor) throws Exception {
        // dirName names a folder already unpacked under the user's temp folder. Each subfolder
        // there is one package.
        String unzipPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath(), dirName);
        String storePath = getStorePath();
        EditorUtil.mk(storePath);

        List<String> supplyErrorList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        int dirErrorCount = 0;

        File file = new File(unzipPath);
        // File.listFiles() gives no order guarantee, so the order in which packages are imported
        // can vary.
        for (File f : file.listFiles()) {
            try {
                // 创建文件夹的zzb包直接导入
                if (!f.isDirectory()) {
                    this.impZZB(helper, unzipPath, storePath, reportType, fromEditor);
                    break;
                }

                this.impZZB(helper, f.getAbsolutePath(), storePath, reportType, fromEditor);
            } catch (SupplyException supplyException) {
                // Messages are compared against the concatenation of all earlier ones, so a
                // repeat, or a text contained in an earlier message, is dropped.
                if (!StringUtils.join(supplyErrorList).contains((supplyException.getMessage()))) {
                    supplyErrorList.add(supplyException.getMessage());
                }

                // 创建文件夹的zzb忽略
                if (!f.isDirectory()) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();

                sb.append(f.getName()).append("，");
                if (f.isDirectory()) {
                    dirErrorCount++;
                }
            }
        }

        String message = "";
        if (supplyErrorList.size() > 0) {
            for (String s : supplyErrorList) {
                message += s;
            }
        }

        if (sb.length() > 0) {
            message += sb.toString() + "以上文件接收失败，已跳过。";
        }

        Map<String, Object> result = new HashMap<>();
        result.put("message", message);
        // The count is the number of distinct supplementary messages plus the folders that failed
        // otherwise, returned as a string.
        result.put("errorCount", (supplyErrorList.size() + dirErrorCount) + "");
        return result;
    }

    @Override
    public void initConfirmer(int year) {
        // Copies last year's confirmer flags to this year's persons who match the confirmer's
        // unit, a0101 and a0184. Unlike the private updateConfirmer, persons who do not match are
        // left unchanged rather than cleared.
        int lastYear = year - 1;
        Example example = new Example(ManagedPerson.class);
        Example.Criteria ecc = example.createCriteria();
        ecc.andEqualTo("year", lastYear).andEqualTo("isConfirmer", "1");
        List<ManagedPerson> lastManagedPeople = managedPersonMapper.selectByExample(example);
        Map<String, ManagedPerson> lastConfirmerMap = new HashMap<>();
        for (ManagedPerson mp : lastManagedPeople) {
            if ("1".equals(mp.getIsConfirmer())) {
                // If a unit had several confirmers last year, the last one returned wins.
                lastConfirmerMap.put(mp.getWorkUnitId(), mp);
            }
        }

        Example example1 = new Example(ManagedPerson.class);
        Example.Criteria ecc1 = example1.createCriteria();
        ecc1.andEqualTo("year", year);
        List<ManagedPerson> managedPeople = managedPersonMapper.selectByExample(example1);
        for (ManagedPerson mp : managedPeople) {
            if (lastConfirmerMap.containsKey(mp.getWorkUnitId())) {
                ManagedPerson person = lastConfirmerMap.get(mp.getWorkUnitId());
                if (person.getA0101().equals(mp.getA0101()) && person.getA0184().equals(mp.getA0184())) {
                    mp.setIsConfirmer("1");
                    mp.setConfirmerUnits(person.getConfirmerUnits());
                    mp.setConfirmerUnitsName(person.getConfirmerUnitsName());
                    managedPersonMapper.updateByPrimaryKey(mp);
                }
            }
        }
    }

    @Override
    public List<Map<String, String>> getHisReportPath(String basicInfoId) throws IOException {

        List<Map<String, String>> list = new ArrayList<>();
        Example example = new Example(SupplyReportPojo.class);
        Example.Criteria ecc = example.createCriteria();
        ecc.andEqualTo("basicInfoId", basicInfoId);
        // Each supplementary record of the basic-info id maps to a PDF named by the record's id.
        // impZZB stores it under that name because importSupply4Editor returns the record id.
        List<SupplyReportPojo> supplyReportPojos = supplyReportMapper.selectByExample(example);
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), getRelativeTempUserSupplyPath());
        String storePath = getStorePath();
        for (SupplyReportPojo p : supplyReportPojos) {
            Map<String, String> map = new HashMap<>();
            // The PDF is copied into the managedsupply temp folder so it can be served through the
            // relative static path returned below.
            FileUtils.copyFile(storePath + File.separator + "supply" + File.separator + p.getId() + ".pdf", userIdPath + File.separator + p.getId() + ".pdf");
            String path = PathUtils.join(getRelativeTempUserSupplyPath(), (p.getId() + ".pdf"));
            // The label is the supplementary date formatted as yyyy年MM月dd日 followed by "补填补报".
            String supplyDate = DateUtils.format(p.getSupplyDate(), "yyyy年MM月dd日") + "补填补报";
            map.put("path", path);
            map.put("index", supplyDate);
            list.add(map);
        }
        return list;
    }


    /**
     * Checks run in a fixed order: head type, report type against mode, package versions, then the
     * unit. Errors are only recorded at first and are raised as SupplyException when the first
     * person element is reached. Each person is then imported by report type, and its PDF is
     * copied into the store.
     */
    private void impZZB(WsUtil.Helper helper, String unzipPath, String storePath, String reportType, String fromEditor) throws Exception {

        String belongedOxxFile = PathUtils.join(unzipPath, "belonged.oxx");
        Document document = DomUtils.getXMLByFilePath(belongedOxxFile);
        Element rootElement = document.getRootElement();
        Element headData = DomUtils.getChildElement(rootElement.element("head"), "data");

        String errorMessage = "";
        HeadAttributes headAttributes = DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());
        // Same accepted types as impCheck. An unknown type also writes to the helper once before
        // the error is recorded.
        if (200 != headAttributes.getType() && 210 != headAttributes.getType() && 700 != headAttributes.getType() && 710 != headAttributes.getType() && 720 != headAttributes.getType() && 220 != headAttributes.getType()) {
            WsUtil.write(helper);
            errorMessage = "文件类型错误，当前文件类型【" + headAttributes.getType() + "】";
        }

        if (StringUtils.isEmpty(errorMessage)) {
            // Mode "05" accepts only "05" packages; modes "03" and "01" accept only "01" or "99"
            // packages.
            if ("05".equals(reportType) && !"05".equals(headAttributes.getReportType())) {
                errorMessage = "所选数据包内含年度或首次报告或者补填补报，该功能仅能接收及时报告数据包，请重新选择。";
            }
            if ("03".equals(reportType) && !"99".equals(headAttributes.getReportType()) && !"01".equals(headAttributes.getReportType())) {
                errorMessage = "所选数据包内含及时报告，该功能仅能接收年度或首次报告数据包和补填补报数据包，请重新选择。";
            }
            if ("01".equals(reportType) && !"99".equals(headAttributes.getReportType()) && !"01".equals(headAttributes.getReportType())) {
                errorMessage = "所选数据包内含及时报告，该功能仅能接收年度或首次报告数据包和补填补报数据包，请重新选择。";
            }
        }

        // 数据包版本校验
        if (StringUtils.isEmpty(errorMessage)) {
            String editorVersionLimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_VERSION_LIMIT.getName());
            // These checks apply only when EDITOR_VERSION_LIMIT is "1". Each later failing check
            // replaces the message of an earlier one.
            if ("1".equals(editorVersionLimit)) {
                // 夹带管理系统和编辑器系统版本才能检验
                if (StringUtils.isEmpty(headAttributes.getSoftVersion()) || StringUtils.isEmpty(headAttributes.getManagementVersion())) {
                    errorMessage = "该数据包来自低版本系统，请将其升级后重新导出数据包后再试。";
                }

                // 当前管理系统版本 >= 数据包要求的管理系统版本
                if (VersionUtils.compareSoftVersion(SysConfig.VERSION, headAttributes.getManagementVersion()) < 0) {
                    errorMessage = "当前管理系统版本较低，无法接收该数据包，请升级后再尝试接收。";
                }

                // 数据包软件版本 >= 编辑器系统版本
                String editorEditorVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_EDITOR_VERSION.getName());
                // The package's software version must be at least the editor version configured
                // here.
                if (VersionUtils.compareSoftVersion(headAttributes.getSoftVersion(), editorEditorVersion) < 0) {
                    errorMessage = "该数据包来自低版本系统，请将其升级后重新导出数据包后再试。";
                }
            }
        }

        // 不属于本单位的或不存在的单位 不允许导入 - 编辑者处理
        List<IUnitListDto> unitList = unitService.getList(new HashMap<>());
        String supplyErrorMessage = "";
        boolean unitOK = false;
        // The package is known when its belonged unit id appears in the current unit list.
        for (IUnitListDto u : unitList) {
            if (u.getId().equals(headAttributes.getBelongedUnitId())) {
                unitOK = true;
                break;
            }
        }

        // Unless EDITOR_IMPORT_CHECK_UNIT is "0", an unknown unit becomes an error. Switches are
        // read without the cache so changes apply at once.
        String checkUnit = systemSwitchService.getSwitchByNameNoCache("EDITOR_IMPORT_CHECK_UNIT");
        // 常规：先接收单位信息，不属于本单位不允许导入，不能解析下级单位、不能获得下级单位的管理关系
        if (!unitOK && !StringUtils.equals("0", checkUnit) && StringUtils.isEmpty(errorMessage)) {
            errorMessage = "报告人的工作单位非本单位下级，请导入最新单位信息。";
        }

        // 如果单位无信息，导入时新增单位
        String notAddUnit = systemSwitchService.getSwitchByNameNoCache("EDITOR_IMPORT_UNIT_NOTADD");
        // Unless EDITOR_IMPORT_UNIT_NOTADD is "1", an unknown unit is created from the package
        // head with only id and name. A record that getById still finds under that id is removed
        // first, so the insert does not collide.
        if (!"1".equals(notAddUnit) && !unitOK && StringUtils.isEmpty(errorMessage)) {
            if (unitService.getById(headAttributes.getBelongedUnitId()) != null) {
                unitService.deleteTrue(headAttributes.getBelongedUnitId());
            }

            IUnitPojo unit = new IUnitPojo();
            unit.setId(headAttributes.getBelongedUnitId());
            unit.setName(headAttributes.getBelongedUnitName());
            unitService.insert(unit);
        }

        List<Element> pEs = DomUtils.getChildElements(rootElement.element("belongedPerson"));
        for (Element e : pEs) {
            BelongedPersonReceive p = DomUtils.formatData(e, new BelongedPersonReceive(), EditorUtil.smKey());

            // Any error recorded above surfaces at the first person and names that person; nothing
            // has been imported for them yet.
            if (StringUtils.isNotEmpty(errorMessage)) {
                WsUtil.write(helper);
                throw new SupplyException(p.getA0101() + "的数据包导入失败已跳过：" + errorMessage + "<br>");
            }

            // 当前导入
            Calendar c = Calendar.getInstance();
            // In mode "03" the year stored comes from the report date, and every person is stored
            // with type "03".
            c.setTime(p.getReportDate());
            int year = c.get(Calendar.YEAR);
            boolean firstSupply = false;
            if (StringUtils.equals("03", reportType)) {
                if (StringUtils.equals("99", p.getReportType())) {
                    firstSupply = true;
                }

                // 数据库需要设置入库年份
                p.setYear(year);
                p.setReportType(reportType);
            }

            // 1.导入oxx返回主键
            String basicinfoId = "";
            // Timely reports: a0184 is upper-cased before the lookup, any report with the same
            // date, year, type and a0184 is removed, then dulyreport.oxx is imported.
            if (StringUtils.equals("05", p.getReportType())) {
                p.setA0184(p.getA0184().toUpperCase());
                IBasicinfoDto oldBasicinfo = reportImportService.getBasicinfo(p.getReportDate(), p.getYear(), p.getReportType(), p.getA0184());
                if (oldBasicinfo != null) {
                    reportImportService.deleteDuly4IfExists4Editor(oldBasicinfo);
                }
                basicinfoId = reportImportService.importDuly4Editor(PathUtils.join(unzipPath, "dulyreport.oxx"), p.getReportType(), p.getSignature(), fromEditor);
            } else if (StringUtils.equals("99", p.getReportType()) || firstSupply) {
                // A failed supplementary import is held back so the helper is still written, then
                // thrown after the PDF step, which this branch skips.
                try {
                    basicinfoId = importSupply4Editor(PathUtils.join(unzipPath, "supplyreport.oxx"), p, fromEditor);
                } catch (SupplyException supplyException) {
                    supplyErrorMessage = supplyException.getMessage();
                }
            } else {
                IBasicinfoDto oldBasicinfo;
                // A first report is removed through the loaded DTO; other types are removed by
                // their key fields. In both cases the old id is passed to the import.
                if (StringUtils.equals("03", p.getReportType())) {
                    // 首次报告覆盖数据 包括补填补报
                    oldBasicinfo = reportImportService.getBasicinfo(p.getReportDate(), p.getYear(), p.getReportType(), p.getA0184());
                    if (oldBasicinfo != null) {
                        reportImportService.deleteIfExists4Editor(oldBasicinfo);
                    }
                } else {
                    oldBasicinfo = reportImportService.getBasicinfo(p.getReportDate(), p.getYear(), p.getReportType(), p.getA0184());
                    if (oldBasicinfo != null) {
                        reportImportService.deleteIfExists4Editor(p.getReportDate(), p.getYear(), p.getReportType(), p.getA0184());
                    }
                }
                basicinfoId = reportImportService.import4Editor(PathUtils.join(unzipPath, "inputreport.oxx"), p.getReportType(), p.getSignature(), (oldBasicinfo == null ? null : oldBasicinfo.getId()), fromEditor);

                //偏差检测
                deformCheck.checkAll(basicinfoId);

                //导入管理系统 managed
                IBasicinfoDto newBasicinfo = reportImportService.getBasicinfoById(basicinfoId);
                if (newBasicinfo != null) {
                    Example example = new Example(ManagedPerson.class);
                    // The managed person is matched by year and a0184; only the first match is
                    // updated.
                    example.createCriteria().andEqualTo("year", newBasicinfo.getYear()).andEqualTo("a0184", newBasicinfo.getA0184());

                    List<ManagedPerson> managedPeople = managedPersonMapper.selectByExample(example);
                    if (managedPeople != null && managedPeople.size() > 0) {
                        ManagedPerson person = managedPeople.get(0);
                        ManagedPerson stored = new ManagedPerson();
                        stored.setYear(newBasicinfo.getYear());
                        stored.setReportDate(newBasicinfo.getReportDate());
                        stored.setA0184(newBasicinfo.getA0184());
                        stored.setA0101(newBasicinfo.getA0101());
                        stored.setA0192(newBasicinfo.getA0192());
                        // 如果已经设置为审核人员，但是发生变动，则需要取消此标记，比如已提报，但是提报之后再调整
                        if ("1".equals(person.getIsConfirmer()) && !newBasicinfo.getWorkUnitId().equals(person.getWorkUnitId())) {
                            stored.setIsConfirmer("0");
                            stored.setConfirmerUnits("");
                            stored.setConfirmerUnitsName("");
                        } else {
                            stored.setIsConfirmer(person.getIsConfirmer());
                            stored.setConfirmerUnits(person.getConfirmerUnits());
                            stored.setConfirmerUnitsName(person.getConfirmerUnitsName());
                        }
                        stored.setWorkUnit(newBasicinfo.getWorkUnit());
                        stored.setWorkUnitId(newBasicinfo.getWorkUnitId());

                        managedPersonMapper.Update4Import(stored);
                    }
                }
            }

            // 2.创建存储目录
            if (!StringUtils.equals("99", p.getReportType()) && !firstSupply) {
                String yearPath = PathUtils.join(storePath, p.getYear() + "");
                EditorUtil.mk(yearPath);

                // The PDF is named by the person id inside the package.
                File pdf = resolveInsideDir(unzipPath, p.getId() + ".pdf");
                String targetPdf = PathUtils.join(getStorePath(), p.getYear() + "", basicinfoId + ".pdf");
                EditorUtil.copyFile(pdf, new File(targetPdf));
            } else {
                if (StringUtils.isEmpty(supplyErrorMessage) && StringUtils.isNotEmpty(basicinfoId)) {
                    String yearPath = PathUtils.join(storePath, "supply");
                    EditorUtil.mk(yearPath);

                    File pdf = resolveInsideDir(unzipPath, p.getId() + ".pdf");
                    String targetPdf = PathUtils.join(getStorePath(), "supply", basicinfoId + ".pdf");
                    EditorUtil.copyFile(pdf, new File(targetPdf));
                }
            }

            // The helper is written once per person after that person's import.
            WsUtil.write(helper);

            if (StringUtils.isNotEmpty(supplyErrorMessage)) {
                throw new SupplyException(supplyErrorMessage);
            }
        }
    }

    private static File resolveInsideDir(String baseDir, String name) throws IOException {
        // Both paths are made canonical, so "." and ".." segments are resolved before the
        // comparison. For example, "../x.pdf" resolves outside the base and is rejected, as is a
        // name that resolves to the base folder itself.
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!target.toPath().startsWith(base.toPath()) || target.equals(base)) {
            throw new IOException("数据包文件路径无效：" + name);
        }
        return target;
    }

    /**
     * Stores a supplementary record under a fresh id and returns that id, not the basic-info id
     * from the import. impZZB and getHisReportPath use it as the PDF file name.
     */
    private String importSupply4Editor(String oxxFile, BelongedPersonReceive p, String fromEditor) throws Exception {
        SupplyReportPojo supplyReportPojo = new SupplyReportPojo();
        String id = GuidUtil.get();
        supplyReportPojo.setId(id);
        supplyReportPojo.setA0101(p.getA0101());
        supplyReportPojo.setA0184(p.getA0184());
        supplyReportPojo.setSupplyDate(p.getReportDate());
        InputSupplyReportPojo inputSupplyReportPojo = new InputSupplyReportPojo();
        // Supply type, entry and detail are read from the InputSupplyReportPojo passed into this
        // call, after it returns.
        String bid = reportImportService.importSupply4Editor(oxxFile, p.getReportType(), p.getSignature(), inputSupplyReportPojo, fromEditor);
        supplyReportPojo.setBasicInfoId(bid);
        supplyReportPojo.setCreateBy(AuthUtil.getUser().getUserId());
        supplyReportPojo.setCreateDate(new Date());
        supplyReportPojo.setSupplyType(inputSupplyReportPojo.getSupplyType());
        supplyReportPojo.setSupplyEntry(inputSupplyReportPojo.getSupplyEntry());
        supplyReportPojo.setSupplyDetail(inputSupplyReportPojo.getSupplyDetail());
        supplyReportMapper.insert(supplyReportPojo);

        return id;
    }

    @Override
    public List<SupplyReportPojo> getSupplyReportList(String basicInfoId, Date supplyDate) {
        // Both the basic-info id and the supplementary date must match exactly.
        Example example = new Example(SupplyReportPojo.class);
        Example.Criteria ecc = example.createCriteria();
        ecc.andEqualTo("basicInfoId", basicInfoId).andEqualTo("supplyDate", supplyDate);
        return supplyReportMapper.selectByExample(example);
    }

    public List<Map<String, Object>> getCheckSchemaInfo(Map<String, Object> param) {
        // 查询核查信息
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // When RANDOM_SCHEME is "1", the random-scheme query is tried first; any exception from it
        // falls back to the plain query with the same parameters.
        if ("1".equals(sysConfigSwitch.get("RANDOM_SCHEME"))) {
            try {
                return supplyReportMapper.getCheckSchemaInfoForRandomScheme(param);
            } catch (Exception e) {
                return supplyReportMapper.getCheckSchemaInfo(param);
            }
        } else {
            return supplyReportMapper.getCheckSchemaInfo(param);
        }
    }
}
