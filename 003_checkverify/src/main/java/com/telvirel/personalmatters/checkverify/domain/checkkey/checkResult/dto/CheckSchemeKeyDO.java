package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckSchemeKeyDO {

    private String batchId;
    private String keycheckDate;
    private String keycheckType;
    private String number;
    private String postLetterNumber;
}
