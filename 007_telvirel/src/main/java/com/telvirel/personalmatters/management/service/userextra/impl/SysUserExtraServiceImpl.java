/*
 * Maintains each user as two linked rows, a base user row and an extra row holding the id card and
 * key code, both tied to the same generated user id. insert, update and delete first reject the
 * reserved default usernames through isDefaultUser. insert and update also reject duplicate id
 * cards. All three write or delete the base row before the extra row and then record an audit
 * message through AuthUtil. The rokeyInfo methods take a field array (name, id card, a third field
 * not read here, key, password and more), look the user up by name and id card, and create or
 * update it through initRokeyInfo2User. They then rebuild an eight-field string ending in "1" and
 * the user id, the same layout that createRokeyInfo builds from a stored user.
 */
package com.telvirel.personalmatters.management.service.userextra.impl;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.domain.userextra.dto.SysUserAndExtraDto;
import com.telvirel.personalmatters.management.domain.userextra.mapper.SysUserExtraMapper;
import com.telvirel.personalmatters.management.domain.userextra.pojo.SysUserExtraPojo;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SysUserExtraServiceImpl implements SysUserExtraService {

    /**
     * Serves the extra rows, the joined user-and-extra lookups and the logical deletes.
     */
    @Autowired
    private SysUserExtraMapper sysUserExtraMapper;

    /**
     * Serves the base user rows: insert, update and getById.
     */
    @Autowired
    private SysUserMapper sysUserMapper;

    @Override
    public void insert(SysUserAndExtraDto pojo) throws Exception {
        /**
         * 验证 身份证号 是否重复
         */
        Map<String, Object> param = Maps.newHashMap();
        param.put("idCard", pojo.getIdcard());
        // Any row returned for this id card counts as a duplicate. Both checks run before any id
        // is generated or row written, so a rejection leaves no partial user.
        List<SysUserAndExtraDto> list = sysUserExtraMapper.findListByIdcard(param);
        if (list != null && list.size() > 0) {
            throw new ApiException("该身份证号已存在");
        }
        if (isDefaultUser(pojo.getUsername())) {
            throw new ApiException("不允许使用系统默认的用户名");
        }
        String userId = GuidUtil.get();
        // The new id is written back into the caller's DTO, so the caller can read the created
        // user's id after the call.
        pojo.setUserId(userId);
        //账户密码 默认：123456
        SysUserPojo user = new SysUserPojo();
        user.setId(userId);
        user.setUsername(pojo.getUsername());
        // New accounts start with the fixed default password in DESUtil-encrypted form, a nickname
        // equal to the username, and fixed unit, theme and font values.
        user.setPassword(DESUtil.encrypt("123456"));
        user.setNickname(pojo.getUsername());
        user.setRegisterTime(new Date());
        user.setUnitId("000000001");
        user.setTheme("blue");
        user.setFont("100");
        user.setDelFlag("0");
        // The base row is inserted before the extra row, which refers to it through the same
        // userId.
        sysUserMapper.insert(user);
        SysUserExtraPojo userExtend = new SysUserExtraPojo();
        userExtend.setId(GuidUtil.get());
        userExtend.setUserid(userId);
        userExtend.setIdcard(pojo.getIdcard());
        // The key code starts empty; updateKeyCode or the rokeyInfo methods fill it later.
        userExtend.setKeycode("");
        userExtend.setDelFlag("0");
        sysUserExtraMapper.insert(userExtend);

        // Any failure while building or recording the audit message is swallowed, so logging
        // cannot abort the insert after the rows are written.
        try {
            String log = "【用户管理】：新增用户" + "，用户名：" + pojo.getUsername() + "，身份证:" + pojo.getIdcard();
            AuthUtil.setLogContent(log);
        } catch (Exception e) {

        }

    }

    @Override
    public void update(SysUserAndExtraDto pojo) throws Exception {
        /**
         * 验证 身份证号 是否重复
         */
        Map<String, Object> param = Maps.newHashMap();
        param.put("userId", pojo.getUserId());
        param.put("idCard", pojo.getIdcard());
        List<SysUserAndExtraDto> list = sysUserExtraMapper.findListByIdcard(param);
        if (list != null && list.size() > 0) {
            throw new ApiException("该身份证号已存在");
        }
        // The stored username is checked as well as the requested one, so a reserved account
        // cannot be edited and no account can be renamed to a reserved name.
        SysUserPojo userTemp = sysUserMapper.getById(pojo.getUserId());
        if (isDefaultUser(userTemp.getUsername())) {
            throw new ApiException("不允许修改系统默认用户");
        }

        if (isDefaultUser(pojo.getUsername())) {
            throw new ApiException("不允许使用系统默认的用户名");
        }

        SysUserPojo user = new SysUserPojo();
        user.setId(pojo.getUserId());
        user.setUsername(pojo.getUsername());
        user.setNickname(pojo.getUsername());
        // Only id, username and nickname are set here, so the nickname follows the new username.
        sysUserMapper.update(user);
        // The extra row is read before it is updated: its id is needed to address the update, and
        // its old id card is kept for the audit message.
        SysUserAndExtraDto userExtByUser = findUserExtByUserId(pojo.getUserId());
        SysUserExtraPojo userExtend = new SysUserExtraPojo();
        userExtend.setId(userExtByUser.getId());
        userExtend.setUserid(pojo.getUserId());
        userExtend.setIdcard(pojo.getIdcard());
        userExtend.setDelFlag("0");
        sysUserExtraMapper.update(userExtend);

        try {
            String log = "【用户管理】：修改用户" + "，原用户名：" + userTemp.getUsername() + "，原身份证:" + userExtByUser.getIdcard()
                    + "-->" + "新用户名：" + pojo.getUsername() + "，新身份证:" + pojo.getIdcard();
            AuthUtil.setLogContent(log);
        } catch (Exception e) {

        }

    }

    @Override
    public void updateKeyCode(String keyCode, String userId) throws Exception {
        // The extra row's own id is looked up from the user id because the update is addressed by
        // that id; only the key code is set on the update object.
        SysUserAndExtraDto userExtByUser = findUserExtByUserId(userId);
        SysUserExtraPojo userExtend = new SysUserExtraPojo();
        userExtend.setId(userExtByUser.getId());
        userExtend.setKeycode(keyCode);
        sysUserExtraMapper.update(userExtend);
    }

    @Override
    public void delete(List<String> ids) throws Exception {
        StringBuffer delNames = new StringBuffer("");
        // Every id is checked before anything is deleted, so one reserved user in the list makes
        // the whole call fail with no rows changed. Names are joined without a trailing comma:
        // users a and b give "a,b". An empty list skips the loop and leaves the names empty.
        for (int i = 0; i < ids.size(); i++) {
            SysUserPojo userTemp = sysUserMapper.getById(ids.get(i));
            if (isDefaultUser(userTemp.getUsername())) {
                throw new ApiException("不允许删除系统默认用户");
            }
            if (i == (ids.size() - 1)) {
                delNames.append(userTemp.getUsername());
            } else {
                delNames.append(userTemp.getUsername()).append(",");
            }

        }

        Map<String, Object> t_delParam = Maps.newHashMap();
        t_delParam.put("userIds", ids);
        // Base rows and extra rows are deleted logically in two calls, each given the full id
        // list.
        sysUserExtraMapper.deleteUserLogical(t_delParam);
        Map<String, Object> t_e_delParam = Maps.newHashMap();
        t_e_delParam.put("userIds", ids);
        sysUserExtraMapper.deleteUserExtendLogical(t_delParam);

        // As in insert, a logging failure is ignored.
        try {
            String log = "【用户管理】：删除用户" + "，用户名：" + delNames;
            AuthUtil.setLogContent(log);
        } catch (Exception e) {

        }

    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        // Both query methods pass the caller's filter map to the mapper unchanged.
        return sysUserExtraMapper.getCount(queryParam);
    }

    @Override
    public List<SysUserAndExtraDto> getList(Map<String, Object> queryParam) {
        return sysUserExtraMapper.getList(queryParam);
    }

    /**
     * 详情请查看 {@link #rokeyInfoUpdateUserextra(String[])}
     *
     * @param rokeyInfos
     * @param hid
     * @param userId
     * @return
     */
    @Override
    public String createRokeyInfo(String[] rokeyInfos, String hid, String userId) throws Exception {
        StringBuffer rokeyMessage = new StringBuffer("");
        // The username and id card come from the stored record, not from rokeyInfos. A missing
        // user, username or id card is rejected before anything is built.
        SysUserAndExtraDto sysUserAndExtraDto = sysUserExtraMapper.findUserExtByUserId(userId);
        if (sysUserAndExtraDto == null) {
            throw new ApiException("未获取到用户信息");
        }
        if (StringUtils.isBlank(sysUserAndExtraDto.getUsername())) {
            throw new ApiException("用户名不能为空");
        }
        if (StringUtils.isBlank(sysUserAndExtraDto.getIdcard())) {
            throw new ApiException("身份证号不能为空");
        }
        if (hid == null) {
            hid = "";
        }
        String rokey = "";
        rokeyMessage.append(sysUserAndExtraDto.getUsername()).append(";");
        rokeyMessage.append(sysUserAndExtraDto.getIdcard()).append(";");
        rokeyMessage.append("1").append(";");
        // Only element 3 of rokeyInfos is used. If it is null or empty, or the array is null or
        // shorter than four (the catch), hid is used instead, and a null hid has already become
        // empty.
        try {
            rokey = rokeyInfos[3];
            if (rokey == null || "".equals(rokey)) {
                rokey = hid;
            }
        } catch (Exception e) {
            //数组为空或长度不足时使用 hid
            rokey = hid;

        }
        // Result layout is username;idcard;1;key;encrypted default password;empty;1;userId. For
        // example, user u with card c, key k and id 9 gives "u;c;1;k;<enc>;;1;9".
        rokeyMessage.append(rokey).append(";");
        rokeyMessage.append(DESUtil.encrypt("123456")).append(";");
        rokeyMessage.append("").append(";");
        rokeyMessage.append("1").append(";");
        rokeyMessage.append(userId);
        return rokeyMessage.toString();
    }

    /**
     * rokeyInfos 用户信息转数组
     * * rokeyInfos[0]：用户名
     * * rokeyInfos[1]：身份证
     * * rokeyInfos[3]：密钥
     * * rokeyInfos[4]：密码
     *
     * @param rokeyInfos
     * @return
     */
    @Override
    public String rokeyInfoUpdateUserextra(String[] rokeyInfos) {
        // Locking on the class object serialises this method across all instances, so two
        // concurrent calls of it cannot interleave the lookup below with user creation.
        synchronized (SysUserExtraServiceImpl.class) {
            if (rokeyInfos == null) {
                return null;
            }
            // The array needs at least two elements to reach the lookup; lengths 2 and 3 match no
            // branch and return null.
            String name = rokeyInfos[0];
            String idCard = rokeyInfos[1];
            SysUserAndExtraDto sysUserAndExtraDto = sysUserExtraMapper.findByIdcardAndName(name, idCard);

            // With four elements, the user is created or updated with the default password, and
            // the result gains the password and empty fields.
            if (rokeyInfos.length == 4) {
                return initUserGenerateKeyStr(sysUserAndExtraDto, rokeyInfos);
            } else if (rokeyInfos.length == 6 || rokeyInfos.length == 5) {
                // For five or six elements the password slot is overwritten in the caller's array
                // with the encrypted default, which is also the password passed on below. A
                // five-element array gets an extra separator so the output still has eight fields:
                // [n,c,x,k,p] gives "n;c;x;k;<enc>;;1;<userId>".
                rokeyInfos[4] = DESUtil.encrypt("123456");
                String join = StringUtils.join(Arrays.asList(rokeyInfos), ";");
                if (rokeyInfos.length == 5) {
                    join += ";";
                }
                join += ";1";
                // With no match a new user is created. Otherwise the found user id and extra id
                // decide, inside initRokeyInfo2User, between insert under that id and update.
                String userId = sysUserAndExtraDto == null ? initRokeyInfo2User(name, rokeyInfos[4], idCard, rokeyInfos[3], null, null) : initRokeyInfo2User(name, rokeyInfos[4], idCard, rokeyInfos[3], sysUserAndExtraDto.getUserId(), sysUserAndExtraDto.getId());
                join += ";" + userId;
                return join;
            } else if (rokeyInfos.length > 6) {
                if (sysUserAndExtraDto != null) {
                    String password = sysUserAndExtraDto.getPassword();
                    if (!password.equals(rokeyInfos[4])) {
                        SysUserPojo sysUserPojo = new SysUserPojo();
                        sysUserPojo.setPassword(rokeyInfos[4]);
                        sysUserPojo.setId(sysUserAndExtraDto.getUserId());
                        sysUserMapper.update(sysUserPojo);
                    }
                } else {
                    initRokeyInfo2User(name, rokeyInfos[4], idCard, rokeyInfos[3], null, null);
                }
            }
            return null;
        }
    }

    /**
     * uid 为空时新增用户和扩展信息；uid 有值而 eid 为空时以该 uid 新增；都有值时修改
     *
     * @param username
     * @param password
     * @param idCard
     * @param keyCode
     * @param uid
     * @param eid
     * @return
     */
    public String initRokeyInfo2User(String username, String password, String idCard, String keyCode, String uid, String eid) {
        // A null password falls back to the encrypted default; any other value is stored as given.
        if (password == null) {
            password = DESUtil.encrypt("123456");
        }
        String userId = uid;
        // uid is tested with isBlank but eid below with isEmpty, so a whitespace-only eid still
        // takes the update path.
        if (org.apache.commons.lang3.StringUtils.isBlank(userId)) {
            userId = GuidUtil.get();
            SysUserPojo sysUserPojo = new SysUserPojo();
            sysUserPojo.setUsername(username);
            sysUserPojo.setDelFlag("0");
            sysUserPojo.setId(userId);
            sysUserPojo.setNickname(username);
            sysUserPojo.setPassword(password);
            sysUserPojo.setRegisterTime(new Date());
            sysUserPojo.setUnitId("000000001");
            sysUserPojo.setTheme("blue");
            sysUserPojo.setFont("100");
            sysUserMapper.insert(sysUserPojo);
            SysUserExtraPojo sysUserExtraPojo = new SysUserExtraPojo()
                    .setId(GuidUtil.get())
                    .setUserid(userId)
                    .setIdcard(idCard)
                    .setKeycode(keyCode)
                    .setDelFlag("0");
            sysUserExtraMapper.insert(sysUserExtraPojo);
        } else {
            // A known user id without an extra id inserts both rows under that existing id.
            if (org.apache.commons.lang3.StringUtils.isEmpty(eid)) {

                SysUserPojo sysUserPojo = new SysUserPojo();
                sysUserPojo.setId(userId);
                sysUserPojo.setUsername(username);
                sysUserPojo.setNickname(username);
                sysUserPojo.setPassword(password);
                sysUserPojo.setDelFlag("0");
                sysUserPojo.setRegisterTime(new Date());
                sysUserPojo.setUnitId("000000001");
                sysUserPojo.setTheme("blue");
                sysUserPojo.setFont("100");
                sysUserMapper.insert(sysUserPojo);
                SysUserExtraPojo sysUserExtraPojo = new SysUserExtraPojo()
                        .setId(GuidUtil.get())
                        .setUserid(userId)
                        .setIdcard(idCard)
                        .setKeycode(keyCode)
                        .setDelFlag("0");
                sysUserExtraMapper.insert(sysUserExtraPojo);
            } else {
                // With both ids known, the base row gets the new username, nickname and password,
                // and the extra row is rewritten with the given id card and key code.
                SysUserPojo sysUserPojo = new SysUserPojo();
                sysUserPojo.setId(userId);
                sysUserPojo.setUsername(username);
                sysUserPojo.setNickname(username);
                sysUserPojo.setPassword(password);
                sysUserMapper.update(sysUserPojo);
                SysUserExtraPojo sysUserExtraPojo = new SysUserExtraPojo()
                        .setId(eid)
                        .setUserid(userId)
                        .setIdcard(idCard)
                        .setKeycode(keyCode)
                        .setDelFlag("0");
                sysUserExtraMapper.update(sysUserExtraPojo);
            }
        }
        // Returns the generated id when one was created, else the uid passed in.
        return userId;
    }

    @Override
    public SysUserAndExtraDto findUserExtByUserId(String userId) {
        return sysUserExtraMapper.findUserExtByUserId(userId);
    }

    @Override
    public SysUserPojo getByUsernameAndIdCard(String username, String idCard) {
        return sysUserExtraMapper.getByUsernameAndIdcard(username, idCard);
    }

    /**
     * 将密码重置为默认密码，并返回更新后的 rokeyInfo
     *
     * @param rokeyInfos
     * @return
     */
    @Override
    public String resetPwdUpdateUserAndRokeyInfo(String[] rokeyInfos) {
        // Uses the same dispatch on array length as rokeyInfoUpdateUserextra but without the class
        // lock. The default password is applied by passing null to initRokeyInfo2User, which
        // substitutes it.
        if (rokeyInfos == null) {
            return null;
        }
        String name = rokeyInfos[0];
        String idCard = rokeyInfos[1];
        SysUserAndExtraDto sysUserAndExtraDto = sysUserExtraMapper.findByIdcardAndName(name, idCard);
        if (rokeyInfos.length == 4) {
            return initUserGenerateKeyStr(sysUserAndExtraDto, rokeyInfos);
        } else if (rokeyInfos.length == 6 || rokeyInfos.length == 5) {
            rokeyInfos[4] = DESUtil.encrypt("123456");
            String join = StringUtils.join(rokeyInfos, ";");
            if (rokeyInfos.length == 5) {
                join += ";";
            }
            join += ";1";
            String userId = sysUserAndExtraDto == null ? initRokeyInfo2User(name, null, idCard, rokeyInfos[3], null, null) : initRokeyInfo2User(name, null, idCard, rokeyInfos[3], sysUserAndExtraDto.getUserId(), sysUserAndExtraDto.getId());
            join += ";" + userId;
            return join;
        } else if (rokeyInfos.length > 6) {
            // Unlike rokeyInfoUpdateUserextra, a longer array also gets the default password in
            // slot 4 and is returned joined, so the caller receives the reset string rather than
            // null.
            rokeyInfos[4] = DESUtil.encrypt("123456");
            if (sysUserAndExtraDto != null) {
                String password = sysUserAndExtraDto.getPassword();
                if (!password.equals(rokeyInfos[4])) {
                    SysUserPojo sysUserPojo = new SysUserPojo();
                    sysUserPojo.setPassword(rokeyInfos[4]);
                    sysUserPojo.setId(sysUserAndExtraDto.getUserId());
                    sysUserMapper.update(sysUserPojo);
                }
            } else {
                initRokeyInfo2User(name, null, idCard, rokeyInfos[3], null, null);
            }
            return StringUtils.join(rokeyInfos, ";");
        }
        return null;
    }

    /**
     * Called only with four-element arrays from the two rokeyInfo methods, and always with the
     * default password via a null argument. [n,c,x,k] becomes "n;c;x;k;<enc>;;1;<userId>", the
     * same eight-field layout as createRokeyInfo.
     */
    private String initUserGenerateKeyStr(SysUserAndExtraDto sysUserAndExtraDto, String[] rokeyInfos) {
        //不存在再init
        String name = rokeyInfos[0];
        String idCard = rokeyInfos[1];
        String keyCodes = rokeyInfos[3];
        String userId;
        if (sysUserAndExtraDto == null) {
            userId = initRokeyInfo2User(name, null, idCard, keyCodes, null, null);
        } else {
            userId = initRokeyInfo2User(name, null, idCard, keyCodes, sysUserAndExtraDto.getUserId(), sysUserAndExtraDto.getId());
        }
        String join = StringUtils.join(rokeyInfos, ";");
        if (rokeyInfos.length == 4) {
            join += ";";
            join += DESUtil.encrypt("123456");
            join += ";";
        }
        join += ";1";
        join += ";" + userId;
        return join;
    }

    @Override
    public SysUserPojo getByUsername(String username) {
        return sysUserExtraMapper.getByUsername(username);
    }

    @Override
    public int updateUserByUnitId(Map<String, Object> param) {
        // Passes param through unchanged and returns the mapper's int result.
        return sysUserExtraMapper.updateUserByUnitId(param);
    }

    /**
     * Does a case-sensitive exact match against ten reserved account names; null or blank names
     * are not reserved. The boxed Boolean result is never null.
     */
    public Boolean isDefaultUser(String userName) throws ApiException {

        Boolean isDefaultUser = false;
        if (StringUtils.isBlank(userName)) {
            return isDefaultUser;
        }

        if ("admin".equals(userName)
                || "superAdmin".equals(userName)
                || "lr1".equals(userName)
                || "lr2".equals(userName)
                || "lr3".equals(userName)
                || "lr4".equals(userName)
                || "lr5".equals(userName)
                || "lr6".equals(userName)
                || "lr7".equals(userName)
                || "lr8".equals(userName)) {
            isDefaultUser = true;
        }

        return isDefaultUser;
    }

}
