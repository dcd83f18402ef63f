/*
 * Holds one foreign honor record for a report preview, with accessors generated by Lombok @Data
 * except the two written here. Setting honorType also fills the matching per-category fields by
 * reflection: "02" sets honorType02 to "02".
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import java.lang.reflect.Method;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class IForeignHonorWord {
    private String honorName;
    /**
     * 01 荣誉综合(综合荣誉)
     * 02 荣誉政治
     * 03 荣誉经济
     * 04 荣誉文化
     * 05 荣誉福利
     * 07 荣誉学术
     */
    private String honorType;  // 荣誉类别,数据类型
    private String honorTypeEntry;// 荣誉名录(荣誉类别,中文名)
    private String givenDate;// 获奖日期
    private String givenReason;// 获奖事由
    private String organName;// 授予机构
    private String region;// 国家地区
    private String remark;// 备注
    private String honorType01;
    private String honorType02;
    private String honorType03;
    private String honorType04;
    private String honorType05;
    private String honorType07;

    /**
     * A list such as "01,03" sets honorType01 and honorType03 and skips empty pieces; a code with
     * no field, such as "06", or null only prints NoSuchMethodException. Flags set by earlier
     * calls are not cleared.
     */
    public void setHonorType(String honorType) {
        this.honorType = honorType;
        // 多个类别以逗号分隔,逐个填充对应的 honorTypeXX 字段
        if (StringUtils.contains(honorType,",")) {
            String[] split = honorType.split(",");
            for (String type : split) {
                if (type.isEmpty()) {
                    continue;
                }
                setter(this, "honorType" + type, type, String.class);
            }
        } else if (!"".equals(honorType)) {
            setter(this, "honorType" + honorType, honorType, String.class);
        }
    }
    /**
     * Any failure, a missing setter included, is printed and swallowed, so callers see no error.
     */
    public static void setter(Object obj ,String att,String value ,Class clazz){
        try{
            Method method = obj.getClass().getMethod("set"+initUpperStr(att), clazz);
            method.invoke(obj, value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static String initUpperStr(String old){
        return old.substring(0, 1).toUpperCase() + old.substring(1);
    }

    public String getHonorTypeEntry() {
        // A blank or null entry yields seven ideographic spaces instead.
        return StringUtils.isNotBlank(this.honorTypeEntry) ? this.honorTypeEntry : "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
    }
}
