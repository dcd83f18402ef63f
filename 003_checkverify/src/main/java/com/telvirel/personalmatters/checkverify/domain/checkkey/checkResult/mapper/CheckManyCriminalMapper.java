package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCriminalDO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 刑事犯罪记录表    
 * <p>
 * 数据库操作接口
 */
@Mapper
public interface CheckManyCriminalMapper {
    /**
     * list 列表导出查询
     *
     * @return
     */
    List<CheckCriminalDO> list(Map<String, Object> params);

    /**
     * save 保存
     *
     * @param checkCriminal
     * @return
     */
    int save(CheckCriminalDO checkCriminal);
    
    /**
     * remove 删除
     *
     * @param index
     * @return
     */
    int remove(String index);

}
