/*
 * Holds query filters: a start and end year, a report date range kept as plain strings, a name, an
 * ID card number and a type flag. Only name and idCard are marked EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import lombok.Data;

@Data
@EncryptDBBean
public class DulyQueryDto {


    /**
     * 开始年份
     */
    private Integer startYear;

    /**
     * 结束年份
     */
    private Integer endYear;

    private String startReportDate;

    private String endReportDate;

    @EncryptDBColumn
    private String name;

    @EncryptDBColumn
    private String idCard;

    private String typeFlag;

}
