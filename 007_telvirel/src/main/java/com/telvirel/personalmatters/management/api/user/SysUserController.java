/*
 * Exposes system-user REST endpoints under /API/sysUser, each delegating to the injected
 * SysUserService and wrapping the outcome in ReturnMsg or ReturnPageMsg. Create and update take
 * the unit id and name from the logged-in user via AuthUtil rather than from the request. The doc
 * and help endpoints read no file; they only return a relative path under "static" and a file name
 * for the caller to fetch. The help and version endpoints both depend on the shared
 * BranchCache.version. Password changes compare the plain request values against the stored
 * password and record the outcome through SysLogUtil.
 */
package com.telvirel.personalmatters.management.api.user;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.branch.BranchVersionUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.management.api.aspect.SysLogUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.dto.SysUserDto;
import com.telvirel.personalmatters.management.domain.user.dto.SysUserListDto;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "t_sys_user 系统用户表")
@RestController
@RequestMapping("/API/sysUser")
public class SysUserController {
	/**
	 * Every persistence call in this controller goes through this one service.
	 */
	@Autowired
	private SysUserService sysUserService;

	@ApiOperation("待前端清理：新增用户")
	@PostMapping("/addSysUser")
	public ReturnMsg addSysUser(SysUserPojo saveParam) throws ApiException {
		// The new record's unit id and name come from the caller's organisation, so any unit
		// values bound from the request are overwritten.
		LoginUser loginUser = AuthUtil.getUser();
		// The id is generated on the server, which replaces any id the client sent.
		saveParam.setId(GuidUtil.get());
		saveParam.setUnitId(loginUser.getOrgId());
		saveParam.setUnitName(loginUser.getOrgName());
		// The result starts as a failure and becomes a success, carrying the saved pojo with its
		// new id, only when insert reports at least one affected row.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = sysUserService.insert(saveParam);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess(saveParam);
		}
		return t_rtn;
	}

	@ApiOperation("待前端清理：通过主键删除用户")
	@PostMapping(value = "/removeSysUserById")
	public ReturnMsg removeSysUserById(String... ids) throws ApiException {
		// A null or empty id array raises ApiException. Otherwise one matching row is enough: with
		// 3 ids and only 1 existing, the count is 1 and success is returned.
		if (ids != null && ids.length > 0) {
			ReturnMsg t_rtn = ReturnMsg.consFail();
			int t_modifyCount = sysUserService.deleteByIds(Arrays.asList(ids));
			if (t_modifyCount > 0) {
				t_rtn = ReturnMsg.consSuccess();
			}
			return t_rtn;
		} else {
			throw new ApiException("参数错误");
		}
	}

	@ApiOperation("根据文件名导出/static下的文件")
	@ApiImplicitParams({ @ApiImplicitParam(name = "file", value = "文件名", required = true, dataTypeClass = String.class, paramType = "query") })
	@PostMapping("/doc")
	public ReturnMsg doc(String file) {
		// The path is built only as a string, so no file is read here; for file "a.docx" on a '/'
		// separator system it is "static/a.docx".
		String path = "static" + File.separator + file;
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("path", path);
		returnMap.put("filename", file);
		return ReturnMsg.consSuccess(returnMap, "导出成功。");
	}

	/**
	 * 下载操作手册
	 */
	@ApiOperation("下载操作手册")
	@PostMapping("/help")
	public ReturnMsg help() {
		String versionName = "";
		String helpName = "";
		// 当前版本没有操作手册时使用全国版的手册

		boolean flag = BranchVersionUtils.hasHelpDoc(BranchCache.version);
		// When the current branch has no help document, both the folder and the file name fall
		// back to the QuanGuo enum entry.
		if (flag) {
			versionName = BranchCache.version;
			helpName = BranchVersionUtils.getVersionEnum(BranchCache.version).getHelp();
		} else {
			versionName = BranchVersionEnum.QuanGuo.getVersion();
			helpName = BranchVersionEnum.QuanGuo.getHelp();
		}
		// Produces a path such as static/help/<version>/<help file name>.
		String path = "static" + File.separator + "help" + File.separator + versionName + File.separator + helpName;

		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("path", path);
		returnMap.put("filename", helpName);
		return ReturnMsg.consSuccess(returnMap, "导出成功。");
	}

	/**
	 * 用户修改密码
	 */
	@ApiOperation("用户修改密码")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "userName", value = "用户名", required = true, dataTypeClass = String.class, paramType = "query"),
			@ApiImplicitParam(name = "oldPassword", value = "旧密码", required = true, dataTypeClass = String.class, paramType = "query"),
			@ApiImplicitParam(name = "newPassword", value = "新密码", required = true, dataTypeClass = String.class, paramType = "query") })
	@PostMapping("/modifyPassword")
	public ReturnMsg modifyPassword(String userName, String oldPassword, String newPassword) {

		// 根据用户名查询当前用户对应的数据信息
		SysUserPojo sysUserPojo = sysUserService.getByUsername(userName);
		// 判断输入的密码和查询出来的密码是否一致
		if(null != sysUserPojo && sysUserPojo.getPassword().equals(oldPassword)) {
			// 新旧密码不能相同
			if(sysUserPojo.getPassword().equals(newPassword)) {
				// Reusing the current password is refused and logged as a failed password change.
				SysLogUtil.log("新旧密码不能相同", "失败",sysUserPojo,"2","4");
				return ReturnMsg.consFail("新旧密码不能相同");
			}else {
				// 根据用户名对密码进行修改
				sysUserService.updatePasswd(userName, newPassword);
				// The log entry uses the record loaded before the update.
				SysLogUtil.log("修改密码", "成功", sysUserPojo, "2", "4");
				return ReturnMsg.consSuccess("修改密码成功");
			}
		}else {
			return ReturnMsg.consFail("旧密码错误");
		}

	}

	@ApiOperation("待前端清理：更新用户")
	@PostMapping(value = "/modifySysUser")
	public ReturnMsg modifySysUser(SysUserPojo saveParam) throws ApiException {
		LoginUser loginUser = AuthUtil.getUser();
		// A non-blank id is required, and a missing record raises ApiException before anything is
		// copied.
		if (null != saveParam && !StringUtils.isBlank(saveParam.getId())) {
			SysUserPojo t_old = sysUserService.getById(saveParam.getId());
			if (null == t_old) {
				throw new ApiException("未找到相关数据");
			}
			saveParam.setUnitId(loginUser.getOrgId());
			saveParam.setUnitName(loginUser.getOrgName());
			// Spring's copyProperties also copies null values, so any property the request left
			// empty overwrites the stored value on t_old.
			BeanUtils.copyProperties(saveParam, t_old);
			ReturnMsg t_rtn = ReturnMsg.consFail();
			int t_modifyCount = sysUserService.update(t_old);
			if (t_modifyCount > 0) {
				// Success returns the request object, not the merged entity.
				t_rtn = ReturnMsg.consSuccess(saveParam);
			}
			return t_rtn;
		} else {
			throw new ApiException("参数错误");
		}
	}

	@ApiOperation("待前端清理：通过主键获取用户")
	@PostMapping(value = "/getSysUserById")
	public ReturnMsg getSysUserById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		SysUserPojo t_pojo = sysUserService.getById(id);
		if (null != t_pojo) {
			SysUserDto t_data = new SysUserDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			// When no record is found the status stays at failure and only the message changes.
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	@ApiOperation("获取分页数据")
	@ApiImplicitParams({ @ApiImplicitParam(name = "pager", value = "分页信息", required = true, dataTypeClass = Pager.class, paramType = "query"),
						 @ApiImplicitParam(name = "keyword", value = "模糊查询条件-姓名username", required = false, dataTypeClass = String.class, paramType = "query")})
	@PostMapping("/getPageSysUser")
	@Loginfo(operKind = "4", operType = "4", operContent = "【用户管理】：检索用户信息", operatorFlag = true)
	public ReturnPageMsg getPageSysUser(Pager pager, String keyword) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.put("keyword", keyword);
		// The count runs first, and the page query only when rows exist. With zero rows the reply
		// has count 0 and a null list.
		int t_rowCount = sysUserService.getCount(t_queryParam);
		List<SysUserListDto> t_dtoList = null;
		if (t_rowCount > 0) {
			// initPage adds the paging keys to the same map that already holds the keyword.
			t_queryParam.putAll(pager.initPage());
			t_dtoList = sysUserService.getList(t_queryParam);
		}
		return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
	}

	@ApiOperation("待前端清理：授予资源菜单角色")
	@PostMapping("/grantRoleRes")
	public ReturnMsg grantRoleRes(@RequestParam("userId") String userId, @RequestParam(value = "roleResIds", required = false) List<String> roleResIds) {
		// A blank userId raises ApiException with code 41. roleResIds is optional and may arrive
		// as null.
		if (StringUtils.isBlank(userId)) {
			throw new ApiException(41, "参数错误");
		}
		sysUserService.grantRoleRes(userId, roleResIds);
		return ReturnMsg.consSuccess();
	}

	@ApiOperation("待前端清理：授予数据角色")
	@PostMapping("/grantRoleData")
	public ReturnMsg grantRoleData(@RequestParam(value = "userId", required = true) String userId, @RequestParam(value = "roleDataIds", required = false) List<String> roleDataIds) {
		if (StringUtils.isBlank(userId)) {
			throw new ApiException(41, "参数错误");
		}
		sysUserService.grantRoleData(userId, roleDataIds);
		return ReturnMsg.consSuccess();
	}

	@ApiOperation("获取当前软件版本")
	@PostMapping("/getSysVersionID")
	public ReturnMsg getSysVersionID() {
		// If the map has a "version" key, its value is prefixed with the branch name: name "X" and
		// value "1.2" give "X_1.2". Without that key the map is returned unchanged.
		Map map = sysUserService.getSysVersionID();
		if (map.containsKey("version")) {
			String version = map.get("version").toString();
			version = BranchVersionUtils.getName(BranchCache.version) + "_" + version;
			map.put("version", version);
		}
		return ReturnMsg.consSuccess(map);
	}


}
