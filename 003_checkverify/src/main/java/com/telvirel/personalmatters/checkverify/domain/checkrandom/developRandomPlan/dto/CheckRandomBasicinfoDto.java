package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto;

import lombok.Data;

@Data
public class CheckRandomBasicinfoDto {

}
