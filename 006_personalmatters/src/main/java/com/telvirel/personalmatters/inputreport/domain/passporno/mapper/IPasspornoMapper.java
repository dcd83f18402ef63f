/*
 * MyBatis mapper for passport-number records, reached through Spring as a repository bean. Each
 * method runs the mapped statement that shares its name. Most queries take a loose key-value
 * parameter map, so the keys callers put in it must match the names the statement reads. Inserts,
 * updates and deletes return the row count MyBatis reports.
 */
package com.telvirel.personalmatters.inputreport.domain.passporno.mapper;

import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.PassportNoBasic;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.PassportNoList;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.SpecialqueryPassportNo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IPasspornoMapper {
    int insert(IPasspornoPojo pojo);

    /**
     * The list is bound under the name "pojos", so the batch statement must iterate that name and
     * not the default parameter name.
     */
    int insertPojos(@Param("pojos") List<IPasspornoPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(IPasspornoPojo pojo);

    /**
     * Same binding name as insertPojos, written with fully qualified names; the effect is
     * identical.
     */
    int updatePojos(@org.apache.ibatis.annotations.Param(value = "pojos") java.util.List<IPasspornoPojo> pojos);

    IPasspornoPojo getById(String id);

    int getCount(Map<String, Object> param);

    List<IPasspornoListDto> getList(Map<String, Object> param);

    int getchgPassportNoCount(Map<String, Object> param);

    List<SpecialqueryPassportNo> getchgPassportNoList(Map<String, Object> param);

    void deletePreData(Map<String, Object> delParam);
	
	List<PassportNoList> getPassportNoList(Map<String,Object> params);

    List<PassportNoBasic> getPassportNoListChg(Map<String, Object> m);

    int deletePassportNoByBid(Map<String, Object> myMap);

    int copyPassportNo(Map<String, Object> myMap);

    int getPassportNoCount(Map<String, Object> passportNoListMap);

    List<IPasspornoPojo> getByBasicinfoId(String basicinfoId);

    /**
     * The single id is bound as "id", and each column of the one row found comes back as a map
     * entry keyed by column name.
     */
    Map<String, Object> findCopyId(@Param("id")String basicinfoId);

    List<IPasspornoDto> getPassportNoData(Map<String, Object> passportNoMap);

    List<IPassportPojo> getCardNo(Map<String,Object> params);
    
    /**
     * Returns long, unlike the other count queries, which return int.
     */
    long getPassportNoByCardNoAndBasId(Map<String,Object> param);

    int getchgPassportNoCountZZB(Map<String, Object> param);

    List<SpecialqueryPassportNo> getchgPassportNoListZZB(Map<String, Object> param);
}
