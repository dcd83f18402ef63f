/*
 * Reads a semicolon-separated string from a hardware lock through RokeyARMUtil and returns its
 * first four fields as a SysUserAndExtraDto: name, id card, key type and key code. getRokeyArm
 * also hands all fields to SysUserExtraService and writes any non-empty string it returns back to
 * the lock. rokeyInfo only reads.
 */
package com.telvirel.personalmatters.management.api.rokeyarm;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.management.api.util.RokeyARMUtil;
import com.telvirel.personalmatters.management.domain.userextra.dto.SysUserAndExtraDto;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "人行版：读取rokeyarm锁中的数据")
@RestController
@RequestMapping("/rokeyarm")
public class RokeyArmController {

  @Autowired private SysUserExtraService sysUserExtraService;

  @Autowired private RokeyARMUtil rokeyARMUtil;

  @ApiOperation("读取锁信息，并向数据库初始化数据")
  @PostMapping("/getRokeyArm")
  public ReturnMsg getRokeyArm() {
    boolean onlyReadFlag = true;
    RokeyARMUtil.RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.readStr2Rokey(onlyReadFlag);
    boolean returnFlag = rekeyReturnMsg.isReturnFlag();
    if (returnFlag) {
      String rokeyStr = rekeyReturnMsg.getReturnMsg();
      // A limit of -1 keeps trailing empty fields, so "a;b;;" splits into four elements and passes
      // the length check below.
      String[] rokeyInfos = rokeyStr.split(";", -1);
      // Fewer than four fields gives a success response with null data, not a failure.
      if (rokeyInfos == null || rokeyInfos.length < 4) {
        return ReturnMsg.consSuccess(null);
      }

      String name = rokeyInfos[0];
      String idCard = rokeyInfos[1];

      // 将锁信息更新到用户扩展信息中
      String rokeyNewStr = sysUserExtraService.rokeyInfoUpdateUserextra(rokeyInfos);
      // The lock is rewritten only when the service returns a non-empty string; null or "" leaves
      // it untouched.
      if (!StringUtils.isEmpty(rokeyNewStr)) {
        // 将新信息写回rokey
        rokeyARMUtil.writeStr2Rokey(rokeyNewStr, true);
      }

      SysUserAndExtraDto returnDto =
          new SysUserAndExtraDto()
              .setUsername(name)
              .setIdcard(idCard)
              .setKeyType(rokeyInfos[2])
              .setKeycode(rokeyInfos[3]);
      return ReturnMsg.consSuccess(returnDto);
    } else {
      // A failed read still reports success with no data, whereas rokeyInfo reports failure and
      // asks for the lock.
      return ReturnMsg.consSuccess();
    }
  }

  @ApiOperation("读取锁信息，不向数据库初始化数据")
  @PostMapping("/rokeyInfo")
  public ReturnMsg rokeyInfo() {
    boolean onlyReadFlag = true;
    RokeyARMUtil.RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.readStr2Rokey(onlyReadFlag);
    boolean returnFlag = rekeyReturnMsg.isReturnFlag();
    if (returnFlag) {
      String rokeyStr = rekeyReturnMsg.getReturnMsg();
      String[] rokeyInfos = rokeyStr.split(";", -1);
      if (rokeyInfos == null || rokeyInfos.length < 4) {
        return ReturnMsg.consSuccess(null);
      }

      SysUserAndExtraDto returnDto = new SysUserAndExtraDto();
      returnDto
          .setUsername(rokeyInfos[0])
          .setIdcard(rokeyInfos[1])
          .setKeyType(rokeyInfos[2])
          .setKeycode(rokeyInfos[3]);
      return ReturnMsg.consSuccess(returnDto);
    } else {
      // The read flag is false here, so the caller is told to insert the matching type of lock.
      return ReturnMsg.consFail("请插入相关类型锁");
    }
  }
}
