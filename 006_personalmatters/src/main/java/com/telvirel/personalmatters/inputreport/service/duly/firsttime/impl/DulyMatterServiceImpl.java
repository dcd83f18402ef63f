/*
 * Serves two record kinds that share one pattern: first-time matter rows registered under "b5" and
 * DulyNoMatter rows registered under "a14", each with its own mapper. Before either kind is
 * inserted or updated, getSpouse looks up the referenced DulySpouse. A missing spouse aborts the
 * write and returns 0; otherwise the spouse's name and relation are copied onto the record. The
 * insert path then assigns a GUID and creator fields and calls DulyBasicInfoServiceImpl, while
 * deletes call removeSelectItems with the matching code. The ForDestage queries, the two
 * deletePreData variants and the two plain inserts are redo-path pass-throughs to the mappers.
 */
package com.telvirel.personalmatters.inputreport.service.duly.firsttime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFirstMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyNoMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl.DulyBasicInfoServiceImpl;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMatterService;
import com.telvirel.personalmatters.management.util.AuthUtil;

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
 * 初次处分事项的实现
 */
@Service
public class DulyMatterServiceImpl implements DulyMatterService {
    @Autowired
    private DulyFirstMatterMapper dulyFirstMatterMapper;
    @Autowired
    private DulyNoMatterMapper dulyNoMatterMapper;
    @Autowired
    private DulySpouseMapper dulySpouseMapper;
    @Autowired
    private DulyBasicInfoServiceImpl dulyBasicInfoService;

    /**
     * 首次处分
     * @param paramMap
     * @return
     */
    @Override
    public List<DulyFirstMatter> queryFirstMatter(Map<String, Object> paramMap){
        return dulyFirstMatterMapper.getList(paramMap);
    }

    /**
     * 首次处分新增或者修改操作
     * @param dulyFirstMatter
     * @return
     */
    @Override
    @Transactional
    public int excuteFirstMatter(DulyFirstMatter dulyFirstMatter) {
        // The spouse lookup comes first so that nothing is written for a record whose spouseId has
        // no DulySpouse row.
        DulySpouse spouse = getSpouse(dulyFirstMatter.getSpouseId());
        // Returning 0 here happens before any id, audit field or mapper call, so the transaction
        // has nothing to roll back. Callers see the same value as an update that touched no rows.
        if(spouse==null)
            return 0;
        // Name and relation always come from the spouse row, on insert and update alike,
        // overwriting whatever the caller put in these fields.
        dulyFirstMatter.setName(spouse.getName());
        dulyFirstMatter.setRelation(spouse.getRelation());
        // An empty id (null or "") means insert: GUID, creator and creation time are set, then
        // "b5" is registered in the same transaction.
        if(StringUtils.isEmpty(dulyFirstMatter.getId())){
            dulyFirstMatter.setId(GuidUtil.get());
            dulyFirstMatter.setCreateBy(AuthUtil.getUser().getUserId());
            dulyFirstMatter.setCreateDate(new Date());
            int insert = dulyFirstMatterMapper.insert(dulyFirstMatter);
            dulyBasicInfoService.updateSelectItems("b5",dulyFirstMatter.getBasicinfoId());
            return insert;
        }
        // The update path stamps only the updater and time, and does not call updateSelectItems.
        dulyFirstMatter.setUpdateBy(AuthUtil.getUser().getUserId());
        dulyFirstMatter.setUpdateDate(new Date());
        return dulyFirstMatterMapper.update(dulyFirstMatter);
    }

    /**
     * 首次处分删除
     * @param id
     * @param basicinfoId
     * @return
     */
    @Override
    @Transactional
    public int deleteFirstMatter(String id, String basicinfoId) {
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // The delete uses only id; removeSelectItems("b5") is called for basicinfoId regardless of
        // the returned count.
        int delete = dulyFirstMatterMapper.delete(paramMap);
        dulyBasicInfoService.removeSelectItems("b5",basicinfoId);
        return delete;
    }

    /**
     * 查询按ID
     * @param id
     * @return
     */
    @Override
    public DulyFirstMatter queryFirstById(String id) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // Filters getList by "id" alone and returns the first match, or null when the list is
        // empty.
        List<DulyFirstMatter> list = dulyFirstMatterMapper.getList(paramMap);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

