/*
 * Implements the service for uncollected private (certificate) records over two mappers and the
 * system code service. Inserts stamp a creation date. Updates stamp an update date, turn a blank
 * remark into null, and, when the card number changes, carry the new number into abroad records
 * that held the old one. The combined queries choose a default or ZZB mapper query by a shared
 * switch test, and the list replaces unit-type and remark codes with display names.
 * getOAboardNoById resolves a row to the row named by its copyId.
 */
package com.telvirel.personalmatters.inputreport.service.abroadNo.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.SpecialqueryIAroadNo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IAbroadNoServiceImpl implements IAbroadNoService {

    @Autowired
    private IAbroadNoMapper iAbroadNoMapper;

    /**
     * Used only by update, to find and rewrite abroad records by card number.
     */
    @Autowired
    private IAbroadMapper iAbroadMapper;

    /**
     * Resolves unitType and passportPs codes to display names in getqueryAbroadNoList.
     */
    @Autowired
    private SysCodeService sysCodeService;

    /**
     * 新增
     */
    @Override
    public int insert(IAbroadNoPojo pojo) {
        // Only the single insert sets createDate; insertPojos passes its rows on as given.
        pojo.setCreateDate(new Date());
        return iAbroadNoMapper.insert(pojo);
    }

    /**
     * 批量新增
     */
    @Override
    public int insertPojos(List<IAbroadNoPojo> pojos){
        int t_rtn = 0;
        // A null or empty list returns 0 without a mapper call.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iAbroadNoMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     *删除
     */
    @Override
    public int deleteById(String id){
        return iAbroadNoMapper.deleteById(id);
    }

    /**
     *清空
     */
    @Override
    public int deleteByParam(Map<String,Object> delParam){
        int t_rtn = 0;
        // A null or empty condition map returns 0 and nothing is deleted.
        if(null == delParam || delParam.size()<= 0 || delParam.isEmpty()){
            return t_rtn;
        }
        t_rtn = iAbroadNoMapper.deleteByParam(delParam);
        return t_rtn;
    }


    /**
     *更新
     */
    @Override
    public int update(IAbroadNoPojo pojo){
        int t_rtn = 0;
        // The stored row is read before the update so its old card number is still available for
        // the comparison and lookup below; reading it afterwards would return the new number.
        IAbroadNoPojo iAbroadNoPojo = iAbroadNoMapper.getById(pojo.getId());

        // A blank or whitespace-only remark is stored as null.
        pojo.setRemark(StringUtils.isBlank(pojo.getRemark())?null:pojo.getRemark());
        pojo.setUpdateDate(new Date());
        //更新外出/休假因私（因公）证件未领取情况
        t_rtn = iAbroadNoMapper.update(pojo);
        //业务因私（因公）出国（境）情况表
        if(StringUtils.isNotBlank(pojo.getCardNo()) && !pojo.getCardNo().equals(iAbroadNoPojo.getCardNo())) {
            // Example: with stored card E1 and new card E2, every abroad record found with card E1
            // is updated to E2. A blank or unchanged new card number skips this step.
            Map<String, Object> map = new HashMap<>();
            map.put("cardNo", iAbroadNoPojo.getCardNo());
            // One object is reused for every record; only id and cardNo are set, and id is reset
            // before each updateCardNo call.
            IAbroadPojo abroadPojos = new IAbroadPojo();
            List<IAbroadPojo> iAbroadPojoList = iAbroadMapper.getCardNo(map);
            if(iAbroadPojoList.size() > 0) {
                iAbroadPojoList.stream().forEach(k -> {
                    abroadPojos.setId(k.getId());
                    abroadPojos.setCardNo(pojo.getCardNo());
                    iAbroadMapper.updateCardNo(abroadPojos);
                });
            }
        }
        // The returned count comes only from the uncollected-record update, not from the abroad
        // card-number updates.
        return t_rtn;
    }

    /**
     *批量更新
     */
    @Override
    public int updatePojos(List<IAbroadNoPojo> pojos){
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iAbroadNoMapper.updatePojos(pojos);
        }
        return t_rtn;
    }
    
    /**
     * 根据id查询
     */
    @Override
    public IAbroadNoPojo getById(String id) {
        return iAbroadNoMapper.getById(id);
    }


    /**
     * 根据条件查询数量
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iAbroadNoMapper.getCount(queryParam);
    }

    /**
     * 根据条件查询列表
     */
    @Override
    public List<IAbroadNoListDto> getList(Map<String, Object> queryParam) {
        return iAbroadNoMapper.getList(queryParam);
    }

    /**
     * 综合查询，根据条件查询数量
     */
    @Override
    public int getqueryAbroadNoCount(Map<String, Object> queryParam) {
        // Same switch test as getqueryAbroadNoList: the ZZB version plus ZZB_FUNC_CUT equal to "0"
        // selects the ZZB count, so the total matches the list query.
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            return iAbroadNoMapper.getqueryAbroadNoCountZZB(queryParam);
        }
        return iAbroadNoMapper.getqueryAbroadNoCount(queryParam);
    }

    /**
     * 综合查询，根据条件查询列表
     */
    @Override
    public List<SpecialqueryIAroadNo> getqueryAbroadNoList(Map<String, Object> queryParam) {
        // The user's version is used only for the unitType lookup; the passportPs lookup passes
        // null.
        String version = AuthUtil.getUser().getVersion();//当前用户版本
        List<SpecialqueryIAroadNo> specialqueryList ;
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iAbroadNoMapper.getqueryAbroadNoListZZB(queryParam);
        }else {
            specialqueryList = iAbroadNoMapper.getqueryAbroadNoList(queryParam);
        }
        SysCodePojo t_codePojo;//单位类别
        SysCodePojo t_codePojo1;//证件备注原因
        for(SpecialqueryIAroadNo row:specialqueryList){
            // A unit type code with a matching entry is replaced by its code name; with no match
            // the raw code stays. Each row makes two code lookups.
            t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType",row.getUnitType(),version);
            if(t_codePojo != null){
                row.setUnitType(t_codePojo.getCodeName());
            }

            t_codePojo1 = sysCodeService.getByTypeFlagAndCode("passportPs",row.getRemark(),null);
            if(t_codePojo1 != null){
                // For the "其他原因" code with a non-blank remarkEntry, the free text is appended. A
                // remarkEntry of "abc" gives "其他原因：abc". Other codes show the code name alone;
                // unmatched remarks stay unchanged.
                if(StringUtils.isNotBlank(row.getRemarkEntry()) && "其他原因".equals(t_codePojo1.getCodeName())){
                    row.setRemark(t_codePojo1.getCodeName() + "：" + row.getRemarkEntry());
                }else {
                    row.setRemark(t_codePojo1.getCodeName());
                }
                
            }
        }

        return specialqueryList;
    }

    /**
     * 根据条件，删除上次已新增的数据
     */
    @Override
    public void deletePreData(Map<String, Object> param) {
        iAbroadNoMapper.deletePreData(param);
    }

    /**
     * 根据id查询详情数据
     */
    @Override
    public IAbroadNoPojo getOAboardNoById(String id) {
        // findCopyId gives the row's copyId and basicinfoId as a map. A null copyId becomes null
        // through Objects.toString, not the string "null", so the blank check below catches it.
        Map<String,Object> t_data = iAbroadNoMapper.findCopyId(id);
        String copyId = Objects.toString(t_data.get("copyId"), null);
        String basicinfoId = t_data.get("basicinfoId").toString();
        // A row without a copyId cannot be resolved, so the call fails with ApiException instead
        // of returning data.
        if(StringUtils.isBlank(copyId)){
            throw  new ApiException("非套路数据，无法置为不修改");
        }
        // Example: row A whose copyId is B returns B's data, with A's basicinfoId and copyId B set
        // on it.
        IAbroadNoPojo IAbroadNoPojo1 = iAbroadNoMapper.getById(copyId);
        IAbroadNoPojo1.setBasicinfoId(basicinfoId);
        IAbroadNoPojo1.setCopyId(copyId);
        return IAbroadNoPojo1;
    }

    /**
     * 根据arboardNo ID，查询 对应的表id 把数据share
     * @param param 查询参数
     * @return 返回结果
     */
    @Override
    public List<IAbroadNoDto> getAbroadNoData(Map<String, Object> param) {
        return iAbroadNoMapper.getAbroadNoData(param);
    }

    /**
     * 根据证件号码 查询已存在的数据
     * @param t_param 参数
     */
    @Override
    public long getAbroadNoByCardNo(Map<String, Object> t_param) {
        // Delegates to a mapper query named for card number and basicinfo id. The map must carry
        // the keys that query reads, and the long result is returned unchanged.
        return iAbroadNoMapper.getAbroadNoByCardNoAndBasId(t_param);
    }

}
