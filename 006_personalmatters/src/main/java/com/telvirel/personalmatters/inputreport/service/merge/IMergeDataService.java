/*
 * Declares the merge data service: single and batch writes for merge data rows, filtered count and
 * list queries, turn-in handling that records whether a transfer was received, and storage and
 * queries for editor data import recordings.
 */
package com.telvirel.personalmatters.inputreport.service.merge;

import com.telvirel.personalmatters.inputreport.domain.editorData.dto.EditorDataImportRecording;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeDataListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;

import java.util.List;
import java.util.Map;

/**
 * 数据服务接口
 */
public interface IMergeDataService {

    int insert(IMergeDataPojo iMergeDataPojo);

    /**
     * 批量新增
     */
    int insertPojos(List<IMergeDataPojo> pojos);

    int deleteById(String id);
    /**
     * 通过map作为筛选删除
     */
    int deleteByParam(Map<String,Object> delParam);


    int update(IMergeDataPojo iMergeDataPojo);

    /**
     * 批量编辑
     */
    int updatePojos(List<IMergeDataPojo> pojos);

    IMergeDataPojo getById(String id);

    int getCount(Map<String,Object> queryParam);

    List<IMergeDataListDto> getList(Map<String,Object> queryParam);

    /**
     * The implementation stores isReceive "0" as status "2" and clears the transfer fields, and it
     * triggers a data turn-in for "1".
     */
    void turnIdData(String mergeDataId, String isReceive);

    List<IMergeDataListDto> getDateList(Map<String,Object> queryParam);

    int insertEditorDataImportRecording(EditorDataImportRecording editorDataImportRecording);

    int getEditorDataImportRecordingCount(Map<String, Object> queryParam);

    List<EditorDataImportRecording> getEditorDataImportRecordingList(Map<String, Object> queryParam);

    int updateReceiveStatus(Map<String,Object> queryParam);
}
