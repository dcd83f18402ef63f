package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import java.lang.reflect.Method;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@EncryptDBBean
@Data
public class ICriminalWord extends OldDataBaseEntity {
    @EncryptDBColumn
    private String a3601;// 身份证号
    private String investigateDate;// 立案侦查日期
    private String reason;// 违法犯罪原因
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;// 处理阶段
    private String result;// 处理结果
    private String entry;//判决内容(处理阶段:判刑)
    private String processStage01;// 侦查阶段
    private String processStage02;// 起诉阶段
    private String processStage03;// 监狱服刑
    private String processStage04;// 社区矫正
    private String processStage05;// 劳动教养
    private String processStage06;// 收容教育
    private String processStage07;// 强制戒毒

    /**
     * Stores the code, then sets the matching flag field: "03" calls setProcessStage03("03"). Only
     * 01 to 07 have a field. An empty code sets no flag; any other value, null included, just logs
     * NoSuchMethodException.
     */
    public void setProcessStage(String processStage) {
        this.processStage = processStage;
        // 同时填充对应的 processStageXX 字段
        if (!"".equals(processStage)) {
            setter(this, "ProcessStage" + processStage, processStage, String.class);
        }
    }

    public static void setter(Object obj ,String att,String value ,Class clazz){
        try{
            Method method = obj.getClass().getMethod("set"+initUpperStr(att), clazz);
            method.invoke(obj, value);
        }catch (Exception e){
            // Failures are printed, not rethrown, so the caller carries on with the flag field
            // unset.
            e.printStackTrace();
        }
    }
    /**
     * Needs a non-empty string. Every caller passes a fixed prefix, so this always holds.
     */
    public static String initUpperStr(String old){
        return old.substring(0, 1).toUpperCase() + old.substring(1);
    }

    /**
     * A blank entry yields one full-width space (U+3000) instead of null or an empty string.
     */
    public String getEntry() {
        return StringUtils.isNotBlank(this.entry)?this.entry:"\u3000";
    }
}
