/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field of this
 * plain data holder. Every field is a String, so dates, amounts, ratios and flags are kept as
 * text. The class carries @EncryptDBBean, and only the name field carries @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class NMBusinessSGSearchDto {
    private String id;
    private String fid;
    private String investMold;
    private String relationNum;
    private String relation;

    @EncryptDBColumn
    private String name;
    private String idCard;
    private String liveToge;
    private String registerCode;
    private String creditCode;
    private String businessName;
    private String personalCapital;
    private String proportion;
    private String position;
    private String startDateGL;
    private String operateScope;
    private String establishedDate;
    private String currency;

    /**
     * The class sets no defaults, so these state and flag fields stay null until they are set.
     */
    private String controllerState;
    private String shareholderState;
    private String managerState;
    private String dulyFlag;


}
