/*
 * Carries health-status fields as a Lombok @Data bean with no logic of its own; fastjson writes
 * illnessDate as yyyy-MM-dd, and the generated equals and hashCode cover only fields declared
 * here.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * @Description:本人三十七项表 开始
 *
 */
@Data
public class BasicBodyStatusDto  extends IBasicinfoDto {
	
	/**
	 * id,对应 basicinfo表的id
	 */
	private String basicinfoId;
	
    /**
     * 	健康状况
     */
    @TranslateAtt(typeFlag = "illnessSta")
    private String illnessStatus;
    
    /**
     * A plain string with no TranslateAtt flag, unlike illnessStatus above it.
     */
    private String illnessStatusEntry;

    /**
     * 	重大疾病名称
     */
    private String illnessName;

    /**
     * 	是否影响正常工作
     */
    @TranslateAtt(typeFlag = "boolean")
    private String affectNormalWork;

    /**
     * 	患病时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date illnessDate;

    /**
     * A free string with no date pattern, never derived from illnessDate in this class.
     */
    private String illnessDateMonth;
    
    /**
     * Also set on its own: each Lombok setter changes only its own field.
     */
    private String illnessDateText;

    /**
     * 	就诊（住院）医院
     */
    private String hospital;

    /**
     * 	实际情况
     */
    private String actuality;
    
}
