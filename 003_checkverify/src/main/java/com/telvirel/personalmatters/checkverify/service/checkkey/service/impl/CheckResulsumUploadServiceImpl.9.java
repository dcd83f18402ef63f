package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.dom4j.Attribute;
import org.dom4j.Element;
import org.springframework.stereotype.Service;

@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

    private StaImportUnit getUnitInfo(String unzipPath) {
        // unzipPath is joined directly with the file name, so it must already end with a path
        // separator.
        File oxxFile = new File(unzipPath + "unitInfo.oxx");
        Element unitsElement = DomUtils.getXMLByFile(oxxFile)
                .getRootElement().element("report").element("unitInfo");
        List<StaImportUnit> list = getStaImportUnit(unitsElement);
        // Only the first unit is used; an empty unitInfo element makes get(0) throw.
        StaImportUnit result = list.get(0);
        // When the file's unit is not the current user's own org, it is treated as a subordinate
        // and takes the user's unit codes as its parent codes.
        if (!AuthUtil.getUser().getOrgId().equals(result.getUnitId())) {
            result.setParentCode(AuthUtil.getUser().getUnit().getUnitCode());
            result.setParentCodeSub(AuthUtil.getUser().getUnit().getUnitCodeSub());
        }
        return result;
    }

    private List<StaImportUnit> getSubUnitList(String unzipPath) {
        File oxxFile = new File(unzipPath + "subUnitList.oxx");
        if (!oxxFile.exists()) {
            // Returns null rather than an empty list when the file is absent, so callers must
            // check for null.
            return null;
        }
        Element unitsElement = DomUtils.getXMLByFile(oxxFile)
                .getRootElement().element("report").element("subUnitList");
        return getStaImportUnit(unitsElement);
    }

    private List<StaImportUnit> getStaImportUnit(Element unitsElement) {
        List<StaImportUnit> result = new ArrayList<>();
        for (Element element : DomUtils.getChildElements(unitsElement)) {
            JSONObject info = new JSONObject();
            List<Attribute> attributes = element.attributes();
            for (Attribute att : attributes) {
                String attributeName = att.getName();
                // Attribute values are trimmed before being stored.
                String attributeValue = att.getValue().trim();
                info.put(attributeName, attributeValue);
            }
            // Every parsed unit is marked with isReport "1", whatever the file says.
            info.put("isReport", "1");
            // Copy the file's id into unitId before id is replaced by a fresh GUID; swapping these
            // two lines would lose the original id.
            info.put("unitId", info.get("id"));
            info.put("id", GuidUtil.get());
            result.add(JSONObject.toJavaObject(info, StaImportUnit.class));
        }
        return result;
    }

    public void customColorStyle(String file, int rows) throws IOException {
        Workbook workbook = WorkbookFactory.create(new FileInputStream(file));
        // Both styles are built once and shared by every cell, not created per cell.
        CellStyle defaultStyle = defaultStyle(workbook);
        CellStyle colorStyle = colorStyle(workbook);
        Sheet sheet = workbook.getSheetAt(0);
        // Data rows start at sheet row index 6; for example, rows = 3 styles indices 6, 7 and 8.
        for (int j = 6; j < 6 + rows; j++) {
            Row row = sheet.getRow(j);
            row.setHeightInPoints(30);
            String unitName = row.getCell(1).getStringCellValue();
            // Column 1 holds the unit name; category names and the two fixed labels get the bold
            // yellow style.
            boolean colorful = StatDataHelper.getUnitCategoryList().contains(unitName)
                    || "合计".equals(unitName)
                    || "中央单位管理干部".equals(unitName);
            for (int i = 0; i < row.getLastCellNum(); i++) {
                Cell cell = row.getCell(i);
                if (row.getCell(i) != null) {
                    cell.setCellStyle(colorful ? colorStyle : defaultStyle);
                }
            }
        }
        // Writes back over the input file.
        workbook.write(new FileOutputStream(file));
        workbook.close();
    }

    private CellStyle defaultStyle(Workbook workbook) {
        CellStyle defaultStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(false);
        defaultStyle.setFont(font);
        defaultStyle.setAlignment(HorizontalAlignment.CENTER);
        defaultStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        defaultStyle.setBorderBottom(BorderStyle.THIN);
        defaultStyle.setBorderLeft(BorderStyle.THIN);
        defaultStyle.setBorderRight(BorderStyle.THIN);
        defaultStyle.setBorderTop(BorderStyle.THIN);
        return defaultStyle;
    }

    private CellStyle colorStyle(Workbook workbook) {
        CellStyle colorStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(true);
        colorStyle.setFont(font);
        colorStyle.setAlignment(HorizontalAlignment.CENTER);
        colorStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        colorStyle.setBorderBottom(BorderStyle.THIN);
        colorStyle.setBorderLeft(BorderStyle.THIN);
        colorStyle.setBorderRight(BorderStyle.THIN);
        colorStyle.setBorderTop(BorderStyle.THIN);
        colorStyle.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
        colorStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        return colorStyle;
    }
}
