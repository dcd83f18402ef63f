/*
 * Builds an XML report document with dom4j for a set of people, writes it pretty-printed as UTF-8
 * to a per-user folder under the class path, and returns the file's relative path, display
 * filename and person count. downloadData and downloadDataForS open the file, then pick a builder
 * through createDocumentType or createDocumentTypeForS according to typeNum. Each builder queries
 * the person records and, per person, fetches the related table lists through getForeignData or
 * getForeignDataForS. It then appends them with writeForeignData or writeForeignDataForS and
 * pushes a progress message over WebSocketServer. The two fetch methods are synchronized and share
 * static list fields and one static map.
 */
package com.telvirel.personalmatters.statistic.util;

import com.google.common.collect.Lists;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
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
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.deformity.dto.StaDeformityDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.foreignhonor.dto.StaForeignHonorDto;
import com.telvirel.personalmatters.statistic.domain.foreignpublication.dto.StaForeignPublicationDto;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.incomplete.dto.StaIncompleteDto;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;
import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;
import com.telvirel.personalmatters.statistic.domain.other.dto.StaOtherMattersDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasDepositDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;
import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;
import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;
import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockRemarkDto;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.deformity.StaDeformityService;
import com.telvirel.personalmatters.statistic.service.duly.impl.DulyReportExportService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;
import com.telvirel.personalmatters.statistic.service.foreignhonor.StaForeignHonorService;
import com.telvirel.personalmatters.statistic.service.foreignpublication.StaForeignPublicationService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;
import com.telvirel.personalmatters.statistic.service.matterremark.StaMatterRemarkService;
import com.telvirel.personalmatters.statistic.service.other.StaOtherMattersService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasDepositService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasInvestService;
import com.telvirel.personalmatters.statistic.service.overseasfund.StaOverseasFundService;
import com.telvirel.personalmatters.statistic.service.overseashouse.StaOverseasHouseService;
import com.telvirel.personalmatters.statistic.service.overseasinsurance.StaOverseasInsuranceService;
import com.telvirel.personalmatters.statistic.service.overseasstock.StaOverseasStockService;
import com.telvirel.personalmatters.statistic.service.passporno.StaPasspornoService;
import com.telvirel.personalmatters.statistic.service.passport.StaPassportService;
import com.telvirel.personalmatters.statistic.service.salary.StaSalaryService;
import com.telvirel.personalmatters.statistic.service.spouse.StaSpouseService;
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockRemarkService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 报告表数据上报导出
 *
 */
@Component
public class StaExportReportUtil {

    /**
     * Used only to read the system version string that createDocumentByYear and
     * createDocumentByIdCard put into the head element.
     */
    @Autowired
    private SysUserMapper sysUserMapper;

    /*------------------------管理员个人信息表service------------------------*/
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * This and the other I-prefixed services down to iUnitService are queried only inside
     * getForeignData, each with the same param map for one person; iBasicinfoService, declared
     * above, also supplies the person records and the report count.
     */
    @Autowired
    private ISpouseService iSpouseService;
    @Autowired
    private IMarriageService iMarriageService;
    @Autowired
    private IPassportNoService iPassportNoService;
    @Autowired
    private IPassportService iPassporService;
    @Autowired
    private IAbroadService iAbroadService;
    @Autowired
    private IAbroadNoService iAboradNoService;
    @Autowired
    private IEmigrateService iEmigrateService;
    @Autowired
    private IStationedAbroadService iStationedAbroadService;
    @Autowired
    private IIntermarryFsService iIntermarryFsService;
    @Autowired
    private IEmployService iEmployService;
    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;
    @Autowired
    private ICriminalService iCriminalService;
    @Autowired
    private ISalaryService iSalaryService;
    @Autowired
    private IIncomeService iIncomeService;
    @Autowired
    private IHouseService iHouseService;
    @Autowired
    private IStockService iStockService;
    @Autowired
    private IFundService iFundService;
    @Autowired
    private IInsuranceService iInsuranceService;
    @Autowired
    private IBusinessService iBusinessService;
    @Autowired
    private IOverseasDepositService iOverseasDepositService;
    @Autowired
    private IOverseasInvestService iOverseasInvestService;
    @Autowired
    private IDeformityService iDeformityService;
    @Autowired
    private IOtherMattersService iOtherMattersService;
    @Autowired
    private IStockRemarkService iStockRemarkService;
    /**
     * Supplies both record sets for createDocumentByIdCardForS: regular report records through
     * getTurnData and archive records through getTurnDataForDuly.
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;
    @Autowired
    private IIncompleteService iIncompleteService;
    @Autowired
    private IUnitService iUnitService;
    /*------------------------管理员个人信息表service------------------------*/

    private static List<IMarriageDto> marriage_list = new ArrayList<IMarriageDto>();
    /**
     * These static lists are working slots for getForeignData: each call reassigns them to fresh
     * query results (marriage_list and matters_list included), then stores the references in
     * foreignDataMap, so they hold the last person fetched.
     */
    private static List<ISpouseDto> spouse_list = new ArrayList<ISpouseDto>();
    private static List<IPasspornoDto> passport_no_list = new ArrayList<IPasspornoDto>();
    private static List<IAbroadNoDto> abroad_no_list = new ArrayList<IAbroadNoDto>();
    private static List<IPassportDto> passport_list = new ArrayList<IPassportDto>();
    private static List<IAbroadDto> abroad_list = new ArrayList<IAbroadDto>();
    private static List<IIntermarryFsDto> intermarry_fs_list = new ArrayList<IIntermarryFsDto>();
    private static List<IIntermarryHmtDto> intermarry_hmt_list = new ArrayList<IIntermarryHmtDto>();
    private static List<IEmigrateDto> emigrate_list = new ArrayList<IEmigrateDto>();
    private static List<IStationedAbroadDto> stationed_abroad_list = new ArrayList<IStationedAbroadDto>();
    private static List<IEmployDto> employ_list = new ArrayList<IEmployDto>();
    private static List<ICriminalDto> criminal_list = new ArrayList<ICriminalDto>();
    private static List<ISalaryDto> salary_list = new ArrayList<ISalaryDto>();
    private static List<IIncomeDto> income_list = new ArrayList<IIncomeDto>();
    private static List<IHouseDto> house_list = new ArrayList<IHouseDto>();
    private static List<IStockDto> stock_list = new ArrayList<IStockDto>();
    private static List<IFundDto> fund_list = new ArrayList<IFundDto>();
    private static List<IInsuranceDto> insurance_list = new ArrayList<IInsuranceDto>();
    private static List<IBusinessDto> business_list = new ArrayList<IBusinessDto>();
    private static List<IOverseasDepositDto> deposit_list = new ArrayList<IOverseasDepositDto>();
    private static List<IOverseasInvestDto> invest_list = new ArrayList<IOverseasInvestDto>();
    private static List<IOtherMattersDto> matters_list = new ArrayList<IOtherMattersDto>();
    private static List<IDeformityDto> deformity_list = new ArrayList<IDeformityDto>();
    private static List<IStockRemarkDto> stockRemark_list = new ArrayList<IStockRemarkDto>();
    private static List<IIncompleteDto> incomplete_list = new ArrayList<IIncompleteDto>();
    private static List<IUnitDto> workUnit_list = new ArrayList<IUnitDto>();

    /**
     * foreignDataMap is shared by getForeignData and getForeignDataForS. Each clears and fills it
     * under the bean's lock and returns a copy, so each caller keeps its own map.
     */
    private static Map<String,Object> foreignDataMap = new HashMap<String,Object>();

