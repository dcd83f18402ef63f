/*
 * Serves create, delete, update, fetch and paged-list endpoints for the income rows that
 * IIncomeService stores, each row tied to a parent basicinfo record by basicinfoId. Add and modify
 * stamp the current user from AuthUtil and, only when the service reports affected rows above
 * zero, call updateSupply on the parent and set an audit log text through AuthUtil.setLogContent.
 * That text is built from the parent's report type, year, a0101 and a0184 values. Missing or blank
 * ids raise ApiException, while a zero row count comes back as a ReturnMsg failure.
 */
package com.telvirel.personalmatters.inputreport.api.income;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeListDto;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
 * <p>Description: [10.劳务所得（t_i_income）] </p>
 */
@Api(tags = "年度集中报告-10.劳务所得（t_i_income）")
@RestController
@RequestMapping("/API/iIncome")
public class IIncomeController {
    /**
     * Performs the row operations: insert, deleteById, update, getById, getCount and getList.
     */
    @Autowired
    private IIncomeService iIncomeService;
    /**
     * Used to call updateSupply on the parent after each successful add or modify, and to wrap the
     * paged list with its special status.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Supplies the parent basicinfo for log text, loaded either by its own id or through a child
     * row id plus table name, and the log prefix for a report type.
     */
    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * 新增
     *
     * @param saveParam 本人从事讲学、写作、咨询、审稿、书画等劳务所得
     * @return {@link com.telviRel.framework.vo.ReturnMsg}
     */
    @ApiOperation(value = "新增")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "本人从事讲学、写作、咨询、审稿、书画等劳务所得", name = "saveParam", required = true, paramType = "query", dataTypeClass = IIncomePojo.class)
    })
    @PostMapping({"/addIIncome"})
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIIncome(IIncomePojo saveParam) throws ApiException {
        // The id is generated on the server, so any id the client sent is replaced before insert.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());

        // The default is failure, replaced only when insert reports at least one affected row.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iIncomeService.insert(saveParam);
        if (t_modifyCount > 0) {
            // The parent is touched only after the insert succeeds, using the basicinfoId taken
            // from the request.
            this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = this.addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // Example message: the report-type head, then the fixed text, then the year, e.g.
            // 2023, followed by the a0101 and a0184 values of the parent.
            String log = this.addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增劳务所得成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }

        return t_rtn;
    }


    /**
     * 通过主键删除
     *
     * @param id 记录ID
     * @return {@link com.telviRel.framework.vo.ReturnMsg}
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "数据id", name = "id", required = true, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping({"/removeIIncomeById"})
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIIncomeById(String id) throws ApiException {
        // Blank or null ids are rejected before any lookup or deletion.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The parent is resolved from the income id before deleteById runs, and a null result
        // returns failure without deleting anything.
        IBasicinfoPojo pojo = this.addLogsUtil.findBasicinfoLog(id, "t_i_income");
        if (null == pojo) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
        // The log text is built before deletion but recorded only if the delete affects rows.
        String log = this.addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的劳务所得";
        int t_modifyCount = iIncomeService.deleteById(id);

        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    /**
     * 更新
     *
     * @param saveParam 本人从事讲学、写作、咨询、审稿、书画等劳务所得
     * @return {@link com.telviRel.framework.vo.ReturnMsg}
     */
    @ApiOperation("更新")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "本人从事讲学、写作、咨询、审稿、书画等劳务所得", name = "saveParam", required = true, paramType = "query", dataTypeClass = IIncomePojo.class)
    })
    @PostMapping({"/modifyIIncome"})
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIIncome(IIncomePojo saveParam) throws ApiException {

        // Updates need an existing id, and a request without one is rejected instead of being
        // treated as an insert.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        // A missing stored row throws instead of returning a failure message, unlike the get and
        // delete endpoints.
        IIncomePojo t_old = iIncomeService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        } else {
            // Spring BeanUtils copies every readable request property onto the stored row,
            // including null values, so properties the request leaves unset become null in t_old.
            BeanUtils.copyProperties(saveParam, t_old);
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The audit stamps are set after the copy, so request values cannot overwrite them.
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());
        t_old.setUpdateDate(new Date());

        int t_modifyCount = iIncomeService.update(t_old);
        if (t_modifyCount > 0) {
            // After the copy, saveParam and t_old carry the same basicinfoId, and that parent is
            // refreshed and logged.
            this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = this.addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = this.addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存劳务所得成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    /**
     * 通过主键获取
     *
     * @param id 记录ID
     * @return {@link com.telviRel.framework.vo.ReturnMsg}
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "数据id", name = "id", required = true, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping({"/getIIncomeById"})
    public ReturnMsg getIIncomeById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        // The result stays a failure with a not-found message when getById returns null.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IIncomePojo t_pojo = iIncomeService.getById(id);
        if (null != t_pojo) {
            IIncomeDto t_data = new IIncomeDto();
            // Only properties with matching names are copied from the stored row into the response
            // DTO.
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
     * @param pager          分页参数
     * @param iIncomeListDto 查询条件
     * @return {@link com.telviRel.framework.vo.ReturnMsg}
     */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "外键", name = "basicinfoId", required = true, paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(value = "分页页数", name = "page", required = false, paramType = "query", dataTypeClass = Integer.class),
            @ApiImplicitParam(value = "分页行数", name = "rows", required = false, paramType = "query", dataTypeClass = Integer.class),
    })
    @PostMapping({"/getPageIIncome"})
    @Translate
    public ReturnMsg getPageIIncome(Pager pager, IIncomeListDto iIncomeListDto) throws ApiException {
        /*查询参数*/
        Map<String, Object> t_queryParam = new HashMap<>();
        /*构建查询参数*/
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iIncomeListDto);
        // Every property of the list DTO becomes a query key, basicinfoId among them.
        t_queryParam.putAll(dto_queryParam);
        /*查询分页结果*/
        int t_rowCount = iIncomeService.getCount(t_queryParam);
        // The list stays null when the count is zero, so getList is skipped entirely.
        List<IIncomeListDto> t_dtoList = null;
        ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            // Paging keys from pager.initPage are added only for the list query, so the count
            // covers all matching rows; for example, 25 rows paged by 10 still report a total of
            // 25.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iIncomeService.getList(t_queryParam);
        }

        // The special-status map is built for the "income" section from the possibly null list,
        // and "total" is then added to the same map.
        Map<String, Object> result = this.iBasicinfoService.getSpecialStatus(iIncomeListDto.getBasicinfoId(), "income", t_dtoList);
        result.put("total", t_rowCount);
        return ReturnMsg.consSuccess(result, "查询成功");
    }

}
