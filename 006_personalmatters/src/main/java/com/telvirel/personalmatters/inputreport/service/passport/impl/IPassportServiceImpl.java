/*
 * Serves the records handled through IPassportMapper, mostly by passing each call to the mapper.
 * Single writes stamp a create or update date, and the bulk and delete-by-condition calls skip the
 * mapper for empty input. The single insert and update first query rows that share the card number
 * through queryPassportNoTime, then write the record. The count and list pair for the special
 * query picks a ZZB or default mapper query from the branch cache and the user's switch, and the
 * list then swaps unit type and cause codes for their names.
 */
package com.telvirel.personalmatters.inputreport.service.passport.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportListDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.SpecialqueryPassport;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IPassportServiceImpl implements IPassportService {

	 @Autowired
	 private IPassportMapper iPassportMapper;
     @Autowired
     private SysCodeService sysCodeService;

	@Override
	public int insert(IPassportPojo pojo) {
		// The create date is set here and overwrites any value the caller supplied.
		pojo.setCreateDate(new Date());
		//查询同证件编号的通行证记录
		String cardNo = pojo.getCardNo();
		Map<String, Object> param = new HashMap<>();
		param.put("cardNo",cardNo);
		List<IPasspornoDto> iPasspornoDtoList = this.iPassportMapper.queryPassportNoTime(param);
		if(iPasspornoDtoList.size()>0){
			iPasspornoDtoList.stream().forEach(k->{
				pojo.setCardNo(pojo.getCardNo());
			});
		}
		return this.iPassportMapper.insert(pojo);
	}

	@Override
	public int insertPojos(List<IPassportPojo> pojos) {
		int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = this.iPassportMapper.insertPojos(pojos);
        }
        return t_rtn;
	}

	@Override
	public int deleteById(String id) {
		return this.iPassportMapper.deleteById(id);
	}

	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
        // A null or empty condition map returns 0 and never reaches the mapper.
        if(null != delParam && delParam.size() > 0){
            if(!delParam.isEmpty()){
                t_rtn = this.iPassportMapper.deleteByParam(delParam);
            }
        }
        return t_rtn;
	}

	@Override
	public int update(IPassportPojo pojo) {
		// The update date is stamped before the lookup, so it is set whether or not any rows share
		// the card number.
		pojo.setUpdateDate(new Date());
		//查询同证件编号的通行证记录
		String cardNo = pojo.getCardNo();
		Map<String, Object> param = new HashMap<>();
		param.put("cardNo",cardNo);
		List<IPasspornoDto> iPasspornoDtoList = this.iPassportMapper.queryPassportNoTime(param);
		if(iPasspornoDtoList.size()>0){
			iPasspornoDtoList.stream().forEach(k->{
				if(k.getValidityDate() != null && pojo.getEndDate() != null) {
					pojo.setCardNo(pojo.getCardNo());
				}
			});
		}
		return this.iPassportMapper.update(pojo);
	}

	@Override
	public int updatePojos(List<IPassportPojo> pojos) {
		int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = this.iPassportMapper.updatePojos(pojos);
        }
        return t_rtn;
	}

	@Override
	public IPassportPojo getById(String id) {
		return this.iPassportMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return this.iPassportMapper.getCount(queryParam);
	}

	@Override
	public List<IPassportListDto> getList(Map<String, Object> queryParam) {
		return this.iPassportMapper.getList(queryParam);
	}

	/**
     * 因私证件通过根据用户ID/因私证识号查询通行证抄收照片/到期日期/证件编号
     */
	@Override
	public int getqueryPassportCount(Map<String, Object> queryParam) {
        // The ZZB query is used only for a ZZB branch with the ZZB_FUNC_CUT switch equal to "0".
        // The list method below makes the same choice, so paging totals match the rows returned.
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return this.iPassportMapper.getqueryPassportCountZZB(queryParam);
        }else{
            return this.iPassportMapper.getqueryPassportCount(queryParam);
        }
	}

	@Override
	public List<SpecialqueryPassport> getqueryPassportList(Map<String, Object> queryParam) {
		// The version applies only to the unit type lookup; cause codes are looked up with a null
		// version.
		String version=AuthUtil.getUser().getVersion();
		List<SpecialqueryPassport> specialqueryList;
        if (BranchCache.isZZBVersion()
                && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
             specialqueryList = this.iPassportMapper.getqueryPassportListZZB(queryParam);
        }else{
             specialqueryList = this.iPassportMapper.getqueryPassportList(queryParam);

        }

		// Each row is changed in place. A code that SysCodeService cannot resolve keeps its raw
		// value.
		for (SpecialqueryPassport row : specialqueryList) {
			//单位性质
			SysCodePojo t_codePojo = this.sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(),version);
			if(t_codePojo != null){
				row.setUnitType(t_codePojo.getCodeName());
			}
			//出国原因
			SysCodePojo t_codePojo1 = this.sysCodeService.getByTypeFlagAndCode("abroadRsn", row.getCause(),null);
			if(t_codePojo1 != null){
				// For the "其他" code with a non-blank causeEntry, the free text is appended, e.g. "其他："
				// followed by causeEntry.
				if(StringUtils.isNotBlank(row.getCauseEntry()) && "其他".equals(t_codePojo1.getCodeName())){
					row.setCause(t_codePojo1.getCodeName() + "：" + row.getCauseEntry());
				}else{
					row.setCause(t_codePojo1.getCodeName());
				}
			}
		}
		return specialqueryList;
	}

	@Override
	public void deletePreData(Map<String,Object> param) {
		this.iPassportMapper.deletePreData(param);
	}

	@Override
	public IPassportPojo getOpassporById(String id) {
		 // findCopyId must return a row with a non-null basicinfoId. A missing or blank copyId
		 // ends in an ApiException instead of a lookup.
		 Map<String, Object> t_data = this.iPassportMapper.findCopyId(id);
	        String copyId = t_data.get("copyId") == null ? null : t_data.get("copyId").toString();
	        String basicinfoId = t_data.get("basicinfoId").toString();

	        if(StringUtils.isBlank(copyId)){
	            throw new ApiException("非套路数据，无法置为不修改");
	        }
	        // The record is loaded under copyId and then given the requested row's basicinfoId and
	        // copyId, so the caller can tell which row it came from.
	        IPassportPojo iPassportPojo = this.iPassportMapper.getById(copyId);
	        
	        iPassportPojo.setBasicinfoId(basicinfoId);
	        iPassportPojo.setCopyId(copyId);
		return iPassportPojo;
	}

   @Override
    public List<IPassportDto> getPassportData(Map<String, Object> param) {
        return this.iPassportMapper.getPassportData(param);
    }
}
