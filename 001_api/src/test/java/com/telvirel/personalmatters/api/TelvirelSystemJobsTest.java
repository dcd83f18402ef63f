/*
 * Drives the login, user, role, menu, upgrade-note and version endpoints through MockMvc and
 * checks both the JSON answers and the rows left in the tables. Requests built with api(...) run
 * as the user admin, as the login test reads back; the logout test instead sends bare posts that
 * carry its own token header. Before each test, tst-prefixed users and role rows from an earlier
 * run are deleted, because several tests assert exact counts over those prefixes. For the lock,
 * licence, password-recovery and camera-driver calls, the tests assert only the message or value
 * each call returns.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Jobs of 007 on the login, users, roles and menus, and those that end at the USB lock, the licence or a Windows
 * host as the code says.
 */
class TelvirelSystemJobsTest extends JobsTestBase {

    /**
     * Runs before every test. Without it, a row left by a failed run would break exact checks such
     * as the count of 2 for the keyword tstu_.
     */
    @BeforeEach
    void dropTheRowsOfAnEarlierRun() {
        jdbc.update("DELETE FROM t_sys_user WHERE username LIKE 'tst%'");
        jdbc.update("DELETE FROM t_sys_role_resource WHERE role_res_name LIKE 'tst%'");
        jdbc.update("DELETE FROM t_sys_role_data WHERE role_data_name LIKE 'tst%'");
    }

    @Test
    void theLoginChecksItsFieldsAndNamesTheUser() throws Exception {
        // A wrong password answers with status 40, and a missing password answers with status 41.
        assertThat(status(post("/login").param("username", "admin").param("password", "wrong"))).isEqualTo(40);
        assertThat(status(post("/login").param("username", "admin"))).isEqualTo(41);
        assertThat((String) JsonPath.read(ok(api("/API/getLoginUser")), "$.data.username")).isEqualTo("admin");
        assertThat(msg(api("/API/changeMoudle").param("moudleName", "tst模块"))).isEqualTo("关闭Ukey检索循环。");
    }

    @Test
    void aLogoutEndsTheSessionOfItsToken() throws Exception {
        // The password is read back from the table and sent to /login unchanged, so the login
        // compares against the stored form, whatever addSysUser made of TSTPW.
        ok(api("/API/sysUser/addSysUser").param("username", "tstu_out").param("password", "TSTPW"));
        String password = one("SELECT password FROM t_sys_user WHERE username = 'tstu_out'");
        String token = JsonPath.read(ok(post("/login").param("username", "tstu_out").param("password", password)), "$.data.token");
        assertThat((String) JsonPath.read(ok(post("/API/getLoginUser").header("token", token)), "$.data.username")).isEqualTo("tstu_out");
        assertThat(msg(post("/logout").header("token", token))).isEqualTo("成功登出");
        // After logout the same token no longer gets status 20.
        assertThat(status(post("/API/getLoginUser").header("token", token))).isNotEqualTo(20);
        ok(api("/API/getLoginUser")); // the admin's session is untouched
    }

    @Test
    void thePasswordRecoveryFileNamesTheUnitAndPassword() throws Exception {
        String path = JsonPath.read(ok(api("/createFindPwdFile").param("username", "admin")), "$.data");
        // The call is fully qualified because only post is statically imported. The returned path
        // starts with static/, and the download takes the path without it; for example
        // static/a.txt becomes a.txt.
        String file = mockMvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get("/sys/file/downloadByFilePath")
                .param("filePath", path.substring("static/".length()))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(file).contains("danwei=").contains("mima=");
        // An unknown user name answers with a message and not with a file path.
        assertThat(msg(api("/createFindPwdFile").param("username", "tstnobody"))).isEqualTo("用户不存在");
    }

