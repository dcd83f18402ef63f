/*
 * Declares create, delete-by-id, update, single lookup, count and list operations on fund code
 * records, with string ids and with counts and lists filtered by a parameter map.
 */
package com.telvirel.personalmatters.management.service.code.fund;

import com.telvirel.personalmatters.management.domain.code.fund.dto.CFundListDto;
import com.telvirel.personalmatters.management.domain.code.fund.pojo.CFundPojo;

import java.util.List;
import java.util.Map;

public interface CFundService {

    int insert(CFundPojo record);

    int deleteById(String id);

    int update(CFundPojo record);

    CFundPojo getById(String id);

    int getCount(Map<String, Object> param);

    List<CFundListDto> getList(Map<String, Object> param);
}
