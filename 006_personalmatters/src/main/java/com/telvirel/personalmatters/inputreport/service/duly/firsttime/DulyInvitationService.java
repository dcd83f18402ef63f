package com.telvirel.personalmatters.inputreport.service.duly.firsttime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;

import java.util.List;
import java.util.Map;

/**
 * Service for the b3 item. Delete takes the owning basicinfo id because the b3 mark on it is
 * cleared there. insert is the redo-task write and fills in no fields.
 */
public interface DulyInvitationService {
    /**
     * 邀请查询
     * @param paramMap
     * @return
     */
    List<DulyInvitation> queryInvitation(Map<String,Object> paramMap);

    /**
     * 邀请新增或者修改操作
     * @param dulyInvitation
     * @return
     */
    int excuteInvitation(DulyInvitation dulyInvitation);

    /**
     * 邀请删除操作
     * @param id
     * @param baseinfoId
     * @return
     */
    int deleteInvitation(String id,String baseinfoId);

    /**
     * 重走任务对于犯规数据的删除
     */
    void deletePreData(Map<String, Object> param);

    /**
     * 重走根据复合主键查询
     * @param param
     * @return
     */
    List<DulyInvitation> queryInvitationForDestage(Map<String,Object> param);

    /**
     * 按照id查询
     */
    DulyInvitation queryById(String id);

    /**
     * 重走的插入
     * @param pojo
     * @return
     */
    int insert(DulyInvitation pojo);
}
