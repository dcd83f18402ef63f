/*
 * Exposes HTTP endpoints to create, delete, update, fetch and page through exit-document records,
 * each tied to a basicinfo record by basicinfoId. Writes go through IPassportNoService. A write
 * that changes at least one row triggers follow-up steps: add and update call
 * iBasicinfoService.updateSupply on the parent record, and all three writes pass a log sentence to
 * AuthUtil.setLogContent. When BranchCache.isRHVersion() is true, add and update first reject a
 * card number that validDatas reports as already present for the same basicinfoId. Update also
 * refuses to change the document type while exit records in IPassportService still reference the
 * old card number.
 */
package com.telvirel.personalmatters.inputreport.api.passporno;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
 *
 * TableName: t_i_passport_no    
 * TableInfo: 年度集中报告-3-1.出境证件
 *
 */
@Api(tags = "年度集中报告-3-1.出境证件（t_i_passport_no）")
@RestController
@RequestMapping("/API/iPassporno")
public class IPasspornoController {

    @Autowired
    private IPassportNoService iPassportNoService;
    /**
     * Used only by modifyIPassportNo, to count exit records that share the stored basicinfoId and
     * card number.
     */
    @Autowired
    private IPassportService iPassportService;
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * Supplies the parent report's year, reporter name, ID number and report type, plus the prefix
     * for each log sentence.
     */
    @Resource
    private AddLogsUtil addLogsUtil;
    /**
     * Used only by validDatas for the duplicate card number count.
     */
    @Autowired
    private IAbroadNoService iAboradNoService;


    /**
     * 新增
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "新增")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "saveParam", paramType = "query", value = "出境证件信息", required = true, dataTypeClass = IPasspornoPojo.class),})
    @PostMapping("/addIPassportNo")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIPassportNo(IPasspornoPojo saveParam) throws ApiException {
        // The creator comes from the logged-in user and the id is a fresh GUID, so any client-sent
        // id is replaced before insert.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        String log;
        // Starts as a failure, so an insert that changes no rows returns a failure message instead
        // of throwing.
        ReturnMsg t_rtn = ReturnMsg.consFail();

        //验证证件号是否存在
        if(BranchCache.isRHVersion()){
            // Any count above zero rejects the request, e.g. a count of 1 for this basicinfoId and
            // card number throws before anything is written.
            long abroadNoByCardNo = validDatas(saveParam);
            if(abroadNoByCardNo>0){
                throw new ApiException("证件号:"+saveParam.getCardNo()+"存在重复请重新录入");
            }
        }

        int t_modifyCount = iPassportNoService.insert(saveParam);
        if (t_modifyCount > 0) {

            // The parent record is touched only after the insert changed at least one row.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            //写入日志
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // The prefix depends on the parent's report type, and the rest names the year,
            // reporter, ID number and the new card number.
            log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增出境证件成功，"
                    + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "出境证件号" + saveParam.getCardNo();
            //记录日志
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 通过主键删除
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "通过主键删除")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),})
    @PostMapping("/removeIPassportNoById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIPassportNoById(String id) throws ApiException {
        // A null, empty or whitespace-only id is rejected before any lookup.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // A missing record gives a failure message rather than an exception, unlike
        // modifyIPassportNo, which throws.
        IPasspornoPojo t_old = iPassportNoService.getById(id);
        if (null == t_old) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
        //删除前组装删除日志
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_passport_no");
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "出境证件，出境证件号为"
                + t_old.getCardNo();
        // The log is recorded only if the delete changed at least one row, so a zero-row delete
        // returns the default failure.
        int t_modifyCount = iPassportNoService.deleteById(id);
        if (t_modifyCount > 0) {
            //记录日志
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 更新
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "更新")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "saveParam", paramType = "query", value = "出境证件信息", required = true, dataTypeClass = IPasspornoPojo.class),})
    @PostMapping("/modifyIPassportNo")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIPassportNo(IPasspornoPojo saveParam) throws ApiException {
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        String log;
        // Both id and card number are required here, while addIPassportNo checks neither.
        if (null == saveParam
                || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        if(StringUtils.isBlank(saveParam.getCardNo())){
            throw new ApiException("证件号不能为空！");
        }

        if(BranchCache.isRHVersion()){
            //验证证件号是否存在
            long abroadNoByCardNo = validDatas(saveParam);
            if(abroadNoByCardNo>0){
                throw new ApiException("证件号:"+saveParam.getCardNo()+"存在重复请重新录入");
            }
        }

        // The stored record is the base of the update, so the type check below compares against
        // persisted values.
        IPasspornoPojo t_old = iPassportNoService.getById(saveParam.getId());
        if (null != t_old) {
            // The check runs only when a type is sent and differs. For example, a stored type "1"
            // and a sent type "2" with getCount returning 2 throws. A null sent type skips the
            // check.
            if (saveParam.getPassType() != null && !saveParam.getPassType().equals(t_old.getPassType())) {
                //证件类型变更时，存在关联出境记录则不允许修改
                Map<String, Object> map = new HashMap<>();
                // The link is checked with the stored basicinfoId and card number, not the values
                // in the request.
                map.put("basicinfoId", t_old.getBasicinfoId());
                map.put("cardNo", t_old.getCardNo());
                int i = iPassportService.getCount(map);
                if (i > 0) {
                    throw new ApiException("证件号:"+t_old.getCardNo()+"存在关联的出境记录，删除关联的出境记录后可修改证件类型。");
                }
            }
            // Spring's BeanUtils.copyProperties copies every matching property, null values
            // included, so fields missing from the request overwrite the stored ones before
            // update.
            BeanUtils.copyProperties(saveParam, t_old);
            ReturnMsg t_rtn = ReturnMsg.consFail();
            int t_modifyCount = iPassportNoService.update(t_old);
            if (t_modifyCount > 0) {

                // Mirrors the insert path: touch the parent, then log using the new card number.
                iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                //写入日志
                IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
                log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存出境证件成功，" +
                        logsPojo.getYear() +
                        "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "出境证件号" + saveParam.getCardNo();
                //记录日志
                AuthUtil.setLogContent(log);

                t_rtn = ReturnMsg.consSuccess();
            }
            return t_rtn;
        } else {
            throw new ApiException("未找到相关数据");
        }
    }


    /**
     * 验证证件号是否重复
     * @param saveParam
     * @return
     */
    @SuppressWarnings("all")
    private long validDatas(IPasspornoPojo saveParam) {
        // The duplicate count is scoped to one basicinfoId, so the same card number under another
        // report is not counted.
        Map<String, Object> map = new HashMap<>();
        map.put("basicinfoId",saveParam.getBasicinfoId());
        map.put("cardNo", saveParam.getCardNo());
        //新增验证证件号是否存在
        return iAboradNoService.getAbroadNoByCardNo(map);
    }

