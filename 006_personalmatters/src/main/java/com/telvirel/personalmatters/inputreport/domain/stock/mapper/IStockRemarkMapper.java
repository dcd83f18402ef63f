/*
 * Declares the MyBatis operations for stock remark records: single and batch inserts and updates,
 * deletes by id or parameter map, and lookups by id, by basicinfoId or by filter map. Write
 * methods return the affected-row count.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.mapper;

import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IStockRemarkMapper {

    int insert(IStockRemarkPojo iStockRemarkPojo);

    /**
     * The list is bound under the name pojos, which the mapped statement must use; updatePojos
     * works the same way.
     */
    int insertPojos(@Param("pojos") List<IStockRemarkPojo> iStockRemarkPojo);

    int deleteById(String id);

    int deleteByParam(Map<String,Object> map);

    int update(IStockRemarkPojo iStockRemarkPojo);

    int updatePojos(@Param("pojos") List<IStockRemarkPojo> iStockRemarkPojo);

    /**
     * MyBatis returns null when no row matches this id.
     */
    IStockRemarkPojo getById(String id);

    int getCount(Map<String,Object> paraMap);

    List<IStockRemarkListDto> getList(Map<String,Object> paraMap);

    List<IStockRemarkDto> getStockRemarkData(Map<String,Object> paraMap);

    List<IStockRemarkPojo> getByBasicinfoId(String basicinfoId);

    void deletePreData(Map<String, Object> map);

    int insertStorkRemark(IStockRemarkPojo iStockRemarkPojo);
}
