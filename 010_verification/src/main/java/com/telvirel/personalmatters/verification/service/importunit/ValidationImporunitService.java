package com.telvirel.personalmatters.verification.service.importunit;

import com.telvirel.personalmatters.verification.domain.imporunit.dto.ValidationImporunitListDto;
import com.telvirel.personalmatters.verification.domain.imporunit.pojo.ValidationImporunitPojo;

import java.util.List;
import java.util.Map;

/**
 * Service for imported report units. The plain CRUD methods pass straight through to the mapper.
 */
public interface ValidationImporunitService {
    public int insert(ValidationImporunitPojo pojo);
    
    public int deleteById(String id);
    
    public int update(ValidationImporunitPojo pojo);
    
    public ValidationImporunitPojo getById(String id);
    
    public int getCount(Map<String, Object> params);
    
    public List<ValidationImporunitListDto> getList(Map<String, Object> params);
    
    /**
     * Writes an xlsx of the given units for the year. It returns "path", which is relative to the
     * class path, together with "filename" and "success".
     */
    public Map<String, Object> erxportUnitDetail(List<ValidationImporunitListDto> list, String year) throws Exception;

    /**
     * 通过部门code查询部门
     *
     * @param year
     * @param parentCode
     * @param parentCodeSub
     * @param version
     * @return
     */
     List<ValidationImporunitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub,String version);

     /**
      * 通过部门code查询部门
      *
      * @param year
      * @param parentCode
      * @param parentCodeSub
      * @param version
      * @param unitCategory
      * @return
      */
     List<ValidationImporunitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub,String version,String unitCategory);

    /**
     * 查询单位列表
     *
     * @param year
     * @param parentCode
     * @param parentCodeSub
     * @param version
     * @param keyWord
     * @return
     */
    List<ValidationImporunitListDto> findUnitsByParentCodeAndNameNew(String year, String parentCode, String parentCodeSub,String version,String keyWord);

    /**
     * 展示单位信息
     *
     * @param year
     * @param unitId
     * @return
     */
     ValidationImporunitListDto showUnitInformation(String year, String unitId);

     /**
      * Returns the number of units recorded for the given year.
      */
     int findUnitsCountByYear(String year);
}
