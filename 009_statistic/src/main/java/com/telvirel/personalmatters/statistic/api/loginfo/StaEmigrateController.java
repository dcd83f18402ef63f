/*
 * Exposes POST endpoints to edit and delete summary records of reporters whose spouse has moved
 * abroad, and to add, edit and delete the related family-member relation rows. Each change goes
 * through the upload or relation service first, and only a positive affected-row count leads to
 * logging. Edits compare translated copies of the stored and submitted objects and skip the update
 * when no difference is found. Every successful change calls insertSysOperLoginfo, which writes a
 * statistic operation log and a system log for the current user, with kind "1" for add, "2" for
 * edit and "3" for delete.
 */
package com.telvirel.personalmatters.statistic.api.loginfo;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.RequestUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUpload;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.ModifiedPropertyInfo;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberRelationUploadService;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberUploadService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
import com.telvirel.personalmatters.statistic.util.ComparePropertyUtil;

import io.swagger.annotations.Api;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 汇总配偶已移居国（境）外
 * </p>
 *
 */
@Api(tags = {"汇总配偶已移居国（境）外"})
@RestController
@RequestMapping("/API/staEmigrate")
public class StaEmigrateController {

  // The two upload services hold the reporter records and their family-member relation rows;
  // relation rows point to their reporter record through stfId.
  @Autowired
  private IFamilyMemberUploadService iFamilyMemberUploadService;
  @Autowired
  private IFamilyMemberRelationUploadService iFamilyMemberRelationUploadService;
  // Used only to resolve the source unit of the previous statistic year when writing the operation
  // log.
  @Autowired
  private StaImportUnitService staImportUnitService;

  // Two log stores are written per change: the statistic operation log and the general system log.
  @Autowired
  private SysOperLoginfoService sysOperLoginfoService;
  @Autowired
  private SysLoginfoService sysLoginfoService;


