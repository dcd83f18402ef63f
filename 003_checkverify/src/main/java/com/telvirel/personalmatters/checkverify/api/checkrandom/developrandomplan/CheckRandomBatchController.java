/*
 * Serves the check-batch endpoints: basic create/read/update/delete and paging of CheckBatchPojo
 * records through CheckBatchService, a yearly batch lookup that borrows the term date from the
 * prior year, switching the extraction type, and sealing or unsealing a batch. Both getCheckBatch
 * and changeType scope their queries by the logged-in user's org id from AuthUtil. changeType
 * coordinates four services in sequence: marks are refreshed, schemes are rewritten or replaced,
 * and only then is the batch's type updated. sealUp and unseal set log content through AuthUtil
 * only on success, for the Loginfo annotation to record.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto.CheckBatchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto.CheckBatchListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.MyException;

import java.math.BigDecimal;
import java.util.Arrays;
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
 * 功能：抽查核实对象随机抽取-抽取批次.控制器类
 */
@RestController
@RequestMapping("/API/checkRandomBatch")
public class CheckRandomBatchController {

    @Autowired
    private CheckBatchService checkBatchService;

    @Autowired
    private CheckRandomBatchService checkRandomBatchService;

    @Resource
    private AddLogsUtil addLogsUtil;

    @Autowired
    private CheckRandomSchemeService checkRandomSchemeService;

    @Autowired
    private CheckRandomBasicinfoService checkRandomBasicinfoService;

    @Autowired
    private CheckMarkService checkMarkService;

