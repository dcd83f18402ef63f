package com.telvirel.personalmatters.checkverify.domain.checkrandom.insurance.pojo;

import lombok.Data;

@Data
public class CheckRandomInsurancePojo {

}
