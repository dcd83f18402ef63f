package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckResultSumDO {

    private String id;
    private String creporterid;
}
