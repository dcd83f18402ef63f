/*
 * Describes one result row of a legal-person query, stored in table query_legalperson_manager: who
 * and what was queried, and the enterprise details that came back, such as name, registration
 * number, capital, status, post and dates. Most fields carry a @Docking key that differs from the
 * Java name (id pairs with recordid, request with identity_card_query). Two of those keys,
 * appellation and is_together_life, are flagged needTranslate. tableName, createBy and checkType
 * have no @Docking key at all.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

@Table(name = "query_legalperson_manager")
@Data
@EncryptDBBean
public class IPersonQueryManager extends IBasePojo {

    /**
     * 查询表名
     */
    private String tableName;

    /**
     * 文件名
     */
    @Docking(value = "tab")
    private String tab;

    /**
     * 案件的receiptsid
     */
    @Docking(value = "recordid")
    private String id;

    /**
     * 表query_check中的主键
     */
    @Docking(value = "reporterid")
    private String checkNameId;

    /**
     * 序号
     */
    @Docking(value = "order1")
    private String order1;

    /**
     * 请求标识，该条信息是进行的什么查询
     */
    @Docking(value = "identity_card_query")
    private String request;

    @Docking(value = "name")
    @EncryptDBColumn
    private String name;


    /**
     * 企业名称
     */
    @Docking(value = "enterprise_name")
    private String businessName;

    /**
     * 注册号
     */
    @Docking(value = "registration_no")
    private String registerCode;

    /**
     * 经济性质
     */
    @Docking(value = "character")
    private String businessType;

    /**
     * 注册资金
     */
    @Docking(value = "register_amount")
    private String registerCpital;

    /**
     * 注册币种
     */
    @Docking(value = "register_currency")
    private String currency;

    /**
     * 经营状态
     */
    @Docking(value = "Company_State")
    private String registerType;

    /**
     * 担任职务
     */
    @Docking(value = "post")
    private String post;

    /**
     * 汇总表序号
     */
    @Docking(value = "file_manager")
    private String source;

    /**
     * 批文号
     */
    @Docking(value = "batch_number")
    private String batchNumber;

    /**
     * 函复号
     */
    @Docking(value = "letter_number")
    private String letterNumber;

    /**
     * 单位代码
     */
    @Docking(value = "unit_code")
    private String unitCode;

    /**
     * 结果标识，查询到的结果证件号
     */
    @Docking(value = "identity_card")
    private String identityCard;

    /**
     * 称谓
     */
    @Docking(value = "appellation", needTranslate = true)
    private String appellation;

    /**
     * 档案编号
     */
    @Docking(value = "file_legalperson")
    private String fileLegalperson;

    /**
     * 夫妻关系，需要转换
     */
    @Docking(value = "is_together_life", needTranslate = true)
    private String isTogetherLife;

    /**
     * 经营范围
     */
    @Docking(value = "business_scope")
    private String businessScope;

    /**
     * 成立日期
     */
    @Docking(value = "CreateDate")
    private String establishedDate;

    /**
     * 核准日期
     */
    @Docking(value = "AuditDate")
    private String approvalDate;

    /**
     * 谁提出的查证，唯一标识。
     */
    private String createBy;

    /**
     * 核查类型
     */
    private String checkType;

}
