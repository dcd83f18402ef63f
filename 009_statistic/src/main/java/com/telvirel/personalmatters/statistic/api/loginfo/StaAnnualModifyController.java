/*
 * Applies hand edits to one reporting person's annual summary records over POST endpoints, with
 * one endpoint per kind of item. Most handlers load the stored row by id and make shallow copies
 * of the stored and submitted DTOs. They run TranslateUtil.TranslateAtt on those copies and list
 * the changed properties with ComparePropertyUtil. Only when something changed do they write the
 * update; a positive row count then leads to insertSysOperLoginfo and the matching
 * staAnnualMiddleService proc call. The two remark endpoints instead insert or update by person,
 * and getHaveAnyChange sets one "no such situation" flag on the person record. A normal return is
 * ReturnMsg.consSuccess, carrying "编辑成功！" only when a write went through.
 */
package com.telvirel.personalmatters.statistic.api.loginfo;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.RequestUtils;
import com.telvirel.personalmatters.inputreport.domain.matterInfo.MatterInfoDto;
import com.telvirel.personalmatters.inputreport.util.ReportVersionUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.db.component.DBDataMonitor;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.ModifiedPropertyInfo;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;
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
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockRemarkPojo;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.loginfo.StaAnnualMiddleService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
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
import com.telvirel.personalmatters.statistic.util.ComparePropertyUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "汇总年度集中填报项编辑")
@RestController
@RequestMapping("/API/staAnnualModify")
public class StaAnnualModifyController {
    /**
     * Used by nearly every handler to load the person by basicinfoId. That record's year, A0101,
     * A0184 and unitId feed both log entries. It is also the target of the chgMarriage update in
     * modifyMarriage and of the flag update in getHaveAnyChange.
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService ;
    /**
     * Receives the operation log entry, with old and new JSON and the detail text, written by
     * insertSysOperLoginfo.
     */
    @Autowired
    private SysOperLoginfoService sysOperLoginfoService ;
    /**
     * Used only inside insertSysOperLoginfo, to resolve the source unit id stored on the operation
     * log entry.
     */
    @Autowired
    private StaImportUnitService staImportUnitService;
    /**
     * Serves family-member edits. modifyHouse and modifyOverseasHouse also use it, through
     * getNameByIds, to turn the submitted spouseId into the owner name.
     */
    @Autowired
    private StaSpouseService staSpouseService;
    @Autowired
    private StaMarriageService staMarriageService;

    @Autowired
    private StaAboradNoService staAboradNoService;
    /**
     * Besides abroad-trip edits, it receives updateCardNo when modifyAbroadNo sees the ordinary
     * passport number change.
     */
    @Autowired
    private StaAbroadService staAbroadService;
    @Autowired
    private StaPasspornoService staPasspornoService;
    /**
     * Besides exit-record edits, it receives updateCardNo when modifyPassportNo sees the document
     * number change.
     */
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
    /**
     * Apart from update, modifyStock calls subUpdate or addUpdate here with a serialNum range
     * before the row itself is written.
     */
    @Autowired
    private StaStockService staStockService;
    @Autowired
    private StaFundService staFundService;
    @Autowired
    private StaInsuranceService staInsuranceService;

    /**
     * One service covers three item kinds: enterprise investment, agency business and private
     * equity fund. Each kind has its own get…Data and update… pair.
     */
    @Autowired
    private StaBusinessService staBusinessService;
    @Autowired
    private StaOverseasDepositService staOverseasDepositService;
    @Autowired
    private StaOverseasInvestService staOverseasInvestService;
    @Autowired
    private StaStockRemarkService staStockRemarkService;
    @Autowired
    private StaOtherMattersService staOtherMattersService;

    /**
     * Called after a successful write with the person's year and basicinfoId; procBasicInfo takes
     * only the id. modifySpouse, modifyStockRemark, modifyOtherMatters, modifyMatterRemark and
     * getHaveAnyChange make no call to it.
     */
    @Autowired
    private StaAnnualMiddleService staAnnualMiddleService;

    /**
     * Receives the second log entry per edit: the user-attributed record built at the end of
     * insertSysOperLoginfo.
     */
    @Autowired
    private SysLoginfoService sysLoginfoService;

    /**
     * Notified at the start of insertSysOperLoginfo, so every edit that reaches logging triggers
     * notifyDataChange once.
     */
    @Autowired
    private DBDataMonitor dbDataMonitor;
    @Autowired private StaBodyStatusService staBodyStatusService;
    @Autowired private StaOverseasHouseService staOverseasHouseService;
    @Autowired private StaOverseasStockService staOverseasStockService;
    @Autowired private StaOverseasFundService staOverseasFundService;
    @Autowired private StaOverseasInsuranceService staOverseasInsuranceService;
    @Autowired private StaMatterRemarkService staMatterRemarkService;

