/*
 * Handles the answer to one declaration matter. The answer either marks the matter as changed or
 * stores a no-change / no-such-matter flag. getHaveAnyChange reads flagChg and flagNo from the
 * request map. It routes to copyNoChg, which returns the matter's rows and stamps a change flag,
 * or to updateTypeNo, which writes the matter's no-flag and completion flag. The matter is picked
 * by typeFlag, first translated through CommonConstants.MATTER_FLAG_CONVERT and then matched in a
 * string switch. Each write path ends by saving the basic info row with isCheck set to "00", and
 * the no-flag and copy paths also keep a per-record completion row in step.
 */
package com.telvirel.personalmatters.inputreport.service.haveAnyChange.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.AbroadNoList;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.business.dto.BusinessList;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateList;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.SpecialEmploy;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.FundList;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseList;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.InsuranceList;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryFsList;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryHmtList;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.MarriageList;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.PassportNoList;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadList;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.StockList;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.service.haveAnyChange.HaveAnyChangeService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 业务处理层-------有/无 变动申报
 */
@Service
public class HaveAnyChangeServiceImpl implements HaveAnyChangeService{

    /**
     * Reads basic info rows, by id and by copy id, and saves the pojo each write path builds; that
     * update is the last step of copyNoChg, copyHandle and updateTypeNo.
     */
    @Autowired
    private IBasicinfoMapper basicinfoMapper;

    /**
     * Completion records, one looked up per basic info id; copyHandle and updateTypeNo insert one
     * with a fresh GUID when the lookup returns null.
     */
    @Autowired
    private IIncompleteMapper iIncompleteMapper;

    //有关申报表 Mapper
    @Autowired
    private IMarriageMapper marriageMapper;               //当事人婚姻变动情况Mapper
    @Autowired
    private IBodyStatusMapper bodyStatusMapper;           //是否向组织如实申报身体状况 Mapper
    @Autowired
    private IAbroadNoMapper aboradNoMapper;               //境（港、澳）居留权信息 Map
    @Autowired
    private IPasspornoMapper passpornoMapper;             //护照证件 Mapper
    @Autowired
    private IIntermarryFsMapper intermarryFsMapper;       //拟更换的配偶、子女移居国（境）外 Mapper
    @Autowired
    private IIntermarryHmtMapper intermarryHmtMapper;     //拟更换的配偶、子女赴港澳或台湾定居申报表 Mapper
    @Autowired
    private IEmigrateMapper emigrateMapper;               //移居国（境）外申报表 Mapper
    @Autowired
    private IStationedAbroadMapper stationedAbroadMapper; //非移居国（境）外居留或取得外国国籍信息 Mapper
    @Autowired
    private IEmployMapper employMapper;                   //家庭成员和特定关系人从业情况信息 Mapper
    @Autowired
    private ICriminalMapper criminalMapper;               //受刑事处罚、党纪政务处分信息 Mapper

    //家庭财产申报表 Mapper
    @Autowired
    private IHouseMapper iHouseMapper;                               //房产信息（含车位）Mapper
    @Autowired
    private IOverseasHouseMapper overseasHouseMapper;                      //境外房产信息 Mapper
    @Autowired
    private IStockMapper iStockMapper;                               //有价证券及金融衍生品信息 Mapper
    @Autowired
    private IOverseasStockMapper overseasStockMapper;                      //境外有价证券及金融衍生品信息 Mapper
    @Autowired
    private IFundMapper iFundMapper;                                 //理财（投资）基金信息 Mapper
    @Autowired
    private IOverseasFundMapper overseasFundMapper;                        //境外理财（投资）基金信息 Mapper
    @Autowired
    private IInsuranceMapper iInsuranceMapper;                           //保险理财信息（不含商业保险）
    @Autowired
    private IOverseasInsuranceMapper overseasInsuranceMapper;              //境外保险理财信息 Mapper
    @Autowired
    private IBusinessMapper iBusinessMapper;                         //投资企业（合伙企业）、个体工商户、个人独资企业信息 Mapper

    /**
     * Supplies the report version string that updateTypeNo uses for the House case and for the
     * isAllComplete test.
     */
    @Autowired
    private ReportDataUtil reportDataUtil;

    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;  //社会代持股份的企业（合伙企业）股权信息 Mapper

    @Autowired
    private IStockBusinessMapper iStockBusinessMapper;    // 拥有非上市公司(企业)股份的企业(合伙企业)股权信息 Mapper

    //*****************************************  PUBLIC  *******************************************

