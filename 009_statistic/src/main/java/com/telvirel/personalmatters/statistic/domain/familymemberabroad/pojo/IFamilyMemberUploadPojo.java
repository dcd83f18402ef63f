/*
 * Extends the flattened upload row with the family members' relation rows and two query filters.
 * Because callSuper is true, equality also compares all inherited row fields.
 */
package com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo;

import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUploadListDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class IFamilyMemberUploadPojo extends IFamilyMemberUploadListDto {

    /**
     * Null until a caller sets it, since nothing here creates the list.
     */
    private List<IFamilyMemberRelationUploadListDto> relationPojoList;

    /**
     * 查询机构（上报单位）
     */
    private String orgIds;

    /**
     * 是否包含下级
     */
    private String inclSubFlg;
}
