/*
 * Holds one person's row in a check or record scheme: identity, marriage, work and residence
 * details, check and comparison results, and links to a scheme, entrust and basic-info record.
 * Lombok supplies accessors, and only name, idCard, spouseIdCard and spouseName are marked for the
 * shared encryptDB column handling.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class CheckNameListListDto {

    private String id;
    /**
     * 备案或校验表Id
     */
    private String schemeId;
    /**
     * 年份
     */
    private Integer year;
    /**
     * 该类型编号
     */
    private String target;
    /**
     * Kept apart from spouseIdCard and spouseName at the end of the class.
     */
    private String spouseId;
    /**
     * 姓名
     */
    @EncryptDBColumn
    private String name;
    /**
     * 性别
     */
    private String sex;
    /**
     * 身份证号
     */
    @EncryptDBColumn
    private String idCard;
    /**-------------是否合法婚姻-------*/
    private String isLegal;
    /**
     * 查询结果
     */
    private String checkResult;
    /**
     * 查询信息
     */
    private String checkInfo;
    /**-------------工作单位-------------*/
    private String workUnit;
    /**
     * 职务
     */
    private String position;
    /**
     * 现居地
     */
    private String regionNow;
    private String regionEver;
    /**----是否同居--*/
    private String liveToge;
    /**
     * 填报日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date reportDate;
    /**
     * 委托id
     */
    private String entrustId;
    /**
     * 比对结果
     */
    private String isContrast;
    /**
     * 比对基本情况信息ID
     */
    private String basicinfoId;
    /**
     * 配偶身份证号
     */
    @EncryptDBColumn
    private String spouseIdCard;
    /**
     * 配偶姓名
     */
    @EncryptDBColumn
    private String spouseName;

}
