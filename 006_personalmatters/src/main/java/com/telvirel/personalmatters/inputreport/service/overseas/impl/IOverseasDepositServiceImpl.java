/*
 * Service for overseas deposit records that converts each amount to an RMB value before it is
 * written, and in the RH variants also runs a deform check on the owning basic-info record. Writes
 * follow one path: look up the report year of the basic-info record, pass that year, the currency
 * code and the amount to CRateService, store the result as a string in rmb, then call the mapper.
 * Reads forward to the mapper. The special-query methods choose ZZB or general queries from the
 * branch version and the user's switch, and the list method reformats its amounts.
 */
package com.telvirel.personalmatters.inputreport.service.overseas.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverseasDeposit;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.management.domain.code.country.mapper.CCountryMapper;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IOverseasDepositServiceImpl implements IOverseasDepositService {
	@Autowired
	private IOverseasDepositMapper iOverseasDepositMapper;
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	@Autowired
	private CRateService cRateService;
	@Autowired
	private CCountryMapper cCountryMapper;
	@Autowired
	private SysCodeService sysCodeService;
	@Autowired
	private DeformCheck deformCheck;


	@Override
	public int insert(IOverseasDepositPojo pojo) {
		// Unlike the other writers, this one gets the year from the basic-info id together with
		// the data type. The id and dataType keys stay in the map passed to the converter,
		// alongside year and code.
		String currency = pojo.getCurrency();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("id",pojo.getBasicinfoId());
		param.put("dataType",pojo.getDataType());
			String year = iBasicinfoMapper.getYearByIdAndDataType(param);
			param.put("year", year);
			param.put("code",currency);
			String sumMoney = "";
			// A null sum is passed to the converter as an empty string instead of failing.
			if(pojo.getSumMoney()!=null){
				sumMoney = pojo.getSumMoney().toString();
			}
			double rmb = cRateService.exchangeConverter(param,sumMoney);
			// String.valueOf keeps Java's double format, so 1234.5 becomes "1234.5" and 10000000.0
			// becomes "1.0E7".
			String rmbValue = String.valueOf(rmb);
			pojo.setRmb(rmbValue);
		return iOverseasDepositMapper.insert(pojo);
	}

	@Override
	public Map insertRH(IOverseasDepositPojo pojo) {
		String currency = pojo.getCurrency();
		String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("year", year);
			param.put("code",currency);
			String sumMoney = "";
			if(pojo.getSumMoney()!=null){
				sumMoney = pojo.getSumMoney().toString();
			}
            double rmb = cRateService.exchangeConverter(param,sumMoney);
            String rmbValue = String.valueOf(rmb);
	        pojo.setRmb(rmbValue);
		int insert = iOverseasDepositMapper.insert(pojo);
		// The check runs after the insert, for the pojo's basic-info record with key "14-1". The
		// flag is forced to true when the insert affected no rows and the check returned false: an
		// insert of 0 with flag false gives true, while an insert of 1 with flag false stays
		// false. The cast requires the map to hold a Boolean under "flag"; a missing value throws
		// NullPointerException on unboxing.
		Map check = deformCheck.check(pojo.getBasicinfoId(),"14-1");
		boolean flag = (boolean)check.get("flag");
		if(insert ==0 && !flag){
			check.put("flag",true);
		}
		return check;
	}

	@Override
	public int insertForImport(IOverseasDepositPojo pojo) {
		return iOverseasDepositMapper.insert(pojo);
	}

	@Override
	public int insertPojos(List<IOverseasDepositPojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iOverseasDepositMapper.insertPojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public int deleteById(String id) {
		return iOverseasDepositMapper.deleteById(id);
	}
	
	@Override
	public int deleteByIdRH(String id) {
		// The owning basic-info id is read before the delete, while the row still exists. The
		// check's result is discarded and the delete count is returned.
		String basicinfoId = iOverseasDepositMapper.getFidById(id);
		int i = iOverseasDepositMapper.deleteById(id);
		deformCheck.check(basicinfoId,"14-1");
		return i;
	}
	
	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn = 0;
		// Null or empty maps return 0 without calling the mapper.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = iOverseasDepositMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}

	@Override
	public int update(IOverseasDepositPojo pojo) {
		String currency = pojo.getCurrency();
		String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("year", year);
			param.put("code",currency);
            // Requires a non-null sum: unlike insert, a null sumMoney throws NullPointerException
            // before the converter or the update runs.
            String sumMoney = pojo.getSumMoney().toString();
            double rmb = cRateService.exchangeConverter(param,sumMoney);
            String rmbValue = String.valueOf(rmb);
	        pojo.setRmb(rmbValue);
		return iOverseasDepositMapper.update(pojo);
	}

	@Override
	public Map updateRH(IOverseasDepositPojo pojo) {
		String currency = pojo.getCurrency();
		String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("year", year);
			param.put("code",currency);
            String sumMoney = pojo.getSumMoney().toString();
            double rmb = cRateService.exchangeConverter(param,sumMoney);
            String rmbValue = String.valueOf(rmb);
	        pojo.setRmb(rmbValue);
		// Same flag rule as insertRH: an update that touched no rows yields true even when the
		// check returned false.
		int update = iOverseasDepositMapper.update(pojo);
		Map check = deformCheck.check(pojo.getBasicinfoId(),"14-1");
		boolean flag = (boolean)check.get("flag");
		if(update ==0 && !flag){
			check.put("flag",true);
		}
		return check;
	}

	@Override
	public int updatePojos(List<IOverseasDepositPojo> pojos) {
		int t_rtn = 0;
		if (CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iOverseasDepositMapper.updatePojos(pojos);
		}
		return t_rtn;
	}

	@Override
	public IOverseasDepositPojo getById(String id) {
		return iOverseasDepositMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return iOverseasDepositMapper.getCount(queryParam);
	}

	@Override
	public List<IOverseasDepositListDto> getList(Map<String, Object> queryParam) {
		List<IOverseasDepositListDto> t_overDeposit = iOverseasDepositMapper.getList(queryParam);
		return t_overDeposit;
	}

	@Override
	public int getOverseasDepositCount(Map<String, Object> param) {
		// Uses the ZZB count only when the branch cache reports the ZZB version and the user's
		// ZZB_FUNC_CUT switch is "0". The list method applies the same test, so its rows match
		// this count.
		if(BranchCache.isZZBVersion()
				&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			return iOverseasDepositMapper.getOverseasDepositCountZZB(param);
		}
		return iOverseasDepositMapper.getOverseasDepositCount(param);
	}

	@Override
	public List<SpecialOverseasDeposit> getOverseasDepositList(Map<String, Object> param) {

		AuthUtil.getUser().getVersion();
		List<SpecialOverseasDeposit> specialqueryList;
		if(BranchCache.isZZBVersion()
				&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			specialqueryList =  iOverseasDepositMapper.getOverseasDepositListZZB(param);
		}else {
			specialqueryList =  iOverseasDepositMapper.getOverseasDepositList(param);
		}

		 // Rows are changed in place, and the mapper's own list is returned. Both amount strings
		 // pass through stripFormatAndZeros with 4 as the second argument, and a non-blank
		 // depositSituation replaces depositType.
		 specialqueryList
			.stream()
			.forEach(e->{
				e.setSumMoney(StringUtil.stripFormatAndZeros(e.getSumMoney(),4));
				e.setRmb(StringUtil.stripFormatAndZeros(e.getRmb(),4));
				if(StringUtils.isNotBlank(e.getDepositSituation())){
					e.setDepositType(e.getDepositSituation());
				}
		});

		 return specialqueryList;
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iOverseasDepositMapper.deletePreData(param);
	}

	@Override
	public List<IOverseasDepositDto> getDepositData(Map<String, Object> param) {
		return iOverseasDepositMapper.getDepositData(param);
	}

}
