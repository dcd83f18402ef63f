package com.telvirel.personalmatters.inputreport.domain.spouse.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 家庭成员校验结果: 未申报、草稿状态下按身份证号批量更新
 */
@EncryptDBBean
@Data
public class ISpouseCheckPojo {

    //身份证号
    @EncryptDBColumn
    private String idCard;

    //校验结果
    private String checkResult;
}
