/*
 * Service contract for data-role records: create, delete one or many by id, update, fetch by id,
 * and count or list by a free-form parameter map, with each write returning an int count.
 */
package com.telvirel.personalmatters.management.service.dataRole;

import com.telvirel.personalmatters.management.domain.dataRole.dto.SysRoleDataListDto;
import com.telvirel.personalmatters.management.domain.dataRole.pojo.SysRoleDataPojo;

import java.util.List;
import java.util.Map;

public interface SysRoleDataService {
    int insert(SysRoleDataPojo sysRoleDataPojo);

    int deleteById(String roleDataId);

    int deleteByIds(List<String> list);

    int update(SysRoleDataPojo sysRoleDataPojo);

    SysRoleDataPojo getById(String roleDataId);

    int getCount(Map<String, Object> param);

    List<SysRoleDataListDto> getList(Map<String, Object> param);
}
