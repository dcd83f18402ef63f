/*
 * Holds one business-holding record for a person or a related person: identity, enterprise
 * details, capital amounts, the holder's position, review opinion and exit details, and
 * shareholder and position state codes. Lombok's @Data generates the accessors, equals, hashCode
 * and toString. The explicit date accessors replace the generated ones for changeDate and
 * positionDate, so those two values pass through DateUtils.handleDM both when written and when
 * read. @EncryptDBBean marks the class, and @EncryptDBColumn marks spouseId, spouseName and name,
 * for the encryptDB handling; no other field is marked.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.util.DateUtils;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok does not generate a getter or setter when a method with the same name is already
 * declared, so the four date accessors below are the ones callers get for those two fields.
 */
@EncryptDBBean
@Data
public class NormBusinessSituationUploadDto {

    /**
     * 身份证号码
     */
    private String basicIdCard;

    /**
     * 人员ID
     */
    private String id;

    /**
     * 被查询人ID
     */
    private String basicinfoId;

    /**
     * 配偶ID
     */
    @EncryptDBColumn
    private String spouseId;

    /**
     * 配偶姓名
     */
    @EncryptDBColumn
    private String spouseName;

    /**
     * 关联人关系代码
     */
    private String relationCode;

    /**
     * 与本人关系
     */
    private String relation;

    /**
     * 信息ID
     */
    private String infoId;

    /**
     * 企业名称
     */
    private String businessName;

    /**
     * 统一社会信用代码(组织机构代码)
     */
    private String creditCode;

    /**
     * 注册资本(万元)
     */
    private Double registerCapital;

    /**
     * 认缴金额
     */
    private Double personalCapital;

    /**
     * 股份占比(%)
     */
    private Double proportion;

    /**
     * 实缴金额
     */
    private Double receivedCapital;

    /**
     * 股权变动时间
     */
    private String changeDate;

    /**
     * 职务(无则为股东)
     */
    private String position;

    /**
     * 任职时间
     */
    private String positionDate;

    /**
     * 是否核查对象;0:是 1:否
     */
    private String checkSituation;

    /**
     * 说明股东工作单位
     */
    private String workUnit;

    /**
     * 工作单位及职务(未核查对象)
     */
    private String a0192;

    /**
     * 股东与本人关系
     */
    private String a0501B;

    /**
     * 认定单位
     */
    private String identifyUnit;

    /**
     * 认定意见
     */
    private String identifyOpinion;

    /**
     * 认定时间
     */
    private String identifyDate;

    /**
     * 退出理由
     */
    private String quitType;

    /**
     * 退休编号
     */
    private String quitOnjob;

    /**
     * 退出入库编号
     */
    private String quitEntry;

    /**
     * 退出时间
     */
    private String quitDate;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 经营范围
     */
    private String operateScope;

    /**
     * 注册地(国别/省部级)
     */
    private String registerPlace;

    /**
     * 注册地(市地级)
     */
    private String city;

    /**
     * 机构经济类型代码(暂时不用)
     */
    private String registerType;

    /**
     * 根据注册地与工作单位判断重大问题关注机构
     * 国外机构入库标识
     */
    private String registerEntry;

    /**
     *
     * 股东状态
     *                                    登记类型（省部级以上核查对象入库依据）
     *                                    0. 没有担任股东
     *                                    1. 不具备“三类十七项重大事项”查核条件：担任股份为0
     *                                    2. 担任股东结构变化填报不落水：只担任股东，变化代码为0,1(新增位0.1),5(减少为0.5)
     *                                    3. 担任股东结构变化填报落水：只担任股东，退出理由为1(担任党的领导干部，且根据干部管理权限未呈报审批登记)
     *                                    4. 具备填报条件：既担任股东又担任职务，担任股东结构变化填报不落水，此时不判断职务落水
     *                                    5. 既担任股东又担任职务，这两项都不落水，以最严格条件获取最终结果
     *                                    6. 其余情况：无，变化代码为0,1(新增位0.1),或者，3类落水条件只符合其中之一，但是担任基层党组织领导职务，无社会兼职，判断为无需填报的证明
     *
     */
    private String shareholderState;

    /**
     *
     * 职务状态
     *                                    0. 没有担任职务
     *                                    1. 党的领导干部：可以填报股份变动填报不落水，职务就不落水
     *                                    2. 党务工作人员正处级落水：机构在省部级以上，可以填报(本级签字)
     *                                    3. 党务工作人员副处级落水：机构级别为省部级的，填报股份的所有情况，在填报时有提示(审批，本级签字)
     *                                    4. 企业中层负责人落水：每一条都要填报(本级企管处签字)
     *                                    5. 企业其他工作人员落水：每一条都要填报(本级企管处签字)
     *                                    6. 其余情况：无需填报(本级企管处签字)
     *
     */
    private String positionState;

    /**
     * 不用
     * 经营方式0.兼职/1.单个客户交易/2.个人创业
     */
    private String busType;

    /**
     * 不用
     * 中介机构类型 0.律师事务所/1.会计师事务所/2.资产评估机构/3.经纪结构/4.公证机构
     */
    private String agencyType;

    /**
     * 多条友好原因和建议
     */
    private List<Map<String, String>> showMsg;

    /**
     * Marked for encryption like spouseId and spouseName, but it has no description of its own, so
     * what it holds is not stated here.
     */
    @EncryptDBColumn
    private String name;

    /**
     * 不用
     * 所处职位
     * 1党的领导干部
     */
    private String rank;

    /**
     * 认定原因
     */
    private String identifyReason;

    /**
     * 认定原因入库编号
     */
    private String identifyReasonEntry;

    /**
     * 读写时统一经 DateUtils.handleDM 处理日期格式
     */
    public String getChangeDate() {
        // Normalising on read as well as on write means a changeDate that reached the field
        // without going through the setter is still returned through handleDM.
        return DateUtils.handleDM(changeDate);
    }

    public void setChangeDate(String changeDate) {
        // The stored value is already the handled form, so a later getChangeDate call runs
        // handleDM on handleDM's own output.
        this.changeDate = DateUtils.handleDM(changeDate);
    }

    /**
     * Mirrors getChangeDate: the position date is returned through handleDM even if it was stored
     * without going through the setter.
     */
    public String getPositionDate() {
        return DateUtils.handleDM(positionDate);
    }

    /**
     * Any caller that sets positionDate, including a framework filling the object through setters,
     * stores the handleDM form rather than the raw input.
     */
    public void setPositionDate(String positionDate) {
        // As with changeDate, handleDM runs here and again in the getter, so a read returns
        // handleDM applied to an already handled value.
        this.positionDate = DateUtils.handleDM(positionDate);
    }

}
