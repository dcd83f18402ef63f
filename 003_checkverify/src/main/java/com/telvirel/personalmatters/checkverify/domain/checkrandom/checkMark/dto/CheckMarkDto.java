package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto;

import lombok.Data;

@Data
public class CheckMarkDto {

}
