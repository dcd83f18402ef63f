/*
 * Builds data-exchange archives of person reports. It loads each person's basic record and its
 * many detail sections through the mapper, turns them into dom4j XML, writes the XML into files in
 * a fresh temporary directory, and compresses that directory into one archive whose path is
 * returned. export and export4Merge count the rows, split them into pages of
 * reportConfig.getPersonNum() persons and run one generateDataFile call per page on
 * CompletableFuture workers. Each page writes its own uniquely named .oxx file, so the workers
 * share only the head map, which is filled before they start, and the output directory. For type 1
 * exports by one particular unit, the unit records and every person page are rewritten with fixed
 * values before output.
 */
package com.telvirel.personalmatters.statistic.service.duly.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.OxxFileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.service.IManagedPersonNewService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.management.api.config.ReportConfig;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyExport4GdMapper;
import com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportExportMapper;
import com.telvirel.personalmatters.statistic.domain.duly.po.DulyExport4Gd;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyBasicInfo;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyReport;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.duly.IDulyReportExportService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.stereotype.Service;

@Service
public class DulyReportExportService implements IDulyReportExportService {
    /**
     * Source of the counts, the basic-info pages and every per-person detail section, and also of
     * the highest security class and of basic-info updates.
     */
    @Resource
    private DulyReportExportMapper dulyReportExportMapper;
    /**
     * Used only to read the system version written into each export head.
     */
    @Resource
    private SysUserMapper sysUserMapper;
    /**
     * Supplies the system unit and, for type 1 exports, the sub-units of the logged-in unit.
     */
    @Resource
    private StaImportUnitService staImportUnitService;
    /**
     * Its getPersonNum value is the page size: the number of persons read by each batch and
     * written to each .oxx file.
     */
    @Resource
    private ReportConfig reportConfig;
    /**
     * Gives the store root used to locate each person's PDF when a PDF directory is passed to
     * generateDataFile.
     */
    @Resource
    private IManagedPersonNewService managedPersonNewService;
    /**
     * Used only by getList4Gd to build, read and drop a temporary result.
     */
    @Resource
    private DulyExport4GdMapper dulyExport4GdMapper;

    /**
     * Blanks contact, phone and mobile and renames the given unit to a fixed value. This happens
     * only for a type 1 export made while the logged-in user's unit id equals the hard-coded id.
     * In every other case, and for a null unit, the unit is left unchanged. The object is changed
     * in place, so export's later reads of the unit name for the head and the archive name see the
     * replacement.
     */
    private void resetUserUnitForGA(int type, StaImportUnit unit) {
        // type is tested first, so AuthUtil is consulted only for type 1 calls.
        boolean resetForGa = type == 1 && StringUtils.equals(AuthUtil.getUser().getUnit().getId(), "000013135");
        if (!resetForGa) {
            return;
        }

        if (unit == null) {
            return;
        }

        // The unit is changed in place; no copy is made, so the service's object itself carries
        // these values afterwards.
        unit.setContact("XXXX");
        unit.setPhone("XXXX");
        unit.setMobile("XXXX");
        unit.setUnitName("GJAQB");
    }

    /**
     * Uses the same gate as resetUserUnitForGA. Each sub-unit's contact fields are blanked and its
     * name is replaced with its own unit id, so a sub-unit with id S1 is exported under the name
     * S1. The id itself is untouched, so the unitIds list that export builds afterwards still
     * holds the real ids.
     */
    private void resetSubUnitForGA(int type, List<StaImportUnit> subUnits) {
        boolean resetForGA = type == 1 && StringUtils.equals(AuthUtil.getUser().getUnit().getId(), "000013135");
        if (!resetForGA) {
            return;
        }

        // A null or empty list, which is the normal case for type 0, needs no changes.
        if (CollectionUtils.isEmpty(subUnits)) {
            return;
        }

        for (StaImportUnit unit : subUnits) {
            unit.setContact("XXXX");
            unit.setPhone("XXXX");
            unit.setMobile("XXXX");
            // The name takes the id's value; unitId is read but never written here.
            unit.setUnitName(unit.getUnitId());
        }
    }

