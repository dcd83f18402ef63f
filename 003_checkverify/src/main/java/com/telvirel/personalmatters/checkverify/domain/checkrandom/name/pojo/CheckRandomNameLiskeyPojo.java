package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo;

import lombok.Data;

@Data
public class CheckRandomNameLiskeyPojo {

}
