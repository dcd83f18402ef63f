package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class CheckFbRecordPojo {

    private String id;
    private String born;
    private String cardNo;
    private String category;
    private String entryExitDate;
    private String entryExitTime;
    private String fid;
    private String idType;
    private String name;
    private String nationality;
    private String personnelNum;
    private String port;
    private String serialNum;
    private String sex;
    private String toArea;
    private String vehicle;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String relationId;
    private String source;
}
