/*
 * Exposes HTTP endpoints for the investment-type insurance rows of an annual report, each row tied
 * to a basic-info record by basicinfoId. Create, update and delete keep a per-report serial-number
 * order by asking the service to shift neighbouring rows before the write. The page query numbers
 * every row the first time it finds them unnumbered. Create and update first reject duplicates
 * through haveSameRecord, then refresh the report's supply state, hand an audit text to AuthUtil,
 * and may attach a premium warning from compareRecord. Excel import goes to the service, and the
 * template lookup returns a static path.
 */
package com.telvirel.personalmatters.inputreport.api.insurance;

import cn.hutool.core.collection.CollectionUtil;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.copyInfo.CopyInfoService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 投资型保险 前端控制器 {@link IInsurancePojo}
 * </p>
 */

@Api(tags = "年度集中报告-12-3.投资型保险（t_i_insurance）")

@RestController
@RequestMapping("/API/iInsurance")
public class IInsuranceController {

	@Autowired
	private IInsuranceService iInsuranceService;

	@Autowired
	private IBasicinfoService iBasicinfoService;

	/**
	 * Loads the report record and builds the log head that starts every audit text written below.
	 */
	@Resource
	private AddLogsUtil addLogsUtil;
	
	@Autowired
	private CopyInfoService copyInfoService;

	public static final String COMPLETE="1";
	public static final String NOTCOMPLETE="0";

	/**
	 * Folder, relative to the class path, where an uploaded spreadsheet is kept only for the
	 * length of one import call.
	 */
	private static final String tmp_path = "static/iinsurance/";

