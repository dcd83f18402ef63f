package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.service.IManagedPersonService;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.digitalReport.DigitalReportService;
import com.telvirel.personalmatters.inputreport.service.preview.PreviewService;
import com.telvirel.personalmatters.management.service.loginfo.impl.SysLoginfoServiceImpl;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Builds one reporter's report from a template chosen by branch, output type and year. It saves
 * the report as .doc, converts it to PDF, and returns the viewer page and PDF path for preview.
 */
@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

    @Autowired
    private SysLoginfoServiceImpl sysLoginfoService;

    @Resource
    private IManagedPersonService managedPersonService;

    private final static String DEFAULT_TEMPLATE_PATH = "/preview/word_temp.doc";
    private final static String HIDDEN_TEMPLATE_PATH = "/preview/hidden_comment_word_temp.doc";
    private final static String SIMPLE_TEMPLATE_PATH = "/preview/simple_word_temp.doc";

    private final static String DEFAULT_TEMPLATE_PATH_2022 = "/preview/word_temp_2022.doc";
    private final static String HIDDEN_TEMPLATE_PATH_2022 = "/preview/hidden_comment_word_temp_2022.doc";
    private final static String SIMPLE_TEMPLATE_PATH_2022 = "/preview/simple_word_temp_2022.doc";

    private final static String DEFAULT_TEMPLATE_PATH_ZG_2022 = "/preview/word_temp_zg_2022.doc";
    private final static String HIDDEN_TEMPLATE_PATH_ZG_2022 = "/preview/hidden_comment_word_temp_zg_2022.doc";
    private final static String SIMPLE_TEMPLATE_PATH_ZG_2022 = "/preview/simple_word_temp_zg_2022.doc";

    private final static String DEFAULT_TEMPLATE_PATH_2023 = "/preview/word_temp_2023.doc";
    private final static String HIDDEN_TEMPLATE_PATH_2023 = "/preview/hidden_comment_word_temp_2023.doc";
    private final static String SIMPLE_TEMPLATE_PATH_2023 = "/preview/simple_word_temp_2023.doc";

    private final static String DEFAULT_TEMPLATE_PATH_ZG_2023 = "/preview/word_temp_zg_2023.doc";
    private final static String HIDDEN_TEMPLATE_PATH_ZG_2023 = "/preview/hidden_comment_word_temp_zg_2023.doc";
    private final static String SIMPLE_TEMPLATE_PATH_ZG_2023 = "/preview/simple_word_temp_zg_2023.doc";

    private final static String DEFAULT_TEMPLATE_PATH_2024 = "/preview/word_temp_2024.doc";
    private final static String HIDDEN_TEMPLATE_PATH_2024 = "/preview/hidden_comment_word_temp_2024.doc";
    private final static String SIMPLE_TEMPLATE_PATH_2024 = "/preview/simple_word_temp_2024.doc";

    private final static String DEFAULT_TEMPLATE_PATH_ZG_2024 = "/preview/word_temp_zg_2024.doc";
    private final static String HIDDEN_TEMPLATE_PATH_ZG_2024 = "/preview/hidden_comment_word_temp_zg_2024.doc";
    private final static String SIMPLE_TEMPLATE_PATH_ZG_2024 = "/preview/simple_word_temp_zg_2024.doc";

    private final static String DEFAULT_TEMPLATE_PATH_RH = "/preview/word_temp_rh.doc";
    private final static String HIDDEN_TEMPLATE_PATH_RH = "/preview/hidden_comment_word_temp_rh.doc";
    private final static String SIMPLE_TEMPLATE_PATH_RH = "/preview/simple_word_temp_rh.doc";

    private final static String DEFAULT_TEMPLATE_PATH_RH_2022 = "/preview/word_temp_rh_2022.doc";
    private final static String HIDDEN_TEMPLATE_PATH_RH_2022 = "/preview/hidden_comment_word_temp_rh_2022.doc";
    private final static String SIMPLE_TEMPLATE_PATH_RH_2022 = "/preview/simple_word_temp_rh_2022.doc";

    private final static String DEFAULT_TEMPLATE_PATH_RH_2023 = "/preview/word_temp_rh_2023.doc";
    private final static String HIDDEN_TEMPLATE_PATH_RH_2023 = "/preview/hidden_comment_word_temp_rh_2023.doc";
    private final static String SIMPLE_TEMPLATE_PATH_RH_2023 = "/preview/simple_word_temp_rh_2023.doc";

    private final static String DEFAULT_TEMPLATE_PATH_RH_2024 = "/preview/word_temp_rh_2024.doc";
    private final static String HIDDEN_TEMPLATE_PATH_RH_2024 = "/preview/hidden_comment_word_temp_rh_2024.doc";
    private final static String SIMPLE_TEMPLATE_PATH_RH_2024 = "/preview/simple_word_temp_rh_2024.doc";

    /**
     * Template lookup keyed by branch ("normal", "zzb", "rh"), then output type, then template
     * year. Key 2020 holds the templates used before 2022, and there is no 2021 key. The zzb
     * branch reuses the normal templates for 2020. Each year map is a LinkedHashMap, so its
     * entries keep their ascending insertion order.
     */
    private static final Map<String, Map<String, Map<Integer, String>>> TEMP_MAP = new HashMap<String, Map<String, Map<Integer, String>>>() {
        {
            put("normal", new HashMap<String, Map<Integer, String>>() {
                {
                    // The OUTPUT_TYPE_* values are constant strings, so they are already fixed
                    // here even though they are declared further down.
                    put(OUTPUT_TYPE_DEFAULT, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, DEFAULT_TEMPLATE_PATH);
                            put(2022, DEFAULT_TEMPLATE_PATH_2022);
                            put(2023, DEFAULT_TEMPLATE_PATH_2023);
                            put(2024, DEFAULT_TEMPLATE_PATH_2024);
                        }
                    });
                    put(OUTPUT_TYPE_HIDDEN, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, HIDDEN_TEMPLATE_PATH);
                            put(2022, HIDDEN_TEMPLATE_PATH_2022);
                            put(2023, HIDDEN_TEMPLATE_PATH_2023);
                            put(2024, HIDDEN_TEMPLATE_PATH_2024);
                        }
                    });
                    put(OUTPUT_TYPE_SIMPLE, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, SIMPLE_TEMPLATE_PATH);
                            put(2022, SIMPLE_TEMPLATE_PATH_2022);
                            put(2023, SIMPLE_TEMPLATE_PATH_2023);
                            put(2024, SIMPLE_TEMPLATE_PATH_2024);
                        }
                    });
                }
            });
            put("zzb", new HashMap<String, Map<Integer, String>>() {
                {
                    put(OUTPUT_TYPE_DEFAULT, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, DEFAULT_TEMPLATE_PATH);
                            put(2022, DEFAULT_TEMPLATE_PATH_ZG_2022);
                            put(2023, DEFAULT_TEMPLATE_PATH_ZG_2023);
                            put(2024, DEFAULT_TEMPLATE_PATH_ZG_2024);
                        }
                    });
                    put(OUTPUT_TYPE_HIDDEN, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, HIDDEN_TEMPLATE_PATH);
                            put(2022, HIDDEN_TEMPLATE_PATH_ZG_2022);
                            put(2023, HIDDEN_TEMPLATE_PATH_ZG_2023);
                            put(2024, HIDDEN_TEMPLATE_PATH_ZG_2024);
                        }
                    });
                    put(OUTPUT_TYPE_SIMPLE, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, SIMPLE_TEMPLATE_PATH);
                            put(2022, SIMPLE_TEMPLATE_PATH_ZG_2022);
                            put(2023, SIMPLE_TEMPLATE_PATH_ZG_2023);
                            put(2024, SIMPLE_TEMPLATE_PATH_ZG_2024);
                        }
                    });
                }
            });
            put("rh", new HashMap<String, Map<Integer, String>>() {
                {
                    put(OUTPUT_TYPE_DEFAULT, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, DEFAULT_TEMPLATE_PATH_RH);
                            put(2022, DEFAULT_TEMPLATE_PATH_RH_2022);
                            put(2023, DEFAULT_TEMPLATE_PATH_RH_2023);
                            put(2024, DEFAULT_TEMPLATE_PATH_RH_2024);
                        }
                    });
                    put(OUTPUT_TYPE_HIDDEN, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, HIDDEN_TEMPLATE_PATH_RH);
                            put(2022, HIDDEN_TEMPLATE_PATH_RH_2022);
                            put(2023, HIDDEN_TEMPLATE_PATH_RH_2023);
                            put(2024, HIDDEN_TEMPLATE_PATH_RH_2024);
                        }
                    });
                    put(OUTPUT_TYPE_SIMPLE, new LinkedHashMap<Integer, String>() {
                        {
                            put(2020, SIMPLE_TEMPLATE_PATH_RH);
                            put(2022, SIMPLE_TEMPLATE_PATH_RH_2022);
                            put(2023, SIMPLE_TEMPLATE_PATH_RH_2023);
                            put(2024, SIMPLE_TEMPLATE_PATH_RH_2024);
                        }
                    });
                }
            });
        }
    };

    private final static String PREVIEW_STATIC_PATH = "/static/preview/";

    private static final String VUE_COMPONENT_PATH = "/static/previewPdf/web/viewer.html";
    private static final String VUE_COMPONENT_PATH_1 = "/static/previewPdf/web/viewerprint.html";
    private static final String VUE_COMPONENT_PATH_RH = "/static/previewPdf/web/viewer_rh.html";

    /**
     * 1:默认(全部信息模版)
     */
    private final static String OUTPUT_TYPE_DEFAULT = "1";
    /**
     * 2:隐藏说明
     */
    private final static String OUTPUT_TYPE_HIDDEN = "2";
    /**
     * 3:精简表
     */
    private final static String OUTPUT_TYPE_SIMPLE = "3";

    private static final Map<String, String> OUTPUT_TYPE_MAP = new HashMap<String, String>() {
        {
            put(OUTPUT_TYPE_DEFAULT, "default");
            put(OUTPUT_TYPE_HIDDEN, "hidden");
            put(OUTPUT_TYPE_SIMPLE, "simple");
        }
    };

    private final static String DEFAULT_NO_CHANGE = "0";
    private final static String SOURCE_MODULE_INPUT_SUB = "0";

    private final static String OLD_DATA = "1";
    private final static String NEW_DATA = "0";

    @Autowired
    private PreviewService previewService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;

    @Autowired
    private StaBasicinfoService staBasicinfoService;

    @Autowired
    private SystemSwitchService systemSwitchService;

    @Autowired
    private DigitalReportService digitalReportService;



    /**
     * typeFlag "0" reads the input-report record and any other value reads the statistics record.
     * Both set the template year and new-report flag, and write the operation log, before the
     * template is filled.
     */
    @ApiOperation("预览报告列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicInfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "调用该接口模块 0:录入上报 1:汇总统计", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "调用模板标记 1:默认(全部信息模板) 2:隐藏说明 3:填报显示", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "是否中管", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/getPreviewReport")
    @Loginfo(operKind = "4", operType = "0", operContent = "预览报告人的信息", operatorFlag = true)
    public ReturnMsg getPreviewReport(String basicInfoId, String typeFlag, String type, String dataType) throws Exception {
        try {
            String log = null;
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", basicInfoId);
            paramMap.put("dataType", dataType);
            // Both record branches overwrite this value before templates are chosen.
            int year = 2022;
            boolean isZZB = false;
            boolean isNewReport = false;
            //typeFlag为0时,处于录入上报模块的预览
            if ("0".equals(typeFlag)) {
                IBasicinfoPojo saveParam = iBasicinfoService.getById(paramMap);
                if (saveParam == null) {
                    return ReturnMsg.consFail("当前报告人在录入上报中的数据已经删除，无法预览。");
                } else {
                    // An annual report counts as new from year 2022. Any other type counts as new
                    // when its report date is on or after 2023-05-18.
                    if ("01".equals(saveParam.getReportType())) {
                        if (saveParam.getYear() >= 2022) {
                            isNewReport = true;
                        } else {
                            isNewReport = false;
                        }
                    } else {
                        if (saveParam.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0) {
                            isNewReport = true;
                        } else {
                            isNewReport = false;
                        }
                    }
                    // Annual reports ("01") use the template of the following year, so an annual
                    // report for 2023 loads the 2024 template. Other report types use their own
                    // year.
                    if ("01".equals(saveParam.getReportType())) {
                        year = saveParam.getYear() + 1;
                    } else {
                        year = saveParam.getYear();
                    }
                    // ZZB templates need both the ZZB branch and a template year of 2022 or later.
                    // The statistics path below never sets isZZB, so it always uses non-ZZB
                    // templates.
                    if (BranchCache.isZZBVersion() && year >= 2022) {
                        isZZB = true;
                        //当年度报告是否是新模板
                        IBasicinfoPojo dto = iBasicinfoService.getIsNewCmByIdCard(saveParam.getA0184());
                        // Falls back to non-ZZB templates when the report found by A0184 takes
                        // effect in a later year. For example, year 2022 against an annual report
                        // of 2022 gives newCmYear 2023, so isZZB becomes false. With no dto, or
                        // one lacking year or report type, isZZB stays true.
                        if (dto != null && dto.getYear() != null && StringUtils.isNotEmpty(dto.getReportType())) {
                            int newCmYear = 2022;
                            if ("01".equals(dto.getReportType())) {
                                newCmYear = dto.getYear() + 1;
                            } else {
                                newCmYear = dto.getYear();
                            }
                            if (year < newCmYear) {
                                isZZB = false;
                            }
                        }
                    }
                    // Any report type other than 01, 02 and 03 is logged as a resignation report.
                    // Log module "0" here matches typeFlag "0"; the statistics branch sets "1".
                    if ("01".equals(saveParam.getReportType())) {
                        log = "【年度集中报告】：预览" + saveParam.getYear() + "年度报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184() + "的报告表";
                        AuthUtil.setLogModule("0");
                    } else if ("02".equals(saveParam.getReportType())) {
                        log = "【即时报告】：预览" + saveParam.getYear() + "年度报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184() + "的报告表";
                        AuthUtil.setLogModule("0");
                    } else if ("03".equals(saveParam.getReportType())) {
                        log = "【首次报告】：预览" + saveParam.getYear() + "年度报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184() + "的报告表";
                        AuthUtil.setLogModule("0");
                    } else {
                        log = "【辞职时报告】：预览" + saveParam.getYear() + "年度报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184() + "的报告表";
                        AuthUtil.setLogModule("0");
                    }
                    AuthUtil.setLogContent(log);
                }
            } else {
                StaBasicinfoPojo pojo = staBasicinfoService.getById(basicInfoId);
                if ("01".equals(pojo.getReportType())) {
                    if (pojo.getYear() >= 2022) {
                        isNewReport = true;
                    } else {
                        isNewReport = false;
                    }
                } else {
                    if (pojo.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0) {
                        isNewReport = true;
                    } else {
                        isNewReport = false;
                    }
                }
                if ("01".equals(pojo.getReportType())) {
                    year = pojo.getYear() + 1;
                } else {
                    year = pojo.getYear();
                }
                if ("01".equals(pojo.getReportType())) {
                    log = "【年度集中报告】：预览" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的报告表";
                    AuthUtil.setLogModule("1");
                } else if ("02".equals(pojo.getReportType())) {
                    log = "【即时报告】：预览" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的报告表";
                    AuthUtil.setLogModule("1");
                } else if ("03".equals(pojo.getReportType())) {
                    log = "【首次报告】：预览" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的报告表";
                    AuthUtil.setLogModule("1");
                } else {
                    log = "【辞职时报告】：预览" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的报告表";
                    AuthUtil.setLogModule("1");
                }
                AuthUtil.setLogContent(log);
            }

            StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());

            Map<String, String> pathMap;
            if (BranchCache.isRHVersion()) {
                pathMap = initPathRH(basicInfoId, type, year, isNewReport);
            } else {
                pathMap = initPath(basicInfoId, type, year, isZZB, isNewReport);
            }
            // Output folders come from the branch-specific path map and are created under the
            // classpath directory when missing.
            File wordFile = new File(projectPath + pathMap.get("docFolderPath"));
            if (!wordFile.exists()) {
                wordFile.mkdirs();
            }
            File pdfFile = new File(projectPath + pathMap.get("pdfFolderPath"));
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            String docFileName = new StringBuffer(basicInfoId).append(".doc").toString();
            String pdfFileName = new StringBuffer(basicInfoId).append(".pdf").toString();
            // basicInfoId becomes both output file names, so both are checked before any template
            // is loaded or any file is written.
            if (!isInFolder(wordFile, docFileName) || !isInFolder(pdfFile, pdfFileName)) {
                return ReturnMsg.consFail("报告人编号不合法，无法预览。");
            }

            File temFile = new File(projectPath + pathMap.get("temPath"));
            Document doc = new Document(temFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            if (BranchCache.isRHVersion()) {
                generateDocRH(basicInfoId, typeFlag, type, doc, builder, year, isNewReport);
            } else {
                generateDoc(basicInfoId, typeFlag, type, doc, builder, dataType, year, isZZB, isNewReport);
            }
            String docFilePath = projectPath + pathMap.get("docFolderPath") + docFileName;
            // doc2PDF is given the saved .doc path, so the save must happen before the conversion.
            doc.deepClone().save(docFilePath);
            //生成pdf
            String pdfFilePath = projectPath + pathMap.get("pdfFolderPath") + pdfFileName;
            doc2PDF(docFilePath, pdfFilePath);
            Map<String, Object> map = new HashMap<String, Object>();
            // Switch value "1" selects the print viewer on every branch. Otherwise the RH branch
            // gets its own viewer.
            String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
            if ("1".equals(switchValue)) {
                map.put("componentPath", VUE_COMPONENT_PATH_1);
            } else {
                if (BranchCache.isRHVersion()) {
                    map.put("componentPath", VUE_COMPONENT_PATH_RH);
                } else {
                    map.put("componentPath", VUE_COMPONENT_PATH);
                }
            }
            // Returned without projectPath, so it is relative to the classpath directory where the
            // file was written.
            map.put("filePath", pathMap.get("pdfFolderPath") + pdfFileName);
            return ReturnMsg.consSuccess(map, "生成预览文件成功。");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Accepts the name only if it resolves to a direct child of folder after canonicalizing. A
     * basicInfoId containing separators or ".." is therefore refused; for example "../a.doc"
     * resolves beside folder, not inside it, and gives false.
     */
    private static boolean isInFolder(File folder, String fileName) throws IOException {
        File target = new File(folder, fileName).getCanonicalFile();
        File parent = target.getParentFile();
        // A null parent means the name resolved to a filesystem root, which is never inside
        // folder.
        return parent != null && parent.equals(folder.getCanonicalFile());
    }


}
