package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import lombok.Data;

@Data
public class CheckRandomRecord {

}
