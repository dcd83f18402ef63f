/*
 * Mutable, serializable record of one house entry, tied to another record through basicinfoId.
 * Lombok generates only getters and setters here, so equals and hashCode stay identity-based. The
 * class carries EncryptDBBean, and name is the only field marked EncryptDBColumn. Any handling
 * keyed on that annotation therefore covers name but not address. Area and prices use BigDecimal,
 * so decimal values stay exact.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@EncryptDBBean
@Getter
@Setter
public class CheckHouseDO implements Serializable {


    private String id;

    /**
     * Holds the linked record's key as a plain String; no link is enforced in this class.
     */
    private String basicinfoId;

    /**
     * 房产地址
     */
    @EncryptDBColumn
    private String name;

    private String source;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 面积
     */
    private BigDecimal area;

    private String nature;

    /**
     * 成交时间
     */
    private Date tradeTime;

    /**
     * 成交价格（元）
     */
    private BigDecimal tradePrice;
    /* 交易方式saleId */
    private String saleId;
    /**
     * 号簿关联码
     */
    private String relationNum;

    /**
     * 是否有房（无房：no暂未）
     */
    private String isSystem;
    /**
     * 是否机械匹配（匹配:1yes, 不匹配：0no）
     */
    private String autoCompare;
    /**
     * 创建者
     */
    private String createBy;

    /**
     * 创建日期
     */
    private Date createDate;

    /**
     * 更新者
     */
    private String updateBy;

    /**
     * 更新日期
     */
    private Date updateDate;

    /**
     * 老数据关联码text
     */
    private String oldCodeText;

    /**
     * 是否老数据
     */
    private String isOld;

    /**
     * 老数据的批次
     */
    private String oldDataBatch;

    /**
     * 报送日期
     */
    private Date reportDate;

    /**
     * 是否已卖
     */
    private String sellTag;

    /**
     * 与申报人关系
     */
    private String relation;

    /**
     * 配偶主键
     */
    private String spouseId;

    /**
     * 房子实际拥有人
     */

    private String ownerInput;

    /**
     * sourceEntry and natureEntry are separate strings beside source and nature, and nothing here
     * keeps the pairs in step.
     */
    private String sourceEntry;

    private String natureEntry;
}
