package com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto;

import lombok.Data;

@Data
public class CheckBatchListDto {

}
