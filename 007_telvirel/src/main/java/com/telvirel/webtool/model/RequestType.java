package com.telvirel.webtool.model;

import java.util.List;

/**
 * 父类
 */
public abstract class RequestType {

    /**
     * 接口返回的数据转换
     *
     * @param headerList header
     * @param original 原始数据
     * @return 最终结果
     */
    public abstract Object transferData(List<HeaderDto> headerList, SqlResultDto original);
}
