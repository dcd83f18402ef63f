package com.telvirel.personalmatters.checkverify.domain.checkrandom.fund.pojo;

import lombok.Data;

@Data
public class CheckRandomFundPojo {

}
