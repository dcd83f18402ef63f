/*
 * Holds one record for the table named check_result, with each field tagged by a @Docking key
 * naming the external entry it maps to. No logic runs here: Lombok generates the accessors that
 * callers use to read and write the fields. Several keys are declared twice, once plainly and once
 * with needTranslate = true, which gives two fields for one source key. Every key that sets a
 * dateFormat uses the yyyy-MM-dd pattern.
 */
package com.telvirel.personalmatters.inputreport.domain.handleResult.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Table(name = "check_result")
@Data
@EqualsAndHashCode(callSuper = false)
public class CheckResultPojo extends IBasePojo {

    @Docking("TFID")
    private String id;
    @Docking("cReporterID")
    private String creporterid;
    @Docking("cReporterName")
    private String creportername;
    /**
     * Numeric fields use boxed Double and Integer, so a value that is never set stays null rather
     * than 0 and must be null-checked before unboxing.
     */
    @Docking("mGpReportLess")
    private Double mgpreportless;
    @Docking("cReporterUnitName")
    private String creporterunitname;
    /**
     * This field shares the key cReporterUnitName with the field above and differs only by
     * needTranslate = true. The same pairing recurs for cReporterZW, cReporterZJ, cDJCF, cZJCF,
     * cSpr2 and cCheckType.
     */
    @Docking(value = "cReporterUnitName", needTranslate = true)
    private String creporterunitcode;

    @Docking("cReporterZW")
    private String creporterzw;
    @Docking(value = "cReporterZW", needTranslate = true)
    private String creporterzwcode;
    @Docking("cReporterZJ")
    private String creporterzj;
    @Docking(value = "cReporterZJ", needTranslate = true)
    private String creporterzjcode;
    @Docking("cYear")
    private String cyear;
    //按pattern解析
    @Docking(value = "ccDate", dateFormat = "yyyy-MM-dd")
    private Date ccdate;
    /**
     * The pattern holds no time part, so any hour or minute in a Date parsed with it is lost.
     */
    @Docking(value = "ReportDate", dateFormat = "yyyy-MM-dd")
    private Date reportdate;
    @Docking("BGLX")
    private String bglx;
    @Docking("cResult")
    private String cresult;
    @Docking("iPsptCnt")
    private Integer ipsptcnt;
    @Docking("iTWPsptCnt")
    private Integer itwpsptcnt;
    @Docking("iGAPsptCnt")
    private Integer igapsptcnt;
    @Docking("cGo2GAT")
    private String cgo2gat;
    @Docking("iGo2GATCnt")
    private Integer igo2gatcnt;

    @Docking("cGoAbroad")
    private String cgoabroad;
    @Docking("iGoAbroadCnt")
    private Integer igoabroadcnt;

    @Docking("iHouseCnt")
    private Integer ihousecnt;
    @Docking("iStoreroomCnt")
    private Integer istoreroomcnt;

    @Docking("mDiffArea")
    private Double mdiffarea;
    @Docking("mTtlDiffArea")
    private Double mttldiffarea;
    @Docking("mGpUnReport")
    private Double mgpunreport;
    @Docking("cReporterIDCardNo")
    private String creporteridcardno;

    @Docking("mJjUnReport")
    private Double mjjunreport;
    @Docking("mJjReportLess")
    private Double mjjreportless;
    @Docking("mBxUnReport")
    private Double mbxunreport;
    @Docking("mBxReportLess")
    private Double mbxreportless;

    @Docking("iSpouseCompanyCnt")
    private Integer ispousecompanycnt;

    @Docking("mSpouseCompanyMny")
    private Double mspousecompanymny;
    @Docking("iChildCompanyCnt")
    private Integer ichildcompanycnt;
    @Docking("mChildCompanyMny")
    private Double mchildcompanymny;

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
    @Docking(value = "cDJCF", needTranslate = true)
    private String cdjcfcode;
    @Docking("cZJCF")
    private String czjcf;
    @Docking(value = "cZJCF", needTranslate = true)
    private String czjcfcode;

    @Docking("cSpr1")
    private String cspr1;
    @Docking("cSpr2")
    private String cspr2;
    @Docking(value = "cSpr2", needTranslate = true)
    private String cspr2code;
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
    @Docking(value = "dtCheck", dateFormat = "yyyy-MM-dd")
    private Date dtcheck;
    /**
     * Like the count fields, this is a boxed Integer and is null until set.
     */
    @Docking("iIsHandMade")
    private Integer iishandmade;
    @Docking("cCheckType")
    private String cchecktype;
    @Docking(value = "cCheckType", needTranslate = true)
    private String cchecktypecode;
    @Docking("cCheckDetail")
    private String ccheckdetail;
    @Docking(value = "dtUpload", dateFormat = "yyyy-MM-dd")
    private String dtupload;
    /**
     * The key is state, but the Java name is maintainStatus, and unlike the paired fields it has
     * no untranslated sibling.
     */
    @Docking(value = "state", needTranslate = true)
    private String maintainStatus;
    /**
     * This key is snake_case, unlike the mixed-case keys above, so it has to be matched exactly as
     * written.
     */
    @Docking("use_code")
    private String useCode;


}