    @Test
    void aPasswordChangeOrResetEndsAtTheLockAlsoForAUserWithoutExtraRow() throws Exception {
        // This user gets an extra row through sysUserExtend, while admin has none, so the loop
        // covers both kinds of user.
        ok(api("/API/sysUserExtend/add").param("username", "tstlock").param("idcard", "110101199901015500"));
        String extra = one("SELECT id FROM t_sys_user WHERE username = 'tstlock'");
        String admin = one("SELECT id FROM t_sys_user WHERE username = 'admin'");
        for (String user : new String[] {extra, admin}) {
            // The old-password check runs first. The test relies on 123456 passing that check for
            // both users, which then reach the same message as the reset below.
            assertThat(msg(api("/API/changeUserPassword").param("originalPwd", "123456").param("newPwd", "654321").param("userId", user)))
                    .isEqualTo("请插入相关类型锁");
        }
        // A wrong old password stops at its own message, before the lock is reached.
        assertThat(msg(api("/API/changeUserPassword").param("originalPwd", "badpwd").param("newPwd", "654321").param("userId", admin)))
                .isEqualTo("原始密码不正确，请确认原始密码！");
        assertThat(msg(api("/API/resetUserPassword"))).isEqualTo("请插入相关类型锁");
        assertThat(msg(api("/API/sysUserExtend/writeRokeyArm").param("userId", extra))).isEqualTo("无法获取锁数据");
        // The user is removed through the API by its ids parameter.
        ok(api("/API/sysUserExtend/delete").param("ids", extra));
    }

    @Test
    void usersAreAddedListedEditedGrantedAndRemoved() throws Exception {
        ok(api("/API/sysUser/addSysUser").param("username", "tstu_a").param("password", "P1").param("nickname", "tst甲用户"));
        ok(api("/API/sysUser/addSysUser").param("username", "tstu_b").param("password", "P2").param("nickname", "tst乙用户"));
        // The keyword tstu_ must match exactly the two users just added, which holds because of
        // the reset before each test.
        assertThat((Integer) JsonPath.read(ok(api("/API/sysUser/getPageSysUser").param("page", "1").param("rows", "10").param("keyword", "tstu_")),
                "$.count")).isEqualTo(2);
        String a = one("SELECT id FROM t_sys_user WHERE username = 'tstu_a'");
        String b = one("SELECT id FROM t_sys_user WHERE username = 'tstu_b'");
        assertThat((String) JsonPath.read(ok(api("/API/sysUser/getSysUserById").param("id", a)), "$.data.nickname")).isEqualTo("tst甲用户");
        assertThat(status(api("/API/sysUser/getSysUserById").param("id", ""))).isEqualTo(40);
        // The username is sent again together with the new nickname.
        ok(api("/API/sysUser/modifySysUser").param("id", a).param("username", "tstu_a").param("nickname", "tst甲用户改"));
        assertThat(one("SELECT nickname FROM t_sys_user WHERE id = ?", a)).isEqualTo("tst甲用户改");
        // Two role ids sent in one repeated parameter give two relation rows, as the count below
        // checks.
        ok(api("/API/sysUser/grantRoleRes").param("userId", a).param("roleResIds", "tstr1", "tstr2"));
        ok(api("/API/sysUser/grantRoleData").param("userId", a).param("roleDataIds", "tstd1"));
        assertThat(count("SELECT COUNT(*) FROM t_sys_rel_user_role_res WHERE user_id = ?", a)).isEqualTo(2);
        assertThat(count("SELECT COUNT(*) FROM t_sys_rel_user_role_data WHERE user_id = ?", a)).isEqualTo(1);
        ok(api("/API/sysUser/removeSysUserById").param("ids", a, b));
        // The underscore is escaped so it matches a literal underscore and not any single
        // character as LIKE would.
        assertThat(count("SELECT COUNT(*) FROM t_sys_user WHERE username LIKE 'tstu\\_%'")).isZero();
    }

    @Test
    void aUserChangesTheOwnPasswordOnlyWithTheOldOne() throws Exception {
        ok(api("/API/sysUser/addSysUser").param("username", "tstu_pw").param("password", "P3"));
        String old = one("SELECT password FROM t_sys_user WHERE username = 'tstu_pw'");
        // The old password is given in its stored form, and the next line shows that the new one
        // is stored exactly as sent.
        ok(api("/API/sysUser/modifyPassword").param("userName", "tstu_pw").param("oldPassword", old).param("newPassword", "TSTNEW9"));
        assertThat(one("SELECT password FROM t_sys_user WHERE username = 'tstu_pw'")).isEqualTo("TSTNEW9");
        // A wrong old password leaves the row unchanged and answers with its own message.
        assertThat(msg(api("/API/sysUser/modifyPassword").param("userName", "tstu_pw").param("oldPassword", "bad").param("newPassword", "X")))
                .isEqualTo("旧密码错误");
        jdbc.update("DELETE FROM t_sys_user WHERE username = 'tstu_pw'");
    }