    /**
     * Runs a full export for one year. Type 0 reads the 'i' tables; type 1 reads the 'sta' tables
     * and also writes the logged-in unit's sub-units. Unit files and one .oxx file per page go
     * into a timestamped directory under the class path, which is then zipped. The .oxx files are
     * deleted afterwards, and the method returns the archive's path relative to the class path
     * together with its file name.
     */
    @Override
    // 0:个人上报;1:单位汇总上报
    public Map<String, String> export(int type, int year) throws Exception {
        // 构建临时目录
        String relativePath = "static" + File.separator + "dataExportDuly" + File.separator + System.currentTimeMillis();
        // The directory name is the current time in milliseconds, and the same relative part is
        // returned in the path, so the caller can find the archive from it.
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);
        // An existing directory is emptied, so the archive only holds files from this run;
        // otherwise the directory and any missing parents are created.
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }

        // 创建技数文件
        StaImportUnit sysUnit = staImportUnitService.getSysUnit();
        // This must run before the head is filled, because the head and the archive name read
        // sysUnit's name after any replacement.
        resetUserUnitForGA(type, sysUnit);
        // 数据范围 user),user.orgId,unit.id(根节点),unitId(子节点)
        Map<String, Object> headMsg = new HashMap<>();
        // The head map is turned into attributes of the head element of every page file and is
        // also passed to the unit file writers. It is filled completely before any batch starts
        // and is only read afterwards.
        headMsg.put("uploadYear", year);
        headMsg.put("userId", AuthUtil.getUser().getUserId());
        headMsg.put("uploadUnitId", AuthUtil.getUser().getOrgId());
        headMsg.put("uploadUnitName", sysUnit.getUnitName());
        headMsg.put("uploadDate", new Date());
        headMsg.put("dataType", "duly");
        headMsg.put("unitVersion", AuthUtil.getUser().getVersion());
        // String.valueOf turns a missing version value into the text null instead of throwing.
        headMsg.put("sysVersion", String.valueOf(sysUserMapper.getSysVersionID().get("version")));
        // typeNum records which of the two export kinds produced the file.
        headMsg.put("typeNum", type);
        // 数据范围
        String unitIds = AuthUtil.getUser().getUnit().getId();
        // The list stays empty for type 0, so unitIds then holds only the logged-in unit's id.
        List<StaImportUnit> subUnits = new ArrayList<>();
        if (type == 1) {
            //当前登录单位的下级单位
            subUnits = staImportUnitService.getSubUnits(AuthUtil.getUser().getOrgId(), 4, year);
        }
        // This runs before the id list is built; it changes names and contacts but never unit ids.
        resetSubUnitForGA(type, subUnits);
        // 数据范围节点
        for (StaImportUnit subUnit : subUnits) {
            String unitId = subUnit.getUnitId();
            unitIds += "," + unitId;
        }
        headMsg.put("unitIds", unitIds);
        // 创建单位信息xml文件
        OxxFileUtils.createAndOutXml(
                new ArrayList<StaImportUnit>() {
                    {
                        // Double-brace initialisation builds a one-element list, so the single
                        // system unit goes through the same list-taking writer as the sub-units.
                        add(sysUnit);
                    }
                },
                headMsg,
                "unitInfo",
                tempPath + File.separator, "unitInfo");
        // Only the summary export writes a sub-unit file.
        if (type == 1) {
            OxxFileUtils.createAndOutXml(subUnits, headMsg, "subUnitList", tempPath + File.separator, "subUnitList");
        }

        // Counts with the same tbl/year map that each batch builds, so the page count matches what
        // the batches read.
        int total = getCount(type, year);
        // The same gate as the reset helpers, computed once here and handed to each batch as a
        // plain boolean, so the workers do not call AuthUtil themselves.
        boolean resetForGA = type == 1 && StringUtils.equals(AuthUtil.getUser().getUnit().getId(), "000013135");
        // The number of pages is rounded up. With 250 persons and a page size of 100, ceil(2.5) =
        // 3 batches, at offsets 0, 100 and 200. A total of 0 gives no batches, and the archive
        // then holds only the unit files.
        int batch = (int) Math.ceil(((double) total) / reportConfig.getPersonNum());
        // 多线程导出
        List<CompletableFuture<Boolean>> syncList = new ArrayList<>();
        for (int i = 0; i < batch; i++) {
            // An effectively final copy of the loop index, as the lambda requires.
            int finalI = i;
            // Batches run on the common async pool. A batch that throws fails its future, so the
            // join below throws and no archive is built from partial data files.
            syncList.add(CompletableFuture.supplyAsync(() -> {
                try {
                    generateDataFile(resetForGA, finalI, type, year, headMsg, tempPath);
                } catch (Exception e) {
                    // generateDataFile throws checked exceptions, which a Supplier cannot, so they
                    // are wrapped in an unchecked one.
                    throw new RuntimeException(e);
                }
                return true;
            }));
        }
        // join rethrows a batch failure as an unchecked CompletionException, which export passes
        // on to its caller.
        CompletableFuture.allOf(syncList.toArray(new CompletableFuture[syncList.size()])).join();
        // Uses the same type-to-table mapping as initParam, here for the security class lookup.
        Map<String, Object> secParams = new HashMap<>();
        if (type == 0) {
            secParams.put("tbl", "i");
        } else if (type == 1) {
            secParams.put("tbl", "sta");
        }
        secParams.put("year", year);
        // getMaxSecurityClass turns a blank result into 0, so a prefix can always be built.
        String securityClass = getMaxSecurityClass(secParams);
        // The name joins the security prefix, the unit name (after any replacement), the year and
        // a fixed suffix; type 1 overwrites it with the summary suffix.
        String fileName = SecurityUtil.prefix(securityClass) + sysUnit.getUnitName() + year + "年及时报告数据-上报文件.zzb";
        if (type == 1) {
            fileName = SecurityUtil.prefix(securityClass) + sysUnit.getUnitName() + year + "年及时报告数据-上报文件（汇总）.zzb";
        }
        // The file list is taken before zipFile runs, so the archive written into the same
        // directory is not among its own entries. It holds the unit files and every page's .oxx
        // file.
        CompressUtils.zipFile(Arrays.asList(tempD.listFiles()), tempPath + File.separator + fileName, "12380User");

        // Only the page files are removed; the unit files and the .zzb archive stay in the
        // directory.
        cleanOxxFiles(tempD);

        Map<String, String> result = Maps.newHashMap();
        // The path is relative to the class path root, built from static, dataExportDuly, the
        // millisecond directory and the archive name, joined with the platform separator.
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        return result;
    }

    /**
     * Deletes every file directly inside the directory whose name ends in .oxx. The result of each
     * delete is not checked.
     */
    private void cleanOxxFiles(File tempDir) {
        File[] oxxFiles = tempDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".oxx");
            }
        });

        for (File f : oxxFiles) {
            f.delete();
        }
    }


    /**
     * Always appends the element, so a null or empty list still produces an empty node in the
     * output. Only a non-empty list has its items turned into attributes by DomUtils.
     */
    private <T> void addNode(List<T> datas, String node, Element report) throws IllegalAccessException {
        Element element = report.addElement(node);
        if (CollectionUtils.isNotEmpty(datas)) {
            DomUtils.addAttributes(element, datas);
        }
    }

    /**
     * Single-object form. A call with a List argument binds to the list overload, because that
     * overload is more specific; other objects, such as basicInfo, come here. A null object still
     * yields an empty node; any other object is wrapped in a one-element list for DomUtils.
     */
    private <T> void addNode(T data, String node, Element report) throws IllegalAccessException {
        Element element = report.addElement(node);
        if (data != null) {
            DomUtils.addAttributes(element, Collections.singletonList(data));
        }
    }

    /**
     * Entry point used by export. It builds a fresh tbl/year map for every batch, so concurrent
     * batches never share the map that the next method mutates. It passes no PDF directory, so no
     * PDFs are copied.
     */
    private void generateDataFile(boolean resetForGA, int batch, int type, int year, Map<String, Object> headMsg, String dir) throws Exception {
        Map<String, Object> param = initParam(type, year);
        generateDataFile(param, resetForGA, batch, headMsg, dir, null);
    }

    /**
     * Reads one page of persons and writes them as one XML document into a new .oxx file in dir.
     * param is mutated with offset and rows, so each concurrent caller must pass its own map. When
     * pdfDir is not blank, each person's stored PDF is copied into it. When resetForGA is true,
     * every record is rewritten in place with fixed values before it is added to the document.
     */
    private void generateDataFile(Map<String, Object> param, boolean resetForGA, int batch, Map<String, Object> headMsg, String dir, String pdfDir) throws Exception {
        // Page n starts at n times the page size: with 100 per page, batch 2 reads rows 200 to
        // 299.
        param.put("offset", batch * reportConfig.getPersonNum());
        param.put("rows", reportConfig.getPersonNum());
        List<StaDulyReport> datas = getList(param);
        // One document per page, with a reports root, one head element and then one report element
        // per person.
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        DomUtils.addAttributesFromMap(head, headMsg);
        // Running number for the replacement person names. It continues across pages, so batch 2
        // with 100 per page starts at 200.
        int startNumForGa = batch * reportConfig.getPersonNum();
        for (StaDulyReport dulyReport : datas) {
            Element report = root.addElement("report");

            DulyBasicInfo basicInfo = dulyReport.getBasicInfo();

            // PDFs are copied only for export4Merge, which passes a PDF directory; export passes
            // null.
            if (StringUtils.isNotBlank(pdfDir)) {
                //找到对应年份文件
                String srcPdf = PathUtils.join(new String[]{managedPersonNewService.getStorePath(), basicInfo.getYear() + "", basicInfo.getId() + ".pdf"});
                String targetPdf = PathUtils.join(new String[]{pdfDir, basicInfo.getId() + ".pdf"});
                EditorUtil.copyFile(new File(srcPdf), new File(targetPdf));
            }

            if (resetForGA) {
                startNumForGa++;
                // The counter is incremented before formatting, and %06d pads to six digits, so
                // the first person of batch 2 above gets Z000201. The remaining identity fields
                // receive fixed values.
                basicInfo.setA0101("Z"+String.format("%06d",startNumForGa));
                basicInfo.setA0184("000000000000000000");
                basicInfo.setA0104("X");
                basicInfo.setA0117("XXXX");
                basicInfo.setA0192("XXXX");
                basicInfo.setA0111A("XXXX");
                basicInfo.setWorkUnit("GJAQB");

                // Create and update dates are replaced only when present, so a missing date stays
                // null. The same pattern repeats in every section below.
                basicInfo.setReportDate(CommonConstants.GJAQB_CURRENT_DATE);
                basicInfo.setCreateDate(basicInfo.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                basicInfo.setUpdateDate(basicInfo.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
            }
            addNode(basicInfo, "basicInfo", report);

            // Per person, these maps link each spouse id to its new name and to the new name of
            // its mate. Later sections look them up by spouseId, so linked records carry the same
            // names as the spouse entries.
            Map<String, String> spouseIdNameMappingForGA = new HashMap<>();
            Map<String, String> spouseIdMateNameMappingForGA = new HashMap<>();
            List<DulySpouse> spouses = dulyReport.getSpouses();
            // Counter for the four-digit replacement names of this person. It restarts at 0 for
            // each person and is shared by spouses, unmatched family changes and unmatched
            // instigates.
            int spouseStartNumForGA = 0;
            if (resetForGA && CollectionUtils.isNotEmpty(spouses)) {
                // All names are assigned in a first pass, so that the second pass can resolve a
                // mate that appears later in the list.
                for (DulySpouse spouse : spouses) {
                    spouseStartNumForGA++;
                    // The first spouse gets Z0001, the second Z0002, and so on.
                    spouseIdNameMappingForGA.put(spouse.getId(), "Z"+String.format("%04d", spouseStartNumForGA));
                }

                for (DulySpouse spouse : spouses) {
                    spouse.setName(spouseIdNameMappingForGA.get(spouse.getId()));
                    // A mate id that is blank, or that points outside this person's spouses,
                    // leaves spouseName as read and records no mate mapping.
                    if (StringUtils.isNotBlank(spouse.getMateId()) && spouseIdNameMappingForGA.containsKey(spouse.getMateId())) {
                        spouse.setSpouseName(spouseIdNameMappingForGA.get(spouse.getMateId()));
                        spouseIdMateNameMappingForGA.put(spouse.getId(), spouse.getSpouseName());
                    }
                    spouse.setCardType("X");
                    spouse.setIdCard("000000000000000000");
                    spouse.setSpouseIdCard("000000000000000000");
                    spouse.setCheckResult("xxxxxx");
                    spouse.setCheckInfo("xxxxxx");
                    spouse.setCreateDate(spouse.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    spouse.setUpdateDate(spouse.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            }
            // Spouses are written only after both passes, so the node carries the rewritten
            // values.
            addNode(spouses, "spouses", report);

            DulyOverdue overdue = dulyReport.getOverdue();
            if (overdue != null) {
                // Line breaks are converted for export before the reset check. Without reset, the
                // converted text is what gets written.
                overdue.setOverdueReason(FormatUtils.handleLineBreakForExport(overdue.getOverdueReason()));
                if (resetForGA) {
                    overdue.setCheckInfo("XXXX");
                    overdue.setOverdueReason("XXXX");
                    overdue.setCreateDate(overdue.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    overdue.setUpdateDate(overdue.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            }
            addNode(overdue, "overdue", report);

            DulyMarriage marriage = dulyReport.getMarriage();
            if (marriage != null) {
                // The same conversion as for overdue; under reset the converted text is then
                // overwritten.
                marriage.setDetail(FormatUtils.handleLineBreakForExport(marriage.getDetail()));
                if (resetForGA) {
                    // The marriage record always gets Z0001, whatever the spouse numbering.
                    marriage.setName("Z0001");
                    marriage.setCardType("X");
                    marriage.setIdCard("000000000000000000");
                    marriage.setWorkUnit("XXXX");
                    marriage.setPosition("XXXX");
                    marriage.setDetail("XXXX");

                    marriage.setCreateDate(marriage.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    marriage.setUpdateDate(marriage.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            }
            addNode(marriage, "marriage", report);

            List<DulyFamilyChange> familyChanges = dulyReport.getFamilyChanges();
            // Family changes linked to a known spouse reuse that spouse's name; the rest continue
            // the counter. With two spouses, the first unmatched change becomes Z0003.
            if (resetForGA && CollectionUtils.isNotEmpty(familyChanges)) {
                for (DulyFamilyChange familyChange : familyChanges) {
                    if (StringUtils.isNotBlank(familyChange.getSpouseId()) && spouseIdNameMappingForGA.containsKey(familyChange.getSpouseId())) {
                        familyChange.setName(spouseIdNameMappingForGA.get(familyChange.getSpouseId()));
                    } else {
                        spouseStartNumForGA++;
                        String resetName = "Z"+String.format("%04d", spouseStartNumForGA);
                        familyChange.setName(resetName);
                    }
                }
            }

            // This runs on every family change after the naming pass above. The date, detail and
            // audit dates are replaced only under reset.
            familyChanges.forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(familyChanges, "familyChanges", report);
            // Under reset, entries tied to a known spouse take its name and, if one was recorded,
            // its mate's name. Entries without a match get a fixed name instead of a number, and
            // the remaining listed fields receive fixed values.
            dulyReport.getIntermarryFss().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                        if (spouseIdMateNameMappingForGA.containsKey(e.getSpouseId())) {
                            e.setSpouseName(spouseIdMateNameMappingForGA.get(e.getSpouseId()));
                        }
                    } else {
                        e.setName("XXXX");
                    }
                    e.setWorkUnit("XXXX");
                    e.setPosition("XXXX");
                    e.setRegisterDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getIntermarryFss(), "intermarryFss", report);
            // Same rules as the section above, applied to this list.
            dulyReport.getIntermarryHmts().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                        if (spouseIdMateNameMappingForGA.containsKey(e.getSpouseId())) {
                            e.setSpouseName(spouseIdMateNameMappingForGA.get(e.getSpouseId()));
                        }
                    } else {
                        e.setName("XXXX");
                    }
                    e.setWorkUnit("XXXX");
                    e.setPosition("XXXX");
                    e.setRegisterDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getIntermarryHmts(), "intermarryHmts", report);
            // Under reset these four sections are written as empty nodes. The converted lists are
            // swapped for new empty lists, so none of their records reach the file.
            dulyReport.getAbroadNos().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
            addNode(resetForGA ? new ArrayList<DulyAbroadNo>() : dulyReport.getAbroadNos(), "abroadNos", report);
            dulyReport.getAbroads().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
            addNode(resetForGA ? new ArrayList<DulyAbroad>() : dulyReport.getAbroads(), "abroads", report);
            dulyReport.getPassportNos().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
            addNode(resetForGA ? new ArrayList<DulyPassportNo>() : dulyReport.getPassportNos(), "passportNos", report);
            dulyReport.getPassports().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
            addNode(resetForGA ? new ArrayList<DulyPassport>() : dulyReport.getPassports(), "passports", report);
            // Under reset, the name comes from the spouse map when the record is linked and is a
            // fixed value otherwise; city, card number, date and detail are replaced.
            dulyReport.getEmigrates().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setCity("XXXX");
                    e.setCardNo("XXXX");
                    e.setEmigDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getEmigrates(), "emigrates", report);
            // Same naming rule as emigrates; both the start and end dates are replaced with the
            // empty-date constant under reset.
            dulyReport.getStationedAbroads().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setCity("XXXX");
                    e.setEmigDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setEndDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getStationedAbroads(), "stationedAbroads", report);
            // Same naming rule; unit, position, detail and change date are replaced under reset.
            dulyReport.getEmploys().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setWorkUnit("XXXX");
                    e.setPosition("XXXX");
                    e.setDetail("XXXX");
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getEmploys(), "employs", report);
            // Same naming rule; every business identity field, including the credit code, receives
            // a fixed value under reset.
            dulyReport.getBusinesses().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setCreditCode("H0000000000");
                    e.setBusinessName("XXXXXX");
                    e.setEstablishDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setOperateScope("XXXXXX");
                    e.setRegion("XXXXXX");
                    e.setCity("XXXXXX");
                    e.setOperatePlace("XXXXXX");
                    e.setPosition("XXXXXX");
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getBusinesses(), "businesses", report);
            // Same naming rule as businesses, with the practice name and practice code also
            // replaced.
            dulyReport.getAgencyBusinesses().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setPracticeName("XXXXXX");
                    e.setPracticeCode("H0000000000");
                    e.setBusinessName("XXXXXX");
                    e.setCreditCode("H0000000000");
                    e.setOperateScope("XXXXXX");
                    e.setEstablishDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setRegion("XXXXXX");
                    e.setCity("XXXXXX");
                    e.setOperatePlace("XXXXXX");
                    e.setPosition("XXXXXX");
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getAgencyBusinesses(), "agencyBusinesses", report);
            // Same naming rule; every stock and manager field receives a fixed value under reset.
            dulyReport.getStockBusinesses().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setStockName("XXXXXX");
                    e.setStockCode("XXXXXX");
                    e.setStockTo("XXXXXX");
                    e.setManagerName("XXXXXX");
                    e.setManagerCode("XXXXXX");
                    e.setPosition("XXXXXX");
                    e.setManagerScope("XXXXXX");
                    e.setDetail("XXXXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getStockBusinesses(), "stockBusinesses", report);
            // These records are not matched to spouses; under reset every name becomes the same
            // fixed value.
            dulyReport.getWorkAvoids().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setName("XXXX");
                    e.setWorkUnit("XXXX");
                    e.setPosition("XXXX");
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getWorkAvoids(), "workAvoids", report);
            // Only the date, detail and audit dates are replaced here; no name field is touched.
            dulyReport.getSeriousIllnesses().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setDetail("XXXX");
                    e.setIllnessDate(CommonConstants.GJAQB_EMPTY_DATE);

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getSeriousIllnesses(), "seriousIllnesses", report);
            // Same spouse-based naming rule, with the reason, detail and investigation date
            // replaced.
            dulyReport.getCriminals().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setReason("XXXX");
                    e.setDetail("XXXX");
                    e.setInvestigateDate(CommonConstants.GJAQB_EMPTY_DATE);

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getCriminals(), "criminals", report);
            // Only the change date, detail and audit dates are replaced under reset.
            dulyReport.getCriminalResults().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getCriminalResults(), "criminalResults", report);
            // Same spouse-based naming rule, with both the change date and the lift date replaced.
            dulyReport.getLoseTrusts().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setLiftDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getLoseTrusts(), "loseTrusts", report);
            // Only the use date, detail and audit dates are replaced under reset.
            dulyReport.getSocialAccounts().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setUseDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getSocialAccounts(), "socialAccounts", report);
            // Only the change date, detail and audit dates are replaced under reset.
            dulyReport.getMediaInterviews().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getMediaInterviews(), "mediaInterviews", report);
            // Only the change date, detail and audit dates are replaced under reset.
            dulyReport.getHonors().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getHonors(), "honors", report);
            // The organ name is replaced as well as the change date and detail.
            dulyReport.getInvitations().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setOrganName("XXXX");
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getInvitations(), "invitations", report);

            // Unmatched instigates continue the same per-person counter after spouses and
            // unmatched family changes. With two spouses and one unmatched family change, the
            // first unmatched instigate becomes Z0004.
            List<DulyInstigate> instigates = dulyReport.getInstigates();
            if (resetForGA && CollectionUtils.isNotEmpty(instigates)) {
                for (DulyInstigate instigate : instigates) {
                    if (StringUtils.isNotBlank(instigate.getSpouseId()) && spouseIdNameMappingForGA.containsKey(instigate.getSpouseId())) {
                        instigate.setName(spouseIdNameMappingForGA.get(instigate.getSpouseId()));
                    } else {
                        spouseStartNumForGA++;
                        String resetName = "Z"+String.format("%04d", spouseStartNumForGA);
                        instigate.setName(resetName);
                    }
                }
            }
            // Under reset, changeDate is set to a literal date text; detail and audit dates are
            // handled as in the other sections.
            dulyReport.getInstigates().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    e.setChangeDate("1900-01-01");
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getInstigates(), "instigates", report);
            // Same spouse-based naming rule, with the change date and detail replaced.
            dulyReport.getFirstMatters().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getFirstMatters(), "firstMatters", report);
            // Same spouse-based naming rule, with the change date and detail replaced.
            dulyReport.getNoMatters().forEach(e -> {
                e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
                if (resetForGA) {
                    if (StringUtils.isNotBlank(e.getSpouseId()) && spouseIdNameMappingForGA.containsKey(e.getSpouseId())) {
                        e.setName(spouseIdNameMappingForGA.get(e.getSpouseId()));
                    } else {
                        e.setName("XXXX");
                    }
                    e.setChangeDate(CommonConstants.GJAQB_EMPTY_DATE);
                    e.setDetail("XXXX");

                    e.setCreateDate(e.getCreateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                    e.setUpdateDate(e.getUpdateDate() == null ? null : CommonConstants.GJAQB_CURRENT_DATE);
                }
            });
            addNode(dulyReport.getNoMatters(), "noMatters", report);
        }

        // The file is written only after every person of the page is in the document. A write
        // failure is rethrown to the caller.
        Writer out = null;
        try {
            // 导出xml
            OutputFormat outputFormat = OutputFormat.createPrettyPrint();
            // 设置编码
            outputFormat.setEncoding("UTF-8");
            // A random UUID without dashes gives a 32-character name, so pages written at the same
            // time never pick the same file.
            String fileName = UUID.randomUUID().toString().replace("-", "") + ".oxx";
            // UTF-8 is set on both the stream writer and the output format, so the encoding
            // declared in the XML matches the bytes written.
            out = new OutputStreamWriter(new FileOutputStream(dir + File.separator + fileName), "UTF-8");
            XMLWriter writer = new XMLWriter(out, outputFormat);
            // Serialises the whole document in pretty-printed form: the head first, then one
            // report element per person.
            writer.write(document);
        } catch (Exception e) {
            throw e;
        } finally {
            // closeQuietly runs whether or not writing failed. It ignores a null stream, which
            // occurs when opening the file failed, and ignores errors raised while closing.
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Counts with a new tbl/year map, without offset or rows.
     */
    @Override
    public int getCount(int type, int year) {
        return dulyReportExportMapper.getCount(initParam(type, year));
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return dulyReportExportMapper.getCount(param);
    }

    /**
     * Reads one page of basic-info rows with the caller's map, then runs one mapper query per
     * detail section for each person. A page of 100 persons therefore costs 100 rounds of section
     * queries.
     */
    private List<StaDulyReport> getList(Map<String, Object> param) {
        List<DulyBasicInfo> list = dulyReportExportMapper.getDulyBasicInfos(param);
        List<StaDulyReport> result = new ArrayList<>();
        // One map is reused across persons: tbl is copied once and basicinfoId is overwritten on
        // each pass, so the year and paging keys never reach the section queries.
        Map<String, Object> nParam = new HashMap<>();
        nParam.put("tbl", param.get("tbl"));
        for (DulyBasicInfo dulyBasicInfo : list) {
            StaDulyReport staDulyReport = new StaDulyReport();
            staDulyReport.setBasicInfo(dulyBasicInfo);
            nParam.put("basicinfoId", dulyBasicInfo.getId());
            staDulyReport.setOverdue(dulyReportExportMapper.getOverdue(nParam));
            staDulyReport.setMarriage(dulyReportExportMapper.getMarriage(nParam));
            staDulyReport.setAbroads(dulyReportExportMapper.getAbroads(nParam));
            staDulyReport.setAbroadNos(dulyReportExportMapper.getAbroadNos(nParam));
            staDulyReport.setBusinesses(dulyReportExportMapper.getBusinesses(nParam));
            staDulyReport.setAgencyBusinesses(dulyReportExportMapper.getAgencyBusinesses(nParam));
            staDulyReport.setStockBusinesses(dulyReportExportMapper.getStockBusinesses(nParam));
            staDulyReport.setCriminals(dulyReportExportMapper.getCriminals(nParam));
            staDulyReport.setCriminalResults(dulyReportExportMapper.getCriminalResults(nParam));
            staDulyReport.setEmigrates(dulyReportExportMapper.getEmigrates(nParam));
            staDulyReport.setEmploys(dulyReportExportMapper.getEmploys(nParam));
            staDulyReport.setFamilyChanges(dulyReportExportMapper.getFamilyChanges(nParam));
            staDulyReport.setFirstMatters(dulyReportExportMapper.getFirstMatters(nParam));
            staDulyReport.setHonors(dulyReportExportMapper.getHonors(nParam));
            staDulyReport.setInstigates(dulyReportExportMapper.getInstigates(nParam));
            staDulyReport.setIntermarryFss(dulyReportExportMapper.getIntermarryFss(nParam));
            staDulyReport.setIntermarryHmts(dulyReportExportMapper.getIntermarryHmts(nParam));
            staDulyReport.setInvitations(dulyReportExportMapper.getInvitations(nParam));
            staDulyReport.setLoseTrusts(dulyReportExportMapper.getLoseTrusts(nParam));
            staDulyReport.setMediaInterviews(dulyReportExportMapper.getMediaInterviews(nParam));
            staDulyReport.setNoMatters(dulyReportExportMapper.getNoMatters(nParam));
            staDulyReport.setPassports(dulyReportExportMapper.getPassports(nParam));
            staDulyReport.setPassportNos(dulyReportExportMapper.getPassportNos(nParam));
            staDulyReport.setSeriousIllnesses(dulyReportExportMapper.getSeriousIllnesses(nParam));
            staDulyReport.setSocialAccounts(dulyReportExportMapper.getSocialAccounts(nParam));
            staDulyReport.setSpouses(dulyReportExportMapper.getSpouses(nParam));
            staDulyReport.setStationedAbroads(dulyReportExportMapper.getStationedAbroads(nParam));
            staDulyReport.setWorkAvoids(dulyReportExportMapper.getWorkAvoids(nParam));
            result.add(staDulyReport);
        }

        return result;
    }

    /**
     * Type 0 reads the 'i' tables and type 1 the 'sta' tables; any other type leaves tbl unset.
     * Each call returns a new map, which is what lets concurrent batches mutate their own.
     */
    private Map<String, Object> initParam(int type, int year) {
        Map<String, Object> param = new HashMap<>();
        if (type == 0) {
            param.put("tbl", "i");
        } else if (type == 1) {
            param.put("tbl", "sta");
        }
        param.put("year", year);
        return param;
    }

    @Override
    public StaDulyReport exportForDestage(String dulyBasicInfoId, Element duly) throws IllegalAccessException {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", dulyBasicInfoId);
        param.put("tbl", "sta");

        StaDulyReport staDulyReport = new StaDulyReport();
        staDulyReport.setMarriage(dulyReportExportMapper.getMarriage(param));
        staDulyReport.setOverdue(dulyReportExportMapper.getOverdue(param));
        staDulyReport.setAbroads(dulyReportExportMapper.getAbroads(param));
        staDulyReport.setAbroadNos(dulyReportExportMapper.getAbroadNos(param));
        staDulyReport.setBusinesses(dulyReportExportMapper.getBusinesses(param));
        staDulyReport.setAgencyBusinesses(dulyReportExportMapper.getAgencyBusinesses(param));
        staDulyReport.setStockBusinesses(dulyReportExportMapper.getStockBusinesses(param));
        staDulyReport.setCriminals(dulyReportExportMapper.getCriminals(param));
        staDulyReport.setCriminalResults(dulyReportExportMapper.getCriminalResults(param));
        staDulyReport.setEmigrates(dulyReportExportMapper.getEmigrates(param));
        staDulyReport.setEmploys(dulyReportExportMapper.getEmploys(param));
        staDulyReport.setFamilyChanges(dulyReportExportMapper.getFamilyChanges(param));
        staDulyReport.setFirstMatters(dulyReportExportMapper.getFirstMatters(param));
        staDulyReport.setHonors(dulyReportExportMapper.getHonors(param));
        staDulyReport.setInstigates(dulyReportExportMapper.getInstigates(param));
        staDulyReport.setIntermarryFss(dulyReportExportMapper.getIntermarryFss(param));
        staDulyReport.setIntermarryHmts(dulyReportExportMapper.getIntermarryHmts(param));
        staDulyReport.setInvitations(dulyReportExportMapper.getInvitations(param));
        staDulyReport.setLoseTrusts(dulyReportExportMapper.getLoseTrusts(param));
        staDulyReport.setMediaInterviews(dulyReportExportMapper.getMediaInterviews(param));
        staDulyReport.setNoMatters(dulyReportExportMapper.getNoMatters(param));
        staDulyReport.setPassports(dulyReportExportMapper.getPassports(param));
        staDulyReport.setPassportNos(dulyReportExportMapper.getPassportNos(param));
        staDulyReport.setSeriousIllnesses(dulyReportExportMapper.getSeriousIllnesses(param));
        staDulyReport.setSocialAccounts(dulyReportExportMapper.getSocialAccounts(param));
        staDulyReport.setSpouses(dulyReportExportMapper.getSpouses(param));
        staDulyReport.setStationedAbroads(dulyReportExportMapper.getStationedAbroads(param));
        staDulyReport.setWorkAvoids(dulyReportExportMapper.getWorkAvoids(param));

        // Spouses are written first and without text conversion. The marriage and overdue checks
        // handle a missing single record; the list sections below call forEach directly, so they
        // expect the mapper to return a list, possibly empty.
        addNode(staDulyReport.getSpouses(), "spouse", duly);
        if (staDulyReport.getMarriage() != null){
            String detail = staDulyReport.getMarriage().getDetail();
            staDulyReport.getMarriage().setDetail(FormatUtils.handleLineBreakForExport(detail));
        }
        addNode(staDulyReport.getMarriage(), "marriage", duly);
        if (staDulyReport.getOverdue() != null){
            String overdueReason = staDulyReport.getOverdue().getOverdueReason();
            staDulyReport.getOverdue().setOverdueReason(FormatUtils.handleLineBreakForExport(overdueReason));
        }
        addNode(staDulyReport.getOverdue(), "overdue", duly);
        staDulyReport.getAbroads().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getAbroads(), "abroad", duly);
        staDulyReport.getAbroadNos().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getAbroadNos(), "abroad_no", duly);
        staDulyReport.getBusinesses().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getBusinesses(), "business", duly);
        staDulyReport.getAgencyBusinesses().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getAgencyBusinesses(), "agencyBusinesses", duly);
        staDulyReport.getStockBusinesses().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getStockBusinesses(), "stockBusinesses", duly);
        staDulyReport.getCriminals().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getCriminals(), "criminal", duly);
        staDulyReport.getCriminalResults().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getCriminalResults(), "criminal_result", duly);
        staDulyReport.getEmigrates().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getEmigrates(), "emigrate", duly);
        staDulyReport.getEmploys().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getEmploys(), "employ", duly);
        staDulyReport.getFamilyChanges().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getFamilyChanges(), "familyChange", duly);
        staDulyReport.getFirstMatters().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getFirstMatters(), "first_matter", duly);
        staDulyReport.getHonors().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getHonors(), "honor", duly);
        staDulyReport.getInstigates().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getInstigates(), "instigate", duly);
        staDulyReport.getIntermarryFss().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getIntermarryFss(), "intermarry_fs", duly);
        staDulyReport.getIntermarryHmts().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getIntermarryHmts(), "intermarry_hmt", duly);
        staDulyReport.getInvitations().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getInvitations(), "invitation", duly);
        staDulyReport.getLoseTrusts().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getLoseTrusts(), "lose_trust", duly);
        staDulyReport.getMediaInterviews().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getMediaInterviews(), "media_interview", duly);
        staDulyReport.getNoMatters().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getNoMatters(), "no_matter", duly);
        staDulyReport.getPassports().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getPassports(), "passport", duly);
        staDulyReport.getPassportNos().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getPassportNos(), "passport_no", duly);
        staDulyReport.getSeriousIllnesses().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getSeriousIllnesses(), "serious_illness", duly);
        staDulyReport.getSocialAccounts().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getSocialAccounts(), "social_account", duly);
        staDulyReport.getStationedAbroads().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getStationedAbroads(), "stationed_abroad", duly);
        staDulyReport.getWorkAvoids().forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
        addNode(staDulyReport.getWorkAvoids(), "work_avoid", duly);

        return staDulyReport;
    }

    @Override
    public int updateBasicinfo(StaDulyBasicInfo dulyBasicInfo) {
        // Passes the record straight to the mapper and returns the mapper's int result.
        return dulyReportExportMapper.update(dulyBasicInfo);
    }

    @Override
    public String getMaxSecurityClass(Map<String, Object> paramMap) {
        String securityClass = dulyReportExportMapper.getMaxSecurityClass(paramMap);
        if (StringUtils.isBlank(securityClass)) {
            securityClass = "0";
        }
        return securityClass;
    }

    @Override
    public Map<String, String> export4Merge(Map<String, Object> param) throws Exception {
        // 构建临时目录
        String relativePath = "static" + File.separator + "dataExportDuly4Merge" + File.separator + System.currentTimeMillis();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }

        // The pdf subdirectory sits inside the temporary directory, so it is among the entries
        // handed to zipFile along with the page files.
        String temPdfDir = tempPath + File.separator + "pdf";
        new File(temPdfDir).mkdirs();


        // 创建技数文件
        StaImportUnit sysUnit = staImportUnitService.getSysUnit();
        // 数据范围 user),user.orgId,unit.id(根节点),unitId(子节点)
        Map<String, Object> headMsg = new HashMap<>();
        // This head uses unitId, unitName and date where export uses uploadUnitId, uploadUnitName
        // and uploadDate, and it carries no year, type or unit id list.
        headMsg.put("userId", AuthUtil.getUser().getUserId());
        headMsg.put("unitId", AuthUtil.getUser().getOrgId());
        headMsg.put("unitName", sysUnit.getUnitName());
        headMsg.put("date", new Date());
        headMsg.put("dataType", "duly4Merge");
        headMsg.put("unitVersion", AuthUtil.getUser().getVersion());
        headMsg.put("sysVersion", String.valueOf(sysUserMapper.getSysVersionID().get("version")));


        // Counts with the caller's map itself; each batch then pages a copy of it, so the count
        // and the pages use the same filters.
        int total = getCount(param);
        // The same rounding as in export: 101 persons with 100 per page gives 2 batches, the
        // second holding one person.
        int batch = (int) Math.ceil(((double) total) / reportConfig.getPersonNum());
        // 多线程导出
        List<CompletableFuture<Boolean>> syncList = new ArrayList<>();
        for (int i = 0; i < batch; i++) {
            int finalI = i;
            // Each worker gets its own copy of param because generateDataFile writes offset and
            // rows into it. A shared map would let batches overwrite each other's paging.
            syncList.add(CompletableFuture.supplyAsync(() -> {
                try {
                    // 每个批次使用独立的参数副本，避免并发修改分页参数
                    generateDataFile(new HashMap<>(param), false, finalI, headMsg, tempPath, temPdfDir);
                } catch (Exception e) {
                    // A failed batch fails its future, as in export, so no archive is built
                    // without its data file.
                    throw new RuntimeException(e);
                }
                return true;
            }));
        }
        // Waits for every page; a failure in any batch surfaces here as an unchecked
        // CompletionException.
        CompletableFuture.allOf(syncList.toArray(new CompletableFuture[syncList.size()])).join();
        // A fixed name, so archives from separate runs differ only in their timestamped directory.
        String fileName = "及时报告数据数据导出（仅本单位数据合并用）.zzb";
        // The file list is taken before the archive exists, so the archive is not included in
        // itself.
        CompressUtils.zipFile(Arrays.asList(tempD.listFiles()), tempPath + File.separator + fileName, "12380User");

        Map<String, String> result = Maps.newHashMap();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        return result;
    }

    @Override
    public List<DulyExport4Gd> getList4Gd(Date startDate, Date endDate) {
        dulyExport4GdMapper.genTemp(startDate, endDate);
        List<DulyExport4Gd> list = dulyExport4GdMapper.getList();
        dulyExport4GdMapper.removeTemp();
        return list;
    }
}
