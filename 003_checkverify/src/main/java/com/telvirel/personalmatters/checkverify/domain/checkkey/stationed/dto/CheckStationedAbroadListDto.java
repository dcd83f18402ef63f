package com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto;

import lombok.Data;

@Data
public class CheckStationedAbroadListDto {

}
