/*
 * Plain bean holding one remark tied to a person through basicinfoId, plus audit fields; it has no
 * logic.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 事项备注（重点核查）表对象
 */
@Data
public class CheckMatterRemarkPojo {

    private String id;
    private String basicinfoId;
    private String createBy;
    private Date createDate;
    private String matterFlag;
    private String updateBy;
    private String remark;
    private Date updateDate;
    private String dataType;
    private String mateId;
}
