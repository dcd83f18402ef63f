/*
 * Manages reporting-person records that belong to a work unit. It lists, adds, updates and deletes
 * them, imports them from unpacked packages, and exports encrypted XML packages. impCheck
 * validates a package's managed.oxx and reports how many persons it holds and how many already
 * exist. imp reads managed.oxx from the user's temp folder, upserts the unit and each person, and
 * copies the other package files into the unit's store folder. Every export builds its files under
 * a per-user temp folder beneath the class path and returns a path relative to it.
 * writeBelongedFile produces the belonged.oxx that all exports share.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.sm.Sm2;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.editor.domain.mapper.BelongedPersonMapper;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.editor.service.IBelongedPersonService;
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
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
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
public class BelongedPersonService extends BaseServiceImpl<BelongedPerson> implements IBelongedPersonService {
    private static final Logger log = LoggerFactory.getLogger(BelongedPersonService.class);
    /**
     * Used only for its backup data path, whose parent directory anchors the per-unit store
     * folders.
     */
    @Resource
    private DbBackUpService dbBackUpService;

    /**
     * Used by imp for a full-row update of existing persons; other writes go through inherited
     * BaseServiceImpl methods.
     */
    @Resource
    private BelongedPersonMapper belongedPersonMapper;

    @Resource
    private IBelongedUnitService belongedUnitService;

    /**
     * Supplies the version switches checked on import and stamped into exported heads.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    @Override
    public String getRelativeTempUserPath() {
        // Gives static/temp/editor/belonged/<current user id>. Callers prefix it with the absolute
        // class path to write files and return it unprefixed as the download path. Each user gets
        // a separate folder, and all of that user's exports reuse it.
        return PathUtils.join(new String[] {
                "static", "temp", "editor", "belonged",AuthUtil.getUser().getUserId()
        });
    }


    /**
     * Resolves <parent of backup data dir>/EditorManagement/belonged/<workUnitId> and creates the
     * folder if it is missing; both import and export read and write unit files here.
     */
    @Override
    public String getStorePath(String workUnitId) {
        File f = new File(dbBackUpService.getBackDataPath());
        String basePath = PathUtils.join(new String[]{f.getParentFile().getAbsolutePath(), "EditorManagement", "belonged"});
        String path = PathUtils.join(new String[]{basePath, workUnitId});
        // Both paths are made absolute and normalized, so segments such as '..' are resolved
        // before comparing. A workUnitId like '../x' lands outside base and is rejected, as is one
        // that resolves to base itself, so every unit gets its own subfolder.
        Path base = new File(basePath).toPath().toAbsolutePath().normalize();
        Path target = new File(path).toPath().toAbsolutePath().normalize();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IllegalArgumentException("单位标识无效");
        }
        File d = new File(path);
        // An existing directory is left as is; the mkdirs result is not checked.
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    @Override
    public List<BelongedPerson> getList(String workUnitId, String keyword, String signflag) {
        Example example = new Example(BelongedPerson.class);
        // Newest records come first.
        example.setOrderByClause("create_date desc");

        Example.Criteria ecc = example.createCriteria()
                .andEqualTo("workUnitId", workUnitId);
        // keyword matches a0101 or a0192 by substring, and that OR group is ANDed with the unit
        // criteria. For example, keyword 'ab' gives workUnitId = ? AND (a0101 LIKE '%ab%' OR a0192
        // LIKE '%ab%').
        if (StringUtils.isNotBlank(keyword)) {
            String like = "%" + keyword + "%";
            example.and(example.createCriteria().orLike("a0101", like).orLike("a0192", like));
        }
        // signflag '0' keeps persons without a signature and '1' those with one; null or any other
        // value adds no signature filter. These conditions join the first criteria group even
        // though they are added after the keyword group.
        if ("0".equals(signflag)) {
            ecc.andIsNull("signature");
        } else if ("1".equals(signflag)) {
            ecc.andIsNotNull("signature");
        }


        List<BelongedPerson> belongedPersonList = selectByExample(example);

        return belongedPersonList;
    }

    /**
     * The unit must exist, because its name is copied from belongedUnitService.get. dataFrom '2'
     * marks records created here, while imp sets '1'; the id is a fresh GUID and createDate is the
     * current time.
     */
    @Override
    public BelongedPerson add(String a0101, String a0192, String a0184, String workUnitId) {
        BelongedPerson belongedPerson = new BelongedPerson();
        belongedPerson.setId(GuidUtil.get());
        belongedPerson.setA0101(a0101);
        belongedPerson.setA0192(a0192);
        belongedPerson.setA0184(a0184);
        belongedPerson.setWorkUnitId(workUnitId);
        belongedPerson.setWorkUnit(belongedUnitService.get(workUnitId).getName());
        belongedPerson.setDataFrom("2");
        belongedPerson.setCreateDate(new Date());
        insert(belongedPerson);
        return  belongedPerson;
    }

    @Override
    public void remove(String id) {
        deleteByIds(id);
    }

    /**
     * Deletes every person of the unit; the unit row is left in place.
     */
    @Override
    public void removeByUnit(String workUnitId) {
        Example example = new Example(BelongedPerson.class);
        example.createCriteria().andEqualTo("workUnitId", workUnitId);
        deleteByExample(example);
    }

    /**
     * The selective update writes only non-null properties, so fields left null in the argument
     * keep their stored values. The row is then re-read so the caller gets every column.
     */
    @Override
    public BelongedPerson update(BelongedPerson belongedPerson) {
        belongedPerson.setUpdateDate(new Date());
        updateByPrimaryKeySelective(belongedPerson);
        return selectByPrimaryKey(belongedPerson.getId());
    }

    /**
     * type 2 packages only the unit information for workUnitId and ignores ids; any other type
     * exports one package per id in the comma-separated ids.
     */
    @Override
    public String export(int type, String ids, String workUnitId) throws Exception {
        String zipFile = "";
        if (type == 2) {
            zipFile = exportUnits(workUnitId);
        } else {
            zipFile = export(ids, workUnitId);
        }
        return zipFile;
    }

    /**
     * 检查导入的数据包
     */
    @Override
    public Map<String, Object> impCheck(String unzipPath) throws Exception {
        // Expects the package already unpacked at unzipPath with managed.oxx inside. A null
        // document or a head type other than 1 raises Exception40.
        String belongedOxxFile = PathUtils.join(new String[]{unzipPath, "managed.oxx"});
        Document document = DomUtils.getXMLByFilePath(belongedOxxFile);
        if (document == null) {
            throw new Exception40("文件类型错误");
        }
        Element rootElement = document.getRootElement();
        Element headData =   DomUtils.getChildElement(rootElement.element("head"), "data");
        // The head's data element is decoded with the SM key into HeadAttributes.
        HeadAttributes headAttributes =  DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());
        if (1 != headAttributes.getType()) {
            throw new Exception40("文件类型错误");
        }

        //检查 版本限制
        String editorVersionLimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_VERSION_LIMIT.getName());
        // These checks apply only when the version-limit switch is '1'. The package must carry
        // both soft and unit versions, this system's VERSION must not be below the package's unit
        // version, and the package's soft version must not be below the configured management
        // version; each failure raises Exception41.
        if ("1".equals(editorVersionLimit)) {
            if (StringUtils.isEmpty(headAttributes.getSoftVersion())
                || StringUtils.isEmpty(headAttributes.getUnitVersion())) {
                throw new Exception41("该数据包来自低版本系统，请将其升级后重新导出数据包后再试。");
            }

            if (VersionUtils.compareSoftVersion(SysConfig.VERSION, headAttributes.getUnitVersion()) < 0) {
                throw  new Exception41("当前管理器版本较低，无法接收该数据包，请升级后再尝试接收。");
            }

            String editorManagementVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_MANAGEMENT_VERSION.getName());

            if (VersionUtils.compareSoftVersion(headAttributes.getSoftVersion(), editorManagementVersion) < 0) {
                throw new Exception41("该数据包来自低版本系统，请将其升级后重新导出数据包后再试。");
            }
        }


        // total comes from the head; a zero total yields the unit-only message without reading any
        // persons.
        int total = headAttributes.getTotal();
        String message = "";
        if (total == 0) {
            message= "本次接收将只更新单位信息。";
        } else {
            //检查已存在的数量
            int existCount = 0;
            // Each managedPerson child is decoded and looked up by id. For example, 5 persons of
            // which 2 already exist gives '2位报告人信息已存在…'; when none exist, message stays empty.
            List<Element> managedEs = DomUtils.getChildElements(rootElement.element("managedPerson"));
            if (CollectionUtils.isNotEmpty(managedEs)) {
                for (Element e : managedEs) {
                    BelongedPerson p = DomUtils.formatData(e, new BelongedPerson(), EditorUtil.smKey());
                    if (exists(p.getId())) {
                        existCount++;
                    }
                }

                if (existCount > 0) {
                    //存在已有的报告人
                    message = existCount + "位报告人信息已存在，本次接收将更新他们的信息；<br>同时更新单位基本信息。";
                }
            }
        }

        //返回 total 和 message
        Map<String, Object> result = new HashMap<>();
        // The result carries total as an int and message as a string, which may be empty.
        result.put("total", total);
        result.put("message", message);
        return result;
    }


    /**
     * True when a row with this primary key exists.
     */
    private boolean exists(String id) {
        BelongedPerson p = selectByPrimaryKey(id);
        return p != null;
    }

    @Override
    public void imp(String dirName, WsUtil.Helper helper) throws Exception {
        // Reads the package unpacked under the user's temp folder at dirName; none of impCheck's
        // type or version checks are repeated here.
        String unzipPath = PathUtils.join(new String[] {
                PathUtils.getAbsoluteClassPath(),
                getRelativeTempUserPath(),
                dirName
        });
        String managedOxxFile = PathUtils.join(new String[]{unzipPath, "managed.oxx"});
        Document document = DomUtils.getXMLByFilePath(managedOxxFile);
        Element rootElement = document.getRootElement();
        Element headData =   DomUtils.getChildElement(rootElement.element("head"), "data");
        HeadAttributes headAttributes =  DomUtils.formatData(headData, new HeadAttributes(), EditorUtil.smKey());

        // The unit from the head is upserted first, with the head's workUnitId as its id, so
        // persons and stored files attach to that unit.
        BelongedUnit belongedUnit = new BelongedUnit();
        belongedUnit.setId(headAttributes.getWorkUnitId());
        belongedUnit.setName(headAttributes.getWorkUnit());
        belongedUnit.setSysUnitManaged(headAttributes.getSysUnitManaged());
        saveBelongedUnit(belongedUnit); //入库保存

        List<Element> managedEs = DomUtils.getChildElements(rootElement.element("managedPerson"));
        if (CollectionUtils.isNotEmpty(managedEs)) {
            for (Element e : managedEs) {
                BelongedPerson p = DomUtils.formatData(e, new BelongedPerson(), EditorUtil.smKey());
                // An existing person gets only the listed fields overwritten plus dataFrom '1'.
                // store was loaded from the database, so updateByPrimaryKey rewrites the whole row
                // with other columns, such as signature, keeping their current values.
                BelongedPerson store = this.selectByPrimaryKey(p.getId());
                if (store != null) {
                    store.setId(p.getId());
                    store.setYear(p.getYear());
                    store.setReportDate(p.getReportDate());
                    store.setA0101(p.getA0101());
                    store.setA0192(p.getA0192());
                    store.setWorkUnit(p.getWorkUnit());
                    store.setWorkUnitId(p.getWorkUnitId());
                    store.setSysUnit(p.getSysUnit());
                    store.setSourceFrom(p.getSourceFrom());
                    store.setDataFrom("1");
                    belongedPersonMapper.updateByPrimaryKey(store);
                } else {
                    // New persons start as non-confirmers ('0') and are marked as imported.
                    p.setIsConfirmer("0");
                    p.setDataFrom("1");
                    p.setCreateDate(new Date());
                    this.insert(p);
                }

                // One ws message is sent per processed person.
                WsUtil.write(helper);  //发送ws消息
            }
        }

        // All files in the top level of unzipPath except managed.oxx are copied into the unit's
        // store folder, where export later reads <id>.oxx and units.oxx.
        String storePath = getStorePath(belongedUnit.getId());

        EditorUtil.mk(storePath);
        for (File f : new File(unzipPath).listFiles()) {
            if (!StringUtils.equals("managed.oxx", f.getName())) {
                FileUtils.copyFileToDirectory(f, new File(storePath));
            }
        }
    }

    @Override
    public String exportPwdFile(String id) throws Exception {
        // The person must exist. Its a0184 is turned into reset-password content by Sm2 and
        // written to 重置密码文件.zzb in the user's temp folder, prepared by mkOrClean.
        BelongedPerson p = selectByPrimaryKey(id);
        //创建目录
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath()});
        EditorUtil.mkOrClean(userIdPath);
        //写出密码文件到 ${userIdPath}/重置密码文件.zzb
        String fileName = "重置密码文件.zzb";
        File f = new File(PathUtils.join(new String[]{userIdPath, fileName}));
        String content = Sm2.createResetPassword(p.getA0184());
        try (FileOutputStream out = new FileOutputStream(f)) {
            IOUtils.write(content, out);
        }

        return PathUtils.join(new String[]{getRelativeTempUserPath(), fileName});
    }

    @Override
    public String exportSignFile(String id) throws Exception {
        //创建目录
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath()});
        EditorUtil.mkOrClean(userIdPath);
        //创建{belongedPerson.id}目录
        String smKey = EditorUtil.smKey();
        BelongedPerson p = selectByPrimaryKey(id);
        // A fresh object receives only a0184, signature and isConfirmer, so no other person fields
        // enter the signature file.
        BelongedPerson newp = new BelongedPerson();

        newp.setA0184(p.getA0184()); //身份证
        newp.setSignature(p.getSignature());
        newp.setIsConfirmer(p.getIsConfirmer());

        // A folder named by the person id receives belonged.oxx with head type 11. Its contents
        // are then zipped with a password into <a0101>电子签名信息.zzb in the user folder.
        String personPath = PathUtils.join(new String[]{userIdPath, p.getId()});
        EditorUtil.mkOrClean(personPath);
        //写入{A0101}电子签名信息.zzb
        String fileName =p.getA0101() +  "电子签名信息.zzb";
        writeBelongedFile(smKey, new ArrayList<BelongedPerson>() {
            {
                add(newp);
            }
        }, personPath, p.getWorkUnitId(), 11);
        String pZipFile = PathUtils.join(new String[]{userIdPath,fileName });
        CompressUtils.zipFile(Arrays.stream(new File(personPath).listFiles()).collect(Collectors.toList()), pZipFile, "<zip-password>");

        return PathUtils.join(new String[]{getRelativeTempUserPath(), fileName});
    }

    /**
     * Upserts by id. An existing unit gets a selective update, so columns not set on the incoming
     * object, such as createDate, are kept; a new unit gets createDate.
     */
    private void saveBelongedUnit(BelongedUnit belongedUnit) {
        BelongedUnit stored = belongedUnitService.selectByPrimaryKey(belongedUnit.getId());
        if (stored != null) {
            belongedUnit.setUpdateDate(new Date());
            belongedUnitService.updateByPrimaryKeySelective(belongedUnit);
        } else {
            belongedUnit.setCreateDate(new Date());
            belongedUnitService.insert(belongedUnit);
        }
    }

    /**
     * Packs the unit's stored units.oxx and a fresh belonged.oxx into a password-protected
     * 更新单位信息.zzb. The belonged.oxx has head type 10 and total 0 because it holds no persons.
     */
    private String exportUnits(String workUnitId) throws Exception {
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(),
                getRelativeTempUserPath()});
        EditorUtil.mkOrClean(userIdPath); //创建目录

        //获取单位的{workUnitId}/units.oxx
        String unitsFile = PathUtils.join(new String[]{getStorePath(workUnitId), "units.oxx"});
        String smKey = EditorUtil.smKey();
        //写入{userIdPath}/belonged.oxx
        String belongedFile = writeBelongedFile(smKey, new ArrayList<BelongedPerson>(), userIdPath, workUnitId, 10);
        List<File> files = new ArrayList<File>();
        files.add(new File(unitsFile));
        files.add(new File(belongedFile));
        //打包成  {userIdPath}/更新单位信息.zzb
        String zipName = "更新单位信息.zzb";
        String zipFile = PathUtils.join(new String[]{userIdPath, zipName});
        CompressUtils.zipFile(files, zipFile, "<zip-password>");

        return PathUtils.join(new String[]{getRelativeTempUserPath(), zipName});
    }

    /**
     * Writes one password-protected package per selected person into ret, then zips the ret
     * entries without a password into 分发给报告人的初始信息.zip.
     */
    private String export(String ids, String workUnitId) throws Exception {
        //创建目录
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath()});
        EditorUtil.mkOrClean(userIdPath);
        //创建ret目录
        String retPath = PathUtils.join(new String[]{userIdPath, "ret"});
        EditorUtil.mk(retPath);
        //遍历向ret写入文件
        List<String> idList = Arrays.stream(ids.split(",")).collect(Collectors.toList());

        Example example = new Example(BelongedPerson.class);
        example.createCriteria().andIn("id", idList);
        List<BelongedPerson> personList = this.selectByExample(example);
        // All signatures are checked before any person package is written, so one blank signature
        // aborts the whole export with ApiException.
        for (BelongedPerson p : personList) {
            if (StringUtils.isBlank(p.getSignature()) ) {
                throw new ApiException("存在未制作电子签名人员");
            }
        }

        String smKey = EditorUtil.smKey();
        for (BelongedPerson p : personList) {
            //创建{belongedPerson.id}目录
            String personPath = PathUtils.join(new String[]{userIdPath, p.getId()});
            EditorUtil.mk(personPath);
            //复制{belongedPerson.id}.oxx 和 units.oxx 到
            //       {belongedPerson.id} inputreport.oxx  | units.oxx
            EditorUtil.copyFile(PathUtils.join(new String[]{getStorePath(workUnitId), p.getId() + ".oxx"}),
                    PathUtils.join(new String[]{personPath, "inputreport.oxx"}));
            EditorUtil.copyFile(PathUtils.join(new String[]{getStorePath(workUnitId), "units.oxx"}),
                    PathUtils.join(new String[]{personPath, "units.oxx"}));
            writeBelongedFile(smKey, new ArrayList<BelongedPerson>() {
                {
                    add(p);
                }
            }, personPath, workUnitId, 2);//写入  belonged.oxx

            //写入到ret目录 {A0101}{year}年度报告信息{出生日期}.zzb
            String pZipFile = PathUtils.join(new String[]{
                    retPath, p.getA0101() + (p.getYear() != null ? p.getYear() : "") + "年度报告信息" + getBirthDate(p.getA0184()) + ".zzb"
            });
            CompressUtils.zipFile(Arrays.stream(new File(personPath).listFiles()).collect(Collectors.toList()), pZipFile, "<zip-password>");
        }
        //zip 压缩ret目录
        String retZipFile = PathUtils.join(new String[]{userIdPath, "分发给报告人的初始信息.zip"});
        CompressUtils.zipFile(Arrays.stream(new File(retPath).listFiles()).collect(Collectors.toList()), retZipFile);
        //返回相对路径
        return PathUtils.join(new String[]{getRelativeTempUserPath(), "分发给报告人的初始信息.zip"});
    }


    /**
     * For an 18-character a0184, returns the eight characters at indices 6 to 13; a value of any
     * other length is returned unchanged.
     */
    private String getBirthDate(String a0184) {
        if (a0184.length() == 18) {
            return a0184.substring(6, 14);
        }
        return a0184;
    }

    /**
     * Writes dir/belonged.oxx with a belongedPersons root. The head holds type, unit id and name,
     * managed unit, the current user's org, total (the list size) and four version values. A
     * belongedPerson element with the persons is added only for a non-empty list; both parts go
     * through DomUtils with smKey. Callers pass types 2, 10 and 11, and the file path is returned.
     */
    private String writeBelongedFile(String smKey,
                                     List<BelongedPerson> personList,
                                     String dir,
                                     String workUnitId,
                                     int type) throws Exception {
        Document document =  DocumentHelper.createDocument();
        Element root = document.addElement("belongedPersons");
        // workUnitId must name an existing unit, since its fields fill the head.
        BelongedUnit belongedUnit = belongedUnitService.get(workUnitId);
        HeadAttributes headAttributes = new HeadAttributes();
        headAttributes.setType(type);
        headAttributes.setSysUnitManaged(belongedUnit.getSysUnitManaged());
        headAttributes.setSysUnitBelonged(AuthUtil.getUser().getOrgId());
        headAttributes.setBelongedUnitId(belongedUnit.getId());
        headAttributes.setBelongedUnitName(belongedUnit.getName());
        headAttributes.setTotal(personList.size());

        headAttributes.setSoftVersion(SysConfig.VERSION);
        String editorManagementVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_MANAGEMENT_VERSION.getName());
        headAttributes.setManagementVersion(editorManagementVersion);
        String unitEditorVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_UNIT_VERSION.getName());
        headAttributes.setUnitVersion(unitEditorVersion);
        String editorEditorVersion = systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_EDITOR_VERSION.getName());
        headAttributes.setEditorVersion(editorEditorVersion);

        Element headE = root.addElement("head");
        DomUtils.addAttributes(headE, new ArrayList<HeadAttributes>() {
            {
                add(headAttributes);
            }
        }, smKey);

        if (personList.size() > 0) {
            Element belongedE = root.addElement("belongedPerson");
            DomUtils.addAttributes(belongedE, personList, smKey);
        }

        String oxxFile = PathUtils.join(new String[]{dir, "belonged.oxx"});

        EditorUtil.writeDocument(oxxFile, document);

        return oxxFile;
    }
}