    /*------------------------专职业务数据list------------------------*/
    private static List<StaMarriageDto> sta_marriage_list = new ArrayList<StaMarriageDto>();
    /**
     * Working slots for getForeignDataForS, filled the same way as the lists above but from the
     * Sta services; they hold the data of the last person fetched by that method.
     */
    private static List<StaSpouseDto> sta_spouse_list = new ArrayList<StaSpouseDto>();
    private static List<StaPasspornoDto> sta_passport_no_list = new ArrayList<StaPasspornoDto>();
    private static List<StaAboradNoDto> sta_abroad_no_list = new ArrayList<StaAboradNoDto>();
    private static List<StaPassportDto> sta_passport_list = new ArrayList<StaPassportDto>();
    private static List<StaAbroadDto> sta_abroad_list = new ArrayList<StaAbroadDto>();
    private static List<StaIntermarryFsDto> sta_intermarry_fs_list = new ArrayList<StaIntermarryFsDto>();
    private static List<StaIntermarryHmtDto> sta_intermarry_hmt_list = new ArrayList<StaIntermarryHmtDto>();
    private static List<StaEmigrateDto> sta_emigrate_list = new ArrayList<StaEmigrateDto>();
    private static List<StaStationedAbroadDto> sta_stationed_abroad_list = new ArrayList<StaStationedAbroadDto>();
    private static List<StaEmployDto> sta_employ_list = new ArrayList<StaEmployDto>();
    private static List<StaCriminalDto> sta_criminal_list = new ArrayList<StaCriminalDto>();
    private static List<StaSalaryDto> sta_salary_list = new ArrayList<StaSalaryDto>();
    private static List<StaIncomeDto> sta_income_list = new ArrayList<StaIncomeDto>();
    private static List<StaHouseDto> sta_house_list = new ArrayList<StaHouseDto>();
    private static List<StaStockDto> sta_stock_list = new ArrayList<StaStockDto>();
    private static List<StaFundDto> sta_fund_list = new ArrayList<StaFundDto>();
    private static List<StaInsuranceDto> sta_insurance_list = new ArrayList<StaInsuranceDto>();
    private static List<StaBusinessDto> sta_business_list = new ArrayList<StaBusinessDto>();
    private static List<StaAgencyBusinessDto> sta_agency_business_list = new ArrayList<StaAgencyBusinessDto>();
    private static List<StaStockBusinessDto> sta_stock_business_list = new ArrayList<StaStockBusinessDto>();
    private static List<StaOverseasDepositDto> sta_deposit_list = new ArrayList<StaOverseasDepositDto>();
    private static List<StaOverseasInvestDto> sta_invest_list = new ArrayList<StaOverseasInvestDto>();
    private static List<StaOtherMattersDto> sta_matters_list = new ArrayList<StaOtherMattersDto>();
    private static List<StaDeformityDto> sta_deformity_list = new ArrayList<StaDeformityDto>();
    private static List<StaStockRemarkDto> sta_stockRemark_list = new ArrayList<StaStockRemarkDto>();
    /**
     * Unlike the other static lists, this one is never reassigned; getForeignDataForS clears it
     * and adds one synthesized row on each call, which is why the map receives a copy of it.
     */
    private static List<StaIncompleteDto> sta_incomplete_list = new ArrayList<StaIncompleteDto>();
    private static List<StaBodyStatusDto> sta_body_status_list = new ArrayList<StaBodyStatusDto>();
    private static List<StaForeignHonorDto> sta_foreign_honor_list = new ArrayList<StaForeignHonorDto>();
    private static List<StaForeignPublicationDto> sta_foreign_publication_list = new ArrayList<StaForeignPublicationDto>();
    private static List<StaOverseasHouseDto> sta_overseas_house_list = new ArrayList<StaOverseasHouseDto>();
    private static List<StaOverseasStockDto> sta_overseas_stock_list = new ArrayList<StaOverseasStockDto>();
    private static List<StaOverseasFundDto> sta_overseas_fund_list = new ArrayList<StaOverseasFundDto>();
    private static List<StaOverseasInsuranceDto> sta_overseas_insurance_list = new ArrayList<StaOverseasInsuranceDto>();
    private static List<StaMatterRemarkDto> sta_matter_remark_list = new ArrayList<StaMatterRemarkDto>();
    /*------------------------专职业务数据list------------------------*/

    /*------------------------专职service------------------------*/
    @Autowired
    private StaSpouseService staSpouseService;
    /**
     * This service and the other Sta services through staStockRemarkService are used only by
     * getForeignDataForS, each called with the param map of one person.
     */
    @Autowired
    private StaMarriageService staMarriageService;
    @Autowired
    private StaAboradNoService staAboradNoService;
    @Autowired
    private StaPasspornoService staPasspornoService;
    @Autowired
    private StaAbroadService staAbroadService;
    @Autowired
    private StaPassportService staPassportService;
    @Autowired
    private StaIntermarryFsService staIntermarryFsService;
    @Autowired
    private StaIntermarryHmtService staIntermarryHmtService;
    @Autowired
    private StaEmigrateService staEmigrateService;
    @Autowired
    private StaStationedAbroadService staStationedAbroadService;
    @Autowired
    private StaEmployService staEmployService;
    @Autowired
    private StaCriminalService staCriminalService;
    @Autowired
    private StaSalaryService staSalaryService;
    @Autowired
    private StaIncomeService staIncomeService;
    @Autowired
    private StaHouseService staHouseService;
    @Autowired
    private StaStockService staStockService;
    @Autowired
    private StaFundService staFundService;
    @Autowired
    private StaInsuranceService staInsuranceService;
    /**
     * Provides three lists for the S export: business data, agency business data and stock
     * business data, each cleaned with FormatUtils before export.
     */
    @Autowired
    private StaBusinessService staBusinessService;
    @Autowired
    private StaOverseasDepositService  staOverseasDepositService;
    @Autowired
    private StaOverseasInvestService staOverseasInvestService;
    @Autowired
    private StaDeformityService staDeformityService;
    @Autowired
    private StaOtherMattersService staOtherMattersService;
    @Autowired
    private StaStockRemarkService staStockRemarkService;

    /*------------------------专职service------------------------*/

    @Autowired
    private StaBodyStatusService staBodyStatusService;

    /**
     * These services fill the extra body status, foreign honor, publication, overseas asset and
     * matter remark elements that only writeForeignDataForS writes.
     */
    @Autowired
    private StaForeignHonorService staForeignHonorService;

    @Autowired
    private StaForeignPublicationService staForeignPublicationService;

    @Autowired
    private StaOverseasHouseService staOverseasHouseService;

    @Autowired
    private StaOverseasStockService staOverseasStockService;

    @Autowired
    private StaOverseasFundService staOverseasFundService;

    @Autowired
    private StaOverseasInsuranceService staOverseasInsuranceService;

    /**
     * Feeds the matterRemark element, the last child that writeForeignDataForS adds to a report.
     */
    @Autowired
    private StaMatterRemarkService staMatterRemarkService;

    /*-------------------------duly-----------------------------*/
    @Autowired
    private DulyReportExportService  dulyReportExportService;

