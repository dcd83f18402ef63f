/*
 * Provides HTTP POST endpoints that add, delete, update and read employment records. Each record
 * is tied to one family member (a spouse record) and to one basic-info report. Adding a record
 * copies identity fields from the family member and refuses a second record for the same member.
 * Successful adds and updates refresh the report through updateSupply and pass a log string to
 * AuthUtil.setLogContent. Updates may also recompute the section's completeness flag and the
 * report's overall flag. Paged listing first removes duplicate records per family member, then
 * counts, pages and wraps the rows with the report's special status.
 */
package com.telvirel.personalmatters.inputreport.api.employ;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 年度集中报告-7.从业情况(t_i_employ)表控制层
 */

@Api(tags = "年度集中报告-7.从业情况（t_i_employ）")
@RestController
@RequestMapping("/API/iEmploy")
public class IEmployController {

    @Autowired
    private IEmployService iEmployService;

    @Autowired
    private ISpouseService iSpouseService;

    @Autowired
    private IIncompleteService iIncompleteService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * Loads the report's basic info and the log prefix for its report type when the log text is
     * built after an add or update.
     */
    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * Supplies the type argument passed to isAllComplete when modifyIEmploy recomputes the
     * report's overall flag.
     */
    @Autowired
    private ReportDataUtil reportDataUtil;

