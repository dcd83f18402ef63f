/*
 * Holds one family member of a report, linked by basicinfoId, with only name and relation besides
 * the ids.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import lombok.Data;

/**
 * 家庭成员
 */
@Data
public class TempSpouse {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 姓名 */
    private String name;

    /** 与报告人关系 */
    private String relation;
}
