/*
 * Holds two strings, each marked as an encryptDB column, with Lombok accessors and both a
 * no-argument and an all-argument constructor.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@EncryptDBBean
@Data
@AllArgsConstructor
@NoArgsConstructor
public class NameIdcard {
    /**
     * The all-argument constructor takes a0101 first, then a0184, in field order.
     */
    @EncryptDBColumn
    private String a0101;
    @EncryptDBColumn
    private String a0184;
}
