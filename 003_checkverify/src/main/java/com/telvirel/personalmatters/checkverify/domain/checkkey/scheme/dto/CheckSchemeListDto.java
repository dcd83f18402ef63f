package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import lombok.Data;

@Data
public class CheckSchemeListDto {

    private String id;
    private Integer serialNum;
}
