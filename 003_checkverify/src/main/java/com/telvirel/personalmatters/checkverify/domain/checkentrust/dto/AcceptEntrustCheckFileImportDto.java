/*
 * Plain data holder for a file id and a zip path; Lombok generates its accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class AcceptEntrustCheckFileImportDto {

    private String fileId;
    private String zipPath;
}
