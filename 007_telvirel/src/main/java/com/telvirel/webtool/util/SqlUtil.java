/*
 * Validates and inspects SQL text with JSqlParser and generates coordinates for a relation graph.
 * checkSqlIsValid and checkQuerySql parse the statement and turn any parse failure into false.
 * findPlaceholders and checkParamMatchingDegree compare #{name} placeholders against the supplied
 * parameters. generateMainNodes scatters distinct random points, generateAssociatedNodes places
 * child points on an ellipse around one point, and findNextMax rounds a value up to a power of
 * ten.
 */
package com.telvirel.webtool.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.RandomUtil;

import com.telviRel.framework.exception.ServiceException;
import com.telvirel.webtool.model.ParamDto;
import com.telvirel.webtool.model.RelationResultDto;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.Select;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ClassName: SqlUtil
 */
public class SqlUtil {

    private static final Logger log = LoggerFactory.getLogger(SqlUtil.class);

    private static final int X_RANGE = 100;
    private static final int Y_RANGE = 100;
    private static final int NEGATIVE_Y_RANGE = -100;

    /**
     * sql是否合法
     * @param sql
     * @return
     */
    public static boolean checkSqlIsValid(String sql) {
        if (StringUtils.isBlank(sql)) {
            return false;
        }
        try {
            // Error is caught alongside JSQLParserException, so failures raised as Error during
            // parsing also give false instead of propagating.
            CCJSqlParserUtil.parse(sql);
            return true;
        } catch (Error | JSQLParserException e) {
            log.error("check sql is valid error,", e.getMessage());
            return false;
        }
    }

    /**
     * sql是否是查询
     * @param sql
     * @return
     */
    public static boolean checkQuerySql(String sql) {
        if (StringUtils.isBlank(sql)) {
            return false;
        }
        try {
            Statement statement = CCJSqlParserUtil.parse(sql);
            // Only a Select statement passes; a valid INSERT, UPDATE or DDL statement returns
            // false.
            if (!(statement instanceof Select)) {
                return false;
            }
            return true;
        } catch (Error | JSQLParserException e) {
            log.error("check sql is select error,", e.getMessage());
            return false;
        }
    }

    /**
     * 查询sql占位符
     * @param sql
     * @return
     */
    public static Set<String> findPlaceholders(String sql) {
        // The TreeSet both removes repeated names and sorts them, so "#{id} and #{name} and #{id}"
        // gives [id, name].
        Set<String> placeholders = new TreeSet<>();
        // 查找 "#{" 到 "}" 的字符串
        int start = 0;
        while ((start = sql.indexOf("#{", start)) != -1) {
            // The search resumes after the closing brace, so each placeholder is read once. An
            // opening "#{" with no later "}" throws ServiceException instead of returning a
            // partial set.
            int end = sql.indexOf("}", start + 2);
            if (end == -1) {
                throw new ServiceException("sql #{} error");
            }
            placeholders.add(sql.substring(start + 2, end));
            start = end + 1;
        }
        return placeholders;
    }

    /**
     * 验证sql占位符和入参是否匹配
     * @param sql
     * @param paramList
     * @return
     */
    public static boolean checkParamMatchingDegree(String sql, List<ParamDto> paramList) {
        Set<String> set = findPlaceholders(sql);
        // SQL without placeholders is accepted whatever the parameters are. When placeholders
        // exist, a null or empty list throws, a list missing any placeholder name returns false,
        // and extra parameters that no placeholder uses are allowed.
        if (CollUtil.isNotEmpty(set)) {
            if (CollUtil.isEmpty(paramList)) {
                throw new ServiceException("SQL与入参参数不匹配");
            }
            // 遍历占位符
            boolean match = set.stream().allMatch(placeholder -> paramList.stream()
                    .anyMatch(dto -> dto.getParamName().equals(placeholder)));
            if (!match) {
                return false;
            }
        }
        return true;
    }


