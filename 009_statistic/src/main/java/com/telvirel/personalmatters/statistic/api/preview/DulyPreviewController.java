/*
 * Builds a PDF preview of one basic-info record's Duly report sections and serves it from a single
 * POST endpoint. getTempPreviewReport checks that the paths built from basicInfoId stay under the
 * preview folder, creates the per-id doc and pdf folders, has generateDoc write a .doc file,
 * converts that file to PDF with Aspose, and returns the viewer page and the PDF path. generateDoc
 * loads every section from IStaDulyReportService into one StaDulyReport, starts from the first
 * template, and appends a title template and then one filled template per non-empty section, in a
 * fixed order, ending with the end template. Each handle* method maps raw records to a *Word
 * object, fills its template either field by field or through a mail-merge region via
 * fillTableByList, and appends the result with appendDoc. handleFirst fills the cover fields last,
 * once the whole document has been assembled.
 */
package com.telvirel.personalmatters.statistic.api.preview;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.FontSettings;
import com.aspose.words.SaveFormat;
import com.aspose.words.net.System.Data.DataRow;
import com.aspose.words.net.System.Data.DataTable;
import com.google.common.collect.Lists;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyAbroadNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyAgencyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyCriminalResultWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyCriminalWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyEmigrateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyFamilyChangeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyHonorWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyInstigateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyIntermarryFsWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyIntermarryHmtWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyInvitationWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyLoseTrustWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyMarriageWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyMediaInterviewWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyPassportNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyPassportWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulySeriousIllnessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulySocialAccountWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyStationedAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyStockBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly.DulyWorkAvoidWord;
import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyReport;
import com.telvirel.personalmatters.statistic.service.duly.IStaDulyReportService;

import io.swagger.annotations.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预览[及时报告]
 * 
 */
@Api(tags = "预览及时报告")
@RestController
@RequestMapping(value = "/API/previewDulyReport")
public class DulyPreviewController {

    /**
     * Source of all report data: getBasicInfo receives a map keyed by id and tbl, and every list
     * or object getter receives basicinfoId and tbl. The templates show nothing beyond what these
     * calls return.
     */
    @Autowired
    private IStaDulyReportService iStaDulyReportService;
    
    /** 系统设置Service接口 */
    @Autowired
    private SystemSwitchService systemSwitchService;

    /**
     * 报备类型对应的模板路径
     */
    private static final Map<String, String> MATTER_MAP = new HashMap<String, String>() {
        {
            // Keys are the literal strings generateDoc passes to MATTER_MAP.get, and each value is
            // appended directly to the class-path root. If a key is missing here, the lookup
            // returns null, the path ends in "null", and loading that template fails.
            put("Defaul", "/preview/duly/word_temp.doc");
            put("Abroad", "/preview/duly/word_temp_Abroad.doc");
            put("AbroadNo", "/preview/duly/word_temp_AbroadNo.doc");
            put("AgencyBusiness", "/preview/duly/word_temp_AgencyBusiness.doc");
            put("Business", "/preview/duly/word_temp_Business.doc");
            put("Criminal", "/preview/duly/word_temp_Criminal.doc");
            put("CriminalResult", "/preview/duly/word_temp_CriminalResult.doc");
            put("Emigrate", "/preview/duly/word_temp_Emigrate.doc");
            put("Employ", "/preview/duly/word_temp_Employ.doc");
            // The end template is appended last, after every section, so that handleFirst can
            // reach the merge fields it carries.
            put("end", "/preview/duly/word_temp_end.doc");
            put("FamilyChange", "/preview/duly/word_temp_FamilyChange.doc");
            // The first template is the base document that every other template is appended onto.
            put("first", "/preview/duly/word_temp_first.doc");
            put("FirstMatter", "/preview/duly/word_temp_FirstMatter.doc");
            put("Honor", "/preview/duly/word_temp_Honor.doc");
            put("Instigate", "/preview/duly/word_temp_Instigate.doc");
            put("IntermarryFs", "/preview/duly/word_temp_IntermarryFs.doc");
            put("IntermarryHmt", "/preview/duly/word_temp_IntermarryHmt.doc");
            put("Invitation", "/preview/duly/word_temp_Invitation.doc");
            put("LoseTrust", "/preview/duly/word_temp_LoseTrust.doc");
            put("Marriage", "/preview/duly/word_temp_Marriage.doc");
            put("MediaInterview", "/preview/duly/word_temp_MediaInterview.doc");
            put("NoMatter", "/preview/duly/word_temp_NoMatter.doc");
            put("Passport", "/preview/duly/word_temp_Passport.doc");
            put("PassportNo", "/preview/duly/word_temp_PassportNo.doc");
            put("SeriousIllness", "/preview/duly/word_temp_SeriousIllness.doc");
            put("SocialAccount", "/preview/duly/word_temp_SocialAccount.doc");
            put("StationedAbroad", "/preview/duly/word_temp_StationedAbroad.doc");
            put("StockBusiness", "/preview/duly/word_temp_StockBusiness.doc");
            // title1 and title2 are the headings of the two section groups. Each is appended only
            // when its group has at least one non-empty section.
            put("title1", "/preview/duly/word_temp_title1.doc");
            put("title2", "/preview/duly/word_temp_title2.doc");
            put("WorkAvoid", "/preview/duly/word_temp_WorkAvoid.doc");
        }

    };

    /** 生成完成的word，pdf目录路径 */
    private static final String PREVIEW_STATIC_PATH = "/static/preview/duly/";

    /** 生成完成的 预览文件 存放地址 这里用的js加载PDF预览文件 */
    private static final String VUE_COMPONENT_PATH = "/static/previewPdf/web/viewer.html";
    /** 生成完成的 预览文件(打印) 存放地址 这里用的js加载PDF预览文件 */
    private static final String VUE_COMPONENT_PATH_1 = "/static/previewPdf/web/viewerprint.html";

    /**
     * 预览报告人及时报告信息
     * 
     * @param basicInfoId       id
     * @param dataSource        data_source
     * @return ReturnMsg
     */
    @PostMapping(value = "/getPreviewDulyReport")
    @Loginfo(operKind = "4",operType = "0",operContent = "预览报告人及时报告信息",operatorFlag = true)
    public ReturnMsg getTempPreviewReport(String basicInfoId, String dataSource) throws Exception {
        // The absolute class-path root serves two purposes: it is the template root (templatePath)
        // and the prefix of both output folders. As a result, generated .doc and .pdf files are
        // written under the class path's static preview folder.
        String projectPath = new StringBuffer(PathUtils.getAbsoluteClassPath()).toString();

        // 存放word文件的路径
        StringBuffer docFolderPath = new StringBuffer().append(PREVIEW_STATIC_PATH).append(basicInfoId).append("/duly/doc/");
        // 存放pdf文件的路径
        StringBuffer pdfFolderPath = new StringBuffer().append(PREVIEW_STATIC_PATH).append(basicInfoId).append("/duly/pdf/");

        // generateDoc reads templatePath and docFolderPath from this map. The two folder paths
        // stay relative to the class-path root, so they can also form the web-visible filePath
        // returned below.
        Map<String, String> pathMap = new HashMap<>();
        pathMap.put("templatePath", projectPath);
        pathMap.put("docFolderPath", docFolderPath.toString());
        pathMap.put("pdfFolderPath", pdfFolderPath.toString());

        // Both target files are resolved against the preview root before any folder is created. A
        // basicInfoId such as "../x" canonicalizes outside that root, so checkInsideFolder throws
        // and the request ends before anything is written.
        String previewBasePath = projectPath + PREVIEW_STATIC_PATH;
        checkInsideFolder(previewBasePath, projectPath + docFolderPath + File.separator + basicInfoId + ".doc");
        checkInsideFolder(previewBasePath, projectPath + pdfFolderPath + File.separator + basicInfoId + ".pdf");

        // mkdirs creates the whole per-id chain (id/duly/doc) in one call. The pdf folder below
        // gets the same treatment, so both exist before generateDoc saves and doc2PDF opens its
        // output stream.
        File wordFile = new File(projectPath + pathMap.get("docFolderPath"));
        if (!wordFile.exists()) {
            wordFile.mkdirs();
        }
        File pdfFile = new File(projectPath + pathMap.get("pdfFolderPath"));
        if (!pdfFile.exists()) {
            pdfFile.mkdirs();
        }
        // 生成word
        String docPath = generateDoc(pathMap, basicInfoId, dataSource);

        new StringBuffer(basicInfoId).append(".doc").toString();
        // Both the .doc and the .pdf are named after basicInfoId, so each id has exactly one
        // preview file of each kind, and every request overwrites it.
        String pdfFileName = new StringBuffer(basicInfoId).append(".pdf").toString();

        // 利用 aspose 将word转换成pdf
        if (docPath != null && new File(docPath).exists()) {
            // Conversion runs only when generateDoc actually produced a file. If the report has no
            // sections, docPath is null and no PDF is written by this request.
            String pdfFilePath =  pathMap.get("pdfFolderPath") + File.separator + pdfFileName;
            doc2PDF(projectPath, docPath, projectPath + pdfFilePath);
        }

        Map<String, Object> map = new HashMap<>();
        // The print-preview switch chooses the viewer page. The value "1" selects the print
        // viewer; any other value, including null, selects the plain viewer, because equals is
        // called on the literal.
        String switchValue = systemSwitchService.getSwitchByName(SystemSwitchConstants.PRINTPREVIEW.getName());
        if ("1".equals(switchValue)) {
            map.put("componentPath", VUE_COMPONENT_PATH_1);
        }else {
            map.put("componentPath", VUE_COMPONENT_PATH);
        }
        // filePath has no projectPath prefix, so it is relative to the class-path root. It is
        // built from pdfFolderPath plus the file name and is returned whether or not this call
        // wrote a PDF.
        map.put("filePath", pathMap.get("pdfFolderPath") + pdfFileName);
        return ReturnMsg.consSuccess(map, "生成预览文件成功。");
    }

