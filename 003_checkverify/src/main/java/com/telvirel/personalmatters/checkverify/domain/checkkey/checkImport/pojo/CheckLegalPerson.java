package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import lombok.Data;

@Data
public class CheckLegalPerson {

    private String approvalDate;
    private String name;
    private String registerType;
    private String relation;
}
