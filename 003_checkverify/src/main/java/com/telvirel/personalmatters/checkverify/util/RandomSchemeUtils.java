/*
 * Spring bean that answers scheme-existence questions by turning CheckSchemeMapper counts into
 * booleans.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 抽查方案判断工具
 * 对方案使用情况进行分析
 *
 */
@Component
public class RandomSchemeUtils {
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;

    /**
     * True only when the count is exactly 1, so a count of 2 also returns false.
     */
    public boolean existsRandomScheme(String id) {
        int i = checkSchemeMapper.existsRandomScheme(id);
        return i == 1;
    }

    /**
     * Null returns false without a query. Any other object is looked up by its toString().
     */
    public boolean existsRandomScheme(Object obj) {
        if (obj == null) {
            return false;
        }
        String id = obj.toString();
        int i = checkSchemeMapper.existsRandomScheme(id);
        return i == 1;
    }

    /**
     * 判断当前信纸字/信封编号是否已存在，并且使用过
     *
     * @param number           信纸字编号
     * @param postLetterNumber 信封编号
     * @return true 已存在， false 不存在
     */
    public boolean existsRandomSchemeByNumber(Object number, Object postLetterNumber) {
        if (number == null && postLetterNumber == null) {
            return false;
        }

        // Two present but empty values also return false. Every other mix is queried, with one
        // side possibly null or empty, and only a count of exactly 1 means true.
        if (number != null && StringUtils.isEmpty(number.toString()) && postLetterNumber != null && StringUtils.isEmpty(postLetterNumber.toString())) {
            return false;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("number", number);
        paramMap.put("postLetterNumber", postLetterNumber);
        int i = checkSchemeMapper.existsRandomSchemeByPostLetterNumber(paramMap);
        return i == 1;
    }

    public String getRandomSchemeFeedbackByNumber(String number) {
        return checkSchemeMapper.getRandomSchemeFeedbackByNumber(number);
    }

    /**
     * 根据回执编号集合判断是否存在抽查方案
     *
     * @param letterNoList 回执编号集合
     * @return true，存在
     */
    public boolean existsRandomSchemeByLetterNo(List<String> letterNoList) {
        // Unlike the checks above, these two return true for any count above zero.
        int num = checkSchemeMapper.getRandomSchemeByLetterNo(letterNoList);
        return num > 0;
    }

    public boolean existsRandomSchemeByBatchId(String batchId) {
        int num = checkSchemeMapper.getRandomSchemeByBatchId(batchId);
        return num > 0;
    }


}
