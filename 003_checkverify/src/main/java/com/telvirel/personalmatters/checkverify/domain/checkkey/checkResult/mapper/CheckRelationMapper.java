/*
 * Bulk relation work through MyBatis: two updates driven by a CheckRelationDTO list and three
 * table names, and a query that returns computed amounts as CheckRelationCalculateDTO rows. It
 * carries no @Mapper annotation.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationCalculateDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 关系表八小项
 */
public interface CheckRelationMapper {

	void updateRelation(@Param("list") List<CheckRelationDTO> list,@Param("tbTbl") String tbTbl,
						@Param("fkTbl") String fkTbl,@Param("tempTbl") String tempTbl);

	void updateRelationForRelieve(@Param("list") List<CheckRelationDTO> list, @Param("tbTbl") String tbTbl,
								  @Param("fkTbl") String fkTbl, @Param("tempTbl") String tempTbl);

	List<CheckRelationCalculateDTO> calculateEightRelationAmount(Map<String, Object> params);
}
