/*
 * Service for overseas investment rows, built on IOverseasInvestMapper. Before a single-row insert
 * or update, it converts the entered sum to RMB using the currency code and a year read from the
 * linked basic-info record through CRateService, then writes the result into the pojo's rmb field.
 * The RH variants then call deformCheck.check with the basic-info id and "14-2" and return that
 * check's map. The list and count queries switch to ZZB mapper statements when BranchCache reports
 * the ZZB version and the ZZB_FUNC_CUT switch is "0"; list rows are then reformatted for display.
 */
package com.telvirel.personalmatters.inputreport.service.overseas.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverSeasInvest;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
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

/**
 * @Description 境外投资情况表
 */
@Service
public class IOverseasInvestServiceImpl implements IOverseasInvestService {
    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;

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
    public int insert(IOverseasInvestPojo pojo) {
        //数据转换人民币
        String currency = pojo.getCurrency();
        // Only insert looks the year up by both id and dataType; insertRH, update and updateRH use
        // getYearById. The same map later receives year and code for the converter, so id and
        // dataType also travel with it.
        Map<String, Object> param = new HashMap<>();
        param.put("id", pojo.getBasicinfoId());
        param.put("dataType", pojo.getDataType());
        String year = iBasicinfoMapper.getYearByIdAndDataType(param);
        param.put("year", year);
        param.put("code", currency);
        // A null sumMoney throws NullPointerException here, before any row is written.
        String sumMoney = pojo.getSumMoney().toString();
        double rmb = cRateService.exchangeConverter(param, sumMoney);
        // The rmb field stores the String.valueOf text of the double, so a rate result of 1234.5
        // is saved as "1234.5".
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);

        return iOverseasInvestMapper.insert(pojo);
    }

    @Override
    public Map insertRH(IOverseasInvestPojo pojo) {
        //数据转换人民币
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("code", currency);
        String sumMoney = pojo.getSumMoney().toString();
        double rmb = cRateService.exchangeConverter(param, sumMoney);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);

        int insert = iOverseasInvestMapper.insert(pojo);

        // The check runs after the insert, so it already sees the new row. The returned map must
        // hold a Boolean under "flag", or the cast and unboxing on the next line fail.
        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag=(Boolean)check.get("flag");

        // If no row was inserted and the check returned flag false, flag is overwritten to true in
        // the same map. In every other case the check's map is returned unchanged.
        if (insert == 0&&!flag) {
            check.put("flag",true);
        }

        return check;
    }

    @Override
    public int insertForImport(IOverseasInvestPojo pojo) {
        // No currency conversion happens on this path, so whatever rmb the pojo carries is stored
        // as is.
        return iOverseasInvestMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IOverseasInvestPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list skips the mapper call and returns 0.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iOverseasInvestMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iOverseasInvestMapper.deleteById(id);
    }

    @Override
    public int deleteByIdRH(String id) {

        // The parent basic-info id must be read before the delete, because the row can no longer
        // be found afterwards.
        String basicinfoId = iOverseasInvestMapper.getFidById(id);

        int i = iOverseasInvestMapper.deleteById(id);

        // The check's result map is discarded. Only the delete count is returned.
        deformCheck.check(basicinfoId,"14-2");

        return i;
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0 without reaching the mapper, so a parameterless
        // deleteByParam is never issued from here.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iOverseasInvestMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IOverseasInvestPojo pojo) {
        //数据转换人民币
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("code", currency);
        String sumMoney = pojo.getSumMoney().toString();
        double rmb = cRateService.exchangeConverter(param, sumMoney);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);

        return iOverseasInvestMapper.update(pojo);
    }

    @Override
    public Map updateRH(IOverseasInvestPojo pojo) {
        //数据转换人民币
        String currency = pojo.getCurrency();
        String year = iBasicinfoMapper.getYearById(pojo.getBasicinfoId());
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("code", currency);
        String sumMoney = pojo.getSumMoney().toString();
        double rmb = cRateService.exchangeConverter(param, sumMoney);
        String rmbValue = String.valueOf(rmb);
        pojo.setRmb(rmbValue);

        int update = iOverseasInvestMapper.update(pojo);

        Map check = deformCheck.check(pojo.getBasicinfoId(), "14-2");
        boolean flag=(Boolean)check.get("flag");

        // Same rule as insertRH: when zero rows were updated and the check returned flag false,
        // flag is forced to true.
        if (update == 0&&!flag) {
            check.put("flag",true);
        }

        return check;
    }

    @Override
    public int updatePojos(List<IOverseasInvestPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iOverseasInvestMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IOverseasInvestPojo getById(String id) {
        return iOverseasInvestMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iOverseasInvestMapper.getCount(queryParam);
    }

    @Override
    public List<IOverseasInvestListDto> getList(Map<String, Object> queryParam) {
        List<IOverseasInvestListDto> t_overInverst = iOverseasInvestMapper.getList(queryParam);

        return t_overInverst;
    }

    @Override
    public int getOverseasInvestCount(Map<String, Object> param) {
        // If the switch key is absent, get returns null, which does not equal "0", so the standard
        // count query runs.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iOverseasInvestMapper.getOverseasInvestCountZZB(param);
        }
        return iOverseasInvestMapper.getOverseasInvestCount(param);
    }

    @Override
    public List<SpecialOverSeasInvest> getOverseasInvestList(Map<String, Object> param) {
        AuthUtil.getUser().getVersion();
        List<SpecialOverSeasInvest> specialqueryList;
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iOverseasInvestMapper.getOverseasInvestListZZB(param);
        } else {
            specialqueryList = iOverseasInvestMapper.getOverseasInvestList(param);
        }
        // Each row is changed in place, and the same list is returned.
        specialqueryList.stream().forEach(e -> {
            e.setSumMoney(StringUtil.stripFormatAndZeros(e.getSumMoney(), 4));
            e.setRmb(StringUtil.stripFormatAndZeros(e.getRmb(), 4));
            // Integer.valueOf throws NumberFormatException when the year is not numeric. When
            // getCurrentType gives "2020" and the type code is "01", the code is replaced by the
            // label 房产. This runs before the "05" rule, so a type rewritten here is never the
            // string "05".
            if ("2020".equals(ReportDataUtil.getCurrentType(e.getReportType(), Integer.valueOf(e.getYear()))) && "01".equals(e.getInvestType())) {
                e.setInvestType("房产");
            }
            // Type code "05" is replaced by the free-text investTypeEntry only when that entry is
            // not blank; a blank entry keeps "05".
            if (StringUtils.equals("05", e.getInvestType()) && StringUtils.isNotBlank(e.getInvestTypeEntry())) {
                e.setInvestType(e.getInvestTypeEntry());
            }
        });
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iOverseasInvestMapper.deletePreData(param);
    }

    @Override
    public List<IOverseasInvestDto> getInvestData(Map<String, Object> param) {
        return iOverseasInvestMapper.getInvestData(param);
    }
}
