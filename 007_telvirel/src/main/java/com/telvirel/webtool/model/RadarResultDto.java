/*
 * Reshapes query rows into radar-chart data: one indicator per distinct type, with a max derived
 * from that type's highest score, and one series per distinct name, holding that name's score for
 * each indicator. Rows are used only when the columns id, type, name and score are all present;
 * otherwise both lists stay empty. typeList records the order in which indicators were created, so
 * every series' values line up with the indicators by position.
 */
package com.telvirel.webtool.model;

import com.alibaba.fastjson.JSONObject;
import com.telvirel.webtool.dto.RadarIndicator;
import com.telvirel.webtool.dto.SeriesData;
import com.telvirel.webtool.dto.TempRadar;
import com.telvirel.webtool.util.SqlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class RadarResultDto extends RequestType implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5972856028560961787L;

    /**
     * 名称
     */
    List<RadarIndicator> radarIndicator;

    /**
     * 值
     */
    List<SeriesData> seriesData;

    /**
     * 构造函数
     *
     * @param original 原始数据
     */
    public RadarResultDto(SqlResultDto original) {
        String[] names = original.columnNames;
        radarIndicator = new ArrayList<>(16);
        seriesData = new ArrayList<>(16);
        if (names.length > 0) {
            List<String> searchColumnNames = Arrays.asList("id", "type", "name", "score");
            boolean allMatch = searchColumnNames.stream()
                .allMatch(m -> Arrays.stream(names).anyMatch(n -> Objects.equals(n, m)));
            List<TempRadar> source = new ArrayList<>(16);
            List<RadarIndicator> radarIndicatorList = new ArrayList<>(16);
            List<SeriesData> seriesDataList = new ArrayList<>(16);
            List<String> typeList = new ArrayList<>(16);
            // Rows whose cell count differs from the column count are skipped; each kept row is
            // bound onto TempRadar through a fastjson round trip of a column-to-value object.
            if (allMatch) {
                for (String[] row : original.data) {
                    if (row.length != original.columnNames.length) {
                        continue;
                    }
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < row.length; i++) {
                        jsonObject.put(original.columnNames[i], row[i]);
                    }
                    TempRadar tempRadar = JSONObject.parseObject(JSONObject.toJSONString(jsonObject), TempRadar.class);
                    source.add(tempRadar);
                }
            }
            //按type分组 取出最大的score确定指标最大值
            Map<String, List<TempRadar>> typeMap = source.stream()
                .collect(Collectors.groupingBy(TempRadar::getType));
            typeMap.forEach((k, v) -> {
                // groupingBy never makes an empty group, so get() always has a value; the group's
                // top score is passed to SqlUtil.findNextMax to set the indicator max.
                TempRadar tempRadar = v.stream().max(Comparator.comparingDouble(TempRadar::getScore)).get();
                double max = SqlUtil.findNextMax(tempRadar.getScore());
                RadarIndicator indicator = new RadarIndicator();
                indicator.setName(k);
                indicator.setMax(max);
                radarIndicatorList.add(indicator);
                typeList.add(k);
            });
            Map<String, List<TempRadar>> collect = source.stream().collect(Collectors.groupingBy(TempRadar::getName));
            collect.forEach((k, v) -> {
                SeriesData data = new SeriesData();
                data.setName(k);
                List<Double> scoreList = new ArrayList<>(16);
                // Only the first row for each name and type is used. Example: rows (A, speed, 3),
                // (A, power, 5), (B, speed, 4) give indicators speed and power in map order; if
                // speed comes first, A gets [3, 5] and B gets [4, null], so a name lacking a type
                // keeps a null slot and the positions still match.
                typeList.forEach(m -> {
                    Optional<TempRadar> first = v.stream().filter(n -> n.getType().equals(m)).findFirst();
                    //可能没有
                    scoreList.add(first.map(TempRadar::getScore).orElse(null));
                });
                data.setValue(scoreList);
                seriesDataList.add(data);
            });
            // The fields were set to empty lists at the start, so if no row qualifies they stay
            // empty rather than null.
            radarIndicator.addAll(radarIndicatorList);
            seriesData.addAll(seriesDataList);
        }
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new RadarResultDto(original);
    }
}
