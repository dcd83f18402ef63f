package com.telvirel.personalmatters.statistic.domain.familymemberabroad.mapper;

import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUpload;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IFamilyMemberUploadMapper {
    /**
     * @param pojos pojos
     * @return int
     */
    int saveOrUpdate(IFamilyMemberUploadPojo pojos);

    /**
     * @param pojos pojos
     * @return int
     */
    int insertPojos(@Param("pojos") List<IFamilyMemberUploadPojo> pojos);

    /**
     * @param id id
     * @return IFamilyMemberUploadPojo
     */
    IFamilyMemberUploadPojo getById(String id);

    /**
     * @param params params
     * @return int
     */
    int getCount(Map<String, Object> params);

    /**
     * @param params params
     * @return List<IFamilyMemberUploadListDto>
     */
    List<IFamilyMemberUploadListDto> getList(Map<String, Object> params);


    /**
     * @param params params
     * @return int
     */
    int deleteHistory(Map<String, Object> params);

    /**
     * 数据检重
     *
     * @param fyear 年份
     * @return String
     */
    String checkUniques(@Param("fyear") String fyear);

    /**
     * 修改
     *
     * @param uploadDto uploadDto
     * @return int
     */
    int update(IFamilyMemberUpload uploadDto);

    /**
     * 删除
     *
     * @param id id
     * @return int
     */
    int delete(String id);

    /**
     * @param id id
     * @return IFamilyMemberUpload
     */
    IFamilyMemberUpload getIFamilyMemberUpload(String id);

    /**
     * 获取最高密级
     */
    String getMaxSecurityClass(Map<String, Object> searchParam);
}
