package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo.CheckRandomEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST endpoints that export entrust query worksheets and build the XML export document for a set
 * of entrusts.
 */
@RestController
@RequestMapping(value = "/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

	@Autowired
	private CheckRandomExportService checkRandomExportService;
	@Autowired
	private SysUnitinfoService sysUnitinfoService;
	@Autowired
	private CheckEntrustService checkEntrustService;
	@Autowired
	private CheckSystemSetupService checkSystemSetupService;

	/**
	 * 根据委托id列表生成导出用的xml文档
	 * @param param unitId 单位id, organ、letterNum 委托函号, checkType 核对类型, fileName 文件名
	 * @param list 委托id列表
	 * @return document 文档, count 委托数量, filename 文件名
	 */

	public Map<String, Object> createDocumentByEntrustId(Map<String, Object> param, List<String> list) throws IllegalArgumentException, IllegalAccessException {
		//查询单位详细信息，添加头节点
		Map<String, Object> map = new HashMap<>();
		List<SysUnitinfoListDto> UnitList = sysUnitinfoService.getUnitList(param);
		SysUnitinfoListDto ul = new SysUnitinfoListDto();
		// With no unit found, the empty DTO makes every unit field below export as "".
		if (UnitList.size() > 0) {
			ul = UnitList.get(0);
		}
		Document document = DocumentHelper.createDocument();			//创建xml文档
		Element root = document.addElement("reports");					//创建根节点
		Element head = root.addElement("head");							//创建头节点
		ExcelExport excel = new ExcelExport();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		// The export year is the year before the current one.
		excel.setYear(Integer.parseInt(sdf.format(new Date())) - 1 + "");
		excel.setEntrustNum(param.get("organ") + param.get("letterNum").toString());

		//根据单位id查询批次号
		CheckBatchPojo checkBatch = checkRandomExportService.getBatchIdByUnitId(param.get("unitId").toString());
		excel.setBatchId(checkBatch.getNumber());

		excel.setUnitId(ul.getId() == null ? "" : ul.getId());
		excel.setUnitName(ul.getUnitName() == null ? "" : ul.getUnitName());
		excel.setUnitCode(ul.getUnitCode() == null ? "" : ul.getUnitCode());
		excel.setUnitCodeSub(ul.getUnitCodeSub() == null ? "" : ul.getUnitCodeSub());
		excel.setParentCode(ul.getParentCode() == null ? "" : ul.getParentCode());
		excel.setParentCodeSub(ul.getParentCodeSub() == null ? "" : ul.getParentCodeSub());
		excel.setContactName(ul.getContact() == null ? "" : ul.getContact());
		excel.setPhone(ul.getPhone() == null ? "" : ul.getPhone());
		excel.setCheckType(param.get("checkType").toString());
		String filename = param.get("fileName").toString();
		List<ExcelExport> head_list = new ArrayList<ExcelExport>();
		head_list.add(excel);
		DomUtils.addAttributes(head, head_list);
		//添加各委托对应核对信息
		Element person = root.addElement("person");
		Map<String, Object> hashMap = null;
		List<CheckRandomNameListDto> list_export = new ArrayList<CheckRandomNameListDto>();
		for (String entrustId : list) {
			hashMap = new HashMap<String, Object>();
			hashMap.put("entrustId", entrustId);
			List<CheckRandomNameListDto> listExport = null;
			// checkType "0" reads ordinary check records and "1" reads key check records.
			if("0".equals(param.get("checkType"))) {
				//普通核对，从核对表中获取
				listExport = checkRandomExportService.getByEntrustId(hashMap);
			}else if("1".equals(param.get("checkType"))){
				//钥匙核对，从钥匙表中获取
				listExport = checkRandomExportService.getKeyByEntrustId(hashMap);
			}
			// Persons from all entrusts go into one list and are written under a single person
			// node.
			for (int i = 0; i < listExport.size(); i++) {
				list_export.add(listExport.get(i));
			}
		}
		DomUtils.addAttributes(person, list_export);
		list_export.clear();
		//核对类型非空校验，并且添加节点entrust
		Element entrust = root.addElement("entrust");						//创建委托节点
		Map<String, Object> t_queryParam = new HashMap<>();
		List<CheckTypeListDto> list_checkType = new ArrayList<CheckTypeListDto>();

		// t_queryParam is reused, and both keys are overwritten on each pass.
		for (String id : list) {
			t_queryParam.put("id", id);
			t_queryParam.put("checkType", param.get("checkType"));
			// The key check type comes from the first person row of the entrust.
			String keyCheckType = ((EntrustNameListDto) checkEntrustService.getPersonList(t_queryParam).get(0)).getKeyCheckType();
			if(keyCheckType == null || "".equals(keyCheckType)) {
				//钥匙核对为空，从委托的json数据中获取核对类型
				String check_Type_josn = checkEntrustService.getById(t_queryParam.get("id").toString()).getCheckTypeJson();
				if(StringUtils.isNotBlank(check_Type_josn)) {
					//不为空，解析json，导出人员数量
					Map<String, Object> mapType = JSON.parseObject(check_Type_josn);
					for (Map.Entry<String, Object> entry : mapType.entrySet()) {
						CheckTypeListDto t_check_type = new CheckTypeListDto();
						t_check_type.setKeyCheckType(entry.getKey());
						// Each JSON value must be an integer, or this cast throws.
						t_check_type.setPeopleNum((Integer)entry.getValue());
						list_checkType.add(t_check_type);
					}
				}
			}else {
				// With a key check type, the people count is queried rather than read from JSON.
				int peopleNum = checkEntrustService.getBasicPersonCount(t_queryParam);
				CheckTypeListDto checkTypeListDto = new CheckTypeListDto();
				checkTypeListDto.setKeyCheckType(keyCheckType);
				checkTypeListDto.setPeopleNum(peopleNum);
				list_checkType.add(checkTypeListDto);
			}
		}
		DomUtils.addAttributes(entrust, list_checkType);						//填充子节点

		map.put("document", document);
		// count is the number of entrust ids, not the number of persons.
		map.put("count", list.size());
		map.put("filename", filename);
		return map;
	}

	/**
	 * 导出委托查询工作表
	 *
	 * @return
	 */
	@RequestMapping(value = "/exprotSJEntrustmentQuery")
	@Loginfo(operKind = "5", operType = "2", operContent = "【受理委托查询】:导出委托查询工作表", operatorFlag = true)
	public ReturnMsg exprotSJEntrustmentQuery(String idListStr,
											  String feedbackDate, String startLetterNum)
			throws IOException, IllegalArgumentException, IllegalAccessException, ZipException {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> t_map = new HashMap<>();
		if(StringUtils.isEmpty(idListStr)){
			return ReturnMsg.consFail("请选择导出记录");
		}
		List<String> idList = Arrays.asList(idListStr.split(","));
		//声明生成函号条目id列表
		List<String> creatLetterIdList = new ArrayList<String>();

		//判断是否有不同核查种类的东西
		t_map.put("idList",idList);
		List<CheckRandomEntrustPojo> list = checkRandomExportService.checkoutType(t_map);
		// checkoutType returns one row per check type among the selected ids, so more than one row
		// means the selection mixes types.
		String checkType = list.get(0).getCheckType();
		if(list.size()>1){
			return ReturnMsg.consFail("选择的记录存在不同的查核种类!");
		}

		LoginUser user = AuthUtil.getUser();
		String unitId = user.getOrgId();
		//获取当前年份
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		String letterNumber = "";
		//只有没有函号的数据才创建函号
		Boolean flag = false;
		//查询所选条目
		List<CheckRandomEntrustPojo> checkoutList = checkRandomExportService.checkoutList(t_map);
		for(int i =0;i<checkoutList.size();i++){
			if(StringUtils.isEmpty(checkoutList.get(i).getFunctionNum())){
				flag = true;
				creatLetterIdList.add(checkoutList.get(i).getId());
			}
		}
		// The start number is startLetterNum when given. Otherwise it is the unit's configured
		// value for the current year, or 1 when none is set.
		if(flag){
			if(StringUtils.isEmpty(startLetterNum)){
				Integer letterNumberStart = checkSystemSetupService.getCheckSystemSetupByYear(unitId,year).getLetterDeptNumber();
				letterNumber = String.valueOf(letterNumberStart == null ? 1 : letterNumberStart);
			} else {
				letterNumber = startLetterNum;
			}
		}

		// 删除原有zip文件夹
		String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName();
		// The class path can come back URL-encoded, for example with a space as %20. URLDecoder
		// also turns '+' into a space.
		delPath = URLDecoder.decode(delPath, "utf-8");
		// Clears everything earlier exports left under this organisation's folder before new files
		// are written.
		FileUtils.delDirectory(delPath);

		//判断是否有需要生成函号的条目
		if(!creatLetterIdList.isEmpty()){
			checkEntrustService.createAndSetfunctionNum(creatLetterIdList,letterNumber, unitId,feedbackDate);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("idList", creatLetterIdList);
			param.put("feedbackDate", feedbackDate);
			param.put("entrustFunction", "是");
			checkEntrustService.updateFeedbackDate(param);
		}

		// 查询所选条目的函号
		List<String> functionNum = checkRandomExportService.getFunctionNumList(t_map);
		//获取最大最小函号数
		List<Integer> fNumber = new ArrayList<Integer>();
		functionNum.stream().forEach(it ->{
			// Takes the digits between "〕" and "号" in each function number, e.g. "〔…〕12号" gives
			// 12. Each entry must contain both marks with only digits between them.
			Integer k =  Integer.valueOf(it.substring(it.indexOf("〕")+1,it.indexOf("号")));
			fNumber.add(k);
		});
		// fNumber must hold at least one value, because Collections.min and Collections.max throw
		// on an empty list.
		Integer minNum = Collections.min(fNumber);
		Integer maxNum = Collections.max(fNumber);

		Map<String, Object> hashMap = new HashMap<>();
		hashMap.put("unitId", user.getOrgId());
		SysUnitinfoListDto sysUnitinfoListDto = (SysUnitinfoListDto) sysUnitinfoService.getParentUnitList(hashMap).get(0);
		hashMap.put("unitName", user.getOrgName());
		hashMap.put("parentCode", sysUnitinfoListDto.getParentCode());
		hashMap.put("parentCodeSub", sysUnitinfoListDto.getParentCodeSub());
		hashMap.put("checkType", checkType);
		hashMap.put("minNum", minNum);
		hashMap.put("maxNum", maxNum);
		CheckSystemSetupPojo entrust = checkSystemSetupService.getCheckSystemSetup(unitId);
		String bjPath = exportBJData(hashMap, idList, entrust);
		String gsExcel = exportZipData(hashMap, idList, "工商",entrust);
		String gaExcel = exportZipData(hashMap, idList, "移民",entrust);
		String wjExcel = exportZipData(hashMap, idList, "外交",entrust);
		String zjExcel = exportZipData(hashMap, idList, "证监",entrust);
		List<String> zjbExcel = exportZJBData(hashMap, idList,entrust);


		String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName()   + File.separator + "委托查询" + File.separator + "下载";
		zipPath = URLDecoder.decode(zipPath, "utf-8");
		File f = new File(zipPath);
		if(!f.exists()){
			f.mkdirs();
		}


		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		// The timestamp runs to the second, so exports made in different seconds get different
		// names. The name starts with a separator so it can be appended to zipPath.
		String zipfileName = File.separator +  user.getOrgName() +"查询工作表" +  sdf.format(new Date()) + ".zip";
		List<File> fileList = new ArrayList<>();
		//防止意外产生空指针
		if(StringUtils.isNotEmpty(bjPath)) {
			fileList.add(new File(bjPath));
		}
		if(StringUtils.isNotEmpty(gsExcel)) {
			fileList.add(new File(gsExcel));
		}
		if(StringUtils.isNotEmpty(gaExcel)) {
			fileList.add(new File(gaExcel));
		}
		if(StringUtils.isNotEmpty(wjExcel)) {
			fileList.add(new File(wjExcel));
		}
		if(StringUtils.isNotEmpty(zjExcel)) {
			fileList.add(new File(zjExcel));
		}
		if(!CollectionUtils.isEmpty(zjbExcel)){
			for (String str : zjbExcel){
				fileList.add(new File(str));
			}
		}
		createZip(fileList, zipPath + zipfileName);

		// This is a path relative to the class path, unlike the absolute zipPath.
		map.put("path", "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName() + File.separator + "委托查询" + File.separator + "下载" +  zipfileName);

		map.put("filename", user.getOrgName() + "委托查询工作表"+sdf.format(new Date())+".zip");

		// With no date in the request, the log uses the stored feedback date of the first selected
		// entry.
		if(StringUtils.isEmpty(feedbackDate)){
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			feedbackDate = format.format(checkoutList.get(0).getFeedbackDate());
		}

		// Only the first entry's batch and the first function number are logged.
		String log = "【受理委托】 ："+ "导出委托查询工作表，批次号为"+checkoutList.get(0).getBatch() + "，委托函号（职能部门）" +functionNum.get(0)+"，要求反馈时间"+feedbackDate;
		SimpleDateFormat edf = new SimpleDateFormat("yyyy-MM-dd");
		String exportDate = edf.format(new Date());
		Map<String,Object> t_param = new HashMap<>();
		t_param.put("idList", idList);
		t_param.put("exportDate",exportDate);
		// The export date is stamped on every selected id, not only the ones that got a new
		// number.
		checkEntrustService.updateExportDate(t_param);
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(map);
	}

}
