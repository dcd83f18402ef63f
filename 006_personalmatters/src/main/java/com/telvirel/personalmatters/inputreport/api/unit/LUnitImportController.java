/*
 * Imports work units from an uploaded Excel workbook for the caller's organization. The upload is
 * written to a uniquely named file under the class path and read back into memory. The first sheet
 * is then parsed, and the finally block deletes the copy whether the import succeeds or fails.
 * Each data row becomes an IUnitPojo once its rank, category and attribute text are resolved to
 * codes. Only after every row has parsed does a second loop insert new units or update existing
 * ones by id.
 */
package com.telvirel.personalmatters.inputreport.api.unit;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.attirtube.IAttirtubeService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.assertj.core.util.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 导入单位
 */

@Api(tags="系统维护-报告人工作单位维护（录入员）-导入工作单位")
@RestController
@RequestMapping("/API/IUnit")
public class LUnitImportController {

    @Autowired
    private IUnitService iUnitService;
    /**
     * Resolves rank and category text to system codes, using the type flag passed with each
     * lookup.
     */
    @Autowired
    private SysCodeService sysCodeService;
    /**
     * Maps attribute text to its code; a null result clears the attribute text as well.
     */
    @Autowired
    private IAttirtubeService iAttirtubeService;


    /**
     * Parse, lookup and save errors come back as a failure message rather than an exception,
     * because the try block catches every Exception. Only the steps before the try, such as
     * copying the upload, can throw IOException out of the method.
     */
    @ApiOperation(value = "导入工作单位")
    @ApiImplicitParams({
            @ApiImplicitParam(name="file",paramType="form",value = "文件",required = true,dataTypeClass=MultipartFile.class)
    })
    @PostMapping(value = "/lryImportIunit")
    @OfflineUpload
    public ReturnMsg lrimportIunit(MultipartFile file) throws IllegalArgumentException, IOException {
        LoginUser user = AuthUtil.getUser();
        String orgId = user.getOrgId();
        String path = PathUtils.getClassPath();
        // Decodes URL escapes in the class path, so a segment written as %20 becomes a space
        // before the file name is appended.
        path = URLDecoder.decode(path, "utf-8");
        // The copy is named after the caller's org id plus a random suffix, so each upload gets
        // its own file under the class path.
        String fullPath = path + orgId + "_" + UUID.randomUUID().toString() + ".xlsx";
        File newfile = new File(fullPath);
        // transferTo writes the upload to the new file, and its bytes are then read back and
        // wrapped, so the workbook is built from an in-memory copy.
        file.transferTo(newfile);
        FileInputStream fi = new FileInputStream(newfile);
        MultipartFile multipartFile = new MockMultipartFile("newfile", newfile.getName(), "text/plain", IOUtils.toByteArray(fi));
        fi.close();
        // Try-with-resources closes the workbook on every exit, including the early failure return
        // inside the loop.
        try(Workbook wb = WorkbookFactory.create(multipartFile.getInputStream())){
            Sheet sheet = wb.getSheetAt(0);
            // getLastRowNum is the zero-based index of the last row, so the bound is inclusive,
            // and row 0 is skipped as the header. A sheet holding only a header gives 0, nothing
            // is parsed, and success is still returned.
            int lastRowNum = sheet.getLastRowNum();
            // 读取excel
            Row row = null;
            List<IUnitPojo> list = Lists.newArrayList();
            for(int i=1;i<=lastRowNum;i++){
                row = sheet.getRow(i);
                // Rows never written in the sheet come back null and add no pojo.
                if (row == null) {
                    continue;
                }
                Cell cell1 = row.getCell(0); // 工作单位ID
                String id = this.getValue(cell1);
                Cell cell2 = row.getCell(1); // 工作单位名称
                String unitname = this.getValue(cell2);
                Cell cell3 = row.getCell(2); // 职务级别
                String unitRank = this.getValue(cell3);
                // 职务级别的code
                String unitRankCode = null;
                // An unknown rank does not stop the import: the code stays null while the rank
                // text is still stored.
                if(StringUtils.isNotBlank(unitRank)){
                    String typeflag = "unitLevel";
                    SysCodeDto sysCodeDto = sysCodeService.getSysCodeNameByNode(unitRank, typeflag);
                    unitRankCode = sysCodeDto != null ? sysCodeDto.getCode() : null;
                }
                Cell cell4 = row.getCell(3); // 呈报部门
                String unitCategory = this.getValue(cell4);
                // 呈报部门 的code
                String unitCategoryCode = null;
                if(StringUtils.isNotBlank(unitCategory)){
                    // Text found in UNITTYPE_OTN is replaced by its mapped value, and that
                    // replaced value is both looked up and stored; other text is used as written.
                    unitCategory = CommonConstants.UNITTYPE_OTN.get(unitCategory) != null ? CommonConstants.UNITTYPE_OTN.get(unitCategory) : unitCategory;

                    String typeflag4 = "unitType";
                    SysCodeDto sysCodeDto4 = sysCodeService.getSysCodeNameByNode(unitCategory, typeflag4);
                    // An unknown category aborts the whole import, and the message names the
                    // category. Saving only happens in the later loop, so no row of this file has
                    // been written when this return runs.
                    if (sysCodeDto4 == null) {
                        return ReturnMsg.consFail("导入单位信息失败，系统中人员类别不包含【" + unitCategory + "】，请修改确认后重新导入。");
                    }
                    unitCategoryCode = sysCodeDto4.getCode();
                }
                Cell cell5 = row.getCell(4); // 人员属性
                String attirbuteValue = this.getValue(cell5);
                String attirbuteCode = null;
                Cell cell6 = row.getCell(5); // 单位一级分类
                String unitClassify = this.getValue(cell6);
                // Blank or whitespace-only classification cells are stored as null rather than as
                // empty strings.
                unitClassify = org.apache.commons.lang3.StringUtils.isBlank(unitClassify) ? null : unitClassify;
                Cell cell7 = row.getCell(6); // 单位二级分类
                String unitSecondClassify = this.getValue(cell7);
                unitSecondClassify = org.apache.commons.lang3.StringUtils.isBlank(unitSecondClassify) ? null : unitSecondClassify;
                if(StringUtils.isNotBlank(attirbuteValue)){
                    attirbuteCode = iAttirtubeService.findAttirtubeCodeBy(attirbuteValue);
                    // A non-blank attribute is kept only together with a matching code.
                    if (null == attirbuteCode) {
                        attirbuteValue = null;
                    }
                }
                IUnitPojo pojo = new IUnitPojo(id, unitname, unitRankCode, unitRank, unitCategoryCode, unitCategory,
                        attirbuteValue, attirbuteCode, unitClassify, unitSecondClassify);
                list.add(pojo);
            }
            // Rows are written in sheet order. An existing id is updated with delete flag "0" and
            // keeps its stored isUsed value, since the sheet has no column for it; any other id is
            // inserted.
            for(int j=0; j < list.size();j++){
                IUnitPojo pojo = list.get(j);
                IUnitPojo p = iUnitService.getById(pojo.getId());
                if(p!=null){
                    pojo.setDelFlag("0");
                    pojo.setIsUsed(p.getIsUsed());
                    iUnitService.update1(pojo);
                }else{
                    iUnitService.savePojo(pojo);
                }
            }
            return ReturnMsg.consSuccess().setMsg("导入单位信息成功");
        }catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导入单位信息失败");
        } finally {
            FileUtils.delFile(newfile);
        }
    }

    /**
     * Returns null for a missing cell, a date-formatted number, and any type other than string,
     * number or boolean, such as blank or formula cells. Numbers are truncated toward zero, so
     * 12.7 gives "12" and -3.9 gives "-3". BigDecimal also keeps 12345678901 in plain digits
     * instead of the 1.2345678901E10 that Double.toString gives.
     */
    private String getValue(Cell cell) {
        if(cell == null){
            return null;
        }
        String o = null;
        switch (cell.getCellType()) {
            // String类型
            case STRING:
                o=cell.getStringCellValue();
                break;
            // 数值类型
            case NUMERIC:
                // 日期格式不取值，否则返回数值的整数部分
                boolean flag = DateUtil.isCellDateFormatted(cell);
                if(!flag){
                    Double d = cell.getNumericCellValue();
                    o = BigDecimal.valueOf(d).toBigInteger().toString();
                }
                break;
            // 布尔类型
            case BOOLEAN:
                // Booleans become "true" or "false".
                o = String.valueOf(cell.getBooleanCellValue());
                break;
            default:
                break;
        }
        return o;
    }
}
