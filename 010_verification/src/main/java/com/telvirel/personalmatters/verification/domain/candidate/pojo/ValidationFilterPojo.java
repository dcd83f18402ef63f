/*
 * Carries a0184, verificationYear and hisConditionStr, and Lombok @Data adds accessors and
 * toString. Equality and hashing look only at a0184.
 */
package com.telvirel.personalmatters.verification.domain.candidate.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Objects;

import lombok.Data;

@Data
@EncryptDBBean
public class ValidationFilterPojo {
    private String hisConditionStr;

    @EncryptDBColumn
    private String a0184;

    private int verificationYear;

    /**
     * Two entries with the same a0184 but a different year or text are equal, so a HashSet keeps
     * only the first one added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValidationFilterPojo that = (ValidationFilterPojo) o;
        return Objects.equals(a0184, that.a0184);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a0184);
    }
}
