/*
 * Imports a zipped XML data package into the report tables, then lets a unit list the resulting
 * import records and mark them as received. An upload enters through editorDataImport. It checks
 * that the zip lies under the upload directory, unpacks it, and checks the first extracted file's
 * suffix and head file code before passing its path to importEditorData. That method reads the
 * report element, gives every section one shared basicinfo id, sends each section's rows to the
 * matching service and writes one import record per basicinfo row.
 * getPageEditorDataImportRecording pages those records for the caller's organisation, and
 * dataReceive marks chosen records received and updates the linked report type.
 */
package com.telvirel.personalmatters.inputreport.api.dataReporting;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.editorData.dto.EditorDataImportRecording;
import com.telvirel.personalmatters.inputreport.domain.editorData.pojo.EditorDataImportRecordingPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeDataService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.file.impl.FileServiceImpl;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller whose only state is the injected services and one constant; each request reads
 * the current user through AuthUtil, and that user's organisation id scopes imports, listings and
 * receipts.
 */
@Api(tags = "待前端清理：报告表编辑器数据交互控制器")
@RestController
@RequestMapping("/API/editorData")
public class EditorDataController {
    /**
     * Most services below each persist one report section, picked in importEditorData by the
     * section element's name; spouse and house are also queried during import, and basicinfo is
     * updated again in dataReceive.
     */
    @Autowired
    private IAbroadNoService iAboradNoService;
    @Autowired
    private IAbroadService iAbroadService;
    @Autowired
    private IBusinessService iBusinessService;
    @Autowired
    private ICriminalService iCriminalService;
    @Autowired
    private IEmigrateService iEmigrateService;
    @Autowired
    private IEmployService iEmployService;
    @Autowired
    private IFundService iFundService;
    @Autowired
    private IHouseService iHouseService;
    @Autowired
    private IIncomeService iIncomeService;
    @Autowired
    private IInsuranceService iInsuranceService;
    @Autowired
    private IIntermarryFsService iIntermarryFsService;
    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;
    @Autowired
    private IMarriageService iMarriageService;
    @Autowired
    private IOverseasDepositService iOverseasDepositService;
    @Autowired
    private IOtherMattersService iOtherMattersService;
    @Autowired
    private IOverseasInvestService iOverseasInvestService;
    /**
     * This field has the same name as its type, so in the passportNo branch the expression
     * IPassportNoService.insert resolves to this field, because a variable name takes precedence
     * over a type name in Java.
     */
    @Autowired
    private IPassportNoService IPassportNoService;
    @Autowired
    private IPassportService iPassportService;
    @Autowired
    private ISalaryService iSalaryService;
    @Autowired
    private IDeformityService iDeformityService;
    @Autowired
    private ISpouseService iSpouseService;
    @Autowired
    private IStationedAbroadService iStationedAbroadService;
    @Autowired
    private IStockService iStockService;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    @Autowired
    private IIncompleteService iIncompleteService;
    /**
     * Holds the import records and their receive status, and is shared by the import, paging and
     * receive endpoints.
     */
    @Autowired
    private IMergeDataService iMergeDataService;

    /**
     * Name of the folder, beside the uploaded zip, that the package is unpacked into, so every
     * package uploaded into the same directory unpacks into the same folder.
     */
    private static final String UNZIP_PATH = "unZip";

