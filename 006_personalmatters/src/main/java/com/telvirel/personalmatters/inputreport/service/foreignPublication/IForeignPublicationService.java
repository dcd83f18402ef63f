package com.telvirel.personalmatters.inputreport.service.foreignPublication;

import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.ForeignPublicationBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.SpecialForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Service for foreign publication records, each tied to a basic-info record through basicinfoId.
 * The implementation stamps creation and update dates itself. Batch and conditional writes return
 * 0 without calling the mapper when given nothing to work on.
 */
public interface IForeignPublicationService {



/**
* Insert method.
* @param pojo pojo
* @return The number of rows affected
*/
int insert(IForeignPublicationPojo pojo);



/**
* Batch insert method.
* @param pojos pojos
* @return The number of rows affected
*/
int insertPojos(@Param("pojos")List<IForeignPublicationPojo> pojos);



/**
* Delete method. (Delete by id primary key)
* @param id id
* @return The number of rows affected
*/
int deleteById(String id);



/**
* Delete Method. (Delete in a conditional manner)
* @param delParam delParam
* @return The number of rows affected
*/
int deleteByParam(Map<String,Object> delParam);



/**
* Update method.
* @param pojo pojo
* @return The number of rows affected
*/
int update(IForeignPublicationPojo pojo);



/**
* Batch update method.
* @param pojos pojos
* @return The number of rows affected
*/
int updatePojos(@Param("pojos")List<IForeignPublicationPojo> pojos);



/**
* Query method. (Query by id primary key)
* @param id id
* @return pojo pojo
*/
IForeignPublicationPojo getById(String id);



/**
* Get the total number of records (with query parameters)
* @param queryParam queryParam
* @return Total number of records
*/
int getCount(Map<String,Object> queryParam);



/**
* Query list (with query parameters)
* @param queryParam queryParam
* @return Query list
*/
List<IForeignPublicationDto> getList(Map<String, Object> queryParam);


/**
 * 查询条件查询专项报告(期刊)总数
 * @param param 专项报告筛选条件
 * @return 专项报告(期刊)总数
 */
int getSpecialqueryPublicationListCount(Map<String, Object> param);

/**
 * 查询条件查询专项报告(期刊)
 * @param param 专项报告筛选条件
 * @return 专项报告(期刊)列表
 */
List<SpecialForeignPublicationDto> getSpecialqueryPublicationList(Map<String, Object> param);
/**
 * What gets deleted depends only on the keys in param; nothing is returned.
 */
void deletePreData(Map<String, Object> param);

List<IForeignPublicationDto> getForeignPublicationList(Map<String, Object> param);

/**
 * Returns the ForeignPublicationBasic form rather than the full DTO.
 */
List<ForeignPublicationBasic> getForeignPublicationListChg(Map<String, Object> param);

int deleteForeignPublicationByBid(Map<String, Object> param);

/**
 * Returns every record under one basicinfoId; getBasicinfoId returns a single record for the same
 * key.
 */
List<IForeignPublicationPojo> getByBasicinfoId(String basicinfoId);
/**
 * 国外期刊查询
 * @param param
 * @return
 */
List<IForeignPublicationDto> getForeignPublicationData(Map<String,Object> param);
IForeignPublicationPojo getBasicinfoId(String basicinfoId);

/**
 * 导入国外期刊
 * @param filePath
 * @param saveParam
 * @return
 */
Map<String, Object> importForeignPublications(String filePath, IForeignPublicationPojo saveParam);


}
