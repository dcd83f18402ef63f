/*
 * Reads and writes invitation rows through DulyInvitationMapper, and calls
 * DulyBasicInfoServiceImpl with the code "b3" on every create through excuteInvitation and every
 * deleteInvitation. excuteInvitation treats an empty id as a new row, which gets a GUID, creator
 * and creation time; otherwise it stamps the updater and updates. queryInvitationForDestage,
 * deletePreData and insert are redo-path calls that go straight to the mapper, with no id
 * generation, no audit stamping and no basic-info call.
 */
package com.telvirel.personalmatters.inputreport.service.duly.firsttime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInvitationMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl.DulyBasicInfoServiceImpl;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInvitationService;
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
 * 邀请的实现
 */
@Service
public class DulyInvitationServiceImpl implements DulyInvitationService {
    @Autowired
    private DulyInvitationMapper dulyInvitationMapper;
    @Autowired
    private DulyBasicInfoServiceImpl dulyBasicInfoService;

    /**
     * 邀请查询
     * @param paramMap
     * @return
     */
    @Override
    public List<DulyInvitation> queryInvitation(Map<String, Object> paramMap) {
        return dulyInvitationMapper.getList(paramMap);
    }

    /**
     * 邀请新增或者修改
     * @param dulyInvitation
     * @return
     */
    @Override
    @Transactional
    public int excuteInvitation(DulyInvitation dulyInvitation) {
        // StringUtils.isEmpty covers both null and "", so either value creates a row. The insert
        // and updateSelectItems("b3") share one transaction, and a runtime exception in the second
        // undoes the first.
        if(StringUtils.isEmpty(dulyInvitation.getId())){
            dulyInvitation.setId(GuidUtil.get());
            dulyInvitation.setCreateBy(AuthUtil.getUser().getUserId());
            dulyInvitation.setCreateDate(new Date());
            int insert = dulyInvitationMapper.insert(dulyInvitation);
            dulyBasicInfoService.updateSelectItems("b3",dulyInvitation.getBasicinfoId());
            return insert;
        }
        // Updates keep whatever create fields the caller sent and do not register "b3" again.
        dulyInvitation.setUpdateBy(AuthUtil.getUser().getUserId());
        dulyInvitation.setUpdateDate(new Date());
        return dulyInvitationMapper.update(dulyInvitation);
    }

    /**
     * 邀请删除
     * @param id
     * @param basicinfoId
     * @return
     */
    @Override
    @Transactional
    public int deleteInvitation(String id, String basicinfoId) {
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // Deletes by id alone, then calls removeSelectItems for basicinfoId even if the delete
        // matched nothing.
        int i = dulyInvitationMapper.delete(paramMap);
        dulyBasicInfoService.removeSelectItems("b3",basicinfoId);
        return i;
    }

    @Override
    public List<DulyInvitation> queryInvitationForDestage(Map<String, Object> param) {
        return dulyInvitationMapper.getListForDestage(param);
    }

    @Override
    public DulyInvitation queryById(String id) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // getList receives only the "id" key; null comes back when nothing matches, otherwise the
        // first row.
        List<DulyInvitation> list = dulyInvitationMapper.getList(paramMap);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);

    }
    /**
     * 重走任务对于犯规数据的删除
     * @param param
     */
    @Override
    @Transactional
    public void deletePreData(Map<String, Object> param) {
        dulyInvitationMapper.deletePreData(param);
    }

    @Override
    public int insert(DulyInvitation pojo) {
        // Inserts the row untouched, so no GUID, audit stamp or "b3" update happens here.
        return dulyInvitationMapper.insert(pojo);
    }


}
