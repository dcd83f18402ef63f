/*
 * Delegates list, save and remove for CheckCriminalDO records to CheckManyCriminalMapper. There is
 * no single-record get, and remove is keyed by exitentryId.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCriminalDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCriminalMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCriminalService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCriminalServiceImpl implements CheckManyCriminalService {

    @Autowired
    private CheckManyCriminalMapper checkCriminalMapper;

    @Override
    public List<CheckCriminalDO> list(Map<String, Object> map) {
        return checkCriminalMapper.list(map);
    }

    /**
     * Spring runs this save in a transaction. Remove is not annotated, so it runs in the caller's
     * transaction or in none.
     */
    @Transactional
    @Override
    public int save(CheckCriminalDO checkCriminal) {
        return checkCriminalMapper.save(checkCriminal);
    }

    @Override
    public int remove(String exitentryId) {
        return checkCriminalMapper.remove(exitentryId);
    }
}
