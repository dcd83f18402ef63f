/*
 * Returns, through one endpoint, the change list for one report item of one person, fetched by the
 * overview service using the ID card number, item flag and record id.
 */
package com.telvirel.personalmatters.inputreport.api.specialquery;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.service.overview.OverViewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "变动情况一览")
@RestController
@RequestMapping("/API/overviewChanges")
public class OverviewChangesController {
	@Autowired
	private OverViewService overViewService;

	/**
     * 变动情况一览
     */
    @ApiOperation(value = "变动情况一览")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idCard", paramType = "query", value = "身份证号",  required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "年度集中填报项（1,2,3,13-1。。。）", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
            })
    @PostMapping("/getOverviewChanges")
    @Translate
    public ReturnMsg getOverviewChanges(String idCard, String typeFlag, String id) {
        // All three parameters are passed straight through without checks, although the API docs
        // mark them required; what an empty or null value yields is up to the service.
        List<Map<String, Object>> queryParam = overViewService.getOverviewChanges(idCard,typeFlag,id);
        // An empty list is still reported as a successful query.
        return ReturnMsg.consSuccess(queryParam,"查询成功");
    }
	
}
