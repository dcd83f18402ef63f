/*
 * Serves the REST endpoints for investment-type insurance records held abroad, each tied to one
 * yearly report through basicinfoId. Add and modify fill a blank owner name from the spouse
 * record, reject duplicates with haveSameRecord, and then split on BranchCache.isRHVersion(). The
 * RH path checks that the amount converts to RMB and then calls insertRH or updateRH, which report
 * a message instead of a row count. The other path calls insert or update and records an audit
 * line through AuthUtil.setLogContent. A successful write marks the report through updateSupply;
 * the remaining endpoints page records, import an uploaded spreadsheet and return the template
 * location.
 */
package com.telvirel.personalmatters.inputreport.api.overseasInvest;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
* (IOverseasInsurance)controller层
*/
@Api(tags = "年度集中报告-国境外投资型保险（t_i_overseas_insurance）")
@RestController
@RequestMapping("/API/iOverseasInsurance")
public class IOverseasInsuranceController {
    /**
     * 服务对象
     */
    @Autowired
    private IOverseasInsuranceService iOverseasInsuranceService;
    /**
     * Looks up the report header (type, year, reporter name and ID number) whose values are joined
     * into the audit log text.
     */
    @Resource
    private AddLogsUtil addLogsUtil;
    /**
     * Used after each successful write to call updateSupply, and by paging to build the result map
     * through getSpecialStatus.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Converts the entered investment into RMB for the report year; only the RH path uses it, as a
     * check that a rate exists.
     */
    @Autowired
    private CRateService cRateService;
    /**
     * Supplies the report year for the rate lookup, keyed by basicinfoId.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    /**
     * Resolves a spouse name when the client sends a spouseId but no owner name.
     */
    @Autowired
    private ISpouseService iSpouseService;
    /**
     * Subfolder under the class path where an uploaded spreadsheet is written before import; the
     * file is removed afterwards.
     */
    private static final String tmp_path = "static/overseasinsurance/";

//----------------------------------------  公用方法   -------------------------------------------

    private String haveSameRecord(IOverseasInsurancePojo pojo){
        // A blank id becomes "", so a new record with no id yet matches no stored id and never
        // excludes a real row.
        String id = StringUtils.isBlank(pojo.getId())?"":pojo.getId();
        // A null owner becomes "" so equals can be called on it; a stored record whose name is
        // null then never matches.
        String owner = pojo.getName()==null?"":pojo.getName();

        String productName = pojo.getProductName()==null?"":pojo.getProductName();
        String productCode = pojo.getProductCode()==null?"":pojo.getProductCode();
        // Left nullable on purpose: StringUtils.equals treats two nulls as equal, so two records
        // that both lack a spouse still compare as the same owner.
        String spouseId = pojo.getSpouseId();
        Map<String,Object> map = new HashMap<>();
        map.put("basicinfoId",pojo.getBasicinfoId());
        // Loads every record of the same report, without paging, so the duplicate test sees the
        // whole list.
        List<IOverseasInsuranceDto> list = iOverseasInsuranceService.getList(map);
        StringBuffer sb = new StringBuffer();
        if(list != null && list.size() >0){
            // A duplicate is another record (different id) with the same owner and spouseId whose
            // product matches. If only the code is filled, only codes are compared. If only the
            // name is filled, only names are compared. If both are filled, both must match.
            // Example: code "A1" with a blank name matches a stored row with code "A1" and name
            // "X". When both code and name are blank, none of the three branches holds, so nothing
            // is a duplicate.
            List<IOverseasInsuranceDto> same = list.stream()
                    .filter(e->!e.getId().equals(id) && owner.equals(e.getName()) && StringUtils.equals(spouseId, e.getSpouseId())&&
                            (StringUtils.isNotBlank(productCode) && StringUtils.isBlank(productName) && StringUtils.equals(productCode,e.getProductCode())
                            ||
                            StringUtils.isNotBlank(productName)&& StringUtils.isBlank(productCode) && StringUtils.equals(productName,e.getProductName())
                            ||
                            StringUtils.isNotBlank(productCode)&& StringUtils.isNotBlank(productName) && StringUtils.equals(productCode,e.getProductCode()) && StringUtils.equals(productName,e.getProductName())))
                    .collect(Collectors.toList());
            if(same != null && same.size() > 0){
                return "列表中已存在相同记录";
            }
        }

        // A null result means no duplicate; callers test the result with isNotBlank.
        return null;
    }

