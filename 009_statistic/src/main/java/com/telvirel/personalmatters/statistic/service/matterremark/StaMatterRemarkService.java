/*
 * Declares the query, delete-by-map, insert and update operations for matter-remark statistic
 * records held as StaMatterRemarkDto.
 */
package com.telvirel.personalmatters.statistic.service.matterremark;

import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;

import java.util.List;
import java.util.Map;

public interface StaMatterRemarkService {

    public List<StaMatterRemarkDto> getMatterRemarkData(Map<String, Object> param);

    /**
     * Unlike insert and update, this delete returns no count.
     */
    public void deletePreData(Map<String, Object> t_param);

    public int insert(StaMatterRemarkDto newMarriage);

	public int update(StaMatterRemarkDto newMarriage);
}
