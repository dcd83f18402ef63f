package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import lombok.Data;

/**
 * A piece of an ExportNineWordDTO's content to print in bold: column is the placeholder (matched as
 * literal text to split the content), value the text written bold in its place.
 */
@Data
public class ExportNineWordBoldDTO {

    private String column;

    private String value;

    public ExportNineWordBoldDTO(String column, String value) {
        this.column = column;
        this.value = value;
    }
}
