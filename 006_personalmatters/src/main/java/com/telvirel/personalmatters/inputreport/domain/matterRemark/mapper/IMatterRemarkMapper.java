/*
 * MyBatis mapper for matter-remark records, bound to statements by method name, with single and
 * batch writes of IMatterRemarkPojo and map-driven queries.
 */
package com.telvirel.personalmatters.inputreport.domain.matterRemark.mapper;

import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IMatterRemarkMapper {
    int insert(IMatterRemarkPojo pojo);

    /**
     * The list reaches the mapped statement under the name "pojos"; the returned int is the
     * affected-row count.
     */
    int insertPojos(@Param("pojos") List<IMatterRemarkPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(IMatterRemarkPojo pojo);

    int updatePojos(@Param("pojos") List<IMatterRemarkPojo> pojos);

    IMatterRemarkPojo getById(String id);

    List<IMatterRemarkPojo> getByParam(Map<String, Object> param);

    /**
     * Returns void, so the number of deleted rows is not reported.
     */
    void deletePreData(Map<String, Object> param);

    List<IMatterRemarkDto> getMattersData(Map<String, Object> param);
}
