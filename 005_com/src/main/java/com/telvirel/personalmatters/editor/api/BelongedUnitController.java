/*
 * Serves POST endpoints under /API/editor/belongedUnit to list received units and to delete a unit
 * together with its person data.
 */
package com.telvirel.personalmatters.editor.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.editor.service.IBelongedUnitService;
import com.telvirel.personalmatters.editor.service.impl.BelongedPersonService;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/editor/belongedUnit")
public class BelongedUnitController {

    @Resource
    private IBelongedUnitService belongedUnitService;
    /**
     * Injected as the concrete BelongedPersonService class and used only for removeByUnit.
     */
    @Resource
    private BelongedPersonService belongedPersonService;

    @Resource
    private IUnitService unitService;

    /**
     * 获取已接收单位
     *
     * @return
     */
    @PostMapping("/get")
    public ReturnMsg get() {
        // Each unit id is looked up through unitService; a unit with no match there gets "（班子成员）"
        // appended to its returned name.
        List<BelongedUnit> all = belongedUnitService.selectAll();
        for (BelongedUnit bu : all) {
            IUnitPojo u = unitService.getById(bu.getId());
            if (u != null) {
                bu.setName(bu.getName());
            } else {
                bu.setName(bu.getName() + "（班子成员）");
            }
        }
        return ReturnMsg.consSuccess(all);
    }

    @PostMapping("/removeByUnit")
    public ReturnMsg removeByUnit(String workUnitId) throws ApiException {
        //1删除人员及其他相关接收表
        belongedPersonService.removeByUnit(workUnitId);
        //2删除单位
        belongedUnitService.remove(workUnitId);
        // Person data is removed before the unit row, and a failure in the first step stops the
        // unit from being removed.
        return ReturnMsg.consSuccess();
    }
}
