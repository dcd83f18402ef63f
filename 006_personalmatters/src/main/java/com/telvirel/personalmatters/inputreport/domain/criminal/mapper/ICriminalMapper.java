package com.telvirel.personalmatters.inputreport.domain.criminal.mapper;

import com.telvirel.personalmatters.inputreport.domain.criminal.dto.CriminalBasic;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalListDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.SpecialCriminal;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis builds this implementation and binds each method to the statement with the same name, so
 * renaming a method breaks that binding. Methods taking a Map read their conditions from its keys,
 * and an int result is the number of rows affected.
 */
@Mapper
@Repository
public interface ICriminalMapper {

    /**
     *插入一条记录(pojo)
     * @param record pojo
     *
     */
    int insert(ICriminalPojo record);
    /**
     *批量插入多条记录
     * @param pojos pojo列表
     *
     */
    int insertPojos(@Param(value="pojos") java.util.List<ICriminalPojo> pojos);
    /**
     *根据oid删除一条记录
     * @param id oid
     *
     */
    int deleteById(String id);
    /**
     *删除数据表 criminal中符合条件的记录
     *
     * @param param 删除条件
     */
    int deleteByParam(Map<String,Object> param);
    /**
     *根据oid更新一条记录
     * @param record pojo
     *
     */
    int update(ICriminalPojo record);
    /**
     *根据oid批量更新多条记录
     * @param pojos pojo列表
     *
     */
    int updatePojos(@Param(value="pojos") java.util.List<ICriminalPojo> pojos);
    /**
     *根据oid获取一条记录
     * @param id oid
     *
     */
    ICriminalPojo getById(String id);
    /**
     *查询数据表criminal中符合条件的记录数
     *
     * @param param 查询条件
     */
    int getCount(Map<String, Object> param);
    /**
     *查询数据表criminal中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<ICriminalListDto> getList(Map<String, Object> param);

    /**
     *查询数据表criminal中符合条件的记录数
     *
     * @param param 查询条件
     */
    int getCriminalCount(Map<String, Object> param);
    /**
     *查询数据表criminal中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<SpecialCriminal> getCriminalList(Map<String, Object> param);

    /**
     *查询数据表criminal中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<CriminalBasic> getCriminalListChg(Map<String,Object> param);

    /**
     * 删除以前的预填及导入的
     * @param param
     */
    void deletePreData(Map<String,Object> param);


    /**
     * 删除符合条件的criminal信息
     * @param param
     * @return
     */
    int deleteCriminalByBid(Map<String,Object> param);


    /**
     * 拷贝criminal信息
     * @param param
     * @return
     */
    int copyCriminal(Map<String, Object> param);

    /**
     * 根据基本信息表id查询criminal信息
     * @param basicinfoId
     * @return
     */
    List<ICriminalPojo> getByBasicinfoId(String basicinfoId);

    /**
     * The argument is bound under the name id. One row comes back as a column-to-value map. The
     * result is null when nothing matches, and MyBatis throws when more than one row matches.
     */
    Map<String, Object> findCopyId(@Param(value = "id") String id);


    /**
     *查询数据表criminal中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<ICriminalDto> getCriminalData(Map<String, Object> param);

    /**
     *查询数据表criminal中符合条件的记录数
     *
     * @param param 查询条件
     */
    int getCriminalCountZZB(Map<String, Object> param);
    /**
     *查询数据表criminal中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<SpecialCriminal> getCriminalListZZB(Map<String, Object> param);
}
