package com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo;

import lombok.Data;

/**
 * 事项备注（重点核查）表对象
 */
@Data
public class CheckMatterRemarkPojo {

    private String id;
    private String basicinfoId;
}
