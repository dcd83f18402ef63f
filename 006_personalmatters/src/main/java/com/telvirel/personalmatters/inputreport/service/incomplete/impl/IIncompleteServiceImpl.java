/*
 * Keeps the per-report completeness record (one row of "is...Cmp" flags per basicinfo id) and
 * recomputes those flags from the data each report section holds. Plain insert, update, delete and
 * query calls pass straight to IIncompleteMapper, with the batch and delete-by-map variants
 * skipped on empty input. getBatchIncomplete maps a flag name to a section through
 * TypeFlagConstant2023.INCOMPLETE_CMP_MAP. It then loads that section's rows through the matching
 * mapper and checks each row with ReportDataUtil.getIncompleteSta. updateIncomplete reads a flag
 * by reflection, calls getBatchIncomplete to recompute it, and returns sparse pojos holding only
 * the changed values; it writes nothing to the database itself.
 */
package com.telvirel.personalmatters.inputreport.service.incomplete.impl;

import com.telvirel.personalmatters.common.constants.TypeFlagConstant2023;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper.IForeignHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.mapper.IForeignPublicationMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteListDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no mutable state of its own; every method works through the injected mappers, so the bean
 * can be shared across requests.
 */
@Service
public class IIncompleteServiceImpl implements IIncompleteService {

    /**
     * Used only by updateIncomplete, to read the stored isIncomplete value of the basicinfo
     * record.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    /**
     * Backing store for every CRUD and query method, and the source of the flag row that
     * updateIncomplete reads.
     */
    @Autowired
    private IIncompleteMapper iIncompleteMapper;

    /**基本信息*/
    @Autowired
    private ISpouseMapper iSpouseMapper;
    /**
     * From here down, each mapper is used by one case of the getBatchIncomplete switch. All of
     * them go through getByBasicinfoId except the spouse mapper, which takes a parameter map; the
     * employ mapper is also used for checkEmployByBasicInfoId.
     */
    @Autowired
    private IMarriageMapper marriageMapper;
    @Autowired
    private IBodyStatusMapper bodyStatusMapper;

    /**界外事务*/
    @Autowired
    private IAbroadNoMapper aboradNoMapper;
    @Autowired
    private IAbroadMapper abroadMapper;
    @Autowired
    private IPasspornoMapper passpornoMapper;
    @Autowired
    private IPassportMapper passportMapper;
    @Autowired
    private IForeignHonorMapper foreignHonorMapper;
    @Autowired
    private IForeignPublicationMapper foreignPublicationMapper;
    @Autowired
    private IIntermarryFsMapper intermarryFsMapper;
    @Autowired
    private IIntermarryHmtMapper intermarryHmtMapper;
    @Autowired
    private IEmigrateMapper emigrateMapper;
    @Autowired
    private IStationedAbroadMapper stationedAbroadMapper;

    /**兼职从业信息*/
    @Autowired
    private IEmployMapper employMapper;

    /**个人有关事项报告*/
    @Autowired
    private ICriminalMapper iCriminalMapper;
    @Autowired
    private IHouseMapper iHouseMapper;
    @Autowired
    private ISalaryMapper iSalaryMapper;
    @Autowired
    private IIncomeMapper iIncomeMapper;
    @Autowired
    private IStockMapper iStockMapper;
    @Autowired
    private IFundMapper iFundMapper;
    @Autowired
    private IInsuranceMapper iInsuranceMapper;
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;
    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired
    private IBusinessMapper iBusinessMapper;
    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;
    @Autowired
    private IStockBusinessMapper iStockBusinessMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;

    /**
     * Only getCurrentType is called on this instance; getIncompleteSta is called statically on the
     * class.
     */
    @Autowired
    private ReportDataUtil reportDataUtil;

    @Override
    public int insert(IIncompletePojo pojo) { return iIncompleteMapper.insert(pojo); }

    @Override
    public int insertPojos(List<IIncompletePojo> pojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iIncompleteMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) { return iIncompleteMapper.deleteById(id); }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        if(null != delParam && delParam.size() > 0 && !delParam.isEmpty()){
            t_rtn = iIncompleteMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IIncompletePojo pojo) { return iIncompleteMapper.update(pojo); }

