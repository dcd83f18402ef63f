/*
 * Holds the metadata stored with a backup (modules, alias, device, time, versions, unit code) and
 * formats part of it as a one-line restore log message.
 */
package com.telvirel.personalmatters.management.service.backUp.Dto;

import com.telvirel.personalmatters.management.util.AuthUtil;
import lombok.Data;

import java.util.List;

// 该类作为 还原的记录类
@Data
public class BackUpOxxInfo {

  private List<String> moduleNameList;
  private String moduleAlias;
  private String introduction;
  private String deviceInfo;
  private String backUpTime;
  private String version;
  private String codeVersion;
  private String unitCode;
  /**
   * Starts the message with the current user's name from AuthUtil. A null field prints as the text
   * null, because StringBuilder.append writes it that way. moduleNameList and backUpTime are not
   * part of the message.
   */
  public String backUpInfo(){
      StringBuilder sb = new StringBuilder();
      sb.append("【数据管理】：登录用户："+ AuthUtil.getUser().getUsername())
              .append("，操作：(").append(moduleAlias).append(")数据还原,")
              .append("程序版本：").append(codeVersion)
              .append("，备份文件版本：").append(version)
              .append("，使用机构代码：").append(unitCode)
              .append("，来自设备：").append(deviceInfo)
              .append("，备份文件的说明：").append(introduction);
      return sb.toString();
  }


}