    /**
     * 根据输入参数类型导出数据报告到指定路径
     * @param typeNum 导出类型：1、3 按年度导出，2 按身份证导出
     * @param param 导出参数
     * @param user  导出人对象
     * @param index 为重名文件时的命名下标
     */
    public Map<String,Object> downloadData(int typeNum, Map<String,Object> param,LoginUser user,int index, AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException, InterruptedException {


        // Kept null until the file stream opens, so the finally block can tell whether a file was
        // created and only then fill the result map.
        Writer out = null;
        File dir = null;
        String t_dir = null;

        Map<String,Object> map = new HashMap<String,Object>();
        Map<String,Object> result = new HashMap<String,Object>();
        // The class path is URL-decoded because it can contain percent escapes, such as %20 for a
        // space, which would not name a real folder.
        t_dir = PathUtils.getClassPath();
        t_dir = URLDecoder.decode(t_dir, "utf-8");

        // Relative folder per user id; the same string is joined to the class path for writing and
        // returned as the path, so callers can locate the file under the static folder.
        String dirPath = "static" + File.separator + "dataExport" + File.separator + user.getUserId() + File.separator;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateformat.format(new Date());
        String filePath = "";
        // Both branches build the same name, so the index is always appended: with typeNum 2 and
        // index 0 the name is 报告表数据 plus a 14-digit yyyyMMddHHmmss stamp plus -0.oxx; typeNum 3
        // needs unitName and year in param.
        if(index!=0){
            filePath= typeNum==3? param.get("unitName").toString()+param.get("year").toString()+"年度数据上报文件"+time+"-"+index+".oxx":"报告表数据"+time+"-"+index+".oxx";
        }else{
            filePath = typeNum==3? param.get("unitName").toString()+param.get("year").toString()+"年度数据上报文件"+time+"-"+index+".oxx":"报告表数据"+time+"-"+index+".oxx";
        }


        try {
            // mkdirs creates any missing parent folders and its result is not checked; if the
            // folder still cannot be made, the FileOutputStream below throws
            // FileNotFoundException, which the IOException handler catches.
            dir = new File(t_dir+File.separator+dirPath);
            dir.mkdirs();
            OutputFormat format = OutputFormat.createPrettyPrint();
            // The writer encodes in UTF-8 and the format declares UTF-8 as well, so the XML
            // declaration matches the bytes that are written.
            out = new OutputStreamWriter(new FileOutputStream(t_dir + File.separator + dirPath + filePath), "UTF-8");
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            // The document is built only after the file is opened; exceptions from building other
            // than IOException leave this method, but the finally block still closes the stream.
            result = createDocumentType(param,typeNum,atomicIndex);
            // The document arrives as an Object from the result map; XMLWriter.write(Object)
            // dispatches on its runtime type, so it must be a dom4j Document.
            writer.write(result.get("document"));
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            map.put("success", false);
        }finally {
            // Metadata is added only when the stream was opened; if opening failed, the map holds
            // just success=false.
            if (out != null) {
                try {
                    out.close();
                    // putIfAbsent keeps a false already set by the catch above, so success is true
                    // only when writing did not throw an IOException.
                    map.putIfAbsent("success", true);
                    map.put("path",dirPath + filePath);
                    // For typeNum 3 the builder's filename is returned as is; otherwise the user's
                    // show name is prefixed. This name comes from the builder with its own
                    // timestamp and no index, so it can differ from the name of the file written.
                    map.put("filename",typeNum==3?result.get("filename"): user.getShowname()+result.get("filename"));
                    map.put("count",result.get("count"));
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success", false);
                }
            }
        }
        // The caller gets success, path, filename and count; the XML document itself is not
        // returned.
        return map;
    }

    /*
     * 创建doucment并根据typeNum 最后调用子方法
     */
    public Map<String,Object> createDocumentType(Map<String,Object> param,int typeNum,AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{


        Map<String,Object> map = null;
        // Types 1 and 3 share the year builder, 2 uses the archive builder, and any other typeNum
        // leaves map null.
        if(typeNum == 1 || typeNum == 3){
            map = createDocumentByYear(typeNum,param,atomicIndex);

        }else{
            if(typeNum == 2){
                map = createDocumentByIdCard(param,atomicIndex);
            }
        }
        return map;
    }


    /**
     * 根据输入参数类型导出数据报告到指定路径
     * @param typeNum 导出类型：1、3 按年度导出，2 按身份证导出
     * @param param 导出参数
     * @param user  导出人对象
     * @param index 为重名文件时的命名下标
     */
    public Map<String,Object> downloadDataForS(int typeNum, Map<String,Object> param,LoginUser user,int index, AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException, InterruptedException {


        Writer out = null;
        File dir = null;
        String t_dir = null;

        Map<String,Object> map = new HashMap<String,Object>();
        Map<String,Object> result = new HashMap<String,Object>();
        t_dir = PathUtils.getClassPath();
        t_dir = URLDecoder.decode(t_dir, "utf-8");

        String dirPath = "static" + File.separator + "dataExport" + File.separator + user.getUserId() + File.separator;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateformat.format(new Date());
        String filePath = "";
        if(index!=0){
            filePath= typeNum==3? param.get("unitName").toString()+param.get("year").toString()+"年度数据上报文件"+time+"-"+index+".oxx":"报告表数据"+time+"-"+index+".oxx";
        }else{
            filePath = typeNum==3? param.get("unitName").toString()+param.get("year").toString()+"年度数据上报文件"+time+"-"+index+".oxx":"报告表数据"+time+"-"+index+".oxx";
        }

        // Here the prefix from SecurityUtil is applied to the written file name too, so the
        // returned path carries it, unlike in downloadData.
        filePath = SecurityUtil.prefixDefault() + filePath;
        try {
            dir = new File(t_dir+File.separator+dirPath);
            dir.mkdirs();
            OutputFormat format = OutputFormat.createPrettyPrint();
            out = new OutputStreamWriter(new FileOutputStream(t_dir + File.separator + dirPath + filePath), "UTF-8");
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            // Uses the S dispatcher, whose type 2 builder also fills zipReportName, returned below
            // for the caller.
            result = createDocumentTypeForS(param,typeNum,atomicIndex);
            writer.write(result.get("document"));
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            map.put("success", false);
        }finally {
            if (out != null) {
                try {
                    out.close();
                    map.putIfAbsent("success", true);
                    map.put("path",dirPath + filePath);
                    map.put("filename",typeNum==3?result.get("filename"): user.getShowname()+result.get("filename"));
                    map.put("count",result.get("count"));
                    // zipReportName is the A0101 value of the first record exported, or null when
                    // there were none or a year builder ran.
                    map.put("zipReportName",result.get("zipReportName"));
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success", false);
                }
            }
        }
        return map;
    }


    public Map<String,Object> createDocumentTypeForS(Map<String,Object> param,int typeNum,AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{


        Map<String,Object> map = null;
        // Types 1 and 3 go to the same createDocumentByYear as the non-S path, so only type 2
        // differs between the two dispatchers; other types yield null.
        if(typeNum == 1 || typeNum == 3){
            map = createDocumentByYear(typeNum,param,atomicIndex);

        }else{
            if(typeNum == 2){
                map = createDocumentByIdCardForS(param,atomicIndex);
            }
        }
        return map;
    }

    /*
     * 根据typeNum==1 或者是 typeNum==3导出
     */
    public Map<String,Object> createDocumentByYear(int typeNum,Map<String,Object> param, AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{
        // Asks the JVM for a garbage collection before building the whole document in memory.
        System.gc();
        // The mapper's result must contain a version entry, or toString throws a
        // NullPointerException.
        String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
        Map<String,Object> map = new HashMap<String,Object>();
        Map<String,Object> syn_map = new HashMap<String,Object>();
        Document document = DocumentHelper.createDocument();

        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        HeadMsg headmsg = new HeadMsg();
        headmsg.setSysVersion(sysVersion);
        // param must hold year, userId and unitId for both types; typeNum 3 also needs version,
        // unitCode and unitCodeSub, and both types need totalCount.
        headmsg.setYear(param.get("year").toString());
        headmsg.setUserId(param.get("userId").toString());
        headmsg.setUnitId(param.get("unitId").toString());
        headmsg.setReportTime(new Date());
        // The header fileCode marks the export kind: 2 for type 3, 1 for type 1; the archive
        // builders use 3.
        if(typeNum == 3){
            headmsg.setFileCode("2");
            headmsg.setVersion(param.get("version").toString());
            headmsg.setUnitCode(param.get("unitCode").toString());
            headmsg.setUnitCodeSub(param.get("unitCodeSub").toString());
            // 上报数量
            int count =  iBasicinfoService.getBasicInfoDataCount(param);
            headmsg.setReportCount(String.valueOf(count));
            headmsg.setTotalCount(param.get("totalCount").toString());
            headmsg.setTotalRecordCount(param.get("totalCount").toString());
        }else{
            if(typeNum == 1){
                headmsg.setFileCode("1");
                // 上报数量
                int count =  iBasicinfoService.getBasicInfoDataCount(param);
                headmsg.setReportCount(String.valueOf(count));
                headmsg.setTotalCount(param.get("totalCount").toString());
                headmsg.setTotalRecordCount(param.get("totalCount").toString());
            }
        }
        Date date = new Date();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateformat.format(date);
        // The filename gets its own timestamp and no index, so it may not match the file name
        // chosen in downloadData.
        String filename = typeNum==3? param.get("unitName").toString()+param.get("year").toString()+"年度数据上报文件"+time+".oxx":"报告表数据"+time+".oxx";

        filename = SecurityUtil.prefixDefault()+filename;
        // Each returned record becomes one report element, in the order the service returns them.
        List<BasicInfoExport> basicInfoByYear = iBasicinfoService.getBasicInfoData(param);
        List<BasicInfoExport> basicInfo_list = new ArrayList<BasicInfoExport>();
        IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
        StringBuffer sb = new StringBuffer();
        // Added before any report so it comes first under root after head; it is filled at the end
        // only for typeNum 3 and stays empty for type 1.
        Element unitInfo = root.addElement("unitInfo");
        for(BasicInfoExport b : basicInfoByYear){
            // Every record takes the unit name from param, or an empty string when param has none,
            // replacing whatever the query returned.
            b.setUnitName(param.get("unitName")==null? "":param.get("unitName").toString());
            Element report = root.addElement("report");
            if(typeNum ==3 ){
                // A unit id is appended with a trailing comma only when the buffer does not
                // already contain it as a substring, so repeated ids appear once; ids a, b, a give
                // a,b, before trimming.
                if(sb.indexOf(b.getUnitId())==-1){
                    sb.append(b.getUnitId() + ",");
                }

            }


            // DomUtils.addAttributes takes a list, so the record is wrapped in a one-element list
            // that is cleared after use.
            basicInfo_list.add(b);
            // The caller's param map is changed in place; the fetch services read basicinfoId from
            // it, and it keeps the last person's id after this method returns.
            param.put("basicinfoId", b.getId());
            // getForeignData returns a copy for this person.
            Map<String,Object> foreignMap = getForeignData(param);
            Element basicInfo = report.addElement("basicInfo");
            DomUtils.addAttributes(basicInfo, basicInfo_list);
            basicInfo_list.clear();
            // The related table elements follow basicInfo inside the same report element, in the
            // fixed order set by writeForeignData.
            writeForeignData(report,foreignMap);
            // param must contain a token; it identifies the WebSocket client that receives
            // progress.
            String token = param.get("token").toString();
            String synchronousStep = "";
            // The counter may be shared with the caller and is incremented before the division,
            // using integer math: the 3rd of 7 people gives 300/7 = 42, and the 7th gives 100.
            // totalCount must be an Integer for the cast.
            if(atomicIndex!=null){
                atomicIndex.getAndIncrement();
                synchronousStep = String.valueOf(atomicIndex.get()*100 / (int)param.get("totalCount"));
            }
            // Progress is also printed to standard output for each person.
            System.out.println("totalCount==="+(int)param.get("totalCount")+"     index=="+(atomicIndex!=null?atomicIndex.get():"")+"   synchronousStep==="+synchronousStep);
            // The A0101 value of the record is shown to the client as the name being exported.
            String synchronousName = b.getA0101();
            syn_map.put("exportStep", synchronousStep);
            syn_map.put("exportName", synchronousName);
            // over is reset to 0 each time and becomes 1 only when the step string equals 100,
            // that is when the counter reaches totalCount.
            syn_map.put("over",0);
            if("100".equals(synchronousStep)){
                syn_map.put("over",1);
            }
            // A failed push is swallowed so a lost client connection does not stop the export.
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }
        }
        // Drops the trailing comma before storing the list, turning a,b, into a,b.
        if(basicInfoByYear!=null&& basicInfoByYear.size() > 0){
            if(typeNum ==3 ){
                sb.deleteCharAt(sb.length()-1);
                headmsg.setUnitIdList(sb.toString());
            }

        }
        // With no records the loop sends nothing, so one message with over=1 and no step tells the
        // client the export finished.
        if(basicInfoByYear==null || basicInfoByYear.size() ==0){
            String token = param.get("token").toString();
            syn_map.put("over",1);
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }
        }

        // param must hold a SysUnitinfoDto under unitInfo for typeNum 3; it is written as the
        // single child of the unitInfo element.
        if(typeNum==3){
            SysUnitinfoDto unitinfoDto = (SysUnitinfoDto) param.get("unitInfo");
            List<SysUnitinfoDto> unitInfoList = new ArrayList<SysUnitinfoDto>();
            unitInfoList.add(unitinfoDto);
            DomUtils.addAttributes(unitInfo, unitInfoList);
        }

        // The head attributes are written last, after the loop has set unitIdList and the counts,
        // so the header carries the final values.
        List<HeadMsg> head_list = new ArrayList<HeadMsg>();
        head_list.add(headmsg);
        DomUtils.addAttributes(head, head_list);


        map.put("document",document);
        // count is the number of records exported, not the number of distinct people.
        map.put("count",basicInfoByYear.size());   //标记导出了几个人
        map.put("filename",filename);
        return map;
    }


    /*
     * 档案管理导出方法 根据typeNum==2导出
     */
    public Map<String,Object> createDocumentByIdCard(Map<String,Object> param, AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{

        // Same version lookup as the year builder; this header also gets sourceType, which param
        // must contain.
        String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
        Map<String,Object> map = new HashMap<String,Object>();
        Map<String,Object> syn_map = new HashMap<String,Object>();
        String token = param.get("token").toString();

        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        HeadMsg headmsg = new HeadMsg();
        // fileCode 3 marks this archive export; no year or report count is set in this header.
        headmsg.setFileCode("3");
        headmsg.setSysVersion(sysVersion);
        headmsg.setUserId(param.get("userId").toString());
        headmsg.setUnitId(param.get("unitId").toString());
        headmsg.setSourceType(param.get("sourceType").toString());
        headmsg.setReportTime(new Date());
        Date date = new Date();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateformat.format(date);
        String filename = SecurityUtil.prefixDefault()+"报告表数据"+time+".oxx";

        IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
        StringBuffer idCards = new StringBuffer();
        // The record list decides both the header total and the progress divisor, so param's
        // totalCount is overwritten with its size.
        List<BasicInfoExport> basicInfoById = iBasicinfoService.getTurnData(param);
        List<BasicInfoExport> basicInfo_list =new ArrayList<BasicInfoExport>();
        String totalCount = String.valueOf(basicInfoById.size());

        headmsg.setTotalCount(totalCount);
        // Stored as an Integer through autoboxing, which is what the (int) casts in the progress
        // code need.
        param.put("totalCount", basicInfoById.size());
        // With no records the client gets an immediate over=1 message, since the loop below sends
        // nothing.
        if(basicInfoById.size() == 0){
            syn_map.put("over",1);
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }
        }
        // The raw list keeps A0184 values in first-seen order, skipping duplicates with contains;
        // they become the idCards header.
        List idCardList = new ArrayList();
        for(BasicInfoExport b : basicInfoById){

            if(!idCardList.contains(b.getA0184())){
                idCardList.add(b.getA0184());
            }


            Element report = root.addElement("report");


            basicInfo_list.add(b);
            param.put("basicinfoId", b.getId());
            // workUnitId is set for getForeignData, where the unit service looks up work unit rows
            // by it; the year builder does not set it.
            param.put("workUnitId", b.getWorkUnitId());
            Map<String,Object> foreignMap = getForeignData(param);
            Element basicInfo = report.addElement("basicInfo");
            DomUtils.addAttributes(basicInfo, basicInfo_list);

            //将转移标记设为当前年份
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // One pojo is reused for all records; only the id changes between updates, and
            // isTransfer is always the current calendar year.
            basicinfoPojo.setIsTransfer(year);
            basicinfoPojo.setId(b.getId());
            // Each exported record is written back to the database during the export, after its
            // basicInfo element has been added and before its progress message.
            iBasicinfoService.update(basicinfoPojo);
            basicInfo_list.clear();

            writeForeignData(report,foreignMap);
            String synchronousStep = "";
            if(atomicIndex!=null){
                atomicIndex.getAndIncrement();
                // The raw totalCount is printed before the division for each record.
                System.out.println("---------------"+param.get("totalCount"));
                synchronousStep= String.valueOf(atomicIndex.get()*100 / (int)param.get("totalCount"));
            }
            System.out.println("totalCount==="+(int)param.get("totalCount")+"     index=="+(atomicIndex!=null?atomicIndex.get():"")+"   synchronousStep==="+synchronousStep);
            String synchronousName = b.getA0101();
            syn_map.put("exportStep", synchronousStep);
            syn_map.put("exportName", synchronousName);
            syn_map.put("over",0);
            if("100".equals(synchronousStep)){
                syn_map.put("over",1);
            }
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }
        }

        // The ids are joined with trailing commas, for example x and y give x,y, before the comma
        // is removed below.
        if(!idCardList.isEmpty()){
            idCardList.stream().forEach(e -> idCards.append(e+","));
        }
        // The guard matters: with no ids the buffer is empty and deleteCharAt(-1) would throw
        // StringIndexOutOfBoundsException.
        if(StringUtils.isNotBlank(idCards)){
            idCards.deleteCharAt(idCards.length()-1);
        }
        headmsg.setIdCards(idCards.toString());
        List<HeadMsg> head_list = new ArrayList<HeadMsg>();
        head_list.add(headmsg);

        DomUtils.addAttributes(head, head_list);


        map.put("document",document);
        // count is the number of records, including any with repeated A0184 values.
        map.put("count",basicInfoById.size());
        map.put("filename",filename);
        return map;
    }


    /**
     * Builds one document from two sources: report elements from regular records and duly elements
     * from archive records, with progress counted across both.
     */
    public Map<String,Object> createDocumentByIdCardForS(Map<String,Object> param, AtomicInteger atomicIndex) throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException{

        Map<String,Object> map = new HashMap<String,Object>();
        Map<String,Object> syn_map = new HashMap<String,Object>();
        String token = param.get("token").toString();

        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        HeadMsg headmsg = new HeadMsg();
        headmsg.setFileCode("3");
        // param must contain userId, unitId, unitName, sourceType and token; unlike the other
        // builders, no system version is written to this header.
        headmsg.setUserId(param.get("userId").toString());
        headmsg.setUnitId(param.get("unitId").toString());
        headmsg.setUnitName(param.get("unitName").toString());
        headmsg.setSourceType(param.get("sourceType").toString());
        headmsg.setReportTime(new Date());
        Date date = new Date();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateformat.format(date);
        String filename = SecurityUtil.prefixDefault()+"报告表数据"+time+".oxx";


        StringBuffer idCards = new StringBuffer();
        // 查询普通报告表的业务数据
        List<BasicInfoExport> basicInfoById = staBasicinfoService.getTurnData(param);
        List<BasicInfoExport> basicInfo_list =new ArrayList<BasicInfoExport>();
        // 查询档案管理的业务数据
        List<DulyBasicInfo> dulyBasicInfos = staBasicinfoService.getTurnDataForDuly(param);
        List<DulyBasicInfo> dulyBasicInfo_list = new ArrayList<DulyBasicInfo>();
        // 普通报告表与档案管理数据合计
        int all = basicInfoById.size()+dulyBasicInfos.size();
        // The header keeps the two counts apart, while totalCount in param holds their sum for
        // progress.
        headmsg.setTotalCount(String.valueOf(basicInfoById.size()));

        headmsg.setTotalCountForDuly(String.valueOf(dulyBasicInfos.size()));
        param.put("totalCount", all);
        if(all == 0){
            syn_map.put("over",1);
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }
        }
        // Collects distinct A0184 values across both loops; its size becomes the returned count.
        List<String> idCardList = new ArrayList<String>();
        for(BasicInfoExport b : basicInfoById){

            if(!idCardList.contains(b.getA0184())){
                idCardList.add(b.getA0184());
            }
            Element report = root.addElement("report");
            basicInfo_list.add(b);
            // zipReportName is set once, from the first record handled, and later records do not
            // replace it.
            if(map.get("zipReportName")==null){
                map.put("zipReportName",b.getA0101());
            }
            param.put("basicinfoId", b.getId());
            // Fetches the S lists for this person; the returned map is a copy, so the shared map
            // can be refilled for the next person.
            Map<String,Object> foreignMap = getForeignDataForS(param);
            Element basicInfo = report.addElement("basicInfo");
            DomUtils.addAttributes(basicInfo, basicInfo_list);
            basicInfo_list.clear();

            writeForeignDataForS(report,foreignMap);
            String synchronousStep = "";
            if(atomicIndex!=null){
                atomicIndex.getAndIncrement();
                synchronousStep= String.valueOf((atomicIndex.get())*100 / (int)param.get("totalCount"));
            }
            System.out.println("totalCount==="+(int)param.get("totalCount")+"     index=="+(atomicIndex!=null?atomicIndex.get():"")+"   synchronousStep==="+synchronousStep);
            String synchronousName = b.getA0101();
            syn_map.put("exportStep", synchronousStep);
            syn_map.put("exportName", synchronousName);
            syn_map.put("over",0);
            // Reaching 100 sets over on the result map rather than on syn_map, so every message
            // sent inside the loops carries over=0; the flag is checked after both loops.
            if("100".equals(synchronousStep)){
                map.put("over",1);
            }
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }
        }

        // Archive records follow all report records and go into duly elements, so document order
        // is reports first, then duly entries.
        for (DulyBasicInfo d : dulyBasicInfos){
            if(!idCardList.contains(d.getA0184())){
                idCardList.add(d.getA0184());
            }
            // Each archive record gets its own duly element holding a basicInfo child; the element
            // is then handed with the record id to dulyReportExportService for the rest of its
            // content.
            Element duly = root.addElement("duly");
            dulyBasicInfo_list.add(d);
            if(map.get("zipReportName")==null){
                map.put("zipReportName",d.getA0101());
            }

            Element basicInfo = duly.addElement("basicInfo");
            DomUtils.addAttributes(basicInfo, dulyBasicInfo_list);
            dulyReportExportService.exportForDestage(d.getId(),duly);
            dulyBasicInfo_list.clear();

            String synchronousStep = "";
            if(atomicIndex!=null){
                atomicIndex.getAndIncrement();
                synchronousStep= String.valueOf((atomicIndex.get())*100 / (int)param.get("totalCount"));
            }
            System.out.println("totalCount==="+(int)param.get("totalCount")+"     index=="+(atomicIndex!=null?atomicIndex.get():"")+"   synchronousStep==="+synchronousStep);
            String synchronousName = d.getA0101();
            syn_map.put("exportStep", synchronousStep);
            syn_map.put("exportName", synchronousName);
            syn_map.put("over",0);
            if("100".equals(synchronousStep)){
                map.put("over",1);
            }
            try{
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            }catch(Exception e){
                //推送进度失败时忽略
            }

        }

        // When a step reached 100, one more message tells the client the package is being
        // generated. This send is not in a try block, so its failure leaves the method.
        if("1".equals(String.valueOf(map.get("over")))){
            syn_map.put("exportName", "正在生成数据包，请稍候......");
            WebSocketServer.sendInfoToOneAddLock(token, syn_map);
        }


        if(!idCardList.isEmpty()){
            idCardList.stream().forEach(e -> idCards.append(e+","));
        }
        if(StringUtils.isNotBlank(idCards)){
            idCards.deleteCharAt(idCards.length()-1);
        }
        headmsg.setIdCards(idCards.toString());
        List<HeadMsg> head_list = new ArrayList<HeadMsg>();
        head_list.add(headmsg);

        DomUtils.addAttributes(head, head_list);


        map.put("document",document);
        // count is the number of distinct A0184 values, so a person present in both sources counts
        // once: 3 reports and 2 archive records sharing one id give 4.
        map.put("count",idCardList.size());  // 统计人员信息
        map.put("filename",filename);
        return map;
    }

