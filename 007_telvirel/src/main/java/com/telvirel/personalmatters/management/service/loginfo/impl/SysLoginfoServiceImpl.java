/*
 * Log-table service that passes inserts, updates, deletes and queries straight to
 * SysLoginfoMapper. Only getListMap reworks its results. It replaces operKind and operType codes
 * with their display names from the sysCode cache, and it turns Timestamp values into text. Every
 * other method returns the mapper's result unchanged.
 */
package com.telvirel.personalmatters.management.service.loginfo.impl;

import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoListDto;
import com.telvirel.personalmatters.management.domain.loginfo.mapper.SysLoginfoMapper;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * L日志信息表服务接口实现
 *
 */
@Service
public class SysLoginfoServiceImpl implements SysLoginfoService {

    @Autowired
    private SysLoginfoMapper sysLoginfoMapper;

    @Override
    public int insert(SysLoginfoPojo pojo) {
        return sysLoginfoMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<SysLoginfoPojo> pojos) {
        // A null or empty list skips the mapper and returns 0.
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = sysLoginfoMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return sysLoginfoMapper.deleteById(id);
    }

    @Override
    public int update(SysLoginfoPojo pojo) {
        return sysLoginfoMapper.update(pojo);
    }

    @Override
    public SysLoginfoPojo getById(String id) {
        return sysLoginfoMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return sysLoginfoMapper.getCount(queryParam);
    }

    @Override
    public List<SysLoginfoListDto> getList(Map<String, Object> queryParam) {
        return sysLoginfoMapper.getList(queryParam);
    }

    @Override
    public List<Map<String, String>> getListMap(Map<String, Object> queryParam) {
        // A new SimpleDateFormat is made on each call, because that class keeps mutable state and
        // is not safe to share across threads.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, String>> listMap = sysLoginfoMapper.getListMap(queryParam);
        //日志类型键值对
        HashMap<String, SysCodePojo> operKind =(HashMap<String, SysCodePojo>)EhCacheUtil.hget("sysCode","operKind");
        //日志动作键值对
        HashMap<String, SysCodePojo> operType =(HashMap<String, SysCodePojo>)EhCacheUtil.hget("sysCode","operType");
        // Entries are changed in place through setValue, so the returned list is the mapper's own
        // list with its maps altered.
        for (Map<String, String> map : listMap) {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                if ("operKind".equals(entry.getKey())){
                    // A code found in the cached map is replaced by its codeName; a code that is
                    // not found keeps its raw value.
                    SysCodePojo sysCodePojo = operKind.get(entry.getValue());
                    if (sysCodePojo != null){
                        entry.setValue(sysCodePojo.getCodeName());
                    }
                    // continue skips the Timestamp check below for these two keys.
                    continue;
                }else if ("operType".equals(entry.getKey())){
                    SysCodePojo sysCodePojo = operType.get(entry.getValue());
                    if (sysCodePojo != null){
                        entry.setValue(sysCodePojo.getCodeName());
                    }
                    continue;
                }
                // The maps are typed with String values, but rows from the mapper can hold
                // Timestamp objects at run time; those are rewritten as yyyy-MM-dd HH:mm:ss text.
                Object value = entry.getValue();
                if (value instanceof Timestamp){
                    entry.setValue(format.format(value));
                }
            }
        }
        return listMap;
    }
}
