/*
 * Plain data holder: a name, a relation, a shared-living flag string and four Double amounts;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckOverseasPojo {
    @EncryptDBColumn
    private String name;            //姓名
    @TranslateAtt(typeFlag = "relation")
    private String relation;        //关系
    private String liveToge;        //共同生活
    /**
     * The amounts are boxed Double, so each may be null when unset rather than zero.
     */
    private Double stockRmb;        //股票折人民币
    private Double fundRmb;         //基金折人民币
    private Double insuranceRmb;    //保险折人民币
    private Double depositRmb;      //存款折人民币
}