    /**
     * 通过主键查询
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "通过主键获取")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),})
    @PostMapping("/getIPassportNoById")
    public ReturnMsg getIPassportNoById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The stored pojo is copied property by property into the response DTO. Unlike the paging
        // endpoint, this one has no @Translate.
        IPasspornoPojo t_pojo = iPassportNoService.getById(id);
        if (null != t_pojo) {
            IPasspornoDto t_data = new IPasspornoDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }


    /**
     * 获取分页数据
     *
     * @param pager
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping("/getPageIPassportNo")
    @Translate
    public ReturnMsg getPageIPassportNo(Pager pager, IPasspornoListDto iPasspornoListDto) throws ApiException {
        // Every non-skipped property of the list DTO becomes a query filter, including
        // basicinfoId.
        Map<String, Object> t_queryParam = new HashMap<>();

        Map<String, Object> dto_queryParam = MapUtils.object2Map(iPasspornoListDto);

        t_queryParam.putAll(dto_queryParam);


        // The count runs first and without paging keys, so total reflects all matching rows, not
        // just one page.
        int t_rowCount = iPassportNoService.getCount(t_queryParam);
        List<IPasspornoListDto> t_dtoList = null;
        // Paging parameters from pager.initPage are added only when rows exist. With a count of 0
        // the list stays null, is passed as null to getSpecialStatus, and total is 0.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iPassportNoService.getList(t_queryParam);
        }
        // The "pass" key and the page's rows go to getSpecialStatus, whose returned map becomes
        // the response body with total added.
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iPasspornoListDto.getBasicinfoId(), "pass", t_dtoList);
        result.put("total", t_rowCount);
        return ReturnMsg.consSuccess(result, "查询成功");

    }
}
