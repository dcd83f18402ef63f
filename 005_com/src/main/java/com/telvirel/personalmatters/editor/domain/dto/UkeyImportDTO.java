/*
 * Result of a UKey file import for the caller: directory, file, message, report type and a disable
 * flag kept as text.
 */
package com.telvirel.personalmatters.editor.domain.dto;

import lombok.Data;

/**
 * 从 UKey 导入文件的结果
 */
@Data
public class UkeyImportDTO {

    private String dirName;

    private String dirPath;

    private String disable;

    private String fileName;

    private String message;

    private String reportType;
}
