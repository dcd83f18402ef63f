/*
 * Pairs a list of InternalRankDto with the path it is saved to; filePath is final, so @Data gives
 * it a getter but no setter, and Java serialization needs every list element to be Serializable.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import com.telvirel.personalmatters.inputreport.domain.internalrank.dto.InternalRankDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 干部内部编号数据，随编辑器数据文件一同序列化
 */
@Data
public class InternalRankPojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<InternalRankDto> list;

    /**
     * 保存的文件路径
     */
    private final String filePath;

    public InternalRankPojo(String filePath) {
        this.filePath = filePath;
    }

}
