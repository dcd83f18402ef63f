package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

	@Autowired
	private CheckRandomExportService checkRandomExportService;

	@Autowired
	private SysUnitinfoService sysUnitinfoService;

	/**
	 * @Title: exportEntrustExcel<BR>
	 * @Description: 导出查询委托函
	 * @param param
	 * @param ids
	 * @return
	 * @throws IllegalArgumentException
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 */
	public String exportEntrustExcel(Map<String, Object> param, List<String> ids)
			throws IllegalArgumentException, FileNotFoundException, UnsupportedEncodingException {

		String fileName = "查询委托函";

		HSSFWorkbook wb = new HSSFWorkbook();

		Sheet sheet = wb.createSheet("查询对象基本信息表");

		// 设置打印样式
		ExcelUtil.setSimpleLandscape(sheet);

		// The unit list must hold at least one entry. Only the first one supplies the form
		// filler's name.
		SysUnitinfoListDto ul = (SysUnitinfoListDto) this.sysUnitinfoService.getUnitList(param).get(0);

		// 标题行样式
		HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 24, "宋体", true, "center", "center", "none");
		Row row1 = sheet.createRow(0);
		row1.setHeight((short) 1000);
		Cell ce = row1.createCell(0);
		ce.setCellStyle(style1);
		ce.setCellValue("查询对象基本信息表");
		// The title spans columns 0 to 5, matching the six header columns.
		CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);
		sheet.addMergedRegion(region);

		// 单位名称和填表人行样式
		Row row2 = sheet.createRow(1);
		row2.setHeight((short) 500);
		HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
		Cell ce1 = row2.createCell(0);
		ce1.setCellStyle(style2);
		ce1.setCellValue("委托单位 (盖章) : " + param.get("unitName"));

		HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
		Cell ce2 = row2.createCell(4);
		ce2.setCellStyle(style3);
		ce2.setCellValue("填表人: " + ul.getContact());

		CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);
		sheet.addMergedRegion(re1);
		CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);
		sheet.addMergedRegion(re2);

		int[] headWidth = { 2500, 4500, 2500, 6000, 8000, 5000 };
		String[] headTitle = { "序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期" };
		HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 3);

		HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");

		Integer num = 0;
		Map<String, Object> map = null;

		List<CheckRandomNameListDto> cnList = new ArrayList<CheckRandomNameListDto>();
		// checkType must be "0" or "1"; any other value leaves t_cnList null. The map passed to
		// the service is rebuilt per entrustId. The last map stays in use afterwards as the
		// address cache.
		for (String entrustId : ids) {
			map = new HashMap<>();
			map.put("entrustId", entrustId);
			List<CheckRandomNameListDto> t_cnList = null;
			if ("0".equals(param.get("checkType"))) {
				// 查询核查查询核查对象结果
				t_cnList = checkRandomExportService.getByEntrustId(map);
			} else if ("1".equals(param.get("checkType"))) {
				t_cnList = checkRandomExportService.getKeyByEntrustId(map);
			}
			cnList.addAll(t_cnList);
		}

		// num counts rows, not distinct persons. A person with several rows is counted once per
		// row in the file name.
		num += (cnList.size());

		for (int i = 0; i < cnList.size(); i++) {
			CheckRandomNameListDto CN = cnList.get(i);

			// Rows 0 and 1 hold the title and the unit line. Data rows start at row 3.
			int rowNum = 3 + i;
			int index = i + 1;
			Row row = sheet.createRow(rowNum);
			row.setHeight((short) 450);
			Cell c0 = row.createCell(0);
			c0.setCellStyle(style_text);
			c0.setCellValue(index);

			Cell c1 = row.createCell(1);
			c1.setCellStyle(style_text);
			c1.setCellValue((CN.getName() == null ? "" : CN.getName()));

			// ************************** 性别 **********************************************
			Cell c2 = row.createCell(2);
			c2.setCellStyle(style_text);
			c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", CN.getSex() == null ? "" : CN.getSex()));

			// ******************* 身份证号码 ******************************************
			Cell c3 = row.createCell(3);
			c3.setCellStyle(style_text);
			c3.setCellValue(CN.getIdCard() == null ? "" : CN.getIdCard());

			// ****************** 房产查询地 ***************************************

			LinkedHashSet<String> addrSet = new LinkedHashSet<String>();
			String str = "";
			String tmp = "";
			// map already holds the joined address string for a personFid seen on an earlier row.
			// The string is reused instead of being rebuilt from cnList.
			if (map.get(CN.getPersonFid()) != null) {
				str = map.get(CN.getPersonFid()).toString();
			} else {
				// Gathers current and former regions from every row of the same personFid. The
				// LinkedHashSet drops duplicates and keeps first-seen order.
				for (CheckRandomNameListDto check : cnList) {
					if (CN.getPersonFid() != null && check.getPersonFid() != null) {
						if (CN.getPersonFid().equals(check.getPersonFid())) {
							if (check.getRegionNow() != null && !"".equals(check.getRegionNow())
									&& !str.contains(check.getRegionNow())) {
								addrSet.add(check.getRegionNow());
							}
							if (check.getRegionEver() != null && !"".equals(check.getRegionEver())) {
								// Full-width commas are turned into ASCII commas, so either
								// separator splits former regions.
								tmp = check.getRegionEver().replace("，", ",");
								if (tmp.contains(",")) {
									for (String addr : tmp.split(",")) {
										addrSet.add(addr);
									}
								} else {
									if (!str.contains(check.getRegionEver())) {
										addrSet.add(check.getRegionEver());
									}
								}
							}
						}
					}
				}
				// Joins the set with "、" and then drops the trailing mark. Example: {A, B} becomes
				// "A、B".
				for (String addr : addrSet) {
					str += (addr + "、");
				}
				if (str != null && !"".equals(str)) {
					if (str.contains("、")) {
						str = str.substring(0, str.length() - 1);
					}
					map.put(CN.getPersonFid(), str);

				}
			}
			Cell c4 = row.createCell(4);
			c4.setCellStyle(style_text);
			c4.setCellValue(str);
			str = "";

			Cell c5 = row.createCell(5);
			c5.setCellStyle(style_text);
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			String formatDate = df.format(CN.getReportDate());
			c5.setCellValue(formatDate);
		}

		CheckExport entrust = this.checkRandomExportService.selEntrustByUnitId(param);

		// The name is built from the organ (empty when there is no entrust or no organ), letterNum
		// and the row count, e.g. "…(查询对象12人)".
		fileName += ((entrust == null ? "" : (entrust.getOrgan() == null ? "" : entrust.getOrgan())) + param.get("letterNum") + "(查询对象"
				+ num + "人)");

		String filePath = checkDataDir(param.get("unitName"), fileName);

		String path = ExcelUtil.writeExcel(wb, fileName, filePath);

		return path;
	}

	/**
	 * 导出CCHS
	 * @param param
	 * @param ids
	 * @return
	 * @throws IllegalArgumentException
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 */
	public String exportCCHSExcel(Map<String, Object> param, List<String> ids) throws IllegalArgumentException,
			FileNotFoundException, UnsupportedEncodingException {
		String fileName = "抽查核实对象基本信息表";

		HSSFWorkbook wb = new HSSFWorkbook();

		Sheet sheet = wb.createSheet("Sheet1");

		// 设置打印样式
		ExcelUtil.setSimpleLandscape(sheet);

		SysUnitinfoListDto ul = (SysUnitinfoListDto) this.sysUnitinfoService.getUnitList(param).get(0);
		// 标题行样式
		HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 24, "宋体", true, "center", "center", "none");
		Row row1 = sheet.createRow(0);
		row1.setHeight((short) 1000);
		Cell ce = row1.createCell(0);
		ce.setCellStyle(style1);
		ce.setCellValue("抽查核实对象基本信息表");
		// The title spans columns 0 to 9, matching the ten header columns.
		CellRangeAddress region = new CellRangeAddress(0, 0, 0, 9);
		sheet.addMergedRegion(region);

		// 单位名称和填表人行样式
		Row row2 = sheet.createRow(1);
		row2.setHeight((short) 500);
		HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
		Cell ce1 = row2.createCell(0);
		ce1.setCellStyle(style2);
		ce1.setCellValue("委托单位 (盖章) : " + (param.get("unitName")));

		HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
		Cell ce2 = row2.createCell(8);
		ce2.setCellStyle(style3);
		ce2.setCellValue("填表人: " + ul.getContact());

		CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 4);
		sheet.addMergedRegion(re1);
		CellRangeAddress re2 = new CellRangeAddress(1, 1, 8, 9);
		sheet.addMergedRegion(re2);

		int[] headWidth = { 1500, 1500, 2000, 1500, 5500, 5000, 5000, 5000, 3400, 3000 };
		String[] headTitle = { "序号", "对象", "姓 名", "性别", "身份证号", "户  籍  地", "现任职地", "曾任职地", "是否为共同\r\n生活的子女", "填报日期" };
		HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", true, "center", "center", "thin");
		// Wrapping lets the "\r\n" in a header title show as two lines.
		style_head.setWrapText(true);
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 3);

		HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
		HSSFCellStyle left_style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "center",
				"thin");
		Map<String, Object> map = null;

		int rowNum = 0;
		int xhNum = 1;
		for (String entrustId : ids) {
			map = new HashMap<>();
			map.put("entrustId", entrustId);

			List<CheckRandomNameListDto> listExport = null;
			if ("0".equals(param.get("checkType"))) {
				listExport = checkRandomExportService.getByEntrustId(map);
			} else if ("1".equals(param.get("checkType"))) {
				listExport = checkRandomExportService.getKeyByEntrustId(map);
			}

			// 每个人员对应的行数
			Map<String, Integer> map1 = new LinkedHashMap<String, Integer>();

			// Counts rows per personFid, only on a person's first appearance. LinkedHashMap keeps
			// first-appearance order, which sets the order of the serial numbers.
			for (CheckRandomNameListDto ch : listExport) {
				int num = 0;
				if (map1.get(ch.getPersonFid()) == null) {
					for (CheckRandomNameListDto cc : listExport) {
						if (ch.getPersonFid() != null && cc.getPersonFid() != null) {
							if (ch.getPersonFid().equals(cc.getPersonFid())) {
								num++;
							}
						}
					}
					map1.put(ch.getPersonFid(), num);
				}
			}

			int count = 0;

			// The merge ranges use the running count, while rows are placed by list index i. The
			// two line up only when each person's entries are contiguous in listExport.
			for (String str : map1.keySet()) {
				Integer value = map1.get(str);
				for (int i = 0; i < listExport.size(); i++) {
					CheckRandomNameListDto CN = listExport.get(i);

					if (CN.getPersonFid() != null && str.equals(CN.getPersonFid())) {
						Row row = null;
						if (rowNum == 0) {
							row = sheet.createRow(rowNum + i + 3);
						} else {
							row = sheet.createRow(rowNum + i + 1);
						}

						// The household address is filled only when target is "01". Otherwise it
						// stays blank even when a value is present.
						String domicileAdd = (CN.getDomicileAdd() == null ? ""
								: ("01".equals(CN.getTarget()) ? StringUtil.formatterAddress(CN.getDomicileAdd()) : ""));
						String regionNow = (CN.getRegionNow() == null ? "" : CN.getRegionNow());
						String regionEver = (CN.getRegionEver() == null ? "" : CN.getRegionEver());
						
						// Rows whose longest address text is at most 8 characters get a fixed
						// height of 450. Longer text keeps the default height.
						int maxLen = Math.max(Math.max(domicileAdd.length(), regionNow.length()), regionEver.length());
						if (maxLen <= 8) {
							row.setHeight((short) 450);
						}

						// 序号
						Cell c0 = row.createCell(0);
						c0.setCellStyle(style_text);
						c0.setCellValue(xhNum);

						// ************************** 对象 *************************************

						Cell c1 = row.createCell(1);
						c1.setCellStyle(style_text);
						c1.setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",
								CN.getTarget() == null ? "" : CN.getTarget()));

						// ******************* 姓名 ******************************************

						Cell c2 = row.createCell(2);
						c2.setCellStyle(style_text);
						c2.setCellValue(CN.getName() == null ? "" : CN.getName());

						// ******************* 性别 ******************************************

						Cell c3 = row.createCell(3);
						c3.setCellStyle(style_text);
						c3.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", CN.getSex() == null ? "" : CN.getSex()));

						// ******************** 身份证号 ***************************

						Cell c4 = row.createCell(4);
						c4.setCellStyle(style_text);
						c4.setCellValue(CN.getIdCard());

						// ******************** 户籍地 ***************************

						Cell c5 = row.createCell(5);
						c5.setCellStyle(left_style_text);
						c5.setCellValue(domicileAdd);

						// ******************* 现任职地 ******************************************

						Cell c6 = row.createCell(6);
						c6.setCellStyle(left_style_text);
						c6.setCellValue(regionNow);

						// ******************* 曾任职地 ******************************************

						Cell c7 = row.createCell(7);
						c7.setCellStyle(left_style_text);
						c7.setCellValue(regionEver);

						// ******************* 是否为共同生活的子女 ******************************************

						Cell c8 = row.createCell(8);
						c8.setCellStyle(style_text);
						String liveToge = "";
						if (!"01".equals(CN.getRelation())) { // 关系为01时直接为空
							liveToge = TranslateExcelUtil.getCodeNameForCode("liveToge",
									CN.getLiveToge() == null ? "" : CN.getLiveToge());
						}
						c8.setCellValue(liveToge);

						// ******************* 填报日期 ******************************************
						Cell c9 = row.createCell(9);
						c9.setCellStyle(style_text);
						SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
						String formatDate = CN.getReportDate() == null ? "" : df.format(CN.getReportDate());
						c9.setCellValue(CN.getReportDate() == null ? "" : formatDate);
					}
				}

				// 合并同一人员的序号单元格
				CellRangeAddress re = null;
				if (rowNum == 0) {
					re = new CellRangeAddress(rowNum + count + 3, (short) rowNum + count + 3 + value - 1, 0, 0);
				} else {
					re = new CellRangeAddress(rowNum + count + 1, (short) rowNum + count + 1 + value - 1, 0, 0);
				}
				// A person with a single row gets no merged region, because a region must span at
				// least two cells.
				if (re.getNumberOfCells() >= 2) {
					sheet.addMergedRegion(re);
				}
				// The serial number rises once per person and carries across entrusts, so
				// numbering runs on through the whole sheet.
				xhNum++;
				count += value;
			}

			// rowNum ends as the index of the last written row. After the first entrust it is
			// count + 2, because data started at row 3. Later entrusts add count, and their rows
			// start at rowNum + 1. Example: first entrust with 3 rows fills rows 3 to 5, rowNum
			// becomes 5, and the next entrust starts at row 6.
			if (rowNum == 0) {
				rowNum += (count + 3 - 1);
			} else {
				rowNum += count;
			}

		}

		String filePath = checkDataDir(param.get("unitName"), fileName);

		String path = ExcelUtil.writeExcel(wb, fileName, filePath);

		return path;
	}

	/**
	 * 生成单位导出目录, 并确认目录及文件位于checkData目录之内
	 */
	private static String checkDataDir(Object unitName, String fileName) throws UnsupportedEncodingException {
		// The export directory is the decoded checkData path plus unitName. Both are resolved to
		// canonical form, so ".." segments and links cannot lead outside checkData. The directory
		// must be checkData itself or below it, and the file must sit strictly inside that
		// directory. Otherwise an IllegalArgumentException is thrown, and an IOException from
		// resolving is rethrown the same way.
		String basePath = PathUtils.getClassPath() + "static" + File.separator + "checkData";
		String filePath = URLDecoder.decode(basePath + File.separator + unitName, "utf-8");
		try {
			String base = new File(URLDecoder.decode(basePath, "utf-8")).getCanonicalPath();
			String dir = new File(filePath).getCanonicalPath();
			String file = new File(filePath, fileName).getCanonicalPath();
			if ((!dir.equals(base) && !dir.startsWith(base + File.separator))
					|| !file.startsWith(dir + File.separator)) {
				throw new IllegalArgumentException("导出路径不在checkData目录内");
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		return filePath;
	}

}
