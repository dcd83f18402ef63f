package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbRecertificationDto {

}
