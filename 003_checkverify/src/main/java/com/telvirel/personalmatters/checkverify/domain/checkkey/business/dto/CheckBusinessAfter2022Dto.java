/*
 * Holds one business-interest record linked to a basic-info record by its id, with every value
 * kept as text except the supply date; the class is marked for database encryption and the name
 * field for encrypted storage.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields.
 */
@Data
@EncryptDBBean
public class CheckBusinessAfter2022Dto {
    private String id;

    private String basicinfoId;

    /**
     * Only the name is marked for encryption.
     */
    @EncryptDBColumn
    private String name;

    @TranslateAtt(typeFlag = "relation")
    private String relation;

    private String relationNum;

    private String businessName;

    /**
     * Capital amounts and proportion are strings, so no numeric checks apply.
     */
    private String registerCapital;

    private String personalCapital;

    private String proportion;

    private String registerType;

    private String position;

    private String shareholderState;

    private String positionState;

    private String busType;

    private String agencyType;

    private String operateScope;

    private String registerPlace;

    private String city;

    private String registerEntry;

    private String creditCode;

    private String dulyFlag;

    private String isSupply;

    /**
     * The only non-string field.
     */
    private Date supplyDate;
}
