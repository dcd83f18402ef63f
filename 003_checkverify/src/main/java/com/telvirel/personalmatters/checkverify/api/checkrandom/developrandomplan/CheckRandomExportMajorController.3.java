package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto.CheckRandomEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto.CheckRandomExport;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.common.easyexcel.ExcelMergeUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 随机抽查数据比对导出 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

	@Autowired
	private CheckRandomExportService checkRandomExportService;
	@Autowired
	private CheckSchemeService checkSchemeService;
	@Autowired
	private SysUnitinfoService sysUnitinfoService;
	@Autowired
	private CheckBatchService checkBatchService;
	@Autowired
	private CheckSystemSetupService checkSystemSetupService;

	/**
	 * 生成抽查工作表
	 *
	 * @param excel 导出参数
	 * @return 压缩包文件
	 * @throws IllegalArgumentException 处理文件异常
	 */
	@PostMapping("/exportWorkBySchemeId")
	public ReturnMsg exportWorkBySchemeId(ExcelExport excel)
			throws IllegalArgumentException, IOException {
		LoginUser user = AuthUtil.getUser();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(user.getOrgId(), year);

		String letterNumber = excel.getEntrustNum().substring(excel.getEntrustNum().lastIndexOf("【"));
		if (!isFileNamePart(letterNumber)) {
			return ReturnMsg.consFail("委托单号格式不正确");
		}
		String organ = checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan();
		CheckSchemePojo cb = new CheckSchemePojo();
		cb.setId(excel.getSchemeId());
		cb.setLetterNumber(letterNumber);
		cb.setPostLetterNumber(organ + letterNumber);
		cb.setRandomScheme("1");
		checkSchemeService.update(cb);

		//更新委托单号
		excel.setEntrustNum(organ + letterNumber);
		Map<String, Object> param = new HashMap<>();

		//获取父单位id
		Map<String, Object> t_param = new HashMap<>();
		t_param.put("unitId", user.getOrgId());
		List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(t_param);
		if (CollectionUtils.isEmpty(list)) {
			return ReturnMsg.consFail("无上级单位");
		}

		String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName();
		delPath = URLDecoder.decode(delPath, "utf-8");
		try {
			FileUtils.delDirectory(delPath);

			//createXML参数
			param.put("sysVersion", SysConfig.VERSION);	//随机抽查版本
			param.put("year", excel.getYear());
			param.put("version", user.getVersion());	//系统版本
			param.put("letterNum", excel.getEntrustNum());	//委托单号
			param.put("schemeId", excel.getSchemeId());	//方案id
			param.put("dataVersion", checkBatchService.getById(excel.getBatchId()).getVersion());
			param.put("userId", user.getUserId());
			//父单位Id
			param.put("unitId", list.get(0).getId());
			param.put("unitName", list.get(0).getUnitName());
			param.put("unitCode", list.get(0).getUnitCode());
			param.put("unitCodeSub", list.get(0).getUnitCodeSub());
			//取数方式
			param.put("dataCalling", checkSystemSetupPojo.getDataCalling());
			//1：随机抽查
			param.put("typeNum", "1");
			param.put("fileName", user.getOrgName() + "随机抽查核实上报数据包" + excel.getEntrustNum() + ".xml");
			Map<String, Object> map = createXmlData(param, new ArrayList<String>());
			//设置xml密级
			String maxSecurityClass = map.get("maxSecurityClass") == null ? "" : map.get("maxSecurityClass").toString();
			param.put("maxSecurityClass", maxSecurityClass);
			//生成多个Excel
			String excelPath = exportWTHExcel(param);
			String wordPath = exportCheckInfoEntrustLetter(param);
			String pathExcel = exportJBXXExcel(param);

			String xmlPath = map.get("path").toString();
			String sourcesXmlPath = PathUtils.getClassPath()
					+ "static" + File.separator
					+ xmlPath;
			sourcesXmlPath = URLDecoder.decode(sourcesXmlPath, "utf-8");
			String desXmlFilePath = "";
			String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
			File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
			try {
				try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
					desXmlFilePath = decXmlFilecc.getPath();
					DESUtil.encrypt(inputStream, desXmlFilePath);
					FileUtils.delFile(sourcesXmlPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			//zip文件目录
			String zipPath = PathUtils.getClassPath()
					+ "static" + File.separator
					+ "checkData" + File.separator
					+ user.getOrgName();
			zipPath = URLDecoder.decode(zipPath, "utf-8");
			//上报folder
			String zipDirPath = "zip";
			File f = new File(zipPath + File.separator + zipDirPath);
			if (!f.exists()) {
				f.mkdirs();
			}

			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");

			String suffix = "";
			//非信创
			if ("nx".equals(user.getUnit().getLocateArea()) && "04,05,06,07".contains(user.getUnit().getVersion()) && SystemUtils.IS_OS_WINDOWS) {
				suffix = "（非信创环境）";
			}

			//压缩文件名称
			String zipfileName = File.separator + SecurityUtil.prefix(maxSecurityClass) + excel.getEntrustNum() + "-" +
					user.getOrgName() + "查询工作表" + suffix + ".zip";
			List<File> fileList = new ArrayList<>();
			fileList.add(new File(excelPath));
			fileList.add(new File(wordPath));
			fileList.add(new File(pathExcel));
			desXmlFilePath=URLDecoder.decode(desXmlFilePath, "utf-8");
			fileList.add(new File(desXmlFilePath));
			CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath + zipfileName, null);

			map.put("path", "static" + File.separator + "checkData" + File.separator + user.getOrgName() + File.separator + zipDirPath + zipfileName);
			map.put("filename", user.getOrgName() + "随机抽查上报工作表" + sdf.format(new Date()) + suffix + ".zip");
			return ReturnMsg.consSuccess(map);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isFileNamePart(String name) throws UnsupportedEncodingException {
		String decoded;
		try {
			decoded = URLDecoder.decode(name, "utf-8");
		} catch (IllegalArgumentException e) {
			return false;
		}
		return !(decoded.contains("/") || decoded.contains("\\") || decoded.contains("..")
				|| decoded.indexOf('\0') >= 0);
	}

	public Map<String, Object> createXmlData(Map<String, Object> param, List<String> list
	) throws IllegalArgumentException, FileNotFoundException, IllegalAccessException, UnsupportedEncodingException {
			/*
				获取基础数据
			*/
		Writer out = null;
		File dir = null;
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> result = new HashMap<>();
		String path = PathUtils.getClassPath();
		path = URLDecoder.decode(path, "utf-8");
		// 创建文件夹地址
		String dirPath = "checkData" + File.separator + param.get("unitName") + File.separator;
		// 文件路径
		String filePath = param.get("fileName").toString();

		try {

			if ("1".equals(param.get("typeNum"))) {
				// 随机抽查上报
				result = createDocumentType(param);
			} else {
				result = createDocumentByEntrustId(param, list);
			}
			// 确定路径
			if (result.get("maxSecurityClass") != null) {
				filePath = SecurityUtil.prefix(result.get("maxSecurityClass").toString()) + param.get("fileName");
			}
			dir = new File(path + "static" + File.separator + dirPath);
			dir.mkdirs();
			out = new OutputStreamWriter(new FileOutputStream(path + "static" + File.separator + dirPath + filePath),
					"UTF-8");
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(result.get("document"));
		} catch (IOException e) {
			e.printStackTrace();
			map.put("success", false);

		} finally {
			if (out != null) {
				try {
					out.close();
					map.put("success", true);
					map.put("path", dirPath + filePath);
					map.put("filename", result.get("filename"));
					map.put("count", result.get("count"));
					map.put("maxSecurityClass", result.get("maxSecurityClass"));
				} catch (IOException e) {
					e.printStackTrace();
					map.put("success", false);
				}
			}
		}
		return map;
	}

	public String exportWTHExcel(Map<String, Object> param) throws UnsupportedEncodingException {
		String fileName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "随机抽查查询委托函";
		List<CheckRandomExport> listExport = this.checkRandomExportService.selExportWorkData(param);
		List<String> relationId = new ArrayList<>();
		listExport.stream().forEach(it -> {
			if (("01,04,05").contains(it.getTarget()) && StringUtils.isNotBlank(it.getSpouseIdCard())) {
				relationId.add(it.getBasicinfoId() + it.getSpouseIdCard());
			}
		});
		listExport = listExport.stream().sorted(Comparator.comparing(e -> {
			if (("01,04,05").contains(e.getTarget())) {
				return e.getBasicinfoId() + e.getTarget() + e.getIdCard() + e.getTarget() + e.getSpouseIdCard();
			} else {
				String target = ("02,03").contains(e.getTarget()) ? "01" : "06".equals(e.getTarget())?"04":"05";

				// 关联的人员按关系代码排序，其余排在最后
				String order = "99";
				if(relationId.contains(e.getBasicinfoId() + e.getIdCard())){
					order = e.getTarget();
				}
				return e.getBasicinfoId() + target +  e.getSpouseIdCard() + order + e.getIdCard();
			}
		})).collect(Collectors.toList());
		int i = 1;
		Map<String, String> addrMap = new HashMap<>();
		for (CheckRandomExport dto : listExport) {
			dto.setRowNum(i);
			dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));

			String str ="";
			LinkedHashSet<String> addrSet = new LinkedHashSet<>();

			if(addrMap.get(dto.getCheckSpouse().getBasicinfoId())!=null){
				str = addrMap.get(dto.getCheckSpouse().getBasicinfoId());
			}else{

				for (CheckRandomExport check:listExport){
					if(dto.getCheckSpouse().getBasicinfoId().equals(check.getCheckSpouse().getBasicinfoId())){
						if("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())){
							String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
							if(StringUtils.isNotBlank(proDomicileAdd)){
								for (String addr: proDomicileAdd.split("，")) {
									addrSet.add(addr);
								}
							}
						}
						if(StringUtils.isNotBlank(check.getRegionNow())){
							for (String addr: check.getRegionNow().split("，")) {
								addrSet.add(addr);
							}
						}
						if(StringUtils.isNotBlank(check.getRegionEver())){
							for (String addr: check.getRegionEver().split("，")) {
								addrSet.add(addr);
							}
						}
					}
				}

				for (String addr :addrSet) {
					str+=addr+"、";
				}
				if(StringUtils.isNotEmpty(str)){
					if(str.contains("、") && (str.length()-1)>0){
						str = str.substring(0,str.length()-1);
					}

					addrMap.put(dto.getCheckSpouse().getBasicinfoId(),str);
				}
			}
			dto.setHouseAddr(str.replace("，","、"));
			dto.setReportDate(dto.getReportDate().replaceAll("-",""));
			i++;
		}
		fileName = fileName.toString() + param.get("letterNum").toString() + "(查询对象" + listExport.size() + "人).xls";
		fileName = fileName.substring(0, fileName.indexOf("】") + 1) + "-" + fileName.substring(fileName.indexOf("】") + 1);
		String filePath = PathUtils.getClassPath()
				+ "static" + File.separator
				+ "checkData" + File.separator
				+ param.get("unitName") + File.separator + fileName;
		filePath = URLDecoder.decode(filePath, "utf-8");
		FileUtils.createFile(filePath);
		String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
				+ "easyexcel" + File.separator + "exportWorkByYearTemp.xls";
		ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();

		WriteSheet writeSheet = EasyExcel.writerSheet().build();
		excelWriter.fill(listExport, writeSheet);
		Map<String, Object> map = new HashMap<>();
		map.put("orgName", param.get("unitName"));
		SysUnitinfoListDto unitInfo = (SysUnitinfoListDto) this.sysUnitinfoService.getUnitList(param).get(0);
		map.put("contact", unitInfo.getContact());
		excelWriter.fill(map, writeSheet);
		// 千万别忘记finish 会帮忙关闭流
		excelWriter.finish();

		return filePath;
	}

	public String exportJBXXExcel(Map<String, Object> param) throws UnsupportedEncodingException {
		String fileName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "随机抽查核实对象基本信息情况表.xls";
		List<CheckRandomExport> listExport = this.checkRandomExportService.selExportWorkData(param);
		int i = 1;
		Map<String, Integer> numMap = new HashMap<>();
		for (CheckRandomExport dto : listExport) {
			if (numMap.containsKey(dto.getBasicinfoId())) {
				dto.setRowNum(numMap.get(dto.getBasicinfoId()));
			} else {
				dto.setRowNum(i);
				numMap.put(dto.getBasicinfoId(), i++);
			}
			dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
			dto.setDomicileAdd("01".equals(dto.getTarget()) ? StringUtils.isNotEmpty(dto.getDomicileAdd()) ? StringUtil.formatterAddress(dto.getDomicileAdd()) : "" : "");
			dto.setRegionNow(StringUtils.isNotEmpty(dto.getRegionNow()) ? dto.getRegionNow().replace("，","、") : "");
			dto.setRegionEver(StringUtils.isNotEmpty(dto.getRegionEver())? dto.getRegionEver().replace("，","、"):"");
			if ("04".equals(dto.getTarget()) || "05".equals(dto.getTarget())) {
				dto.setLiveToge(TranslateExcelUtil.getCodeNameForCode("liveToge", StringUtils.isNotEmpty(dto.getLiveToge()) ? dto.getLiveToge() : ""));
			} else {
				dto.setLiveToge("");
			}
			dto.setTarget("01".equals(dto.getTarget()) ? "报告人" : TranslateExcelUtil.getCodeNameForCode("relation", dto.getTarget()));
			dto.setReportDate(dto.getReportDate().replaceAll("-",""));
		}
		String filePath = PathUtils.getClassPath()
				+ "static" + File.separator
				+ "checkData" + File.separator
				+ param.get("unitName") + File.separator + fileName;
		filePath = URLDecoder.decode(filePath, "utf-8");
		FileUtils.createFile(filePath);
		String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
				+ "easyexcel" + File.separator + "exportWorkByYearInfoTemp.xls";
		int[] mergeColumeIndex = {0};
		int mergeRowIndex = 3;
		ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
		WriteSheet writeSheet = EasyExcel.writerSheet().registerWriteHandler(new ExcelMergeUtil(mergeRowIndex, mergeColumeIndex)).build();
		excelWriter.fill(listExport, writeSheet);
		Map<String, Object> map = new HashMap<>();
		map.put("orgName", param.get("unitName"));
		SysUnitinfoListDto unitInfo = (SysUnitinfoListDto) this.sysUnitinfoService.getUnitList(param).get(0);
		map.put("contact", unitInfo.getContact());

		excelWriter.fill(map, writeSheet);
		// 千万别忘记finish 会帮忙关闭流
		excelWriter.finish();
		return filePath;
	}

	@PostMapping("/getByLetterNumber")
	public ReturnMsg getByLetterNumber(String letterNumber) {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		LoginUser user = AuthUtil.getUser();
		param.put("unitId", user.getOrgId());
		param.put("batch", letterNumber);
		param.put("checkTypeFlag", "0");
		List<CheckRandomEntrustDto> list = this.checkRandomExportService.getByLetterNumber(param);
		if (list.size() > 0 && !StringUtils.isEmpty(letterNumber)) {
			map.put("success", false);
			map.put("entrustId", list.get(0).getId());
			return ReturnMsg.consSuccess(map, "当前随机抽查记录已转出受理委托,是否覆盖？");
		} else {
			map.put("success", true);
			return ReturnMsg.consSuccess(map, "准备转出");
		}
	}

}