    /**
     * 生成 prev 文档
     *
     * @param pathMap      目录
     * @param basicinfoId  id
     * @param dataSource   data_source
     * @return String
     * @throws Exception exception
     */
    public String generateDoc(Map<String, String> pathMap, String basicinfoId, String dataSource) throws Exception {
        // dulyReport holds every section for one basic-info id. The title checks and handle*
        // methods below only read from it.
        StaDulyReport dulyReport = new StaDulyReport();
        String basePath = pathMap.get("templatePath");

        Map<String, Object> nParam = new HashMap<>();

        // The basic-info query receives the id under the key "id". Every later query receives it
        // as "basicinfoId", and "tbl" (the dataSource argument) stays in the map for all of them.
        nParam.put("id", basicinfoId);
        nParam.put("tbl", dataSource);

        dulyReport.setBasicInfo(iStaDulyReportService.getBasicInfo(nParam));

        // The key swap must stay between getBasicInfo and the list getters, because those two
        // groups of calls share one map instance but need different keys.
        nParam.remove("id");
        nParam.put("basicinfoId", basicinfoId);

        // Overdue is read only by handleFirst, for the OverdueReason field. The other results feed
        // handleTitle1, handleTitle2 and the section handlers.
        dulyReport.setOverdue(iStaDulyReportService.getOverdue(nParam));
        dulyReport.setMarriage(iStaDulyReportService.getMarriage(nParam));
        dulyReport.setAbroads(iStaDulyReportService.getAbroads(nParam));
        dulyReport.setAbroadNos(iStaDulyReportService.getAbroadNos(nParam));
        dulyReport.setBusinesses(iStaDulyReportService.getBusinesses(nParam));
        dulyReport.setAgencyBusinesses(iStaDulyReportService.getAgencyBusinesses(nParam));
        dulyReport.setStockBusinesses(iStaDulyReportService.getStockBusinesses(nParam));
        dulyReport.setCriminals(iStaDulyReportService.getCriminals(nParam));
        dulyReport.setCriminalResults(iStaDulyReportService.getCriminalResults(nParam));
        dulyReport.setEmigrates(iStaDulyReportService.getEmigrates(nParam));
        dulyReport.setEmploys(iStaDulyReportService.getEmploys(nParam));
        dulyReport.setFamilyChanges(iStaDulyReportService.getFamilyChanges(nParam));
        dulyReport.setFirstMatters(iStaDulyReportService.getFirstMatters(nParam));
        dulyReport.setHonors(iStaDulyReportService.getHonors(nParam));
        dulyReport.setInstigates(iStaDulyReportService.getInstigates(nParam));
        dulyReport.setIntermarryFss(iStaDulyReportService.getIntermarryFss(nParam));
        dulyReport.setIntermarryHmts(iStaDulyReportService.getIntermarryHmts(nParam));
        dulyReport.setInvitations(iStaDulyReportService.getInvitations(nParam));
        dulyReport.setLoseTrusts(iStaDulyReportService.getLoseTrusts(nParam));
        dulyReport.setMediaInterviews(iStaDulyReportService.getMediaInterviews(nParam));
        dulyReport.setNoMatters(iStaDulyReportService.getNoMatters(nParam));
        dulyReport.setPassports(iStaDulyReportService.getPassports(nParam));
        dulyReport.setPassportNos(iStaDulyReportService.getPassportNos(nParam));
        dulyReport.setSeriousIllnesses(iStaDulyReportService.getSeriousIllnesses(nParam));
        dulyReport.setSocialAccounts(iStaDulyReportService.getSocialAccounts(nParam));
        dulyReport.setSpouses(iStaDulyReportService.getSpouses(nParam));
        dulyReport.setStationedAbroads(iStaDulyReportService.getStationedAbroads(nParam));
        dulyReport.setWorkAvoids(iStaDulyReportService.getWorkAvoids(nParam));

        // Every template is appended to the end of docFirst, so the order of the calls below is
        // the order of the sections on the pages.
        Document docFirst = new Document(basePath + MATTER_MAP.get("first"));

        // 处理第一页标题，第一页对象
        boolean hasTitle1 = handleTitle1(basePath + MATTER_MAP.get("title1"), docFirst, dulyReport);

        // This group runs only when handleTitle1 found data in at least one of its sections and
        // appended the title1 heading. Each handler still returns without appending if its own
        // list is empty, so the heading is followed only by sections that contain records.
        if (hasTitle1) {
            // The call order here is the page order. Moving a line moves that section in the
            // generated report, but the content does not change.
            handleMarriage(basePath + MATTER_MAP.get("Marriage"), docFirst, dulyReport);
            handleFamilyChange(basePath + MATTER_MAP.get("FamilyChange"), docFirst, dulyReport);
            handleIntermarryFs(basePath + MATTER_MAP.get("IntermarryFs"), docFirst, dulyReport);
            handleIntermarryHmt(basePath + MATTER_MAP.get("IntermarryHmt"), docFirst, dulyReport);
            handleAbroadNo(basePath + MATTER_MAP.get("AbroadNo"), docFirst, dulyReport);
            handleAbroad(basePath + MATTER_MAP.get("Abroad"), docFirst, dulyReport);
            handlePassportNo(basePath + MATTER_MAP.get("PassportNo"), docFirst, dulyReport);
            handlePassport(basePath + MATTER_MAP.get("Passport"), docFirst, dulyReport);
            handleEmigrate(basePath + MATTER_MAP.get("Emigrate"), docFirst, dulyReport);
            handleStationedAbroad(basePath + MATTER_MAP.get("StationedAbroad"), docFirst, dulyReport);
            handleEmploy(basePath + MATTER_MAP.get("Employ"), docFirst, dulyReport);
            handleBusiness(basePath + MATTER_MAP.get("Business"), docFirst, dulyReport);
            handleAgencyBusiness(basePath + MATTER_MAP.get("AgencyBusiness"), docFirst, dulyReport);
            handleStockBusiness(basePath + MATTER_MAP.get("StockBusiness"), docFirst, dulyReport);
            handleWorkAvoid(basePath + MATTER_MAP.get("WorkAvoid"), docFirst, dulyReport);
            handleSeriousIllness(basePath + MATTER_MAP.get("SeriousIllness"), docFirst, dulyReport);
            handleCriminal(basePath + MATTER_MAP.get("Criminal"), docFirst, dulyReport);
            handleCriminalResult(basePath + MATTER_MAP.get("CriminalResult"), docFirst, dulyReport);
            handleLoseTrust(basePath + MATTER_MAP.get("LoseTrust"), docFirst, dulyReport);
            handleSocialAccount(basePath + MATTER_MAP.get("SocialAccount"), docFirst, dulyReport);
            handleNoMatter(basePath + MATTER_MAP.get("NoMatter"), docFirst, dulyReport);

        }

        // hasTitle1 is passed so that the title2 template gets the same section-start value as
        // other appended templates only when no title1 block comes before it. Otherwise title2
        // keeps the section start set in its own template.
        boolean hasTitle2 = handleTitle2(basePath + MATTER_MAP.get("title2"), docFirst, dulyReport, hasTitle1);

        // Same rule as the first group: these five handlers run only when handleTitle2 saw data
        // for at least one of them.
        if (hasTitle2) {
            handleMediaInterview(basePath + MATTER_MAP.get("MediaInterview"), docFirst, dulyReport);
            handleHonor(basePath + MATTER_MAP.get("Honor"), docFirst, dulyReport);
            handleInvitation(basePath + MATTER_MAP.get("Invitation"), docFirst, dulyReport);
            handleInstigate(basePath + MATTER_MAP.get("Instigate"), docFirst, dulyReport);
            handleFirstMatter(basePath + MATTER_MAP.get("FirstMatter"), docFirst, dulyReport);
        }

        // If neither group has a section, there is nothing to preview. null is returned before the
        // end template is loaded or any .doc is saved, and the controller then skips PDF
        // conversion.
        if (!hasTitle1 && !hasTitle2) {
            return null;
        }

        // 如果有 第一页 ，最后拼接上最后的模板
        Document docEnd = new Document(basePath + MATTER_MAP.get("end"));
        // The end template is appended before handleFirst runs, so the cover merge fields can be
        // filled in one pass over the fully assembled document, whether they sit in the first or
        // the end template.
        appendDoc(docFirst, docEnd);

        // handleFirst has to come after all appends. It fills fields of the combined document, and
        // templates appended later would bring their own unfilled fields.
        handleFirst(docFirst, dulyReport);

        // This is the same projectPath + docFolderPath + separator + id + ".doc" path that the
        // controller validated with checkInsideFolder. The doubled separator is collapsed when
        // java.io.File normalizes the path.
        String file = basePath + pathMap.get("docFolderPath") + File.separator + basicinfoId + ".doc";

        // 生成生成word文档
        docFirst.deepClone().save(file);
        // Returns the absolute path of the saved file. The controller checks that it exists before
        // converting it to PDF.
        return file;
    }

