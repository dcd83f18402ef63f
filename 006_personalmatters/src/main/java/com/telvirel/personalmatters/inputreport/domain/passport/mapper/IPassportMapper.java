/*
 * Declares MyBatis data access for passport records. Inserts, updates and deletes return the
 * affected row count. Lookups run by id or by basic-info id. Counts and lists are filtered by
 * untyped parameter maps. MyBatis implements the interface at runtime, binding each method by its
 * name to a mapped statement, and the interface itself holds no state.
 */
package com.telvirel.personalmatters.inputreport.domain.passport.mapper;

import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportListDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.PassportBasic;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.SpecialqueryPassport;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IPassportMapper {
    int insert(IPassportPojo pojo);

    int insertPojos(@Param(value = "pojos") List<IPassportPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> pojo);

    int update(IPassportPojo pojo);

    int updatePojos(@Param(value = "pojos") List<IPassportPojo> pojos);

    IPassportPojo getById(String id);

    int getCount(Map<String, Object> pojo);

    List<IPassportListDto> getList(Map<String, Object> pojo);

    int getqueryPassportCount(Map<String, Object> pojo);

    List<SpecialqueryPassport> getqueryPassportList(Map<String, Object> pojo);

    void deletePreData(Map<String, Object> delMap);

    List<PassportBasic> getPassportListChg(Map<String, Object> basicParam);

    List<IPassportPojo> getByBasicinfoId(String basicinfoId);

    int copyPassport(Map<String, Object> paramMap);

    List<IPasspornoDto> queryPassportNoTime(Map<String, Object> paramMap);

    /**
     * 根据copyid获取源数据的所有id
     */
    Map<String, Object> findCopyId(@Param("id") String copyId);

    List<IPassportDto> getPassportData(Map<String, Object> param);

    int updateCardNo(IPassportPojo iPassportPojo);

    int getqueryPassportCountZZB(Map<String,Object> paramMap);

    List<SpecialqueryPassport> getqueryPassportListZZB(Map<String,Object> paramMap);
}
