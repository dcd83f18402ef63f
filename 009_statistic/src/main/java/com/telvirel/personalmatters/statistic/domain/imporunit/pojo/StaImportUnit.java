package com.telvirel.personalmatters.statistic.domain.imporunit.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

@Data
public class StaImportUnit {
    private String id;
    /**
     * Boxed, so it may be null. Passing getYear() to mapper methods that take int year unboxes it
     * and throws NullPointerException.
     */
    private Integer year;
    /**
	 * 单位id
	 */
    private String unitId;
    /**
     * 版本
     */
    private String version;
    /**
     * 多年情况
     */
    private String yearCount;
    /**
	 * 单位编码
	 */
    private String unitCode;
    /**
	 * 单位编码子
	 */
    private String unitCodeSub;
    /**
	 * 单位名称
	 */
    private String unitName;
    /**
	 * 父节点编码
	 */
    private String parentCode;
    /**
	 *父节点编码子
	 */
    private String parentCodeSub;
    /**
	 * 联系人
	 */
    private String contact;
    /**
	 * 电话
	 */
    private String phone;
    /**
	 * 手机
	 */
    private String mobile;
    /**
	 * 顺序号
	 */
    private Integer serialNum;
    /**
	 * 是否上报
	 */
    private String isReport;
    /**
	 * 区域
	 */
    @TranslateAtt(typeFlag="locateArea")
    private String locateArea;
    /**
	 * 单位性质
	 */
    private String dXzh;
    /**
	 * 系统类型
	 */
    private String dType2;
    /**
	 * 父节点id集合
	 */
    private String dParentAll;
    /**
	 * 是否末级 0非末级 1末级
	 */
    private String isLever;
    /**
	 * 备注
	 */
    private String reamrk;
    /**
	 * 是否有填报证件
	 */
    private String examine;
    /**
	 * 是否有子节点
	 */
    private String hasChild;
    /**
	 * 申报证件数
	 */
    private String zjrs;
    /**
	 * 申报人员数
	 */
    private String jsrs;
    /**
	 * 业务代码
	 */
    private String useCode;
    /**
	 * 统计版本
	 */
    private String staVersion;
    /**
	 * 利益冲突填报时间类型 
0 非同年
1 同年
	 */
    private String yearFlag;
    /**
	 * 是否走按人模式校验
true 已走按人模式校验
flse 未走按人模式校验
	 */
    private String checkFlag;
    /**
	 * 是否有配偶信息
0 无
1 有
	 */
    private String spouseFlag;
    /**
	 * 是否有履职信息
0 无
1 有
	 */
    private String dulyFlag;
    /**
	 * 今年新增人员数
	 */
     private String addYearCount;
    /**
	 * 今年减少人员数
	 */
    private String lessYearCount;
    /**
	 * 是否操作日志
0 用户操作 需插入日志
1 数据迁移操作 不需要插入日志
	 */
    private String isOperLog="0";
    /**
	 * 0国密
	 */
    private String isAk;
    /**
     * OS名称
     */
    private String osName;
    /**
     * 架构
     */
    private String archName;
    /**
     * 排序号
     */
    private String unitSort;
    /**
     * 临时单位类型
     */
    private String type;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 所属单位名称
     */
    private String belongUnit;
}
