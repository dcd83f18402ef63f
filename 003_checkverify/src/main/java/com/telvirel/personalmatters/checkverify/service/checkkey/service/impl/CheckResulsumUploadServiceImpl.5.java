package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulSpecialRectDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.util.CopyUtil;
import com.telvirel.personalmatters.checkverify.util.ExcelReporter;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the check-result summary, detail and special rectification workbooks under
 * static/checkData in the class path. Each export returns its path, filename and success.
 */
@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

	@Autowired
	 private CheckResulsumUploadMapper checkResulsumUploadMapper;


	@Autowired
	private SysCodeMapper sysCodeMapper;

	@Override
	public Map<String, Object> exportCheckResulsumUpload(Map<String, Object> param) throws IOException {
		String filePath = null;

		String templatePath = PathUtils.getClassPath();// 载入路径
		templatePath = URLDecoder.decode(templatePath, "utf-8");
		String fileDir = "static" + File.separator + "checkData" + File.separator + "checkresultsumupload";
		File exportPath = new File(templatePath + fileDir);
		// 创建目录
		FileUtils.mkPermittedDirs(templatePath + fileDir);

		Map<String,Object> dataMap = new HashMap<>();
		// Missing keys reach the query as the string "null" through String.valueOf.
		List<CheckResulsumUploadStatisticDto> staDataList = getCheckResulsumUploadStaData(String.valueOf(param.get("year")), String.valueOf(param.get("versions")), String.valueOf(param.get("inclSubFlg")), String.valueOf(param.get("orgIds")), String.valueOf(param.get("title")),true);
		dataMap.put("year",String.valueOf(param.get("year")));
		dataMap.put("dataList",staDataList);
		StringBuffer sbFileName = new StringBuffer();
		sbFileName.append("【");
		sbFileName.append(param.get("unitName"));
		sbFileName.append("】");
		sbFileName.append(param.get("year"));
		sbFileName.append("年查核处理情况单位汇总表.xls");
		// Decoding happens before ensureInDir, so encoded separators are checked in their decoded
		// form.
		String fileName = SecurityUtil.prefixDefault()+ URLDecoder.decode(sbFileName.toString(),"utf-8");
		ensureInDir(exportPath, fileName);

		String template = "";
		// A missing or non-numeric year throws NumberFormatException here. Before 2022 one
		// template serves every version, and 2022 falls through to the unsuffixed per-version
		// templates. 2023 and 2024 have their own templates, and 2025 onward share the _2025 set.
		// Version "01" takes template 1, "02" and "03" take 2, and any other value takes 3.
		if(Integer.parseInt(String.valueOf(param.get("year")))<2022){
			template = "checkresultsumuploadsta.xls";
		}else if (Integer.parseInt(String.valueOf(param.get("year")))>=2025){
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1_2025.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2_2025.xls";
			}else{
				template = "checkresultsumuploadsta3_2025.xls";
			}
		}else if(Integer.parseInt(String.valueOf(param.get("year")))==2024){
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1_2024.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2_2024.xls";
			}else{
				template = "checkresultsumuploadsta3_2024.xls";
			}
		}else if(Integer.parseInt(String.valueOf(param.get("year")))==2023){
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1_2023.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2_2023.xls";
			}else{
				template = "checkresultsumuploadsta3_2023.xls";
			}
		}else{

			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2.xls";
			}else{
				template = "checkresultsumuploadsta3.xls";
			}
		}
		TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath()+"/static/"+template,new Integer[0]);

		params.setSheetName(new String[]{"查核处理情况单位汇总表"});
		Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
		workbook.write(new FileOutputStream(exportPath + File.separator + fileName));

		// Works on the saved file, so it has to follow the write above.
		ExcelUtil.addTop(param.get("secret"), exportPath + File.separator + fileName);
		//给蓝色标注
		if(BranchCache.isZZBVersion()){
			// The colour marking runs only for this branch version with versions "02", this title
			// and subunits included. A failure is printed, and the file is still returned.
			if("02".equals(String.valueOf(param.get("versions"))) && "中央单位管理干部".equals(String.valueOf(param.get("title"))) && "1".equals(String.valueOf(param.get("inclSubFlg")))){
				try {
					customColorStyle(exportPath + File.separator + fileName,staDataList.size());
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}


		// Set last so that it covers the file after every change above.
		FileUtils.setPermissions(exportPath + File.separator + fileName);
		Map<String, Object> map = new HashMap<String, Object>();

		// The returned path is relative to the class path, not absolute.
		filePath = fileDir + File.separator + fileName.toString();

		map.put("path", filePath);
		map.put("filename", fileName);
		map.put("success", true);

		return map;
	}

	/**
	 * Detail export: one row per record from getExportList, with code fields turned into labels
	 * before the rows go to ExcelReporter.
	 */
	@Override
	public Map<String, Object> exportCheckResulsumUploadDetail(Map<String, Object> param) throws IOException {

		String classPath = URLDecoder.decode(PathUtils.getClassPath(),"utf-8");

		String templatePath = classPath+"static" + File.separator + "checkresultsumuploaddetail"+ SecurityUtil.templateSuffix()+ ".xls";

		String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsumupload";
		String fileDir = classPath + File.separator + filePath;
		FileUtils.mkPermittedDirs(fileDir);
		StringBuffer sbFileName = new StringBuffer();
		if(param.containsKey("unitName") && param.get("unitName") != null){
			sbFileName.append("【");
			sbFileName.append(param.get("unitName"));
			sbFileName.append("】");
		}
		if(param.containsKey("cyear") && param.get("cyear") != null){
			sbFileName.append(param.get("cyear"));
			sbFileName.append("年");
		}
		sbFileName.append("查核处理情况明细表.xls");
		String fileName = SecurityUtil.prefixDefault()+ URLDecoder.decode(sbFileName.toString(),"utf-8");
		ensureInDir(new File(fileDir), fileName);

		List<Map<String, Object>> list = new ArrayList<>();

		// Removed only after the file name is built, so the mapper query does not receive it.
		param.remove("unitName");
		Map<String, Object> typeFlag = new HashMap<>();
		typeFlag.put("typeFlag", "familybizsta");
		List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
		// toMap throws IllegalStateException if a code appears twice in one code list.
		Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "delayreportsta");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "rehandleresult");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "rehandleresult2023");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "rehandleresult2024");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "wbgMarriage");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		List<CheckResulsumUploadTempListDto> resulsumlist = checkResulsumUploadMapper.getExportList(param);
		TranslateUtil.TranslateAtt(resulsumlist);
		for (CheckResulsumUploadTempListDto temp : resulsumlist){
			HashMap<String, Object> paramMap = new HashMap<>();
			paramMap.put("crsId", temp.getId());
			// Any non-empty value other than "1" shows as "否", and an empty value is left as is.
			if(StringUtils.isNotEmpty(temp.getNeedReidentHandle())){
				if("1".equals(temp.getNeedReidentHandle())){
					temp.setNeedReidentHandle("是");
				}else {
					temp.setNeedReidentHandle("否");
				}
			}
			Map<String, String> handleMap = new HashMap<>();
			// Plain string comparison of four-digit years, which matches numeric order, and a null
			// cyear throws. Years before 2023 use the normal codes and 2024 and 2025 use the 2024
			// set. 2023 uses the 2023 set without code 14, and anything after 2025 uses the full
			// 2023 set.
			if("2023".compareTo(temp.getCyear()) >0){
				handleMap.putAll(rehandleMapNormal);
			}else if("2023".compareTo(temp.getCyear()) !=0 && "2025".compareTo(temp.getCyear()) >=0){
				handleMap.putAll(rehandleMap2024);
			}else if("2023".compareTo(temp.getCyear()) ==0){
				HashMap<String, String> map2023 = new HashMap<>();
				map2023.putAll(rehandleMap2023);
				// The set is copied first so that removing code 14 leaves rehandleMap2023 intact
				// for later rows.
				map2023.remove("14");
				handleMap.putAll(map2023);
			}else {
				handleMap.putAll(rehandleMap2023);
			}
			String context = "";
			// Labels are appended in this fixed order rather than by code number: 14 sits between
			// 7 and 8, and 13 between 9 and 10.
			if(StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())){
				context += handleMap.get("1")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())){
				context += handleMap.get("2")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
				context += handleMap.get("3")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())){
				context += handleMap.get("4")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())){
				context += handleMap.get("5")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())){
				context += handleMap.get("6")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())){
				context += handleMap.get("7")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())){
				context += handleMap.get("14")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
				context += handleMap.get("8")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
				context += handleMap.get("9")+"，";
			}
			// If the chosen code set has no label 13, the flag is reset to "0" so the row no
			// longer carries it.
			if(StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())){
				if(handleMap.containsKey("13")){
				context += handleMap.get("13")+"，";
				}else {
					temp.setCresignCode2023("0");
				}
			}
			if(StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())){
				context += handleMap.get("10")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())){
				context += handleMap.get("11")+"，";
			}
			// Drops the trailing full-width comma, so "A，B，" becomes "A，B". With no flag set the
			// text stays "".
			temp.setZzcl(context.lastIndexOf("，")!=-1 ? context.substring(0, context.lastIndexOf("，")) : context);

			if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {
				// Codes arrive separated by ASCII commas and are rejoined with full-width
				// semicolons. A code labelled "其他" gets the free-text entry after a colon, as in
				// "其他：text".
				String[] split = temp.getXzjsbgffsCode2023().split(",");
				StringBuffer xzjsbgffs = new StringBuffer();
				for (String code : split) {
					if (xzjsbgffs.length() > 0) {
						xzjsbgffs.append("；");

					}
					String value = "其他".equals(familybizMap.get(code)) ? familybizMap.get(code) + "："+temp.getXzjsbgffsEntry2023() : familybizMap.get(code);
					xzjsbgffs.append(value);
				}
				temp.setXzjsbgffs2023(xzjsbgffs.toString());
			}
			if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {
				String[] split = temp.getWjsbgCode2023().split(",");
				StringBuffer wjsbg = new StringBuffer();
				for (String code : split) {
					if (wjsbg.length() > 0) {
						wjsbg.append("；");

					}
					String value = "其他".equals(delayreportMap.get(code)) ? delayreportMap.get(code) + "："+temp.getWjsbgEntry2023() : delayreportMap.get(code);
					wjsbg.append(value);
				}
				temp.setWjsbg2023(wjsbg.toString());
			}
			if (StringUtils.isNotBlank(temp.getWbgMarriage())) {
				String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
				temp.setWbgMarriage(wbgMarriage);
			}

			Map<String, Object> tempMap = object2MapForResultSum(temp);
			list.add(tempMap);
		}

		ExcelReporter excelReporter = new ExcelReporter();

		excelReporter.setFileLoaclPath(templatePath);
		excelReporter.init();
		excelReporter.exportResultSumUpload(list, "查核处理情况明细表", param);
		// From here on fileDir holds the full output file path rather than the directory.
		fileDir = fileDir + File.separator + fileName;
		excelReporter.generate(fileDir);

		ExcelUtil.addTop(param.get("secret") ,fileDir);
		filePath = filePath + File.separator + fileName;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("path", filePath);
		map.put("filename", fileName);
		map.put("success", true);

		return map;
	}

	private void deleteFile(File file) {
		if (file.exists()) {
			File[] paths = file.listFiles();
			for (File path : paths) {
				FileUtils.delQuietly(path);
			}
		}
		if (file.exists()) {
			FileUtils.delQuietly(file);
		}
	}

	/**
	 * Resolves the name against baseDir and requires the canonical result to lie strictly inside
	 * it, so "../x" or an absolute name throws. The separator is appended so that a sibling such
	 * as "/a/bc" does not pass for base "/a/b". A name that resolves to baseDir itself is rejected
	 * as well.
	 */
	private static void ensureInDir(File baseDir, String name) throws IOException {
		String base = baseDir.getCanonicalPath();
		String target = new File(baseDir, name).getCanonicalPath();
		if (!target.startsWith(base + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
	}

	/**
	 * Maps every field declared on the object's own class, but not inherited ones, to a display
	 * value. The listed flag fields become "√" for 1 or "1" and "" otherwise. Any exception, such
	 * as a null dtcheck or ccdate, is printed and ends the loop, so the returned map holds only
	 * the fields reached so far.
	 */
	public static Map<String, Object> object2MapForResultSum(Object obj) {
		// The formatters are created per call because SimpleDateFormat keeps state and is not
		// thread-safe.
		SimpleDateFormat dtcheckDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat ccDateFormat = new SimpleDateFormat("yyyy");
		Map<String, Object> map = new HashMap<>();
		if (obj == null) {
			return map;
		}
		Class clazz = obj.getClass();
		Field[] fields = clazz.getDeclaredFields();
		try {
			for (Field field : fields) {
				Class<?> type = field.getType();
				field.setAccessible(true);


				if("iswjwt".equals(field.getName()) ||
						"iswgwt".equals(field.getName())
						||"cspr4".equals(field.getName())
						||"ccriticism".equals(field.getName())
						||"creview".equals(field.getName())
						||"cadjust".equals(field.getName())
						||"ccircular".equals(field.getName())
						||"cjm".equals(field.getName())
						||"cqxkcdxzg".equals(field.getName())
						||"cqxdyrxzg".equals(field.getName())
						||"cdlgw".equals(field.getName())
						||"cgrfldzw".equals(field.getName())
						||"cmz".equals(field.getName())
						||"handling".equals(field.getName())
						||"revokeHandlePunishmentCode".equals(field.getName())
						||"cjz".equals(field.getName())){
					map.put(field.getName(), "");
					if(field.get(obj) != null){

						if(field.get(obj) instanceof Integer){
							if((int)field.get(obj) == 1){
								map.put(field.getName(), "√");
							}
						}else if(field.get(obj) instanceof String){

							if("1".equals(field.get(obj))){
								map.put(field.getName(), "√");
							}
						}

					}
				}else if("dtcheck".equals(field.getName())){
					String strDtcheck = dtcheckDateFormat.format((Date)field.get(obj));
					map.put(field.getName(), strDtcheck);
				}else if("ccdate".equals(field.getName())){
					String strCcdate = ccDateFormat.format((Date)field.get(obj));
					map.put(field.getName(), strCcdate);
				}else{
					// 本行动作只对数值类型有效
					if(type.isAssignableFrom(Double.class)){
						// This covers fields whose declared type can hold a Double. They are
						// formatted with CopyUtil.nf, and null gives "".
						if(field.get(obj) != null){
							map.put(field.getName(), CopyUtil.nf.format(field.get(obj)));
						}else{
							map.put(field.getName(), "");
						}
					}else{
						map.put(field.getName(), field.get(obj));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	@Override
	public Map<String, Object> exportSpecialRectification(String inclSubFlg) throws Exception{
		String filePath = null;

		String templatePath = PathUtils.getClassPath();// 载入路径
		templatePath = URLDecoder.decode(templatePath, "utf-8");
		String fileDir = "static" + File.separator + "checkData" + File.separator + "specialRectification";
		File exportPath = new File(templatePath + fileDir);
		// 创建目录
		if(!exportPath.exists()){
			exportPath.mkdirs();
		}
		Map<String,Object> dataMap = new HashMap<>();
		CheckResulSpecialRectDto checkResulSpecialRectDto = getSpecialRectification();

		dataMap = MapUtils.object2Map(checkResulSpecialRectDto);

		// Put after the conversion, so it replaces any unitName field taken from the DTO.
		dataMap.put("unitName", AuthUtil.getUser().getOrgName());
		StringBuffer sbFileName = new StringBuffer();
		SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
		if(unit != null){
			sbFileName.append("【");
			sbFileName.append(unit.getUnitName());
			sbFileName.append("】");
		}
		sbFileName.append("领导干部个人有关事项报告专项整治工作情况统计表.xlsx");

		// Unlike the other exports no prefix is added, so each export for the same unit overwrites
		// the same file.
		String fileName = URLDecoder.decode(sbFileName.toString(),"utf-8");
		ensureInDir(exportPath, fileName);

		TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath()+"/static/specialRectification.xlsx",new Integer[0]);

		params.setSheetName(new String[]{"领导干部个人有关事项报告专项整治工作情况统计表"});
		Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
		workbook.write(new FileOutputStream(exportPath + File.separator + fileName));

		Map<String, Object> map = new HashMap<String, Object>();

		filePath = fileDir + File.separator + fileName.toString();

		map.put("path", filePath);
		map.put("filename", fileName);
		map.put("success", true);

		return map;

	}

}
