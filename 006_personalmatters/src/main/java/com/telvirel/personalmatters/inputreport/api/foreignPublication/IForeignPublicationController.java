/*
 * Exposes HTTP POST endpoints for the foreign-publication records attached to a reporter's basic
 * info: spreadsheet import, template location, create, delete, lookup by id or by basicinfoId,
 * update and paged listing. Each endpoint hands storage to IForeignPublicationService and wraps
 * its result in ReturnMsg. ReturnMsg.consFail is returned when the service reports no affected row
 * or no record. When create or update changes at least one row, the endpoint calls
 * IBasicinfoService.updateSupply for the record's basicinfoId. It then builds an audit message,
 * which AuthUtil.setLogContent records for the current request.
 */
package com.telvirel.personalmatters.inputreport.api.foreignPublication;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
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
import org.springframework.web.multipart.MultipartFile;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 海外发表出版物情况（t_i_foreign_publication）
 */
@Api(tags = { "年度集中报告-2.海外发表出版物情况（t_i_foreign_publication）" })
@RestController
@RequestMapping(value = "/API/iForeignPublication")
public class IForeignPublicationController {

	// Does the storage work for every endpoint here: import, insert, delete, lookups, update,
	// count and page list.
	@Autowired
	private IForeignPublicationService iForeignPublicationService;
	// Called after a successful create or update to run updateSupply on the parent record, and by
	// the page query to build the response map through getSpecialStatus.
	@Autowired
	private IBasicinfoService iBasicinfoService;

	// Supplies the parent record, the log prefix for its report type and the code-table display
	// name used to build audit text.
	@Resource
	private AddLogsUtil addLogsUtil;

	/**
	 * 导入文件的临时存放目录
	 */
	private static final String tmp_path = "static/iForeignPublication/";

