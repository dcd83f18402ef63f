/*
 * Thin wrapper over RegisterRecordMapper. Before each query-style call it rewrites registerDate
 * and disable in the caller's own map as strings, so callers see the converted values afterwards.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telvirel.personalmatters.editor.domain.mapper.RegisterRecordMapper;
import com.telvirel.personalmatters.editor.domain.pojo.RegisterRecordPojo;
import com.telvirel.personalmatters.editor.service.RegisterRecordService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RegisterRecordServiceImpl implements RegisterRecordService {
    private static final Logger log = LoggerFactory.getLogger(RegisterRecordServiceImpl.class);

    @Resource
    private RegisterRecordMapper registerRecordMapper;

    @Override
    public Integer getCount(Map<String, Object> param) {
        // String.valueOf turns a numeric year into its decimal text. Absent or null values are
        // left alone and reach the mapper as they are.
        if (param.get("registerDate") != null) {
            param.put("registerDate", String.valueOf(param.get("registerDate")));
        }
        if (param.get("disable") != null) {
            param.put("disable", String.valueOf(param.get("disable")));
        }

        return registerRecordMapper.getCount(param);
    }

    @Override
    public List<RegisterRecordPojo> getList(Map<String, Object> param) {
        if (param.get("registerDate") != null) {
            param.put("registerDate", String.valueOf(param.get("registerDate")));
        }
        if (param.get("disable") != null) {
            param.put("disable", String.valueOf(param.get("disable")));
        }

        return registerRecordMapper.getList(param);
    }

    @Override
    public int insert(RegisterRecordPojo pojo) {
        // Insert and both update methods pass the pojos straight to the mapper, with no
        // conversion.
        return registerRecordMapper.insert(pojo);
    }

    @Override
    public int updateById(RegisterRecordPojo pojo) {
        return registerRecordMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updateByPojos(List<RegisterRecordPojo> pojos) {
        return registerRecordMapper.updateByPojos(pojos);
    }

    @Override
    public int refreshDisable(Map<String, Object> param) {
        // Same string conversion as getCount before the mapper refreshes the disable flags.
        if (param.get("registerDate") != null) {
            param.put("registerDate", String.valueOf(param.get("registerDate")));
        }
        if (param.get("disable") != null) {
            param.put("disable", String.valueOf(param.get("disable")));
        }

        return registerRecordMapper.refreshDisable(param);
    }

    @Override
    public Integer getUsedCount(Map<String, Object> param) {
        // Same conversion again; checkPersonForReceive reaches the received-person count instead,
        // not this one.
        if (param.get("registerDate") != null) {
            param.put("registerDate", String.valueOf(param.get("registerDate")));
        }
        if (param.get("disable") != null) {
            param.put("disable", String.valueOf(param.get("disable")));
        }

        return registerRecordMapper.getUsedCount(param);
    }
}
