/*
 * Serves the single organisation-info record through HTTP endpoints: save it, read it back, and
 * change its unit code. saveMessage reads the stored record before inserting the submitted one. It
 * uses that record to spot a name change, to detect a first save by its empty id, and to compare
 * old and new version codes. On a first save it sets up the branch version through
 * MateVersionService. On a version change it may switch the validation configuration. updatedwcode
 * joins the main and sub code parts into old and new codes, rejects self-parenting and codes
 * already used elsewhere, and hands the rename to the service.
 */
package com.telvirel.personalmatters.management.api.unitinfo;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitAloneDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitAlonePojo;
import com.telvirel.personalmatters.management.service.branch.MateVersionService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitAloneService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "t_sys_unitinfo 用户管理-单位信息")
@RestController
@RequestMapping("/sysUnitinfo")
public class SysUnitAloneController {

    /**
     * Used only by updatedwcode to trace the combined ids and the parent check.
     */
    private static Logger logger = LoggerFactory.getLogger(SysUnitAloneController.class);
    @Autowired
    private SysUnitAloneService sysUnitAloneService;
    @Autowired
    private MateVersionService mateVersionService;

    @ApiOperation("保存组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sysUnitAlonePojo", paramType = "query", value = "组织机构信息", required = true, dataTypeClass = SysUnitAlonePojo.class)
    })
    @PostMapping("/saveSysUnitinfo")
    @Loginfo(operKind = "2",operType = "4",operContent = "【单位信息】：修改了单位信息",operatorFlag = true)
    public ReturnMsg saveMessage(SysUnitAlonePojo sysUnitAlonePojo) {
        String log = null;
        // A request without a unit code skips all saving and falls through to the failure reply.
        if (sysUnitAlonePojo.getUnitCode()!=null){
            // The stored record is read before the insert, so its name, id and version still
            // describe the state before this save.
            SysUnitAloneDto sysUnit = sysUnitAloneService.findSysUnit();
            //判断是否改了单位名称
            if (StringUtils.isNotEmpty(sysUnit.getUnitName()) && !sysUnit.getUnitName().equals(sysUnitAlonePojo.getUnitName())) {
                // The old name goes to the service inside the pojo only when a stored name exists
                // and the submitted name differs from it.
                sysUnitAlonePojo.setOldUnitName(sysUnit.getUnitName());
            }
            // An empty stored id means no unit record existed yet, which marks this as the first
            // save.
            boolean initFlag = StringUtils.isEmpty(sysUnit.getId());
            boolean insert = sysUnitAloneService.insert(sysUnitAlonePojo);
            if (insert) {
                //首次保存单位信息且设置了所属区局时，保存对应的分支版本
                if (initFlag && StringUtils.isNotEmpty(sysUnitAlonePojo.getLocateArea()) && StringUtils.isNotEmpty(sysUnitAlonePojo.getVersion())) {
                    // The saved branch version is the ZZB version when the unit name equals either
                    // of the two fixed names, otherwise the QuanGuo version for version codes "02"
                    // or "03", otherwise the upper-cased area; e.g. area "sh" with version "01"
                    // gives "SH".
                    String versionTemp;
                    if ("中共中央组织部".equals(sysUnitAlonePojo.getUnitName()) || "中央组织部".equals(sysUnitAlonePojo.getUnitName())) {
                        versionTemp = BranchVersionEnum.ZZB.getVersion();
                    } else if ("02".equals(sysUnitAlonePojo.getVersion()) || "03".equals(sysUnitAlonePojo.getVersion())) {
                        versionTemp = BranchVersionEnum.QuanGuo.getVersion();
                    } else {
                        versionTemp = sysUnitAlonePojo.getLocateArea().toUpperCase();
                    }
                    // Only saveVersion gets the chosen value; addChpt and updateConfig below
                    // always get the upper-cased area, even when ZZB or QuanGuo was chosen.
                    mateVersionService.saveVersion(versionTemp);
                    //增加子表、更新主配置表字段为对应的区局版本
                    String version = sysUnitAlonePojo.getLocateArea().toUpperCase();
                    mateVersionService.addChpt(version);
                    mateVersionService.updateConfig(version);
                }
                // This runs on every successful save, not only the first. Both versions are mapped
                // through CONDITION_WELFARE_AREA, and the validation config changes only when the
                // new mapping exists and differs from the old one. Two versions that share a
                // condition therefore cause no update.
                if (sysUnitAlonePojo.getVersion() != null && !sysUnitAlonePojo.getVersion().equals(sysUnit.getVersion())) {
                    String condition = CommonConstants.CONDITION_WELFARE_AREA.get(sysUnitAlonePojo.getVersion());
                    if (condition != null && !condition.equals(CommonConstants.CONDITION_WELFARE_AREA.get(sysUnit.getVersion()))) {
                        sysUnitAloneService.updateValidationConfig(condition);
                    }
                }
                log="【单位信息】：修改单位信息成功";
                // Records the log module and message for this request through AuthUtil.
                AuthUtil.setLogModule("4");
                AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess("保存成功");
            }
        }

        // Reached when the unit code is null or the insert reports false.
        return ReturnMsg.consFail("保存失败");

    }

    @ApiOperation("获取组织机构信息")
    @PostMapping("/getSysUnitinfo")
    public ReturnMsg getSysUnitinfo() {
        // There are three outcomes: a record with an id is returned, an object without an id
        // (nothing saved yet) gives success with null data, and a null result gives failure.
        SysUnitAloneDto sysUnit = sysUnitAloneService.findSysUnit();
        if (sysUnit != null && sysUnit.getId() != null) {
            return ReturnMsg.consSuccess(sysUnit, "查询成功");
        } else if (sysUnit != null) {
            return ReturnMsg.consSuccess(null, "查询成功");
        }
        return ReturnMsg.consFail("查询失败");

    }


    @ApiOperation("修改机构代码，待舍弃存储过程")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sysUnitAlonePojo", paramType = "query", value = "组织机构信息", required = true, dataTypeClass = SysUnitAlonePojo.class)
    })
    @PostMapping("/updatedwcode")
    public ReturnMsg updatedwcode(SysUnitAlonePojo sysUnitAlonePojo) {
        //修改后的机构代码
        String newcode = sysUnitAlonePojo.getUnitCode().concat(sysUnitAlonePojo.getUnitCodeSub());
        //修改前的机构代码
        String oldcode = StringUtils.defaultString(sysUnitAlonePojo.getOldUnitCode()).concat(StringUtils.defaultString(sysUnitAlonePojo.getOldUnitCodeSub()));
        //判断没有改机构代码 或者前台传过来的没有值就不做任何操作直接成功
        if (newcode.equals(oldcode) || StringUtils.isBlank(oldcode)) {
            // Missing old parts default to empty strings before joining. An unchanged code, e.g.
            // "A1"+"01" against old "A1"+"01" giving "A101" both times, or a blank old code,
            // succeeds without touching any data.
            return ReturnMsg.consSuccess("成功");
        }

        //当前id
        String newId = sysUnitAlonePojo.getUnitCode() + sysUnitAlonePojo.getUnitCodeSub();
        //当前父级id
        String newParent = sysUnitAlonePojo.getParentCode() + sysUnitAlonePojo.getParentCodeSub();
        // The parent parts are joined with +, so null parts appear as the text "null" in this id.
        logger.info("updatedwcode-newId=" + newId + "-newParent=" + newParent + "-version=" + sysUnitAlonePojo.getVersion());
        logger.info("updatedwcode-StringUtils.equals(newId, newParent)=" + StringUtils.equals(newId, newParent));
        //机构代码与父级机构代码相同，且版本不为01、02、04时不允许保存
        if (StringUtils.equals(newId, newParent)) {
            // A combined code equal to the combined parent code is refused unless the version is
            // "01", "02" or "04"; e.g. version "03" with unit "X"+"1" and parent "X"+"1" fails.
            if (!StringUtils.equals(sysUnitAlonePojo.getVersion(), "01") && !StringUtils.equals(sysUnitAlonePojo.getVersion(), "02") && !StringUtils.equals(sysUnitAlonePojo.getVersion(), "04")) {
                return ReturnMsg.consFail("您的“机构代码”和“所属机构代码”重复，无法保存");
            }
        }

        //---------------------查询重复编码设置--------------
        List<String> existNames = sysUnitAloneService.getNamesInImportByUnitId(oldcode, newId);
        // Each lookup gets the old code and the new id; the returned names only build the conflict
        // message below.
        List<String> existValidNames = sysUnitAloneService.getNamesInValidImportByUnitId(oldcode, newId);

        List<String> existNormNames = sysUnitAloneService.getNamesNormBusinessImportByUnitId(oldcode, newId);
        // Only the statistics and validation lists block the change. Norm-business names alone do
        // not block it; they are appended to the message only when one of the other two lists is
        // non-empty.
        if (CollectionUtils.isNotEmpty(existNames) || CollectionUtils.isNotEmpty(existValidNames)) {
            String staError = CollectionUtils.isNotEmpty(existNames) ? "【汇总统计：" + String.join("、", existNames) + "】" : "";
            String valError = CollectionUtils.isNotEmpty(existValidNames) ? "【查核验证：" + String.join("、", existValidNames) + "】" : "";
            String normError = CollectionUtils.isNotEmpty(existNormNames) ? "【规范情况：" + String.join("、", existNormNames) + "】" : "";
            // A comma goes between parts only when parts on both sides are present; e.g.
            // validation and norm names with no statistics names give "【查核验证：a】，【规范情况：b】".
            String split = StringUtils.isNotBlank(staError) && StringUtils.isNotBlank(valError) ? "，" : "";
            String split2 = (StringUtils.isNotBlank(staError) || StringUtils.isNotBlank(valError)) && StringUtils.isNotBlank(normError) ? "，" : "";
            return ReturnMsg.consFail("您所修改的机构代码与" + staError + split + valError + split2 + normError + "机构代码重复，无法保存");
        }

        //将新代码更新到相应表中
        String issuccess = sysUnitAloneService.updatedwcode(oldcode, newcode);
        if ("success".equals(issuccess)) {
            return ReturnMsg.consSuccess("更新成功");
        } else {
            return ReturnMsg.consFail("更新失败");

        }
    }
}
