/*
 * REST endpoints for adding, deleting, editing, fetching and paging overseas investment records
 * that belong to an annual report's basic-info record. Behaviour splits on
 * BranchCache.isRHVersion(). In that branch, add and edit first run the amount through
 * CRateService to make sure a rate exists, then call the service's RH variants, which answer with
 * a map holding "flag" and "content". In the other branch, plain insert/update counts decide
 * success, and an audit sentence is built through AddLogsUtil and stored with
 * AuthUtil.setLogContent. Paging counts rows first and fetches the list only when the count is
 * positive, then merges it into the status map from IBasicinfoService.
 */
package com.telvirel.personalmatters.inputreport.api.overseas;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 年度集中报告-14-2.国境外投资（t_i_overseas_invest） 前端控制器
 * </p>
 *
 */
@Api(tags = "年度集中报告-14-2.国境外投资（t_i_overseas_invest）")
@RestController
@RequestMapping("/API/iOverseasInvest")
public class IOverseasInvestController {

    @Autowired
    private IOverseasInvestService iOverseasInvestService;
    @Resource
    private AddLogsUtil addLogsUtil;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    @Autowired
    private CRateService cRateService;
    /**
     * Used here only to look up a report year by basic-info id, which keys the exchange-rate
     * lookup.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;


    @ApiOperation(value = "新增")
    @ApiImplicitParams(@ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的投资情况", required = true, dataTypeClass = IOverseasInvestPojo.class))
    @PostMapping("/addIOverseasInvest")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIOverseasInvest(IOverseasInvestPojo saveParam) throws ApiException {
        // Id, creator and creation time are filled before branching, so both insert paths persist
        // them and the echoed saveParam carries the generated id.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());
        // Stays a failure when the plain insert changes no rows, or when the RH result has a true
        // flag but no content.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        if(BranchCache.isRHVersion()){
            Map<String,Object> param=new HashMap<>();
            // Rates are looked up per report year and currency code.
            param.put("year",iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
            param.put("code",saveParam.getCurrency());
            // A null amount becomes an empty string, so the converter receives text either way and
            // the zero check below is skipped for it.
            String sumMoney="";
            if(saveParam.getSumMoney()!=null){
                sumMoney=saveParam.getSumMoney().toString();
            }
            double rmb=cRateService.exchangeConverter(param,sumMoney);
            // Rejects only when conversion yields zero for a real non-zero amount. For example,
            // 100 in a currency with no rate gives rmb 0 and fails, while an amount of 0 gives rmb
            // 0 and passes.
            if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb))==0&&StringUtils.isNotBlank(sumMoney)&&BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney))!=0){
                return t_rtn.consFail("请先维护相关币种汇率");
            }
            Map insertMap=iOverseasInvestService.insertRH(saveParam);
            // A false flag means saved. A true flag with content still returns success, but with a
            // map of msg plus returnflag=true instead of the record, so the caller can show the
            // service's message.
            Boolean flag = (Boolean)insertMap.get("flag");
            if(!flag){
                t_rtn = ReturnMsg.consSuccess(saveParam,"保存成功");
            }else{
                Object content =insertMap.get("content");
                if(content!=null){
                    Map<String,Object> map= new HashMap<>();
                    map.put("msg",content.toString());
                    map.put("returnflag",true);
                    t_rtn = ReturnMsg.consSuccess(map);
                }
            }
        }else {
            int t_modifyCount = iOverseasInvestService.insert(saveParam);
            if (t_modifyCount > 0) {
                // Report year, reporter name and ID number for the log sentence come from the
                // parent basic-info record of the saved row.
                IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
                String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增国境外投资成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "投资记录";
                AuthUtil.setLogContent(log);
                t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
            }
        }
        return t_rtn;
    }

    @ApiOperation(value = "通过主键删除")
    @ApiImplicitParams(@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class))
    @PostMapping("/removeIOverseasInvestById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIOverseasInvestById(String id) throws ApiException {
        // A blank id raises ApiException, whereas a missing record below only returns a failure
        // message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The old row is loaded first, so its name and country can appear in the log text.
        IOverseasInvestPojo t_old = iOverseasInvestService.getById(id);
        if (null == t_old) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
        // The log text is assembled before the delete from the record id and table name, but it is
        // stored only if the delete reports changed rows.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id,"t_i_overseas_invest");
        String log=addLogsUtil.getLogHead(pojo.getReportType())+"删除"+pojo.getYear()+"年度报告人"+pojo.getA0101()+"身份证号"+pojo.getA0184()+"的国境外投资，记录为"+t_old.getName()+"在"+t_old.getCountry()+"投资";
        int t_modifyCount=0;
        if(BranchCache.isRHVersion()){
            t_modifyCount = iOverseasInvestService.deleteByIdRH(id);
        }else{
            t_modifyCount = iOverseasInvestService.deleteById(id);
        }
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value = "更新")
    @ApiImplicitParams(@ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的投资情况", required = true, dataTypeClass = IOverseasInvestPojo.class))
    @PostMapping("/modifyIOverseasInvest")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIOverseasInvest(IOverseasInvestPojo saveParam) throws ApiException {
        // Unlike delete, a missing record here throws instead of returning a failure message.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        IOverseasInvestPojo t_old = iOverseasInvestService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Same currency-rate guard as in add: a non-zero amount converting to zero is refused
        // before anything is copied or saved.
        if (BranchCache.isRHVersion()) {
            Map<String, Object> param = new HashMap<>();
            param.put("year", iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
            param.put("code", saveParam.getCurrency());
            String sumMoney = "";
            if (saveParam.getSumMoney() != null) {
                sumMoney = saveParam.getSumMoney().toString();
            }
            double rmb = cRateService.exchangeConverter(param, sumMoney);
            if (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0) {
                return ReturnMsg.consFail("请先维护相关币种汇率");
            }
        }
        // Spring's copyProperties copies every matching readable property, nulls included, from
        // the request onto the loaded row. Fields left empty in the request therefore overwrite
        // stored values.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());
        t_old.setUpdateDate(new Date());
        // Every edit resets isCopy to "0" before saving, on both branches.
        t_old.setIsCopy("0");
        if(BranchCache.isRHVersion()){
            Map updateMap=iOverseasInvestService.updateRH(t_old);
            Boolean flag = (Boolean)updateMap.get("flag");
            if(!flag){
                // On RH success the request object is echoed back, not the merged t_old.
                t_rtn = ReturnMsg.consSuccess(saveParam,"保存成功");
            }else{
                Object content =updateMap.get("content");
                if(content!=null){
                    Map<String,Object> map= new HashMap<>();
                    map.put("msg",content.toString());
                    map.put("returnflag",true);
                    t_rtn = ReturnMsg.consSuccess(map);
                }
            }
        }else {
            // The plain update saves the merged row, while the log text reads name and country
            // from the request.
            int t_modifyCount = iOverseasInvestService.update(t_old);
            if (t_modifyCount > 0) {
                IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
                String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存国境外投资成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "投资记录";
                AuthUtil.setLogContent(log);
                t_rtn = ReturnMsg.consSuccess();
            }
        }
        return t_rtn;
    }

    @ApiOperation(value = "通过主键获取")
    @ApiImplicitParams(@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class))
    @PostMapping("/getIOverseasInvestById")
    public ReturnMsg getIOverseasInvestById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        IOverseasInvestPojo t_pojo = iOverseasInvestService.getById(id);
        if (null != t_pojo) {
            IOverseasInvestDto t_data = new IOverseasInvestDto();
            // Only properties shared by the pojo and the DTO are returned.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)})
    @PostMapping("/getPageIOverseasInvest")
    @Translate
    public ReturnMsg getPageIOverseasInvest(Pager pager, IOverseasInvestListDto iOverseasInvestListDto) throws ApiException {

        Map<String, Object> t_queryParam = new HashMap<>();
        // Every field of the list DTO, including basicinfoId, becomes a query condition through
        // object2Map.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iOverseasInvestListDto);
        t_queryParam.putAll(dto_queryParam);

        // When the count is 0, the list stays null, so getSpecialStatus receives null and the
        // response has "total" but no "data" key.
        int t_rowCount = iOverseasInvestService.getCount(t_queryParam);
        //数据列表
        List<IOverseasInvestListDto> t_dtoList = null;
        if (t_rowCount > 0) {
            // Paging keys from the pager are added only for the list query, not the count; rows
            // are ordered by create_date ascending.
            t_queryParam.putAll(pager.initPage());
            //排序
            t_queryParam.put("sort", "create_date");
            t_queryParam.put("order", "asc");
            t_dtoList = iOverseasInvestService.getList(t_queryParam);
        }
        // The returned map must be mutable, since "total" and "data" are put into it afterwards,
        // and it must hold a non-null "type" when the list is non-null.
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iOverseasInvestListDto.getBasicinfoId(),"overseasinvest",t_dtoList);
        result.put("total", t_rowCount);
        if (t_dtoList != null) {
            t_dtoList.stream().forEachOrdered(e -> {
                // When the special-status type is "2020", code "01" is replaced by its display
                // text. Code "05" with a non-blank free-text entry shows that entry instead, so
                // "05" with entry "bonds" displays "bonds". These changes happen after
                // getSpecialStatus has already seen the list.
                if("2020".equals(result.get("type").toString()) && "01".equals(e.getInvestType())){
                    e.setInvestType("房产");
                }
                if("05".equals(e.getInvestType()) && StringUtils.isNotBlank(e.getInvestTypeEntry())){
                    e.setInvestType(e.getInvestTypeEntry());
                }
            });
            result.put("data", t_dtoList);
        }

        return ReturnMsg.consSuccess(result, "查询成功");
    }

}
