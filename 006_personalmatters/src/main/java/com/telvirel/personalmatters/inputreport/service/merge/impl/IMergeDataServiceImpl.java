/*
 * Implements the merge data service by delegating to IMergeDataMapper, and calls DataReportTask
 * only when a transfer is accepted. Batch writes and filtered deletes return 0 on empty input.
 * getCount and getList pass the mapper the map returned by AesUtil.addSecret, while getDateList
 * and the import-recording queries pass the map as given. turnIdData loads the row, adjusts the
 * receive status and transfer fields, optionally runs the turn-in, and then writes the row back
 * with one update.
 */
package com.telvirel.personalmatters.inputreport.service.merge.impl;

import com.telvirel.personalmatters.inputreport.domain.editorData.dto.EditorDataImportRecording;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeDataListDto;
import com.telvirel.personalmatters.inputreport.domain.merge.mapper.IMergeDataMapper;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeDataService;
import com.telvirel.personalmatters.inputreport.service.task.DataReportTask;
import com.telvirel.personalmatters.management.util.AesUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据服务实现类
 */
@Service
public class IMergeDataServiceImpl implements IMergeDataService {
    @Autowired
    private IMergeDataMapper iMergeDataMapper;

    @Autowired
    private DataReportTask dataReportTask;


    @Override
    public int insert(IMergeDataPojo iMergeDataPojo) {
        return iMergeDataMapper.insert(iMergeDataPojo);
    }

    /**
     * 批量新增
    */
    @Override
    public int insertPojos(List<IMergeDataPojo> pojos) {
        int t_rtn=0;
        // A null or empty list returns 0 without calling the mapper.
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iMergeDataMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iMergeDataMapper.deleteById(id);
    }


    @Override
    public int deleteByParam(Map<String,Object> delParam) {
        int t_rtn=0;
        // A null or empty filter returns 0 and deletes nothing, so no delete runs without at least
        // one condition.
        if (null!=delParam && delParam.size()>0 && !delParam.isEmpty()){
            t_rtn = iMergeDataMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }


    @Override
    public int update(IMergeDataPojo iMergeDataPojo) {
        return iMergeDataMapper.update(iMergeDataPojo);
    }

    /**
     * 批量编辑
    */
    @Override
    public int updatePojos(List<IMergeDataPojo> pojos) {
        int t_rtn=0;
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iMergeDataMapper.updatePojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public IMergeDataPojo getById(String id) {
        return iMergeDataMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        // The mapper gets the map as returned by AesUtil.addSecret; getList does the same, so
        // count and list see the same prepared parameters.
        return iMergeDataMapper.getCount(AesUtil.addSecret(queryParam));
    }

    @Override
    public List<IMergeDataListDto> getList(Map<String, Object> queryParam) {
        return iMergeDataMapper.getList(AesUtil.addSecret(queryParam));
    }

    @Override
    public void turnIdData(String mergeDataId, String isReceive) {
        // An id that matches no row gives a null pojo and a NullPointerException on the next line,
        // before anything is written.
        IMergeDataPojo iMergeDataPojo = iMergeDataMapper.getById(mergeDataId);
        // isReceive为"0"时状态记为"2"，并清空转入单位、转出数据和来源类型
        iMergeDataPojo.setIsReceive("0".equals(isReceive) ? "2":isReceive);
        iMergeDataPojo.setReceiveDate(new Date());
        // For "1" the turn-in runs before the row is saved, using the row's basicinfoId and
        // inUnitId; if it throws, the update below never happens. Any value other than "0" and
        // "1", such as "3", is stored unchanged, and only the receive date is set.
        if ("1".equals(isReceive)) {
            dataReportTask.dataTurnIn(iMergeDataPojo.getBasicinfoId(),iMergeDataPojo.getInUnitId());
        }
        if ("0".equals(isReceive)) {
            iMergeDataPojo.setInUnitId("");
            iMergeDataPojo.setTurnoutData(null);
            iMergeDataPojo.setSourceType("");
        }

        // A single update saves the status, receive date and any cleared fields together; for "0"
        // the row ends with isReceive "2", inUnitId "", turnoutData null and sourceType "".
        iMergeDataMapper.update(iMergeDataPojo);
    }

    @Override
    public List<IMergeDataListDto> getDateList(Map<String, Object> queryParam) {
        return iMergeDataMapper.getDateList(queryParam);
    }

    @Override
    public int insertEditorDataImportRecording(EditorDataImportRecording editorDataImportRecording) {
        return iMergeDataMapper.insertEditorDataImportRecording(editorDataImportRecording);
    }

    @Override
    public int getEditorDataImportRecordingCount(Map<String, Object> queryParam) {
        return iMergeDataMapper.getEditorDataImportRecordingCount(queryParam);
    }

    @Override
    public List<EditorDataImportRecording> getEditorDataImportRecordingList(Map<String, Object> queryParam) {
        return iMergeDataMapper.getEditorDataImportRecordingList(queryParam);
    }

    @Override
    public int updateReceiveStatus(Map<String, Object> queryParam) {
        return iMergeDataMapper.updateReceiveStatus(queryParam);
    }
}