    @Override
    public int updatePojos(List<IIncompletePojo> pojos) {
        int t_rtn = 0;
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iIncompleteMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IIncompletePojo getById(String id) { return iIncompleteMapper.getById(id); }

    @Override
    public IIncompletePojo getByBasicId(String id) { return iIncompleteMapper.getByBasicId(id); }

    @Override
    public IIncompletePojo getByBasicId(Map<String, Object> paramMap) {
        return iIncompleteMapper.getByBasicIdAndDataType(paramMap);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) { return iIncompleteMapper.getCount(queryParam); }

    @Override
    public List<IIncompleteListDto> getList(Map<String, Object> queryParam) {
        return iIncompleteMapper.getList(queryParam);
    }

    @Override
    public List<IIncompleteDto> getIncompleteData(Map<String, Object> param) { return iIncompleteMapper.getIncompleteData(param); }

    @Override
    public void deletePreData(Map<String, Object> param) { iIncompleteMapper.deletePreData(param);}

    @Override
    public String getSingleIncomplete(String matter, Object obj, String reportVersion) {
        return ReportDataUtil.getIncompleteSta(matter,obj,reportVersion);
    }

    @Override
    public Map<String,Object> getBatchIncomplete(String fieldName, String basicinfoId, String reportVersion) {
        Map<String,Object> result = new HashMap<>();
        String matter = TypeFlagConstant2023.INCOMPLETE_CMP_MAP.get(fieldName);
        String cmp = "1";//1完整 0不完整
        // Raw list because each mapper returns a different row type; rows are handed to
        // getIncompleteSta as plain Objects.
        List list = new ArrayList<>();
        switch (matter){
            case "Spouse" :
                Map<String, Object> map = new HashMap<>();
                // The spouse mapper is queried through getList with a basicinfoId filter rather
                // than getByBasicinfoId.
                map.put("basicinfoId",basicinfoId);
                list = iSpouseMapper.getList(map);
                break;
            case "Marriage" :
                list = marriageMapper.getByBasicinfoId(basicinfoId);
                break;
            case "BodyStatus" :
                list = bodyStatusMapper.getByBasicinfoId(basicinfoId);
                break;
            case "AbroadNo" :
                list = aboradNoMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Abroad" :
                list = abroadMapper.getByBasicinfoId(basicinfoId);
                break;
            case "PassportNo" :
                list = passpornoMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Passport" :
                list = passportMapper.getByBasicinfoId(basicinfoId);
                break;
            case "ForeignHonor" :
                list = foreignHonorMapper.getByBasicinfoId(basicinfoId);
                break;
            case "ForeignPublication" :
                list = foreignPublicationMapper.getByBasicinfoId(basicinfoId);
                break;
            case "IntermarryFs" :
                list = intermarryFsMapper.getByBasicinfoId(basicinfoId);
                break;
            case "IntermarryHmt" :
                list = intermarryHmtMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Emigrate" :
                list = emigrateMapper.getByBasicinfoId(basicinfoId);
                break;
            case "StationedAbroad" :
                list = stationedAbroadMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Employ" :
                list = employMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Criminal" :
                list = iCriminalMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Salary" :
                list = iSalaryMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Income" :
                list = iIncomeMapper.getByBasicinfoId(basicinfoId);
                break;
            case "House" :
                list = iHouseMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Stock" :
                list = iStockMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Fund" :
                list = iFundMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Insurance" :
                list = iInsuranceMapper.getByBasicinfoId(basicinfoId);
                break;
            case "OverseasHouse" :
                list = iOverseasHouseMapper.getByBasicinfoId(basicinfoId);
                break;
            case "OverseasStock" :
                list = iOverseasStockMapper.getByBasicinfoId(basicinfoId);
                break;
            case "OverseasFund" :
                list = iOverseasFundMapper.getByBasicinfoId(basicinfoId);
                break;
            case "OverseasInsurance" :
                list = iOverseasInsuranceMapper.getByBasicinfoId(basicinfoId);
                break;
            case "Business" :
                list = iBusinessMapper.getByBasicinfoId(basicinfoId);
                break;
            case "AgencyBusiness" :
                list = iAgencyBusinessMapper.getByBasicinfoId(basicinfoId);
                break;
            case "StockBusiness" :
                list = iStockBusinessMapper.getByBasicinfoId(basicinfoId);
                break;
            case "OverseasDeposit" :
                list = iOverseasDepositMapper.getByBasicinfoId(basicinfoId);
                break;
            case "OverseasInvest" :
                list = iOverseasInvestMapper.getByBasicinfoId(basicinfoId);
                break;
            case "AbroadMatters":
                // Always reported complete, with no row lookup and no count.
                result.put("cmp",cmp);
                return result;
        }
        // In these sections an empty list does not by itself mean incomplete: Spouse, Employ, and
        // non-overseas House when reportVersion sorts before "2023" as a string. For example,
        // "2022" gives "2023".compareTo("2022") = 1, so the House clause holds. For "2023" the
        // result is 0 and the clause fails, so House falls to the else branch.
        // "isOverseasHouseCmp" contains "Overseas" and is excluded.
        if(fieldName.contains("Spouse")||fieldName.contains("Employ")
                ||(fieldName.contains("House")&&!fieldName.contains("Overseas")&&!("2023".compareTo(reportVersion)<=0))){
            if(fieldName.contains("Employ")){
                // A positive count from this check marks Employ incomplete even when its rows
                // would pass. Spouse and older House reports keep "1" here whether or not rows
                // exist.
                int i = employMapper.checkEmployByBasicInfoId(basicinfoId);
                cmp = i>0?"0":"1";
            }
        }else{
            // For every other section, having no rows at all is itself incomplete.
            cmp = list!=null&&list.size()>0?"1":"0";
        }
        // Count is taken before the row checks, so it is present even when the method returns
        // early below.
        result.put("count",list!=null?list.size():0);
        // Rows are only inspected while the section still counts as complete. The first row
        // reporting "0" ends the loop and marks the whole section "0"; if no row does, cmp keeps
        // its earlier value.
        if(list!=null&&list.size()>0&&cmp.equals("1")){
            for(Object obj:list){
                if("0".equals(ReportDataUtil.getIncompleteSta(matter,obj,reportVersion))){
                    result.put("cmp","0");
                    return result;
                }
            }
        }
        result.put("cmp",cmp);
        return result;
    }

    @Override
    public Map<String,Object> updateIncomplete(String column, String basicinfoId, String type, String reportVersion) {
        Map<String, Object> res = new HashMap<>();
        IIncompletePojo iIncompletePojo = iIncompleteMapper.getByBasicId(basicinfoId);
        String isEmloyCmp = iIncompletePojo.getIsEmployCmp();
        IBasicinfoPojo basicinfo = iBasicinfoMapper.getById(basicinfoId);
        String fieldName = "is"+column+"Cmp";
        // Gets only id and isIncomplete, and only when the aggregate value changed.
        IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
        try {
            // getDeclaredField sees only fields declared on IIncompletePojo itself. An unknown
            // column throws NoSuchFieldException, which lands in the catch and returns the map as
            // filled so far.
            Field field = iIncompletePojo.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            String value = (String)field.get(iIncompletePojo);
            // Sparse update object: id, basicinfoId and only the flags recomputed below are set on
            // it.
            IIncompletePojo pojo = new IIncompletePojo();
            pojo.setId(iIncompletePojo.getId());
            pojo.setBasicinfoId(iIncompletePojo.getBasicinfoId());
            // Same field as above; this handle writes into the sparse pojo, while field writes
            // into the loaded row so isAllComplete sees the new value.
            Field cmp = iIncompletePojo.getClass().getDeclaredField(fieldName);
            cmp.setAccessible(true);
            // Removing spouse data recomputes the employ flag when it is not already "1". The
            // value is written to both pojos even if it is unchanged, and the pojo is returned.
            if(type.contains("remove")&&column.equals("Spouse")&&!"1".equals(isEmloyCmp)){
                //删除配偶信息时同步兼职从业信息
                Map<String,Object> result = getBatchIncomplete("isEmployCmp",basicinfoId,reportVersion);
                pojo.setIsEmployCmp(result.get("cmp").toString());
                iIncompletePojo.setIsEmployCmp(result.get("cmp").toString());
                res.put("incomplete",pojo);
            }
            // A flag that is "0" or null is only ever promoted here. For example, a stored "0"
            // with a batch result of "1" sets the flag to "1"; a batch result of "0" leaves the
            // pojo without this flag.
            if(!"1".equals(value)){
                Map<String,Object> result = getBatchIncomplete(fieldName,basicinfoId,reportVersion);
                res.put("count",result.get("count"));
                if("1".equals(result.get("cmp").toString())){
                    cmp.set(pojo,"1");
                    field.set(iIncompletePojo,"1");
                    res.put("incomplete",pojo);
                }
            }else if(type.contains("remove")){
                Map<String,Object> result = getBatchIncomplete(fieldName,basicinfoId,reportVersion);
                res.put("count",result.get("count"));
                if("0".equals(result.get("cmp").toString())){
                    cmp.set(pojo,result.get("cmp").toString());
                    field.set(iIncompletePojo,result.get("cmp").toString());
                    res.put("incomplete",pojo);
                }
            }
            //前端数据完整性也要同步
            String all = iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(basicinfo)) ? "1" : "0";
            // The basicinfo entry is returned only when the new aggregate differs from the stored
            // isIncomplete value.
            if(!all.equals(basicinfo.getIsIncomplete())){
                basicinfoPojo.setId(basicinfoId);
                basicinfoPojo.setIsIncomplete(all);
                res.put("basicinfo",basicinfoPojo);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return res;
    }

}
