/*
 * Records, for one reported matter record, whether the user chose to revise it on the
 * change-report edit page. The single endpoint maps the incoming matter flag to a canonical name
 * and picks the matching service by that name. It builds a pojo holding the record id, the revise
 * flag and the current user as updater, and passes it to that service's update. When the flag is
 * "0" the pojo is first loaded by id, so the existing record is sent back with only those three
 * fields overwritten; for any other value a fresh pojo carries just those three. The update count
 * is returned, and any exception is rethrown as an ApiException with a fixed user-facing message.
 */
package com.telvirel.personalmatters.inputreport.api.specialquery;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes the endpoint under /API/changeOrModify; each of the eleven injected services below
 * serves exactly one case of the switch in chgOrisRevise.
 */
@Api(tags = "待前端清理：事项变化填报编辑页面中是否修改接口")
@RestController
@RequestMapping("/API/changeOrModify")
public class ChangeOrModifyController {
    @Autowired
    private IMarriageService marriageService; //结婚/离婚信息
    @Autowired
    private IAbroadService abroadService; //境外港澳通行证、签注
    @Autowired
    private IAbroadNoService aboradNoService; //出国人员暂悬资料
    @Autowired
    private IPassportService passportService; //出国护照、证件
    @Autowired
    private IPassportNoService passpornoService; //护照、证件暂悬信息
    @Autowired
    private IIntermarryFsService intermarryFsService; //与外国人婚姻
    @Autowired
    private IIntermarryHmtService iIntermarryHmtService; //与港澳台人员婚姻
    @Autowired
    private IEmigrateService emigrateService; //移民信息
    @Autowired
    private IStationedAbroadService stationedAbroadService; //驻外机构
    @Autowired
    private IEmployService employService; // 受聘任于其他单位
    @Autowired
    private ICriminalService criminalService; // 受刑罚处分

