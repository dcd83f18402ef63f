package com.telvirel.personalmatters.inputreport.service.transferDataToNM;

import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMBasicInfoDto;

import java.util.List;
import java.util.Map;

/**
 * 向外部系统推送年度报告与核查信息
 */
public interface TransferDataToNMService {

    /**
     * 按条件取年度报告数据
     */
    List<NMBasicInfoDto> getYearReportByParam(Map<String, Object> param);

    /**
     * 按条件取核查信息
     */
    List<NMBusinessSearchDto> getCheckInfoByParam(Map<String, Object> param);
}
