/*
 * A serializable Lombok data holder for one rank entry, with name, code, sort order, remark, a
 * delete flag and audit fields.
 */
package com.telvirel.personalmatters.inputreport.domain.internalrank.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class InternalRank implements Serializable {

    /**
     * Java serialization refuses stored instances whose serialVersionUID differs from this value,
     * so changing it breaks reading earlier serialized objects.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String id;
    private String updateBy;
    private Date updateDate;
    private String createBy;
    private Date createDate;
    private String delFlag;
    /**
     * sort is a boxed Integer and may be null; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer sort;
    private String code;
    private String remark;
}
