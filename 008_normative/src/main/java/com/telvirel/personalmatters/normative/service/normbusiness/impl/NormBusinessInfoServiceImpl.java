/*
 * Service layer for business-info records. Plain CRUD and queries go to the info mapper, which
 * fills a create or update timestamp when the caller left it null. Update also keeps the linked
 * situation records in step. It reads the stored row before writing. If the write changed the
 * spouse id, the other-name text or the credit code, it works out the current spouse name. It then
 * rewrites spouseId and spouseName on the situation rows returned for this record's infoId. The
 * spouse mapper is used only for that name lookup.
 */
package com.telvirel.personalmatters.normative.service.normbusiness.impl;

import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessInfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSituationMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSpouseMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessInfoService;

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
 * 从业信息表(NormBusinessInfo)表服务实现类
 *
 */
@Service
public class NormBusinessInfoServiceImpl implements NormBusinessInfoService {

    private static final Logger log = LoggerFactory.getLogger(NormBusinessInfoServiceImpl.class);

    @Autowired
    private NormBusinessInfoMapper normBusinessInfoMapper;
    @Autowired
    private NormBusinessSpouseMapper normBusinessSpouseMapper;//配偶
    @Autowired
    private NormBusinessSituationMapper normBusinessSituationMapper;//从业情况

    @Override
    public int insert(NormBusinessInfoPojo pojo) {
        if (pojo.getCreateDate() == null) {
            pojo.setCreateDate(new Date());
        }
        return normBusinessInfoMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<NormBusinessInfoPojo> pojos) {
        return normBusinessInfoMapper.insertPojos(pojos);
    }

    @Override
    public int deleteById(String id) {
        return normBusinessInfoMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return normBusinessInfoMapper.deleteByParam(delParam);
    }

    @Override
    public int update(NormBusinessInfoPojo pojo) {
        if (pojo.getUpdateDate() == null) {
            pojo.setUpdateDate(new Date());
        }
        //如果关联主体、其他关联人或信用代码发生修改，同步修改对应的从业情况的配偶信息
        NormBusinessInfoPojo business = normBusinessInfoMapper.getById(pojo.getId());
        // The row was read just above, before this write, so its old spouse and credit-code values
        // can still be compared with the incoming ones.
        int update = normBusinessInfoMapper.update(pojo);
        // Situation rows are touched only when the info update affected at least one row.
        if (update > 0) {
            // StringUtils.equals is null-safe, so a null stored value and a null new value count
            // as unchanged. A credit-code-only change also triggers the rewrite, with the same
            // spouse id and name.
            if (!StringUtils.equals(business.getSpouseId(), pojo.getSpouseId()) || !StringUtils.equals(business.getSpouseOtherName(), pojo.getSpouseOtherName()) ||
                    !StringUtils.equals(business.getCreditCode(), pojo.getCreditCode())) {
                String spouseName = pojo.getSpouseOtherName();
                // With spouse id "11", the free-text spouseOtherName is used as the name. Any
                // other id is looked up in the spouse table, and a missing spouse row yields a
                // null name.
                if (!"11".equals(pojo.getSpouseId())) {
                    NormBusinessSpousePojo spouse = normBusinessSpouseMapper.getById(pojo.getSpouseId());
                    spouseName = spouse != null ? spouse.getName() : null;
                }
                //根据 从业信息id 查询从业情况 修改
                Map<String, Object> param = new HashMap<>();
                param.put("infoId", pojo.getId());
                // An empty result skips the batch update entirely.
                List<NormBusinessSituationPojo> list = normBusinessSituationMapper.getList(param);
                if (list.size() > 0) {
                    // Copied into an effectively final local so the lambda below can capture it.
                    String finalSpouseName = spouseName;
                    list.stream().forEach(e -> {
                        e.setSpouseName(finalSpouseName);
                        e.setSpouseId(pojo.getSpouseId());
                    });
                    normBusinessSituationMapper.updatePojos(list);
                }
            }
        }
        // Returns only the info mapper's count; the situation batch update's count is not added.
        return update;
    }

    @Override
    public int updatePojos(List<NormBusinessInfoPojo> pojos) {
        return normBusinessInfoMapper.updatePojos(pojos);
    }

    @Override
    public NormBusinessInfoPojo getById(String id) {
        return normBusinessInfoMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return normBusinessInfoMapper.getCount(queryParam);
    }

    @Override
    public List<NormBusinessInfoPojo> getList(Map<String, Object> queryParam) {
        return normBusinessInfoMapper.getList(queryParam);
    }
}
