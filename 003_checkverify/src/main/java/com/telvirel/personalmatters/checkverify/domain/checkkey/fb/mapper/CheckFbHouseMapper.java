package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseAddressEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseAreaEctDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @Description: 房产
*/
@Mapper
public interface CheckFbHouseMapper {

    /**
     * MyBatis binds each method here to the statement whose id is the method name, so renaming a
     * method breaks the binding. This insert returns the affected-row count.
     */
    int insert(CheckFbHousePojo checkFbHousePojo);

    int deleteById(String id);

    CheckFbHousePojo getById(String id);

    /**
     * Filters come from paramMap entries read by key name in the statement; a key left out reads
     * as null.
     */
    List<CheckFbHouseListDto> getList(Map<String, Object> paramMap);

    /**
     * Resets the marks of the feedback houses of one person (basicId, on the name list tbl).
     */
    void updateInitInfo(Map<String, Object> paramMap);


    /**
     * A raw Map, so the compiler checks neither key nor value types.
     */
    List<CheckFbHouseAddressEctDto> selectAddressEtcInfo(Map paramMap);

    List<CheckFbHouseAreaEctDto> selectAreaInfo(Map paramMap);

    void updateIssameInfo(Map map);

    int modifyDataByIds(Map<String, Object> paramMap);

    /**
     * 分批要插入的房产数据
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbHousePojo> pojos);

    /**
     * 房产证号去重
     * @param param
     * @return
     */
    List<CheckFbHouseAddressEctDto> selectHouseNoRepeat(Map<String,Object> param);

    /**
     * 根据房产证号查询房产
     * @param param
     * @return
     */
    List<CheckFbHouseAddressEctDto>  selectHouseByHouseNo(Map<String,Object> param);
    /**
     * 修改每个房产证号的重复坐落地址数量（仅该人员 basicId 在名单 tbl 中的房产）
     * @param data
     * @return
     */
    int updateHouseList(@Param("pojos") List<CheckFbHouseAddressEctDto> data, @Param("tbl") Object tbl, @Param("basicId") Object basicId);

}
