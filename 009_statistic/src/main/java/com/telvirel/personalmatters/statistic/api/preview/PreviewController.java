/*
 * Serves HTTP endpoints that render personal-matters reports from .doc templates into Word and PDF
 * files, zip batch exports, and mark a report as checked. getPreviewReport, getPreviewFile and
 * createDocFile work out year, isNewReport and isZZB from the stored record and pick a template
 * through TEMP_MAP. They then call generateDoc or generateDocRH, which load each section from
 * PreviewService and write it by $placeholder$ replacement, merge-field writes and reflective
 * region mail merge. doc2PDF then converts the saved file. During generation, placeholders left
 * unfilled are blanked after each section, and page numbers are set last, after layout.
 */
package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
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
import com.aspose.words.Bookmark;
import com.aspose.words.BookmarkCollection;
import com.aspose.words.LayoutCollector;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAboradNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAgencyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBodyStatusWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ICriminalWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmigrateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignHonorWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignPublicationWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIncomeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryFsWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryHmtWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMarriageWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMatterRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOtherMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasDepositWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInvestWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasStockWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISalaryWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStationedAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockWord;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.aspose.words.ControlChar;
import com.aspose.words.FontSettings;
import com.aspose.words.ImageSaveOptions;
import com.aspose.words.SaveFormat;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.Base64;
import com.aspose.words.net.System.Data.DataRow;
import com.aspose.words.net.System.Data.DataTable;
import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.util.StringUtil;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.apache.commons.collections4.CollectionUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.Collections;
import cn.hutool.core.collection.CollectionUtil;
import com.google.common.collect.ImmutableMap;
import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.regex.Pattern;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.web.bind.annotation.RequestParam;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DataEnctyptUtil;
import com.telvirel.personalmatters.common.util.PdfUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import java.util.stream.Collectors;
import net.lingala.zip4j.exception.ZipException;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.web.util.HtmlUtils;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

    @Autowired
    private SysLoginfoServiceImpl sysLoginfoService;

    /**
     * Used only by getPreviewReportForDuly. That method asks it for the stored PDF path of a
     * report and its year instead of rendering a new one.
     */
    @Resource
    private IManagedPersonService managedPersonService;

    /**
     * Template resources relative to the class path root, one per output type: default (all text),
     * hidden comment, and simple. This suffix-free set is registered as the 2020 entry of the
     * normal and zzb branches of TEMP_MAP, so any year below 2022 resolves to it.
     */
    private final static String DEFAULT_TEMPLATE_PATH = "/preview/word_temp.doc";
    private final static String HIDDEN_TEMPLATE_PATH = "/preview/hidden_comment_word_temp.doc";
    private final static String SIMPLE_TEMPLATE_PATH = "/preview/simple_word_temp.doc";

    /**
     * Year-suffixed sets are reached only through TEMP_MAP and getTempYear. Supporting another
     * year takes a new triple of constants plus one entry per output type in each branch of
     * TEMP_MAP, kept in ascending year order.
     */
    private final static String DEFAULT_TEMPLATE_PATH_2022 = "/preview/word_temp_2022.doc";
    private final static String HIDDEN_TEMPLATE_PATH_2022 = "/preview/hidden_comment_word_temp_2022.doc";
    private final static String SIMPLE_TEMPLATE_PATH_2022 = "/preview/simple_word_temp_2022.doc";

    /**
     * zg files are used only by the zzb branch of TEMP_MAP, from 2022 on.
     */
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

    /**
     * rh files back the rh branch of TEMP_MAP, including its own 2020 entry; initPathRH is the
     * only path that reads them.
     */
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
     * Three-level lookup: system key ("normal", "zzb", "rh"), then output type ("1", "2", "3"),
     * then template year to resource path. The year maps are LinkedHashMaps, so their key sets
     * iterate 2020, 2022, 2023, 2024 in that order; the range search in getTempYear relies on
     * this. The OUTPUT_TYPE_* keys are declared further down, but they are constant variables, so
     * their values are already set when this initializer runs. Example: ("normal", "1", 2023)
     * gives DEFAULT_TEMPLATE_PATH_2023.
     */
    private static final Map<String, Map<String, Map<Integer, String>>> TEMP_MAP = new HashMap<String, Map<String, Map<Integer, String>>>() {
        {
            put("normal", new HashMap<String, Map<Integer, String>>() {
                {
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
            // zzb has no 2020 file of its own and falls back to the normal suffix-free templates
            // for that slot.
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

    /**
     * Viewer pages returned to the client as componentPath. The print page is used when the
     * PRINTPREVIEW switch is "1", the rh page for rh builds, and the plain viewer otherwise.
     */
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

    /**
     * Maps output type to the folder name under /static/preview/<id>/. Its key set also serves as
     * the list of valid types: initPath, initPathRH and the batch initPath replace any other type
     * with "1" before use.
     */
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

    /**
     * Supplies every section list rendered into the templates. All calls in one generation share
     * the same paramMap, built once per report from basicInfoId, isInputSub and, in generateDoc,
     * dataType.
     */
    @Autowired
    private PreviewService previewService;

    /**
     * Reads input-submission records (typeFlag "0"), the newest record per a0184 for the zzb
     * decision, the check flags for checkReport, and the query list for exportReportOriginalFile.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * Read only by getPreviewReportForDuly.
     */
    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;

    /**
     * Reads summary-statistics records whenever typeFlag is not "0".
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;

    /**
     * Provides the PRINTPREVIEW switch that decides which viewer page is returned.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    @Autowired
    private DigitalReportService digitalReportService;



    /**
     * Builds a fresh preview of one report and returns the viewer page plus the PDF path relative
     * to the class path root. typeFlag "0" reads the input-submission record; any other value
     * reads the summary-statistics record. A missing record returns a failure message instead of
     * throwing. Both branches set the audit log module and text through AuthUtil before any file
     * is written. The template is filled in memory, saved as <id>.doc, then converted to <id>.pdf.
     * Exceptions are printed and rethrown unchanged.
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
            // 2022 is only a starting value; both branches below always overwrite year from the
            // record before any template is chosen.
            int year = 2022;
            boolean isZZB = false;
            boolean isNewReport = false;
            //typeFlag为0时,处于录入上报模块的预览
            if ("0".equals(typeFlag)) {
                IBasicinfoPojo saveParam = iBasicinfoService.getById(paramMap);
                if (saveParam == null) {
                    return ReturnMsg.consFail("当前报告人在录入上报中的数据已经删除，无法预览。");
                } else {
                    // isNewReport: annual reports ("01") count as new from record year 2022. Other
                    // report types count as new when their report date is on or after a fixed
                    // cutoff date. The flag picks the newer template layout and later turns on
                    // body status, page numbers and the no-item checklist.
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
                    // Annual reports are keyed one year ahead: a record year of 2022 selects the
                    // 2023 template slot, while other report types keep the record year. The
                    // resulting year drives the template choice and is written into basicinfoWord
                    // by the generators.
                    if ("01".equals(saveParam.getReportType())) {
                        year = saveParam.getYear() + 1;
                    } else {
                        year = saveParam.getYear();
                    }
                    // The zzb layout applies only on zzb builds and from year 2022. It is revoked
                    // when the newest record for the same a0184 maps to a later year, using the
                    // same +1 rule for annual reports. Example: current year 2023 and a newest
                    // annual record of 2023 give newCmYear 2024, so isZZB becomes false. A newest
                    // record without a year or report type leaves isZZB true.
                    if (BranchCache.isZZBVersion() && year >= 2022) {
                        isZZB = true;
                        //当年度报告是否是新模板
                        IBasicinfoPojo dto = iBasicinfoService.getIsNewCmByIdCard(saveParam.getA0184());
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
                    // The log text names the report kind from reportType "01", "02" and "03";
                    // every other value, including null, gets the last label. Log module "0" marks
                    // the input-submission source, and the finished text is handed to AuthUtil.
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
                // Summary-statistics source: the same isNewReport and year rules apply, but no zzb
                // adjustment is made. isZZB therefore stays false on this path, and only normal or
                // rh templates are used.
                StaBasicinfoPojo pojo = staBasicinfoService.getById(basicInfoId);
                if (pojo == null) {
                    return ReturnMsg.consFail("当前报告人在汇总统计中的数据已经删除，无法预览。");
                }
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
                // Same log labels as above, with module "1" marking the summary-statistics source.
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

            // Absolute class path root; the relative folder and template paths in pathMap are
            // appended to it by plain string concatenation.
            StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());

            Map<String, String> pathMap;
            // rh builds have their own template family and generator and ignore isZZB. Every other
            // build goes through initPath with the zzb choice made above.
            if (BranchCache.isRHVersion()) {
                pathMap = initPathRH(basicInfoId, type, year, isNewReport);
            } else {
                pathMap = initPath(basicInfoId, type, year, isZZB, isNewReport);
            }
            // Output folders are /static/preview/<basicInfoId>/<default|hidden|simple>/doc/ and
            // /pdf/ under the root, created when missing. Files from earlier previews of the same
            // report and type are overwritten by name.
            File wordFile = new File(projectPath + pathMap.get("docFolderPath"));
            if (!wordFile.exists()) {
                wordFile.mkdirs();
            }
            File pdfFile = new File(projectPath + pathMap.get("pdfFolderPath"));
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            // basicInfoId comes straight from the request and is used as both folder and file
            // name.
            String docFileName = new StringBuffer(basicInfoId).append(".doc").toString();
            String pdfFileName = new StringBuffer(basicInfoId).append(".pdf").toString();
            // isInFolder compares canonical paths. An id containing separators or ".." that would
            // place either file anywhere other than directly in its expected folder is refused
            // before any template is loaded.
            if (!isInFolder(wordFile, docFileName) || !isInFolder(pdfFile, pdfFileName)) {
                return ReturnMsg.consFail("报告人编号不合法，无法预览。");
            }

            // The template is loaded into an in-memory Document. Every later edit happens on that
            // copy, and the template file itself is never written.
            File temFile = new File(projectPath + pathMap.get("temPath"));
            Document doc = new Document(temFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            if (BranchCache.isRHVersion()) {
                generateDocRH(basicInfoId, typeFlag, type, doc, builder, year, isNewReport);
            } else {
                generateDoc(basicInfoId, typeFlag, type, doc, builder, dataType, year, isZZB, isNewReport);
            }
            String docFilePath = projectPath + pathMap.get("docFolderPath") + docFileName;
            // doc2PDF reopens this saved .doc, so the PDF reflects the file on disk rather than
            // the in-memory doc.
            doc.deepClone().save(docFilePath);
            //生成pdf
            String pdfFilePath = projectPath + pathMap.get("pdfFolderPath") + pdfFileName;
            doc2PDF(docFilePath, pdfFilePath);
            Map<String, Object> map = new HashMap<String, Object>();
            // The print viewer wins whenever the switch is "1", regardless of build.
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
            // filePath is relative to the class path root, so the client receives no server
            // file-system prefix.
            map.put("filePath", pathMap.get("pdfFolderPath") + pdfFileName);
            return ReturnMsg.consSuccess(map, "生成预览文件成功。");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Resolves fileName against folder with getCanonicalFile, which collapses "." and ".." and
     * follows symbolic links. Returns true only when the result sits directly inside the canonical
     * form of folder. Examples: folder /a/b with "x.pdf" gives parent /a/b, true; "../x.pdf" gives
     * parent /a, false; "c/x.pdf" gives parent /a/b/c, false. getCanonicalFile may throw
     * IOException, which propagates to the endpoint.
     */
    private static boolean isInFolder(File folder, String fileName) throws IOException {
        File target = new File(folder, fileName).getCanonicalFile();
        File parent = target.getParentFile();
        return parent != null && parent.equals(folder.getCanonicalFile());
    }


	/**
	 * 预览报告列表
	 *
	 * @param basicInfoId 外键
	 * @param typeFlag    调用该接口模块 0:录入上报 1:汇总统计
	 * @param type        调用模板标记 1:默认(全部信息模板) 2:隐藏说明 3:填报显示
	 * @param dataType    是否中管
	 */
	@ApiOperation("预览报告列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicInfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "typeFlag", paramType = "query", value = "调用该接口模块 0:录入上报 1:汇总统计", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "调用模板标记 1:默认(全部信息模板) 2:隐藏说明 3:填报显示", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "dataType", paramType = "query", value = "是否中管", required = true, dataTypeClass = String.class)
	})
	@PostMapping(value = "/getPreviewReportForEditorDuly")
	@Loginfo(operKind = "4", operType = "0", operContent = "预览报告人的信息", operatorFlag = true)
	public ReturnMsg getPreviewReportForDuly(String basicInfoId, String typeFlag, String type, String dataType)
			throws Exception {
		try {

			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", basicInfoId);
			paramMap.put("dataType", dataType);
			DulyBasicInfo saveParam = dulyBasicInfoMapper.get(paramMap);
			// Only records whose fromEditor is "1" or "2" have a stored report; any other record,
			// or none, gives the not-found failure. Nothing is rendered here: managedPersonService
			// supplies the stored PDF path for the record's year, which is returned after slash
			// conversion.
			if (saveParam != null && Arrays.asList("1", "2").contains(saveParam.getFromEditor())) {

				String storedPdf = managedPersonService.getStoredReport(basicInfoId, saveParam.getYear() + "");

				Map<String, Object> map = new HashMap<String, Object>();
				String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
				if ("1".equals(switchValue)) {
					// These literals are the same pages as VUE_COMPONENT_PATH_1,
					// VUE_COMPONENT_PATH_RH and VUE_COMPONENT_PATH, chosen by the same switch and
					// build rules as in getPreviewReport.
					map.put("componentPath", "/static/previewPdf/web/viewerprint.html");
				} else {
					// 特殊机构专用后端预览文件viewer_rh.html
					if (BranchCache.isRHVersion()) {
						map.put("componentPath", "/static/previewPdf/web/viewer_rh.html");
					} else {
						map.put("componentPath", "/static/previewPdf/web/viewer.html");
					}
				}
				// Backslashes become forward slashes, so a Windows-style stored path reaches the
				// viewer in URL form.
				map.put("filePath", storedPdf.replace("\\", "/"));

				return ReturnMsg.consSuccess(map, "生成预览文件成功。");
			}
			return ReturnMsg.consFail("未找到文件。");

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}


	/**
	 * Fills a non-rh template in place. All section lists are fetched first, then rendered in
	 * template order: shared sections first, then either the new-layout set when isNewReport is
	 * true or the older table set otherwise. The foreign honour and publication tables and the
	 * donation text are written only for zzb. Page numbers are computed last, because
	 * LayoutCollector needs the finished content. businessList is the one shared table rendered
	 * with year.
	 */
	private void generateDoc(String basicInfoId, String typeFlag, String type, Document doc, DocumentBuilder builder,
							 String dataType, int year, boolean isZZB, boolean isNewReport) throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("basicInfoId", basicInfoId);
		// isInputSub is true only when typeFlag is "0". createDocFile always passes dataType "3";
		// getPreviewReport passes the request's value.
		paramMap.put("isInputSub", "0".equals(typeFlag) ? true : false);
		paramMap.put("dataType", dataType);
		IBasicinfoWord basicinfoWord = this.previewService.getBasicinfo(paramMap);
		List<IMarriageWord> marriageList = this.previewService.getMarriageList(paramMap);
		List<IAboradNoWord> aboradNoList = this.previewService.getAboradNoList(paramMap);
		List<IAbroadWord> abroadList = this.previewService.getAbroadList(paramMap);
		// Pads abroadList to at least three entries with blank beans, so the merge region yields
		// that many rows, filled or empty; longer lists are left as they are. The other while
		// loops below pad their lists the same way to their own minimum row counts.
		while (abroadList.size() < 3) {
			abroadList.add(new IAbroadWord());
		}
		List<IPassportNoWord> passportNoList = this.previewService.getPassportNoList(paramMap);
		List<IPassportWord> passportList = this.previewService.getPassportList(paramMap);
		while (passportList.size() < 3) {
			passportList.add(new IPassportWord());
		}
		List<IIntermarryFsWord> intermarryFsList = this.previewService.getIntermarryFsList(paramMap);
		List<IIntermarryHmtWord> intermarryHmtList = this.previewService.getIntermarryHmtList(paramMap);
		List<IEmigrateWord> emigrateList = this.previewService.getEmigrateList(paramMap);
		while (emigrateList.size() < 2) {
			emigrateList.add(new IEmigrateWord());
		}
		List<IStationedAbroadWord> stationedAbroadList = this.previewService.getStationedAbroadList(paramMap);
		while (stationedAbroadList.size() < 3) {
			stationedAbroadList.add(new IStationedAbroadWord());
		}
		List<IEmployWord> employList = this.previewService.getEmployList(paramMap);
		List<ISpouseWord> spouseList = this.previewService.getSpouseList(paramMap);
		List<ICriminalWord> criminalList = this.previewService.getCriminalList(paramMap);
		while (criminalList.size() < 2) {
			criminalList.add(new ICriminalWord());
		}
		List<ISalaryWord> salaryList = this.previewService.getSalaryList(paramMap);
		List<IIncomeWord> incomeList = this.previewService.getIncomeList(paramMap);
		List<IHouseWord> houseList = this.previewService.getHouseList(paramMap);
		// houseList is padded to six in both layouts. The old layout translates it before filling,
		// while the new layout passes it to house() untranslated.
		while (houseList.size() < 6) {
			houseList.add(new IHouseWord());
		}
		List<IStockWord> stockList = this.previewService.getStockList(paramMap);
		// Minimum stock rows. stock() sums marketValue over these rows, and padding rows add
		// nothing because an empty value counts as 0.
		while (stockList.size() < 10) {
			stockList.add(new IStockWord());
		}
		List<IStockRemarkWord> stockRemarkList = this.previewService.getStockRemarkList(paramMap);
		List<IFundWord> fundList = this.previewService.getFundList(paramMap);
		while (fundList.size() < 12) {
			fundList.add(new IFundWord());
		}
		List<IInsuranceWord> insuranceList = this.previewService.getInsuranceList(paramMap);
		while (insuranceList.size() < 12) {
			insuranceList.add(new IInsuranceWord());
		}
		List<IBusinessWord> businessList = this.previewService.getBusinessList(paramMap);
		List<IAgencyBusinessWord> agencyBusinessList = this.previewService.getAgencyBusinessList(paramMap);
		List<IStockBusinessWord> stockBusinessList = this.previewService.getStockBusinessList(paramMap);
		List<IOverseasDepositWord> overseasDepositList = this.previewService.getOverseasDepositList(paramMap);
		while (overseasDepositList.size() < 5) {
			overseasDepositList.add(new IOverseasDepositWord());
		}
		List<IOverseasInvestWord> overseasInvestList = this.previewService.getOverseasInvestList(paramMap);
		List<IOtherMattersWord> otherMattersList = this.previewService.getOtherMattersList(paramMap);

		// 与数据字典进行转换
		TranslateUtil.TranslateData(basicinfoWord);
		// aboradNoList, abroadList, passportNoList, passportList and houseList are not translated
		// here. The new-layout helpers must still see raw codes such as "04" and "08" to swap in
		// free text before translating, and the old layout translates them separately further
		// down.
		TranslateUtil.TranslateData(marriageList);
		TranslateUtil.TranslateData(intermarryFsList);
		TranslateUtil.TranslateData(intermarryHmtList);
		TranslateUtil.TranslateData(emigrateList);
		TranslateUtil.TranslateData(stationedAbroadList);
		TranslateUtil.TranslateData(employList);
		TranslateUtil.TranslateData(spouseList);
		TranslateUtil.TranslateData(criminalList);
		TranslateUtil.TranslateData(businessList);
		TranslateUtil.TranslateData(overseasDepositList);
		TranslateUtil.TranslateData(overseasInvestList);
		// 移居情况：有通婚类型时将其追加到备注后面
		for (IEmigrateWord w : emigrateList) {
			// Merges the intermarry type into the remark so it appears in the remark cell. A
			// blank, "无" or "0" type is ignored; otherwise it is appended on a new line. Example:
			// remark "A" and type "B" give "A\r\nB", or just "B" when the remark is empty. This
			// runs after TranslateData(emigrateList).
			if (StringUtils.isNotEmpty(w.getIntermarryType()) && !"无".equals(w.getIntermarryType()) && !"0".equals(w.getIntermarryType())) {
				if (StringUtils.isNotEmpty(w.getRemark())) {
					String r = w.getRemark() + "\r\n" + w.getIntermarryType();
					w.setRemark(r);
				} else {
					w.setRemark(w.getIntermarryType());
				}
			}
		}

		// 基本信息
		basicinfoWord.setYear(year);
		// basicinfoWord now carries the template year set just above, not the record year.
		// basicInfo reads it for createYear, and changeAndSituation reads it to choose its
		// checklist. The tables filled next are shared by both layouts; of these, only
		// businessList is rendered with year, which switches fillTableByList to the year-aware
		// setCheckBox.
		basicInfo(basicinfoWord, doc, builder, isNewReport);
		// 配偶子女、近亲属及其配偶情况
		marriage(marriageList, doc, builder, basicinfoWord);
		// 配偶和子女移居国（境）外情况
		fillTableByList(emigrateList, new IEmigrateWord(), doc, null);
		// 配偶、子女从事经商、营利性活动和在国（境）外工作情况
		fillTableByList(stationedAbroadList, new IStationedAbroadWord(), doc, null);
		// 受过刑事处罚、开除党籍、开除公职、被录用或任职国有企事业单位、提拔职务时有不如实填报、涉案、违法犯罪等情况
		fillTableByList(criminalList, new ICriminalWord(), doc, null);
		// 工资基金收入
		salary(salaryList, doc);
		// 工作岗位以外劳务所得情况
		income(incomeList, doc);
		// 股票
		stock(stockList, stockRemarkList, doc);
		// 基金
		fund(fundList, doc);
		// 保险
		insurance(insuranceList, doc, builder);
		// 本人或他人从事营利性活动情况
		fillTableByList(businessList, new IBusinessWord(), doc, year);
		// 经（学）代理、外为入境等营利性故情况
		fillTableByList(agencyBusinessList, new IAgencyBusinessWord(), doc, null);
		// 股票等投资行为情况
		fillTableByList(stockBusinessList, new IStockBusinessWord(), doc, null);
		// 境外存款
		fillTableByList(overseasDepositList, new IOverseasDepositWord(), doc, null);
		// 其他与个人事项、个人财产、投资等有关的需要向上级党组织报告的重大情况
		otherMatters(otherMattersList, builder);

		// 读取“其他需要报告的情况备注”中身体状况（BodyStatus）的说明
		List<IMatterRemarkWord> matterRemarkList = this.previewService.getMatterRemarkList(paramMap);
		// remarkB is the first remark flagged BodyStatus, or "" when none exists. It matters only
		// for 2024+ templates with no body-status record: there, a non-blank remark leaves
		// $bodyStatus$ empty instead of writing "无".
		String remarkB = "";
		for (IMatterRemarkWord w : matterRemarkList) {
			if ("BodyStatus".equals(w.getMatterFlag())) {
				remarkB = w.getRemark();
				break;
			}
		}

		// The sections below exist only in the newer layout, or are rendered differently there;
		// the else branch renders the older table set.
		if (isNewReport) {

			// 身体状况
			List<IBodyStatusWord> bodyStatusList = this.previewService.getBodyStatusList(paramMap);

			// noBodyStatus "1" is the reporter's declaration that there is no body-status item.
			// Any other value, including null, renders the records from bodyStatusList.
			String noBodyStatus = basicinfoWord.getNoBodyStatus();

			if ("1".equals(noBodyStatus)) {
				// 无身体状况记录：无备注说明时勾选【无】，并清空各类型选择框
				if (year >= 2024) {
					if (StringUtils.isBlank(remarkB)) {
						// Range.replace(pattern, text, true, false) is the case-sensitive,
						// not-whole-word form used for every $...$ placeholder in this class; it
						// replaces all occurrences in the document.
						doc.getRange().replace("$bodyStatus$", "无", true, false);
					} else {
						doc.getRange().replace("$bodyStatus$", "", true, false);
					}
					doc.getRange().replace("$bodyStatusType$", "", true, false);
					// setBusinessType("") always yields an empty box, so the 2024+ type and
					// affects-work checkboxes are drawn unticked.
					doc.getRange().replace("$bodyStatusType01$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType02$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType03$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType04$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusType05$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusLZ1$", setBusinessType(""), true, false);
					doc.getRange().replace("$bodyStatusLZ0$", setBusinessType(""), true, false);
				} else {
					doc.getRange().replace("$bodyStatus$", "无", true, false);
				}
			} else {
				// bodyStatus chooses by year between the 2024+ checkbox layout and the older plain
				// text.
				this.bodyStatus(bodyStatusList, doc, builder, year);
			}

//        限制本人及直系亲属不得经商、办企业和在国（境）外工作（经营）的有关情况
			aboradNo(aboradNoList, doc);
//        因私出国（境）情况
			abroad(abroadList, doc);
//        护照及港澳通行证、大陆居民往来台湾证件的持有及管理情况
			passportNo(passportNoList, doc);
			passport(passportList, doc);
			// 是否中组部报告
			if (isZZB) {
				// 境外荣誉
				List<IForeignHonorWord> honorList = this.previewService.getForeignHonorList(paramMap);
				// Foreign honour and publication tables exist only in zzb templates of the new
				// layout.
				fillTableByList(honorList, new IForeignHonorWord(), doc, null);
				// 出版物、网络文章
				List<IForeignPublicationWord> publicationList = this.previewService.getForeignPublicationList(paramMap);
				fillTableByList(publicationList, new IForeignPublicationWord(), doc, null);
			}
			// 其他需要报告的情况备注
			this.matterRemark(matterRemarkList, doc, builder);
			// employNew fills the spouse fields and removes the husband or wife entries from
			// employList as it goes; the list is not used again after this call.
			employNew(employList, spouseList, doc, builder);
			// 房产
			house(houseList, doc);
			// 境外房产
			List<IOverseasHouseWord> overseasHouseList = this.previewService.getOverseasHouseList(paramMap);
			// Overseas house rows are fetched, padded and translated only in the new layout.
			// Unlike houseList, they are translated before filling.
			while (overseasHouseList.size() < 3) {
				overseasHouseList.add(new IOverseasHouseWord());
			}
			TranslateUtil.TranslateData(overseasHouseList);
				fillTableByList(overseasHouseList, new IOverseasHouseWord(), doc, null);

			List<IOverseasStockWord> overseasStockList = this.previewService.getOverseasStockList(paramMap);
			while (overseasStockList.size() < 5) {
				overseasStockList.add(new IOverseasStockWord());
			}
			List<IOverseasFundWord> overseasFundList = this.previewService.getOverseasFundList(paramMap);
			while (overseasFundList.size() < 5) {
				overseasFundList.add(new IOverseasFundWord());
			}
			List<IOverseasInsuranceWord> overseasInsuranceList = this.previewService.getOverseasInsuranceList(paramMap);
			while (overseasInsuranceList.size() < 5) {
				overseasInsuranceList.add(new IOverseasInsuranceWord());
			}

			TranslateUtil.TranslateData(overseasStockList);
			TranslateUtil.TranslateData(overseasFundList);
			TranslateUtil.TranslateData(overseasInsuranceList);
			// A non-blank product code gets a leading "/", e.g. "ABC" becomes "/ABC"; blank codes,
			// including those of padding rows, are left untouched. The same applies to the fund
			// codes below.
			for (IOverseasStockWord stock : overseasStockList) {
				if (StringUtils.isNotBlank(stock.getProductCode())) {
					stock.setProductCode("/" + stock.getProductCode());
				}
			}
			fillTableByList(overseasStockList, new IOverseasStockWord(), doc, null);
			for (IOverseasFundWord fund : overseasFundList) {
				if (StringUtils.isNotBlank(fund.getProductCode())) {
					fund.setProductCode("/" + fund.getProductCode());
				}
			}
			fillTableByList(overseasFundList, new IOverseasFundWord(), doc, null);
			fillTableByList(overseasInsuranceList, new IOverseasInsuranceWord(), doc, null);
		} else {
			// Older layout: these lists are translated directly and filled without the "04"/"08"
			// free-text substitution that the new-layout helpers make. The intermarry and
			// overseas-invest tables are rendered only here.
			TranslateUtil.TranslateData(aboradNoList);
			TranslateUtil.TranslateData(abroadList);
			TranslateUtil.TranslateData(passportNoList);
			TranslateUtil.TranslateData(passportList);
			fillTableByList(aboradNoList, new IAboradNoWord(), doc, null);
			fillTableByList(abroadList, new IAbroadWord(), doc, null);
			fillTableByList(passportNoList, new IPassportNoWord(), doc, null);
			fillTableByList(passportList, new IPassportWord(), doc, null);
			fillTableByList(intermarryFsList, new IIntermarryFsWord(), doc, null);
			fillTableByList(intermarryHmtList, new IIntermarryHmtWord(), doc, null);
			fillTableByList(overseasInvestList, new IOverseasInvestWord(), doc, null);
			// 子女和配偶从事有偿中介业务、有偿经济鉴证和金融证券咨询、顾问等
			employ(employList, spouseList, doc, builder, year);
			//房产
			TranslateUtil.TranslateData(houseList);
			// houseList is translated only on this path; house(), used by the new layout, reads
			// its raw source codes instead.
			fillTableByList(houseList, new IHouseWord(), doc, null);
		}
		// The donation text is written for every zzb report, in either layout.
		if (isZZB) {
			// 对外捐赠信息
			List<IAbroadMattersWord> abroadMattersList = this.previewService.getAbroadMattersList(paramMap);
			abroadMatters(abroadMattersList, builder);
		}
		// changeAndSituation draws the change and no-item checkboxes from basicinfoWord. For type
		// "3" it also clears the bookmarked text of items whose change flag is "0".
		changeAndSituation(basicinfoWord, type, doc, builder, isZZB, isNewReport);

		// 获取文档中所有书签
		// 确定文档中每个书签的页码
		if (isNewReport) {
			// Page numbers are known only once the document is laid out, so this runs after every
			// other edit. Bookmarks p0..p24, plus p25 and p26 for zzb templates, must all exist in
			// the template.
			LayoutCollector layoutCollector = new LayoutCollector(doc);
			List<String> bookmarkList = new ArrayList<String>();
			// The loop bound is inclusive: 25 bookmarks for normal templates, 27 for zzb.
			int totalPage = 24;
			if (isZZB) {
				totalPage += 2;
			}
			for (int i = 0; i <= totalPage; i++) {
				bookmarkList.add("p" + i);
			}
			List<Integer> pageNumList = new ArrayList<>();
			BookmarkCollection bms = doc.getRange().getBookmarks();
			int sub = 0;
			for (String bookmark : bookmarkList) {
				Bookmark bm = bms.get(bookmark);
				int page = layoutCollector.getEndPageIndex(bm.getBookmarkStart());
				// Numbers are relative to p0. If p0 ends on page 3, sub becomes 2, and a bookmark
				// on page 5 is printed as 3. When the page index of p0 is 0, sub stays 0 and
				// absolute pages are printed.
				if ("p0".equals(bookmark) && page > 0) {
					sub = page - 1;
				}
				// 输出页码
				int pageNumber = page - sub;
				pageNumList.add(pageNumber);
			}
			// $pN$ uses the same index as bookmark pN. Replacing $p1$ does not touch $p10$ or
			// $p12$, because the closing $ is part of each pattern.
			for (int p = 0; p < pageNumList.size(); p++) {
				int pn = pageNumList.get(p);
				doc.getRange().replace("$p" + p + "$", String.valueOf(pn), true, false);
			}
		}
	}


	/**
	 * Rewrites cause on the beans for "08" rows before TranslateData runs, so the free text rather
	 * than a code reaches translation and the table. Padding beans have a blank cause and pass
	 * through unchanged.
	 */
	private void passport(List<IPassportWord> passportList, Document doc) throws Exception {
		//报告事项为“8.所持有的其他护照及港澳通行证、大陆居民往来台湾证件等”时,返回文档应取录入原文而非选项的汉字
		for (IPassportWord passport : passportList) {
			if ("08".equals(passport.getCause())) {
				passport.setCause(passport.getCauseEntry());
			}
		}
		TranslateUtil.TranslateData(passportList);
		fillTableByList(passportList, new IPassportWord(), doc, null);

	}


	/**
	 * Same order as passport(): the "04" substitution must come before TranslateData, which would
	 * otherwise receive the code.
	 */
	private void passportNo(List<IPassportNoWord> passportNoList, Document doc) throws Exception {
		//报告事项为“4.留存其他证件”时,返回文档应取录入原文而非选项的汉字
		for (IPassportNoWord passportNo : passportNoList) {
			if ("04".equals(passportNo.getRemark())) {
				passportNo.setRemark(passportNo.getRemarkEntry());
			}
		}
		TranslateUtil.TranslateData(passportNoList);
		fillTableByList(passportNoList, new IPassportNoWord(), doc, null);
	}


	/**
	 * Third helper with the substitute-then-translate order, here for "08" causes on abroad trips.
	 */
	private void abroad(List<IAbroadWord> abroadList, Document doc) throws Exception {
		//报告事项为“8.其他”时,返回文档应取录入原文而非选项的汉字
		for (IAbroadWord abroad : abroadList) {
			if ("08".equals(abroad.getCause())) {
				abroad.setCause(abroad.getCauseEntry());
			}
		}
		TranslateUtil.TranslateData(abroadList);
		fillTableByList(abroadList, new IAbroadWord(), doc, null);
	}


    /**
     * Replaces a remark of "04" with remarkEntry on the bean, then translates and fills the table.
     * As in the other new-layout helpers, the substitution must come first.
     */
    private void aboradNo(List<IAboradNoWord> aboradNoList, Document doc) throws Exception {
        for (IAboradNoWord aboradNo : aboradNoList) {
            if ("04".equals(aboradNo.getRemark())) {
                aboradNo.setRemark(aboradNo.getRemarkEntry());
            }
        }
        TranslateUtil.TranslateData(aboradNoList);
        fillTableByList(aboradNoList, new IAboradNoWord(), doc, null);
    }


    /**
     * Copies the free-text sEntry into sEntry1 for source "04" and into sEntry2 for source "07",
     * so each free-text cell is filled only for its own source code. Other codes leave both empty.
     * This method does no translation.
     */
    private void house(List<IHouseWord> houseList, Document doc) throws Exception {
        for (IHouseWord house : houseList) {
            if ("04".equals(house.getSource())) {
                house.setSEntry1(house.getSEntry());
            } else if ("07".equals(house.getSource())) {
                house.setSEntry2(house.getSEntry());
            }
        }
        fillTableByList(houseList, new IHouseWord(), doc, null);
    }


    /**
     * Writes each non-blank remark into $<matterFlag>Remark$ with carriage returns removed,
     * keeping the \n line feeds. Afterwards every placeholder in the fixed list is blanked. Those
     * already replaced no longer exist, so only unfilled ones are cleared. A matterFlag outside
     * that list keeps its placeholder when its remark is blank.
     */
    private void matterRemark(List<IMatterRemarkWord> matterRemarkList, Document doc, DocumentBuilder builder) throws Exception {
        for (IMatterRemarkWord dto : matterRemarkList) {
            if (StringUtils.isNotBlank(dto.getRemark())) {
                String replace = StringUtils.replace(dto.getRemark(), "\r", "");
                doc.getRange().replace("$" + dto.getMatterFlag() + "Remark$", replace, true, false);
            }
        }

        // Clear the remark placeholders that were not filled above
        String[] remark = {"BodyStatus", "Employ", "Salary", "Income",
                "OverseasStock", "Fund", "OverseasFund", "Insurance", "OverseasInsurance",
                "ForeignPublication", "Marriage", "House", "OverseasHouse"};
        for (String s : remark) {
            doc.getRange().replace("$" + s + "Remark$", "", true, false);
        }
    }


    /**
     * Fills the body-status section. For 2024+ templates, each record adds one sentence built from
     * illness name, diagnosis date, hospital and treatment. The record codes tick type boxes
     * 01..05 and the affects-work boxes, and type 05 free text is collected into $bodyStatusType$.
     * Older templates get a single text that also names the translated illness type. Example: a
     * record with name X and hospital Y yields "疾病名称：X，诊断医疗机构：Y。" followed by a line break.
     */
    private void bodyStatus(List<IBodyStatusWord> bodyStatusList, Document doc, DocumentBuilder builder, int year) throws Exception {

        if (year >= 2024) {
            String bodyStatus = "";
            String otherText = "";
            String bodyStatusType01 = "";
            String bodyStatusType02 = "";
            String bodyStatusType03 = "";
            String bodyStatusType04 = "";
            String bodyStatusType05 = "";
            String bodyStatusLZ1 = "";
            String bodyStatusLZ0 = "";

            for (IBodyStatusWord dto : bodyStatusList) {
                // lengthBefore makes the closing step run only for a record that added text, so a
                // record carrying only type codes adds nothing to $bodyStatus$.
                int lengthBefore = bodyStatus.length();
                if (StringUtils.isNotBlank(dto.getIllnessStatus())) {

                    // Codes are compared raw here, because this branch does not call
                    // TranslateData.
                    switch (dto.getIllnessStatus()) {
                        case "01":
                            bodyStatusType01 = "1";
                            break;
                        case "02":
                            bodyStatusType02 = "1";
                            break;
                        case "03":
                            bodyStatusType03 = "1";
                            break;
                        case "04":
                            bodyStatusType04 = "1";
                            break;
                        case "05":
                            bodyStatusType05 = "1";
                            // Each "05" free text is followed by "，"; the last one is cut after
                            // the loop, e.g. "A，B，" becomes "A，B".
                            otherText += dto.getIllnessStatusEntry() + "，";
                            break;
                        default:
                            break;
                    }
                }
                // One record with affectNormalWork "1" is enough to tick LZ1.
                if ("1".equals(dto.getAffectNormalWork())) {
                    bodyStatusLZ1 = "1";
                }
                if (StringUtils.isNotBlank(dto.getIllnessName())) {
                    bodyStatus += "疾病名称：" + dto.getIllnessName() + "，";
                }
                if (StringUtils.isNotEmpty(dto.getIllnessDate())) {
                    bodyStatus += "确诊时间：" + transferDate(dto.getIllnessDate()) + "，";
                }
                if (StringUtils.isNotBlank(dto.getHospital())) {
                    bodyStatus += "诊断医疗机构：" + dto.getHospital() + "，";
                }
                if (StringUtils.isNotBlank(dto.getActuality())) {
                    bodyStatus += "治疗康复情况：" + dto.getActuality() + "，";
                }
                // When this entry added text, drops the last character of the text built so far
                // and appends "。" plus a line break.
                if (bodyStatus.length() > lengthBefore) {
                    bodyStatus = bodyStatus.substring(0, bodyStatus.length() - 1) + "。" + ControlChar.LINE_BREAK;
                }

            }

            // LZ0 is ticked only when no record set LZ1 and at least one record exists; an empty
            // list leaves both boxes empty.
            if (StringUtils.isBlank(bodyStatusLZ1)) {
                if (bodyStatusList.size() > 0) {
                    bodyStatusLZ0 = "1";
                }
            }

            // Carriage returns are stripped before replacing. The breaks between records are the
            // ControlChar.LINE_BREAK characters added above.
            doc.getRange().replace("$bodyStatus$", StringUtils.replace(bodyStatus, "\r", ""), true, false);

            if (otherText.length() > 0) {
                otherText = otherText.substring(0, otherText.length() - 1);
            }
            doc.getRange().replace("$bodyStatusType$", StringUtils.replace(otherText, "\r", ""), true, false);
            doc.getRange().replace("$bodyStatusType01$", setBusinessType(bodyStatusType01), true, false);
            doc.getRange().replace("$bodyStatusType02$", setBusinessType(bodyStatusType02), true, false);
            doc.getRange().replace("$bodyStatusType03$", setBusinessType(bodyStatusType03), true, false);
            doc.getRange().replace("$bodyStatusType04$", setBusinessType(bodyStatusType04), true, false);
            doc.getRange().replace("$bodyStatusType05$", setBusinessType(bodyStatusType05), true, false);
            doc.getRange().replace("$bodyStatusLZ1$", setBusinessType(bodyStatusLZ1), true, false);
            doc.getRange().replace("$bodyStatusLZ0$", setBusinessType(bodyStatusLZ0), true, false);
        } else {
            // Older layout: the list is translated first, so illnessStatus holds a label, and "其他"
            // switches to the free-text entry.
            TranslateUtil.TranslateData(bodyStatusList);
            String bodyStatus = "";
            for (IBodyStatusWord dto : bodyStatusList) {
                if (StringUtils.isNotBlank(dto.getIllnessStatus())) {
                    if ("其他".equals(dto.getIllnessStatus())) {
                        bodyStatus += "身患重大疾病类型：" + dto.getIllnessStatusEntry() + "，";
                    } else {
                        bodyStatus += "身患重大疾病类型：" + dto.getIllnessStatus() + "，";
                    }
                }
                if (StringUtils.isNotBlank(dto.getIllnessName())) {
                    bodyStatus += "疾病名称：" + dto.getIllnessName() + "，";
                }
                if (StringUtils.isNotEmpty(dto.getIllnessDate())) {
                    bodyStatus += "确诊时间：" + transferDate(dto.getIllnessDate()) + "，";
                }
                if (StringUtils.isNotBlank(dto.getHospital())) {
                    bodyStatus += "诊断医疗机构：" + dto.getHospital() + "，";
                }
                if (StringUtils.isNotBlank(dto.getActuality())) {
                    bodyStatus += "治疗康复情况：" + dto.getActuality() + "，";
                }
                if (bodyStatus.length() > 0) {
                    bodyStatus = bodyStatus.substring(0, bodyStatus.length() - 1) + "。" + ControlChar.LINE_BREAK;
                }
            }

            doc.getRange().replace("$bodyStatus$", StringUtils.replace(bodyStatus, "\r", ""), true, false);
        }
    }


    /**
     * rh counterpart of generateDoc. It loads the same sections without dataType and applies the
     * same translation and emigrate remark merge. It pads tables with addEmpty to fixed row counts
     * only when addFlag marks an older rh template. The new layout reuses the shared helpers,
     * while the older layout uses fillTableByListRH and employRH. changeAndSituation always gets
     * isZZB false, and page numbers use 25 bookmarks.
     */
    private void generateDocRH(String basicInfoId, String typeFlag, String type, Document doc, DocumentBuilder builder, int year, boolean isNewReport) throws Exception {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("basicInfoId", basicInfoId);
        // No dataType key is set here, unlike generateDoc.
        paramMap.put("isInputSub", "0".equals(typeFlag));

        //  基本信息
        IBasicinfoWord basicinfoWord = previewService.getBasicinfo(paramMap);
        //  配偶信息
        List<IMarriageWord> marriageList = previewService.getMarriageList(paramMap);
        //  非在职原单位
        List<IAboradNoWord> aboradNoList = previewService.getAboradNoList(paramMap);
        //  任现职后出国（境）
        List<IAbroadWord> abroadList = previewService.getAbroadList(paramMap);
        //  非在职原单位持有因私证件
        List<IPassportNoWord> passportNoList = previewService.getPassportNoList(paramMap);
        //  任现职后因私证件
        List<IPassportWord> passportList = previewService.getPassportList(paramMap);
        //  配偶子女移居国（境）外、从国（境）外调入信息
        List<IIntermarryFsWord> intermarryFsList = previewService.getIntermarryFsList(paramMap);
        //  配偶子女从港澳台地区调入
        List<IIntermarryHmtWord> intermarryHmtList = previewService.getIntermarryHmtList(paramMap);
        //  配偶子女亲属国(境)外工作学习
        List<IEmigrateWord> emigrateList = previewService.getEmigrateList(paramMap);
        //  现任职务驻外机构和相关情况
        List<IStationedAbroadWord> stationedAbroadList = previewService.getStationedAbroadList(paramMap);
        //  配偶子女工作情况
        List<IEmployWord> employList = previewService.getEmployList(paramMap);
        //  本人信息
        List<ISpouseWord> spouseList = previewService.getSpouseList(paramMap);
        //  个人有关事项报告 - 因私出国 - 刑事处罚
        List<ICriminalWord> criminalList = previewService.getCriminalList(paramMap);
        //  个人有关事项报告 -收入-工资
        List<ISalaryWord> salaryList = previewService.getSalaryList(paramMap);
        //  个人有关事项报告 - 收入 - 家庭财产投资情况
        List<IIncomeWord> incomeList = previewService.getIncomeList(paramMap);
        //  个人有关事项报告   - 房产
        List<IHouseWord> houseList = previewService.getHouseList(paramMap);
        //  个人有关事项报告 - 股票
        List<IStockWord> stockList = previewService.getStockList(paramMap);
        //  股票备注
        List<IStockRemarkWord> stockRemarkList = previewService.getStockRemarkList(paramMap);
        //  个人有关事项报告  基金
        List<IFundWord> fundList = previewService.getFundList(paramMap);
        //  个人有关事项报告 - 保险
        List<IInsuranceWord> insuranceList = previewService.getInsuranceList(paramMap);
        //  个人有关事项报告 - 婚后经商办企业
        List<IBusinessWord> businessList = previewService.getBusinessList(paramMap);
        //  代持没有股票的企业
        List<IAgencyBusinessWord> agencyBusinessList = previewService.getAgencyBusinessList(paramMap);
        //  代持有股票的企业
        List<IStockBusinessWord> stockBusinessList = previewService.getStockBusinessList(paramMap);
        //  个人有关事项报告-国（境）外存款信息
        List<IOverseasDepositWord> overseasDepositList = previewService.getOverseasDepositList(paramMap);
        //  个人有关事项报告-国（境）外投资理财信息
        List<IOverseasInvestWord> overseasInvestList = previewService.getOverseasInvestList(paramMap);
        //  个人有关事项报告 - 其他备注
        List<IOtherMattersWord> otherMattersList = previewService.getOtherMattersList(paramMap);
        //  把数字类型转成中文

        TranslateUtil.TranslateData(basicinfoWord);
        TranslateUtil.TranslateData(marriageList); //配偶信息
        TranslateUtil.TranslateData(intermarryFsList); //配偶子女移居国(境)外及从国(境)外调入
        TranslateUtil.TranslateData(intermarryHmtList);//配偶子女港澳台地区调入
        TranslateUtil.TranslateData(emigrateList);//配偶子女亲属国(境)外工作学习
        TranslateUtil.TranslateData(stationedAbroadList);//现任职务驻外机构和相关情况
        TranslateUtil.TranslateData(employList);//配偶子女工作情况
        TranslateUtil.TranslateData(spouseList);//本人信息
        TranslateUtil.TranslateData(criminalList);//刑事处罚
        TranslateUtil.TranslateData(businessList);//个人有关事项报告 - 婚后经商办企业
        TranslateUtil.TranslateData(overseasDepositList);//个人有关事项报告-国（境）外存款信息
        TranslateUtil.TranslateData(overseasInvestList);//个人有关事项报告-国（境）外投资理财信息

        // 单独处理亲属国（境）外工作/学习信息的出国类型字段
        for (IEmigrateWord w : emigrateList) {
            if (StringUtils.isNotEmpty(w.getIntermarryType()) && !"无".equals(w.getIntermarryType()) && !"0".equals(w.getIntermarryType())) {
                if (StringUtils.isNotEmpty(w.getRemark())) {
                    String r = w.getRemark() + "\r\n" + w.getIntermarryType();
                    w.setRemark(r);
                } else {
                    w.setRemark(w.getIntermarryType());
                }
            }
        }
        // 初始化标记位：rh 系列模板需要补足空行
        String docName = doc.getOriginalFileName().substring(doc.getOriginalFileName().lastIndexOf(File.separator)).replace(File.separator, "");
        // docName is the template file name after the last separator, e.g.
        // "word_temp_rh_2023.doc". Testing it with contains() against the resource paths makes
        // addFlag true for the rh 2023, rh 2022 and suffix-free rh templates, and false for rh
        // 2024. addFlag then decides whether tables are padded to fixed row counts.
        boolean addFlag = "/preview/word_temp_rh_2023.doc".contains(docName) || "/preview/word_temp_rh_2022.doc".contains(docName)|| "/preview/word_temp_rh.doc".contains(docName);

        //  基本信息
        basicinfoWord.setYear(year);
        // As in generateDoc, basicinfoWord carries the template year before basicInfo runs.
        basicInfo(basicinfoWord, doc, builder, isNewReport);
        //  配偶信息
        marriage(marriageList, doc, builder, basicinfoWord);

        // 查找本人生活情况记录
        List<IMatterRemarkWord> matterRemarkList = previewService.getMatterRemarkList(paramMap);
        String remarkB = "";

        for (IMatterRemarkWord w : matterRemarkList) {
            if ("BodyStatus".equals(w.getMatterFlag())) {
                remarkB = w.getRemark();
                break;
            }
        }
        // Body-status handling is the same as in generateDoc, including the remarkB rule for 2024+
        // templates.
        if (isNewReport) {
            List<IBodyStatusWord> bodyStatusList = previewService.getBodyStatusList(paramMap);
            String noBodyStatus = basicinfoWord.getNoBodyStatus();
            if ("1".equals(noBodyStatus)) {
                if (year >= 2024) {

                    if (StringUtils.isBlank(remarkB)) {
                        doc.getRange().replace("$bodyStatus$", "无", true, false);
                    } else {
                        doc.getRange().replace("$bodyStatus$", "", true, false);
                    }
                    doc.getRange().replace("$bodyStatusType$", "", true, false);
                    doc.getRange().replace("$bodyStatusType01$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType02$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType03$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType04$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusType05$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusLZ1$", setBusinessType(""), true, false);
                    doc.getRange().replace("$bodyStatusLZ0$", setBusinessType(""), true, false);
                } else
                    doc.getRange().replace("$bodyStatus$", "无", true, false);
            } else {
                bodyStatus(bodyStatusList, doc, builder, year);
            }

            //填充模板
            //  非在职原单位
            addEmpty(aboradNoList, new IAboradNoWord(), addFlag ? 2 : 0);
            aboradNo(aboradNoList, doc);
            //  任现职后国(境)外
            addEmpty(abroadList, new IAbroadWord(), addFlag ? 3 : 0);
            abroad(abroadList, doc);
            //  非在职原单位因私证件
            addEmpty(passportNoList, new IPassportNoWord(), addFlag ? 2 : 0);
            passportNo(passportNoList, doc);
            //  任现职后因私证件
            addEmpty(passportList, new IPassportWord(), addFlag ? 3 : 0);
            passport(passportList, doc);
            //  备注
            matterRemark(matterRemarkList, doc, builder);
            //  配偶子女亲属工作信息
            employNew(employList, spouseList, doc, builder);
            //  配偶子女亲属国(境)外工作学习
            addEmpty(emigrateList, new IEmigrateWord(), addFlag ? 3 : 0);
            fillTableByList(emigrateList, new IEmigrateWord(), doc, null);
            //  现任职务驻外机构和相关情况
            addEmpty(stationedAbroadList, new IStationedAbroadWord(), addFlag ? 3 : 0);
            fillTableByList(stationedAbroadList, new IStationedAbroadWord(), doc, null);
            //  刑事处罚
            addEmpty(criminalList, new ICriminalWord(), addFlag ? 2 : 0);
            fillTableByList(criminalList, new ICriminalWord(), doc, null);
            //  家庭财产与投资情况
            //  实发工资
            salary(salaryList, doc);
            //  其它家庭收入
            income(incomeList, doc);
            //  房产信息
            addEmpty(houseList, new IHouseWord(), addFlag ? 6 : 0);
            house(houseList, doc);
            //  国(境)外房产
            List<IOverseasHouseWord> overseasHouseList = previewService.getOverseasHouseList(paramMap);
            // Translation runs before padding, so the padding rows, which are one shared blank
            // bean, never pass through TranslateData.
            TranslateUtil.TranslateData(overseasHouseList);
            addEmpty(overseasHouseList, new IOverseasHouseWord(), addFlag ? 3 : 0);
            fillTableByList(overseasHouseList, new IOverseasHouseWord(), doc, null);
            //  股票
            addEmpty(stockList, new IStockWord(), addFlag ? 10 : 0);
            stock(stockList, stockRemarkList, doc);
            //  国(境)外股票
            List<IOverseasStockWord> overseasStockList = previewService.getOverseasStockList(paramMap);
            TranslateUtil.TranslateData(overseasStockList);
            // The "/" prefix is added before padding, so padding rows stay blank.
            for (IOverseasStockWord stock : overseasStockList) {
                if (StringUtils.isNotBlank(stock.getProductCode())) {
                    stock.setProductCode("/" + stock.getProductCode());
                }
            }
            addEmpty(overseasStockList, new IOverseasStockWord(), addFlag ? 5 : 0);
            fillTableByList(overseasStockList, new IOverseasStockWord(), doc, null);
            //  基金
            addEmpty(fundList, new IFundWord(), addFlag ? 12 : 0);
            fund(fundList, doc);
            //  国(境)外基金
            List<IOverseasFundWord> overseasFundList = previewService.getOverseasFundList(paramMap);
            TranslateUtil.TranslateData(overseasFundList);
            for (IOverseasFundWord fund : overseasFundList) {
                if (StringUtils.isNotBlank(fund.getProductCode())) {
                    fund.setProductCode("/" + fund.getProductCode());
                }
            }
            addEmpty(overseasFundList, new IOverseasFundWord(), addFlag ? 5 : 0);
            fillTableByList(overseasFundList, new IOverseasFundWord(), doc, null);
            //  保险
            addEmpty(insuranceList, new IInsuranceWord(), addFlag ? 10 : 0);
            insurance(insuranceList, doc, builder);
            //  国(境)外保险
            List<IOverseasInsuranceWord> overseasInsuranceList = previewService.getOverseasInsuranceList(paramMap);
            TranslateUtil.TranslateData(overseasInsuranceList);
            addEmpty(overseasInsuranceList, new IOverseasInsuranceWord(), addFlag ? 5 : 0);
            fillTableByList(overseasInsuranceList, new IOverseasInsuranceWord(), doc, null);
            //  个人有关事项报告 - 婚后经商办企业
            addEmpty(businessList, new IBusinessWord(), addFlag ? 2 : 0);
            // businessList is filled with year, which switches fillTableByList to the year-aware
            // checkbox texts.
            fillTableByList(businessList, new IBusinessWord(), doc, year);
            //  代持有股票没有股票的企业
            addEmpty(agencyBusinessList, new IAgencyBusinessWord(), addFlag ? 1 : 0);
            fillTableByList(agencyBusinessList, new IAgencyBusinessWord(), doc, null);
            //  代持有股票的企业
            addEmpty(stockBusinessList, new IStockBusinessWord(), addFlag ? 1 : 0);
            fillTableByList(stockBusinessList, new IStockBusinessWord(), doc, null);
            //  个人有关事项报告-国（境）外存款信息
            addEmpty(overseasDepositList, new IOverseasDepositWord(), addFlag ? 8 : 0);
            fillTableByList(overseasDepositList, new IOverseasDepositWord(), doc, null);
        } else {
            //  非在职原单位
            TranslateUtil.TranslateData(aboradNoList); //把数字类型转成中文
            TranslateUtil.TranslateData(abroadList);//任现职后国(境)外

            TranslateUtil.TranslateData(passportNoList);//非在职因私证件
            TranslateUtil.TranslateData(passportList);//任现职后因私证件

            addEmpty(aboradNoList, new IAboradNoWord(), addFlag ? 2 : 0);
            fillTableByListRH(aboradNoList, new IAboradNoWord(), doc);
            //  任现职后国(境)外
            addEmpty(abroadList, new IAbroadWord(), addFlag ? 3 : 0);
            fillTableByListRH(abroadList, new IAbroadWord(), doc);
            //  因私证件
            addEmpty(passportNoList, new IPassportNoWord(), addFlag ? 3 : 0);
            fillTableByListRH(passportNoList, new IPassportNoWord(), doc);
            addEmpty(passportList, new IPassportWord(), addFlag ? 3 : 0);
            fillTableByListRH(passportList, new IPassportWord(), doc);
            //  配偶子女移居国(境)外及配偶从国(境)外调入
            addEmpty(intermarryFsList, new IIntermarryFsWord(), addFlag ? 3 : 0);
            fillTableByListRH(intermarryFsList, new IIntermarryFsWord(), doc);
            //  配偶子女港澳台地区调入
            addEmpty(intermarryHmtList, new IIntermarryHmtWord(), addFlag ? 3 : 0);
            fillTableByListRH(intermarryHmtList, new IIntermarryHmtWord(), doc);
            //  配偶子女亲属国(境)外工作
            addEmpty(emigrateList, new IEmigrateWord(), addFlag ? 3 : 0);
            fillTableByListRH(emigrateList, new IEmigrateWord(), doc);
            //  现任职务驻外机构和相关情况
            addEmpty(stationedAbroadList, new IStationedAbroadWord(), addFlag ? 3 : 0);
            fillTableByListRH(stationedAbroadList, new IStationedAbroadWord(), doc);
            //  本人、配偶子女的个人有关事项报告
            employRH(employList, spouseList, doc, builder, year);
            //  刑事处罚
            addEmpty(criminalList, new ICriminalWord(), addFlag ? 2 : 0);
            fillTableByListRH(criminalList, new ICriminalWord(), doc);
            //  家庭财产与投资情况
            //  实发工资
            salary(salaryList, doc);
            //  其它家庭收入
            income(incomeList, doc);
            //  房产信息
            TranslateUtil.TranslateData(houseList);//房产信息
            addEmpty(houseList, new IHouseWord(), addFlag ? 6 : 0);
            fillTableByListRH(houseList, new IHouseWord(), doc);
            //  股票
            addEmpty(stockList, new IStockWord(), addFlag ? 31 : 0);
            stock(stockList, stockRemarkList, doc);
            //  基金
            addEmpty(fundList, new IFundWord(), addFlag ? 13 : 0);
            fund(fundList, doc);
            //  保险
            addEmpty(insuranceList, new IInsuranceWord(), addFlag ? 10 : 0);
            insurance(insuranceList, doc, builder);
            //  个人有关事项报告 - 婚后经商办企业

            addEmpty(businessList, new IBusinessWord(), addFlag ? 2 : 0);
            // The four-argument fillTableByListRH adds the year-dependent registerType option list
            // for business rows.
            fillTableByListRH(businessList, new IBusinessWord(), doc, year);
            //  代持有股票没有股票的经商办企业填报情况
            addEmpty(agencyBusinessList, new IAgencyBusinessWord(), addFlag ? 2 : 0);
            fillTableByListRH(agencyBusinessList, new IAgencyBusinessWord(), doc);
            //  代持有股票的经商办企业填报情况
            addEmpty(stockBusinessList, new IStockBusinessWord(), addFlag ? 2 : 0);
            fillTableByListRH(stockBusinessList, new IStockBusinessWord(), doc);

            addEmpty(overseasDepositList, new IOverseasDepositWord(), addFlag ? 9 : 0);
            fillTableByListRH(overseasDepositList, new IOverseasDepositWord(), doc);
            //  个人有关事项报告-国（境）外投资理财信息
            addEmpty(overseasInvestList, new IOverseasInvestWord(), addFlag ? 10 : 0);
            fillTableByListRH(overseasInvestList, new IOverseasInvestWord(), doc);

        }
        //  其他备注
        otherMatters(otherMattersList, builder);
        //  本人配偶子女变动情况和本期情况 声明事项
        changeAndSituation(basicinfoWord, type, doc, builder, false, isNewReport);
        // Same relative page numbering as generateDoc, always with the 25 bookmarks p0..p24, since
        // rh templates have no zzb pages.
        if (isNewReport) {
            // 根据书签 p0..p24 所在页计算页码，并替换 $pN$ 占位符

            LayoutCollector layoutCollector = new LayoutCollector(doc);
            List<String> bookmarkList = new ArrayList<>();

            int totalPage = 24; // 页数
            for (int i = 0; i <= totalPage; i++) {
                bookmarkList.add("p" + i);
            }

            List<Integer> pageNumList = new ArrayList<>();

            BookmarkCollection bms = doc.getRange().getBookmarks();
            int sub = 0;
            for (String bookmark : bookmarkList) {
                Bookmark bm = bms.get(bookmark);
                int page = layoutCollector.getEndPageIndex(bm.getBookmarkStart());

                if ("p0".equals(bookmark) && page > 0) sub = page - 1;
                int pageNumber = page - sub;
                pageNumList.add(pageNumber);
            }

            for (int p = 0; p < pageNumList.size(); p++) {
                int pn = pageNumList.get(p);

                doc.getRange().replace("$p" + p + "$", String.valueOf(pn), true, false);
            }
        }
    }


    /**
     * Reads the file into one array sized by available() and returns it Base64-encoded;
     * forReportPresentation uses it for each page PNG.
     */
    private static String imageChangeBase64(String imagePath) {
        byte[] data = null;

        //读取图片字节数组
        try {
            try (InputStream inputStream = new FileInputStream(imagePath)) {
                int count = 0;
                data = new byte[inputStream.available()];
                while ((count = inputStream.read(data)) > 0) {

                }
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //对字节数组Base64编码
        return Base64.getEncoder().encodeToString(data);
    }


    /**
     * Renders each page of the document at inPath to <outPath><page>.png on a pool of four
     * threads. Each Task opens its own Document, so no Document is shared between threads. The
     * second loop calls take() once per submitted task, so the method returns only after every
     * task has completed, successfully or not. Task exceptions are not rethrown, and other
     * failures are printed.
     */
    private static void doc2Png(String inPath, String outPath) {
        try {
            long eachTime1 = System.currentTimeMillis();
            int PoolSize = 4;

            // Pool size 4 limits how many pages render at once; all pages are submitted up front
            // and wait for a free thread.
            ExecutorService pool = Executors.newFixedThreadPool(PoolSize);
            CompletionService<String> completionService = new ExecutorCompletionService<String>(pool);
            Document doc = new Document(inPath);
            // 逐页
            for (int i = 0; i < doc.getPageCount(); i++) {
                completionService.submit(new Task(i, inPath, outPath));
            }

            for (int i = 0; i < doc.getPageCount(); i++) {
                completionService.take();

            }

            pool.shutdown();

            long eachTime2 = System.currentTimeMillis();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // 将文档的第 i 页导出为 PNG 图片
    private static class Task implements Callable {
        /**
         * Page index to render plus the source and target paths; each task renders only page i.
         */
        private int i;
        private String inPath;
        private String outPath;

        public Task(int i, String inPath, String outPath) {
            this.i = i;
            this.inPath = inPath;
            this.outPath = outPath;
        }

        /**
         * Decodes the class path as UTF-8 URL text, so escapes such as %20 become characters.
         * Points the process-wide default FontSettings at its font folder, including subfolders.
         * Then saves only page i as <outPath><i>.png, creating outPath first. doc2PDF writes the
         * same default font setting.
         */
        @Override
        public String call() throws Exception {
            String projectPath = PathUtils.getClassPath();
            projectPath = URLDecoder.decode(projectPath, "utf-8");
            String fontPath = projectPath + "font/";
            File folder = new File(fontPath);
            fontPath = folder.getAbsolutePath();
            Document doc = new Document(inPath);

            FontSettings.getDefaultInstance().setFontsFolder(fontPath, true);

            ImageSaveOptions iso = new ImageSaveOptions(SaveFormat.PNG);
            iso.setPrettyFormat(true);
            iso.setUseAntiAliasing(true);
            iso.setJpegQuality(80);

            File file = new File(outPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            iso.setPageIndex(i);

            // File names use the zero-based page index, e.g. page 0 becomes <outPath>0.png;
            // sortFilesByName later orders such names numerically.
            doc.save(outPath + i + ".png", iso);
            return "Task " + i + " result returned";
        }
    }


    /**
     * Writes the header and basic-information block through merge fields and placeholders. This
     * covers size-graded name and work-unit slots (rh builds write only work unit), the report
     * date, and the template year in createYear. It also covers a0141 with A3921, the on-job
     * checkboxes, five-field workUnit and a0192 rows, and one placeholder per a0184 character.
     * getReportDate and a0184 must be non-null, as must a0101 on non-rh builds and a0141 when
     * A3921 is blank.
     */
    private static void basicInfo(IBasicinfoWord basicinfo, Document doc, DocumentBuilder builder, boolean isNewReport) throws Exception{
        if(BranchCache.isRHVersion()) {
            // Only the part before the first comma is used, e.g. "A,B" gives "A"; a null workUnit
            // becomes "".
            String workUnit = basicinfo.getWorkUnit() == null ? "" : basicinfo.getWorkUnit().split(",")[0];
            // 填入工作单位 填入str的时候的字体大小是由word模板中指定
            //12个字符以下
            builder.moveToMergeField("workUnit");
            // Four size-graded merge fields share one value. The builder visits each one, and
            // moveToMergeField removes the field, but text is written only into the one whose
            // range fits the length in Java chars. A 20-char unit name lands only in workUnitBox,
            // and the other three fields vanish empty.
            if (workUnit.length() <= 12) {
                builder.write(workUnit);
            }
            //12-24个字符
            builder.moveToMergeField("workUnitBox");
            if (workUnit.length() > 12 && workUnit.length() <= 24) {
                builder.write(workUnit);
            }
            //24-32个字符
            builder.moveToMergeField("workUnit24+");
            if (workUnit.length() > 24 && workUnit.length() <= 32) {
                builder.write(workUnit);
            }
            //32个字符以上
            builder.moveToMergeField("workUnit32+");
            if (workUnit.length() > 32) {
                builder.write(workUnit);
            }
        }else {
            // Same four-slot scheme for the value of a0101.
            String name = basicinfo.getA0101();
            // 填入姓名 填入str的时候的字体大小是由word模板中指定
            //12个字符以下
            builder.moveToMergeField("name");
            if (name.length()<= 12) {
                builder.write(name);
            }
            //12-24个字符
            builder.moveToMergeField("nameBox");
            if (name.length() > 12 && name.length() <= 24) {
                builder.write(name);
            }
            //24-32个字符
            builder.moveToMergeField("name24+");
            if (name.length() > 24 && name.length() <= 32) {
                builder.write(name);
            }
            //32个字符以上
            builder.moveToMergeField("name32+");
            if (name.length() > 32) {
                builder.write(name);
            }

            String workUnit = basicinfo.getWorkUnit() == null ? "" : basicinfo.getWorkUnit().split(",")[0];
            // 填入工作单位 填入str的时候的字体大小是由word模板中指定
            //12个字符以下
            builder.moveToMergeField("workUnit");
            if (workUnit.length() <= 12) {
                builder.write(workUnit);
            }
            //12-24个字符
            builder.moveToMergeField("workUnitBox");
            if (workUnit.length() > 12 && workUnit.length() <= 24) {
                builder.write(workUnit);
            }
            //24-32个字符
            builder.moveToMergeField("workUnit24+");
            if (workUnit.length() > 24 && workUnit.length() <= 32) {
                builder.write(workUnit);
            }
            //32个字符以上
            builder.moveToMergeField("workUnit32+");
            if (workUnit.length() > 32) {
                builder.write(workUnit);
            }
        }

        // 报告日期的处理
        String[] reportDate = basicinfo.getReportDate().split("-");
        for(int i=0; i<reportDate.length; i++){
            if(reportDate[i].startsWith("0")){
                reportDate[i].replaceFirst("0"," ");
            }
        }

        // reportDate must be in yyyy-MM-dd form, giving year, month and day parts. The month and
        // day lose one leading zero before writing, so a month part "05" prints as "5" and a day
        // part "10" stays "10".
        builder.moveToMergeField("reportYear");
        builder.write(reportDate[0]);
        builder.moveToMergeField("reportMonth");
        String month = reportDate[1];
        month = month.startsWith("0")?month.replaceFirst("0",""):month;
        builder.write(month);
        builder.moveToMergeField("reportDay");

        String day = reportDate[2];
        day = day.startsWith("0")?day.replaceFirst("0",""):day;
        builder.write(day);

        // 年度 >= 2022 时取报告年度，否则为 2020
        Integer madeYear = 2020;
        if (basicinfo.getYear() >= 2022) {
            madeYear = basicinfo.getYear();

            //2023年如果不是新建报告，默认填报为2022年
            if(basicinfo.getYear() == 2023 && isNewReport != true){
                madeYear = basicinfo.getYear() - 1;
            }
        }

        // 模板含 createYear 时，优先取模板文件名中的年份
        if (builder.moveToMergeField("createYear")) {
            // Template names end in _<year>.doc, so splitting on '_' and '.' and taking the
            // second-to-last part yields the year; e.g. ".../word_temp_zg_2023.doc" gives 2023.
            // For a name with no numeric part, such as word_temp.doc, the part is "temp",
            // Integer.valueOf fails, and the computed madeYear is kept.
            try {
                String[] split = doc.getOriginalFileName().split("_|\\.");
                String str = split[split.length - 2];
                madeYear = Integer.valueOf(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            builder.write(madeYear.toString());
        }

        //id_name
        doc.getRange().replace("$a0101$", StringUtils.replace(basicinfo.getA0101() , "\r", ""),true, false);
        // These placeholders take a0104 and a0117 unchanged; only a0101 above has its carriage
        // returns removed.
        doc.getRange().replace("$a0104$", basicinfo.getA0104(), true, false);
        doc.getRange().replace("$a0117$",basicinfo.getA0117(), true, false);

        // Without A3921, an a0141 under four chars is written on one line. Otherwise its first
        // four chars are split over two lines of two, and later chars are not written, e.g.
        // "ABCDEF" gives "AB" and "CD". With A3921 set, the font drops to size 8 and both values
        // are written on two lines.
        builder.moveToMergeField("a0141");
        if (StringUtils.isBlank(basicinfo.getA3921())){
            if (basicinfo.getA0141().length()<4){
                builder.write(basicinfo.getA0141());
            }else {
                builder.writeln(basicinfo.getA0141().substring(0,2));
                builder.write(basicinfo.getA0141().substring(2,4));
            }
        }else {
            builder.getFont().setSize(8);
            builder.writeln(basicinfo.getA0141());
            builder.write(basicinfo.getA3921());
        }
        //在职或退出现职
        if ("现职".equals(basicinfo.getOnJob())){
            // onJob arrives as a label and is rewritten to its code on the bean; any other label
            // draws neither onJob box.
            basicinfo.setOnJob("01");
            setTick("onJob01",12,builder);
            setSquare("onJob02",12,builder);
        }else if ("退出现职尚未办理退休手续".equals(basicinfo.getOnJob())){
            basicinfo.setOnJob("02");
            setTick("onJob02",12,builder);
            setSquare("onJob01",12,builder);

        }
        //所在单位
        setBasicInfoTable(StringUtils.defaultString(basicinfo.getWorkUnit()),"workUnit",builder);
        //职务
        setBasicInfoTable(StringUtils.defaultString(basicinfo.getA0192()),"a0192",builder);
        // classLabel, a0501B, unit type and rank are single placeholders, unlike workUnit and
        // a0192 just above, which setBasicInfoTable spreads over five fields each.
        doc.getRange().replace("$classLabel$", basicinfo.getClassLabel(), true, false);
        doc.getRange().replace("$a0501B$", basicinfo.getA0501B(), true, false);
        //单位类型
        doc.getRange().replace("$unitType$", basicinfo.getUnitType(), true, false);
        //职级
        doc.getRange().replace("$rank$", basicinfo.getRank(), true, false);
        //身份证号码
        char[] idCard = transferCardIdCharArray(basicinfo.getA0184());
        // transferCardIdCharArray always returns 18 chars, padding with spaces, so $a01841$
        // through $a018418$ are all replaced even for a shorter a0184.
        for (int i = 1; i <= idCard.length; i++) {
            doc.getRange().replace("$a0184" + i + "$", Character.toString(idCard[i - 1]), true, false);
        }
        //居住地址
        doc.getRange().replace("$a0111A$", StringUtil.formatterAddress(basicinfo.getA0111A()),true, false);
    }


    /**
     * Draws the marriage checkboxes from the first record only: it ticks mrgPstSta<presentState>,
     * boxes the other present-state codes, then handles the change fields. With no record, every
     * box is empty except chgMarriage0, which is ticked, and $changeDate$ is blanked.
     */
    private static void marriage(List<IMarriageWord> marriageList, Document doc, DocumentBuilder builder,IBasicinfoWord basicinfoWord) throws Exception{
        if (!CollectionUtils.isEmpty(marriageList)) {
            IMarriageWord marriage = marriageList.get(0);
            if (!StringUtils.isBlank(marriage.getPresentState())) {
                setTick("mrgPstSta" + marriage.getPresentState(), 12,builder);
            }
            // Every present-state code except the ticked one gets an empty box; with a blank
            // presentState, all four get boxes.
            for (String s : Lists.newArrayList("01", "02", "03", "04")) {
                if (!s.equals(marriage.getPresentState())) {
                    setSquare("mrgPstSta" + s, 12,builder);
                }
            }
            //是否发生变动
            List<String> changeSituationList = Lists.newArrayList("02", "03", "04", "05");
            // A set changeSituation boxes chgMarriage0, ticks mrgChgSit<code>, boxes the other
            // codes 02..05 and writes the formatted change date. Otherwise chgMarriage0 is ticked
            // and the date placeholder is blanked.
            if (StringUtils.isNotBlank(marriage.getChangeSituation())) {
                setSquare("chgMarriage0", 12,builder);
                setTick("mrgChgSit" + marriage.getChangeSituation(), 12,builder);
                for (String s : changeSituationList) {
                    if (!s.equals(marriage.getChangeSituation())) {
                        setSquare("mrgChgSit" + s , 12, builder);
                    }
                }
                doc.getRange().replace("$changeDate$", transferDate(marriage.getChangeDate()), true, false);
            }else {
                setTick("chgMarriage0", 12,builder);
                for (String s : changeSituationList) {
                        setSquare("mrgChgSit"+s, 12,builder);
                }
                doc.getRange().replace("$changeDate$", "", true, false);
            }
        }else {
            //本人婚姻状况（现状）,本人婚姻状况发生变化情况,婚姻状况变动时间
            setTick("chgMarriage0", 12,builder);
            for (String s : Lists.newArrayList("01", "02", "03", "04")) {
                setSquare("mrgPstSta" + s, 12, builder);
            }

            for (String s : Lists.newArrayList("02", "03", "04", "05")) {
                    setSquare("mrgChgSit" + s,  12,builder);
            }
            doc.getRange().replace("$changeDate$", "", true, false);

        }
    }



    /**
     * Turns beans into a DataTable named after the bean's simple class name, with one column per
     * declared field, and runs a region mail merge. The template region must therefore carry that
     * name and field-named merge fields. Each value is read by its getter and formatted by field
     * name: "Date" names go through transferDate, checkbox-marker names become a single ☑ or ☐,
     * and tradeTime becomes yyyy年M月. Listed amounts go through keepZeroDecimal, and everything
     * else may become option text from setCheckBox.
     */
    private static <T> void fillTableByList(List<T> list, T t, Document doc,Integer year) throws Exception {
        if (CollectionUtils.isEmpty(list)){
            // A null or empty list is replaced by the blank bean t, so the merge always receives
            // one row.
            list = Lists.newArrayList(t);
        }
        DataTable table = new DataTable(t.getClass().getSimpleName());
        // getDeclaredFields returns only fields declared on the bean's own class, not inherited
        // ones; each row's cell index i follows this array.
        Field[] fieldArrays = t.getClass().getDeclaredFields();
        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());
        }
        for (T temp : list) {
            DataRow row = table.newRow();
            for (int i = 0; i < fieldArrays.length; i++) {
                // getter returns null when no public get<Field> exists or when it throws; null
                // becomes "".
                Object currentFieldValue = getter(temp, fieldArrays[i].getName());
                if (null == currentFieldValue) {
                    currentFieldValue = "";
                }if(fieldArrays[i].getName().contains("Date")){
                    currentFieldValue = transferDate(currentFieldValue.toString());
                }else if ("businessType".equals(fieldArrays[i].getName())||"operationType".equals(fieldArrays[i].getName())
                    ||"agencyType".equals(fieldArrays[i].getName())){
                // Only these exact names are left unset; longer names that merely contain them
                // fall through to the checkbox branch below.
                continue;
            }else if (fieldArrays[i].getName().contains("businessType")||fieldArrays[i].getName().contains("operationType")
                        ||fieldArrays[i].getName().contains("agencyType")||fieldArrays[i].getName().contains("normStatus")
                        ||fieldArrays[i].getName().contains("stockNormStatus")||fieldArrays[i].getName().contains("managerNormStatus")
                        ||fieldArrays[i].getName().contains("regType") || fieldArrays[i].getName().contains("houseIn")
                        ||fieldArrays[i].getName().contains("houseNat")||(fieldArrays[i].getName().contains("processStage") && !fieldArrays[i].getName().equals("processStage"))
                        ||fieldArrays[i].getName().contains("empUnTp")||fieldArrays[i].getName().contains("sempUnTp")
                        ||fieldArrays[i].getName().contains("employRelation") || fieldArrays[i].getName().contains("employLiveToge")
                        ||fieldArrays[i].getName().contains("employIsOverseas") ||(fieldArrays[i].getName().contains("spouseIsOverseas") && !fieldArrays[i].getName().equals("spouseIsOverseas")) ||
                        (fieldArrays[i].getName().contains("honorType") && !fieldArrays[i].getName().contains("Entry"))){
                    // setBusinessType turns any non-blank value into ☑ and a blank into ☐. The
                    // exact names processStage and spouseIsOverseas, and honorType names
                    // containing Entry, are excluded, so they reach setCheckBox or keep their
                    // text.
                    row.set(i, setBusinessType(currentFieldValue.toString()));
                    continue;
                }else if ("tradeTime".equals(fieldArrays[i].getName()) && StringUtils.isNotEmpty(currentFieldValue.toString())) {
                    // tradeTime must be ISO yyyy-MM-dd for LocalDate.parse; only year and month
                    // are printed.
                    currentFieldValue = DateTimeFormatter.ofPattern("yyyy年M月").format(LocalDate.parse(currentFieldValue.toString()));
                } else if ("area".equals(fieldArrays[i].getName()) || "tradePrice".equals(fieldArrays[i].getName()) || "marketValue".equals(fieldArrays[i].getName())
                        || "share".equals(fieldArrays[i].getName()) || "premium".equals(fieldArrays[i].getName()) || "registerCapital".equals(fieldArrays[i].getName())
                        || "personalCapital".equals(fieldArrays[i].getName()) || "proportion".equals(fieldArrays[i].getName()) || "sumMoney".equals(fieldArrays[i].getName())
                        || "quantity".equals(fieldArrays[i].getName()) || "stockCapital".equals(fieldArrays[i].getName())|| "paidCapital".equals(fieldArrays[i].getName())
                        || "receivedCapital".equals(fieldArrays[i].getName()) || "investment".equals(fieldArrays[i].getName())|| "totalPrice".equals(fieldArrays[i].getName())){
                    // keepZeroDecimal is applied to these numeric fields by exact name;
                    // fillTableByListRH applies keepTwoDecimal to a shorter list instead.
                    currentFieldValue = StringUtil.keepZeroDecimal(currentFieldValue.toString());
                } else {
                    // A non-null year selects the year-aware setCheckBox. Only the business
                    // tables, and employ for years from 2022, pass one.
                    String checkBoxValue = null;
                    if (year != null) {
                        checkBoxValue = setCheckBox(fieldArrays[i].getName(), currentFieldValue.toString(), year);
                    } else {
                        checkBoxValue = setCheckBox(fieldArrays[i].getName(), currentFieldValue.toString());
                    }
                    // A blank checkbox text keeps the value as formatted so far.
                    if (!StringUtils.isBlank(checkBoxValue)) {
                        // zg_2023 模板：去掉“是”“否”后多余的空格
                        if(doc.getOriginalFileName().contains("zg_2023.doc") && checkBoxValue.startsWith("是") && checkBoxValue.contains("否")){
                            currentFieldValue = checkBoxValue.replaceAll("是  ","是").replaceAll("否  ","否");
                        }else{
                            currentFieldValue = checkBoxValue;
                        }
                    }
                }
                row.set(i, currentFieldValue.toString());
            }
            table.getRows().add(row);
        }
        // executeWithRegions repeats the template region named like the DataTable once per row and
        // fills its merge fields by column name.
        doc.getMailMerge().executeWithRegions(table);
    }


    /**
     * rh variant of fillTableByList without the year. Its checks are independent ifs, not an else
     * chain. The three exact type names are left unset. Any other field can pass several steps in
     * turn: type markers to ☑/☐, tradeTime, two-decimal amounts, setCheckBoxRH, and finally the
     * registerType expansion, which here always includes 注销.
     */
    private static <T> void fillTableByListRH(List<T> list, T t, Document doc) throws Exception {
        if (CollectionUtils.isEmpty(list)){
            list = Lists.newArrayList(t);
        }
        DataTable table = new DataTable(t.getClass().getSimpleName());
        Field[] fieldArrays = t.getClass().getDeclaredFields();
        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());
        }
        for (T temp : list) {
            DataRow row = table.newRow();
            for (int i = 0; i < fieldArrays.length; i++) {
                Object currentFieldValue = getter(temp, fieldArrays[i].getName());
                if (null == currentFieldValue) {
                    currentFieldValue = "";
                }if(fieldArrays[i].getName().contains("Date")){
                    currentFieldValue = transferDate(currentFieldValue.toString());
                }if ("businessType".equals(fieldArrays[i].getName())||"operationType".equals(fieldArrays[i].getName())
                        ||"agencyType".equals(fieldArrays[i].getName())){
                }else {
                    if (fieldArrays[i].getName().contains("businessType")||fieldArrays[i].getName().contains("operationType")
                            ||fieldArrays[i].getName().contains("agencyType")){
                        currentFieldValue = setBusinessType(currentFieldValue.toString());
                    }if ("tradeTime".equals(fieldArrays[i].getName()) && StringUtils.isNotEmpty(currentFieldValue.toString())) {
                        currentFieldValue = DateTimeFormatter.ofPattern("yyyy年M月").format(LocalDate.parse(currentFieldValue.toString()));
                    } if ("area".equals(fieldArrays[i].getName()) || "tradePrice".equals(fieldArrays[i].getName())
                            || "marketValue".equals(fieldArrays[i].getName()) || "share".equals(fieldArrays[i].getName())
                            || "premium".equals(fieldArrays[i].getName()) || "registerCapital".equals(fieldArrays[i].getName())
                            || "personalCapital".equals(fieldArrays[i].getName()) || "proportion".equals(fieldArrays[i].getName())
                            || "sumMoney".equals(fieldArrays[i].getName()) || "stockCapital".equals(fieldArrays[i].getName())
                            || "paidCapital".equals(fieldArrays[i].getName())){
                        currentFieldValue = StringUtil.keepTwoDecimal(currentFieldValue.toString());
                    }
                    // setCheckBoxRH returns the value unchanged for names it does not list, so
                    // this step alters only known checkbox fields.
                    String checkBoxValue = setCheckBoxRH(fieldArrays[i].getName(),currentFieldValue.toString());
                    if (!StringUtils.isBlank(checkBoxValue)){
                        // zg_2023 模板：去掉“是”“否”后多余的空格
                        if(doc.getOriginalFileName().contains("zg_2023.doc") && checkBoxValue.startsWith("是") && checkBoxValue.contains("否")){
                            currentFieldValue = checkBoxValue.replaceAll("是  ","是").replaceAll("否  ","否");
                        }else{
                            currentFieldValue = checkBoxValue;
                        }
                    }
                    // registerType is expanded into the six-option list with the matching option
                    // ticked; a value matching none of the labels stays as it is.
                    if ("registerType".equals(fieldArrays[i].getName())){
                        switch (currentFieldValue.toString()) {
                            case "存续（在营、开业、在册）":
                                currentFieldValue="存续（在营、开业、在册）☑\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "吊销，未注销":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☑ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "注销":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☑ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "撤销":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☑ 迁出☐ 其他☐";
                                break;
                            case "迁出":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☑ 其他☐";
                                break;
                            case "其他":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☑";
                                break;
                        }
                    }
                    row.set(i, currentFieldValue.toString());
                }
            }
            table.getRows().add(row);
        }
        doc.getMailMerge().executeWithRegions(table);
    }



    /**
     * 根据填充模版（根据占位符关联匹配）
     */
    private static <T> void fillTableByListRH(List<T> list, T t, Document doc,int year) throws Exception {
        if (CollectionUtils.isEmpty(list)) {
            list = Lists.newArrayList(t);
        }

        DataTable table = new DataTable(t.getClass().getSimpleName());
        Field[] fieldArrays = t.getClass().getDeclaredFields();
        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());                 //注册表头、名字
        }
        for (T temp : list) {
            DataRow row = table.newRow(); //new一个空行
            for (int i = 0; i < fieldArrays.length; i++) {
                //反射取出值
                Object currentFieldValue = getter(temp, fieldArrays[i].getName());
                // 空值按空字符串处理
                if ( null == currentFieldValue) {
                    currentFieldValue = "";
                }
                //日期进行格式转换
                if (fieldArrays[i].getName().contains("Date")) {
                    currentFieldValue = transferDate(currentFieldValue.toString());
                }
                // 跳过特殊字段
                if ("businessType".equals(fieldArrays[i].getName()) || "operationType".equals(fieldArrays[i].getName()) || "agencyType".equals(fieldArrays[i].getName())){
                    continue;
                }
                // 业务类型选择框
                if (fieldArrays[i].getName().contains("businessType") || fieldArrays[i].getName().contains("operationType") || fieldArrays[i].getName().contains("agencyType")){
                    currentFieldValue = setBusinessType(currentFieldValue.toString());
                }
                // 格式化为 yyyy年M月
                if ("tradeTime".equals(fieldArrays[i].getName())&& StringUtils.isNotEmpty(currentFieldValue.toString())) {
                    currentFieldValue = DateTimeFormatter.ofPattern("yyyy年M月").format(LocalDate.parse(currentFieldValue.toString()));
                }
                // 保留两位小数
                if ("area".equals(fieldArrays[i].getName()) || "tradePrice".equals(fieldArrays[i].getName()) || "marketValue".equals(fieldArrays[i].getName())
                    || "share".equals(fieldArrays[i].getName()) || "premium".equals(fieldArrays[i].getName()) || "registerCapital".equals(fieldArrays[i].getName())
                    || "personalCapital".equals(fieldArrays[i].getName())|| "proportion".equals(fieldArrays[i].getName())|| "sumMoney".equals(fieldArrays[i].getName())
                    || "stockCapital".equals(fieldArrays[i].getName())|| "paidCapital".equals(fieldArrays[i].getName())){
                    currentFieldValue = StringUtil.keepTwoDecimal(currentFieldValue.toString());
                }
                // 特殊字段设置
                String checkBoxValue = setCheckBoxRH(fieldArrays[i].getName(), currentFieldValue.toString());
                // 复选框文本不为空时使用复选框文本
                if (!StringUtils.isBlank(checkBoxValue)) {
                    // zg_2023 模板去除“是”“否”后的两个空格
                    if (doc.getOriginalFileName().contains("zg_2023.doc") && checkBoxValue.startsWith("是") && checkBoxValue.contains("否")){
                        currentFieldValue = checkBoxValue.replaceAll("是  ","是").replaceAll("否  ","否");
                    } else {
                        currentFieldValue = checkBoxValue;
                    }
                }
                //根据类型赋值
                if ("registerType".equals(fieldArrays[i].getName())) {
                    // From year 2022 the option list omits 注销, so a 注销 value in such a report
                    // matches no case and stays as plain text. Before 2022, the same six-option
                    // list as the three-argument variant is used.
                    if (year >= 2022){
                        switch (currentFieldValue.toString()) {
                            case "存续（在营、开业、在册）":
                                currentFieldValue = "存续（在营、开业、在册）☑\r\n吊销，未注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "吊销，未注销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☑ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "撤销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 撤销☑ 迁出☐ 其他☐";
                                break;
                            case "迁出":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 撤销☐ 迁出☑ 其他☐";
                                break;
                            case "其他":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 撤销☐ 迁出☐ 其他☑";
                                break;
                        }
                    } else {
                        switch (currentFieldValue.toString()) {
                            case "存续（在营、开业、在册）":
                                currentFieldValue = "存续（在营、开业、在册）☑\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "吊销，未注销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☑ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "注销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☑ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "撤销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☑ 迁出☐ 其他☐";
                                break;
                            case "迁出":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☑ 其他☐";
                                break;
                            case "其他":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☑";
                                break;
                        }
                    }

                }
                // 设置该列的值
                row.set(i, currentFieldValue.toString());
            }
            table.getRows().add(row);
        }
        //填充表格
        doc.getMailMerge().executeWithRegions(table);
    }


    /**
     * 将特殊字段的值转换为复选框文本
     */
    private static String setCheckBox(String fieldName,String currentFieldValue)throws Exception {
        // Two-argument option builder, used when no year is given. Each known field name selects a
        // fixed option text, and fillSelected ticks the option whose label equals the value.
        // Yes/no fields first turn codes into 是/否, and employer-type fields look the code up in
        // the cached empUnTp dictionary. A blank value returns the unticked text; unknown names
        // return the value unchanged.
        String str = "";
        if ("emigCtg".equals(fieldName)) {
            str = "外国国籍       ☐\r\n永久居留资格  ☐\r\n长期居留许可  ☐";
        }
        else if ("a3604a".equals(fieldName)) {
            str = "儿子☐\r\n女儿☐";
        }else if ("liveToge".equals(fieldName)) {
            str = "是  ☐\r\n否  ☐";
        }else if ("isSeniorPst".equals(fieldName)||"spouseIsSeniorPst".equals(fieldName)) {
            str = "是  ☐\r\n否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改代码01、02为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("isOverseas".equals(fieldName)||"spouseIsOverseas".equals(fieldName)) {
            str = "是  ☐   否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改代码01、02为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("shareholderState".equals(fieldName)||"positionState".equals(fieldName)) {
            str = "是  ☐\r\n否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改数字0、1为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("interestState".equals(fieldName)||"controllerState".equals(fieldName)||"shareholderState2".equals(fieldName)) {
            str = "是  ☐   否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改数字0、1为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("empUnitType".equals(fieldName)||"spouseEmpUnitType".equals(fieldName)) {
            str = "党政机关☐  事业单位☐  国有企业☐  \r\n军队☐  学生☐  其他☐";
            // For employer types, a non-blank code is looked up in the "empUnTp" map of the cached
            // "sysCode" entry and replaced by its code name; a code without an entry is matched as
            // is.
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //根据类型赋值
            SysCodePojo type = (SysCodePojo) ((HashMap) EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            //代码转换为代码名称
            currentFieldValue = type!=null?type.getCodeName():currentFieldValue;
        }else if ("empUnitTypeOther".equals(fieldName)||"spouseEmpUnitTypeOther".equals(fieldName)) {
            str = "个体工商户☐ 私营企业☐   外商\r\n投资企业☐  境内从事生产经营活\r\n动的外国（地区）企业☐    外国\r\n（地区）企业常驻境内代表机构☐\r\n境外非政府组织境内代表机构☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //根据类型赋值
            SysCodePojo type = (SysCodePojo) ((HashMap) EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            //代码转换为代码名称
            currentFieldValue = type!=null?type.getCodeName():currentFieldValue;
        }else if ("source".equals(fieldName)) {
            str = "购买    ☐\r\n继承    ☐\r\n接受赠与☐\r\n其他来源☐";
        }else if ("sourceOther".equals(fieldName)) {
            str = "出售    ☐\r\n赠与他人☐\r\n房产产权人为非共同生活子女  ☐\r\n其他去向☐";
        }else if ("nature".equals(fieldName)) {
            str = "商品房     ☐\r\n福利房     ☐\r\n经济适用房 ☐\r\n限价房     ☐\r\n自建房     ☐\r\n车库、车位、       \r\n储藏间     ☐\r\n其  他     ☐";
        }else if ("processStage".equals(fieldName)) {
            str = "立案侦查  ☐\r\n审查起诉  ☐\r\n刑事审判  ☐\r\n刑罚执行  ☐\r\n执行完毕  ☐\r\n其    他  ☐";
        }else if ("registerType".equals(fieldName)) {
            str = "存续（在营、开业、在册）☐ 吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
        }
        else {
            return currentFieldValue;
        }
        currentFieldValue = fillSelected(str, currentFieldValue);
        return currentFieldValue;
    }

    /**
     * 设置选择框标签，按字段生成选项文本并标记当前值
     * @param fieldName 字段名
     * @param currentFieldValue 当前字段值
     * @param year 报告年度，决定部分选项文本
     * @return 选项文本；非指定字段返回原值
     * @throws Exception
     */
    private static String setCheckBox(String fieldName, String currentFieldValue, int year) throws Exception {
        if("emigCtg".equals(fieldName)) {
            String showStr = "外国国籍       ☐\r\n"
                           + "永久居留资格  ☐\r\n"
                           + "长期居留许可  ☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("a3604a".equals(fieldName)) {
            String showStr = "儿子☐\r\n"
                    + "女儿☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("liveToge".equals(fieldName)) {
            String showStr = "是  ☐\r\n"
                           + "否  ☐";
            return fillSelected(showStr, currentFieldValue).replace("\u2610", "\u2610");
        } else if("isSeniorPst".equals(fieldName) || "spouseIsSeniorPst".equals(fieldName)) {
            String showStr= "是  ☐\r\n"
                          + "否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("isOverseas".equals(fieldName) || "spouseIsOverseas".equals(fieldName)) {
            String showStr= "是  ☐   否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("shareholderState".equals(fieldName) || "positionState".equals(fieldName)) {
            String showStr= "是  ☐\r\n"
                          + "否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("interestState".equals(fieldName) || "controllerState".equals(fieldName)
                || "shareholderState2".equals(fieldName)) {
            String showStr= "是  ☐   否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("empUnitType".equals(fieldName) || "spouseEmpUnitType".equals(fieldName)) {
            String showStr= "党政机关☐  事业单位☐  国有企业☐  \r\n"
                    + "军队☐  学生☐  其他☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            // 非固定选择项，需由码表缓存读取
            SysCodePojo type = ((HashMap<String, SysCodePojo>)EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            if(type != null) {
                currentFieldValue = type.getCodeName();
            }
            return fillSelected(showStr, currentFieldValue);
        } else if("empUnitTypeOther".equals(fieldName) || "spouseEmpUnitTypeOther".equals(fieldName)) {
            String showStr = "个体工商户☐ 私营企业☐ 外商投资企业☐ 境内从事生产经营活动的外国（地区）企业☐ 外国（地区）企业常驻境内代表机构☐ 境外非政府组织境内代表机构☐";
            // Before 2022 the other-employer option text wraps over five lines; from 2022 it is
            // one line.
            if (year < 2022){
                showStr ="个体工商户☐ 私营企业☐   外商\r\n"
                        + "投资企业☐  境内从事生产经营活\r\n"
                        + "动的外国（地区）企业☐    外国\r\n"
                        + "（地区）企业常驻境内代表机构☐\r\n"
                        + "境外非政府组织境内代表机构☐";
            }

            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            // 非固定选择项，需由码表缓存读取
            SysCodePojo type = ((HashMap<String, SysCodePojo>)EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            if(type != null) {
                currentFieldValue = type.getCodeName();
            }
            return fillSelected(showStr, currentFieldValue);
        } else if("source".equals(fieldName)) {
            String showStr = "购买    ☐\r\n"
                    + "继承    ☐\r\n"
                    + "接受赠与☐\r\n"
                    + "其他来源☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("sourceOther".equals(fieldName)) {
            String showStr = "出售    ☐\r\n"
                    + "赠与他人☐\r\n"
                    + "房产产权人为非共同生活子女  ☐\r\n"
                    + "其他去向☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("nature".equals(fieldName)) {
            String showStr = "商品房     ☐\r\n"
                    + "福利房     ☐\r\n"
                    + "经济适用房 ☐\r\n"
                    + "限价房     ☐\r\n"
                    + "自建房     ☐\r\n"
                    + "车库、车位、       \r\n"
                    + "储藏间     ☐\r\n"
                    + "其  他     ☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("processStage".equals(fieldName)) {
            String showStr = "立案侦查  ☐\r\n"
                    + "审查起诉  ☐\r\n"
                    + "刑事审判  ☐\r\n"
                    + "刑罚执行  ☐\r\n"
                    + "执行完毕  ☐\r\n"
                    + "其    他  ☐";
            return fillSelected(showStr, currentFieldValue);
        }else if("registerType".equals(fieldName)) {
            String showStr = "存续（在营、开业、在册）☐ 吊销，未注销☐ 撤销☐ 迁出☐ 其他☐";
            // registerType keeps the 注销 option only for years before 2022.
            if (year < 2022){
                showStr = "存续（在营、开业、在册）☐ 吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
            }
            return fillSelected(showStr, currentFieldValue);
        }else {// 非指定项，直接返回
            return currentFieldValue;
        }
    }


    /**
     * 根据上报信息的不同拼装报文详细的复选框选择结果
     * 未匹配的字段名原样返回字段值
     */
    private static String setCheckBoxRH(String fieldName, String currentFieldValue) throws Exception {
        String fieldValue = currentFieldValue;
        // currentFieldValue must not be null, because a switch on a null String throws
        // NullPointerException; the callers pass "" instead. Each block matches one field name and
        // builds the full option text with at most one ☑. Unknown values leave every box empty.
        if ("emigCtg".equals(fieldName)) {
            switch (currentFieldValue) {
                case "外国国籍":
                    fieldValue = "外国国籍     ☑\r\n" + "永久居留资格  ☐\r\n" + "长期居留许可  ☐";
                    break;
                case "永久居留资格":
                    fieldValue = "外国国籍     ☐\r\n" + "永久居留资格  ☑\r\n" + "长期居留许可  ☐";
                    break;
                case "长期居留许可":
                    fieldValue = "外国国籍     ☐\r\n" + "永久居留资格  ☐\r\n" + "长期居留许可  ☑";
                    break;
                default:
                    fieldValue = "外国国籍     ☐\r\n" + "永久居留资格  ☐\r\n" + "长期居留许可  ☐";
            }
        }
        if ("a3604a".equals(fieldName)) {
            switch (currentFieldValue) {
                case "儿子":
                    fieldValue = "儿子☑\r\n" + "女儿☐";
                    break;
                case "女儿":
                    fieldValue = "儿子☐\r\n" + "女儿☑";
                    break;
                default:
                    fieldValue = "儿子☐\r\n" + "女儿☐";
            }
        }
        if ("liveToge".equals(fieldName)) {
            switch (currentFieldValue) {
                case "是":
                    fieldValue = "是☑否☐";
                    break;
                case "否":
                    fieldValue = "是☐否☑";
                    break;
                default:
                    fieldValue = "是☐否☐";
            }
        }
        if ("isSeniorPst".equals(fieldName) || "spouseIsSeniorPst".equals(fieldName)) {
            switch (currentFieldValue) {
                case "01":
                    fieldValue = "是☑否☐";
                    break;
                case "02":
                    fieldValue = "是☐否☑";
                    break;
                default:
                    fieldValue = "是☐否☐";
            }
        }
        if ("isOverseas".equals(fieldName) || "spouseIsOverseas".equals(fieldName)) {
            switch (currentFieldValue) {
                case "01":
                    fieldValue = "是☑   否☐";
                    break;
                case "02":
                    fieldValue = "是☐   否☑";
                    break;
                default:
                    fieldValue = "是☐   否☐";
            }
        }
        // The state fields use "1" for 是 and "2" for 否 here, whereas setCheckBox maps "0" to 否.
        if ("shareholderState".equals(fieldName) || "positionState".equals(fieldName)) {
            switch (currentFieldValue) {
                case "1":
                    fieldValue = "是☑\r\n否☐";
                    break;
                case "2":
                    fieldValue = "是☐\r\n否☑";
                    break;
                default:
                    fieldValue = "是☐\r\n否☐";
            }
        }
        if ("interestState".equals(fieldName) || "controllerState".equals(fieldName)
                || "shareholderState2".equals(fieldName)) {
            switch (currentFieldValue) {
                case "1":
                    fieldValue = "是☑   否☐";
                    break;
                case "2":
                    fieldValue = "是☐   否☑";
                    break;
                default:
                    fieldValue = "是☐   否☐";
            }
        }
        // Employer-type codes 01, 02, 03, 08, 09 and 10 map to the six options in display order.
        if ("empUnitType".equals(fieldName) || "spouseEmpUnitType".equals(fieldName)) {
            switch (currentFieldValue) {
                case "01":
                    fieldValue = "党政机关☑   事业单位☐   国有企业☐\r\n" + "军队☐   学生☐   其他☐";
                    break;
                case "02":
                    fieldValue = "党政机关☐   事业单位☑   国有企业☐\r\n" + "军队☐   学生☐   其他☐";
                    break;
                case "03":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☑\r\n" + "军队☐   学生☐   其他☐";
                    break;
                case "08":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☑   学生☐   其他☐";
                    break;
                case "09":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☐   学生☑   其他☐";
                    break;
                case "10":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☐   学生☐   其他☑";
                    break;
                default:
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☐   学生☐   其他☐";
            }
        }
        // Codes 12, 04, 13, 14, 15 and 07 map to the six other-employer options in display order.
        if ("empUnitTypeOther".equals(fieldName) || "spouseEmpUnitTypeOther".equals(fieldName)) {
            switch (currentFieldValue) {
                case "12":
                    fieldValue = "个体工商户☑  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "04":
                    fieldValue = "个体工商户☐  私营企业☑  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "13":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☑  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "14":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☑  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "15":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☑  境外非政府组织境内代表机构☐";
                    break;
                case "07":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☑";
                    break;
                default:
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
            }
        }
        if ("source".equals(fieldName)) {
            switch (currentFieldValue) {
                case "购买":
                    fieldValue = "购买    ☑\r\n" + "继承    ☐\r\n" + "接受赠与☐\r\n" + "其他来源☐";
                    break;
                case "继承":
                    fieldValue = "购买    ☐\r\n" + "继承    ☑\r\n" + "接受赠与☐\r\n" + "其他来源☐";
                    break;
                case "接受赠与":
                    fieldValue = "购买    ☐\r\n" + "继承    ☐\r\n" + "接受赠与☑\r\n" + "其他来源☐";
                    break;
                case "其他来源":
                    fieldValue = "购买    ☐\r\n" + "继承    ☐\r\n" + "接受赠与☐\r\n" + "其他来源☑";
                    break;
                default:
                    fieldValue = "购买    ☐\r\n" + "继承    ☐\r\n" + "接受赠与☐\r\n" + "其他来源☐";
            }
        }
        if ("sourceOther".equals(fieldName)) {
            switch (currentFieldValue) {
                case "出售":
                    fieldValue = "出售    ☑\r\n" + "赠与他人☐\r\n" + "其他去向☐";
                    break;
                case "赠与他人":
                    fieldValue = "出售    ☐\r\n" + "赠与他人☑\r\n" + "其他去向☐";
                    break;
                // 房产产权人为非共同生活子女 has no option of its own in this three-option text and ticks 其他去向.
                case "房产产权人为非共同生活子女":
                case "其他去向":
                    fieldValue = "出售    ☐\r\n" + "赠与他人☐\r\n" + "其他去向☑";
                    break;
                default:
                    fieldValue = "出售    ☐\r\n" + "赠与他人☐\r\n" + "其他去向☐";
            }
        }
        if ("nature".equals(fieldName)) {
            switch (currentFieldValue) {
                case "商品房":
                    fieldValue = "商品房     ☑\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "福利房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☑\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "经济适用房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☑\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "限价房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☑\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "自建房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☑\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "车库、车位、储藏间":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☑\r\n"
                            + "其　他     ☐";
                    break;
                case "其他":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☑";
                    break;
                default:
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
            }
        }
        if ("processStage".equals(fieldName)) {
            switch (currentFieldValue) {
                case "立案侦查":
                    fieldValue = "立案侦查  ☑\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "审查起诉":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☑\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "刑事审判":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☑\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "刑罚执行":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☑\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "执行完毕":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☑\r\n" +
                            "其    他  ☐";
                    break;
                case "其他":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☑";
                    break;
                default:
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
            }
        }
        return fieldValue;
    }


	/**
	 * Change items that hiddenNoChange may hide in the simple output. Each name must exist both as
	 * a getter on IBasicinfoWord and as a bookmark in the template.
	 */
	private static final List<String> NO_CHANGE_LIST = ImmutableList.<String>builder()
			.add("chgPassport")
			.add("chgPass")
			.add("chgIntermarry")
			.add("chgGensmarry")
			.add("chgEmigrate")
			.add("chgUnemigrate")
			.add("chgEmploy")
			.add("chgHouse")
			.add("chgBusiness").build();


	/**
	 * Calls the public no-argument get<Att> method with the first letter upper-cased, e.g. "a0101"
	 * calls getA0101. Any failure, such as no such method or an exception inside it, is printed
	 * and yields null, which callers treat as empty.
	 */
	private static Object getter(Object obj, String att) {
		try {
			Method method = obj.getClass().getMethod("get" + initStr(att));
			return method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Upper-cases the first character. old must not be empty, since substring(0, 1) throws on an
	 * empty string.
	 */
	private static String initStr(String old) {
		return old.substring(0, 1).toUpperCase() + old.substring(1);
	}


	/**
	 * Marks an input-submission record as checked (isCheck "01") unless its isIncomplete or
	 * basicinfoCheck flag is "0", in which case the user is asked to finish first. Any exception,
	 * including a missing record, returns the generic failure text. The status map reaches the
	 * caller only on success.
	 */
	@ApiOperation("校对接口")
	@ApiImplicitParams(@ApiImplicitParam(dataTypeClass = String.class, paramType = "query", name = "id", value = "id", required = true))
	@PostMapping("checkReport")
	public ReturnMsg checkReport(String id) {
		Map<String, String> result = new HashMap<>(1);
		try {
			IBasicinfoDto basicInfoDto = new IBasicinfoDto();
			basicInfoDto.setId(id);
			IBasicinfoPojo pojo = iBasicinfoService.getById(id);
			if ("0".equals(pojo.getIsIncomplete())||"0".equals(pojo.getBasicinfoCheck())) {
				return ReturnMsg.consFail("存在尚未填报完成的事项，请填报完成后重新校对。");
			} else {
				basicInfoDto.setIsCheck("01");
				iBasicinfoService.checkReprot(basicInfoDto);
			}
			result.put("status", "success");
		} catch (Exception e) {
			result.put("status", "error");
			e.printStackTrace();
			return ReturnMsg.consFail("获取失败");
		}
		return ReturnMsg.consSuccess(result, "获取成功");
	}


	/**
	 * 在合并域处写入打钩符号，并设置字体大小
	 */
	private static void setTick(String fieldName, int size, DocumentBuilder builder) throws Exception {
		builder.moveToMergeField(fieldName);
		// A non-zero size also switches to a symbol font so the box character renders; size 0
		// keeps the builder's current font.
		if (size != 0) {
			builder.getFont().setName("Segoe UI Symbol");
			builder.getFont().setSize(size);
		}
		builder.write("☑");
	}


	/**
	 * 设置选框
	 */
	private static void setSquare(String fieldName, int size, DocumentBuilder builder) throws Exception {
		builder.moveToMergeField(fieldName);
		if (size != 0) {
			builder.getFont().setName("Segoe UI Symbol");
			builder.getFont().setSize(size);
		}
		builder.write("☐");
	}


	/**
	 * 将逗号分隔的值居中写入5个编号合并域
	 */
	private static void setBasicInfoTable(String string, String fieldName,  DocumentBuilder builder)
			throws Exception {
		String[] stringArray = string.split(",");
		int start = 0;
		int end = 0;
		if (null != stringArray) {
			int size = stringArray.length;
			// Centres the parts over five fields: 1 part fills field 3, 2 parts fields 2..3, 3
			// parts 2..4, 4 parts 1..4, 5 parts 1..5. With six or more parts, end exceeds 5 and
			// the extra parts are not written. An empty string splits into one empty part at field
			// 3.
			start = (size >= 4) ? 1 : (int) Math.floor((5.0 - size) / 2) + 1;
			end = (size <= 0) ? 0 : start + size - 1;
		}
		// All five fields are visited, so the unused ones are removed with an empty write.
		for (int i = 1; i <= 5; i++) {
			builder.moveToMergeField(fieldName + i);
			if (i >= start && i <= end) {
				if (stringArray != null) {
					builder.write(stringArray[i - start]);
				} else {
					builder.write("");
				}
			} else {
				builder.write("");
			}
		}
	}


	/** 将18位证件字符串转换为数组*/
	private static char[] transferCardIdCharArray(String idCardString) {
		// Copies up to 18 chars and fills missing positions with spaces through the caught index
		// exception; longer strings are cut at 18. Example: "12345" gives those five chars
		// followed by 13 spaces. A null string throws before the loop.
		char[] idCardArrays = idCardString.toCharArray();
		char[] idCardTemp = new char[18];
		for (int i = 0; i < idCardTemp.length; i++) {
			try {
				idCardTemp[i] = idCardArrays[i];
			} catch (Exception e) {
				idCardTemp[i] = ' ';
			}
		}
		return idCardTemp;
	}


	/**
	 * Chooses the checklist: before 2022 the base list; from 2022 the ZG list when isZZB and the
	 * plain list otherwise. Each uses its 2023 form when isNewReport and its 2022 form otherwise.
	 * Each name is read from basicinfo and drawn as checkboxes named <name>0 and <name>1.
	 */
	private static void changeAndSituation(IBasicinfoWord basicinfo, String type, Document doc, DocumentBuilder builder, boolean isZZB, boolean isNewReport) throws Exception{
		for(String string : basicinfo.getYear() >= 2022 ? isZZB ? isNewReport ? CHANGE_AND_SITUATION_LIST_ZG_2023 : CHANGE_AND_SITUATION_LIST_ZG_2022 : isNewReport ? CHANGE_AND_SITUATION_LIST_2023 : CHANGE_AND_SITUATION_LIST_2022 : CHANGE_AND_SITUATION_LIST){
			// Only the simple output (type "3") hides unchanged items; for those, no checkbox is
			// drawn at all.
			if("3".equals(type) && hiddenNoChange(string, basicinfo, doc)){
				continue;
			}
			Object o = getter(basicinfo, string);
			// A null or blank value counts as "0".
			if(o == null || StringUtils.isBlank(o.toString())){
				o = "0";
			}
			// New layout: each item has only a <name>1 field. "1" ticks it; any other value,
			// including a blank counted as "0", draws an empty box there.
			if(isNewReport){
				if("1".equals(o.toString())){
					setTick(string + o.toString(), 12, builder);
				}else{
					setSquare(string + 1, 12, builder);
				}
			}else{
				// Older layout: the tick goes on <name><value>, and the other of 0 and 1 gets a
				// box. Example: noStock "0" ticks noStock0 and boxes noStock1.
				setTick(string + o.toString(), 12, builder);
				if("chgMarriage".equals(string)){
					continue;
				}
				String[] strArray = {"0", "1"};
				for(String s : Lists.<String>newArrayList(strArray)){
					if (!s.equals(o.toString())){
						setSquare(string + s, 12, builder);
					}
				}
			}
		}
	}


	/**
	 * Returns true after emptying the text of the bookmark named changeItem, when changeItem is in
	 * NO_CHANGE_LIST and its value on iBasicinfo equals the String "0". Otherwise returns false
	 * and leaves the document alone.
	 */
	private static boolean hiddenNoChange(String changeItem, IBasicinfoWord iBasicinfo, Document doc) throws Exception{
		for(String s : NO_CHANGE_LIST){
			if(s.equals(changeItem) && "0".equals(getter(iBasicinfo, s))){
				BookmarkCollection bookmark = doc.getRange().getBookmarks();
				Bookmark bookmark1 = bookmark.get(s);
				bookmark1.setText("");
				return true;
			}
		}
		return false;
	}


	/**
	 * Fills the four salary placeholders from the first record, then blanks all four
	 * unconditionally. The second pass affects only placeholders still present, so with no record
	 * every salary cell ends up empty.
	 */
	private static void salary(List<ISalaryWord> salaryList, Document doc) throws Exception{
		if (!CollectionUtils.isEmpty(salaryList)) {
			ISalaryWord salary = salaryList.get(0);
			doc.getRange().replace("$salary$",StringUtil.keepZeroDecimal(salary.getSalary() + ""), true, false);
			doc.getRange().replace("$bonus$",StringUtil.keepZeroDecimal(salary.getBonus() + ""), true, false);
			doc.getRange().replace("$salaryOther$",StringUtil.keepZeroDecimal(salary.getOther() + ""), true, false);
			doc.getRange().replace("$salaryTotal$",StringUtil.keepZeroDecimal(salary.getTotal() + ""), true, false);
		}

		doc.getRange().replace("$salary$","", true, false);
		doc.getRange().replace("$bonus$","", true, false);
		doc.getRange().replace("$salaryOther$","", true, false);
		doc.getRange().replace("$salaryTotal$","", true, false);
	}


	/**
	 * Same fill-then-blank pattern as salary, for the seven income placeholders.
	 */
	private static void income(List<IIncomeWord> incomeList, Document doc) throws Exception{
		if (!CollectionUtils.isEmpty(incomeList)) {
			IIncomeWord income = incomeList.get(0);
			doc.getRange().replace("$lectures$",StringUtil.keepZeroDecimal(income.getLectures() + ""), true, false);
			doc.getRange().replace("$writing$",StringUtil.keepZeroDecimal(income.getWriting() + ""), true, false);
			doc.getRange().replace("$consult$",StringUtil.keepZeroDecimal(income.getConsult() + ""), true, false);
			doc.getRange().replace("$review$",StringUtil.keepZeroDecimal(income.getReview() + ""), true, false);
			doc.getRange().replace("$painting$",StringUtil.keepZeroDecimal(income.getPainting() + ""), true, false);
			doc.getRange().replace("$incomeOther$",StringUtil.keepZeroDecimal(income.getOther() + ""), true, false);
			doc.getRange().replace("$incomeTotal$",StringUtil.keepZeroDecimal(income.getTotal() + ""), true, false);
		}
		doc.getRange().replace("$lectures$","", true, false);
		doc.getRange().replace("$writing$","", true, false);
		doc.getRange().replace("$consult$","", true, false);
		doc.getRange().replace("$review$","", true, false);
		doc.getRange().replace("$painting$","", true, false);
		doc.getRange().replace("$incomeOther$","", true, false);
		doc.getRange().replace("$incomeTotal$","", true, false);
	}


	/**
	 * Fills the stock table, writes the summed market value to $stockTotal$, and writes the first
	 * remark record's text, without carriage returns, to $stockRemark$.
	 */
	private static void stock(List<IStockWord> stockList, List<IStockRemarkWord> stockRemarkList, Document doc) throws Exception{
		fillTableByList(stockList,new IStockWord(),doc,null);
		BigDecimal total = BigDecimal.ZERO;
		for (IStockWord stock : stockList) {
			// Each value goes through keepZeroDecimal before summing, the same formatting the
			// cells get. An empty marketValue, as on padding rows, counts as 0.
			total = total.add(new BigDecimal(StringUtils.isEmpty(stock.getMarketValue()) ? "0" : StringUtil.keepZeroDecimal(stock.getMarketValue())));
		}
		// Rounds half up at four decimals. For example, 1.23456 becomes 1.2346. Entries
		// with an empty market value count as 0.
		doc.getRange().replace("$stockTotal$",StringUtil.keepZeroDecimal(total.setScale(4, BigDecimal.ROUND_HALF_UP).toString()),true,false);
		String remark = "";
		if(!CollectionUtils.isEmpty(stockRemarkList)){
			IStockRemarkWord stockRemark = stockRemarkList.get(0);
			if(stockRemark != null){
				remark = stockRemark.getRemark();
			}else {
				remark = "";
			}
		}
		if (StringUtils.isNotBlank(remark)) {
			remark = StringUtils.replace(remark, "\r", "");
		}
		// $stockRemark$ is always replaced, with "" when there is no remark record.
		doc.getRange().replace("$stockRemark$",remark.toString(),true,false);
	}


	/**
	 * Fills the fund table and writes the sum of marketValue to $fundTotal$, with the same
	 * four-decimal half-up rounding and empty-as-zero rule as stock().
	 */
	private static void fund(List<IFundWord> fundList, Document doc) throws Exception{
		fillTableByList(fundList,new IFundWord(),doc,null);
		BigDecimal total = BigDecimal.ZERO;
		for (IFundWord fund : fundList) {
			total = total.add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : StringUtil.keepZeroDecimal(fund.getMarketValue())));
		}
		doc.getRange().replace("$fundTotal$",StringUtil.keepZeroDecimal(total.setScale(4, BigDecimal.ROUND_HALF_UP).toString()),true,false);
	}


	/**
	 * Fills the insurance table and totals premium, not market value, into $insuranceTotal$; blank
	 * premiums count as 0.
	 */
	private static void insurance(List<IInsuranceWord> insuranceList, Document doc, DocumentBuilder builder) throws Exception{
		fillTableByList(insuranceList,new IInsuranceWord(),doc,null);
		BigDecimal total = BigDecimal.ZERO;
		for (IInsuranceWord insurance : insuranceList) {
			total = total.add(new BigDecimal(StringUtils.isEmpty(insurance.getPremium()) ? "0" : StringUtil.keepZeroDecimal(insurance.getPremium())));
		}
		doc.getRange().replace("$insuranceTotal$",StringUtil.keepZeroDecimal(total.setScale(4, BigDecimal.ROUND_HALF_UP).toString()),true,false);

	}


	/**
	 * Writes the first record's text at the otherMatters merge field, one paragraph per \n
	 * segment. zg_2023 templates trim each line, which also drops a \r left before the \n. With no
	 * records, the field is just removed.
	 */
	private static void otherMatters(List<IOtherMattersWord> otherMattersList, DocumentBuilder builder) throws Exception{
		builder.moveToMergeField("otherMatters");
		if(!CollectionUtils.isEmpty(otherMattersList)) {
			if(otherMattersList.get(0) != null) {
				String[] otherMatters = otherMattersList.get(0).getOtherMatters().split("\n");
				for (String string : otherMatters) {
					if(builder.getDocument().getOriginalFileName().contains("zg_2023.doc")){
						builder.writeln(string.trim());
					} else {
						builder.writeln(string);
					}
				}
			}
		} else {
			builder.write("");
		}
	}


	/**
	 * Same line-by-line writing as otherMatters, for the abroadMatters field; generateDoc calls it
	 * only for zzb reports.
	 */
	private static void abroadMatters(List<IAbroadMattersWord> abroadMattersList, DocumentBuilder builder) throws Exception{
		builder.moveToMergeField("abroadMatters");
		if(!CollectionUtils.isEmpty(abroadMattersList)) {
			String[] abroadMatters = abroadMattersList.get(0).getAbroadMatters().split("\n");
			for (String string : abroadMatters) {
				if(builder.getDocument().getOriginalFileName().contains("zg_2023.doc")){
					builder.writeln(string.trim());
				} else {
					builder.writeln(string);
				}
			}
		} else {
			builder.write("");
		}
	}


	/**
	 * Older-layout relatives table. The husband or wife entry fills the single-person placeholders
	 * and checkboxes (relation, employer type, isSeniorPst before 2022, isOverseas) and is removed
	 * from employList. Each son or daughter in spouseList then becomes a row, linked to the in-law
	 * whose mateId equals its id. The row is enriched from employList by spouseId for the child
	 * and by case-insensitive id card for the in-law.
	 */
	private static void employ(List<IEmployWord> employList, List<ISpouseWord> spouseList, Document doc, DocumentBuilder builder, int year) throws Exception {

		boolean isMarry = false;
		Iterator<IEmployWord> iterator = employList.iterator();
		while(iterator.hasNext()) {
			IEmployWord employ = iterator.next();
			if ("丈夫".equals(employ.getA3604a()) || "妻子".equals(employ.getA3604a())) {
				if("丈夫".equals(employ.getA3604a())) {
					setTick("a3604a" + "02", 12, builder);
					setSquare("a3604a" + "03", 12, builder);
					isMarry = true;
				}
				if("妻子".equals(employ.getA3604a())) {
					setTick("a3604a" + "03", 12, builder);
					setSquare("a3604a" + "02", 12, builder);
					isMarry = true;
				}
				doc.getRange().replace("$employName$", StringUtils.replace(employ.getA3601(),"\r",""), true, false);
				doc.getRange().replace("$employworkUnit$", StringUtils.replace(employ.getWorkUnit(),"\r",""), true, false);
				doc.getRange().replace("$employposition$", StringUtils.replace(employ.getPosition(),"\r",""), true, false);
				doc.getRange().replace("$employcardType$", StringUtils.replace(employ.getCardTypeText(),"\r",""), true, false);
				if (!StringUtils.isBlank(employ.getEmpUnitType())) {
					setTick("empUnTp" + employ.getEmpUnitType(), 12, builder);
				}
				// Every employer-type code except the ticked one gets an empty box; setTick has
				// already used the ticked field.
				String[] strArray1 = {"01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15"};
				for(String s : Lists.<String>newArrayList(strArray1)){
					if (!s.equals(employ.getEmpUnitType())) {
						setSquare("empUnTp" + s, 12, builder);
					}
				}
				if(year < 2022) {
					if (!StringUtils.isBlank(employ.getIsSeniorPst())) {
						setTick("isSeniorPst" + employ.getIsSeniorPst(), 12, builder);
					}
					String[] strArray2 = {"01", "02"};
					for (String s : Lists.<String>newArrayList(strArray2)) {
						if (!s.equals(employ.getIsSeniorPst())) {
							setSquare("isSeniorPst" + s, 12, builder);
						}
					}
				}
				if (!StringUtils.isBlank(employ.getIsOverseas())) {
					setTick("isOverseas" + employ.getIsOverseas(), 12, builder);
				}
				String[] strArray2 = {"01", "02"};
				for(String s : Lists.<String>newArrayList(strArray2)){
					if (!s.equals(employ.getIsOverseas())) {
						setSquare("isOverseas" + s, 12, builder);
					}
				}
				doc.getRange().replace("$employ$", employ.getIdCard(), true, false);
				iterator.remove();
			}
		}

		// Without a spouse entry, all spouse checkboxes are drawn empty, and the text placeholders
		// are blanked just below.
		if(!isMarry) {
			setSquare("a3604a" + "02", 12, builder);
			setSquare("a3604a" + "03", 12, builder);
			String[] strArray1 = {"01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15"};
			for(String s : Lists.<String>newArrayList(strArray1)){
				setSquare("empUnTp" + s, 12, builder);
			}
			if(year < 2022) {
				String[] strArray2 = {"01", "02"};
				for (String s : Lists.<String>newArrayList(strArray2)) {
					setSquare("isSeniorPst" + s, 12, builder);
				}
			}
			String[] strArray2 = {"01", "02"};
			for(String s : Lists.<String>newArrayList(strArray2)){
				setSquare("isOverseas" + s, 12, builder);
			}
		}
		doc.getRange().replace("$employName$", "", true, false);
		doc.getRange().replace("$employworkUnit$", "", true, false);
		doc.getRange().replace("$employposition$", "", true, false);
		doc.getRange().replace("$employcardType$", "", true, false);
		doc.getRange().replace("$employ$", "", true, false);


		// The LinkedHashSet keeps spouseList order and ignores the second add of the same bean
		// after an in-law match.
		Set<IEmployWord> wordHashSet = Sets.newLinkedHashSet();
		for (ISpouseWord spouse : spouseList) {
			if ((!"妻子".equals(spouse.getRelation())) && (!"丈夫".equals(spouse.getRelation()))
					&& ("儿子".equals(spouse.getRelation()) || "女儿".equals(spouse.getRelation()))) {
				IEmployWord word = new IEmployWord();
				word.setSpouseId(spouse.getId());
				word.setA3604a(spouse.getRelation());
				word.setA3601(spouse.getName());
				word.setSpouseName(spouse.getSpouseName());
				word.setLiveToge(spouse.getLiveToge());
				word.setCardTypeText(spouse.getCardType());
				word.setIdCard(spouse.getIdCard());
				setter(word, "IdCardPosition", word.getIdCard(), String.class);
				for (ISpouseWord spouseLaw : spouseList) {
					if (("儿媳".equals(spouseLaw.getRelation())) || ("女婿".equals(spouseLaw.getRelation()))) {
						if (spouse.getId().equals(spouseLaw.getMateId())) {
							word.setSpouseCardTypeText(spouseLaw.getCardType());
							word.setSpouseIdCard(spouseLaw.getIdCard());
							setter(word, "SpouseIdCardPosition", word.getSpouseIdCard(), String.class);
							wordHashSet.add(word);
							break;
						}
					}
				}
				wordHashSet.add(word);
			}
		}
		List<IEmployWord> employWordList = Lists.newArrayList(wordHashSet);
		for (IEmployWord word : employWordList) {
			for (IEmployWord employWord : employList) {
				// Each child row copies unit, position, employer type and overseas flag from the
				// first employ entry with the same spouseId; isSeniorPst is copied only before
				// 2022.
				if (!employWord.getSpouseId().equals(word.getSpouseId())) {
					continue;
				}
				word.setWorkUnit(employWord.getWorkUnit());
				word.setPosition(employWord.getPosition());
				word.setEmpUnitType(employWord.getEmpUnitType());
				word.setIsOverseas(employWord.getIsOverseas());
				if(year < 2022) {
					word.setIsSeniorPst(employWord.getIsSeniorPst());
				}
				break;
			}
			for(IEmployWord employWord : employList){
				// In-law data is matched by upper-cased id card, so an id with a lower-case letter
				// matches its upper-case form.
				String employIdCardUpper = employWord.getIdCard() == null ? "" : employWord.getIdCard().toUpperCase();
				String spouseIdCardUpper = word.getSpouseIdCard() == null ? "" : word.getSpouseIdCard().toUpperCase();
				if(employIdCardUpper.equals(spouseIdCardUpper)){
					word.setSpouseWorkUnit(employWord.getWorkUnit());
					word.setSpousePosition(employWord.getPosition());
					word.setSpouseEmpUnitType(employWord.getEmpUnitType());
					if(year < 2022) {
						word.setSpouseIsSeniorPst(employWord.getIsSeniorPst());
					}
					word.setSpouseIsOverseas(employWord.getIsOverseas());
					break;
				}
			}
		}

		for (IEmployWord word : employWordList) {
			// Rows whose card type text is "X" get "XXXX" for a blank in-law work unit or
			// position.
			if(StringUtils.equals("X",word.getCardTypeText().trim())){
				word.setSpouseWorkUnit(StringUtils.isBlank(word.getSpouseWorkUnit()) ? "XXXX" : word.getSpouseWorkUnit());
				word.setSpousePosition(StringUtils.isBlank(word.getSpousePosition()) ? "XXXX" : word.getSpousePosition());
			}
		}

		// From 2022 the year is passed, which enables the year-aware checkbox texts in
		// fillTableByList.
		if(year < 2022) {
			fillTableByList(employWordList, new IEmployWord(), doc, null);
		} else {
			fillTableByList(employWordList, new IEmployWord(), doc, year);
		}
	}



    /**
     * 预览文档中使用
     *
     * @param employList 用户本人基本信息
     * @param spouseList 配偶子女信息
     * @param doc        模板文件
     * @param builder    绘制复选框字符
     */
    private static void employNew(List<IEmployWord> employList, List<ISpouseWord> spouseList, Document doc, DocumentBuilder builder) throws Exception {
        // New-layout relatives table. The husband or wife entry fills the single-person
        // placeholders, an 18-char $ec1$..$ec18$ id row, politics, and the employer-type free text
        // (code 10 into $employEntry1$, 19 into $employEntry2$); it is then removed from
        // employList. Children and in-laws then become rows. Their per-character id fields
        // Ec1..Ec18 and Sec1..Sec18, employer-type marker fields and split relation, live-together
        // and overseas fields are set by reflection, so fillTableByList can turn them into
        // checkboxes.
        boolean isMarry = false;
        Iterator<IEmployWord> iterator = employList.iterator();
        while (iterator.hasNext()) {
            IEmployWord employ = iterator.next();
            // 先处理主人员信息
            if ("丈夫".equals(employ.getA3604a()) || "妻子".equals(employ.getA3604a())) {
                isMarry = true;
                // 人员姓名
                doc.getRange().replace("$employName$", StringUtils.replace(employ.getA3601(), "\r", ""), true, false);
                // 工作单位
                doc.getRange().replace("$employworkUnit$", StringUtils.replace(employ.getWorkUnit(), "\r", ""), true, false);
                // 职务
                doc.getRange().replace("$employposition$", StringUtils.replace(employ.getPosition(), "\r", ""), true, false);
                // 身份证件类型
                if (employ.getCardTypeText() != null) {
                    doc.getRange().replace("$employcardType$", StringUtils.replace(employ.getCardTypeText(), "\r", ""), true, false);
                }
                // 所在单位性质
                if (!StringUtils.isBlank(employ.getEmpUnitType())) {
                    setTick("empUnTp" + employ.getEmpUnitType(), 12, builder);
                }
                // The new layout's employer-type codes differ from employ(): 07, 13, 14 and 15 are
                // replaced by 16, 17, 18 and 19.
                for (String s : Lists.newArrayList("01", "02", "03", "04", "08", "09", "10", "12", "16", "17", "18", "19")) {
                    if (!s.equals(employ.getEmpUnitType())) {
                        setSquare("empUnTp" + s, 12, builder);
                    }
                }
                // 移居国(境)外
                if (!StringUtils.isBlank(employ.getIsOverseas())) {
                    setTick("isOverseas" + employ.getIsOverseas(), 12, builder);
                }
                for (String s : Lists.newArrayList("01", "02")) {
                    if (!s.equals(employ.getIsOverseas())) {
                        setSquare("isOverseas" + s, 12, builder);
                    }
                }
                // 证件号码逐字符填入
                char[] idCard = transferCardIdCharArray(employ.getIdCard());
                // One placeholder per id character, $ec1$ to $ec18$, padded with spaces for
                // shorter ids.
                for (int i = 1; i <= idCard.length; i++) {
                    doc.getRange().replace("$ec" + i + "$", Character.toString(idCard[i - 1]), true, false);
                }
                // 政治面貌
                doc.getRange().replace("$politics$", StringUtils.replace(employ.getPolitics(), "\r", ""), true, false);
                //所在单位性质为10   在$employEntry1$处显示
                if ("10".equals(employ.getEmpUnitType())) {
                    doc.getRange().replace("$employEntry1$", StringUtils.replace(employ.getEmpUnitTypeEntry(), "\r", ""), true, false);
                    doc.getRange().replace("$employEntry2$", "     ", true, false);
                } else if ("19".equals(employ.getEmpUnitType())) {
                    //所在单位性质为19   在$employEntry2$处显示
                    doc.getRange().replace("$employEntry1$", "     ", true, false);
                    doc.getRange().replace("$employEntry2$", StringUtils.replace(employ.getEmpUnitTypeEntry(), "\r", ""), true, false);
                } else {
                    doc.getRange().replace("$employEntry1$", "     ", true, false);
                    doc.getRange().replace("$employEntry2$", "     ", true, false);
                }
                // 删除掉已处理的数据
                iterator.remove();
            }
        }
        // 处理没有主人员信息时的场景
        if (!isMarry) {
            for (String s : Lists.newArrayList("01", "02", "03", "04", "08", "09", "10", "12", "16", "17", "18", "19")) {
                setSquare("empUnTp" + s, 12, builder);
            }
            for (String s : Lists.newArrayList("01", "02")) {
                setSquare("isOverseas" + s, 12, builder);
            }
            doc.getRange().replace("$employEntry1$", "     ", true, false);
            doc.getRange().replace("$employEntry2$", "     ", true, false);

            doc.getRange().replace("$politics$", "", true, false);

            // All 18 id-character placeholders are blanked when no spouse entry exists.
            for (int i = 1; i <= 18; i++) {
                doc.getRange().replace("$ec" + i + "$", "", true, false);
            }
        }

        doc.getRange().replace("$employName$", "", true, false);//人员姓名
        doc.getRange().replace("$employworkUnit$", "", true, false);//工作单位
        doc.getRange().replace("$employposition$", "", true, false);//职务
        doc.getRange().replace("$employcardType$", "", true, false);//身份证件类型
        doc.getRange().replace("$employ$", "", true, false);//身份证件号码

        Set<IEmployWord> wordHashSet = Sets.newLinkedHashSet();
        // 处理配偶子女信息
        for (ISpouseWord spouse : spouseList) {
            if (!"妻子".equals(spouse.getRelation()) && !"丈夫".equals(spouse.getRelation())) {
                if ("儿子".equals(spouse.getRelation()) || "女儿".equals(spouse.getRelation())) {
                    IEmployWord word = new IEmployWord();
                    word.setSpouseId(spouse.getId());
                    word.setA3604a(spouse.getRelation());
                    word.setA3601(spouse.getName());
                    word.setSpouseName(spouse.getSpouseName());
                    word.setLiveToge(spouse.getLiveToge());
                    word.setCardTypeText(spouse.getCardType());
                    word.setIdCard(spouse.getIdCard());
                    // 证件号处理为字符数组，存放入相应的字段
                    char[] idCard = transferCardIdCharArray(StringUtils.defaultString(spouse.getIdCard()));
                    // Each id character goes into Ec<i> through setter; a missing setter is only
                    // printed, and that cell stays unset.
                    for (int i = 1; i <= idCard.length; i++) {
                        setter(word, "Ec" + i, Character.toString(idCard[i - 1]), String.class);
                    }
                    // 配偶信息处理
                    for (ISpouseWord spouseLaw : spouseList) {
                        if ("儿媳".equals(spouseLaw.getRelation()) || "女婿".equals(spouseLaw.getRelation())) {
                            if (spouse.getId().equals(spouseLaw.getMateId())) {
                                word.setSpouseCardTypeText(spouseLaw.getCardType());
                                word.setSpouseIdCard(spouseLaw.getIdCard());
                                char[] spouseIdCard = transferCardIdCharArray(spouseLaw.getIdCard());
                                for (int i = 1; i <= spouseIdCard.length; i++) {
                                    setter(word, "Sec" + i, Character.toString(spouseIdCard[i - 1]), String.class);
                                }
                                // 一个儿子/女儿只有一个配偶
                                wordHashSet.add(word);
                                break;
                            }
                        }
                    }
                    // 儿子或女儿没有配偶时，也需要处理
                    wordHashSet.add(word);
                }
            }
        }
        List<IEmployWord> employWordList = Lists.newArrayList(wordHashSet);
        // 主人员的基本信息合并到所有子女数据中
        for (IEmployWord word : employWordList) {
            for (IEmployWord employWord : employList) {
                if (employWord.getSpouseId().equals(word.getSpouseId())) {
                    // Employer type is also written through setEmpUnTp<code>, e.g. setEmpUnTp03.
                    // fillTableByList renders fields whose names contain empUnTp as ☑ when
                    // non-blank and ☐ otherwise, so only the matching field is ticked.
                    word.setWorkUnit(employWord.getWorkUnit());
                    word.setPosition(employWord.getPosition());
                    word.setEmpUnitType(employWord.getEmpUnitType());
                    word.setIsOverseas(employWord.getIsOverseas());
                    // 政治面貌
                    word.setPolitics(employWord.getPolitics());
                    // 所在单位类型
                    setter(word, "EmpUnTp" + employWord.getEmpUnitType(), employWord.getEmpUnitType(), String.class);

                    //所在单位性质为10
                    if ("10".equals(employWord.getEmpUnitType())) {
                        word.setEmpUnitTypeEntry1(employWord.getEmpUnitTypeEntry());
                    } else if ("19".equals(employWord.getEmpUnitType())) {
                        //所在单位性质为19
                        word.setEmpUnitTypeEntry2(employWord.getEmpUnitTypeEntry());
                    }

                    // 与本人关系
                    if ("儿子".equals(word.getA3604a())) {
                        // Sons go to employRelation1 and every other relation to employRelation2.
                        // fillTableByList turns a non-blank employRelation field into ☑.
                        word.setEmployRelation1(word.getA3604a());
                    } else {
                        word.setEmployRelation2(word.getA3604a());
                    }
                    // 是否与本人共同居住
                    if ("是".equals(word.getLiveToge())) {
                        // Any liveToge other than "是", including blank, goes to employLiveToge0,
                        // which renders ☑ only when the value is non-blank.
                        word.setEmployLiveToge1(word.getLiveToge());
                    } else {
                        word.setEmployLiveToge0(word.getLiveToge());
                    }
                    // 移居国(境)外
                    if ("01".equals(word.getIsOverseas())) {
                        // Only "01" fills employIsOverseas1; every other value, including blank,
                        // goes to employIsOverseas0, rendered ☑ only when non-blank.
                        word.setEmployIsOverseas1(word.getIsOverseas());
                    } else {
                        word.setEmployIsOverseas0(word.getIsOverseas());
                    }

                    break;
                }
            }
            // 主人员的基本信息合并到配偶数据中
            for (IEmployWord employWord : employList) {
                // The in-law's employ entry is found by upper-cased id card, as in employ().
                String a = employWord.getIdCard() == null ? "" : employWord.getIdCard().toUpperCase();
                String b = word.getSpouseIdCard() == null ? "" : word.getSpouseIdCard().toUpperCase();

                if (a.equals(b)) {
                    word.setSpouseWorkUnit(employWord.getWorkUnit());
                    word.setSpousePosition(employWord.getPosition());
                    word.setSpouseEmpUnitType(employWord.getEmpUnitType());
                    word.setSpousePolitics(employWord.getPolitics());//配偶政治面貌
                    word.setSpouseIsOverseas(employWord.getIsOverseas());// 移居国(境)外
                    // 所在单位类型
                    setter(word, "SempUnTp" + employWord.getEmpUnitType(), employWord.getEmpUnitType(), String.class);
                    //所在单位性质为10
                    if ("10".equals(employWord.getEmpUnitType())) {
                        word.setSempUnitTypeEntry1(employWord.getEmpUnitTypeEntry());
                    } else if ("19".equals(employWord.getEmpUnitType())) {
                        //所在单位性质为19
                        word.setSempUnitTypeEntry2(employWord.getEmpUnitTypeEntry());
                    }
                    // 移居国(境)外
                    if ("01".equals(word.getSpouseIsOverseas())) {
                        word.setSpouseIsOverseas1(word.getSpouseIsOverseas());
                    } else {
                        word.setSpouseIsOverseas0(word.getSpouseIsOverseas());
                    }
                    break;
                }
            }
        }
        for (IEmployWord word : employWordList) {
            if (StringUtils.equals("X", StringUtils.trim(word.getCardTypeText()))) {
                String spouseWorkUnit = StringUtils.isBlank(word.getSpouseWorkUnit()) ? "XXXX" : word.getSpouseWorkUnit();
                word.setSpouseWorkUnit(spouseWorkUnit);
                String spousePosition = StringUtils.isBlank(word.getSpousePosition()) ? "XXXX" : word.getSpousePosition();
                word.setSpousePosition(spousePosition);
            }
        }
        // rh builds pad to three rows only for the rh 2023 template, which is matched by file name
        // as in generateDocRH.
        if (BranchCache.isRHVersion()) {
            String docName = doc.getOriginalFileName().substring(doc.getOriginalFileName().lastIndexOf(File.separator)).replace(File.separator, "");
            boolean addFlag = "/preview/word_temp_rh_2023.doc".contains(docName);
            addEmpty(employWordList, new IEmployWord(), addFlag ? 3 : 0);
        }
        fillTableByList(employWordList, new IEmployWord(), doc, null);
    }




    /**
     * 预览文档中使用
     *
     * @param employList 用户本人基本信息
     * @param spouseList 配偶子女信息
     * @param doc        模板文件
     * @param builder    绘制复选框字符
     * @param year       上报报告的年份
     */
    private static void employRH(List<IEmployWord> employList, List<ISpouseWord> spouseList,
                                 Document doc, DocumentBuilder builder, int year) throws Exception {
        // rh older-layout relatives table. Spouse handling is the same as in employ, but in-laws
        // are enriched by matching a3601 in employList against the child's spouseName instead of
        // by id card. Rows go through fillTableByListRH.
        boolean isMarry = false;
        Iterator<IEmployWord> iterator = employList.iterator();
        while (iterator.hasNext()) {
            IEmployWord employ = iterator.next();
            // 先处理主人员信息
            if ("丈夫".equals(employ.getA3604a()) || "妻子".equals(employ.getA3604a())) {
                if ("丈夫".equals(employ.getA3604a())) {
                    setTick("a3604a02", 12, builder);
                    setSquare("a3604a03", 12, builder);
                    isMarry = true;
                }
                if ("妻子".equals(employ.getA3604a())) {
                    setTick("a3604a03", 12, builder);
                    setSquare("a3604a02", 12, builder);
                    isMarry = true;
                }
                doc.getRange().replace("$employName$", StringUtils.replace(employ.getA3601(), "\r", ""), true, false);//人员姓名
                doc.getRange().replace("$employworkUnit$", StringUtils.replace(employ.getWorkUnit(), "\r", ""), true, false);//工作单位
                doc.getRange().replace("$employposition$", StringUtils.replace(employ.getPosition(), "\r", ""), true, false);//职务
                doc.getRange().replace("$employcardType$", StringUtils.replace(employ.getCardTypeText(), "\r", ""), true, false);//身份证件类型

                if (!StringUtils.isBlank(employ.getEmpUnitType())) {
                    setTick("empUnTp" + employ.getEmpUnitType(), 12, builder);
                }
                for (String s : Lists.newArrayList("01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15")) {
                    if (!s.equals(employ.getEmpUnitType())) {
                        setSquare("empUnTp" + s, 12, builder);
                    }
                }


                if (year < 2022) {
                    if (!StringUtils.isBlank(employ.getIsSeniorPst())) {
                        setTick("isSeniorPst" + employ.getIsSeniorPst(), 12, builder);
                    }
                    for (String s : Lists.newArrayList("01", "02")) {
                        if (!s.equals(employ.getIsSeniorPst())) {
                            setSquare("isSeniorPst" + s, 12, builder);
                        }
                    }
                }

                if (!StringUtils.isBlank(employ.getIsOverseas())) {
                    setTick("isOverseas" + employ.getIsOverseas(), 12, builder);
                }
                for (String s : Lists.newArrayList("01", "02")) {
                    if (!s.equals(employ.getIsOverseas())) {
                        setSquare("isOverseas" + s, 12, builder);
                    }
                }
                doc.getRange().replace("$employ$", employ.getIdCard(), true, false);//身份证件号码

                // 删除掉已处理的数据
                iterator.remove();
            }
        }
        if (!isMarry) {
            setSquare("a3604a02", 12, builder);
            setSquare("a3604a03", 12, builder);
            for (String s : Lists.newArrayList("01", "02", "03", "04", "07", "08", "09", "10", "12", "13", "14", "15")) {
                setSquare("empUnTp" + s, 12, builder);
            }
            if (year < 2022) {
                for (String s : Lists.newArrayList("01", "02")) {
                    setSquare("isSeniorPst" + s, 12, builder);
                }
            }
            for (String s : Lists.newArrayList("01", "02")) {
                setSquare("isOverseas" + s, 12, builder);
            }
        }

        doc.getRange().replace("$employName$", "", true, false);//人员姓名
        doc.getRange().replace("$employworkUnit$", "", true, false);//工作单位
        doc.getRange().replace("$employposition$", "", true, false);//职务
        doc.getRange().replace("$employcardType$", "", true, false);//身份证件类型

        doc.getRange().replace("$employ$", "", true, false);//身份证件号码
        Set<IEmployWord> wordHashSet = Sets.newLinkedHashSet();
        // 处理配偶子女信息
        for (ISpouseWord spouse : spouseList) {
            if ("妻子".equals(spouse.getRelation()) || "丈夫".equals(spouse.getRelation())) {
            } else {
                if ("儿子".equals(spouse.getRelation()) || "女儿".equals(spouse.getRelation())) {
                    IEmployWord word = new IEmployWord();
                    word.setSpouseId(spouse.getId());
                    word.setA3604a(spouse.getRelation());
                    word.setA3601(spouse.getName());
                    word.setSpouseName(spouse.getSpouseName());
                    word.setLiveToge(spouse.getLiveToge());
                    word.setCardTypeText(spouse.getCardType());
                    word.setIdCard(spouse.getIdCard());
                    // 证件号存放入相应的字段
                    setter(word, "IdCardPosition", word.getIdCard(), String.class);

                    // 配偶信息处理
                    for (ISpouseWord spouseLaw : spouseList) {
                        if ("儿媳".equals(spouseLaw.getRelation()) || "女婿".equals(spouseLaw.getRelation())) {
                            if (spouse.getId().equals(spouseLaw.getMateId())) {
                                word.setSpouseCardTypeText(spouseLaw.getCardType());
                                word.setSpouseIdCard(spouseLaw.getIdCard());
                                setter(word, "SpouseIdCardPosition", word.getSpouseIdCard(), String.class);
                                // 一个儿子/女儿只有一个配偶
                                wordHashSet.add(word);
                                break;
                            }
                        }
                    }
                    // 儿子或女儿没有配偶时，也需要处理
                    wordHashSet.add(word);
                }
            }
        }
        List<IEmployWord> employWordList = Lists.newArrayList(wordHashSet);
        // 主人员的基本信息合并到所有子女数据中
        for (IEmployWord word : employWordList) {
            for (IEmployWord employWord : employList) {
                if (employWord.getSpouseId().equals(word.getSpouseId())) {
                    word.setWorkUnit(employWord.getWorkUnit());
                    word.setPosition(employWord.getPosition());
                    word.setEmpUnitType(employWord.getEmpUnitType());
                    word.setIsOverseas(employWord.getIsOverseas());
                    if (year < 2022) {
                        word.setIsSeniorPst(employWord.getIsSeniorPst());
                    }
                    break;
                }
            }
            // 主人员的基本信息合并到配偶数据中
            for (IEmployWord employWord : employList) {
                // a3601 must be non-null on every employ entry reached here, since equals is
                // called on it.
                if (employWord.getA3601().equals(word.getSpouseName())) {
                    word.setSpouseWorkUnit(employWord.getWorkUnit());
                    word.setSpousePosition(employWord.getPosition());
                    word.setSpouseEmpUnitType(employWord.getEmpUnitType());
                    if (year < 2022) {
                        word.setSpouseIsSeniorPst(employWord.getIsSeniorPst());
                    }
                    word.setSpouseIsOverseas(employWord.getIsOverseas());
                    break;
                }
            }
        }
        String docName = doc.getOriginalFileName().substring(doc.getOriginalFileName().lastIndexOf(File.separator)).replace(File.separator, "");
        // Pads to two rows only for the rh 2022 and suffix-free rh templates.
        boolean addFlag = "/preview/word_temp_rh_2022.doc".contains(docName) || "/preview/word_temp_rh.doc".contains(docName);
        addEmpty(employWordList, new IEmployWord(), addFlag ? 2 : 0);
        fillTableByListRH(employWordList, new IEmployWord(), doc);
    }


    /**
     * Calls the public set<att>(clazz) method; att must already start upper-case, e.g. "Ec1".
     * Missing methods and failures are printed and ignored, so a template field without a matching
     * bean property stays unset.
     */
    private static void setter(Object obj, String att, String value, Class clazz) {
        try {
            Method method = obj.getClass().getMethod("set" + att, clazz);
            method.invoke(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 按文件名中的数字序号排序，返回拼接后的文件路径
    private List<String> sortFilesByName(String folderPath, String fileType) {
        // Every file name in the folder must begin with an integer before its first '.', e.g.
        // "10.png". Sorting the numbers puts 2 before 10, which sorting the names as text would
        // not. The returned paths use fileType as the extension whatever each file's own is. The
        // folder must exist, since listFiles returns null otherwise.
        List<Integer> temList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        File filePng = new File(folderPath);
        File[] files = filePng.listFiles();
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            temList.add(Integer.parseInt(fileName.substring(0, fileName.indexOf("."))));
        }
        Collections.sort(temList);
        for (int i = 0; i < temList.size(); i++) {
            list.add(folderPath + temList.get(i) + "." + fileType);
        }
        return list;
    }



    /**
     * Names are read as getters on IBasicinfoWord and used as merge-field prefixes <name>0 and
     * <name>1 by changeAndSituation. This base list serves years before 2022.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST = ImmutableList.<String>builder().
            add("chgPassport").add("noabroad").add("chgPass").add("noExit").
            add("chgIntermarry").add("chgGensmarry").add("chgEmigrate").add("chgUnemigrate").
            add("chgEmploy").add("noCriminal").add("noIncome").
            add("chgHouse").add("noStock").add("noFund").add("noInsurance").
            add("chgBusiness").add("noOverseasDeposit").add("noOverseasInvest").build();


    /**
     * From 2022, chgBusiness is replaced by the three no* business items.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST_2022 = ImmutableList.<String>builder().
            add("chgPassport").add("noabroad").add("chgPass").add("noExit").add("chgIntermarry")
            .add("chgGensmarry").add("chgEmigrate").add("chgUnemigrate").add("chgEmploy").add("noCriminal")
            .add("noIncome").add("chgHouse").add("noStock").add("noFund").add("noInsurance").add("noBusiness")
            .add("noAgencyBusiness").add("noStockBusiness").add("noOverseasDeposit").add("noOverseasInvest").build();


    /**
     * The ZG 2022 list differs from the 2022 list only by noEmigrate and noUnemigrate in place of
     * chgEmigrate and chgUnemigrate.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST_ZG_2022 = ImmutableList.<String>builder().
            add("chgPassport").add("noabroad").add("chgPass").add("noExit").add("chgIntermarry")
            .add("chgGensmarry").add("noEmigrate").add("noUnemigrate").add("chgEmploy").add("noCriminal")
            .add("noIncome").add("chgHouse").add("noStock").add("noFund").add("noInsurance").add("noBusiness")
            .add("noAgencyBusiness").add("noStockBusiness").add("noOverseasDeposit").add("noOverseasInvest").build();


    /**
     * The new layout uses only no* items; in that mode changeAndSituation draws just the <name>1
     * field of each.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST_2023
            = ImmutableList.<String>builder().add("noPassport").add("noabroad").add("noPass").add("noExit")
            .add("noEmigrate").add("noUnemigrate").add("noCriminal").add("noIncome")
            .add("noHouse").add("noOverseasHouse").add("noStock").add("noOverseasStock").add("noFund").add("noOverseasFund")
            .add("noInsurance").add("noOverseasInsurance").add("noBusiness").add("noAgencyBusiness").add("noStockBusiness")
            .add("noOverseasDeposit").build();


    /**
     * The ZG 2023 list adds noForeignHonor and noForeignPublication to the 2023 list.
     */
    private static final List<String> CHANGE_AND_SITUATION_LIST_ZG_2023
            = ImmutableList.<String>builder().add("noPassport").add("noabroad").add("noPass").add("noExit")
            .add("noForeignHonor").add("noForeignPublication").
            add("noEmigrate").add("noUnemigrate").add("noCriminal").add("noIncome").
            add("noHouse").add("noOverseasHouse").add("noStock").add("noOverseasStock").add("noFund").
            add("noOverseasFund").add("noInsurance").add("noOverseasInsurance").
            add("noBusiness").add("noAgencyBusiness").
            add("noStockBusiness").add("noOverseasDeposit").build();


    public static final Map<String, String> BUSINESS_TYPE_MAP = ImmutableMap.<String, String>builder()
            .put("个体工商户", "01").put("个人独资企业", "02")
            .put("合伙企业", "03").put("其他", "04")
            .put("股份有限公司", "05").put("有限责任公司", "06")
            .put("国（境）外企业", "07").build();

    public static final String LIVETOGE_YES = "01";

    public static final String LIVETOGE_NO = "02";


    /**
     * Formats a 7-char "yyyy-MM" value as yyyy年M月, and anything else as a yyyy-MM-dd date in
     * yyyy年M月d日; leading zeros of month and day are dropped. Empty or null gives "". Unparseable
     * text is printed and also gives "". DateFormat.parse(String) may stop before the end, so a
     * longer value with a time part still yields its date.
     */
    private static String transferDate(String dateString) {
        if (StringUtils.isEmpty(dateString)) {
            return "";
        }
        if (dateString.length() == 7) {
            DateFormat format = new SimpleDateFormat("yyyy-MM");
            try {
                return DateFormatUtils.format(format.parse(dateString), "yyyy年M月");
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return DateFormatUtils.format(format.parse(dateString), "yyyy年M月d日");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Non-blank → ☑, blank or null → ☐; the value itself is never shown.
     */
    private static String setBusinessType(String currentFieldValue) {
        if (!StringUtils.isBlank(currentFieldValue)) {
            return "☑";
        }
        return "☐";
    }


    /**
     * Loads the saved file, points the process-wide default FontSettings at the decoded class-path
     * font folder (subfolders included), and saves the PDF to outPath through a stream closed by
     * try-with-resources. Any failure is printed and rethrown as IllegalStateException, so callers
     * see an unchecked exception.
     */
    private static void doc2PDF(String inPath, String outPath) {
        File file = new File(outPath);
        try (FileOutputStream os = new FileOutputStream(file)) {
            Document doc = new Document(inPath);
            String projectPath = PathUtils.getClassPath();
            projectPath = URLDecoder.decode(projectPath, "utf-8");
            String fontPath = projectPath + "font/";
            File folder = new File(fontPath);
            fontPath = folder.getAbsolutePath();
            FontSettings.getDefaultInstance().setFontsFolder(fontPath, true);
            doc.save(os, SaveFormat.PDF);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }


    /**
     * Returns the Base64 text of every page PNG under static/previewshow/<id>/<folder for
     * type>/png/, in numeric page order from sortFilesByName. The path is URL-decoded as UTF-8
     * before use.
     */
    private List<String> forReportPresentation(String id, String type) throws FileNotFoundException,
            UnsupportedEncodingException {
        String previewPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "previewshow"
                + File.separator + id + File.separator, "UTF-8");
        String outPath = OUTPUT_TYPE_MAP.get(type) + File.separator + "png" + File.separator;
        List<String> filePathList = sortFilesByName(previewPath + outPath, "png");
        List<String> base64List = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            base64List.add(imageChangeBase64(filePathList.get(i)));
        }
        return base64List;
    }


    /**
     * Looks up the year map for system and type in TEMP_MAP, lets getTempYear choose the year, and
     * returns that path. Example: ("zzb", "2", 2024, true) gives HIDDEN_TEMPLATE_PATH_ZG_2024.
     * system and type must be existing keys.
     */
    private static String getTempPath(String system, String type, int year, boolean isNewReport) {
        Map<Integer, String> yearMap = TEMP_MAP.get(system).get(type);
        Integer result = getTempYear(yearMap.keySet(), year, isNewReport);
        return yearMap.get(result);
    }


    // 取不大于给定年份的最近模板年份；未给年份集合时取所有模板年份
    private static Integer getTempYear(Set<Integer> yearSet, Integer year, boolean isNewReport) {
        // Worked with years {2020, 2022, 2023, 2024}: 2019 or 2020 → 2020; 2021 → 2020, since 2020
        // ≤ 2021 < 2022; 2022 → 2022; 2023 → 2023; 2025 → 2024. The middle search needs the set to
        // iterate in ascending order, which TEMP_MAP's LinkedHashMap key sets provide. yearSet
        // must not be empty, since min().get() needs an element.
        if (yearSet == null) {
            yearSet = new HashSet<>();
            for (Map<String, Map<Integer, String>> val : TEMP_MAP.values()) {
                for (Map<Integer, String> v : val.values()) {
                    yearSet.addAll(v.keySet());
                }
            }
        }
        Integer minYear = yearSet.stream().min(Comparator.naturalOrder()).get();
        Integer maxYear = yearSet.stream().max(Comparator.naturalOrder()).get();
        Integer result = minYear;
        if (year <= minYear) {
            result = minYear;
        } else if (year < maxYear) {
            Integer start = minYear;
            Iterator<Integer> iterator = yearSet.iterator();
            while (iterator.hasNext()) {
                Integer end = iterator.next();
                if (year >= start && year < end) {
                    result = start;
                    break;
                }
                start = end;
            }
        } else {
            result = maxYear;
        }
        // A 2023 template is used only for new-layout reports; older ones fall back to 2022 even
        // when the year search chose 2023.
        if (result == 2023 && !isNewReport) {
            result = 2022;
        }
        return result;
    }


    /**
     * Builds the three paths for a per-report preview: the template for (isZZB ? "zzb" : "normal",
     * type, year), and doc and pdf folders under
     * /static/preview/<basicInfoId>/<default|hidden|simple>/. Example: id "abc" with type "3"
     * gives /static/preview/abc/simple/doc/.
     */
    private Map<String, String> initPath(String basicInfoId, String type, int year, boolean isZZB, boolean isNewReport) {
        type = OUTPUT_TYPE_MAP.keySet().contains(type) ? type : "1";
        StringBuffer temPath = new StringBuffer().append(getTempPath(isZZB ? "zzb" : "normal", type, year, isNewReport));
        StringBuffer docFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/doc/");
        StringBuffer pdfFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/pdf/");
        Map<String, String> map = new HashMap<>();
        map.put("temPath", temPath.toString());
        map.put("docFolderPath", docFolderPath.toString());
        map.put("pdfFolderPath", pdfFolderPath.toString());
        return map;
    }


    /**
     * Same as initPath, but always from the "rh" templates.
     */
    private Map<String, String> initPathRH(String basicInfoId, String type, int year, boolean isNewReport)
            throws UnsupportedEncodingException {
        type = OUTPUT_TYPE_MAP.keySet().contains(type) ? type : "1";
        StringBuffer temPath = new StringBuffer().append(getTempPath("rh", type, year, isNewReport));
        StringBuffer docFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/doc/");
        StringBuffer pdfFolderPath = new StringBuffer().append("/static/preview/").append(basicInfoId)
                .append("/" + OUTPUT_TYPE_MAP.get(type) + "/pdf/");
        Map<String, String> map = new HashMap<>();
        map.put("temPath", temPath.toString());
        map.put("docFolderPath", docFolderPath.toString());
        map.put("pdfFolderPath", pdfFolderPath.toString());
        return map;
    }


    /**
     * Splits the option text on ☐ and rebuilds it, ticking every segment whose label, with all
     * whitespace removed, equals the value. Example: "是  ☐\r\n否  ☐" with "否" gives segments "是  "
     * and "\r\n否  "; the second strips to "否", giving "是  ☐\r\n否  ☑". Labels spread over lines
     * join, so "车库、车位、       \r\n储藏间" matches "车库、车位、储藏间". Every segment gets a box, so option
     * texts must end with ☐.
     */
    private static String fillSelected(String template, String currentFieldValue) {
        if (StringUtils.isBlank(currentFieldValue)) {
            return template;
        }
        String[] split = template.split("☐");
        StringBuffer result = new StringBuffer();
        for (String str : split) {
            result.append(str);
            // 去除空白字符
            String dest = Pattern.compile("\\s*").matcher(str).replaceAll("");
            if (dest.equals(currentFieldValue)) {
                result.append("☑");
            } else result.append("☐");
        }
        return result.toString();
    }


    /**
     * Exports reports as Word files with the default template type "1". One id gives a single file
     * path. Several ids are written into a folder per user org, cleared before the first file,
     * then zipped into static/exportWord/<userId>/, named after the highest security class.
     */
    @ApiOperation("数据查重列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bidList", paramType = "query", value = "参数list", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "调用该接口模块 0:录入上报 1:汇总统计", required = true, dataTypeClass = String.class),})
    @PostMapping("/getPreviewReportWord")
    public ReturnMsg getPreviewReportWord(@RequestParam("bidList") List<String> bidList, String typeFlag) throws Exception {
        LoginUser user = AuthUtil.getUser();
        String type = "1";
        Map<String, String> pathMap = new HashMap<>();
        // An empty list is rejected before any file work.
        if (bidList.size() == 0) {
            throw new ApiException("请选择要导出的人员");
        }
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        Map<String, Object> map = new HashMap<>();
        // isZZB is only an initial value; createDocFile recomputes it per input-submission report.
        boolean isZZB = false;
        if (bidList.size() == 1) {
            // A single id goes through createDocFile with lonely true, which checks the id and
            // uses the per-id preview folder.
            String basicInfoId = bidList.get(0);
            // 生成 Word 文件
            Map<String, String> resultPath = createDocFile(typeFlag, type, projectPath, isZZB, basicInfoId, true, true);

            if (CollectionUtil.isNotEmpty(resultPath)) {
                map.put("name", resultPath.get("fileName"));
                map.put("path", resultPath.get("filePath"));
                map.put("success", "生成报告表成功。");
            } else {
                map.put("success", "生成报告表失败。");
            }
        } else {
            // clearly starts true, so the first createDocFile call empties the org folders.
            boolean clearly = true;
            String securityClass = "0";
            for (int i = 0; i < bidList.size(); i++) {
                String bid = bidList.get(i);
                //生成 Word 文件
                pathMap = createDocFile(typeFlag, type, projectPath, isZZB, bid, false, clearly);
                // Only the first call clears; later calls add files next to it. SecurityUtil.max
                // keeps the highest security class seen for the zip prefix.
                clearly = false;
                // 密级取最高
                securityClass = SecurityUtil.max(securityClass, pathMap.get("securityClass"));
            }

            // All batch reports share this folder because the batch initPath keys folders by org,
            // so the last pathMap gives the same location.
            List<String> docListPath = FileUtils.listFiles(projectPath + pathMap.get("docFolderPath"));
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < docListPath.size(); i++) {
                fileList.add(new File(docListPath.get(i)));
            }
            // 创建 导出压缩文件
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateString = format.format(date);
            String zipName = SecurityUtil.prefix(securityClass) + "报告表" + dateString + ".zip";
            String zipPath = PathUtils.getClassPath() + "static" + File.separator + "exportWord" + File.separator + user.getUserId();
            // ll is the same location relative to the class path root and is returned to the
            // client; zipPath is its absolute, URL-decoded form.
            String ll = "static" + File.separator + "exportWord" + File.separator + user.getUserId();
            zipPath = URLDecoder.decode(zipPath, "utf-8");
            File f = new File(zipPath + File.separator);
            if (!f.exists()) {
                f.mkdirs();
            }
            CompressUtils.zipFile(fileList, zipPath + File.separator + zipName, null);
            map.put("name", zipName);
            map.put("path", ll + File.separator + zipName);
            map.put("success", "生成报告表完成，共选中" + bidList.size() + "人，成功" + fileList.size() + "。");
        }

        return ReturnMsg.consSuccess(map);
    }


    /**
     * Generates one Word file for a report and returns pathMap extended with securityClass,
     * fileName, pdfName and filePath, or null when the saved file cannot be found. Year,
     * isNewReport and, for typeFlag "0", isZZB follow the same rules as getPreviewReport. The file
     * is named <security prefix>报告表_<a0101>_<record year>年度. lonely selects the per-id folder;
     * otherwise the org folder is used, which clearly empties first.
     */
    private Map<String, String> createDocFile(String typeFlag, String type, StringBuffer projectPath, boolean isZZB, String basicInfoId, boolean lonely, boolean clearly) throws Exception {
        boolean isNewReport = false;
        String securityClass = "";
        int year;
        String wordName;
        if ("0".equals(typeFlag)) {
            IBasicinfoPojo saveParam = iBasicinfoService.getById(basicInfoId);
            securityClass = saveParam.getSecurityClass();
            if ("01".equals(saveParam.getReportType())) {
                year = saveParam.getYear() + 1;
                isNewReport = saveParam.getYear() >= 2022;
            } else {
                year = saveParam.getYear();
                isNewReport = saveParam.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0;
            }
            if (BranchCache.isZZBVersion() && year >= 2022) {
                isZZB = true;
                IBasicinfoPojo dto = iBasicinfoService.getIsNewCmByIdCard(saveParam.getA0184());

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
            wordName = SecurityUtil.prefix(saveParam.getSecurityClass()) + "报告表_" + saveParam.getA0101() + "_" + saveParam.getYear() + "年度";
        } else {
            StaBasicinfoPojo pojo = staBasicinfoService.getById(basicInfoId);
            securityClass = pojo.getSecurityClass();
            if ("01".equals(pojo.getReportType())) {
                year = pojo.getYear() + 1;
                isNewReport = pojo.getYear() >= 2022;
            } else {
                year = pojo.getYear();
                isNewReport = pojo.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0;
            }
            wordName = SecurityUtil.prefix(pojo.getSecurityClass()) + "报告表_" + pojo.getA0101() + "_" + pojo.getYear() + "年度";
        }

        // The id becomes a folder name under /static/preview/. It is rejected when normalising it
        // leaves that base or resolves to the base itself, e.g. "../x" becomes /static/x, and "."
        // becomes the base.
        if (lonely) {
            Path previewBase = Paths.get("/static/preview/").normalize();
            Path idPath = previewBase.resolve(basicInfoId).normalize();
            if (!idPath.startsWith(previewBase) || idPath.equals(previewBase)) {
                throw new ApiException("无效的人员标识");
            }
        }
        Map<String, String> pathMap = lonely ? initPath(basicInfoId, type, year, isZZB, isNewReport) : initPath(type, year, isZZB, isNewReport, clearly);
        pathMap.put("securityClass", securityClass);

        File wordFile = new File(projectPath + pathMap.get("docFolderPath"));
        if (!wordFile.exists()) {
            wordFile.mkdirs();
        }
        File temFile = new File(projectPath + pathMap.get("temPath"));
        Document doc = new Document(temFile.getAbsolutePath());
        DocumentBuilder builder = new DocumentBuilder(doc);

        // Always the non-rh generator with dataType "3", whatever the build.
        generateDoc(basicInfoId, typeFlag, type, doc, builder, "3", year, isZZB, isNewReport);
        String docFilePath = projectPath + pathMap.get("docFolderPath") + wordName + ".doc";
        // 同名文件已存在时追加序号
        String baseName = wordName;
        int num = 1;
        // Picks a free name: when name.doc exists, name(1).doc is tried; if that exists too,
        // name(2).doc, and so on.
        while (new File(docFilePath).exists()) {
            wordName = baseName + "(" + num + ")";
            docFilePath = projectPath + pathMap.get("docFolderPath") + wordName + ".doc";
            num++;
        }

        doc.save(docFilePath);
        if (new File(docFilePath).exists()) {
            pathMap.put("fileName", wordName + ".doc");
            pathMap.put("pdfName", wordName + ".pdf");
            pathMap.put("filePath", pathMap.get("docFolderPath") + wordName + ".doc");
        } else {
            // The single-file export reports failure when this returns null.
            return null;
        }
        return pathMap;
    }


    // 批量word转pdf
    public Map<String, Object> getPreviewReportPdf(List<String> bidList, String typeFlag, String outName) throws Exception {
        // Batch PDF export. For each id, createDocFile writes the Word file into the org folder
        // (cleared on the first call only), and doc2PDF converts it into the matching pdf folder.
        // Every PDF in that folder is then zipped into static/exportPdf/<userId>/. Returns the
        // result map rather than a ReturnMsg.
        LoginUser user = AuthUtil.getUser();
        String type = "1";
        Map<String, String> pathMap = new HashMap<>();
        if (bidList.size() == 0) {
            throw new ApiException("请选择要导出的人员");
        }
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        Map<String, Object> map = new HashMap<>();
        boolean isZZB = false;
        if (bidList.size() < 0) {
            String basicInfoId = bidList.get(0);

            // 生成 Word 文件
            Map<String, String> resultPath = createDocFile(typeFlag, type, projectPath, isZZB, basicInfoId, true, true);

            if (CollectionUtil.isNotEmpty(resultPath)) {
                map.put("name", resultPath.get("fileName"));
                map.put("path", resultPath.get("filePath"));
                map.put("success", "生成报告表成功。");
            } else {
                map.put("success", "生成报告表失败。");
            }
        } else {
            boolean clearly = true;
            String securityClass = "0";
            for (int i = 0; i < bidList.size(); i++) {
                String bid = bidList.get(i);
                //生成 Word、PDF 文件
                pathMap = createDocFile(typeFlag, type, projectPath, isZZB, bid, false, clearly);
                // word 转 pdf
                String pdfFolder = projectPath + pathMap.get("pdfFolderPath");
                File pdfFile = new File(pdfFolder);
                if (!pdfFile.exists()) {
                    pdfFile.mkdirs();
                }
                // The PDF takes the Word file's base name, including any "(n)" suffix added by
                // createDocFile.
                String pdfPath = pdfFolder + pathMap.get("pdfName");
                doc2PDF(projectPath + pathMap.get("filePath"), pdfPath);
                clearly = false;
                // 密级取最高
                securityClass = SecurityUtil.max(securityClass, pathMap.get("securityClass"));
            }

            File pdfFile = new File(projectPath + pathMap.get("pdfFolderPath"));
            if (!pdfFile.exists()) {
                pdfFile.mkdirs();
            }
            List<String> docListPath = FileUtils.listFiles(projectPath + pathMap.get("pdfFolderPath"));
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < docListPath.size(); i++) {
                fileList.add(new File(docListPath.get(i)));
            }
            // 创建 导出压缩文件
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateString = format.format(date);
            // A non-blank outName names the zip as given plus ".zip"; otherwise the name is the
            // security prefix, 报告表 and a timestamp to the second.
            String zipName = StringUtils.isNotBlank(outName) ? outName + ".zip" : SecurityUtil.prefix(securityClass) + "报告表" + dateString + ".zip";
            String zipPath = PathUtils.getClassPath() + "static" + File.separator + "exportPdf" + File.separator + user.getUserId();
            String ll = "static" + File.separator + "exportPdf" + File.separator + user.getUserId();
            zipPath = URLDecoder.decode(zipPath, "utf-8");
            File f = new File(zipPath + File.separator);
            if (!f.exists()) {
                f.mkdirs();
            }
            CompressUtils.zipFile(fileList, zipPath + File.separator + zipName, null);
            map.put("name", zipName);
            map.put("path", ll + File.separator + zipName);
            map.put("success", "生成报告表完成，共选中" + bidList.size() + "人，成功" + fileList.size() + "。");
        }

        return map;
    }


    /**
     * Batch variant: folders are keyed by the current user's orgId instead of a report id, so all
     * reports of one export land together. With clearly true, both folders are deleted first,
     * removing whatever an earlier export for the same org left there.
     */
    private Map<String, String> initPath(String type, int year, boolean isZZB, boolean isNewReport, boolean clearly) {
        type = OUTPUT_TYPE_MAP.keySet().contains(type) ? type : "1";
        LoginUser user = AuthUtil.getUser();
        StringBuffer temPath = new StringBuffer()
                .append(PreviewController.getTempPath(isZZB ? "zzb" : "normal", type, year, isNewReport));
        StringBuffer docFolderPath = new StringBuffer()
                .append("/static/preview/").append(user.getOrgId()).append("/" + OUTPUT_TYPE_MAP.get(type) + "/doc/");
        StringBuffer pdfFolderPath = new StringBuffer()
                .append("/static/preview/").append(user.getOrgId()).append("/" + OUTPUT_TYPE_MAP.get(type) + "/pdf/");
        if (clearly) {
            StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
            // clearly is true only for the first report of a batch, so the folders are emptied
            // once per export.
            FileUtils.delDirectory(projectPath.toString() + docFolderPath);
            FileUtils.delDirectory(projectPath.toString() + pdfFolderPath);
        }

        Map<String, String> map = new HashMap<>();
        map.put("temPath", temPath.toString());
        map.put("docFolderPath", docFolderPath.toString());
        map.put("pdfFolderPath", pdfFolderPath.toString());
        return map;
    }


    /**
     * Appends the same bean t until the list reaches count. The padding rows share one instance,
     * so they must not be changed afterwards. A count of 0, or a list already that long, adds
     * nothing.
     */
    private static <T> void addEmpty(List<T> list, T t, int count) {
        if (list.size() < count) {
            int emptyNum = count - list.size();
            for (int i = 0; i < emptyNum; i++) {
                list.add(t);
            }
        }
    }


    /**
     * Exports, per distinct id card, every matching report as a PDF into one zip. Each report
     * prefers its stored original, unpacked by getPdfReport and named with （原件）, and otherwise
     * renders a preview through getPreviewFile, except for reportType "05". Copies go to a
     * per-export temp folder and are zipped under static/temReport/zip/<guid>/. Ids without
     * records are listed in the message, and the call fails if none matched.
     */
    @ApiOperation(value = "导出原件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startYear", paramType = "query", value = "起始年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "endYear", paramType = "query", value = "终止年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "idCardList", paramType = "query", value = "身份证号集合", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/exportReportOriginalFile")
    public ReturnMsg exportReportOriginalFile(String startYear, String endYear, @RequestParam("idCardList") List<String> idCardList, String dataType) {
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", user.getOrgId());

        // The first data role decides user scoping, so the user must have at least one.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", user.getUserId());
        } else {
            if ("0".equals(roleType)) {
                param.put("userId", user.getUserId());
            }
        }

        // Ids are upper-cased and then deduplicated, so values differing only by letter case are
        // exported once.
        idCardList = idCardList.stream().map(String::toUpperCase).collect(Collectors.toList());
        idCardList = idCardList.stream().distinct().collect(Collectors.toList());
        param.put("idCards", idCardList);
        param.put("groupBy", "a0184");
        if (BranchCache.isZZBVersion()) {
            param.put("attirtubeValueSource", "basic");
        }
        IBasicQueryListDto iBasicQueryListDto = new IBasicQueryListDto();
        iBasicQueryListDto.setStartYear(StringUtils.isBlank(startYear) ? null : Integer.valueOf(startYear));
        iBasicQueryListDto.setEndYear(StringUtils.isBlank(endYear) ? null : Integer.valueOf(endYear));

        // When the GBC_USER_XJ switch is "1", the listed accounts and one role id get a fixed
        // createBy filter. All listed accounts except gbc1 also filter by their showname.
        if ("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))) {
            String[] gbcUser = {"gbc1", "gbc2", "gbc3", "gbc4", "gbc5", "gbc6"};
            if (Arrays.asList(gbcUser).contains(user.getUsername())) {
                if (!"gbc1".equals(user.getUsername())) {
                    iBasicQueryListDto.setAttirtubeValue(user.getShowname());
                }
                iBasicQueryListDto.setCreateBy("0953537b4ae27537641c00");

            }
            if ("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
                iBasicQueryListDto.setCreateBy("0953537b4ae27537641c00");
            }
        }
        param.put("dataType", dataType);
        ReturnPageMsg.consFail();
        List<String> noSearchList = new ArrayList<>();
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        // The copies go to a folder of this export's own, so a simultaneous export neither zips nor deletes them.
        String tempFolder = File.separator + "static" + File.separator + "temReport" + File.separator + "batchExport" + GuidUtil.get() + File.separator;
        String destFolder = File.separator + "static" + File.separator + "temReport" + File.separator + "zip" + File.separator;
        try {
            if (new File(projectPath + tempFolder).getParentFile().exists()) {
                FileUtils.cleanDirectory(new File(projectPath + tempFolder).getParentFile());
            }
            FileUtils.createDirectory(projectPath + tempFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        param.put("iBasicQueryListDto", iBasicQueryListDto);
        int fileNum = 0;
        String securityClass = "0";

        for (String cardNo : idCardList) {
            // param is reused for every id; only a0184 changes between queries.
            param.put("a0184", cardNo);

            List<IBasicQueryListDto> list = iBasicinfoService.getbasicQueryList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                for (IBasicQueryListDto dto : list) {
                    //将pdf拷贝到文件夹
                    Map<String, String> pdfPath = getPdfPath(dto);
                    // folder is <a0101><last four chars of a0184>/ and file is <a0101>_<report
                    // type label>_<year>.pdf, so several reports of one person share a folder.
                    String folder = pdfPath.get("folder");
                    String file = pdfPath.get("file");
                    String pdfFile = null;
                    try {
                        // getPdfReport returns a path relative to the root, or null. Only an
                        // existing result is used, and the export name then gets the （原件） form.
                        if (StringUtils.isNotBlank(dto.getPdfFile()) && new File(dto.getPdfFile()).exists()) {
                            pdfFile = getPdfReport(dto.getPdfFile());
                            if (pdfFile != null && new File(projectPath + pdfFile).exists()) {
                                pdfFile = projectPath + pdfFile;
                                file = file.replace(".pdf", "（原件）.pdf");
                            }
                        }
                        //没有报告原件，才生成预览文件。
                        if ((pdfFile == null || !new File(pdfFile).exists()) && !"05".equals(dto.getReportType())) {
                            pdfFile = getPreviewFile(dto.getId(), "0", "1", dataType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String dest = projectPath + tempFolder + folder + file;
                    // An existing destination is not overwritten. When two reports map to the same
                    // file name, only the first is kept, and fileNum counts only copies actually
                    // made.
                    if (pdfFile != null && new File(pdfFile).exists() && !new File(dest).exists()) {
                        try {
                            // 复制文件
                            FileUtils.copyFile(pdfFile, dest);
                            // After copying, the whole parent folder of the source is deleted: the
                            // unpack folder of an original or the pdf folder of a preview.
                            FileUtils.delDirectory(new File(pdfFile).getParent());
                            fileNum++;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    securityClass = SecurityUtil.max(securityClass, dto.getSecurityClass());
                }
            } else {
                noSearchList.add(cardNo);
                continue;
            }
        }
        String zipfileName = SecurityUtil.prefix(securityClass) + "个人事项_导出原件_" + DateUtils.currentTime2() + ".zip";
        // The zip goes to a folder of its own, so an export in the same second does not write into the same zip.
        String path = destFolder + GuidUtil.get() + File.separator + zipfileName;
        // The zip is built only when something was copied; otherwise path does not exist and the
        // call ends with 导出失败.
        if (fileNum > 0) {
            if (new File(projectPath + destFolder).exists()) {
                cleanTempDirectory(projectPath + destFolder);
            } else {
                new File(projectPath + destFolder).mkdirs();
            }
            try {
                // Each top-level entry, one folder per person, is added to the same zip. The temp
                // folder is removed afterwards even when zipping fails.
                for (File file : new File(projectPath + tempFolder).listFiles()) {
                    CompressUtils.zipFile(file.getAbsolutePath(), projectPath + path, null);
                }
            } catch (ZipException e) {
                e.printStackTrace();
            } finally {
                FileUtils.delQuietly(projectPath + tempFolder);
            }
        }
        String msg = "";
        if (noSearchList.size() == 0) {
            msg = "已全部搜索到";
        } else {
            // containsAll here means every requested id was missing.
            if (noSearchList.containsAll(idCardList)) {
                return ReturnMsg.consFail("未搜索到的身份证信息");
            } else {
                msg = "以下为未搜索到的身份证信息：<br/>";
                int i = 0;
                for (String idcard : noSearchList) {
                    // Ids are HTML-escaped because the message carries <br/> tags. A break follows
                    // every fifth id except the last, and the final substring cuts the trailing 、.
                    msg += (HtmlUtils.htmlEscape(idcard) + "、");
                    i++;
                    if (i % 5 == 0 && i < noSearchList.size()) {
                        msg += "<br />";
                    }
                }
                msg = msg.substring(0, msg.length() - 1);
            }
        }
        Map<String, Object> map = new HashMap<>();
        if (new File(projectPath + path).exists()) {
            map.put("path", path);
        } else {
            return ReturnMsg.consFail("导出失败");
        }

        return ReturnMsg.consSuccess(map, msg);
    }


    /**
     * Builds export folder and file names. a0184 must be non-null; when it is shorter than four
     * chars, StringUtils.substring with the negative start returns the whole string.
     */
    public Map<String, String> getPdfPath(IBasicQueryListDto dto) {
        Map<String, String> result = new HashMap<>();
        String tempFolder = dto.getA0101() + StringUtils.substring(dto.getA0184(), dto.getA0184().length() - 4) + File.separator;
        String tempFile = dto.getA0101() + "_" + CommonConstants.REPORT_TYPE_MAP.get(dto.getReportType()) + "_" + dto.getYear() + ".pdf";
        result.put("folder", tempFolder);
        result.put("file", tempFile);
        return result;
    }


    /**
     * Unpacks a stored .dpk original into /static/temReport/<folderName>/ and returns the relative
     * path of the PDF inside it. When the package holds no PDF, one is built from its .jpg files
     * and written back to filePath through DataEnctyptUtil.zipFile. Returns null when the file is
     * missing, is not a .dpk, or fails to unpack. A blank path throws ApiException.
     */
    public String getPdfReport(String filePath) throws Exception {
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        StringBuffer fileDSTPath = new StringBuffer().append("/static/temReport/");
        if (StringUtils.isBlank(filePath)) {
            throw new ApiException("记录报告原件路径为空，请重新同步或拍摄报告原件");
        }
        String[] pathArray = null;
        // On non-Linux systems the separator is doubled for the regex, because a single backslash
        // is an incomplete escape; on Linux "/" splits as is.
        if (SystemUtils.IS_OS_LINUX) {
            pathArray = filePath.split(File.separator);
        } else {
            pathArray = filePath.split(File.separator + File.separator);
        }
        String showName = pathArray[pathArray.length - 1];
        String folderName = showName;
        // For .dpk names, the base name is decoded and rearranged as <rest>_<first four>_<Chinese
        // part>. Example: decoded "abcd中xy" upper-cases to "ABCD中XY", giving "XY_ABCD_中". Decoding
        // failures keep the raw file name.
        if (showName != null && showName.contains(".dpk")) {
            try {
                String reg = "[^\u4e00-\u9fa5]";
                folderName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase();
                String cnStr = folderName.replaceAll(reg, "");
                String str = folderName.replace(cnStr, "");
                folderName = str.substring(4) + "_" + str.substring(0, 4) + "_" + cnStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean flag = new File(filePath).exists();
        if (flag) {
            fileDSTPath.append(folderName).append(File.separator);
            String pdf = "";
            try {
                if (filePath.endsWith(".dpk")) {
                    // projectPath.append changes projectPath itself, so from here on it points at
                    // the unpack folder; the listing below relies on that.
                    flag = DataEnctyptUtil.unZip4j(new File(filePath), projectPath.append(fileDSTPath).toString(), null);
                } else {
                    flag = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }
            if (flag) {
                // When several PDFs are present, the last one in listing order is returned; .jpg
                // files are collected for the fallback.
                File[] list = new File(projectPath.toString()).listFiles();
                List<String> imageUrllist = new ArrayList<>();
                for (File file : list) {
                    if (file.isFile()) {
                        if (file.getName().endsWith(".pdf")) {
                            pdf = fileDSTPath + file.getName();
                        }
                        if (file.getName().endsWith(".jpg")) {
                            imageUrllist.add(file.getAbsolutePath());
                        }
                    }
                }
                if (pdf.isEmpty()) {
                    // A second append places the built PDF inside the unpack folder as
                    // <folderName>.pdf.
                    String pdfUrl = projectPath.append(folderName).append(".pdf").toString();
                    // Images are ordered by comparing absolute paths as strings, character by
                    // character.
                    imageUrllist.sort((o1, o2) -> o1.compareTo(o2));
                    File file = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
                    if (file.exists()) {
                        DataEnctyptUtil.zipFile(file, filePath, "password");
                        pdf = fileDSTPath + file.getName();
                    }
                }
                return pdf;
            }
        }
        return null;
    }


    /**
     * 年度集中报告导出功能
     * 多行报告生成word文件
     * 将word文件转换为pdf文件
     *
     * @param basicInfoId              基本信息Id
     * @param typeFlag                 类型标识
     * @param type                     输出类型（1-default,2-hidden,3-simple）
     * @param dataType                 数据类型：2，非中管；3，中管
     * @return pdf文件路径，失败时为null
     */
    public String getPreviewFile(String basicInfoId, String typeFlag, String type, String dataType) {
        // Non-HTTP twin of getPreviewReport for the input-submission record. It applies the same
        // isNewReport, year and zzb rules and writes to the same per-id preview folders, but
        // without audit log or viewer lookup. Any failure, including a missing record, is printed
        // and gives null, which exportReportOriginalFile treats as no file.
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", basicInfoId);
            paramMap.put("dataType", dataType);
            int year = 2022;
            boolean isZZB = false;
            boolean isNewReport = false;
            IBasicinfoPojo saveParam = iBasicinfoService.getById(paramMap);
            if("01".equals(saveParam.getReportType())){
                if(saveParam.getYear() >= 2022){
                    isNewReport = true;
                }
            }else{
                if (saveParam.getReportDate().compareTo(DateUtils.parse("2023-05-18", "yyyy-MM-dd")) >= 0){
                    isNewReport = true;
                }
            }
            if ("01".equals(saveParam.getReportType())) {
                year = saveParam.getYear() + 1;
            } else {
                year = saveParam.getYear();
            }
            if (BranchCache.isZZBVersion() && year >= 2022) {
                // 2022集中上报处理
                isZZB = true;
                IBasicinfoPojo dto = iBasicinfoService.getIsNewCmByIdCard(saveParam.getA0184());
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
            StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
            Map<String, String> pathMap;
            if (BranchCache.isRHVersion()) {
                pathMap = initPathRH(basicInfoId, type, year, isNewReport);
            } else {
                pathMap = initPath(basicInfoId, type, year, isZZB, isNewReport);
            }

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

            File temFile = new File(projectPath + pathMap.get("temPath"));

            Document doc = new Document(temFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            if (BranchCache.isRHVersion()) {
                generateDocRH(basicInfoId, typeFlag, type, doc, builder, year, isNewReport);
            } else {
                generateDoc(basicInfoId, typeFlag, type, doc, builder, dataType, year, isZZB, isNewReport);
            }
            String docFilePath = projectPath + pathMap.get("docFolderPath") + docFileName;
            doc.deepClone().save(docFilePath);

            String pdfFilePath = projectPath + pathMap.get("pdfFolderPath") + pdfFileName;
            doc2PDF(docFilePath, pdfFilePath);
            return pdfFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Empties the contents of the folder but keeps the folder itself; IO errors are only printed.
     */
    private void cleanTempDirectory(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                FileUtils.cleanDirectory(new File(path));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
