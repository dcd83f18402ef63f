/*
 * Carries one basic-information check row by year and report status. Lombok @Data generates the
 * accessors, and the name and ID fields are marked for the database encryption handling.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@EncryptDBBean
@Data
public class BasicinfoCheckDTO {
    //程序适用年份
    private  String  year;
    //申报状态
    private  String  reportType;
    //姓名
    @EncryptDBColumn
    private  String  a0101;
    //身份证
    @EncryptDBColumn
    private  String  a0184;
    //更新日期
    private  String  updateDate;

}