    /**
     * Fills the cover merge fields of the assembled document: the name and the work unit (each in
     * one of four fields chosen by length), the report year, month and day, and the overdue
     * reason. basicInfo, its name and its report date must be present, because their values are
     * used without a null check.
     */
    private void handleFirst(Document docFirst, StaDulyReport dulyReport) throws Exception {
        DocumentBuilder builder = new DocumentBuilder(docFirst);

        DulyBasicInfo basicInfo = dulyReport.getBasicInfo();

        String name = basicInfo.getA0101();

        //区间选值只能在4个if中选一个存在值
        builder.moveToMergeField("name");
        // All four name fields are visited even when nothing is written to them. Aspose's
        // one-argument moveToMergeField removes the field it moves to, so the three unused size
        // variants end up blank instead of showing field codes. Example: a 20-character name fails
        // the first test (<= 12) and passes the second (12 < x <= 24), so only nameBox receives
        // text.
        if(name.length() <= 12){
            builder.write(name);
        }
        builder.moveToMergeField("nameBox");
        if(name.length() > 12 && name.length() <= 24){
            builder.write(name);
        }
        builder.moveToMergeField("name24+");
        if(name.length() > 24 && name.length() <= 32){
            builder.write(name);
        }
        builder.moveToMergeField("name32+");
        if(name.length() > 32){
            builder.write(name);
        }

        // Only the part before the first comma is shown; for example "A,B" prints "A". A null work
        // unit becomes "", which has length 0 and so goes into the plain workUnit field.
        String workUnit = basicInfo.getWorkUnit()==null?"":basicInfo.getWorkUnit().split(",")[0];

        //区间选值只能在4个if中选一个存在值
        builder.moveToMergeField("workUnit");
        // The work unit uses the same length bands as the name: up to 12, 13 to 24, 25 to 32, and
        // over 32 characters. Each band owns one template field, so exactly one of the four
        // receives the text.
        if(workUnit.length() <= 12){
            builder.write(workUnit);
        }
        builder.moveToMergeField("workUnitBox");
        if(workUnit.length() > 12 && workUnit.length() <= 24){
            builder.write(workUnit);
        }
        builder.moveToMergeField("workUnit24+");
        if(workUnit.length() > 24 && workUnit.length() <= 32){
            builder.write(workUnit);
        }
        builder.moveToMergeField("workUnit32+");
        if(workUnit.length() > 32){
            builder.write(workUnit);
        }

        // The report date is formatted as yyyy-MM-dd and split on "-", so indexes 0, 1 and 2 hold
        // the year, month and day strings.
        String reportDateStr = DateUtil.format(basicInfo.getReportDate(), "yyyy-MM-dd");
        String[] reportDate = reportDateStr.split("-");

        for (int i = 0; i < reportDate.length; i++) {
            if (reportDate[i].startsWith("0")) {
                reportDate[i].replaceFirst("0", " ");
            }
        }

        // The year is written exactly as formatted, as four digits.
        builder.moveToMergeField("reportYear");
        builder.write(reportDate[0]);
        builder.moveToMergeField("reportMonth");
        String month = reportDate[1];
        // Only one leading zero is removed, so month 05 prints as 5 while 10 and 12 stay
        // unchanged. The day below follows the same rule, so 07 prints as 7.
        month = month.startsWith("0")?month.replaceFirst("0", ""):month;
        builder.write(month);
        builder.moveToMergeField("reportDay");
        String day = reportDate[2];
        day = day.startsWith("0")?day.replaceFirst("0", ""):day;
        builder.write(day);

        DulyOverdue dulyOverdue = dulyReport.getOverdue();
        // OverdueReason is written in both branches, with "" when there is no overdue record or
        // its reason is empty. The field is therefore always consumed and never left visible in
        // the output.
        if (dulyOverdue != null && !StringUtils.isEmpty(dulyOverdue.getOverdueReason())) {
            setText("OverdueReason", 0, builder, dulyOverdue.getOverdueReason());
        } else {
            setText("OverdueReason", 0, builder, "");
        }

    }

