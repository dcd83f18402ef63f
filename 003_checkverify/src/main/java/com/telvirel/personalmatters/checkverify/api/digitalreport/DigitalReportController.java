/*
 * Handles the scanned originals of personal reports: it registers and syncs the folders where
 * encrypted originals are kept, and it turns uploaded scan pages into a PDF and an INI index
 * packed into a .dpk archive. It also resolves stored originals or generated previews for viewing,
 * comparison, history and bulk export. Most file work happens in per-user folders built from the
 * class path, '/static/uploadImage/' or '/static/temReport/' and AuthUtil.getUser().userDir(). The
 * upload path runs saveToImgByStr once per page, then createPdfByImage or createPdfByImageToPath,
 * which call getWatermarkInfo and convertIni, pack the folder and finally remove it through
 * deleteImgByPath. isWithinBase is the shared check that keeps client-supplied paths under an
 * expected root.
 */
package com.telvirel.personalmatters.checkverify.api.digitalreport;

import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.common.annotation.OfflineDownload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DataEnctyptUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MachineInfoUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.PdfUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.digitalReport.pojo.DigitalReportPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo.IScannedPathPojo;
import com.telvirel.personalmatters.inputreport.service.digitalReport.DigitalReportService;
import com.telvirel.personalmatters.inputreport.service.scannedPath.IScannedPathService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.api.config.ParamsConfig;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.api.preview.PreviewController;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.coobird.thumbnailator.Thumbnails;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.Base64;

/**
 * @desc    电子档案管理
 */
@RestController
@RequestMapping("/API/digitalReport")
public class DigitalReportController {

    private static final Logger logger = LoggerFactory.getLogger(DigitalReportController.class);

    /**
     * Web-relative roots under the class path: temReport is passed to the service as the per-user
     * target for extracted reports, and uploadImage holds the per-user scan pages until they are
     * packed.
     */
    private static final String TEMREPORT_STATIC_PATH = "/static/temReport/";
    private static final String UPLOADIMAGE_STATIC_PATH = "/static/uploadImage/";
    /**
     * Viewer pages handed to the front end under the keys componentSub, componentDig and
     * componentEditor; this class only passes the paths on and does not read these files.
     */
    private static final String VUE_COMPONENT_PATH_SUB = "/static/previewPdf/web/subViewer.html";
    private static final String VUE_COMPONENT_PATH_DIG = "/static/previewPdf/web/digitization.html";
    private static final String VUE_COMPONENT_PATH_DIG_COMPARE = "/static/previewPdf/web/compare.html";
    private static final String VUE_COMPONENT_PATH_EDITOR_COMPARE = "/static/previewPdf/web/compareUpdate.html";
    /**
     * componentPath takes one of these three: viewerprint when the PRINTPREVIEW switch is "1",
     * viewer_rh on the RH branch, and viewer otherwise.
     */
    private static final String VUE_COMPONENT_PATH = "/static/previewPdf/web/viewer.html";
    private static final String VUE_COMPONENT_PATH_1 = "/static/previewPdf/web/viewerprint.html";
    private static final String VUE_COMPONENT_PATH_RH = "/static/previewPdf/web/viewer_rh.html";

    @Autowired
    private DigitalReportService digitalReportService;

    @Autowired
    private CheckBasicinfoService checkBasicinfoService;

    @Autowired
    private ParamsConfig paramsConfig;

    /**
     * Called directly by getHisReportPath to generate preview PDFs for years that have no usable
     * stored original.
     */
    @Autowired
    private PreviewController previewController;

    @Autowired
    private StaImportUnitService staImportUnitService;

    @Autowired
    private SystemSwitchService systemSwitchService;

    /**
     * Supplies the configured scan save folders that createPdfByImageToPath accepts as locations
     * for dpkPath.
     */
    @Autowired
    private IScannedPathService iScannedPathService;

    /**
     * 获取表标签集合
     *
     * @param year
     * @return
     */
    @PostMapping("/getDigitalItems")
    public ReturnMsg getDigitalItems(String year, String reportDate, String reportType) {

        // getCurrentType yields a version string that parseInt must accept as a whole number, so
        // the parse has to happen before the branch suffix is appended below, or it would throw
        // NumberFormatException.
        String reportVersion = ReportDataUtil.getCurrentType(reportType, year, reportDate);
        Integer yearVersion = Integer.parseInt(reportVersion);
        // 市州版在版本号后追加分支版本
        if (BranchCache.isZZBVersion()) {
            reportVersion += BranchCache.version;
        }

        Map<String, String> itemList = CommonConstants.REPORT_ITEM_LIST;
        String items = itemList.get(reportVersion);
        //遍历相应年份之前是否有同类型报告表，且年份不能小于初始运行版本
        while (StringUtils.isBlank(items) && (yearVersion > 2023)) {
            yearVersion--;
            reportVersion = reportVersion.replace(String.valueOf(yearVersion + 1), String.valueOf(yearVersion));
            items = itemList.get(reportVersion);
            if (StringUtils.isNotBlank(items)) {
                break;
            }
        }
        if (StringUtils.isBlank(items)) {
            return ReturnMsg.consSuccess(null, "无相应标签集合");
        }
        // The stored value is JSON array text; it is parsed and returned as a plain Object array.
        JSONArray jsonArray = JSON.parseArray(items);
        Object[] result = jsonArray.toArray();
        return ReturnMsg.consSuccess(result, "报告表标签集合信息获取成功");
    }
    /**
     * @desc 全量查询
     */
    @RequestMapping("/getAllPath")
    @ResponseBody
    public ReturnPageMsg getAllReportPath(Pager pager) throws ApiException {
        Map<String, Object> queryParam = new HashMap<String, Object>();
        // The count runs first and the page query only when it is positive, so an empty table
        // returns a count of 0 with a null list instead of an empty one.
        int rowCount = digitalReportService.getCount();
        List<DigitalReportPojo> list = null;
        if (rowCount > 0) {
            queryParam.putAll(pager.initPage());
            list = digitalReportService.getListByPage(queryParam);
        }
        ReturnPageMsg rtn = ReturnPageMsg.consSuccess(
                rowCount, // 此查询条件下符合要求的记录数
                list, // 记录列表
                "查询成功"
        );
        return rtn;
    }

