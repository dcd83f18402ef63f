package com.telvirel.personalmatters.statistic.service.passporno;

import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;
import com.telvirel.personalmatters.statistic.domain.passporno.pojo.StaPasspornoPojo;

import java.util.List;
import java.util.Map;

/**
 * Service for passport number statistic rows. Unlike the overseas services, deletePreData returns
 * the mapper's count here, and insertPojos adds a bulk path that skips empty input.
 */
public interface StaPasspornoService {
    /**
     * 插入到数据库
     * @param pojos
     * @return
     */
    int insertPojos(List<StaPasspornoPojo> pojos);
    /**
     * 删除已有数据
     * @param param
     * @return
     */
    int deletePreData(Map<String, Object> param);

    /**
     * 查询护照数据
     * @return
     */
    List<StaPasspornoDto> getPassportNoData(Map<String, Object> queryParam);

    /**
     * 修改护照
     * @param newPassportNo
     * @return
     */
    int update(StaPasspornoDto newPassportNo);

    /**
     * 删除
     * @param param
     * @return
     */
    int delete(Map<String, Object> param);


    /**
     * 新增
     * @param staPassporNoDto
     * @return
     */
    int insert(StaPasspornoDto staPassporNoDto);

}
