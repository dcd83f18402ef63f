/*
 * Holds the same nine fields as BasicMarriageFsDto, in a different order, but with its own
 * translation flags: unintMarSt for interMarSt and specialReg for region. Lombok's generated
 * equals and hashCode compare only the fields declared here, not those inherited from
 * IBasicinfoDto.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.three;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

@EncryptDBBean
@Data
public class BasicMarriageHmtDto extends IBasicinfoDto {

    @EncryptDBColumn
    private String a3601;

    /**
     * 与配偶的关系
     */
    @TranslateAtt(
            typeFlag = "relation"
    )
    private String a3604a;

    @EncryptDBColumn
    private String spouseName;

    /**
     * 与配偶结婚状况
     */
    @TranslateAtt(
            typeFlag = "unintMarSt"
    )
    private String interMarSt;
    /**
     * 国家地区
     */
    @TranslateAtt(
            typeFlag = "specialReg"
    )
    private String region;
    /**
     * 工作单位
     */
    private String sWorkUnit;
    private String position;
    /**
     * fastjson writes and reads this as yyyy-MM-dd text, so the time of day is lost.
     */
    @JSONField(
            format = "yyyy-MM-dd"
    )
    private Date registerDate;
    private String intermarryType;
}
