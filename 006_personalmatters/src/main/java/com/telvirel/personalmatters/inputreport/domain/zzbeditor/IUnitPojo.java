/*
 * Serializable holder that pairs a list of unit entries with a file path fixed at construction;
 * Lombok's @Data adds accessors but no setter for the final path.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class IUnitPojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<IUnitListDto> unitList;
    private final String filePath;

    public IUnitPojo(String filePath) {
        this.filePath = filePath;
    }

}
