/*
 * Declares the MyBatis data-access interface for abroad records. MyBatis builds the implementation
 * from the @Mapper annotation, and binds each method to the statement that has the same name. Each
 * method takes an IAbroadPojo, a list of them, an id string, or a Map of named query parameters.
 */
package com.telvirel.personalmatters.inputreport.domain.abroad.mapper;

import com.telvirel.personalmatters.inputreport.domain.abroad.dto.AbroadBasic;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.SpecialqueryAbroad;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IAbroadMapper {
    /**
     * For insert, update and delete statements, MyBatis returns the number of affected rows as
     * this int.
     */
    int insert(IAbroadPojo pojo);

    int insertPojos(@Param("pojos")List<IAbroadPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(IAbroadPojo pojo);

    int updatePojos(@Param("pojos")List<IAbroadPojo> pojoList);

    IAbroadPojo getById(String id);

    /**
     * Returns one number, computed from the same kind of params map that getList takes.
     */
    int getCount(Map<String, Object> params);

    List<IAbroadListDto> getList(Map<String, Object> params);

    int getqueryAbroadCount(Map<String, Object> params);

    List<SpecialqueryAbroad> getqueryAbroadList(Map<String, Object> params);

    int getqueryAbroadCountZZB(Map<String, Object> params);

    List<SpecialqueryAbroad> getqueryAbroadListZZB(Map<String, Object> params);

    void deletePreData(Map<String, Object> map);

    List<AbroadBasic> getAbroadListChg(Map<String, Object> condition);

    List<IAbroadPojo> getByBasicinfoId(String basicinfoId);

    int copyAbroad(Map<String, Object> map);

    Map<String, Object> findCopyId(@Param("id") String id);

    List<IAbroadDto> getAbroadData(Map<String, Object> map);

    List<IAbroadPojo> getCardNo(Map<String, Object> params);

    int updateCardNo(IAbroadPojo pojo);
}
