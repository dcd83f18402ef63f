/*
 * MyBatis mapper for merge data rows and for editor-data import recordings. MyBatis binds each
 * method to a statement with the same id, and it runs that statement when the method is called.
 * Write methods return the number of affected rows. Query methods take a map of parameters whose
 * keys the bound statement reads.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.mapper;

import com.telvirel.personalmatters.inputreport.domain.editorData.dto.EditorDataImportRecording;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeDataListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IMergeDataMapper {
    int insert(IMergeDataPojo pojo);

    int insertPojos(@Param("pojos") List<IMergeDataPojo> pojos);

    int deleteById(String id);

    /**
     * The condition map decides which rows are deleted: the keys present are the ones the
     * statement filters on.
     */
    int deleteByParam(Map<String, Object> condition);

    int update(IMergeDataPojo pojo);

    /**
     * Batch counterpart of update; the list is bound as pojos, the same name insertPojos uses.
     */
    int updatePojos(@Param("pojos") List<IMergeDataPojo> updateList);

    IMergeDataPojo getById(String id);

    /**
     * Takes a params map of the same kind as getList, so a total count can be paired with a
     * listing built from the same filters.
     */
    int getCount(Map<String, Object> params);

    List<IMergeDataListDto> getList(Map<String, Object> params);

    List<IMergeDataListDto> getDateList(Map<String, Object> params);

    int insertEditorDataImportRecording(EditorDataImportRecording editorDataImportRecording);

    int getEditorDataImportRecordingCount(Map<String, Object> params);

    List<EditorDataImportRecording> getEditorDataImportRecordingList(Map<String, Object> params);

    int updateReceiveStatus(Map<String, Object> params);
}
