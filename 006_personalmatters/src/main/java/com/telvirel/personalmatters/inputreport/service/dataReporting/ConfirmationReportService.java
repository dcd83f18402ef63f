package com.telvirel.personalmatters.inputreport.service.dataReporting;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.scheduling.annotation.Async;

public interface ConfirmationReportService {

    /**
     * 确认报送
     *
     * @param loginUser 用户信息
     * @param batchNum  批次号
     * @return true/false
     */
    @Async
    Future<Boolean> sendProcess(LoginUser loginUser, int batchNum) throws Exception;

    /**
     * zzb-数据确认报送生成报文
     * @param page     分页
     * @param map      数据
     * @param loginUser  用户
     * @param batchNum 批次数
     * @param size     计数器
     * @return
     * @throws InterruptedException
     * @throws IllegalAccessException
     */
    @Async("reportAsync")
    Future<Map<String,Object>> downloadDataAsync(int page, Map<String, Object> map, LoginUser loginUser, int batchNum, AtomicInteger size) throws FileNotFoundException, UnsupportedEncodingException, InterruptedException, IllegalAccessException;

    /**
     * @brief:同步方法
     * @param page          第几次任务
     * @param map           请求参数
     * @param loginUser     用户信息
     * @param batchNum      批次
     * @param size          计数器 记录成功多少条
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     * @throws InterruptedException
     * @throws IllegalAccessException
     */
    Future<Map<String, Object>> downloadDataNoAsync(int page, Map<String, Object> map, LoginUser loginUser, int batchNum, AtomicInteger size) throws FileNotFoundException, UnsupportedEncodingException, InterruptedException, IllegalAccessException;

    /**
     * @brief:准备国外接口数据
     * @param params
     * @return
     */
    Map<String, Object> getForeignData(Map<String, Object> params);
}
