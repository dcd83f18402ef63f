/*
 * Deletes single entries of an annual centralized report through POST endpoints under
 * /API/staAnnualDelete, one endpoint per kind of entry. Except for the report itself
 * (delBasicinfo), each endpoint follows the same path: query the entry by id, load its owning
 * StaBasicinfoDto through the entry's basicinfoId, and delete by the same id map. Only when the
 * delete reports at least one row does it build a readable log text, call insertSysOperLoginfo
 * and, for every kind except family members, ask StaAnnualMiddleService to update that reporter's
 * derived data for the report year. insertSysOperLoginfo is the one shared helper: it notifies
 * DBDataMonitor and writes two log rows, a statistic-side one and a system-wide one.
 */
package com.telvirel.personalmatters.statistic.api.loginfo;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.RequestUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.db.component.DBDataMonitor;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;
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
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.loginfo.StaAnnualMiddleService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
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
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring REST controller whose only state is the injected services, so requests share nothing
 * through this class. Every endpoint takes the record id as a request parameter named id. It
 * answers ReturnMsg.consSuccess with the deleted row count, or ReturnMsg.consFail when nothing
 * matched or nothing was deleted.
 */
@Api(tags = "汇总年度集中填报项删除")
@RestController
@RequestMapping("/API/staAnnualDelete")
public class StaAnnualDeleteController {

    @Autowired
    private StaBasicinfoService staBasicinfoService;
    /**
     * Used only inside insertSysOperLoginfo, to turn the report's unit id into the source unit id
     * stored on the statistic operation log.
     */
    @Autowired
    private StaImportUnitService staImportUnitService;
    /**
     * Writes the statistic-side operation log row (SysOperLoginfo). sysLoginfoService below writes
     * the system-wide SysLoginfoPojo row for the same deletion.
     */
    @Autowired
    private SysOperLoginfoService sysOperLoginfoService;
    @Autowired
    private StaSpouseService staSpouseService;
    @Autowired
    private StaAboradNoService staAboradNoService;
    @Autowired
    private StaAbroadService staAbroadService;
    @Autowired
    private StaPasspornoService staPasspornoService;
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
    @Autowired
    private StaBusinessService staBusinessService;
    @Autowired
    private StaOverseasDepositService staOverseasDepositService;
    @Autowired
    private StaOverseasInvestService staOverseasInvestService;
    @Autowired
    private SysLoginfoService sysLoginfoService;
    /**
     * Called after logging by every child-record endpoint except delSpouse, always with the owning
     * report's year and the deleted row's basicinfoId. Stock, fund and insurance deletions share
     * procStockFundInsurance; every other kind has its own proc method.
     */
    @Autowired
    private StaAnnualMiddleService staAnnualMiddleService;
    /**
     * Notified once per successful deletion, at the start of insertSysOperLoginfo and before
     * either log row is written.
     */
    @Autowired
    private DBDataMonitor dBDataMonitor;
    @Autowired
    private StaBodyStatusService staBodyStatusService;
    @Autowired
    private StaOverseasHouseService staOverseasHouseService;
    @Autowired
    private StaOverseasStockService staOverseasStockService;
    @Autowired
    private StaOverseasFundService staOverseasFundService;
    @Autowired
    private StaOverseasInsuranceService staOverseasInsuranceService;