    /**
     * Both paths are canonicalized, which resolves ".." segments and symbolic links, and the
     * target must then start with the base followed by a separator. The trailing separator stops a
     * sibling such as preview/duly2 from passing a plain prefix check against preview/duly. It
     * also means the base folder itself is rejected, since its canonical path has no trailing
     * separator.
     */
    private static void checkInsideFolder(String baseFolder, String path) throws IOException {
        String base = new File(baseFolder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (!target.startsWith(base + File.separator)) {
            // Both checked paths are built from basicInfoId, which is why the message names that
            // parameter.
            throw new IllegalArgumentException("Invalid basicInfoId");
        }
    }

    /**
     * Formats the date as yyyy-MM-dd and passes it to the string overload. That ten-character text
     * takes the full-date branch there and comes back without leading zeros.
     */
    private String transferDate(Date date) {
        return  transferDate(DateUtil.format(date, "yyyy-MM-dd"));
    }

    /**
     * Accepts yyyy-MM (exactly seven characters) or yyyy-MM-dd and rewrites it with 年, 月 and 日
     * markers and no leading zeros; for example, month 03 and day 07 come out as 3月7日. Empty or
     * null input gives "", and text that fails to parse is printed and also gives "".
     */
    private String transferDate(String dateString) {

        if (StringUtils.isEmpty(dateString)) {
            return "";
        }
        // The pattern is chosen by length alone. A seven-character string is parsed as year and
        // month and printed without a day.
        if (dateString.length() == 7) {
            DateFormat format = new SimpleDateFormat("yyyy-MM");
            try {
                return DateFormatUtils.format(format.parse(dateString), "yyyy年M月");
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
        // Any other length is parsed as a full date. SimpleDateFormat is lenient by default, so
        // month 13 rolls into January of the next year. parse(String) reads from the start and
        // ignores trailing characters rather than rejecting them.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return DateFormatUtils.format(format.parse(dateString), "yyyy年M月d日");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Turns a list of *Word objects into an Aspose DataTable and mail-merges it into the
     * template's repeating region. The table is named after the object's simple class name, and
     * its columns are the class's declared fields in reflection order. The template's region and
     * field names must therefore match exactly.
     */
    private <T> void fillTableByList(List<T> list, T t, Document doc) throws Exception {
        // A null or empty list is replaced by a single row built from the blank object t, so the
        // region still renders one row of default texts. Every caller in this class returns
        // earlier when its data is empty, so this branch is not reached from here.
        if (CollectionUtils.isEmpty(list)) {
            list = Lists.newArrayList(t);
        }
        DataTable table = new DataTable(t.getClass().getSimpleName());

        // getDeclaredFields returns fields declared on the class itself, including private ones
        // but not inherited ones. Only the names are used; the values are read through public
        // getters, not the fields.
        Field[] fieldArrays = t.getClass().getDeclaredFields();

        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());
        }

        for (T temp : list) {
            DataRow row = table.newRow();
            for (int i = 0; i < fieldArrays.length; i++) {
                // Each value comes from the matching public getter; for example, field p9detail is
                // read through getP9detail. If that getter is missing, getter() returns null, and
                // the cell falls through to the default handling below.
                Object currentFieldValue = this.getter(temp, fieldArrays[i].getName());

                // A field annotated with DulyPreviewConfig shows its defaultText when its value is
                // null, and an unannotated field shows "". An empty string is not null, so it is
                // written as it is and the default is not used.
                DulyPreviewConfig config = fieldArrays[i].getAnnotation(DulyPreviewConfig.class);

                if(config != null){
                    if(null == currentFieldValue) {
                        currentFieldValue = config.defaultText();
                    }
                } else {
                    if(null == currentFieldValue) {
                        currentFieldValue = "";
                    }
                }

                // Every cell is stored as text through toString, so a getter returning a
                // non-string value is rendered in that type's toString form.
                row.set(i, currentFieldValue.toString());
            }
            table.getRows().add(row);
        }
        // executeWithRegions fills the region whose name equals the table name and repeats that
        // region once per row, so three records give three repeated rows.
        doc.getMailMerge().executeWithRegions(table);
    }

    /**
     * Writes text at the named merge field, replacing the field. A size of 0 leaves the builder's
     * current font size unchanged, any other value sets it first, and null text is written as "".
     */
    private void setText(String fieldName, int size, DocumentBuilder builder, String text) throws Exception {
        builder.moveToMergeField(fieldName);
        if (size != 0) {
            builder.getFont().setSize(size);
        }
        if(text == null) {
            builder.write("");
        } else {
            builder.write(text);
        }
    }

    /**
     * Writes the checked-box character at the field. When size is nonzero, the font is first
     * switched to Segoe UI Symbol at that size so the box glyph has a font that carries it.
     * writeCodeField always passes 12.
     */
    private void setTick(String fieldName, int size, DocumentBuilder builder) throws Exception {
        builder.moveToMergeField(fieldName);
        if (size != 0) {
            builder.getFont().setName("Segoe UI Symbol");
            builder.getFont().setSize(size);
        }
        builder.write("☑");
    }

    /**
     * Counterpart of setTick that writes the empty-box character. Font name and size are handled
     * the same way, so ticked and unticked boxes in handleMarriage look alike apart from the mark.
     */
    private void setSquare(String fieldName, int size, DocumentBuilder builder) throws Exception {
        builder.moveToMergeField(fieldName);
        if (size != 0) {
            builder.getFont().setName("Segoe UI Symbol");
            builder.getFont().setSize(size);
        }
        builder.write("☐");
    }

    /**
     * Calls the public no-argument getter for property att through reflection. Any failure,
     * including a missing method, is printed and becomes null, so fillTableByList cannot tell a
     * missing getter from a null value and shows the default for both.
     */
    private Object getter(Object obj, String att) {
        try {
            Method method = obj.getClass().getMethod("get" + initStr(att));
            return method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Capitalizes only the first character, so p9detail becomes P9detail and the rest keeps its
     * case. The input is always a Java field name, so it is never empty and substring(0, 1) does
     * not fail.
     */
    private String initStr(String old) {
        return old.substring(0, 1).toUpperCase() + old.substring(1);
    }

    /**
     * Fills the media-interview table with one row per record: the change date is reformatted, and
     * media name, region and detail are copied. There are no checkbox fields, so TranslateData can
     * run first in the loop.
     */
    private void handleMediaInterview(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyMediaInterview> dataList = copyPojo.getMediaInterviews();
        // An empty section appends nothing, not even a blank template. This is why handleTitle2
        // has to check the same list to decide whether the title2 heading appears.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyMediaInterviewWord> list = new ArrayList<>();
        for (DulyMediaInterview pojo : dataList) {
            DulyMediaInterviewWord word = new DulyMediaInterviewWord();
            // TranslateData's return value is not used, so the row shows whatever state that call
            // leaves in pojo, not necessarily the raw query values.
            TranslateUtil.TranslateData(pojo);
            word.setF1changeDate(transferDate(pojo.getChangeDate()));
            word.setF1mediaName(pojo.getMediaName());
            word.setF1region(pojo.getRegion());
            word.setF1detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyMediaInterviewWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Loss-of-trust rows carry two reformatted dates, change and lift, plus name and detail. No
     * code fields are ticked.
     */
    private void handleLoseTrust(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyLoseTrust> dataList = copyPojo.getLoseTrusts();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyLoseTrustWord> list = new ArrayList<>();
        for (DulyLoseTrust pojo : dataList) {
            DulyLoseTrustWord word = new DulyLoseTrustWord();
            TranslateUtil.TranslateData(pojo);
            word.setP12changeDate(transferDate(pojo.getChangeDate()));
            word.setP12liftDate(transferDate(pojo.getLiftDate()));
            word.setP12name(pojo.getName());
            word.setP12detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyLoseTrustWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * InvestigationOrgan may hold several codes. Each of 01 to 04 found anywhere in the string
     * ticks its own box, so a value containing both 01 and 03 ticks two boxes, whereas the
     * switch-based handlers tick at most one.
     */
    private void handleCriminalResult(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyCriminalResult> dataList = copyPojo.getCriminalResults();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyCriminalResultWord> list = new ArrayList<>();
        for (DulyCriminalResult pojo : dataList) {
            DulyCriminalResultWord word = new DulyCriminalResultWord();
            if (StringUtils.isNotEmpty(pojo.getInvestigationOrgan())) {
                if (pojo.getInvestigationOrgan().contains("01")) {
                    word.setP11investigationOrgan01("☑");
                }
                if (pojo.getInvestigationOrgan().contains("02")) {
                    word.setP11investigationOrgan02("☑");
                }
                if (pojo.getInvestigationOrgan().contains("03")) {
                    word.setP11investigationOrgan03("☑");
                }
                if (pojo.getInvestigationOrgan().contains("04")) {
                    word.setP11investigationOrgan04("☑");
                }
            }
            // The code checks above read the field before TranslateUtil.TranslateData is applied
            // to the same record. Keep them ahead of that call, because afterwards they would
            // compare against whatever the call leaves in the fields.
            TranslateUtil.TranslateData(pojo);
            word.setP11changeDate(transferDate(pojo.getChangeDate()));
            word.setP11detail(pojo.getDetail());

            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyCriminalResultWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * One row per social account, with its use date reformatted. The row has no checkbox fields,
     * and account, place and detail are copied after TranslateData.
     */
    private void handleSocialAccount(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulySocialAccount> dataList = copyPojo.getSocialAccounts();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulySocialAccountWord> list = new ArrayList<>();
        for (DulySocialAccount pojo : dataList) {
            DulySocialAccountWord word = new DulySocialAccountWord();
            TranslateUtil.TranslateData(pojo);
            word.setP13account(pojo.getAccount());
            word.setP13useDate(transferDate(pojo.getUseDate()));
            word.setP13attPlace(pojo.getAttPlace());
            word.setP13detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulySocialAccountWord(), doc);
        appendDoc(baseDoc, doc);
    }

    /**
     * The relation code ticks one of four avoided-status boxes. A code outside 01 to 04 leaves all
     * four unset, and those cells then show the annotation default or "" through fillTableByList.
     */
    private void handleWorkAvoid(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyWorkAvoid> dataList = copyPojo.getWorkAvoids();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyWorkAvoidWord> list = new ArrayList<>();
        for (DulyWorkAvoid pojo : dataList) {
            DulyWorkAvoidWord word = new DulyWorkAvoidWord();
            if (StringUtils.isNotEmpty(pojo.getRelation())) {
                switch (pojo.getRelation()) {
                    case "01":
                        word.setP8avoidedStatus01("☑");
                        break;
                    case "02":
                        word.setP8avoidedStatus02("☑");
                        break;
                    case "03":
                        word.setP8avoidedStatus03("☑");
                        break;
                    case "04":
                        word.setP8avoidedStatus04("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP8name(pojo.getName());
            word.setP8position(pojo.getPosition());
            word.setP8workUnit(pojo.getWorkUnit());
            word.setP8changeDate(transferDate(pojo.getChangeDate()));
            word.setP8detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyWorkAvoidWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Builds the illness table plus one p9detail paragraph outside it. Illness status ticks one of
     * five boxes, and affectNormalWork ticks either the 1 box or the 0 box. p9illnessStatusEntry
     * holds the status value as it stands after TranslateData.
     */
    private void handleSeriousIllness(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {

        List<DulySeriousIllness> dataList = copyPojo.getSeriousIllnesses();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        // Unlike most handlers, the template and its builder are opened before the loop. The
        // p9detail write and the table merge then both work on this same document before it is
        // appended.
        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);

        List<DulySeriousIllnessWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        for (DulySeriousIllness pojo : dataList) {
            DulySeriousIllnessWord word = new DulySeriousIllnessWord();
            if (StringUtils.isNotEmpty(pojo.getIllnessStatus())) {
                switch (pojo.getIllnessStatus()) {
                    case "01":
                        word.setP9illnessStatus01("☑");
                        break;
                    case "02":
                        word.setP9illnessStatus02("☑");
                        break;
                    case "03":
                        word.setP9illnessStatus03("☑");
                        break;
                    case "04":
                        word.setP9illnessStatus04("☑");
                        break;
                    case "05":
                        word.setP9illnessStatus05("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getAffectNormalWork())) {
                switch (pojo.getAffectNormalWork()) {
                    case "1":
                        word.setP9affectNormalWork1("☑");
                        break;
                    case "0":
                        word.setP9affectNormalWork0("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP9illnessName(pojo.getIllnessName());
            word.setP9illnessDate(transferDate(pojo.getIllnessDate()));
            word.setP9hospital(pojo.getHospital());
            word.setP9illnessStatusEntry(pojo.getIllnessStatus());
            list.add(word);

            // Each non-empty detail is followed by "。", and the last "。" is cut off below. So
            // details A and B give "A。B", a single detail D gives "D", and records with empty
            // details add nothing.
            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }
        // With no details, the field is still written as "", so the merge field is consumed
        // instead of remaining in the output.
        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p9detail", 0, builder, details);
        } else {
            setText("p9detail", 0, builder, "");
        }

        fillTableByList(list, new DulySeriousIllnessWord(), doc);

        appendDoc(baseDoc, doc);

    }

    /**
     * Process-stage codes 01 to 07 tick one of seven boxes. Name, investigate date, reason and
     * detail fill the rest of the row.
     */
    private void handleCriminal(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyCriminal> dataList = copyPojo.getCriminals();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyCriminalWord> list = new ArrayList<>();

        for (DulyCriminal pojo : dataList) {
            DulyCriminalWord word = new DulyCriminalWord();
            if (StringUtils.isNotEmpty(pojo.getProcessStage())) {
                switch (pojo.getProcessStage()) {
                    case "01":
                        word.setP10processStg01("☑");
                        break;
                    case "02":
                        word.setP10processStg02("☑");
                        break;
                    case "03":
                        word.setP10processStg03("☑");
                        break;
                    case "04":
                        word.setP10processStg04("☑");
                        break;
                    case "05":
                        word.setP10processStg05("☑");
                        break;
                    case "06":
                        word.setP10processStg06("☑");
                        break;
                    case "07":
                        word.setP10processStg07("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP10name(pojo.getName());
            word.setP10investigateDate(transferDate(pojo.getInvestigateDate()));
            word.setP10reason(pojo.getReason());
            word.setP10detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyCriminalWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Each business row combines five independent code groups, and each group ticks at most one
     * box: business type (01 to 07), register type (0, 1, 3, 4, 5), shareholder state and position
     * state (1 or 0), and standard affirmation (0 to 2). Text and amount cells follow.
     */
    private void handleBusiness(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyBusiness> dataList = copyPojo.getBusinesses();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyBusinessWord> list = new ArrayList<>();
        for (DulyBusiness pojo : dataList) {
            DulyBusinessWord word = new DulyBusinessWord();
            if (StringUtils.isNotEmpty(pojo.getBusinessType())) {
                switch (pojo.getBusinessType()) {
                    case "01":
                        word.setP71businessType01("☑");
                        break;
                    case "02":
                        word.setP71businessType02("☑");
                        break;
                    case "03":
                        word.setP71businessType03("☑");
                        break;
                    case "04":
                        word.setP71businessType04("☑");
                        break;
                    case "05":
                        word.setP71businessType05("☑");
                        break;
                    case "06":
                        word.setP71businessType06("☑");
                        break;
                    case "07":
                        word.setP71businessType07("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getRegisterType())) {
                switch (pojo.getRegisterType()) {
                    // A register type of 2, or any other value not listed, ticks none of the five
                    // register boxes.
                    case "0":
                        word.setP71regType0("☑");
                        break;
                    case "1":
                        word.setP71regType1("☑");
                        break;
                    case "3":
                        word.setP71regType3("☑");
                        break;
                    case "4":
                        word.setP71regType4("☑");
                        break;
                    case "5":
                        word.setP71regType5("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getShareholderState())) {
                switch (pojo.getShareholderState()) {
                    case "1":
                        word.setP71shareholderState1("☑");
                        break;
                    case "0":
                        word.setP71shareholderState0("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getPositionState())) {
                switch (pojo.getPositionState()) {
                    case "1":
                        word.setP71positionState1("☑");
                        break;
                    case "0":
                        word.setP71positionState0("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getStandardAffirm())) {
                switch (pojo.getStandardAffirm()) {
                    case "0":
                        word.setP71normStatus0("☑");
                        break;
                    case "1":
                        word.setP71normStatus1("☑");
                        break;
                    case "2":
                        word.setP71normStatus2("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP71name(pojo.getName());
            word.setP71creditCode(pojo.getCreditCode());
            word.setP71businessName(pojo.getBusinessName());
            word.setP71businessEntry(pojo.getBusinessEntry());
            word.setP71registerEntry(pojo.getRegisterEntry());
            // Capital and proportion amounts are displayed through StringUtil.keepZeroDecimal. The
            // stock and agency handlers format their amounts with the same helper.
            word.setP71registerCapital(StringUtil.keepZeroDecimal(pojo.getRegisterCapital()));
            word.setP71personalCapital(StringUtil.keepZeroDecimal(pojo.getPersonalCapital()));
            word.setP71proportion(StringUtil.keepZeroDecimal(pojo.getProportion()));
            word.setP71changeDate(transferDate(pojo.getChangeDate()));
            word.setP71receivedCapital(StringUtil.keepZeroDecimal(pojo.getReceivedCapital()));
            word.setP71position(pojo.getPosition());
            word.setP71positionDate(transferDate(pojo.getPositionDate()));
            // The remark column takes the record's detail value.
            word.setP71remark(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyBusinessWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Stock-business rows carry five code groups: stock and manager standard affirmation (0 to 2),
     * and position, shareholder and controller state (1 or 0). Each group ticks at most one box.
     */
    private void handleStockBusiness(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyStockBusiness> dataList = copyPojo.getStockBusinesses();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyStockBusinessWord> list = new ArrayList<>();
        for (DulyStockBusiness pojo : dataList) {
            DulyStockBusinessWord word = new DulyStockBusinessWord();
            if (StringUtils.isNotEmpty(pojo.getStockStandardAffirm())) {
                switch (pojo.getStockStandardAffirm()) {
                    case "0":
                        word.setP73stockNormStatus0("☑");
                        break;
                    case "1":
                        word.setP73stockNormStatus1("☑");
                        break;
                    case "2":
                        word.setP73stockNormStatus2("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getManagerStandardAffirm())) {
                switch (pojo.getManagerStandardAffirm()) {
                    case "0":
                        word.setP73managerNormStatus0("☑");
                        break;
                    case "1":
                        word.setP73managerNormStatus1("☑");
                        break;
                    case "2":
                        word.setP73managerNormStatus2("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getPositionState())) {
                switch (pojo.getPositionState()) {
                    case "1":
                        word.setP73positionState1("☑");
                        break;
                    case "0":
                        word.setP73positionState0("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getShareholderState())) {
                switch (pojo.getShareholderState()) {
                    case "1":
                        word.setP73shareholderState1("☑");
                        break;
                    case "0":
                        word.setP73shareholderState0("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getControllerState())) {
                switch (pojo.getControllerState()) {
                    case "1":
                        word.setP73controllerState1("☑");
                        break;
                    case "0":
                        word.setP73controllerState0("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP73name(pojo.getName());
            word.setP73stockName(pojo.getStockName());
            word.setP73stockCode(pojo.getStockCode());
            word.setP73stockCapital(StringUtil.keepZeroDecimal(pojo.getStockCapital()));
            word.setP73personalCapital(StringUtil.keepZeroDecimal(pojo.getPersonalCapital()));
            word.setP73stockTo(pojo.getStockTo());
            word.setP73signDate(transferDate(pojo.getSignDate()));
            word.setP73dueDate(transferDate(pojo.getDueDate()));
            word.setP73managerName(pojo.getManagerName());
            word.setP73managerCode(pojo.getManagerCode());
            word.setP73paidCapital(StringUtil.keepZeroDecimal(pojo.getPaidCapital()));
            word.setP73proportion(StringUtil.keepZeroDecimal(pojo.getProportion()));
            word.setP73paidDate(transferDate(pojo.getPaidDate()));
            word.setP73receivedCapital(StringUtil.keepZeroDecimal(pojo.getReceivedCapital()));
            // position is passed through keepZeroDecimal here as well, like the amount fields
            // around it.
            word.setP73position(StringUtil.keepZeroDecimal(pojo.getPosition()));
            word.setP73positionDate(transferDate(pojo.getPositionDate()));
            word.setP73detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyStockBusinessWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Agency type (01 to 08) and operation type (01 to 04) each tick one box. Shareholder,
     * position and standard-affirmation groups follow, as in handleBusiness. The text of the two
     * entry fields is copied from agencyEntry and operationEntry.
     */
    private void handleAgencyBusiness(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyAgencyBusiness> dataList = copyPojo.getAgencyBusinesses();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyAgencyBusinessWord> list = new ArrayList<>();
        for (DulyAgencyBusiness pojo : dataList) {
            DulyAgencyBusinessWord word = new DulyAgencyBusinessWord();
            if (StringUtils.isNotEmpty(pojo.getAgencyType())) {
                switch (pojo.getAgencyType()) {
                    case "01":
                        word.setP72agencyType01("☑");
                        break;
                    case "02":
                        word.setP72agencyType02("☑");
                        break;
                    case "03":
                        word.setP72agencyType03("☑");
                        break;
                    case "04":
                        word.setP72agencyType04("☑");
                        break;
                    case "05":
                        word.setP72agencyType05("☑");
                        break;
                    case "06":
                        word.setP72agencyType06("☑");
                        break;
                    case "07":
                        word.setP72agencyType07("☑");
                        break;
                    case "08":
                        word.setP72agencyType08("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getOperationType())) {
                switch (pojo.getOperationType()) {
                    case "01":
                        word.setP72operationType01("☑");
                        break;
                    case "02":
                        word.setP72operationType02("☑");
                        break;
                    case "03":
                        word.setP72operationType03("☑");
                        break;
                    case "04":
                        word.setP72operationType04("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getShareholderState())) {
                switch (pojo.getShareholderState()) {
                    case "1":
                        word.setP72shareholderState1("☑");
                        break;
                    case "0":
                        word.setP72shareholderState0("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getPositionState())) {
                switch (pojo.getPositionState()) {
                    case "1":
                        word.setP72positionState1("☑");
                        break;
                    case "0":
                        word.setP72positionState0("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getStandardAffirm())) {
                switch (pojo.getStandardAffirm()) {
                    case "0":
                        word.setP72normStatus0("☑");
                        break;
                    case "1":
                        word.setP72normStatus1("☑");
                        break;
                    case "2":
                        word.setP72normStatus2("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP72name(pojo.getName());
            word.setP72practiceName(pojo.getPracticeName());
            word.setP72practiceCode(pojo.getPracticeCode());
            word.setP72businessName(pojo.getBusinessName());
            word.setP72creditCode(pojo.getCreditCode());
            word.setP72agencyEntry(pojo.getAgencyEntry());
            word.setP72operationEntry(pojo.getOperationEntry());
            word.setP72registerCapital(StringUtil.keepZeroDecimal(pojo.getRegisterCapital()));
            word.setP72personalCapital(StringUtil.keepZeroDecimal(pojo.getPersonalCapital()));
            word.setP72proportion(StringUtil.keepZeroDecimal(pojo.getProportion()));
            word.setP72changeDate(transferDate(pojo.getChangeDate()));
            word.setP72receivedCapital(StringUtil.keepZeroDecimal(pojo.getReceivedCapital()));
            word.setP72position(pojo.getPosition());
            word.setP72entryDate(transferDate(pojo.getEntryDate()));
            word.setP72detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyAgencyBusinessWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Table of documents whose safekeep code 01 or 02 ticks one box. Details from all records are
     * merged into the single p41detail field rather than a table column.
     */
    private void handleAbroadNo(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyAbroadNo> dataList = copyPojo.getAbroadNos();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyAbroadNoWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (DulyAbroadNo pojo : dataList) {
            DulyAbroadNoWord word = new DulyAbroadNoWord();
            if (StringUtils.isNotEmpty(pojo.getSafekeep())) {
                switch (pojo.getSafekeep()) {
                    case "01":
                        word.setP41safekeep01("☑");
                        break;
                    case "02":
                        word.setP41safekeep02("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP41cardNo(pojo.getCardNo());
            word.setP41issueDate(transferDate(pojo.getIssueDate()));
            word.setP41validityDate(transferDate(pojo.getValidityDate()));
            word.setP41custodian(pojo.getCustodian());
            list.add(word);
            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        // The template is loaded only after the loop, once the joined detail string is ready.
        // p41detail is then written before the table merge runs on the same document.
        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p41detail", 0, builder, details);
        } else {
            setText("p41detail", 0, builder, "");
        }
        fillTableByList(list, new DulyAbroadNoWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Employ situation (01 to 03) and unit nature (01 to 04) each tick one box per row. Name,
     * region, work unit, position, date and detail are copied after TranslateData.
     */
    private void handleEmploy(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyEmploy> dataList = copyPojo.getEmploys();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyEmployWord> list = new ArrayList<>();
        for (DulyEmploy pojo : dataList) {
            DulyEmployWord word = new DulyEmployWord();
            if (StringUtils.isNotEmpty(pojo.getEmploySituation())) {
                switch (pojo.getEmploySituation()) {
                    case "01":
                        word.setP6foreignDispatch01("☑");
                        break;
                    case "02":
                        word.setP6foreignDispatch02("☑");
                        break;
                    case "03":
                        word.setP6foreignDispatch03("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getUnitNature())) {
                switch (pojo.getUnitNature()) {
                    case "01":
                        word.setP6companyNature01("☑");
                        break;
                    case "02":
                        word.setP6companyNature02("☑");
                        break;
                    case "03":
                        word.setP6companyNature03("☑");
                        break;
                    case "04":
                        word.setP6companyNature04("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP6name(pojo.getName());
            word.setP6region(pojo.getRegion());
            word.setP6workUnit(pojo.getWorkUnit());
            word.setP6position(pojo.getPosition());
            word.setP6changeDate(transferDate(pojo.getChangeDate()));
            word.setP6detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyEmployWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Rows list name, region, city, and the emigration and end dates. Details are joined into
     * p52detail, and the template's qmcodeYM field is cleared first.
     */
    private void handleStationedAbroad(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyStationedAbroad> dataList = copyPojo.getStationedAbroads();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyStationedAbroadWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (DulyStationedAbroad pojo : dataList) {
            DulyStationedAbroadWord word = new DulyStationedAbroadWord();
            TranslateUtil.TranslateData(pojo);
            word.setP52name(pojo.getName());
            word.setP52region(pojo.getRegion());
            word.setP52city(pojo.getCity());
            word.setP52emigDate(transferDate(pojo.getEmigDate()));
            word.setP52endDate(transferDate(pojo.getEndDate()));
            list.add(word);
            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }
        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        // Moving to qmcodeYM and writing "" removes that field, so it renders blank. handleAbroad
        // and handleFamilyChange clear the same field in their templates.
        builder.moveToMergeField("qmcodeYM");
        builder.write("");

        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p52detail", 0, builder, details);
        } else {
            setText("p52detail", 0, builder, "");
        }
        fillTableByList(list, new DulyStationedAbroadWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Emigration category 01 to 03 ticks one box. Name, region, city, card number and emigration
     * date go into the row, and details go into p51detail.
     */
    private void handleEmigrate(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyEmigrate> dataList = copyPojo.getEmigrates();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyEmigrateWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (DulyEmigrate pojo : dataList) {
            DulyEmigrateWord word = new DulyEmigrateWord();
            if (StringUtils.isNotEmpty(pojo.getEmigCtg())) {
                switch (pojo.getEmigCtg()) {
                    case "01":
                        word.setP51emigCtg01("☑");
                        break;
                    case "02":
                        word.setP51emigCtg02("☑");
                        break;
                    case "03":
                        word.setP51emigCtg03("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP51name(pojo.getName());
            word.setP51region(pojo.getRegion());
            word.setP51city(pojo.getCity());
            word.setP51cardNo(pojo.getCardNo());
            word.setP51emigDate(transferDate(pojo.getEmigDate()));
            list.add(word);
            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }
        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p51detail", 0, builder, details);
        } else {
            setText("p51detail", 0, builder, "");
        }
        fillTableByList(list, new DulyEmigrateWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Produces no table. Each record with a non-empty detail becomes one line made of name, date,
     * "，" and detail, written into NoMatterDetail. Records with an empty detail are skipped even
     * if they have a name or date.
     */
    private void handleNoMatter(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyNoMatter> dataList = copyPojo.getNoMatters();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        StringBuffer sb = new StringBuffer();

        for (DulyNoMatter pojo : dataList) {
            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                String name = pojo.getName()==null?"":pojo.getName();
                // The date is formatted directly as yyyy年M月d日, matching transferDate's full-date
                // output. A null date is left out, so the name is followed directly by "，".
                String date = pojo.getChangeDate() == null?"":DateFormatUtils.format(pojo.getChangeDate(), "yyyy年M月d日");
                String detail = pojo.getDetail()==null?"":pojo.getDetail();
                // Each line ends with "。\r\n". The single character cut below removes only the
                // final \n, so with a name N, a date and a detail D the text ends "N<date>，D。\r",
                // and lines between records keep their full break.
                sb.append(name).append(date).append("，").append(detail).append("。\r\n");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("NoMatterDetail", 0, builder, details);
        } else {
            setText("NoMatterDetail", 0, builder, "");
        }

        appendDoc(baseDoc, doc);
    }

    /**
     * Produces the same line-per-record text as handleNoMatter, written into FirstMatterdetail. It
     * is the last section appended in the title2 group.
     */
    private void handleFirstMatter(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyFirstMatter> dataList = copyPojo.getFirstMatters();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        StringBuffer sb = new StringBuffer();

        for (DulyFirstMatter pojo : dataList) {
            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                String name = pojo.getName()==null?"":pojo.getName();
                String date = pojo.getChangeDate() == null?"":DateFormatUtils.format(pojo.getChangeDate(), "yyyy年M月d日");
                String detail = pojo.getDetail()==null?"":pojo.getDetail();
                sb.append(name).append(date).append("，").append(detail).append("。\r\n");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("FirstMatterdetail", 0, builder, details);
        } else {
            setText("FirstMatterdetail", 0, builder, "");
        }

        appendDoc(baseDoc, doc);
    }

    /**
     * The instigate situation is matched with contains, so one value can tick several of the six
     * boxes. Name, relation, date and detail fill the row.
     */
    private void handleInstigate(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyInstigate> dataList = copyPojo.getInstigates();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyInstigateWord> list = new ArrayList<>();

        for (DulyInstigate pojo : dataList) {
            DulyInstigateWord word = new DulyInstigateWord();
            if (StringUtils.isNotEmpty(pojo.getInstigateSituation())) {
                if (pojo.getInstigateSituation().contains("01")) {
                    word.setF4foreignRope01("☑");
                }
                if (pojo.getInstigateSituation().contains("02")) {
                    word.setF4foreignRope02("☑");
                }
                if (pojo.getInstigateSituation().contains("03")) {
                    word.setF4foreignRope03("☑");
                }
                if (pojo.getInstigateSituation().contains("04")) {
                    word.setF4foreignRope04("☑");
                }
                if (pojo.getInstigateSituation().contains("05")) {
                    word.setF4foreignRope05("☑");
                }
                if (pojo.getInstigateSituation().contains("06")) {
                    word.setF4foreignRope06("☑");
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setF4name(pojo.getName());
            word.setF4relation(pojo.getRelation());
            word.setF4changeDate(transferDate(pojo.getChangeDate()));

            word.setF4detail(pojo.getDetail());

            list.add(word);
        }

        Document doc = new Document(fileName);
        fillTableByList(list, new DulyInstigateWord(), doc);
        appendDoc(baseDoc, doc);
    }

    /**
     * Three code groups: invitation type 01 to 02, invitation situation 01 to 10, and video state
     * 1 or 0. switch compares whole strings, so "10" ticks only box 10 and never box 01. Details
     * are joined into f3detail instead of a row column.
     */
    private void handleInvitation(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyInvitation> dataList = copyPojo.getInvitations();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyInvitationWord> list = new ArrayList<>();

        StringBuffer sb = new StringBuffer();


        for (DulyInvitation pojo : dataList) {
            DulyInvitationWord word = new DulyInvitationWord();
            if (StringUtils.isNotEmpty(pojo.getInvitationType())) {
                switch (pojo.getInvitationType()) {
                    case "01":
                        word.setF3invitationType01("☑");
                        break;
                    case "02":
                        word.setF3invitationType02("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getInvitationSituation())) {
                switch (pojo.getInvitationSituation()) {
                    case "01":
                        word.setF3foreignInvitation01("☑");
                        break;
                    case "02":
                        word.setF3foreignInvitation02("☑");
                        break;
                    case "03":
                        word.setF3foreignInvitation03("☑");
                        break;
                    case "04":
                        word.setF3foreignInvitation04("☑");
                        break;
                    case "05":
                        word.setF3foreignInvitation05("☑");
                        break;
                    case "06":
                        word.setF3foreignInvitation06("☑");
                        break;
                    case "07":
                        word.setF3foreignInvitation07("☑");
                        break;
                    case "08":
                        word.setF3foreignInvitation08("☑");
                        break;
                    case "09":
                        word.setF3foreignInvitation09("☑");
                        break;
                    case "10":
                        word.setF3foreignInvitation10("☑");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(pojo.getVideoState())) {
                switch (pojo.getVideoState()) {
                    case "1":
                        word.setF3videoState1("☑");
                        break;
                    case "0":
                        word.setF3videoState0("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setF3changeDate(transferDate(pojo.getChangeDate()));
            word.setF3organName(pojo.getOrganName());
            word.setF3region(pojo.getRegion());
            list.add(word);

            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);


        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("f3detail", 0, builder, details);
        } else {
            setText("f3detail", 0, builder, "");
        }

        fillTableByList(list, new DulyInvitationWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Honor situation 01 to 07 ticks one box. Change date, organization name, region and detail
     * fill the row.
     */
    private void handleHonor(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyHonor> dataList = copyPojo.getHonors();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyHonorWord> list = new ArrayList<>();
        for (DulyHonor pojo : dataList) {
            DulyHonorWord word = new DulyHonorWord();
            if (StringUtils.isNotEmpty(pojo.getHonorSituation())) {
                switch (pojo.getHonorSituation()) {
                    case "01":
                        word.setF2foreignReward01("☑");
                        break;
                    case "02":
                        word.setF2foreignReward02("☑");
                        break;
                    case "03":
                        word.setF2foreignReward03("☑");
                        break;
                    case "04":
                        word.setF2foreignReward04("☑");
                        break;
                    case "05":
                        word.setF2foreignReward05("☑");
                        break;
                    case "06":
                        word.setF2foreignReward06("☑");
                        break;
                    case "07":
                        word.setF2foreignReward07("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setF2changeDate(transferDate(pojo.getChangeDate()));
            word.setF2organName(pojo.getOrganName());
            word.setF2region(pojo.getRegion());
            word.setF2detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        fillTableByList(list, new DulyHonorWord(), doc);
        appendDoc(baseDoc, doc);
    }

    /**
     * cause is compared with "其他" after TranslateData has run on the record. For that value, a
     * non-empty causeEntry is shown in its place; otherwise the stored cause is shown. Details are
     * joined into p44detail.
     */
    private void handlePassport(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyPassport> dataList = copyPojo.getPassports();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyPassportWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        for (DulyPassport pojo : dataList) {
            DulyPassportWord word = new DulyPassportWord();
            TranslateUtil.TranslateData(pojo);
            word.setP44region(pojo.getRegion());
            if ("其他".equals(pojo.getCause())) {
                if (StringUtils.isNotEmpty(pojo.getCauseEntry())) {
                    word.setP44cause(pojo.getCauseEntry());
                }else {
                    word.setP44cause(pojo.getCause());
                }
            }else {
                word.setP44cause(pojo.getCause());
            }
            word.setP44startDate(transferDate(pojo.getStartDate()));
            word.setP44endDate(transferDate(pojo.getEndDate()));
            word.setP44approveOrg(pojo.getApproveOrg());
            word.setP44cardNo(pojo.getCardNo());
            list.add(word);

            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);

        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p44detail", 0, builder, details);
        } else {
            setText("p44detail", 0, builder, "");
        }

        fillTableByList(list, new DulyPassportWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Works like handleAbroadNo with a pass-type column added. Safekeep 01 or 02 ticks one box,
     * and details go into p43detail.
     */
    private void handlePassportNo(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {

        List<DulyPassportNo> dataList = copyPojo.getPassportNos();

        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyPassportNoWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        for (DulyPassportNo pojo : dataList) {
            DulyPassportNoWord word = new DulyPassportNoWord();
            if (StringUtils.isNotEmpty(pojo.getSafekeep())) {
                switch (pojo.getSafekeep()) {
                    case "01":
                        word.setP43safekeep01("☑");
                        break;
                    case "02":
                        word.setP43safekeep02("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP43passType(pojo.getPassType());
            word.setP43cardNo(pojo.getCardNo());
            word.setP43issueDate(transferDate(pojo.getIssueDate()));
            word.setP43validityDate(transferDate(pojo.getValidityDate()));
            word.setP43custodian(pojo.getCustodian());
            list.add(word);

            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);

        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p43detail", 0, builder, details);
        } else {
            setText("p43detail", 0, builder, "");
        }

        fillTableByList(list, new DulyPassportNoWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Uses the same cause rule as handlePassport. It also clears qmcodeYM before writing the
     * joined details into p42detail.
     */
    private void handleAbroad(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyAbroad> dataList = copyPojo.getAbroads();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyAbroadWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        for (DulyAbroad pojo : dataList) {
            DulyAbroadWord word = new DulyAbroadWord();
            TranslateUtil.TranslateData(pojo);
            word.setP42startDate(transferDate(pojo.getStartDate()));
            word.setP42endDate(transferDate(pojo.getEndDate()));
            word.setP42region(pojo.getRegion());
            if ("其他".equals(pojo.getCause())) {
                if (StringUtils.isNotEmpty(pojo.getCauseEntry())) {
                    word.setP42cause(pojo.getCauseEntry());
                }else {
                    word.setP42cause(pojo.getCause());
                }
            }else {
                word.setP42cause(pojo.getCause());
            }
            word.setP42approveOrg(pojo.getApproveOrg());
            word.setP42cardNo(pojo.getCardNo());

            list.add(word);

            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        builder.moveToMergeField("qmcodeYM");
        builder.write("");

        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p42detail", 0, builder, details);
        } else {
            setText("p42detail", 0, builder, "");
        }

        fillTableByList(list, new DulyAbroadWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Situation codes 02 to 05 tick one of four boxes. The switch has no 01 case, so that value
     * ticks none. Details are joined into p32detail.
     */
    private void handleIntermarryHmt(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {

        List<DulyIntermarryHmt> dataList = copyPojo.getIntermarryHmts();

        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyIntermarryHmtWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        for (DulyIntermarryHmt pojo : dataList) {
            DulyIntermarryHmtWord word = new DulyIntermarryHmtWord();
            if (StringUtils.isNotEmpty(pojo.getIntermarrySituation())) {
                switch (pojo.getIntermarrySituation()) {
                    case "02":
                        word.setP32mrgChgSit02("☑");
                        break;
                    case "03":
                        word.setP32mrgChgSit03("☑");
                        break;
                    case "04":
                        word.setP32mrgChgSit04("☑");
                        break;
                    case "05":
                        word.setP32mrgChgSit05("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP32name(pojo.getName());
            word.setP32registerDate(transferDate(pojo.getRegisterDate()));
            word.setP32spouseName(pojo.getSpouseName());
            word.setP32region(pojo.getRegion());
            word.setP32workUnit(pojo.getWorkUnit());
            word.setP32position(pojo.getPosition());

            list.add(word);

            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p32detail", 0, builder, details);
        } else {
            setText("p32detail", 0, builder, "");
        }

        fillTableByList(list, new DulyIntermarryHmtWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Situation codes 01 to 03 tick one of three boxes. Name, register date, spouse, region, work
     * unit and position fill the row, and details are joined into p31detail.
     */
    private void handleIntermarryFs(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {

        List<DulyIntermarryFs> dataList = copyPojo.getIntermarryFss();

        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        List<DulyIntermarryFsWord> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        for (DulyIntermarryFs pojo : dataList) {
            DulyIntermarryFsWord word = new DulyIntermarryFsWord();
            if (StringUtils.isNotEmpty(pojo.getIntermarrySituation())) {
                switch (pojo.getIntermarrySituation()) {
                    case "01":
                        word.setP31interMarSt01("☑");
                        break;
                    case "02":
                        word.setP31interMarSt02("☑");
                        break;
                    case "03":
                        word.setP31interMarSt03("☑");
                        break;
                }
            }

            TranslateUtil.TranslateData(pojo);
            word.setP31name(pojo.getName());
            word.setP31registerDate(transferDate(pojo.getRegisterDate()));
            word.setP31spouseName(pojo.getSpouseName());
            word.setP31region(pojo.getRegion());
            word.setP31workUnit(pojo.getWorkUnit());
            word.setP31position(pojo.getPosition());

            list.add(word);

            if (StringUtils.isNotEmpty(pojo.getDetail())) {
                sb.append(pojo.getDetail()).append("。");
            }
        }

        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);

        if (sb.length() > 0) {
            String details = sb.substring(0, sb.length() - 1);
            setText("p31detail", 0, builder, details);
        } else {
            setText("p31detail", 0, builder, "");
        }

        fillTableByList(list, new DulyIntermarryFsWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * Change situation 01 to 04 ticks one box. Unlike most handlers, detail stays a table column
     * here instead of being joined into one field, and qmcodeYM is cleared before the merge.
     */
    private void handleFamilyChange(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        List<DulyFamilyChange> dataList = copyPojo.getFamilyChanges();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        List<DulyFamilyChangeWord> list = new ArrayList<>();
        for (DulyFamilyChange pojo : dataList) {
            DulyFamilyChangeWord word = new DulyFamilyChangeWord();
            if (StringUtils.isNotEmpty(pojo.getChangeSituation())) {
                switch (pojo.getChangeSituation()) {
                    case "01":
                        word.setP2familyStatus01("☑");
                        break;
                    case "02":
                        word.setP2familyStatus02("☑");
                        break;
                    case "03":
                        word.setP2familyStatus03("☑");
                        break;
                    case "04":
                        word.setP2familyStatus04("☑");
                        break;
                }
            }
            TranslateUtil.TranslateData(pojo);
            word.setP2name(pojo.getName());
            word.setP2relation(pojo.getRelation());
            word.setP2changeDate(transferDate(pojo.getChangeDate()));
            word.setP2detail(pojo.getDetail());
            list.add(word);
        }
        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);
        builder.moveToMergeField("qmcodeYM");
        builder.write("");
        fillTableByList(list, new DulyFamilyChangeWord(), doc);

        appendDoc(baseDoc, doc);
    }

    /**
     * The default append used by every section handler and by title1. It always applies the
     * section-start change before appending.
     */
    private void appendDoc(Document baseDoc, Document doc) throws Exception {
        appendDoc(baseDoc, doc, true);

    }

    /**
     * When continueFlag is set, doc's first section gets section-start value 0, and then all of
     * doc is appended to the end of baseDoc with import-format value 1. The change is made on doc
     * itself, which is not used again after this call.
     */
    private void appendDoc(Document baseDoc, Document doc, boolean continueFlag) throws Exception {
        if (continueFlag) {
            doc.getFirstSection().getPageSetup().setSectionStart(0);
        }
        baseDoc.appendDocument(doc, 1);
    }

    /**
     * Decides whether the first group has anything to show by checking the marriage object plus
     * twenty lists, the same data the handlers under hasTitle1 read. If all are empty, nothing is
     * appended and false is returned. A new section in this group must be added here too, or a
     * report containing only that section would skip the whole group.
     */
    private boolean handleTitle1(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        if (ObjectUtil.isEmpty(copyPojo.getMarriage())
                && CollectionUtils.isEmpty(copyPojo.getFamilyChanges())
                && CollectionUtils.isEmpty(copyPojo.getIntermarryFss())
                && CollectionUtils.isEmpty(copyPojo.getIntermarryHmts())
                && CollectionUtils.isEmpty(copyPojo.getAbroadNos())
                && CollectionUtils.isEmpty(copyPojo.getAbroads())
                && CollectionUtils.isEmpty(copyPojo.getPassportNos())
                && CollectionUtils.isEmpty(copyPojo.getPassports())
                && CollectionUtils.isEmpty(copyPojo.getEmigrates())
                && CollectionUtils.isEmpty(copyPojo.getStationedAbroads())
                && CollectionUtils.isEmpty(copyPojo.getEmploys())
                && CollectionUtils.isEmpty(copyPojo.getBusinesses())
                && CollectionUtils.isEmpty(copyPojo.getAgencyBusinesses())
                && CollectionUtils.isEmpty(copyPojo.getStockBusinesses())
                && CollectionUtils.isEmpty(copyPojo.getWorkAvoids())
                && CollectionUtils.isEmpty(copyPojo.getSeriousIllnesses())
                && CollectionUtils.isEmpty(copyPojo.getCriminals())
                && CollectionUtils.isEmpty(copyPojo.getCriminalResults())
                && CollectionUtils.isEmpty(copyPojo.getLoseTrusts())
                && CollectionUtils.isEmpty(copyPojo.getSocialAccounts())
                && CollectionUtils.isEmpty(copyPojo.getNoMatters())) {
            return false;
        }
        Document docTitle1 = new Document(fileName);
        appendDoc(baseDoc, docTitle1);
        return true;
    }

    /**
     * Checks five lists: media interviews, honors, invitations, instigates and first matters,
     * matching the handlers under hasTitle2. Only when all five are empty is the title2 heading
     * left out.
     */
    private boolean handleTitle2(String fileName, Document baseDoc, StaDulyReport copyPojo, boolean hasTitle1) throws Exception {
        if (CollectionUtils.isEmpty(copyPojo.getMediaInterviews())
                && CollectionUtils.isEmpty(copyPojo.getHonors())
                && CollectionUtils.isEmpty(copyPojo.getInvitations())
                && CollectionUtils.isEmpty(copyPojo.getInstigates())
                && CollectionUtils.isEmpty(copyPojo.getFirstMatters())
        ) {
            return false;
        }
        Document docTitle2 = new Document(fileName);
        // The section-start change applies only when no title1 block precedes this one, because
        // continueFlag is the negation of hasTitle1.
        appendDoc(baseDoc, docTitle2, !hasTitle1);
        return true;
    }

    /**
     * The only single-record section. Codes become "1" flags on DulyMarriageWord, and every field
     * is then written directly by name, so no mail-merge region is involved. ObjectUtil.isEmpty on
     * this plain object acts as a null check.
     */
    private void handleMarriage(String fileName, Document baseDoc, StaDulyReport copyPojo) throws Exception {
        DulyMarriage pojo = copyPojo.getMarriage();
        if (ObjectUtil.isEmpty(copyPojo.getMarriage())) {
            return;
        }


        // The flags are "1" rather than "☑" because writeCodeField turns each flag into a ticked
        // or empty box. Flags never set stay null and become empty boxes.
        DulyMarriageWord word = new DulyMarriageWord();
        if (StringUtils.isNotEmpty(pojo.getChangeSituation())) {
            switch (pojo.getChangeSituation()) {
                case "02":
                    word.setP1mrgChgSit02("1");
                    break;
                case "03":
                    word.setP1mrgChgSit03("1");
                    break;
                case "04":
                    word.setP1mrgChgSit04("1");
                    break;
                case "05":
                    word.setP1mrgChgSit05("1");
                    break;
            }
        }

        // The change date is formatted before TranslateData runs, and the remaining text fields
        // are read after it.
        word.setP1changeDate(transferDate(pojo.getChangeDate()));

        if (StringUtils.isNotEmpty(pojo.getForeignState())) {
            switch (pojo.getForeignState()) {
                case "1":
                    word.setP1deformConfirm1("1");
                    break;
                case "0":
                    word.setP1deformConfirm0("1");
                    break;
            }
        }
        if (StringUtils.isNotEmpty(pojo.getForeignSituation())) {
            switch (pojo.getForeignSituation()) {
                case "01":
                    word.setP1foreignMaritalStatus01("1");
                    break;
                case "02":
                    word.setP1foreignMaritalStatus02("1");
                    break;
                case "03":
                    word.setP1foreignMaritalStatus03("1");
                    break;
                case "04":
                    word.setP1foreignMaritalStatus04("1");
                    break;
                case "05":
                    word.setP1foreignMaritalStatus05("1");
                    break;
                case "06":
                    word.setP1foreignMaritalStatus06("1");
                    break;
                case "07":
                    word.setP1foreignMaritalStatus07("1");
                    break;
            }
        }
        TranslateUtil.TranslateData(pojo);
        word.setP1region(pojo.getRegion());
        word.setP1name(pojo.getName());
        word.setP1cardType(pojo.getCardType());
        word.setP1idCard(pojo.getIdCard());
        word.setP1workUnit(pojo.getWorkUnit());
        word.setP1position(pojo.getPosition());
        word.setP1detail(pojo.getDetail());


        Document doc = new Document(fileName);
        DocumentBuilder builder = new DocumentBuilder(doc);

        // Every checkbox field is written, ticked or not, so none remains as a merge field, and
        // each box is drawn at size 12 in Segoe UI Symbol.
        writeCodeField(builder, word.getP1mrgChgSit02(), "p1mrgChgSit02");
        writeCodeField(builder, word.getP1mrgChgSit03(), "p1mrgChgSit03");
        writeCodeField(builder, word.getP1mrgChgSit04(), "p1mrgChgSit04");
        writeCodeField(builder, word.getP1mrgChgSit05(), "p1mrgChgSit05");
        setText("p1changeDate", 0, builder, word.getP1changeDate());
        writeCodeField(builder, word.getP1deformConfirm1(), "p1deformConfirm1");
        writeCodeField(builder, word.getP1deformConfirm0(), "p1deformConfirm0");
        setText("p1region", 0, builder, word.getP1region());
        writeCodeField(builder, word.getP1foreignMaritalStatus01(), "p1foreignMaritalStatus01");
        writeCodeField(builder, word.getP1foreignMaritalStatus02(), "p1foreignMaritalStatus02");
        writeCodeField(builder, word.getP1foreignMaritalStatus03(), "p1foreignMaritalStatus03");
        writeCodeField(builder, word.getP1foreignMaritalStatus04(), "p1foreignMaritalStatus04");
        writeCodeField(builder, word.getP1foreignMaritalStatus05(), "p1foreignMaritalStatus05");
        writeCodeField(builder, word.getP1foreignMaritalStatus06(), "p1foreignMaritalStatus06");
        writeCodeField(builder, word.getP1foreignMaritalStatus07(), "p1foreignMaritalStatus07");
        setText("p1name", 0, builder, word.getP1name());
        setText("p1cardType", 0, builder, word.getP1cardType());
        setText("p1idCard", 0, builder, word.getP1idCard());
        setText("p1workUnit", 0, builder, word.getP1workUnit());
        setText("p1position", 0, builder, word.getP1position());
        setText("p1detail", 0, builder, word.getP1detail());

        appendDoc(baseDoc, doc);
    }

    /**
     * "1" gives a ticked box; anything else, including null, gives an empty box, both at size 12.
     */
    private void writeCodeField(DocumentBuilder builder, String code, String fieldName) throws Exception {
        if ("1".equals(code)) {
            setTick(fieldName, 12, builder);
        } else {
            setSquare(fieldName, 12, builder);
        }
    }

    /**
     * 转换文件成 PDF 格式(使用了 aspose)
     *
     * @param projectPath        absoluteClassPath
     * @param inPath        inputPath
     * @param outPath       outPutPath
     */
    private void doc2PDF(String projectPath, String inPath, String outPath) {
        // The output stream is opened before the .doc is loaded, so the PDF file is created, or
        // emptied if it already exists, even when loading or saving then fails.
        File file = new File(outPath);
        try (FileOutputStream os = new FileOutputStream(file)) {
            Document doc = new Document(inPath);
            // Decoding turns escapes such as %20 back into the characters they stand for before
            // projectPath is used as a real folder for the fonts.
            projectPath = URLDecoder.decode(projectPath,"utf-8");
            String fontPath =  projectPath + File.separator + "font" + File.separator;
            // 目录处理方式
            File folder = new File(fontPath);
            fontPath = folder.getAbsolutePath();
            // The font folder is set on the shared default FontSettings, so it applies to every
            // later Aspose rendering in the process. The true argument makes the folder be
            // searched recursively.
            FontSettings.getDefaultInstance().setFontsFolder(fontPath,true);

            doc.save(os, SaveFormat.PDF);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure is printed and rethrown unchecked, so getTempPreviewReport never
            // reaches its success response with a path to a PDF that was not produced.
            throw new IllegalStateException("PDF conversion failed", e);
        }
    }

}
