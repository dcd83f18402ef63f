/*
 * Holds a unit's temporary name with its year, version, title and unit list; Lombok exposes the
 * primitive first flag as isFirst, defaulting to false.
 */
package com.telvirel.personalmatters.verification.domain.upload.dto;

import java.util.List;

import lombok.Data;

/**
 * 臨時名称を保管して置くDto
 */
@Data
public class TempUnitInfoDto {

    private String unitId;
    private String tempUnitName;
    private List<String> unitIds;
    //年月度
    private Integer year;
    //バージョン
    private String version;
    //タイトル
    private String title;
    //ユニットList
    private String unitList;
    //1回目
    private boolean first;


}