    /**
     * @Description: 添加对应的(IOverseasInsurance)
     */
    @ApiOperation("新增")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的投资型保险情况", required = true, dataTypeClass = IOverseasInsurancePojo.class),
    })
    @PostMapping("/addIOverseasInsurance")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIOverseasInsurance(IOverseasInsurancePojo saveParam) throws ApiException {
        // 所有人
        if(StringUtils.isBlank(saveParam.getName()) && StringUtils.isNotBlank(saveParam.getSpouseId())){
            // The name is filled before the duplicate check so that the owner comparison uses the
            // resolved spouse name.
            saveParam.setName(iSpouseService.getNameByIds(saveParam.getSpouseId()));
        }
        // 验证相同记录
        String msg = haveSameRecord(saveParam);
        // A duplicate stops the add before an id is assigned or anything is written.
        if(StringUtils.isNotBlank(msg)){
            return ReturnMsg.consFail(msg);
        }

        // The server-generated id replaces any id sent by the client, but only after the duplicate
        // check has used the client value.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());
        // This stays the result when no branch below records a success, for example when insert
        // returns 0.
        ReturnMsg t_rtn = ReturnMsg.consFail();

        if (BranchCache.isRHVersion()){
            Map<String,Object> param = new HashMap<>();
            // The rate lookup is keyed by the report's year and the record's currency code.
            param.put("year",iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
            param.put("code",saveParam.getCurrency());
            String sumMoney = "";
            // A null investment leaves sumMoney empty; the check below then passes, since it needs
            // a non-blank amount.
            if(saveParam.getInvestment() != null){
                sumMoney = saveParam.getInvestment().toString();
            }

            // Rejects the save when a non-zero amount converts to 0. Example: investment 1000 in a
            // currency with no rate for that year gives rmb 0, so the call fails. An investment of
            // 0, or none at all, is allowed through.
            double rmb = cRateService.exchangeConverter(param,sumMoney );
            if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0){
                return ReturnMsg.consFail("请先维护相关币种汇率");
            }
            Map insertMap = iOverseasInsuranceService.insertRH(saveParam);
            // A false flag means the record was stored. A true flag means the service declined it
            // and may have left a message under "content".
            Boolean flag = (Boolean) insertMap.get("flag");
            if (!flag) {
                iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
            } else {
                // The service message is returned as a success payload with returnflag true, so
                // the caller can tell it apart from a saved record. If content is null, the
                // consFail default is kept.
                Object content = insertMap.get("content");
                if (content != null) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("msg",content.toString());
                    map.put("returnflag",true);
                    t_rtn = ReturnMsg.consSuccess(map);
                }
            }
        }else {
            // Non-RH path: success is judged by the affected row count, and only this path writes
            // an audit log.
            int t_modifyCount = iOverseasInsuranceService.insert(saveParam);
            if (t_modifyCount > 0) {
                iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
                // The log text joins the report header, the year, the reporter's name and ID
                // number, and the record's owner and country.
                String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增国境外投资型保险成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "投资型保险记录";
                AuthUtil.setLogContent(log);
                t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
            }
        }

        return t_rtn;
    }

    /**
     * @Description: 删除当前主键对应的(IOverseasInsurance)
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/removeIOverseasInsuranceById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIOverseasInsuranceById(String id) throws ApiException{
        // A blank id is a client error and raises ApiException rather than returning a failure
        // message.
        if(StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        IOverseasInsurancePojo t_old = iOverseasInsuranceService.getById(id);
        if (null == t_old) {
            return ReturnMsg.consFail("未找到相关数据");
        }
        // The report header is looked up by record id and table name, and the log text is built
        // before the delete while the record still exists.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_overseas_insurance");
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的国境外投资型保险，记录为" + t_old.getName() + "在" + t_old.getCountry() + "投资型保险";
        int t_modifyCount = 0;

        // RH and non-RH use separate delete calls, but both report an affected row count.
        if (BranchCache.isRHVersion()){
            t_modifyCount = iOverseasInsuranceService.deleteByIdRH(id);
        }else{
            t_modifyCount = iOverseasInsuranceService.deleteById(id);
        }
        // The log content is set only when a row was actually removed.
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * @Description: 更新(IOverseasInsurance)
     */
    @ApiOperation("更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的投资型保险情况", required = true, dataTypeClass = IOverseasInsurancePojo.class)
    })
    @PostMapping("/modifyIOverseasInsurance")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIOverseasInsurance(IOverseasInsurancePojo saveParam) throws ApiException {
        // Both a missing body and a blank id raise ApiException, because the update has to locate
        // an existing row.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // As in add, the name is resolved from the spouse before the duplicate check compares
        // owners.
        if(StringUtils.isBlank(saveParam.getName()) && StringUtils.isNotBlank(saveParam.getSpouseId())){
            saveParam.setName(iSpouseService.getNameByIds(saveParam.getSpouseId()));
        }
        // 验证相同记录
        String msg = haveSameRecord(saveParam);
        if(StringUtils.isNotBlank(msg)){
            return ReturnMsg.consFail(msg);
        }

        IOverseasInsurancePojo t_old = iOverseasInsuranceService.getById(saveParam.getId());
        if (null != t_old) {
            if (BranchCache.isRHVersion()){
                Map<String,Object> param = new HashMap<>();
                param.put("year",iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
                param.put("code",saveParam.getCurrency());
                String sumMoney = "";
                if(saveParam.getInvestment() != null){
                    sumMoney = saveParam.getInvestment().toString();
                }

                // The same rate check as in add: a non-zero amount that converts to 0 RMB is
                // rejected before anything is copied or saved.
                double rmb = cRateService.exchangeConverter(param,sumMoney );
                if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0){
                    return ReturnMsg.consFail("请先维护相关币种汇率");
                }
            }
            // Spring's copyProperties copies every readable property onto the stored row, null
            // values included, so fields the request leaves empty become null.
            BeanUtils.copyProperties(saveParam, t_old);
            ReturnMsg t_rtn = ReturnMsg.consFail();
            t_old.setUpdateBy(AuthUtil.getUser().getUserId());
            t_old.setUpdateDate(new Date());
            // Every edit sets isCopy to "0" on the stored row.
            t_old.setIsCopy("0");
            if (BranchCache.isRHVersion()){
                // RH update follows the same flag and content protocol as insertRH.
                Map updateMap = iOverseasInsuranceService.updateRH(t_old);
                Boolean flag = (Boolean) updateMap.get("flag");
                if (!flag) {
                    iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                    // On RH success the submitted object is returned; the non-RH branch below
                    // returns an empty success instead.
                    t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
                } else {
                    Object content = updateMap.get("content");
                    if (content != null) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("msg",content.toString());
                        map.put("returnflag",true);
                        t_rtn = ReturnMsg.consSuccess(map);
                    }
                }
            }else {
                int t_modifyCount = iOverseasInsuranceService.update(t_old);
                if (t_modifyCount > 0) {
                    iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                    IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
                    String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存国境外投资型保险成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "投资型保险记录";
                    AuthUtil.setLogContent(log);
                    t_rtn = ReturnMsg.consSuccess();
                }
            }

            return t_rtn;
        }

        // Reached only when no stored row has the given id.
        throw new ApiException("未找到相关数据");
    }

    /**
     * @Description: 通过主键查询单条数据(IOverseasInsurance)
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/getIOverseasInsuranceById")
    public ReturnMsg getIOverseasInsuranceById(String id) throws ApiException{
        if(StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        IOverseasInsurancePojo t_pojo = iOverseasInsuranceService.getById(id);

        if(null != t_pojo) {
            IOverseasInsuranceDto t_data = new IOverseasInsuranceDto();
            // The stored pojo is copied into a DTO, so the response has the list endpoint's shape.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        }
        else {
            // An unknown id gives a failure message, not an exception.
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    /**
     * @Description: 分页查询对应的(IOverseasInsurance)列表
     */
    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping("/getPageIOverseasInsurance")
    @Translate
    public ReturnMsg getPageIOverseasInsurance(Pager pager, IOverseasInsuranceDto iOverseasInsuranceDto) throws ApiException{
        Map<String,Object> t_queryParam = new HashMap<String,Object>();
        // Every field of the incoming DTO becomes a query filter, basicinfoId included.
        Map<String,Object> dto_queryParam = MapUtils.object2Map(iOverseasInsuranceDto);
        t_queryParam.putAll(dto_queryParam);

        // The count runs first; the page query runs only when at least one row matches, ordered by
        // create_date ascending.
        int t_rowCount = iOverseasInsuranceService.getCount(t_queryParam);
        List<IOverseasInsuranceDto> t_dtoList = null;
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_queryParam.put("sort", "create_date");
            t_queryParam.put("order", "asc");
            t_dtoList = iOverseasInsuranceService.getList(t_queryParam);
        }
        // getSpecialStatus is called even when there are no rows, and then receives a null list.
        Map<String,Object> result = iBasicinfoService.getSpecialStatus(iOverseasInsuranceDto.getBasicinfoId(), "overseasInsurance", t_dtoList);
        result.put("total",t_rowCount);
        // With zero rows the result has no "data" key, only "total" and whatever getSpecialStatus
        // put in.
        if (t_dtoList != null) {
            result.put("data", t_dtoList);
        }
        return ReturnMsg.consSuccess(result, "查询成功");
    }

    /**
     * @Description: 导入excel
     */
    @ApiOperation("导入excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "isSupply", paramType = "query", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "supplyDate", paramType = "query", value = "补填补报日期", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class),
    })
    @PostMapping("/import")
    @OfflineUpload(fileType = "xls;xlsx", maxSize = 200*1024)
    public ReturnMsg importOverseasinsurances(IOverseasInsurancePojo saveParam, MultipartFile file) throws Exception {
        //临时文件保存在static文件夹下
        String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
        // The temp folder is created on first use.
        File dir = new File(tmpPath);
        if(!(dir.exists())){
            dir.mkdirs();
        }
        // The name comes from the current milliseconds and always ends in .xls, even for an xlsx
        // upload.
        String filePath = tmpPath + System.currentTimeMillis() + ".xls";
        file.transferTo(new File(filePath));
        try {
            // The service reads the saved copy; saveParam carries the report id and the supply
            // fields into each imported row.
            Map<String, Object> resultMap = iOverseasInsuranceService.importInsurances(filePath, saveParam);
            return ReturnMsg.consSuccess(resultMap, "导入成功");
        } catch (Exception e) {
            e.printStackTrace();
            // The error is printed and rethrown, so the failure reaches the caller unchanged.
            throw e;
        } finally {
            // The temp copy is deleted whether the import succeeds or throws.
            FileUtils.delQuietly(new File(filePath));
        }
    }

    @ApiOperation("导出模板")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate() {
        // Only a name and a relative path are returned; the file itself is neither read nor
        // checked here.
        String filename = "导入模板-国（境）外投资型保险信息.xls";
        // The path is relative to the static folder and uses the platform's separator.
        String path = "static" + File.separator+filename;
        Map<String,Object> returnMap = new HashMap<>();
        returnMap.put("path",path);
        returnMap.put("filename",filename);
        return ReturnMsg.consSuccess(returnMap);
    }


}
