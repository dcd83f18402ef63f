/*
 * Declares one operation that receives a whole list of family-member relation records and writes
 * them with a single insertHistoryPojos call.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr;

import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;

import java.util.List;

public interface ImportFamilyMemberRelationService {

	void insertHistoryPojos(List<IFamilyMemberRelationPojo> familyMemberRelationPojos);
}
