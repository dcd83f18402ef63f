/*
 * Holds one person's state and timestamps for key-person checks and for random spot checks. Name
 * and ID card are marked for database encryption, and Lombok @Data supplies getters, setters,
 * equals and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@EncryptDBBean
@Data
public class CheckKeyAndRandomPersonDto {
    //主键
    private String id;
    //姓名
    @EncryptDBColumn
    private String  name;
    //身份证号
    @EncryptDBColumn
    private String idCard;
    //所在单位
    private String workUnit;
    //性别
    private String sex;
    //重点人员核查状态
    private String keyCheckState;
    //抽查核查状态
    private String  randomCheckState;
    /**
     * A free String; this class does not restrict which check kind it names, and the key and
     * random states above are kept separately.
     */
    private String checkType;
    //重点核查时间
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private String  keyCheckDate;
    //抽查核查时间
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date randomCheckDate;
    //核查标志
    private String checkFlag;
}