    /**
     * Deletes the report record itself. Unlike the other endpoints, it loads the DTO directly and
     * hands the whole DTO to deleteAll instead of an id map. It does not check that anything was
     * found first, and it triggers no StaAnnualMiddleService update afterwards.
     */
    @PostMapping("/delBasicinfo")
    public ReturnMsg delBasicinfo(String id) {
        StaBasicinfoDto basicinfoDto = staBasicinfoService.getBasicinfoById(id);
        // Success is decided only by the count deleteAll returns. A count of 0 returns consFail
        // and writes no log rows.
        int count = staBasicinfoService.deleteAll(basicinfoDto);
        if (count > 0) {
            // The DTO was read before deletion, so its A0101 and A0184 values are still available
            // for the text. They are appended with no separator, and insertSysOperLoginfo copies
            // the same two fields into the log's name and idCard.
            String logDetail = "删除【报告人信息】，"+basicinfoDto.getA0101()+basicinfoDto.getA0184();
            // 插入操作日志
            insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(basicinfoDto),logDetail);
            // The count returned is the one deleteAll reported, so callers see how many rows the
            // service counted as removed.
            return ReturnMsg.consSuccess(count, "删除成功！");
        }
        return ReturnMsg.consFail();
    }

    /**
     * The only endpoint with Swagger parameter documentation, and the only child-record deletion
     * that ends without a StaAnnualMiddleService call. Its steps are otherwise the shared lookup,
     * owner load, delete and log.
     */
    @ApiOperation("删除家庭成员")
    @ApiImplicitParams(
        @ApiImplicitParam(name = "id", paramType = "query", value = "家庭成员ID", required = true, dataTypeClass = String.class))
    @PostMapping("/delSpouse")
    public ReturnMsg delSpouse(String id) {
        // The one-entry map {id} is used for both the lookup and the delete, so both filter on the
        // same key. An id that matches nothing gives an empty list and the method returns consFail
        // without attempting a delete.
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaSpouseDto> spouseList = staSpouseService.getSpouseData(map);
        if(spouseList!=null&&spouseList.size()>0) {
            // Only the first row returned by the query feeds the log text and the owner lookup.
            StaSpouseDto staSpouseDto = spouseList.get(0);
            // The owning report is resolved through the row's basicinfoId. It supplies the year,
            // unit id and identity fields that insertSysOperLoginfo reads.
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staSpouseDto.getBasicinfoId());
            int count = staSpouseService.delete(map);
            if (count > 0) {
                // getCodeNameForCode with the "relation" table turns the stored relation code into
                // its display name. The member's name is then appended directly after it.
                String logDetail = "删除【家庭成员】，"+ TranslateExcelUtil.getCodeNameForCode("relation",staSpouseDto.getRelation()) +staSpouseDto.getName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staSpouseDto),logDetail);
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Same flow as delSpouse. After logging, it passes the report's year and the deleted row's
     * basicinfoId to procAbroadNo.
     */
    @PostMapping("/delAbroadNo")
    public ReturnMsg delAbroadNo(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        // The queried row is kept in memory because the delete below removes it from storage, and
        // the log text and JSON snapshot are built from this copy.
        List<StaAboradNoDto> abroadNoList = staAboradNoService.getAbroadNoData(map);
        if(abroadNoList!=null&&abroadNoList.size()>0) {
            StaAboradNoDto staAboradNoDto = abroadNoList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staAboradNoDto.getBasicinfoId());
            int count = staAboradNoService.delete(map);
            if (count > 0) {
                // Only the card number identifies the passport in the text. The rest of the row
                // survives only in the JSON snapshot written as oldData.
                String logDetail = "删除【普通护照】，护照号："+staAboradNoDto.getCardNo() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staAboradNoDto),logDetail);
                //更新普通护照、 前往地区、出境次数数据
                staAnnualMiddleService.procAbroadNo(basicinfoDto.getYear(),staAboradNoDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one abroad-trip entry. The start date is rendered with DateUtils.format as a
     * four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    @PostMapping("/delAbroad")
    public ReturnMsg delAbroad(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaAbroadDto> abroadList = staAbroadService.getAbroadData(map);
        if(abroadList!=null&&abroadList.size()>0) {
            StaAbroadDto staAbroadDto = abroadList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staAbroadDto.getBasicinfoId());
            int count = staAbroadService.delete(map);
            if (count > 0) {
                // toArea is appended as stored. delPassport, by contrast, translates its toArea
                // through the "specialReg" code table.
                String logDetail = "删除【出国情况】，起始日期："+DateUtils.format(staAbroadDto.getStartDate(),"yyyy-MM-dd") +"，所到国家："+staAbroadDto.getToArea();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staAbroadDto),logDetail);
                //更新出国情况、前往地区、出境次数数据
                staAnnualMiddleService.procAbroad(basicinfoDto.getYear(),staAbroadDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one exit-document entry. The document type is translated through the "passType" code
     * table, and the card number is appended as stored.
     */
    @PostMapping("/delPassportNo")
    public ReturnMsg delPassportNo(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaPasspornoDto> passpornoList = staPasspornoService.getPassportNoData(map);
        if(passpornoList!=null&&passpornoList.size()>0) {
            StaPasspornoDto staPasspornoDto = passpornoList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staPasspornoDto.getBasicinfoId());
            // The delete runs only after the owner report has been loaded, so the log can still
            // name the year and unit even though the row itself is gone.
            int count = staPasspornoService.delete(map);
            if (count > 0) {
                String logDetail = "删除【出境证件】，证件名称："+ TranslateExcelUtil.getCodeNameForCode("passType",staPasspornoDto.getPassType())+"，证件号码："+staPasspornoDto.getCardNo() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staPasspornoDto),logDetail);
                //更新出境证件相关数据
                staAnnualMiddleService.procPassportNo(basicinfoDto.getYear(),staPasspornoDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one exit-trip entry. It mirrors delAbroad, except that the destination is a code
     * translated through "specialReg" rather than free text.
     */
    @PostMapping("/delPassport")
    public ReturnMsg delPassport(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaPassportDto> passportList = staPassportService.getPassportData(map);
        if(passportList!=null&&passportList.size()>0) {
            StaPassportDto staPassportDto = passportList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staPassportDto.getBasicinfoId());
            int count = staPassportService.delete(map);
            if (count > 0) {
                // Both date and area are formatted at log time from the pre-delete copy. The date
                // uses the same yyyy-MM-dd pattern as the other date-bearing endpoints.
                String logDetail = "删除【出境情况】，起始日期："+DateUtils.format(staPassportDto.getStartDate(),"yyyy-MM-dd") +"，所到地区："+TranslateExcelUtil.getCodeNameForCode("specialReg",staPassportDto.getToArea()) ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staPassportDto),logDetail);
                //更新出境情况相关数据
                staAnnualMiddleService.procPassport(basicinfoDto.getYear(),staPassportDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one entry about marriage to a foreign national. The text translates A3604a through
     * the "relation" table and appends A3601 as stored.
     */
    @PostMapping("/delIntermarryFs")
    public ReturnMsg delIntermarryFs(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaIntermarryFsDto> intermarryFsList = staIntermarryFsService.getIntermarryFsData(map);
        if(intermarryFsList!=null&&intermarryFsList.size()>0) {
            StaIntermarryFsDto staIntermarryFsDto = intermarryFsList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staIntermarryFsDto.getBasicinfoId());
            int count = staIntermarryFsService.delete(map);
            if (count > 0) {
                String logDetail = "删除【外国人通婚】，"+ TranslateExcelUtil.getCodeNameForCode("relation",staIntermarryFsDto.getA3604a())+staIntermarryFsDto.getA3601() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staIntermarryFsDto),logDetail);
                //更新外国人通婚相关数据
                staAnnualMiddleService.procIntermarryFs(basicinfoDto.getYear(),staIntermarryFsDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Identical in shape to delIntermarryFs. Only the service, DTO type, log label and the
     * middle-service method (procIntermarryHmt) differ.
     */
    @PostMapping("/delIntermarryHmt")
    public ReturnMsg delIntermarryHmt(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaIntermarryHmtDto> intermarryHmtList = staIntermarryHmtService.getIntermarryHmtData(map);
        if(intermarryHmtList!=null&&intermarryHmtList.size()>0) {
            StaIntermarryHmtDto staIntermarryHmtDto = intermarryHmtList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staIntermarryHmtDto.getBasicinfoId());
            int count = staIntermarryHmtService.delete(map);
            if (count > 0) {
                String logDetail = "删除【港澳台通婚】，"+ TranslateExcelUtil.getCodeNameForCode("relation",staIntermarryHmtDto.getA3604a())+staIntermarryHmtDto.getA3601() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staIntermarryHmtDto),logDetail);
                //更新港澳台通婚相关数据
                staAnnualMiddleService.procIntermarryHmt(basicinfoDto.getYear(),staIntermarryHmtDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one emigration entry, with the same text layout as the two intermarriage endpoints:
     * translated A3604a followed by A3601.
     */
    @PostMapping("/delEmigrate")
    public ReturnMsg delEmigrate(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaEmigrateDto> emigrateList = staEmigrateService.getEmigrateData(map);
        if(emigrateList!=null&&emigrateList.size()>0) {
            StaEmigrateDto staEmigrateDto = emigrateList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staEmigrateDto.getBasicinfoId());
            int count = staEmigrateService.delete(map);
            if (count > 0) {
                String logDetail = "删除【移居国境外】，"+ TranslateExcelUtil.getCodeNameForCode("relation",staEmigrateDto.getA3604a())+staEmigrateDto.getA3601() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staEmigrateDto),logDetail);
                //更新移居国境外相关数据
                staAnnualMiddleService.procEmigrate(basicinfoDto.getYear(),staEmigrateDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Despite its local variable names, this method reads and deletes StaStationedAbroadDto rows
     * through staStationedAbroadService, and it refreshes them with procStationedAbroad.
     */
    @PostMapping("/delStationedAbroad")
    public ReturnMsg delStationedAbroad(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaStationedAbroadDto> emigrateList = staStationedAbroadService.getStationedAbroadData(map);
        if(emigrateList!=null&&emigrateList.size()>0) {
            StaStationedAbroadDto staEmigrateDto = emigrateList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staEmigrateDto.getBasicinfoId());
            int count = staStationedAbroadService.delete(map);
            if (count > 0) {
                // The region is appended as stored after the translated relation and A3601. The
                // empty-string concatenation in between adds nothing to the text.
                String logDetail = "删除【长住国境外】，"+ TranslateExcelUtil.getCodeNameForCode("relation",staEmigrateDto.getA3604a())+""+staEmigrateDto.getA3601()+"，所在国家（地区）："+staEmigrateDto.getRegion();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staEmigrateDto),logDetail);
                //更新 长住国外数量、前往长住国外地区
                staAnnualMiddleService.procStationedAbroad(basicinfoDto.getYear(),staEmigrateDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one detention or criminal-case entry. Besides the translated relation and A3601, the
     * text carries the investigation date in yyyy-MM-dd form.
     */
    @PostMapping("/delCriminal")
    public ReturnMsg delCriminal(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaCriminalDto> criminalList = staCriminalService.getCriminalData(map);
        if(criminalList!=null&&criminalList.size()>0) {
            StaCriminalDto staCriminalDto = criminalList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staCriminalDto.getBasicinfoId());
            int count = staCriminalService.delete(map);
            if (count > 0) {
                // The log text is split over three source lines. The date part comes last, after a
                // full-width comma separator.
                String logDetail = "删除【留置刑事情况】，"+TranslateExcelUtil.getCodeNameForCode("relation",
                    staCriminalDto.getA3604a())+staCriminalDto.getA3601()+"，"+"被追究时间：" +
                    DateUtils.format(staCriminalDto.getInvestigateDate(),"yyyy-MM-dd")  ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staCriminalDto),logDetail);
                //更新 留置刑事数据
                staAnnualMiddleService.procCriminal(basicinfoDto.getYear(),staCriminalDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one salary entry. The log text is a fixed label with no field values, so the only
     * record of the deleted amounts is the JSON snapshot stored as oldData.
     */
    @PostMapping("/delSalary")
    public ReturnMsg delSalary(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaSalaryDto> salaryList = staSalaryService.getSalaryData(map);
        if(salaryList!=null&&salaryList.size()>0) {
            StaSalaryDto staSalaryDto = salaryList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staSalaryDto.getBasicinfoId());
            int count = staSalaryService.delete(map);
            if (count > 0) {
                // Because the label is constant, two salary deletions for the same reporter
                // produce identical log texts and differ only in their oldData.
                String logDetail = "删除【工资情况】" ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staSalaryDto),logDetail);
                //更新工资相关数据
                staAnnualMiddleService.procSalary(basicinfoDto.getYear(),staSalaryDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Same as delSalary, but for service-income entries through staIncomeService and procIncome.
     */
    @PostMapping("/delIncome")
    public ReturnMsg delIncome(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaIncomeDto> incomeList = staIncomeService.getIncomeData(map);
        if(incomeList!=null&&incomeList.size()>0) {
            StaIncomeDto staIncomeDto = incomeList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staIncomeDto.getBasicinfoId());
            int count = staIncomeService.delete(map);
            if (count > 0) {
                String logDetail = "删除【劳务所得】" ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staIncomeDto),logDetail);
                //更新劳务所得相关数据
                staAnnualMiddleService.procIncome(basicinfoDto.getYear(),staIncomeDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one domestic property entry. This is the only endpoint with an extra data step
     * between a successful delete and logging.
     */
    @PostMapping("/delHouse")
    public ReturnMsg delHouse(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaHouseDto> houseList = staHouseService.getHouseData(map);
        if(houseList!=null&&houseList.size()>0) {
            StaHouseDto staHouseDto = houseList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staHouseDto.getBasicinfoId());
            int count = staHouseService.delete(map);
            if (count > 0) {
                //重置交易类信息的房屋id
                staHouseService.resetSaleId(id);

                // replaceAll treats "&&" as a regex in which & is literal, so every occurrence is
                // removed: an address "Road&&No.5" becomes "Road No.5" without the space, that is
                // "RoadNo.5".
                String logDetail = "删除【境内房产】，产权人姓名：" + staHouseDto.getName()+"，房产地址："+staHouseDto.getAddress().replaceAll("&&","");
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staHouseDto),logDetail);
                //更新房产数据
                staAnnualMiddleService.procHouse(basicinfoDto.getYear(),staHouseDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one domestic stock entry and then sends a serial-number range update to the stock
     * service for the same reporter, before the usual log and refresh.
     */
    @PostMapping("/delStock")
    public ReturnMsg delStock(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaStockDto> stockList = staStockService.getStockData(map);
        if(stockList!=null&&stockList.size()>0) {
            StaStockDto staStockDto = stockList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staStockDto.getBasicinfoId());
            int count = staStockService.delete(map);
            // Renumbering is attempted only when a row was really deleted and it carried a serial
            // number. A null serialNum skips the block, which also keeps null from being unboxed
            // into delNum.
            if(count > 0 && staStockDto.getSerialNum()!=null){
                int delNum=staStockDto.getSerialNum();
                Map<String, Object> param = new HashMap<>();
                param.put("basicinfoId", staStockDto.getBasicinfoId());
                // The range passed to subUpdate runs from the deleted row's own number up to the
                // fixed cap 9999, limited to this basicinfoId. For example, deleting serial 4
                // sends minNum 4 and maxNum 9999, leaving numbers 1 to 3 outside it.
                param.put("minNum", delNum);
                param.put("maxNum", 9999);
                staStockService.subUpdate(param);
            }
            // This check is separate from the renumbering guard, so a deleted row without a serial
            // number is still logged and refreshed.
            if (count > 0) {
                // The relation code is translated through the "relation" table. The stock code and
                // name are appended as stored.
                String logDetail = "删除【境内股票】，"+
                    TranslateExcelUtil.getCodeNameForCode("relation",staStockDto.getRelation())+staStockDto.getName()+
                    "，股票代码：" + staStockDto.getStockCode()+"，股票名称："+staStockDto.getStockName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staStockDto),logDetail);
                //更新证券相关数据
                staAnnualMiddleService.procStockFundInsurance(basicinfoDto.getYear(),staStockDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Same serial-number handling as delStock, applied to fund rows through staFundService. It
     * ends with the same shared procStockFundInsurance refresh.
     */
    @PostMapping("/delFund")
    public ReturnMsg delFund(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaFundDto> fundList = staFundService.getFundData(map);
        if(fundList!=null&&fundList.size()>0) {
            StaFundDto staFundDto = fundList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staFundDto.getBasicinfoId());
            int count = staFundService.delete(map);
            // The guard mirrors delStock: the row must have been deleted and must have had a
            // non-null serial number.
            if(count > 0 && staFundDto.getSerialNum()!=null){
                int delNum=staFundDto.getSerialNum();
                Map<String, Object> param = new HashMap<>();
                param.put("basicinfoId", staFundDto.getBasicinfoId());
                // As in delStock, the range starts at the deleted fund's serial number and ends at
                // 9999 for the same reporter.
                param.put("minNum", delNum);
                param.put("maxNum", 9999);
                staFundService.subUpdate(param);
            }
            if (count > 0) {
                String logDetail = "删除【境内基金】，"+
                    TranslateExcelUtil.getCodeNameForCode("relation",staFundDto.getRelation()) + staFundDto.getName()+
                    "，基金代码：" + staFundDto.getFundCode()+"，基金名称："+staFundDto.getFundName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staFundDto),logDetail);
                //更新证券相关数据
                staAnnualMiddleService.procStockFundInsurance(basicinfoDto.getYear(),staFundDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Third user of the serial-number range update and of procStockFundInsurance. Here the text
     * names only the insurance product.
     */
    @PostMapping("/delInsurance")
    public ReturnMsg delInsurance(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaInsuranceDto> insuranceList = staInsuranceService.getInsuranceData(map);
        if(insuranceList!=null&&insuranceList.size()>0) {
            StaInsuranceDto staInsuranceDto = insuranceList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staInsuranceDto.getBasicinfoId());
            int count = staInsuranceService.delete(map);
            // Same two-condition guard as the stock and fund endpoints. It uses the insurance
            // row's own serialNum and basicinfoId.
            if(count > 0 && staInsuranceDto.getSerialNum()!=null){
                int delNum=staInsuranceDto.getSerialNum();
                Map<String, Object> param = new HashMap<>();
                param.put("basicinfoId", staInsuranceDto.getBasicinfoId());
                param.put("minNum", delNum);
                param.put("maxNum", 9999);
                staInsuranceService.subUpdate(param);
            }
            if (count > 0) {
                String logDetail = "删除【境内投资型保险】，"+
                    TranslateExcelUtil.getCodeNameForCode("relation",staInsuranceDto.getRelation()) + staInsuranceDto.getName()+
                    "，保险产品全称：" + staInsuranceDto.getInsuranceName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staInsuranceDto),logDetail);
                //更新证券相关数据
                staAnnualMiddleService.procStockFundInsurance(basicinfoDto.getYear(),staInsuranceDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * The three business kinds share staBusinessService but use distinct getters, delete methods
     * and proc methods. This one calls deleteBusiness and procBusiness, and reads its person from
     * A3604a and A3601.
     */
    @PostMapping("/delBusiness")
    public ReturnMsg delBusiness(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaBusinessDto> businessList = staBusinessService.getBusinessData(map);
        if(businessList!=null&&businessList.size()>0) {
            StaBusinessDto staBusinessDto = businessList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staBusinessDto.getBasicinfoId());
            int count = staBusinessService.deleteBusiness(map);
            if (count > 0) {
                String logDetail = "删除【投资企业】，"+ TranslateExcelUtil.getCodeNameForCode("relation",
                    staBusinessDto.getA3604a())+staBusinessDto.getA3601()+"，企业或其他市场主体名称：" +staBusinessDto.getBusinessName() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staBusinessDto),logDetail);
                //更新交易类信息
                staAnnualMiddleService.procBusiness(basicinfoDto.getYear(),staBusinessDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Unlike delBusiness, this endpoint reads the person from getRelation and getName. Its delete
     * goes through deleteAgencyBusiness and its refresh through procAgencyBusiness.
     */
    @PostMapping("/delAgencyBusiness")
    public ReturnMsg delAgencyBusiness(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaAgencyBusinessDto> agencyBusinessList = staBusinessService.getAgencyBusinessData(map);
        if(agencyBusinessList!=null&&agencyBusinessList.size()>0) {
            StaAgencyBusinessDto staAgencyBusinessDto = agencyBusinessList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staAgencyBusinessDto.getBasicinfoId());
            int count = staBusinessService.deleteAgencyBusiness(map);
            if (count > 0) {
                String logDetail = "删除【投资有偿中介机构】，"+ TranslateExcelUtil.getCodeNameForCode("relation",
                    staAgencyBusinessDto.getRelation())+staAgencyBusinessDto.getName()+"，开办或者所在机构名称："+staAgencyBusinessDto.getBusinessName() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staAgencyBusinessDto),logDetail);
                //更新交易类信息
                staAnnualMiddleService.procAgencyBusiness(basicinfoDto.getYear(),staAgencyBusinessDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one private-equity fund investment through deleteStockBusiness. The log text grows
     * only with the optional fields that are present.
     */
    @PostMapping("/delStockBusiness")
    public ReturnMsg delStockBusiness(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaStockBusinessDto> stockBusinessList = staBusinessService.getStockBusinessData(map);
        if(stockBusinessList!=null&&stockBusinessList.size()>0) {
            StaStockBusinessDto staStockBusinessDto = stockBusinessList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staStockBusinessDto.getBasicinfoId());
            int count = staBusinessService.deleteStockBusiness(map);
            if (count > 0) {
                String logDetail = "删除【投资私募股权基金】，"+ TranslateExcelUtil.getCodeNameForCode("relation",
                    staStockBusinessDto.getRelation())+staStockBusinessDto.getName();
                // StringUtils.isNotBlank treats null, empty and whitespace-only values as absent.
                // For example, a row with a manager name but no product name gets only the manager
                // clause appended.
                if (StringUtils.isNotBlank(staStockBusinessDto.getStockName())) {
                    logDetail+="，投资的私募股权投资基金产品名称："+staStockBusinessDto.getStockName();
                }
                // Checked independently of the product name, so either clause, both or neither may
                // appear.
                if (StringUtils.isNotBlank(staStockBusinessDto.getManagerName())) {
                    logDetail+="，私募股权投资基金管理人名称："+staStockBusinessDto.getManagerName();
                }
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staStockBusinessDto),logDetail);
                //更新交易类信息
                staAnnualMiddleService.procStockBusiness(basicinfoDto.getYear(),staStockBusinessDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one overseas bank deposit entry. The text shows the translated relation, the name
     * and the bank as stored.
     */
    @PostMapping("/delOverseasDeposit")
    public ReturnMsg delOverseasDeposit(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaOverseasDepositDto> depositList = staOverseasDepositService.getDepositData(map);
        if(depositList!=null&&depositList.size()>0) {
            StaOverseasDepositDto staOverseasDepositDto = depositList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasDepositDto.getBasicinfoId());
            int count = staOverseasDepositService.delete(map);
            if (count > 0) {
                String logDetail = "删除【国境外存款】，"+  TranslateExcelUtil.getCodeNameForCode("relation",staOverseasDepositDto.getRelation())+""
                    +staOverseasDepositDto.getName()+"，开户银行或金融机构全称："+staOverseasDepositDto.getBank();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staOverseasDepositDto),logDetail);
                //更新国外存款信息
                staAnnualMiddleService.procOverseasDeposit(basicinfoDto.getYear(),staOverseasDepositDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }

    /**
     * Deletes one overseas investment entry. This is the only text that uses two code tables:
     * "relation" for the family relation and "investType" for the investment kind.
     */
    @PostMapping("/delOverseasInvest")
    public ReturnMsg delOverseasInvest(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        List<StaOverseasInvestDto> investList = staOverseasInvestService.getInvestData(map);
        if (investList != null && investList.size() > 0) {
            StaOverseasInvestDto staOverseasInvestDto = investList.get(0);
            StaBasicinfoDto basicinfoDto = staBasicinfoService.getBasicinfoById(staOverseasInvestDto.getBasicinfoId());
            int count = staOverseasInvestService.delete(map);
            if (count > 0) {
                // The investment situation is appended as stored, after the translated type.
                String logDetail = "删除【国境外投资】，"+ TranslateExcelUtil.getCodeNameForCode("relation",staOverseasInvestDto.getRelation())+""+staOverseasInvestDto.getName() + "，"
                    + "投资类型：" + TranslateExcelUtil.getCodeNameForCode("investType",staOverseasInvestDto.getInvestType()) + "，投资情况："
                    + staOverseasInvestDto.getInvestSituation();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto, JSON.toJSONString(staOverseasInvestDto), logDetail);
                //更新国外投资信息
                staAnnualMiddleService.procOverseasInvest(basicinfoDto.getYear(),staOverseasInvestDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }


    /**
     * Deletes one health-status entry. The text names only the illness, and the rest of the row is
     * kept in oldData.
     */
    @PostMapping("/delBodyStatus")
    public ReturnMsg delBodyStatus(String id) { 
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaBodyStatusDto> bodyStatusList = staBodyStatusService.getBodyStatusData(map);
        if(bodyStatusList!=null&&bodyStatusList.size()>0) {
            StaBodyStatusDto staBodyStatusDto = bodyStatusList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staBodyStatusDto.getBasicinfoId());
            int count = staBodyStatusService.delete(map);
            if (count > 0) {
                String logDetail = "删除【健康状况】，疾病名称："+ staBodyStatusDto.getIllnessName() ;
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staBodyStatusDto),logDetail);
                //更新健康状态信息
                staAnnualMiddleService.procBodyStatus(basicinfoDto.getYear(),staBodyStatusDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }
    /**
     * Overseas property counterpart of delHouse. It has no resetSaleId step, and the address is
     * appended unchanged, without the "&&" removal used for domestic property.
     */
    @PostMapping("/delOverseasHouse")
    public ReturnMsg delOverseasHouse(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaOverseasHouseDto> overseasHouseList =staOverseasHouseService.getOverseasHouseData(map);
        if(overseasHouseList!=null&&overseasHouseList.size()>0) {
            StaOverseasHouseDto staOverseasHouseDto = overseasHouseList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasHouseDto.getBasicinfoId());
            int count = staOverseasHouseService.delete(map);
            if (count > 0) {
                String logDetail = "删除【国境外不动产】，"+
                    "产权人姓名：" + staOverseasHouseDto.getName()+
                    "，房产地址：" + staOverseasHouseDto.getAddress();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staOverseasHouseDto),logDetail);
                //更新国外不动产相关数据
                staAnnualMiddleService.procOverseasHouse(basicinfoDto.getYear(),staOverseasHouseDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }
    /**
     * Overseas stock counterpart of delStock. There is no serial-number range update here, and the
     * relation value is appended as stored rather than translated through the "relation" table.
     */
    @PostMapping("/delOverseasStock")
    public ReturnMsg delOverseasStock(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaOverseasStockDto> overseasStockList =staOverseasStockService.getOverseasStockData(map);
        if(overseasStockList!=null&&overseasStockList.size()>0) {
            StaOverseasStockDto staOverseasStockDto = overseasStockList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasStockDto.getBasicinfoId());
            int count = staOverseasStockService.delete(map);
            if (count > 0) {
                // Each value is concatenated directly, so a null field shows up in the text as the
                // word null rather than failing.
                String logDetail = "删除【国境外股票】，"+
                    staOverseasStockDto.getRelation() +
                    staOverseasStockDto.getName()+
                    "，股票代码：" + staOverseasStockDto.getProductCode()+"，股票名称："+staOverseasStockDto.getProductName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staOverseasStockDto),logDetail);
                //更新国外股票相关数据
                staAnnualMiddleService.procOverseasStock(basicinfoDto.getYear(),staOverseasStockDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }
    /**
     * Overseas fund counterpart of delFund. Like delOverseasStock, it does no serial renumbering
     * and does not translate the relation.
     */
    @PostMapping("/delOverseasFund")
    public ReturnMsg delOverseasFund(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaOverseasFundDto> overseasFundList =staOverseasFundService.getOverseasFundData(map);
        if(overseasFundList!=null&&overseasFundList.size()>0) {
            StaOverseasFundDto staOverseasFundDto = overseasFundList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasFundDto.getBasicinfoId());
            int count = staOverseasFundService.delete(map);
            if (count > 0) {
                String logDetail = "删除【国境外基金】，"+
                    staOverseasFundDto.getRelation() +
                    staOverseasFundDto.getName()+
                    "，基金代码：" + staOverseasFundDto.getProductCode()+
                    "，基金名称：" + staOverseasFundDto.getProductName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staOverseasFundDto),logDetail);
                //更新国外基金相关数据
                staAnnualMiddleService.procOverseasFund(basicinfoDto.getYear(),staOverseasFundDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }

        return ReturnMsg.consFail();
    }
    /**
     * Overseas insurance counterpart of delInsurance. The relation is appended raw, and the
     * refresh goes through procOverseasInsurance.
     */
    @PostMapping("/delOverseasInsurance")
    public ReturnMsg delOverseasInsurance(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        List<StaOverseasInsuranceDto> overseasInsuranceList =staOverseasInsuranceService.getOverseasInsuranceData(map);
        if(overseasInsuranceList!=null&&overseasInsuranceList.size()>0) {
            StaOverseasInsuranceDto staOverseasInsuranceDto = overseasInsuranceList.get(0);
            StaBasicinfoDto basicinfoDto=staBasicinfoService.getBasicinfoById(staOverseasInsuranceDto.getBasicinfoId());
            int count = staOverseasInsuranceService.delete(map);
            if (count > 0) {
                String logDetail = "删除【国境外投资型保险】，"+
                    staOverseasInsuranceDto.getRelation() +
                    staOverseasInsuranceDto.getName()+"，保险产品全称：" + staOverseasInsuranceDto.getProductName();
                // 插入操作日志
                insertSysOperLoginfo(basicinfoDto,JSON.toJSONString(staOverseasInsuranceDto),logDetail);
                //更新国外投资型保险相关数据
                staAnnualMiddleService.procOverseasInsurance(basicinfoDto.getYear(), staOverseasInsuranceDto.getBasicinfoId());
                return ReturnMsg.consSuccess(count, "删除成功！");
            }
        }


        return ReturnMsg.consFail();
    }
    //插入汇总上报操作日志
    private void insertSysOperLoginfo(StaBasicinfoDto basicinfoDto,String oldData,String logDetail) {
        // Runs before both inserts, so the monitor is told of the change even if a later log
        // insert throws.
        dBDataMonitor.notifyDataChange();
        // Statistic-side log row. It is filled entirely from the owning report and the two strings
        // built by the caller.
        SysOperLoginfo operLoginfoDto = new SysOperLoginfo();
        // Every deletion in this controller writes the same fixed kind, type and menu codes. The
        // kind and type are repeated on the system-wide row below, so the two rows carry matching
        // codes.
        operLoginfoDto.setOperKind("3");
        operLoginfoDto.setOperType("1");
        operLoginfoDto.setOperMenu("1");
        // basicinfoDto must be non-null here because its getters are called directly. Every caller
        // passes the owner resolved before its delete.
        operLoginfoDto.setYear(basicinfoDto.getYear());
        operLoginfoDto.setName(basicinfoDto.getA0101());
        operLoginfoDto.setIdCard(basicinfoDto.getA0184());
        // oldData is the caller's JSON snapshot of the row as it was read before deletion, which
        // is the only full copy of the removed values kept by this flow.
        operLoginfoDto.setOldData(oldData);
        operLoginfoDto.setLogDetail(logDetail);

        //上报单位id转换源上报单位id
        String souceUnitId = staImportUnitService.getSouceUnitId(basicinfoDto.getUnitId(), "1", basicinfoDto.getYear());
        // The converted source unit id is stored in place of the report's own unit id. The
        // conversion is given the unit id, the fixed argument "1" and the report year.
        operLoginfoDto.setSourceUnitId(souceUnitId);
        // The statistic row is inserted before the system row is built. If building the system row
        // fails, the statistic row has already been written.
        sysOperLoginfoService.insert(operLoginfoDto);

        // 写入系统操作日志表
        LoginUser user = AuthUtil.getUser();
        // The system row gets a fresh id from GuidUtil.get(), the caller's IP from RequestUtils,
        // the current time and a fixed success message. Its detail is the same logDetail behind a
        // fixed annual-report prefix.
        SysLoginfoPojo sysLoginfoPojo = new SysLoginfoPojo()
            .setId(GuidUtil.get()).setUserId(user.getUserId()).setUserName(user.getUsername()).setIp(RequestUtils.getIp())
            .setTime(new Date()).setExpMessage("成功").setOperKind("3").setOperType("1").setLogDetail("【年度集中报告】：" + operLoginfoDto.getLogDetail());
        // The display name is filled only when the static SysConfig.messageType equals 11.
        // Otherwise fullName is left unset on the row.
        if (SysConfig.messageType == 11) {
            sysLoginfoPojo.setFullName(user.getShowname());
        }
        // Written last, after the optional fullName, so the stored system row reflects the
        // messageType check.
        sysLoginfoService.insert(sysLoginfoPojo);

    }

}
