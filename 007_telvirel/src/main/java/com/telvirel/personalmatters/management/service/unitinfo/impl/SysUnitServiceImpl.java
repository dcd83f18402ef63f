/*
 * Service for unit records that passes CRUD, count, list, duplicate-check and lookup calls to
 * SysUnitMapper, and also imports units from a spreadsheet. The import reads the first sheet row
 * by row below the header and builds one SysUnit per row with a fresh id. It checks required
 * fields and duplicates within the file and stops at the first bad row with a message. Only when
 * every row passes are all units written in one batchInsert, and the empty string is returned for
 * success.
 */
package com.telvirel.personalmatters.management.service.unitinfo.impl;

import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUnitServiceImpl implements SysUnitService {

    /**
     * The one mapper behind every database call in this service.
     */
    @Autowired
    private SysUnitMapper sysUnitMapper;

    @Override
    public int insert(SysUnit pojo) {
        return sysUnitMapper.insert(pojo);
    }

    @Override
    public int update(SysUnit pojo) {
        return sysUnitMapper.update(pojo);
    }

    @Override
    public SysUnit getById(String id) {
        return sysUnitMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return sysUnitMapper.getCount(queryParam);
    }

    @Override
    public List<SysUnit> getList(Map<String, Object> queryParam) {
        return sysUnitMapper.getList(queryParam);
    }

    /**
     * Caps value at length characters and then trims, so the result may be shorter than length: ("
     * ab ", 3) gives " ab" and then "ab". A whitespace-only value becomes empty, which the
     * import's blank and empty checks then reject.
     */
    private String subString(String value, int length) {
        if (value == null) {
            return null;
        }
        if (value.length() > length) {
            value = value.substring(0, length);
        }
        return value.trim();
    }

    /**
     * Turns a cell into text for the import. Numeric cells are cast to long, which drops any
     * fraction, so 3.7 becomes "3" and 12.0 becomes "12" rather than "12.0". String cells are
     * returned as stored, and other types fall back to the cell's toString. A missing cell yields
     * null, which subString passes through unchanged.
     */
    private String getCellValue(Cell cell) {
        if (cell == null) {
            return null;
        }
        String cellValue = "";
        switch (cell.getCellType()) {
            case NUMERIC:
                cellValue = String.valueOf((long)cell.getNumericCellValue());
                break;
            case STRING:
                cellValue = cell.getStringCellValue();
                break;
            default:
                cellValue = cell.toString();
        }
        return cellValue;
    }

    @Override
    public String importSysUnits(String file) {
        Workbook wb = null;
        try {
            wb = ExcelUtil.getExcelFile(file);
        }
        catch (Exception e) {
            // A file that cannot be opened ends the import at once with a message, and nothing is
            // written.
            e.printStackTrace();
            return "文件读取失败";
        }

        // Rows are collected here and inserted only after the whole sheet passes, so any failing
        // row leaves the database untouched.
        List<SysUnit> sysUnits = new ArrayList<>();
        SysUnit po = null;
        Row row;
        int unitSort = 0;
        String unitId, fullName, unitName, sortText;
        Sheet sheet = wb.getSheetAt(0);
        // Row 0 is the header. getLastRowNum is the zero-based index of the last row, so the bound
        // is inclusive. Rows that were never created come back as null and are skipped.
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            row = sheet.getRow(i);
            if (row == null) {
                continue;
            }
            po = new SysUnit();
            // Each row gets a new generated id, independent of the unit code read from column 3.
            po.setId(GuidUtil.get());

            // 单位排序号 必填
            sortText = getCellValue(row.getCell(0));
            if (StringUtils.isBlank(sortText)) {
                return "存在排序号为空";
            }
            // Numeric cells arrive already truncated to a whole number, so only text that is not
            // an integer, or a number outside the int range, reaches the catch.
            try {
                unitSort = Integer.parseInt(sortText);
            }
            catch (Exception e) {
                e.printStackTrace();
                return "排序号异常";
            }
            po.setUnitSort(unitSort);
            // 单位全称 必填 不能重复
            fullName = subString(getCellValue(row.getCell(1)), 100);
            if (StringUtils.isBlank(fullName)) {
                return "存在单位全称为空";
            }
            if (this.containsFullName(sysUnits, fullName)) {
                return "单位全称重复【" + fullName + "】";
            }
            po.setFullName(fullName);
            // 单位简称 必填 不能重复
            unitName = subString(getCellValue(row.getCell(2)), 100);
            if (StringUtils.isBlank(unitName)) {
                return "存在单位简称为空";
            }
            if (this.containsUnitName(sysUnits, unitName)) {
                return "单位简称重复【" + unitName + "】";
            }
            po.setUnitName(unitName);

            // 单位code
            unitId = subString(getCellValue(row.getCell(3)), 9);
            if (StringUtils.isEmpty(unitId)) {
                return "存在组织机构代码为空";
            }
            if (this.containsUnitId(sysUnits, unitId)) {
                return "组织机构代码重复【" + unitId + "】";
            }
            po.setUnitId(unitId);

            // Columns 4 to 10 are optional: a missing cell yields null, and null is what gets set.
            po.setUnitCategory(subString(getCellValue(row.getCell(4)), 50));
            po.setDepartment(subString(getCellValue(row.getCell(5)), 50));
            po.setOffice(subString(getCellValue(row.getCell(6)), 50));
            po.setContact(subString(getCellValue(row.getCell(7)), 50));
            po.setPhone(subString(getCellValue(row.getCell(8)), 50));
            po.setMobile(subString(getCellValue(row.getCell(9)), 50));
            po.setRemark(subString(getCellValue(row.getCell(10)), 200));

            // The current user is read once per row and recorded as creator; each row also gets
            // its own timestamp.
            po.setCreateBy(AuthUtil.getUser().getUserId());
            po.setCreateDate(new Date());

            sysUnits.add(po);
        }

        // Reached only when the sheet has no defined rows below the header.
        if (CollectionUtils.isEmpty(sysUnits)) {
            return "数据文件为空";
        }
        // All collected units go to the database in a single call. The empty string returned after
        // it means success, since every failure path above returns a non-empty message.
        sysUnitMapper.batchInsert(sysUnits);
        
        return "";
    }

    /**
     * This scan and the two below check only units already accepted from the file.
     * StringUtils.equals is case-sensitive and treats two nulls as equal.
     */
    private boolean containsFullName(List<SysUnit> sysUnits, String fullName) {
        for (SysUnit sysUnit : sysUnits) {
            if (StringUtils.equals(sysUnit.getFullName(), fullName)) {
                return true;
            }
        }
        return false;
    }

    private boolean containsUnitName(List<SysUnit> sysUnits, String unitName) {
        for (SysUnit sysUnit : sysUnits) {
            if (StringUtils.equals(sysUnit.getUnitName(), unitName)) {
                return true;
            }
        }
        return false;
    }

    private boolean containsUnitId(List<SysUnit> sysUnits, String unitId) {
        for (SysUnit sysUnit : sysUnits) {
            if (StringUtils.equals(sysUnit.getUnitId(), unitId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isDuplicatedFullName(String id, String fullName) {
        // A null id is replaced by an empty string before the lookup. The id and the full name are
        // passed to the mapper, and any positive count means duplicate.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id == null ? "" : id);
        param.put("fullName", fullName);
        if (sysUnitMapper.isDuplicated(param) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isDuplicatedUnitName(String id, String unitName) {
        // Same pattern as isDuplicatedFullName, but the map carries unitName, so the mapper sees a
        // different key set.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id == null ? "" : id);
        param.put("unitName", unitName);
        if (sysUnitMapper.isDuplicated(param) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isDuplicatedUnitId(String id, String unitId) {
        // Same pattern again, with unitId as the key checked.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id == null ? "" : id);
        param.put("unitId", unitId);
        if (sysUnitMapper.isDuplicated(param) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public int deleteById(String id) {
        // The id is wrapped in a parameter map because the mapper deletes by parameters rather
        // than by a bare id.
        Map<String, Object> map = Maps.newHashMap();
        map.put("id", id);
        return sysUnitMapper.deleteByParam(map);
    }

    @Override
    public String getUnitName(String unitId) {
        return sysUnitMapper.getUnitName(unitId);
    }

    @Override
    public int getMaxSort() {
        return sysUnitMapper.getMaxSort();
    }

}
