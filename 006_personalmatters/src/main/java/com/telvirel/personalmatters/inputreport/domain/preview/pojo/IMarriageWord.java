/*
 * Holds a marriage state, what changed and when, all as strings, and lacks the @EncryptDBBean
 * marker.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class IMarriageWord extends OldDataBaseEntity {

    private String presentState;

    private String changeSituation;

    private String changeDate;

}
