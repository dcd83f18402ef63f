/*
 * Reads and writes validation-screening configuration records (ValidationConfigPojo) through
 * ValidationConfigService, with record id "2" as the default. The condition1_1 field is a JSON
 * object, and the handlers keep its keys "6241", "6242" and "6243" in step. After login, missing
 * 6242 and 6243 entries are filled from 6241 and saved. On read, 6241 is stripped from the copy
 * that is returned. On save, 6241 is overwritten with 6242, so the client works with 6242 and the
 * stored 6241 follows it. A separate endpoint changes only the selected flag and picks its update
 * call by configured database type.
 */
package com.telvirel.personalmatters.verification.api;

import com.alibaba.fastjson.JSON;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.service.config.ValidationConfigService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.mapper.entity.Example;

/**
 * 核查校验参数配置
 *
 */
@RestController
@RequestMapping("/API/config")
public class ValidationConfigController {

    @Autowired
    private ValidationConfigService configService;

    @ApiOperation("登录后更新查核验证筛选")
    @PostMapping("updateValidationConfigAfterLogin")
    public ReturnMsg updateValidationConfigAfterLogin(){
        // This handler always works on record "2"; no id is taken from the request.
        String defId = "2";
        Example example = new Example(ValidationConfigPojo.class);
        example.createCriteria().andEqualTo("id",defId);
        ValidationConfigPojo validationConfigPojo = new ValidationConfigPojo();

        // If record "2" does not exist, nothing is written and the method still reports success.
        List<ValidationConfigPojo> validationConfigPojos = configService.selectByExample(example);
        if (!validationConfigPojos.isEmpty()){
            validationConfigPojo = validationConfigPojos.get(0);

            // Any exception while parsing, filling or saving, such as unparsable JSON in
            // condition1_1, returns a failure message and skips the update.
            try {
                @SuppressWarnings("unchecked")
                Map<String,String> map = JSON.parseObject(validationConfigPojo.getCondition1_1(),LinkedHashMap.class);
                // If 6241 is absent this is null, and the puts below then store null values.
                String area6241 = map.get("6241");
                // Only missing keys are filled; existing 6242 or 6243 values, even null ones, are
                // left unchanged. Example: {"6241":"x","6243":"y"} becomes
                // {"6241":"x","6243":"y","6242":"x"}.
                if (!map.containsKey("6242")) {
                    map.put("6242",area6241);
                }
                if (!map.containsKey("6243")) {
                    map.put("6243",area6241);
                }

                validationConfigPojo.setCondition1_1(JSON.toJSONString(map));
                // Selective update writes only the non-null properties of the loaded record back
                // by primary key.
                configService.updateByPrimaryKeySelective(validationConfigPojo);
            }catch (Exception e){//防止报错
                System.out.println("login处理6241失败start======");
                e.printStackTrace();
                System.out.println("login处理6241失败end======");
                return ReturnMsg.consFail("更新查核验证筛选设置失败");
            }
        }
        return ReturnMsg.consSuccess("更新完成");
    }

