package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import lombok.Data;

/**
 * 其他事项（重点核查）表对象
 */
@Data
public class CheckAbroadMattersPojo {

    private String id;
    private String basicinfoId;
}
