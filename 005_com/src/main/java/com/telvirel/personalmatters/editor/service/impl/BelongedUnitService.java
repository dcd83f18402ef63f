/*
 * Spring service for unit records built on the generic BaseServiceImpl: get reads a unit by
 * primary key and remove deletes one by primary key through the mapper.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.telvirel.personalmatters.editor.domain.mapper.BelongedUnitMapper;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.editor.service.IBelongedUnitService;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BelongedUnitService extends BaseServiceImpl<BelongedUnit> implements IBelongedUnitService {
    private static final Logger log = LoggerFactory.getLogger(BelongedUnitService.class);

    @Resource
    private BelongedUnitMapper belongedUnitMapper;

    @Override
    public BelongedUnit get(String id) {
        return  selectByPrimaryKey(id);
    }

    /**
     * Deletes only the unit row, not its persons; BelongedPersonService.removeByUnit removes
     * those.
     */
    @Override
    public void remove(String workUnitId) {
        belongedUnitMapper.deleteByPrimaryKey(workUnitId);
    }
}
