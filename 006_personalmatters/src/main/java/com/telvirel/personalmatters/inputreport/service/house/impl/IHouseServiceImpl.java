/*
 * Implements IHouseService as a Spring service over IHouseMapper. Single-record insert, update and
 * delete run in one transaction that also touches saleId links, then run DeformCheck with codes
 * 11-1 and 11-2 for the owning basicinfoId. getHouseCount and getHouseList choose a ZZB or a
 * standard query using the same branch and user-switch test. getHouseList then turns each row's
 * codes into display names and trims numbers and dates; the other methods pass straight through to
 * the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.house.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseList;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>Title:IHouseServiceImpl</p>
 *
 */
@Service
public class IHouseServiceImpl implements IHouseService {

    @Autowired
    private IHouseMapper iHouseMapper;
    @Autowired
    private DeformCheck deformCheck;
    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Linking, insert and both checks share one transaction, so a runtime exception from any of
     * them rolls back both writes.
     */
    @Override
    @Transactional
    public int insert(IHousePojo pPojo) {
        // 存在销售房id修改房产表中的销售id
        if (StringUtils.isNotEmpty(pPojo.getSaleId())) {
            Map<String, Object> param = new HashMap<>();
            // The record named by saleId gets this record's id as its saleId; that id is read
            // before the insert runs, so it must already be set on the pojo.
            param.put("id", pPojo.getSaleId());
            param.put("saleId", pPojo.getId());
            iHouseMapper.updateHouseSale(param);
            pPojo.setSaleId(pPojo.getSaleId());
        }
        int i = this.iHouseMapper.insert(pPojo);
        // Both checks use the pojo's basicinfoId and run only after the row is written.
        deformCheck.check(pPojo.getBasicinfoId(), "11-1");
        deformCheck.check(pPojo.getBasicinfoId(), "11-2");
        return i;
    }

    @Override
    public int insertForImport(IHousePojo pPojo) {
        return this.iHouseMapper.insert(pPojo);
    }