    /**
     * @desc 新增电子档案存放路径
     * @param path
     * @return
     */
    @RequestMapping("/addReportPath")
    @ResponseBody
    public ReturnMsg addReportPath(String path) throws ApiException {
        // Null, empty or whitespace-only paths are rejected before any file or database work.
        if (null != path && !"".equals(path.trim())) {
            // Both slash kinds become the platform separator and a trailing separator is added, so
            // on Windows "D:/scan" and "D:\scan\" both turn into "D:\scan\" and the duplicate
            // check always compares one form.
            path = path.trim().replace('\\', File.separatorChar).replace('/', File.separatorChar);
            if (!path.endsWith(File.separator)) {
                path = path + File.separator;
            }
            logger.info("原始报告文件夹目录>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + path);
            boolean flag = digitalReportService.isExist(path);
            if (flag) {
                return ReturnMsg.consFail("扫描件存放路径已存在，请勿重复添加");
            }
            // A missing folder is created on disk before the path is recorded in the database.
            File file = new File(path);
            if (!file.exists()) {
                FileUtils.createDirectory(path);
            }
            boolean isSuccess = digitalReportService.insertReportPathOnly(path);
            if (isSuccess) {
                return ReturnMsg.consSuccess("扫描件存放路径添加成功");
            } else {
                return ReturnMsg.consFail("扫描件存放路径添加失败");
            }
        } else {
            return ReturnMsg.consFail("扫描件存放路径不能为空，请确认。");
        }
    }

    /**
     * @desc 修改电子档案存放路径
     * @param path
     * @return
     */
    @RequestMapping("/updateReportPath")
    @ResponseBody
    public ReturnMsg updateReportPath(String id, String path) throws ApiException {
        if (null != path && !"".equals(path.trim())) {
            // Same normalisation and duplicate check as addReportPath, so an update to a path
            // another record already holds is refused.
            path = path.trim().replace('\\', File.separatorChar).replace('/', File.separatorChar);
            if (!path.endsWith(File.separator)) {
                path = path + File.separator;
            }
            logger.info("更新原始报告文件夹目录为>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + path);
            boolean flag = digitalReportService.isExist(path);
            if (flag) {
                return ReturnMsg.consFail("扫描件存放路径已存在，请确认");
            }
            DigitalReportPojo pojo = new DigitalReportPojo();
            pojo.setId(id);
            pojo.setFolderPath(path);
            boolean isSuccess = digitalReportService.updateReportPath(pojo);
            if (isSuccess){
                // Unlike addReportPath, the folder is created only after the database update has
                // succeeded.
                File file = new File(path);
                if (!file.exists()) {
                    FileUtils.createDirectory(path);
                }
                return ReturnMsg.consSuccess("扫描件存放路径更新成功");
            }else {
                return ReturnMsg.consFail("扫描件存放路径更新失败");
            }
        } else {
            return ReturnMsg.consFail("扫描件存放路径不能为空，请确认。");
        }
    }

    /**
    * 删除电子档案路径
     * @param idList
    */
    @PostMapping("/deleteReportPath")
    @ResponseBody
    public ReturnMsg deleteReportPath(@RequestParam("idList") List<String> idList) throws ApiException {
        boolean flag = digitalReportService.deleteReportByIdList(idList);
        if (flag){
            return ReturnMsg.consSuccess("扫描件存放路径删除成功");
        }else {
            return ReturnMsg.consFail("扫描件存放路径删除失败");
        }
    }

    /** 
     * @desc 同步电子档案原件到相应基础表
     * @param idList
     * @param year
     * @return com.telviRel.framework.vo.ReturnMsg
     */
    @RequestMapping("/syncReportToBasic")
    @ResponseBody
    public ReturnMsg syncReportToBasic(@RequestParam("idList") List<String> idList,String year){
        //定义同步结果0：成功，1：读取路径不存在，2：命名规则和原件不符合，3：匹配原件年度错误
        int result = digitalReportService.syncReportToBasic(idList,year);
        // The service codes 0 to 3 each map to their own message; any other value falls through to
        // the generic failure message at the end.
        if (result == 0){
            return ReturnMsg.consSuccess("同步原件状态成功");
        }else if (result == 1){
            return ReturnMsg.consFail("同步原件状态失败:报告原件扫描件存储路径不存在");
        }else if (result == 2){
            return ReturnMsg.consFail("同步原件状态失败:路径下未发现符合命名规则文件");
        }else if (result == 3){
            return ReturnMsg.consFail("同步原件状态失败:路径下未发现年度【"+year+"】报告文件");
        }
        return ReturnMsg.consFail("同步原件状态失败");
    }


    /**
     * 根据基础表中的id获取相应年度原件pdf路径
     *
     * @param basicInfoId
     * @param type   原件类型，05为及时报告
     */
    @RequestMapping("/getPdfReport")
    @ResponseBody
    public ReturnMsg getPdfReport(String basicInfoId, @Nullable String type) throws Exception{

        //根据报告类别确定文件夹目录
        String pdfFile = digitalReportService.getPdfReport(basicInfoId,type,TEMREPORT_STATIC_PATH+AuthUtil.getUser().userDir()+File.separator);
        // A result counts as usable when it is non-null and contains ".pdf"; the extracted file
        // sits in the user's temReport folder passed to the service above.
        if(pdfFile!=null && pdfFile.contains(".pdf")){
            Map<String, String> pathMap = new HashMap<>();
            pathMap.put("componentSub",VUE_COMPONENT_PATH_SUB);
            pathMap.put("componentDig",VUE_COMPONENT_PATH_DIG);
            String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
            if("1".equals(switchValue)){
                pathMap.put("componentPath",VUE_COMPONENT_PATH_1);
            }else if(BranchCache.isRHVersion()){
                pathMap.put("componentPath",VUE_COMPONENT_PATH_RH);
            }else{
                pathMap.put("componentPath",VUE_COMPONENT_PATH);
            }
            pathMap.put("pdfFile",pdfFile);
            return ReturnMsg.consSuccess(pathMap, "获取原件成功");
        }else {
            // On failure the stored original reference is cleared: timely reports (type "05") get
            // the text "null" on the duly record, while every other type gets a Java null on the
            // basic-info record.
            if("05".equals(type)){
                DulyBasicInfo dulyPojo = new DulyBasicInfo();
                dulyPojo.setId(basicInfoId);
                dulyPojo.setPdfFile("null");
                digitalReportService.updateDulyByCondition(dulyPojo);
            }else {
                IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
                basicinfoPojo.setId(basicInfoId);
                basicinfoPojo.setPdfFile(null);
                digitalReportService.updateByCondition(basicinfoPojo);
            }
            // This still returns success with null data, so callers must check the data, not the
            // status, to see that the original is missing.
            return ReturnMsg.consSuccess(null,"解析路径["+pdfFile+"]失败，原件不存在或已损坏，请前往确认。");
        }
    }
    /* 根据原件路径解析相应文件
     * @param filePath
    */
    @RequestMapping("/getPdfReportByPath")
    @ResponseBody
    public ReturnMsg getPdfReportByPath(String filePath) throws Exception{
        // Same flow as getPdfReport, but it resolves an explicit original path and leaves database
        // records untouched when the file cannot be read.
        String pdfFile = digitalReportService.getPdfReport(filePath,TEMREPORT_STATIC_PATH+AuthUtil.getUser().userDir()+File.separator);
        if(pdfFile!=null && pdfFile.contains(".pdf")){
            Map<String, String> pathMap = new HashMap<>();
            pathMap.put("componentSub",VUE_COMPONENT_PATH_SUB);
            pathMap.put("componentDig",VUE_COMPONENT_PATH_DIG);
            String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
            if("1".equals(switchValue)){
                pathMap.put("componentPath",VUE_COMPONENT_PATH_1);
            }else if(BranchCache.isRHVersion()){
                pathMap.put("componentPath",VUE_COMPONENT_PATH_RH);
            }else{
                pathMap.put("componentPath",VUE_COMPONENT_PATH);
            }
            pathMap.put("pdfFile",pdfFile);
            return ReturnMsg.consSuccess(pathMap, "获取原件成功");
        }else {
            return ReturnMsg.consSuccess(null,"解析路径["+pdfFile+"]失败，原件不存在或已损坏，请前往确认。");
        }
    }

    /**
     * 获取原件做版本对比
     * @param basicInfoId
     * @param type
     * @return
     * @throws Exception
     */
    @RequestMapping("/getPdfReportForCompare")
    @ResponseBody
    public ReturnMsg getPdfReportForCompare(String basicInfoId, @Nullable String type) throws Exception{
        // Only builds the map of compare viewer pages; no file or database lookup happens in this
        // endpoint.
        Map<String, String> pathMap = new HashMap<>();
        pathMap.put("componentSub",VUE_COMPONENT_PATH_SUB);
        pathMap.put("componentDig",VUE_COMPONENT_PATH_DIG_COMPARE);
        pathMap.put("componentEditor",VUE_COMPONENT_PATH_EDITOR_COMPARE);
        return ReturnMsg.consSuccess(pathMap, "获取原件成功");
    }

    /**
     * 根据人员身份证获取相应准确年度的原件路径
     *
     * @param basicInfoId
     * @param checkType 1:查询t_check_name_list_key；其他:查询t_check_name_list
     */
    @RequestMapping("/getHisReportPath")
    @ResponseBody
    public ReturnMsg getHisReportPath(String basicInfoId, String checkType) throws Exception{
        // checkType "1" reads the key-person table and any other value reads the ordinary list
        // table; year, ID number, report type, report date and data type of this record drive
        // everything below.
        CheckBasicinfoPojo checkBasicInfo = checkBasicinfoService.getBasicinfoById(basicInfoId,"1".equals(checkType)?"t_check_name_list_key":"t_check_name_list");
        int checkYear = checkBasicInfo.getYear();
        //非01类型的报告从下一年度开始查询
        if (!"01".equals(checkBasicInfo.getReportType())){
            checkYear = checkYear + 1;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("startYear",checkYear);
        param.put("idCard",checkBasicInfo.getIdCard());
        param.put("reportType",checkBasicInfo.getReportType());
        param.put("reportDate",checkBasicInfo.getReportDate());
        param.put("createBy",AuthUtil.getUser().getUserId());
        param.put("dataType",checkBasicInfo.getDataType());
        // The service returns the person's reports from startYear on, one DTO per year; that order
        // becomes the order of year keys in resultMap and in the index string.
        List<IBasicinfoListDto> basicinfoList = digitalReportService.getHisReportPath(param);

        //市州版未查到数据时，改按dataType为2再查一次
        if(basicinfoList.isEmpty() && "0".equals(checkBasicInfo.getDataType()) && BranchCache.isZZBVersion()
        && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            param.put("dataType","2");
            basicinfoList = digitalReportService.getHisReportPath(param);
        }

        // Collects the table prefix and date range for the timely-report query; the prefix is
        // chosen in the second pass below, and only for the key that equals the check year.
        Map<String,Object> dulyParam = new HashMap<>();

        // Insertion-ordered so years keep query order; besides year keys it can hold
        // "<year>_error", "<year>_nine", the component viewer keys and finally "index".
        Map<String, String> resultMap = new LinkedHashMap<>();
        String indexStr = "";
        if(!basicinfoList.isEmpty()){
            for (IBasicinfoListDto dto :
                    basicinfoList) {
                String year = Integer.toString(dto.getYear());
                // Stored originals are considered only for dataType "0"; for other data types each
                // year stays empty here and gets a generated preview in the second pass.
                if ("0".equals(checkBasicInfo.getDataType())){
                    if (dto.getPdfFile() != null) {
                        // A recorded path that no longer exists on disk is stored as an empty
                        // string, which makes the second pass generate a preview, and the "_error"
                        // entry carries the note shown to the user.
                        if (FileUtil.exist(dto.getPdfFile().trim())){
                            resultMap.put(year, dto.getPdfFile().trim());
                        }else {
                            resultMap.put(year, "");
                            resultMap.put(dto.getYear() + "_error", "原件不存在或已损坏，系统自动生成预览报告表");
                        }
                        // The nine-matter setting is found through the resolved report version;
                        // unknown versions use the "default" entry, and on the ZZB branch the
                        // value is read under the version with "ZZB" appended.
                        String currentType = ReportDataUtil.getCurrentType(dto.getReportType(), dto.getYear(), dto.getReportDate());
                        if (CommonConstants.CHECK_NINE_MATTER.get(currentType) != null) {
                            resultMap.put(dto.getYear() + "_nine", CommonConstants.CHECK_NINE_MATTER.get(currentType+(BranchCache.isZZBVersion()?"ZZB":"")));
                        } else {
                            resultMap.put(dto.getYear() + "_nine", CommonConstants.CHECK_NINE_MATTER.get("default"));
                        }
                    }else if("1".equals(dto.getFromEditor()) || "2".equals(dto.getFromEditor())){
                        //根据报告类别确定文件夹目录
                        String pdfFile = digitalReportService.getPdfReport(dto.getId(), checkBasicInfo.getReportType(),TEMREPORT_STATIC_PATH+AuthUtil.getUser().userDir()+File.separator);
                        // Editor-made reports (fromEditor "1" or "2") are extracted through the
                        // service as in getPdfReport, and the viewer component keys go into the
                        // same map as the years.
                        if(pdfFile!=null && pdfFile.contains(".pdf")){
                            resultMap.put("componentSub",VUE_COMPONENT_PATH_SUB);
                            resultMap.put("componentDig",VUE_COMPONENT_PATH_DIG);
                            String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
                            if("1".equals(switchValue)){
                                resultMap.put("componentPath",VUE_COMPONENT_PATH_1);
                            }else if(BranchCache.isRHVersion()){
                                resultMap.put("componentPath",VUE_COMPONENT_PATH_RH);
                            }else{
                                resultMap.put("componentPath",VUE_COMPONENT_PATH);
                            }
                            resultMap.put(year, pdfFile);
                        }
                    }
                }
                // Every returned year ends up as a key; an empty value marks that year for preview
                // generation in the second pass.
                if (!resultMap.containsKey(year)) {
                    resultMap.put(year, "");
                }
                // Builds the comma list of years in query order, e.g. years A and B give "A,B"
                // once the trailing comma is cut off below.
                indexStr += year + ",";
            }
        }
        resultMap.put("index", indexStr.length() > 0 ? indexStr.substring(0, indexStr.length() - 1) : "" );
        String dataType = "";
        // 根据resultmap的值读取文件申报表信息
        StringBuffer projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath());
        // Inside this loop resultMap.put only replaces values of keys that already exist, which is
        // not a structural change, so iterating keySet while writing is not disturbed.
        for (String key : resultMap.keySet()) {
            if (!"index".equals(key)) {
                if (StringUtils.isEmpty(resultMap.get(key))) {
                    //指定查询某年的申报表信息
                    param.put("year", key);
                    // The check year is searched with the check record's own report type; every
                    // other year is searched as an annual report, type "01".
                    if (key.equals(Integer.toString(checkYear))){
                        param.put("reportType", checkBasicInfo.getReportType());
                    }else{
                        param.put("reportType", "01");
                    }
                    if ("0".equals(checkBasicInfo.getDataType())) {
                        // The basic-info tables are queried with the AES-encrypted ID number,
                        // while the history query above used the plain value.
                        param.put("idCard", AesUtil.encrypt(checkBasicInfo.getIdCard()));
                        param.put("tableName", "t_i_basicinfo");
                        String id = checkBasicinfoService.getIdByParam(param);
                        if (StringUtils.isNotEmpty(id)) {
                            // Default place of a generated preview:
                            // /static/preview/<id>/default/pdf/<id>.pdf under the class path.
                            String pdfPath = File.separator + "static" + File.separator + "preview" + File.separator + id +
                                    File.separator + "default" + File.separator + "pdf" + File.separator + id + ".pdf";
                            File file = new File(projectPath + pdfPath);
                            // Generates the preview for this record; when the reply's data is a
                            // map with a non-blank filePath, that path, given a leading separator,
                            // replaces the default.
                            ReturnMsg previewReport = previewController.getPreviewReport(id, "0", "1", "3");
                            if(previewReport.getData()!=null && previewReport.getData() instanceof Map){
                                Object filePath = ((Map) previewReport.getData()).get("filePath");
                                if(filePath!=null && StringUtils.isNotBlank(filePath.toString())){
                                    pdfPath = filePath.toString().startsWith(File.separator)?filePath.toString():File.separator+filePath.toString();
                                }
                            }
                            // For the check year, timely reports are read from the t_i tables and
                            // their DTOs are tagged with dataType "3".
                            if (key.equals(String.valueOf(checkYear))) {
                                dulyParam.put("prefix","t_i");
                                dataType = "3";
                            }
                            resultMap.put(key, pdfPath);
                        }else if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName())) ){
                            param.put("tableName", "personal_matters_receive.t_i_basicinfo");
                            String id2 = checkBasicinfoService.getIdByParam(param);
                            if (StringUtils.isNotEmpty(id2)) {
                                String pdfPath = "/static/preview/" + id2 + "/default/pdf/" + id2 + ".pdf";
                                File file = new File(projectPath + pdfPath);
                                previewController.getPreviewReport(id2, "0", "1","2");
                                if (key.equals(String.valueOf(checkYear))) {
                                    dulyParam.put("prefix", "personal_matters_receive.t_i");
                                    dataType = "2";
                                }
                                resultMap.put(key, pdfPath);
                            }
                        }
                    } else {
                        // Records whose dataType is not "0" read the statistics tables (t_sta)
                        // instead; dataType stays an empty string for them.
                        param.put("tableName", "t_sta_basicinfo");
                        String id = checkBasicinfoService.getIdByParam(param);
                        if (StringUtils.isNotEmpty(id)) {
                            String pdfPath =  "/static/preview/" + id + "/default/pdf/" + id + ".pdf";
                            File file = new File(projectPath + pdfPath );
                            previewController.getPreviewReport(id, "1", "1","3");
                            if (key.equals(String.valueOf(checkYear))){
                                dulyParam.put("prefix", "t_sta");
                            }
                            resultMap.put(key, pdfPath);
                        }
                    }
                } else if (key.equals(String.valueOf(checkYear))) {
                    dulyParam.put("prefix","t_i");
                    dataType = "3";
                }
            }
        }
        //查询核查期间内的及时报告表
        dulyParam.put("idCard",checkBasicInfo.getIdCard());
        // The timely-report window runs from the check record's report date to its check time, and
        // the ID number is passed unencrypted here.
        dulyParam.put("start",checkBasicInfo.getReportDate());
        dulyParam.put("end",checkBasicInfo.getCheckTime());
        List<DulyBasicinfoDto> dulyList = digitalReportService.getDulyReportPath(dulyParam);
        Map<String, String> dulyMap = new LinkedHashMap<>();

