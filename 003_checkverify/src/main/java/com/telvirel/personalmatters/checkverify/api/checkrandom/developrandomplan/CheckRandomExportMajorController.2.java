package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.PeopleCheckDto;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportPersonByYearDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.easyexcel.ExcelMergeUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {
	
	@Autowired
	private CheckRandomExportService checkRandomExportService;
	
	@Autowired
	private CheckSchemeKeyService checkSchemeKeyService;
	
	@Autowired
	private CheckNameLiskeyService checkNameLiskeyService;
	
	@Autowired
	private SysUnitinfoService sysUnitinfoService;
	
	@Autowired
	private CheckEntrustService checkEntrustService;
	
	@Autowired
	private CheckBatchService checkBatchService;
	
	@Autowired
	private CheckSystemSetupService checkSystemSetupService;
	
	@RequestMapping("/copySchemeData")
    @Loginfo(operKind = "7",operType = "2", operContent = "本级数据转到受理委托", operatorFlag = true)
    public ReturnMsg copySchemeData(CheckSchemeKeyDto check) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        LoginUser user =AuthUtil.getUser();
        CheckSchemeKeyPojo checkSchemeKeyPojo = checkSchemeKeyService.getById(check.getId());
        // With no number yet, one is generated from the check date and org, and the scheme is
        // reloaded. This keeps the number and the letter number used for the entrust current.
        // keyCheckDate must be set.
        if(StringUtils.isEmpty(check.getNumber())) {
        	checkSchemeKeyService.createNumber(check.getId(), check.getKeyCheckDate().toString(),user.getOrgId());
        	checkSchemeKeyPojo = checkSchemeKeyService.getById(check.getId());
        	check.setNumber(checkSchemeKeyPojo.getNumber());
        }
        
        param.put("schemeKeyId", check.getId());
        //获取抽中的调查测评对象
        List<CheckNameKeyDto> list = checkNameLiskeyService.getCheckNameKeyList(param);
        String keyCheckType = checkSchemeKeyService.getById(check.getId()).getKeyCheckType();//获取查核类型
        CheckEntrustDto checkEntrustDto = checkEntrustService.getEntrustDataById(param);
        
        String functionTempNum="";
        String assistTempNum="";
        String postAssistNum="";
        Date feedBackDate=null;
        
        String entrustFunction="否";
        String entrustAssist="否";
        // An existing entrust for this scheme is replaced. Its numbers, feedback date and entrust
        // flags carry over, then it is deleted. Without one, both flags default to "否".
        if(checkEntrustDto !=null && checkEntrustDto.getId()!=null && !"".equals(checkEntrustDto.getId())){
        	functionTempNum = checkEntrustDto.getFunctionNum();
            assistTempNum = checkEntrustDto.getAssistNum();
            postAssistNum = checkEntrustDto.getPostAssistNum();
            feedBackDate=checkEntrustDto.getFeedbackDate();
            
            entrustFunction=checkEntrustDto.getEntrustFunction();
            entrustAssist=checkEntrustDto.getEntrustAssist();
            
        	checkEntrustService.deleteById(checkEntrustDto.getId());
        }
        
        // Only target "01" objects are counted. The count is stored per key check type as JSON,
        // e.g. {"T":12}.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("schemeKeyId", check.getId());
        t_queryParam.put("target", "01");
        int peopleNum = checkNameLiskeyService.getCheckNameKeyList(t_queryParam).size();//获取测评人数
        //生成委托信息
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        // Always 1, because any earlier entrust for the scheme was deleted above.
        CE.setSerialNum(1);
        CE.setImportDate(new Date());
        CE.setCheckType("1");
        CE.setKeyCheckType(keyCheckType);
        Map<String,Integer> checkTypeMap = new HashMap<>();
        checkTypeMap.put(keyCheckType, peopleNum);
        String checkTypeJson = JSON.toJSONString(checkTypeMap);
        CE.setCheckTypeJson(checkTypeJson);
        CE.setFeedback("0");
        CE.setFeedbackDate(feedBackDate);
        CE.setBatch(check.getNumber());
        CE.setFunctionNum(functionTempNum);
        CE.setAssistNum(assistTempNum);
        CE.setPostAssistNum(postAssistNum);
        CE.setEntrustNum(checkSchemeKeyPojo.getLetterNumber());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        CE.setEntrustFunction(entrustFunction);
        CE.setEntrustAssist(entrustAssist);
        // param still holds schemeKeyId from the name list query.
        param.put("unitId", user.getOrgId());
        param.put("unitCodeSub", user.getUnit().getUnitCodeSub());
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        // With no matching unit, contact and phone are left blank.
        CE.setContact(unitList.size()>0? unitList.get(0).getContact():"");
        CE.setContactPhone(unitList.size()>0? unitList.get(0).getMobile():"");
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        checkEntrustService.insertCheckEntrust(CE);
        // Every drawn object is linked, not only target "01". Old links are removed only when a
        // previous entrust existed.
        for (CheckNameKeyDto CN:list) {
        	if(checkEntrustDto !=null && checkEntrustDto.getId()!=null && !"".equals(checkEntrustDto.getId())){
                
                String nameListId = CN.getId();
                
                checkNameLiskeyService.deleteEntrustId(nameListId);
            }
        	CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
        	pojo.setId(GuidUtil.get());
        	pojo.setNameListId(CN.getId());
        	pojo.setEntrustId(CE.getId());
        	checkNameLiskeyService.insertNameListEntrustMap(pojo);
        }
        map.put("msg", "数据转出成功!");
        AuthUtil.setLogContent("【查核对象选取】：批次号【"+check.getNumber()+"】转到受理委托成功");
        return ReturnMsg.consSuccess(map);
    }
	
	
	/**
	 * 压缩
	 * @param fileList
	 * @param zipPath
	 * @throws ZipException
	 */
	public void createZip(List<File> fileList,String zipPath) throws ZipException {
		CompressUtils.zipFile(fileList, zipPath);
	}

	
	/**
	 * 
	 * @Title: exportPersonByYear
	 *
	 * @Description:   年度随机抽取结果明细表
	 * 
	 * @param year
	 * @return ReturnMsg
	 * @throws UnsupportedEncodingException 
	 */
	@PostMapping("/exportPersonByYear")
	public ReturnMsg exportPersonByYear(int year) throws UnsupportedEncodingException {
		// This is the same org folder that exportWorkByYear fills, so running this export clears
		// an earlier work package. The path is decoded because the class path may be URL-encoded.
		String delPath = PathUtils.getClassPath()+"static"+File.separator+"checkData"+File.separator+AuthUtil.getUser().getOrgName();
		delPath = URLDecoder.decode(delPath,"utf-8");
		FileUtils.delDirectory(delPath);//删除老的文件
		
		
		Map<String, Object> param = new HashMap<>();
		param.put("year", year);
		List<ExportPersonByYearDto> list = checkRandomExportService.exportPersonByYear(param);
		//重新处理前台展示字段
		int i = 1;
		for(ExportPersonByYearDto dto :list){
			dto.setRowNum(i);
			//性别转换
			dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
			//拼接工作单位与职务
			String unitPosition ="";
			// Pairs units and positions by index, and the longer list drives the loop. Each entry
			// is followed by a full-width comma that is trimmed at the end. Example: units "A,B"
			// and position "x" give "Ax，B". If either field is empty, the result stays "".
			if(StringUtils.isNotEmpty(dto.getWorkUnit()) && StringUtils.isNotEmpty(dto.getPosition())){
				String[] unit = dto.getWorkUnit().split(",");
				String[] position = dto.getPosition().split(",");
				if(unit.length>position.length){
					for(int j=0;j<unit.length;j++) {
						unitPosition += unit[j];
						if(j<position.length) {
							unitPosition +=position[j];
						}
						unitPosition +="，";
					}
				}else {
					for(int j=0;j<position.length;j++) {
						if(j<unit.length) {
							unitPosition +=unit[j];
						}
						unitPosition +=position[j];
						unitPosition+="，";
						
					}
				}
				unitPosition = unitPosition.substring(0, unitPosition.length()-1);
			}
			
			
			dto.setUnitPosition(unitPosition);
			i++;
		}
		
		//生成文件
				String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list))+year+ "年度随机抽取结果明细表.xls";
				String path = "static" + File.separator + "checkData" + File.separator + AuthUtil.getUser().getOrgName()+File.separator+fileName;
				String filePath = PathUtils.getDecodedClassPath() + File.separator + path;

				FileUtils.createFile(filePath);
				String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + "exportPersonByYearTemp.xls";

				ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
				//合并单元格
				int [] mergeColumeIndex  = {4};
				int mergeRowIndex = 2;
				WriteSheet writeSheet = EasyExcel.writerSheet().registerWriteHandler(new ExcelMergeUtil(mergeRowIndex,mergeColumeIndex)).build();
				// forceNewRow inserts a row per item, so template content below the list is pushed
				// down instead of overwritten.
				FillConfig fillConfig = FillConfig.builder().forceNewRow(Boolean.TRUE).build();
				excelWriter.fill(list,fillConfig,writeSheet);
				Map<String,Object> map = new HashMap<>();
				map.put("year", year);
				map.put("orgName", AuthUtil.getUser().getOrgName());
				map.put("date", DateUtils.currentDate());
				map.put("total", list.size());
				// A second fill supplies the single-value placeholders. "total" is the row count.
				excelWriter.fill(map,writeSheet);
		
		
		// Writes and closes the file. Without this call the file is left incomplete.
		excelWriter.finish();
		
		Map<String,Object> returnMap = new HashMap<>();
		returnMap.put("path",path);
		returnMap.put("fileName", fileName);
		return ReturnMsg.consSuccess(returnMap);
	}
	
	/**
	 * 
	 * @Title: getUnitList
	 *
	 * @Description: 获取上级单位列表
	 * 
	 * @return ReturnMsg
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	@PostMapping("/getUnitList")
	public ReturnMsg getUnitList() throws IllegalArgumentException, IllegalAccessException {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		String unitId = AuthUtil.getUser().getOrgId();
		map.put("unitId", unitId);
		List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(map);
		param.put("num", list.size());
		param.put("list", list);
		return ReturnMsg.consSuccess(param, "上级单位信息");
	}
	
	/**
	 * 区间检查
	 * @return
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	@PostMapping("/regionCheck")
	public ReturnMsg regionCheck(String schemeIds) throws IllegalArgumentException, IllegalAccessException {
		// schemeIds is required. Only the first object missing its current and former posts is
		// reported. An empty scheme id and message means all are complete.
		List<String> ids = Arrays.asList(schemeIds.split(","));
		PeopleCheckDto peopleCheckDto = checkRandomExportService.getCheckNameListByIds(ids);
		String msg ="";
		String schemeId="";
		if(peopleCheckDto != null) {
			schemeId = peopleCheckDto.getSchemeId();
			msg = "分类分级“"+peopleCheckDto.getSchemeName()+"”下的抽查核实对象“"+peopleCheckDto.getName()+"”未设置现任职地和曾任职地，请将这两项信息补充完整！";
		}
		return ReturnMsg.consSuccess(schemeId, msg);
	}
	
	/**
	 * 
	 * @Title: idCardCheck
	 *
	 * @Description: 身份证检查
	 * 
	 * @return ReturnMsg
	 */
	@PostMapping("/idCardCheck")
	public ReturnMsg idCardCheck(String schemeIds) throws IllegalArgumentException, IllegalAccessException {
		// schemeIds is required. The result lists the objects whose ID card review note is empty.
		List<String> ids = Arrays.asList(schemeIds.split(","));
		List<PeopleCheckDto> peopleCheckDtos = checkRandomExportService.getIdCardCheckListByIds(ids);
		return ReturnMsg.consSuccess(peopleCheckDtos,"身份证号异常复核说明为空");
	}
	
	
	/**
	 * 
	 * @Title: exportWorkByYear
	 *
	 * @Description: 导出上报工作表压缩包
	 * 
	 * @param excel
	 * @return ReturnMsg
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	@PostMapping("/exportWorkByYear")
	public ReturnMsg exportWorkByYear(ExcelExport excel) throws IllegalArgumentException, IOException {
		LoginUser user = AuthUtil.getUser();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		// The setup is looked up for the current calendar year, not for excel.getYear().
		CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(user.getOrgId(), year);
		
		//判断委托单位是否一致
		String organ = excel.getEntrustNum().substring(0, excel.getEntrustNum().lastIndexOf("【"));//当前批次号的委托单位
		// A null configured organ counts as "". When the organs differ, both the stored batch post
		// letter number and the in-memory entrust number are rebuilt from the configured organ, so
		// every file below uses the new number.
		if(!organ.equals(checkSystemSetupPojo.getOrgan()==null?"":checkSystemSetupPojo.getOrgan())) {
			//update批次信息
			CheckBatchPojo cb = new CheckBatchPojo();
			cb.setId(excel.getBatchId());
			cb.setPostLetterNumber(checkSystemSetupPojo.getOrgan() +excel.getEntrustNum().substring(excel.getEntrustNum().lastIndexOf("【")));
			checkBatchService.update(cb);
			excel.setEntrustNum(checkSystemSetupPojo.getOrgan() +excel.getEntrustNum().substring(excel.getEntrustNum().lastIndexOf("【")));
		}
		
		
		Map<String, Object>  param = new HashMap<>();
		Map<String, Object> t_param = new HashMap<>();
		t_param.put("unitId", user.getOrgId());
		List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(t_param);
		// Returns before anything is deleted. The first parent unit is the report target used
		// below.
		if(CollectionUtils.isEmpty(list)) {
			return ReturnMsg.consFail("无上级单位");
		}

		String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator+user.getOrgName() ;
		delPath = URLDecoder.decode(delPath,"utf-8");
		// The entrust number becomes part of file names below, so it must resolve inside the org's
		// checkData directory before that directory is deleted and written to. The null test runs
		// first so the path check never gets a null name.
		if(excel.getEntrustNum() == null || !isInsideDir(new File(delPath), excel.getEntrustNum())) {
			return ReturnMsg.consFail("委托函号格式不正确");
		}
		try {
			// Removes the whole org folder, including earlier zips, so only this export's files
			// remain.
			FileUtils.delDirectory(delPath);//删除老的文件
			param.put("sysVersion", SysConfig.VERSION);
			param.put("year", excel.getYear());	
			param.put("version", user.getVersion());	
			param.put("letterNum", excel.getEntrustNum());	
			param.put("batchId", excel.getBatchId());	
			CheckBatchPojo checkBatchPojo = checkBatchService.getById(excel.getBatchId());
			param.put("dataVersion", checkBatchPojo.getVersion());	
			param.put("userId", user.getUserId());
			param.put("unitId", list.get(0).getId());	
			param.put("unitName", list.get(0).getUnitName());	
			param.put("unitCode", list.get(0).getUnitCode());	
			param.put("unitCodeSub", list.get(0).getUnitCodeSub());	
			param.put("dataCalling", checkSystemSetupPojo.getDataCalling());
			param.put("typeNum", "1");
			param.put("fileName", user.getOrgName()+"随机抽查核实上报数据包"+excel.getEntrustNum()+".xml");
			//xml内容
			Map<String, Object> map = createXmlData(param,new ArrayList<String>());
			String maxSecurityClass = map.get("maxSecurityClass")==null?"":map.get("maxSecurityClass").toString();
			// This has to be in param before the three exports below, which all read param.
			param.put("maxSecurityClass", maxSecurityClass);
			
			//随机抽查核实委托名单
			String excelPath = exportWTHExcel(param);
			//随机抽查核实委托函  
			String wordPath = exportCheckInfoEntrustLetter(param);
			//基本信息导出
			String pathExcel = exportJBXXExcel(param);
			//xml文件
			String xmlPath = map.get("path").toString();
			String sourcesXmlPath = PathUtils.getClassPath() + "static" + File.separator + xmlPath;
			sourcesXmlPath = URLDecoder.decode(sourcesXmlPath,"utf-8");
			String desXmlFilePath = "";

			// The encrypted copy is written beside the xml with a .cc extension. The plaintext xml
			// is deleted only after encryption returns.
			String ccFilePath = sourcesXmlPath.replaceAll(".xml",".cc");
			File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
			try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
				desXmlFilePath = decXmlFilecc.getPath();
				DESUtil.encrypt(inputStream, desXmlFilePath);
				FileUtils.delFile(sourcesXmlPath);
			} catch (Exception e) {
				e.printStackTrace();
			}

			String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator+user.getOrgName();
			zipPath = URLDecoder.decode(zipPath,"utf-8");
			String zipDirPath = "zip";

			File f = new File(zipPath+ File.separator+zipDirPath);
			if(!f.exists()){
				f.mkdirs();
			}
			// Used only for the download name. The stored zip is named by entrust number and
			// security prefix.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
			String suffix = "";
            // The marker suffix is added only for area "nx", a listed unit version, and a Windows
            // host.
            if ("nx".equals(user.getUnit().getLocateArea()) && "04,05,06,07".contains(user.getUnit().getVersion()) && SystemUtils.IS_OS_WINDOWS) {
                suffix = "（非信创环境）";
            }
            //将委托名单、委托函、基本信息、XML文件压缩
			String zipfileName = File.separator+SecurityUtil.prefix(maxSecurityClass) + excel.getEntrustNum()+ "-" + user.getOrgName() + "查询工作表"+suffix+".zip";
			// The name keeps its leading separator because it is appended directly to the zip
			// folder path in the zipFile call below.
			if(!isInsideDir(f, zipfileName)) {
				return ReturnMsg.consFail("委托函号格式不正确");
			}
			List<File> fileList = new ArrayList<>();
			fileList.add(new File(excelPath));
			fileList.add(new File(wordPath));
			fileList.add(new File(pathExcel));
			desXmlFilePath = URLDecoder.decode(desXmlFilePath,"utf-8");
			fileList.add(new File(desXmlFilePath));
			CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath+zipfileName,null);

			// The path is relative to the class path root. "filename" is the display name and
			// differs from the stored name.
			map.put("path", "static" + File.separator + "checkData" + File.separator + user.getOrgName()+File.separator+zipDirPath+zipfileName);
			map.put("filename", user.getOrgName()+"随机抽查上报工作表"+sdf.format(new Date())+suffix+".zip");
			return ReturnMsg.consSuccess(map);

		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns true only if name, resolved against dir and canonicalised, lies strictly below dir.
	 * The appended separator makes dir itself or a sibling such as "/a/bc" fail for dir "/a/b".
	 * Canonicalising resolves ".." first, so "c" passes and "../b2" (giving "/a/b2") fails.
	 */
	private static boolean isInsideDir(File dir, String name) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return new File(dir, name).getCanonicalPath().startsWith(base);
	}


	
}
