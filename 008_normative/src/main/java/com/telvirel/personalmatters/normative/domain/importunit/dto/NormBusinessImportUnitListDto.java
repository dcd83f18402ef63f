/*
 * Carries one unit's row in an import unit list: version and unit identity, unit and parent codes,
 * contacts, counters and flag strings. The fields are plain Lombok data, and @Accessors(chain =
 * true) makes each setter return this so that calls can be chained.
 */
package com.telvirel.personalmatters.normative.domain.importunit.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class NormBusinessImportUnitListDto {

    private String versionId;

    private String id;

    private Integer year;

    private String unitId;

    private String yearCount;

    @TranslateAtt(typeFlag = "version")
    private String version;

    private String unitCode;

    private String unitCodeSub;

    private String unitName;

    private String parentCode;

    private String parentCodeSub;

    private String contact;

    private String phone;

    private String mobile;

    private Integer serialNum;

    private String isReport;

    @TranslateAtt(typeFlag = "locateArea")
    private String locateArea;

    private String dXzh;

    private String dType2;

    private String dParentAll;

    private String isLever;

    private String reamrk;

    private String examine;

    private String hasChild;

    private String zjrs;

    private String jsrs;

    private String valVersion;

    /**
     * Fills only the unit codes, the name and the two version fields. All other fields stay null,
     * including the boxed year and serialNum.
     */
    public NormBusinessImportUnitListDto(String unitCode, String unitCodeSub, String unitName, String version, String versionId) {
        this.unitCode = unitCode;
        this.unitCodeSub = unitCodeSub;
        this.unitName = unitName;
        this.version = version;
        this.versionId = versionId;
    }

    /**
     * This has to be written out, because the five-argument constructor removes the implicit one.
     * Without it, new NormBusinessImportUnitListDto() would not compile.
     */
    public NormBusinessImportUnitListDto() {
    }
}
