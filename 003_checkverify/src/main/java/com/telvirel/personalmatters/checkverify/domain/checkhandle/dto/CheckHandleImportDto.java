/*
 * Bundles three lists (situation records, file records and repeated situation entries) in one
 * object, and Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.dto;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleSituationPojo;

import java.util.List;

import lombok.Data;

@Data
public class CheckHandleImportDto {

    List<CheckHandleSituationPojo> checkHandleSituationList;

    List<CheckHandleFilePojo> checkHandleFileList;

    List<CheckHandleSituationDto> repeatList;
}
