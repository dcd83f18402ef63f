/*
 * Data holder pairing an id with a schemeKeyId; Lombok @Data generates its accessors, equals and
 * hashCode.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto;

import lombok.Data;

@Data
public class CheckItem {
    private String id;
    private String schemeKeyId;

}
