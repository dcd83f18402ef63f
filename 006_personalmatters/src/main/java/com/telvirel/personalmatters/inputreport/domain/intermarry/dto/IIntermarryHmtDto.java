/*
 * Has the same field set and annotations as IIntermarryFsDto, including encrypted a3601 and
 * spouseName, the translated a3604a, interMarSt and region, and registerDate with yyyy-MM-dd, but
 * declares region before the audit fields.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class IIntermarryHmtDto extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String spouseId;
    private String isRevise;
    @EncryptDBColumn
    private String a3601;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    @TranslateAtt(typeFlag = "interMarSt")
    private String interMarSt;
    private String workUnit;
    private String position;
    @JSONField(format="yyyy-MM-dd")
    private String registerDate;
    /**
     * region uses the specialReg typeFlag and sits before createBy here, while the Fs classes
     * place it after createDate.
     */
    @TranslateAtt(typeFlag = "specialReg")
    private String region;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    private String supplyDate;
    @EncryptDBColumn
    private String spouseName;
    private String dataType;
}
