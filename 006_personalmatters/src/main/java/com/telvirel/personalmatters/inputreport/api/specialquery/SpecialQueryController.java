/*
 * Serves one POST endpoint that runs a paged, filtered search over one chosen sub-table of the
 * report data. The handler builds a single parameter map from the request DTO, the logged-in
 * user's switches and roles, and any space-separated keywords. It then adds secret and security
 * parameters and a table prefix. A switch on the converted type flag picks one injected service,
 * which is asked for a row count and, only when rows exist, for one page of rows using the same
 * map plus paging entries. The count and list are wrapped in a success page message whichever case
 * ran.
 */
package com.telvirel.personalmatters.inputreport.api.specialquery;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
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
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AnalysisKeywordUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds one injected service per report sub-table and no other state; Spring supplies every field,
 * so the switch in getSpecialQueryList relies on the class being created as a bean.
 */
@Api(tags = "信息查询-报告表专项定位查询列表")
@RestController
@RequestMapping("/API/specialQuery")
public class SpecialQueryController {

    /**
     * Each service field below backs a switch case with a count method and a list method that both
     * take the shared parameter map; iBusinessService alone serves three cases: Business,
     * AgencyBusiness and StockBusiness.
     */
    @Autowired
    private IMarriageService iMarriageService;

    @Autowired
    private IBodyStatusService iBodyStatusService;

    @Autowired
    private IPassportNoService iPassportNoService;

    @Autowired
    private IPassportService iPassportService;

    @Autowired
    private IAbroadService iAbroadService;

    @Autowired
    private IAbroadNoService iAboradNoService;

    @Autowired
    private IIntermarryFsService iIntermarryFsService;

    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;

    @Autowired
    private IEmigrateService iEmigrateService;

    @Autowired
    private IEmployService iEmployService;

    @Autowired
    private ICriminalService iCriminalService;

    @Autowired
    private ISalaryService iSalaryService;

    @Autowired
    private IIncomeService iIncomeService;

    @Autowired
    private IHouseService iHouseService;

    @Autowired
    private IOverseasHouseService iOverseasHouseService;

    @Autowired
    private IStockService iStockService;

    @Autowired
    private IOverseasStockService iOverseasStockService;

    @Autowired
    private IInsuranceService iInsuranceService;
    @Autowired
    private IOverseasInsuranceService iOverseasInsuranceService;

    @Autowired
    private IFundService iFundService;

    @Autowired
    private IOverseasFundService iOverseasFundService;

    @Autowired
    private IBusinessService iBusinessService;

    @Autowired
    private IOverseasDepositService iOverseasDepositService;
    @Autowired
    private IOverseasInvestService iOverseasInvestService;

    @Autowired
    private IStationedAbroadService iStationedAbroadService;

    @Autowired
    private IOtherMattersService iOtherMattersService;

    @Autowired
    private IAbroadMattersService iAbroadMattersService;

    @Autowired
    private IForeignPublicationService iForeignPublicationService;

    @Autowired
    private IForeignHonorService iForeignHonorService;

    @Autowired
    private IFamliyPropertyService iFamliyPropertyService;


