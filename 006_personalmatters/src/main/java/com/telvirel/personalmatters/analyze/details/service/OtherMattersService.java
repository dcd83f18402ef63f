/*
 * Declares seven detail builders that all share one signature: a basic-info record and a list of
 * them go in, and a string-keyed map comes out.
 */
package com.telvirel.personalmatters.analyze.details.service;

import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;

import java.util.List;
import java.util.Map;

public interface OtherMattersService {
    /**
     * Unlike some methods in the family and property services, none of these take an extra list of
     * strings.
     */
    Map<String, Object> socialAccountDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
    Map<String, Object> dulyMediaInterviewDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
    Map<String, Object> dulyInvitationDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
    Map<String, Object> dulyInstigateDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
    Map<String, Object> dulyMatterDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
    Map<String, Object> abroadMatterDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
    Map<String, Object> otherMatterDetails(IBasicinfoDto dto, List<IBasicinfoDto> basicinfoList);
}
