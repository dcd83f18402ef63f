/*
 * Holds one record of the shares_query table as a Lombok data object whose fields are all strings.
 * @Table names the table, and each @Docking names the column its field is tied to. Inside this
 * @EncryptDBBean class, name is the only field flagged @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * Lombok's equals and hashCode here compare only the fields declared in this class, not those
 * inherited from IBasePojo.
 */
@Data
@Table(name = "shares_query")
@EncryptDBBean
public class IPersonSharesQuery extends IBasePojo {
    @Docking("recordid")
    private String id;
    @Docking("reporterid")
    private String checkNameId;
    @Docking("identity_card")
    private String identityCard;
    @Docking("data_date")
    private String dataDate;
    @Docking("name")
    @EncryptDBColumn
    private String name;
    @Docking("type")
    private String type;
    @Docking("account")
    private String account;
    @Docking("shares_code")
    private String sharesCode;
    @Docking("shares_amount")
    private String sharesAmount;
    @Docking("market_value")
    private String marketValue;
    @Docking("import_file")
    private String importFile;
    @Docking("batch_number")
    private String batchNumber;
    @Docking("letter_number")
    private String letterNumber;
    @Docking("unit_code")
    private String unitCode;
    @Docking("identity_card_query")
    private String identityCardQuery;
    /**
     * appellation and is_together_life are the only columns flagged needTranslate in this class.
     */
    @Docking(value = "appellation", needTranslate = true)
    private String appellation;
    @Docking("shares_name")
    private String sharesName;
    /**
     * simple is tied to the same shares_name column as sharesName.
     */
    @Docking("shares_name")
    private String simple;
    @Docking(value = "is_together_life", needTranslate = true)
    private String isTogetherLife;
    /**
     * order1 and relationNum both name the relation_num column.
     */
    @Docking("relation_num")
    private String order1;
    private String createBy;
    @Docking("relation_num")
    private String relationNum;
    @Docking("is_system")
    private String isSystem;
    @Docking("auto_compare")
    private String autoCompare;
    private String checkType;
}
