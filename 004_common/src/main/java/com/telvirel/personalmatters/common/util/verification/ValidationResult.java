package com.telvirel.personalmatters.common.util.verification;

import lombok.Data;

/**
 * 验证结果中用于拼接问题描述和处理方式的各项标记（1 为是）
 *
 */
@Data
public class ValidationResult {

    /**
     * 验证年度
     */
    private Integer verificationYear;

    /**
     * 政策性住房方面存在问题（1 是）
     */
    private Integer flffmczwt;

    /**
     * 总房产方面存在问题
     */
    private Integer zfcfmczwt;

    /**
     * 一线城市房产方面存在问题
     */
    private Integer yxcsfcfmczwt;

    /**
     * 股票、基金和投资型保险方面存在问题
     */
    private Integer gpjjhtzxbxfnczwt;

    /**
     * 经商办企业方面存在问题
     */
    private Integer jsbqyfmczwt;

    /**
     * 境外存款和投资方面存在问题
     */
    private Integer jwckhtzfmczwt;

    /**
     * 年度之间变化方面存在问题
     */
    private Integer ndzjbhfmczwt;

    /**
     * 房产总面积方面存在问题
     */
    private Integer houseAreaProblem;

    /**
     * 家庭财产总额方面存在问题
     */
    private Integer familyPropertyProblem;

    /**
     * 说明基本清楚，未发现问题
     */
    private Integer noProblem;

    /**
     * 组织处理：批评教育
     */
    private Integer zzclPpjy;

    /**
     * 组织处理：责令作出检查
     */
    private Integer zzclZlzzjc;

    /**
     * 组织处理：限期改正
     */
    private Integer zzclXqgz;

    /**
     * 组织处理：通报
     */
    private Integer zzclTb;

    /**
     * 组织处理：诫勉
     */
    private Integer zzclJm;

    /**
     * 组织处理：取消考察对象（优秀年轻干部人选）资格
     */
    private Integer zzclQxkcdxzg;

    /**
     * 组织处理：取消考察对象资格
     */
    private Integer zzclQxzgKcdx;

    /**
     * 组织处理：取消优秀年轻干部人选资格
     */
    private Integer zzclQxzgYxnqgbrx;

    /**
     * 组织处理：暂缓使用或未作人选
     */
    private Integer zzclZhsyhwzrx;

    /**
     * 组织处理：停职检查
     */
    private Integer zzclTzjc;

    /**
     * 组织处理：调离岗位
     */
    private Integer zzclDlgw;

    /**
     * 组织处理：改任职级
     */
    private Integer zzclGrzj;

    /**
     * 组织处理：改任非领导职务或职级
     */
    private Integer zzclGrfldzwhzj;

    /**
     * 组织处理：引咎辞职
     */
    private Integer zzclYjcz;

    /**
     * 组织处理：责令辞职
     */
    private Integer zzclZlcz;

    /**
     * 组织处理：免职
     */
    private Integer zzclMz;

    /**
     * 组织处理：降职
     */
    private Integer zzclJz;

    /**
     * 纪律处分：警告
     */
    private Integer jlcfJg;

    /**
     * 纪律处分：严重警告
     */
    private Integer jlcfYzjg;

    /**
     * 纪律处分：撤销党内职务
     */
    private Integer jlcfCxdnzw;

    /**
     * 纪律处分：留党察看
     */
    private Integer jlcfLdck;

    /**
     * 纪律处分：开除党籍
     */
    private Integer jlcfKcdj;

    /**
     * 政务处分：警告
     */
    private Integer zwcfWarning;

    /**
     * 政务处分：记过
     */
    private Integer zwcfJg;

    /**
     * 政务处分：记大过
     */
    private Integer zwcfJdg;

    /**
     * 政务处分：降级
     */
    private Integer zwcfJj;

    /**
     * 政务处分：撤职
     */
    private Integer zwcfCz;

    /**
     * 政务处分：开除
     */
    private Integer zwcfKc;

    /**
     * 移交执纪执法机关尚未完成处置
     */
    private Integer transferFlag;

    /**
     * 其他处理
     */
    private Integer haveOther;
}