    /**
     * 生成主节点
     * @param count 节点数量
     * @return
     */
    public static List<RelationResultDto.Point> generateMainNodes(int count) {

        // 使用HashSet 去重
        HashSet<RelationResultDto.Point> pointSet = new HashSet<>();
        // Loops until count distinct points exist, so a count of zero or less returns an empty
        // list. Distinctness relies on Point's equality, and hutool draws x from -30 and y from
        // -50 up to, but excluding, 30 and 50.
        while(pointSet.size() < count) {
            // 生成范围内的随机数
            int x = RandomUtil.randomInt(-30, 30);
            int y = RandomUtil.randomInt(-50, 50);
            RelationResultDto.Point point = new RelationResultDto.Point(x, y);
            // 判断是否已存在
            if (!pointSet.contains(point)) {
                pointSet.add(point);
            }
        }

        // The list order follows HashSet iteration, not generation order.
        return new ArrayList<>(pointSet);
    }

    /**
     * 为给定的主节点生成关联节点，使每个子节点大致均匀分布在主节点周围。
     *
     * @param mainPoint 主节点
     * @param numberOfNodes 要生成的关联节点数量
     * @return 关联节点列表
     */
    public static List<RelationResultDto.Point> generateAssociatedNodes(RelationResultDto.Point mainPoint, int numberOfNodes) {

        List<RelationResultDto.Point> result = new ArrayList<>(16);
        // 子节点角度步长
        double angleStep = 2 * Math.PI / numberOfNodes;
        for (int i = 0; i < numberOfNodes; i++) {
            // 子节点角度
            double angle = i * angleStep;
            // 计算子节点坐标
            double x = mainPoint.getX() + 10 * Math.cos(angle + RandomUtil.randomDouble(0, 0.8));
            // x uses radius 10 and y uses 8.8, so the ring is an ellipse. Each coordinate gets its
            // own random offset of 0 to 0.8 radians, so base angle 0 around (0, 0) gives x between
            // about 6.97 and 10 and y between 0 and about 6.31.
            double y = mainPoint.getY() + 8.8 * Math.sin(angle + RandomUtil.randomDouble(0, 0.8));
            // Five decimals are kept, formatted with '.' as the decimal separator whatever the
            // default locale, so Double.valueOf can parse them.
            DecimalFormat format = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.ROOT));

            RelationResultDto.Point point = new RelationResultDto.Point(Double.valueOf(format.format(x)), Double.valueOf(format.format(y)));
            result.add(point);
        }
        return result;
    }


    /**
     * 查询比提供数更高的下一个最大值。
     *
     * @param number 解析的数字
     * @return 比提供数更高的下一个最大值
     */
    public static double findNextMax(double number) {
        // Negative input maps to 0 and input from 0 to 1 maps to 10. Example: 100 becomes 99,
        // log10(99) floors to 1, so the result is 100; 100.5 becomes 99.5, which rounds up to 100
        // and gives 1000.
        if (number < 0) {
            return 0;
        }
        if (number <= 1) {
            return 10;
        }

        // Subtract 1 from the input value to handle exact power of 10 cases correctly
        number -= 1;

        // Calculate the next highest integer
        double roundedUp = Math.ceil(number);

        // Find the order of magnitude for the rounded-up value
        int highestDigitIndex = (int) Math.floor(Math.log10(roundedUp));

        // Calculate the next power of 10 based on the order of magnitude
        double nextPowerOfTen = Math.pow(10, highestDigitIndex + 1);

        // Ensure we're not going beyond Double.MAX_VALUE
        return Math.min(nextPowerOfTen, Double.MAX_VALUE);
    }

    public static void main(String[] args) {
        String sql = "SELECT * from zzb_sys_user where id = #{id} and    name = #{name} and username LIKE CONCAT('%', cast(#{keyword} as varchar), '%');";
        int value = 100;
        // Prints 100.0, as traced in findNextMax.
        System.out.println(findNextMax(value));
    }
}
