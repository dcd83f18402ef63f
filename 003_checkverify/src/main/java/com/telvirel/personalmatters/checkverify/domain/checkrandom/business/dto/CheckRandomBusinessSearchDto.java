package com.telvirel.personalmatters.checkverify.domain.checkrandom.business.dto;

import lombok.Data;

@Data
public class CheckRandomBusinessSearchDto {

}
