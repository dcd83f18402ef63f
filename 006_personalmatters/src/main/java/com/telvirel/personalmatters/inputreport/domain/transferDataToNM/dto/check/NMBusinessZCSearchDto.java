/*
 * Holds one search row of 21 String fields with @Data accessors and equals over all of them; name
 * alone carries @EncryptDBColumn under the class-level @EncryptDBBean.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * Capital amounts and dates are plain Strings here, so no number or date format is enforced.
 */
@Data
@EncryptDBBean
public class NMBusinessZCSearchDto {

    private String id;

    private String fid;

    private String investMold;

    private String relationNum;

    private String relation;

    @EncryptDBColumn
    private String name;
    private String idCard;

    private String liveToge;

    /**
     * registerCode and creditCode are both kept, whereas the 涉行 search rows have registerCode
     * only.
     */
    private String registerCode;

    private String creditCode;

    private String businessName;

    private String registerCapital;

    private String personalCapital;

    private String investDate;

    private String startDateGL;

    private String establishedDate;

    private String registerUnit;

    private String practiceCode;

    private String practiceState;

    /**
     * practiceState and practiceExperience are free text; nothing here limits their values.
     */
    private String practiceExperience;

    private String dulyFlag;
}
