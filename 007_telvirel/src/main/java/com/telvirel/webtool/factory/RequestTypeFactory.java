/*
 * Routes a raw SQL result to the converter for the requested chart format. A static map, filled
 * once when the class loads, links each ChartTypeEnum code to one RequestType instance.
 * getResultByRequestType looks up the code and calls that instance's transferData with the headers
 * and the original result. The same converter instance serves every call for its code.
 */
package com.telvirel.webtool.factory;

import com.telviRel.framework.exception.ServiceException;
import com.telvirel.webtool.enums.ChartTypeEnum;
import com.telvirel.webtool.model.ArrayExecuteResultDto;
import com.telvirel.webtool.model.CarouselTableResultDto;
import com.telvirel.webtool.model.ExecuteResultDto;
import com.telvirel.webtool.model.HeaderDto;
import com.telvirel.webtool.model.ListExecuteResultDto;
import com.telvirel.webtool.model.MapResultDto;
import com.telvirel.webtool.model.RadarResultDto;
import com.telvirel.webtool.model.RelationResultDto;
import com.telvirel.webtool.model.RequestType;
import com.telvirel.webtool.model.ScrollingTableResultDto;
import com.telvirel.webtool.model.SelectResultDto;
import com.telvirel.webtool.model.SqlResultDto;
import com.telvirel.webtool.model.TreeResultDto;
import com.telvirel.webtool.model.UniqueResultDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 满足不同显示需求的请求工厂
 */
public class RequestTypeFactory {
    /**
     * Filled only in the static block below, so a new chart format needs both an enum constant and
     * a put here before its code can be requested.
     */
    private static final Map<String, RequestType> TYPE_FACTORY_MAP = new HashMap<>();

    static {
        TYPE_FACTORY_MAP.put(ChartTypeEnum.COMMON.getType(), new ExecuteResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.ARRAY.getType(), new ArrayExecuteResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.CAROUSEL.getType(), new CarouselTableResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.TABLE.getType(), new ListExecuteResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.RADAR.getType(), new RadarResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.RELATION.getType(), new RelationResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.SCROLLING.getType(), new ScrollingTableResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.TREE.getType(), new TreeResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.UNIQUE.getType(), new UniqueResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.SELECT.getType(), new SelectResultDto());
        TYPE_FACTORY_MAP.put(ChartTypeEnum.MAP.getType(), new MapResultDto());
    }


    public static Object getResultByRequestType(String type, List<HeaderDto> headerList, SqlResultDto original) {
        // The containsKey check comes first so that an unknown code fails with a ServiceException
        // naming it instead of a NullPointerException on a missing entry. For example, "11" or a
        // null type gives "type is not exist，11" or "type is not exist，null".
        if (!TYPE_FACTORY_MAP.containsKey(type)) {
            throw new ServiceException("type is not exist，" + type);
        }
        return TYPE_FACTORY_MAP.get(type).transferData(headerList, original);
    }


}
