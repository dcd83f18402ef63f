/*
 * Checks that the certificate register export merges each person's consecutive rows in the five
 * person columns. The helper builds rows with only basicinfoId set and writes them through
 * EasyExcel with CertificateExportMergeStrategy registered. It then reopens the file with POI and
 * returns every merged range as an A1-style string. The assertions compare those ranges regardless
 * of order.
 */
package com.telvirel.personalmatters.certificate.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateVo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The certificate register export: a person's rows share one merged cell in each of the five
 * person columns (name, ID number, work unit, position, on job).
 */
class CertificateExportMergeStrategyTest {

    /**
     * JUnit creates a new temporary directory for each test, so the two tests never read each
     * other's export.xlsx.
     */
    @TempDir
    Path dir;

    private List<String> mergedRegions(String... basicinfoIds) throws Exception {
        List<CertificateVo> list = new ArrayList<>();
        for (String id : basicinfoIds) {
            CertificateVo c = new CertificateVo();
            c.setBasicinfoId(id);
            list.add(c);
        }
        String file = dir.resolve("export.xlsx").toString();
        // The strategy is given the same list that is written, so its row positions match the
        // data. Row 1 holds the header, so data starts at row 2.
        EasyExcel.write(file).head(CertificateVo.class).registerWriteHandler(new CertificateExportMergeStrategy(list))
                .sheet("证件登记明细表").doWrite(list);
        try (InputStream in = new FileInputStream(file); XSSFWorkbook wb = new XSSFWorkbook(in)) {
            return wb.getSheetAt(0).getMergedRegions().stream().map(CellRangeAddress::formatAsString)
                    .collect(Collectors.toList());
        }
    }

    @Test
    void eachPersonsRowsAreMergedInThePersonColumns() throws Exception {
        // Trace: p1 fills rows 2-3, p2 row 4 alone, and p3 rows 5-7. That yields A2:A3 and A5:A7
        // in each of columns A to E, and nothing for p2.
        assertThat(mergedRegions("p1", "p1", "p2", "p3", "p3", "p3")).containsExactlyInAnyOrder(
                "A2:A3", "B2:B3", "C2:C3", "D2:D3", "E2:E3",
                "A5:A7", "B5:B7", "C5:C7", "D5:D7", "E5:E7");
    }

    @Test
    void aPersonWithOneCertificateIsNotMerged() throws Exception {
        // Each person has a single row, so no multi-row range exists and no merge is created.
        assertThat(mergedRegions("p1", "p2", "p3")).isEmpty();
    }
}
