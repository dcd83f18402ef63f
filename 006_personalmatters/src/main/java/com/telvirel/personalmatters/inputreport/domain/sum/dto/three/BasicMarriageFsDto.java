/*
 * Marriage record extending IBasicinfoDto, with Lombok @Data generating its accessors;
 * @EncryptDBBean on the class pairs with @EncryptDBColumn on a3601 and spouseName.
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
public class BasicMarriageFsDto extends IBasicinfoDto {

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
     * Uses the interMarSt translation flag, while BasicMarriageHmtDto uses unintMarSt for the same
     * field.
     */
    @TranslateAtt(
            typeFlag = "interMarSt"
    )
    private String interMarSt;
    /**
     * Has no translation tag, unlike region in BasicMarriageHmtDto.
     */
    private String region;
    private String sWorkUnit;
    private String position;
    private String intermarryType;
    /**
     * fastjson formats this date as yyyy-MM-dd text, so any time of day is dropped.
     */
    @JSONField(
            format = "yyyy-MM-dd"
    )
    private Date registerDate;
}
