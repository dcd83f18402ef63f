/*
 * Exposes POST endpoints under /API/iAbroadNo that add, delete, update, fetch and page rows of the
 * t_i_abroad_no table through IAbroadNoService. When BranchCache.isRHVersion() is true, add and
 * update first ask IPassportNoService how many entries share the basicinfo id and card number, and
 * reject the request with ApiException if that count is above zero. A write that reports rows
 * calls IBasicinfoService.updateSupply on the owning basicinfo record and passes an audit text
 * built from AddLogsUtil data to AuthUtil.setLogContent. Paging counts first, fetches a page only
 * for a positive count and wraps the result with getSpecialStatus under the key "passport".
 */
package com.telvirel.personalmatters.inputreport.api.abroad;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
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

@Api(tags = "年度集中报告-2-1.出国证件（t_i_abroad_no）")
@RestController
@RequestMapping("/API/iAbroadNo")
public class IAbroadNoController {
    @Autowired
    private IAbroadNoService iAbroadNoService;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Finds the basicinfo row behind a record, so its report type, year, A0101 and A0184 values
     * can go into the audit text.
     */
    @Resource
    private AddLogsUtil addLogsUtil;
    /**
     * Used only by validDatas for the duplicate card number count.
     */
    @Autowired
    private IPassportNoService iPassportNoService;
    
