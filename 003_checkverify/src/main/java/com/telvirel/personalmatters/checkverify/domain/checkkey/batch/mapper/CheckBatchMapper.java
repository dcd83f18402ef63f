/*
 * MyBatis mapper for batch records. Writes can come as a single insert, a list insert or a
 * save-or-update, and lookups find a batch or its id by id, criteria map or letter number.
 * Statement names must match these method names, and the @Param names are the names the statements
 * read.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.dto.CheckBatchListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckBatchMapper {


    int insert(CheckBatchPojo pojo);

    int saveOrUpdate(CheckBatchPojo pojo);

    /**
     * The whole list is bound as pojos in a single call, and the returned count is the number of
     * rows affected.
     */
    int insertPojos(@Param("pojos") List<CheckBatchPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(CheckBatchPojo pojo);

    CheckBatchPojo getById(String id);

    /**
     * The parameter is named batchId in Java, but the statement sees it as id.
     */
    CheckBatchPojo getHanhaoorPicihao(@Param("id") String batchId);

    /**
     *@Description 根据id获取批次信息
     *@param id id
     *@return CheckBatchPojo pojo
    */
    CheckBatchPojo getHanhaoorPicihaoByScheme(@Param("id") String id);

    int getCount(Map<String, Object> params);

    List<CheckBatchListDto> getList(Map<String, Object> params);

    CheckBatchPojo selectBatchByYeatAndUnitId(Map<String, Object> paramsMap);

    String getBatchId(Map<String, Object> param);

    /**
     * Unlike the other criteria methods, this one takes a map whose values are all strings.
     */
    CheckBatchPojo getBatch(Map<String, String> paramMap);

    int updateType(Map<String, Object> param);

    int sealUp(CheckBatchPojo checkBatchPojo);

    int unseal(CheckBatchPojo checkBatchPojo);

    int updateLetterNumber(Map<String, Object> param);

    int updateNumber(Map<String, Object> param);

    /**
     * Description 根据函号获取批次配置信息的id
     * @param letterNumber 函号
     * @return String id
     */
    String getUnitIdByLetterNumber(String letterNumber);

    /**
     * Both values reach the statement under the names num and idCard.
     */
    String getUnitIdByLetterNumberAndIdCard(@Param("num") String num, @Param("idCard") String idCard);

    /**
     * Description 根据函号获取城区段局批次信息表的id
     * @param letterNumber 函号
     * @return String id
     */
    String getIdByNumber(String letterNumber);

    /**
     * Returns null when no row matches.
     */
    Date getTermDate(Map<String, Object> param);

    List<String> getTermDateList();
}
