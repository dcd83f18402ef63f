package com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 筛选模板: a named set of filter conditions, kept as JSON text in condition.
 */
@Data
public class StaFilterConditionPojo {

    private String id;
    //模板名称
    private String templateName;
    //筛选条件(JSON)
    private String condition;
    //数据类型(0:录入上报汇总数据,1:汇总统计数据)
    private String dataType;

    /**
     * The filter conditions of this template as a map, read from the JSON text in condition. A
     * blank condition gives an empty map.
     */
    public Map<String, Object> createParam() {
        Map<String, Object> param = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(this.condition)) {
            JSONObject json = JSON.parseObject(this.condition);
            if (json != null) {
                param.putAll(json);
            }
        }
        return param;
    }
}