    /*
     * 将外键表信息添加到doucment
     */
    public void writeForeignData(Element report,Map<String,Object> foreignMap) throws IllegalArgumentException, IllegalAccessException{


        // Adds one child element per related table under the report, in a fixed order, even when a
        // list is empty. Each map value is cast unchecked to the list type its key stands for.
        Element marriage = report.addElement("marriage");
        DomUtils.addAttributes(marriage, (List<IMarriageDto>) foreignMap.get("marriage_list"));
        Element spouse = report.addElement("spouse");
        DomUtils.addAttributes(spouse, (List<ISpouseDto>) foreignMap.get("spouse_list"));
        Element passportNo = report.addElement("passportNo");
        DomUtils.addAttributes(passportNo, (List<IPasspornoDto>) foreignMap.get("passport_no_list"));
        Element passport = report.addElement("passport");
        DomUtils.addAttributes(passport, (List<IPassportDto>) foreignMap.get("passport_list"));


        Element abroad = report.addElement("abroad");
        DomUtils.addAttributes(abroad, (List<IAbroadDto>) foreignMap.get("abroad_list"));
        Element abroadNo = report.addElement("abroadNo");
        DomUtils.addAttributes(abroadNo, (List<IAbroadNoDto>) foreignMap.get("abroad_no_list"));
        Element intermarryFs = report.addElement("intermarryFs");
        DomUtils.addAttributes(intermarryFs, (List<IIntermarryFsDto>) foreignMap.get("intermarry_fs_list"));
        Element intermarryHmt = report.addElement("intermarryHmt");
        DomUtils.addAttributes(intermarryHmt, (List<IIntermarryHmtDto>) foreignMap.get("intermarry_hmt_list"));
        Element emigrate = report.addElement("emigrate");
        DomUtils.addAttributes(emigrate, (List<IEmigrateDto>) foreignMap.get("emigrate_list"));

        Element stationed = report.addElement("stationed");
        DomUtils.addAttributes(stationed, (List<IStationedAbroadDto>) foreignMap.get("stationed_abroad_list"));

        Element employ = report.addElement("employ");
        DomUtils.addAttributes(employ, (List<IEmployDto>) foreignMap.get("employ_list"));
        Element criminal = report.addElement("criminal");
        DomUtils.addAttributes(criminal, (List<ICriminalDto>) foreignMap.get("criminal_list"));
        Element salary = report.addElement("salary");
        DomUtils.addAttributes(salary, (List<ISalaryDto>) foreignMap.get("salary_list"));
        Element income = report.addElement("income");
        DomUtils.addAttributes(income, (List<IIncomeDto>) foreignMap.get("income_list"));
        Element house = report.addElement("house");
        DomUtils.addAttributes(house, (List<IHouseDto>) foreignMap.get("house_list"));
        Element stock = report.addElement("stock");
        DomUtils.addAttributes(stock, (List<IStockDto>) foreignMap.get("stock_list"));
        Element stockRemark = report.addElement("stockRemark");
        DomUtils.addAttributes(stockRemark, (List<IStockRemarkDto>) foreignMap.get("stockRemark_list"));
        Element fund = report.addElement("fund");
        DomUtils.addAttributes(fund, (List<IFundDto>) foreignMap.get("fund_list"));
        Element insurance = report.addElement("insurance");
        DomUtils.addAttributes(insurance, (List<IInsuranceDto>) foreignMap.get("insurance_list"));
        Element business = report.addElement("business");
        DomUtils.addAttributes(business, (List<IBusinessDto>) foreignMap.get("business_list"));
        Element deposit = report.addElement("deposit");
        DomUtils.addAttributes(deposit, (List<IOverseasDepositDto>) foreignMap.get("deposit_list"));
        Element invest = report.addElement("invest");
        DomUtils.addAttributes(invest, (List<IOverseasInvestDto>) foreignMap.get("invest_list"));

        Element matters = report.addElement("matters");

        // The matters DTOs are changed in place: their text, already escaped in getForeignData,
        // also passes through FormatUtils.handleLineBreakForExport before being written.
        List<IOtherMattersDto> iOtherMattersDtoList = (List<IOtherMattersDto>) foreignMap.get("matters_list");
        iOtherMattersDtoList.forEach(e -> e.setOtherMatters(FormatUtils.handleLineBreakForExport(e.getOtherMatters())));
        DomUtils.addAttributes(matters,iOtherMattersDtoList );

        Element deformity = report.addElement("deformity");
        DomUtils.addAttributes(deformity, (List<IDeformityDto>) foreignMap.get("deformity_list"));
        Element incomplete = report.addElement("incomplete");
        DomUtils.addAttributes(incomplete, (List<IIncompleteDto>) foreignMap.get("incomplete_list"));
        // Work unit rows are written only by this method; the S variant has no workUnit element.
        Element workUnit = report.addElement("workUnit");
        DomUtils.addAttributes(workUnit, (List<IUnitDto>) foreignMap.get("workUnit_list"));

    }


