/*
 * MyBatis mapper for merge recording rows, covering insert, delete by condition, update, and
 * several filtered count and list queries. MyBatis binds each method to a statement with the same
 * id.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.mapper;

import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeRecordingListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeRecordingPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IMergeRecordingMapper {
    int insert(IMergeRecordingPojo dto);

    int deleteByParam(Map<String, Object> params);

    int update(IMergeRecordingPojo pojo);

    int getCount(Map<String, Object> params);

    List<IMergeRecordingListDto> getList(Map<String, Object> params);

    List<IMergeRecordingPojo> getMergeRecordingList(Map<String, Object> params);

    Map<String, String> getStaImportUnitByUnitId(@Param("year") String year, @Param("unitId") String unitId);

    /**
     * getReportCount and getReportList form a second count-and-list pair beside getCount and
     * getList.
     */
    int getReportCount(Map<String, Object> params);

    List<IMergeRecordingListDto> getReportList(Map<String, Object> params);
}