    @Override
    public int insertPojos(List<IHousePojo> pPojo) {
        // A null or empty list returns 0 without a mapper call, because CollectionUtils.isNotEmpty
        // treats null as empty.
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pPojo)) {
            t_rtn = this.iHouseMapper.insertPojos(pPojo);
        }
        return t_rtn;
    }

    /**
     * The owner's basicinfoId is read first, while the row still exists; after the delete,
     * resetSaleId gets the same id, and the checks use the owner read first.
     */
    @Override
    @Transactional
    public int deleteById(String pId) {
        String basicinfoId = this.iHouseMapper.getFidById(pId);
        int i = this.iHouseMapper.deleteById(pId);
        this.iHouseMapper.resetSaleId(pId);
        deformCheck.check(basicinfoId, "11-1");
        deformCheck.check(basicinfoId, "11-2");
        return i;
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0, so deleteByParam is never called here without conditions.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = this.iHouseMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * Uses the same link-then-write order as insert, with the mapper update in place of the
     * insert.
     */
    @Override
    @Transactional
    public int update(IHousePojo pPojo) {
        // 存在销售房id修改房产表中的销售id
        if (StringUtils.isNotEmpty(pPojo.getSaleId())) {
            Map<String, Object> param = new HashMap<>();
            param.put("id", pPojo.getSaleId());
            param.put("saleId", pPojo.getId());
            iHouseMapper.updateHouseSale(param);
            pPojo.setSaleId(pPojo.getSaleId());
        }
        int i = this.iHouseMapper.update(pPojo);
        deformCheck.check(pPojo.getBasicinfoId(), "11-1");
        deformCheck.check(pPojo.getBasicinfoId(), "11-2");
        return i;
    }

    @Override
    public int updatePojos(List<IHousePojo> pPojo) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pPojo)) {
            t_rtn = this.iHouseMapper.updatePojos(pPojo);
        }
        return t_rtn;
    }

    @Override
    public IHousePojo getById(String id) {
        IHousePojo iHousePojo = this.iHouseMapper.getById(id);
        return iHousePojo;
    }

    @Override
    public int getCount(Map<String, Object> pQueryParam) {
        return this.iHouseMapper.getCount(pQueryParam);
    }

    @Override
    public List<IHouseListDto> getList(Map<String, Object> pQueryParam) {
        List<IHouseListDto> t_houseList = this.iHouseMapper.getList(pQueryParam);
        return t_houseList;
    }

    @Override
    public int getHouseCount(Map<String, Object> param) {
        // The ZZB query is used only when isZZBVersion is true and the user's switch under
        // ZZB_FUNC_CUT's name is exactly "0"; a missing value fails the equals and falls back to
        // getHouseCount.
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){

            return this.iHouseMapper.getHouseCountZZB(param);
        }else {
            return this.iHouseMapper.getHouseCount(param);
        }
    }

    @Override
    public List<SpecialHouse> getHouseList(Map<String, Object> param) {
        // The version is used only for the unitType lookup; the other code lookups pass null.
        String version = AuthUtil.getUser().getVersion();//版本号
        List<SpecialHouse> specialqueryList;
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList= this.iHouseMapper.getHouseListZZB(param);
        }else {
            specialqueryList = this.iHouseMapper.getHouseList(param);
        }
        // Rows are changed in place and the same list is returned.
        for (SpecialHouse row : specialqueryList) {
            //查询户型
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);
            if (t_codePojo != null) {
                row.setUnitType(t_codePojo.getCodeName());
            }
            //查询来源
            SysCodePojo houseIn = sysCodeService.getByTypeFlagAndCode("houseIn", row.getSource(), null);
            SysCodePojo houseOut = sysCodeService.getByTypeFlagAndCode("houseOut", row.getSource(), null);
            if (houseIn != null) {
                // Free text is appended only for the catch-all name. For example, the name 其他来源
                // with sourceEntry "gift" gives "其他来源：gift", and any other name ignores
                // sourceEntry.
                if(org.apache.commons.lang.StringUtils.isNotBlank(row.getSourceEntry()) && "其他来源".equals(houseIn.getCodeName())){
                    row.setSource(houseIn.getCodeName()+"："+row.getSourceEntry());
                }else{
                    row.setSource(houseIn.getCodeName());
                }

            }
            if (houseOut != null) {
                if(org.apache.commons.lang.StringUtils.isNotBlank(row.getSourceEntry()) && "其他去向".equals(houseOut.getCodeName())){
                    row.setSource(houseOut.getCodeName()+"："+row.getSourceEntry());
                }else{
                    row.setSource(houseOut.getCodeName());
                }
            }
            //查询性质
            SysCodePojo houseNat = sysCodeService.getByTypeFlagAndCode("houseNat", row.getNature(), null);
            if (houseNat != null) {
                // Nature follows the same rule: the name 其他 plus a non-blank natureEntry becomes
                // the name, a full-width colon, then the entry.
                if(org.apache.commons.lang.StringUtils.isNotBlank(row.getNatureEntry()) && "其他".equals(houseNat.getCodeName())){
                    row.setNature(houseNat.getCodeName()+"："+row.getNatureEntry());
                }else{
                    row.setNature(houseNat.getCodeName());
                }
            }
            row.setAddress(StringUtil.formatterAddress(row.getAddress()));
            // Area and trade price go through the same helper, with 2 and 4 as its second
            // argument.
            row.setArea(StringUtil.stripFormatAndZeros(row.getArea(),2));
            row.setTradePrice(StringUtil.stripFormatAndZeros(row.getTradePrice(),4));
            //购买时间只展示年月
            String tradeTime = row.getTradeTime();
            if(StringUtils.isNotBlank(tradeTime)){
                // Keeps the first seven characters, so a yyyy-MM-dd value becomes yyyy-MM; a
                // non-blank value shorter than seven characters throws
                // StringIndexOutOfBoundsException.
                String substring = tradeTime.substring(0, 7);
                row.setTradeTime(substring);
            }
        }
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iHouseMapper.deletePreData(param);
    }

    /**
     * Calls the same mapper method that insert and update use for the saleId link, but runs no
     * deform checks.
     */
    @Override
    public int updateHouseSale(Map<String, Object> param) {
        return iHouseMapper.updateHouseSale(param);
    }

    @Override
    public List<IHouseDto> getHouseData(Map<String, Object> param) {
        return iHouseMapper.getHouseData(param);
    }

    @Override
    public List<HouseList> getHouseListSale(Map<String, Object> param) {
        return iHouseMapper.getHouseListSale(param);
    }

    @Override
    public List<Map> getHouseAddressCheck(Map<String, String> param) {
        return iHouseMapper.getHouseAddressCheck(param);
    }
}
