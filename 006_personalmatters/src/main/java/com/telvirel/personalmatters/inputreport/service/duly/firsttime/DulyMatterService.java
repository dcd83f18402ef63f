package com.telvirel.personalmatters.inputreport.service.duly.firsttime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;

import java.util.List;
import java.util.Map;

/**
 * Covers two items: first matters, marked b5, and resignation records, marked a14. Each item has
 * its own query, execute, delete, by-id lookup and redo methods. Both execute methods require an
 * existing spouse record.
 */
public interface DulyMatterService {
    /**
     *     首次处分事项(b5)查询
     * @param paramMap
     * @return
     */
    List<DulyFirstMatter> queryFirstMatter(Map<String,Object> paramMap);

    /**
     *     首次处分事项(b5)新增或修改
     * @param dulyFirstMatter
     * @return
     */
    int excuteFirstMatter(DulyFirstMatter dulyFirstMatter);

    /**
     * 首次处分事项(b5)按照id删除
     * @param id
     * @param baseinfoId
     * @return
     */
    int deleteFirstMatter(String id,String baseinfoId);

    /**
     * 重走任务对于犯规数据的删除
     */
    void deleteFirstPreData(Map<String, Object> param);

    /**
     * Returns the first record with this id, or null when none matches.
     */
    DulyFirstMatter queryFirstById(String id);

    /**
     *    辞职情况(a14)查询
     * @param paramMap
     * @return
     */
    List<DulyNoMatter> queryNoMatter(Map<String,Object> paramMap);

    /**
     * 辞职情况(a14)新增或修改
     * @param dulyNoMatter
     * @return
     */
    int excuteNoMatter(DulyNoMatter dulyNoMatter);

    /**
     *  辞职情况(a14)按照id删除
     * @param id
     * @param baseinfoId
     * @return
     */
    int deleteNoMatter(String id,String baseinfoId);

    /**
     * 重走的查询
     * @param param
     * @return
     */
    List<DulyFirstMatter> queryFirstMatterForDestage(Map<String,Object> param);

    /**
     * 重走的查询
     * @param param
     * @return
     */
    List<DulyNoMatter> queryNoMatterForDestage(Map<String,Object> param);

    /**
     * 辞职情况根据id的查询
     */
    DulyNoMatter queryNoById(String id);

    /**
     * 重走的插入
     * @param pojo
     * @return
     */
    int insertFirstMatter(DulyFirstMatter pojo);

    /**
     * 重走的插入
     * @param pojo
     * @return
     */
    int insertNoMatter(DulyNoMatter pojo);

    /**
     * 重走删除
     * @param param
     */
    void deleteNoPreData(Map<String, Object> param);
}
