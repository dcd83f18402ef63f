package com.telvirel.personalmatters.inputreport.domain.random.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

/**
 * Description: 封存记录表
 */
@Data
@Table(name = "random_check")
public class RandomCheckPojo extends IBasePojo {
    /** 随机抽查批次编号 */
    @Docking("check_id")
    private String id;
    /** 年度 */
    @Docking("year")
    private String year;
    /** 批次 */
    @Docking("batch_number")
    private String number;
    /** 信封编号 */
    @Docking("letter_number")
    private String letterNumber;
    /** 是否封存 */
    @Docking(value = "encase_state", needTranslate = true)
    private String isSealUp;
    /** 封存时间 */
    @Docking(value = "encase_date", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date sealUpTime;
    /** 主管机关 */
    @Docking("operator")
    private String supervisor;
    /** 应抽人数 */
    @Docking("total_person")
    private String totalPerson;
    /** 可抽取对象人数 */
    @Docking("can_check_person")
    private String canPheckPerson;
    /** 无法抽出人数 */
    @Docking("cannot_check_person")
    private String cannotCheckPerson;
    /** 批次类型 */
    @Docking(value = "SynchType", needTranslate = true)
    private String synchType;
    /** 执行机关 */
    @Docking("supervisor")
    private String operator;
    /** 比对单位地址 */
    @Docking("check_address")
    private String checkAddress;
    /** 核对情况 */
    @Docking(value = "reply_state", needTranslate = true)
    private String replyState;
    /** 操作时间 */
    @Docking(value = "Opera_date", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date operaDate;
    /** 操作时间 */
    @Docking(value = "Opera_time", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date operaTime;
    /** 抽查状态 */
    @Docking("check_state")
    private String checkState;
    /** 执行状态 */
    @Docking("remove_encase")
    private Integer removeEncase;
}