    @PostMapping("/addCheckBatch")
    public ReturnMsg addCheckBatch(CheckBatchPojo saveParam) throws ApiException {
        // A fresh GUID always replaces any id sent by the client, so this endpoint can only create
        // and never overwrite.
        saveParam.setId(GuidUtil.get());
		int t_modifyCount = checkBatchService.insert(saveParam);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	@PostMapping("/removeCheckBatchById")
	public ReturnMsg removeCheckBatchById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = checkBatchService.deleteById(id);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	@PostMapping("/modifyCheckBatch")
	public ReturnMsg modifyCheckBatch(CheckBatchPojo saveParam) throws ApiException {
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		CheckBatchPojo t_old = checkBatchService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// Spring's copyProperties copies every readable property, null ones included, so fields
		// left empty in the request overwrite the stored values.
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = checkBatchService.update(t_old);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	@PostMapping("/getCheckBatchById")
	public ReturnMsg getCheckBatchById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CheckBatchPojo t_pojo = checkBatchService.getById(id);
		if (null != t_pojo) {
			CheckBatchDto t_data = new CheckBatchDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	@PostMapping("/getPageCheckBatch")
	public ReturnPageMsg getPageCheckBatch(Pager pager, CheckBatchPojo param) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// Every property of the request bean becomes a filter key, so the count and list queries
		// share the same filters.
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		// The count runs first and the list is fetched only when rows exist; with zero rows the
		// response is still a success, carrying count 0 and a null list.
		int t_rowCount = checkBatchService.getCount(t_queryParam);
		List<CheckBatchListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount > 0) {
			// Paging keys from the pager are added only for the list query, after the count has
			// been taken without them.
			t_queryParam.putAll(pager.initPage());
			t_dtoList = checkBatchService.getList(t_queryParam);
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	@PostMapping("/getCheckBatch")
	public ReturnMsg getCheckBatch(String year) {
		Map<String, String> condtion = new HashMap<>();
		String unitId = AuthUtil.getUser().getOrgId();
		condtion.put("unitId", unitId);
		condtion.put("year", year);
		CheckRandomBatchPojo batch = null;
		try {
			batch = checkRandomBatchService.getBatch(condtion);
			// A batch without a term date inherits one from the previous year's batch, or failing
			// that from the version rule below.
			if(batch == null || StringUtils.isBlank(batch.getTermDate())){
				Map<String, String>  param = new HashMap<>();
				param.put("unitId", unitId);
				// A non-numeric year throws here; the catch below turns it into a failure carrying
				// the exception message.
				param.put("year", String.valueOf(Integer.parseInt(year) - 1));
				CheckRandomBatchPojo checkBatch = checkRandomBatchService.getCheckBatch(param);
				if(checkBatch != null && StringUtils.isNotBlank(checkBatch.getTermDate())){
					String termDate = checkBatch.getTermDate();
					// The first four characters of the term date are read as its year, so the
					// stored value must start with a four-digit year.
					int y = Integer.parseInt(termDate.substring(0, 4));
					int s = DateUtils.getYear(new Date()) - y;
					// The gap is in whole calendar years. If the term year is six years before the
					// current year, s is 6 and the term date is cleared; at exactly five years it
					// is still inherited.
					if(s > 5){
						batch.setTermDate("");
					}else {
						batch.setTermDate(termDate);
					}
				}else {
					String version = AuthUtil.getUser().getVersion();
					if("01".equals(version)
							||"02".equals(version)
							||"03".equals(version)){
						// Only versions "01", "02" and "03" get this fixed term date; any other
						// version leaves the term date blank.
						batch.setTermDate("2022-10-23");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
		return ReturnMsg.consSuccess(batch);
	}
	
	@RequestMapping("/changeType")
	public ReturnMsg changeType(String type) {
		// Only types "0", "2" and "3" are accepted; anything else, including null, is rejected
		// before any data is touched.
		String[] extractType = {"0","2","3"};
		if(!Arrays.asList(extractType).contains(type)) {
			return ReturnMsg.consFail("请选择正确的抽取方式");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("unitId", AuthUtil.getUser().getOrgId());
		param.put("year", DateUtils.getYear(new Date()));
		// The batch is looked up for the current calendar year and the user's unit; without one
		// there is nothing to switch.
		CheckBatchPojo checkBatch=checkBatchService.selectBatchByYeatAndUnitId(param);
		if(checkBatch==null) {
			return ReturnMsg.consFail("更改抽取方式失败，请尝试重新同步数据");
		}
		// Choosing the type already set is a no-op success, so marks and schemes are not rebuilt
		// needlessly.
		if(type.equals(checkBatch.getType())) {
			return ReturnMsg.consSuccess();
		}

		//清除原有的抽取标记信息
		checkMarkService.refreshMark(type,checkBatch.getTermDate());

		// The scheme list is loaded once and reused by every branch below, including the
		// deletions.
		List<CheckRandomSchemePojo> schemeList = checkRandomSchemeService.getAllCheckScheme(checkBatch.getId());
		
		/*
		  抽取方式由0改为2时，刷新本单位当前批次的抽查方案
		 */
		if("0".equals(checkBatch.getType()) && "2".equals(type)) {
			checkBatchService.refreshScheme(schemeList, type);
		}
		if("2".equals(checkBatch.getType()) && "0".equals(type)) {
			// Switching from 2 back to 0 resets each scheme's extraction percentage to the batch's
			// regulatePer before the schemes are refreshed.
			schemeList.forEach(e->e.setExtractPer(new BigDecimal(checkBatch.getRegulatePer())));
			checkBatchService.refreshScheme(schemeList, type);
		}
		// Leaving type 3 and entering type 3 cannot both apply in one call, because a same-type
		// request has already returned above.
		if("3".equals(checkBatch.getType())){
			for(CheckRandomSchemePojo scheme : schemeList) {
				checkRandomSchemeService.deleteById(scheme.getId());//如果是全覆盖，只针对当前用户单位切换到其他抽取方式，当前年份原有的随机抽取数据全部清除;全覆盖抽取方案清除
				checkRandomBasicinfoService.clearCheckId(scheme.getId());//清空抽取关系
				checkMarkService.clearCheckId(scheme.getId());//清空抽取关系
			}
		}
		if("3".equals(type)){
			for(CheckRandomSchemePojo scheme : schemeList) {
				checkRandomSchemeService.deleteById(scheme.getId());//如果是全覆盖，只针对当前用户单位切换到其他抽取方式，当前年份原有的随机抽取数据全部清除;其他抽取方案清除
				checkRandomBasicinfoService.clearCheckId(scheme.getId());//清空抽取关系
				checkMarkService.clearCheckId(scheme.getId());//清空抽取关系
			}
			//添加全覆盖方案
			CheckRandomSchemePojo checkScheme = new CheckRandomSchemePojo();
			checkScheme.setId(GuidUtil.get());
			checkScheme.setBatchId(checkBatch.getId());
			checkScheme.setName("全覆盖查核");
			checkScheme.setExtractPer(new BigDecimal(100));
			checkRandomSchemeService.addCheckScheme(checkScheme,null, type);
		}
		
		// The same map, still holding unitId and the current year, now also carries the new type,
		// so the update targets the batch that was found above.
		param.put("type", type);
		int count = checkRandomBatchService.updateType(param);
		if(count>0) {
			return ReturnMsg.consSuccess(count,"更改成功");
		}else {
			return ReturnMsg.consFail("更改失败");
		}
	}

	@PostMapping("/sealUp")
	@Loginfo(operKind = "14", operType = "2", operContent = "【抽查核实对象随机抽取】：执行封存结果操作", operatorFlag = true)
	public ReturnMsg sealUp(String batchId) {
		// The log content is set only when at least one row was sealed, so a failed seal leaves no
		// custom log text.
		int count = checkRandomBatchService.sealUp(batchId);
		if(count>0){
			//logInfoAOP
			AuthUtil.setLogContent("【抽查核实对象随机抽取】：封存结果。");
			AuthUtil.setLogModule("2");
			return ReturnMsg.consSuccess("封存成功");
		}else{
			return ReturnMsg.consFail("封存失败");
		}

	}

	@PostMapping("/unseal")
	@Loginfo(operKind = "15", operType = "2", operContent = "【抽查核实对象随机抽取】：执行解除封存操作", operatorFlag = true)
	public ReturnMsg unseal(String id, String unsealReason, String detaile, String unsealUserName) {
		try {
			// A MyException from the service is reported as the unseal limit being reached; any
			// other exception gets a generic failure.
			checkBatchService.unseal(id,unsealReason,detaile,unsealUserName);
			//更新解除封存步骤
			EhCacheUtil.put("randomStep",0);
			//logInfoAOP
			String reason = addLogsUtil.getSysCodeName("unsealReason", unsealReason);
			AuthUtil.setLogContent("【抽查核实对象随机抽取】：解除封存。解除封存原因："+reason+"，解封人员姓名："+unsealUserName+"。");
			AuthUtil.setLogModule("2");
			return ReturnMsg.consSuccess("解封成功");
		} catch(MyException re) {
			return ReturnMsg.consFail("解封次数已达到上限");
		}  catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail("解封失败");
		}
	}


}