	/**
	 * 导入xls文件
	 **/
	@ApiOperation("导入excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", value = "外键", paramType = "query", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "isSupply", value = "补填补报标记 0:不是 1:是", paramType = "query", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "supplyDate", value = "补填补报日期", paramType = "query", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "file", value = "文件", paramType = "form", required = true, dataTypeClass = MultipartFile.class)})
	@PostMapping("/import")
	@OfflineUpload(fileType = "xls;xlsx", maxSize = 204800L)
	public ReturnMsg importForeignPublications(IForeignPublicationPojo saveParam, MultipartFile file) throws Exception {
		// The upload is written to disk first because the service import takes a file path, not
		// the multipart stream.
		String tmpPath = PathUtils.getClassPath() + File.separator
				+ tmp_path;
		File dir = new File(tmpPath);
		if (!dir.exists()) { // 没有目录先创建目录
			dir.mkdirs();
		}
		// A timestamp plus a GUID keeps uploads that arrive at the same moment from writing to the
		// same temporary file.
		String filePath = tmpPath + System.currentTimeMillis() + "_" + GuidUtil.get() + ".xls";
		file.transferTo(new File(filePath));
		try {
			// saveParam carries basicinfoId and the optional supply flag and date from the query
			// string; the service's result map is returned unchanged.
			Map<String, Object> resultMap = iForeignPublicationService.importForeignPublications(filePath, saveParam);
			return ReturnMsg.consSuccess(resultMap, "导入成功");
		} catch (Exception e) {
			// A failure is printed and rethrown as is, so the caller sees the original exception
			// rather than a ReturnMsg failure.
			e.printStackTrace();
			throw e;
		} finally {
			// Runs on success and on failure alike, so the saved upload does not stay in the
			// temporary folder after the request.
			FileUtils.delQuietly(new File(filePath));
		}
	}

	/**
	 * 导出模板文件
	 */
	@ApiOperation("导出模板")
	@PostMapping(value = "/downTemplate")
	public ReturnMsg downTemplate() {
		String filename = "导入模板-国境外文章著作.xls";
		// Only a relative location and a display name are returned; the client fetches the file
		// itself, and nothing here checks that the file exists.
		String path = "static" + File.separator + filename;
		Map<String, Object> returnMap = new HashMap<>();
		returnMap.put("path", path);
		returnMap.put("filename", filename);
		return ReturnMsg.consSuccess(returnMap);
	}

	/**
	 * 新增海外发表出版物情况
	 *
	 * @param saveParam
	 *            海外发表出版物情况
	 * @return 成功或者失败
	 */
	@ApiOperation("新增")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", value = "海外发表出版物情况", paramType = "query", required = true, dataTypeClass = IForeignPublicationPojo.class) })
	@PostMapping("/addIForeignPublication")
	@Loginfo(operKind = "1", operType = "0")
	public ReturnMsg addIForeignPublication(IForeignPublicationPojo saveParam) throws ApiException {
		// The creator and a fresh GUID key are set on the server side, replacing whatever the
		// client sent in those fields.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setId(GuidUtil.get());
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iForeignPublicationService.insert(saveParam);
		// Follow-up work runs only when the insert reports at least one row; with zero rows the
		// response stays consFail and no log content is set.
		if (t_modifyCount > 0) {
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			/**
			 * 日志操作部分
			 */
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			// Audit text joins the report-type prefix, the year, the A0101 and A0184 values and
			// the display name of publType. logsPojo is looked up by basicinfoId, so that id has
			// to name an existing record.
			String log = addLogsUtil.getLogHead(logsPojo.getReportType())
					+ "新增报告人海外发表出版物情况成功，"+logsPojo.getYear()+"年度报告人"
					+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"海外发表"
					+ addLogsUtil.getSysCodeName("publType",saveParam.getPublType());
			AuthUtil.setLogContent(log);
			/**
			 * 结束日志部分
			 */
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 通过主键删除海外发表出版物情况
	 * 
	 * @param id
	 *            主键参数
	 * @return 成功或者失败
	 */
	@ApiIgnore
	@PostMapping("/removeIForeignPublicationById")
	public ReturnMsg removeIForeignPublicationById(String id) throws ApiException {
		// A blank id is rejected before any delete. Unlike create and update, deletion neither
		// calls updateSupply nor sets log content.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iForeignPublicationService.deleteById(id);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 通过basicinfoId查询海外发表出版物情况
	 * 
	 * @param basicinfoId
	 *            报告人id
	 * @return 海外发表出版物情况
	 */
	@ApiOperation("通过basicinfoId反查")
	@ApiImplicitParams({ @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class) })
	@PostMapping("/getByBasicinfoId")
	public ReturnMsg getByBasicinfoId(String basicinfoId) throws ApiException {
		if (StringUtils.isBlank(basicinfoId)) {
			throw new ApiException("参数错误");
		}
		// Returns a single pojo rather than a list, and a null result is still reported as
		// success.
		IForeignPublicationPojo foreignPublicationPojo = iForeignPublicationService
				.getBasicinfoId(basicinfoId);
		return ReturnMsg.consSuccess(foreignPublicationPojo, "查询成功！");

	}

	/**
	 * 修改海外发表出版物情况
	 *
	 * @param saveParam
	 *            海外发表出版物情况
	 * @return 成功或者失败
	 */
	@ApiOperation("更新")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", value = "海外发表出版物情况", paramType = "query", required = true, dataTypeClass = IForeignPublicationPojo.class) })
	@PostMapping("/modifyIForeignPublication")
	@Loginfo(operKind = "2", operType = "0")
	public ReturnMsg modifyIForeignPublication(IForeignPublicationPojo saveParam) throws ApiException {
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();

		// A month value longer than seven characters is replaced by publishDateText. For example,
		// "2023-05" (7 characters) is kept, while "2023-05-01" (10 characters) is swapped for the
		// text field.
		if (StringUtils.length(saveParam.getPublishDateMonth())>7){
			saveParam.setPublishDateMonth(saveParam.getPublishDateText());
		}
		// Loading the stored row first turns an unknown id into an explicit error instead of an
		// update that changes zero rows.
		IForeignPublicationPojo t_old = iForeignPublicationService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// Spring's BeanUtils copies every readable property, null ones included, so a field
		// missing from the request becomes null on the stored row; the loaded object is the one
		// passed to update.
		BeanUtils.copyProperties(saveParam, t_old);
		int t_modifyCount = iForeignPublicationService.update(t_old);
		if (t_modifyCount > 0) {
			// As in create, supply status and audit text are refreshed only after a row has
			// changed.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			/**
			 * 日志操作部分
			 */
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType())
					+ "编辑保存报告人海外发表出版物情况成功，"+logsPojo.getYear()+"年度报告人"
					+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"海外发表"
					+ addLogsUtil.getSysCodeName("publType",saveParam.getPublType());
			AuthUtil.setLogContent(log);
			/**
			 * 结束日志部分
			 */
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 通过主键获取海外发表出版物情况
	 * 
	 * @param id
	 *            主键参数
	 * @return 海外发表出版物情况
	 */
	@ApiIgnore
	@PostMapping("/getIForeignPublicationById")
	public ReturnMsg getIForeignPublicationById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IForeignPublicationPojo t_pojo = iForeignPublicationService.getById(id);
		if (null != t_pojo) {
			// The pojo is copied into a DTO, so the response has the DTO's set of properties.
			IForeignPublicationDto t_data = new IForeignPublicationDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * 分页查询
	 */
	@ApiIgnore
	@PostMapping("/getPageIForeignPublication")
	@Translate
	public ReturnMsg getPageIForeignPublication(Pager pager, IForeignPublicationDto iForeignPublicationDto)
			throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// The DTO's properties become the filter map that both the count and the list query use.
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iForeignPublicationDto);
		t_queryParam.putAll(dto_queryParam);
		// The count is taken before the paging keys are added, so total covers all matching rows
		// and not just the current page.
		int t_rowCount = iForeignPublicationService.getCount(t_queryParam);
		List<IForeignPublicationDto> t_dtoList = null;
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// With zero matches the list query is skipped, and a null list is passed on to
		// getSpecialStatus.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = iForeignPublicationService.getList(t_queryParam);
		}
		// getSpecialStatus builds the result map from basicinfoId, the section key
		// "foreignPublication" and the page list; total is then added to that map.
		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iForeignPublicationDto.getBasicinfoId(), "foreignPublication", t_dtoList);
		result.put("total", t_rowCount);
		t_rtn = ReturnMsg.consSuccess(result, "查询成功");
		return t_rtn;
	}

}
