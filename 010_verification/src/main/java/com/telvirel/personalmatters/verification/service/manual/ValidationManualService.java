/*
 * Declares the manual-validation service. It rebuilds the stored ValidationManualPojo rows from
 * temporary basic-info data, reads the active filter configuration and its data-source key, and
 * answers lookups for records with missing rates and for stored A0184 values.
 */
package com.telvirel.personalmatters.verification.service.manual;

import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.ValidationManualPojo;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface ValidationManualService extends IBaseService<ValidationManualPojo> {

    String getConfigSourceKey();

    ValidationConfigPojo getConfig();
    @Transactional(propagation = Propagation.NEVER)
    void saveTemp4AutoAdd();

    Map<String, Set<String>> selectRateNull(String yearStart, String name, String idCard);

    /**
     * t is the current record and oldTaBasicinfo the earlier one it is compared with; the returned
     * row is not saved.
     */
    ValidationManualPojo generateManualData(String sourceKey, TempBasicinfo t, TempBasicinfo oldTaBasicinfo, boolean firstFlag, String unitId);

    List<String> selectA0184sByIds(List<String> ids);

}
