/*
 * Holds one stationed-abroad record joined with a spouse's details, the row type that
 * getStationedAbroadAndSpouseList returns; Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.stationed.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class StationedAbroadSpouseDto {


    private String id;

    private String basicinfoId;

    private String spouseId;

    @EncryptDBColumn
    //配偶姓名
    private String spouseName;

    @EncryptDBColumn
    //配偶证件号码
    private String idCard;

    @TranslateAtt(typeFlag = "sex")
    //性别
    private String sex;

    @EncryptDBColumn
    private String a3601;

    /**
     * The typeFlag value names the TranslateAtt group applied to this code, here relation.
     */
    @TranslateAtt(typeFlag = "relation")
    //关系
    private String a3604a;

    //国家大洲
    private String region;

    //城市
    private String city;

    /**
     * The dates are kept as Strings, and their fastjson patterns differ: emigDate uses a full day,
     * endDate only year and month.
     */
    @JSONField(format= "yyyy-MM-dd")
    //因私出国（境）时间
    private String emigDate;

    // 因私出国(境)时间 年月
    private String emigDateMonth;

    // 因私出国(境)时间 年月文本显示
    private String emigDateText;

    @JSONField(format= "yyyy-MM")
    private String endDate;

    //备注
    private String remark;

    //现状况
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;

    //是否补报
    private String isSupply;

    //是否修改
    private String isRevise;

    private String emigStaEntry;

}
