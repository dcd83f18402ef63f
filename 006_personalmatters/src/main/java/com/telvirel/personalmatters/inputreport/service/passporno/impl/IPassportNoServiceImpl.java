/*
 * Serves the records handled through IPasspornoMapper, mostly by passing each call straight to the
 * mapper. Single writes stamp a create or update date first, while the bulk and
 * delete-by-condition calls skip the mapper when given nothing. A single update also copies a
 * changed card number onto the IPassportMapper rows that carried the old number. The count and
 * list queries for the lost or damaged case pick a ZZB or default mapper query from the branch
 * cache and the user's switch, and the list then swaps stored codes for display names through
 * SysCodeService.
 */
package com.telvirel.personalmatters.inputreport.service.passporno.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.SpecialqueryPassportNo;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IPassportNoServiceImpl implements IPassportNoService{

    @Autowired
    private IPasspornoMapper iPasspornoMapper;
    @Autowired
    private IPassportMapper iPassportMapper;
    @Autowired
    private SysCodeService sysCodeService;

    @Override
    public int insert(IPasspornoPojo pojo) {
        // The create date is always set here and overwrites any value the caller supplied.
        pojo.setCreateDate(new Date());
        return this.iPasspornoMapper.insert(pojo);
    }

    /**
     * Returns 0 without calling the mapper when the list is null or empty; unlike insert, it sets
     * no dates on the records.
     */
    @Override
    public int insertPojos(List<IPasspornoPojo> pojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = this.iPasspornoMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return this.iPasspornoMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map returns 0 and never reaches the mapper, so a delete always
        // runs with at least one condition.
        if(null != delParam && delParam.size() > 0){
            if(!delParam.isEmpty()){
                t_rtn = this.iPasspornoMapper.deleteByParam(delParam);
            }
        }
        return t_rtn;
    }

    @Override
    public int update(IPasspornoPojo pojo) {
        int t_rtn = 0;
        // The stored row is read before the update so that its old card number is still available
        // for the comparison below.
        IPasspornoPojo iPasspornoPojo = this.iPasspornoMapper.getById(pojo.getId());
        // A blank remark, such as "" or "  ", is saved as null rather than as whitespace.
        pojo.setRemark(StringUtils.isBlank(pojo.getRemark()) ? null : pojo.getRemark());
        pojo.setUpdateDate(new Date());
        t_rtn = this.iPasspornoMapper.update(pojo);
        //若更新证件号码，则根据证件编号更改出国/赴港、澳通行证信息表证件编号
        if(StringUtils.isNotBlank(pojo.getCardNo()) && !pojo.getCardNo().equals(iPasspornoPojo.getCardNo())){
            Map<String, Object> map = new HashMap<>();
            map.put("cardNo",iPasspornoPojo.getCardNo());
            // One object is reused for the whole loop, and each pass overwrites its id and cardNo
            // before updateCardNo runs.
            IPassportPojo pojos = new IPassportPojo();
            List<IPassportPojo> iPassportPojoList =  this.iPasspornoMapper.getCardNo(map);
            if(iPassportPojoList.size()>0){
                iPassportPojoList.stream().forEach(k->{
                    pojos.setId(k.getId());
                    pojos.setCardNo(pojo.getCardNo());
                    iPassportMapper.updateCardNo(pojos);
                });
            }
        }
        return t_rtn;
    }

    @Override
    public int updatePojos(List<IPasspornoPojo> pojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = this.iPasspornoMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IPasspornoPojo getById(String id) {
        return this.iPasspornoMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return this.iPasspornoMapper.getCount(queryParam);
    }

    @Override
    public List<IPasspornoListDto> getList(Map<String, Object> queryParam) {
        return this.iPasspornoMapper.getList(queryParam);
    }

    //修改/增加因证件遗失/损毁 方法
    @Override
    public int getchgPassportNoCount(Map<String, Object> param) {
        // The ZZB query runs only when both conditions hold: a ZZB branch and a ZZB_FUNC_CUT
        // switch of exactly "0". The list method below uses the same test, so the count and the
        // page it describes come from matching queries.
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return this.iPasspornoMapper.getchgPassportNoCountZZB(param);
        }
        return this.iPasspornoMapper.getchgPassportNoCount(param);
    }

    @Override
    public List<SpecialqueryPassportNo> getchgPassportNoList(Map<String, Object> param) {
        // The unit type code is looked up under the user's version, while the remark code lookup
        // passes a null version.
        String version=AuthUtil.getUser().getVersion();
        List<SpecialqueryPassportNo> specialqueryList;
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = this.iPasspornoMapper.getchgPassportNoListZZB(param);
        } else {
            specialqueryList=this.iPasspornoMapper.getchgPassportNoList(param);
        }
        // Rows are changed in place. A code with no SysCodePojo keeps its raw value, so one list
        // can hold both names and codes.
        for (SpecialqueryPassportNo row : specialqueryList) {
            //单位性质
            SysCodePojo t_codePojo = this.sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(),version);
            if(t_codePojo != null){
                row.setUnitType(t_codePojo.getCodeName());
            }
            //护照备注
            SysCodePojo t_codePojo1 = this.sysCodeService.getByTypeFlagAndCode("passportPs", row.getRemark(),null);
            if(t_codePojo1 != null){
                // For the "其他原因" code with a non-blank remarkEntry, the free text is appended, e.g.
                // "其他原因：" followed by remarkEntry.
                if(StringUtils.isNotBlank(row.getRemarkEntry()) && "其他原因".equals(t_codePojo1.getCodeName())){
                    row.setRemark(t_codePojo1.getCodeName() + "：" + row.getRemarkEntry());
                }else{
                    row.setRemark(t_codePojo1.getCodeName());
                }
            }
        }return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String,Object> param) {
        this.iPasspornoMapper.deletePreData(param);
    }

    @Override
    public IPasspornoPojo getOpassporNoById(String id) {
        // findCopyId must return a row, and it must hold a non-null basicinfoId; copyId may be
        // missing, which ends in the exception below.
        Map<String, Object> t_data = this.iPasspornoMapper.findCopyId(id);
        String copyId = t_data.get("copyId") == null ? null : t_data.get("copyId").toString();
        String basicinfoId = t_data.get("basicinfoId").toString();

        if(StringUtils.isBlank(copyId)){
            throw new ApiException("非套路数据，无法置为不修改");
        }
        // The result comes from the row named by copyId. It still carries the basicinfoId and
        // copyId of the requested row, which are set just below.
        IPasspornoPojo iPasspornoPojo = this.iPasspornoMapper.getById(copyId);

        iPasspornoPojo.setBasicinfoId(basicinfoId);
        iPasspornoPojo.setCopyId(copyId);

        return iPasspornoPojo;
    }

    @Override
    public List<IPasspornoDto> getPassportNoData(Map<String, Object> param) {
        return this.iPasspornoMapper.getPassportNoData(param);
    }

    @Override
    public long getPassportNoByCardNoAndBasId(Map<String, Object> param) {
        // Returns the mapper's result as a long, and does not check it here.
        return this.iPasspornoMapper.getPassportNoByCardNoAndBasId(param);
    }


}
