/*
 * Lombok @Data bean carrying ids, years, counters and table names as one parameter object, with
 * generated accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.verification.domain.store.dto;

import lombok.Data;

@Data
public class ParamStoreDto {
    private String id;

    private String checkType;

    private String batchId;

    private Integer year;

    private Integer lastYear;

    private String nameListId;

    private String checkTime;

    private String basicInfoId;

    private String checkBasicInfoId;

    private Integer numeration;

    private Integer countToAdd;

    private Integer satisfy;

    private String tableName;

    private String dataType;

    private String dataTableName;

    private String checkNameListId;

    /**
     * Seeds tableName, dataType and dataTableName so a new instance starts with these values
     * instead of null until setters replace them.
     */
    public ParamStoreDto(){
        tableName = "";

        dataType = "1";

        dataTableName = "i";
    }

    // Always derived from year; the stored lastYear value is ignored.
    public Integer getLastYear() {
        // For example, year 2024 gives 2023, and a null year gives null instead of failing on
        // unboxing.
        return year == null ? null : (year - 1);
    }
}
