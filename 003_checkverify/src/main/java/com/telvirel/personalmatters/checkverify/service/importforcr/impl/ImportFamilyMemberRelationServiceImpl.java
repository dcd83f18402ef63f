/*
 * Forwards a list of family-member relation records to
 * IFamilyMemberRelationMapper.insertHistoryPojos in a single call.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.telvirel.personalmatters.checkverify.service.importforcr.ImportFamilyMemberRelationService;
import com.telvirel.personalmatters.inputreport.domain.familyMember.mapper.IFamilyMemberRelationMapper;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImportFamilyMemberRelationServiceImpl implements ImportFamilyMemberRelationService {

	@Autowired
	private IFamilyMemberRelationMapper iFamilyMemberRelationMapper;

	@Override
	public void insertHistoryPojos(List<IFamilyMemberRelationPojo> familyMemberRelationPojos) {
		// CollectionUtils.isNotEmpty treats null and an empty list alike, so either one returns
		// without any mapper call. Any non-empty list is passed whole to a single insert, with no
		// splitting or filtering.
		if(CollectionUtils.isNotEmpty(familyMemberRelationPojos)) {
			iFamilyMemberRelationMapper.insertHistoryPojos(familyMemberRelationPojos);
		}
	}
}
