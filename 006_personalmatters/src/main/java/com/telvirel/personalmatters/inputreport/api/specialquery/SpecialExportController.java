/*
 * Handles one POST endpoint that exports a chosen category of report records as an .xls workbook.
 * The request's JSON query is turned into a parameter map, and the map is then narrowed by the
 * login user's switches and roles, version flags and security settings. A single type value picks
 * both the sheet title and the one service query that loads the rows. SpecialExportService lays
 * out the header rows and data cells, and the file is written into a per-day folder under the
 * class path. The response holds the file's relative path and name, compressed with an optional
 * password.
 */
package com.telvirel.personalmatters.inputreport.api.specialquery;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.famliyProperty.IFamliyPropertyService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.specialExport.SpecialExportService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AnalysisKeywordUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 导出excel
 */
@Api(tags = "信息查询-报告表基本情况查询、专项定位查询导出excel")
@Controller
@RequestMapping("/API/specialExport")
public class SpecialExportController {

    /**
     * Builds the common header, the custom header and the data rows of the sheet once the query
     * has run.
     */
    @Autowired
    private SpecialExportService specialExportService;
    @Autowired
    private IBasicinfoService basicinfoService;
    @Autowired
    private IMarriageService marriageService;
    @Autowired
    private IBodyStatusService iBodyStatusService;
    @Autowired
    private IAbroadNoService aboradNoService;
    @Autowired
    private IAbroadService abroadService;
    @Autowired
    private IPassportNoService passpornoService;
    @Autowired
    private IPassportService passportService;
    @Autowired
    private IIntermarryFsService intermarryFsService;
    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;
    @Autowired
    private IEmigrateService emigrateService;
    @Autowired
    private IStationedAbroadService stationedAbroadService;
    @Autowired
    private IEmployService employService;
    @Autowired
    private ICriminalService criminalService;
    @Autowired
    private ISalaryService iSalaryService;
    @Autowired
    private IIncomeService iIncomeService;
    @Autowired
    private IHouseService iHouseService;
    @Autowired
    private IOverseasHouseService iOverseasHouseService;
    @Autowired
    private IOverseasStockService iOverseasStockService;
    @Autowired
    private IOverseasInsuranceService iOverseasInsuranceService;
    @Autowired
    private IOverseasFundService iOverseasFundService;
    @Autowired
    private IStockService iStockService;
    @Autowired
    private IInsuranceService iInsuranceService;
    @Autowired
    private IFundService iFundService;
    @Autowired
    private IBusinessService iBusinessService;
    @Autowired
    private IOverseasDepositService iOverseasDepositService;
    @Autowired
    private IOverseasInvestService iOverseasInvestService;
    @Autowired
    private IOtherMattersService iOtherMattersService;
    @Autowired
    private IAbroadMattersService iAbroadMattersService;
    /**
     * Read once per export, only to learn whether the internal-rank switch is on.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;
    @Autowired
    private IForeignPublicationService iForeignPublicationService;
    @Autowired
    private IForeignHonorService iForeignHonorService;
    @Autowired
    private IFamliyPropertyService iFamliyPropertyService;

    /**
     * Runs strictly in order: clean old folders, build the map, apply user filters, query, build
     * the sheet, write and mark the file, then answer. The map is shared by every step, so a key
     * put early (createBy, prefix, keywords) reaches both the service query and the sheet builder.
     * singleCellStr must parse as a JSON object holding at least keyword and type, or the method
     * fails before querying.
     */
    @ApiOperation("导出excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "singleCellStr",paramType = "query",value = "查询条件（{\"type\":\"1\",\"a0184\":\"\",\"workUnit\":\"\",\"a0192\":\"\",\"unitRank\":\"\",\"attirtubeValue\":\"\",\"classLabel\":\"\",\"rank\":\"\",\"a0501B\":\"\",\"a0141\":\"\",\"onJob\":\"\",\"keyword\":\"\",\"typeFlag\":\"1\",\"startYear\":\"2021\",\"endYear\":\"2022\",\"startReportDate\":\"\",\"endReportDate\":\"\",\"a0101\":\"\",\"flag\":\"0\"}）",required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "headerArrayStr",paramType = "query",value = "表头（[\"现状\",\"变化情况\",\"变化时间\",\"填报类型\",\"年度\",\"报告日期\"]）",required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType",paramType = "query",value = "2：查询非中管库；3：中管库（专项定位没区分）",required = false, dataTypeClass = String.class),
    })
    @PostMapping("/exportBySingleCell")
    @Translate
    public @ResponseBody ReturnMsg exportBySingleCell(String singleCellStr,String headerArrayStr,String dataType,
                                                      @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                                      @Nullable String secret) throws Exception {

        //删除原先文件夹
        String delPath = PathUtils.getClassPath() + "static"+ File.separator +"informationQuery";
        // Decodes percent escapes such as %20 in the class path so the path names the real folder
        // on disk rather than its encoded form.
        delPath = URLDecoder.decode(delPath, "utf-8");
        // Export folders of earlier days are removed before each export. Today's folder is kept,
        // since other exports made today may still be written or downloaded from it, and so is
        // every folder not named for a day, such as the duly query's dulyQuery.
        String today = DateUtils.currentDate();
        // listFiles gives null when the folder does not exist yet or is not a directory, as on the
        // first export, hence the null check.
        File[] oldFolders = new File(delPath).listFiles();
        if (oldFolders != null) {
            for (File oldFolder : oldFolders) {
                // The name must be four digits, a hyphen, two digits, a hyphen and two digits to
                // count as a day folder, so non-date folders are never swept here.
                if (oldFolder.isDirectory() && !today.equals(oldFolder.getName()) && oldFolder.getName().matches("\\d{4}-\\d{2}-\\d{2}")) {
                    FileUtils.delDirectory(oldFolder.getPath());
                }
            }
        }
        //将查询条件转换为map对象
        JSONObject jsonObject = JSONArray.parseObject(singleCellStr);
        // The result is a plain map whose values keep their JSON types, so a flag sent as the
        // number 1 stays an Integer rather than the string "1".
        Map<String, Object> param = JSONObject.toJavaObject(jsonObject, Map.class);
        //若为政治部版本，查询条件增加标记
        if(BranchCache.isZZBVersion()){
            param.put("isZZB","1");
        }

        //处理模糊查询多条件参数
        //简单关键字查询
        List keywords= new ArrayList();
        // keyword must be present in the query, since toString is called on it directly; an empty
        // or blank value skips parsing and leaves an empty list.
        if(StringUtils.isNotBlank(param.get("keyword").toString())){
            String reg =",|，";
            // Spaces are stripped, then the text is split on an ASCII or a full-width comma. For
            // example "a, b，c" becomes "a,b，c" and yields three parts, each analysed separately.
            String[] split=param.get("keyword").toString().replaceAll(" ", "").split(reg);
            for (int i = 0; i < split.length; i++) {
                Map<String, Object> keyWord = AnalysisKeywordUtil.analysis(split[i]);
                keywords.add(keyWord);
            }
        }
        // Put even when empty, so the downstream query can rely on the key existing.
        param.put("keywords",keywords);
        //处理内部职级开关参数
        String internalRank = systemSwitchService.getSwitchByName(SystemSwitchConstants.INTERNALRANKENABLED.getName());
        // Stored as a boolean that is true only for the exact string "1"; a missing or null switch
        // gives false.
        param.put("internalRank","1".equals(internalRank));
        //打开查看源文件开关
        param.put("showPdf",true);
        //处理非中管库权限
        LoginUser user = AuthUtil.getUser();
        // Only the first data role is consulted, so the user must have at least one.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // With NETWORK_VERSION "0" every user sees only records they created; otherwise the
        // restriction applies only when the first data role is "0". A missing key falls into the
        // else branch.
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            param.put("createBy",user.getUserId());
        }else{
            if("0".equals(roleType)){
                param.put("createBy",user.getUserId());
            }
        }
        //处理政治部版本 关键字来源
        if(BranchCache.isZZBVersion()){
            param.put("attirtubeValueSource", "basic");
        }
        //处理干部处
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            // For these accounts createBy is replaced by a fixed id, overriding the own-records
            // filter set above.
            String[] gbcUser = {"gbc1","gbc2","gbc3","gbc4","gbc5","gbc6"};
            if(Arrays.asList(gbcUser).contains(user.getUsername())){
                // Every listed account except the first is also limited to the attribute value
                // equal to its display name.
                if(!"gbc1".equals(user.getUsername())){
                    param.put("attirtubeValue",user.getShowname());
                }
                param.put("createBy","0953537b4ae27537641c00");
            }
            // Users with this role id get the same fixed createBy, whatever their username.
            if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                param.put("createBy","0953537b4ae27537641c00");
            }
        }
        //判断政治部版本非按条件查询,则只能为带注解组织人员信息查询
        if(BranchCache.isZZBVersion()&&"0".equals
                (AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            //唯一标识
            String a0101=param.get("a0101")==null?null:param.get("a0101").toString();
            String a0184=param.get("a0184")==null?null:param.get("a0184").toString();
            if (!StringUtils.isAllBlank(a0101,a0184)){
                // keywords were already built from the original keyword value, so this only
                // changes what later readers of the keyword key see.
                param.put("keyword","1");
            }
        }
        // isSupply survives only as the exact string "1"; any other value, including the number 1,
        // removes the key so supplemental records are not requested.
        if(!"1".equals(param.get("isSupply"))){//判断是否要包含补录数据
            param.remove("isSupply");
        }

        //获取选中的报告表信息
        String type = param.get("type").toString();
        // A missing code becomes the empty string, which later decides the title and file-name
        // prefix.
        String code=Objects.isNull(param.get("code"))?"":param.get("code").toString();
        String name = "";
        List<?> dataList = new ArrayList<>();
        //转换handler函数里面的传参
        type = CommonConstants.MATTER_FLAG_CONVERT.get(type)==null?type:CommonConstants.MATTER_FLAG_CONVERT.get(type);
        //1.设置脱密相关条件
        AesUtil.addSecret(param);
        SecurityUtil.addSecurityParam(param);
        // dataType "2" qualifies table names with the receive schema; any other value, including
        // null, leaves the prefix empty.
        if("2".equals(dataType)){
            param.put("prefix","personal_matters_receive.");
        }else{
            param.put("prefix","");
        }
        // Each case fills both name and dataList. An unmatched type leaves name empty and dataList
        // empty, yet a workbook is still written and the reply reports no records.
        switch (type) {
            case "Basicinfo":
                name = "报告人基本情况";
                // Only this branch passes dataType on to its query.
                param.put("dataType",dataType);
                dataList = basicinfoService.getBasicQueryList(param);
                break;
            case "Marriage":
                name = "本人的婚姻情况";
                dataList = marriageService.getSpecialqueryMarrList(param);
                break;
            case "BodyStatus":
                name = "本人的健康状况";
                dataList = iBodyStatusService.getSpecialqueryHealthList(param);
                break;
            case "AbroadNo":
                name = "本人持有普通护照的情况";
                dataList = aboradNoService.getqueryAbroadNoList(param);
                break;
            case "Abroad":
                name = "本人因私出国的情况";
                dataList = abroadService.getqueryAbroadList(param);
                break;
            case "PassportNo":
                name = "本人持往来港澳通行证、因私持有大陆居民往来台湾通行证的情况";
                dataList = passpornoService.getchgPassportNoList(param);
                break;
            case "Passport":
                name = "本人因私往来港澳、台湾的情况";
                dataList = passportService.getqueryPassportList(param);
                break;
            case "IntermarryFs":
                name = "子女与外国人、无国籍人通婚的情况";
                dataList = intermarryFsService.getIntermarryFsList(param);
                break;
            case "IntermarryHmt":
                name = "子女与港澳及台湾居民通婚的情况";
                dataList = iIntermarryHmtService.getIntermarryHmtList(param);
                break;
            case "Emigrate":
                // Under the ZZB version this title also covers the reporter; the same version
                // switch changes several overseas titles below.
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶移居国（境）外的情况":"配偶、子女及其配偶移居国（境）外的情况";
                dataList = emigrateService.getEmigrateList(param);
                break;
            case "StationedAbroad":
                name = "配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、学习、生活1年以上的情况";
                dataList = stationedAbroadService.getStationAboradList(param);
                break;
            case "Employ":
                name = "配偶、子女及其配偶的从业情况和职务情况";
                dataList = employService.getEmployList(param);
                break;
            case "Criminal":
                name = "配偶、子女及其配偶被监察机关留置或者被司法机关追究刑事责任情况";
                dataList = criminalService.getCriminalList(param);
                break;
            case "Salary":
                name = "本人的工资及各类奖金、津贴、补贴等情况";
                dataList = iSalaryService.getsalaryList(param);
                break;
            case "Income":
                name = "本人从事讲学、写作、咨询、审稿、书画等劳务所得情况";
                dataList = iIncomeService.getIncomeList(param);
                break;
            case "House":
                name = "本人、配偶、共同生活的子女在境内的房产情况";
                dataList = iHouseService.getHouseList(param);
                break;
            case "OverseasHouse":
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶在国（境）外的房产等不动产情况":"本人、配偶、共同生活的子女在国（境）外的房产等不动产情况";
                dataList = iOverseasHouseService.getOverseasHouseList(param);
                break;
            case "Stock":
                name = "本人、配偶、共同生活的子女境内持有股票的情况";
                dataList = iStockService.getStockList(param);
                break;
            case "OverseasStock":
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶国（境）外持有股票的情况":"本人、配偶、共同生活的子女国（境）外持有股票的情况";
                dataList = iOverseasStockService.getOverseasStockList(param);
                break;
            case "Fund":
                name = "本人、配偶、共同生活的子女境内持有基金的情况";
                dataList = iFundService.getFundList(param);
                break;
            case "OverseasFund":
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶国（境）外持有基金的情况":"本人、配偶、共同生活的子女国（境）外持有基金的情况";
                dataList = iOverseasFundService.getOverseasFundList(param);
                break;
            case "Insurance":
                name = "本人、配偶、共同生活的子女境内持有投资型保险的情况";
                dataList = iInsuranceService.getInsuranceList(param);
                break;
            case "OverseasInsurance":
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶国（境）外持有投资型保险的情况":"本人、配偶、共同生活的子女国（境）外持有投资型保险的情况";
                dataList = iOverseasInsuranceService.getOverseasInsuranceList(param);
                break;
            case "Business":
                name = "配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况";
                dataList = iBusinessService.getBusinessList(param);
                break;
            // The same business service serves three types, each through its own list method.
            case "AgencyBusiness":
                name = "配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况";
                dataList = iBusinessService.getAgencyBusinessList(param);
                break;
            case "StockBusiness":
                name = "配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况";
                dataList = iBusinessService.getStockBusinessList(param);
                break;
            case "OverseasDeposit":
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶在国（境）外的存款情况":"本人、配偶、共同生活的子女在国（境）外的存款情况";
                dataList = iOverseasDepositService.getOverseasDepositList(param);
                break;
            case "OverseasInvest":
                name = BranchCache.isZZBVersion()?"本人、配偶、子女及其配偶在国（境）外的投资情况":"本人、配偶、共同生活的子女在国（境）外的投资情况";
                dataList = iOverseasInvestService.getOverseasInvestList(param);
                break;
            case "OtherMatters":
                name = "其他事项";
                dataList = iOtherMattersService.getSpecialQueryOtherList(param);
                break;
            case "AbroadMatters":
                name = "其他涉外事项";
                dataList = iAbroadMattersService.getSpecialQueryAbroadMattersList(param);
                break;
            case "ForeignPublication":
                name = "本人在国（境）外发表文章、出版著作的情况";
                dataList = iForeignPublicationService.getSpecialqueryPublicationList(param);
                break;
            case "ForeignHonor":
                name = "本人接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等情况";
                dataList = iForeignHonorService.getSpecialqueryHonorList(param);
                break;
            case "FamilyProperty":
                name = "家庭财产总体情况（本人、配偶、共同生活子女）";
                dataList = iFamliyPropertyService.getSpecialQueryList(param);
                break;
            default:
                break;
        }
        // Parsed only after the query, so a bad header string fails after the data was loaded.
        JSONArray headerArray = JSONArray.parseArray(headerArrayStr);
        //2. 根据相关信息生成excel
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("Sheet1");
        // Width is counted in characters for every column that has no width of its own.
        sheet.setDefaultColumnWidth(16);
        //样式-基本
        HSSFCellStyle firstHeaderStyle = ExcelUtil.generateHeadStyle(wb, (short)18, "宋体", true, "center", "center", "thin");
        Row firstHeaderRow = sheet.createRow(0);
        // POI row height is in twentieths of a point, so 20 * 50 gives a 50-point title row.
        firstHeaderRow.setHeight((short)(20 * 50));
        Cell firstHeaderCell = firstHeaderRow.createCell(0);
        // These two titles always carry the code prefix and a unit suffix; with code "3" the title
        // reads "3." plus the name plus the unit.
        if("Salary".equals(type) || "Income".equals(type)){
            firstHeaderCell.setCellValue(code+"."+name+"（万元/全年)");
        }else{
            // Basicinfo or an empty code shows the bare name; otherwise the code and a dot come
            // first, so code "3" gives "3." plus the name.
            firstHeaderCell.setCellValue("Basicinfo".equals(type)||"".equals(code)?name:code+"."+name);
        }
        firstHeaderCell.setCellStyle(firstHeaderStyle);

        //3. 设置结果数据头
        //3.1 设置默认头
        int commonHeaderNum = specialExportService.setCommonHeaderBySingleCell(wb, sheet, type, param);
        //3.2 设置自定义头
        specialExportService.setCustomHeaderBySingleCell(wb, sheet, commonHeaderNum, headerArray, type);

        //4. 设置结果数据体
        specialExportService.setCellBySingleCell(wb, sheet, param, dataList);

        //5. 合并标题单元格
        if("Basicinfo".equals(type)){
            // Basicinfo spans only the custom headers, columns 0 to size-1; six headers merge
            // columns 0 to 5.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, headerArray.size()-1));
        }else{
            // Other types span common plus custom headers with one extra column; 3 common and 6
            // custom merge columns 0 to 9.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, commonHeaderNum + headerArray.size()));
        }

        //设置导出excel属性
        String currentDate = DateUtils.currentDate();
        String filePath = PathUtils.getClassPath() + "static"+ File.separator +"informationQuery"+ File.separator +currentDate;
        // This is decoded for the same reason as delPath, so the real directory is used.
        filePath = URLDecoder.decode(filePath, "utf-8");
        //6. 把wb这个里面excel的信息写入文件
        List typeList=new ArrayList(){{
            add("Basicinfo");
            add("OtherMatters");
            add("AbroadMatters");
        }};
        //在文件名前添加安全等级标签
        String securityClass = SecurityUtil.maxSecurityClass(dataList);
        String resultName=SecurityUtil.prefix(securityClass)+(typeList.contains(type)?name:code+"."+name);
        // code comes from the request and ends up in the file name, so a name that resolves
        // anywhere but directly inside the day folder is refused before writing; code "../x" makes
        // the parent differ and throws.
        if(!isInsideFolder(filePath, resultName+".xls")){
            throw new IllegalArgumentException("导出文件名不合法：" + code);
        }
        // Writes the workbook under resultName in the day folder; the path built just below
        // assumes the .xls extension is added.
        ExcelUtil.writeExcel(wb,resultName,filePath);
        //对最终生成的文档进行加注处理
        ExcelUtil.addTop(secret,filePath+File.separator+resultName+".xls");

        Map<String, Object> resultMap = new HashMap<>();
        // Returned relative to the static root so the client can download it; the same day folder
        // and name as the written file are used.
        resultMap.put("path","static"+ File.separator +"informationQuery"+ File.separator +currentDate+ File.separator+resultName+".xls");
        resultMap.put("filename",resultName+".xls");
        String msg = null;
        // An empty result still produces a written file and a path, but success is false so the
        // client can tell the user there was nothing to export.
        if(dataList.size() > 0){
            resultMap.put("success",true);
            msg = "导出成功！";
        }else{
            resultMap.put("success",false);
            msg = "无记录可导出！";
        }

        // pwd defaults to the empty string when absent, and the compressed map becomes the payload
        // of a success reply.
        return ReturnMsg.consSuccess(CompressUtils.compress(resultMap, pwd),msg);
    }

    /**
     * getCanonicalFile resolves dot segments and links, so comparing parents shows whether the
     * name stays directly in the folder; a name with a separator such as "a/b.xls" lands in a
     * subfolder and fails. Resolving paths may throw IOException, which propagates to the caller.
     */
    private static boolean isInsideFolder(String folder, String fileName) throws IOException {
        File base = new File(folder).getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        return base.equals(target.getParentFile());
    }
}
