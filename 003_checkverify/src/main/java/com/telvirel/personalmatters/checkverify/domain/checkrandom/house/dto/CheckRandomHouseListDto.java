package com.telvirel.personalmatters.checkverify.domain.checkrandom.house.dto;

import lombok.Data;

@Data
public class CheckRandomHouseListDto {

}
