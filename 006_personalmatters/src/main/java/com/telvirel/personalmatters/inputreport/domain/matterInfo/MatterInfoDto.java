/*
 * A Lombok data holder of five String fields pairing a matter code and type flag with a code and
 * its full and short names.
 */
package com.telvirel.personalmatters.inputreport.domain.matterInfo;

import lombok.Data;

@Data
public class MatterInfoDto {

    private String matterCode;
    private String typeFlag;
    private String code;
    private String fullName;
    private String name;
}
