/*
 * Serves HTTP endpoints under /API/checkRandomScheme that maintain random-check schemes
 * (classification categories) for the current user's organization and year, and run trial and
 * formal extractions of people to check. Most handlers read the org id and user name from
 * AuthUtil, find the year's batch through CheckBatchService, then hand persistence and extraction
 * to CheckRandomSchemeService. Editing or deleting a scheme clears the people and marks tied to
 * its id through CheckRandomBasicinfoService and CheckMarkService, so they can be extracted again.
 * calculateActualNum and verifySealUp compare the planned total with 15% of last year's reported
 * headcount, and replenishPerson spreads any shortfall across schemes one person at a time.
 * Several @Loginfo handlers set detailed log text through AuthUtil.setLogContent and setLogModule
 * only after their change succeeds.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomDataDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomPersonDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.checkverify.util.OperatingUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/API/checkRandomScheme")
public class CheckRandomSchemeController {
	private static final Logger log = LoggerFactory.getLogger(CheckRandomSchemeController.class);

	/**
	 * Backs the CheckSchemePojo endpoints: feedback result, add, remove, modify, get by id and
	 * isChecked.
	 */
	@Autowired
	private CheckSchemeService checkSchemeService;

	/**
	 * Main service for random schemes: counts, lists, ordering, creation, integrity checks and
	 * every extraction mode.
	 */
	@Autowired
	private CheckRandomSchemeService checkRandomSchemeService;

	/**
	 * Clears people assigned to a scheme id, counts last year's reported people and returns
	 * id-card lists for a groupFlag.
	 */
	@Autowired
	private CheckRandomBasicinfoService checkRandomBasicinfoService;

	/**
	 * Finds the batch by unit and year or by id, updates its regulatePer, and clears random data
	 * for a list of scheme ids.
	 */
	@Autowired
	private CheckBatchService checkBatchService;

	@Autowired
	private CheckMarkService checkMarkService;

	/**
	 * Used only by getCheckSchemeList, to read the batch term date shown as the page header.
	 */
	@Autowired
	private CheckRandomBatchService checkRandomBatchService;

	/**
	 * 查询反馈结果
	 * @param  id
	 * @return ReturnMsg
	 */
	@RequestMapping("/getFeedbackResult")
	@ResponseBody
	public ReturnMsg getFeedbackResult(String id) {
		// The id goes straight to the service with no blank check, unlike getCheckSchemeById, and
		// whatever comes back is wrapped as a success.
		return ReturnMsg.consSuccess(checkSchemeService.getCheckSchemeDtoById(id));
	}

	/**
	 * 增加未反馈方案
	 * @param 未反馈方案
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@PostMapping("/addCheckScheme")
	public ReturnMsg addCheckScheme(CheckSchemePojo saveParam) throws ApiException {
		// A new GUID replaces any id sent by the client, so this always inserts a new row; success
		// means the insert reported at least one changed row.
		saveParam.setId(GuidUtil.get());
		int t_modifyCount = checkSchemeService.insert(saveParam);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * 删除未反馈方案
	 * @param id:未反馈方案ID
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@PostMapping("/removeCheckSchemeById")
	public ReturnMsg removeCheckSchemeById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = checkSchemeService.deleteById(id);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * 修改未反馈方案
	 * @param 未反馈方案
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@PostMapping("/modifyCheckScheme")
	public ReturnMsg modifyCheckScheme(CheckSchemePojo saveParam) throws ApiException {
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// The stored row is loaded first so the request values can be laid over it; Spring's
		// BeanUtils.copyProperties also copies null properties, so fields the request leaves empty
		// overwrite stored values.
		CheckSchemePojo t_old = checkSchemeService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = checkSchemeService.update(t_old);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 查询未反馈方案
	 * @param id:未反馈方案ID
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@PostMapping("/getCheckSchemeById")
	public ReturnMsg getCheckSchemeById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// A miss does not throw; the caller gets a fail result whose message is replaced with a
		// not-found text.
		CheckSchemePojo t_pojo = checkSchemeService.getById(id);
		if (null != t_pojo) {
			CheckSchemeDto t_data = new CheckSchemeDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * 查询分页数据
	 * @param pager 分页参数
	 * @param param 未反馈方案
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@PostMapping("/getPageCheckScheme")
	public ReturnPageMsg getPageCheckScheme(Pager pager, CheckRandomSchemePojo param) throws ApiException {
		// The count runs on the filter map alone. Paging keys from pager.initPage are added only
		// when rows exist, so a zero count skips the list query and returns a null list.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		int t_rowCount = checkRandomSchemeService.getCount(t_queryParam);
		List<CheckRandomSchemeListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = checkRandomSchemeService.getList(t_queryParam);
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/**
	 * 新增分类分级——判断分类名称重复
	 * @param  name 分类名称
	 * @return ReturnMsg
	 */
	@SuppressWarnings("unused")
	@PostMapping("/addCheckSchemeInfoName")
	public ReturnMsg addCheckSchemeInfoName(String name) {
		// Returns success "1" when a scheme with exactly this name exists in the current calendar
		// year, and "0" otherwise.
		try {
			//已存在的分类名
			Map<String, Object> paramMap = new HashMap<>();
			Map<String, Object> map = new HashMap<>();
			paramMap.put("name",name);
			// The year is passed as a string here, while other handlers pass DateUtils.getYear as
			// a number.
			paramMap.put("year",String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
			List<CheckRandomSchemeListDto> checkSchemeList = checkRandomSchemeService.getList(paramMap);
			if (CollectionUtils.isNotEmpty(checkSchemeList)){
				for (CheckRandomSchemeListDto checkRandomSchemeListDto : checkSchemeList) {
					// Each returned row is checked with an exact equals, so only an exact name
					// match marks the name as taken.
					if(checkRandomSchemeListDto.getName()!= null && checkRandomSchemeListDto.getName().equals(name)){
						//不可用
						map.put("success","1");
						// The break keeps "1" from being overwritten by later rows. Example: rows
						// "AB" then "A" for name "A" set "0", then "1", and stop.
						break;
					} else {
						//可用
						map.put("success","0");
					}
				}
			} else {
				//可用
				map.put("success","0");
			}
			return ReturnMsg.consSuccess(map);
		} catch (Exception e) {
			// Any failure during the lookup becomes a fail result with a validation message
			// instead of an exception.
			e.printStackTrace();
			return ReturnMsg.consFail("验证失败");
		}
	}

	/**
	 * 新增分类分级
	 * @param  name,condition,codeMap
	 * @return ReturnMsg
	 */
	@PostMapping("/addCheckSchemeInfo")
	@Loginfo(operKind = "1", operType = "2", operContent = "【制定随机抽查方案】：执行新增分类分级操作", operatorFlag = true)
	public ReturnMsg addCheckSchemeInfo(String name, String condition, String codeMap, String extractPer) {
		// The batch for the user's unit and the current year supplies the batch id, default
		// percentage and type; with no batch, creation stops before anything is written.
		Map<String, Object> condtion = new HashMap<String, Object>();
		condtion.put("unitId", AuthUtil.getUser().getOrgId());
		condtion.put("year", DateUtils.getYear(new Date()));
		CheckBatchPojo checkBatch = checkBatchService.selectBatchByYeatAndUnitId(condtion);
		if (checkBatch == null){
			return ReturnMsg.consFail("新增失败");
		}

		CheckRandomSchemePojo checkScheme = new CheckRandomSchemePojo();
		checkScheme.setId(GuidUtil.get());
		checkScheme.setBatchId(checkBatch.getId());
		checkScheme.setName(name);
		checkScheme.setCondition(condition);
		checkScheme.setCodeMap(codeMap);
		// An explicit extraction percentage wins; otherwise the batch's regulatePer string is
		// parsed, e.g. "15" becomes 15. A non-numeric value throws NumberFormatException before
		// the try block is reached.
		if (StringUtils.isNotBlank(extractPer)) {
			checkScheme.setExtractPer(new BigDecimal(extractPer));
		} else {
			checkScheme.setExtractPer(new BigDecimal(checkBatch.getRegulatePer()));
		}

		try {
			// No imported id-card list is given, unlike importRandomPerson, and the batch type is
			// passed on to the service.
			checkRandomSchemeService.addCheckScheme(checkScheme, null, checkBatch.getType());
			// Log text is set only after addCheckScheme returns without an exception, so a failed
			// add leaves no detailed log content.
			AuthUtil.setLogContent("【制定随机抽查方案】：新增分类分级名称：" + name + "，分类描述：" + condition);
			AuthUtil.setLogModule("2");
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail("新增失败");
		}

		return ReturnMsg.consSuccess("新增成功！");
	}

	/**
	 * 查询分类分级列表
	 * @param  pager
	 * @param  sort
	 * @param  order
	 * @param  year
	 * @return ReturnMsg
	 * @throws IllegalArgumentException
	 */
	@PostMapping("/getCheckSchemeList")
	public ReturnPageMsg getCheckSchemeList(Pager pager, String sort, String order, int year)
			throws IllegalArgumentException {
		// Results are limited to the user's organization and the requested year; sort and order go
		// to the service unchanged.
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("year", year);
		String unitId = AuthUtil.getUser().getOrgId();
		condition.put("unitId", unitId);
		condition.put("sort", sort);
		condition.put("order", order);

		// Count first, then page keys are added and the list is read only when the count is
		// positive.
		int t_rowCount = checkRandomSchemeService.getCheckSchemeCount(condition);
		List<CheckRandomSchemePojo> checkSchemePojos = null;
		if (t_rowCount > 0) {
			condition.putAll(pager.initPage());
			try {
				checkSchemePojos = checkRandomSchemeService.getCheckSchemeList(condition);
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure of the list query is reported to the user as duplicate check
				// categories.
				return ReturnPageMsg.consFail("存在重复查核类别，请联系客服！");
			}
		}
		// The message slot of the page result carries a header text rather than a status message.
		String msgDate = "";
		//查询本期委任期起始时间，作为首行
		Map<String, String> param = new HashMap<>();
		param.put("unitId",unitId);
		param.put("year",String.valueOf(year));
		CheckRandomBatchPojo checkBatch = checkRandomBatchService.getCheckBatch(param);
		if (checkBatch != null && StringUtils.isNotBlank(checkBatch.getTermDate())){
			// The yyyy/M/d pattern drops leading zeros from month and day, and the slashes are
			// then replaced by dots.
			msgDate = DateUtils.format(checkBatch.getTermDate(), "yyyy/M/d");
			msgDate = msgDate.replace("/",".");
		}else {
			// Without a batch or term date, a fixed placeholder text is shown as the header.
			msgDate = "本地党委任期起始时间";
		}

		return ReturnPageMsg.consSuccess(t_rowCount, checkSchemePojos,msgDate);
	}

	/**
	 * 查询分类分级列表
	 * @param  pager
	 * @param  sort
	 * @param  order
	 * @param  year
	 * @param  checkName 方案名称
	 * @param  relationFlag 关联简历标志 0未关联1已关联
	 * @return ReturnMsg
	 * @throws IllegalArgumentException
	 */
	@PostMapping("/getCheckSchemeListForCompare")
	public ReturnPageMsg getCheckSchemeListForCompare(Pager pager, String sort, String order, int year,String checkName,String relationFlag)
			throws IllegalArgumentException {
		// Same count-then-page flow as getCheckSchemeList, with checkName and relationFlag as
		// extra filters and no term-date header.
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("year", year);
		String unitId = AuthUtil.getUser().getOrgId();
		condition.put("unitId", unitId);
		condition.put("sort", sort);
		condition.put("order", order);
		condition.put("checkName", checkName);
		condition.put("relationFlag", relationFlag);
		int t_rowCount = checkRandomSchemeService.getCheckSchemeCountForCompare(condition);
		List<CheckRandomSchemePojo> checkSchemePojos = null;
		if (t_rowCount > 0) {
			condition.putAll(pager.initPage());
			try {
				checkSchemePojos = checkRandomSchemeService.getCheckSchemeListForCompare(condition);
			} catch (Exception e) {
				e.printStackTrace();
				return ReturnPageMsg.consFail("存在重复查核类别，请联系客服！");
			}
		}
		return ReturnPageMsg.consSuccess(t_rowCount, checkSchemePojos);
	}

	/**
	 * 修改分类分级
	 * @param  id:抽查方案Id,name:抽查方案类别名称,condition:抽查方案类别条件
	 * @return ReturnMsg
	 */
	@PostMapping("/editCheckScheme")
	@Loginfo(operKind = "2", operType = "2", operContent = "【制定随机抽查方案】：执行修改分类分级操作", operatorFlag = true)
	@SuppressWarnings("unused")
	public ReturnMsg editCheckScheme(String id, String name, String condition, String codeMap, String extractPer) {
		// 获取单位ID，年份
		Map<String, Object> condtion = new HashMap<String, Object>();
		// Takes the batch type and the default percentage from the current year's batch, then
		// rewrites the stored scheme's name, condition, codeMap and percentage.
		condtion.put("unitId", AuthUtil.getUser().getOrgId());
		condtion.put("year", DateUtils.getYear(new Date()));
		CheckBatchPojo checkBatch = checkBatchService.selectBatchByYeatAndUnitId(condtion);
		CheckRandomSchemePojo checkScheme = checkRandomSchemeService.getById(id);
		checkScheme.setName(name);
		checkScheme.setCondition(condition);
		checkScheme.setCodeMap(codeMap);
		// Same percentage rule as addCheckSchemeInfo: an explicit value, otherwise the batch's
		// regulatePer.
		if (StringUtils.isNotBlank(extractPer)) {
			checkScheme.setExtractPer(new BigDecimal(extractPer));
		} else {
			checkScheme.setExtractPer(new BigDecimal(checkBatch.getRegulatePer()));
		}

		// 清除该方案的被抽查人，重新抽取
		checkRandomBasicinfoService.clearCheckId(id);
		// People and marks tied to this scheme are cleared before addCheckScheme runs again, so
		// earlier extraction results don't stay attached to the changed scheme.
		checkMarkService.clearCheckId(id);
		// The same service call that creates schemes is reused here with the existing id.
		checkRandomSchemeService.addCheckScheme(checkScheme, null, checkBatch.getType());
		AuthUtil.setLogContent("【制定随机抽查方案】：修改分类分级名称：" + name + "，分类描述：" + condition);
		AuthUtil.setLogModule("2");
		return ReturnMsg.consSuccess("修改成功");
	}

	/**
	 * 分类分级排序——上移
	 * @param  id:抽查方案Id
	 * @return ReturnMsg
	 */
	@PostMapping("/moveUp")
	public ReturnMsg editCheckScheme(String id) {
		// The scheme is read before changeSerialNum moves it by -1, so the flag reflects its old
		// position: old serialNum 3 gives "1", old serialNum 1 gives "0". An unknown id leaves the
		// map empty.
		CheckRandomSchemePojo schemePojoOld = checkRandomSchemeService.getById(id);
		Map<String,Object> map = new HashMap<>();
		ReturnMsg rtm = null;
		try {
			String userName = AuthUtil.getUser().getUsername();
			String unitId = AuthUtil.getUser().getOrgId();
			checkRandomSchemeService.changeSerialNum(id,-1,unitId,userName);

        	if(schemePojoOld != null){
				if(schemePojoOld.getSerialNum() > 1){
					map.put("success","1");
				}else{
					map.put("success","0");
				}
			}

			rtm = ReturnMsg.consSuccess(map,"成功");
		} catch (Exception e) {
			// Any exception in the move or the user lookup gives a plain fail with no detail.
			rtm = ReturnMsg.consFail("失败");
		}
		return rtm;
	}
	/**
	 * 分类分级排序——下移
	 * @param  id:抽查方案Id
	 * @return ReturnMsg
	 */
	@PostMapping("/moveDown")
	public ReturnMsg moveDown(String id) {
		// The old serialNum is read before the +1 move and compared afterwards with the batch's
		// maximum. Example: with maximum 5, old 4 gives "1" and old 5 gives "0", meaning it was
		// already last.
		CheckRandomSchemePojo schemePojoOld = checkRandomSchemeService.getById(id);
		Map<String,Object> map = new HashMap<>();
		ReturnMsg rtm = null;
		try {
			String userName = AuthUtil.getUser().getUsername();
			String unitId = AuthUtil.getUser().getOrgId();

			checkRandomSchemeService.changeSerialNum(id,1,unitId,userName);

			//查询当前批次下最大抽取类别
			String batchId = OperatingUtil.getBatchId(unitId);
			CheckRandomSchemePojo checkRandomSchemePojo = checkRandomSchemeService.getCheckSchemeMaxSerialNum(batchId);
			if(!schemePojoOld.getSerialNum().equals(checkRandomSchemePojo.getSerialNum())){
				map.put("success","1");
			}else{
				map.put("success","0");
			}
			rtm = ReturnMsg.consSuccess(map,"成功");
		} catch (Exception e) {
			rtm = ReturnMsg.consFail("失败");
		}
		return rtm;
	}

	/**
	 * 删除分类分级
	 * @param  id:抽查方案Id
	 * @return ReturnMsg
	 */
	@PostMapping("/deleteCheckScheme")
	@Loginfo(operKind = "3", operType = "2", operContent = "【制定随机抽查方案】：执行删除分类分级操作", operatorFlag = true)
	public ReturnMsg deleteCheckScheme(String id) {
		// One pojo is reused for every renumbering update and only its id and serialNum are set
		// each time, so each update carries just those two values.
		CheckRandomSchemePojo schemePojo = new CheckRandomSchemePojo();
		//查询该方案的序号
        CheckRandomSchemePojo checkRandomSchemePojo = checkRandomSchemeService.getById(id);
		if (checkRandomSchemePojo != null){
		    //根据该方案的序号之后，再获取其他方案信息
            String serialNum = String.valueOf(checkRandomSchemePojo.getSerialNum());
			// The service returns schemes for this serial number; each one is written back with
			// serialNum minus one, one row at a time, before the delete.
			List<CheckSchemeListDto> checkSchemeListDtoList = checkRandomSchemeService.getSerialNumList(serialNum);
			if (CollectionUtils.isNotEmpty(checkSchemeListDtoList)){
                for (CheckSchemeListDto schemeListDto : checkSchemeListDtoList) {
					schemePojo.setSerialNum(schemeListDto.getSerialNum()-1);
					schemePojo.setId(schemeListDto.getId());
					//逐条修改序号
					checkRandomSchemeService.update(schemePojo);
                }
            }
			// The delete runs after renumbering; people and marks are cleared and log text is set
			// only when it removed a row.
			int deleteCount = checkRandomSchemeService.deleteById(id);
			ReturnMsg rtm = null;
			if (deleteCount > 0) {
				checkRandomBasicinfoService.clearCheckId(id);
				checkMarkService.clearCheckId(id);
				AuthUtil.setLogContent("【制定随机抽查方案】：删除分类分级名称：" +checkRandomSchemePojo.getName());
				AuthUtil.setLogModule("2");
				rtm = ReturnMsg.consSuccess("成功");
			} else {
				rtm = ReturnMsg.consFail("失败");
			}
			return rtm;

		}
		// An id with no stored scheme gives a delete-failed result without changing anything.
		return ReturnMsg.consFail("删除失败");
	}

	/**
	 * 尝试抽取
	 * type 抽取方式:0重新抽取整个方案，2重新抽取单个方案,3数据同步整改方案追加抽取，可能为空
	 * @return ReturnMsg
	 */
	@PostMapping("/extractTest")
	public ReturnMsg extractTest(String token, String id, String type,String batchId, String operator, String witness, String checkAddr) {
		// Trial extraction passes true as the service's third argument, while extract passes
		// false. type "0" extracts the whole batch, "2" the single scheme id, "3" runs the
		// batch-level append extraction; any other value, including null, is rejected.
		try {
			String userName = AuthUtil.getUser().getUsername();
			String unitId = AuthUtil.getUser().getOrgId();
			if ("0".equals(type)) {
				// 完全重抽
				checkRandomSchemeService.extractAll(token, batchId, true, userName, operator, witness, checkAddr, unitId, type);

			} else if ("2".equals(type)) {
				checkRandomSchemeService.extractOne(token, id, true, userName, operator, witness, checkAddr, unitId);

			}else if ("3".equals(type)) {
				// The append mode takes neither user name nor unit id, unlike the other two modes.
				checkRandomSchemeService.extractFullCover(token, batchId, true,  operator, witness, checkAddr);
			}else {
				return ReturnMsg.consFail("请选择正确的抽取方式");
			}
			return ReturnMsg.consSuccess("抽取成功");
		} catch (RuntimeException r) {
			r.printStackTrace();
			return ReturnMsg.consFail(r.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail("抽取失败");
		}
	}

	/**
	 * 正式抽取
	 * type 抽取方式:0重新抽取整个方案，2重新抽取单个方案,3数据同步整改方案追加抽取，可能为空
	 * @return ReturnMsg
	 */
	@PostMapping("/extract")
	@Loginfo(operKind = "16", operType = "2", operContent = "【抽查核实对象随机抽取】：执行正式抽取操作", operatorFlag = true)
	public ReturnMsg extract(String token, String id, String type, String batchId, String checkFlag, String operator, String witness, String checkAddr) {
		try {
			String userName = AuthUtil.getUser().getUsername();
			String unitId = AuthUtil.getUser().getOrgId();
			if ("0".equals(type)) {
				checkRandomSchemeService.extractAll(token, batchId, false, userName, operator, witness, checkAddr, unitId, type);

			} else if ("2".equals(type)) {
				// With checkFlag "1", the scheme's earlier random data is cleared first; the
				// service takes a list, so the id is wrapped in a one-element list.
				if ("1".equals(checkFlag)) {
					List<String> checkIdList = new ArrayList<String>();
					checkIdList.add(id);
					checkBatchService.clearRandomData(checkIdList);
				}
				checkRandomSchemeService.extractOne(token, id, false, userName, operator, witness, checkAddr, unitId);
			}else if ("3".equals(type)) {
				checkRandomSchemeService.extractFullCover(token, batchId, false,  operator, witness, checkAddr);
			}else {
				return ReturnMsg.consFail("请选择正确的抽取方式");
			}
			return ReturnMsg.consSuccess("抽取成功");
		}catch (RuntimeException r) {
			return ReturnMsg.consFail(r.getMessage());
		}  catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail("抽取失败");
		}
	}

	/**
	 * 校验上报数据与抽取数据是否一致
	 * 数据不一致：方案已设定，使用拟抽取类别最后一次尝试抽取存放的数据存在数据不一致的数据，请重新尝试抽取
	 * @return ReturnMsg
	 */
	@PostMapping("/checkDataIntegrity")
	public ReturnMsg checkDataIntegrity(){
		// The batch is looked up by the current year, while data is checked for randomYear, one
		// less than the current year.
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		//年份-1为抽取年份
		String randomYear = String.valueOf((date.get(Calendar.YEAR)-1));
		String unitId = AuthUtil.getUser().getOrgId();
		Map<String,Object> map = new HashMap<>();
		map.put("unitId",unitId);
        map.put("year",year);
		CheckBatchPojo checkBatch = checkBatchService.selectBatchByYeatAndUnitId(map);
		String title = "";
		//验证数据是否为汇总或非汇总
		if("0".equals(checkBatch.getDataCalling())){
			map.put("tbl_basicinfo", "t_i_basicinfo");
			title = "录入上报";
        }else {
			map.put("tbl_basicinfo", "t_sta_basicinfo");
			title = "汇总统计";
			//添加密钥去密钥化
			AesUtil.addSecret(map);
		}
		//验证数据
		map.put("randomYear",randomYear);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
		// When the NETWORK_VERSION switch is "0", the current user id is added as createBy before
		// the query runs.
		if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
			map.put("createBy",AuthUtil.getUser().getUserId());
		}
		List<CheckRandomDataDto> dtoList = checkRandomSchemeService.checkDataIntegrity(map);
		Map returnMap = new HashMap<>();
		returnMap.put("title",title);
		if (dtoList != null && dtoList.size() > 0){
			String errorMsg = "";
			String promptMsg = "";
			// One row can add to both texts: a null iid adds its id card and name to the error
			// text, and a null cid adds A0184 and A0101 to the prompt text, each entry ending in
			// </br> for HTML display.
			for (CheckRandomDataDto dto : dtoList) {
					//数据关联错误
					if (dto.getIid() == null){
						errorMsg = errorMsg +"【"+dto.getIdCard()+"】"+"【"+dto.getName()+"】"+"</br>";
					}
					//专干信息关联不当
					if (dto.getCid() == null){
						promptMsg = promptMsg +"【"+dto.getA0184()+"】"+"【"+dto.getA0101()+"】"+"</br>";
					}
			}
			// Errors outrank prompts: mark "3" for errors, then "1" for prompts only, and "2" when
			// neither applies, including an empty result.
			if (errorMsg.length()>0){
				returnMap.put("mark","3");
				return ReturnMsg.consSuccess(returnMap,errorMsg);
			}
			if (promptMsg.length()>0){
				//mark标识数据有值
				returnMap.put("mark","1");
				return ReturnMsg.consSuccess(returnMap,promptMsg);
			}
		}
        //mark标识数据无值
        returnMap.put("mark","2");
		return ReturnMsg.consSuccess(returnMap,"数据一致，可以正式抽取");
	}

	/**
	 * 数据同步至整改方案追加抽取
	 * @return ReturnMsg
	 */
	@PostMapping("/synchronousCheckData")
	public ReturnMsg synchronousCheckData(String schemeId) {
		// Reports success whenever the service returns normally; only an exception from the
		// service changes the outcome.
		checkRandomSchemeService.synchronousCheckData(schemeId);
		return ReturnMsg.consSuccess("抽取成功");
	}

	/**
	 * 判断该方案是否抽取过
	 * @param  id:抽查方案Id
	 * @return ReturnMsg
	 */
	@PostMapping("/isChecked")
	public ReturnMsg isChecked(String id) {
		// Reads the CheckSchemePojo table, not the random-scheme table. Any non-empty checkTime
		// counts as already extracted and returns fail so the caller stops.
		CheckSchemePojo checkScheme = checkSchemeService.getById(id);
		if (checkScheme.getCheckTime() != null && StringUtils.isNotEmpty(checkScheme.getCheckTime().toString())) {
			return ReturnMsg.consFail("分类" + checkScheme.getName() + "已抽取过");
		} else {
			return ReturnMsg.consSuccess("准备抽取...");
		}
	}

	/**
	 * 测试进度条
	 */
	@ResponseBody
	@RequestMapping(value = "/hello", method = RequestMethod.GET)
	public JSON test() {
		// Sends a broadcast, then a map to the socket registered under the literal key "token"; an
		// IOException is only printed, and the response is always {result: Hello}.
		try {
			WebSocketServer.sendInfo("大家好");
			Map<String, Object> map = new HashMap();
			map.put("setp", 10);
			map.put("name", "ceshi");
			WebSocketServer.sendInfoToOneAddLock("token", map);//向指定token的socket发送

		} catch (IOException e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap();
		map.put("result", "Hello");
		return (JSON) JSON.toJSON(map);
	}

	/**
	 * 抽取前，该页面是否有类别的可抽取人员不满足应抽取人数。
	 * @param  batchId:批次Id
	 * @return ReturnMsg
	 */
	@PostMapping("/selectCheckSchemList")
	public ReturnMsg selectCheckSchemList(String batchId,String button,String schemeId) {
		try{
			// Each scheme's checkTotal (people available) is compared with checkNum (people
			// required).
			List<CheckRandomSchemePojo> schemeList = checkRandomSchemeService.selectCheckSchemList(batchId);
			if (schemeList != null && schemeList.size() > 0){
				// With one scheme, only the "zscq" button gets a warning, and only when that
				// scheme is short.
				if(schemeList.size() == 1){
					if ("zscq".equals(button)){
						if (schemeList.get(0).getCheckTotal() < schemeList.get(0).getCheckNum()){
							return ReturnMsg.consSuccess("类别"+schemeList.get(0).getName()+"中可抽取人数不足，将从其“已排除”的人员中继续抽取，以满足15%的抽取比例");
						}
					}
				}else{
					String msgName = "";
					Map<String,String> msgMap = new HashMap<>();
					for (CheckRandomSchemePojo obj : schemeList) {
						if (obj.getCheckTotal() < obj.getCheckNum()){
							// Short category names are joined with "、" and the trailing separator
							// is cut off later, e.g. A and C short gives "A、C".
							msgName = msgName+obj.getName()+"、";
							msgMap.put(obj.getId(),obj.getName());
						}
					}

					if (msgName.length()>0){
						// "sjcq" gets a suggestion to redo the classification. "zscq" without
						// schemeId warns about every short category; "zscq" with schemeId warns
						// only when that scheme is short.
						if ("sjcq".equals(button)){
							return ReturnMsg.consSuccess("类别"+msgName.substring(0,msgName.length()-1)+"中可抽取人数不足应抽取人数，可能导致抽取比例小于15%，建议重新科学化分类分级！");
						}else if ("zscq".equals(button) && StringUtils.isBlank(schemeId)){
							return ReturnMsg.consSuccess("类别"+msgName.substring(0,msgName.length()-1)+"中可抽取人数不足，将从其“已排除”的人员中继续抽取，以满足15%的抽取比例");
						}
					}

					if ("zscq".equals(button) && StringUtils.isNotBlank(schemeId) && msgMap.containsKey(schemeId)){
						return ReturnMsg.consSuccess("类别"+msgMap.get(schemeId)+"中可抽取人数不足，将从其“已排除”的人员中继续抽取，以满足15%的抽取比例");
					}
				}

				// An empty success message means no warning is needed.
				return ReturnMsg.consSuccess("");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// A null or empty scheme list, or any exception, ends here as a fail result.
		return ReturnMsg.consFail("查询失败！");
	}

	/**
	 * 计算各类别实际需要抽查的人数
	 * @param  batchId:批次Id
	 * @return ReturnMsg
	 */
	@PostMapping("/calculateActualNum")
	public ReturnMsg calculateActualNum(String batchId) {
		// The batch is used only for its type, which picks the shortfall handling below.
		CheckBatchPojo checkBatch = checkBatchService.getById(batchId);
		List<CheckRandomSchemePojo> checkSchemeList = checkRandomSchemeService.getAllCheckScheme(batchId);
		//上报数据人员数量
		Map<String,Object> param = new HashMap<>();
		param.put("year", DateUtils.getYear(new Date())-1);
		param.put("checkType", "0");
		// The reported headcount is last year's basicinfo count with checkType "0".
		int allReportNum = checkRandomBasicinfoService.getCount(param);
		//拟应抽取总人数（当本批次为可分类分级时）
		int allActualNum = 0;
		//可抽取总人数
		int allExtractableNum = 0;
		for (CheckRandomSchemePojo scheme : checkSchemeList) {
			// actualNum starts at checkNum. When too few people are available and replenishNum
			// cannot cover the gap, it becomes checkTotal plus replenishNum. Example: checkNum 10,
			// checkTotal 6, replenishNum 3 gives gap 4, so actual is 9; with replenishNum 5 it
			// stays 10.
			int actualNum = scheme.getCheckNum();
			int extractableNum = scheme.getCheckTotal();	//可抽取人数
			if(scheme.getCheckNum() > extractableNum){
				int lack = scheme.getCheckNum()-extractableNum;
				if(scheme.getReplenishNum() < lack){
					actualNum = extractableNum+scheme.getReplenishNum();
				}
			}
			allActualNum += actualNum;
			allExtractableNum += extractableNum;

			scheme.setActualNum(actualNum);
		}

		//判断总抽取比例是否小于15%
		BigDecimal allExtractPer = allReportNum == 0 ? BigDecimal.ZERO : new BigDecimal(allActualNum).multiply(new BigDecimal(100)).divide(new BigDecimal(allReportNum),2, BigDecimal.ROUND_HALF_UP);
		BigDecimal policyPer = new BigDecimal(15);
		if (policyPer.compareTo(allExtractPer)>0){
			//总抽取比例小于15%
			if("0".equals(checkBatch.getType())){
				//可分类分级批次
				//政策比例所需要抽查的总人数
				int policyNum = (int) Math.ceil( allReportNum*0.15);
				//拟抽取总人数与政策所需总人数的差值，用于补员
				int needAddNum = policyNum - allActualNum;
				replenishPerson(needAddNum,checkSchemeList);
			}else if("2".equals(checkBatch.getType())){
				//不用可分类分级批次，总拟抽和总可抽一样，判断是否所有人都参与了抽取，如果没有抽取的，则说明不科学
				int num = allExtractableNum-allActualNum;
				if (num > 0){
					return  ReturnMsg.consFail("目前总抽取比例不足15%，请重新调整分类分级方案或抽取比例。");
				}else {
					//只有没有参与抽取的人为0才存在可能性
					Map<String,Object> verifyParam = new HashMap<>();
					verifyParam.put("year", DateUtils.getYear(new Date())-1);
					verifyParam.put("groupFlag", "0");
					List<String> idCardList = checkRandomBasicinfoService.getIdCardList(verifyParam);
					if (!idCardList.isEmpty()){
						return  ReturnMsg.consFail("目前总抽取比例不足15%，请重新调整分类分级方案或抽取比例。");
					}
				}
			}
		}
		// Each update object carries only the id and the computed actualNum, which includes any
		// people added by replenishPerson.
		for (CheckRandomSchemePojo scheme : checkSchemeList) {
			CheckRandomSchemePojo updateScheme = new CheckRandomSchemePojo();
			updateScheme.setId(scheme.getId());
			updateScheme.setActualNum(scheme.getActualNum());
			// 更新人员
			checkRandomSchemeService.update(updateScheme);
		}

		return ReturnMsg.consSuccess();
	}

	/**
	 * 封卷时候调用，验证封卷后是否会导致总抽取比例小于15%
	 * @param  batchId:批次Id
	 * @return ReturnMsg
	 */
	@PostMapping("/verifySealUp")
	public ReturnMsg verifySealUp(String batchId) {
		// Only type "2" batches are checked; other types pass at once. actualNum is computed as in
		// calculateActualNum but kept in memory only, never written back.
		CheckBatchPojo checkBatch = checkBatchService.getById(batchId);
		if("2".equals(checkBatch.getType())){
			List<CheckRandomSchemePojo> checkSchemeList = checkRandomSchemeService.getAllCheckScheme(batchId);
			//上报数据人员数量
			Map<String,Object> param = new HashMap<>();
			param.put("year", DateUtils.getYear(new Date())-1);
			param.put("checkType", "0");
			int allReportNum = checkRandomBasicinfoService.getCount(param);
			//拟应抽取总人数（当本批次为可分类分级时）
			int allActualNum = 0;
			//可抽取总人数
			int allExtractableNum = 0;
			for (CheckRandomSchemePojo scheme : checkSchemeList) {
				int actualNum = scheme.getCheckNum();
				int extractableNum = scheme.getCheckTotal();	//可抽取人数
				if(scheme.getCheckNum() > extractableNum){
					int lack = scheme.getCheckNum()-extractableNum;
					if(scheme.getReplenishNum() < lack){
						actualNum = extractableNum+scheme.getReplenishNum();
					}
				}
				allActualNum += actualNum;
				allExtractableNum += extractableNum;

				scheme.setActualNum(actualNum);
			}

			//判断总抽取比例是否小于15%
			BigDecimal allExtractPer = allReportNum == 0 ? BigDecimal.ZERO : new BigDecimal(allActualNum).multiply(new BigDecimal(100)).divide(new BigDecimal(allReportNum),2, BigDecimal.ROUND_HALF_UP);
			BigDecimal policyPer = new BigDecimal(15);
			//总抽取比例小于15%
			if (policyPer.compareTo(allExtractPer)>0){
				//不用可分类分级批次，总拟抽和总可抽一样，判断是否所有人都参与了抽取，如果没有抽取的，则说明不科学
				int num = allExtractableNum-allActualNum;
				if (num > 0){
					return  ReturnMsg.consFail("目前总抽取比例不足15%，请重新调整分类分级方案或抽取比例。");
				}else {
					//只有没有参与抽取的人为0才存在可能性
					Map<String,Object> verifyParam = new HashMap<>();
					verifyParam.put("year", DateUtils.getYear(new Date())-1);
					verifyParam.put("groupFlag", "0");
					List<String> idCardList = checkRandomBasicinfoService.getIdCardList(verifyParam);
					if (!idCardList.isEmpty()){
						return  ReturnMsg.consFail("目前总抽取比例不足15%，请重新调整分类分级方案或抽取比例。");
					}
				}
			}
		}
		return ReturnMsg.consSuccess();
	}

	/**
	 * 循环补员，找到还可以多抽取的方案
	 * @param needAddNum 需要补充的人数
	 * @param checkSchemeList 方案列表
	 */
	private void replenishPerson(int needAddNum,List<CheckRandomSchemePojo> checkSchemeList){
		// Each pass walks the schemes in order and gives one more person to every scheme whose
		// checkTotal plus replenishNum still exceeds actualNum, stopping once needAddNum reaches
		// zero.
		if (needAddNum > 0){
			int oldNeedAddNum = needAddNum;
			for (CheckRandomSchemePojo scheme : checkSchemeList) {
				if (needAddNum == 0){
					break;
				}

				if((scheme.getCheckTotal()+scheme.getReplenishNum())-scheme.getActualNum()>0){
					scheme.setActualNum(scheme.getActualNum()+1);
					needAddNum--;
				}
			}

			// A pass that adds nobody ends the recursion. Example: need 3 with spare room 2, 0 and
			// 5: pass one adds to the first and third (need 1), and pass two adds to the first
			// (need 0).
			if (oldNeedAddNum == needAddNum){
				//如果循环完了一圈都没有补上，说明抽取人数无法达到15%了，跳出补员
				return;
			}
			replenishPerson(needAddNum,checkSchemeList);
		}else {
			return;
		}
	}

	/**
	 * 修改抽取比例，同步修改原有方案的比例
	 * @param  extractPer:抽取比例
	 * @return ReturnMsg
	 */
	@PostMapping("/modifyExtractPer")
	public ReturnMsg modifyExtractPer(String extractPer) {
		// A blank value returns a success result that only carries a prompt, and nothing is
		// changed.
		if (StringUtils.isBlank(extractPer)){
			return ReturnMsg.consSuccess("请填写抽取比例");
		}
		Map<String, Object> condtion = new HashMap<String, Object>();
		condtion.put("unitId", AuthUtil.getUser().getOrgId());
		condtion.put("year", DateUtils.getYear(new Date()));
		CheckBatchPojo checkBatch = checkBatchService.selectBatchByYeatAndUnitId(condtion);
		if (checkBatch == null){
			return ReturnMsg.consFail("更改抽取比例失败，请尝试重新同步数据");
		}
		// The percentages are compared as strings, so "15" and "15.0" count as different and cause
		// an update.
		if (!checkBatch.getRegulatePer().equals(extractPer)){
			checkBatch.setRegulatePer(extractPer);
			//修改批次数据
			checkBatchService.update(checkBatch);
			// Only type "0" batches recompute their schemes; other types change only the batch's
			// regulatePer.
			if("0".equals(checkBatch.getType())){
				//当是可分类分级才修改拟抽取人数，应抽取人数
				//同步修改方案里的抽取比例，已经拟抽取人数
				List<CheckRandomSchemePojo> schemeList = checkRandomSchemeService.selectCheckSchemList(checkBatch.getId());
				for (CheckRandomSchemePojo schemePojo : schemeList) {
					schemePojo.setExtractPer(new BigDecimal(extractPer));
					//计算抽取人数
					int checkNum = BigDecimal.valueOf(schemePojo.getReportNum()).multiply(new BigDecimal(extractPer)).divide(new BigDecimal(100), 0, BigDecimal.ROUND_CEILING).intValue();
					schemePojo.setCheckNum(checkNum);
					//抽取比例
					BigDecimal checkPer= new BigDecimal(checkNum).multiply(new BigDecimal(100)).divide(new BigDecimal(schemePojo.getReportNum()), 2,BigDecimal.ROUND_HALF_UP);
					schemePojo.setCheckPer(checkPer);

					//更新方案
					checkRandomSchemeService.update(schemePojo);
				}
			}
		}

		return ReturnMsg.consSuccess();
	}

	/**
	 * 随机抽改，上传人员名单解析EXcel表格中数据，新增/编辑分类分级
	 *
	 * @param id        抽查方案id
	 * @param name      抽查方案名称
	 * @param condition 分类条件描述
	 * @param file      上传Excel文件
	 * @return ReturnMsg
	 */
	@PostMapping("/importRandomPerson")
	@Loginfo(operKind = "1", operType = "2", operContent = "【制定随机抽查方案】：新增/编辑分类分级上传人员名单操作", operatorFlag = true)
	public ReturnMsg importRandomPerson(String id, String name,String extractPer, String condition, @RequestParam(value = "file", required = false) MultipartFile file) throws IOException {
		//年度维护内
		List<String> importList = new ArrayList<String>();
		//年度维护间的
		List<String> groupMsgList = new ArrayList<String>();
		//其他
		List<String> errorMsgList = new ArrayList<String>();
		// 解析Excel文件内容
		List<CheckRandomPersonDto> list = new ArrayList<>();
		if (file != null) {
			// Reads the first sheet in one synchronous call, mapping rows after a single header
			// row onto CheckRandomPersonDto.
			list = EasyExcel.read(file.getInputStream()).head(CheckRandomPersonDto.class).sheet().headRowNumber(1).doReadSync();
			//判断Excel表中内容是否为空
			if (list.isEmpty()) {
				return ReturnMsg.consFail("上传人员名单为空，请检查后重新上传！");
			}
			for (CheckRandomPersonDto p : list) {
				if (StringUtils.isNotEmpty(p.getIdCard())){
					//统一将小写的x转为大写
					p.setIdCard(p.getIdCard().toUpperCase());
				}
			}

			// 非科学化和科学化人员验证
			Map<String, Object> verifyParam = new HashMap<String, Object>();
			// Both lookups use last year's data. The groupFlag "1" list sorts people into
			// groupMsgList; the second list, with groupFlag "0" or "2" plus this id when editing,
			// decides which people can be imported.
			verifyParam.put("year", DateUtils.getYear(new Date())-1);
			verifyParam.put("groupFlag", "1");
			List<String> groupIdCardList = checkRandomBasicinfoService.getIdCardList(verifyParam);

			verifyParam.put("groupFlag", "0");
			//若是编辑分类分级人员时，需要排除本方案内数据
			if(StringUtils.isNotBlank(id)){
				verifyParam.put("groupFlag", "2");
				verifyParam.put("id", id);
			}
			List<String> idCardList = checkRandomBasicinfoService.getIdCardList(verifyParam);

			for (CheckRandomPersonDto dto : list) {
				// A row with both name and id card blank ends the loop, so every row after the
				// first fully blank row is ignored; rows with a name but no id card are skipped.
				if(StringUtils.isBlank(dto.getName())&&StringUtils.isBlank(dto.getIdCard())){
					break;
				}
				if(StringUtils.isNotBlank(dto.getIdCard())){
					// Importable id cards are checked first, then the group list, and anything
					// else goes to the error list as name plus id card.
					if(idCardList.contains(dto.getIdCard())){
						importList.add(dto.getIdCard());
					}else if(groupIdCardList.contains(dto.getIdCard())){
						groupMsgList.add(dto.getName()+dto.getIdCard());
					}else{
						errorMsgList.add(dto.getName()+dto.getIdCard());
					}
				}
			}
			// When no row was classified at all, the upload counts as empty.
			if (importList.isEmpty()&&groupMsgList.isEmpty()&&errorMsgList.isEmpty()) {
				return ReturnMsg.consFail("上传人员名单为空，请检查后重新上传！");
			}
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("unitId", AuthUtil.getUser().getOrgId());
		param.put("year", DateUtils.getYear(new Date()));
		CheckBatchPojo checkBatch = checkBatchService.selectBatchByYeatAndUnitId(param);

		// 当文件有值的时候，添加或者修改方案
		if (!importList.isEmpty()) {
			CheckRandomSchemePojo checkScheme = new CheckRandomSchemePojo();
			if(StringUtils.isNotBlank(id)){
				//若是编辑分类分级时，则需要清除分类分级下抽取到的数据（人员、具体检查内容）
				checkRandomBasicinfoService.clearCheckId(id);
				checkMarkService.clearCheckId(id);
				checkScheme.setId(id);
			}else{
				checkScheme.setId(GuidUtil.get());
			}
			checkScheme.setBatchId(checkBatch.getId());
			checkScheme.setName(name);
			checkScheme.setCondition(condition);

			if (StringUtils.isNotBlank(extractPer)) {
				checkScheme.setExtractPer(new BigDecimal(extractPer));
			} else {
				checkScheme.setExtractPer(new BigDecimal(checkBatch.getRegulatePer()));
			}

			checkRandomSchemeService.addCheckScheme(checkScheme, importList, checkBatch.getType());
		} else if(StringUtils.isNotBlank(id)) {
			//进行修改
			CheckRandomSchemePojo checkScheme = checkRandomSchemeService.getById(id);
			checkScheme.setName(name);
			if (StringUtils.isNotBlank(extractPer)) {
				checkScheme.setExtractPer(new BigDecimal(extractPer));
			} else {
				checkScheme.setExtractPer(new BigDecimal(checkBatch.getRegulatePer()));
			}
			checkRandomSchemeService.addCheckScheme(checkScheme, null, checkBatch.getType());
		} 

		// Only the two rejection lists are returned, so the caller can show which uploaded people
		// were not imported.
		Map<String,Object> resultMap = new HashMap<String,Object>();
		resultMap.put("groupMsgList", groupMsgList);
		resultMap.put("errorMsgList", errorMsgList);
		return ReturnMsg.consSuccess(resultMap);
	}
}
