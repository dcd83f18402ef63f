/*
 * Holds one temporary name-list row tied to basicId and schemeId, with idCard marked
 * @EncryptDBColumn under @EncryptDBBean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckName 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckNameListTempDO {

    private String id;
    /**
     * The link is named basicId, not basicinfoId as in the other DOs, so a name-matched copy will
     * not fill it from a basicinfoId property.
     */
    private String basicId;
    @EncryptDBColumn
    private String idCard;
    private String target;
    private String createBy;
    private String dataType;
    private String liveToge;
    private String regionEver;
    private String regionNow;
    private String schemeId;
    private Date updateTime;
}