    @ApiOperation("设置筛选：获取设置")
    @PostMapping("selectValidationConfigInfo")
    public ReturnMsg selectSystemVindicateInfo(String id){
        // A blank id falls back to the default record "2".
        String defId = "2";
        if(StringUtils.isNotBlank(id)){
            defId = id;
        }
        Example example = new Example(ValidationConfigPojo.class);
        example.createCriteria().andEqualTo("id",defId);
        // When no record matches, this empty object is what the caller receives, still wrapped as
        // a success.
        ValidationConfigPojo validationConfigPojo = new ValidationConfigPojo();

        List<ValidationConfigPojo> validationConfigPojos = configService.selectByExample(example);
        if (!validationConfigPojos.isEmpty()){
            validationConfigPojo = validationConfigPojos.get(0);

            try {
                @SuppressWarnings("unchecked")
                Map<String,String> map = JSON.parseObject(validationConfigPojo.getCondition1_1(),LinkedHashMap.class);
                // The removal only changes the object being returned; nothing is saved here, so
                // the stored 6241 entry remains.
                map.remove("6241");//移除6241的配置
                validationConfigPojo.setCondition1_1(JSON.toJSONString(map));
            }catch (Exception e){//防止报错
                System.out.println("处理6241失败start======");
                e.printStackTrace();
                System.out.println("处理6241失败end======");
            }
        }
        return ReturnMsg.consSuccess(validationConfigPojo,"查询成功");
    }
    /**
     * Saves a full configuration record. The 6241 mirroring below must happen before the update so
     * that the stored copy matches what the read endpoint hides.
     */
    @PostMapping("updateValidationConfigInfo")
    @ApiOperation("设置筛选：保存")
    @ApiImplicitParams({
            @ApiImplicitParam(name="changeFlag",paramType = "query",value= "变更标记", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition1",paramType = "query",value= "情形1", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition2",paramType = "query",value= "情形2", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition3",paramType = "query",value= "情形3", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition4",paramType = "query",value= "情形4", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition5",paramType = "query",value= "情形5", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition6",paramType = "query",value= "情形6", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition71",paramType = "query",value= "情形7-1", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition72",paramType = "query",value= "情形7-2", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition73",paramType = "query",value= "情形7-3", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition74",paramType = "query",value= "情形7-4", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition75",paramType = "query",value= "情形7-5", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="condition76",paramType = "query",value= "情形7-6", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="conditionStr",paramType = "query",value= "逗号分隔的配置串", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="createBy",paramType = "query",value= "创建人", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="createDate",paramType = "query",value= "创建日期", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="dataCalling",paramType = "query",value= "数据来源", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="id",paramType = "query",value= "配置ID（1）", required=true,dataTypeClass = String.class),
            @ApiImplicitParam(name="selected",paramType = "query",value= "是否选择", required=true,dataTypeClass = String.class)
    })
    @Loginfo(operKind = "2",operType = "3",operContent = "【系统维护】：编辑保存筛选条件成功。",operatorFlag = true)
    public ReturnMsg updateSystemVindicateInfo(ValidationConfigPojo validationConfigPojo){
        // A missing or empty id is rejected with ApiException before any parsing or writing.
        if (validationConfigPojo==null || validationConfigPojo.getId()==null || "".equals(validationConfigPojo.getId())){
            throw new ApiException("参数错误");
        }else {
            //以6242的值覆盖6241
            @SuppressWarnings("unchecked")
            Map<String,String> map = JSON.parseObject(validationConfigPojo.getCondition1_1(),LinkedHashMap.class);
            // A null map, as when condition1_1 is null, skips the rewrite and saves the field as
            // received.
            if (map != null){
                if (map.containsKey("6242")){
                    // Example: {"6242":"a","6243":"b"} is saved as
                    // {"6242":"a","6243":"b","6241":"a"}. An existing 6241 keeps its position but
                    // takes the 6242 value.
                    map.put("6241",map.get("6242"));
                }

                validationConfigPojo.setCondition1_1(JSON.toJSONString(map));
            }
            // updateValidationConfig is given the whole bound object, including the rewritten
            // condition1_1.
            int i = configService.updateValidationConfig(validationConfigPojo);
            // Both outcomes use consSuccess, so callers can only tell a failed save, where no row
            // was changed, by the message text.
            if (i<1){
                return ReturnMsg.consSuccess("保存失败");
            }else{
                return ReturnMsg.consSuccess("保存成功");
            }
        }
    }

    /**
     * Changes only the selected flag of one record and stamps the current user and time. Both id
     * and selected are required.
     */
    @PostMapping("updateSelected")
    public ReturnMsg updateSelected(String id,Integer selected){
        if (id==null || "".equals(id) || selected==null){
            throw new ApiException("参数错误");
        }else {
            ValidationConfigPojo validationConfigPojo = new ValidationConfigPojo();
            validationConfigPojo.setId(id);
            validationConfigPojo.setSelected(selected);
            // AuthUtil.getUser() supplies the user id recorded as updater.
            validationConfigPojo.setUpdateBy(AuthUtil.getUser().getUserId());
            validationConfigPojo.setUpdateDate(new Date());
            int i;
            // SQLite goes through the service's dedicated updateSelected. Every other database
            // type uses a selective primary-key update, which writes just the fields set above.
            if (SysConfig.databaseType == DatabaseType.SQLITE) {
                i = configService.updateSelected(validationConfigPojo);
            } else {
                i = configService.updateByPrimaryKeySelective(validationConfigPojo);

            }

            // As in the full save, failure is signalled only by the message, not by a failure
            // wrapper.
            if (i<1){
                return ReturnMsg.consSuccess("保存失败");
            }else{
                return ReturnMsg.consSuccess("保存成功");
            }
        }
    }
}
