/*
 * Carries case-investigation fields as a Lombok @Data bean with no logic; a3601 is marked
 * EncryptDBColumn on an EncryptDBBean class, a3604a and processStage carry TranslateAtt flags, and
 * fastjson writes investigateDate as yyyy-MM-dd.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * @Description:本人三十七项表 开始
 *
 */

@EncryptDBBean
@Data
public class BasicCriminalDto  extends IBasicinfoDto {

    /**
     * 	典型问题
     */
	@EncryptDBColumn
    private String a3601;

    /**
     * 	涉案人员与本人关系
     */
	@TranslateAtt(typeFlag = "relation")
    private String a3604a;

    /**
     * 	立案侦查时间
     */
	@JSONField(format = "yyyy-MM-dd")
    private Date investigateDate;

    /**
     * A string with no date pattern; nothing here fills it from investigateDate.
     */
    private String investigateDateMonth;
    
    /**
     * Independent too: setting investigateDate leaves both string forms unchanged.
     */
    private String investigateDateText;

    /**
     * 	立案侦查的事由
     */
    private String reason;

    /**
     * 	所处阶段
     */
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;

    /**
     * 	处理结果
     */
    private String result;

    /**
     * 	所处阶段
     */
    private String processStageEntry;
    
}
