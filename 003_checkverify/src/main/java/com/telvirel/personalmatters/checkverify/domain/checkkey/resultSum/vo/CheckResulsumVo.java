/*
 * Carries a summary for display, with every scalar field a string, ccdate included. The family
 * rows use the stored CheckResultsumRelationPojo type, not a DTO.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.vo;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import java.util.List;
import lombok.Data;

/**
 * 核查结果汇总（重点核查）传输对象
 */
@Data
public class CheckResulsumVo {

    private String id;
    private String ccdate;
    private String cspr2code;
    private String cyear;
    private String basicinfoId;
    private String creporteridcardno;
    private String creportername;
    private String creporterunitname;
    private String creporterzw;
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
    private String creview;
    private String needReidentHandle;
    /**
     * Null until set.
     */
    private List<CheckResultsumRelationPojo> relationVos;
}
