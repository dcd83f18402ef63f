/*
 * Serves the spot-check marking page: a paged listing limited to the caller's organisation, an
 * Excel export, single and batch marking, editing a mark, and lifting marks singly or in batch.
 * Marking and editing first check the chosen check date against the term start date that
 * CheckBatchService returns for the current calendar year and the caller's organisation. Record
 * changes go through CheckRandomBasicinfoService. The state-changing handlers then set an
 * operation-log module and content through AuthUtil, next to their @Loginfo annotation.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checksituationmark;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.BatchCheckMarkDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 抽查情况标注
 */
@SuppressWarnings("all")
@RestController
@RequestMapping("/API/checkMarkBasicinfo")
public class CheckSituationMarkController {

	@Autowired
	private CheckRandomBasicinfoService checkRandombasicinfoservice;
	/**
	 * Used here only to look up the term start date that bounds acceptable check dates.
	 */
	@Autowired
	private CheckBatchService checkBatchService;
	@Autowired
	private CheckMarkService checkMarkService;

	/**
	 * 单位抽查情况标注
	 */
	@PostMapping(value = "/getALLDataOfUnit")
	@Translate
	public ReturnPageMsg getALLDataOfUnit(Pager pager, String year, String name, String idCard, String isSign,
			String signCheckType) throws IllegalArgumentException {
		// Rows are scoped to the caller's own organisation, not to any unit sent by the client.
		String unitId = AuthUtil.getUser().getOrgId();
		Map<String, Object> map = new HashMap<>();
		map.put("unitId", unitId);
		map.put("name", name);
		map.put("idCard", idCard);
		// Integer.parseInt throws NumberFormatException on a null or non-numeric year; for
		// example, year "2023" reaches the query as "2024".
		map.put("year", String.valueOf(Integer.parseInt(year) + 1));
		// 抽查计划年度参数必须大于选择的当前年度
		if (!"-1".equals(isSign)) {
			// An isSign of "-1" means all states, so checkSign is left out of the map.
			map.put("checkSign", isSign);
		}
		if (!"".equals(signCheckType)) {
			// Only the empty string is skipped; a null signCheckType passes this test and is
			// stored as a null value.
			map.put("signCheckType", signCheckType);
		}
		// Paging keys are merged last, so they override any filter key with the same name.
		map.putAll(pager.initPage());
		List<CheckRandomBasicinfoListDto> t_dataList = null;
		// Counting first skips the list query when nothing matches; in that case the reply carries
		// a count of 0 and a null list.
		int t_rowCount = checkMarkService.getcheckCount(AesUtil.addSecret(map));
		if (t_rowCount > 0) {
			t_dataList = checkMarkService.getList(AesUtil.addSecret(map));
		}
		return ReturnPageMsg.consSuccess(t_rowCount, t_dataList, "查询成功");
	}

	/**
	 * 解除标注
	 */
	@RequestMapping(value = "/liftMark")
	@Loginfo(operKind = "13", operType = "2", operContent = "解除排除失败", operatorFlag = true)
	public ReturnMsg liftMark(String id) {
		String log = null;
		Map<String, Object> map = new HashMap<>();
		// An unknown id returns a failure before any table is touched.
		CheckRandomBasicinfoPojo checkBasicInfo = checkRandombasicinfoservice.getById(id);
		if (checkBasicInfo == null) {
			return ReturnMsg.consFail("解除标注失败");
		}
		String tableName = "";
		// Sign-check type "01" clears state in t_check_state; every other type, null included,
		// uses t_check_state_key.
		if("01".equals(checkBasicInfo.getSignCheckType())) {
			tableName = "t_check_state";
		}else {
			tableName = "t_check_state_key";
		}
		// A service failure is not rethrown: the reply is still consSuccess with success false in
		// its data map, and the log content below is set either way.
		try {
			// 清空本人抽查状态
			checkRandombasicinfoservice.clearCheckSign(id, checkBasicInfo,tableName);
			map.put("success", true);
		} catch (Exception e) {
			map.put("success", false);
		}
		log = "【抽查情况标注】:撤销排除，姓名：" + checkBasicInfo.getName() + "，证件号码：" + checkBasicInfo.getIdCard();
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(map);
	}

