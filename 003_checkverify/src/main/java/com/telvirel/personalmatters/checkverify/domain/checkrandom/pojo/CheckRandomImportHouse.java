/*
 * Carries one imported house row with checkNameId and target alongside it; area, tradeTime and
 * every other value except createDate are text. name, idCard and reportName are marked
 * EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckRandomImportHouse {

    private String id;
    private String fid;
    private String address;
    /**
     * Area is text here, unlike the BigDecimal area of the house DTOs, so copying between them
     * needs a parse that can fail on non-numeric input.
     */
    private String area;
    private String city;
    @EncryptDBColumn
    private String idCard;
    private String isSame1;
    @EncryptDBColumn
    private String name;
    private String nature;
    private String number;
    private String owner;
    private String province;
    private String region;
    private String relationNum;
    private String remark;
    private String serialNum;
    private String sex;
    private String tradeTime;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
    private String checkNameId;
    private String target;
    /** 核查名单中的姓名 */
    @EncryptDBColumn
    private String reportName;
}
