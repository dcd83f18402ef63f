package com.telvirel.personalmatters.checkverify.domain.checkrandom.house.pojo;

import lombok.Data;

@Data
public class CheckRandomHousePojo {

}