    /*
     * 将外键表信息添加到doucment（专职业务数据）
     */
    public void writeForeignDataForS(Element report,Map<String,Object> foreignMap) throws IllegalArgumentException, IllegalAccessException{


        // Writes the same table elements as writeForeignData for the Sta DTOs, minus workUnit,
        // plus agency and stock business, body status, honors, publications, overseas assets and
        // matter remarks.
        Element marriage = report.addElement("marriage");
        DomUtils.addAttributes(marriage, (List<StaMarriageDto>) foreignMap.get("marriage_list"));
        Element spouse = report.addElement("spouse");
        DomUtils.addAttributes(spouse, (List<StaSpouseDto>) foreignMap.get("spouse_list"));
        Element passportNo = report.addElement("passportNo");
        DomUtils.addAttributes(passportNo, (List<StaPasspornoDto>) foreignMap.get("passport_no_list"));
        Element passport = report.addElement("passport");
        DomUtils.addAttributes(passport, (List<StaPassportDto>) foreignMap.get("passport_list"));


        Element abroad = report.addElement("abroad");
        DomUtils.addAttributes(abroad, (List<StaAbroadDto>) foreignMap.get("abroad_list"));
        Element abroadNo = report.addElement("abroadNo");
        DomUtils.addAttributes(abroadNo, (List<StaAboradNoDto>) foreignMap.get("abroad_no_list"));
        Element intermarryFs = report.addElement("intermarryFs");
        DomUtils.addAttributes(intermarryFs, (List<StaIntermarryFsDto>) foreignMap.get("intermarry_fs_list"));
        Element intermarryHmt = report.addElement("intermarryHmt");
        DomUtils.addAttributes(intermarryHmt, (List<StaIntermarryHmtDto>) foreignMap.get("intermarry_hmt_list"));
        Element emigrate = report.addElement("emigrate");
        DomUtils.addAttributes(emigrate, (List<StaEmigrateDto>) foreignMap.get("emigrate_list"));

        Element stationed = report.addElement("stationed");
        DomUtils.addAttributes(stationed, (List<StaStationedAbroadDto>) foreignMap.get("stationed_abroad_list"));

        Element employ = report.addElement("employ");
        DomUtils.addAttributes(employ, (List<StaEmployDto>) foreignMap.get("employ_list"));
        Element criminal = report.addElement("criminal");
        DomUtils.addAttributes(criminal, (List<StaCriminalDto>) foreignMap.get("criminal_list"));
        Element salary = report.addElement("salary");
        DomUtils.addAttributes(salary, (List<StaSalaryDto>) foreignMap.get("salary_list"));
        Element income = report.addElement("income");
        DomUtils.addAttributes(income, (List<StaIncomeDto>) foreignMap.get("income_list"));
        Element house = report.addElement("house");
        DomUtils.addAttributes(house, (List<StaHouseDto>) foreignMap.get("house_list"));
        Element stock = report.addElement("stock");
        DomUtils.addAttributes(stock, (List<StaStockDto>) foreignMap.get("stock_list"));
        Element stockRemark = report.addElement("stockRemark");
        DomUtils.addAttributes(stockRemark, (List<StaStockRemarkDto>) foreignMap.get("stockRemark_list"));
        Element fund = report.addElement("fund");
        DomUtils.addAttributes(fund, (List<StaFundDto>) foreignMap.get("fund_list"));
        Element insurance = report.addElement("insurance");
        DomUtils.addAttributes(insurance, (List<StaInsuranceDto>) foreignMap.get("insurance_list"));
        Element business = report.addElement("business");
        DomUtils.addAttributes(business, (List<StaBusinessDto>) foreignMap.get("business_list"));

        //代理业务表
        Element agencyBusiness = report.addElement("agencyBusiness");
        // The agency and stock business lists come from staBusinessService with their detail text
        // already passed through FormatUtils.
        DomUtils.addAttributes(agencyBusiness, (List<StaAgencyBusinessDto>) foreignMap.get("agency_business_list"));
        Element stockBusiness = report.addElement("stockBusiness");
        DomUtils.addAttributes(stockBusiness, (List<StaStockBusinessDto>) foreignMap.get("stock_business_list"));


        Element deposit = report.addElement("deposit");
        DomUtils.addAttributes(deposit, (List<StaOverseasDepositDto>) foreignMap.get("deposit_list"));
        Element invest = report.addElement("invest");
        DomUtils.addAttributes(invest, (List<StaOverseasInvestDto>) foreignMap.get("invest_list"));

        Element matters = report.addElement("matters");
        // Matters text here was escaped in getForeignDataForS but, unlike in writeForeignData,
        // gets no further line-break handling.
        DomUtils.addAttributes(matters, (List<StaOtherMattersDto>) foreignMap.get("matters_list"));

        Element deformity = report.addElement("deformity");
        DomUtils.addAttributes(deformity, (List<StaDeformityDto>) foreignMap.get("deformity_list"));
        Element incomplete = report.addElement("incomplete");
        // The incomplete list is the single synthesized row built in getForeignDataForS, not data
        // read from storage.
        DomUtils.addAttributes(incomplete, (List<StaIncompleteDto>) foreignMap.get("incomplete_list"));
        
        /**
         * 专职业务
         */
        Element bodyStatus = report.addElement("bodyStatus");
        // These elements exist only in the S export; their map keys are put at the end of
        // getForeignDataForS.
        DomUtils.addAttributes(bodyStatus, (List<StaBodyStatusDto>) foreignMap.get("body_status_list"));

        Element foreignHonor = report.addElement("foreignHonor");
        DomUtils.addAttributes(foreignHonor, (List<StaForeignHonorDto>) foreignMap.get("foreign_honor_list"));

        Element foreignPublication = report.addElement("foreignPublication");
        DomUtils.addAttributes(foreignPublication, (List<StaForeignPublicationDto>) foreignMap.get("foreign_publication_list"));

        Element overseasHouse = report.addElement("overseasHouse");
        DomUtils.addAttributes(overseasHouse, (List<StaOverseasHouseDto>) foreignMap.get("overseas_house_list"));

        Element overseasStock = report.addElement("overseasStock");
        DomUtils.addAttributes(overseasStock, (List<StaOverseasStockDto>) foreignMap.get("overseas_stock_list"));

        Element overseasFund = report.addElement("overseasFund");
        DomUtils.addAttributes(overseasFund, (List<StaOverseasFundDto>) foreignMap.get("overseas_fund_list"));

        Element overseasInsurance = report.addElement("overseasInsurance");
        DomUtils.addAttributes(overseasInsurance, (List<StaOverseasInsuranceDto>) foreignMap.get("overseas_insurance_list"));

        Element matterRemark = report.addElement("matterRemark");
        // matterRemark is the last child added to each S report element.
        DomUtils.addAttributes(matterRemark, (List<StaMatterRemarkDto>) foreignMap.get("matter_remark_list"));

    }



