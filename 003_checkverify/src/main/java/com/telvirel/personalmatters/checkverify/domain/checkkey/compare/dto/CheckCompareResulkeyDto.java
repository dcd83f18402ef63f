package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import lombok.Data;

@Data
public class CheckCompareResulkeyDto {

}
