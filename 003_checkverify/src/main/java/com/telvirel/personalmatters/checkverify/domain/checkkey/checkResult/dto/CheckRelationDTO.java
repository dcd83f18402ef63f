package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckRelationDTO {

    private String id;
    private String autoCompare;
    private String fkid;
    private String isSystem;
    private String relationNum;
    private String tbid;
}