        if(CollectionUtils.isNotEmpty(dulyList)){
            // Timely reports are keyed "及时报告1", "及时报告2" and so on in result order, and the counter
            // advances for each report added.
            int i = 1;
            for (DulyBasicinfoDto dto :dulyList) {
                // A report whose PDF exists on disk is listed by path; otherwise the DTO itself is
                // serialised to JSON carrying the dataType chosen above.
                if(dto.getPdfFile()!=null && new File(dto.getPdfFile()).exists()){
                    if(dulyMap.get("及时报告"+i) == null){
                        dulyMap.put("及时报告"+i,dto.getPdfFile());
                        i += 1;
                    }
                }else {
                    dto.setDataType(dataType);
                    dulyMap.put("及时报告"+i, JSON.toJSONString(dto));
                    i += 1;
                }
            }
            String index = resultMap.get("index");
            StringBuffer indexDuly = new StringBuffer();
            for (String kk :dulyMap.keySet()) {
                indexDuly.append(kk).append(",");
            }
            // Timely keys are placed before the year list in the index, e.g. "及时报告1,A,B".
            resultMap.put("index", indexDuly.append(index).toString());
        }
        // Merging into dulyMap puts the timely entries first in iteration order, followed by all
        // year, note, viewer and index keys from resultMap.
        dulyMap.putAll(resultMap);
        return ReturnMsg.consSuccess(dulyMap, "获取原件成功");
    }

    /**
     * 批量获取原件
     * @param pathList
     * @return
     */
    @RequestMapping("/getPdfReportList")
    @ResponseBody
    @OfflineDownload
    public ReturnMsg getPdfReportList(String pathList) throws Exception{
        // pathList must be JSON array text of path strings; the service extracts each into the
        // user's temReport folder.
        List<String> pList = JSONObject.parseArray(pathList,String.class);
        Map<String,Object> pdfFile = digitalReportService.getPdfReportMap(pList,TEMREPORT_STATIC_PATH+AuthUtil.getUser().userDir()+File.separator);
        if(pdfFile!=null){
            pdfFile.put("componentSub",VUE_COMPONENT_PATH_SUB);
            // The service map is expected to carry an "error" list of paths it could not read;
            // each is shown in brackets, e.g. the list a, b gives "[a],[b]" in the message, while
            // the data is returned either way.
            List<String> errorList = (List<String>) pdfFile.get("error");
            if(errorList.size() == 0){
                return ReturnMsg.consSuccess(pdfFile, "获取原件成功");
            }else {
                String msg = "";
                for (String file :errorList) {
                    if(StringUtils.isNotEmpty(msg)) {
                        msg += ",";
                    }
                    msg += "["+file+"]";
                }
                return ReturnMsg.consSuccess(pdfFile,"解析路径"+msg+"失败，原件不存在或已损坏。");
            }
        }else {
            return ReturnMsg.consFail("获取原件失败");
        }
    }

    /**
     * 删除目录文件
     */
    @RequestMapping("/deletePdfReport")
    @ResponseBody
    public ReturnMsg deletePdfReport() throws Exception{
        // Removes the whole per-user temReport folder that the extraction endpoints above pass to
        // the service.
        String descDir=PathUtils.getAbsoluteClassPath()+ TEMREPORT_STATIC_PATH +AuthUtil.getUser().userDir()+ File.separator;
        File tempFile = new File(descDir);
        if (tempFile.exists() && tempFile.isDirectory()) {
            try {
                FileUtils.deleteDirectory(tempFile);
            } catch (IOException e) {
                e.printStackTrace();
                return ReturnMsg.consFail("报告临时路径删除失败");
            }
        } else {
            // A missing folder is reported as success, since there is nothing left to remove.
            System.out.println("删除目录失败" + tempFile.getPath()+ "目录不存在！");
            return ReturnMsg.consSuccess("报告临时路径不存在");
        }
        return ReturnMsg.consSuccess("报告临时路径删除成功");
    }

    /**
     * 将转换好的base64数据转换为图片
     * @param cardNum
     * @param year
     * @param type
     * @param imgByte
     */
    @RequestMapping("/saveToImgByStr")
    @ResponseBody
    public static ReturnMsg saveToImgByStr(String cardNum,String year,String type,String imgByte,@Nullable String colorType){
        // Per-user upload root; each page of one report goes to
        // <root>/<year><card><reportType>/temp.
        String destDir = PathUtils.getAbsoluteClassPath() + UPLOADIMAGE_STATIC_PATH+ AuthUtil.getUser().userDir() + File.separator;
        // createNewDir throws ApiException for an unknown type before any file work; cardNum and
        // year are used exactly as received.
        String filepath = destDir + createNewDir(cardNum,year,type,"01") + File.separator + "temp";
        Map<String, String> result = new HashMap<>();
        try {
            // The URL-decoded target must resolve under the user's upload root; both save helpers
            // decode the folder path the same way, so encoded ".." segments are caught by this
            // check as well.
            if (!isWithinBase(new File(destDir), new File(java.net.URLDecoder.decode(filepath, "utf-8")))) {
                return ReturnMsg.consSuccess(false, "图片上传失败");
            }
            //读取二进制文件
            BufferedImage prevImage = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(imgByte)));
            if(prevImage!=null && prevImage.getHeight()>0){
                result = saveImgByStrNew(filepath, imgByte, colorType);
            }else {
                result = saveImgByStr(filepath, imgByte);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(StringUtils.isNotBlank(result.get("path"))){
            // The absolute path is cut to start at "static", giving a class-path-relative address
            // such as "static/uploadImage/...".
            return ReturnMsg.consSuccess(result.get("path").substring(result.get("path").indexOf("static")), "图片上传成功。");
        }else {
            // Failures still return success status, with data false and the helper's message.
            return ReturnMsg.consSuccess(false, result.get("msg"));
        }
    }

    /**
     * 根据前两个字节的文件头判断图片类型（bmp/png/jpg），无法识别时返回空串
     */
    public static String checkImageBase64Format(byte[] base64ImgData) {
        // Requires at least two bytes, or an ArrayIndexOutOfBoundsException is thrown. The first
        // two bytes are joined big-endian, e.g. 0x89 and 0x50 give 0x8950, and the result is
        // compared with the bmp, png and jpg file signatures; anything else returns "".
        byte[] b = base64ImgData;
        String type = "";
        if (0x424D == (((b[0] & 0xFF) << 8) | (b[1] & 0xFF))) {
            type = ".bmp";
        } else if (0x8950 == (((b[0] & 0xFF) << 8) | (b[1] & 0xFF))) {
            type = ".png";
        } else if (0xFFD8 == (((b[0] & 0xFF) << 8) | (b[1] & 0xFF))) {
            type = ".jpg";
        }
        return type;
    }

    /**
     * 删除目录文件
     */
    @RequestMapping("/deleteImgByPath")
    @ResponseBody
    public ReturnMsg deleteImgByPath(String path) throws Exception{

        if(StringUtils.isBlank(path)){
            return ReturnMsg.consFail("删除失败，文件路径不能为空。");
        }

        // Separators are normalised: "/" becomes the platform separator, then a doubled backslash
        // and a doubled separator are each collapsed, so on Linux "static//uploadImage" becomes
        // "static/uploadImage".
        path = path.replace("/",File.separator).replace("\\\\",File.separator).replace(File.separator+File.separator,File.separator);

        // A leading separator is ensured because the path is appended directly to the class path
        // below.
        if(!path.startsWith(File.separator)){
            path = File.separator+path;
        }

        String basePath = PathUtils.getAbsoluteClassPath();
        String descDir=basePath+ path;
        File tempFile = new File(descDir);
        // Canonical resolution means an input such as "/static/../../x" that leaves the class path
        // is refused before anything is deleted.
        if (!isWithinBase(new File(basePath), tempFile)) {
            return ReturnMsg.consFail("删除失败，文件路径不正确。");
        }
        // A missing target counts as success, so repeated cleanup calls do not report errors.
        if (!tempFile.exists()) {
            System.out.println("删除目录失败" + tempFile.getPath()+ "目录不存在！");
            return ReturnMsg.consSuccess("临时图片路径不存在!");
        }
        String fileLogs = "临时图片";
        if(tempFile.isDirectory()){
            fileLogs = "临时文件夹";
        }
        try {
            // Files and folders go to different helpers, and the returned message names which kind
            // was removed.
            if(tempFile.isFile()){
                FileUtils.delFile(tempFile);
            }else {
                FileUtils.deleteDirectory(tempFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail(fileLogs+"删除失败");
        }
        return ReturnMsg.consSuccess(fileLogs+"删除成功");
    }

    /**
     * Resolves both paths canonically, following ".." and symbolic links, and tests against a
     * prefix ending in a separator: with base /a/b, the target /a/b/c passes while /a/bc and /a/b
     * itself do not. Throws IOException when a path cannot be canonicalised.
     */
    private static boolean isWithinBase(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * File stem made of "Temp_" and a 17-digit timestamp down to the millisecond; callers append
     * the extension.
     */
    private static String getFileNameNew() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return "Temp_" + fmt.format(new Date());
    }

    /**
     * Builds folder and file names from the request values and the mapped report type name rt:
     * mode "01" gives year+card+rt, "02" gives card_year_rt, anything else year+card. With year
     * 2024, card C and rt R this yields "2024CR" and "C_2024_R". convertIni later splits names of
     * the "02" form on "_" and reads field 3, so none of the parts may contain "_".
     */
    private static String createNewDir(String cardNum,String year,String type,String path) {
        String reportType = CommonConstants.REPORT_TYPE_MAP.get(type);

        if (StringUtils.isBlank(reportType)) {
            throw new ApiException("报告类型错误");
        }

        StringBuffer filePath = new StringBuffer();
        if ("01".equals(path)) {
            filePath.append(year).append(cardNum).append(reportType);
        } else if ("02".equals(path)) {
            filePath.append(cardNum).append("_").append(year).append("_").append(reportType);
        } else {
            filePath.append(year).append(cardNum);
        }

        return filePath.toString();
    }

    /**
     * 使用字节流读取图片,转换成pdf
     * @throws IOException
     */
    @RequestMapping("/createPdfByImage")
    @ResponseBody
    public ReturnMsg createPdfByImage(String basicInfoId,String cardNum,String year,String type,String relation,String deviceNum,String resolution) {
        // Scan pages sit in <upload root>/<pathName>; the PDF is written there as <fileName>.pdf,
        // and the whole folder is then packed into the .dpk archive.
        String destDir = "";
        String pathName = createNewDir(cardNum, year, type, "01");
        String fileName = createNewDir(cardNum, year, type, "02");
        String filepath = "";

        String path = PathUtils.getAbsoluteClassPath() + UPLOADIMAGE_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator;

        destDir = path + pathName;
        filepath = destDir + "/" + fileName;

        // convertIni copies the page images into this folder under sequential names and writes
        // <fileName>.ini with picture, matter and watermark sections; a false result stops the
        // request here.
        Map<String, String> watermarkInfo = getWatermarkInfo(deviceNum, resolution);
        boolean flag = convertIni(destDir, fileName, relation, watermarkInfo);
        if (!flag) {
            return ReturnMsg.consSuccess(false, "生成报告文件失败。");
        }
        String disk = getDigitalPath();
        //生成pdf报告放到数据盘
        if (!new File(disk).exists() || new File(disk).isDirectory()) {
            FileUtils.createDirectory(disk);
        }
        ArrayList<String> imageUrllist = new ArrayList<String>();
        // Only ".jpg" pages become PDF pages; pages copied with another extension are left out of
        // the PDF but still packed with the folder.
        File file = new File(destDir);
        for (File imgFile :
                file.listFiles()) {
            if (imgFile.getName().endsWith(".jpg")) {
                imageUrllist.add(imgFile.getAbsolutePath());
            }
        }
        // No pages means the user cleared the scan: the stored original file is looked up, the
        // record's pdfFile is cleared ("null" text for type 05, a Java null otherwise) and the
        // file itself is deleted.
        if (imageUrllist.size() == 0){
            destDir = digitalReportService.getFileByType(basicInfoId,type,"");
            if("05".equals(type)){
                DulyBasicInfo dulyPojo = new DulyBasicInfo();
                dulyPojo.setId(basicInfoId);
                dulyPojo.setPdfFile("null");
                digitalReportService.updateDulyByCondition(dulyPojo);
            }else {
                IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
                basicinfoPojo.setId(basicInfoId);
                basicinfoPojo.setPdfFile(null);
                digitalReportService.updateByCondition(basicinfoPojo);
            }
            FileUtils.delFile(destDir);
            return ReturnMsg.consSuccess(destDir, "已清空原件。");
        }

        String pdfUrl = filepath + ".pdf";
        // Plain string order matches page order because convertIni zero-pads page numbers, e.g.
        // "..._002.jpg" sorts before "..._010.jpg".
        Collections.sort(imageUrllist, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //正向排序
                return o1.compareTo(o2);
            }
        });
        try {
            File createFile = PdfUtils.imageToPdf(imageUrllist, pdfUrl);

            // createNewFile returns false when imageToPdf has already produced the file; that case
            // is only logged and processing continues.
            boolean isSuccess = createFile.createNewFile();

            if (!isSuccess) {
                logger.error("create file failed");
            }
            // The archive name is the encoded pathName plus ".dpk", inside the storage folder
            // given by getDigitalPath.
            String descFile = disk + File.separator + DataEnctyptUtil.enCodeField(pathName) + ".dpk";
            //生成加密文件
            DataEnctyptUtil.zipFile(destDir,descFile);
            File dpk = new File(descFile);
            //是否生成加密文件
            if(dpk.exists() && dpk.isFile()){
                int updateCount = 0;
                //更新原件路径
                if("05".equals(type)){
                    // The record is matched by card number, year and report type, not by
                    // basicInfoId, and the stored path is that of the .dpk archive, not the PDF.
                    DulyBasicInfo pojo = new DulyBasicInfo();
                    pojo.setA0184(cardNum);
                    pojo.setYear(Integer.valueOf(year));
                    pojo.setReportType(type);
                    pojo.setPdfFile(descFile);
                    updateCount = digitalReportService.updateDulyByCondition(pojo);
                }else {
                    IBasicinfoPojo pojo = new IBasicinfoPojo();
                    pojo.setA0184(cardNum);
                    pojo.setYear(Integer.valueOf(year));
                    pojo.setReportType(type);
                    pojo.setPdfFile(descFile);
                    updateCount = digitalReportService.updateByCondition(pojo);
                }

                // Zero updated rows means no record matched those values; the archive file is left
                // on disk.
                if(updateCount == 0){
                    return ReturnMsg.consSuccess(false, "更新原件信息时失败。");
                }

                //生成加密文件之后，直接删除文件夹文件
                int result = this.deleteImgByPath(UPLOADIMAGE_STATIC_PATH+AuthUtil.getUser().userDir()+ File.separator+pathName).getStatus();
                System.out.println(result);
                return ReturnMsg.consSuccess(descFile, "生成报告文件成功。");
            }else {
                return ReturnMsg.consSuccess(false, "生成加密文件时失败。");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception in the block above, since every path through it returns.
        return ReturnMsg.consSuccess(false, "生成报告文件失败。");
    }

    /**
     * 接收纸质版报告表时，修改现有加密文件
     * @param dpkPath 原加密文件路径（须位于扫描件保存路径内，即/API/digitalInfo/getSavePath给出的路径）
     * @return
     */
    @RequestMapping("/createPdfByImageToPath")
    @ResponseBody
    public ReturnMsg createPdfByImageToPath(String dpkPath,String cardNum,String year,String type,String relation,String deviceNum,String resolution) {
        String destDir = "";
        // Builds the new archive exactly like createPdfByImage, but writes it over dpkPath instead
        // of updating database records, and fails rather than clearing when no pages are present.
        String pathName = createNewDir(cardNum, year, type, "01");
        String fileName = createNewDir(cardNum, year, type, "02");
        String filepath = "";

        String path = PathUtils.getAbsoluteClassPath() + UPLOADIMAGE_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator;

        destDir = path + pathName;
        filepath = destDir + "/" + fileName;

        Map<String, String> watermarkInfo = getWatermarkInfo(deviceNum, resolution);
        boolean flag = convertIni(destDir, fileName, relation, watermarkInfo);
        if (!flag) {
            return ReturnMsg.consSuccess(false, "生成报告文件失败。");
        }
        String disk = getDigitalPath();
        //生成pdf报告放到数据盘
        if (!new File(disk).exists() || new File(disk).isDirectory()) {
            FileUtils.createDirectory(disk);
        }
        ArrayList<String> imageUrllist = new ArrayList<String>();
        File file = new File(destDir);
        for (File imgFile :
                file.listFiles()) {
            if (imgFile.getName().endsWith(".jpg")) {
                imageUrllist.add(imgFile.getAbsolutePath());
            }
        }
        if (imageUrllist.size() == 0){
            return ReturnMsg.consSuccess(false, "生成报告文件失败。");
        }
        String pdfUrl = filepath + ".pdf";
        Collections.sort(imageUrllist, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                //正向排序
                return o1.compareTo(o2);
            }
        });
        try {
            File createFile = PdfUtils.imageToPdf(imageUrllist, pdfUrl);
            boolean isSuccess = createFile.createNewFile();

            if (!isSuccess) {
                logger.error("create file failed");
            }
            String descFile = disk + File.separator + DataEnctyptUtil.enCodeField(pathName) + ".dpk";
            //生成加密文件
            DataEnctyptUtil.zipFile(destDir,descFile);
            File dpk = new File(descFile);
            //是否生成加密文件
            if(dpk.exists() && dpk.isFile()){
                //原文件是否存在，备份后将原文件删除，再将新文件复制到原文件地址下
                File dpkFile = new File(dpkPath);
                // dpkPath has to resolve inside at least one configured scan save folder; every
                // configured folder is checked, and null or blank entries are skipped.
                boolean inScannedPath = false;
                for (IScannedPathPojo scanned : iScannedPathService.getList(new HashMap<>())) {
                    inScannedPath = inScannedPath || (scanned != null && StringUtils.isNotBlank(scanned.getScannedPath())
                            && isWithinBase(new File(scanned.getScannedPath()), dpkFile));
                }
                if (!inScannedPath) {
                    return ReturnMsg.consSuccess(false, "原件路径不在扫描件保存路径内。");
                }
                // An existing original is kept as a backup, "x.dpk" becoming
                // "x_<milliseconds>.bak"; if renaming fails, the file is copied to the backup name
                // and then deleted, so the copy below writes to a freed name.
                if(dpkFile.exists()){
                    String backup = dpkPath.replace(".dpk","_"+new Date().getTime()+".bak");
                    boolean b = new File(dpkPath).renameTo(new File(backup));
                    if (!b) {
                        FileUtils.copyFile(dpkPath, backup);
                        FileUtils.delFile(dpkPath);
                    }
                }
                // The newly built archive in the storage folder is copied to dpkPath; the storage
                // copy is left in place.
                FileUtils.copyFile(descFile, dpkPath);

                //生成加密文件之后，直接删除文件夹文件
                int result = this.deleteImgByPath(UPLOADIMAGE_STATIC_PATH+AuthUtil.getUser().userDir()+ File.separator+pathName).getStatus();
                System.out.println(result);
                return ReturnMsg.consSuccess(descFile, "生成报告文件成功。");
            }else {
                return ReturnMsg.consSuccess(false, "生成加密文件时失败。");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ReturnMsg.consSuccess(false, "生成报告文件失败。");
    }

    /***
     * 读取relation集合生成规定格式的ini对象
     * 依次写入[PICTURE]图片段、各事项段（[事项_序号]及[事项] COUNT）和[WATERMARK]水印段，
     * 并将源图片复制到目标目录下
     * @param path
     * @param fileName
     * @param relation
     * @param watermarkInfo
     * @return
     */
    public boolean convertIni(String path, String fileName, String relation, Map<String, String> watermarkInfo) {
        // The output is built as three lists joined in order: picture sections, matter sections,
        // then the watermark section.
        List<String> result = new ArrayList<>();
        List<String> picturePart = new ArrayList<>();
        List<String> mattersPart = new ArrayList<>();
        List<String> markerPart = new ArrayList<>();
        LinkedHashMap<String, List<String>> mattersMap = new LinkedHashMap<>();
        try {
            /**
             * 替换文件路径中 “\” 为 “\\” ，防止在做json解析时因为特殊字符发生异常
             */
            JSONArray jsonArray = JSON.parseArray(relation.replaceAll("\\\\","\\\\\\\\"));
            // The JSON is an array of objects with PICTURE (source path), MATTERS (comma list) and
            // CAPTION; [PICTURE] states their count, e.g. COUNT=3 for three pages.
            picturePart.add("[PICTURE]");
            picturePart.add("COUNT=" + jsonArray.size());
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Page sections are named PICTURE001, PICTURE002 and so on, and the copied file is
                // <fileName>_001 plus the source extension, e.g. "C_2024_R_001.jpg".
                String pic = String.format("%s%03d", "PICTURE", i + 1).trim();
                picturePart.add("[" + pic + "]");
                String orgPic = jsonObject.getString("PICTURE");
                String file = String.format("%s%03d", fileName + "_", i + 1) + orgPic.substring(orgPic.lastIndexOf("."));
                // The PICTURE path is taken relative to the part of path before "static", which is
                // the class-path root, and must resolve under the user's upload root (the parent
                // of path); otherwise the whole conversion fails.
                String orgFile = path.substring(0, path.indexOf("static")) + orgPic;
                String destFile = path + File.separator + file;
                try {
                    if (!isWithinBase(new File(path).getParentFile(), new File(orgFile))) {
                        logger.error("复制源文件失败>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + orgFile);
                        return false;
                    }
                    FileUtils.copyFile(new File(orgFile), new File(destFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    logger.error("复制源文件失败>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + orgFile);
                    return false;
                }

                // A page can belong to several matters: MATTERS "A,B" adds "[A][B]" to the page
                // section and the page file to the lists of both A and B.
                String matterDetail = jsonObject.getString("MATTERS");
                String caption = jsonObject.getString("CAPTION").trim();
                String[] mList = matterDetail.split(",");
                StringBuffer matters = new StringBuffer();
                for (String matter : mList) {
                    matters = matters.append("[" + matter + "]");

                    List<String> fileList = mattersMap.get(matter) == null ? new ArrayList<>() : mattersMap.get(matter);
                    fileList.add(file);
                    mattersMap.put(matter, fileList);
                }

                picturePart.add("FILENAME=" + file);
                picturePart.add("MATTERS=" + matters);
                // An empty caption falls back to the page's file name.
                picturePart.add("CAPTION=" + (caption.isEmpty() ? file : caption));
            }
            for (String key : mattersMap.keySet()) {
                List<String> mList = mattersMap.get(key);
                // Each matter gets numbered subsections [A_1], [A_2], one per page in upload
                // order, followed by a summary [A] holding COUNT.
                for (int i = 0; i < mList.size(); i++) {
                    mattersPart.add("[" + key + "_" + (i + 1) + "]");
                    // The page number comes from the fourth "_" field of the file name:
                    // "C_2024_R_003.jpg" gives "003", so PAGEBEG and PAGEEND are both 3, and the
                    // scroll range is fixed at 0 to 100.
                    String num = (mList.get(i).split("_")[3]).split("\\.")[0];
                    mattersPart.add("PAGEBEG=" + Integer.valueOf(num));
                    mattersPart.add("PAGEEND=" + Integer.valueOf(num));

                    mattersPart.add("SCRLBEG=0");
                    mattersPart.add("SCRLEND=100");
                    mattersPart.add("FILE=" + mList.get(i));
                }
                mattersPart.add("[" + key + "]");
                mattersPart.add("COUNT=" + mList.size());
            }

        } catch (JSONException e) {
            // Malformed JSON is only printed; whatever sections were built so far are still
            // written together with the watermark.
            e.printStackTrace();
        }

        // Watermark keys come from a HashMap, so their order in the file is not fixed.
        markerPart.add("[WATERMARK]");
        for (String key : watermarkInfo.keySet()) {
            markerPart.add(key + "=" + watermarkInfo.get(key));
        }
        result.addAll(picturePart);
        result.addAll(mattersPart);
        result.addAll(markerPart);

        // The INI is written next to the pages as <fileName>.ini, and its write result becomes the
        // method's result.
        return PdfUtils.writeDataHubData(result, path, fileName + ".ini");
    }

    /**
     * 获取水印信息
     *
     * @return
     */
    @RequestMapping("/getWatermarkInfo")
    @ResponseBody
    public Map<String, String> getWatermarkInfo(String deviceNum, String resolution) {
        // Collects machine and session details, each written as one "key=value" line of the
        // [WATERMARK] section by convertIni.
        HashMap<String, String> watermarkInfo = new HashMap<>();
        Map<String, String> all = MachineInfoUtil.getAllSn();
        deviceNum = "";
        if (StringUtils.isBlank(deviceNum)) {
            deviceNum = MachineInfoUtil.getSerialNumber();
        }
        // An exception at any key, e.g. while resolving the local host address, stops the filling
        // there, and the partly filled map is still returned.
        try {
            watermarkInfo.put("CPU编号", all.get("cpuid"));
            watermarkInfo.put("MAC地址", all.get("mac"));
            watermarkInfo.put("设备号", deviceNum);
            watermarkInfo.put("操作系统", System.getProperty("os.name"));
            watermarkInfo.put("用户名", System.getProperty("user.name"));
            watermarkInfo.put("扫描时间", DateUtils.format(new Date(), "yyyy-MM-dd HH:mm"));
            watermarkInfo.put("IP地址", InetAddress.getLocalHost().getHostAddress());
            watermarkInfo.put("分辨率", resolution);
            watermarkInfo.put("软件版本", SysConfig.VERSION);
            watermarkInfo.put("存储路径", getDigitalPath());
            watermarkInfo.put("单位名称", AuthUtil.getUser().getOrgName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return watermarkInfo;
    }

    /**
     * 根据人员基础数据ID 获取事项下关联的图片
     *
     * @param basicInfoId
     * @param type
     * @return
     * @throws Exception
     */
    @RequestMapping("/getImageReport")
    @ResponseBody
    public ReturnMsg getImageReport(String basicInfoId, @Nullable String type) throws Exception {
        // The service extracts images under the user's uploadImage folder and reports failure
        // through an "error" key, so success requires that key to be absent.
        Map<String, Object> resultMap = digitalReportService.getImageReport(basicInfoId, type, UPLOADIMAGE_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator);
        if (resultMap.get("error") == null) {
            Map<String, Object> pathMap = new HashMap<>();
            pathMap.put("componentSub", VUE_COMPONENT_PATH_SUB);
            pathMap.put("componentDig", VUE_COMPONENT_PATH_DIG);
            // Missing watermark or image data is replaced by empty maps so the viewer gets both
            // keys in this branch.
            pathMap.put("waterMark", resultMap.get("waterMark") != null ? resultMap.get("waterMark") : new HashMap<>());
            pathMap.put("imageFile", resultMap.get("image") != null ? resultMap.get("image") : new HashMap<>());

            return ReturnMsg.consSuccess(pathMap, "获取原件成功");
        } else {
            // As in getPdfReport, a failed read clears the stored reference, with "null" text for
            // type 05 and a Java null for other types.
            if ("05".equals(type)) {
                DulyBasicInfo dulyPojo = new DulyBasicInfo();
                dulyPojo.setId(basicInfoId);
                dulyPojo.setPdfFile("null");
                digitalReportService.updateDulyByCondition(dulyPojo);
            } else {
                IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
                basicinfoPojo.setId(basicInfoId);
                basicinfoPojo.setPdfFile(null);
                digitalReportService.updateByCondition(basicinfoPojo);
            }
            return ReturnMsg.consFail("报告表原件损坏或路径失效，请前往【录入上报】-【系统维护】-【扫描设置】中重新同步原件后再试。");
        }
    }

    /**
     * 根据报告文件路径 获取图片及水印 信息
     *
     * @param filePath
     * @return
     * @throws Exception
     */
    @RequestMapping("/getImageReportByPath")
    @ResponseBody
    public ReturnMsg getImageReportByPath(String filePath) throws Exception {
        // Same as getImageReport but for an explicit archive path; failure leaves database records
        // untouched.
        Map<String, Object> resultMap = digitalReportService.getImageReport(filePath, UPLOADIMAGE_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator);
        if (resultMap.get("error") == null) {
            Map<String, Object> pathMap = new HashMap<>();
            pathMap.put("componentSub", VUE_COMPONENT_PATH_SUB);
            pathMap.put("componentDig", VUE_COMPONENT_PATH_DIG);
            pathMap.put("waterMark", resultMap.get("waterMark") != null ? resultMap.get("waterMark") : new HashMap<>());
            pathMap.put("imageFile", resultMap.get("image") != null ? resultMap.get("image") : new HashMap<>());

            return ReturnMsg.consSuccess(pathMap, "获取原件成功");
        } else {
            return ReturnMsg.consFail("报告表原件损坏或路径失效，请确认原件状态。");
        }
    }

    /**
     * 获取配置的存储路径
     *
     * @return
     */
    private String getDigitalPath() {
        // Windows reads the storage folder from ParamsConfig; any other OS uses
        // SysConfig.PATH_DIGITAL.
        if (SystemUtils.IS_OS_WINDOWS) {
            return paramsConfig.getDigitalPath();
        } else {
            return SysConfig.PATH_DIGITAL;
        }
    }

    /**
     * 根据人员基础数据id集合下载多人原件
     * @param idList       人员基础数据id （多个，逗号分隔）
     * @param type        原件类型
     * @return
     * @throws Exception
     */
    @RequestMapping("/downloadPdfByIdList")
    @ResponseBody
    public ReturnMsg downloadPdfByIdList(String idList, @Nullable String type, String textMark, String sealMark, String topMark) throws Exception {
        // Ids are split on commas exactly as given, without trimming.
        String[] split = idList.split(",");
        List<String> list = Arrays.asList(split);

        Map<String, Object> result = new HashMap<>();
        StringBuffer msg = new StringBuffer();

        if (idList != null && list.size() > 0) {
            // Marks are applied only when both textMark and sealMark are non-blank; otherwise the
            // service exports without marks, receiving a null markInfo.
            if (StringUtils.isNotBlank(textMark) && StringUtils.isNotBlank(sealMark)) {
                Map<String, String> markInfo = new HashMap<>();
                String destDir = PathUtils.getAbsoluteClassPath() + UPLOADIMAGE_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator;
                // Saved mark images live in /static/waterMark under the class path and are found
                // by a file name containing "seal" or "top".
                String waterMark = PathUtils.getAbsoluteClassPath() + File.separator + "static" + File.separator + "waterMark" + File.separator;
                File[] files = new File(waterMark).listFiles();

                // "noChange" reuses the existing seal image; any other value is Base64 image text
                // saved into the user's upload folder by saveImgByStr.
                if ("noChange".equals(sealMark)) {
                    for (File f : files) {
                        if(f.getName().contains("seal")){
                            markInfo.put("sealMark", f.getAbsolutePath());
                            break;
                        }
                    }
                    if(StringUtils.isBlank(markInfo.get("sealMark"))){
                        return ReturnMsg.consSuccess(null, "印章水印图片获取失败，请重新上传。");
                    }
                } else if (StringUtils.isNotBlank(sealMark) && !"noChange".equals(sealMark)) {
                    Map<String, String> map = saveImgByStr(destDir, sealMark);

                    if (StringUtils.isNotBlank(map.get("path"))) {
                        markInfo.put("sealMark", map.get("path"));
                    } else {
                        if(StringUtils.isNotBlank(map.get("msg"))){
                            return ReturnMsg.consFail("印章水印" + map.get("msg"));
                        }
                        return ReturnMsg.consFail("印章水印图片上传失败。");
                    }
                }
                // topMark is optional: a blank value leaves it out of markInfo, while "noChange"
                // requires an existing top image.
                if ("noChange".equals(topMark)) {
                    for (File f : files) {
                        if(f.getName().contains("top")){
                            markInfo.put("topMark", f.getAbsolutePath());
                            break;
                        }
                    }
                    if(StringUtils.isBlank(markInfo.get("topMark"))){
                        return ReturnMsg.consSuccess(null, "顶部水印图片获取失败，请重新上传。");
                    }
                } else if (StringUtils.isNotBlank(topMark) && !"noChange".equals(topMark)) {
                    Map<String, String> map = saveImgByStr(destDir, topMark);
                    if (StringUtils.isNotBlank(map.get("path"))) {
                        markInfo.put("topMark", map.get("path"));
                    } else {
                        if(StringUtils.isNotBlank(map.get("msg"))){
                            return ReturnMsg.consFail("顶部水印" + map.get("msg"));
                        }
                        return ReturnMsg.consFail("顶部水印图片上传失败。");
                    }
                }

                markInfo.put("textMark",textMark);
                // markInfo holds absolute image paths plus the text, and is saved before the
                // export runs.
                PdfUtils.saveMarkInfo(markInfo);
                result = digitalReportService.getPdfReportByIdList(list, type, TEMREPORT_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator, markInfo);
            } else {
                result = digitalReportService.getPdfReportByIdList(list, type, TEMREPORT_STATIC_PATH + AuthUtil.getUser().userDir() + File.separator, null);
            }
            // The service returns its counters as map values; the message names only non-zero
            // groups, e.g. total 5 with 3 successes and 2 without a synced original gives
            // "本次操作共选中5人，成功3人，未同步原件2人。".
            if (Boolean.parseBoolean(result.get("success").toString())) {
                msg.append("本次操作共选中" + result.get("total") + "人，");
                msg = (Integer.valueOf(result.get("successPath").toString()) > 0) ? msg.append("成功" + result.get("successPath") + "人") : msg;
                msg = (Integer.valueOf(result.get("nullPath").toString()) > 0) ? msg.append("，未同步原件" + result.get("nullPath") + "人") : msg;
                msg = (Integer.valueOf(result.get("emptyPath").toString()) > 0) ? msg.append("，原件路径不存在" + result.get("emptyPath") + "人") : msg;
                msg = (Integer.valueOf(result.get("errorPath").toString()) > 0) ? msg.append("，原件解析失败" + result.get("errorPath") + "人") : msg;
                msg.append("。");
            } else {
                msg.append("本次操作共选中" + result.get("total") + "人，原件导出失败！");
            }
            return ReturnMsg.consSuccess(result, msg.toString());
        }
        return ReturnMsg.consSuccess(null, "解析路径失败，原件不存在或已损坏，请前往确认。");
    }

    /**
     * Reports the saved mark settings: the text from msg.ini and the seal and top image paths made
     * relative by removing the class-path prefix; a missing folder gives an empty map.
     */
    @RequestMapping("/getWatermarkConfig")
    @ResponseBody
    public ReturnMsg getWatermarkConfig() {

        Map<String, Object> result = new HashMap<>();

        try {
            String markPath = PathUtils.getAbsoluteClassPath() + File.separator + "static" + File.separator + "waterMark" + File.separator;
            if (!new File(markPath).exists() || !new File(markPath).isDirectory()) {
                return ReturnMsg.consSuccess(result);
            }

            File[] files = new File(markPath).listFiles();
            if(files != null && files.length > 0){
                for (File it : files) {
                    if(it.getName().equals("msg.ini")){
                        BufferedReader reader = null;
                        StringBuffer textMark = new StringBuffer();
                        try {
                            // msg.ini is read as GBK, and its lines are trimmed and joined without
                            // any separator.
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream(it),"gbk"));
                            String str = null;
                            while ((str = reader.readLine()) != null) {
                                textMark.append(str.trim());
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally{
                            if(reader != null){
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        result.put("textMark",textMark.toString());
                    }else if(it.getName().contains("seal")){
                        result.put("sealMark", it.getAbsolutePath().replace(PathUtils.getAbsoluteClassPath(),""));
                    }else if(it.getName().contains("top")){
                        result.put("topMark", it.getAbsolutePath().replace(PathUtils.getAbsoluteClassPath(),""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ReturnMsg.consSuccess(result);
    }

    /**
     * 文件上传功能- 原始方法
     *
     * @param imgByte 上传的文件
     * @return
     */
    public static Map<String, String> saveImgByStr(String filepath, String imgByte) {
        Map<String, String> result = new HashMap<>();
        // Strips any "data:<type>;base64," prefix so only the Base64 payload remains.
        imgByte = imgByte.replaceAll("data:(.*?);base64,", "");

        String imgType = "";
        Base64.Decoder decoder = Base64.getMimeDecoder();
        byte[] imageByte = null;
        try {
            imageByte = decoder.decode(imgByte);
            // Only data starting with a bmp, png or jpg header is accepted, and the bytes are
            // written unchanged, with no re-encoding.
            imgType = checkImageBase64Format(imageByte);
            if(StringUtils.isEmpty(imgType)){
                result.put("msg","图片格式不正确，上传失败。(仅支持.bmp/.png/.jpg)");
                return result;
            }
            for (int i = 0; i < imageByte.length; ++i) {
                if (imageByte[i] < 0) {
                    imageByte[i] += 256;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputStream in = null;
        FileOutputStream fos = null;
        if (imageByte.length > 0) {
            try {
                // The folder path is URL-decoded and created if missing; the file is named
                // Temp_<timestamp> plus the detected extension.
                filepath = java.net.URLDecoder.decode(filepath, "utf-8");
                File destfile = new File(filepath);
                if (!destfile.exists()) {
                    FileUtils.createDirectory(filepath);
                }
                String fileNameNew = java.net.URLDecoder.decode(getFileNameNew() + imgType, "utf-8");
                File f = new File(destfile.getAbsoluteFile() + File.separator + fileNameNew);
                in = new ByteArrayInputStream(imageByte);
                fos = new FileOutputStream(f);
                // Copies in 1 KB chunks until read returns -1.
                byte[] buf = new byte[1024];
                int length = in.read(buf, 0, buf.length);
                while (length != -1) {
                    fos.write(buf, 0, length);
                    length = in.read(buf);
                }
                fos.flush();
                result.put("msg", "上传成功！");
                // The path is absolute; saveToImgByStr trims it to the part starting at "static".
                result.put("path", f.getAbsolutePath());
                return result;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        result.put("msg", "图片上传失败");
        return result;
    }

    /**
     * Decodes and optionally cleans the image, writes it first as org_<name>, then either scales
     * it down to width 1600 into <name> or renames the original to <name>. Returns "msg" plus the
     * absolute "path", or only a failure "msg".
     */
    public static Map<String, String> saveImgByStrNew(String filepath, String imgByte, String colorType) {
        Map<String, String> result = new HashMap<>();
        // 记录图片的宽度、高度
        Map<String, Integer> dpi = new HashMap<>();
        int width = 0;
        int height = 0;

        String orgPath = null;
        String destPath = null;
        try {
            //读取二进制文件
            ByteArrayInputStream in = new ByteArrayInputStream(Base64.getMimeDecoder().decode(imgByte));
            BufferedImage prevImage = ImageIO.read(in);

            // colorType "0" keeps the image as decoded; any other value, null included, runs the
            // whitening, with edge removal as well when the user's REMOVE_BLACK_TYPE switch is
            // "1".
            String removeType = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.REMOVE_BLACK_TYPE.getName());
            // 非彩色模式时做灰阶处理，removeType为1时同时去除黑边
            if(!"0".equals(colorType)){
                prevImage = "1".equals(removeType) ? createBlackWhiteImageAndProcessEdge(prevImage) : createBlackWhiteImage(prevImage);
            }
            //获取宽高
            width = Math.round(prevImage.getWidth());
            height = Math.round(prevImage.getHeight());
            dpi.put("width", width);
            dpi.put("height", height);
            // 获取图片格式
            int type = prevImage.getType();
            String imageFormat = "";
            // The output format follows the BufferedImage type: 2 and 3 (INT_ARGB and its
            // premultiplied form) are written as bmp, 6 and 7 (4BYTE_ABGR and its premultiplied
            // form) as png, and every other type as jpg.
            switch (type) {
                case 2:
                case 3:
                    imageFormat = "bmp";
                    break;
                case 6:
                case 7:
                    imageFormat = "png";
                    break;
                default:
                    imageFormat = "jpg";
            }

            if (StringUtils.isBlank(imageFormat)) {
                result.put("msg", "图片格式不正确，上传失败。(仅支持.bmp/.png/.jpg)");
                return result;
            }
            filepath = java.net.URLDecoder.decode(filepath, "utf-8");
            File destfile = new File(filepath);
            if (!destfile.exists()) {
                FileUtils.createDirectory(filepath);
            }
            //创建新文件名
            String fileNameNew = java.net.URLDecoder.decode(getFileNameNew() + "." + imageFormat, "utf-8");

            //原图 fileNameOrg
            String fileNameOrg = "org_" + fileNameNew;
            //创建新文件
            File f = new File(destfile.getAbsoluteFile() + File.separator + fileNameOrg);
            //备份源文件，确定原图上传 最多重试3次
            int saveNum = 0;
            // The write is tried up to three times and stops as soon as the file exists, with a
            // 500 ms pause after each attempt that did not throw.
            while (!f.exists() && saveNum < 3) {
                boolean flag;
                saveNum++;
                try {
                    flag = ImageIO.write(prevImage, imageFormat, f);
                    if (flag && f.exists()) {
                        orgPath = f.getAbsolutePath();
                        destPath = destfile.getAbsoluteFile() + File.separator + fileNameNew;
                    }
                    Thread.sleep(500L);
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Existence after the loop is what counts, even if ImageIO.write reported false.
            if (f.exists()) {
                orgPath = f.getAbsolutePath();
                destPath = destfile.getAbsoluteFile() + File.separator + fileNameNew;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 超过该宽度时按比例缩放
        int limtWidth = 1600;
        // Example: a 3200x2400 page exceeds 1600, is scaled to 1600x1200 into destPath, and the
        // org_ file is deleted; a 1200-wide page, or a failed resize, is instead renamed from org_
        // to the final name.
        if (StringUtils.isNotBlank(orgPath) && new File(orgPath).exists()) {
            // 复制文件到目标路径
            if (width > limtWidth && resizeByThumbnails(orgPath, destPath, dpi, limtWidth)){
                // 删除原始文件 orgPath
                FileUtils.delFile(orgPath);
            }else{
                // 删除目标文件 destPath
                FileUtils.delFile(destPath);
                // 重命名 orgPath 为 destPath
                new File(orgPath).renameTo(new File(destPath));
            }
            result.put("msg", "上传成功！");
            result.put("path", destPath);
            return result;
        }

        result.put("msg", "图片上传失败");
        return result;
    }

    /***
     * 描述：按指定大小把图片按比例缩放至目标大小并保存
     *
     * @param picPath
     *            原文件路径
     * @param outPath
     *            输出压缩后文件的路径
     * @param size
     *            输出文件图片宽度值
     * @return
     */
    public static boolean resizeByThumbnails(String picPath, String outPath, Map<String, Integer> dpi, int size) {
        // The scale factor is size/width, e.g. 1600/3200 = 0.5 gives 1600x1200; Thumbnailator's
        // size() keeps the aspect ratio within that box. Only an IOException returns false, and
        // other exceptions propagate.
        try {
            double width = dpi.get("width");
            double height = dpi.get("height");
            double percent = size / width;
            int newWidth = (int) (width * percent);
            int newHeight = (int) (height * percent);

            long start = System.currentTimeMillis();
            Thumbnails.of(picPath)
                    .size(newWidth, newHeight)
                    .toFile(outPath);
            long end = System.currentTimeMillis();
            System.out.println("耗时：" + (end - start));

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 灰阶图处理
     * @param image
     * @return
     */
    public static BufferedImage createBlackWhiteImage(BufferedImage image) {

        // Colours are kept: only pixels whose red, green and blue are all at least 225 are set to
        // pure opaque white, everything else is copied unchanged, and the result keeps the size
        // and image type of the input.
        int width = image.getWidth();
        int height = image.getHeight();
        int alpha = 0x00;
        int r = 0;
        int g = 0;
        int b = 0;
        int gray = 0;
        // getRGB returns one packed ARGB int per pixel in row-major order, so index j*width+i is
        // column i, row j.
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                gray = pixels[j * width + i];
                alpha = ((gray >>> 24) & 0xff);
                r = (gray >> 16) & 0xff;
                g = (gray >> 8) & 0xff;
                b = (gray >> 0) & 0xff;
                if (r >= 225 && g >= 225 && b >= 225) {
                    pixels[j * width + i] = new Color(255, 255, 255).getRGB();
                }
            }
        }
        BufferedImage result = new BufferedImage(width, height, image.getType());
        result.setRGB(0, 0, width, height, pixels, 0, width);
        return result;
    }

    /**
     * Whitens near-white pixels as createBlackWhiteImage does, then records dark pixels in the
     * outer margins and lets removeBlackEdge whiten those that form continuous edge lines, first
     * along the columns and then along the rows.
     */
    public static BufferedImage createBlackWhiteImageAndProcessEdge(BufferedImage image) {

        int width = image.getWidth();
        int height = image.getHeight();

        // The margins are 8% of the width on each side and 5% of the height at top and bottom; for
        // a 1000x1400 image, columns below 80 or above 920 and rows below 70 or above 1330 are
        // examined.
        int minW = (int) Math.round(width * 0.08);
        int maxW = (int) Math.round(width * 0.92);

        int minH = (int) Math.round(height * 0.05);
        int maxH = (int) Math.round(height * 0.95);

        int white = new Color(255, 255, 255).getRGB();
        // 定义背景色的界限
        int limitGray = new Color(240, 240, 240).getRGB();

        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);

        // 记录X轴上每个点索引的Y轴点索引集合
        LinkedHashMap<Integer, List<Integer>> xmap = new LinkedHashMap<>();

        // 记录Y轴上每个点索引的X轴点索引集合
        LinkedHashMap<Integer, List<Integer>> ymap = new LinkedHashMap<>();

        for (int i = 0; i < width; i++) {

            // 存放X轴中深色像素点的Y索引
            List<Integer> YList = new ArrayList<>();

            for (int j = 0; j < height; j++) {
                // new Color(int) forces alpha to 255, so color compares packed RGB values; being
                // below limitGray means red under 240, or red 240 and green under 240, or both 240
                // and blue under 240. The dark test uses the original pixel, before the whitening
                // just below.
                Color c = new Color(pixels[j * width + i]);
                int color = c.getRGB();
                if (c.getRed() > 225 && c.getGreen() > 225 && c.getBlue() > 225) {
                    pixels[j * width + i] = white;
                }
                // Dark pixels in the side strips are grouped by column in xmap, each holding a
                // list of row indexes.
                if((i < minW || i > maxW) && color < limitGray){
                    YList.add(j);
                }
                // Dark pixels in the top and bottom strips are grouped by row in ymap, each
                // holding a list of column indexes.
                if((j < minH || j > maxH) && color < limitGray){
                    List<Integer> XList = ymap.get(j) == null ? new ArrayList<>() : ymap.get(j);
                    XList.add(i);
                    ymap.put(j,XList);
                }
            }
            // Columns without dark side pixels stay out of xmap; ymap likewise holds only rows
            // that had at least one.
            if(YList.size()>0){
                xmap.put(i,YList);
            }
        }
        // 去除X轴
        removeBlackEdge(pixels, width, height, xmap,minW,maxW,"X");

        // 去除Y轴
        removeBlackEdge(pixels, width, height, ymap,minH,maxH,"Y");

        BufferedImage result = new BufferedImage(width, height, image.getType());
        result.setRGB(0, 0, width, height, pixels, 0, width);
        return result;
    }

    /**
     * 通过指定的点阵集合，去除图片上黑边
     * @param pixels 图片像素点数组
     * @param width 图片宽度
     * @param height 图片高度
     * @param pointMap 指定坐标的点阵集合
     * @param min 所选择的轴的最小边界值
     * @param max 所选择的轴的最大边界值
     * @param type 所选择的轴的类型
     */
    private static void removeBlackEdge(int[] pixels, int width, int height, LinkedHashMap<Integer, List<Integer>> pointMap,int min,int max,String type){
        // 白色点阵
        int white = new Color(255, 255, 255).getRGB();

        // 连续性判断的检查范围
        int limit = (int) Math.round(width * 0.01);
        // 所选轴的取值范围
        int range = "X".equals(type) ? width : height;
        // 另一轴的取值范围
        int scope = "X".equals(type) ? height : width;

        // 存放干扰点阵的坐标集合
        LinkedHashMap<Integer, List<Integer>> realPointMap = new LinkedHashMap<>();

        // limit is 1% of the width, rounded, and is used for both axes; for width 1000 it is 10,
        // and for widths under 50 it is 0, in which case same stays empty and nothing is whitened.
        for (Integer axis : pointMap.keySet()) {
            /* 集合 same:存储所有在该点阵上连续出现的当前轴的索引
             *      have:存储当前轴的索引在指定点阵上对应的另一轴的索引出现的次数,用于判断连续性
             * */
            List<Integer> same = new ArrayList<>();
            List<Integer> current = pointMap.get(axis);
            List<Integer> pre = new ArrayList<>();
            int have = 0;
            // 以指定点为中心，向两侧延伸
            for (int i = 1; i <= limit; i++) {
                // For each step i up to limit, the line's dark positions are intersected with
                // those of a neighbour line: lines in the low strip (axis <= min) look i steps
                // down and lines in the high strip (axis >= max) look i steps up, where stepping
                // past the image edge counts as a match with all current positions; when that
                // neighbour has no dark pixels, the line i steps forward is tried. Each match
                // increments have and appends the intersection to same.
                pre.clear();
                pre.addAll(current);

                if (axis <= min && (((axis - i) < 0) || pointMap.get(axis - i) != null)) {
                    if((axis - i) >= 0){
                        pre.retainAll(pointMap.get(axis - i));
                    }
                    same.addAll(pre);
                    have++;
                } else if (axis >= max && (((axis + i) >= range) || pointMap.get(axis + i) != null)) {
                    if((axis + i) < range){
                        pre.retainAll(pointMap.get(axis + i));
                    }
                    same.addAll(pre);
                    have++;
                } else if (pointMap.get(axis + i) != null) {
                    pre.retainAll(pointMap.get(axis + i));
                    same.addAll(pre);
                    have++;
                }
            }

            // 若 have 小于 limit 的70%，则说明该点阵连续性较弱，非干扰点阵
            if(have < (limit * 0.7)){
                // With limit 10, a line needs at least 7 matching steps to be kept.
                continue;
            }
            // 否则，向realPointMap中存入该点阵上连续坐标对应当前轴的索引集合
            realPointMap.put(axis,same);
        }

        // 把相同索引点根据当前轴最多次的点集合，来确定指定轴上是否存在干扰轴
        for (Integer axis1 : realPointMap.keySet()) {
            // 统计每个索引在集合中出现的次数
            Map<Integer, Long> countMap = realPointMap.get(axis1).stream().collect(Collectors.groupingBy(p -> p, Collectors.counting()));
            for (Integer axis2 : countMap.keySet()) {
                // 此处根据标准点的出现次数，再次进行连续性判断
                if(countMap.get(axis2) > limit * 0.9){
                    // count starts at 1 and gains one for each nearby position within limit steps
                    // on either side that is also present or lies past the image border; with
                    // limit 10 it must reach 9, so an isolated dark point stays while a run along
                    // the line is whitened.
                    int count = 1;
                    for (int i = 1; i <= limit; i++) {
                        if(((axis2 - i) < 0) || countMap.get(axis2 - i) != null){
                            count++;
                        }
                        if(((axis2 + i) >= scope) || countMap.get(axis2 + i) != null){
                            count++;
                        }
                    }
                    if(count >= limit * 0.9){
                        // 将干扰索引点变为白色，去除干扰点阵
                        if("X".equals(type)){
                            // For X the map key is a column and the position is a row, so the
                            // pixel index is row*width+column; for Y the roles are swapped.
                            pixels[axis2 * width + axis1] = white;
                            continue;
                        }
                        pixels[axis1 * width + axis2] = white;
                    }
                }
            }
        }
    }

    /**
     * 根据人员基础信息ID 获取历史房屋信息
     *
     * @param basicInfoId
     * @return
     * @throws Exception
     */
    @RequestMapping("/getHisHouseList")
    @ResponseBody
    public ReturnMsg getHisHouseList(String basicInfoId) throws Exception {
        // The record is read by id, and its encrypted ID number is searched in three sources in
        // turn: t_i_basicinfo, the receive schema copy, then t_sta_basicinfo; the first source
        // with any rows wins.
        CheckBasicinfoPojo checkBasicInfo = checkBasicinfoService.getById(basicInfoId);
        Map<String, Object> param = new HashMap<>();
        param.put("idCard", AesUtil.encrypt(checkBasicInfo.getIdCard()));
        param.put("createBy", AuthUtil.getUser().getUserId());

        List<Map<String, String>> result = new ArrayList<>();
        param.put("tableName", "t_i_basicinfo");

        List<CheckBasicinfoPojo> list = checkBasicinfoService.getIdListByParam(param);
        if (list.size() > 0) {
            for (CheckBasicinfoPojo pojo : list) {
                Map<String, String> m = new HashMap<>();
                m.put("basicInfoId", pojo.getId());
                // The title is the year, with "首次报告" appended for report type 03.
                m.put("title", pojo.getYear()+("03".equals(pojo.getReportType()) ? "首次报告":""));
                // The codes "1", "2" and "3" name the source table and are the values getHisHouse
                // expects back.
                m.put("tableName", "1");
                result.add(m);
            }
            return ReturnMsg.consSuccess(result);
        }

        param.put("tableName", "personal_matters_receive.t_i_basicinfo");

        list = checkBasicinfoService.getIdListByParam(param);
        if (list.size() > 0) {
            for (CheckBasicinfoPojo pojo : list) {
                Map<String, String> m = new HashMap<>();
                m.put("basicInfoId", pojo.getId());
                m.put("title", pojo.getYear()+("03".equals(pojo.getReportType()) ? "首次报告":""));
                m.put("tableName","2");
                result.add(m);
            }
            return ReturnMsg.consSuccess(result);
        }

        param.put("tableName", "t_sta_basicinfo");

        list = checkBasicinfoService.getIdListByParam(param);
        if (list.size() > 0) {
            for (CheckBasicinfoPojo pojo : list) {
                Map<String, String> m = new HashMap<>();
                m.put("basicInfoId", pojo.getId());
                m.put("title", pojo.getYear()+("03".equals(pojo.getReportType()) ? "首次报告":""));
                m.put("tableName","3");
                result.add(m);
            }
            return ReturnMsg.consSuccess(result);
        }
        // No rows in any of the three sources gives a failure.
        return ReturnMsg.consFail("未找到报告人数据");
    }

    /**
     * 获取历史房屋信息
     * @param basicInfoId
     * @param tableName
     * @return
     * @throws Exception
     */
    @RequestMapping("/getHisHouse")
    @ResponseBody
    public ReturnMsg getHisHouse(String basicInfoId, String tableName) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("basicInfoId", basicInfoId);
        // Each code selects the house table and the matter-remark table of its source; any other
        // code leaves both table names unset in param.
        switch (tableName) {
            case "1":
                param.put("tableName", "t_i_house");
                param.put("remarkTableName", "t_i_matter_remark");
                break;
            case "2":
                param.put("tableName", "personal_matters_receive.t_i_house");
                param.put("remarkTableName", "personal_matters_receive.t_i_matter_remark");
                break;
            case "3":
                param.put("tableName","t_sta_house");
                param.put("remarkTableName","t_sta_matter_remark");
                break;
            default:
                break;
        }
        List<IHouseListDto> houseList = checkBasicinfoService.getHouseList(param);
        // The remark text for the house matter comes from the remark table selected above.
        String remark = checkBasicinfoService.getHouseRemark(param);
        Map<String, Object> result = new HashMap<>();
        result.put("list",houseList);
        result.put("remark",remark);
        return ReturnMsg.consSuccess(result);
    }

}
