/*
 * Declares only listing methods, each taking a string-keyed parameter map, for general business
 * records and for the agency and stock business kinds.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBusinessDO;

import java.util.List;
import java.util.Map;

public interface CheckManyBusinessService {
    List<CheckBusinessDO> list(Map<String, Object> queryParam);
    /**
     * The agency and stock listings return pojo types from the business domain package, unlike the
     * first listing, which returns a checkResult DTO.
     */
    List<CheckAgencyBusiness> agencyBusinessList(Map<String, Object> queryParam);

    List<CheckStockBusiness> stockBusinessList(Map<String, Object> queryParam);
}
