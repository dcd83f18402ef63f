/*
 * Holds one outbound-query record as plain string fields, with Lombok's @Data generating getters,
 * setters, equals, hashCode and toString. The class is tagged with the outbound_query table name
 * and as an @EncryptDBBean, and most fields carry a @Docking value.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

@Table(name = "outbound_query")
@EncryptDBBean
@Data
public class IPersonOutboundQuery extends IBasePojo {

    @Docking(value = "recordid")
    private String id;

    @Docking(value = "reporterid")
    private String checkNameId;

    @Docking(value = "sorder1")
    private String sorder1;

    @Docking(value = "abroad_type")
    private String abroadType;

    @Docking(value = "name")
    @EncryptDBColumn
    private String name;

    /**
     * Sex is the only field that sets needTranslate to true.
     */
    @Docking(value = "sex", needTranslate = true)
    private String sex;

    @Docking(value = "nation")
    private String nation;

    @Docking(value = "birthday")
    private String birthday;

    @Docking(value = "passport_type")
    private String passportType;

    @Docking(value = "passport_no")
    private String passportNo;

    /**
     * Lombok still generates getExitEntryPlace and setExitEntryPlace for these capitalised fields.
     */
    @Docking(value = "Exit_entry_place")
    private String ExitEntryPlace;

    @Docking(value = "Exit_entry_date")
    private String ExitEntryDate;

    @Docking(value = "Exit_entry_time")
    private String ExitEntryTime;

    @Docking(value = "arrival_country")
    private String arrivalCountry;

    @Docking(value = "import_file")
    private String importFile;

    @Docking(value = "start_date")
    private String startDate;

    @Docking(value = "end_date")
    private String endDate;

    @Docking(value = "cause")
    private String cause;

    @Docking(value = "batch_number")
    private String batchNumber;

    @Docking(value = "letter_number")
    private String letterNumber;

    @Docking(value = "unit_code")
    private String unitCode;

    private String relationId;

    private String createBy;

    private String checkType;
}
