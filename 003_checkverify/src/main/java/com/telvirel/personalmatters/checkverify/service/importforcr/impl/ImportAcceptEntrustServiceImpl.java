/*
 * Imports one supervision-check entrust element as several related records, in a fixed order. It
 * saves the entrust itself, then the first feedback row, then the name-list mapping rows whose
 * entrust id is not in the caller's list, then the check name list chosen by check type. Each
 * stage maps the element through DockUtil with the user id, batch number and file name. On failure
 * it logs the batch, file and entrust id, then rethrows so that no later stage runs. After every
 * stage it bumps the shared accept-entrust counter in DataBatchUtil and returns a completed Future
 * of true.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportAcceptEntrustService;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckEntrustPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckNameListPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptFeedbackPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptNameListEntrustMapPojo;
import com.telvirel.personalmatters.inputreport.service.acceptEntrust.AcceptEntrustService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose single injected dependency, AcceptEntrustService, performs every save in the
 * import.
 */
@Service
public class ImportAcceptEntrustServiceImpl implements ImportAcceptEntrustService {

	private static Logger logger = LoggerFactory.getLogger(ImportAcceptEntrustServiceImpl.class);

	@Autowired
	private AcceptEntrustService acceptEntrustService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	@Async
	public Future<Boolean> input(Element importantAcceptEntrust, LoginUser user, String dataBatch, String filename,String organ,List<String> allResult) throws Exception {
		//C监督检查委托
		AcceptCheckEntrustPojo acceptEntrust = DockUtil.mappingBean(importantAcceptEntrust, AcceptCheckEntrustPojo.class, user.getUserId(),dataBatch, filename);
		// The entrust is saved first so that later stages run only after it has been stored.
		try {
			//将检查类型拼入json中
			Map<String, Object> mapInfo = Maps.newHashMap();
			// checkTypeJson is set only when keyCheckType is non-empty; otherwise this method
			// leaves it as mapped.
			if(StringUtils.isNotEmpty(acceptEntrust.getKeyCheckType())) {
				// Example: keyCheckType "A" with a leadercount of 3 gives checkTypeJson {"A":3}. A
				// missing or non-numeric leadercount makes Integer.valueOf throw, which the catch
				// logs and rethrows.
				mapInfo.put(acceptEntrust.getKeyCheckType(), Integer.valueOf(acceptEntrust.getLeadercount()));
				acceptEntrust.setCheckTypeJson(JSON.toJSON(mapInfo).toString());
			}
			// A non-empty organ is prefixed to the raw number: organ "X" and assistNum "001" give
			// "X001". An empty or null organ keeps the raw number. Because this is plain string
			// concatenation, a null assistNum with an organ becomes "Xnull".
			acceptEntrust.setPostAssistNum(StringUtils.isNotEmpty(organ)?organ+acceptEntrust.getAssistNum():acceptEntrust.getAssistNum());
			// The entrust number follows the same prefixing rule as the assist number above.
			acceptEntrust.setPostEntrustNum(StringUtils.isNotEmpty(organ)?organ+acceptEntrust.getEntrustNum():acceptEntrust.getEntrustNum());
			acceptEntrustService.saveOrUpdateCheckEntrust(acceptEntrust);
		}catch (Exception e) {
			// The whole entrust is logged as JSON so the failing row can be inspected. The rethrow
			// then ends the import of this element.
			logger.error("saveOrUpdateCheckEntrust导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,filename,acceptEntrust.getId(),e.toString(),JSON.toJSON(acceptEntrust).toString());
			throw e;
		}
		//D监督检查反馈
		List<AcceptFeedbackPojo>feedbackPojos = DockUtil.mappingByTable(importantAcceptEntrust, AcceptFeedbackPojo.class, user.getUserId(),dataBatch, filename);
		try {
			// Only the first mapped feedback row is saved, and any further rows are ignored. An
			// empty list saves nothing and the import continues.
			if(!feedbackPojos.isEmpty()) {
				acceptEntrustService.saveOrUpdateCheckFeedback(feedbackPojos.get(0));
			}
		}catch (Exception e) {
			logger.error("feedbackPojos导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,filename,acceptEntrust.getId(),e.toString(),JSON.toJSON(acceptEntrust).toString());
			throw e;
		}
		//E委托人员清单复核关联表
		List<AcceptNameListEntrustMapPojo>nameListEntrustMap = DockUtil.mappingByTable(importantAcceptEntrust, AcceptNameListEntrustMapPojo.class, user.getUserId(),dataBatch, filename);
		try {
			// Drops the mapping rows whose entrustId appears in allResult (named ids in the
			// interface). For example, allResult ["E1"] with rows for E1 and E2 saves only the E2
			// row. allResult must be non-null, and an empty one keeps every row. The filtered list
			// is passed on even when it ends up empty.
			List<AcceptNameListEntrustMapPojo>filters = nameListEntrustMap.stream().filter(b->!allResult.contains(b.getEntrustId())).collect(Collectors.toList());
			acceptEntrustService.saveNameListEntrustMap(filters);
		}catch (Exception e) {
			logger.error("nameListEntrustMap导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,filename,acceptEntrust.getId(),e.toString(),JSON.toJSON(nameListEntrustMap).toString());
			throw e;
		}
		
		//F委托人员复核清单
		if("1".equals(acceptEntrust.getCheckType())||"2".equals(acceptEntrust.getCheckType())) {
			//检查类型为重点类型 2
			List<AcceptCheckNameListPojo> checkNameListKey = DockUtil.mappingByTable(importantAcceptEntrust, AcceptCheckNameListPojo.class, user.getUserId(),dataBatch, filename);
			// Check types "1" and "2" send the mapped AcceptCheckNameListPojo rows to
			// saveOrUpdateCheckNameListKey.
			try {
				acceptEntrustService.saveOrUpdateCheckNameListKey(checkNameListKey);
			}catch (Exception e) {
				logger.error("checkNameListKey导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,filename,acceptEntrust.getId(),e.toString(),JSON.toJSON(checkNameListKey).toString());
				throw e;
			}
		}else if("0".equals(acceptEntrust.getCheckType())||"3".equals(acceptEntrust.getCheckType())) {
			//检查类型为对换岗位类型 1
			List<AcceptCheckNameListPojo> checkNameList = DockUtil.mappingByTable(importantAcceptEntrust, AcceptCheckNameListPojo.class, user.getUserId(),dataBatch, filename);
			// Check types "0" and "3" send the same kind of rows to saveOrUpdateCheckNameList
			// instead. A null or any other check type skips the name list but still counts the
			// import.
			try {
				acceptEntrustService.saveOrUpdateCheckNameList(checkNameList);
			}catch (Exception e) {
				logger.error("saveOrUpdateCheckNameList导入文件批次号:{},文件名:{},记录:{},出现异常{},数据为:{}",dataBatch,filename,acceptEntrust.getId(),e.toString(),JSON.toJSON(checkNameList).toString());
				throw e;
			}
		}
		// Reached only when no stage threw. DataBatchUtil.getInstance() returns one shared
		// instance, so concurrent async imports all increment the same counter.
		DataBatchUtil.getInstance().addAcceptEntrustCount();
		// AsyncResult is an already-completed Future, so a caller's get() returns true without
		// waiting.
		return new AsyncResult<Boolean>(true); 
	}

}
