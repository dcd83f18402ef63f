/*
 * Maintains family-member records of a basic-info record and keeps two-way mate links consistent:
 * a record's mateId, spouseName and spouseIdCard point at another record, and excuteSpouse and
 * deleteSpouse rewrite both sides together. spouseCheck, through getMsgList, finds which selected
 * item codes of the basic-info record already hold rows tied to a member. excuteSpouse uses that
 * list to carry name and mate changes into the item tables, and deleteSpouse uses item codes to
 * purge item rows and selected items. The write methods are transactional: on an exception they
 * mark the transaction rollback-only and return a failure result instead of rethrowing.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulySpouseService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Arrays;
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
public class DulySpouseServiceImpl implements DulySpouseService {

	@Autowired
	private DulySpouseMapper dulySpouseMapper;

	@Autowired
	private DulyBasicInfoMapper dulyBasicInfoMapper;

	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;

	@Autowired
	private DulyMarriageMapper dulyMarriageMapper;

	@Override
	public List<DulySpouse> querySpouse(Map<String, Object> paramMap) {
		return dulySpouseMapper.querySpouse(paramMap);
	}

	@Override
	@Transactional
	public ReturnMsg excuteSpouse(DulySpouse entity) {
		// Only card type "01" has its id card upper-cased, so later equals comparisons against
		// stored values see one case.
		if ("01".equals(entity.getCardType())) {
			entity.setIdCard(StringUtils.upperCase(entity.getIdCard()));
		}
		if (StringUtils.isEmpty(entity.getId())) {
			// The id is generated before the mate handling because the mate record below stores
			// this id as its mateId.
			entity.setId(GuidUtil.get());
			entity.setCreateDate(new Date());
			entity.setUpdateDate(new Date());
			entity.setCreateBy(AuthUtil.getUser().getUserId());
			entity.setUpdateBy(AuthUtil.getUser().getUserId());

			// Links both sides: this record copies the mate's name and id card, and the mate gets
			// this record's id, name and id card.
			if (StringUtils.isNotEmpty(entity.getMateId())) {
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("id", entity.getMateId());
				List<DulySpouse> mateList = dulySpouseMapper.getList(paramMap);
				if (null != mateList && mateList.size() > 0) {
					DulySpouse mateDto = mateList.get(0);
					entity.setSpouseName(mateDto.getName());
					entity.setSpouseIdCard(mateDto.getIdCard());
					mateDto.setMateId(entity.getId());
					mateDto.setSpouseName(entity.getName());
					mateDto.setSpouseIdCard(entity.getIdCard());
					mateDto.setUpdateDate(new Date());
					mateDto.setUpdateBy(AuthUtil.getUser().getUserId());
					dulySpouseMapper.update(mateDto);
				}
			}

			// Sex is derived from the relation code, e.g. relation "04" gives "01" and relation
			// "05" gives "02".
			if ("02,04,07".contains(entity.getRelation())) {
				entity.setSex("01");
			} else {
				entity.setSex("02");
			}

			int count = dulySpouseMapper.insert(entity);
			if (count > 0) {
				return ReturnMsg.consSuccess("操作成功");
			}
			return ReturnMsg.consFail("操作失败");
		} else {
			// Update path: each change found against the stored row sets upFlag, and only a set
			// upFlag rewrites the row itself.
			try {
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("id", entity.getId());
				paramMap.put("spouseId", entity.getId());
				paramMap.put("basicinfoId", entity.getBasicinfoId());
				paramMap.put("name", entity.getName());
				List<DulySpouse> spouseList = dulySpouseMapper.getList(paramMap);
				// mateMap selects the record whose mateId points back at this record, i.e. the
				// other side of the link.
				Map<String, Object> mateMap = new HashMap<String, Object>();
				mateMap.put("mateId", entity.getId());
				mateMap.put("basicinfoId", entity.getBasicinfoId());
				// Stays false when no stored row matches, in which case the method reports success
				// without writing anything.
				boolean upFlag = false;
				if (null != spouseList && spouseList.size() > 0) {
					DulySpouse oldSpouse = spouseList.get(0);
					// Item codes with existing data are computed from the new relation, before any
					// item rows are changed.
					List<String> itemsList = spouseCheck(entity);
					// For relation "06" or "07" with a changed mateId, the old mate's back-link is
					// cleared, then the new mate is linked both ways.
					if ("06,07".contains(entity.getRelation()) && !entity.getMateId().equals(oldSpouse.getMateId())) {
						upFlag = true;
						List<DulySpouse> mateList = dulySpouseMapper.getList(mateMap);
						String oldMateId = "";
						if (null != mateList && mateList.size() > 0) {
							DulySpouse oldMate = mateList.get(0);
							oldMateId = oldMate.getId();
							oldMate.setMateId("");
							oldMate.setSpouseName("");
							oldMate.setSpouseIdCard("");
							oldMate.setUpdateDate(new Date());
							oldMate.setUpdateBy(AuthUtil.getUser().getUserId());
							dulySpouseMapper.update(oldMate);
						}
						Map<String, Object> newMateMap = new HashMap<String, Object>();
						newMateMap.put("id", entity.getMateId());
						List<DulySpouse> newMateList = dulySpouseMapper.getList(newMateMap);
						if (null != newMateList && newMateList.size() > 0) {
							DulySpouse newMate = newMateList.get(0);
							newMate.setMateId(entity.getId());
							newMate.setSpouseName(entity.getName());
							newMate.setSpouseIdCard(entity.getIdCard());
							newMate.setUpdateDate(new Date());
							newMate.setUpdateBy(AuthUtil.getUser().getUserId());
							dulySpouseMapper.update(newMate);

							entity.setSpouseName(newMate.getName());
							entity.setSpouseIdCard(newMate.getIdCard());

							// Item rows for a3-1 or a3-2 are moved from the old mate's id to the
							// new mate's; if there was no old mate, oldMateId is still "".
							if (itemsList.contains("a3-1") || itemsList.contains("a3-2")) {
								Map<String, Object> upItemsMap = new HashMap<String, Object>();
								upItemsMap.put("basicinfoId", entity.getBasicinfoId());
								upItemsMap.put("newSpouseId", newMate.getId());
								upItemsMap.put("spouseId", oldMateId);
								upItemsMap.put("name", newMate.getName());
								dulySpouseMapper.updateItemsSpouse(upItemsMap);
							}
						}
					}

					// On a name change the new name is written into every item table that holds
					// data for this member, skipping a1, and the mate's spouseName is then
					// updated.
					if (!entity.getName().equals(oldSpouse.getName())) {
						upFlag = true;
						for (String items : itemsList) {
							if ("a1".equals(items)) {
								continue;
							}
							// The same paramMap built for the lookup is reused here, with only the
							// table name changing per item code.
							paramMap.put("tbl_items_name", Constants.SelectItemsEnum.getTable(items));
							dulySpouseMapper.updateItemsData(paramMap);
						}
						List<DulySpouse> mateList = dulySpouseMapper.getList(mateMap);
						if (null != mateList && mateList.size() > 0) {
							DulySpouse mateSpouse = mateList.get(0);
							mateSpouse.setSpouseName(entity.getName());
							mateSpouse.setUpdateDate(new Date());
							mateSpouse.setUpdateBy(AuthUtil.getUser().getUserId());
							dulySpouseMapper.update(mateSpouse);

							if ("06,07".contains(entity.getRelation()) && (itemsList.contains("a3-1") || itemsList.contains("a3-2"))) {
								mateMap.put("spouseId", mateSpouse.getId());
								mateMap.put("spouseName", entity.getName());
								dulySpouseMapper.updateItemsSpouse(mateMap);
							}
						}
					}
					// On an id card change, the linked mate's spouseIdCard is updated through the
					// record whose id is this entity's mateId.
					if (!entity.getIdCard().equals(oldSpouse.getIdCard())) {
						upFlag = true;
						Map<String, Object> upMap = new HashMap<String, Object>();
						upMap.put("id", entity.getMateId());
						upMap.put("spouseIdCard", entity.getIdCard());
						dulySpouseMapper.updateIdCard(upMap);
					}
					// The remaining fields are compared only while nothing else has changed; any
					// difference in relation, card type or liveToge forces the write.
					upFlag = upFlag ? upFlag : !entity.getRelation().equals(oldSpouse.getRelation());
					upFlag = upFlag ? upFlag : !entity.getCardType().equals(oldSpouse.getCardType());
					upFlag = upFlag ? upFlag : !entity.getLiveToge().equals(oldSpouse.getLiveToge());
				}
				if (upFlag) {
					// An empty spouseIdCard is stored as null instead of an empty string.
					if (StringUtils.isEmpty(entity.getSpouseIdCard())) {
						entity.setSpouseIdCard(null);
					}
					int count = dulySpouseMapper.update(entity);
					if (count > 0) {
					    // For relation "02" or "03" the marriage record of the same basic-info
					    // record is kept in step with this member's name, card type and id card.
					    if ("02,03".contains(entity.getRelation())) {
                            Map<String, Object> updateMap = new HashMap<String, Object>();
                            updateMap.put("name", entity.getName());
                            updateMap.put("cardType", entity.getCardType());
                            updateMap.put("idCard", entity.getIdCard());
                            updateMap.put("basicinfoId", entity.getBasicinfoId());
                            dulyMarriageMapper.updateSpouse(updateMap);
                        }
						return ReturnMsg.consSuccess("操作成功");
					}
					return ReturnMsg.consFail("操作失败");
				}
				return ReturnMsg.consSuccess("操作成功");
			} catch (Exception e) {
				e.printStackTrace();
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return ReturnMsg.consFail("操作失败");
			}
		}
	}

	@Override
	public List<DulySpouse> querySpouseForDestage(Map<String, Object> param) {
		return dulySpouseMapper.getListForDestage(param);
	}

	@Override
	public List<DulySpouse> getList(Map<String, Object> paramMap) {
		return dulySpouseMapper.getList(paramMap);
	}

	/**
	 * Returns the subset of item codes that apply to this member's relation, are selected on the
	 * basic-info record and already hold data for the member.
	 */
	@Override
	public List<String> spouseCheck(DulySpouse spouse) {
		String selectItems = dulyBasicInfoMapper.querySelectItems(spouse.getBasicinfoId());
		// With no selected items on the basic-info record, the result is empty and no further
		// queries run.
		if (StringUtils.isEmpty(selectItems)) {
			return new ArrayList<String>();
		}
		List<String> list = new ArrayList<String>();
		// Each relation group has its own candidate codes; a relation outside these groups yields
		// no candidates, so the result is empty.
		if ("02,03".contains(spouse.getRelation())) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("basicinfoId", spouse.getBasicinfoId());
			DulyMarriage dulyMarriage = dulyMarriageMapper.get(paramMap);
			// a1 is a candidate only when the marriage record's changeSituation is "02" or "03".
			if (dulyMarriage != null && "02,03".contains(dulyMarriage.getChangeSituation())) {
				list.add("a1");
			}
			list.add("a2");
			list.add("a5-1");
			list.add("a5-2");
			list.add("a6");
			list.add("a7-1");
			list.add("a7-2");
			list.add("a7-3");
			list.add("a10");
			list.add("a12");
			list.add("a14");
			list.add("b4");
			list.add("b5");
		} else if ("04,05".contains(spouse.getRelation())) {
			list.add("a2");
			list.add("a3-1");
			list.add("a3-2");
			list.add("a5-1");
			list.add("a5-2");
			list.add("a6");
			list.add("a7-1");
			list.add("a7-2");
			list.add("a7-3");
			list.add("a10");
			list.add("a14");
			list.add("b4");
			list.add("b5");
		} else if ("06,07".contains(spouse.getRelation())) {
			list.add("a2");
			list.add("a3-1");
			list.add("a3-2");
			list.add("a6");
			list.add("a7-1");
			list.add("a7-2");
			list.add("a7-3");
			list.add("a10");
			list.add("a14");
			list.add("b4");
			list.add("b5");
		}
		return getMsgList(selectItems, list, spouse);
	}

	@Override
	@Transactional
	public int deleteSpouse(String id, String basicinfoId, String items) {
		try {
			if (StringUtils.isNotEmpty(items)) {
				Map<String, Object> delItemsMap = new HashMap<String, Object>();
				delItemsMap.put("id", id);
				delItemsMap.put("spouseId", id);
				delItemsMap.put("basicinfoId", basicinfoId);
				List<DulySpouse> list = dulySpouseMapper.getList(delItemsMap);
				// An empty DulySpouse stands in when no stored row is found, so the loop below
				// still runs.
				DulySpouse dulySpouse = new DulySpouse();
				if (null != list && list.size() > 0) {
					dulySpouse = list.get(0);
				}
				List<String> itemsList = Arrays.asList(items.split(","));
				for (String str : itemsList) {
					// For relation "06" or "07", a3-1 and a3-2 rows are keyed by the mate's id,
					// while other items use this record's id and a1 uses a null spouseId.
					if ("06,07".contains(dulySpouse.getRelation()) && "a3-1,a3-2".contains(str)) {
						delItemsMap.put("spouseId", dulySpouse.getMateId());
					} else {
						delItemsMap.put("spouseId", id);
					}
					if ("a1".equals(str)) {
						delItemsMap.put("spouseId", null);
					}
					delItemsMap.put("tbl_items_name", Constants.SelectItemsEnum.getTable(str));
					dulySpouseMapper.deleteItemsData(delItemsMap);
				}
				
				// Item data is deleted before the codes are removed from the basic-info record's
				// selected items.
				for (String str : itemsList) {
					dulyBasicInfoService.removeSelectItems(str, basicinfoId);
				}
			}

			// The record that points back at this one loses its mate link before this record is
			// deleted, so no mateId is left dangling.
			Map<String, Object> mateMap = new HashMap<String, Object>();
			mateMap.put("basicinfoId", basicinfoId);
			mateMap.put("mateId", id);
			List<DulySpouse> spouseList = dulySpouseMapper.getList(mateMap);
			if (null != spouseList && spouseList.size() > 0) {
				DulySpouse dulySpouse = spouseList.get(0);
				dulySpouse.setMateId("");
				dulySpouse.setSpouseName("");
				dulySpouse.setSpouseIdCard("");
				dulySpouse.setUpdateDate(new Date());
				dulySpouse.setUpdateBy(AuthUtil.getUser().getUserId());
				dulySpouseMapper.update(dulySpouse);
			}
			
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			dulySpouseMapper.delete(paramMap);
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return 0;
		}
	}

	/**
	 * Filters candidate codes against selectItems; a1 is kept without a query, and every other
	 * code is kept only when its item table has at least one matching row.
	 */
	private List<String> getMsgList(String selectItems, List<String> list, DulySpouse entity) {
		List<String> msgList = new ArrayList<String>();
		List<String> itemsList = Arrays.asList(selectItems.split(","));
		for (String items : list) {
			if (itemsList.contains(items)) {
				if ("a1".equals(items)) {
					msgList.add(items);
					continue;
				}
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("basicinfoId", entity.getBasicinfoId());
				// For relation "06" or "07", a3-1 and a3-2 rows are counted by mateId, other items
				// by spouseId; e.g. relation "04" with selectItems "a2,a6" queries only a2 and a6.
				if ("06,07".contains(entity.getRelation()) && "a3-1,a3-2".contains(items)) {
					paramMap.put("mateId", entity.getId());
				} else {
					paramMap.put("spouseId", entity.getId());
				}
				paramMap.put("tbl_items_name", Constants.SelectItemsEnum.getTable(items));
				int num = dulySpouseMapper.getCountByItems(paramMap);
				if (num > 0) {
					msgList.add(items);
					continue;
				}
			}
		}
		return msgList;
	}
	
	/**
	 * Runs the mapper delete inside a transaction so a failure rolls it back.
	 */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		dulySpouseMapper.deletePreData(param);
	}

	@Override
	public int insert(DulySpouse pojo) {
		return dulySpouseMapper.insert(pojo);
	}
}
