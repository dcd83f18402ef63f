/*
 * One travel record with entryDate, exitDate and toArea, where both dates are strings rather than
 * Date values.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto;

import lombok.Data;

/**
 * 因私出入境证件（重点核查）传输对象
 */
@Data
public class RecordfbDto {

    private String id;
    private String entryDate;
    private String exitDate;
    private String toArea;
}
