/*
 * Carries one case record as a Lombok @Data bean that Jackson reads and writes under keys
 * matterInfo01 to matterInfo06. Its two hand-written getters return names from
 * TranslateUtil.getCodeNameForCode in place of the stored codes. getProcessStage also joins the
 * JSON-hidden processStageEntry to that name through TranslateUtil.addEntry.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class TDCriminalDto {

    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String a3601;//干部ID

    @JsonProperty("matterInfo02")
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;//关系类型

    @JsonProperty("matterInfo03")
    private String result;//结果

    @JsonProperty("matterInfo04")
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;//处理阶段

    @JsonIgnore
    private String processStageEntry;

    /**
     * Serialized with only year and month in Asia/Shanghai time, so when it is parsed the day and
     * time fall to the start of that month.
     */
    @JsonProperty("matterInfo05")
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    private Date investigateDate;//被查办时间（年月）

    @JsonProperty("matterInfo06")
    private String reason;//原因（被查办）

    public String getA3604a() {
        return TranslateUtil.getCodeNameForCode("relation",a3604a);
    }

    public String getProcessStage() {
        String stageName = TranslateUtil.getCodeNameForCode("processStg",processStage);

        return TranslateUtil.addEntry(stageName, processStageEntry);
    }

}
