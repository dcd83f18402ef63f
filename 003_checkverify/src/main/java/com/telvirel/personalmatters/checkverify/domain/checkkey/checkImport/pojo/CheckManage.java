package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

@Data
public class CheckManage {

    private String approvalDate;
    private String name;
    private String position;
    private String registerType;
    private String relation;
}
