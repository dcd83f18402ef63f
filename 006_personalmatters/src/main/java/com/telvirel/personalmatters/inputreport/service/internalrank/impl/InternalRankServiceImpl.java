/*
 * Implements internal rank maintenance over IInternalRankMapper: lookups, create-or-update with
 * audit stamps from AuthUtil, flag-based deletion, and reordering by swapping the sort values of
 * two neighbouring rows. Export writes the ranks and the enable configuration from
 * SystemSwitchService into two sheets of one HSSF workbook. importRanks reads the same sheet names
 * and column positions back, so both sides must change together.
 */
package com.telvirel.personalmatters.inputreport.service.internalrank.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.inputreport.domain.internalrank.mapper.IInternalRankMapper;
import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;
import com.telvirel.personalmatters.inputreport.service.internalrank.IInternalRankService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InternalRankServiceImpl implements IInternalRankService {

    @Resource
    IInternalRankMapper internalRankMapper;

    /**
     * Source of the enable configuration row exported to Sheet2, and receiver of that row on
     * import.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    @Override
    public Map<String, String> getRankMap() {
        // Keyed by id; an id appearing twice keeps the name of the later row, and a null or empty
        // result from selectAll yields an empty map.
        Map<String, String> result = new HashMap<>();
        List<InternalRank> list = internalRankMapper.selectAll();
        if (CollectionUtils.isNotEmpty(list)) {
            for (InternalRank po : list) {
                result.put(po.getId(), po.getName());
            }
        }
        return result;
    }

    @Override
    public List<InternalRank> getAll() {
        return internalRankMapper.selectAll();
    }

    @Override
    public InternalRank get(String id) {
        return internalRankMapper.selectOne(id);
    }

    @Override
    public void save(InternalRank internalRank) {
        // A non-blank id means an existing row, so only update fields are stamped and log kind "2"
        // is set; otherwise a fresh GUID is assigned, create fields are stamped and log kind "1"
        // is set before the insert.
        if (StringUtils.isNotBlank(internalRank.getId())) {
            internalRank.setUpdateBy(AuthUtil.getUser().getUserId());
            internalRank.setUpdateDate(new Date());
            String log = "【内部职级维护】：编辑保存内部职级成功，内部职级名称"+internalRank.getName();
            AuthUtil.setLogContent(log);
            AuthUtil.setLogKind("2");
            internalRankMapper.update(internalRank);
        } else {
            internalRank.setId(GuidUtil.get());
            internalRank.setCreateBy(AuthUtil.getUser().getUserId());
            internalRank.setCreateDate(new Date());
            String log = "【内部职级维护】：新增内部职级成功，内部职级名称"+internalRank.getName();
            AuthUtil.setLogContent(log);
            AuthUtil.setLogKind("1");
            internalRankMapper.insert(internalRank);
        }
    }

    @Override
    public void delete(String id) {
        // Marks the row with delete flag "1" through update instead of removing it; the record
        // carries only the id and the flag.
        InternalRank internalRank = new InternalRank();
        internalRank.setId(id);
        internalRank.setDelFlag("1");
        internalRankMapper.update(internalRank);
    }

    @Override
    public boolean moveUp(String id) {
        List<InternalRank> list = selectSortedAll();
        // Starting at 0 makes an unknown id and the first row both fall through to return false;
        // without a break, a repeated id resolves to its last position.
        int selfIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(id, list.get(i).getId())) {
                selfIndex = i;
            }
        }
        // Swaps sort values with the previous row: with sorts 10, 20, 30 and the id at index 2, it
        // gets 20 and the row above gets 30, through two separate updates.
        if (selfIndex > 0) {
            InternalRank up = list.get(selfIndex - 1);
            InternalRank self = list.get(selfIndex);
            InternalRank temp1 = new InternalRank();
            temp1.setId(self.getId());
            temp1.setSort(up.getSort());
            temp1.setUpdateBy(AuthUtil.getUser().getUserId());
            temp1.setUpdateDate(new Date());
            internalRankMapper.update(temp1);
            InternalRank temp2 = new InternalRank();
            temp2.setId(up.getId());
            temp2.setSort(self.getSort());
            temp2.setUpdateBy(AuthUtil.getUser().getUserId());
            temp2.setUpdateDate(new Date());
            internalRankMapper.update(temp2);
            return true;
        }
        return false;
    }

    @Override
    public boolean moveDown(String id) {
        List<InternalRank> list = selectSortedAll();
        // -1 marks "not found", so an unknown id is told apart from index 0, which can still move
        // down.
        int selfIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(id, list.get(i).getId())) {
                selfIndex = i;
            }
        }
        // The last row has no successor: with 3 rows, index 2 fails 2 < 2 and the method returns
        // false.
        if (selfIndex >= 0 && selfIndex < list.size() - 1) {
            InternalRank down = list.get(selfIndex + 1);
            InternalRank self = list.get(selfIndex);
            InternalRank temp1 = new InternalRank();
            temp1.setId(self.getId());
            temp1.setSort(down.getSort());
            temp1.setUpdateBy(AuthUtil.getUser().getUserId());
            temp1.setUpdateDate(new Date());
            internalRankMapper.update(temp1);
            InternalRank temp2 = new InternalRank();
            temp2.setId(down.getId());
            temp2.setSort(self.getSort());
            temp2.setUpdateBy(AuthUtil.getUser().getUserId());
            temp2.setUpdateDate(new Date());
            internalRankMapper.update(temp2);
            return true;
        }
        return false;
    }

    /**
     * Neighbours in moveUp and moveDown are taken by list position, so they match sort order only
     * if the mapper's selectAll returns rows ordered by sort.
     */
    private List<InternalRank> selectSortedAll() {
        return internalRankMapper.selectAll();
    }

    @Override
    public boolean isUsed(String id) {
        return internalRankMapper.isUsed(id);
    }

    @Override
    public void enable(String type) {
        internalRankMapper.enable(type);
    }

    @Override
    public boolean enabled() {
        return internalRankMapper.enabled();
    }

    @Override
    public String export(String tmpPath, String fileName) {
        // Sheet1 holds the ranks and Sheet2 the enable configuration; importRanks looks both up by
        // these names.
        HSSFWorkbook wb = new HSSFWorkbook();
        generateRanksSheet(wb);
        generateConfigSheet(wb);
        return ExcelUtil.writeExcel1(wb, fileName, tmpPath);
    }

    private void generateRanksSheet(HSSFWorkbook wb) {
        Sheet sheet = wb.createSheet("Sheet1");
        int[] headWidth = {9000, 9000, 9000, 9000, 9000};
        // Column order id, code, name, sort, remark must match the cell indices read in
        // importRanks.
        String[] headTitle = {"唯一标识", "代码", "名称", "排序", "备注"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

        List<InternalRank> list = internalRankMapper.selectAll();
        for (int i = 0; i < list.size(); i++) {
            InternalRank po = list.get(i);
            // Data rows begin at index 1, and importRanks also starts reading at index 1, skipping
            // row 0.
            Row row = sheet.createRow(i + 1);
            row.setHeight((short) 450);
            // Null text fields become empty strings; sort is written as a number, which
            // importRanks reads back with getNumericCellValue.
            Cell c0 = row.createCell(0); c0.setCellStyle(style_text); c0.setCellValue(po.getId() == null ? "" : po.getId());
            Cell c1 = row.createCell(1); c1.setCellStyle(style_text); c1.setCellValue(po.getCode() == null ? "" : po.getCode());
            Cell c2 = row.createCell(2); c2.setCellStyle(style_text); c2.setCellValue(po.getName() == null ? "" : po.getName());
            Cell c3 = row.createCell(3); c3.setCellStyle(style_text); c3.setCellValue(po.getSort());
            Cell c4 = row.createCell(4); c4.setCellStyle(style_text); c4.setCellValue(po.getRemark() == null ? "" : po.getRemark());
        }
    }

    private void generateConfigSheet(HSSFWorkbook wb) {
        Sheet sheet = wb.createSheet("Sheet2");
        int[] headWidth = {9000, 9000, 9000, 9000};
        String[] headTitle = {"主键", "名称", "类型", "配置值"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

        // Only one configuration row is written, at row 1; a missing key is written as the text
        // "null" by String.valueOf.
        Map<String, Object> po = systemSwitchService.getEnableConfig();
        Row row = sheet.createRow(1);
        row.setHeight((short) 450);
        Cell c0 = row.createCell(0); c0.setCellStyle(style_text); c0.setCellValue(String.valueOf(po.get("id")));
        Cell c1 = row.createCell(1); c1.setCellStyle(style_text); c1.setCellValue(String.valueOf(po.get("confName")));
        Cell c2 = row.createCell(2); c2.setCellStyle(style_text); c2.setCellValue(String.valueOf(po.get("confType")));
        Cell c3 = row.createCell(3); c3.setCellStyle(style_text); c3.setCellValue(String.valueOf(po.get("confValue")));
    }

    @Override
    public boolean importRanks(String file) {
        Workbook wb = null;
        // A workbook that cannot be opened prints the stack trace and returns false before
        // anything is written.
        try {
            wb = ExcelUtil.getExcelFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        List<InternalRank> internalRanks = new ArrayList<>();
        Sheet sheet1 = wb.getSheet("Sheet1");
        // getLastRowNum is the zero-based index of the last row, so the bound is inclusive: with 3
        // data rows under row 0 it reads indices 1 to 3.
        for (int i = 1; i <= sheet1.getLastRowNum(); i++) {
            Row row = sheet1.getRow(i);
            InternalRank po = new InternalRank();
            po.setId(row.getCell(0).toString());
            po.setCode(row.getCell(1).toString());
            po.setName(row.getCell(2).toString());
            // The sort cell must be numeric, since POI throws on getNumericCellValue for a text
            // cell; the cast drops the fraction, so 2.7 becomes 2.
            po.setSort((int) row.getCell(3).getNumericCellValue());
            po.setRemark(row.getCell(4).toString());
            internalRanks.add(po);
        }
        Map<String, Object> enableConfig = new HashMap<>();
        Sheet sheet2 = wb.getSheet("Sheet2");
        Row row = sheet2.getRow(1);
        // A numeric cell's toString gives text such as "1.0", and removing ".0" turns it into "1"
        // for the id and the value.
        enableConfig.put("id", row.getCell(0).toString().replace(".0", ""));
        enableConfig.put("confName", row.getCell(1).toString());
        enableConfig.put("confType", row.getCell(2).toString());
        enableConfig.put("confValue", row.getCell(3).toString().replace(".0", ""));
        // With no data rows in Sheet1 the method returns false and neither import runs.
        if (CollectionUtils.isEmpty(internalRanks) || enableConfig.size() == 0) return false;
        //内部职级数据插入
        internalRankMapper.importRanks(internalRanks);
        //管理状态数据插入
        systemSwitchService.importEnableConfig(enableConfig);
        return true;
    }

    @Override
    public boolean duplicated(InternalRank internalRank) {
        return internalRankMapper.duplicated(internalRank);
    }

    @Override
    public boolean isInputDatasource() {
        // True only when the configured value is exactly "0"; a null value gives false.
        return StringUtils.equals(internalRankMapper.getValidationConfigDataCalling(), "0");
    }

}