	/**
	 * Stores the upload under a millisecond timestamp name, with an .xls extension even for xlsx
	 * input, and lets the service parse it with the request's basic-info fields. The file is
	 * removed in the finally block whether parsing succeeds or throws, and the exception is
	 * printed and rethrown so the caller still sees the failure.
	 */
	@ApiOperation(value="导入excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name="basicinfoId",paramType="query",value="外键",required=true,dataTypeClass=String.class),
			@ApiImplicitParam(name="isSupply",paramType="query",value="补填补报标记 0:不是 1:是",required=false,dataTypeClass=String.class),
			@ApiImplicitParam(name="supplyDate",paramType="query",value="补填补报日期",required=false,dataTypeClass=String.class),
			@ApiImplicitParam(name="file",paramType="form",value="文件",required=true,dataTypeClass=MultipartFile.class)})
	@PostMapping("/import")
	@OfflineUpload(fileType = "xls;xlsx", maxSize = 200*1024L)
	public ReturnMsg importInsurance(IInsurancePojo saveParam,MultipartFile file) throws Exception {
		String tmpPath = PathUtils.getClassPath()+ File.separator+tmp_path;
		File dir = new File(tmpPath);
		// mkdirs creates every missing parent, so the first import on a fresh deployment can write
		// its file.
		if(!dir.exists()){
			dir.mkdirs();
		}
		String filePath = tmpPath + System.currentTimeMillis()+".xls";
		file.transferTo(new File(filePath));
		try{
			Map<String, Object> resultMap = iInsuranceService.importInsurance(filePath, saveParam);
			return ReturnMsg.consSuccess(resultMap, "导入成功");
		} catch (Exception e){
			e.printStackTrace();
			throw  e;
		}finally {
			FileUtils.deleteQuietly(new File(filePath));
		}
	}

	/**
	 * Returns only a relative path under static and the template file name; the file itself is not
	 * read or sent here.
	 */
	@ApiOperation(value="导出模板")
	@PostMapping("/downTemplate")
	public ReturnMsg downTemplate() {
		String filename = "导入模板-投资型保险信息.xls";
		String path = "static" + File.separator + filename;
		Map<String,Object> returnMap = new HashMap<String,Object>();
		returnMap.put("path", path);
		returnMap.put("filename", filename);
		return ReturnMsg.consSuccess(returnMap);
	}

	/**
	 * The duplicate check runs before any write, so a rejected request changes nothing. On success
	 * the message is either the normal save text or the premium warning from compareRecord, and
	 * the saved row is the payload.
	 */
	@ApiOperation(value = "新增保险")
	@ApiImplicitParams(@ApiImplicitParam(name = "saveParam",paramType="query",value = "保险信息", required = true, dataTypeClass = IInsurancePojo.class))
	@PostMapping("/addIInsurance")
	@Loginfo(operKind = "1",operType = "0")
	public ReturnMsg addIInsurance(IInsurancePojo saveParam)throws ApiException {
		String msg = haveSameRecord(saveParam);
		if(StringUtils.isNotBlank(msg)){
			return ReturnMsg.consFail(msg);
		}

		// 插入时补充参数
		saveParam.setId(GuidUtil.get());
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setCreateDate(new Date());

		ReturnMsg t_rtn = ReturnMsg.consFail();
		// 插入位置及之后的记录序号后移
		if (saveParam.getSerialNum() != null) {
			int maxNum = iInsuranceService.getMaxSerialNum(saveParam.getBasicinfoId());
			if (saveParam.getSerialNum() < (maxNum + 1)) {
				Map<String, Object> param = new HashMap<>();
				param.put("basicinfoId", saveParam.getBasicinfoId());
				param.put("minNum", saveParam.getSerialNum());
				param.put("maxNum", (maxNum + 1));
				iInsuranceService.addUpdate(param);
			}
		}
		int t_modifyCount = iInsuranceService.insert(saveParam);
		if (t_modifyCount > 0) {
			// The report's supply state and the log text are updated only after a row was actually
			// inserted.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());

			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
							"新增投资型保险成功，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，"+
							saveParam.getName()+"持有保险"+saveParam.getInsuranceName() + "记录";
						AuthUtil.setLogContent(log);

			String compare = compareRecord(saveParam);
			t_rtn = ReturnMsg.consSuccess(saveParam,compare==null?"保存成功":compare);
		}

		return t_rtn;
	}

	/**
	 * The report and the row are read before deleting because the log text needs their fields,
	 * which cannot be read once the row is gone.
	 */
	@ApiOperation(value = "通过主键删除保险")
	@ApiImplicitParams(@ApiImplicitParam(name = "id",paramType="query",value = "保险id", required = true, dataTypeClass = String.class))
	@PostMapping("/removeIInsuranceById")
	@Loginfo(operKind = "3",operType = "0")
	public ReturnMsg removeIInsuranceById(String id) throws ApiException {
		if (StringUtils.isBlank(id))
			throw new ApiException("参数错误");

		ReturnMsg t_rtn = ReturnMsg.consFail();

		IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_insurance");
		IInsurancePojo insurance = iInsuranceService.getById(id);
		if (null == pojo || null == insurance) {
			t_rtn.setMsg("未找到相关数据");
			return t_rtn;
		}
		String log = addLogsUtil.getLogHead(pojo.getReportType()) +
				"删除"+pojo.getYear()+"年度报告人"+pojo.getA0101() + "身份证号" + pojo.getA0184() + "的投资型保险，记录为";
		log += insurance.getName() + "持有保险" + insurance.getInsuranceName();

		Integer delNum = insurance.getSerialNum();
		int t_modifyCount = iInsuranceService.deleteById(id);
		// 9999 serves as an upper bound so the rows after the deleted position go to subUpdate. A
		// row without a serial number triggers no shift.
		if (t_modifyCount > 0 && delNum != null) {
			Map<String,Object> param = new HashMap<>();
			param.put("basicinfoId",insurance.getBasicinfoId());
			param.put("minNum",delNum);
			param.put("maxNum",9999);
			iInsuranceService.subUpdate(param);
		}

		if (t_modifyCount > 0) {
					AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}

		return t_rtn;
	}

	/**
	 * Serial numbers are captured before copyProperties, because the copy overwrites t_old's
	 * fields with the request's values, null ones included.
	 */
	@ApiOperation(value = "更新保险")
	@ApiImplicitParams(@ApiImplicitParam(name = "saveParam",paramType="query",value = "保险信息", required = true, dataTypeClass = IInsurancePojo.class))
	@PostMapping("/modifyIInsurance")
	@Loginfo(operKind = "2",operType = "0")
	public ReturnMsg modifyIInsurance(IInsurancePojo saveParam) throws ApiException, IllegalAccessException {
		if (null == saveParam || StringUtils.isBlank(saveParam.getId()))
			throw new ApiException("参数错误");
		String msg = haveSameRecord(saveParam);
		if(StringUtils.isNotBlank(msg)){
			return ReturnMsg.consFail(msg);
		}

		IInsurancePojo t_old = iInsuranceService.getById(saveParam.getId());
		if (null == t_old)
			throw new ApiException("未找到相关数据");

		// When the stored row has no serial number, the old value falls back to the new one, so no
		// shift happens. When the request has none, both branches below are skipped before any
		// unboxing.
		Integer oldSerialNum = t_old.getSerialNum()==null?saveParam.getSerialNum():t_old.getSerialNum();
		Integer newSerialNum = saveParam.getSerialNum();

		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();

		//更新时补充更新时间
		t_old.setUpdateBy(AuthUtil.getUser().getUserId());
		t_old.setUpdateDate(new Date());

		// Set after the copy so the request cannot choose this value; an edited row is marked as
		// not copied.
		t_old.setIsCopy("0");

		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId",t_old.getBasicinfoId());
		// Example: moving a row from 2 to 5 sends minNum 2 and maxNum 5 to subUpdate. Moving it
		// from 5 to 2 sends the same range to addUpdate. Equal numbers touch no other row.
		if (newSerialNum != null && newSerialNum>oldSerialNum){
			param.put("minNum",oldSerialNum);
			param.put("maxNum",newSerialNum);
			iInsuranceService.subUpdate(param);
		} else if (newSerialNum != null && newSerialNum<oldSerialNum){
			param.put("minNum",newSerialNum);
			param.put("maxNum",oldSerialNum);
			iInsuranceService.addUpdate(param);
		}

		int t_modifyCount = iInsuranceService.update(t_old);
		if (t_modifyCount > 0) {
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());

			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
							"编辑保存投资型保险成功，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，"+
							saveParam.getName()+"持有保险"+saveParam.getInsuranceName() + "记录";
						AuthUtil.setLogContent(log);
			// Unlike add, the success payload here is the compareRecord text itself, which is null
			// when there is no warning, not the saved row.
			t_rtn = ReturnMsg.consSuccess(compareRecord(t_old));
		}

		return t_rtn;
	}

	/**
	 * Copies the stored row into an IInsuranceDto for the reply. A blank id throws, while a
	 * missing row returns a failure with a message.
	 */
	@ApiOperation(value = "通过主键获取保险")
	@ApiImplicitParams(@ApiImplicitParam(name = "id",paramType="query",value = "保险id", required = true, dataTypeClass = String.class))
	@PostMapping("/getIInsuranceById")
	@Translate
	public ReturnMsg getIInsuranceById(String id) throws ApiException {

		if (StringUtils.isBlank(id))
			throw new ApiException("参数错误");

		ReturnMsg t_rtn = ReturnMsg.consFail();

		IInsurancePojo t_pojo = iInsuranceService.getById(id);
		if (null != t_pojo) {
			IInsuranceDto t_data = new IInsuranceDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");

		} 
		else {
			t_rtn.setMsg("未找到相关数据");
		}

		return t_rtn;
	}

	/**
	 * Filters come from converting the list DTO to a map. The count runs without paging, and the
	 * page is fetched only when the count is above zero; otherwise t_dtoList stays null when
	 * handed to getSpecialStatus.
	 */
	@ApiOperation(value = "获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name="basicinfoId",paramType="query",value="外键",required=true,dataTypeClass=String.class),
			@ApiImplicitParam(name = "page",paramType="query",value = "分页页数", required = false, dataTypeClass =Integer.class),
			@ApiImplicitParam(name = "rows",paramType="query",value = "分页行数", required = false, dataTypeClass =Integer.class)
	})
	@PostMapping("/getPageIInsurance")
	@Translate
	public ReturnMsg getPageIInsurance(Pager pager, IInsuranceListDto iInsuranceListDto)
			throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<>();

		Map<String, Object> dto_queryParam = MapUtils.object2Map(iInsuranceListDto);
		t_queryParam.putAll(dto_queryParam);

		int t_rowCount = iInsuranceService.getCount(t_queryParam);
		List<IInsuranceListDto> t_dtoList = null;
		if (t_rowCount > 0) {
			// Paging keys are added only after counting, so the count covers all matching rows.
			t_queryParam.putAll(pager.initPage());

			t_queryParam.put("sort","serial_num asc,create_date asc,update_date");
			t_queryParam.put("order","asc");

			t_dtoList = iInsuranceService.getList(t_queryParam);

			// 尚无序号时按当前排序为全部记录补充序号
			if (!t_dtoList.isEmpty() && t_dtoList.get(0).getSerialNum() == null){
				t_queryParam.remove("startLine");
				t_queryParam.remove("rows");
				List<IInsuranceListDto> list = iInsuranceService.getList(t_queryParam);
				for (int i = 0; i < list.size(); i++) {
					for (IInsuranceListDto dto : t_dtoList) {
						if (dto.getId().equals(list.get(i).getId()))
							dto.setSerialNum(i+1);
					}
					// A fresh pojo carrying only id and serial number is passed to update for each
					// row.
					IInsurancePojo pojo = new IInsurancePojo();
					pojo.setId(list.get(i).getId());
					pojo.setSerialNum(i+1);
					iInsuranceService.update(pojo);
				}
			}
		}

		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iInsuranceListDto.getBasicinfoId(), "insurance",t_dtoList);
		// total is the unpaged count, added to the map that getSpecialStatus built.
		result.put("total", t_rowCount);
		return ReturnMsg.consSuccess(result, "查询成功");
	}

	/**
	 * Passes basicinfoId to the service without checking it and wraps the returned string as a
	 * success.
	 */
	@ApiOperation(value = "待前端清理：获取股票合计总市值")
	@PostMapping("/getInsuranceListSum")
	@ResponseBody
	public ReturnMsg getInsuranceListSum(String basicinfoId) throws ApiException {

		Map<String, Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);

		ReturnMsg t_rtn = ReturnMsg.consFail();

		String sum = iInsuranceService.getInsuranceListSum(param);
		t_rtn = ReturnMsg.consSuccess(sum, "查询成功");

		return t_rtn;
	}

	/**
	 * Returns an empty string when there is no conflict, which callers read as permission to go
	 * on. On add, the blank id becomes "", so no stored row is excluded; on update, the row's own
	 * id is excluded. A stored row counts as a duplicate only when spouse id, owner name,
	 * insurance name and insurance code all match.
	 */
	private String haveSameRecord(IInsurancePojo pojo){
		String id = StringUtils.isBlank(pojo.getId())?"":pojo.getId();
		String owner = pojo.getName()==null?"":pojo.getName();
		String name = pojo.getInsuranceName();
		String code = pojo.getInsuranceCode();
		String spouse = pojo.getSpouseId();
		Map<String,Object> map = new HashMap<>();
		map.put("basicinfoId",pojo.getBasicinfoId());
		List<IInsuranceListDto> list = iInsuranceService.getList(map);
		StringBuffer msg = new StringBuffer();
		if (list!=null&&list.size()>0){
			List<IInsuranceListDto> same = list.stream().filter(e -> spouse.equals(e.getSpouseId())&&owner.equals(e.getName())&&!e.getId().equals(id)&&e.getInsuranceName().equals(name)&&e.getInsuranceCode().equals(code))
					.collect(Collectors.toList());
			if (same!=null&&same.size()>0){

				for (IInsuranceListDto dto : same) {
					// The header is added before the first match only. Later matches are joined
					// with "；", and the whole message ends with "。".
					msg = msg.length()==0?msg.append("记录与当前家庭成员名下保险"):msg.append("；");
					String sameType = dto.getInsuranceName().equals(name)?(dto.getInsuranceCode().equals(code)?"名称、保单号"	:"名称") : "保单号";
					msg.append("【"+dto.getInsuranceName()+"_"+dto.getInsuranceCode()+"】"+sameType+"重复");
				}
				msg.append("。");
			}
		}

		return msg.toString();
	}

	/**
	 * Does anything only when BranchCache.isRHVersion() is true and a basicinfoId is set;
	 * otherwise it returns null. It looks up copy info by the report's A0184, A0101, year and
	 * report date, and uses the first entry's id as a basicinfoId to load other insurance rows.
	 * Rows with the same owner name and the same insurance name or code are then compared by
	 * premium.
	 */
	private String compareRecord(IInsurancePojo pojo){
		String result = null;
		try {
			if (BranchCache.isRHVersion()&&pojo.getBasicinfoId()!=null) {
				IBasicinfoPojo basicinfo = iBasicinfoService.getById(pojo.getBasicinfoId());
				HashMap<String, Object> param = new HashMap<>();
				param.put("idCardTL", basicinfo.getA0184());
				param.put("name", basicinfo.getA0101());
				param.put("getAll", "all");
				param.put("year", basicinfo.getYear());
				param.put("reportDate", DateUtils.format(basicinfo.getReportDate(), "yyyy-MM-dd"));
				List<CopyInfo> copyInfos = copyInfoService.getCopyInfoList(param, false);
				if (CollectionUtil.isNotEmpty(copyInfos)){
					HashMap<String, Object> map = new HashMap<>();
					map.put("basicinfoId", copyInfos.get(0).getId());
					List<IInsuranceListDto> list = iInsuranceService.getList(map);
					for (IInsuranceListDto dto : list) {
						if (dto.getName().equals(pojo.getName()) &&
								(StringUtils.equals(dto.getInsuranceName(), pojo.getInsuranceName())
								||StringUtils.equals(dto.getInsuranceCode(),pojo.getInsuranceCode()))){
							// Warns when the stored row's premium is greater than the new one.
							// Later matches overwrite result with the same text, since it is built
							// from the new row's name.
							if (dto.getPremium().compareTo(pojo.getPremium())>0){
								result = pojo.getInsuranceName()+"的累计缴纳保费小于上年度的填报金额，请核对是否填写正确。";
							}
						}
					}

				}
			}
		} catch (IllegalAccessException e) {
			// An IllegalAccessException from the calls above is printed, and the method returns
			// whatever result held by then, null unless a warning was already set.
			e.printStackTrace();
		}
		return result;
	}
}
