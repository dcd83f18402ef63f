/*
 * Provides the REST endpoints under /API/iOverseasFund for overseas fund records that belong to a
 * basic-info report: add, delete, edit, fetch one, paged list, Excel import and the template path.
 * Add, edit and delete branch on BranchCache.isRHVersion(). In the RH branch, add and edit first
 * require an exchange rate for the record's currency and report year, then call the service's RH
 * methods, which return a map with "flag" and "content". The other branch uses plain row counts
 * and writes an audit text through AuthUtil.setLogContent. A successful add or edit also calls
 * iBasicinfoService.updateSupply on the owning report.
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
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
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

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 年度集中报告-国（境）外基金（t_i_overseas_fund）API控制层
 * */
@Api(tags = {"年度集中报告-国境外基金（t_i_overseas_fund）"})
@RestController
@RequestMapping("/API/iOverseasFund")
public class IOverseasFundController {
	// Service used for every read, write, count, list and import of fund records.
	@Autowired
	private IOverseasFundService iOverseasFundService;
	
	@Resource
	private AddLogsUtil addLogsUtil;

	@Autowired
	private IBasicinfoService iBasicinfoService;

	@Autowired
	private CRateService cRateService;

	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;

	@Autowired
	private ISpouseService iSpouseService;

	// Relative directory, appended to the class path in importOverseasfunds, where uploaded
	// spreadsheets are written before parsing.
	private static final String tmp_path = "static/overseasfund/";

	private String haveSameRecord(IOverseasFundPojo pojo){
		return null;
	}