    /**
     * 事项变化填报编辑页面是否修改接口
     * 总接口
     *
     * @param id        用户填报数据id
     * @param isRevise  是否修改 0-否 1-是
     * @param typeFlag  事项标识
     */
    @PostMapping("/chgOrisRevise")
    @Translate
    public ReturnMsg chgOrisRevise(String id, String isRevise, String typeFlag) {
        // Wrapping the whole body means any failure, including a NullPointerException from a
        // record that was not found, surfaces as the same ApiException below.
        try {
            // Stays 0 when no case matches, so the response then carries 0 as its data.
            int i = 0;
            // Fetched once up front; its user id is written as updateBy in every branch.
            LoginUser userInfo = AuthUtil.getUser();
            //按转换表将事项标识转换为统一名称，表中没有时保持原值
            typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag) == null ? typeFlag : CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);
            // A flag found in MATTER_FLAG_CONVERT is replaced by its mapped name before matching.
            // A flag absent from the map must already equal a case label such as "Marriage", or it
            // falls to default. A flag that is null at this point makes the switch throw
            // NullPointerException, which is caught below.
            switch (typeFlag) {
                case "Marriage":  //结婚/离婚信息
                    IMarriagePojo iMarriagePojo = new IMarriagePojo();
                    // Only the literal "0" triggers the lookup; "1", null or any other value keeps
                    // the empty pojo.
                    if ("0".equals(isRevise)) {
                        //点击否的时候需要查询原数据，把isRevise字段修改为否
                        iMarriagePojo = marriageService.getOMarriageById(id);
                    }
                    // If the lookup returned null, this setter throws and the catch reports the
                    // fixed message; id is set again after a lookup, so the pojo always carries
                    // the requested id.
                    iMarriagePojo.setId(id);
                    iMarriagePojo.setIsRevise(isRevise);
                    iMarriagePojo.setUpdateBy(userInfo.getUserId());
                    // The count returned by update becomes the response data.
                    i = marriageService.update(iMarriagePojo);
                    break;
                // This case and every later one repeat the Marriage steps with their own pojo type
                // and service, so logic changed in one branch is not shared with the others.
                case "AbroadNo":  //出国人员暂悬资料
                    IAbroadNoPojo aboradNoPojo = new IAbroadNoPojo();
                    if ("0".equals(isRevise)) {
                        aboradNoPojo = aboradNoService.getOAboardNoById(id);
                    }
                    aboradNoPojo.setId(id);
                    aboradNoPojo.setIsRevise(isRevise);
                    aboradNoPojo.setUpdateBy(userInfo.getUserId());
                    i = aboradNoService.update(aboradNoPojo);
                    break;
                case "Abroad":  //国（境）通证、签注
                    IAbroadPojo abroadPojo = new IAbroadPojo();
                    if ("0".equals(isRevise)) {
                        abroadPojo = abroadService.getOAboardById(id);
                    }
                    abroadPojo.setId(id);
                    abroadPojo.setIsRevise(isRevise);
                    abroadPojo.setUpdateBy(userInfo.getUserId());
                    i = abroadService.update(abroadPojo);
                    break;
                case "PassportNo":  //护照、证件暂悬信息
                    IPasspornoPojo passpornoPojo = new IPasspornoPojo();
                    if ("0".equals(isRevise)) {
                        passpornoPojo = passpornoService.getOpassporNoById(id);
                    }
                    passpornoPojo.setId(id);
                    passpornoPojo.setIsRevise(isRevise);
                    passpornoPojo.setUpdateBy(userInfo.getUserId());
                    i = passpornoService.update(passpornoPojo);
                    break;
                case "Passport":  //出国护照、证件
                    IPassportPojo passportPojo = new IPassportPojo();
                    if ("0".equals(isRevise)) {
                        passportPojo = passportService.getOpassporById(id);
                    }
                    passportPojo.setId(id);
                    passportPojo.setIsRevise(isRevise);
                    passportPojo.setUpdateBy(userInfo.getUserId());
                    i = passportService.update(passportPojo);
                    break;
                // IntermarryFs and IntermarryHmt are separate flags backed by separate services,
                // so each marriage record type is updated on its own.
                case "IntermarryFs":  //与外国人婚姻-外国人
                    IIntermarryFsPojo iIntermarryFsPojo = new IIntermarryFsPojo();
                    if ("0".equals(isRevise)) {
                        iIntermarryFsPojo = intermarryFsService.getOiIntermarryFsById(id);
                    }
                    iIntermarryFsPojo.setId(id);
                    iIntermarryFsPojo.setIsRevise(isRevise);
                    iIntermarryFsPojo.setUpdateBy(userInfo.getUserId());
                    i = intermarryFsService.update(iIntermarryFsPojo);
                    break;
                case "IntermarryHmt":  //与港澳台人员婚姻
                    IIntermarryHmtPojo intermarryHmtPojo = new IIntermarryHmtPojo();
                    if ("0".equals(isRevise)) {
                        intermarryHmtPojo = iIntermarryHmtService.getOiIntermarryHmtById(id);
                    }
                    intermarryHmtPojo.setId(id);
                    intermarryHmtPojo.setIsRevise(isRevise);
                    intermarryHmtPojo.setUpdateBy(userInfo.getUserId());
                    i = iIntermarryHmtService.update(intermarryHmtPojo);
                    break;
                case "Emigrate":  //移民信息
                    IEmigratePojo emigratePojo = new IEmigratePojo();
                    if ("0".equals(isRevise)) {
                        emigratePojo = emigrateService.getEmigrateById(id);
                    }
                    emigratePojo.setId(id);
                    emigratePojo.setIsRevise(isRevise);
                    emigratePojo.setUpdateBy(userInfo.getUserId());
                    i = emigrateService.update(emigratePojo);
                    break;
                case "StationedAbroad":  //驻外机构
                    IStationedAbroadPojo stationedAbroadPojo = new IStationedAbroadPojo();
                    if ("0".equals(isRevise)) {
                        stationedAbroadPojo = stationedAbroadService.getStationedById(id);
                    }
                    stationedAbroadPojo.setId(id);
                    stationedAbroadPojo.setIsRevise(isRevise);
                    stationedAbroadPojo.setUpdateBy(userInfo.getUserId());
                    i = stationedAbroadService.update(stationedAbroadPojo);
                    break;
                case "Employ":  //受聘任于其他单位
                    IEmployPojo employPojo = new IEmployPojo();
                    if ("0".equals(isRevise)) {
                        employPojo = employService.getOemployById(id);
                    }
                    employPojo.setId(id);
                    employPojo.setIsRevise(isRevise);
                    employPojo.setUpdateBy(userInfo.getUserId());
                    i = employService.update(employPojo);
                    break;
                // As in the other cases, the lookup happens only for "0"; its result replaces the
                // empty pojo created just above.
                case "Criminal":  //受刑罚处分
                    ICriminalPojo criminalPojo = new ICriminalPojo();
                    if ("0".equals(isRevise)) {
                        criminalPojo = criminalService.getCriminalById(id);
                    }
                    criminalPojo.setId(id);
                    criminalPojo.setIsRevise(isRevise);
                    criminalPojo.setUpdateBy(userInfo.getUserId());
                    i = criminalService.update(criminalPojo);
                    break;
                // An unrecognised flag updates nothing and still reaches the success response
                // below, with data 0.
                default:
                    break;
            }
            // Success is returned whatever the count, so a caller must inspect the data value to
            // tell whether a record changed.
            return ReturnMsg.consSuccess(i, "修改成功!");
        } catch (Exception e) {
            // Every exception, whether from a lookup, a setter or an update, is replaced by this
            // single message (the copied original data has been re-received; click "no change" and
            // retry), with the cause attached.
            throw new ApiException("发现所套录的原数据已重新接收，请先点击“无变化”后重试！", e);
        }
    }

}
