/*
 * Exposes POST endpoints for merge-data records through IMergeDataService: insert, delete, update
 * and lookup by id, plus a paged list of received records. The paged list builds its query map
 * from the request bean. It then adds table-name entries that select either the
 * personal_matters_receive schema tables or the unqualified default tables, depending on dataType.
 * Rows are counted first, and a page is requested only when the count is positive. The list
 * endpoint carries @Translate, which is processed outside this class.
 */
package com.telvirel.personalmatters.inputreport.api.merge;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeDataDto;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeDataListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 *  t_i_merge_data数据管理-数据接收（Controller）
 *
 */
@Api(tags = "数据管理-数据接收（t_i_merge_data）")
@RestController
@RequestMapping("/API/iMergeData")
public class IMergeDataController {

    @Autowired
    private IMergeDataService iMergeDataService;

    @ApiIgnore
    @PostMapping("/addIMergeData")
    public ReturnMsg addIMergeData(IMergeDataPojo saveParam) throws ApiException {
        // The id is always generated here, which replaces any id in the request.
        saveParam.setId(GuidUtil.get());
        int t_modifyCount = iMergeDataService.insert(saveParam);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }

        return ReturnMsg.consFail();
    }

    @ApiIgnore
    @PostMapping("/removeIMergeDataById")
    public ReturnMsg removeIMergeDataById(String id) throws ApiException {
        // A blank id is rejected; zero deleted rows gives a failure result.
        if (StringUtils.isBlank(id)) throw new ApiException("参数错误");
        int t_modifyCount = iMergeDataService.deleteById(id);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    @ApiIgnore
    @PostMapping("/modifyIMergeData")
    public ReturnMsg modifyIMergeData(IMergeDataPojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) throw new ApiException("参数错误");
        IMergeDataPojo t_old = iMergeDataService.getById(saveParam.getId());
        // A missing row throws here, whereas getIMergeDataById returns a failure message instead.
        if (null == t_old) throw new ApiException("未找到相关数据");
        // Spring's copyProperties copies every matching property, null ones included. A field left
        // out of the request therefore becomes null on the stored row before the update.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iMergeDataService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiIgnore
    @PostMapping("/getIMergeDataById")
    public ReturnMsg getIMergeDataById(String id) throws ApiException {

        if (StringUtils.isBlank(id)) throw new ApiException("参数错误");
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IMergeDataPojo t_pojo = iMergeDataService.getById(id);
        if (null != t_pojo) {
            // The response is an IMergeDataDto; only properties with matching names on both
            // classes are copied across.
            IMergeDataDto t_data = new IMergeDataDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;

    }

    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "人名", required = false, paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "isReceive", value = "是否接受(0:否  1:是)", required = false, paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", value = "分页页数", required = false, paramType = "query", dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", value = "分页行数", required = false, paramType = "query", dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", required = false, paramType = "query", dataTypeClass = String.class),

    })
    @PostMapping("/getPageIMergeData")
    @Translate
    public ReturnPageMsg getPageIMergeData(Pager pager, IMergeDataPojo param, String dataType) throws ApiException {

        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // Set after request binding, so any isReceive the caller sends is overwritten, and only
        // received records are queried.
        param.setIsReceive("1");// 已接收
        // The bean's fields become query keys; the table-name entries below are added to them
        // under separate keys.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        // Only dataType "2" selects the personal_matters_receive schema tables. Any other value,
        // null included, uses the default names; for example dataType "3" leaves t_i_merge_data
        // unqualified.
        if ("2".equals(dataType)) {
            t_queryParam.put("t_i_merge_data", "personal_matters_receive.t_i_merge_data");
            t_queryParam.put("t_sys_unitinfo", "personal_matters_receive.t_sys_unitinfo");
            t_queryParam.put("t_i_basicinfo", "personal_matters_receive.t_i_basicinfo");
        } else {
            t_queryParam.put("t_i_merge_data", "t_i_merge_data");
            t_queryParam.put("t_sys_unitinfo", "t_sys_unitinfo");
            t_queryParam.put("t_i_basicinfo", "t_i_basicinfo");
        }


        // Counting comes first: with zero rows the page query is skipped and t_dtoList stays null
        // in the response.
        int t_rowCount = iMergeDataService.getCount(t_queryParam);
        List<IMergeDataListDto> t_dtoList = null;
        if (t_rowCount > 0) {
            // The pager's entries are merged into the same map only for the list query, after the
            // count has been taken.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = this.iMergeDataService.getList(t_queryParam);
        }
        return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
    }
}