    //导入数据
    @PostMapping("/editorDataImport")
    public ReturnMsg editorDataImport(String filePath) throws IllegalAccessException, IOException {
        filePath = filePath.replaceAll("\\\\", "/");  //将"\"替换为"/"
        //只导入文件上传目录（/API/sys/file/upload）中的数据包
        String uploadDir = new File(FileServiceImpl.getUploadFilesPath()).getCanonicalPath() + File.separator;
        // Both paths are canonicalised before the prefix test, so with an upload directory of
        // /srv/files the prefix is /srv/files/ and /srv/files/../etc/a.zip resolves to /etc/a.zip
        // and is rejected; the trailing separator also keeps /srv/files2/a.zip from matching.
        if (!new File(filePath).getCanonicalPath().startsWith(uploadDir)) return ReturnMsg.consFail("数据文件路径错误，请上传正确的数据包。");

        /*获取zip包路径，创建新文件夹*/
        int start = filePath.lastIndexOf("/");
        // Everything before the last slash is the zip's directory, e.g. /srv/files/ab/pkg.zip
        // gives /srv/files/ab, so descDir becomes /srv/files/ab plus the separator plus unZip.
        String s = filePath.substring(0, start);
        String descDir = s + File.separator + UNZIP_PATH;
        //获取解压后的data文件路径
        List<String> dataFileList = new ArrayList<String>();
        // CompressUtils.unZip extracts into descDir and fills dataFileList; only the first path it
        // adds is checked and imported, and if it adds none, get(0) throws
        // IndexOutOfBoundsException.
        CompressUtils.unZip(new File(filePath), descDir, dataFileList);
        String dataFilePath = dataFileList.get(0);
        /*判断文件后缀*/
        start = dataFilePath.lastIndexOf(".");
        // The suffix runs from the last dot to the end, e.g. .../unZip/report.oxx gives .oxx; a
        // path with no dot makes lastIndexOf return -1 and substring throw.
        String suffix = dataFilePath.substring(start);

        // The comparison is exact and case-sensitive, so a file ending in .OXX is rejected.
        if (!".oxx".equals(suffix)) return ReturnMsg.consFail("数据文件后缀错误，请上传正确的数据包。");

        /*判断数据包编号*/
        Document document = DomUtils.getXMLByFilePath(dataFilePath);
        // The XML is parsed here only to read the head; importEditorData parses the same file
        // again from its path.
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        // DomUtils.formatData fills a new HeadMsg from the head's data element, and the package
        // goes on only when its file code equals the string "5" exactly.
        HeadMsg headMsg = DomUtils.formatData(headData, new HeadMsg());
        //获取数据包编号
        String fileCode = headMsg.getFileCode();
        if (!"5".equals(fileCode)) return ReturnMsg.consFail("数据文件编号错误，请上传正确的数据包。");

        // importEditorData returns true once every section is handled, and any exception thrown
        // inside it propagates out of this method.
        boolean imported = importEditorData(dataFilePath);
        if (imported) return ReturnMsg.consSuccess("导入成功。");
        return ReturnMsg.consFail("导入失败。");
    }