    /**
     * Returns the total row count for the chosen sub-table and one page of its rows. The map is
     * filled in a fixed order: ZZB marker, keywords, DTO fields, keyword flag, isSupply pruning,
     * secret and security parameters, prefix, and last the paging entries inside the chosen case.
     */
    @ApiOperation("报告表专项定位查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pager",value = "分页信息",paramType = "query",required = false, dataTypeClass = Pager.class),
            @ApiImplicitParam(name = "basicQueryListDto",value = "startYear: 开始时间；endYear: 结束时间；startReportDate: 开始报告日期；endReportDate: 结束报告日期；a0101: 姓名；配偶及子女配偶标识：flag（1/0）；",paramType = "query",required = false, dataTypeClass = IBasicQueryListDto.class),
            @ApiImplicitParam(name = "keyword",value = "搜索关键词",paramType = "query",required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag",value = "年度集中填报项（1,2,3,13-1。。。）",paramType = "query",required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType",value = "数据类型：2，非中管；3，中管",paramType = "query",required = false, dataTypeClass = String.class),
    })
    @PostMapping(value = "/getSpecialQueryList")
    @Translate
    public ReturnPageMsg getSpecialQueryList(Pager pager, IBasicQueryListDto basicQueryListDto, String keyword, String typeFlag,String dataType) throws ApiException{

        // Stays 0 unless a case runs a count, and is returned as the total even when no page is
        // fetched.
        int t_rowCount=0;
        // Raw list so any case can assign its service's typed result; it stays an empty list when
        // the count is 0 or no case matches.
        List list = new ArrayList();
        Map<String, Object> t_queryParam = new HashMap<>();
        // Set before the DTO fields are merged, so a DTO entry with the same name would replace
        // it.
        if(BranchCache.isZZBVersion()){
            t_queryParam.put("isZZB","1");
        }
        // A concrete work unit takes precedence: both unit classification filters are cleared so
        // they do not further narrow the search. This has to happen before object2Map copies the
        // DTO into the map.
        if(StringUtils.isNotBlank(basicQueryListDto.getSearchWorkUnitId())){
            basicQueryListDto.setUnitClassify(null);
            basicQueryListDto.setUnitSecondClassify(null);
        }
        // createBy is the current user's id; roleType is only the first entry of the user's data
        // role list, so later roles have no effect here.
        LoginUser user = AuthUtil.getUser();
        String createBy = user.getUserId();
        String roleType = user.getDataRoleList().get(0);


        // Trimming the name filter keeps leading or trailing spaces out of the match; a name made
        // only of spaces becomes an empty string here.
        if(basicQueryListDto.getA0101()!=null&&!"".equals(basicQueryListDto.getA0101())){
            basicQueryListDto.setA0101(basicQueryListDto.getA0101().trim());
        }
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // The creator filter is set when the NETWORK_VERSION switch is "0", or otherwise when the
        // first data role is "0"; in all other cases createBy is left unchanged on the DTO.
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            basicQueryListDto.setCreateBy(createBy);
        }else if("0".equals(roleType)){
            basicQueryListDto.setCreateBy(createBy);
        }

        basicQueryListDto.setFlag(basicQueryListDto.getFlag());

        // When the GBC_USER_XJ switch is "1", the listed user names and one fixed role id get
        // createBy replaced by a fixed creator id, overriding the assignment above. Every listed
        // name except gbc1 also gets its show name set as the attribute value, so gbc1 is filtered
        // by creator only.
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) ){
            // Membership is tested by exact, case-sensitive user name against these six entries.
            String[] gbcUser = new String[]{"gbc1", "gbc2", "gbc3", "gbc4", "gbc5","gbc6"};
            if(Arrays.asList(gbcUser).contains(user.getUsername())){
                if (!"gbc1".equals(user.getUsername())){
                    basicQueryListDto.setAttirtubeValue(user.getShowname());
                }
                basicQueryListDto.setCreateBy("0953537b4ae27537641c00");
            }
            // Checked independently of the user-name list, so a user matching both simply gets the
            // same creator id assigned twice.
            if ("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())){
                basicQueryListDto.setCreateBy("0953537b4ae27537641c00");
            }
        }
        // Snapshot of the DTO after all edits above; DTO changes made after this line would not
        // reach the query, so every DTO adjustment has to come first.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(basicQueryListDto);

        List<Map<String, Object>> keywords=new ArrayList<>();
        // Splits on single spaces and parses each token separately: "a b" gives two keyword maps,
        // while consecutive spaces yield empty tokens that are also passed to analysis.
        if(StringUtils.isNotBlank(keyword)) {
            String reg = " ";
            String[] split = keyword.split(reg);
            for (int i = 0; i < split.length; i++) {
                Map<String, Object> keyWord = AnalysisKeywordUtil.analysis(split[i]);
                keywords.add(keyWord);
            }
        }
        // Always put, even as an empty list when the keyword is blank, so the queries can rely on
        // the key being present.
        t_queryParam.put("keywords",keywords);
        // Merged after the keywords and the ZZB marker, so DTO entries win any key clash.
        t_queryParam.putAll(dto_queryParam);
        // Applies only in the ZZB version with ZZB_FUNC_CUT set to "0".
        if(BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            // The values are read back from the merged map rather than the DTO and converted with
            // toString, so any non-null entry counts toward the blank check.
            String a0101 = t_queryParam.get("a0101")==null?null:t_queryParam.get("a0101").toString();
            String a0184 = t_queryParam.get("a0184")==null?null:t_queryParam.get("a0184").toString();
            if(!StringUtils.isAllBlank(a0101,a0184)){
                /*姓名或身份证号有值时标记为关键词查询*/
                t_queryParam.put("keyword","1");
            }
        }
        // Unless isSupply is exactly "1", the key is removed outright, so the queries see it as
        // absent rather than holding "0", an empty string or null.
        if(!"1".equals(basicQueryListDto.getIsSupply())){
            t_queryParam.remove("isSupply");
        }

        // Uses the mapped name from MATTER_FLAG_CONVERT when the flag is a key there, otherwise
        // keeps the flag as sent. A caller may therefore send either a code listed in that map or
        // a case label directly.
        typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag)==null?typeFlag:CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);

        /*加密，脱敏*/
        AesUtil.addSecret(t_queryParam);
        // Runs on the same map right after addSecret, before the prefix and paging keys exist, so
        // neither call receives those keys.
        SecurityUtil.addSecurityParam(t_queryParam);
        //数据类型为2时查询接收库中的表
        if ("2".equals(dataType)) {
            // Only a dataType of exactly "2" selects this prefix.
            t_queryParam.put("prefix","personal_matters_receive.");
        }else{
            // Any other dataType, null included, gets an empty prefix, so the key is always
            // present for the queries.
            t_queryParam.put("prefix","");
        }

        // Every case follows one pattern: count with the shared map, then, only if the count is
        // positive, add the pager's initPage entries and fetch that page with the same map. At
        // count 0 no fetch runs and the paging keys never enter the map.
        switch (typeFlag) {
            case "Marriage":
                // 婚姻情况表子表
                //获取子表
                t_rowCount = iMarriageService.getSpecialqueryMarrListCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    // Paging entries are added only after counting, so the count query runs over
                    // the unpaged filter and reports the full total.
                    t_queryParam.putAll(pager.initPage());
                    list = iMarriageService.getSpecialqueryMarrList(t_queryParam);
                }
                break;
            case "BodyStatus":
                //健康状况表子表
                t_rowCount = iBodyStatusService.getSpecialqueryHealthListCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iBodyStatusService.getSpecialqueryHealthList(t_queryParam);
                }
                break;
            case "AbroadNo":
                //因私出国(境)证件减少子表
                t_rowCount = iAboradNoService.getqueryAbroadNoCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iAboradNoService.getqueryAbroadNoList(t_queryParam);
                }
                break;
            case "Abroad":
                //因私出国(境)证件子表 查询方法
                t_rowCount = iAbroadService.getqueryAbroadCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iAbroadService.getqueryAbroadList(t_queryParam);
                }
                break;
            case "PassportNo":
                //证件遗失减少子表
                t_rowCount = iPassportNoService.getchgPassportNoCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iPassportNoService.getchgPassportNoList(t_queryParam);
                }
                break;
            case "Passport":
                // 证件遗失子表
                t_rowCount = iPassportService.getqueryPassportCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iPassportService.getqueryPassportList(t_queryParam);
                }
                break;
            case "IntermarryFs":
                //因私婚姻情况查询方法
                t_rowCount = iIntermarryFsService.getIntermarryFsCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iIntermarryFsService.getIntermarryFsList(t_queryParam);
                }
                break;
            case "IntermarryHmt":
                //因私婚姻（港澳台）查询表
                t_rowCount = iIntermarryHmtService.getIntermarryHmtCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iIntermarryHmtService.getIntermarryHmtList(t_queryParam);
                }
                break;
            case "Emigrate":
                //本人移居国(境)外查询
                t_rowCount = iEmigrateService.getEmigrateCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iEmigrateService.getEmigrateList(t_queryParam);
                }
                break;
            case "StationedAbroad":
                //驻外单位人员情况
                t_rowCount = iStationedAbroadService.getStationAboradCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iStationedAbroadService.getStationAboradList(t_queryParam);
                }
                break;
            case "Employ":
                //兼职情况
                t_rowCount = iEmployService.getEmployCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iEmployService.getEmployList(t_queryParam);
                }
                break;
            case "Criminal":
                //刑事处分情况
                t_rowCount = iCriminalService.getCriminalCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iCriminalService.getCriminalList(t_queryParam);
                }
                break;
            case "Salary":
                //工资福利表
                t_rowCount = iSalaryService.getsalaryCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iSalaryService.getsalaryList(t_queryParam);
                }
                break;
            case "Income":
                //收入情况
                t_rowCount = iIncomeService.getIncomeCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iIncomeService.getIncomeList(t_queryParam);
                }
                break;
            case "House":
                // 房产综合表
                t_rowCount = iHouseService.getHouseCount(t_queryParam);
                ReturnPageMsg.consFail();
                // Stays null when the count is 0, so the post-processing below is skipped.
                List<SpecialHouse> houses = null;
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    houses = iHouseService.getHouseList(t_queryParam);
                }
                if(houses != null && !houses.isEmpty()){
                    for (SpecialHouse house : houses) {
                        // Area and trade price are passed through keepTwoDecimal and written back
                        // to each row before the list is returned.
                        house.setArea(com.telvirel.personalmatters.common.util.StringUtil.keepTwoDecimal(house.getArea()));
                        house.setTradePrice(com.telvirel.personalmatters.common.util.StringUtil.keepTwoDecimal(house.getTradePrice()));
                        String tradeTime = house.getTradeTime();
                        // Non-blank trade times are cut to their first seven characters, so each
                        // such value must have at least seven characters for substring(0, 7).
                        if(StringUtils.isNotBlank(tradeTime)){
                            String substring = tradeTime.substring(0, 7);
                            house.setTradeTime(substring);
                        }
                    }
                    // Assigned only for a non-empty page, so an empty service result also leaves
                    // list as the empty ArrayList.
                    list = houses;
                }
                break;
            case "OverseasHouse":
                // 境外房产
                t_rowCount = iOverseasHouseService.getOverseasHouseCount(t_queryParam);
                ReturnPageMsg.consFail();
                // Stays null when the count is 0, so the post-processing below is skipped and list
                // stays empty.
                List<SpecialOverseasHouse> overseasHouses = null;
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    overseasHouses = iOverseasHouseService.getOverseasHouseList(t_queryParam);
                }
                if(overseasHouses != null && !overseasHouses.isEmpty()){
                    for (SpecialOverseasHouse overseasHouse : overseasHouses) {
                        // Mirrors the House case, except that total price rather than trade price
                        // is passed through keepTwoDecimal.
                        overseasHouse.setArea(com.telvirel.personalmatters.common.util.StringUtil.keepTwoDecimal(overseasHouse.getArea()));
                        overseasHouse.setTotalPrice(com.telvirel.personalmatters.common.util.StringUtil.keepTwoDecimal(overseasHouse.getTotalPrice()));
                        String tradeTime = overseasHouse.getTradeTime();
                        // Same seven-character cut as for House; a non-blank value shorter than
                        // seven characters cannot pass substring(0, 7).
                        if(StringUtils.isNotBlank(tradeTime)){
                            String substring = tradeTime.substring(0, 7);
                            overseasHouse.setTradeTime(substring);
                        }
                    }
                    // Assigned only for a non-empty page, as in the House case.
                    list = overseasHouses;
                }
                break;
            case "Stock":
                //-境内证券(股票)
                t_rowCount = iStockService.getStockCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iStockService.getStockList(t_queryParam);
                }
                break;
            case "OverseasStock":
                //-境外证券(股票)
                t_rowCount = iOverseasStockService.getOverseasStockCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iOverseasStockService.getOverseasStockList(t_queryParam);
                }
                break;
            case "Fund":
                //-境内基金
                t_rowCount = iFundService.getFundCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iFundService.getFundList(t_queryParam);
                }
                break;
            case "OverseasFund":
                //-境外基金
                t_rowCount = iOverseasFundService.getOverseasFundCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iOverseasFundService.getOverseasFundList(t_queryParam);
                }
                break;
            case "Insurance":
                //-境内保险理财
                t_rowCount = iInsuranceService.getInsuranceCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iInsuranceService.getInsuranceList(t_queryParam);
                }
                break;
            case "OverseasInsurance":
                //-境外保险理财
                t_rowCount = iOverseasInsuranceService.getOverseasInsuranceCount(t_queryParam);
                ReturnPageMsg.consFail();

                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iOverseasInsuranceService.getOverseasInsuranceList(t_queryParam);
                }
                break;
            case "Business":
                //-营业性投资查询
                t_rowCount = iBusinessService.getBusinessCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iBusinessService.getBusinessList(t_queryParam);
                }
                break;
            // Uses the same service as Business but its agency-specific count and list pair.
            case "AgencyBusiness":
                //-委托经营、管理或咨询类收入查询
                t_rowCount = iBusinessService.getAgencyBusinessCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iBusinessService.getAgencyBusinessList(t_queryParam);
                }
                break;
            // Also uses the business service, here with its stock-specific count and list pair.
            case "StockBusiness":
                //-投资入股及分红收益查询
                t_rowCount = iBusinessService.getStockBusinessCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iBusinessService.getStockBusinessList(t_queryParam);
                }
                break;
            case "OverseasDeposit":
                //境外存款查询
                t_rowCount = iOverseasDepositService.getOverseasDepositCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iOverseasDepositService.getOverseasDepositList(t_queryParam);
                }
                break;
            case "OverseasInvest":
                //境外投资
                t_rowCount = iOverseasInvestService.getOverseasInvestCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iOverseasInvestService.getOverseasInvestList(t_queryParam);
                }
                break;
            case "OtherMatters":
                // 其他事项
                t_rowCount = iOtherMattersService.getSpecialQueryOtherCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iOtherMattersService.getSpecialQueryOtherList(t_queryParam);
                }
                break;
            case "AbroadMatters":
                // 涉外活动及事项
                t_rowCount = iAbroadMattersService.getSpecialQueryAbroadMattersCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iAbroadMattersService.getSpecialQueryAbroadMattersList(t_queryParam);
                }
                break;
            case "ForeignPublication":
                // 向国（境）外组织或人员提供内部资料及内部事项
                t_rowCount = iForeignPublicationService.getSpecialqueryPublicationListCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iForeignPublicationService.getSpecialqueryPublicationList(t_queryParam);
                }
                break;
            case "ForeignHonor":
                // 接受境（外）组织或人员授予的荣誉、奖励或宴请等礼金
                t_rowCount = iForeignHonorService.getSpecialqueryHonorListCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iForeignHonorService.getSpecialqueryHonorList(t_queryParam);
                }
                break;
            case "FamilyProperty":
                // 家庭财产
                t_rowCount = iFamliyPropertyService.getSpecialQueryListCount(t_queryParam);
                ReturnPageMsg.consFail();
                if (t_rowCount > 0) {
                    t_queryParam.putAll(pager.initPage());
                    list = iFamliyPropertyService.getSpecialQueryList(t_queryParam);
                }
                break;
            // An unmatched flag runs no query, so the response carries a count of 0 and the empty
            // list.
            default:
                break;
        }

        // The total from the count query is returned, not the page length: a count of 45 is
        // reported as 45 even though only one page of rows comes back.
        return ReturnPageMsg.consSuccess(t_rowCount, list, "查询成功");
    }
}
