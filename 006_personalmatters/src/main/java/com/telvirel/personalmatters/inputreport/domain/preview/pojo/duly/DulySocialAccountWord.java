/*
 * Holds four text values for one preview section, none with a default text; Lombok supplies the
 * private fields and accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class DulySocialAccountWord {

    String p13useDate;
    String p13account;
    String p13attPlace;
    String p13detail;

}
