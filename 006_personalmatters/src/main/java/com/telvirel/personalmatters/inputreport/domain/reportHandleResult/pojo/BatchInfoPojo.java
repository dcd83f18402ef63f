/*
 * Holds one batch_info record as a plain data object whose fields are all Strings except three
 * Dates. Each field carries a @Docking name and the class extends IBasePojo. Lombok's @Data
 * generates the accessors, equals, hashCode and toString. Fastjson's @JSONField fixes the text
 * pattern the date fields use when converted to or from JSON.
 */
package com.telvirel.personalmatters.inputreport.domain.reportHandleResult.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "batch_info")
public class BatchInfoPojo extends IBasePojo {

    @Docking("TFID")
    private String id;

    @Docking("cReporterID")
    private String creporterid;

    @Docking("cReporterName")
    private String creportername;

    @Docking("mGpReportLess")
    private String mgpreportless;

    @Docking("cReporterUnitName")
    private String creporterunitname;

    @Docking("cReporterZW")
    private String creporterzw;

    /**
     * This shares the docking name "cReporterZW" with the field above. Only this one sets
     * needTranslate, so one source value fills both a raw field and a translated one.
     */
    @Docking(value="cReporterZW",needTranslate = true)
    private String creporterzwcode;

    @Docking("cReporterZJ")
    private String creporterzj;

    /**
     * This follows the same raw-plus-translated pairing as the "cReporterZW" fields, here for
     * "cReporterZJ".
     */
    @Docking(value="cReporterZJ",needTranslate = true)
    private String creporterzjcode;

    @Docking("cYear")
    private String cyear;

    /**
     * With this pattern, a value written at 14:30:05 on 3 March of some year is sent as yyyy-03-03
     * 14:30:05.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @Docking("ccDate")
    private Date ccdate;

    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @Docking("ReportDate")
    private Date reportdate;

    @Docking("BGLX")
    private String bglx;

    @Docking("cResult")
    private String cresult;

    /**
     * Counts and amounts like this one are held as String, so this class does no numeric parsing
     * or range checking.
     */
    @Docking("iPsptCnt")
    private String ipsptcnt;

    @Docking("iGAPsptCnt")
    private String igapsptcnt;

    @Docking("cGo2GAT")
    private String cgo2gat;

    @Docking("iGo2GATCnt")
    private String igo2gatcnt;

    @Docking("cGoAbroad")
    private String cgoabroad;

    @Docking("iGoAbroadCnt")
    private String igoabroadcnt;

    @Docking("iHouseCnt")
    private String ihousecnt;

    @Docking("iStoreroomCnt")
    private String istoreroomcnt;

    @Docking("mDiffArea")
    private String mdiffarea;

    @Docking("mTtlDiffArea")
    private String mttldiffarea;

    @Docking("mGpUnReport")
    private String mgpunreport;

    @Docking("cReporterIDCardNo")
    private String creporteridcardno;

    @Docking("mJjUnReport")
    private String mjjunreport;

    @Docking("mJjReportLess")
    private String mjjreportless;

    @Docking("mBxUnReport")
    private String mbxunreport;

    @Docking("mBxReportLess")
    private String mbxreportless;

    @Docking("cInvestCmprRslt")
    private String cinvestcmprrslt;

    @Docking("iSpouseCompanyCnt")
    private String ispousecompanycnt;

    @Docking("mSpouseCompanyMny")
    private String mspousecompanymny;

    @Docking("iChildCompanyCnt")
    private String ichildcompanycnt;

    @Docking("mChildCompanyMny")
    private String mchildcompanymny;

    @Docking("cCriticism")
    private String ccriticism;

    @Docking("cReview")
    private String creview;

    @Docking("cAdjust")
    private String cadjust;

    @Docking("cCircular")
    private String ccircular;

    @Docking("cJM")
    private String cjm;

    @Docking("cQXKCDXZG")
    private String cqxkcdxzg;

    @Docking("cQXDYRXZG")
    private String cqxdyrxzg;

    @Docking("cDLGW")
    private String cdlgw;

    @Docking("cGRFLDZW")
    private String cgrfldzw;

    @Docking("cMZ")
    private String cmz;

    @Docking("cJZ")
    private String cjz;

    @Docking("cDJCF")
    private String cdjcf;

    @Docking("cZJCF")
    private String czjcf;

    /**
     * There are nine numbered fields, cSpr1 through cSpr9, each docking its own name. Extending
     * the series means adding both the field and its annotation.
     */
    @Docking("cSpr1")
    private String cspr1;

    @Docking("cSpr2")
    private String cspr2;

    @Docking("cSpr3")
    private String cspr3;

    @Docking("cSpr4")
    private String cspr4;

    @Docking("cSpr5")
    private String cspr5;

    @Docking("cSpr6")
    private String cspr6;

    @Docking("cSpr7")
    private String cspr7;

    @Docking("cSpr8")
    private String cspr8;

    @Docking("cSpr9")
    private String cspr9;

    /**
     * This pattern is date-only, unlike ccdate and reportdate, so any time of day is dropped from
     * the JSON text.
     */
    @JSONField(format="yyyy-MM-dd")
    @Docking("dtCheck")
    private Date dtcheck;

    @Docking("iIsHandMade")
    private String iishandmade;

    @Docking("cCheckType")
    private String cchecktype;

    @Docking("cCheckDetail")
    private String ccheckdetail;

    @Docking("dtUpload")
    private String dtupload;
}
