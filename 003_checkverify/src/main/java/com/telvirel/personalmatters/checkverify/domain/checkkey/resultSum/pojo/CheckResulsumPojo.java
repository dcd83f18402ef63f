/*
 * Stores one full verification-result summary row as a Lombok @Data bean. Scalar fields keep their
 * own types: dates as Date, counts as Integer, money and area figures as Double. The family-member
 * rows ride along in relationListPojos, and because @Data covers every field, equals and hashCode
 * also compare that list's contents.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 核查结果汇总（重点核查）表对象。导入处理结果时由 CheckResultPojo 按同名属性复制（BeanUtils.copyProperties），
 * 故含其全部数据字段。
 */
@Data
public class CheckResulsumPojo {

    private String id;
    private String basicinfoId;
    private String cadjust;
    private Date ccdate;
    private String cchecktype;
    private String cchecktypecode;
    private String ccircular;
    private String ccriticism;
    private String cdlgw;
    private String cgo2gat;
    private String cgrfldzw;
    private String cjm;
    private String cjz;
    private String cmz;
    private String cqxdyrxzg;
    private String cqxkcdxzg;
    private String creporterid;
    private String creporteridcardno;
    private String creportername;
    private String creporterunitname;
    private String creporterunittype;
    private String creporterzj;
    private String creporterzjcode;
    private String creporterzw;
    private String cresult;
    private String creview;
    private String cspr2code;
    private String cspr4;
    /**
     * dtcheck is a Date here, unlike the string dtcheck in the DTOs.
     */
    private Date dtcheck;
    /**
     * Starts as an empty ArrayList, so a fresh object never returns null here. A caller can still
     * pass null to the generated setter, which replaces the list.
     */
    private List<CheckResultsumRelationPojo> relationListPojos = new ArrayList<>();
    private String securityClass;
    private String zhijicode;
    private String zwccCode;
    private String zwccleadercode;
    private String cdjcf;
    private String cdjcfcode;
    private String cgo2gatCode;
    private String createBy;
    private Date createDate;
    private String cuploadunitid;
    private String cyear;
    private String czjcf;
    private String czjcfcode;
    private String delFlag;
    /**
     * ibatchyear is an Integer while cyear is a String; the two are kept apart.
     */
    private Integer ibatchyear;
    /**
     * iswgwt and iswjwt are Integers here, so string values from the upload DTO need converting.
     */
    private Integer iswgwt;
    private Integer iswjwt;
    private String maintainStatus;
    private String needReidentHandle;
    private String newId;
    private String unitId;
    private String unitName;
    private String updateBy;
    private Date updateDate;
    private String zhiji;
    private String zwccleader;
    /**
     * The Double fields are boxed and stay null when unset, so arithmetic on them must check for
     * null first.
     */
    private Double mgpreportless;
    private String creporterunitcode;
    private String creporterzwcode;
    private Date reportdate;
    private String bglx;
    /**
     * Counts such as ipsptcnt are boxed Integers and stay null until set.
     */
    private Integer ipsptcnt;
    private Integer itwpsptcnt;
    private Integer igapsptcnt;
    private Integer igo2gatcnt;
    private String cgoabroad;
    private Integer igoabroadcnt;
    private Integer ihousecnt;
    private Integer istoreroomcnt;
    private Double mdiffarea;
    private Double mttldiffarea;
    private Double mgpunreport;
    private Double mjjunreport;
    private Double mjjreportless;
    private Double mbxunreport;
    private Double mbxreportless;
    private Integer ispousecompanycnt;
    private Double mspousecompanymny;
    private Integer ichildcompanycnt;
    private Double mchildcompanymny;
    private String cspr1;
    private String cspr2;
    private String cspr3;
    private String cspr5;
    private String cspr6;
    private String cspr7;
    private String cspr8;
    private String cspr9;
    private Integer iishandmade;
    private String ccheckdetail;
    /**
     * dtupload is a String here even though dtcheck is a Date.
     */
    private String dtupload;
    private String useCode;
}
