package com.telvirel.personalmatters.checkverify.domain.easyexcel;

import lombok.Data;

@Data
public class ExportAllIdcardDto {

    private String reportDate;
    private String securityClass;
}
