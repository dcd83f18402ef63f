/*
 * Key-check batch table object built on CheckRandomBatchPojo, adding dataCalling, checkState, and
 * encryption-marked idCard and name. callSuper = true lets equals and hashCode include the
 * inherited fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 核查批次（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@EncryptDBBean
public class CheckBatchPojo extends CheckRandomBatchPojo {

    private String dataCalling;
    @EncryptDBColumn
    private String idCard;
    @EncryptDBColumn
    private String name;
    private String checkState;
}
