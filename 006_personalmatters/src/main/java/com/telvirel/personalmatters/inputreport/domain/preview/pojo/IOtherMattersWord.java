/*
 * Carries one free-text otherMatters string beside the inherited OldDataBaseEntity fields, with
 * Lombok accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class IOtherMattersWord extends OldDataBaseEntity {

    private String otherMatters;

}