    /**
     * 有/无 变动 ， 法获取信息
     * @param param
     * @return
     */
    @Override
    @Transactional
    public List<Map<String, Object>> getHaveAnyChange(Map<String,Object> param) throws IllegalAccessException {
        // Raw list so the mixed row types from copyNoChg fit. It stays empty on every path except
        // flagChg "1". Under Spring's default rules, a RuntimeException in the chosen path rolls
        // back its insert and updates together.
        List listObj = new ArrayList();
        // The null test comes first because toString on a missing flagChg would throw
        // NullPointerException.
        if( param.get("flagChg") != null && "1".equals(param.get("flagChg").toString())){    //如果为有变动申报
            listObj = copyNoChg(param);
        } else if( param.get("flagChg") == null || !"0".equals(param.get("flagChg").toString())) {
            // Only flagNo "0" or "1" leads to a write; a missing or other flagNo leaves the
            // database untouched.
            if( param.get("flagNo") != null && ("0".equals(param.get("flagNo").toString()) || "1".equals(param.get("flagNo").toString()) )){        //如果无变动与无此事项
                updateTypeNo(param);
            }
        }
        return listObj;
    }

    /**
     * Runs the mapper's getOldIdByCopyId query with the given id as its only parameter. Returns
     * the first row, or null when the query returns no rows.
     */
    public IBasicinfoPojo getOldIdByCopyId( String id ){
        Map<String,Object> param = new HashMap<>();
        param.put("id",id);
        List<IBasicinfoPojo> list = basicinfoMapper.getOldIdByCopyId(param);
        return list.size() > 0 ? list.get(0) : null;
    }

    //*****************************************  PRIVATE  *******************************************

