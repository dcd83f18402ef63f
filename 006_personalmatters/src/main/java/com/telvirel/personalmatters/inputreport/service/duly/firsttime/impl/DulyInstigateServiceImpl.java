/*
 * Reads and writes DulyInstigate rows through DulyInstigateMapper, and calls
 * DulyBasicInfoServiceImpl with the code "b4" when a row is created or deleted. queryInstigate is
 * the only method that changes what the mapper returns: it relabels the spouseId of certain rows
 * before they reach the caller. excuteInstigate decides insert or update by whether the id is
 * empty, and stamps creator or updater from AuthUtil. The ForDestage query, deletePreData and
 * insert are redo-path pass-throughs that leave ids, audit fields and the basic-info record alone.
 */
package com.telvirel.personalmatters.inputreport.service.duly.firsttime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInstigateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl.DulyBasicInfoServiceImpl;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInstigateService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 煽动犯罪的实现
 */
@Service
public class DulyInstigateServiceImpl implements DulyInstigateService {

    @Autowired
    private DulyInstigateMapper dulyInstigateMapper;
    @Autowired
    private DulySpouseMapper dulySpouseMapper;
    @Autowired
    private DulyBasicInfoServiceImpl dulyBasicInfoService;

    /**
     * 煽动犯罪查询列表不包括配偶信息
     * @return
     */
    @Override
    public List<DulyInstigate> queryInstigate(Map<String, Object> paramMap) {
        // CollectionUtils.isEmpty is true for both null and an empty list, so either is handed
        // back unchanged, without building a copy.
        List<DulyInstigate> list = dulyInstigateMapper.getList(paramMap);
        if(CollectionUtils.isEmpty(list)){
            return list;
        }
        List<DulyInstigate> result=new ArrayList<>();

        // Copies the rows into a new list in mapper order. The elements are the same objects the
        // mapper returned, changed in place. Example: spouseId null or "  " with relation "10"
        // gets the label; spouseId "abc" with relation "10", or a blank spouseId with relation
        // "2", passes through untouched.
        list.stream().forEachOrdered(
                e->{
                    // 未关联家属且关系为"10"时，标记为身边工作人员
                    if(StringUtils.isBlank(e.getSpouseId())&&"10".equals(e.getRelation())){
                        e.setSpouseId("身边工作人员");
                    }
                    result.add(e);
                }
        );
        return result;
    }
    /**
     * 煽动犯罪新增或者修改操作
     * @param dulyInstigate
     * @return
     */
    @Override
    @Transactional
    public int excuteInstigate(DulyInstigate dulyInstigate) {
        // A null or "" id starts an insert: new GUID, creator and creation time are set, then "b4"
        // is registered in the same transaction.
        if(StringUtils.isEmpty(dulyInstigate.getId())){
            dulyInstigate.setId(GuidUtil.get());
            dulyInstigate.setCreateBy(AuthUtil.getUser().getUserId());
            dulyInstigate.setCreateDate(new Date());
            int insert = dulyInstigateMapper.insert(dulyInstigate);
            dulyBasicInfoService.updateSelectItems("b4",dulyInstigate.getBasicinfoId());
            return insert;
        }
        // The update path only stamps updater and time; it neither rewrites the create fields nor
        // calls updateSelectItems.
        dulyInstigate.setUpdateBy(AuthUtil.getUser().getUserId());
        dulyInstigate.setUpdateDate(new Date());
        return dulyInstigateMapper.update(dulyInstigate);
    }

    /**
     * 煽动犯罪的删除
     * @param id
     * @param basicinfoId
     * @return
     */
    @Override
    @Transactional
    public int deleteInstigate(String id, String basicinfoId) {
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // Only id filters the delete. removeSelectItems("b4") runs for basicinfoId whatever the
        // row count.
        int i = dulyInstigateMapper.delete(paramMap);
        dulyBasicInfoService.removeSelectItems("b4",basicinfoId);
        return i;
    }

    /**
     * 查询按ID
     * @param id
     * @return
     */
    @Override
    public DulyInstigate queryById(String id) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // This goes to the mapper directly rather than through queryInstigate, so the
        // "10"/blank-spouseId relabel is not applied here. An empty result gives null.
        List<DulyInstigate> list = dulyInstigateMapper.getList(paramMap);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);

    }

    @Override
    public List<DulyInstigate> queryInstigateForDestage(Map<String, Object> param) {
        return dulyInstigateMapper.getListForDestage(param);
    }

    /**
     * 重走任务对于犯规数据的删除
     * @param param
     */
    @Override
    @Transactional
    public void deletePreData(Map<String, Object> param) {
        dulyInstigateMapper.deletePreData(param);
    }

    @Override
    public int insert(DulyInstigate pojo) {
        // Raw redo insert: the caller supplies id and audit fields, and "b4" is not registered.
        return dulyInstigateMapper.insert(pojo);
    }


}
