package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：本人患重大疾病情况
 */
@Data
public class DulySeriousIllnessDto {

    /**
     * 疾病状况
     */
    private String illnessStatus;

    /**
     * 疾病状况为其他时填写的内容
     */
    private String illnessStatusEntry;

    /**
     * 疾病名称
     */
    private String illnessName;

    /**
     * 确诊时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date illnessDate;

    /**
     * 确诊医院
     */
    private String hospital;

    /**
     * 是否影响正常履职，0否1是
     */
    private String affectNormalWork;
}
