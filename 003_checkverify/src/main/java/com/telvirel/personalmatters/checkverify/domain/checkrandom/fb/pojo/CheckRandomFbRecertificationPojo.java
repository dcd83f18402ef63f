package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo;

import lombok.Data;

@Data
public class CheckRandomFbRecertificationPojo {

}
