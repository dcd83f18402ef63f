/*
 * Declares seven queries, each taking a Map<String, Object> of filter values and returning a list
 * of a search DTO. getSearchData9New yields the shared NMBusinessSearchDto type, while each
 * getSearchDataFor method yields its own DTO. No signature fixes the map keys, so callers and the
 * query implementation must agree on them.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.mapper;

import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessKJSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessLSSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSGSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSWSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSXSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessZCSearchDto;

import java.util.List;
import java.util.Map;

public interface TransferDataToNMMapper {

    // 查询新报送信息的人员集合
    List<NMBusinessSearchDto> getSearchData9New(Map<String, Object> map);

    /**
     * The six getSearchDataFor methods share this map-in, list-out shape and differ only in the
     * DTO type each one returns.
     */
    List<NMBusinessKJSearchDto> getSearchDataForKJ(Map<String, Object> map);

    List<NMBusinessZCSearchDto> getSearchDataForZC(Map<String, Object> map);

    List<NMBusinessLSSearchDto> getSearchDataForLS(Map<String, Object> map);

    List<NMBusinessSWSearchDto> getSearchDataForSW(Map<String, Object> map);

    List<NMBusinessSGSearchDto> getSearchDataForSG(Map<String, Object> map);

    List<NMBusinessSXSearchDto> getSearchDataForSX(Map<String, Object> map);
}
