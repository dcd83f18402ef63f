package com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto;

import lombok.Data;

@Data
public class CheckBasicinfoListDto {

}
