/*
 * Carries the same remark, audit and dataType fields as IStockRemarkDto in another order. Lombok's
 * equals and hashCode skip IBasePojo fields.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.dto;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IStockRemarkListDto extends IBasePojo {

    private String id;
    private String remark;
    private String basicinfoId;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
}
