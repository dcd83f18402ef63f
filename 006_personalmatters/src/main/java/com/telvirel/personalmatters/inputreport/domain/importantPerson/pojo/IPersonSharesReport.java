/*
 * Holds one record of the shares_report table as a Lombok data object. @Docking ties each
 * annotated field to a column, and only name is flagged @EncryptDBColumn within the @EncryptDBBean
 * class.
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
@Table(name = "shares_report")
@EncryptDBBean
public class IPersonSharesReport extends IBasePojo {
    @Docking("recordid")
    private String id;
    @Docking("reporterid")
    private String reporterid;
    @Docking("name")
    @EncryptDBColumn
    private String name;
    /**
     * The field is called relation but is tied to the appellation column, which is flagged
     * needTranslate.
     */
    @Docking(value = "appellation", needTranslate = true)
    private String relation;
    @Docking("shares_code")
    private String sharesCode;
    @Docking("shares_name")
    private String sharesName;
    @Docking("shares_amount")
    private String sharesAmount;
    @Docking("market_value")
    private String marketValue;
    /**
     * reportDate is the only Date field, and its dateFormat gives the yyyy-MM-dd pattern for this
     * column.
     */
    @Docking(value = "report_date", dateFormat = "yyyy-MM-dd")
    private Date reportDate;

    private String createBy;
    @Docking("relation_num")
    private String relationNum;
    @Docking("is_system")
    private String isSystem;
    @Docking("auto_compare")
    private String autoCompare;
}
