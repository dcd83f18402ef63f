/*
 * Declares operations that all take a String-keyed parameter map. Lookups return CopyInfo lists or
 * a single copy id. A group of per-category copy methods each return an int, one copy method
 * returns a list of maps, and a boolean query reports the overseas copy switch.
 */
package com.telvirel.personalmatters.inputreport.service.copyInfo;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;

import java.util.List;
import java.util.Map;

public interface CopyInfoService {

    int changeInputCopy(Map<String, Object> paramMap) throws IllegalAccessException;

    /**
     * IllegalAccessException is a checked exception. Every caller of this method, and of
     * changeInputCopy and getCopyInfoListForReport, must catch it or declare it.
     */
    List<CopyInfo> getCopyInfoList(Map<String, Object> paramMap, boolean findCopyId) throws IllegalArgumentException, IllegalAccessException;

    List<CopyInfo> getCopyInfoListByStandard(Map<String, Object> paramMap);

    List<CopyInfo> getCopyInfoListForReport(Map<String, Object> paramMap) throws IllegalArgumentException, IllegalAccessException;

    String getCopyId(Map<String, Object> paramMap);

    int copyCriminal(Map<String, Object> paramMap);

    int copyStock(Map<String, Object> paramMap);

    int copyFund(Map<String, Object> paramMap);

    int copyInsurance(Map<String, Object> paramMap);

    int copyOverseasDeposit(Map<String, Object> paramMap);

    int copyOverseasInvest(Map<String, Object> paramMap);

    List<Map<String, Object>> copySingleItem(Map<String, Object> paramMap);

    int copyOverseasStock(Map<String, Object> paramMap);

    int copyOverseasFund(Map<String, Object> paramMap);

    int copyOverseasInsurance(Map<String, Object> paramMap);

    int copyOverseasHouse(Map<String, Object> paramMap);

    /**
     * 港澳台数据复制开关
     */
    boolean openOverseasCopy();
}
