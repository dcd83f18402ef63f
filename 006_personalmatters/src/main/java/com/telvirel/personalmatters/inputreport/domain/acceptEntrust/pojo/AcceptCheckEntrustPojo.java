package com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import java.util.Date;

import lombok.Data;

/**
 * @Class AcceptCheckEntrustPojo
 * @Descriptions 受理委托检查组长
 */
@Data
@Table(name = "t_check_entrust")
public class AcceptCheckEntrustPojo extends IBasePojo {
    /**
     * id
     */
    @Docking("id")
    private String id;
    /**
     * 批次号
     */
    @Docking("batch")
    private String batch;
    /**
     * 序号(从1开始)
     */
    private int serialNum = 1;
    /**
     * 导入时间
     */
    @Docking("import_date")
    private String importDate;
    /**
     * 检察方式
     */
    @Docking("check_type")
    private String checkType;
    /**
     * 职能编号
     */
    @Docking("function_num")
    private String functionNum;
    /**
     * 辅助编号
     */
    @Docking("assist_num")
    private String assistNum;
    /**
     * 委托编号
     */
    @Docking("entrust_num")
    private String entrustNum;
    /**
     * 委托单位id
     */
    @Docking("entrust_unit_id")
    private String entrustUnitId;
    /**
     * 委托单位名称
     */
    @Docking("entrust_unit")
    private String entrustUnit;
    /**
     * 联系人
     */
    @Docking("contact")
    private String contact;
    /**
     * 联系人电话
     */
    @Docking("contact_phone")
    private String contactPhone;
    /**
     * 委托职能
     */
    @Docking("entrust_function")
    private String entrustFunction;
    /**
     * 委托辅助
     */
    @Docking("entrust_assist")
    private String entrustAssist;
    /**
     * 反馈时限(格式“yyyy-MM-dd”)
     */
    @Docking(value = "feedback_date", dateFormat = "yyyy-MM-dd")
    private Date feedbackDate;
    /**
     * 导入用户id
     */
    @Docking("create_by")
    private String createBy;
    /**
     * 导入时间
     */
    @Docking(value = "create_date", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    /**
     * 巡察组类型(按 signCheckType 字典翻译)
     */
    @Docking(value = "key_check_type", needTranslate = true, typeFlag = "signCheckType")
    private String keyCheckType;
    /**
     * 检查类别(json)
     */
    private String checkTypeJson;
    /**
     * 巡察组长个数
     */
    @Docking("leadercount")
    private String leadercount;
    /**
     * 巡视巡察单位数
     */
    private String postAssistNum;
    /**
     * 委托个数
     */
    private String postEntrustNum;
    /**
     * 导出时间
     */
    private String exportDate;
    /**
     * 签收时间
     */
    private Date qsDate;
    /**
     * 签收人
     */
    private String qsName;

}
