/*
 * Serves the REST endpoints under /API/checkResulsumUpload for check-result summary records. It
 * covers single-record add, remove, modify and read, paged and statistic queries, exports
 * compressed with an optional password, and imports of uploaded files or packages. Each handler
 * turns request parameters into an entity or a query map and hands it to
 * CheckResulsumUploadService. StaImportUnitService supplies unit counts and new-unit-id checks,
 * and StatisticHelper resolves the "unitList" entry that list and export queries carry. Query maps
 * are built in a fixed order: bean fields, then parsed version keys, then year, then unitList, and
 * paging keys only after a count has been taken.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.resultSum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumUploadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumConstant;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumUploadPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/API/checkResulsumUpload")
public class CheckResulsumUploadController {
    /**
     * Used only by the private importStaCollectData helper; the other handlers print stack traces
     * instead.
     */
    private static final Logger logger=LoggerFactory.getLogger(CheckResulsumUploadController.class);
	@Autowired
	private CheckResulsumUploadService checkResulsumUploadService;
    /**
     * Used for the uploaded-unit count and the new-unit-id check; both calls pass the literal 3 as
     * their first or third argument.
     */
    @Resource
	private StaImportUnitService staImportUnitService;
	/**
	 * Receives the partly built query map, so every key put before the call (year, orgIds,
	 * inclSubFlg, title, version keys) is visible when it builds unitList.
	 */
	@Autowired
	private StatisticHelper statisticHelper;
	
	/**
	 * 添加方法
	 */
	@PostMapping("/addCheckResulsumUpload")
	public ReturnMsg addCheckResulsumUpload(CheckResulsumUploadPojo saveParam) throws ApiException {
		// A fresh GUID always replaces any id sent by the client, so this endpoint can only create
		// records, never overwrite one.
		saveParam.setId(GuidUtil.get());
		// Success is judged only by the affected-row count; zero rows yields a fail message rather
		// than an exception.
		int t_modifyCount = checkResulsumUploadService.insert(saveParam);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * 删除方法
	 */
	@PostMapping("/removeCheckResulsumUploadById")
	public ReturnMsg removeCheckResulsumUploadById(String id) throws ApiException {
		// Blank or missing ids are rejected before the service is called, so deleteById never sees
		// an empty key.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = checkResulsumUploadService.deleteById(id);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}
	
	/**
	 * 修改方法
	 * @throws IllegalAccessException 
	 */
	@PostMapping("/modifyCheckResulsumUpload")
	public ReturnMsg modifyCheckResulsumUpload(CheckResulsumUploadPojo saveParam)
			throws ApiException, IllegalAccessException {
		// The id is required because the update targets the stored record by id.
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// Looking the record up first turns a missing id into a "not found" ApiException instead
		// of a fail reply from a zero-row update.
		CheckResulsumUploadListDto t_old = checkResulsumUploadService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = checkResulsumUploadService.update(saveParam);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	
	/**
	 * 获取明细方法
	 */
	@PostMapping("/getCheckResulsumUploadById")
	@Loginfo(operKind = "4", operType = "1", operContent = "【查核结果信息】：预览查核处理情况明细表", operatorFlag = true)
	public ReturnMsg getCheckResulsumUploadById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CheckResulsumUploadListDto checkResulsumUploadDto = null;
		// An IllegalAccessException from the lookup is printed and turned into the generic fail
		// reply, so the caller sees no cause.
		try {
			checkResulsumUploadDto = checkResulsumUploadService.getById(id);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return t_rtn;
		}
		if (checkResulsumUploadDto != null) {
			t_rtn = ReturnMsg.consSuccess(checkResulsumUploadDto, "查询成功");
			Date date = checkResulsumUploadDto.getCcdate();
			// %tY takes the four-digit year from ccdate, e.g. a date in 2023 gives "2023"; a null
			// ccdate formats as "null".
			String year = String.format("%tY", date);
			// Replaces the fixed operContent of the @Loginfo annotation with text naming the year,
			// reporter name and ID-card number of the viewed record.
			AuthUtil.setLogContent("【查核结果信息】：预览" + year + "年度报告人" + checkResulsumUploadDto.getCreportername() + "身份证号" + checkResulsumUploadDto.getCreporteridcardno() + "的查核处理情况明细表");
		} else {
			// The reply keeps its fail status; only the message changes.
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	
	
	
	/**
	 * 获取列表方法
	 */
	@PostMapping("/getPageCheckResulsumUpload")
	public ReturnPageMsg getPageCheckResulsumUpload(Pager pager, CheckResulsumUploadPojo param)
			throws ApiException {
		//单位名称不作为查询条件
		param.setUnitName(null);
		// The map starts from the pojo's fields with unitName already cleared, so the unit name
		// never reaches the query.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		//解析版本号参数
		Map versionMap = Maps.newHashMap();
		// The versions string is parsed into extra keys that are merged into the query map; the
		// returned map, not the empty one passed in, is what gets merged.
		versionMap = VersionUtils.paramVersions((String) t_queryParam.get("versions"), versionMap);
		t_queryParam.putAll(versionMap);
		// cyear is copied under the "year" key so both names are present for the queries.
		t_queryParam.put("year", param.getCyear());
		//填报单位机构Ids
		t_queryParam.put("unitList", statisticHelper.getUnitListNoInclSubFlg(t_queryParam));
		// Counting runs before the paging keys are added, so the total covers all matches, not one
		// page. The list is fetched only when the count is above zero.
		int t_rowCount = checkResulsumUploadService.getCount(t_queryParam);
		List<CheckResulsumUploadListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount > 0) {
			// initPage() contributes the paging keys; they are added only after the count so they
			// cannot limit it.
			t_queryParam.putAll(pager.initPage());
			try {
				t_dtoList = checkResulsumUploadService.getList(t_queryParam);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return t_rtn;
			}
		}
		// Success is returned even with no rows: count 0 and a null list, not a fail reply.
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}
	/**
	 * Returns the statistic rows for one year. year, versions, inclSubFlg and orgIds must be
	 * non-null or an ApiException is thrown, while title may be null. year is passed as text, e.g.
	 * 2023 becomes "2023", and the last argument is fixed at false.
	 */
	@PostMapping("/getCheckResulsumUploadInfo")
	public ReturnMsg getCheckResulsumUploadInfo(Integer year,String versions,String inclSubFlg,String title,String orgIds)
			throws ApiException{
		if (year==null){
			throw new ApiException("参数错误");
		}
		if (versions==null){
			throw new ApiException("参数错误");
		}
		if (inclSubFlg==null){
			throw new ApiException("参数错误");
		}
		if (orgIds==null){
			throw new ApiException("参数错误");
		}
		List<CheckResulsumUploadStatisticDto> result=
				checkResulsumUploadService.getCheckResulsumUploadStaData(year+"",versions,inclSubFlg,
						orgIds,title,false);

		return ReturnMsg.consSuccess(result,"查询成功") ;
	}
	//特殊整改专项上报
	@PostMapping("/exportSpecialRectification")
	public ReturnMsg exportSpecialRectification(String inclSubFlg,String title,
												@RequestParam(value = "pwd",defaultValue = "",required = false) String pwd){
		// The service result is compressed with pwd, which is empty when the request omits it. Any
		// exception is printed and answered with the export-failed message.
		try {
			Map<String, Object> result = checkResulsumUploadService.exportSpecialRectification(inclSubFlg);
			return ReturnMsg.consSuccess(CompressUtils.compress(result,pwd),"导出成功");
		}catch (Exception e){
			e.printStackTrace();
		}
		return ReturnMsg.consFail("导出失败");
	}

	@RequestMapping("/exportByYear")
	@Loginfo(operKind = "5", operType = "2", operContent = "【查核处理情况统计表】：导出查核处理情况上报数据包", operatorFlag = true)
	public ReturnMsg exportByYear(CheckResultsumUploadDto dto){
		try{
			// The DTO's fields become the parameter map passed straight to the service.
			Map<String, Object> params = ConvertUtil.beanToMap(dto);
			Map<String, Object>  stringStringMap = checkResulsumUploadService.exportByYear(params);
			String returnMsg = "";
			// The summary message is built only when typeNum is present, and it reads "year" and
			// "count" from the service result; otherwise the message stays empty.
			if(params.get("typeNum") != null ){
				returnMsg = "成功导出"+ stringStringMap.get("year")+"年查核结果数据"+(stringStringMap.get("count"))
					+ "人次。";
			}
			// On any exception the reply carries the exception's message as a failure.
			return ReturnMsg.consSuccess(stringStringMap, returnMsg);
		}catch(Exception e){
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}
	@RequestMapping("/exportByYearForAnalysis")
	@Loginfo(operKind = "5", operType = "2", operContent = "【查核处理情况统计表】：导出查核处理情况上报数据包", operatorFlag = true)
	public ReturnMsg exportByYearForAnalysis(CheckResultsumUploadDto dto){
		try{
			Map<String, Object> params = ConvertUtil.beanToMap(dto);
			// typeNum and isForAnalysis are forced after the DTO conversion, overriding whatever
			// the client sent. Because typeNum is always set here, the summary message is always
			// built.
			params.put("typeNum",1);
			params.put("isForAnalysis","1");
			Map<String, Object>  stringStringMap = checkResulsumUploadService.exportByYear(params);
			String returnMsg = "成功导出"+ stringStringMap.get("year")+"年查核结果数据"+(stringStringMap.get("count"))
					+ "人次。";
			return ReturnMsg.consSuccess(stringStringMap, returnMsg);
		}catch(Exception e){
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}
	@RequestMapping("/mergeCheckData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【查核处理情况信息】：校验录入员查核结果数据重复，重复导入数据", operatorFlag = true)
	@OfflineUpload(fileType = "zzb")
	public ReturnMsg mergeCheckData(MultipartFile file, HttpServletRequest request){
		try{
			// The uploaded file goes to the service, and the JSONArray it returns becomes the
			// reply data; failures return the exception message.
			JSONArray objects = checkResulsumUploadService.mergeCheckData(file);
			return ReturnMsg.consSuccess(objects);
		}catch(Exception e){
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}
	@RequestMapping("/importStaData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【核查处理情况信息】:导入了录入员查核结果数据", operatorFlag = true)
	public ReturnMsg mergeData(MultipartFile file,String filterInfo){
		try{
			// filterInfo is passed through unchanged with the file; success carries no data.
			checkResulsumUploadService.mergeData(file,filterInfo);
			return ReturnMsg.consSuccess();
		}catch(Exception e){
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}

	@RequestMapping("/importStaCollectData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【核查处理情况信息】:导入了录入员查核结果数据", operatorFlag = true)
	public ReturnMsg importStaCollectData(String file,String type) throws Exception{
		// The public endpoint imports without any unit-id remapping by passing a null list to the
		// shared helper.
		return importStaCollectData(file,type,null);
	}
    /**
     * Shared by both collect-data endpoints. An ApiException becomes a success-status reply whose
     * data is {success:false} with the exception message, so clients must check data.success. Any
     * other exception is logged and rethrown to the caller.
     */
    private ReturnMsg importStaCollectData(String file,String type,List<StaValidateUnitSubDto> unitIdList) throws Exception {
        try{
            checkResulsumUploadService.importStaData(file,type,unitIdList);
            return ReturnMsg.consSuccess();
        }catch (Exception e){
			logger.error(e.getMessage(),e);
            if(e instanceof ApiException){
                Map<String, Object> map = new HashMap<>();
                map.put("success",false);
                return ReturnMsg.consSuccess(map,e.getMessage());
            }
            throw e;
        }
    }

	//修改机构代码导入
	@RequestMapping("/importStaCollectDataModifyUnitId")
	@Loginfo(operKind = "6", operType = "2", operContent = "【核查处理情况信息】:导入了录入员查核结果数据", operatorFlag = true)
	public ReturnMsg importStaCollectDataModifyUnitId(String file,String type,String unitIdList) throws Exception{
        // The JSON array text of unit-id mappings is parsed with fastjson into DTOs before the
        // shared import runs with them.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
        return  importStaCollectData(file,type,uList);
	}

	@OfflineUpload
	@RequestMapping("/importCheckStaData")
	public ReturnMsg importCheckStaData(MultipartFile file, String type, String filterInfo, HttpServletRequest request){
		Map<String, Object> checkMap = null;
		try{
			// The map returned by the service's import check becomes the reply data; any exception
			// yields a fail reply with its message.
			checkMap = checkResulsumUploadService.importCheckData(file, type,filterInfo);
			return ReturnMsg.consSuccess(checkMap);
		}catch(Exception e){
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}
	@PostMapping("/exportCheckResulsumUpload")
	public ReturnMsg exportCheckResulsumUpload(@RequestBody Map<String,Object> paramMap,
											   @RequestParam(value = "pwd",defaultValue = "",required = false) String pwd) throws Exception {
		// Each of the five keys year, unitName, inclSubFlg, orgIds and versions must be present
		// and non-null; their values are not otherwise checked here.
		if (paramMap.get("year")==null){
			throw new ApiException("参数错误");
		}

		if (paramMap.get("unitName")==null){
			throw new ApiException("参数错误");
		}
		if (paramMap.get("inclSubFlg")==null){
			throw new ApiException("参数错误");
		}
		if (paramMap.get("orgIds")==null){
			throw new ApiException("参数错误");
		}
		if (paramMap.get("versions")==null){
		    throw new ApiException("参数错误");
        }
		Map<String, Object> result =null;
		// Only FileNotFoundException and UnsupportedEncodingException are caught here; any other
		// exception propagates out of the method.
		try {
			result=checkResulsumUploadService.exportCheckResulsumUpload(paramMap);
		} catch (FileNotFoundException | UnsupportedEncodingException e) {
			e.printStackTrace();
			return ReturnMsg.consFail();
		}
		// The export map is compressed with pwd, which is empty when omitted, before being
		// returned.
		return ReturnMsg.consSuccess(CompressUtils.compress(result,pwd),"导出成功");
	}

	@PostMapping("/exportCheckResulsumUploadDetail")
	public ReturnMsg exportCheckResulsumUploadDetail(CheckResulsumUploadPojo param,
													 @RequestParam(value = "pwd",defaultValue = "",required = false) String pwd,
											   @Nullable String secret) throws Exception {
		Map<String, Object> result =null;
		try {
			// Built the same way as the paged query map, except that unitName is not cleared here
			// and the nullable secret is added at the end.
			Map<String, Object> t_queryParam = new HashMap<String, Object>();
			t_queryParam.putAll(ConvertUtil.beanToMap(param));
			//解析版本号参数
			Map versionMap = Maps.newHashMap();
			versionMap = VersionUtils.paramVersions((String) t_queryParam.get("versions"), versionMap);
			t_queryParam.putAll(versionMap);
			t_queryParam.put("year", param.getCyear());
			//填报单位机构Ids
			t_queryParam.put("unitList", statisticHelper.getUnitListNoInclSubFlg(t_queryParam));
			t_queryParam.put("secret",secret);
			result=checkResulsumUploadService.exportCheckResulsumUploadDetail(t_queryParam);
		} catch (IOException e) {
			e.printStackTrace();
			return ReturnMsg.consFail();
		}
		return ReturnMsg.consSuccess(CompressUtils.compress(result,pwd),"导出成功");
	}
    @PostMapping("/getUnitCount")
    public ReturnMsg getUnitCount(Integer year) throws ApiException {
        if (year == null) {
            throw new ApiException("参数错误");
        }
        // A null year is rejected first; otherwise the service's count is returned as data.
        return ReturnMsg.consSuccess(staImportUnitService.getUploadedUnitCount(3, year));
    }

	@PostMapping("/getCheckResulsumInfoBlK")
	public ReturnPageMsg getCheckResulsumUploadBLK(Integer year, String key, Pager page,String versions,String inclSubFlg,
												   String title,String orgIds) throws ApiException, IllegalAccessException {
		if (year==null){
			throw new ApiException("参数错误");
		}
		if (key==null){
			throw new ApiException("参数错误");
		}
		HashMap<String, Object> paramMap= new HashMap<>();
		paramMap.put("year", year);
		String sql = "";
		if(SysConfig.databaseType == DatabaseType.SQLITE || SysConfig.databaseType == DatabaseType.HIGHGO){
			sql = CheckResulsumConstant.SQL_SQLITE.get(key);
		}else if(SysConfig.databaseType == DatabaseType.DM){
			sql = CheckResulsumConstant.SQL_DM.get(key);
		}else{
			sql = CheckResulsumConstant.SQL.get(key);
		}

		// The map carries the year both as an Integer ("year") and as text ("cyear"), and the raw
		// versions string under "version" next to the parsed version keys.
		paramMap.put("sql",sql);
		paramMap.put("version",versions);
		paramMap.put("inclSubFlg",inclSubFlg);
		paramMap.put("orgIds",orgIds);
		paramMap.put("cyear", year+"");
		Map versionMap = Maps.newHashMap();
		versionMap = VersionUtils.paramVersions(versions, versionMap);
		paramMap.putAll(versionMap);
		paramMap.put("title",title);
		// unitList is resolved last, after every filter key above is in the map.
		paramMap.put("unitList", statisticHelper.getUnitListNoInclSubFlg(paramMap));
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		//这四项指标使用 Realnation 查询单独统计
		if("zinvyijuNum".equals(key) || "peiouyijuNum".equals(key) || "zinvzgjwNum".equals(key) || "peiouzgjwNum".equals(key)){
			int count = checkResulsumUploadService.getCheckResulsumCountWithRealnation(paramMap);
			if (count>=0){
				paramMap.putAll(page.initPage());
				List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadService.checkGetListWithRealnation(paramMap);
				t_rtn=ReturnPageMsg.consSuccess(count,checkResulsumUploadTempListDtos,"查询成功");
			}else {
				t_rtn.setMsg("未找到相关数据");
			}
		}else{
			int count = checkResulsumUploadService.getCheckResulsumCount(paramMap);
			if (count>=0){
				paramMap.putAll(page.initPage());
				List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadService.checkGetList(paramMap);
				t_rtn=ReturnPageMsg.consSuccess(count,checkResulsumUploadTempListDtos,"查询成功");
			}else {
				t_rtn.setMsg("未找到相关数据");
			}
		}
		return t_rtn;
	}
	@PostMapping("/exportCheckResulsumUploadDetailBlk")
	public ReturnMsg exportCheckResulsumUploadDetailBlk(Integer year, String key, String unitName, String versions,
														String inclSubFlg , String title,String orgIds,
														@RequestParam(value = "pwd",defaultValue = "",required = false) String pwd,
														@Nullable String secret) throws Exception {
		Map<String, Object> result =null;
		try {
			String sql = "";
			// Same per-database SQL selection as the paged query above, keyed by key.
			if(SysConfig.databaseType == DatabaseType.SQLITE || SysConfig.databaseType == DatabaseType.HIGHGO){
				sql = CheckResulsumConstant.SQL_SQLITE.get(key);
			}else if(SysConfig.databaseType == DatabaseType.DM){
				sql = CheckResulsumConstant.SQL_DM.get(key);
			}else{
				sql = CheckResulsumConstant.SQL.get(key);
			}
			Map<String, Object> t_queryParam = new HashMap<String, Object>();
			t_queryParam.put("sql", sql);
			// Integer.toString unboxes year, so a null year throws a NullPointerException that the
			// IOException catch does not handle.
			t_queryParam.put("cyear", Integer.toString(year));
			t_queryParam.put("year", year);
			t_queryParam.put("version",versions);
			t_queryParam.put("inclSubFlg",inclSubFlg);
			t_queryParam.put("orgIds",orgIds);
			// Unlike the paged query, key and unitName are also put in the map for the export
			// service.
			t_queryParam.put("key",key);
			t_queryParam.put("unitName",unitName);
			Map versionMap = Maps.newHashMap();
			versionMap = VersionUtils.paramVersions(versions, versionMap);
			t_queryParam.putAll(versionMap);
			t_queryParam.put("title",title);
			//填报单位机构Ids
			t_queryParam.put("unitList", statisticHelper.getUnitListNoInclSubFlg(t_queryParam));
			// secret may be null and is passed on as is.
			t_queryParam.put("secret",secret);
			result=checkResulsumUploadService.exportCheckResulsumUploadDetailBlk(t_queryParam);
		} catch (IOException e) {
			e.printStackTrace();
			return ReturnMsg.consFail();
		}
		return ReturnMsg.consSuccess(CompressUtils.compress(result,pwd),"导出成功");
	}

	@ApiOperation(value = "查核处理情况接收校验新覆盖机构代码")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合",required = true, dataTypeClass = List.class),
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度",required = true, dataTypeClass = String.class)
	})
	@PostMapping("/checkNewUnitId")
	public ReturnMsg checkNewUnitId(String unitIdList,String packageList, String year){
		// Both parameters are JSON array texts parsed into DTO lists before the check.
		List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
		List<StaValidateUnitSubDto> pList = JSONObject.parseArray(packageList, StaValidateUnitSubDto.class);
		List<StaValidateUnitSubDto> error = staImportUnitService.checkNewUnitId(uList,year, 3,pList);
		// The check has three outcomes: a null result means duplicate new codes and gives a fail
		// reply; a non-empty list is returned as data with success status; an empty list gives a
		// plain success.
		if(error == null){
			return ReturnMsg.consFail("新组织机构代码存在重复，请重新填写");
		}else if(error.size() > 0){
			ReturnMsg returnMsg = ReturnMsg.consSuccess();
			returnMsg.setData(error);
			return returnMsg;
		}
		return ReturnMsg.consSuccess();
	}
	@PostMapping("/importTransferData")
	@Loginfo(operKind = "6", operType = "2", operContent = "【查核处理情况信息】:导入同步如实报告数据", operatorFlag = true)
	public ReturnMsg importTransferData(MultipartFile file,String type) throws Exception{
		// A missing file is answered with a fail reply before any service call.
		if (file == null){
			return ReturnMsg.consFail("导入失败，未检测到上传文件");
		}
		// Only type "2" uses importTransferData2; any other value, null included, uses
		// importTransferData. Both return their ReturnMsg directly to the client.
		if("2".equals(type)){
			return checkResulsumUploadService.importTransferData2(file);
		}
		return checkResulsumUploadService.importTransferData(file);
	}


}
