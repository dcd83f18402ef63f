package com.telvirel.personalmatters.inputreport.service.basicinfo.impl;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IBasicinfoServiceImpl implements IBasicinfoService {

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private ISpouseMapper iSpouseMapper;

    @Autowired
    private IIncompleteMapper iIncompleteMapper;

    @Autowired
    private CCityMapper cCityMapper;

    @Autowired
    private IUnitMapper iUnitMapper;
    @Autowired
    private SysUserExtraService sysUserExtraService;

    @Autowired
    private ISpouseService spouseService;
    @Autowired
    private ReportDataUtil reportDataUtil;


    /**
     * An empty or null list returns 0 without calling the mapper.
     */
    @Override
    public int insertPojos(List<IBasicinfoPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iBasicinfoMapper.insertPojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public int deleteById(String id) {
        return iBasicinfoMapper.deleteById(id);
    }

    /**
     * A null or empty map returns 0, so the mapper never gets a delete with no conditions.
     */
    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()){
            t_rtn = iBasicinfoMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * Saves the edited basic info and copies the person's name, sex and ID card onto their linked
     * family records.
     */
    @Override
    public int update(IBasicinfoPojo pojo) {
        pojo.setUpdateDate(new Date());

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", pojo.getId());
        paramMap.put("dataType", pojo.getDataType());

        // 如果之前是不完整，编辑后完成了，就更新为完整信息
        IIncompletePojo iIncompletePojo =iIncompleteMapper.getByBasicIdAndDataType(paramMap);
        // The record's incomplete flag is "1" when the incomplete record reports all parts
        // complete for the current report type, otherwise "0".
        if (iIncompletePojo != null){
            pojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(pojo))?"1":"0");
			iIncompletePojo.setDataType(pojo.getDataType());
			iIncompleteMapper.update(iIncompletePojo);
        }
        // 同步编辑配偶信息
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("basicinfoId", pojo.getId());
        map.put("dataType", pojo.getDataType());
        List<ISpousePojo> iSpousePojoList  = iSpouseMapper.getBasicinfoId(map);
        if (iSpousePojoList.size() > 0){
            for (ISpousePojo iSpousePojo : iSpousePojoList){
                ISpousePojo spousePojo = new ISpousePojo();
                // Relation "01" is the person's own row: it is overwritten with their name, sex
                // and ID card, and card type and living-together are fixed to "01".
                if ("01".equals(iSpousePojo.getRelation())){
                    spousePojo.setId(iSpousePojo.getId());
                    spousePojo.setBasicinfoId(pojo.getId());
                    spousePojo.setRelation("01");
                    spousePojo.setName(pojo.getA0101());
                    spousePojo.setSex(pojo.getA0104());
                    spousePojo.setCardType("01");
                    spousePojo.setIdCard(pojo.getA0184());
                    spousePojo.setLiveToge("01");

                    // The ID check result is only refreshed when an ID card is present; otherwise
                    // the old values stay.
                    if (pojo.getA0184() != null){
                        Map<String, String> validate = IdentitycardUtil.validate(pojo.getA0184());
                        spousePojo.setIsLegal(validate.get("status"));
                        spousePojo.setCheckResult(validate.get("info"));
                    }
                    spousePojo.setUpdateBy(pojo.getCreateBy());
                    spousePojo.setUpdateDate(new Date());
                    spousePojo.setDataType(pojo.getDataType());
                    iSpouseMapper.update(spousePojo);
                }
                // 关系为02、03的记录同步本人姓名（配偶姓名字段）
                if ("02".equals(iSpousePojo.getRelation()) || "03".equals(iSpousePojo.getRelation())){
                    ISpousePojo spouseDto = new ISpousePojo();
                    spouseDto.setId(iSpousePojo.getId());
                    spouseDto.setSpouseName(pojo.getA0101());
                    spouseDto.setUpdateBy(pojo.getCreateBy());
                    spouseDto.setUpdateDate(new Date());
                    spouseDto.setDataType(pojo.getDataType());
                    iSpouseMapper.update(spouseDto);
                }
            }
        }

        // A non-blank work unit name list wins over the id list. Each comma-separated name maps to
        // its unit id, and names with no unit get a new id. For example, names "A,B" with only A
        // found give "idA,newId".
        if (StringUtils.isNotBlank(pojo.getWorkUnit())){
            List<String> unitNameList = Arrays.asList(pojo.getWorkUnit().split(","));
            StringBuffer workUnitIds = new StringBuffer();
            for (String unitName : unitNameList) {
                IUnitDto unit = iUnitMapper.findByName(unitName);
                if (unit != null){
                    workUnitIds.append(workUnitIds.length() == 0 ? unit.getId() : "," + unit.getId());
                }else {
                    IUnitPojo unitPojo = new IUnitPojo();
                    unitPojo.setId(GuidUtil.get());
                    unitPojo.setName(unitName);
                    workUnitIds.append(workUnitIds.length() == 0 ? unitPojo.getId() : "," + unitPojo.getId());
                }
            }
            pojo.setWorkUnitId(workUnitIds.toString());
        }else if (StringUtils.isNotBlank(pojo.getWorkUnitId())){
            StringBuffer workUnits = new StringBuffer();
            List<String> unitIdList = Arrays.asList(pojo.getWorkUnitId().split(","));
            for (String unitId : unitIdList) {
                IUnitPojo unit = iUnitMapper.getById(unitId);
                if (unit != null){
                    workUnits.append(workUnits.length() == 0 ? unit.getName() : "," + unit.getName());
                }
            }
            pojo.setWorkUnit(workUnits.toString());
        }



        //A0184字母转换为大写
        if(StringUtils.isNotBlank(pojo.getA0184())){
            pojo.setA0184(pojo.getA0184().toUpperCase());
        }
        return iBasicinfoMapper.update(pojo);
    }

    /**
     * Partial update: blank fields in the pojo keep the stored family-record values, and spouse
     * sync runs only when name, ID card or sex is in updateMap.
     */
    @Override
    public int updateAllowNull(IBasicinfoPojo pojo,Map<String, Object> updateMap) {
        pojo.setUpdateDate(new Date());

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", pojo.getId());
        paramMap.put("dataType", pojo.getDataType());
        // 如果之前是不完整，编辑后完成了，就更新为完整信息
        IIncompletePojo iIncompletePojo =iIncompleteMapper.getByBasicIdAndDataType(paramMap);
        if (iIncompletePojo != null){
			// Saving through this path always marks the basic-info part complete before the
			// overall flag is worked out.
			iIncompletePojo.setIsBasicinfoCmp("1");
            pojo.setIsIncomplete(iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(pojo))?"1":"0");
			iIncompletePojo.setDataType(pojo.getDataType());
            iIncompleteMapper.update(iIncompletePojo);
        }

        // 同步编辑配偶信息
        if(updateMap.get("name") != null
                ||updateMap.get("idCard") != null
                ||updateMap.get("sex") != null){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("basicinfoId", pojo.getId());
            map.put("relation", "01");
            map.put("dataType", pojo.getDataType());
            List<ISpousePojo> iSpousePojoList  = iSpouseMapper.getBasicinfoId(map);
            if (iSpousePojoList != null && iSpousePojoList.size() > 0){
                for (ISpousePojo spouse : iSpousePojoList){
                    if ("01".equals(spouse.getRelation())){
                        // The old name is kept only when the name is being changed, so the spouse
                        // service can see the rename.
                        spouse.setOldName(updateMap.get("name") == null?null:spouse.getName());
                        spouse.setName(StringUtils.isNotBlank(pojo.getA0101())?pojo.getA0101():spouse.getName());
                        spouse.setIdCard(StringUtils.isNotBlank(pojo.getA0184())?pojo.getA0184():spouse.getIdCard());
                        spouse.setSex(StringUtils.isNotBlank(pojo.getA0104())?pojo.getA0104():spouse.getSex());
                        spouse.setUpdateBy(pojo.getCreateBy());
                        spouse.setUpdateDate(new Date());
                        spouseService.update(spouse);
                        // Only the first "01" row is synced.
                        break;
                    }
                }
            }
        }

        if (StringUtils.isNotBlank(pojo.getWorkUnitId())){
            StringBuffer workUnits = new StringBuffer();
            List<String> unitIdList = Arrays.asList(pojo.getWorkUnitId().split(","));
            for (String unitId : unitIdList) {
                IUnitPojo unit = iUnitMapper.getById(unitId);
                if (unit != null){
                    workUnits.append(workUnits.length() == 0 ? unit.getName() : "," + unit.getName());
                }
            }
            pojo.setWorkUnit(workUnits.toString());
        }

        return iBasicinfoMapper.updateAllowNull(pojo);
    }

    @Override
    public int updatePojos(List<IBasicinfoPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iBasicinfoMapper.updatePojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public IBasicinfoPojo getById(String id) {
        return iBasicinfoMapper.getById(id);
    }

    /**
     * dataType "2" reads from the receive schema's table; any other value uses the local table.
     */
    @Override
    public IBasicinfoPojo getById(Map<String, Object> paramMap){
        if ("2".equals(paramMap.get("dataType"))) {
            paramMap.put("t_i_basicinfo", "personal_matters_receive.t_i_basicinfo");
        }else{
            paramMap.put("t_i_basicinfo", "t_i_basicinfo");
        }
        IBasicinfoPojo pojo = iBasicinfoMapper.getByIdForZZB(paramMap);
        List<String> temp = Arrays.asList("1","2");
        // A0111A is "place&&detail". For records from editor "1" or "2", a first part holding a
        // city's full name is swapped for that city's code.
        if(temp.contains(pojo.getFromEditor())){
            //A0111A的第一段若存的是城市全称，则替换为城市code
            try{
				// split drops trailing empty strings, so "place&&" gives one part. The length-1
				// branch puts the "&&" back, and values with more than two parts are left as they
				// are.
				String[] arr = pojo.getA0111A().split("&&");//按照&&拆分A0111A数据
				String domicileAdd = arr[0] ;
				CCityPojo city = cCityMapper.getByCode(domicileAdd);

				//如果查到的城市code不为空且和之前的数据一样但又不是code，则说明要转换
				if(city != null && domicileAdd.equals(city.getFullName()) && !domicileAdd.equals(city.getCode()))
				{
					domicileAdd = city.getCode() ;
					if(arr.length == 2){
						pojo.setA0111A(domicileAdd + "&&" +  arr[1]);//重新设置城市code
					}else if(arr.length == 1){
						pojo.setA0111A(domicileAdd + "&&");
					}
				}
			}catch (Exception e){
				System.out.println(pojo.getA0104()+"===="+pojo.getA0111A());
				e.printStackTrace();
			}
        }
        return pojo;
    }

    @Override
    public IBasicinfoPojo findBasicinfoById(String id) {
        return iBasicinfoMapper.findBasicinfoById(id);
    }

    @Override
    public IBasicinfoPojo findBasicinfoLog(String id, String table) {
        return iBasicinfoMapper.findBasicinfoLog(id,table);
    }




    @Override
    public int getCount(Map<String, Object> queryParam) {

        // Security filters must be added before the parameters are encrypted, so that they are
        // included in the encrypted map.
        SecurityUtil.addSecurityParam(queryParam);
        return iBasicinfoMapper.getCount(AesUtil.addSecret(queryParam));
    }


	@Override
	public int getCountSta(Map<String, Object> queryParam) {
		return iBasicinfoMapper.getCountSta(queryParam);
	}

    @Override
    public List<IBasicinfoListDto> getList(Map<String, Object> queryParam) {
        // Takes the first data role. Role "0" means the user may only see and edit their own
        // records.
        LoginUser user =AuthUtil.getUser();
        String showName= user.getShowname();
        String  roleType = (String) user.getDataRoleList().get(0);//数据权限  0：只能修改自己的信息
        Map<String, String> sysConfigSwitchMap = user.getSysConfigSwitch();
        queryParam.put("networkVersion", sysConfigSwitchMap.get("NETWORK_VERSION"));
        // Network version "0" always limits the list to the user's own records, whatever their
        // role.
        if("0".equals(sysConfigSwitchMap.get("NETWORK_VERSION"))){
            queryParam.put("createBy",user.getUserId());
        }else {
        	// 数据权限
            if("0".equals(roleType)){
                queryParam.put("createBy",user.getUserId());
            }
        }

        /*********************************存量库新增组织架构查询功能(********************************************************/
        if(BranchCache.isRHVersion()) {
            //存量库登陆的用户
            try {
                // For users with an ID card querying report type "02" or "03", this replaces any
                // earlier createBy with the admin account. If that lookup fails, the earlier
                // filter stays.
                if (StringUtils.isNotEmpty(AuthUtil.getUser().getIdCard()) && queryParam.get("reportType") != null && ("02".equals(queryParam.get("reportType")) || "03".equals(queryParam.get("reportType")))) {
                    SysUserPojo admin = sysUserExtraService.getByUsername("admin");
                    queryParam.put("createBy",admin.getId());
                }
            }catch (Exception e){
				e.printStackTrace();
            }

        }
		/*********************************存量库新增组织架构查询功能(********************************************************/
        SecurityUtil.addSecurityParam(queryParam);
        List<IBasicinfoListDto> basicinfoListDtoList = iBasicinfoMapper.getList(AesUtil.addSecret(queryParam));
        for(IBasicinfoListDto basicinfoListDto : basicinfoListDtoList){
            // 保证本地版本申报管理中数据来源一致
            if ( basicinfoListDto.getDataSources() == null) {
                basicinfoListDto.setDataSources(showName);
            } else {
                basicinfoListDto.setDataSources(basicinfoListDto.getDataSources());
            }
            // 增加 通过旧版本登录修改的可以更换单位了信息为最新单位
            if("1".equals(basicinfoListDto.getIsOld())){
                basicinfoListDto.setWorkUnit(basicinfoListDto.getWorkUnitOld());//workUnitOld 工作信息单位名称
                if(StringUtils.isBlank(basicinfoListDto.getUnitType())){//工作单位所属系统类别
                    String oldCodeText = basicinfoListDto.getOldCodeText();
                    if(StringUtils.isNotBlank(oldCodeText)){
                        basicinfoListDto.setUnitType(
								JSONObject.parseObject(oldCodeText).get("unitType")!=null?JSONObject.parseObject(oldCodeText).get("unitType").toString():"");
                    }
                }
            }
        }
        return  basicinfoListDtoList;
    }

	/**
	 * 密级调转信息
	 */
	@Override
	public List<IBasicinfoListTurnDto> getTurnList(Map<String, Object> param) {
		List<IBasicinfoListTurnDto> iBasicinfoListTurnDtoList = iBasicinfoMapper.getTurnList(param);
		for(IBasicinfoListTurnDto iBasicinfoListTurnDto :iBasicinfoListTurnDtoList) {
			// When the incoming unit is the same as the current unit there was no transfer out, so
			// the turnout date is cleared.
			if(iBasicinfoListTurnDto.getInUnitId() != null &&
					iBasicinfoListTurnDto.getUnitId().equals(iBasicinfoListTurnDto.getInUnitId())) {
				iBasicinfoListTurnDto.setTurnoutDate(null);
			}
		}
		return iBasicinfoListTurnDtoList;
	}
	/**
	 * 搜索身份证与索引顺序相同
	 */
	@Override
	public List<IBasicinfoListTurnDto> sortAndFindNoSearch(List<IBasicinfoListTurnDto> list, List<String> idCardList, List<String> noSearchList){
		// 调过无效（搜索不到的记录不返回）
		Map<String, IBasicinfoListTurnDto> temp = new HashMap<>();
		// Keys are the trimmed ID cards, so idCardList entries must already be trimmed to match.
		// If two records share an ID card, the later one wins.
		list.forEach(e -> temp.put(e.getA0184().trim(), e));
		List<IBasicinfoListTurnDto> orderList = new ArrayList<>();
		// An ID card listed twice is returned or reported twice.
		idCardList.forEach(e -> {
			if(temp.containsKey(e)) {
				orderList.add(temp.get(e));
			}else {
				noSearchList.add(e);
			}
		});
		return orderList;
	}

	/**
	 * 集中录入申报登记列表查询总数
	 */
	@Override
	public int getCentralInputListCount(Map<String, Object> param) {
		return iBasicinfoMapper.getCentralInputListCount(param);
	}

	@Override
	public String getRoleTypeByUserName(String userId) {
		return iBasicinfoMapper.getRoleTypeByUserName(userId);
	}
}
