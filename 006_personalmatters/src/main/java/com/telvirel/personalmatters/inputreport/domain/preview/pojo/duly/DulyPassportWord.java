/*
 * Holds six text values for one preview section, with no default texts; Lombok supplies the
 * private fields and accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class DulyPassportWord {

    String p44startDate;
    String p44endDate;
    String p44region;
    String p44cause;
    String p44approveOrg;
    String p44cardNo;
}
