/*
 * Check-state record that CheckStateRandomMapper.addCheckState receives. Lombok @Data generates
 * its accessors, and @EncryptDBBean flags the class for the project's database encryption
 * handling.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.state.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import lombok.Data;

@Data
@EncryptDBBean
public class CheckStateRandomPojo {
    private String id;

    private String schemeId;

    private String basicinfoId;

    private String checkState;

    private String checkDate;

    private String checkType;

    private Integer checkYear;

    private Integer checkEnd;

    private String unitName;

    @EncryptDBColumn
    private String idCard;
}
