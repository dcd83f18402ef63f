/*
 * Service layer for spouse records. CRUD and queries delegate to the spouse mapper, with create or
 * update timestamps filled when null, and getList returns DTOs rather than pojos. Update reads the
 * stored row before writing. When the write succeeded and the name changed, it copies the new name
 * onto each situation row returned for this spouseId. This keeps the spouseName held on those rows
 * in step with the spouse table.
 */
package com.telvirel.personalmatters.normative.service.normbusiness.impl;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSituationMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSpouseMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessSpouseService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 规范情况   配偶实体表(NormBusinessSpouse)表服务实现类
 *
 */
@Service
public class NormBusinessSpouseServiceImpl implements NormBusinessSpouseService {

    private static final Logger log = LoggerFactory.getLogger(NormBusinessSpouseServiceImpl.class);

    @Autowired
    private NormBusinessSpouseMapper normBusinessSpouseMapper;
    @Autowired
    private NormBusinessSituationMapper normBusinessSituationMapper;

    @Override
    public int insert(NormBusinessSpousePojo pojo) {
        if (pojo.getCreateDate() == null) {
            pojo.setCreateDate(new Date());
        }
        return normBusinessSpouseMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<NormBusinessSpousePojo> pojos) {
        return normBusinessSpouseMapper.insertPojos(pojos);
    }

    @Override
    public int deleteById(String id) {
        return normBusinessSpouseMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return normBusinessSpouseMapper.deleteByParam(delParam);
    }

    @Override
    public int update(NormBusinessSpousePojo pojo) {
        if (pojo.getUpdateDate() == null) {
            pojo.setUpdateDate(new Date());
        }
        //根据id 查询原记录,如果名称改变,修改从业情况表对应的配偶姓名
        NormBusinessSpousePojo spouse = normBusinessSpouseMapper.getById(pojo.getId());
        // The stored row was read just above, before this write, so the old name can be compared
        // afterwards.
        int update = normBusinessSpouseMapper.update(pojo);
        // StringUtils.equals treats two nulls as equal, so null to null is no change. Null to a
        // name, or a name to null, triggers the sync.
        if (update > 0 && !StringUtils.equals(spouse.getName(), pojo.getName())) {
            Map<String, Object> param = new HashMap<>();
            param.put("spouseId", pojo.getId());
            List<NormBusinessSituationPojo> list = normBusinessSituationMapper.getList(param);
            // An empty match list skips the batch update. Only spouseName is changed on the rows;
            // their spouseId stays as stored.
            if (list.size() > 0) {
                list.stream().forEach(e -> e.setSpouseName(pojo.getName()));
                normBusinessSituationMapper.updatePojos(list);
            }
        }
        // Returns only the spouse mapper's count; the situation batch update's count is not added.
        return update;
    }

    @Override
    public int updatePojos(List<NormBusinessSpousePojo> pojos) {
        return normBusinessSpouseMapper.updatePojos(pojos);
    }

    @Override
    public NormBusinessSpousePojo getById(String id) {
        return normBusinessSpouseMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return normBusinessSpouseMapper.getCount(queryParam);
    }

    @Override
    public List<NormBusinessSpouseDto> getList(Map<String, Object> queryParam) {
        return normBusinessSpouseMapper.getList(queryParam);
    }
}
