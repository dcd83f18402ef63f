package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto;

import java.io.File;
import java.util.List;
import lombok.Data;

@Data
public class CheckExportNineDto {

    private List<File> fileList;
    private String filePath;
    private String zipPath;
}
