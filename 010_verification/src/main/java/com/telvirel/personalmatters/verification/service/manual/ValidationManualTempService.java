/*
 * Declares the operations on staged basic-info data for manual validation: generating it for
 * input, check or auto-add runs, reading it page by page, and clearing it.
 */
package com.telvirel.personalmatters.verification.service.manual;

import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo4AutoAdd;

import java.util.List;

public interface ValidationManualTempService {

    int generateTemp4Input(String sourceKey);

    int generateTemp4Check(String key, String startDate, String unitId);

    int generateTemp4AutoAdd(String key, String startDate);

    List<TempBasicinfo4AutoAdd> getManualTemp(int start, int end, int minCheckNum);

    void clearManualTempData();

}