    @ApiOperation(value="新增")
    @ApiImplicitParams({@ApiImplicitParam(name = "saveParam", paramType = "query", value = "股票信息", required = true, dataTypeClass = IAbroadNoPojo.class)})
    @PostMapping("/addIAbroadNo")
	@Loginfo(operKind = "1",operType = "0")
    public ReturnMsg addIAbroadNo(IAbroadNoPojo saveParam)throws ApiException{
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		// The creator comes from the session and the id is always a fresh GUID, replacing any id
		// from the request.
		saveParam.setId(GuidUtil.get());
		ReturnMsg t_rtn = ReturnMsg.consFail();
        // The duplicate check runs only on this branch; otherwise the record goes straight to
        // insert. Example: a count of 1 for this basicinfo id and card number throws ApiException
        // naming the card number, and nothing is inserted.
        if (BranchCache.isRHVersion()) {
            long validDatasCount = validDatas(saveParam);
            if (validDatasCount > 0) throw new ApiException("证件号:" + saveParam.getCardNo() + "存在重复请重新录入");
        }
		int t_modifyCount = iAbroadNoService.insert(saveParam);
		if(t_modifyCount > 0){
			// updateSupply and the log run only after the insert reports rows.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//添加日志
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			// The audit text joins the head chosen by report type, the year, the A0101 and A0184
			// values and the card number from the request.
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
					"新增出国证件成功，" +logsPojo.getYear()+
					"年度报告人"+ logsPojo.getA0101() +
					"身份证号"+ logsPojo.getA0184() +
					"出国证件号"+ saveParam.getCardNo();
			AuthUtil.setLogContent(log);
			//返回结果
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
    }

	@ApiOperation(value="通过主键删除")
	@ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "数据id",required = true, dataTypeClass = String.class)})
	@Loginfo(operKind = "3",operType = "0")
	@PostMapping("/removeIAbroadNoById")
	public ReturnMsg removeIAbroadNoById(String id)throws ApiException{
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IAbroadNoPojo t_old = iAbroadNoService.getById(id);
		//添加日志
		IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_abroad_no");
		if (null == t_old || null == pojo) {
			t_rtn.setMsg("未找到相关数据");
			return t_rtn;
		}
		// Built before the delete because the card number comes from the stored record. It is kept
		// only if deleteById reports rows.
		String log = addLogsUtil.getLogHead(pojo.getReportType()) +
				"删除"+pojo.getYear()+
				"年度报告人"+ pojo.getA0101() +
				"身份证号"+pojo.getA0184() +
				"出国证件，证件号为"+ t_old.getCardNo();
		//删除操作
		int t_modifyCount = iAbroadNoService.deleteById(id);
		if(t_modifyCount > 0){
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
   		return t_rtn;
    }

	@ApiOperation(value="更新")
	@ApiImplicitParams({@ApiImplicitParam(name = "saveParam", paramType = "query", value = "出国证件信息", required = true, dataTypeClass = IAbroadNoPojo.class)})
	@PostMapping("/modifyIAbroadNo")
	@Loginfo(operKind = "2",operType = "0")
	public ReturnMsg modifyIAbroadNo(IAbroadNoPojo saveParam)throws ApiException{
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		// Both the id and the card number must be non-blank, or ApiException is thrown.
		if(null == saveParam || StringUtils.isBlank(saveParam.getId()) || StringUtils.isBlank(saveParam.getCardNo())){
			throw new ApiException("参数错误");
		}
		if(StringUtils.isBlank(saveParam.getCardNo())){
			throw new ApiException("证件号不可为空！");
		}
        // The same duplicate count as on add, run before the stored record is loaded.
        if (BranchCache.isRHVersion()) {
            long validDatasCount = validDatas(saveParam);
            if (validDatasCount > 0) throw new ApiException("证件号:" + saveParam.getCardNo() + "存在重复请重新录入");
        }
		IAbroadNoPojo t_old = iAbroadNoService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}else{
			// The request's properties are copied onto the stored record, and that merged object
			// is passed to update.
			BeanUtils.copyProperties(saveParam, t_old);
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iAbroadNoService.update(t_old);
		if(t_modifyCount > 0){
			// The basicinfo id used for updateSupply and the log comes from the request, not from
			// the stored record.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//添加日志
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
					"编辑保存出国证件成功，" +logsPojo.getYear()+
					"年度报告人"+ logsPojo.getA0101() +
					"身份证号"+logsPojo.getA0184() +
					"出国证件号"+ saveParam.getCardNo();
			AuthUtil.setLogContent(log);
			// Success here carries the update count and a message, unlike the bare consSuccess
			// used by add and delete.
			t_rtn = ReturnMsg.consSuccess(t_modifyCount, "更新成功");
		}
		return t_rtn;
	}

	/**
	 * Puts basicinfoId and cardNo into a two-key map and returns the count IPassportNoService
	 * reports for it. Callers treat any value above zero as a duplicate.
	 */
	private long validDatas(IAbroadNoPojo saveParam) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicinfoId", saveParam.getBasicinfoId());
		map.put("cardNo", saveParam.getCardNo());
		long result = iPassportNoService.getPassportNoByCardNoAndBasId(map);
		return result;
	}

	@ApiOperation(value="通过主键获取")
	@ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "数据id",required = true, dataTypeClass = String.class)})
	@PostMapping("/getIAbroadNoById")
	public ReturnMsg getIAbroadNoById(String id)throws ApiException{
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IAbroadNoPojo t_pojo = iAbroadNoService.getById(id);
		if(null != t_pojo){
			IAbroadNoDto t_data = new IAbroadNoDto();
			// Copies the pojo into IAbroadNoDto by matching property names.
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
    }

	@ApiOperation(value="获取分页数据")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键",required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数",required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数",required = false, dataTypeClass = Integer.class)
	})
	@PostMapping("/getPageIAbroadNo")
	@Translate
	public ReturnMsg getPageIAbroadNo(Pager pager,IAbroadNoListDto iAbroadNoListDto)throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<String,Object>();
		// The filter map starts from every property of the list DTO.
		Map<String,Object> dto_queryParam = MapUtils.object2Map(iAbroadNoListDto);
		t_queryParam.putAll(dto_queryParam);
		int t_rowCount = iAbroadNoService.getCount(t_queryParam);
		List<IAbroadNoListDto> t_dtoList = null;
		// Paging keys from pager.initPage are added, and the list is fetched, only for a positive
		// count; with zero rows t_dtoList stays null.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = iAbroadNoService.getList(t_queryParam);
		}
		Map<String, Object> result
		= iBasicinfoService.getSpecialStatus(iAbroadNoListDto.getBasicinfoId(), "passport", t_dtoList);
		result.put("total", t_rowCount);
		return ReturnMsg.consSuccess(result, "查询成功");
	}
}