  // When no property differs, no update runs and a plain success without the "编辑成功" message is
  // returned.
  @PostMapping("/modifyEmigrate")
  public ReturnMsg modifyEmigrate(IFamilyMemberUpload newIFamilyMemberUpload) throws Exception {
    // The stored record is read before the update so it can serve as the "before" side of both the
    // diff and the JSON snapshot.
    IFamilyMemberUpload oldIFamilyMemberUpload = iFamilyMemberUploadService.getIFamilyMemberUpload(newIFamilyMemberUpload.getId());
    //获取修改前对象属性，将key值转为value值
    IFamilyMemberUpload oldObj = new IFamilyMemberUpload();
    // Translation runs on copies, so the stored and submitted objects keep their raw codes for the
    // update call and the JSON stored as old and new data.
    BeanUtils.copyProperties(oldIFamilyMemberUpload, oldObj);
    //获取修改后对象属性，将key值转为value值
    IFamilyMemberUpload newObj = new IFamilyMemberUpload();
    BeanUtils.copyProperties(newIFamilyMemberUpload, newObj);
    TranslateUtil.TranslateAtt(oldObj);
    TranslateUtil.TranslateAtt(newObj);
    // The fixed list of property names steers which fields the diff reports; each returned entry
    // becomes part of the readable log detail.
    List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj, newObj, "unitId", "unitName", "marryStateCode", "zzmmCode", "unitTypeCode", "zwccLeaderCode", "zhijiCode", "zwccCode", "unitCode", "postCode", "isAdjustPostCode");
    if (returnList.size() > 0){
      String msg = "编辑【配偶已移居国（境）外信息】，" + oldIFamilyMemberUpload.getReporterName() + oldIFamilyMemberUpload.getReporterIdcardNo();
      String logDetail = ComparePropertyUtil.getLogDetail(IFamilyMemberUpload.class,msg,returnList);
      // The log is written only when the update touches at least one row; a zero count falls
      // through to the plain success below.
      int count = iFamilyMemberUploadService.update(newIFamilyMemberUpload);
      if(count > 0){
        insertSysOperLoginfo(newIFamilyMemberUpload, JSON.toJSONString(oldIFamilyMemberUpload), JSON.toJSONString(newIFamilyMemberUpload), logDetail,"2");
        return ReturnMsg.consSuccess("编辑成功！");
      }
    }
    return ReturnMsg.consSuccess();
  }

  // The server sets id, creation date and creator, replacing any values sent by the client, and
  // the saved DTO with its new GUID is returned on success.
  @PostMapping("/addEmigrateRelation")
  public ReturnMsg addEmigrateRelation(IFamilyMemberRelationUploadDto relationDto) {
    LoginUser user = AuthUtil.getUser();
    relationDto.setId(GuidUtil.get());
    relationDto.setCreateDate(new Date());
    relationDto.setCreateBy(user.getUserId());
    int count = iFamilyMemberRelationUploadService.insert(relationDto);
    if (count>0){
      // The parent reporter record, found through stfId, supplies the name, ID number, year and
      // unit used in the log.
      IFamilyMemberUpload pojo = iFamilyMemberUploadService.getIFamilyMemberUpload(relationDto.getStfId());
      String logDetail = "添加【配偶、子女移居国（境）外情况】，" + pojo.getReporterName() + pojo.getReporterIdcardNo() + "，与本人关系：" + relationDto.getRelation()+relationDto.getFmlymnbrName();
      // Old data is null because nothing existed before an insert.
      insertSysOperLoginfo(pojo, null, JSON.toJSONString(relationDto), logDetail,"1");
      return ReturnMsg.consSuccess(relationDto,"添加成功！");
    }
    return ReturnMsg.consFail();
  }

  @PostMapping("/modifyEmigrateRelation")
  public ReturnMsg modifyEmigrateRelation(IFamilyMemberRelationUploadDto newRelationDto) throws Exception {
    // Same diff-then-update flow as modifyEmigrate, applied to a single relation row.
    IFamilyMemberRelationUploadDto oldRelationDto = iFamilyMemberRelationUploadService.getById(newRelationDto.getId());
    //获取修改前对象属性，将key值转为value值
    IFamilyMemberRelationUploadDto oldObj = new IFamilyMemberRelationUploadDto();
    BeanUtils.copyProperties(oldRelationDto, oldObj);
    //获取修改后对象属性，将key值转为value值
    IFamilyMemberRelationUploadDto newObj = new IFamilyMemberRelationUploadDto();
    BeanUtils.copyProperties(newRelationDto, newObj);
    TranslateUtil.TranslateAtt(oldObj);
    TranslateUtil.TranslateAtt(newObj);
    List<ModifiedPropertyInfo> returnList = ComparePropertyUtil.getDifferentProperty(oldObj, newObj, "relationCode", "moveCntryCode", "moveTypeCode", "remark", "oldCodeText");
    if (returnList.size() > 0){
      IFamilyMemberUpload pojo = iFamilyMemberUploadService.getIFamilyMemberUpload(newRelationDto.getStfId());
      // The message names the family member by the stored relation and name, so a log for an edit
      // that renames the member shows the name before the change.
      String msg = "编辑【配偶、子女移居国（境）外情况】，" + pojo.getReporterName() + pojo.getReporterIdcardNo() + "，与本人关系：" + oldRelationDto.getRelation()+oldRelationDto.getFmlymnbrName();
      String logDetail = ComparePropertyUtil.getLogDetail(IFamilyMemberRelationUploadDto.class,msg,returnList);
      int count = iFamilyMemberRelationUploadService.update(newRelationDto);
      if(count > 0){
        insertSysOperLoginfo(pojo, JSON.toJSONString(oldRelationDto), JSON.toJSONString(newRelationDto), logDetail,"2");
        return ReturnMsg.consSuccess("编辑成功！");
      }
    }
    return ReturnMsg.consSuccess();
  }

  // A missing row returns a failure before any delete or lookup of the parent record.
  @PostMapping("/delEmigrateRelation")
  public ReturnMsg delEmigrateRelation(String id) {
    //记录删除前的信息
    IFamilyMemberRelationUploadDto dto = iFamilyMemberRelationUploadService.getById(id);
    if (dto == null) {
      return ReturnMsg.consFail();
    }
    IFamilyMemberUpload pojo = iFamilyMemberUploadService.getIFamilyMemberUpload(dto.getStfId());
    // The relation delete takes a parameter map whose only key is "id".
    Map<String, Object> param = new HashMap<>();
    param.put("id", id);
    int count = iFamilyMemberRelationUploadService.delete(param);
    if (count>0){
      String logDetail = "删除【配偶、子女移居国（境）外情况】，"  + pojo.getReporterName() + pojo.getReporterIdcardNo() + "，与本人关系：" + dto.getRelation()+dto.getFmlymnbrName();
      insertSysOperLoginfo(pojo, JSON.toJSONString(dto), null, logDetail,"3");
      return ReturnMsg.consSuccess(count,"删除成功！");
    }
    return ReturnMsg.consFail();
  }

  // The record is fetched before deletion so its content can still be written as old data after
  // the row is gone.
  @PostMapping("/delEmigrate")
  public ReturnMsg delEmigrate(String id) {
    //记录删除前的信息
    IFamilyMemberUpload pojo = iFamilyMemberUploadService.getIFamilyMemberUpload(id);
    int count = iFamilyMemberUploadService.delete(id);
    if (count>0){
      String logDetail = "删除【配偶已移居国（境）外信息】，" + pojo.getReporterName() + pojo.getReporterIdcardNo();
      insertSysOperLoginfo(pojo, JSON.toJSONString(pojo), null, logDetail,"3");
      return ReturnMsg.consSuccess(count,"删除成功！");
    }
    return ReturnMsg.consFail();
  }

  /**
   * 汇总配偶已移居国（境）外 写入操作日志
   * @param operKind 操作类型
   */
  private void insertSysOperLoginfo(IFamilyMemberUpload familyMemberUpload, String oldJsonStr, String newJsonStr, String logDetail, String operKind) {
    // The year is stored as text; a non-numeric value throws NumberFormatException before either
    // log row is written.
    int year = Integer.parseInt(familyMemberUpload.getYear());
    SysOperLoginfo sysOperLoginfo = new SysOperLoginfo();
    sysOperLoginfo.setOperKind(operKind);
    // Operation type "1" and menu "3" are fixed for every log from this controller; the "3"
    // matches the menu code passed to getSouceUnitId below.
    sysOperLoginfo.setOperType("1");
    sysOperLoginfo.setOperMenu("3");
    sysOperLoginfo.setYear(year);
    sysOperLoginfo.setName(familyMemberUpload.getReporterName());
    sysOperLoginfo.setIdCard(familyMemberUpload.getReporterIdcardNo());
    sysOperLoginfo.setOldData(oldJsonStr);
    sysOperLoginfo.setNewData(newJsonStr);
    sysOperLoginfo.setLogDetail(logDetail);
    //利用当前统计的年份找上一年的来源单位id
    String souceUnitId = staImportUnitService.getSouceUnitId(familyMemberUpload.getUnitId(),"3",year-1);
    sysOperLoginfo.setSourceUnitId(souceUnitId);
    sysOperLoginfoService.insert(sysOperLoginfo);
    // The system log entry is tied to the logged-in user and request IP rather than to the
    // reporter in the record.
    LoginUser user = AuthUtil.getUser();
    SysLoginfoPojo pojo = new SysLoginfoPojo().setId(GuidUtil.get())
            .setUserId(user.getUserId())
            .setUserName(user.getUsername())
            .setIp(RequestUtils.getIp())
            .setTime(new Date())
            .setExpMessage("成功")
            .setOperKind(operKind)
            .setOperType("1")
            .setLogDetail("【配偶已移居国（境）外信息】："+sysOperLoginfo.getLogDetail());
    // The full display name is added only under this one message-type setting.
    if(SysConfig.messageType == 11){
      pojo.setFullName(user.getShowname());
    }
    sysLoginfoService.insert(pojo);
  }
}
