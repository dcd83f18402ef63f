package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

@Data
public class CheckFbHouseListDto {

}
