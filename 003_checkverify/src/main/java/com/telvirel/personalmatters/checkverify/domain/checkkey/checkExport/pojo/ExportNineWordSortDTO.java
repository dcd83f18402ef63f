package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import lombok.Data;

/**
 * One sort key of an ExportNineWordDTO: the key text and its direction (desc 1 = descending,
 * 0 = ascending).
 */
@Data
public class ExportNineWordSortDTO {

    private String sort;

    private int desc;

    public ExportNineWordSortDTO(String sort) {
        this.sort = sort;
    }

    public ExportNineWordSortDTO(String sort, int desc) {
        this.sort = sort;
        this.desc = desc;
    }
}