    //***********************  复制 动态信息，基本信息表内转情况改为无变动  ****************************
    private List<Map<String, Object>> copyNoChg(Map<String,Object> param){
        // Untyped so that each case can add its own row class; the caller gets back whatever the
        // matter's query returned, or an empty list.
        List list = new ArrayList();
        // A fresh pojo, not a loaded row: before the update it carries only the id, isCheck, the
        // creation date and, for most matters, one change flag.
        IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
        basicinfoPojo.setId(param.get("basicinfoId").toString());
        basicinfoPojo.setIsCheck("00");         //申报标志 -- 00：未申报
        basicinfoPojo.setCreateDate(new Date());
        // basicinfoId, flagChg and typeFlag must all be in param; toString on a missing one throws
        // NullPointerException before anything is read or written.
        String flagChg = param.get("flagChg").toString();
        String typeFlag = param.get("typeFlag").toString();
        // typeFlag is replaced by its mapped name when MATTER_FLAG_CONVERT holds one; a value with
        // no mapping is matched against the case labels unchanged.
        typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag) == null ? typeFlag : CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);
        switch ( typeFlag ){
            case "Marriage"://当事人婚姻变动情况
                // Each case runs the matter's list query with the whole request map as parameters
                // and stores flagChg in a change column. AbroadNo writes chgPassport, while
                // PassportNo writes chgPass.
                List<MarriageList> marriageList = marriageMapper.getMarriageList(param);
                list.addAll(marriageList);
                basicinfoPojo.setChgMarriage(flagChg);//是否有变动
                break;
            case "AbroadNo"://境（港、澳）居留权信息
                List<AbroadNoList> abroadNoLists = aboradNoMapper.getAbroadNoList(param);
                list.addAll(abroadNoLists);
                basicinfoPojo.setChgPassport(flagChg);
                break;
            case "PassportNo"://护照证件
                List<PassportNoList> passportLists = passpornoMapper.getPassportNoList(param);
                list.addAll(passportLists);
                basicinfoPojo.setChgPass(flagChg);
                break;
            case "IntermarryFs"://拟更换的配偶、子女移居国（境）外
                List<IntermarryFsList> intermarryFsLists = intermarryFsMapper.queryIntermarryFsList(param);
                list.addAll(intermarryFsLists);
                basicinfoPojo.setChgIntermarry(flagChg);
                break;
            case "IntermarryHmt"://拟更换的配偶、子女赴港澳或台湾定居申报表
                List<IntermarryHmtList> intermarryHmtLists = intermarryHmtMapper.queryIntermarryHmtList(param);
                list.addAll(intermarryHmtLists);
                basicinfoPojo.setChgGensmarry(flagChg);
                break;
            case "Emigrate"://移居国（境）外申报表
                List<EmigrateList> emigrateLists = emigrateMapper.queryEmigrateList(param);
                list.addAll(emigrateLists);
                basicinfoPojo.setChgEmigrate(flagChg);
                break;
            case "StationedAbroad"://非移居国（境）外居留或取得外国国籍信息
                List<StationedAbroadList> stationedAbroadListlist = stationedAbroadMapper.getStationedAbroadList(param);
                list.addAll(stationedAbroadListlist);
                basicinfoPojo.setChgUnemigrate(flagChg);
                break;
            case "Employ"://家庭成员和特定关系人从业情况信息
                List<SpecialEmploy> specialEmployList = employMapper.getEmployList(param);
                list.addAll(specialEmployList);
                basicinfoPojo.setChgEmploy(flagChg);
                break;
            case "House"://房产信息
                List<HouseList> houseLists = iHouseMapper.getHouseListForBt(param);
                list.addAll(houseLists);
                basicinfoPojo.setChgHouse(flagChg);
                break;
            // Stock, Fund and Insurance only return their rows; no change column is set, so the
            // pojo holds just the id, isCheck and creation date.
            case "Stock"://有价证券及金融衍生品信息
                List<StockList> stockLists = iStockMapper.getStockListForBt(param);
                list.addAll(stockLists);
                break;
            case "Fund"://理财（投资）基金信息
                List<FundList> fundLists = iFundMapper.getFundListForBt(param);
                list.addAll(fundLists);
                break;
            case "Insurance"://保险理财信息
                List<InsuranceList> insuranceLists = iInsuranceMapper.getInsuranceListForBt(param);
                list.addAll(insuranceLists);
                break;
            case "Business"://投资企业（合伙企业）、个体工商户、个人独资企业信息
                List<BusinessList> businessLists = iBusinessMapper.getBusinessListForBt(param);
                list.addAll(businessLists);
                basicinfoPojo.setChgBusiness(flagChg);
                break;
            case "AgencyBusiness"://社会代持股份的企业（合伙企业）股权信息
                List<IAgencyBusinessPojo> agencyBusinessLists = iAgencyBusinessMapper.getList(param);
                list.addAll(agencyBusinessLists);
                basicinfoPojo.setChgAgencyBusiness(flagChg);
                break;
            case "StockBusiness"://拥有非上市公司(企业)股份的企业(合伙企业)股权信息
                List<IStockBusinessPojo> stockBusinessLists = iStockBusinessMapper.getList(param);
                list.addAll(stockBusinessLists);
                basicinfoPojo.setChgStockBusiness(flagChg);
                break;
            // An unknown typeFlag adds no rows, yet the basic info update below still runs.
            default :
                //没有需要复制的内容
                break;
        }
        // Runs after the switch for every typeFlag, saving the pojo built above.
        basicinfoMapper.update(basicinfoPojo);
        return list;
    }

    /**
     * Rebuilds one matter's rows through its mapper delete and copy calls, which read oldId and
     * newId from param. It then sets the no-flag and change flag on basicinfoPojo and marks the
     * matter complete. Returns a map with success, message and, on success, no: the derived
     * no-flag, or null for matters that set none.
     */
    private Map<Object,Object> copyHandle(Map<String,Object> param, String typeFlag, String flagChg, IBasicinfoPojo basicinfoPojo){
        Map<Object,Object> res = new HashMap<>();
        String no = null;
        // Fetches the completion record for basicinfoPojo's id. When none exists, it inserts one
        // so the update at the end has a row to target.
        IIncompletePojo iIncompletePojo = iIncompleteMapper.getByBasicId(basicinfoPojo.getId());
        if( iIncompletePojo == null ){
            iIncompletePojo = new IIncompletePojo("0");
            iIncompletePojo.setId(GuidUtil.get());
            iIncompletePojo.setBasicinfoId(basicinfoPojo.getId());
            iIncompleteMapper.insert(iIncompletePojo);
        }
        // i keeps the count returned by the copy call. A typeFlag matching no case leaves it at 0,
        // which still reports success.
        int i = 0;
        // The previous record, whose no-flags several cases carry forward. oldId must be present,
        // otherwise toString throws NullPointerException.
        IBasicinfoPojo iBasicinfoPojo = basicinfoMapper.getById(param.get("oldId").toString());
        basicinfoPojo.setIsCheck("00");         //申报标志 -- 00：未申报
        typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag) == null ? typeFlag : CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);
        switch ( typeFlag ){
            case "Marriage"://当事人婚姻变动情况
                // Each case clears the matter's rows through its delete call before the copy, and
                // i receives the copy's return value.
                marriageMapper.deleteMarriageByBid(param);
                i = marriageMapper.copyMarriage(param);//婚姻变动  (新,旧) basicinfo对应的id

                basicinfoPojo.setChgMarriage(flagChg);//是否有变动
                iIncompletePojo.setIsMarriageCmp("1");
                break;
            case "AbroadNo"://境（港、澳）居留权信息
                aboradNoMapper.deleteAbroadNpByBiId(param);
                i = aboradNoMapper.copyAbroadNo(param);//境(新,旧) basicinfo对应的id

                // Count parameters point at the new record (newId), together with the request's
                // flagTime and reportType.
                Map<String,Object> map = new HashMap<>();
                String id = (String) param.get("newId");
                map.put("basicinfoId",id);
                map.put("flagTime",param.get("flagTime"));
                map.put("reportType",param.get("reportType"));
                // ifExist checks whether the new record has any rows at all. The count below is
                // filtered by flagTime and reportType as well.
                Boolean ifExist = aboradNoMapper.getByBasicinfoId(id).size() !=0;//有没有该类型后续事项

                // The new record is loaded so its current noPassport can be kept in the second
                // rule below.
                IBasicinfoPojo iBasicinfoPojo1 = basicinfoMapper.getById(id);
                int ptPassportCount = aboradNoMapper.getAbroadNoCount(map);
                // The first matching rule wins. No counted rows while some rows exist gives "1".
                // Otherwise, a new record already at "1" stays "1". Otherwise, counted rows with
                // old "0" give "0", and no counted rows with old "0" give "1". Anything else gives
                // "0". Example: count 2 with both records "0" gives "0"; count 0, ifExist false
                // and both records "0" gives "1".
                if(ptPassportCount == 0 && ifExist)  {                //申报表中没有相关信息且有相关事项则为 否
                    basicinfoPojo.setNoPassport("1");
                } else if("1".equals(iBasicinfoPojo1.getNoPassport())) {             //1为否认申报时，若后期变动有有 申报信息
                    basicinfoPojo.setNoPassport("1");                    //还是否认申报
                } else if(ptPassportCount != 0 &&  "0".equals(iBasicinfoPojo.getNoPassport())){
                    basicinfoPojo.setNoPassport("0");
                } else if( ptPassportCount == 0 && "0".equals(iBasicinfoPojo.getNoPassport()) ) {            //当变动申报后无相关申报事项且上个申报为有无变动完整申报无变动
                    basicinfoPojo.setNoPassport("1");
                } else {
                    basicinfoPojo.setNoPassport("0");
                }
                // Passed back to the caller through the result map as no.
                no = basicinfoPojo.getNoPassport();
                basicinfoPojo.setChgPassport(flagChg);
                iIncompletePojo.setIsAbroadNoCmp("1");
                break;
            case "PassportNo"://护照证件
                passpornoMapper.deletePassportNoByBid(param);
                i = passpornoMapper.copyPassportNo(param);//护照变化 (新,旧) basicinfo对应的id
                // Same count parameters as AbroadNo, pointed at newId.
                Map<String,Object> map_pass = new HashMap<>();
                String passId = (String) param.get("newId");
                map_pass.clear();
                map_pass.put("basicinfoId",passId);
                map_pass.put("flagTime",param.get("flagTime"));
                map_pass.put("reportType",param.get("reportType"));

                Boolean p_ifExist = passpornoMapper.getByBasicinfoId(passId).size() !=0;//有没有该类型后续事项   (passId)
                int gatPassportCount = passpornoMapper.getPassportNoCount(map_pass);

                // Unlike AbroadNo, the second rule reads the old record's noPass, and the fallback
                // is "1" rather than "0". Example: count 3 with old noPass null falls to the else
                // and gives "1"; count 3 with old "0" gives "0".
                if(gatPassportCount == 0 && p_ifExist) {                 //存在申报无事项
                    //无相关申报事项
                    basicinfoPojo.setNoPass("1");
                } else if("1".equals(iBasicinfoPojo.getNoPass())){  //1为否认申报时，若后期变动有有 申报信息
                    basicinfoPojo.setNoPass("1");
                } else if(gatPassportCount != 0 && "0".equals(iBasicinfoPojo.getNoPass())){
                    basicinfoPojo.setNoPass("0");                //有相关申报事项 且 上次数据为有相关申报事项·
                } else {
                    basicinfoPojo.setNoPass("1");
                }
                basicinfoPojo.setChgPass(flagChg);
                no =  basicinfoPojo.getNoPass();
                iIncompletePojo.setIsPassportNoCmp("1");
                break;
            case "IntermarryFs"://拟更换的配偶、子女移居国（境）外
                intermarryFsMapper.deleteIntermarryFsByBid(param);
                i = intermarryFsMapper.copyIntermarryFs(param);
                // A copy returning 0 rows forces the no-flag to "1"; otherwise the old record's
                // value is carried over. IntermarryHmt, Emigrate, StationedAbroad and Employ use
                // the same rule.
                if (i == 0) {//无相关拟更换配偶子女移居国
                    basicinfoPojo.setNoIntermarry("1");  //否认申报
                }else {
                    basicinfoPojo.setNoIntermarry(iBasicinfoPojo.getNoIntermarry());
                }

                basicinfoPojo.setChgIntermarry(flagChg);
                no = basicinfoPojo.getNoIntermarry();
                iIncompletePojo.setIsIntermarryFsCmp("1");
                break;
            case "IntermarryHmt"://拟更换的配偶、子女赴港澳或台湾定居申报表
                intermarryHmtMapper.deleteIntermarryHmtByBid(param);
                i = intermarryHmtMapper.copyIntermarryHmt(param);
                if (i == 0) {
                    basicinfoPojo.setNoGensmarry("1");          //否认申报
                }else {
                    basicinfoPojo.setNoGensmarry(iBasicinfoPojo.getNoGensmarry());
                }
                basicinfoPojo.setChgGensmarry(flagChg);
                no = basicinfoPojo.getNoGensmarry();
                iIncompletePojo.setIsIntermarryHmtCmp("1");
                break;
            case "Emigrate"://移居国（境）外申报表
                emigrateMapper.deleteEmigrateByBid(param);
                // param's basicinfoId is overwritten with oldId so getMarriageList reads the old
                // record's marriage rows. The caller's map keeps this change, and only the first
                // row's mrgPstSta is checked.
                String mrgPstSta = null;
                param.put("basicinfoId",param.get("oldId"));
                List<MarriageList> marriageList = marriageMapper.getMarriageList(param);
                if(!CollectionUtils.isEmpty(marriageList)){
                    mrgPstSta = marriageList.get(0).getMrgPstSta();
                }
                // The "1" flag is put into param for the copy query to read. It is not removed
                // here, so it stays in the caller's map.
                if(StringUtils.isNotEmpty(mrgPstSta) && ("03".equals(mrgPstSta)||"04".equals(mrgPstSta)) ){ //离婚时  flag = 1
                    param.put("flag","1");
                }
                i = emigrateMapper.copyEmigrate(param);
                if (i == 0){
                    basicinfoPojo.setNoEmigrate("1");
                }else {
                    basicinfoPojo.setNoEmigrate(iBasicinfoPojo.getNoEmigrate());
                }
                // Sets chgGensmarry as well as chgEmigrate to flagChg.
                basicinfoPojo.setChgGensmarry(flagChg);
                basicinfoPojo.setChgEmigrate(flagChg);
                no = basicinfoPojo.getNoEmigrate();
                iIncompletePojo.setIsEmigrateCmp("1");
                break;
            case "StationedAbroad"://非移居国（境）外居留或取得外国国籍信息
                stationedAbroadMapper.deleteStationedAbroadByBid(param);
                // Same marriage-status lookup and flag rule as Emigrate, again rewriting param's
                // basicinfoId to oldId.
                String a_mrgPstSta = null;
                param.put("basicinfoId",param.get("oldId"));
                List<MarriageList> marriageListForAbroad = marriageMapper.getMarriageList(param);
                if(!CollectionUtils.isEmpty(marriageListForAbroad)){
                    a_mrgPstSta = marriageListForAbroad.get(0).getMrgPstSta();
                }
                if(StringUtils.isNotEmpty(a_mrgPstSta) && ("03".equals(a_mrgPstSta)||"04".equals(a_mrgPstSta)) ){ //离婚时  flag = 1
                    param.put("flag","1");
                }
                i = stationedAbroadMapper.copyStationedAbroad(param);
                if (i == 0) {
                    basicinfoPojo.setNoUnemigrate("1");
                }else {
                    basicinfoPojo.setNoUnemigrate(iBasicinfoPojo.getNoUnemigrate());
                }
                basicinfoPojo.setChgUnemigrate(flagChg);
                no = basicinfoPojo.getNoUnemigrate();
                iIncompletePojo.setIsStationedAbroadCmp("1");
                break;
            case "Employ"://家庭成员和特定关系人从业情况信息
                employMapper.deleteEmployByBid(param);
                // Same marriage-status lookup and flag rule as Emigrate, run before the employ
                // copy.
                String e_mrgPstSta = null;
                param.put("basicinfoId",param.get("oldId"));
                List<MarriageList> marriageLists = marriageMapper.getMarriageList(param);
                if(!CollectionUtils.isEmpty(marriageLists)){
                    e_mrgPstSta = marriageLists.get(0).getMrgPstSta();
                }
                if(StringUtils.isNotEmpty(e_mrgPstSta) && ("03".equals(e_mrgPstSta)||"04".equals(e_mrgPstSta)) ){ //离婚时  flag = 1
                    param.put("flag","1");
                }
                i = employMapper.copyEmploy(param);
                if (i == 0) {
                    basicinfoPojo.setNoEmploy("1");         //否认申报
                }else {
                    basicinfoPojo.setNoEmploy(iBasicinfoPojo.getNoEmploy());
                }
                // Sets chgUnemigrate as well as chgEmploy to flagChg.
                basicinfoPojo.setChgUnemigrate(flagChg);
                basicinfoPojo.setChgEmploy(flagChg);
                // Completion is judged from the new record's employ rows. The first row with a
                // null isOverseas sets it to "0" and stops; if every row has a value, it ends at
                // "1". Example: rows with isOverseas "1", null, "0" stop at the second row with
                // "0".
                Map<String,Object> mapEmploy = new HashMap<>();
                mapEmploy.put("basicinfoId",param.get("newId"));
                List<IEmployListDto> iEmployListDtos = employMapper.getList(mapEmploy);
                // With no employ rows the loop sets nothing, leaving the completion value as
                // loaded or as constructed.
                for (IEmployListDto employListDto : iEmployListDtos){
                    if (employListDto.getIsOverseas() == null) {
                        iIncompletePojo.setIsEmployCmp("0");
                        break;
                    }else {
                        iIncompletePojo.setIsEmployCmp("1");
                    }
                }
                no = basicinfoPojo.getNoEmploy();
                break;
            // Criminal, like Stock, Fund and Insurance, only deletes and copies. No no-flag,
            // change flag or completion flag is set, so no stays null.
            case "Criminal"://受刑事处罚、党纪政务处分信息
                criminalMapper.deleteCriminalByBid(param);
                i = criminalMapper.copyCriminal(param);
                break;
            case "House"://房产信息（含车位）
                iHouseMapper.deleteByFid(param);
                i = iHouseMapper.copyHouse(param);               //房产变化

                // House carries the old noHouse forward regardless of how many rows the copy
                // returned.
                basicinfoPojo.setNoHouse(iBasicinfoPojo.getNoHouse());
                basicinfoPojo.setChgHouse(flagChg);
                no = basicinfoPojo.getNoHouse();
                iIncompletePojo.setIsHouseCmp("1");
                break;
            case "Stock"://有价证券及金融衍生品信息
                iStockMapper.deleteByFid(param);
                i = iStockMapper.copyStock(param);
                break;
            case "Fund"://理财（投资）基金信息
                iFundMapper.deleteByFid(param);
                i = iFundMapper.copyFund(param);
                break;
            case "Insurance"://保险理财信息
                iInsuranceMapper.deleteByFid(param);
                i = iInsuranceMapper.copyInsurance(param);
                break;
            case "Business"://投资企业（合伙企业）、个体工商户、个人独资企业信息
                iBusinessMapper.deleteByFid(param);
                // Same marriage-status lookup and flag rule as Emigrate, run before the business
                // copy.
                String b_mrgPstSta = null;
                param.put("basicinfoId",param.get("oldId"));
                List<MarriageList> b_marriageList = marriageMapper.getMarriageList(param);
                if(!CollectionUtils.isEmpty(b_marriageList)){
                    b_mrgPstSta = b_marriageList.get(0).getMrgPstSta();
                }
                if(StringUtils.isNotEmpty(b_mrgPstSta) && ("03".equals(b_mrgPstSta)||"04".equals(b_mrgPstSta)) ){ //离婚时  flag = 1
                    param.put("flag","1");
                }
                i = iBusinessMapper.copyBusiness(param);

                // Overwritten just below: a zero-row copy gives "1", otherwise the old value.
                basicinfoPojo.setNoBusiness(iBasicinfoPojo.getNoBusiness());
                if( i == 0) basicinfoPojo.setNoBusiness("1");
                else basicinfoPojo.setNoBusiness(iBasicinfoPojo.getNoBusiness());
                basicinfoPojo.setChgBusiness(flagChg);
                no = basicinfoPojo.getNoBusiness();
                iIncompletePojo.setIsBusinessCmp("1");
                break;
            default :
                break;
        }

        // The completion record is saved before the basic info row; both updates run even when
        // typeFlag matched no case.
        iIncompleteMapper.update(iIncompletePojo);     //更新未填写报告表
        basicinfoMapper.update(basicinfoPojo);         //更新表格信息

        // Any non-negative copy count is success. Example: an IntermarryFs copy returning 0 rows
        // still succeeds, with no set to "1"; only a negative count yields the failure message.
        if( i >= 0 ){
            res.put("no",no);
            res.put("success",true);
            res.put("message","保存成功！");
        }else {
            res.put("success",false);
            res.put("message","保存失败！");
        }
        return res;
    }


    //********************************************** typeNo  ************************************************

    //***************************  更新 动态信息，基本信息表内典型情况为有/无  *******************************
    private void updateTypeNo(Map<String,Object> param){
        // Gets or creates the completion record as copyHandle does; basicinfoId must be present.
        IIncompletePojo iIncompletePojo = iIncompleteMapper.getByBasicId(param.get("basicinfoId").toString());
        if( iIncompletePojo == null ){
            iIncompletePojo = new IIncompletePojo("0");
            iIncompletePojo.setId(GuidUtil.get());
            iIncompletePojo.setBasicinfoId(param.get("basicinfoId").toString());
            iIncompleteMapper.insert(iIncompletePojo);
        }
        // A fresh pojo again: only the fields set here and in the switch are carried into the
        // update.
        IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
        basicinfoPojo.setId(param.get("basicinfoId").toString());
        // createBy must be present. If it is missing, the NullPointerException comes after the
        // possible insert above, which the transaction around getHaveAnyChange rolls back.
        basicinfoPojo.setUpdateBy(param.get("createBy").toString());
        basicinfoPojo.setUpdateDate(new Date());
        basicinfoPojo.setIsCheck("00");         //申报标志 -- 00：未申报

        // The version string comes from ReportDataUtil. At this point the pojo holds only the id,
        // updater, update date and isCheck; the version steers the House case and the completeness
        // test.
        String reportVersion = reportDataUtil.getCurrentType(basicinfoPojo);

        // Only getHaveAnyChange calls this method, and only with flagNo "0" or "1".
        String flagNo = param.get("flagNo").toString();
        String typeFlag = param.get("typeFlag").toString();
        typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag) == null ? typeFlag : CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag);
        switch ( typeFlag ){
            // Most cases store flagNo as both the matter's no-flag and its completion flag. For
            // example, flagNo "1" for BodyStatus gives noBodyStatus "1" and isBodyStatusCmp "1".
            case "BodyStatus"://本人身体状况
                basicinfoPojo.setNoBodyStatus(flagNo);
                iIncompletePojo.setIsBodyStatusCmp(flagNo);
                break;
            case "AbroadNo"://境（港、澳）居留权信息
                basicinfoPojo.setNoPassport(flagNo);

                // Completion is "0" only when flagNo is "0" and the list query on param finds no
                // rows. Example: flagNo "0" with two rows gives "1", and flagNo "1" gives "1"
                // whatever the rows.
                List<IAbroadNoListDto> aboradNoList = aboradNoMapper.getList(param);
                iIncompletePojo.setIsAbroadNoCmp("0".equals(flagNo) && aboradNoList.size() == 0 ? "0" : "1");
                break;
            case "Abroad":
                basicinfoPojo.setNoabroad(flagNo);
                iIncompletePojo.setIsAbroadCmp(flagNo);
                break;
            case "Passport":
                basicinfoPojo.setNoExit(flagNo);
                iIncompletePojo.setIsPassportCmp(flagNo);
                break;
            case "PassportNo"://护照证件
                basicinfoPojo.setNoPass(flagNo);

                // Same completion rule as AbroadNo, using the passport list.
                List<IPasspornoListDto> passpornoList = passpornoMapper.getList(param);
                iIncompletePojo.setIsPassportNoCmp("0".equals(flagNo) && passpornoList.size() == 0 ? "0" : "1");
                break;
            case "IntermarryFs"://拟更换的配偶、子女移居国（境）外
                basicinfoPojo.setNoIntermarry(flagNo);
                iIncompletePojo.setIsIntermarryFsCmp(flagNo);
                break;
            case "IntermarryHmt"://拟更换的配偶、子女赴港澳或台湾定居申报表
                basicinfoPojo.setNoGensmarry(flagNo);
                iIncompletePojo.setIsIntermarryHmtCmp(flagNo);
                break;
            case "Emigrate"://移居国（境）外申报表
                basicinfoPojo.setNoEmigrate(flagNo);
                iIncompletePojo.setIsEmigrateCmp(flagNo);
                break;
            case "StationedAbroad"://非移居国（境）外居留或取得外国国籍信息
                basicinfoPojo.setNoUnemigrate(flagNo);
                iIncompletePojo.setIsStationedAbroadCmp(flagNo);
                break;
            case "ForeignHonor"://国外获得的荣誉、奖励或其他专业资质信息
                basicinfoPojo.setNoForeignHonor(flagNo);
                iIncompletePojo.setIsForeignHonorCmp(flagNo);
                break;
            case "ForeignPublication"://国家重点领域核心期刊和重点期刊上发表的论文或在重点学术会议上发表的论文和演讲稿信息
                basicinfoPojo.setNoForeignPublication(flagNo);
                iIncompletePojo.setIsForeignPublicationCmp(flagNo);
                break;
            case "Employ"://家庭成员和特定关系人从业情况信息
                basicinfoPojo.setNoEmploy(flagNo);
                iIncompletePojo.setIsEmployCmp(flagNo);
                break;
            case "Criminal"://受刑事处罚、党纪政务处分信息
                basicinfoPojo.setNoCriminal(flagNo);
                iIncompletePojo.setIsCriminalCmp(flagNo);
                break;
            case "Income"://本人及配偶收入、配偶与子女收支情况信息
                basicinfoPojo.setNoIncome(flagNo);
                iIncompletePojo.setIsIncomeCmp(flagNo);
                break;
            case "House"://房产信息（含车位）
                // String comparison, not numeric: "2022" sorts before "2023" and takes this
                // branch, while "2023" or "2024" takes the else branch. A null reportVersion makes
                // compareTo throw NullPointerException.
                if("2023".compareTo(reportVersion) > 0){
                    //如果出售数据不为空，可使否无变动为否
                    List<HouseList> houseListSale = iHouseMapper.getHouseListSale(param);
                    // In this branch noHouse ignores flagNo: any sale rows give "0", and none give
                    // "1".
                    basicinfoPojo.setNoHouse(houseListSale.size() > 0 ? "0" : "1");//若为空返回1即为无变动

                    //如果常规表单数据不为空，可改完成状态为完成
                    List<IHouseListDto> houseList = iHouseMapper.getList(param);
                    // Any regular house rows mark the matter complete; with none, flagNo decides.
                    if (houseList.size() > 0) {
                        iIncompletePojo.setIsHouseCmp("1");
                    } else {
                        iIncompletePojo.setIsHouseCmp(flagNo);
                    }
                }else {
                    // From version "2023" on, House follows the common rule.
                    basicinfoPojo.setNoHouse(flagNo);
                    iIncompletePojo.setIsHouseCmp(flagNo);
                }
                break;
            case "OverseasHouse"://境外房产信息
                basicinfoPojo.setNoOverseasHouse(flagNo);
                iIncompletePojo.setIsOverseasHouseCmp(flagNo);
                break;
            case "Stock"://有价证券及金融衍生品信息
                basicinfoPojo.setNoStock(flagNo);
                iIncompletePojo.setIsStockCmp(flagNo);
                break;
            case "OverseasStock"://境外有价证券及金融衍生品信息
                basicinfoPojo.setNoOverseasStock(flagNo);
                iIncompletePojo.setIsOverseasStockCmp(flagNo);
                break;
            case "Fund"://理财（投资）基金信息
                basicinfoPojo.setNoFund(flagNo);
                iIncompletePojo.setIsFundCmp(flagNo);
                break;
            case "OverseasFund"://境外理财（投资）基金信息
                basicinfoPojo.setNoOverseasFund(flagNo);
                iIncompletePojo.setIsOverseasFundCmp(flagNo);
                break;
            case "Insurance"://保险理财信息（不含商业保险）
                basicinfoPojo.setNoInsurance(flagNo);
                iIncompletePojo.setIsInsuranceCmp(flagNo);
                break;
            case "OverseasInsurance"://境外保险理财信息
                basicinfoPojo.setNoOverseasInsurance(flagNo);
                iIncompletePojo.setIsOverseasInsuranceCmp(flagNo);
                break;
            case "Business"://投资企业（合伙企业）、个体工商户、个人独资企业信息
                basicinfoPojo.setNoBusiness(flagNo);
                iIncompletePojo.setIsBusinessCmp(flagNo);
                break;
            case "OverseasDeposit"://支配境外存款信息
                basicinfoPojo.setNoOverseasDeposit(flagNo);
                iIncompletePojo.setIsOverseasDepositCmp(flagNo);
                break;
            case "AgencyBusiness"://社会代持股份的企业（合伙企业）股权信息
                basicinfoPojo.setNoAgencyBusiness(flagNo);
                iIncompletePojo.setIsAgencyBusinessCmp(flagNo);
                break;
            case "StockBusiness"://拥有非上市公司（企业）股份的企业（合伙企业）股权信息
                basicinfoPojo.setNoStockBusiness(flagNo);
                iIncompletePojo.setIsStockBusinessCmp(flagNo);
                break;
            case "OverseasInvest"://家庭成员和特定关系人从事房地产业务、投资境外非上市公司（企业）或从事境外投资经营信息
                basicinfoPojo.setNoOverseasInvest(flagNo);
                iIncompletePojo.setIsOverseasInvestCmp(flagNo);
                break;
            // An unknown typeFlag changes neither flag, but both records are still saved below.
            default :
                break;
        }

        // Saved before the completeness test, which reads the in-memory record the switch just
        // changed.
        iIncompleteMapper.update(iIncompletePojo);     //更新未填写报告表
        // 如果申报 各个事项，则更新
        if( iIncompletePojo.isAllComplete(reportVersion) ) basicinfoPojo.setIsIncomplete("1");
        else basicinfoPojo.setIsIncomplete("0");
        // isIncomplete is "1" when isAllComplete for reportVersion returns true and "0" otherwise.
        // It is saved here together with the matter's no-flag.
        basicinfoMapper.update(basicinfoPojo);         //更新表格信息
    }
}
