/*
 * Exports every unit from IUnitService.getListUnit into a seven-column .xls sheet, numbering the
 * rows 1, 2, 3 instead of writing ids, and saves it with ExcelUtil.writeExcel in a folder named
 * after the caller's organization. The saved file's path and the optional secret then go to
 * ExcelUtil.addTop. The reply map, holding the relative path and file name, is passed through
 * CompressUtils.compress with the request's pwd before it is returned. Columns 1 to 6 come in the
 * same order that the import endpoint reads back.
 */
package com.telvirel.personalmatters.inputreport.api.unit;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "系统维护-报告人工作单位维护导出")
@RestController
@RequestMapping("/API/IUnit")
public class IUnitExportController {

    @Autowired
    private IUnitService iUnitService;

    @ApiOperation(value = "导出报告人工作单位excel")
    @PostMapping(value = "/exportIunit")
    public ReturnMsg exportIunit(@RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret) throws Exception {
        LoginUser user = AuthUtil.getUser();
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        // Seven widths for seven titles, paired by index in ExcelUtil.generateHead.
        int[] headWidth = {3500, 3500, 3500, 3500, 3500, 3500, 3500};

        String[] headTitle = {"序号", "单位名称", "单位层次", "人员类别", "归口单位", "单位分类", "单位二级分类"};

        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center","thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head,1);


        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center","thin");

        List<IUnitDto> listUnit = iUnitService.getListUnit();
        for (int i = 0; i < listUnit.size(); i++) {
            IUnitDto Iu = listUnit.get(i);
            Row row = sheet.createRow(i + 1);
            row.setHeight((short) 500);

            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            // This is a numeric 1-based sequence number, not the unit id: the first unit, on row
            // 1, gets 1. The import ignores this column.
            c0.setCellValue(i+1);

            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            // A null field becomes an empty string, and the remaining columns follow the same
            // rule.
            c1.setCellValue(Iu.getName()==null?"":Iu.getName());

            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(Iu.getUnitRank()==null?"":Iu.getUnitRank());

            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(Iu.getUnitCategory()==null?"":Iu.getUnitCategory());

            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(Iu.getAttirtubeValue()==null?"":Iu.getAttirtubeValue());

            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(Iu.getUnitClassify()==null?"":Iu.getUnitClassify());

            Cell c6 = row.createCell(6);
            c6.setCellStyle(style_text);
            c6.setCellValue(Iu.getUnitSecondClassify()==null?"":Iu.getUnitSecondClassify());

        }
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "UTF-8") + "static" + File.separator + "IunitExport" + File.separator + user.getOrgId() + File.separator;
        // writeExcel returns the path of the written file, which addTop needs; the path sent to
        // the client is rebuilt separately below with the fixed .xls name.
        String path =ExcelUtil.writeExcel(wb, "单位信息维护表", filePath);
        ExcelUtil.addTop(secret, path);
        Map<String, Object> param = new HashMap<>();
        param.put("path", "static" + File.separator + "IunitExport" + File.separator + user.getOrgId() + File.separator + "单位信息维护表.xls");
        param.put("filename", "单位信息维护表.xls");
        // The reply holds static/IunitExport/<orgId>/单位信息维护表.xls and the file name, wrapped by
        // CompressUtils.compress using pwd.
        return ReturnMsg.consSuccess(CompressUtils.compress(param, pwd), "导出成功");
    }

}
