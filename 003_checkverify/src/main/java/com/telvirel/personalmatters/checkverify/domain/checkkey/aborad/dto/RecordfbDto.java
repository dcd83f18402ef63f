package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto;

import lombok.Data;

@Data
public class RecordfbDto {

    private String id;
    private String content;
    private String entryDate;
    private String exitDate;
    private String toArea;
}
