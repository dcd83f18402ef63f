package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class CheckFbSbPojo {

    private String id;
    private String fid;
    private String managerName;
    private String productName;
    private String project;
    private String serialNum;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String source;
}
