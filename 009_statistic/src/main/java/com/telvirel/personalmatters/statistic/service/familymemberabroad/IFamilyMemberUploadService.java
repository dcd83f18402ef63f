/*
 * Declares the operations on records of family members and important social relations living
 * abroad long-term. These cover single and batch saving, lookup by id, and counting and listing by
 * a parameter map. They also cover export by year and batch IDs, and import either from an
 * uploaded file or from a path, using a temporary upload directory that can be cleared. Pojo and
 * DTO types are both used, so callers pick the method that matches the type they hold.
 */
package com.telvirel.personalmatters.statistic.service.familymemberabroad;

import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUpload;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberUploadPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 家庭成员和重要社会关系长期生活在国（境）外
 */

public interface IFamilyMemberUploadService {
    int saveOrUpdate(IFamilyMemberUploadPojo pojo);
    int insertPojos(List<IFamilyMemberUploadPojo> pojos);
    IFamilyMemberUploadPojo getById(String id);

    int getCount(Map<String, Object> param);

    /**
     * Takes a parameter map of the same type as getCount, so one map can serve a list and its
     * total.
     */
    List<IFamilyMemberUploadListDto> getList(Map<String, Object> param);


    /**
     * 导出
     *
     * @param year
     * @throws Exception
     */
    Map<String, String> exportByYear(int year, String batchIds) throws Exception;

    /**
     * 根据路径导入到数据表
     *
     * @param year
     * @param path
     */
    void importData(String year, String path, List<StaValidateUnitSubDto> unitSubDtos) throws Exception;

    /**
     * 导入的临时目录
     *
     * @return
     */
    String getTempUploadPath();

    /**
     * 清除临时目录
     */
    void cleanTempUploadPath();


    /**
     * 导入
     * @param multipartFile
     * @param type
     * @return
     * @throws Exception
     */
    Map<String, Object> importCheckData(MultipartFile multipartFile, String type) throws Exception;

    String checkUniques(String year);

    /**
     * Takes the IFamilyMemberUpload DTO, while saveOrUpdate and insertPojos take the pojo type.
     */
    int update(IFamilyMemberUpload record);

    int delete(String id);

    /**
     * Returns the DTO type for an id, whereas getById returns the pojo type.
     */
    public IFamilyMemberUpload getIFamilyMemberUpload(String id);

    /**
     * Takes a parameter map like getCount and getList, and returns a String rather than a number.
     */
    public String getMaxSecurityClass(Map<String, Object> param);

}
