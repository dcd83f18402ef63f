/*
 * Holds one picture read from a sheet: its cell position, size, bytes and extension, plus the ids
 * used to resolve in-cell pictures.
 */
package com.telvirel.personalmatters.checkverify.util.excel;

import lombok.Data;

import org.apache.poi.xssf.usermodel.XSSFPictureData;

@Data
public class ExcelImage {
    private String imgId;
    private String disp;
    private String rId;
    private String imgName;
    private XSSFPictureData pictureData;
    private ExcelImageType type;
    private String ext;
    private byte[] data;
    private int row;
    private int col;
    private int width;
    private int height;
}
