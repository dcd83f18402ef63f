/*
 * Matches CheckResulsumTempListDto field for field except that securityClass takes the place of
 * maintainStatus and relationListDtos holds the upload relation shape.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import java.util.List;
import lombok.Data;

/**
 * 核查结果汇总（重点核查）传输对象
 */
@Data
public class CheckResulsumUploadTempListDto {

    private String id;
    private String cadjust;
    private String ccircular;
    private String ccriticism;
    private String cdlgw;
    private String cgrfldzw;
    private String cjm;
    private String cjz;
    private String cmz;
    private String cqxdyrxzg;
    private String cqxkcdxzg;
    private String creporteridcardno;
    private String creportername;
    private String creporterunitname;
    private String creporterzw;
    private String cresignCode2023;
    private String crespite2024;
    private String creview;
    private String cyear;
    private String needReidentHandle;
    /**
     * securityClass stands where CheckResulsumTempListDto has maintainStatus.
     */
    private String securityClass;
    private String wbgMarriage;
    private String wjsbgCode2023;
    private String wjsbgEntry2023;
    private String xzjsbgffsCode2023;
    private String xzjsbgffsEntry2023;
    /**
     * Null until set.
     */
    private List<CheckResulsumRelationUploadListDto> relationListDtos;
    private String wjsbg2023;
    private String xzjsbgffs2023;
    private String zzcl;
}
