/*
 * Declares the MyBatis data-access operations for IAttirtubePojo records: single and batch insert
 * and update, delete by id or by a parameter map, lookup by id, count and list queries driven by a
 * parameter map, and lookups by code or value. Each method binds to the mapped statement of the
 * same name.
 */
package com.telvirel.personalmatters.inputreport.domain.attirtube.mapper;

import com.telvirel.personalmatters.inputreport.domain.attirtube.dto.IAttirtubeListDto;
import com.telvirel.personalmatters.inputreport.domain.attirtube.pojo.IAttirtubePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>Title:反映被调查人员或有关组织的情况及其处理意见材料mapper接口</p>
 */
@Mapper
public interface IAttirtubeMapper {
    int insert(IAttirtubePojo iAttirtubePojo);

    int insertPojos(@Param("pojos") List<IAttirtubePojo> pojos);

    /**
     * 删除
     * @param id 标识
     * @return affectCnt
     */
    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(IAttirtubePojo iAttirtubePojo);

    int updatePojos(@Param("pojos") List<IAttirtubePojo> pojos);

    IAttirtubePojo getById(String id);

    int getCount(Map<String, Object> param);

    List<IAttirtubeListDto> getList(Map<String, Object> param);

    /**
     * Raw Map parameter; its keys are whatever the bound statement reads.
     */
    IAttirtubePojo findAttirtubeCode(Map param) ;

    IAttirtubePojo findAttirtubeValue(Map param) ;

    String findAttirtubeCodeBy(String param) ;
}