	/**
	 * 抽查情况标注页面 批量取消排除标注
	 */
	@PostMapping(value = "/batchLiftMark")
	@Loginfo(operKind = "13", operType = "2", operContent = "【抽查情况标注】批量取消", operatorFlag = true)
	public ReturnMsg batchLiftMark(String ids) {
		if (StringUtils.isBlank(ids)) {
			return ReturnMsg.consFail("无效参数");
		}
		// The whole ids string goes to the service as is; an exception's message becomes the
		// failure text, and no log content is set.
		try {
			checkRandombasicinfoservice.batchClearCheckSign(ids);
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
		String log = "【抽查情况标注】：批量撤销排除标注";
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess();
	}

	/**
	 * 单个标注
	 */
	@PostMapping(value = "/marked")
	@Loginfo(operKind = "12", operType = "2", operContent = "标记排除失败", operatorFlag = true)
	public ReturnMsg marked(CheckRandomBasicinfoPojo basic) {
		String log = null;
		Map<String, Object> map = new HashMap<>();
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		Map<String, Object> param = new HashMap<>();
		param.put("year", year);// 当前年份
		param.put("unitId", AuthUtil.getUser().getOrgId());// 单位Id
		// The term date depends on the current calendar year and the caller's organisation, not on
		// the record's own check year.
		Date termDate = checkBatchService.getTermDate(param);// 任期开始日期
		// 查核日期须在任期开始日期与当前日期之间
		if (basic.getSignCheckDate().before(termDate) || basic.getSignCheckDate().after(new Date())) {
			// A date equal to the term start or to the current moment passes, because before and
			// after are strict. An out-of-range date is reported as consSuccess with success false
			// and a message, while a service failure below returns consFail.
			map.put("success", false);
			map.put("message", "所选查核日期不符合排除要求，请重新选择");
			return ReturnMsg.consSuccess(map);
		}
		// 获取当前用户名称
		String userName = AuthUtil.getUser().getUsername();// 当前用户名称
		String unitName = AuthUtil.getUser().getOrgName();// 当前单位名称
		// Audit fields are set on the incoming object, so the service receives them together with
		// the submitted fields; this handler records the username.
		basic.setUpdateBy(userName);// 当前用户名称
		basic.setUpdateDate(new Date());
		try {
			checkRandombasicinfoservice.updateCheckSign(basic, unitName);
			map.put("success", true);
		} catch (Exception e) {
			e.printStackTrace();
			map.put("success", false);
			return ReturnMsg.consFail("标注失败");
		}
		// The type's display name is resolved only after a successful update, and only for the log
		// text.
		String type = TranslateUtil.getCodeNameForCode("signCheckType", basic.getSignCheckType());
		log = "【抽查情况标注】:标注排除，姓名：" + basic.getName() + "，证件：" + basic.getIdCard() + "，查核类别：" + type + "，查核年度："
				+ basic.getSignCheckYear();
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(map);
	}

	/**
	 * 批量标注
	 */
	@PostMapping(value = "/batchMarked")
	@Loginfo(operKind = "12", operType = "2", operContent = "【抽查情况标注】批量标注", operatorFlag = true)
	public ReturnMsg batchMarked(BatchCheckMarkDto checkMark) {
		if (StringUtils.isBlank(checkMark.getIds())) {
			return ReturnMsg.consFail("无效参数");
		}
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		Map<String, Object> param = new HashMap<>();
		param.put("year", year);// 当前年份
		param.put("unitId", AuthUtil.getUser().getOrgId());// 单位Id
		Date termDate = checkBatchService.getTermDate(param);// 任期开始日期
		// 查核日期须在任期开始日期与当前日期之间
		if (checkMark.getSignCheckDate().before(termDate) || checkMark.getSignCheckDate().after(new Date())) {
			// Here a rejected date returns consFail directly, not a success reply carrying a false
			// flag as in the single-mark handler.
			return ReturnMsg.consFail("所选查核日期不符合排除要求，请重新选择");
		}
		// The batch path records the user id as updateBy, while the single-mark and modify
		// handlers record the username.
		checkMark.setUpdateBy(AuthUtil.getUser().getUserId());
		checkMark.setUpdateDate(new Date());
		try {
			checkRandombasicinfoservice.batchUpdateCheckSign(checkMark, AuthUtil.getUser().getOrgName());
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
		String type = TranslateUtil.getCodeNameForCode("signCheckType", checkMark.getSignCheckType());
		String log = "【抽查情况标注】:批量标注，查核类别：" + type + "，查核年度：" + checkMark.getSignCheckYear();
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess();
	}

	/**
	 * 修改标注
	 */
	@PostMapping(value = "/modify")
	@Loginfo(operKind = "12", operType = "2", operContent = "标记排除失败", operatorFlag = true)
	public ReturnMsg modify(CheckRandomBasicinfoPojo basic, String oldSignCheckType, String oldYear) {
		String log = null;
		Map<String, Object> map = new HashMap<>();
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		Map<String, Object> param = new HashMap<>();
		param.put("year", year);// 当前年份
		param.put("unitId", AuthUtil.getUser().getOrgId());// 单位Id
		// Same date window as single marking: from the term start of the current calendar year up
		// to now.
		Date termDate = checkBatchService.getTermDate(param);// 任期开始日期
		// 查核日期须在任期开始日期与当前日期之间
		if (basic.getSignCheckDate().before(termDate) || basic.getSignCheckDate().after(new Date())) {
			map.put("success", false);
			map.put("message", "所选查核日期不符合排除要求，请重新选择");
			return ReturnMsg.consSuccess(map);
		}
		// 获取当前用户名称
		String userName = AuthUtil.getUser().getUsername();// 当前用户名称
		String unitName = AuthUtil.getUser().getOrgName();// 当前单位名称
		basic.setUpdateBy(userName);// 当前用户名称
		basic.setUpdateDate(new Date());
		try {
			// The previous type and year from the request are passed together with the new values
			// held in basic.
			checkRandombasicinfoservice.updateCheckSign1(basic, unitName, oldSignCheckType, oldYear);
			map.put("success", true);
		} catch (Exception e) {
			e.printStackTrace();
			map.put("success", false);
			return ReturnMsg.consFail("编辑标注失败");
		}
		String type = TranslateUtil.getCodeNameForCode("signCheckType", basic.getSignCheckType());
		log = "【抽查情况标注】:修改标注，姓名：" + basic.getName() + "，证件：" + basic.getIdCard() + "，查核类别：" + type + "，查核年度："
				+ basic.getSignCheckYear();
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(map);
	}

	/**
	 * 
	 * @description 抽查情况标注信息导出
	 */
	@PostMapping(value = "/erxportMark")
	public ReturnMsg erxportMark(String name, String idCard, String isSign, String signCheckType, String year,
			@Nullable String secret) {
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("name", name);
			param.put("idCard", idCard);
			// Here "-1" becomes a null checkSign instead of being dropped, and the year is shifted
			// by one as in the listing.
			param.put("checkSign", "-1".equals(isSign) ? null : isSign);
			param.put("signCheckType", signCheckType);
			param.put("year", String.valueOf(Integer.parseInt(year) + 1));
			// 抽取数据
			List<CheckMarkListDto> list = checkMarkService.getExportList(AesUtil.addSecret(param));
	
			// Row numbers follow query order and start at 1; they are set before the code values
			// are translated.
			int i = 1;
			for (CheckMarkListDto dto : list) {
				dto.setRowNum(i);
				i++;
			}
			// 翻译代码值
			TranslateUtil.TranslateAtt(list);
			// 文件名
			String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + year
					+ "年度随机抽查情况标注信息表.xlsx";
			// 文件路径
			String path = "static" + File.separator + "checkRandomMark" + File.separator
					+ AuthUtil.getUser().getOrgId() + File.separator + fileName;
			// 取得class所在目录
			String filePath = PathUtils.getClassPath() + File.separator + path;
			// The path is URL-decoded as UTF-8 so escapes such as %20 become real characters
			// before the file is created.
			filePath = URLDecoder.decode(filePath, "utf-8");
			// 创建要生成的导出文件
			FileUtils.createFile(filePath);
			// 模板路径
			String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel"
					+ File.separator + "exportMarkTemp" + SecurityUtil.templateSuffix() + ".xlsx";
			// The writer fills a copy of the template at filePath; the list fills the row
			// placeholders and the second fill supplies the year.
			ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
			WriteSheet writeSheet = EasyExcel.writerSheet().build();
			// 填充数据
			excelWriter.fill(list, writeSheet);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("year", year);
			excelWriter.fill(map, writeSheet);
			// 关闭流
			excelWriter.finish();
			// addTop runs after finish so that it works on the completed workbook; secret may be
			// null.
			ExcelUtil.addTop(secret, filePath);
			Map<String, Object> returnMap = new HashMap<>();
			// The reply carries the path relative to the class-path directory, not the absolute
			// filePath.
			returnMap.put("path", path);
			returnMap.put("fileName", fileName);
			return ReturnMsg.consSuccess(returnMap);
		} catch (Exception e) {
			// Any failure, a bad year included, gives a plain consFail with no message.
			e.printStackTrace();
			return ReturnMsg.consFail();
		}
	}

}
