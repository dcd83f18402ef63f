/*
 * Holds one fund-query record tied to a cadre's identity card, described to the mapping layer
 * through annotations rather than methods. The class-level @Table names "fund_query", and each
 * @Docking field names its key; appellation and isTogetherLife also set needTranslate. Every field
 * is a String, so amounts such as fundAmount and marketValue get no numeric type checks in this
 * class. Under the class's @EncryptDBBean, name is the only field marked @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString; by default the generated
 * equals and hashCode compare only the fields declared here and leave out those inherited from
 * IBasePojo.
 */
@Data
@Table(name = "fund_query")
@EncryptDBBean
public class IPersonFundQuery extends IBasePojo {

    /**
     * 主键ID
     */
    @Docking("recordid")
    private String id;

    /**
     * 所属干部身份证
     */
    @Docking("reporterid")
    private String checkNameId;

    /**
     * 重要岗位人员身份证号码
     */
    @Docking("identity_card")
    private String identityCard;

    /**
     * 数据产生日期
     */
    @Docking("data_date")
    private String dataDate;

    /**
     * 姓名
     */
    @Docking("name")
    @EncryptDBColumn
    private String name;

    /**
     * 交易类型
     */
    @Docking("type")
    private String type;

    /**
     * 交易账号
     */
    @Docking("account")
    private String account;

    /**
     * 产品编号
     */
    @Docking("fund_code")
    private String fundCode;

    /**
     * 交易份额
     */
    @Docking("fund_amount")
    private String fundAmount;

    /**
     * 保有市值
     */
    @Docking("market_value")
    private String marketValue;

    /**
     * 导入文件名称
     */
    @Docking("import_file")
    private String importFile;

    /**
     * 批次号
     */
    @Docking("batch_number")
    private String batchNumber;

    /**
     * 函询核查问题编号
     */
    @Docking("letter_number")
    private String letterNumber;

    /**
     * 核查机构代码
     */
    @Docking("unit_code")
    private String unitCode;

    /**
     * 核查投资人身份证号码
     */
    @Docking("identity_card_query")
    private String identityCardQuery;

    /**
     * 称谓
     */
    @Docking(value = "appellation", needTranslate = true)
    private String appellation;

    /**
     * 产品名称
     */
    @Docking("fund_name")
    private String fundName;

    /**
     * 主体产品名称
     */
    @Docking("fund_name")
    private String simple;

    /**
     * 是否共同生活
     */
    @Docking(value = "is_together_life", needTranslate = true)
    private String isTogetherLife;

    /**
     * 排序
     */
    private String order1;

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

    private String checkType;
}
