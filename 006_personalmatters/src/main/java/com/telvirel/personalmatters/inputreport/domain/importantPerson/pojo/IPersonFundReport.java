/*
 * Holds one reported fund holding for a reporting cadre, mapped by annotations to "fund_report" in
 * the same way as the fund-query record. Unlike the query side, reportDate is a Date whose
 * @Docking sets the pattern yyyyMMdd, and the relation field is keyed as "appellation" with
 * needTranslate. As on the query side, name is the only field marked for encryption.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "fund_report")
@EncryptDBBean
public class IPersonFundReport extends IBasePojo {

    /**
     * 主键
     */
    @Docking("recordid")
    private String id;

    /**
     * 上报干部ID
     */
    @Docking("reporterid")
    private String reporterid;

    /**
     * 姓名
     */
    // 对name字段加密
    @Docking("name")
    @EncryptDBColumn
    private String name;

    /**
     * 称谓（关系）
     */
    @Docking(value = "appellation", needTranslate = true)
    private String relation;

    /**
     * 产品编号
     */
    @Docking("fund_code")
    private String fundCode;

    /**
     * 产品名称
     */
    @Docking("fund_name")
    private String fundName;

    /**
     * 金额/份额
     */
    @Docking("fund_amount")
    private String fundAmount;

    /**
     * 市值
     */
    @Docking("fund_value")
    private String fundValue;

    /**
     * 上报日期
     */
    @Docking(value = "report_date", dateFormat = "yyyyMMdd")
    private Date reportDate;

    /**
     * 创建人id
     */
    private String createBy;

    /**
     * 关联人数
     */
    @Docking("relation_num")
    private String relationNum;

    /**
     * 是否系统检测
     */
    @Docking("is_system")
    private String isSystem;

    /**
     * 是否可以自动核查
     */
    @Docking("auto_compare")
    private String autoCompare;
}
