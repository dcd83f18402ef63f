/*
 * Fills the first sheet of an Excel template with check-result summary rows and writes the result
 * to a new file, using Apache POI. Callers set the template path, call init to load the workbook
 * (XSSF for .xlsx, HSSF for .xls), call one export method to append rows, then call generate,
 * which writes the workbook and closes it along with both streams. The workbook and input stream
 * are instance state shared across these calls, so an instance serves one template at a time. Each
 * export method maps a column index to a record key through a key map. For each record it writes
 * one row, or one row per relation entry; two of the three layouts merge the per-person columns
 * over such a relation block.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telviRel.framework.util.ConvertUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumRelationUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelReporter {
	/**
	 * Path of the template to load; it must be set before init, whose extension check picks the
	 * POI workbook type.
	 */
	private String fileLoaclPath = null;
	
	/**
	 * Stays open after init and is closed only by generate or by init's own failure path.
	 */
	private InputStream inputStream = null;
	private FileOutputStream outputStream = null;
	/**
	 * Set by init and used by every export method and by generate, so calling those before init
	 * throws a NullPointerException.
	 */
	private Workbook wb = null;

	public void setFileLoaclPath(String fileLoaclPath) {
		this.fileLoaclPath = fileLoaclPath;
	}

	// 开启POI工作簿
	public Workbook init() throws IOException{
		// Opened before the try, so a missing file throws FileNotFoundException with no stream
		// left to close.
		inputStream = new FileInputStream(new File(fileLoaclPath));
		
		try {
		// The extension match is case-sensitive, so a path ending in ".XLSX" reaches the rejection
		// branch.
		if(fileLoaclPath.endsWith(".xlsx")){
			wb = new XSSFWorkbook(inputStream);
        }else if (fileLoaclPath.endsWith(".xls")) {
        	wb = new HSSFWorkbook(inputStream);
        } else {
            throw new RuntimeException("model file format is not valid , this : " + fileLoaclPath + " , eg:.xlsx or xls");
        }
		} catch (IOException | RuntimeException e) {
			// Closes the stream on a parse failure or a rejected extension before rethrowing,
			// because no later generate call will close it.
			close(inputStream);
			throw e;
		}
		return wb;
	}

	// 给Excel模板填充结果汇总数据 参数 图表数据 标题词
    public Workbook exportResultSum(List<Map<String, Object>> datalist,String sheetName,Map param){
    	// Requires init to have run; fills sheet 0 with the general layout, where column 0 holds
    	// the maintenance status.
    	return insertValueToTableResultSum(wb,datalist,sheetName,param);
    }

    //吉林市版本的报告模板导出
	public Workbook exportResultSumForJilin(List<Map<String, Object>> datalist,Map param){
		// Uses the longer Jilin column layout, keeps the template's sheet name and title, and
		// merges no cells.
		return insertValueToTableResultSumForJiLin(wb,datalist,param);
	}
	
    // 给Excel模板填充数据 参数 图表数据 标题词
    public Workbook exportResultSumUpload(List<Map<String, Object>> datalist,String sheetName,Map param){
    	// Works like exportResultSum, except that column 0 holds the unit name and relation
    	// entries are of the upload DTO type.
    	return insertValueToTableResultSumUpload(wb,datalist,sheetName,param);
    }
    // 生成Excel模板并返回
	public boolean generate(String outDocPath) throws IOException {
		try {
			try {
			outputStream = new FileOutputStream(new File(outDocPath));
			wb.write(outputStream);
			} finally {
			// The workbook and both streams are closed whether or not the write succeeds, so the
			// instance needs a fresh init before another export.
			close(wb);
			close(inputStream);
			close(outputStream);
			}
			// Reached only after a successful write, so a failed write leaves permissions
			// unchanged; the method either returns true or throws.
			FileUtils.setPermissions(outDocPath);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			// Callers see an unchecked RuntimeException here, even though the signature also
			// declares IOException.
			throw new RuntimeException(e);
		}
		
	}
	
    /**
     * Tolerates null and only prints an IOException, so in generate's finally block one failing
     * close does not stop the closes after it; the two overloads below follow the same rule for
     * input and output streams.
     */
    private void close(Workbook wb) {
    	if(wb != null) {
    		try {
    			wb.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    }
    
    private void close(InputStream is) {
    	if(is != null) {
    		try {
    			is.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    }
	    
	private void close(OutputStream os) {
		if(os != null) {
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends rows after the template's last used row. A record with an empty relationListDtos
	 * list yields one row; otherwise it yields one row per relation. When a record spans two or
	 * more rows, each column before "relation" and after "stayBeginDate" is merged vertically over
	 * those rows, and the relation-detail columns stay unmerged. Every record must hold a non-null
	 * list under "relationListDtos".
	 */
	private Workbook insertValueToTableResultSum(Workbook wb,List<Map<String,Object>> dataList,String sheetName,Map param){
		// 取表格
		Sheet sheet=wb.getSheetAt(0);

		wb.setSheetName(0,sheetName);
		
		// 第一行标题
		Row titleRow = sheet.getRow(0);
		// 标题文字
		String title = titleRow.getCell(0).getStringCellValue().replace("${cyear}",(String)param.get("cyear"));
		titleRow.getCell(0).setCellValue(title);
	
		// 设置样式
		CellStyle defaultCellStyle = getCellStyle(wb);
		
		// Type 0 keeps "maintainStatus" in column 0.
		Map<Integer,String> keyMap = getKeyMap(0);

		Integer mergeStart = 0;
		Integer mergeEnd = 0;
		// Finds the indices of the first and last relation-detail columns. Without the
		// securityClass column, "relation" is at 26 and "stayBeginDate" at 32; with it they shift
		// to 27 and 33.
		for (Integer key : keyMap.keySet()) {
			mergeStart = "relation".equals(keyMap.get(key)) ? key : mergeStart;
			mergeEnd = "stayBeginDate".equals(keyMap.get(key)) ? key : mergeEnd;
		}

		// 获取当前最后一行
		int last = sheet.getLastRowNum();
		// getLastRowNum is the zero-based index of the last existing row, and index is incremented
		// before each write, so the first data row lands just below the template. Template rows 0
		// to 3 give last 3, so the first data row is 4.
		int index = last;
		int len = dataList.size();
		
		for(int i=0;i<len;i++){
			Map<String,Object> map = null;

			List<CheckResultsumRelationListDto> relationListDtos = (List<CheckResultsumRelationListDto>)dataList.get(i).get("relationListDtos");
			// In this branch the record map itself is passed with no relation bean, so nothing is
			// merged into it.
			if(relationListDtos.size() == 0) {
				map = dataList.get(i);
				index++;
				createRowResultSum(sheet,defaultCellStyle,map,keyMap,index,null);
				map = null;
			}else {
				// First row of this record's block and the top row of every merged region built
				// for it.
				int startRow = index + 1;
				for(CheckResultsumRelationListDto checkResulsumRelationListDto:relationListDtos) {
					map = new HashMap<String, Object>();
					// Each relation row gets a fresh copy of the record, so merging the relation
					// bean's fields never writes into the caller's record or carries over into the
					// next row.
					map.putAll(dataList.get(i));
					index++;
					createRowResultSum(sheet,defaultCellStyle,map,keyMap,index,checkResulsumRelationListDto);
					map = null;
				}
				//合并单元格
				if(index > startRow) {
					for (int col = 0; col < mergeStart; col++) {
						//通用CellRangeAddress(firstRow,lastRow,firstCellm,lastCell)
						CellRangeAddress region = new CellRangeAddress(startRow,index,col,col);
						// addMergedRegionUnsafe adds the region without checking it against
						// existing merged regions; each block uses rows that no earlier block
						// touched.
						sheet.addMergedRegionUnsafe(region);				
					}
					// Covers the columns from the one after "stayBeginDate" through the last key
					// map column.
					for(int col = mergeEnd + 1; col < keyMap.size(); col ++) {
						CellRangeAddress region = new CellRangeAddress(startRow,index,col,col);
						sheet.addMergedRegionUnsafe(region);
					}
				}
			}
		}
		
		return wb;
	}
	
	/**
	 * Expands records into rows the same way as insertValueToTableResultSum, but uses
	 * getKeyMapForJILIN, does not rename the sheet or substitute the title, and merges no cells.
	 * Every relation row therefore repeats the person's columns in full.
	 */
	private Workbook insertValueToTableResultSumForJiLin(Workbook wb,List<Map<String,Object>> dataList,Map param){
		// 取表格
		Sheet sheet=wb.getSheetAt(0);
		
		// 设置样式
		CellStyle defaultCellStyle = getCellStyle(wb);
		
		Map<Integer,String> keyMap = getKeyMapForJILIN();
		
		// 获取当前最后一行
		int last = sheet.getLastRowNum();
		int index = last;
		int number = 0;
		int len = dataList.size();
		
		for(int i=0;i<len;i++){
			number++;
			Map<String,Object> map = null;
			List<CheckResultsumRelationListDto> relationListDtos = (List<CheckResultsumRelationListDto>)dataList.get(i).get("relationListDtos");
			if(relationListDtos.size() == 0) {
				index++;
				map = dataList.get(i);
				
				createRowResultSum(sheet,defaultCellStyle,map,keyMap,index,null);
				map = null;
			}else {
				int startRow = index + 1;
				for(CheckResultsumRelationListDto checkResulsumRelationListDto:relationListDtos) {
					index++;
					
					map = new HashMap<String, Object>();
					map.putAll(dataList.get(i));
					createRowResultSum(sheet,defaultCellStyle,map,keyMap,index,checkResulsumRelationListDto);
					map = null;
				}
			}
		}
		
		return wb;
	}
	
	/**
	 * Differs from insertValueToTableResultSum only in using key map type 1, the upload relation
	 * DTO and createRowResultSumUpload.
	 */
	private Workbook insertValueToTableResultSumUpload(Workbook wb,List<Map<String,Object>> dataList,String sheetName,Map param){
		// 取表格
		Sheet sheet = wb.getSheetAt(0);

		wb.setSheetName(0,sheetName);
		
		// 第一行标题
		Row titleRow = sheet.getRow(0);
		// 标题文字
		String title = titleRow.getCell(0).getStringCellValue().replace("${cyear}",(String)param.get("cyear"));
		titleRow.getCell(0).setCellValue(title);
	
		// 设置样式
		CellStyle defaultCellStyle = getCellStyle(wb);
	
		// Type 1 only replaces the key in column 0 with "unitName", so the "relation" and
		// "stayBeginDate" indices, and with them the merged columns, match the general layout.
		Map<Integer,String> keyMap = getKeyMap(1);
	
		Integer mergeStart = 0;
		Integer mergeEnd = 0;
		for (Integer key : keyMap.keySet()) {
			mergeStart = "relation".equals(keyMap.get(key)) ? key : mergeStart;
			mergeEnd = "stayBeginDate".equals(keyMap.get(key)) ? key : mergeEnd;
		}
		// 获取当前最后一行
		int last = sheet.getLastRowNum();
		int index = last;
		int len = dataList.size();
		
		for(int i=0;i<len;i++){
			Map<String,Object> map = null;
			// List elements must be CheckResulsumRelationUploadListDto; any other element type
			// throws ClassCastException in the loop below.
			List<CheckResulsumRelationUploadListDto> relationListDtos = (List<CheckResulsumRelationUploadListDto>)dataList.get(i).get("relationListDtos");
			if(relationListDtos.size() == 0) {
				index++;
				map = dataList.get(i);
				createRowResultSumUpload(sheet,defaultCellStyle,map,keyMap,index,null);
				map = null;
			}else {
				int startRow = index + 1;
				for(CheckResulsumRelationUploadListDto checkResulsumRelationUploadListDto:relationListDtos) {
					index++;
					map = new HashMap<String, Object>();
					map.putAll(dataList.get(i));
					createRowResultSumUpload(sheet,defaultCellStyle,map,keyMap,index,checkResulsumRelationUploadListDto);
					map = null;
				}
				//合并单元格
				if(index > startRow) {
					for (int col = 0; col < mergeStart; col++) {
						//通用CellRangeAddress(firstRow,lastRow,firstCellm,lastCell)
						CellRangeAddress region = new CellRangeAddress(startRow,index,col,col);
						sheet.addMergedRegionUnsafe(region);
					}
					for(int col = mergeEnd + 1; col < keyMap.size(); col ++) {
						CellRangeAddress region = new CellRangeAddress(startRow,index,col,col);
						sheet.addMergedRegionUnsafe(region);
					}
				}
			}
		}
		return wb;
	}

	/**
	 * Writes one data row at index. When a relation bean is given, its properties are added into
	 * map, which the caller passes as a throwaway copy.
	 */
	private void createRowResultSum(Sheet sheet,CellStyle defaultCellStyle,Map<String,Object> map,Map<Integer,String> keyMap,int index,CheckResultsumRelationListDto checkResulsumRelationUploadListDto){
		Row row = sheet.getRow(index);
     
		// The template may already contain a row at this index; it is reused rather than replaced.
		if(row==null){
			row = sheet.createRow(index);
		}
        // Row height is forced to 30 points, even on reused template rows.
        row.setHeightInPoints(30);
        
        // The bean's fields are merged after the record's, so a relation property with the same
        // name as a record key replaces the record value in this row.
        if(checkResulsumRelationUploadListDto != null) {
        	Map<String,Object> relationMap = ConvertUtil.beanToMap(checkResulsumRelationUploadListDto);
        	map.putAll(relationMap);
        }
		
        //每行按照map的顺序赋值
		for(int j=0;j<keyMap.size();j++){
			String key = keyMap.get(j);
			
			Cell c = row.getCell(j);
			// Cells that already exist in the template are left as they are, neither restyled nor
			// overwritten; only missing cells receive the style and a value.
			if(c==null){
				c = row.createCell(j);
				c.setCellStyle(defaultCellStyle);
				// A missing or null value becomes empty text and any other value its toString, so
				// numbers and dates are written as strings.
				if(map.get(key)==null){
					c.setCellValue("");
				}
				else{
					c.setCellValue(map.get(key).toString());
					
				}
			}
	 	}
	}
	
	/**
	 * Same steps as createRowResultSum, for the upload relation DTO type.
	 */
	private void createRowResultSumUpload(Sheet sheet,CellStyle defaultCellStyle,Map<String,Object> map,Map<Integer,String> keyMap,int index,CheckResulsumRelationUploadListDto checkResulsumRelationUploadListDto){
		Row row = sheet.getRow(index);
     
		if(row==null){
			row = sheet.createRow(index);
		}
        row.setHeightInPoints(30);
        
        if(checkResulsumRelationUploadListDto != null) {
        	Map<String,Object> relationMap = ConvertUtil.beanToMap(checkResulsumRelationUploadListDto);
        	map.putAll(relationMap);
        }
		
        //每行按照map的顺序赋值
		for(int j=0;j<keyMap.size();j++){
			String key = keyMap.get(j);
			
			Cell c = row.getCell(j);
			if(c==null){
				c = row.createCell(j);
				c.setCellStyle(defaultCellStyle);
				if(map.get(key)==null){
					c.setCellValue("");
				}
				else{
					c.setCellValue(map.get(key).toString());
					
				}
			}
	 	}
	}
	
	/**
	 * Creates a new style and a new font in the workbook on each call; each fill method calls it
	 * once and shares the result across all the cells it creates.
	 */
	private CellStyle getCellStyle(Workbook wb) {
		// 设置样式
		CellStyle cellStyle = wb.createCellStyle();
		
		cellStyle.setBorderBottom(BorderStyle.THIN); //下边框
		cellStyle.setBorderLeft(BorderStyle.THIN);//左边框
		cellStyle.setBorderRight(BorderStyle.THIN);//右边框
		cellStyle.setBorderTop(BorderStyle.THIN);//上边框
		
		cellStyle.setWrapText(false);// 不自动换行
		cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);//水平垂直都居中
		cellStyle.setAlignment(HorizontalAlignment.CENTER);
	
		Font font = wb.createFont();
		font.setFontHeightInPoints((short) 10);
		font.setFontName("宋体");
		font.setBold(false);
		cellStyle.setFont(font);
		return cellStyle;
	}

	/**
	 * Column indices are assigned from a running counter, so inserting a key shifts every column
	 * after it.
	 */
	private Map<Integer, String> getKeyMap(int type){
		int num = 0;
		// 设置字段 按顺序只增不删
		Map<Integer,String> keyMap = new HashMap<Integer, String>();
		keyMap.put(num++,"maintainStatus");// 维护状态
		keyMap.put(num++,"cyear");// 年份
		// When true, securityClass takes column 2 and every later column moves right by one,
		// including "relation" and "stayBeginDate".
		if (SecurityUtil.isFBVersion()) {
            keyMap.put(num++,"securityClass");// 密级
        }
		keyMap.put(num++,"creportername");// 填报人姓名
		keyMap.put(num++,"creporteridcardno");// 身份证号
		keyMap.put(num++,"creporterunitname");// 单位
		keyMap.put(num++,"creporterzw");// 行政职务
		keyMap.put(num++,"creporterunittypename");// 单位性质
		keyMap.put(num++,"zwccleader");// 专项审核领导
		keyMap.put(num++,"zwcc");// 是否属于专项审核（委务会）
		keyMap.put(num++,"zhiji");// 公务员职级情况
		keyMap.put(num++,"dtcheck");// 审核时间
		keyMap.put(num++,"ccdate");// 填报日期
		keyMap.put(num++,"cchecktype");// 审核类型
		keyMap.put(num++,"cresult");// *核实意见
		keyMap.put(num++, "wbgMarriage");// 本报告期内婚姻登记情况
		keyMap.put(num++, "wbgMarriageComment");// 本报告期内婚姻登记情况的处理意见
		keyMap.put(num++,"ipsptcnt");// 因私护照个数
		keyMap.put(num++,"passportGov2023");
		keyMap.put(num++,"igapsptcnt");// 因公护照个数
		keyMap.put(num++,"itwpsptcnt");// 本人或随行亲属中持有外国护照（或永久居留证、绿卡等）个数
		keyMap.put(num++,"cgoabroad");// 本报告期内因私出国(境)情况
		keyMap.put(num++,"igoabroadcnt");// 本报告期内因私出国（境）次数
		keyMap.put(num++,"abroadCountry2023");
		keyMap.put(num++,"abroadCount2023");
		keyMap.put(num++,"cgo2gat");// 本报告期内是否去过港澳台
		keyMap.put(num++,"igo2gatcnt");// 本报告期内去港澳台次数
		keyMap.put(num++,"relation");// 与本人关系
		keyMap.put(num++,"fmlymnbrName");// 家属姓名
		keyMap.put(num++,"moveCntry");// 迁出（港）澳台国家
		keyMap.put(num++,"moveType");// 迁出类型
		keyMap.put(num++,"moveDate");// 迁出时间
		keyMap.put(num++,"stayCntry");// 迁入（港）澳台国家
		keyMap.put(num++,"stayBeginDate");// 迁入时间
		keyMap.put(num++,"ihousecnt");// 房产套数
		keyMap.put(num++,"cspr6");// 房产信息填写情况
		keyMap.put(num++,"istoreroomcnt");// 储藏室个数
		keyMap.put(num++,"mdiffarea");// 本报告期内房产差异面积(平方米)
		keyMap.put(num++,"mgpunreport");// 是否属于个人购销股票
		keyMap.put(num++,"mgpreportless");// 未填报个人股票购销情况
		keyMap.put(num++,"mjjunreport");// 未填报基金现金账户情况
		keyMap.put(num++,"mjjreportless");// 填报不全的基金现金账户情况
		keyMap.put(num++,"mbxunreport");// 未填报银行账户情况
		keyMap.put(num++,"mbxreportless");// 填报不全的银行账户情况
		keyMap.put(num++,"wbgjnlcTotal2023");// 本报告期内本人及其家属的境内（外）投资理财及金融产品情况
		keyMap.put(num++,"sbgjnlcTotal2023");// 上报告期内本人及其家属的境内（外）投资理财及金融产品情况
		keyMap.put(num++,"ispousecompanycnt");//  配偶及其子女投资或者以其他方式持有私营企业、外商独资企业、中外合资和合作企业股权情况数量
		keyMap.put(num++,"mspousecompanymny");//   配偶及其子女投资或者以其他方式持有私营企业、外商独资企业、中外合资和合作企业股权情况金额
		keyMap.put(num++,"ichildcompanycnt");//  配偶及其子女投资或者以其他方式持有私营企业、外商独资企业、中外合资和合作企业股权情况数量
		keyMap.put(num++,"mchildcompanymny");//   配偶及其子女投资或者以其他方式持有私营企业、外商独资企业、中外合资和合作企业股权情况金额
		keyMap.put(num++,"wbgtzqyCount2023");//  本报告期从事投资的企业家数
		keyMap.put(num++,"sbgtzqyTotal2023");//  上报告期从事投资的企业家数
		keyMap.put(num++,"cspr7");// 投资或者以其他方式持有股权的企业是否属于特定关系人从事经营活动或者其招标等事项，或者财务状况发生重大变化
		keyMap.put(num++,"cspr8");//在公司登记机关、企业或者企业主管部门担任董事、监事、高级管理人员，投资或者以其他方式持有股权的企业是否有房地产开发、矿产开发、矿产经营、工程建设、药品经营等相关经营行为，或者本人的股权被转让到特定关系人
		keyMap.put(num++,"wbgtzqyTotal2023");//  本报告期在投资企业兼职情况
		keyMap.put(num++,"noReportPosSpouseNum");//  配偶在投资企业的兼职情况
		keyMap.put(num++,"noReportPosChildSpouseNum");//  子女或其配偶在投资企业的兼职情况
		keyMap.put(num++,"wbggjzwCount2023");//  申报人有无需要但漏报、错报的情况及数目
		keyMap.put(num++,"wbgtzgthCount2023");//  投资炒股情况数量
		keyMap.put(num++,"wbgtzgthTotal2023");//  投资炒股情况金额（万元）
		keyMap.put(num++,"wbgtzbdxCount2023");//  投资炒币情况数量
		keyMap.put(num++,"wbgtzbdxTotal2023");//  投资炒币情况金额（万元）
		keyMap.put(num++,"xzjsbCount2023");//  本人或家庭重大投资事项报告情况数量
		keyMap.put(num++,"xzjsbbxygfCount2023");//  其家庭重大投资事项报告情况数量
		keyMap.put(num++,"xzjsbxygfCount2023");//  大个人有价证券及金融衍生品交易情况数量
		keyMap.put(num++,"xzjsbgffs2023");//  个人有价证券及金融衍生品交易情况的申报（投诉举报线索）方式
		keyMap.put(num++,"wjsbg2023");//   不予计入收支的证券及金融衍生品交易情况的申报方式
		keyMap.put(num++,"notOrUnderReportOther");//  忙于事务、关系缓和、放松要求等
		keyMap.put(num++,"wgwtjtqk");//  其他证券基金交易统计方式干部数量
		keyMap.put(num++,"wjwtjtqk");//   其他证券基金交易统计方式干部数量
		keyMap.put(num++,"cspr4");// 配偶、子女是否违规从事营利性业务
		keyMap.put(num++,"zzcl");// 曾部分落实处理措施
		keyMap.put(num++,"cdjcf");// 党纪处分
		keyMap.put(num++,"czjcf");// 政纪处分
		keyMap.put(num++,"needReidentHandle");// 是否需要重新查核报告事项
		keyMap.put(num++,"reidentHandleReason");// 不需要重新查核、处理处分的原因
		keyMap.put(num++,"reidentResult");// 重新查核结果
		keyMap.put(num++,"revokeHandlePunishmentCode");// 需重新处理处分的原因
		keyMap.put(num++,"reHandleResult");// 新党纪处分
		keyMap.put(num++,"reHandledj");// 变动的党纪处分
		keyMap.put(num++,"reHandlezw");// 变动的政纪处分
		keyMap.put(num++,"reHandleTime");// 处分变动时间
		keyMap.put(num++,"handling");// 处置措施
		keyMap.put(num++,"remark");// 备注
		// Overwrites the key at index 0, so the map keeps its size and "maintainStatus" drops out
		// of the layout.
		if(type == 1) {
			//上传结果时第一列改为单位名称
			keyMap.put(0,"unitName");
		}
		return keyMap;
	}

	/**
	 * Fixed order with no conditional column, so the Jilin column indices never depend on
	 * SecurityUtil.
	 */
	private Map<Integer, String> getKeyMapForJILIN(){
		int num = 0;
		// 设置字段 按顺序只增不删
		Map<Integer,String> keyMap = new HashMap<Integer, String>();

		keyMap.put(num++,"tfId");//统计编号
		keyMap.put(num++,"creporterid");//核查对象ID

		keyMap.put(num++,"creportername");// 姓名
		keyMap.put(num++,"mgpreportless");//填报不全的个人股票购销情况
		keyMap.put(num++,"creporterunitname");//任职单位 任职岗位
		keyMap.put(num++,"creporterzw");//岗位属性
		keyMap.put(num++,"zhiji");//核查职级情况
		keyMap.put(num++,"cyear");//年份
		keyMap.put(num++,"ccdate");//审核结束时间
		keyMap.put(num++,"reportdate");//报告日期
		keyMap.put(num++,"bglx");//报告类型
		keyMap.put(num++,"cresult");//核实意见

		//护照证件核查情况
		keyMap.put(num++,"ipsptcnt");//因私护照 持有护照情况
		keyMap.put(num++,"cpsptcmprrslt");//因私护照核查情况
		keyMap.put(num++,"igapsptcnt");//因公护照 因公护照情况
		keyMap.put(num++,"cgatpsptcmprrslt");//因公护照核查情况
		keyMap.put(num++,"itwpsptcnt");//持有外国护照
		keyMap.put(num++,"cgo2gat");//是否到过港澳台地区 港澳台旅居情况
		keyMap.put(num++,"igo2gatcnt");//到港澳台次数
		keyMap.put(num++,"cgo2gatcmprrslt");//到港澳台地区核查情况
		keyMap.put(num++,"cgoabroad");//到国外地区
		keyMap.put(num++,"igoabroadcnt");//到国外次数
		keyMap.put(num++,"cgo2abroadcmprrslt");//到国外地区核查情况

		//核实亲属关系信息
		keyMap.put(num++,"relation");//核实亲属关系信息 亲属关系
		keyMap.put(num++,"fmlymnbrName");//姓名
		keyMap.put(num++,"fmlymnbrIdcardNo");//证件号
		keyMap.put(num++,"moveCntry");//迁出
		keyMap.put(num++,"moveType");//地区类型
		keyMap.put(num++,"moveDate");//迁出(入)时间
		keyMap.put(num++,"stayCntry");//迁入
		keyMap.put(num++,"stayBeginDate");//入境（时间）
		//新增房产情况
		keyMap.put(num++,"ihousecnt");//房屋数量
		keyMap.put(num++,"istoreroomcnt");//车库储藏室
		keyMap.put(num++,"mdiffarea");//总产权面积
		keyMap.put(num++,"mttldiffarea");//当前产权面积
		keyMap.put(num++,"chousecmprrslt");//核查情况

		//股票购销现金账户银行账户核查情况
		keyMap.put(num++,"mgpunreport");//是否属于个人股票购销
		keyMap.put(num++,"creporteridcardno");//身份证号
		keyMap.put(num++,"mjjunreport");//未填报的现金账户详情
		keyMap.put(num++,"mjjreportless");//填报不全的现金账户详情
		keyMap.put(num++,"mbxunreport");//未填报的银行账户详情
		keyMap.put(num++,"mbxreportless");//填报不全的银行账户详情
		keyMap.put(num++,"cinvestcmprrslt");//股票购销现金账户银行账户核查结果

		//子女配偶投资经商办企业核查情况
		keyMap.put(num++,"ispousecompanycnt");//公司注册家数1
		keyMap.put(num++,"mspousecompanymny");//配偶及其子女投资金额
		keyMap.put(num++,"ichildcompanycnt");//公司注册家数2
		keyMap.put(num++,"mchildcompanymny");//配偶及其子女投资金额
		keyMap.put(num++,"ccompanycmprrslt");//核查情况

		keyMap.put(num++,"ccriticism");//谈话函询批评教育情况
		keyMap.put(num++,"creview");//组织生活会领导干部进行个人对照检查情况
		keyMap.put(num++,"cadjust");//及时调整不适合本岗位人员及其配偶
		keyMap.put(num++,"ccircular");//通报党风廉政案例情况。
		keyMap.put(num++,"cjm");//涉农专项资金分管也
		keyMap.put(num++,"cqxkcdxzg");//核查干部是否与服务对象存在不正当交易
		keyMap.put(num++,"cqxdyrxzg");//其他是否存在对影响公权力行为或行使履职发生过干预情况
		keyMap.put(num++,"cdlgw");//申报前 或申报后是否存在对领导干部家属从事经商务活动管理比较宽松的行为；
		keyMap.put(num++,"cgrfldzw");//担任的非领导职务是否与代表履行职责有利益冲突。
		keyMap.put(num++,"cmz");//配偶或子女涉及过刑事、行政和民事诉讼及调解情况；
		keyMap.put(num++,"cjz");//配偶及其子女占用本人管理或监督的企业资产情况。

		//党纪政纪情况
		keyMap.put(num++,"cdjcf");//党纪处分
		keyMap.put(num++,"czjcf");//政纪处分
		keyMap.put(num++,"cspr1");// 未按时报送报告
		keyMap.put(num++,"cspr2");// 漏报家庭有关信息或对应填报人填报的信息
		keyMap.put(num++,"cspr3");// 未如实填报收入、房产、金融资产及其他财产
		keyMap.put(num++,"cspr4");// 到港澳台地区居留或者定居
		keyMap.put(num++,"cspr5");// 涉嫌违纪违法
		keyMap.put(num++,"cspr6");// 未向组织说明真实情况或者负责、敷衍、懈怠談心谈话
		keyMap.put(num++,"cspr7");// 配偶及共同生活子女投资经商办企业等情况;
		keyMap.put(num++,"cspr8");// 家属从事房地产、矿产、金融证券等行业的;
		keyMap.put(num++,"cspr9");// 其他

		//填报表标识
		keyMap.put(num++,"dtcheck");//调查时间
		keyMap.put(num++,"iishandmade");//任务类型
		keyMap.put(num++,"cchecktypecode");//填报表类型
		keyMap.put(num++,"ccheckdetail");//填报表明细
		keyMap.put(num++,"dtupload");//填上报时间
		keyMap.put(num++,"cuploadunitid");//填报单位
		keyMap.put(num++,"cuploadunitname");//填报单位名称
		keyMap.put(num++,"ibatchyear");//申报年度

		//填报人履职情况
		keyMap.put(num++,"creporterunittypename");//是否属于中心领导：
		keyMap.put(num++,"zwccleader");//专项审核领导是指负责本地区本单位中心任务推进实施的分管领导以及直接负责中心任务推进实施的中层干部：
		keyMap.put(num++,"zwcc");//是否属于专项审核（委务会）

		//问责落实情况
		keyMap.put(num++,"wgwtjtqk");//公务员 有无需要但漏报、错报的情况是否對本人及涉及到本单位人员与相关财产按制度或办法的规定进行问责、处理
		keyMap.put(num++,"wjwtjtqk");//未列入公务员管理人员的处理情况
		keyMap.put(num++,"noReportPosSpouseNum");//配偶在投资企业的兼职情况
		keyMap.put(num++,"noReportPosChildSpouseNum");//子女或其配偶在投资企业的兼职情况
		keyMap.put(num++,"notOrUnderReportOther");//忙于事务、关系缓和、放松要求等
		keyMap.put(num++,"zzcl");//曾部分落实处理措施
		keyMap.put(num++,"needReidentHandle");//是否需要重新查核报告事项
		keyMap.put(num++,"reidentHandleReason");//不需要重新查核、处理处分的原因
		keyMap.put(num++,"reidentResult");//重新查核结果
		keyMap.put(num++,"revokeHandlePunishment");//需重新处理处分的原因
		keyMap.put(num++,"reHandleResult");//新党纪党风
		keyMap.put(num++,"reHandledj");//变动的党纪党风
		keyMap.put(num++,"reHandlezw");//变动的党纪党风
		keyMap.put(num++,"reHandleTime");//处分变动时间
		keyMap.put(num++,"handling");//处置措施 其他处置措施
		keyMap.put(num++,"remark");//备注

		//新增字段
		keyMap.put(num++,"passportGov2023");
		keyMap.put(num++,"abroadCountry2023");
		keyMap.put(num++,"abroadCount2023");
		keyMap.put(num++,"sbgjnlcTotal2023");
		keyMap.put(num++,"wbgjnlcTotal2023");
		keyMap.put(num++,"wbgtzqyCount2023");
		keyMap.put(num++,"wbgtzqyTotal2023");
		keyMap.put(num++,"sbgtzqyTotal2023");
		keyMap.put(num++,"wbggjzwCount2023");
		keyMap.put(num++,"wbgtzgthCount2023");
		keyMap.put(num++,"wbgtzgthTotal2023");
		keyMap.put(num++,"wbgtzbdxCount2023");
		keyMap.put(num++,"wbgtzbdxTotal2023");
		keyMap.put(num++,"xzjsbCount2023");
		keyMap.put(num++,"xzjsbxygfCount2023");
		keyMap.put(num++,"xzjsbbxygfCount2023");
		keyMap.put(num++,"xzjsbgffsCode2023");
		keyMap.put(num++,"xzjsbgffsEntry2023");
		keyMap.put(num++,"wjsbgCode2023");
		keyMap.put(num++,"wjsbgEntry2023");
		keyMap.put(num++,"cresign2023");
		keyMap.put(num++,"cresignCode2023");
		keyMap.put(num++,"wbgMarriage");
		keyMap.put(num++,"wbgMarriageComment");

		return keyMap;

	}
	
}