    /*
     * 根据param获取关联表的数据到Map中
     */
    public synchronized Map<String,Object> getForeignData(Map<String,Object> param){
        // Each list is replaced by the query result for param's basicinfoId. Any exception is
        // printed and a copy of what was filled is still returned.
        foreignDataMap.clear();
        // synchronized on the bean makes the clear, the refill and the copy below one step, so two
        // exports running at once cannot mix people in foreignDataMap.
        try{


            // Every query receives the whole param map, so the person is chosen by basicinfoId,
            // and the unit query also reads workUnitId.
            marriage_list = iMarriageService.getMarriageData(param);
            spouse_list = iSpouseService.getSpouseData(param);
            passport_list = iPassporService.getPassportData(param);
            passport_no_list = iPassportNoService.getPassportNoData(param);
            abroad_list = iAbroadService.getAbroadData(param);
            abroad_no_list = iAboradNoService.getAbroadNoData(param);
            intermarry_fs_list = iIntermarryFsService.getIntermarryFsData(param);
            intermarry_hmt_list = iIntermarryHmtService.getIntermarryHmtData(param);
            emigrate_list = iEmigrateService.getEmigrateData(param);
            stationed_abroad_list = iStationedAbroadService.getStationedAbroadData(param);
            employ_list = iEmployService.getEmployData(param);
            criminal_list = iCriminalService.getCriminalData(param);
            salary_list = iSalaryService.getSalaryData(param);
            income_list = iIncomeService.getIncomeData(param);
            house_list = iHouseService.getHouseData(param);
            stock_list = iStockService.getStockData(param);
            stockRemark_list = iStockRemarkService.getStockRemarkData(param);
            fund_list = iFundService.getFundData(param);
            insurance_list = iInsuranceService.getInsuranceData(param);
            business_list = iBusinessService.getBusinessData(param);
            deposit_list = iOverseasDepositService.getDepositData(param);
            invest_list = iOverseasInvestService.getInvestData(param);

            // A new list is built each call instead of reusing the old one, so a map returned
            // earlier keeps its own matters list.
            matters_list = Lists.newArrayList();
            List<IOtherMattersDto> iOtherMattersDtoList = iOtherMattersService.getMattersData(param);
            for (IOtherMattersDto matters : iOtherMattersDtoList){
                String otherMatters = matters.getOtherMatters();
                if(StringUtils.isNotBlank(otherMatters)){
                    // Line feeds become a backslash followed by n, so the text a, line feed, b is
                    // stored as the four characters a, backslash, n, b before export.
                    otherMatters = otherMatters.replace("\n", "\\n");
                    matters.setOtherMatters(otherMatters);
                }
                matters_list.add(matters);
            }

            deformity_list = iDeformityService.getDeformityData(param);
            incomplete_list = iIncompleteService.getIncompleteData(param);
            // Reads work unit rows by the workUnitId placed in param; only createDocumentByIdCard
            // sets it.
            workUnit_list = iUnitService.getUnitListByWorkUnitId(param);

            // All puts happen after every query has returned, so an exception in any query leaves
            // the map empty after the clear above.
            foreignDataMap.put("marriage_list", marriage_list);
            foreignDataMap.put("spouse_list", spouse_list);
            foreignDataMap.put("passport_list", passport_list);
            foreignDataMap.put("abroad_list", abroad_list);
            foreignDataMap.put("passport_no_list", passport_no_list);
            foreignDataMap.put("abroad_no_list", abroad_no_list);
            foreignDataMap.put("intermarry_fs_list", intermarry_fs_list);
            foreignDataMap.put("intermarry_hmt_list", intermarry_hmt_list);
            foreignDataMap.put("emigrate_list", emigrate_list);
            foreignDataMap.put("stationed_abroad_list", stationed_abroad_list);
            foreignDataMap.put("employ_list", employ_list);
            foreignDataMap.put("criminal_list", criminal_list);
            foreignDataMap.put("salary_list", salary_list);
            foreignDataMap.put("income_list", income_list);
            foreignDataMap.put("house_list", house_list);
            foreignDataMap.put("stock_list", stock_list);
            foreignDataMap.put("stockRemark_list", stockRemark_list);
            foreignDataMap.put("fund_list", fund_list);
            foreignDataMap.put("insurance_list", insurance_list);
            foreignDataMap.put("business_list", business_list);
            foreignDataMap.put("deposit_list", deposit_list);
            foreignDataMap.put("invest_list", invest_list);
            foreignDataMap.put("matters_list", matters_list);
            foreignDataMap.put("deformity_list", deformity_list);
            foreignDataMap.put("incomplete_list", incomplete_list);
            foreignDataMap.put("workUnit_list", workUnit_list);

        }catch(Exception e){
            e.printStackTrace();
        }
        // The HashMap copy is shallow: it holds the same list objects, which stay stable because
        // the next call assigns new lists to the fields instead of changing these.
        return new HashMap<String,Object>(foreignDataMap);
    }


