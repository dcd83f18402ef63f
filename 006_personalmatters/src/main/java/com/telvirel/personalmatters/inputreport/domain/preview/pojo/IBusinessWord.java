/*
 * Holds one enterprise-registration record for a report preview, on top of the inherited base
 * entity. Lombok generates the plain accessors, while the hand-written setters for businessType,
 * standardAffirm and registerType also copy the code into a matching flag field. They do this by
 * building a setter name from the code and invoking it through reflection. Two getters replace
 * blank text with runs of full-width spaces.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import java.lang.reflect.Method;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

@EncryptDBBean
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class IBusinessWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String a3601;
    /**
     * 统一社会信用代码
     */

    private String creditCode;
    /**
     * 企业名称
     */

    private String businessName;
    /**
     * 成立日期
     */

    private String establishDate;
    /**
     * 经营范围
     */

    private String operateScope;
    /**
     * 登记机关
     */

    private String registerPlace;
    /**
     * 经营场所
     */

    private String operatePlace;

    /**
     * 经济性质 1 2 3 4 5 6 7
     */

    @TranslateAtt(typeFlag = "bizType")
    private String businessType;


    @TranslateAtt(typeFlag = "regType")
    private String registerType;

    /**
     * 注册资本
     */

    private String registerCapital;
    /**
     * 个人出资数额
     */

    private String personalCapital;
    /**
     * 当前出资占比
     */

    private String proportion;
    /**
     * 备注
     */

    private String remark;

    /**
     * 外商投资企业/个体户 1
     */

    private String businessType01;
    /**
     * 国有企业 2
     */

    private String businessType02;
    /**
     * 集体企业 3
     */

    private String businessType03;
    /**
     * 股份合作企业 4
     */

    private String businessType04;
    /**
     * 联营企业 5
     */

    private String businessType05;

    /**
     * 有限责任公司 6
     */

    private String businessType06;
    /**
     * 股份有限公司 7
     */

    private String businessType07;

    /**
     * Stores the code, then passes it through BUSINESS_TYPE_MAP to pick the flag setter. For
     * example, if the map yields "06", setBusinessType06 receives the code. If no matching setter
     * exists, the failure is only printed and businessType keeps its value.
     */
    public void setBusinessType(String businessType){
        this.businessType = businessType;
        setter(this,"BusinessType"+CommonConstants.BUSINESS_TYPE_MAP.get(businessType),businessType,String.class);
    }

    /**
     * 股东 股权状态 1
     */

    private String shareholderState;
    /**
     * 股东变更时间
     */

    private String changeDate;
    /**
     * 董事 董事状态 1
     */

    private String positionState;
    /**
     * 担任职务
     */

    private String position;
    /**
     * 职务变更时间
     */

    private String positionDate;
    /**
     * 董事 利益关联 1
     */

    private String interestState;
    /**
     * 实缴到位资本
     */

    private String receivedCapital;
    /**
     * 标准核定
     */

    private String standardAffirm;

    /**
     * With standardAffirm "1", the name becomes NormStatus1, so setNormStatus1 receives "1".
     * Values without a matching normStatus field, including null ("NormStatusnull"), only print a
     * stack trace.
     */
    public void setStandardAffirm(String standardAffirm){
        this.standardAffirm = standardAffirm;
        setter(this,"NormStatus"+standardAffirm, standardAffirm, String.class);
    }


    /**
     * 企查查有经营异常
     */

    private String businessEntry;

    public String getBusinessEntry() {
        // Blank or null text is replaced by five ideographic spaces (U+3000), so the field still
        // fills fixed-width space. Only this getter applies the fallback; the stored field stays
        // blank.
        return StringUtils.isNotBlank(businessEntry)?businessEntry:"\u3000\u3000\u3000\u3000\u3000";
    }

    /**
     * 企查查有注册异常
     */

    private String registerEntry;


    public String getRegisterEntry() {
        // Same fallback as getBusinessEntry, but with four ideographic spaces.
        return StringUtils.isNotBlank(registerEntry)?registerEntry:"\u3000\u3000\u3000\u3000";
    }

    /**
     * 在标准内且未核定 normStatus0
     */

    private String normStatus0;
    /**
     * 在标准内已核定 normStatus1
     */

    private String normStatus1;
    /**
     * 超标核准 normStatus2
     */

    private String normStatus2;

    /**
     * 是否有注册异常 1
     */

    private String regType0;
    /**
     * 社保注册地与企业注册地不一致 1
     */

    private String regType1;
    /**
     * 企业类型与民生类型不一致 1
     */

    private String regType3;
    /**
     * 注册异常地址
     */

    private String regType4;

    /**
     * 不在辖内的个体户注册地 1
     */

    private String regType5;

    /**
     * For example, "4" is routed to setRegType4. Codes without a regType field end in a printed,
     * swallowed exception.
     */
    public void setRegisterType(String registerType){
        this.registerType= registerType;
        setter(this, "RegType"+registerType, registerType, String.class);
    }

    public static void setter(Object obj, String att, String value, Class clazz){
        try {
            // getMethod finds only public methods whose single parameter type is exactly clazz,
            // inherited ones included.
            Method method = obj.getClass().getMethod("set"+initUpperStr(att),clazz);
            method.invoke(obj,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String initUpperStr(String old){
        // An empty string would throw here, because substring(0,1) needs at least one character.
        return old.substring(0,1).toUpperCase() + old.substring(1);
    }
}
