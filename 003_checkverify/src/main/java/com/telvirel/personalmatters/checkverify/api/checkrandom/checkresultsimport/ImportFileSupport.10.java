package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public abstract class ImportFileSupport  implements Serializable {
	/*
	 *企业股东下级单位导出
	*/
	public String exportGDLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbShareholderPojo> exportGDList, Map<String, Object> exportMap) {
		// The map must hold "colFlag" as a Boolean; a missing entry fails on unboxing. True adds
		// the invest-date and operating-scope columns, for 20 columns instead of 18.
		boolean colFlag = (Boolean) exportMap.get("colFlag");
		// One workbook and one file are made per key, each with only the records matched to that
		// key.
		for(String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb=new HSSFWorkbook();  //新建工作簿对象
	        Sheet sheet=wb.createSheet("企业股东");  //新建表格对象
	        int [] headWidth = null;
			String [] headTitle = null;
			if(colFlag) {
				// Widths and titles must keep the same length and order as the cells written
				// below, or headers and data fall out of line.
				headWidth = new int[] {6000,8000,6000,5000,6000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000};
		        headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","认缴出资额(万元)","认缴出资币种","出资比例","出资时间","企业状态","成立日期","经营范围","登记机关","注销日期","吊销日期"};
			}else {
				headWidth = new int[] {6000,8000,6000,5000,6000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000};
		        headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","认缴出资额(万元)","认缴出资币种","出资比例","企业状态","成立日期","登记机关","注销日期","吊销日期"};
			}
			//生成标题样式
	        HSSFCellStyle style_head=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", true, "center", "center", "thin");
	        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)500, style_head, 1);
	        //生成单元格样式
	        HSSFCellStyle style_text=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", false, "center", "center", "thin");
	        //内容行顺序，调整excel列顺序在这里调整
	        int i = 1;
	        List<String> lowerDataList = lowerDataMap.get(excelNameKey);
	        for(CheckFbShareholderPojo cfs : exportGDList) {
	        	// Only records whose uppercased request, or its getIdCardFifOrEigh form, is in
	        	// this key's list are written, so the list entries must be uppercase. A record
	        	// listed under several keys goes into each of those files.
	        	if(lowerDataList.contains(cfs.getRequest().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getRequest().toUpperCase()))) {
	        		Row row = sheet.createRow(i);  //创建行
		        	row.setHeight((short)500);  //设置行高
		        	Cell c0=row.createCell(0); 
		          	c0.setCellStyle(style_text); //设置单元格样式
		          	c0.setCellValue(cfs.getSerialNum());  //设置单元格内容
		        	Cell c1=row.createCell(1); 
		          	c1.setCellStyle(style_text); //设置单元格样式
		          	c1.setCellValue(cfs.getRequest());  //设置单元格内容
		          	Cell c2=row.createCell(2); 
		          	c2.setCellStyle(style_text); //设置单元格样式
		          	// A null field is written as an empty string. Serial number, request and name
		          	// are passed as they are.
		          	c2.setCellValue(cfs.getResult()==null?"":cfs.getResult());  //设置单元格内容
		          	Cell c3=row.createCell(3); 
		          	c3.setCellStyle(style_text); //设置单元格样式
		          	c3.setCellValue(cfs.getName());  //设置单元格内容
		          	Cell c4=row.createCell(4); 
		        	c4.setCellStyle(style_text); //设置单元格样式
		        	c4.setCellValue(cfs.getBusinessName()==null?"":cfs.getBusinessName());  //设置单元格内容
		        	Cell c5=row.createCell(5); 
		        	c5.setCellStyle(style_text); //设置单元格样式
		        	c5.setCellValue(cfs.getRegisterCode()==null?"":cfs.getRegisterCode());  //设置单元格内容
		        	Cell c6=row.createCell(6); 
		        	c6.setCellStyle(style_text); //设置单元格样式
		        	c6.setCellValue(cfs.getCreditCode()==null?"":cfs.getCreditCode());  //设置单元格内容
		        	Cell c7=row.createCell(7); 
		        	c7.setCellStyle(style_text); //设置单元格样式
		        	c7.setCellValue(cfs.getBusinessType()==null?"":cfs.getBusinessType());  //设置单元格内容
		        	Cell c8=row.createCell(8); 
		        	c8.setCellStyle(style_text); //设置单元格样式
		        	c8.setCellValue(cfs.getRegisterCapital()==null?"":cfs.getRegisterCapital());  //设置单元格内容
		        	Cell c9=row.createCell(9); 
		        	c9.setCellStyle(style_text); //设置单元格样式
		        	c9.setCellValue(cfs.getCurrency()==null?"":cfs.getCurrency());  //设置单元格内容
		        	Cell c10=row.createCell(10); 
		        	c10.setCellStyle(style_text); //设置单元格样式
		        	c10.setCellValue(cfs.getPersonalCapital()==null?"":cfs.getPersonalCapital());  //设置单元格内容
		        	Cell c11=row.createCell(11); 
		        	c11.setCellStyle(style_text); //设置单元格样式
		        	c11.setCellValue(cfs.getPersonalCurrency()==null?"":cfs.getPersonalCurrency());  //设置单元格内容
		        	Cell c12=row.createCell(12); 
		        	c12.setCellStyle(style_text); //设置单元格样式
		        	c12.setCellValue(cfs.getProportion()==null?"":cfs.getProportion());  //设置单元格内容
		        	Cell c13=row.createCell(13); 
		        	c13.setCellStyle(style_text); //设置单元格样式
			        Cell c14=row.createCell(14); 
			        c14.setCellStyle(style_text); //设置单元格样式
			        Cell c15=row.createCell(15); 
			        c15.setCellStyle(style_text); //设置单元格样式
			        Cell c16=row.createCell(16); 
			        c16.setCellStyle(style_text); //设置单元格样式
			        Cell c17=row.createCell(17); 
			        c17.setCellStyle(style_text); //设置单元格样式
		        	// Cells 13–17 are created for both layouts, but their contents differ. With
		        	// colFlag, invest date takes column 13 and operating scope takes 16, so
		        	// register type moves from 13 to 14.
		        	if(colFlag) {
		        		Cell c18=row.createCell(18); 
		        		c18.setCellStyle(style_text); //设置单元格样式
		        		Cell c19=row.createCell(19); 
		        		c19.setCellStyle(style_text); //设置单元格样式
			        	c13.setCellValue(cfs.getInvestDate()==null?"":cfs.getInvestDate());  //设置单元格内容
			        	c14.setCellValue(cfs.getRegisterType()==null?"":cfs.getRegisterType());  //设置单元格内容
			        	c15.setCellValue(cfs.getEstablishedDate()==null?"":cfs.getEstablishedDate());  //设置单元格内容
			        	c16.setCellValue(cfs.getOperateScope()==null?"":cfs.getOperateScope());  //设置单元格内容
			        	c17.setCellValue(cfs.getRegisterUnit()==null?"":cfs.getRegisterUnit());  //设置单元格内容
			        	c18.setCellValue(cfs.getCancelDate()==null?"":cfs.getCancelDate());  //设置单元格内容
			        	c19.setCellValue(cfs.getRevokedDate()==null?"":cfs.getRevokedDate());  //设置单元格内容
		        	}else {
		        		c13.setCellValue(cfs.getRegisterType()==null?"":cfs.getRegisterType());  //设置单元格内容
			        	c14.setCellValue(cfs.getEstablishedDate()==null?"":cfs.getEstablishedDate());  //设置单元格内容
			        	c15.setCellValue(cfs.getRegisterUnit()==null?"":cfs.getRegisterUnit());  //设置单元格内容
			        	c16.setCellValue(cfs.getCancelDate()==null?"":cfs.getCancelDate());  //设置单元格内容
			        	c17.setCellValue(cfs.getRevokedDate()==null?"":cfs.getRevokedDate());  //设置单元格内容
		        	}
		        	i++;
	        	}
	        }
	        
	        // The key must contain 【 and 】 and at least two "-". A key a-b-c【y】 gives year "y",
	        // folder "y-a-c【y】" and file "GD-a-b". A bad key throws here, outside the try, and
	        // ends the export of all remaining keys.
	        String year = excelNameKey.substring(excelNameKey.lastIndexOf("【")+1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year+"-"+nameStr[0]+"-"+nameStr[2];
			String excelName = "GD-"+nameStr[0]+"-"+nameStr[1];
			// A write failure is only printed, and the loop goes on to the next key.
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath()+File.separator+folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName+"~~~导出企业股东下级单位数据失败！");
			}
		}
        // This text is returned even when some files failed to write.
        return "导出成功！";
	}

	/*
	 *企业法定代表人下级单位导出
	 */
	public String exportFRLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbLegalPersonPojo> exportFRList, Map<String, Object> exportMap) {
		// The map must hold "colFlag" as a Boolean. True adds the start date, end date and
		// operating-scope columns, for 18 columns instead of 15.
		boolean colFlag = (Boolean) exportMap.get("colFlag");
		for(String excelNameKey : lowerDataMap.keySet()) {
			HSSFWorkbook wb=new HSSFWorkbook();  //新建工作簿对象
	        Sheet sheet=wb.createSheet("企业法定代表人");  //新建表格对象
	        int [] headWidth = null;
			String [] headTitle = null;
			if(colFlag) {
				// Widths and titles must keep the same length and order as the cells written
				// below.
				headWidth = new int[] {6000,6000,6000,6000,8000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000,6000,6000,6000};
			    headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","企业状态","任职时间(起始)","任职时间(结束)","成立日期","经营范围","登记机关","注销日期","吊销日期"};
			}else {
				headWidth = new int[] {6000,6000,6000,6000,8000,6000,6000,8000,6000,6000,6000,6000,6000,6000,6000};
		        headTitle = new String[] {"订单号","查询输入条件","查询结果信息","查询人姓名","企业(机构)名称","注册号","统一社会信用代码","企业(机构)类型","注册资本(万元)","注册资本币种","企业状态","成立日期","登记机关","注销日期","吊销日期"};
			}
			//生成标题样式
	        HSSFCellStyle style_head=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", true, "center", "center", "thin");
	        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)500, style_head, 1);
	        //生成单元格样式
	        HSSFCellStyle style_text=ExcelUtil.generateHeadStyle(wb, (short)10, "宋体", false, "center", "center", "thin");
	        //内容行顺序，调整excel列顺序在这里调整
	        int i = 1;
	        List<String> lowerDataList = lowerDataMap.get(excelNameKey);
	        for(CheckFbLegalPersonPojo cflp : exportFRList) {
	        	// Matching works as in the shareholder export: the uppercased request or its
	        	// getIdCardFifOrEigh form must be in this key's list.
	        	if(lowerDataList.contains(cflp.getRequest().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cflp.getRequest().toUpperCase()))) {
	        		Row row = sheet.createRow(i);  //创建行
		        	row.setHeight((short)500);  //设置行高
		        	Cell c0=row.createCell(0); 
		          	c0.setCellStyle(style_text); //设置单元格样式
		          	c0.setCellValue(cflp.getSerialNum());  //设置单元格内容
		        	Cell c1=row.createCell(1); 
		          	c1.setCellStyle(style_text); //设置单元格样式
		          	c1.setCellValue(cflp.getRequest());  //设置单元格内容
		          	Cell c2=row.createCell(2); 
		          	c2.setCellStyle(style_text); //设置单元格样式
		          	c2.setCellValue(cflp.getResult()==null?"":cflp.getResult());  //设置单元格内容
		          	Cell c3=row.createCell(3); 
		          	c3.setCellStyle(style_text); //设置单元格样式
		          	c3.setCellValue(cflp.getName());  //设置单元格内容
		          	Cell c4=row.createCell(4); 
		        	c4.setCellStyle(style_text); //设置单元格样式
		        	c4.setCellValue(cflp.getBusinessName()==null?"":cflp.getBusinessName());  //设置单元格内容
		        	Cell c5=row.createCell(5); 
		        	c5.setCellStyle(style_text); //设置单元格样式
		        	c5.setCellValue(cflp.getRegisterCode()==null?"":cflp.getRegisterCode());  //设置单元格内容
		        	Cell c6=row.createCell(6); 
		        	c6.setCellStyle(style_text); //设置单元格样式
		        	c6.setCellValue(cflp.getCreditCode()==null?"":cflp.getCreditCode());  //设置单元格内容
		        	Cell c7=row.createCell(7); 
		        	c7.setCellStyle(style_text); //设置单元格样式
		        	c7.setCellValue(cflp.getBusinessType()==null?"":cflp.getBusinessType());  //设置单元格内容
		        	Cell c8=row.createCell(8); 
		        	c8.setCellStyle(style_text); //设置单元格样式
		        	c8.setCellValue(cflp.getRegisterCapital()==null?"":cflp.getRegisterCapital());  //设置单元格内容
		        	Cell c9=row.createCell(9); 
		        	c9.setCellStyle(style_text); //设置单元格样式
		        	c9.setCellValue(cflp.getCurrency()==null?"":cflp.getCurrency());  //设置单元格内容
		        	Cell c10=row.createCell(10); 
		        	c10.setCellStyle(style_text); //设置单元格样式
		        	c10.setCellValue(cflp.getRegisterType()==null?"":cflp.getRegisterType());  //设置单元格内容
		        	Cell c11=row.createCell(11); 
		        	c11.setCellStyle(style_text); //设置单元格样式
			        Cell c12=row.createCell(12); 
			        c12.setCellStyle(style_text); //设置单元格样式
			        Cell c13=row.createCell(13); 
			        c13.setCellStyle(style_text); //设置单元格样式
			        Cell c14=row.createCell(14); 
			        c14.setCellStyle(style_text); //设置单元格样式
		        	// Cells 11–14 are created for both layouts. With colFlag, start and end dates
		        	// take 11 and 12, and established date moves from 11 to 13.
		        	if(colFlag) {
		        		Cell c15=row.createCell(15); 
		        		c15.setCellStyle(style_text); //设置单元格样式
		        		Cell c16=row.createCell(16); 
		        		c16.setCellStyle(style_text); //设置单元格样式
		        		Cell c17=row.createCell(17); 
		        		c17.setCellStyle(style_text); //设置单元格样式
		        		c11.setCellValue(cflp.getStartDate()==null?"":cflp.getStartDate());  //设置单元格内容
				        c12.setCellValue(cflp.getEndDate()==null?"":cflp.getEndDate());  //设置单元格内容
			        	c13.setCellValue(cflp.getEstablishedDate()==null?"":cflp.getEstablishedDate());  //设置单元格内容
			        	c14.setCellValue(cflp.getOperateScope()==null?"":cflp.getOperateScope());  //设置单元格内容
			        	c15.setCellValue(cflp.getRegisterUnit()==null?"":cflp.getRegisterUnit());  //设置单元格内容
			        	c16.setCellValue(cflp.getCancelDate()==null?"":cflp.getCancelDate());  //设置单元格内容
			        	c17.setCellValue(cflp.getRevokedDate()==null?"":cflp.getRevokedDate());  //设置单元格内容
		        	}else {
			        	c11.setCellValue(cflp.getEstablishedDate()==null?"":cflp.getEstablishedDate());  //设置单元格内容
			        	c12.setCellValue(cflp.getRegisterUnit()==null?"":cflp.getRegisterUnit());  //设置单元格内容
			        	c13.setCellValue(cflp.getCancelDate()==null?"":cflp.getCancelDate());  //设置单元格内容
			        	c14.setCellValue(cflp.getRevokedDate()==null?"":cflp.getRevokedDate());  //设置单元格内容
		        	}
		        	i++;
	        	}
	        }
	        
	        // The key has the same format rules as in the shareholder export. A key a-b-c【y】 gives
	        // folder "y-a-c【y】" and file "FR-a-b", and a bad key throws outside the try.
	        String year = excelNameKey.substring(excelNameKey.lastIndexOf("【")+1, excelNameKey.lastIndexOf("】"));
			String[] nameStr = excelNameKey.split("-");
			String folderName = year+"-"+nameStr[0]+"-"+nameStr[2];
			String excelName = "FR-"+nameStr[0]+"-"+nameStr[1];
			// A write failure is only printed, and the loop goes on to the next key.
			try {
				String backExcelFilePath = CheckImportHandler.getJGFFExcelPath()+File.separator+folderName;
				ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(excelName+"~~~导出企业法定代表人下级单位数据失败！");
			}
		}
        // This text is returned even when some files failed to write.
        return "导出成功！";
	}

}
