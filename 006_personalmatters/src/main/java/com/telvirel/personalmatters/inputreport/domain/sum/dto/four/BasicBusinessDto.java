/*
 * Holds one business-interest record of the surveyed person: registration details, capital
 * figures, shareholder and position changes, and the findings on each. It adds these to the fields
 * inherited from IBasicinfoDto. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString. Date fields carry a fastjson yyyy-MM-dd format, so they serialize as a date without a
 * time.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class BasicBusinessDto extends IBasicinfoDto{
    @EncryptDBColumn
    private String a3601;			// 序号
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;		// 与被调查人关系
    private String creditCode;		// 统一社会信用代码

    private String businessName;		// 名称
    @JSONField(format = "yyyy-MM-dd")
    private Date establishDate;	// 成立时间
    private String operateScope;		// 经营范围
    private String registerPlace;		// 登记注册地
    private String city;			// 驻地城市
    private String operatePlace;		// 实际经营场所

    @TranslateAtt(typeFlag = "bizType")
    private String businessType;		// 经营类型
    private String businessEntry;		// 被调查人入股渠道(第一次入股)
    private Double registerCapital;		// 注册资本(万元)
    private Double personalCapital;		// 本人出资额(万元)
    /**
     * The three capital values are stored independently, and nothing here derives proportion from
     * personalCapital and registerCapital; each may be null.
     */
    private Double proportion;			// 本人出资占比(%)

    @TranslateAtt(typeFlag = "regType")
    private String registerType;		// 登记股权性质
    private String registerEntry;		// 被调查人知晓登记入股渠道

    /**
     * shareholderState, positionState and interestState share the same "deformConfirm" translation
     * flag.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;	// 股东变更异常及认定情况(第一次变更)
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;		// 股东变更日期
    /**
     * The month and text forms of changeDate and positionDate are separate strings; nothing in
     * this class keeps them in step with the Date fields.
     */
    private String changeDateMonth;
    private String changeDateText;		// 文本年份區間
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;		// 岗位变更异常及认定情况
    private String position;			// 岗位

    @JSONField(format = "yyyy-MM-dd")
    private Date positionDate;	// 岗位变更日期
    private String positionDateMonth; // 岗位变更日期(年-月)
    private String positionDateText; // 岗位时间区间

    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;		// 利益输送情况
    private String remark;			//备注
    private Double receivedCapital;		// 获得分红(万元)

    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;		// 是否符合干部规定认定
}