    /**
     * Edits the person record itself. The submitted DTO is also what goes to insertSysOperLoginfo,
     * so the year, name and id number in the logs come from the request, not from the stored row.
     * The write goes through a StaBasicinfoPojo copy, and the success reply carries only the
     * message, without a count.
     */
    @PostMapping("/modifyBasicinfo")
    public ReturnMsg modifyBasicinfo(StaBasicinfoDto newBasicinfo) throws Exception{
        // The stored row is read before anything is written, so both the diff and the old JSON
        // show the state before this edit.
        StaBasicinfoDto oldBasicinfo = staBasicinfoService.getBasicinfoById(newBasicinfo.getId());
        StaBasicinfoDto oldObj = new StaBasicinfoDto();
        // Copies give TranslateAtt throwaway objects to work on. oldBasicinfo and newBasicinfo
        // keep their stored and submitted values for the JSON log and the update.
        // BeanUtils.copyProperties copies property references, so nested objects are shared
        // between a DTO and its copy.
        BeanUtils.copyProperties(oldBasicinfo,oldObj);
        StaBasicinfoDto newObj = new StaBasicinfoDto();
        BeanUtils.copyProperties(newBasicinfo,newObj);
        TranslateUtil.TranslateAtt(oldObj);
        TranslateUtil.TranslateAtt(newObj);
        // An empty list means nothing changed. The method then skips the write, the logs and
        // procBasicInfo, and returns the plain consSuccess().
        List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
        if(returnList.size()>0){
            // The heading is built from the translated old copy, so it shows the A0101 and A0184
            // values as they were before the edit.
            String msg = "编辑【基本情况】，"+oldObj.getA0101()+oldObj.getA0184();
            String logDetail = ComparePropertyUtil.getLogDetail(StaBasicinfoDto.class,msg,returnList);
            StaBasicinfoPojo pojo = new StaBasicinfoPojo();
            BeanUtils.copyProperties(newBasicinfo,pojo);
            // A zero count leaves the logs unwritten and procBasicInfo uncalled, and control falls
            // through to the plain success.
            int count = staBasicinfoService.update(pojo);
            if(count>0){
                insertSysOperLoginfo(newBasicinfo,JSON.toJSONString(oldBasicinfo),JSON.toJSONString(newBasicinfo),logDetail);
                // Runs after both log entries are written, and only for a stored edit, so
                // procBasicInfo sees the updated row.
                staAnnualMiddleService.procBasicInfo(newBasicinfo.getId());
                return ReturnMsg.consSuccess("编辑成功！");
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Family-member edit. It calls no staAnnualMiddleService method after the write. A missing row
     * (empty lookup) and an unchanged row both return the plain consSuccess(), so the reply alone
     * cannot tell them apart.
     */
    @PostMapping("/modifySpouse")
    public ReturnMsg modifySpouse(StaSpouseDto newSpouse) throws Exception{
        // The lookup map carries only the row id; list.get(0) below takes the first row returned
        // for it.
        Map<String, Object> param = new HashMap<>();
        param.put("id",newSpouse.getId());
        List<StaSpouseDto> list = staSpouseService.getSpouseData(param);
        if(list != null && list.size() >0){
            StaSpouseDto oldSpouse = list.get(0);
            // The person is loaded by the submitted basicinfoId, not from the stored row, so the
            // log is attributed to the person the request names.
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newSpouse.getBasicinfoId());
            StaSpouseDto oldObj = new StaSpouseDto();
            BeanUtils.copyProperties(oldSpouse,oldObj);
            StaSpouseDto newObj = new StaSpouseDto();
            BeanUtils.copyProperties(newSpouse,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                // The heading uses the old relation and name, so the log identifies the member as
                // it was before the edit.
                String msg = "编辑【家庭成员】，"+oldObj.getRelation()+oldObj.getName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaSpouseDto.class,msg,returnList);
                // The submitted DTO is written as received; it was never passed to TranslateAtt,
                // only its copy was.
                int count = staSpouseService.update(newSpouse);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldSpouse),JSON.toJSONString(newSpouse),logDetail);
                    // consSuccess(count, message) returns the affected row count together with the
                    // message.
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Marriage edit. It first turns changeDateText into changeDate and changeDateMonth. After the
     * marriage row is written, it copies chgMarriage onto the person record, then logs and calls
     * procMarriage when the marriage update counted.
     */
    @PostMapping("/modifyMarriage")
    public ReturnMsg modifyMarriage(StaMarriageDto newMarriage) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newMarriage.getId());
        List<StaMarriageDto> list = staMarriageService.getMarriageData(param);
        if(list != null && list.size() >0){
            // The text length picks the pattern. '2023-05' has 7 characters and is parsed as
            // yyyy-MM; any other length, such as '2023-05-17' with 10, is parsed as yyyy-MM-dd.
            // Both branches store the raw text in changeDateMonth.
            if(newMarriage.getChangeDateText().length() == 7){
                // The parsed date is set on the request object before it is copied, so newObj, the
                // diff and the update all carry it.
                newMarriage.setChangeDate(DateUtils.parse(newMarriage.getChangeDateText(),"yyyy-MM"));
                newMarriage.setChangeDateMonth(newMarriage.getChangeDateText());
            }else {
                newMarriage.setChangeDate(DateUtils.parse(newMarriage.getChangeDateText(),"yyyy-MM-dd"));
                newMarriage.setChangeDateMonth(newMarriage.getChangeDateText());
            }
            StaMarriageDto oldMarriage = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newMarriage.getBasicinfoId());
            StaMarriageDto oldObj = new StaMarriageDto();
            BeanUtils.copyProperties(oldMarriage,oldObj);
            StaMarriageDto newObj = new StaMarriageDto();
            BeanUtils.copyProperties(newMarriage,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            // Here the comparison gets 'copyId' as its extra property name, where most handlers
            // pass null or 'spouseId'.
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"copyId");
            if(returnList.size()>0){
                // The heading names only the section; no field from the old row is added.
                String msg = "编辑【婚姻情况】";
                String logDetail = ComparePropertyUtil.getLogDetail(StaMarriageDto.class,msg,returnList);
                // The count is kept for the check below, but the person-record update that follows
                // runs whether or not the marriage row changed.
                int count = staMarriageService.update(newMarriage);
                // A sparse pojo with only id and chgMarriage set is sent to update;
                // getHaveAnyChange uses the same sparse pattern.
                StaBasicinfoPojo basicinfoPojo = new StaBasicinfoPojo();
                basicinfoPojo.setId(basicinfo.getId());
                basicinfoPojo.setChgMarriage(newMarriage.getChgMarriage());
                staBasicinfoService.update(basicinfoPojo);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldMarriage),JSON.toJSONString(newMarriage),logDetail);
                    // procMarriage gets the year from the stored person record and the basicinfoId
                    // from the request.
                    staAnnualMiddleService.procMarriage(basicinfo.getYear(), newMarriage.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Ordinary passport edit. When the card number changes, the old and new numbers and the person
     * id go to staAbroadService.updateCardNo, after the passport row is saved and before
     * procAbroadNo runs.
     */
    @PostMapping("/modifyAbroadNo")
    public ReturnMsg modifyAbroadNo(StaAboradNoDto newAbroadNo) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newAbroadNo.getId());
        List<StaAboradNoDto> list = staAboradNoService.getAbroadNoData(param);
        if(list != null && list.size() >0){
            StaAboradNoDto oldAbroadNo = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newAbroadNo.getBasicinfoId());
            StaAboradNoDto oldObj = new StaAboradNoDto();
            BeanUtils.copyProperties(oldAbroadNo,oldObj);
            StaAboradNoDto newObj = new StaAboradNoDto();
            BeanUtils.copyProperties(newAbroadNo,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                // The heading identifies the passport by its old card number, read from the
                // translated copy.
                String msg = "编辑【普通护照】，护照号："+oldObj.getCardNo();
                String logDetail = ComparePropertyUtil.getLogDetail(StaAboradNoDto.class,msg,returnList);
                int count = staAboradNoService.update(newAbroadNo);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldAbroadNo),JSON.toJSONString(newAbroadNo),logDetail);
                    // Compares the raw stored and submitted numbers, not the translated copies. It
                    // is reached only when the passport update counted, so the abroad rows are not
                    // touched for a failed write. equals is called on the submitted number, which
                    // therefore has to be non-null here.
                    if(!newAbroadNo.getCardNo().equals(oldAbroadNo.getCardNo())){
                        Map<String, Object> abroad = new HashMap<>();
                        abroad.put("basicinfoId",newAbroadNo.getBasicinfoId());
                        abroad.put("oldCardNo",oldAbroadNo.getCardNo());
                        abroad.put("newCardNo",newAbroadNo.getCardNo());
                        staAbroadService.updateCardNo(abroad);
                    }
                    // Runs after any card number propagation, so procAbroadNo sees both writes.
                    staAnnualMiddleService.procAbroadNo(basicinfo.getYear(), newAbroadNo.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Abroad-trip edit. The log heading names the trip by its old start date, formatted
     * yyyy-MM-dd, and its old destination. The null extra argument and procAbroad follow the
     * common flow.
     */
    @PostMapping("/modifyAbroad")
    public ReturnMsg modifyAbroad(StaAbroadDto newAbroad) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newAbroad.getId());
        List<StaAbroadDto> list = staAbroadService.getAbroadData(param);
        if(list != null && list.size() >0){
            StaAbroadDto oldAbroad = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newAbroad.getBasicinfoId());
            StaAbroadDto oldObj = new StaAbroadDto();
            BeanUtils.copyProperties(oldAbroad,oldObj);
            StaAbroadDto newObj = new StaAbroadDto();
            BeanUtils.copyProperties(newAbroad,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                // DateUtils.format renders the stored start date of the old copy, so a changed
                // date appears in the heading with its previous value.
                String msg = "编辑【出国情况】，起始日期："+DateUtils.format(oldObj.getStartDate(),"yyyy-MM-dd")+"，所到国家："+oldObj.getToArea();
                String logDetail = ComparePropertyUtil.getLogDetail(StaAbroadDto.class,msg,returnList);
                int count = staAbroadService.update(newAbroad);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldAbroad),JSON.toJSONString(newAbroad),logDetail);
                    staAnnualMiddleService.procAbroad(basicinfo.getYear(), newAbroad.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Exit-document edit that follows the same pattern as modifyAbroadNo. A changed card number
     * goes to staPassportService.updateCardNo for this person, after the document row is saved and
     * before procPassportNo.
     */
    @PostMapping("/modifyPassportNo")
    public ReturnMsg modifyPassportNo(StaPasspornoDto newPassportNo) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newPassportNo.getId());
        List<StaPasspornoDto> list = staPasspornoService.getPassportNoData(param);
        if(list != null && list.size() >0){
            StaPasspornoDto oldPassportNo = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newPassportNo.getBasicinfoId());
            StaPasspornoDto oldObj = new StaPasspornoDto();
            BeanUtils.copyProperties(oldPassportNo,oldObj);
            StaPasspornoDto newObj = new StaPasspornoDto();
            BeanUtils.copyProperties(newPassportNo,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                // The heading carries the old pass type and card number from the translated copy.
                String msg = "编辑【出境证件】，证件名称："+oldObj.getPassType()+"，证件号码："+oldObj.getCardNo();
                String logDetail = ComparePropertyUtil.getLogDetail(StaPasspornoDto.class,msg,returnList);
                int count = staPasspornoService.update(newPassportNo);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldPassportNo),JSON.toJSONString(newPassportNo),logDetail);
                    // Reached only after a successful document update. It compares raw numbers, so
                    // a number differing only in translated form still counts as a change.
                    if(!newPassportNo.getCardNo().equals(oldPassportNo.getCardNo())){
                        Map<String, Object> passport = new HashMap<>();
                        passport.put("basicinfoId",newPassportNo.getBasicinfoId());
                        passport.put("oldCardNo",oldPassportNo.getCardNo());
                        passport.put("newCardNo",newPassportNo.getCardNo());
                        staPassportService.updateCardNo(passport);
                    }
                    staAnnualMiddleService.procPassportNo(basicinfo.getYear(), newPassportNo.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Exit-trip edit that mirrors modifyAbroad: the heading shows the old start date and region,
     * and procPassport runs after the logs.
     */
    @PostMapping("/modifyPassport")
    public ReturnMsg modifyPassport(StaPassportDto newPassport) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newPassport.getId());
        List<StaPassportDto> list = staPassportService.getPassportData(param);
        if(list != null && list.size() >0){
            StaPassportDto oldPassport = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newPassport.getBasicinfoId());
            StaPassportDto oldObj = new StaPassportDto();
            BeanUtils.copyProperties(oldPassport,oldObj);
            StaPassportDto newObj = new StaPassportDto();
            BeanUtils.copyProperties(newPassport,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                String msg = "编辑【出境情况】，起始日期："+DateUtils.format(oldObj.getStartDate(),"yyyy-MM-dd")+"，所到地区："+oldObj.getToArea();
                String logDetail = ComparePropertyUtil.getLogDetail(StaPassportDto.class,msg,returnList);
                int count = staPassportService.update(newPassport);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldPassport),JSON.toJSONString(newPassport),logDetail);
                    staAnnualMiddleService.procPassport(basicinfo.getYear(), newPassport.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Edit of a marriage with a foreign national. The heading joins the old A3604a and A3601
     * values, and 'spouseId' is the extra name passed to the comparison.
     */
    @PostMapping("/modifyIntermarryFs")
    public ReturnMsg modifyIntermarryFs(StaIntermarryFsDto newIntermarryFs) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newIntermarryFs.getId());
        List<StaIntermarryFsDto> list = staIntermarryFsService.getIntermarryFsData(param);
        if(list != null && list.size() >0){
            StaIntermarryFsDto oldIntermarryFs = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newIntermarryFs.getBasicinfoId());
            StaIntermarryFsDto oldObj = new StaIntermarryFsDto();
            BeanUtils.copyProperties(oldIntermarryFs,oldObj);
            StaIntermarryFsDto newObj = new StaIntermarryFsDto();
            BeanUtils.copyProperties(newIntermarryFs,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【外国人通婚】，"+oldObj.getA3604a()+oldObj.getA3601();
                String logDetail = ComparePropertyUtil.getLogDetail(StaIntermarryFsDto.class,msg,returnList);
                int count = staIntermarryFsService.update(newIntermarryFs);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldIntermarryFs),JSON.toJSONString(newIntermarryFs),logDetail);
                    // Called with the stored person's year and the submitted basicinfoId, like the
                    // other proc calls.
                    staAnnualMiddleService.procIntermarryFs(basicinfo.getYear(), newIntermarryFs.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Same flow as modifyIntermarryFs, but against the Hmt service and procIntermarryHmt.
     */
    @PostMapping("/modifyIntermarryHmt")
    public ReturnMsg modifyIntermarryHmt(StaIntermarryHmtDto newIntermarryHmt) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newIntermarryHmt.getId());
        List<StaIntermarryHmtDto> list = staIntermarryHmtService.getIntermarryHmtData(param);
        if(list != null && list.size() >0){
            StaIntermarryHmtDto oldIntermarryHmt = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newIntermarryHmt.getBasicinfoId());
            StaIntermarryHmtDto oldObj = new StaIntermarryHmtDto();
            BeanUtils.copyProperties(oldIntermarryHmt,oldObj);
            StaIntermarryHmtDto newObj = new StaIntermarryHmtDto();
            BeanUtils.copyProperties(newIntermarryHmt,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【港澳台通婚】，"+oldObj.getA3604a()+oldObj.getA3601();
                String logDetail = ComparePropertyUtil.getLogDetail(StaIntermarryHmtDto.class,msg,returnList);
                int count = staIntermarryHmtService.update(newIntermarryHmt);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldIntermarryHmt),JSON.toJSONString(newIntermarryHmt),logDetail);
                    staAnnualMiddleService.procIntermarryHmt(basicinfo.getYear(), newIntermarryHmt.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Emigration edit. Before the lookup, a long emigDateMonth is replaced by emigDateText, so the
     * diff and the update both see the adjusted value.
     */
    @PostMapping("/modifyEmigrate")
    public ReturnMsg modifyEmigrate(StaEmigrateDto newEmigrate) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newEmigrate.getId());
        // StringUtils.length returns 0 for null, so a missing month is left alone. '2023-05' (7
        // characters) stays; '2023-05-17' (10 characters) is replaced by whatever emigDateText
        // holds.
        if(StringUtils.length(newEmigrate.getEmigDateMonth()) > 7){
            newEmigrate.setEmigDateMonth(newEmigrate.getEmigDateText());
        }
        // The lookup uses only the id, so normalising the month before it does not change which
        // row is found.
        List<StaEmigrateDto> list = staEmigrateService.getEmigrateData(param);
        if(list != null && list.size() >0){
            StaEmigrateDto oldEmigrate = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newEmigrate.getBasicinfoId());
            StaEmigrateDto oldObj = new StaEmigrateDto();
            BeanUtils.copyProperties(oldEmigrate,oldObj);
            StaEmigrateDto newObj = new StaEmigrateDto();
            BeanUtils.copyProperties(newEmigrate,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【移居国境外】，"+oldObj.getA3604a()+oldObj.getA3601();
                String logDetail = ComparePropertyUtil.getLogDetail(StaEmigrateDto.class,msg,returnList);
                int count = staEmigrateService.update(newEmigrate);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldEmigrate),JSON.toJSONString(newEmigrate),logDetail);
                    staAnnualMiddleService.procEmigrate(basicinfo.getYear(), newEmigrate.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Long-term stay abroad edit. It uses the same emigDateMonth rule as modifyEmigrate, and its
     * heading also names the old region.
     */
    @PostMapping("/modifyStationedAbroad")
    public ReturnMsg modifyStationedAbroad(StaStationedAbroadDto newStationedAbroad)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newStationedAbroad.getId());
        // Same length rule: a value over 7 characters is overwritten by emigDateText before the
        // copy and the diff.
        if(StringUtils.length(newStationedAbroad.getEmigDateMonth()) > 7){
            newStationedAbroad.setEmigDateMonth(newStationedAbroad.getEmigDateText());
        }
        List<StaStationedAbroadDto> list = staStationedAbroadService.getStationedAbroadData(param);
        if(list != null && list.size() >0){
            StaStationedAbroadDto oldStationedAbroad = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newStationedAbroad.getBasicinfoId());
            StaStationedAbroadDto oldObj = new StaStationedAbroadDto();
            BeanUtils.copyProperties(oldStationedAbroad,oldObj);
            StaStationedAbroadDto newObj = new StaStationedAbroadDto();
            BeanUtils.copyProperties(newStationedAbroad,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【长住国境外】，"+oldObj.getA3604a()+oldObj.getA3601()+"，所在国家（地区）："+oldObj.getRegion();
                String logDetail = ComparePropertyUtil.getLogDetail(StaStationedAbroadDto.class,msg,returnList);
                int count = staStationedAbroadService.update(newStationedAbroad);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldStationedAbroad),JSON.toJSONString(newStationedAbroad),logDetail);
                    staAnnualMiddleService.procStationedAbroad(basicinfo.getYear(), newStationedAbroad.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Employment edit with the common flow: null extra argument, the A3604a and A3601 heading, and
     * procEmploy after a counted update.
     */
    @PostMapping("/modifyEmploy")
    public ReturnMsg modifyEmploy(StaEmployDto newEmploy)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newEmploy.getId());
        List<StaEmployDto> list = staEmployService.getEmployData(param);
        if(list != null && list.size() >0){
            StaEmployDto oldEmploy = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newEmploy.getBasicinfoId());
            StaEmployDto oldObj = new StaEmployDto();
            BeanUtils.copyProperties(oldEmploy,oldObj);
            StaEmployDto newObj = new StaEmployDto();
            BeanUtils.copyProperties(newEmploy,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                String msg = "编辑【从业情况】，"+oldObj.getA3604a()+oldObj.getA3601();
                String logDetail = ComparePropertyUtil.getLogDetail(StaEmployDto.class,msg,returnList);
                int count = staEmployService.update(newEmploy);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldEmploy),JSON.toJSONString(newEmploy),logDetail);
                    staAnnualMiddleService.procEmploy(basicinfo.getYear(), newEmploy.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Criminal-matter edit. A long investigateDateMonth is swapped for investigateDateText, and
     * the heading adds the old investigateDate formatted yyyy-MM-dd.
     */
    @PostMapping("/modifyCriminal")
    public ReturnMsg modifyCriminal(StaCriminalDto newCriminal) throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newCriminal.getId());
        // '2023-05' stays as is; a longer value such as '2023-05-17' is replaced by the text
        // field; null is left untouched.
        if(StringUtils.length(newCriminal.getInvestigateDateMonth()) > 7){
            newCriminal.setInvestigateDateMonth(newCriminal.getInvestigateDateText());
        }
        List<StaCriminalDto> list = staCriminalService.getCriminalData(param);
        if(list != null && list.size() >0){
            StaCriminalDto oldCriminal = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newCriminal.getBasicinfoId());
            StaCriminalDto oldObj = new StaCriminalDto();
            BeanUtils.copyProperties(oldCriminal,oldObj);
            StaCriminalDto newObj = new StaCriminalDto();
            BeanUtils.copyProperties(newCriminal,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【留置刑事情况】，"+oldObj.getA3604a()+oldObj.getA3601()+"，被追究时间："+DateUtils.format(oldObj.getInvestigateDate(),"yyyy-MM-dd");
                String logDetail = ComparePropertyUtil.getLogDetail(StaCriminalDto.class,msg,returnList);
                int count = staCriminalService.update(newCriminal);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldCriminal),JSON.toJSONString(newCriminal),logDetail);
                    staAnnualMiddleService.procCriminal(basicinfo.getYear(), newCriminal.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Salary edit that diffs the stored and submitted DTOs directly, with no copies and no
     * TranslateAtt, so the comparison sees raw values. It declares no checked exception.
     */
    @PostMapping("/modifySalary")
    public ReturnMsg modifySalary(StaSalaryDto newSalary){
        Map<String, Object> param = new HashMap<>();
        param.put("id",newSalary.getId());
        List<StaSalaryDto> list = staSalaryService.getSalaryData(param);
        if(list != null && list.size() >0){
            StaSalaryDto oldSalary = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newSalary.getBasicinfoId());
            // Compares the original objects; nothing is translated, so both the stored row and the
            // request reach the comparison unchanged.
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldSalary,newSalary,null);
            if(returnList.size()>0){
                String msg = "编辑【工资情况】";
                String logDetail = ComparePropertyUtil.getLogDetail(StaSalaryDto.class,msg,returnList);
                int count = staSalaryService.update(newSalary);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldSalary),JSON.toJSONString(newSalary),logDetail);
                    staAnnualMiddleService.procSalary(basicinfo.getYear(), newSalary.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Income edit built like modifySalary: a direct diff of raw DTOs, a fixed heading and
     * procIncome after a counted update.
     */
    @PostMapping("/modifyIncome")
    public ReturnMsg modifyIncome(StaIncomeDto newIncome){
        Map<String, Object> param = new HashMap<>();
        param.put("id",newIncome.getId());
        List<StaIncomeDto> list = staIncomeService.getIncomeData(param);
        if(list != null && list.size() >0){
            StaIncomeDto oldIncome = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newIncome.getBasicinfoId());
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldIncome,newIncome,null);
            if(returnList.size()>0){
                String msg = "编辑【劳务所得】";
                String logDetail = ComparePropertyUtil.getLogDetail(StaIncomeDto.class,msg,returnList);
                int count = staIncomeService.update(newIncome);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldIncome),JSON.toJSONString(newIncome),logDetail);
                    staAnnualMiddleService.procIncome(basicinfo.getYear(), newIncome.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Domestic house edit. When spouseId is given, the owner name is rebuilt from the family
     * members before the diff. The heading strips '&&' from the old address.
     */
    @PostMapping("/modifyHouse")
    public ReturnMsg modifyHouse(StaHouseDto newHouse) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newHouse.getId());
        List<StaHouseDto> list = staHouseService.getHouseData(param);
        if(list != null && list.size() >0){
            StaHouseDto oldHouse = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newHouse.getBasicinfoId());
            StaHouseDto oldObj = new StaHouseDto();
            BeanUtils.copyProperties(oldHouse,oldObj);
            StaHouseDto newObj = new StaHouseDto();
            // When spouseId is non-blank, the name comes from getNameByIds. Each '@@其他@@' token in
            // it is replaced by ownerInput, or removed when ownerInput is null, since
            // defaultString turns null into "". This runs before newObj is copied, so the diff and
            // the update both carry the resolved name.
            if (StringUtils.isNotBlank(newHouse.getSpouseId())) {
                String name = staSpouseService.getNameByIds(newHouse.getSpouseId());
                name = name.replace("@@其他@@",StringUtils.defaultString(newHouse.getOwnerInput()));
                newHouse.setName(name);
            }
            BeanUtils.copyProperties(newHouse,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            // Two names, 'spouseId' and 'relation', are passed to the comparison here.
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId","relation");
            if(returnList.size()>0){
                // replaceAll takes a regex, but '&' has no special meaning in one, so '&&' is
                // removed literally from the old address in the heading.
                String msg = "编辑【境内房产】，产权人姓名："+oldObj.getName()+"，房产地址："+oldObj.getAddress().replaceAll("&&","");
                String logDetail = ComparePropertyUtil.getLogDetail(StaHouseDto.class,msg,returnList);
                int count = staHouseService.update(newHouse);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldHouse),JSON.toJSONString(newHouse),logDetail);
                    staAnnualMiddleService.procHouse(basicinfo.getYear(), newHouse.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Domestic stock edit that also keeps the serialNum order of the person's other stock rows.
     * Depending on the direction of the move, the span between the old and new position goes to
     * subUpdate or addUpdate before the row itself is written.
     */
    @PostMapping("/modifyStock")
    public ReturnMsg modifyStock(StaStockDto newStock) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newStock.getId());
        List<StaStockDto> list = staStockService.getStockData(param);
        if(list != null && list.size() >0){
            StaStockDto oldStock = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newStock.getBasicinfoId());
            StaStockDto oldObj = new StaStockDto();
            BeanUtils.copyProperties(oldStock,oldObj);
            StaStockDto newObj = new StaStockDto();
            BeanUtils.copyProperties(newStock,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                // The heading uses the old relation, name, stock code and stock name, so a renamed
                // stock is logged under its previous identity.
                String msg = "编辑【境内股票】，"+oldObj.getRelation()+oldObj.getName()+"，股票代码："+oldObj.getStockCode()+"，股票名称："+oldObj.getStockName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaStockDto.class,msg,returnList);
                int oldSerialNum = oldStock.getSerialNum();
                int newSerialNum = newStock.getSerialNum();
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("basicinfoId",basicinfo.getId());
                // Moving from 2 to 5 sends minNum 2 and maxNum 5 to subUpdate. Moving from 5 to 2
                // sends minNum 2 and maxNum 5 to addUpdate. An unchanged number calls neither. The
                // shift is issued before update and does not depend on its count.
                if(newSerialNum>oldSerialNum){
                    updateMap.put("minNum",oldSerialNum);
                    updateMap.put("maxNum",newSerialNum);
                    staStockService.subUpdate(updateMap);
                }else if(newSerialNum<oldSerialNum) {
                    updateMap.put("minNum",newSerialNum);
                    updateMap.put("maxNum",oldSerialNum);
                    staStockService.addUpdate(updateMap);
                }
                int count = staStockService.update(newStock);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldStock),JSON.toJSONString(newStock),logDetail);
                    // procStockFundInsurance is shared with modifyFund and modifyInsurance, so any
                    // of the three items triggers the same call.
                    staAnnualMiddleService.procStockFundInsurance(basicinfo.getYear(), newStock.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Domestic fund edit with the same serialNum handling as modifyStock, applied to
     * staFundService, and the same procStockFundInsurance call.
     */
    @PostMapping("/modifyFund")
    public ReturnMsg modifyFund(StaFundDto newFund)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newFund.getId());
        List<StaFundDto> list = staFundService.getFundData(param);
        if(list != null && list.size() >0){
            StaFundDto oldFund = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newFund.getBasicinfoId());
            StaFundDto oldObj = new StaFundDto();
            BeanUtils.copyProperties(oldFund,oldObj);
            StaFundDto newObj = new StaFundDto();
            BeanUtils.copyProperties(newFund,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【境内基金】，"+oldObj.getRelation()+oldObj.getName()+"，基金代码："+oldObj.getFundCode()+"，基金名称："+oldObj.getFundName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaFundDto.class,msg,returnList);
                int oldSerialNum = oldFund.getSerialNum();
                int newSerialNum = newFund.getSerialNum();
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("basicinfoId",basicinfo.getId());
                // Example: old 3 and new 1 sends minNum 1 and maxNum 3 to addUpdate; old 1 and new
                // 3 sends the same range to subUpdate.
                if(newSerialNum>oldSerialNum){
                    updateMap.put("minNum",oldSerialNum);
                    updateMap.put("maxNum",newSerialNum);
                    staFundService.subUpdate(updateMap);
                }else if(newSerialNum<oldSerialNum) {
                    updateMap.put("minNum",newSerialNum);
                    updateMap.put("maxNum",oldSerialNum);
                    staFundService.addUpdate(updateMap);
                }
                int count = staFundService.update(newFund);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldFund),JSON.toJSONString(newFund),logDetail);
                    staAnnualMiddleService.procStockFundInsurance(basicinfo.getYear(), newFund.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Investment-insurance edit with the same serialNum span logic, run on staInsuranceService
     * before the row is written.
     */
    @PostMapping("/modifyInsurance")
    public ReturnMsg modifyInsurance(StaInsuranceDto newInsurance)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newInsurance.getId());
        List<StaInsuranceDto> list = staInsuranceService.getInsuranceData(param);
        if(list != null && list.size() >0){
            StaInsuranceDto oldInsurance = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newInsurance.getBasicinfoId());
            StaInsuranceDto oldObj = new StaInsuranceDto();
            BeanUtils.copyProperties(oldInsurance,oldObj);
            StaInsuranceDto newObj = new StaInsuranceDto();
            BeanUtils.copyProperties(newInsurance,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【境内投资型保险】，"+oldObj.getRelation()+oldObj.getName()+"，保险产品全称："+oldObj.getInsuranceName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaInsuranceDto.class,msg,returnList);
                int oldSerialNum = oldInsurance.getSerialNum();
                int newSerialNum = newInsurance.getSerialNum();
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("basicinfoId",basicinfo.getId());
                // The min/max keys always hold the smaller and larger of the two positions,
                // whichever direction the row moved.
                if(newSerialNum>oldSerialNum){
                    updateMap.put("minNum",oldSerialNum);
                    updateMap.put("maxNum",newSerialNum);
                    staInsuranceService.subUpdate(updateMap);
                }else if(newSerialNum<oldSerialNum) {
                    updateMap.put("minNum",newSerialNum);
                    updateMap.put("maxNum",oldSerialNum);
                    staInsuranceService.addUpdate(updateMap);
                }
                int count = staInsuranceService.update(newInsurance);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldInsurance),JSON.toJSONString(newInsurance),logDetail);
                    staAnnualMiddleService.procStockFundInsurance(basicinfo.getYear(), newInsurance.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Enterprise investment edit. Two month fields are normalised first, and the write uses
     * updateBusiness rather than update.
     */
    @PostMapping("/modifyBusiness")
    public ReturnMsg modifyBusiness(StaBusinessDto newBusiness) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newBusiness.getId());
        // The same >7 rule is applied separately to changeDateMonth and positionDateMonth, each
        // replaced by its own text field.
        if(StringUtils.length(newBusiness.getChangeDateMonth()) > 7){
            newBusiness.setChangeDateMonth(newBusiness.getChangeDateText());
        }
        if(StringUtils.length(newBusiness.getPositionDateMonth()) > 7){
            newBusiness.setPositionDateMonth(newBusiness.getPositionDateText());
        }
        List<StaBusinessDto> list = staBusinessService.getBusinessData(param);
        if(list != null && list.size() >0){
            StaBusinessDto oldBusiness = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newBusiness.getBasicinfoId());
            StaBusinessDto oldObj = new StaBusinessDto();
            BeanUtils.copyProperties(oldBusiness,oldObj);
            StaBusinessDto newObj = new StaBusinessDto();
            BeanUtils.copyProperties(newBusiness,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                // The heading joins the old A3604a and A3601 values with the old business name.
                String msg = "编辑【投资企业】，"+oldObj.getA3604a()+oldObj.getA3601()+"，企业或其他市场主体名称："+oldObj.getBusinessName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaBusinessDto.class,msg,returnList);
                int count = staBusinessService.updateBusiness(newBusiness);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldBusiness),JSON.toJSONString(newBusiness),logDetail);
                    staAnnualMiddleService.procBusiness(basicinfo.getYear(), newBusiness.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Paid-agency investment edit. It normalises changeDateMonth and entryDateMonth, writes
     * through updateAgencyBusiness and calls procAgencyBusiness.
     */
    @PostMapping("/modifyAgencyBusiness")
    public ReturnMsg modifyAgencyBusiness(StaAgencyBusinessDto newAgencyBusiness) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newAgencyBusiness.getId());
        // A value longer than 7 characters is swapped for its text counterpart; a null or
        // 7-character value is kept.
        if(StringUtils.length(newAgencyBusiness.getChangeDateMonth()) > 7){
            newAgencyBusiness.setChangeDateMonth(newAgencyBusiness.getChangeDateText());
        }
        if(StringUtils.length(newAgencyBusiness.getEntryDateMonth()) > 7){
            newAgencyBusiness.setEntryDateMonth(newAgencyBusiness.getEntryDateText());
        }
        List<StaAgencyBusinessDto> list = staBusinessService.getAgencyBusinessData(param);
        if(list != null && list.size() >0){
            StaAgencyBusinessDto oldAgencyBusiness = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newAgencyBusiness.getBasicinfoId());
            StaAgencyBusinessDto oldObj = new StaAgencyBusinessDto();
            BeanUtils.copyProperties(oldAgencyBusiness,oldObj);
            StaAgencyBusinessDto newObj = new StaAgencyBusinessDto();
            BeanUtils.copyProperties(newAgencyBusiness,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【投资有偿中介机构】，"+oldObj.getRelation()+oldObj.getName()+"，开办或者所在机构名称："+oldObj.getBusinessName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaAgencyBusinessDto.class,msg,returnList);
                int count = staBusinessService.updateAgencyBusiness(newAgencyBusiness);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldAgencyBusiness),JSON.toJSONString(newAgencyBusiness),logDetail);
                    staAnnualMiddleService.procAgencyBusiness(basicinfo.getYear(), newAgencyBusiness.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Private equity fund edit. It normalises paidDateMonth and positionDateMonth, writes through
     * updateStockBusiness, and builds a heading whose optional parts depend on the old values.
     */
    @PostMapping("/modifyStockBusiness")
    public ReturnMsg modifyStockBusiness(StaStockBusinessDto newStockBusiness) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newStockBusiness.getId());
        if(StringUtils.length(newStockBusiness.getPaidDateMonth()) > 7){
            newStockBusiness.setPaidDateMonth(newStockBusiness.getPaidDateText());
        }
        if(StringUtils.length(newStockBusiness.getPositionDateMonth()) > 7){
            newStockBusiness.setPositionDateMonth(newStockBusiness.getPositionDateText());
        }
        List<StaStockBusinessDto> list = staBusinessService.getStockBusinessData(param);
        if(list != null && list.size() >0){
            StaStockBusinessDto oldStockBusiness = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newStockBusiness.getBasicinfoId());
            StaStockBusinessDto oldObj = new StaStockBusinessDto();
            BeanUtils.copyProperties(oldStockBusiness,oldObj);
            StaStockBusinessDto newObj = new StaStockBusinessDto();
            BeanUtils.copyProperties(newStockBusiness,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【投资私募股权基金】，"+oldObj.getRelation()+oldObj.getName();
                // Optional parts are added only when non-blank. For example, a blank stockName and
                // a set managerName give the base heading plus only the manager part.
                if(StringUtils.isNotBlank(oldObj.getStockName())){
                    msg = msg+"，投资的私募股权投资基金产品名称："+oldObj.getStockName();
                }
                if(StringUtils.isNotBlank(oldObj.getManagerName())){
                    msg = msg +"，私募股权投资基金管理人名称："+oldObj.getManagerName();
                }
                String logDetail = ComparePropertyUtil.getLogDetail(StaStockBusinessDto.class,msg,returnList);
                int count = staBusinessService.updateStockBusiness(newStockBusiness);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldStockBusiness),JSON.toJSONString(newStockBusiness),logDetail);
                    staAnnualMiddleService.procStockBusiness(basicinfo.getYear(), newStockBusiness.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Overseas deposit edit. The heading names the old relation, name and bank, and
     * procOverseasDeposit runs after the logs.
     */
    @PostMapping("/modifyOverseasDeposit")
    public ReturnMsg modifyOverseasDeposit(StaOverseasDepositDto newOverseasDeposit) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOverseasDeposit.getId());
        List<StaOverseasDepositDto> list = staOverseasDepositService.getDepositData(param);
        if(list != null && list.size() >0){
            StaOverseasDepositDto oldOverseasDeposit= list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOverseasDeposit.getBasicinfoId());
            StaOverseasDepositDto oldObj = new StaOverseasDepositDto();
            BeanUtils.copyProperties(oldOverseasDeposit,oldObj);
            StaOverseasDepositDto newObj = new StaOverseasDepositDto();
            BeanUtils.copyProperties(newOverseasDeposit,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【国境外存款】，"+oldObj.getRelation()+oldObj.getName()+"，开户银行或金融机构全称："+oldObj.getBank();
                String logDetail = ComparePropertyUtil.getLogDetail(StaOverseasDepositDto.class,msg,returnList);
                int count = staOverseasDepositService.update(newOverseasDeposit);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOverseasDeposit),JSON.toJSONString(newOverseasDeposit),logDetail);
                    staAnnualMiddleService.procOverseasDeposit(basicinfo.getYear(), newOverseasDeposit.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Overseas investment edit. The heading includes the old investment type and situation from
     * the translated copy.
     */
    @PostMapping("/modifyOverseasInvest")
    public ReturnMsg modifyOverseasInvest(StaOverseasInvestDto newOverseasInvest)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOverseasInvest.getId());
        List<StaOverseasInvestDto> list = staOverseasInvestService.getInvestData(param);
        if(list != null && list.size() >0){
            StaOverseasInvestDto oldOverseasInvest = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOverseasInvest.getBasicinfoId());
            StaOverseasInvestDto oldObj = new StaOverseasInvestDto();
            BeanUtils.copyProperties(oldOverseasInvest,oldObj);
            StaOverseasInvestDto newObj = new StaOverseasInvestDto();
            BeanUtils.copyProperties(newOverseasInvest,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【国境外投资】，"+oldObj.getRelation()+oldObj.getName()+"，投资类型："+oldObj.getInvestType()+"，投资情况："+oldObj.getInvestSituation();
                String logDetail = ComparePropertyUtil.getLogDetail(StaOverseasInvestDto.class,msg,returnList);
                int count = staOverseasInvestService.update(newOverseasInvest);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOverseasInvest),JSON.toJSONString(newOverseasInvest),logDetail);
                    staAnnualMiddleService.procOverseasInvest(basicinfo.getYear(), newOverseasInvest.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * One stock remark per person, looked up by basicinfoId rather than by id. With none stored,
     * it inserts a row with a new GuidUtil id, the current user as creator and the current time,
     * logging null as old data. Otherwise only a changed remark text leads to an update. Neither
     * branch calls staAnnualMiddleService.
     */
    @PostMapping("/modifyStockRemark")
    public ReturnMsg modifyStockRemark(StaStockRemarkDto newStockRemark){
        StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newStockRemark.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId",newStockRemark.getBasicinfoId());
        List<StaStockRemarkDto> list = staStockRemarkService.getStockRemarkData(param);
        // An empty lookup means no remark exists yet for this person, so the insert branch runs.
        if(list.isEmpty()){
            newStockRemark.setId(GuidUtil.get());
            newStockRemark.setCreateBy(AuthUtil.getUser().getUserId());
            newStockRemark.setCreateDate(new Date());
            StaStockRemarkPojo pojo = new StaStockRemarkPojo();
            BeanUtils.copyProperties(newStockRemark,pojo);
            // The log detail is a fixed text, not built from a property diff.
            String logDetail = "编辑【境内股票备注】，新增境内股票备注";
            int count = staStockRemarkService.insert(pojo);
            if(count>0){
                insertSysOperLoginfo(basicinfo,null,JSON.toJSONString(pojo),logDetail);
                return ReturnMsg.consSuccess(count,"编辑成功！");
            }
        }else{
            StaStockRemarkDto oldStockRemark = list.get(0);
            // Only the remark text is compared, so a change in other submitted fields alone causes
            // no write. equals is called on the new text, so it must be non-null here.
            if(!newStockRemark.getRemark().equals(oldStockRemark.getRemark())){
                String logDetail = "编辑【境内股票备注】，修改境内股票备注";
                // The stored id replaces any id the request carried, so the update targets the
                // existing row.
                newStockRemark.setId(oldStockRemark.getId());
                int count = staStockRemarkService.update(newStockRemark);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldStockRemark),JSON.toJSONString(newStockRemark),logDetail);
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Other-matters edit. It diffs the raw stored and submitted DTOs, logs a fixed detail text and
     * makes no proc call.
     */
    @PostMapping("/modifyOtherMatters")
    public ReturnMsg modifyOtherMatters(StaOtherMattersDto newOtherMatters) {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOtherMatters.getId());
        List<StaOtherMattersDto> list = staOtherMattersService.getMattersData(param);
        if(list != null && list.size() >0){
            StaOtherMattersDto oldOtherMatters = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOtherMatters.getBasicinfoId());
            // Direct comparison with no copies or translation; the diff list only decides whether
            // to write and does not feed the log text.
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldOtherMatters,newOtherMatters,null);
            if(returnList.size()>0){
                String logDetail = "编辑【其他事项】，修改个人认为需要报告的其他事项";
                int count = staOtherMattersService.update(newOtherMatters);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOtherMatters),JSON.toJSONString(newOtherMatters),logDetail);
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Health-status edit. It normalises illnessDateMonth after the lookup, which only uses the id,
     * so the order does not affect which row is found.
     */
    @PostMapping("/modifyBodyStatus")
    public ReturnMsg modifyBodyStatus(StaBodyStatusDto newBodyStatus) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id",newBodyStatus.getId());
        List<StaBodyStatusDto> list = staBodyStatusService.getBodyStatusData(param);
        // '2023-05' stays; a longer value is replaced by illnessDateText; null is untouched.
        if(StringUtils.length(newBodyStatus.getIllnessDateMonth()) > 7){
            newBodyStatus.setIllnessDateMonth(newBodyStatus.getIllnessDateText());
        }
        if(list != null && list.size() >0){
            StaBodyStatusDto oldBodyStatus = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newBodyStatus.getBasicinfoId());
            StaBodyStatusDto oldObj = new StaBodyStatusDto();
            BeanUtils.copyProperties(oldBodyStatus,oldObj);
            StaBodyStatusDto newObj = new StaBodyStatusDto();
            BeanUtils.copyProperties(newBodyStatus,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,null);
            if(returnList.size()>0){
                // The heading names the old illness name from the translated copy.
                String msg = "编辑【健康状况】，疾病名称："+oldObj.getIllnessName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaBodyStatusDto.class,msg,returnList);
                int count = staBodyStatusService.update(newBodyStatus);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldBodyStatus),JSON.toJSONString(newBodyStatus),logDetail);
                    staAnnualMiddleService.procBodyStatus(basicinfo.getYear(), newBodyStatus.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Overseas property edit. It resolves the owner name from spouseId like modifyHouse, and
     * defaults a missing rmb to 0. Unlike the domestic house, the address in the heading is used
     * as stored.
     */
    @PostMapping("/modifyOverseasHouse")
    public ReturnMsg modifyOverseasHouse(StaOverseasHouseDto newOverseasHouse)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOverseasHouse.getId());
        List<StaOverseasHouseDto> list = staOverseasHouseService.getOverseasHouseData(param);
        if(list != null && list.size() >0){
            StaOverseasHouseDto oldOverseasHouse = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOverseasHouse.getBasicinfoId());
            StaOverseasHouseDto oldObj = new StaOverseasHouseDto();
            BeanUtils.copyProperties(oldOverseasHouse,oldObj);
            StaOverseasHouseDto newObj = new StaOverseasHouseDto();
            // Non-blank spouseId: '@@其他@@' tokens in the joined name are replaced by ownerInput,
            // or by "" when it is null.
            if(StringUtils.isNotBlank(newOverseasHouse.getSpouseId())) {
                String name = staSpouseService.getNameByIds(newOverseasHouse.getSpouseId());
                name = name.replace("@@其他@@",StringUtils.defaultString(newOverseasHouse.getOwnerInput()));
                newOverseasHouse.setName(name);
            }
            // A missing rmb becomes 0.0 before the copy, so a blank amount is compared and stored
            // as 0.0 rather than null.
            if(newOverseasHouse.getRmb() == null){
                newOverseasHouse.setRmb(0D);
            }
            BeanUtils.copyProperties(newOverseasHouse,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【国境外不动产】，产权人姓名："+oldObj.getName()+"，房产地址："+oldObj.getAddress();
                String logDetail = ComparePropertyUtil.getLogDetail(StaOverseasHouseDto.class,msg,returnList);
                int count = staOverseasHouseService.update(newOverseasHouse);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOverseasHouse),JSON.toJSONString(newOverseasHouse),logDetail);
                    staAnnualMiddleService.procOverseasHouse(basicinfo.getYear(), newOverseasHouse.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Overseas stock edit. It defaults rmb to 0, and the heading names the old product code and
     * product name.
     */
    @PostMapping("/modifyOverseasStock")
    public ReturnMsg modifyOverseasStock(StaOverseasStockDto newOverseasStock)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOverseasStock.getId());
        List<StaOverseasStockDto> list = staOverseasStockService.getOverseasStockData(param);
        if(list != null && list.size() >0){
            StaOverseasStockDto oldOverseasStock = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOverseasStock.getBasicinfoId());
            StaOverseasStockDto oldObj = new StaOverseasStockDto();
            BeanUtils.copyProperties(oldOverseasStock,oldObj);
            StaOverseasStockDto newObj = new StaOverseasStockDto();
            // The default is set on the request before copying, so newObj, the diff and the update
            // all see 0.0.
            if(newOverseasStock.getRmb() == null){
                newOverseasStock.setRmb(0D);
            }
            BeanUtils.copyProperties(newOverseasStock,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【国境外股票】，"+oldObj.getRelation()+oldObj.getName()+"，股票代码："+oldObj.getProductCode()+"，股票名称："+oldObj.getProductName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaOverseasStockDto.class,msg,returnList);
                int count = staOverseasStockService.update(newOverseasStock);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOverseasStock),JSON.toJSONString(newOverseasStock),logDetail);
                    staAnnualMiddleService.procOverseasStock(basicinfo.getYear(), newOverseasStock.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Overseas fund edit with the same rmb default and heading pattern as modifyOverseasStock,
     * followed by procOverseasFund.
     */
    @PostMapping("/modifyOverseasFund")
    public ReturnMsg modifyOverseasFund(StaOverseasFundDto newOverseasFund)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOverseasFund.getId());
        List<StaOverseasFundDto> list = staOverseasFundService.getOverseasFundData(param);
        if(list != null && list.size() >0){
            StaOverseasFundDto oldOverseasFund = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOverseasFund.getBasicinfoId());
            StaOverseasFundDto oldObj = new StaOverseasFundDto();
            BeanUtils.copyProperties(oldOverseasFund,oldObj);
            StaOverseasFundDto newObj = new StaOverseasFundDto();
            if(newOverseasFund.getRmb() == null){
                newOverseasFund.setRmb(0D);
            }
            BeanUtils.copyProperties(newOverseasFund,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【国境外基金】，"+oldObj.getRelation()+oldObj.getName()+"，基金代码："+oldObj.getProductCode()+"，基金名称："+oldObj.getProductName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaOverseasFundDto.class,msg,returnList);
                int count = staOverseasFundService.update(newOverseasFund);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOverseasFund),JSON.toJSONString(newOverseasFund),logDetail);
                    staAnnualMiddleService.procOverseasFund(basicinfo.getYear(), newOverseasFund.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Overseas investment-insurance edit. It defaults rmb to 0, and the heading carries the old
     * product name.
     */
    @PostMapping("/modifyOverseasInsurance")
    public ReturnMsg modifyOverseasInsurance(StaOverseasInsuranceDto newOverseasInsurance)throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("id",newOverseasInsurance.getId());
        List<StaOverseasInsuranceDto> list = staOverseasInsuranceService.getOverseasInsuranceData(param);
        if(list != null && list.size() >0){
            StaOverseasInsuranceDto oldOverseasInsurance = list.get(0);
            StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newOverseasInsurance.getBasicinfoId());
            StaOverseasInsuranceDto oldObj = new StaOverseasInsuranceDto();
            BeanUtils.copyProperties(oldOverseasInsurance,oldObj);
            StaOverseasInsuranceDto newObj = new StaOverseasInsuranceDto();
            if(newOverseasInsurance.getRmb() == null){
                newOverseasInsurance.setRmb(0D);
            }
            BeanUtils.copyProperties(newOverseasInsurance,newObj);
            TranslateUtil.TranslateAtt(oldObj);
            TranslateUtil.TranslateAtt(newObj);
            List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj,newObj,"spouseId");
            if(returnList.size()>0){
                String msg = "编辑【国境外投资型保险】，"+oldObj.getRelation()+oldObj.getName()+"，保险产品全称："+oldObj.getProductName();
                String logDetail = ComparePropertyUtil.getLogDetail(StaOverseasInsuranceDto.class,msg,returnList);
                int count = staOverseasInsuranceService.update(newOverseasInsurance);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldOverseasInsurance),JSON.toJSONString(newOverseasInsurance),logDetail);
                    staAnnualMiddleService.procOverseasInsurance(basicinfo.getYear(), newOverseasInsurance.getBasicinfoId());
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }
        return ReturnMsg.consSuccess();
    }
    /**
     * Remark for one item of the report, keyed by basicinfoId plus matterFlag. The item's display
     * name for the log comes from the version table of the year after the person's year. An insert
     * logs null as old data; an update happens only when the remark text differs.
     */
    @PostMapping("/modifyMatterRemark")
    public ReturnMsg modifyMatterRemark(StaMatterRemarkDto newMatterRemark){
        StaBasicinfoDto basicinfo = staBasicinfoService.getBasicinfoById(newMatterRemark.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId",newMatterRemark.getBasicinfoId());
        param.put("matterFlag",newMatterRemark.getMatterFlag());
        List<StaMatterRemarkDto> list = staMatterRemarkService.getMatterRemarkData(param);
        if(list.isEmpty()){
            StaMatterRemarkDto dto = new StaMatterRemarkDto();
            BeanUtils.copyProperties(newMatterRemark,dto);
            // basicinfo.getYear()+1+"" adds first and concatenates second, so year 2023 becomes
            // the key "2024". The matterFlag must exist in the returned map, or get yields null.
            Map<String, MatterInfoDto> matterFlagMap = ReportVersionUtil.getVersionByType(basicinfo.getYear()+1+"");
            String matterName = matterFlagMap.get(dto.getMatterFlag()).getName();
            String logDetail = "编辑【"+matterName+"备注】，新增"+matterName+"备注";
            int count = staMatterRemarkService.insert(dto);
            if(count>0){
                insertSysOperLoginfo(basicinfo,null,JSON.toJSONString(dto),logDetail);
                return ReturnMsg.consSuccess(count,"编辑成功！");
            }
        }else{
            StaMatterRemarkDto oldMatterRemark = list.get(0);
            // Only the remark text is compared; equals is called on the new text, so it has to be
            // non-null here.
            if(!newMatterRemark.getRemark().equals(oldMatterRemark.getRemark())){
                Map<String, MatterInfoDto> matterFlagMap = ReportVersionUtil.getVersionByType(basicinfo.getYear()+1+"");
                String matterName = matterFlagMap.get(newMatterRemark.getMatterFlag()).getName();
                String logDetail = "编辑【"+matterName+"备注】，修改"+matterName+"备注";
                // The stored id overrides the request's id, so the update hits the row found for
                // this person and flag.
                newMatterRemark.setId(oldMatterRemark.getId());
                int count = staMatterRemarkService.update(newMatterRemark);
                if(count>0){
                    insertSysOperLoginfo(basicinfo,JSON.toJSONString(oldMatterRemark),JSON.toJSONString(newMatterRemark),logDetail);
                    return ReturnMsg.consSuccess(count,"编辑成功！");
                }
            }
        }

        return ReturnMsg.consSuccess();
    }
    /**
     * Records the "has / has no such situation" answer for one item. typeFlag is mapped through
     * CommonConstants.MATTER_FLAG_CONVERT and used as is when the map has no entry; the result
     * selects the single no* flag to set. No diff, no logs and no proc call happen here, and the
     * reply is a plain success whatever the update count.
     */
    @ApiOperation(value = "汇总年度集中 无此类情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType="query" , value = "报告人Id"  , required  = false , dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType="query" , value = "填报项（1,2,3,13-1。。。）"  , required  = false , dataTypeClass = String.class),
            @ApiImplicitParam(name = "flagNo", paramType="query" , value = "有无此类情况：0有此类情况 1无此类情况"  , required  = false , dataTypeClass = String.class),
    })
    @PostMapping(value = "/getHaveAnyChange")
    public ReturnMsg getHaveAnyChange(String basicinfoId,String typeFlag,String flagNo) {
        // The stored person is loaded only for its year, which the House case needs.
        StaBasicinfoDto basicinfoDto = staBasicinfoService.getBasicinfoById(basicinfoId);
        // A fresh DTO carrying only the id, the updater, the update time and one flag is sent to
        // update, rather than the loaded record.
        StaBasicinfoDto basicinfo = new StaBasicinfoDto();
        basicinfo.setId(basicinfoId);
        basicinfo.setUpdateBy(AuthUtil.getUser().getUserId());
        basicinfo.setUpdateDate(new Date());
        // For example, a typeFlag absent from the map is taken as the case label directly, so
        // 'House' reaches the House case unchanged.
        String obj = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag)==null?typeFlag:CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);
        switch (obj){
            case "AbroadNo":
                basicinfo.setNoPassport(flagNo);
                break;
            case "Abroad":
                basicinfo.setNoabroad(flagNo);
                break;
            case "Passport":
                basicinfo.setNoExit(flagNo);
                break;
            case "PassportNo":
                basicinfo.setNoPass(flagNo);
                break;
            case "IntermarryFs":
                basicinfo.setNoIntermarry(flagNo);
                break;
            case "IntermarryHmt":
                basicinfo.setNoGensmarry(flagNo);
                break;
            case "Emigrate":
                basicinfo.setNoEmigrate(flagNo);
                break;
            case "StationedAbroad":
                basicinfo.setNoUnemigrate(flagNo);
                break;
            case "Employ":
                basicinfo.setNoEmploy(flagNo);
                break;
            case "Criminal":
                basicinfo.setNoCriminal(flagNo);
                break;
            case "Income":
                basicinfo.setNoIncome(flagNo);
                break;
            case "House":
                // Before 2022 the submitted flagNo is ignored and the flag is derived instead: any
                // row from getHouseListSale gives "0" (has such a situation) and none gives "1".
                // From 2022 on, flagNo is stored directly.
                if(basicinfoDto.getYear() <2022){
                    Map<String, Object> param = new HashMap<>();
                    param.put("basicinfoId" ,basicinfoId);
                    List<StaHouseDto> houseListSale = staHouseService.getHouseListSale(param);
                    basicinfo.setNoHouse(houseListSale.size()>0?"0":"1");
                }else {
                    basicinfo.setNoHouse(flagNo);
                }
                break;
            case "Stock":
                basicinfo.setNoStock(flagNo);//境内股票
                break;
            case "Fund":
                basicinfo.setNoFund(flagNo);
                break;
            case "Insurance":
                basicinfo.setNoInsurance(flagNo);
                break;
            case "Business":
                basicinfo.setNoBusiness(flagNo);
                break;
            case "OverseasDeposit":
                basicinfo.setNoOverseasDeposit(flagNo);
                break;
            case "AgencyBusiness":
                basicinfo.setNoAgencyBusiness(flagNo);//投资有偿中介机构
                break;
            case "StockBusiness":
                basicinfo.setNoStockBusiness(flagNo);
                break;
            case "BodyStatus":
                basicinfo.setNoBodyStatus(flagNo);
                break;
            case "OverseasHouse":
                basicinfo.setNoOverseasHouse(flagNo);
                break;
            case "OverseasStock":
                basicinfo.setNoOverseasStock(flagNo);
                break;
            case "OverseasFund":
                basicinfo.setNoOverseasFund(flagNo);
                break;
            case "OverseasInsurance":
                basicinfo.setNoOverseasInsurance(flagNo);
                break;
            // An unrecognised item sets no flag, so the update carries only the id and the update
            // metadata.
            default:
                break;
        }
        StaBasicinfoPojo pojo = new StaBasicinfoPojo();
        // The pojo copy carries the same sparse set of values into staBasicinfoService.update.
        BeanUtils.copyProperties(basicinfo,pojo);
        staBasicinfoService.update(pojo);
        return ReturnMsg.consSuccess();
    }
    /**
     * 插入sysOperLoginfo
     *
     * @param basicinfo
     * @param oldJsonStr
     * @param newJsonStr
     * @param logDetail
     */
    private void insertSysOperLoginfo(StaBasicinfoDto basicinfo, String oldJsonStr, String newJsonStr,String logDetail) {
        // Every handler calls this only after a counted write, so each stored edit notifies the
        // monitor once and adds one operation log entry and one user log entry.
        dbDataMonitor.notifyDataChange();
        SysOperLoginfo sysOperLoginfo = new SysOperLoginfo();
        sysOperLoginfo.setOperKind("2"); //手工编辑
        sysOperLoginfo.setOperType("1");
        sysOperLoginfo.setOperMenu("1");
        // The person fields come from the basicinfo argument: modifyBasicinfo passes the submitted
        // DTO, the other handlers pass the stored person.
        sysOperLoginfo.setYear(basicinfo.getYear());
        sysOperLoginfo.setName(basicinfo.getA0101());
        sysOperLoginfo.setIdCard(basicinfo.getA0184());
        // oldJsonStr is null for the inserts from the two remark handlers.
        sysOperLoginfo.setOldData(oldJsonStr);
        sysOperLoginfo.setNewData(newJsonStr);
        sysOperLoginfo.setLogDetail(logDetail);
        // The source unit is resolved from the person's unitId and year, with the fixed argument
        // "1".
        String souceUnitId = staImportUnitService.getSouceUnitId(basicinfo.getUnitId(),"1",basicinfo.getYear());
        sysOperLoginfo.setSourceUnitId(souceUnitId);
        sysOperLoginfoService.insert(sysOperLoginfo);

        // The second entry is attributed to the current user from AuthUtil, with the request IP.
        // Its detail is the same text prefixed with 【年度集中报告】：.
        LoginUser user = AuthUtil.getUser();
        SysLoginfoPojo pojo = new SysLoginfoPojo()
                .setId(GuidUtil.get())
                .setUserId(user.getUserId())
                .setUserName(user.getUsername())
                .setIp(RequestUtils.getIp())
                .setTime(new Date())
                .setExpMessage("成功")
                .setOperKind("2")
                .setOperType("1")
                .setLogDetail("【年度集中报告】："+sysOperLoginfo.getLogDetail());
        // fullName is filled from the user's showname only when SysConfig.messageType equals 11;
        // otherwise it stays unset.
        if(SysConfig.messageType==11) {
            pojo.setFullName(user.getShowname());
        }
        sysLoginfoService.insert(pojo);
    }
}
