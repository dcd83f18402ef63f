package com.telvirel.personalmatters.inputreport.domain.foreignPublication.mapper;

import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.ForeignPublicationBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.SpecialForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 功能描述: (在国（境）外发表出版情况)dao接口
 */
@Repository
@Mapper
public interface IForeignPublicationMapper {

    /** 新增 */
    int insert(IForeignPublicationPojo pojo);

    /** 批量新增 */
    int insertPojos(@Param("pojos") List<IForeignPublicationPojo> pojos);

    /** 根据主键删除 */
    int deleteById(String id);

    /** 根据条件删除 */
    int deleteByParam(Map<String, Object> param);

    /** 根据条件更新 */
    int update(IForeignPublicationPojo pojo);

    /** 批量更新 */
    int updatePojos(@Param("pojos") List<IForeignPublicationPojo> pojos);

    /** 根据主键获取 */
    IForeignPublicationPojo getById(String id);

    /** 根据参数获取数量 */
    int getCount(Map<String, Object> param);

    /** 根据参数获取列表 */
    List<IForeignPublicationDto> getList(Map<String, Object> param);

    /** 专项查询数量 */
    int getSpecialqueryPublicationListCount(Map<String, Object> param);

    /** 专项查询列表 */
    List<SpecialForeignPublicationDto> getSpecialqueryPublicationList(Map<String, Object> param);

    /** 根据参数删除试算数据 */
    void deletePreData(Map<String, Object> param);

    /** 根据参数获取列表 */
    List<IForeignPublicationDto> getForeignPublicationList(Map<String, Object> param);

    /** 获取比较列表 */
    List<ForeignPublicationBasic> getForeignPublicationListChg(Map<String, Object> param);

    /** 根据主人ID删除 */
    int deleteForeignPublicationByBid(Map<String, Object> param);

    /** 根据主人ID获取列表 */
    List<IForeignPublicationPojo> getByBasicinfoId(String basicinfoId);

    /** 查询数据 */
    List<IForeignPublicationDto> getForeignPublicationData(Map<String, Object> param);

    /** 根据主人ID获取 */
    IForeignPublicationPojo getBasicinfoId(String basicinfoId);

    /** 专项查询数量(组织部) */
    int getSpecialqueryPublicationListCountZZB(Map<String, Object> param);

    /** 专项查询列表(组织部) */
    List<SpecialForeignPublicationDto> getSpecialqueryPublicationListZZB(Map<String, Object> param);
}
