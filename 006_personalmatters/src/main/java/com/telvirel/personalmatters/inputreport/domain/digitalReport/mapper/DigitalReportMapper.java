package com.telvirel.personalmatters.inputreport.domain.digitalReport.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.digitalReport.pojo.DigitalReportPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBasicinfoDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数字化报表 mapper
 */
@Mapper
public interface DigitalReportMapper {
    /**
     * 插入一条记录(pojo)
     *
     * @param record pojo
     */
    int insert(DigitalReportPojo record);

    /**
     * 插入一条记录(pojo)
     *
     * @param record pojo
     */
    int insertSelective(DigitalReportPojo record);


    /**
     * 批量插入多条记录
     *
     * @param pojos pojo列表
     */
    int insertPojos(@Param(value = "pojos") List<DigitalReportPojo> pojos);

    /**
     * 删除全部文件记录
     */
    int deleteAllFileInfo();

    /**
     * 根据id列表删除文件记录
     */
    int deleteReportByIdList(@Param(value = "idList") List<String> idList);

    /**
     * 删除数据表 digitalReport_report中符合条件的记录
     *
     * @param param 删除条件
     */
    int deleteByParam(Map<String, Object> param);

    /**
     * 根据oid更新一条记录
     *
     * @param record pojo
     */
    int updateSelectById(DigitalReportPojo record);


    /**
     * 根据oid获取一条记录
     *
     * @param id oid
     */
    DigitalReportPojo getById(String id);

    /**
     * 查询数据表digitalReport_report中的记录数
     */
    int getCount();

    /**
     * 查询数据表digitalReport_report中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<DigitalReportPojo> getListByPage(Map<String, Object> param);

    /**
     * 根据文件夹查询文件名集合
     *
     * @param folderPath 文件夹路径
     */
    List<DigitalReportPojo> getByFolderPath(String folderPath);

    /**
     * The annotation value must match the name the statement uses for the list, or the call fails.
     */
    List<DigitalReportPojo> getFileByIdList(@Param(value = "idList") List<String> idList);

    /**
     * 更新基本信息
     *
     * @return
     */
    int updateBasicByPojos();

    /**
     * This method takes no arguments, so the statement alone decides which rows change. The result
     * is the number of rows updated.
     */
    int updateDulyBasicByPojos();

    /**
     * Expects at most one row per file path. The result is null when none matches, and MyBatis
     * throws when more than one does.
     */
    DigitalReportPojo getByFilePath(String filePath);

    /**
     * 根据文件地址查询基本信息
     *
     * @param filePath
     * @return
     */
    IBasicinfoListDto getReportPath(String filePath);

    /**
     * Conditions come from the map keys. When nothing matches, the result is an empty list, never
     * null.
     */
    List<IBasicinfoListDto> getHisReportPath(Map<String, Object> param);

    /**
     * The same rules apply as for the method above, but rows map to DulyBasicinfoDto.
     */
    List<DulyBasicinfoDto> getDulyReportPath(Map<String, Object> param);

    /**
     * 更新基本信息表的对应人员文件地址
     *
     * @param iBasicinfoPojo
     * @return
     */
    int updateByCondition(IBasicinfoPojo iBasicinfoPojo);
}