    @Test
    void theSoftwareVersionIsTheDatabaseVersion() throws Exception {
        assertThat((String) JsonPath.read(ok(api("/API/sysUser/getSysVersionID")), "$.data.version")).contains("V2.0.0.2");
    }

    @Test
    void rhUsersAreAddedOnlyWithAnIdCardListedEditedAndDeleted() throws Exception {
        ok(api("/API/sysUserExtend/add").param("username", "tste_a").param("idcard", "110101199001011234"));
        ok(api("/API/sysUserExtend/add").param("username", "tste_b").param("idcard", "110101199001015678"));
        // A user without an id card is refused with a message, so only two rows match the page
        // below.
        assertThat(msg(api("/API/sysUserExtend/add").param("username", "tste_c"))).isEqualTo("未填写身份证号");
        String page = ok(api("/API/sysUserExtend/page").param("page", "1").param("rows", "10").param("keyword", "tste_"));
        assertThat((List<String>) JsonPath.read(page, "$.data[*].idcard")).containsExactlyInAnyOrder("110101199001011234", "110101199001015678");
        String a = one("SELECT id FROM t_sys_user WHERE username = 'tste_a'");
        String b = one("SELECT id FROM t_sys_user WHERE username = 'tste_b'");
        // The update is keyed by userId and changes both the name and the id card; the page is
        // then searched by the new name.
        ok(api("/API/sysUserExtend/update").param("userId", a).param("username", "tste_a2").param("idcard", "220101199001011111"));
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysUserExtend/page").param("page", "1").param("rows", "10").param("keyword", "tste_a2")),
                "$.data[*].idcard")).containsExactly("220101199001011111");
        ok(api("/API/sysUserExtend/delete").param("ids", a, b));
        // After deletion the page counts zero for the keyword.
        assertThat((Integer) JsonPath.read(ok(api("/API/sysUserExtend/page").param("page", "1").param("rows", "10").param("keyword", "tste_")),
                "$.count")).isZero();
    }

    /**
     * Adds a user with a fixed password and returns its id looked up by name.
     */
    private String newUser(String name) throws Exception {
        ok(api("/API/sysUser/addSysUser").param("username", name).param("password", "P9"));
        return one("SELECT id FROM t_sys_user WHERE username = ?", name);
    }

    @Test
    void dataRolesAreAddedEditedGrantedAndRemoved() throws Exception {
        ok(api("/API/sysRoleData/addSysRoleData").param("roleDataName", "tst数据角色A").param("roleType", "1"));
        ok(api("/API/sysRoleData/addSysRoleData").param("roleDataName", "tst数据角色B").param("roleType", "2"));
        // Five hundred rows per page keep every role on one page. The check uses contains because
        // roles outside the test also appear.
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysRoleData/getPageSysRoleData").param("page", "1").param("rows", "500")),
                "$.data[*].roleDataName")).contains("tst数据角色A", "tst数据角色B");
        String a = one("SELECT role_data_id FROM t_sys_role_data WHERE role_data_name = 'tst数据角色A'");
        String b = one("SELECT role_data_id FROM t_sys_role_data WHERE role_data_name = 'tst数据角色B'");
        ok(api("/API/sysRoleData/modifySysRoleData").param("roleDataId", a).param("roleDataName", "tst数据角色A改"));
        assertThat((String) JsonPath.read(ok(api("/API/sysRoleData/getSysRoleDataById").param("id", a)), "$.data.roleDataName")).isEqualTo("tst数据角色A改");
        // A modify call without roleDataId answers with status 40.
        assertThat(status(api("/API/sysRoleData/modifySysRoleData").param("roleDataName", "x"))).isEqualTo(40);
        String user = newUser("tstu_rd");
        ok(api("/API/sysUser/grantRoleData").param("userId", user).param("roleDataIds", a));
        assertThat((Integer) JsonPath.read(ok(api("/API/sysRoleData/getByUserId").param("userId", user)), "$.count")).isEqualTo(1);
        ok(api("/API/sysRoleData/removeByIds").param("ids", a, b));
        // The count is limited to del_flag '0', so removal may only mark the rows; the reset
        // before each test deletes them.
        assertThat(count("SELECT COUNT(*) FROM t_sys_role_data WHERE role_data_name LIKE 'tst%' AND del_flag = '0'")).isZero();
        ok(api("/API/sysUser/removeSysUserById").param("ids", user));
    }

    @Test
    void menuRolesAreAddedEditedGrantedAndRemoved() throws Exception {
        ok(api("/API/sysRoleResource/addSysRoleResource").param("roleResName", "tst菜单角色A"));
        ok(api("/API/sysRoleResource/addSysRoleResource").param("roleResName", "tst菜单角色B"));
        // The regex filter keeps only tst role names, so roles outside the test don't disturb the
        // exact match.
        String list = "$.data[?(@.roleResName =~ /tst.*/)].roleResName";
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysRoleResource/getPageSysRoleResource").param("page", "1").param("rows", "500")), list))
                .containsExactlyInAnyOrder("tst菜单角色A", "tst菜单角色B");
        String a = one("SELECT role_res_id FROM t_sys_role_resource WHERE role_res_name = 'tst菜单角色A'");
        String b = one("SELECT role_res_id FROM t_sys_role_resource WHERE role_res_name = 'tst菜单角色B'");
        ok(api("/API/sysRoleResource/modifySysRoleResource").param("roleResId", a).param("roleResName", "tst菜单角色A改"));
        assertThat((String) JsonPath.read(ok(api("/API/sysRoleResource/getSysRoleResourceById").param("id", a)), "$.data.roleResName"))
                .isEqualTo("tst菜单角色A改");
        // Two resource ids give two rows in the role-resource relation.
        ok(api("/API/sysRoleResource/grantAuth").param("roleResId", a).param("resIds", "tstx1", "tstx2"));
        assertThat(count("SELECT COUNT(*) FROM t_sys_rel_role_res WHERE role_res_id = ?", a)).isEqualTo(2);
        String user = newUser("tstu_rr");
        ok(api("/API/sysUser/grantRoleRes").param("userId", user).param("roleResIds", a));
        assertThat((Integer) JsonPath.read(ok(api("/API/sysRoleResource/getByUserId").param("userId", user)), "$.count")).isEqualTo(1);
        ok(api("/API/sysRoleResource/removeSysRoleResourceById").param("ids", a, b));
        // The raw page body is checked, so neither role name may appear anywhere in it.
        assertThat(ok(api("/API/sysRoleResource/getPageSysRoleResource").param("page", "1").param("rows", "500"))).doesNotContain("tst菜单角色");
        ok(api("/API/sysUser/removeSysUserById").param("ids", user));
    }

    @Test
    void menuResourcesAreAddedDisabledAndShownForTheRoleGrantedThem() throws Exception {
        ok(api("/API/sysResource/addSysResource").param("resCode", "TST_A").param("resName", "tst菜单A").param("resType", "1").param("resUrl", "/tsta"));
        ok(api("/API/sysResource/addSysResource").param("resCode", "TST_B").param("resName", "tst菜单B").param("resType", "1").param("resUrl", "/tstb"));
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysResource/getPageSysResource").param("page", "1").param("rows", "500")),
                "$.data[*].resCode")).contains("TST_A", "TST_B");
        String a = one("SELECT res_id FROM t_sys_resource WHERE res_code = 'TST_A'");
        String b = one("SELECT res_id FROM t_sys_resource WHERE res_code = 'TST_B'");
        ok(api("/API/sysResource/modifySysResource").param("resId", a).param("resName", "tst菜单A改"));
        assertThat((String) JsonPath.read(ok(api("/API/sysResource/getSysResourceById").param("id", a)), "$.data.resName")).isEqualTo("tst菜单A改");
        // The flag is set to 1 and checked in the table, then set back to 0 before the role is
        // granted both resources.
        ok(api("/API/sysResource/changeDisabled").param("ids", b).param("disableFlag", "1"));
        assertThat(one("SELECT disable_flag FROM t_sys_resource WHERE res_id = ?", b)).isEqualTo("1");
        ok(api("/API/sysResource/changeDisabled").param("ids", b).param("disableFlag", "0"));
        ok(api("/API/sysRoleResource/addSysRoleResource").param("roleResName", "tst菜单角色C"));
        String role = one("SELECT role_res_id FROM t_sys_role_resource WHERE role_res_name = 'tst菜单角色C'");
        ok(api("/API/sysRoleResource/grantAuth").param("roleResId", role).param("resIds", a, b));
        // Both resources come back for the role, including the one that was disabled and enabled
        // again.
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysResource/getByRoleId").param("roleResId", role)), "$.data[*].resCode"))
                .containsExactlyInAnyOrder("TST_A", "TST_B");
        ok(api("/API/sysResource/removeSysResourceById").param("id", b));
        assertThat(status(api("/API/sysResource/removeSysResourceById").param("id", ""))).isEqualTo(40);
        // After removing B only TST_A is left, with the underscore escaped as in the user test.
        assertThat(jdbc.queryForList("SELECT res_code FROM t_sys_resource WHERE res_code LIKE 'TST\\_%'", String.class)).containsExactly("TST_A");
        // The role goes through the API, and the remaining resource rows through SQL.
        ok(api("/API/sysRoleResource/removeSysRoleResourceById").param("ids", role));
        jdbc.update("DELETE FROM t_sys_resource WHERE res_code LIKE 'TST\\_%'");
    }

    @Test
    void upgradeNotesAreShownUntilMarkedRead() throws Exception {
        // Both notes are inserted unread, with view_flag '0', so both show up for viewFlag 0.
        jdbc.update("INSERT INTO t_version_up_grade (id, version, content, upgrade_time, view_flag) VALUES"
                + " ('tst-up-1', 'V0.0.1.5', 'tst说明甲', '2000-01-01', '0'), ('tst-up-2', 'V0.0.1.6', 'tst说明乙', '2000-01-02', '0')");
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysResource/getUpGradeInfo").param("viewFlag", "0")), "$.data[*].content"))
                .contains("tst说明甲", "tst说明乙");
        ok(api("/API/sysResource/updateViewUpgrade").param("id", "tst-up-1").param("viewFlag", "1"));
        // Ordered by id, tst-up-1 comes first, so the flags read "1" then "0": only the marked
        // note changed.
        assertThat(jdbc.queryForList("SELECT view_flag FROM t_version_up_grade WHERE id LIKE 'tst-up-%' ORDER BY id", String.class))
                .containsExactly("1", "0");
        jdbc.update("DELETE FROM t_version_up_grade WHERE id LIKE 'tst-up-%'");
    }

    @Test
    void theLockReaderAndTheLicenceEndAtTheirStandIns() throws Exception {
        assertThat(msg(api("/rokeyarm/rokeyInfo"))).isEqualTo("请插入相关类型锁");
        // The lock data call succeeds with null data, while the lock info call above answers with
        // a message.
        assertThat((Object) JsonPath.read(ok(api("/rokeyarm/getRokeyArm")), "$.data")).isNull();
        assertThat(msg(api("/API/license/getLicenseCode"))).startsWith("personalmatters|");
    }

    @Test
    void theCameraDriverCountsAsPresentOffWindows() throws Exception {
        // Both driver calls answer 1, and the download names a fixed path under static.
        assertThat((Integer) JsonPath.read(ok(api("/API/driver/haveCameraDriver")), "$.data")).isEqualTo(1);
        assertThat((Integer) JsonPath.read(ok(api("/API/driver/startCameraDriver")), "$.data")).isEqualTo(1);
        assertThat((String) JsonPath.read(ok(api("/API/driver/downloadCameraService")), "$.data.path")).isEqualTo("static/driver/CameraService.zip");
    }

    @Test
    void theVersionInformationNamesTheDatabaseAndSwitches() throws Exception {
        String info = ok(api("/API/mate/getBranchVersion"));
        assertThat((String) JsonPath.read(info, "$.data.DBVersion")).startsWith("MYSQL_V");
        // The switch is a string "1" inside configAll. The two calls after it are only checked to
        // succeed.
        assertThat((String) JsonPath.read(info, "$.data.configAll.isOpenBack")).isEqualTo("1");
        ok(api("/API/mate/getCHMate"));
        ok(api("/API/mate/getManagerLogin"));
    }
}
