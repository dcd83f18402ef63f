/*
 * Carries one export's list of files together with a file path and a zip path.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto;

import java.io.File;
import java.util.List;
import lombok.Data;

/**
 * 核查结果导出（重点核查）传输对象
 */
@Data
public class CheckExportNineDto {

    private List<File> fileList;
    private String filePath;
    private String zipPath;
}