    /*
     * 根据param获取专职关联表的数据到Map中
     */
    public synchronized Map<String,Object> getForeignDataForS(Map<String,Object> param){
        // Shares foreignDataMap with getForeignData; both are synchronized on the same bean, so
        // they never fill it at the same time.
        foreignDataMap.clear();
        try{
            sta_marriage_list = staMarriageService.getMarriageData(param);
            sta_spouse_list = staSpouseService.getSpouseData(param);
            sta_passport_list = staPassportService.getPassportData(param);
            sta_passport_no_list = staPasspornoService.getPassportNoData(param);
            sta_abroad_list = staAbroadService.getAbroadData(param);
            sta_abroad_no_list = staAboradNoService.getAbroadNoData(param);
            sta_intermarry_fs_list = staIntermarryFsService.getIntermarryFsData(param);
            sta_intermarry_hmt_list = staIntermarryHmtService.getIntermarryHmtData(param);
            sta_emigrate_list = staEmigrateService.getEmigrateData(param);
            sta_stationed_abroad_list = staStationedAbroadService.getStationedAbroadData(param);
            sta_employ_list = staEmployService.getEmployData(param);
            sta_criminal_list = staCriminalService.getCriminalData(param);
            sta_salary_list = staSalaryService.getSalaryData(param);
            sta_income_list = staIncomeService.getIncomeData(param);
            sta_house_list = staHouseService.getHouseData(param);
            sta_stock_list = staStockService.getStockData(param);
            sta_stockRemark_list = staStockRemarkService.getStockRemarkData(param);
            sta_fund_list = staFundService.getFundData(param);
            sta_insurance_list = staInsuranceService.getInsuranceData(param);

            sta_business_list = staBusinessService.getBusinessData(param);
            // Business remarks are passed through FormatUtils in place before export; agency and
            // stock business details get the same treatment below.
            sta_business_list.forEach(e -> e.setRemark(FormatUtils.handleLineBreakForExport(e.getRemark())));
            //代理业务表
            sta_agency_business_list = staBusinessService.getAgencyBusinessData(param);
            sta_agency_business_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));
            sta_stock_business_list = staBusinessService.getStockBusinessData(param);
            sta_stock_business_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));





            sta_deposit_list = staOverseasDepositService.getDepositData(param);
            sta_invest_list = staOverseasInvestService.getInvestData(param);

            // Builds a fresh matters list each call, escaping line feeds as in getForeignData.
            sta_matters_list = Lists.newArrayList();
            List<StaOtherMattersDto> staOtherMattersDtoList = staOtherMattersService.getMattersData(param);
            for (StaOtherMattersDto matters : staOtherMattersDtoList){
                String otherMatters = matters.getOtherMatters();
                if(StringUtils.isNotBlank(otherMatters)){
                    otherMatters = otherMatters.replace("\n", "\\n");
                    matters.setOtherMatters(otherMatters);
                }
                sta_matters_list.add(matters);
            }

            sta_deformity_list = staDeformityService.getDeformityData(param);

            // These extra queries feed the S-only elements written at the end of
            // writeForeignDataForS.
            sta_body_status_list = staBodyStatusService.getBodyStatusData(param);
            sta_foreign_honor_list = staForeignHonorService.getForeignHonorData(param);
            sta_foreign_publication_list = staForeignPublicationService.getForeignPublicationData(param);
            sta_overseas_house_list = staOverseasHouseService.getOverseasHouseData(param);
            sta_overseas_stock_list = staOverseasStockService.getOverseasStockData(param);
            sta_overseas_fund_list = staOverseasFundService.getOverseasFundData(param);
            sta_overseas_insurance_list = staOverseasInsuranceService.getOverseasInsuranceData(param);
            sta_matter_remark_list = staMatterRemarkService.getMatterRemarkData(param);

            // 不完整表不从数据库读取，直接构造一条并将各项均置为“1”
            StaIncompleteDto staIncompleteDto = new StaIncompleteDto();
            // Each call gets a new id from GuidUtil; basicinfoId must be a String in param or the
            // cast throws ClassCastException.
            staIncompleteDto.setId(GuidUtil.get());
            staIncompleteDto.setBasicinfoId((String) param.get("basicinfoId"));
            staIncompleteDto.setIsBasicinfoCmp("1");
            staIncompleteDto.setIsSpouseCmp("1");
            staIncompleteDto.setIsMarriageCmp("1");
            staIncompleteDto.setIsAbroadNoCmp("1");
            staIncompleteDto.setIsAbroadCmp("1");
            staIncompleteDto.setIsPassportNoCmp("1");
            staIncompleteDto.setIsPassportCmp("1");
            staIncompleteDto.setIsIntermarryFsCmp("1");
            staIncompleteDto.setIsIntermarryHmtCmp("1");
            staIncompleteDto.setIsEmigrateCmp("1");
            staIncompleteDto.setIsStationedAbroadCmp("1");
            staIncompleteDto.setIsEmployCmp("1");
            staIncompleteDto.setIsCriminalCmp("1");
            staIncompleteDto.setIsSalaryCmp("1");
            staIncompleteDto.setIsIncomeCmp("1");
            staIncompleteDto.setIsIncomeCmp("1");
            staIncompleteDto.setIsHouseCmp("1");
            staIncompleteDto.setIsStockCmp("1");
            staIncompleteDto.setIsFundCmp("1");
            staIncompleteDto.setIsInsuranceCmp("1");
            staIncompleteDto.setIsBusinessCmp("1");
            staIncompleteDto.setIsOverseasDepositCmp("1");
            staIncompleteDto.setIsOverseasInvestCmp("1");
            staIncompleteDto.setIsOtherMattersCmp("1");
            staIncompleteDto.setIsAgencyBusinessCmp("1");
            staIncompleteDto.setIsStockBusinessCmp("1");
            staIncompleteDto.setIsBodyStatusCmp("1");
            staIncompleteDto.setIsForeignPublicationCmp("1");
            staIncompleteDto.setIsForeignHonorCmp("1");
            staIncompleteDto.setIsOverseasHouseCmp("1");
            staIncompleteDto.setIsOverseasStockCmp("1");
            staIncompleteDto.setIsOverseasFundCmp("1");
            staIncompleteDto.setIsOverseasInsuranceCmp("1");

            // The static list is cleared and refilled rather than replaced, so it always holds
            // exactly this one row after the call.
            sta_incomplete_list.clear();
            sta_incomplete_list.add(staIncompleteDto);
            foreignDataMap.put("marriage_list", sta_marriage_list);
            foreignDataMap.put("spouse_list", sta_spouse_list);
            foreignDataMap.put("passport_list", sta_passport_list);
            foreignDataMap.put("abroad_list", sta_abroad_list);
            foreignDataMap.put("passport_no_list", sta_passport_no_list);
            foreignDataMap.put("abroad_no_list", sta_abroad_no_list);
            foreignDataMap.put("intermarry_fs_list", sta_intermarry_fs_list);
            foreignDataMap.put("intermarry_hmt_list", sta_intermarry_hmt_list);
            foreignDataMap.put("emigrate_list", sta_emigrate_list);
            foreignDataMap.put("stationed_abroad_list", sta_stationed_abroad_list);
            foreignDataMap.put("employ_list", sta_employ_list);
            foreignDataMap.put("criminal_list", sta_criminal_list);
            foreignDataMap.put("salary_list", sta_salary_list);
            foreignDataMap.put("income_list", sta_income_list);
            foreignDataMap.put("house_list", sta_house_list);
            foreignDataMap.put("stock_list", sta_stock_list);
            foreignDataMap.put("stockRemark_list", sta_stockRemark_list);
            foreignDataMap.put("fund_list", sta_fund_list);
            foreignDataMap.put("insurance_list", sta_insurance_list);
            foreignDataMap.put("business_list", sta_business_list);
            //代理业务表
            foreignDataMap.put("agency_business_list", sta_agency_business_list);
            foreignDataMap.put("stock_business_list", sta_stock_business_list);


            foreignDataMap.put("deposit_list", sta_deposit_list);
            foreignDataMap.put("invest_list", sta_invest_list);
            foreignDataMap.put("matters_list", sta_matters_list);

            foreignDataMap.put("deformity_list", sta_deformity_list);
            // Copied because sta_incomplete_list is changed in place on the next call; without the
            // copy, a map returned earlier would show the next person's row.
            foreignDataMap.put("incomplete_list", new ArrayList<StaIncompleteDto>(sta_incomplete_list));

            // 专职业务
            foreignDataMap.put("body_status_list", sta_body_status_list);
            foreignDataMap.put("foreign_honor_list", sta_foreign_honor_list);
            foreignDataMap.put("foreign_publication_list", sta_foreign_publication_list);
            foreignDataMap.put("overseas_house_list", sta_overseas_house_list);
            foreignDataMap.put("overseas_stock_list", sta_overseas_stock_list);
            foreignDataMap.put("overseas_fund_list", sta_overseas_fund_list);
            foreignDataMap.put("overseas_insurance_list", sta_overseas_insurance_list);
            foreignDataMap.put("matter_remark_list", sta_matter_remark_list);

        }catch(Exception e){
            e.printStackTrace();
        }
        // Returns a shallow copy, as getForeignData does; the other lists are fresh objects from
        // each call, so earlier copies keep their data.
        return new HashMap<String,Object>(foreignDataMap);
    }




}
