/*
 * Serves the HTTP endpoints for the report section on a child marrying a Hong Kong, Macao or
 * Taiwan resident, keyed to a parent report record by basicinfoId. Writes go through the row
 * service and, when they change a row, produce a log sentence from the parent record that
 * AuthUtil.setLogContent stores for the operation. In these log sentences the region code is
 * turned into a display name with getSysCodeName under the "specialReg" code type. Add and modify
 * refresh the parent with updateSupply once the write succeeds. Reads return DTO copies, and the
 * paged read counts before fetching and delegates the response map to the basic-info service.
 */
package com.telvirel.personalmatters.inputreport.api.intermarry;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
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
 * 年度集中报告-5.港澳台通婚（t_i_intermarry_hmt）
 */
@Api(tags = "年度集中报告-5.港澳台通婚（t_i_intermarry_hmt）")
@RestController
@RequestMapping("/API/iIntermarryHmt")
public class IIntermarryHmtController {

    /**
     * Row store for this table; every create, read, update, delete, count and list call in this
     * class goes through it.
     */
    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;
    /**
     * Parent-record service: updateSupply runs after a successful add or modify, and
     * getSpecialStatus shapes the page result.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Gives the parent record for log text, the report-type log prefix, and the code-to-name
     * lookup for regions.
     */
    @Resource
    private AddLogsUtil addLogsUtil;


    /**
     * 新增
     *
     * @param saveParam 子女与港澳以及台湾居民通婚的情况
     * @return 结果
     */
    @ApiOperation("新增")
    @ApiImplicitParams({@ApiImplicitParam(name = "saveParam", paramType = "query", value = "子女与港澳以及台湾居民通婚的情况", required = true, dataTypeClass = IIntermarryHmtPojo.class),})
    @PostMapping("/addIIntermarryHmt")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIIntermarryHmt(IIntermarryHmtPojo saveParam) throws ApiException {
        // createBy is forced to the current user's id, and the following step assigns a fresh id,
        // so both values from the request are discarded.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        // 初始化参数
        saveParam.setId(GuidUtil.get());
        // Remains a failure result unless the insert changes at least one row, in which case the
        // parent is refreshed and the log set.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // 执行新增
        int t_modifyCount = this.iIntermarryHmtService.insert(saveParam);
        // Runs only after a stored row, so the parent's supply state and log never reflect a
        // failed insert.
        if (t_modifyCount > 0) {
        	this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = this.addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
        	// The region stored on the row is a code; getSysCodeName with "specialReg" turns it
        	// into the name shown in the log.
        	String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增港澳台通婚成功，" +
        			logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，"
        			+ saveParam.getA3601() + "与" + this.addLogsUtil.getSysCodeName("specialReg", saveParam.getRegion()) + "居民的通婚情况";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 通过主键删除
     *
     * @param id 数据id
     * @return 结果
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),})
    @PostMapping("/removeIIntermarryHmtById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIIntermarryHmtById(String id) throws ApiException {
        // Blank or null ids are rejected with an exception before any lookup.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // Finds the parent from the row id and this table's name, which only works before the row
        // is deleted.
        IBasicinfoPojo pojo = this.addLogsUtil.findBasicinfoLog(id, "t_i_intermarry_hmt");
        IIntermarryHmtPojo t_old = this.iIntermarryHmtService.getById(id);
        // If either the parent or the row is missing, a failure result with a message is returned
        // and no delete runs.
        if (null == pojo || null == t_old) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
    	// The sentence is composed from the old row's child and translated region before deletion,
    	// because the values are gone afterwards.
    	String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的港澳台通婚，"
    			+ "记录为" + t_old.getA3601() + "与" + this.addLogsUtil.getSysCodeName("specialReg", t_old.getRegion()) + "居民的通婚情况";
        // 删除当前子女通婚情况
        int t_modifyCount = this.iIntermarryHmtService.deleteById(id);
        // The log is recorded only for a delete that changed a row; otherwise the failure result
        // is returned unlogged.
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 更新
     *
     * @param saveParam 子女与港澳以及台湾居民通婚的情况
     * @return 结果
     */
    @ApiOperation("更新")
    @ApiImplicitParams({@ApiImplicitParam(name = "saveParam", paramType = "query", value = "子女与港澳以及台湾居民通婚的情况", required = true, dataTypeClass = IIntermarryHmtPojo.class),})
    @PostMapping("/modifyIIntermarryHmt")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIIntermarryHmt(IIntermarryHmtPojo saveParam) throws ApiException {
        // updateBy is set from the logged-in user, overriding the request.
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        // 验证参数
        if (null == saveParam
                || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        //查询原对象
        IIntermarryHmtPojo t_old = this.iIntermarryHmtService.getById(saveParam.getId());
        // Throws when the row does not exist. Otherwise Spring's BeanUtils.copyProperties copies
        // all matching properties from the request onto the stored row, nulls included, so an
        // omitted field is cleared.
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        //复制并保存
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // 执行更新操作
        int t_modifyCount = this.iIntermarryHmtService.update(t_old);
        // On a changed row the parent named by the request's basicinfoId is refreshed and logged,
        // with the region translated as on add.
        if (t_modifyCount > 0) {
        	this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = this.addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
        	String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存港澳台通婚成功，" +
        			logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，"
        			+ saveParam.getA3601() + "与" + this.addLogsUtil.getSysCodeName("specialReg", saveParam.getRegion()) + "居民的通婚情况";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 通过主键获取
     *
     * @param id 数据id
     * @return 结果
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),})
    @PostMapping("/getIIntermarryHmtById")
    public ReturnMsg getIIntermarryHmtById(String id) throws ApiException {
        // 验证参数
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();

        // 获取
        IIntermarryHmtPojo t_pojo = this.iIntermarryHmtService.getById(id);
        // Found rows are copied into the DTO by property name; a missing row returns failure with
        // a message rather than throwing.
        if (null != t_pojo) {
            IIntermarryHmtDto t_data = new IIntermarryHmtDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

   
    /**
     * 获取分页数据
     * @param pager 分页
     * @param iIntermarryHmtListDto 子女与港澳以及台湾居民通婚的情况list
     * @return 结果
     */
    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            // Only these three parameters are documented, but every property of the bound DTO
            // feeds the query map below.
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getPageIIntermarryHmt")
    @Translate
    public ReturnMsg getPageIIntermarryHmt(Pager pager, IIntermarryHmtListDto iIntermarryHmtListDto) throws ApiException {
        // Filled from the DTO before counting, so the count and page queries share filters.
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iIntermarryHmtListDto);
        t_queryParam.putAll(dto_queryParam);

        //获取总数
        int t_rowCount = this.iIntermarryHmtService.getCount(t_queryParam);
        //获取分页行数
        List<IIntermarryHmtListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // With a count of 0 the page query is skipped, initPage is not called and t_dtoList
        // remains null.
        if (t_rowCount > 0) {
            // Paging entries are merged last and override any DTO entry with the same key.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iIntermarryHmtService.getList(t_queryParam);
        }
        // The section key here is "gensMarry"; getSpecialStatus returns the response map built
        // from the parent id and the possibly-null list.
        Map<String, Object> result = this.iBasicinfoService.getSpecialStatus(
        		iIntermarryHmtListDto.getBasicinfoId(), "gensMarry", t_dtoList);
        // Success is returned whatever the count; for example a count of 0 yields total 0 with the
        // map built from a null list.
        result.put("total", t_rowCount);
        return ReturnMsg.consSuccess(result, "查询成功");
    }

}
