/*
 * Declares operations on basic-information records. These are single and batch insert and update,
 * delete by id or by a parameter map, update by a parameter map, and lookup by id. Count and list
 * queries take a free-form parameter map and return records, display DTOs, export DTOs or
 * statistics-upload DTOs.
 */
package com.telvirel.personalmatters.normative.service.normbusiness;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoExportDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 事项填报人员表 服务类
 * </p>
 *
 */
public interface NormBusinessBasicinfoService {
    int insert(NormBusinessBasicinfoPojo pojo);

    int insertPojos(List<NormBusinessBasicinfoPojo> list);

    int deleteById(String id);

    /**
     * deleteByParam and updateByParam act on whatever records the map's criteria select, not on a
     * single id.
     */
    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessBasicinfoPojo pojo);

    int updateByParam(Map<String, Object> param);

    int updatePojos(List<NormBusinessBasicinfoPojo> list);

    NormBusinessBasicinfoPojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<NormBusinessBasicinfoDto> getList(Map<String, Object> queryParam);

    List<NormBusinessBasicinfoExportDto> getExportList(Map<String, Object> queryParam);

    List<NormBusinessStatisticsUploadDto> getStatisticsList(Map<String, Object> queryParam);
    
    /**
     * Detail variants of getList and getExportList, taking the same kind of parameter map.
     */
    List<NormBusinessBasicinfoDto> getDetailList(Map<String, Object> queryParam);

    List<NormBusinessBasicinfoExportDto> getExportDetailList(Map<String, Object> queryParam);
}
