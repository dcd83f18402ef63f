/*
 * Declares the operations on a user paired with its extra record: create, update, logical delete
 * and key-code change, count and list queries, lookups by user id, by username and by username
 * with id card, and building or applying the semicolon-joined rokeyInfo strings that describe a
 * user.
 */
package com.telvirel.personalmatters.management.service.userextra;

import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.domain.userextra.dto.SysUserAndExtraDto;

import java.util.List;
import java.util.Map;

public interface SysUserExtraService {

    /**
     * @param pojo 用户信息
     */
    void insert(SysUserAndExtraDto pojo) throws Exception;

    /**
     * @param pojo 用户信息
     */
    void update(SysUserAndExtraDto pojo) throws Exception;

    void delete(List<String> ids) throws Exception;

    void updateKeyCode(String keyCode, String userId) throws Exception;

    int getCount(Map<String, Object> queryParam);

    List<SysUserAndExtraDto> getList(Map<String, Object> queryParam);

    /**
     * hid is the fallback key value when rokeyInfos has no usable fourth element.
     */
    String createRokeyInfo(String[] rokeyInfos, String hid, String userId) throws Exception;

    String rokeyInfoUpdateUserextra(String[] rokeyInfos);

    SysUserAndExtraDto findUserExtByUserId(String userId);

    SysUserPojo getByUsernameAndIdCard(String username, String idCard);

    String resetPwdUpdateUserAndRokeyInfo(String[] rokeyInfos);

    SysUserPojo getByUsername(String username);

    int updateUserByUnitId(Map<String, Object> param);
}
