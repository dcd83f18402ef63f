package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumRelationUploadListDto {

    private String fmlymnbrIdcardNo;
    private String fmlymnbrName;
    private String moveDate;
    private String stayBeginDate;
}
