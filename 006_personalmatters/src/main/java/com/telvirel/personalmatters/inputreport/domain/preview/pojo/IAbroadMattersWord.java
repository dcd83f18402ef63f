/*
 * Carries a single text field for the preview, plus whatever OldDataBaseEntity declares, with
 * Lombok generating its accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

@Data
public class IAbroadMattersWord extends OldDataBaseEntity {

    /**
     * 境外事项
     */
    private String abroadMatters;


}
