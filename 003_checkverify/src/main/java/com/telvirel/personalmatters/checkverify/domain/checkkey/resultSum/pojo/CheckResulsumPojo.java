package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import java.util.Date;
import java.util.List;
import lombok.Data;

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
    private Date dtcheck;
    private List<CheckResultsumRelationPojo> relationListPojos;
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
    private Integer ibatchyear;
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
}