	/**
	 * 
	 * @Description 新增
	 */
	@ApiOperation(value = "新增")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType = "query", name = "saveParam", value = "本人、配偶、子女及其配偶在国（境）外的基金情况"
				, required = true, dataTypeClass = IOverseasFundPojo.class)
	})
	@PostMapping("/addIOverseasFund")
	@Loginfo(operKind="1", operType="0")
	public ReturnMsg addIOverseasFund(IOverseasFundPojo saveParam) throws ApiException{
		// Any non-blank message returned here stops the add before an id, creator or date is
		// assigned.
		String msg = haveSameRecord(saveParam);
		if (StringUtils.isNotBlank(msg)) {
			return ReturnMsg.consFail(msg);
		}
		//1、设置主键
		saveParam.setId(GuidUtil.get());
		//2、设置录入人信息
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		// The creator id comes from the logged-in user just above, so this endpoint needs an
		// authenticated session.
		saveParam.setCreateDate(new Date());
		// The spouse lookup fills the name only when the caller sent no name but did send a spouse
		// id, so an explicit name always wins.
		if (StringUtils.isBlank(saveParam.getName()) && StringUtils.isNotBlank(saveParam.getSpouseId())) {
			saveParam.setName(iSpouseService.getNameByIds(saveParam.getSpouseId()));
		}
		//3、添加
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if (BranchCache.isRHVersion()) {
			Map<String,Object> param = new HashMap<>();
			// The rate lookup is keyed by the report year from the owning basic-info row and by
			// the record's currency code.
			param.put("year",iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
			param.put("code",saveParam.getCurrency());
			// A null market value is passed to the converter as an empty string, and the empty
			// string also skips the zero-amount check below.
			String sumMoney="";
			if (saveParam.getMarketValue()!=null){
				sumMoney = saveParam.getMarketValue().toString();
			}
			double rmb = cRateService.exchangeConverter(param, sumMoney);
			// The add is refused only when the converted amount is zero while the entered amount
			// is non-blank and non-zero. For example, 100 in a currency with no rate for that year
			// converts to 0 and fails, but an entered 0 also converts to 0 and passes.
			if (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0) {
				return ReturnMsg.consFail("请先维护相关币种汇率");
			}
			// A "flag" of false means the record was saved. A flag of true means the service
			// declined, and its "content" text is sent back as a successful payload marked
			// returnflag=true so the client can show it.
			Map insertMap = iOverseasFundService.insertRH(saveParam);
			Boolean flag = (Boolean) insertMap.get("flag");
			if (!flag){
				// The owning report's supply information is refreshed only after a successful
				// save.
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
			}else {
				Object content = insertMap.get("content");
				if (content != null){
					Map<String,Object> map = new HashMap<>();
					map.put("msg", content.toString());
					map.put("returnflag", true);
					t_rtn = ReturnMsg.consSuccess(map);
				}
			}
		}else {
			// In the non-RH branch a row count above zero is the only success signal, and only
			// then are the report refreshed and the audit text written.
			int t_modifyCount = iOverseasFundService.insert(saveParam);
			if(t_modifyCount > 0 ){
				//补充补报修改信息
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
				// The audit text combines the report's type header, year, A0101 and A0184 with the
				// new record's name and country.
				String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增国境外基金成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() +
						"身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "基金记录";
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
			}
		}

		return t_rtn;
	}
	
	/**
	 * 
	 * @Description 通过id删除
	 */
	@ApiOperation(value = "通过主键删除")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType = "query", name = "id", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/removeIOverseasFundById")
	@Loginfo(operKind="3", operType="0")
	public ReturnMsg removeIOverseasFundById(String id) throws ApiException{
		// A blank id raises an ApiException instead of returning a failure message, as
		// getIOverseasFundById also does.
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The existing record is loaded first so that a missing id gives a clear failure and its
		// name and country can go into the audit text.
		IOverseasFundPojo t_old = iOverseasFundService.getById(id);
		if (null == t_old) {
			return ReturnMsg.consFail("未找到相关数据");
		}
		// The owning report is looked up from the record id and table name, and the log text is
		// composed before the delete call, while t_old still holds the row's values.
		IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_overseas_fund");
		String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的国境外基金，记录为" 
						+ t_old.getName() + "在" + t_old.getCountry() + "基金";
		int t_modifyCount = 0;
		if (BranchCache.isRHVersion()) {
			t_modifyCount = iOverseasFundService.deleteByIdRH(id);
		}else {
			t_modifyCount = iOverseasFundService.deleteById(id);
		}
		
		// The audit text is recorded only when at least one row was actually removed.
		if(t_modifyCount > 0 ){
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		
		return t_rtn;
	}
	
	/**
	 * 
	 * @Description 修改
	 */
	@ApiOperation(value = "更新")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType = "query", name = "saveParam", value = "本人、配偶、子女及其配偶在国（境）外的基金情况"
				, required = true, dataTypeClass = IOverseasFundPojo.class)
	})
	@PostMapping("/modifyIOverseasFund")
	@Loginfo(operKind="2", operType="0")
	public ReturnMsg modifyIOverseasFund(IOverseasFundPojo saveParam) throws ApiException{
		// Editing requires an id. A null body or a blank id raises an exception rather than
		// returning a failure.
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}

		String msg = haveSameRecord(saveParam);
		if (StringUtils.isNotBlank(msg)) {
			return ReturnMsg.consFail(msg);
		}
		if (StringUtils.isBlank(saveParam.getName()) && StringUtils.isNotBlank(saveParam.getSpouseId())) {
			saveParam.setName(iSpouseService.getNameByIds(saveParam.getSpouseId()));
		}
		// Unlike delete, a missing record here throws instead of returning a failure message.
		IOverseasFundPojo t_old = iOverseasFundService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}
		// The same currency-rate check as in addIOverseasFund, done before any field of the stored
		// record is overwritten.
		if (BranchCache.isRHVersion()) {
			Map<String,Object> param = new HashMap<>();
			param.put("year",iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
			param.put("code",saveParam.getCurrency());
			String sumMoney="";
			if (saveParam.getMarketValue()!=null){
				sumMoney = saveParam.getMarketValue().toString();
			}
			double rmb = cRateService.exchangeConverter(param, sumMoney);
			if (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0) {
				return ReturnMsg.consFail("请先维护相关币种汇率");
			}
		}

		// Spring's copyProperties copies every readable property, nulls included, so any field the
		// request leaves empty clears the stored value.
		BeanUtils.copyProperties(saveParam, t_old);
		
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The update metadata is set after the copy so that values carried in the request cannot
		// overwrite it.
		t_old.setUpdateBy(AuthUtil.getUser().getUserId());
		t_old.setUpdateDate(new Date());
		// Every edit resets isCopy to "0" on the stored record.
		t_old.setIsCopy("0");

		if (BranchCache.isRHVersion()) {
			// The RH update result uses the same flag/content convention as insertRH.
			Map updateMap = iOverseasFundService.updateRH(t_old);
			Boolean flag = (Boolean) updateMap.get("flag");
			if (!flag){
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				// The RH success payload is the request object, not the merged stored record.
				t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
			}else {
				Object content = updateMap.get("content");
				if (content != null){
					Map<String,Object> map = new HashMap<>();
					map.put("msg", content.toString());
					map.put("returnflag", true);
					t_rtn = ReturnMsg.consSuccess(map);
				}
			}
		}else {
			// The non-RH update returns a plain success with no data, unlike the RH branch.
			int t_modifyCount = iOverseasFundService.update(t_old);
			if(t_modifyCount > 0 ){
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存国境外基金成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() +
						"身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "基金记录";
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess();
			}
		}

		return t_rtn;
	}
	
	/**
	 * 
	 * @Description 通过id获取
	 */
	@ApiOperation(value = "通过主键获取")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType = "query", name = "id", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/getIOverseasFundById")
	public ReturnMsg getIOverseasFundById(String id) throws ApiException{
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The stored pojo is copied into a DTO so that the response carries DTO-shaped data.
		IOverseasFundPojo t_pojo = iOverseasFundService.getById(id);
		if(null != t_pojo){
			IOverseasFundDto t_data = new IOverseasFundDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
			// With no match, the default failure keeps its status and gains only a message.
			t_rtn.setMsg("未找到相关数据");
		}
		
		return t_rtn;
	}
	
	/**
	 * 
	 * @Description 分页查询
	 */
	@ApiOperation(value = "获取分页数据")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "外键", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "page", value = "分页页数", required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(paramType = "query", name = "rows", value = "分页行数", required = false, dataTypeClass = Integer.class)
	})
	@PostMapping("/getPageIOverseasFund")
	@Translate
	public ReturnMsg getPageIOverseasFund(Pager pager, IOverseasFundDto iOverseasFundDto) throws ApiException{
		/** 将普通实体对象转为Map对象 **/
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
				
		// Every field of the DTO becomes a query filter, so basicinfoId and any other populated
		// fields narrow the count and the list.
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iOverseasFundDto);
		t_queryParam.putAll(dto_queryParam);
		
		// The rows are counted first, and the list is queried only when the count is positive.
		// With zero rows t_dtoList stays null.
		int t_rowCount = iOverseasFundService.getCount(t_queryParam);
		
		List<IOverseasFundDto> t_dtoList = null;
		if(t_rowCount > 0){
			/** 添加分页条件 **/
			t_queryParam.putAll(pager.initPage());
			// Pages are ordered by creation date, oldest first, so records keep their entry order.
			t_queryParam.put("sort","create_date");
			t_queryParam.put("order","asc");

			t_dtoList = iOverseasFundService.getList(t_queryParam);
		}
		// The special status is computed from the report id, the "overseasFund" section key and
		// the page list, which may be null.
		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iOverseasFundDto.getBasicinfoId(),"overseasFund",t_dtoList);
		result.put("total", t_rowCount);
		// The "data" key is absent from the result when no rows matched, while "total" is always
		// present.
		if (t_dtoList != null) {
			result.put("data", t_dtoList);
		}
		return ReturnMsg.consSuccess(result, "查询成功");
	}
	
	/**
	 * 
	 * @Description 导入excel
	 */
	@ApiOperation(value = "导入excel")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "外键", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "isSupply", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "supplyDate", value = "补填补报日期", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "form", name = "file", value = "文件", required = true, dataTypeClass = MultipartFile.class)
	})
	@PostMapping("/import")
	@OfflineUpload(fileType="xls;xlsx", maxSize=204800)
	public ReturnMsg importOverseasfunds(IOverseasFundPojo saveParam, MultipartFile file) throws Exception {
		// Uploads go under the class path, and the directory is created on first use.
		String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
		File dir = new File(tmpPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The temporary name comes from the current milliseconds and always ends in .xls, even for
		// an xlsx upload.
		String filePath = tmpPath + System.currentTimeMillis() + ".xls";
		file.transferTo(new File(filePath));
		try {
			// The request's basicinfoId, isSupply and supplyDate travel to the import in saveParam
			// alongside the saved file path.
			Map<String,Object> resultMap = iOverseasFundService.importFunds(filePath, saveParam);
			return ReturnMsg.consSuccess(resultMap, "导入成功");
		} catch (Exception e) {
			// The exception is printed and rethrown so that the caller still receives the failure.
			e.printStackTrace();
			throw e;
		}finally {
			// The temporary file is removed on both the success path and the failure path.
			FileUtils.delQuietly(new File(filePath));
		}
	}
	
	/**
	 * 
	 * @Description 导出模版文件excel
	 */
	@ApiOperation(value = "导出模板")
	@PostMapping("/downTemplate")
	public ReturnMsg downTemplate() {
		// Only a relative path and a file name are returned, and no file content is streamed by
		// this endpoint.
		String filename = "导入模板-国（境）外基金信息.xls";
		String path = "static" + File.separator + filename;
		Map<String, Object> returnMap = new HashMap<>();
		returnMap.put("path", path);
		returnMap.put("filename", filename);
		return ReturnMsg.consSuccess(returnMap);
	}


	private static boolean isSameRecord(String id,String name,String spouseId, String productCode, String productName, IOverseasFundDto dto) {
		return !dto.getId().equals(id)
				&& name.equals(dto.getName())
				&& spouseId.equals(dto.getSpouseId())
				&& ((StringUtils.isNotBlank(productCode) && StringUtils.isBlank(productName) && StringUtils.equals(productCode , dto.getProductCode()))
				|| (StringUtils.isNotBlank(productName) && StringUtils.isBlank(productCode) && StringUtils.equals(productName , dto.getProductName()))
				|| (StringUtils.isNotBlank(productCode) && StringUtils.isNotBlank(productName) && StringUtils.equals(productCode , dto.getProductCode()) && StringUtils.equals(productName , dto.getProductName())));
	}
}
