/*
 * Service for criminal-penalty records that mostly forwards each call to StaCriminalMapper and
 * returns its result. insertPojos skips the mapper when the batch is null or empty. insert stamps
 * a new id, the current time and the current user's id onto the DTO before storing it.
 */
package com.telvirel.personalmatters.statistic.service.criminal.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.criminal.mapper.StaCriminalMapper;
import com.telvirel.personalmatters.statistic.domain.criminal.pojo.StaCriminalPojo;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaCriminalServiceImpl implements StaCriminalService {

  @Autowired
  private StaCriminalMapper staCriminalMapper;

  @Override
  public int insertPojos(List<StaCriminalPojo> pojos) {
    // Stays 0 when pojos is null or empty, so the mapper's batch insert is never called with
    // nothing to insert.
    int t_rtn = 0;
    if(CollectionUtils.isNotEmpty(pojos)) {
      t_rtn = staCriminalMapper.insertPojos(pojos);
    }

    return t_rtn;
  }

  @Override
  public int deletePreData(Map<String, Object> param) {
    return staCriminalMapper.deletePreData(param);
  }

  @Override
  public List<StaCriminalDto> getCriminalData(Map<String, Object> param) {
    return staCriminalMapper.getCriminalData(param);
  }

  @Override
  public int update(StaCriminalDto newCriminal) {
    return staCriminalMapper.update(newCriminal);
  }

  @Override
  public int delete(Map<String, Object> param) {
    return staCriminalMapper.delete(param);
  }

  @Override
  public int insert(StaCriminalDto staCriminalDto) {
    // insert needs a logged-in user, because user.getUserId() below dereferences this result.
    LoginUser user = AuthUtil.getUser();
    // The caller's DTO is changed in place: any id, createDate or createBy it already carried is
    // overwritten before the mapper sees it.
    staCriminalDto.setId(GuidUtil.get());
    staCriminalDto.setCreateDate( new Date() );
    staCriminalDto.setCreateBy( user.getUserId() );
    return staCriminalMapper.insert( staCriminalDto );
  }
}
