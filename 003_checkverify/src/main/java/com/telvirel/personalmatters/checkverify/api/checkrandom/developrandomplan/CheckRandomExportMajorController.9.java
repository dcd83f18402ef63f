package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.code.city.CCityService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Export endpoints for check data. Files are written under static/checkData/<unit name> on the
 * class path, and the returned paths point there.
 */
@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

    @Autowired
    private CheckRandomExportService checkRandomExportService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    @Autowired
    private CheckEntrustService checkEntrustService;

    @Autowired
    private CheckBatchService checkBatchService;

    @Autowired
    private CCityService cCityService;

    /**
     * 住建部 委托查询Excel导出
     */
    public List<String> exportZJBData(Map<String, Object> param, List<String> list, CheckSystemSetupPojo entrust) throws IOException, IllegalArgumentException, IllegalAccessException, ZipException {
        List<File> fileList = new ArrayList<File>();
        List<String> listStr = new ArrayList<>();
        Map<String,Object> map = null;
		Map<String,String> map1 = null;
        int min = 0;
        int max = 0;
        for(String entrustId:list){
        	map = new HashMap<>();
        	map1 = new HashMap<>();
        	map.put("entrustId", entrustId);
        	map.put("target", "yes");
        	List<CheckRandomNameListDto> cnList = null;
        	// A checkType of "0" reads every name for the entrust. A checkType of "1" reads key
        	// names and keeps only people with a housing record; if none remain, the entrust
        	// produces no files at all.
        	if("0".equals(param.get("checkType"))){
        		cnList = checkRandomExportService.getByEntrustId(map);
        	}else if("1".equals(param.get("checkType"))){
        		cnList = checkRandomExportService.getKeyByEntrustId(map);
        		//过滤没有住房记录的案例对象
        		cnList.removeIf(s -> s.getIsHouse() == null || "0".equals(s.getIsHouse()));
        		if (CollectionUtils.isEmpty(cnList)){
        			continue;
				}
        	}
        	// Keys are the ancestor city names resolved by cCityService. Values map personFid to
        	// that person's addresses in the city, each followed by "、", for example "A、B、".
        	Map<String,Map<String,String>> fkMap = new HashMap<>(); // 按城市分类
			for(int i = 0;i < cnList.size();i++){
				CheckRandomNameListDto CN = cnList.get(i);
				//过滤没有住房记录的案例对象
				if(CN.getIsHouse() != null && !"0".equals(CN.getIsHouse())){
					// 现居住地
					if(CN.getRegionNow() != null && !"".equals(CN.getRegionNow())){
						// Only one separator is split per field, tried in the order ",", "、", "，".
						// So "A,B、C" yields "A" and "B、C".
						if(CN.getRegionNow().contains(",")){
							for(String addr : CN.getRegionNow().split(",")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionNow().contains("、")){
							for(String addr : CN.getRegionNow().split("、")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionNow().contains("，")){
							for(String addr : CN.getRegionNow().split("，")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else{
							fkCityForefathers(fkMap, CN.getRegionNow(), CN.getPersonFid());
						}
					}
					if(CN.getRegionEver() != null && !"".equals(CN.getRegionEver())){
						if(CN.getRegionEver().contains(",")){
							for(String addr : CN.getRegionEver().split(",")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionEver().contains("、")){
							for(String addr : CN.getRegionEver().split("、")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionEver().contains("，")){
							for(String addr : CN.getRegionEver().split("，")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else{
							fkCityForefathers(fkMap, CN.getRegionEver(), CN.getPersonFid());
						}
					}
					String str = "";
					// Built once per person. It joins the distinct addresses from every row with
					// the same personFid. Dedup is by substring, so an address already contained
					// in an earlier one is not added again.
					if(!map1.containsKey(CN.getPersonFid())){
						for(CheckRandomNameListDto check : cnList){
							if(CN.getPersonFid().equals(check.getPersonFid())){
								if(check.getRegionNow() != null && !"".equals(check.getRegionNow()) && !str.contains(check.getRegionNow())){
									if(check.getRegionNow().contains(",")){
										for(String addr : check.getRegionNow().split(",")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
										}
									}else if(check.getRegionNow().contains("、")){
										for(String addr : check.getRegionNow().split("、")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
										}
									}else if(check.getRegionNow().contains("，")){
										for(String addr : check.getRegionNow().split("，")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
										}
									}else{
										if(!str.contains(check.getRegionNow())){
											str = str+check.getRegionNow()+"、";	
										}
									}
								}
								if(check.getRegionEver() != null && !"".equals(check.getRegionEver())){
		    						if(check.getRegionEver().contains(",")){
										 for(String addr : check.getRegionEver().split(",")){
											 if(!str.contains(addr)){
												str = str+addr+"、";		
											 }
		    	   						 }
									}else if(check.getRegionEver().contains("、")){
										for(String addr : check.getRegionEver().split("、")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
		    						   }
									}else if(check.getRegionEver().contains("，")){
										for(String addr : check.getRegionEver().split("，")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
		    						   }
									}else{
										if(!str.contains(check.getRegionEver())){
											str = str+check.getRegionEver()+"、";	
										}
									}
		    					}
							}
						}
						if(str != null && !"".equals(str)){
							// Drops the trailing "、", so "A、B、" becomes "A、B".
							str = str.substring(0, str.length()-1);
							map1.put(CN.getPersonFid(), str);
						}				
					}				
				}
			}
			//Excel数据
			for(String str : fkMap.keySet()){
				int count = 0;
				String folderPath = File.separator+"住建部"+File.separator+str+File.separator;
				// The 填表人 contact is taken from the first unit returned for param.
				SysUnitinfoListDto ul = (SysUnitinfoListDto) sysUnitinfoService.getUnitList(param).get(0);
				//获取地区区划编号
				String locateArea = "";
				Map<String,String> map0 = CommonConstants.CODE_MAP_LOCATEAREA;
				// If several area names occur in the city name, the key met last in the map's
				// iteration wins. If none match, locateArea stays empty.
				for(String st : map0.keySet()){
					if(str.indexOf(map0.get(st)) != -1){
						locateArea = st;
					}
				}
				CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
				// Takes the text after the last "〕" and drops the final character, so "〔N〕15号"
				// gives "15". This text must parse as an int.
				String entrustNum = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1,ce.getFunctionNum().length()-1);
				//委托号
				if(min > Integer.parseInt(entrustNum)){
					min = Integer.parseInt(entrustNum);
				}
				if(max < Integer.parseInt(entrustNum)){
					max = Integer.parseInt(entrustNum);
				}
				// The final name is locateArea + batch + "-" + entrustNum + "-" + row count, for
				// example "X3-15-4".
				String fileName = locateArea+ce.getBatch()+"-"+entrustNum+"-";
				HSSFWorkbook wb = new HSSFWorkbook();	
				Sheet sheet = wb.createSheet("查询对象基本信息表");
				ExcelUtil.setSimpleLandscape(sheet);
				//设置标题格式
				HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short)24, "宋体", true, "center","center", "none");  //头标题单元格格式
				//创建头
				Row row1 = sheet.createRow(0);
				row1.setHeight((short) (10 * 100));
				Cell ce0 = row1.createCell(0);
				ce0.setCellStyle(style1);
				ce0.setCellValue("查询对象基本信息表");
				// The title spans the same six columns as the header below.
				CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);
				sheet.addMergedRegion(region);
				Row row2 = sheet.createRow(1);
				row2.setHeight((short) (5 * 100));
				HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "left","left", "none");  //头标题单元格格式
				Cell ce1 = row2.createCell(0);
				ce1.setCellStyle(style2);
				ce1.setCellValue("委托单位 (盖章)： "+param.get("unitName"));
				HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "left","left", "none");  //头标题单元格格式
				Cell ce2 = row2.createCell(4);
				ce2.setCellStyle(style3);
				ce2.setCellValue("填表人： "+ul.getContact());
				CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);
				sheet.addMergedRegion(re1);
				CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);
				sheet.addMergedRegion(re2);
				//建表头
				int[] headWidth = { 2500, 4500, 2500, 6000, 8000, 5000};
				String[] headTitle = { "序号", "姓名", "性别", "身份证号","房产查询地","填报日期"};
				HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short)12, "黑体", true, "center","center", "thin");  //一级头
				ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) (7 * 100), style_head,3);
				HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "center","center", "thin");  //正文单元格格式
				int j = 0;
				// A person goes on this city's sheet when their joined address text contains the
				// city name. Every cnList row of that person adds a sheet row, and count counts
				// those rows.
				for (String key : map1.keySet()) {
					String name = map1.get(key);
					if(name.contains(str)){
						for(int i = 0;i < cnList.size();i++){
							if(key.equals(cnList.get(i).getPersonFid())){
								count++;
								CheckRandomNameListDto CN = cnList.get(i);
								// Name and ID card are appended for each matching target "01" row,
								// so several such rows lengthen the folder path cumulatively.
								if("01".equals(CN.getTarget())){//仅将target为01的人员添加进路径
									folderPath=folderPath+CN.getName()+CN.getIdCard().trim();
								}
								// Data starts at row 3, below the title, the unit line and the
								// header.
								int rowNum = j + 3;
								int index = j + 1;//序号
								Row row = sheet.createRow(rowNum);
								row.setHeight((short) (4.5 * 100));
								Cell c0 = row.createCell(0);
								c0.setCellStyle(style_text);
								c0.setCellValue(index);
								j++;
								Cell c1 = row.createCell(1);
								c1.setCellStyle(style_text);
								c1.setCellValue(CN.getName()==null?"":CN.getName()); // 姓名
								Cell c2 = row.createCell(2);
								c2.setCellStyle(style_text);
								c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex",CN.getSex()==null?"":CN.getSex())); // 性别
								Cell c3 = row.createCell(3);
								c3.setCellStyle(style_text);
								c3.setCellValue(CN.getIdCard()==null?"":CN.getIdCard()); // 身份证号
								Cell c4 = row.createCell(4);
								c4.setCellStyle(style_text);
								c4.setCellValue(StringUtil.formatterAddress(getFkCity(fkMap, str, CN))); // 房产查询地
								Cell c5 = row.createCell(5);
								c5.setCellStyle(style_text);
								SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
								// reportDate must be non-null for the format call.
								String formatDate = df.format(CN.getReportDate());
								c5.setCellValue(formatDate); // 填报日期
							}
						}
					}
				}
				//生成文件
				fileName = fileName+count;
				String filePath = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+folderPath;
				// Decoding turns %xx sequences back into characters and "+" into a space.
				filePath = URLDecoder.decode(filePath,"utf-8");//按utf-8解码路径
		        File f = new File(filePath);
		        // Files are written only when the target folder is new. If it already exists,
		        // nothing for this city is added to fileList or zipped.
		        if (!f.exists()) {
		            f.mkdirs();
		            String path = ExcelUtil.writeExcel(wb, fileName, filePath);
		    		fileList.add(new File(path));
		    		String wordPath = checkEntrustService.exportEntrustLetterHousing(ce, count, param, str);
		    		fileList.add(new File(wordPath));
		        }
			}	
        }
		//打包压缩文件
		String zipPath = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+"住建部";
		zipPath = URLDecoder.decode(zipPath,"utf-8");
		List<String> files = CheckVerifyUtils.getDir(zipPath);
        String zipDirPath = "zip";
        File f = new File(zipPath+File.separator+zipDirPath);
        if (!f.exists()) {
        	f.mkdirs();
        }
        // Each entry is matched against the path segment right after "住建部" + separator. The offset
        // 4 is the three characters of "住建部" plus the one-character separator, so
        // ".../住建部/CityA/x.xls" gives "CityA".
        for(String str : files){
    		List<File> filterList = fileList.stream()
    		        .filter(file -> (str.equals(file.getPath().substring(file.getPath().indexOf("住建部"+File.separator)+4,file.getPath().indexOf(File.separator,file.getPath().indexOf("住建部"+File.separator)+4)))))
    		        .collect(Collectors.toList());
    		String housingName = "";
    		if(StringUtils.isEmpty(entrust.getHousingName())){
    			housingName = "住建";
    		}else{
    			housingName = entrust.getHousingName();
    		}
    		// The number range in the zip name comes from param minNum and maxNum.
    		String zipfileName = File.separator+param.get("minNum")+"-"+param.get("maxNum")+"委托"+housingName+"-"+str+".zip";
    		createZip(filterList, zipPath+File.separator+zipDirPath+zipfileName);
    		String path = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+"住建部"+File.separator+ zipDirPath +zipfileName;
        	path = URLDecoder.decode(path,"utf-8");//按utf-8解码路径
        	listStr.add(path);
        }
        return listStr;
    }

	/**
	 * 获取城市地址
	 */
	private String getFkCity(Map<String, Map<String, String>> fkMap, String str, CheckRandomNameListDto CN) {
		String s = fkMap.get(str).get(CN.getPersonFid());
		// Strips the trailing "、" left by fkCityForefathers.
		return StringUtils.isEmpty(s) ? s : s.substring( 0, s.length() - 1 );
	}

	/**
	 * 城市归属 按所属城市分类
	 */
	private void fkCityForefathers(Map<String, Map<String, String>> fkMap, String CNcity, String pId) {
		// An address whose ancestor city cannot be resolved is dropped and appears on no city
		// sheet.
		String cityForefathers = cCityService.findCityForefathers(CNcity);
		if (StringUtils.isEmpty(cityForefathers)){
			return;
		}
		if (!fkMap.containsKey(cityForefathers)){
			fkMap.put(cityForefathers, new HashMap<>());
		}
		Map<String, String> map = fkMap.get(cityForefathers);
		if (!map.containsKey(pId)){
			map.put(pId, "");
		}
		String fk = map.get(pId);
		// Substring check, so an address contained in one already listed for this person is not
		// repeated.
		if (!fk.contains(CNcity)){
			map.put(pId, fk + CNcity + "、");
		}
		fkMap.put(cityForefathers, map);
	}

	/**
     * @Description  导出随机抽查方案
     */
    @RequestMapping("/exportScheme")
    public ReturnMsg exportScheme(@RequestParam(value = "pwd" ,defaultValue = "", required = false) String pwd) throws Exception {
		LoginUser user = AuthUtil.getUser();
		String delPath = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+user.getOrgName();
		delPath = URLDecoder.decode(delPath,"utf-8");
		// Deletes everything previously exported for this unit, including earlier 住建部 folders and
		// zips, before building the document.
		FileUtils.delDirectory(delPath);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date date = new Date();	
		// If the clock year is Y, the document is titled Y-1, while the batch and scheme lookups
		// use Y.
		Integer yearInt = Integer.parseInt(sdf.format(date)) - 1;
		String year = String.valueOf(yearInt);
		String realPath = PathUtils.getClassPath();
		realPath = URLDecoder.decode(realPath,"utf-8");
		ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
		Map<String,String> map = new HashMap<>();
		map.put("year",String.valueOf(yearInt+1));
		String unitId = user.getOrgId();
		String unitName = user.getOrgName();
		map.put("unitId", unitId);
		CheckBatchPojo batch = checkBatchService.getBatch(map);//获取批次信息
		Map<String,Object> queryMap = new HashMap<>();
		queryMap.putAll(map);
		List<CheckRandomSchemeDto> list = checkRandomExportService.selCheckSchemeList(queryMap);
		Map<String,Object> dataMap = new HashMap<>();
		dataMap.put("year",year);
		dataMap.put("regulatePer",batch.getRegulatePer());
		int reportNumTotal = 0;    //报告人数总数
		if(!CollectionUtils.isEmpty(list)){
			List<String> schemeList = new ArrayList<>(list.size());
			for (int i = 0 ; i < list.size(); i++){
				CheckRandomSchemeDto checkScheme = list.get(i);
				// Schemes without checkPer are left out of the list and the total. Numbering still
				// uses the list index, so skipped entries leave gaps.
				if(checkScheme.getCheckPer() != null){
					String scheme = new StringBuffer().append(i+1).append("、").append(checkScheme.getName())
							.append("：").append("报告人数为").append(checkScheme.getReportNum())
							.append("人，").append("可抽取").append(checkScheme.getCheckTotal())
							.append("人，").append("按").append(checkScheme.getCheckPer().doubleValue())
							.append("%的比例抽取到").append(checkScheme.getCheckNum()).append("人；").toString();
					schemeList.add(scheme);
					reportNumTotal += checkScheme.getReportNum();
				}
			}
			// When there are no schemes, schemeList is not put into dataMap at all.
			dataMap.put("schemeList",schemeList);
		}
		dataMap.put("reportNumTotal",reportNumTotal);
		String fileName = "随机抽查方案（" + year +"年度）.doc";
		doc.createDoc(dataMap,realPath,"randomScheme.ftl","static"+File.separator+"checkData"+File.separator+unitName,fileName);
		Map<String, Object> result = new HashMap<>();
		result.put("path","static"+File.separator+"checkData"+File.separator+unitName+File.separator+fileName);
		result.put("filename",fileName);
		// The path map is compressed with pwd, which defaults to an empty string.
		return ReturnMsg.consSuccess(CompressUtils.compress(result, pwd));
    }
}
