/*
 * Reads an uploaded .xls or .xlsx unit sheet and upserts each row as a unit, in two passes. The
 * first pass turns every row into an IUnitPojo, resolving level and category names to system codes
 * and the attribute name to its code, and stops with a failure message at the first unknown level
 * or category. Only the second pass writes, updating the unit with the same name or inserting a
 * new one. Column 0 is ignored.
 */
package com.telvirel.personalmatters.inputreport.api.unit;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.attirtube.IAttirtubeService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.assertj.core.util.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "系统维护-报告人工作单位维护导入excel")
@RestController
@RequestMapping("/API/IUnit")
public class IUnitImportController {
    @Autowired
    private IUnitService iUnitService;
    @Autowired
    private SysCodeService sysCodeService;
    @Autowired
    private IAttirtubeService iAttirtubeService;

    @ApiOperation(value = "导入报告人工作单位excel")
    @ApiImplicitParams({@ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)})
    @PostMapping(value = "/ImportIunit")
    @OfflineUpload(fileType = "xls;xlsx")
    public ReturnMsg importIunit(MultipartFile file) {
        // WorkbookFactory detects the .xls or .xlsx format from the stream, and try-with-resources
        // closes the workbook on every return path.
        try (Workbook wb = WorkbookFactory.create(file.getInputStream())) {
            Sheet sheet = wb.getSheetAt(0);
            int lastRowNum = sheet.getLastRowNum();
            Row row = null;

            List<IUnitPojo> list = Lists.newArrayList();
            // Row 0 is the header. getLastRowNum is a zero-based index, so the bound is inclusive,
            // and a sheet with only a header yields an empty list that still reports success.
            for (int i = 1; i <= lastRowNum; i++) {
                row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                Cell cell2 = row.getCell(1);
                String unitname = getValue(cell2);
                Cell cell3 = row.getCell(2);
                String unitRank = getValue(cell3);
                //获取单位层级code
                String unitRankCode = null;
                // Both sides of the non-short-circuit & are evaluated, which is harmless because
                // equals is called on the literal; a blank level leaves unitRankCode null.
                if (unitRank != null & !"".equals(unitRank)) {
                    String typeflag = "unitLevel";
                    SysCodeDto sysCodeDto = sysCodeService.getSysCodeNameByNode(unitRank, typeflag);
                    if (sysCodeDto == null) {
                        // Returning here happens before the second loop, so no row of the file has
                        // been written yet.
                        return ReturnMsg.consFail("导入单位信息失败，系统中单位层级不包含【" + unitRank + "】，请修改确认后重新导入。");
                    }
                    unitRankCode = sysCodeDto.getCode();
                }
                Cell cell4 = row.getCell(3);
                String unitCategory = getValue(cell4);
                String unitCategoryCode = null;
                if (unitCategory != null & !"".equals(unitCategory)) {
                    // A name found in CommonConstants.UNITTYPE_OTN is swapped for its mapped value
                    // before the lookup, and that mapped name is what gets stored; any other name
                    // is looked up as typed.
                    unitCategory = CommonConstants.UNITTYPE_OTN.get(unitCategory) != null ? CommonConstants.UNITTYPE_OTN.get(unitCategory): unitCategory;
                    String typeflag4 = "unitType";
                    SysCodeDto sysCodeDto4 = sysCodeService.getSysCodeNameByNode(unitCategory, typeflag4);
                    if (sysCodeDto4 == null) {
                        return ReturnMsg.consFail("导入单位信息失败，系统中人员类别不包含【" + unitCategory + "】，请修改确认后重新导入。");
                    }
                    unitCategoryCode = sysCodeDto4.getCode();
                }
                Cell cell5 = row.getCell(4);
                String attirbuteValue = getValue(cell5);
                String attirbuteCode = null;
                Cell cell6 = row.getCell(5);
                String unitClassify = getValue(cell6);
                // Blank cells, including whitespace-only ones, are stored as null rather than as
                // empty strings.
                unitClassify = StringUtils.isBlank(unitClassify) ? null : unitClassify;
                Cell cell7 = row.getCell(6);
                String unitSecondClassify = getValue(cell7);
                unitSecondClassify = StringUtils.isBlank(unitSecondClassify) ? null : unitSecondClassify;
                // Unlike level and category, an unknown attribute name does not fail the import:
                // the name and the code both end up null.
                if (StringUtils.isNotBlank(attirbuteValue)) {
                    attirbuteCode = iAttirtubeService.findAttirtubeCodeBy(attirbuteValue);
                    if (null==attirbuteCode){
                        attirbuteValue=null;
                    }
                }
                // The id starts as null, and the second pass fills it in when a unit with the same
                // name already exists.
                IUnitPojo pojo = new IUnitPojo(null, unitname, unitRankCode, unitRank, unitCategoryCode, unitCategory, attirbuteValue, attirbuteCode, unitClassify, unitSecondClassify);
                list.add(pojo);

            }
            for (int j = 0; j < list.size(); j++) {
                IUnitPojo pojo = list.get(j);
                String pojoName = pojo.getName();
                // Matching is by name only, so renaming a unit in the sheet inserts a new unit
                // instead of changing the old one.
                IUnitDto iUnitDto = iUnitService.findByName(pojoName);
                if (iUnitDto != null) {
                    pojo.setId(iUnitDto.getId());
                    iUnitService.update(pojo);
                } else {
                    iUnitService.insert(pojo);
                }
            }
            return ReturnMsg.consSuccess().setMsg("导入单位信息成功");
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导入单位信息失败");
        }
    }

    /**
     * Converts a cell to text. Strings stay as they are, booleans become "true" or "false", and
     * plain numbers are truncated toward zero to an integer string (12.7 gives "12", -2.5 gives
     * "-2"). A missing cell, a date-formatted number, a formula or a blank gives null.
     */
    private String getValue(Cell cell) {
        if (cell == null) {
            return null;
        }
        String value = null;
        switch (cell.getCellType()) {
            case STRING:
                value = cell.getStringCellValue();
                break;
            case NUMERIC:
                boolean flag = DateUtil.isCellDateFormatted(cell);
                if (!flag) {
                    Double d = cell.getNumericCellValue();
                    value = BigDecimal.valueOf(d).toBigInteger().toString();
                }
                break;
            case BOOLEAN:
                value = String.valueOf(cell.getBooleanCellValue());
                break;
            case FORMULA:
                break;
            case BLANK:
                break;
            default:
                break;

        }
        return value;

    }
}
