/*
 * Saves a DulyMarriage record and mirrors its name, card type and idCard into the spouse table
 * through DulySpouseMapper. After the marriage row is inserted or updated, it looks for a row with
 * relation "02" or "03" under the same basicinfoId and updates it. If there is none, it reads the
 * relation "01" row, creates a spouse row and links the two rows to each other. Inserting also
 * adds the "a1" select item and deleting removes it. The whole save sits in one try, so a failure
 * anywhere rolls back the marriage and spouse writes together and returns 0.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyMarriageService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class DulyMarriageServiceImpl implements DulyMarriageService{
 

    @Autowired
    private DulyMarriageMapper dulyMarriageMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;
    @Autowired
    private DulySpouseMapper dulySpouseMapper;

    /**
     * Returns one record, from the mapper's get, for the given parameters.
     */
    @Override
    public DulyMarriage queryMarriage(Map<String, Object> paramMap) {  
        return dulyMarriageMapper.get(paramMap);
    }

    @Override
    @Transactional
    public int excuteMarriage(DulyMarriage dulyMarriage) {
        try {
            // For card type "01", the idCard is upper-cased before both the save and the spouse
            // sync, so a value ending in "x" is stored and copied as "X".
            if ("01".equals(dulyMarriage.getCardType())) {
				dulyMarriage.setIdCard(StringUtils.upperCase(dulyMarriage.getIdCard()));
			}
            if (StringUtils.isEmpty(dulyMarriage.getId())) {  
                // insert
                dulyMarriage.setId(GuidUtil.get());
                dulyMarriage.setCreateDate(new Date());
                dulyMarriage.setUpdateDate(new Date());
                dulyMarriage.setCreateBy(AuthUtil.getUser().getUserId());
                dulyMarriage.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyMarriageMapper.insert(dulyMarriage);
                
                dulyBasicInfoService.updateSelectItems("a1", dulyMarriage.getBasicinfoId());
            }else{
                // update
                dulyMarriage.setUpdateDate(new Date());
                dulyMarriage.setUpdateBy(AuthUtil.getUser().getUserId());
                
                dulyMarriageMapper.update(dulyMarriage); 
            }
            
            //配偶信息与结婚信息同步
            if (StringUtils.isNotEmpty(dulyMarriage.getName()) &&
					StringUtils.isNotEmpty(dulyMarriage.getIdCard())) {
				// Sync runs only when both name and idCard are non-empty, so a record saved with
				// either one blank leaves the spouse rows untouched.
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("basicinfoId", dulyMarriage.getBasicinfoId());
				List<String> relationList = new ArrayList<String>();
				relationList.add("02");
				relationList.add("03");
				paramMap.put("relationList", relationList);
				List<DulySpouse> spouseList = dulySpouseMapper.getList(paramMap); 
				//之前有配偶信息，维护修改数据
				if ((spouseList != null) && (spouseList.size() > 0)) {
					// If several rows match, only the first one returned is kept in step.
					DulySpouse dulySpouse = spouseList.get(0);
					dulySpouse.setName(dulyMarriage.getName());
					dulySpouse.setCardType(dulyMarriage.getCardType());
					dulySpouse.setIdCard(dulyMarriage.getIdCard());
					dulySpouse.setUpdateDate(new Date());
                    dulySpouse.setUpdateBy(AuthUtil.getUser().getUserId());
					dulySpouseMapper.update(dulySpouse);

					//更新相关人员表里的配偶信息
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("basicinfoId", dulyMarriage.getBasicinfoId());
					updateMap.put("spouseName", dulyMarriage.getName());
					updateMap.put("spouseIdCard", dulyMarriage.getIdCard());
					// Passes the new name and idCard as spouseName and spouseIdCard to
					// updateReporter, which is keyed by basicinfoId, so the stored copies of the
					// spouse's details follow the row just updated.
					dulySpouseMapper.updateReporter(updateMap);
				}
				//之前没有配偶信息，新维护配偶信息
				else{
					//获取报告人信息
					Map<String, Object> queryMap = new HashMap<String, Object>();
					queryMap.put("basicinfoId", dulyMarriage.getBasicinfoId());
					List<String> queryList = new ArrayList<String>();
					queryList.add("01");
					queryMap.put("relationList", queryList);
					List<DulySpouse> reporterList = dulySpouseMapper.getList(queryMap);
					// If the lookup returns no row, get(0) throws; the catch then rolls back the
					// marriage save as well, and the method returns 0.
					DulySpouse dulyReporter = reporterList.get(0);

					DulySpouse dulySpouse = new DulySpouse();
					dulySpouse.setId(GuidUtil.get());
					dulySpouse.setBasicinfoId(dulyMarriage.getBasicinfoId());
					// A reporter sex of "01" gives the new row relation "03" and sex "02"; any
					// other value, including null, gives relation "02" and sex "01".
					if ("01".equals(dulyReporter.getSex())) {
						dulySpouse.setRelation("03");
						dulySpouse.setSex("02");
					} else {
						dulySpouse.setRelation("02");
						dulySpouse.setSex("01");
					}
					dulySpouse.setName(dulyMarriage.getName());
					dulySpouse.setCardType(dulyMarriage.getCardType());
					dulySpouse.setIdCard(dulyMarriage.getIdCard());
					// The new row's mateId, spouseName and spouseIdCard point back at the reporter
					// row, and liveToge is fixed at "03".
					dulySpouse.setLiveToge("03");
					dulySpouse.setMateId(dulyReporter.getId());
					dulySpouse.setSpouseName(dulyReporter.getName());
					dulySpouse.setSpouseIdCard(dulyReporter.getIdCard());
					dulySpouse.setCreateDate(new Date());
					dulySpouse.setUpdateDate(new Date());
					dulySpouse.setCreateBy(AuthUtil.getUser().getUserId());
					dulySpouse.setUpdateBy(AuthUtil.getUser().getUserId());
					dulySpouseMapper.insert(dulySpouse);

					// This back-link needs the id set when the new row was built; the reporter
					// update that follows stores it, which completes the two-way link.
					dulyReporter.setMateId(dulySpouse.getId());
					dulyReporter.setSpouseName(dulySpouse.getName());
					dulyReporter.setSpouseIdCard(dulySpouse.getIdCard());
					//更新报告人信息
					dulySpouseMapper.update(dulyReporter);
				}
			}
            
            return 1;
        } catch (Exception e) {
            e.printStackTrace(); 
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
        
    }
 

    /**
     * Removes the marriage row and the "a1" item only; this method makes no spouse-table call.
     */
    @Override
    @Transactional
    public int deleteMarriage(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", id);
            dulyMarriageMapper.delete(paramMap); 
            
            dulyBasicInfoService.removeSelectItems("a1", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        } 
    }

  //获取重新设置重新设置撤销分类标识后的数据
    @Override
    public List<DulyMarriage> queryMarriageForDestage(Map<String, Object> param) {
        return dulyMarriageMapper.getListForDestage(param);
    }

    //删除重设前的数据
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		dulyMarriageMapper.deletePreData(param);
	}

	/**
	 * Raw insert with no id, no audit fields, no select item and no spouse sync.
	 */
	@Override
	public int insert(DulyMarriage pojo) {
		return dulyMarriageMapper.insert(pojo);
	}
}
