/*
 * A Lombok data holder with the same fields as IMatterRemarkDto, in another order, for one remark
 * tied to basicinfoId, matterFlag and mateId.
 */
package com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class IMatterRemarkPojo {

    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String matterFlag;
    private String updateBy;
    private String remark;
    private Date updateDate;
    private String dataType;
    /**
     * Declared last here but third in IMatterRemarkDto; Lombok's toString follows this order.
     */
    private String mateId;
}
