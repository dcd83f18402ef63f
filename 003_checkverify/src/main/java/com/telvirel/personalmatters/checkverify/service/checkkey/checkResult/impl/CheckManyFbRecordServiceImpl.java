/*
 * Serves entry and exit record entries by forwarding four operations unchanged to its mapper,
 * whose results go straight back to the caller; save is the only transactional method.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecordDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbRecordMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbRecordService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 出入境记录
 */

@Service
public class CheckManyFbRecordServiceImpl implements CheckManyFbRecordService {
    @Autowired
    private CheckManyFbRecordMapper checkFbRecordMapper;

    @Override
    public CheckFbRecordDO get(String id) {
        return checkFbRecordMapper.get(id);
    }

    /**
     * The parameter map is forwarded as given; the mapper decides which keys act as filters.
     */
    @Override
    public List<CheckFbRecordDO> list(Map<String, Object> map) {
        return checkFbRecordMapper.list(map);
    }

    /**
     * Spring begins the transaction before the mapper call and ends it when save returns or
     * throws.
     */
    @Override
    @Transactional
    public int save(CheckFbRecordDO checkFbRecord) {
        return checkFbRecordMapper.save(checkFbRecord);
    }

    @Override
    public int remove(String id) {
        return checkFbRecordMapper.remove(id);
    }

}
