/*
 * Serves the random-check name list screens. Each endpoint reads extractType: the value "0" makes
 * it work on the temporary name list, through the temp queries or the t_check_name_list_temp
 * table, and any other value makes it use the main list. Two endpoints read lists and one updates
 * a name record in the chosen table. The last one decides, from a batch's feedback records,
 * whether unsealing may go ahead, and reports how many times the batch was already unsealed. All
 * data access goes through the three injected services; the controller only picks the source,
 * pages the query and trims the results.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.randomcheck;

import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkRandomNameList")
public class CheckRandomNameListController {

	@Autowired
	private CheckRandomNameListService checkRandomNameListService;
	@Autowired
	private CheckRandomFeedbackService checkRandomFeedbackService;
	@Autowired
	private CheckRandomBatchService checkRandomBatchService;
	
	/**
	 * 随机对象单位信息列表
	 * @param id
	 * @param extractType
	 * @param batchId
	 * @return
	 */
	@RequestMapping(value = "/getDialogCheckSchemeList")
	public ReturnMsg getDialogCheckSchemeList(String id,String extractType,String batchId) {
		// The empty list is always replaced by one of the two service results; extractType "0"
		// picks the temp list, and any other value, null included, picks the main list.
		List<CheckNameListPojo> list = new ArrayList<CheckNameListPojo>();
		if("0".equals(extractType)) {
			list = checkRandomNameListService.getDialogCheckNameDtoTempList(id,batchId);
		}else {
			list = checkRandomNameListService.getDialogCheckNameDtoList(id,batchId);
		}
		return ReturnMsg.consSuccess(list);
	}
	
	/**
	 * 随机单位人员信息列表
	 * 
	 * @param id      批次编号
	 * @param sort    排序字段
	 * @param order   正序或倒序
	 * @param pager   分页信息对象
	 * @return ReturnPageMsg 含分页信息的结果返回
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	@PostMapping("/getCheckNameList")
	public ReturnPageMsg getCheckSchemeList(String id,String extractType, String sort, String order, Pager pager)
			throws IllegalArgumentException, IllegalAccessException {
		List<CheckNameListForRandom> checkNameList = new ArrayList<CheckNameListForRandom>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("sort", sort);
		map.put("order", order);
		
		// The total is counted before pager.initPage() is merged into the map, so the count query
		// sees only id, sort and order and returns the full total rather than the size of one
		// page.
		int t_rowCount = 0;
		if("0".equals(extractType)) {
			t_rowCount= checkRandomNameListService.getCheckNameListTempCount(map);
			map.putAll(pager.initPage());
			checkNameList = checkRandomNameListService.getCheckNameDtoTempListForPeople(map);
		}else {
			t_rowCount= checkRandomNameListService.getCheckNameListCount(map);
			map.putAll(pager.initPage());
			checkNameList = checkRandomNameListService.getCheckNameDtoListForPeople(map);
		}
		
		for (CheckNameListForRandom checkNameForRandom : checkNameList) {
			if (checkNameForRandom.getCheckNameList() != null && checkNameForRandom.getCheckNameList().size() > 0) {
				for (CheckNameListPojo namePojo : checkNameForRandom.getCheckNameList()) {
					// Only names with target "01" keep a domicile address, with every "&&"
					// removed, so "A&&B" becomes "AB". A null or empty address becomes "", and
					// every other target gets "".
					if ("01".equals(namePojo.getTarget())) {
						namePojo.setDomicileAdd(StringUtils.isEmpty(namePojo.getDomicileAdd()) ? ""
								: namePojo.getDomicileAdd().replace("&&", ""));
					} else {
						namePojo.setDomicileAdd("");
					}
				}
			}
		}
		return ReturnPageMsg.consSuccess(t_rowCount, checkNameList);
	}
	
	@PostMapping("/updateCheckName")
	public ReturnMsg updateCheckName(CheckNameListPojo checkNameListPojo,String extractType) {
		try {
			// Any extractType other than "0" writes to t_check_name_list.
			String tableName = "t_check_name_list";
			if("0".equals(extractType)) {
				tableName = "t_check_name_list_temp";
			}else {
				tableName = "t_check_name_list";
			}
			int count = checkRandomNameListService.updateCheckName(checkNameListPojo,tableName);
			return ReturnMsg.consSuccess(count, "修改成功！");
		} catch (Exception e) {
			// Any exception from the update is printed and turned into a failure message instead
			// of being propagated.
			e.printStackTrace();
			return ReturnMsg.consFail("修改失败！");
		}
	}
	
	@PostMapping("/getFeedback")
	public ReturnMsg getFeedback(String batchId,String number) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The same map is both the feedback query filter and the response body, so the reply also
		// carries "fid" with the batch id.
		map.put("fid", batchId);
		List<CheckFeedbackListDto> check_list = checkRandomFeedbackService.getList(map);
		CheckFeedbackListDto check = null;
		// unsealTimes is read before the feedback test so that both replies can include it.
		Integer unsealTimes = checkRandomBatchService.getById(batchId).getUnsealTimes();
		//判断有无反馈信息
		if(CollectionUtils.isNotEmpty(check_list)) {
			// Only the first feedback record is examined.
			check = check_list.get(0);
		}
		// Unsealing is refused when that record's feedback is anything but "0". Feedback "1" gives
		// success false, while no record, a null feedback or "0" gives success true.
		if(check != null && check.getFeedback()!=null && !"0".equals(check.getFeedback())) {
			map.put("unsealTimes", unsealTimes);
			map.put("success", false);
			return ReturnMsg.consSuccess(map, "先删除对应的反馈信息");
		}
		map.put("success", true);
		//已解封的次数
		map.put("unsealTimes", unsealTimes);
		return ReturnMsg.consSuccess(map, "可以执行解封操作");
	}
	
}
