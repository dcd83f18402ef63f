package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadRelationStatisticDto {

    private String peiouyijuNum;
    private String peiouzgjwNum;
    private String zinvyijuNum;
    private String zinvzgjwNum;
}