    /**
     * 新增
     *
     * @param saveParam saveParam
     * @return ReturnMsg
     * @throws ApiException 自定义异常
     */
    @ApiOperation("新增")
    @ApiImplicitParams(@ApiImplicitParam(name = "saveParam", paramType = "query", value = "配偶、子女及其配偶从业情况", required = true, dataTypeClass = IEmployPojo.class))
    @PostMapping("/addIEmploy")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIEmploy(IEmployPojo saveParam) throws ApiException {
        // The creator and a fresh GUID are set on the server, replacing whatever the request bound
        // into these fields.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        // Stays a failure only if the insert reports zero rows; the duplicate path replaces it
        // with a success that carries a notice.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // These identity fields are copied from the family member named by spouseId, so any values
        // the client sent for them are overwritten.
        ISpousePojo spouse = iSpouseService.getById(saveParam.getSpouseId());
        saveParam.setA3601(spouse.getName());
        saveParam.setA3604a(spouse.getRelation());
        saveParam.setSpouseName(spouse.getSpouseName());
        saveParam.setLiveToge(spouse.getLiveToge());
        saveParam.setCardType(spouse.getCardType());
        saveParam.setIdCard(spouse.getIdCard());

        // Remains 0 on the duplicate path, which skips the supply update and the logging below.
        int t_modifyCount = 0;
        // The lookup and insert run under this controller instance's monitor. Concurrent adds
        // through this bean are serialized between the existence check and the insert, so two
        // requests for one spouseId cannot both see no record.
        synchronized (this) {
            IEmployPojo employ = iEmployService.getBySpouseId(saveParam.getSpouseId());
            if (employ == null) {
                t_modifyCount = iEmployService.insert(saveParam);
            } else {
                System.out.println("请勿重复提交");
                // A repeated submit is answered as a success with a message rather than an error.
                t_rtn = ReturnMsg.consSuccess("记录已存在，请勿重复新增。");
            }
        }
        if (t_modifyCount > 0) {
            // Runs only after a real insert; the log text then combines report fields with the
            // family member name copied from the spouse record above.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            /** {reportType}新增从业情况成功，{year}年度报告人{allName}身份证号{idNo}的家庭成员{spouseName}的从业情况 */
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增从业情况成功，" + logsPojo.getYear() + "年度报告人"
                    +logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "的家庭成员" + saveParam.getA3601() + "的从业情况";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }


    /**
     * 通过主键删除
     *
     * @param id id
     * @return ReturnMsg
     * @throws ApiException 自定义异常
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams(@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class))
    @PostMapping("/removeIEmployById")
    public ReturnMsg removeIEmployById(String id) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // A zero-row delete, for an unknown or already deleted id, still returns success but with
        // null data. For example, deleting the same id twice gives count 1 the first time and null
        // the second.
        int t_modifyCount = iEmployService.deleteById(id);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess(t_modifyCount, "删除成功");
        } else {
            t_rtn = ReturnMsg.consSuccess(null);
        }
        return t_rtn;
    }

    /**
     * 更新
     *
     * @param saveParam saveParam
     * @return ReturnMsg
     * @throws ApiException 自定义异常
     */
    @ApiOperation("更新")
    @ApiImplicitParams(@ApiImplicitParam(name = "saveParam", paramType = "query", value = "配偶、子女及其配偶从业情况", required = true, dataTypeClass = IEmployPojo.class))
    @PostMapping("/modifyIEmploy")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIEmploy(IEmployPojo saveParam) throws ApiException, IllegalAccessException {
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        // A blank id is rejected before any lookup or write.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        IEmployPojo t_old = iEmployService.getById(saveParam.getId());

        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // Spring's copyProperties copies every readable property of the request onto the stored
        // entity, null values included, so fields the client omitted are written back as null.
        BeanUtils.copyProperties(saveParam, t_old);


        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iEmployService.update(t_old);
        if (t_modifyCount > 0) {
            // Completeness is recomputed only when checkEmployByBasicInfoId returns 0 for this
            // report; otherwise the flags are left unchanged.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            int i = iEmployService.checkEmployByBasicInfoId(saveParam.getBasicinfoId());
            if (i == 0) {
                // A record with an empty isOverseas or an empty politics marks the whole section
                // incomplete, and the loop stops at the first such record. For example, with three
                // records where the second lacks politics, isComplete becomes false on the second
                // pass.
                Boolean isComplete = true;
                Map map = Maps.newHashMap();
                map.put("basicinfoId", saveParam.getBasicinfoId());
                List<IEmployListDto> iEmployServiceList = iEmployService.getList(map);
                for (IEmployListDto iEmployListDto : iEmployServiceList) {
                    if (StringUtils.isEmpty(iEmployListDto.getIsOverseas())) {
                        isComplete = false;
                        break;
                    }
                    if (StringUtils.isEmpty(iEmployListDto.getPolitics())) {
                        isComplete = false;
                        break;
                    }
                }
                // The per-report completeness row stores this section's result as "1" when
                // complete and "0" otherwise.
                IIncompletePojo byBasicId = iIncompleteService.getByBasicId(saveParam.getBasicinfoId());
                if (isComplete) {
                    byBasicId.setIsEmployCmp("1");
                } else {
                    byBasicId.setIsEmployCmp("0");
                }
                iIncompleteService.update(byBasicId);
                // The report is loaded by the stored entity's basicinfoId. Its isIncomplete field
                // is set to "1" when isAllComplete returns true for the current type, and to "0"
                // otherwise.
                IBasicinfoPojo iBasicinfoPojo = iBasicinfoService.getById(t_old.getBasicinfoId());
                iBasicinfoPojo.setIsIncomplete(byBasicId.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
                iBasicinfoService.update(iBasicinfoPojo);

            }
            /** {reportType}编辑保存从业情况成功，{year}年度报告人{allName}身份证号{idNo}的家庭成员{spouseName}的从业情况 */
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存从业情况成功，" + logsPojo.getYear() + "年度报告人"
                    +logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "的家庭成员" + saveParam.getA3601() + "的从业情况";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }


    /**
     * 通过主键获取
     *
     * @param id id
     * @return ReturnMsg
     * @throws ApiException 自定义异常
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams(@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class))
    @PostMapping("/getIEmployById")
    public ReturnMsg getIEmployById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();

        IEmployPojo t_pojo = iEmployService.getById(id);
        if (null != t_pojo) {
            IEmployDto t_data = new IEmployDto();
            // Only a found entity is copied into the DTO; a missing id keeps the failure status
            // with a not-found message instead of throwing.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

	/***
	 * 获取分页数据；有基本信息ID时先清理同一家庭成员的重复从业情况记录
	 */
	@ApiOperation("获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
	})
	@PostMapping("/getPageIEmploy")
	public ReturnMsg getPageIEmploy(Pager pager, IEmployListDto iEmployListDto) throws ApiException {
		// Deduplication runs only when basicinfoId is given. For each family member of the report,
		// every employment record after the first one that getList returns for that member is
		// deleted, so this read endpoint can also remove rows. For example, records A, B, C for
		// one member, in list order, keep A and delete B and C.
		if (StringUtils.isNotBlank(iEmployListDto.getBasicinfoId())) {
			Map<String, Object> map = new HashMap<>();
			map.put("basicinfoId", iEmployListDto.getBasicinfoId());
			List<IEmployListDto> employList = iEmployService.getList(map);
			List<ISpouseListDto> spouseList = iSpouseService.getList(map);
			
			for (ISpouseListDto dto : spouseList) {
				List<IEmployListDto> collect = employList.stream().filter(e -> e.getSpouseId().equals(dto.getId())).collect(Collectors.toList());
				if (CollectionUtils.isNotEmpty(collect) && collect.size() > 1) {
					collect.stream().filter(e -> !e.equals(collect.get(0))).forEach(e -> iEmployService.deleteById(e.getId()));
				}
			}
		}
        // Every field of the filter DTO becomes a query parameter through MapUtils.object2Map. The
        // count is taken before the paging keys from pager.initPage are added, so total is the
        // unpaged count.
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iEmployListDto);
        t_queryParam.putAll(dto_queryParam);
        int t_rowCount = iEmployService.getCount(t_queryParam);
        List<IEmployListDto> t_dtoList = null;
        // Rows are fetched only when the count is positive; otherwise a null list is passed to
        // getSpecialStatus.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iEmployService.getList(t_queryParam);
        }
		// getSpecialStatus builds the result map for the employ section from the report id and the
		// page rows; total is then added to that map.
		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iEmployListDto.getBasicinfoId(), "employ", t_dtoList);
		result.put("total", t_rowCount);
        return ReturnMsg.consSuccess(result, "查询成功");
    }
	
	/**
	 * 通过家庭成员ID查询
	 *
	 * @param spouseId 家庭成员ID
	 * @return ReturnMsg
	 * @throws ApiException 自定义异常
	 */
	@ApiOperation("待前端清理：通过家庭成员spouseId查询")
	@PostMapping("/getBySpouseId")
	public ReturnMsg getBySpouseId(String spouseId) throws ApiException {
		// A blank spouseId is rejected before the lookup.
		if (StringUtils.isBlank(spouseId)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		
		IEmployPojo t_pojo = iEmployService.getBySpouseId(spouseId);
		// Unlike getIEmployById, a missing record returns success with null data, so callers must
		// test the data rather than the status.
		if (null != t_pojo) {
			IEmployDto t_data = new IEmployDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn = ReturnMsg.consSuccess(null, "查询成功");
		}
		return t_rtn;
	}
}
