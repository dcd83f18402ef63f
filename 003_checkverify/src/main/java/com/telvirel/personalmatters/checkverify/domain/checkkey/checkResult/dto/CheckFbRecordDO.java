package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckFbRecordDO {

    private String id;
    private String fid;
}