    /**
     * 辞职情况
     * @param paramMap
     * @return
     */
    @Override
    public List<DulyNoMatter> queryNoMatter(Map<String, Object> paramMap){
        return dulyNoMatterMapper.getList(paramMap);
    }

    /**
     * 辞职情况新增或者修改操作
     * @param dulyNoMatter
     * @return
     */
    @Override
    @Transactional
    public int excuteNoMatter(DulyNoMatter dulyNoMatter) {
        // Same rule as for first-time matters: with no matching spouse, 0 is returned and nothing
        // is stored. Otherwise the spouse's name and relation replace the caller's values.
        DulySpouse spouse = getSpouse(dulyNoMatter.getSpouseId());
        if(spouse==null)
            return 0;
        dulyNoMatter.setName(spouse.getName());
        dulyNoMatter.setRelation(spouse.getRelation());
        // Null or "" id leads to insert with a new GUID and creator stamp, followed by
        // updateSelectItems("a14"). Any other id updates with the updater stamp only.
        if(StringUtils.isEmpty(dulyNoMatter.getId())){
            dulyNoMatter.setId(GuidUtil.get());
            dulyNoMatter.setCreateBy(AuthUtil.getUser().getUserId());
            dulyNoMatter.setCreateDate(new Date());
            int insert = dulyNoMatterMapper.insert(dulyNoMatter);
            dulyBasicInfoService.updateSelectItems("a14",dulyNoMatter.getBasicinfoId());
            return insert;
        }
        dulyNoMatter.setUpdateBy(AuthUtil.getUser().getUserId());
        dulyNoMatter.setUpdateDate(new Date());
        return dulyNoMatterMapper.update(dulyNoMatter);
    }

    /**
     * 辞职情况删除
     * @param id
     * @param basicinfoId
     * @return
     */
    @Override
    @Transactional
    public int deleteNoMatter(String id, String basicinfoId) {
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // Deletes by id only, then calls removeSelectItems("a14") for basicinfoId whether or not a
        // row was removed.
        int delete = dulyNoMatterMapper.delete(paramMap);
        dulyBasicInfoService.removeSelectItems("a14",basicinfoId);
        return delete;
    }

    @Override
    public List<DulyFirstMatter> queryFirstMatterForDestage(Map<String, Object> param) {
        return dulyFirstMatterMapper.getListForDestage(param);
    }

    @Override
    public List<DulyNoMatter> queryNoMatterForDestage(Map<String, Object> param) {
        return dulyNoMatterMapper.getListForDestage(param);
    }

    /**
     * 查询按ID
     * @param id
     * @return
     */
    @Override
    public DulyNoMatter queryNoById(String id) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // Single-key lookup on "id"; an empty result yields null, otherwise the first row.
        List<DulyNoMatter> list = dulyNoMatterMapper.getList(paramMap);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);

    }

    /**
     * 配偶检查
     * @param id
     * @return
     */
    private DulySpouse getSpouse(String id)
    {
        // Used by both excute methods. The spouse is found through DulySpouseMapper.getList with
        // only the "id" key; when several rows match, the first one wins, and an empty result
        // gives null.
        Map<String, Object> spouse=new HashMap<>();
        spouse.put("id",id);
        List<DulySpouse> list = dulySpouseMapper.getList(spouse);
        if(CollectionUtils.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    /**
     * 重走任务对于犯规数据的删除
     * @param param
     */
    @Override
    @Transactional
    public void deleteFirstPreData(Map<String, Object> param) {
        // Clears first-time matter rows only; DulyNoMatter rows need their own deleteNoPreData
        // call.
        dulyFirstMatterMapper.deletePreData(param);
    }

    /**
     * 重走任务对于犯规数据的删除
     * @param param
     */
    @Override
    @Transactional
    public void deleteNoPreData(Map<String, Object> param) {
        dulyNoMatterMapper.deletePreData(param);
    }

    @Override
    public int insertFirstMatter(DulyFirstMatter pojo) {
        // Unlike excuteFirstMatter, these redo inserts skip the spouse lookup, GUID, audit
        // stamping and the "b5"/"a14" registration, and store the object as given.
        return dulyFirstMatterMapper.insert(pojo);
    }

    @Override
    public int insertNoMatter(DulyNoMatter pojo) {
        return dulyNoMatterMapper.insert(pojo);
    }
}
