/*
 * Mirrors IStockRemarkDto field for field and in the same order. Lombok generates accessors, and
 * equals and hashCode ignore the fields inherited from IBasePojo.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IStockRemarkPojo extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String remark;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
}
