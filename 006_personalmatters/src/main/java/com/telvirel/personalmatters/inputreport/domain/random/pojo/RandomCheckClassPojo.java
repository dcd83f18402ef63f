/*
 * Describes one group within a check batch: batch id, name, condition, and three nullable Integer
 * counts. equals and hashCode ignore inherited IBasePojo fields because callSuper is false.
 */
package com.telvirel.personalmatters.inputreport.domain.random.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RandomCheckClassPojo extends IBasePojo {

    private String id;
    private String batchId;
    private String name;
    private String condition;
    private Integer reportNum;
    private Integer checkTotal;
    private Integer checkNum;
}
