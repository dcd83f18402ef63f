/*
 * Filter criteria for import records: a year range, name, status and importing unit.
 */
package com.telvirel.personalmatters.inputreport.domain.editorData.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@Data
@EncryptDBBean
public class EditorDataImportRecordingPojo {

    /**
     * Boxed, so an unset bound stays null rather than 0.
     */
    private Integer yearStart;//报送开始年度
    private Integer yearEnd;//报送结束年度
    @EncryptDBColumn
    private String a0101;
    private String status;//导入状态，录入审核或最终状态
    private String importUnit;//导入单位（录入单位）
}
