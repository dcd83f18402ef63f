/*
 * Declares the merge recording service: insert and update of recording rows, and filtered queries
 * in count and list pairs, one pair for recordings and one for reports, plus a query that returns
 * the raw recording pojos.
 */
package com.telvirel.personalmatters.inputreport.service.merge;

import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeRecordingListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeRecordingPojo;

import java.util.List;
import java.util.Map;

/**
 * 数据服务接口
 */
public interface IMergeRecordingService {


    int insert(IMergeRecordingPojo iMergeRecordingPojo);

    int update(IMergeRecordingPojo iMergeRecordingPojo);


    int getCount(Map<String,Object> queryParam);

    List<IMergeRecordingListDto> getList(Map<String,Object> queryParam);

    List<IMergeRecordingPojo> getMergeRecordingList(Map<String,Object> queryParam);

    int getReportCount(Map<String,Object> queryParam);

    List<IMergeRecordingListDto> getReportList(Map<String,Object> queryParam);
}
