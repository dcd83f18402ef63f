package com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo;

import lombok.Data;

/**
 * 与外籍、港澳台人员通婚（重点核查）表对象
 */
@Data
public class CheckIntermarryHmtPojo {

    private String id;
    private String basicinfoId;
}
