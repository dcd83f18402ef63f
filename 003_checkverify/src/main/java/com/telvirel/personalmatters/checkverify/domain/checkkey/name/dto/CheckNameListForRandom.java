package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.List;

import lombok.Data;

/**
*
* 随机抽查用到的人员标签实体
*
*/
@EncryptDBBean
@Data
public class CheckNameListForRandom {

    /**
     * 密级
     */
    private String  securityClass;

    /**
     * 人员信息ID
     */
    private String id;

    /**
     * 身份证
     */
    @EncryptDBColumn
    private String bIdCard;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String bName;

    /**
     * 工作单位
     */
    private String bWorkUnit;

    /**
     * 基本信息表ID
     */
    private String basicinfoId;


    /**
     * 标签数据列表
     */
    private List<CheckNameListPojo> checkNameList;
}
