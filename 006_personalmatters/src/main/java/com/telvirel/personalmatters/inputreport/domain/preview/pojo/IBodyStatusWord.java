package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 可视化的健康状况情况.
 */
@Data
public class IBodyStatusWord {

    /**
     * 健康状况.
     */
    @TranslateAtt(typeFlag = "illnessSta")
    private String illnessStatus;
    /**
     * 异常情况描述.
     */
    private String illnessStatusEntry;
    /**
     * 疾病名称.
     */
    private String illnessName;
    /**
     * 是否影响身体和工作.
     */
    @TranslateAtt(typeFlag = "boolean")
    private String affectNormalWork;
    /**
     * 发生时间.
     */
    private String illnessDate;
    /**
     * 医院情况.
     */
    private String hospital;
    /**
     * 目前状况.
     */
    private String actuality;
}