    //导入数据步骤
    private boolean importEditorData(String path) throws IllegalAccessException {

        // Rows are tied to the current user: the basicinfo row takes the user's organisation and
        // user id, and each import record is stamped with the organisation so only that unit can
        // list and receive it.
        LoginUser user = AuthUtil.getUser(); //当前登陆用户
        // Re-reads and parses the file at path; the caller has already checked its suffix and
        // head.
        Document document = DomUtils.getXMLByFilePath(path);
        Element rootElement = document.getRootElement(); //获取根节点
        Element head = rootElement.element("head"); //获取head根节点
        DomUtils.getChildElement(head, "data"); //获取data头节点
        // Each direct child of report is one section whose element name selects a case below, and
        // each child of a section is one row.
        Element report = rootElement.element("report"); //获取report根节点

        // One GUID per import call: it is the basicinfo row's id and the basicinfoId of every row
        // in every other section, which links the sections together; if the basicinfo section
        // holds several elements, each gets this same id.
        String id = GuidUtil.get();
        List<Element> list = DomUtils.getChildElements(report);
        // Sections are handled in document order, which matters for employ: it looks up spouse
        // rows by this id, so only spouses from a spouse section placed earlier in the file can be
        // matched.
        for (Element dataEls : list) {
            switch (dataEls.getName()) {
                //个人基本情况表
                case "basicinfo":
                    List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : basicInfoEl) {
                        // Each element in the basicinfo section is read into its own pojo and
                        // stored with its own import record.
                        IBasicinfoPojo basicInfo = DomUtils.formatData(dataEl, new IBasicinfoPojo());
                        String reportType = basicInfo.getReportType();
                        // 设置ID和数据归属
                        basicInfo.setId(id);
                        basicInfo.setUnitId(user.getOrgId());
                        // The stored report type is the parsed value plus three with a leading
                        // zero, e.g. "1" becomes "04"; a null or non-numeric value makes
                        // Integer.parseInt throw NumberFormatException, which ends the whole
                        // import.
                        basicInfo.setReportType("0" + (Integer.parseInt(reportType) + 3));
                        basicInfo.setCreateBy(user.getUserId());
                        basicInfo.setCreateDate(new Date());
                        //设置数据来源
                        basicInfo.setDataSources("0000000000000000000000");
                        iBasicinfoService.insertMerger(basicInfo);

                        /**
                         * 数据接收前的导入记录
                         */
                        EditorDataImportRecording recording = new EditorDataImportRecording();
                        // Each basicinfo row gets one import record, which copies the identifying
                        // fields below and points back through basicinfoId; the record has its own
                        // separate GUID.
                        recording.setId(GuidUtil.get());
                        recording.setBasicinfoId(id);
                        recording.setA0101(basicInfo.getA0101());
                        recording.setA0104(basicInfo.getA0104());
                        recording.setA0184(basicInfo.getA0184());
                        recording.setYear(basicInfo.getYear());
                        recording.setA0117(basicInfo.getA0117());
                        recording.setWorkUnit(basicInfo.getWorkUnit());
                        recording.setA0192(basicInfo.getA0192());
                        recording.setA0501B(basicInfo.getA0501B());
                        recording.setA0141(basicInfo.getA0141());
                        recording.setUnitType(basicInfo.getUnitType());
                        recording.setOnJob(basicInfo.getOnJob());
                        // Import time is stored as text in yyyy-MM-dd HH:mm:ss form rather than as
                        // a Date.
                        recording.setImportTime(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        // Status "0" is the starting value; dataReceive later writes "1" for
                        // records that are received.
                        recording.setStatus("0");
                        // Import unit is the importer's organisation, the key that both the paging
                        // endpoint and the receive endpoint filter on.
                        recording.setImportUnit(user.getOrgId());

                        iMergeDataService.insertEditorDataImportRecording(recording);
                    }
                    break;
                //配偶
                case "spouse":
                    List<Element> spouseEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : spouseEl) {
                        ISpousePojo spouse = DomUtils.formatData(dataEl, new ISpousePojo());
                        // Child rows take a fixed constant creator instead of the current user,
                        // unlike basicinfo, and each gets its own GUID while sharing the import's
                        // basicinfoId; the sections that follow repeat this pattern.
                        spouse.setCreateBy("0000000000000000000000");
                        spouse.setCreateDate(new Date());
                        spouse.setId(GuidUtil.get());
                        spouse.setBasicinfoId(id);
                        iSpouseService.insert(spouse);
                    }
                    break;
                //婚姻变化
                case "marriage":
                    List<Element> marriageEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : marriageEl) {
                        IMarriagePojo marriage = DomUtils.formatData(dataEl, new IMarriagePojo());
                        marriage.setCreateBy("0000000000000000000000");
                        marriage.setCreateDate(new Date());
                        marriage.setId(GuidUtil.get());
                        marriage.setBasicinfoId(id);
                        iMarriageService.insert(marriage);
                    }
                    break;
                //护照情况
                case "passport":
                    List<Element> passportEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : passportEl) {
                        IPassportPojo passport = DomUtils.formatData(dataEl, new IPassportPojo());
                        passport.setCreateBy("0000000000000000000000");
                        passport.setCreateDate(new Date());
                        passport.setId(GuidUtil.get());
                        passport.setBasicinfoId(id);
                        iPassportService.insert(passport);
                    }
                    break;
                //违规持有证件No
                case "passportNo":
                    List<Element> passportnoEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : passportnoEl) {
                        IPasspornoPojo passportno = DomUtils.formatData(dataEl, new IPasspornoPojo());
                        passportno.setCreateBy("0000000000000000000000");
                        passportno.setCreateDate(new Date());
                        passportno.setId(GuidUtil.get());
                        passportno.setBasicinfoId(id);
                        IPassportNoService.insert(passportno);
                    }
                    break;
                //出国违规
                case "abroad":
                    List<Element> abroadEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : abroadEl) {
                        IAbroadPojo abroad = DomUtils.formatData(dataEl, new IAbroadPojo());
                        abroad.setCreateBy("0000000000000000000000");
                        abroad.setCreateDate(new Date());
                        abroad.setId(GuidUtil.get());
                        abroad.setBasicinfoId(id);
                        iAbroadService.insert(abroad);
                    }
                    break;
                //因私出国情况--港澳台地区
                case "aboradNo":
                    List<Element> abroadnoEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : abroadnoEl) {
                        IAbroadNoPojo abroad = DomUtils.formatData(dataEl, new IAbroadNoPojo());
                        abroad.setCreateBy("0000000000000000000000");
                        abroad.setCreateDate(new Date());
                        abroad.setId(GuidUtil.get());
                        abroad.setBasicinfoId(id);
                        iAboradNoService.insert(abroad);
                    }
                    break;
                //与外国人通婚 或 亲友、情人或密友关系
                case "intermarryFs":
                    List<Element> intermarryFsEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : intermarryFsEl) {
                        IIntermarryFsPojo intermarry = DomUtils.formatData(dataEl, new IIntermarryFsPojo());
                        intermarry.setCreateBy("0000000000000000000000");
                        intermarry.setCreateDate(new Date());
                        intermarry.setId(GuidUtil.get());
                        intermarry.setBasicinfoId(id);
                        iIntermarryFsService.insert(intermarry);
                    }
                    break;
                //与港澳台地区居民通婚 或 亲友、情人或密友关系
                case "intermarryHmt":
                    List<Element> intermarryHmtEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : intermarryHmtEl) {
                        IIntermarryHmtPojo intermarry = DomUtils.formatData(dataEl, new IIntermarryHmtPojo());
                        intermarry.setCreateBy("0000000000000000000000");
                        intermarry.setCreateDate(new Date());
                        intermarry.setId(GuidUtil.get());
                        intermarry.setBasicinfoId(id);
                        iIntermarryHmtService.insert(intermarry);
                    }
                    break;
                //移居国（境)外情况
                case "emigrate":
                    List<Element> emigrateEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : emigrateEl) {
                        IEmigratePojo emigrate = DomUtils.formatData(dataEl, new IEmigratePojo());
                        emigrate.setCreateBy("0000000000000000000000");
                        emigrate.setCreateDate(new Date());
                        emigrate.setId(GuidUtil.get());
                        emigrate.setBasicinfoId(id);
                        iEmigrateService.insert(emigrate);
                    }
                    break;
                //驻外情况
                case "stationedAbroad":
                    List<Element> stationedEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stationedEl) {
                        IStationedAbroadPojo stationed = DomUtils.formatData(dataEl, new IStationedAbroadPojo());
                        stationed.setCreateBy("0000000000000000000000");
                        stationed.setCreateDate(new Date());
                        stationed.setId(GuidUtil.get());
                        stationed.setBasicinfoId(id);
                        iStationedAbroadService.insert(stationed);
                    }
                    break;
                //被聘用（任职）信息
                case "employ":
                    List<Element> employEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : employEl) {
                        IEmployPojo employ = DomUtils.formatData(dataEl, new IEmployPojo());
                        employ.setCreateBy("0000000000000000000000");
                        employ.setCreateDate(new Date());
                        employ.setId(GuidUtil.get());
                        employ.setBasicinfoId(id);
                        // Each employ row runs its own spouse query for this import's basicinfoId
                        // and compares its a3604a value with every spouse's relation; when several
                        // spouses match, the last one in the list sets spouseId, and a null a3604a
                        // or no earlier spouse section leaves it unset.
                        Map<String, Object> param = new HashMap<>();
                        param.put("basicinfoId", id);
                        List<SpouseRelationDto> spouseRelationDto = iSpouseService.querySpouseRelationList(param);
                        for (SpouseRelationDto spouseRelationDtoList : spouseRelationDto) {
                            if (employ.getA3604a() != null && employ.getA3604a().equals(spouseRelationDtoList.getRelation())) {
                                employ.setSpouseId(spouseRelationDtoList.getId());
                            }
                        }
                        iEmployService.insert(employ);
                    }
                    break;
                //因私违反法律
                case "criminal":
                    List<Element> criminalEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : criminalEl) {
                        ICriminalPojo criminal = DomUtils.formatData(dataEl, new ICriminalPojo());
                        criminal.setCreateBy("0000000000000000000000");
                        criminal.setCreateDate(new Date());
                        criminal.setId(GuidUtil.get());
                        criminal.setBasicinfoId(id);
                        iCriminalService.insert(criminal);
                    }
                    break;
                //年收入情况
                case "salary":
                    List<Element> salaryEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : salaryEl) {
                        ISalaryPojo salary = DomUtils.formatData(dataEl, new ISalaryPojo());
                        salary.setCreateBy("0000000000000000000000");
                        salary.setCreateDate(new Date());
                        salary.setId(GuidUtil.get());
                        salary.setBasicinfoId(id);
                        // Salary and the financial sections that follow are stored through
                        // insertForImport rather than insert.
                        iSalaryService.insertForImport(salary);
                    }
                    break;
                //收入情况
                case "income":
                    List<Element> incomeEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : incomeEl) {
                        IIncomePojo income = DomUtils.formatData(dataEl, new IIncomePojo());
                        income.setCreateBy("0000000000000000000000");
                        income.setCreateDate(new Date());
                        income.setId(GuidUtil.get());
                        income.setBasicinfoId(id);
                        // An income row is stored only when its total is present and non-zero,
                        // e.g. a total of 0.0 is skipped while 1200.5 is inserted; skipped rows
                        // are dropped without any message.
                        if (income.getTotal() != null && income.getTotal().doubleValue() != 0.0) {
                            iIncomeService.insertForImport(income);
                        }
                    }
                    break;
                //房产情况
                case "house":
                    List<Element> houseEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : houseEl) {
                        IHousePojo house = DomUtils.formatData(dataEl, new IHousePojo());
                        house.setCreateBy("0000000000000000000000");
                        house.setCreateDate(new Date());
                        house.setId(GuidUtil.get());
                        house.setBasicinfoId(id);
                        iHouseService.insertForImport(house);
                    }

                    /*
                    地址相同的两处房产互相记录对方ID为saleId
                     */
                    Map<String, Object> param = new HashMap<>();
                    // The pairing runs once, after every house in the section is inserted, over
                    // all houses stored under this basicinfoId.
                    param.put("basicinfoId", id);
                    List<IHouseListDto> houseList = iHouseService.getList(param);
                    if (houseList.size() > 0) {
                        // For each house i, only the first later house m with an equal address is
                        // paired, and both rows get each other's id as saleId. With houses A, B
                        // and C at one address, i=0 links A and B, i=1 links B and C and
                        // overwrites B's saleId with C, and i=2 finds nothing, leaving A→B, B→C,
                        // C→B.
                        for (int i = 0; i < houseList.size(); i++) {
                            String firstAddr = houseList.get(i).getAddress();
                            // A house with a null address is never the first of a pair, and as the
                            // second it never matches because equals(null) is false.
                            if (firstAddr == null) {
                                continue;
                            }
                            for (int m = i + 1; m < houseList.size(); m++) {
                                String secondAddr = houseList.get(m).getAddress();
                                if (firstAddr.equals(secondAddr)) {
                                    String firstId = houseList.get(i).getId();
                                    String secondId = houseList.get(m).getId();
                                    // param is cleared and refilled before each update, so the
                                    // basicinfoId key from the list query is not passed to
                                    // updateHouseSale.
                                    param.clear();
                                    param.put("id", firstId);
                                    param.put("saleId", secondId);
                                    iHouseService.updateHouseSale(param);
                                    param.clear();
                                    param.put("id", secondId);
                                    param.put("saleId", firstId);
                                    iHouseService.updateHouseSale(param);
                                    // Leaving the inner loop at the first match means each pass
                                    // pairs house i with one partner at most.
                                    break;
                                }
                            }
                        }
                    }
                    break;
                //股票情况
                case "stock":
                    List<Element> stockEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : stockEl) {
                        IStockPojo stock = DomUtils.formatData(dataEl, new IStockPojo());
                        stock.setCreateBy("0000000000000000000000");
                        stock.setCreateDate(new Date());
                        stock.setId(GuidUtil.get());
                        stock.setBasicinfoId(id);
                        iStockService.insertForImport(stock);
                    }
                    break;
                //其他证券及理财产品情况
                case "fund":
                    List<Element> fundEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : fundEl) {
                        IFundPojo fund = DomUtils.formatData(dataEl, new IFundPojo());
                        fund.setCreateBy("0000000000000000000000");
                        fund.setCreateDate(new Date());
                        fund.setId(GuidUtil.get());
                        fund.setBasicinfoId(id);
                        iFundService.insertForImport(fund);
                    }
                    break;
                //保险情况
                case "insurance":
                    List<Element> insuranceEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : insuranceEl) {
                        IInsurancePojo insurance = DomUtils.formatData(dataEl, new IInsurancePojo());
                        insurance.setCreateBy("0000000000000000000000");
                        insurance.setCreateDate(new Date());
                        insurance.setId(GuidUtil.get());
                        insurance.setBasicinfoId(id);
                        iInsuranceService.insertForImport(insurance);
                    }
                    break;
                //个人兼职情况
                case "business":
                    List<Element> businessEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : businessEl) {
                        IBusinessPojo business = DomUtils.formatData(dataEl, new IBusinessPojo());
                        business.setCreateBy("0000000000000000000000");
                        business.setCreateDate(new Date());
                        business.setId(GuidUtil.get());
                        business.setBasicinfoId(id);
                        iBusinessService.insertForImport(business);
                    }
                    break;
                //境外存款情况
                case "overseasDeposit":
                    List<Element> depositEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : depositEl) {
                        IOverseasDepositPojo deposit = DomUtils.formatData(dataEl, new IOverseasDepositPojo());
                        deposit.setCreateBy("0000000000000000000000");
                        deposit.setCreateDate(new Date());
                        deposit.setId(GuidUtil.get());
                        deposit.setBasicinfoId(id);
                        iOverseasDepositService.insertForImport(deposit);
                    }
                    break;
                //境外投资情况
                case "overseasInvest":
                    List<Element> investEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : investEl) {
                        IOverseasInvestPojo invest = DomUtils.formatData(dataEl, new IOverseasInvestPojo());
                        invest.setCreateBy("0000000000000000000000");
                        invest.setCreateDate(new Date());
                        invest.setId(GuidUtil.get());
                        invest.setBasicinfoId(id);
                        iOverseasInvestService.insertForImport(invest);
                    }
                    break;
                //需要补充说明的其他事项，重要信息提示，工作建议
                case "otherMatters":
                    List<Element> mattersEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : mattersEl) {
                        IOtherMattersPojo matters = DomUtils.formatData(dataEl, new IOtherMattersPojo());
                        matters.setCreateBy("0000000000000000000000");
                        matters.setCreateDate(new Date());
                        matters.setId(GuidUtil.get());
                        matters.setBasicinfoId(id);
                        iOtherMattersService.insert(matters);
                    }
                    break;
                //残疾人证情况
                case "deformity":
                    List<Element> deformityEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : deformityEl) {
                        IDeformityPojo deformity = DomUtils.formatData(dataEl, new IDeformityPojo());
                        // Deformity and incomplete rows set only id and basicinfoId, with no
                        // creator or creation date.
                        deformity.setId(GuidUtil.get());
                        deformity.setBasicinfoId(id);
                        iDeformityService.insert(deformity);
                    }
                    break;
                //不完整信息
                case "incomplete":
                    List<Element> incompleteEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : incompleteEl) {
                        IIncompletePojo incomplete = DomUtils.formatData(dataEl, new IIncompletePojo());
                        incomplete.setId(GuidUtil.get());
                        incomplete.setBasicinfoId(id);
                        iIncompleteService.insert(incomplete);
                    }
                    break;
                // Section names not listed above are skipped without error.
                default:
                    break;
            }
        }
        // Reached whenever the loop finishes; any exception from parsing or from a service leaves
        // this method instead of returning.
        return true;
    }

    //获取数据接收记录
    @PostMapping("/getPageEditorDataImportRecording")
    @Translate
    public ReturnPageMsg getPageEditorDataImportRecording(Pager pager, EditorDataImportRecordingPojo pojo) throws ApiException {
        // Lists this organisation's import records; importUnit is put after the query object's
        // fields, so it overrides any importUnit the caller sent.
        String orgId = AuthUtil.getUser().getOrgId();
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);
        t_queryParam.putAll(dto_queryParam);
        t_queryParam.put("importUnit", orgId);

        // The count runs first, and the list query runs only when the count is above zero, with
        // the pager's paging keys added just for that query; with no rows the response carries a
        // count of 0 and a null list.
        int t_rowCount = iMergeDataService.getEditorDataImportRecordingCount(t_queryParam);
        List<EditorDataImportRecording> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iMergeDataService.getEditorDataImportRecordingList(t_queryParam);
        }
        // This success message replaces the initial one on every path, so the endpoint reports
        // success even when no records match.
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    //数据接收
    @PostMapping("/dataReceive")
    public ReturnMsg dataReceive(@RequestBody String jsonParam) {
        // Expects a body such as {"idList":["a","b"]}; the ids are checked and updated one at a
        // time, and the first id not found for this organisation throws ApiException, so the ids
        // after it are not processed.
        JSONObject jsonObject = JSONObject.parseObject(jsonParam);
        // The list is cast without checking element types, and a body without idList yields null,
        // so idList.size() throws.
        List<String> idList = (List) jsonObject.get("idList");
        Map<String, Object> paramMap = new HashMap<>();
        String orgId = AuthUtil.getUser().getOrgId();
        for (int i = 0; i < idList.size(); i++) {
            String id = idList.get(i);
            // 只能接收本单位的导入记录
            paramMap.put("id", id);
            paramMap.put("importUnit", orgId);
            // A zero count means the record is missing or belongs to another organisation; both
            // cases give the same error.
            if (iMergeDataService.getEditorDataImportRecordingCount(paramMap) == 0) {
                throw new ApiException("参数错误");
            }
            // 接收状态 1：已接收
            paramMap.put("status", "1");
            iMergeDataService.updateReceiveStatus(paramMap);// 更新接收状态
            // status is removed again so updateBasicinforeportType and the next id's count query
            // receive only id and importUnit.
            paramMap.remove("status");
            // 更新基本信息表中的报告类型
            iBasicinfoService.updateBasicinforeportType(paramMap);
        }
        // Returned only after every id in the list has been checked and updated, including when
        // the list is empty.
        return ReturnMsg.consSuccess("数据已成功接收。");
    }
}
