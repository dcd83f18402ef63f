/*
 * Configures two thread pools for asynchronous work: the default executor Spring uses for @Async
 * methods, sized from ParamsConfig, and a separate bean named reportAsync, sized from
 * ReportConfig. Both wait for running tasks on shutdown up to a configured number of seconds and
 * prefix thread names for tracing.
 */
package com.telvirel.personalmatters.management.api.config;

import java.util.concurrent.Executor;

import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
/**开启异步任务 */
@EnableAsync
public class AsyncTaskConfig implements AsyncConfigurer {

	/** 导入参数配置文件 */
	@Autowired
	private ParamsConfig paramsConfig;

	/** 导入参数配置文件 */
	@Autowired
	private ReportConfig reportConfig;

	/**
	 * 创建线程池
	 * 
	 * @return Executor
	 */
	@Override
	@Bean
	public Executor getAsyncExecutor() {
		ThreadPoolTaskExecutor threadPool = new ThreadPoolTaskExecutor();

		/** 初始化线程池的
		   core_pool_size 初始化线程数
		   max_pool_size 最大线程数
		   wait_queue_size 缓冲队列 */
		threadPool.setCorePoolSize(this.paramsConfig.getInitPoolNum());
		// The pool grows past the core size only when the queue is full; e.g. core 5, queue 100,
		// max 10 queues the 6th task, starts a 6th thread at the 106th, and rejects tasks once 10
		// threads are busy and 100 are queued.
		threadPool.setMaxPoolSize(this.paramsConfig.getMaxPoolNum());
		threadPool.setQueueCapacity(this.paramsConfig.getWaitQueueNum());
		/** 关闭程序时，是否等待线程池执行完毕 */
		threadPool.setWaitForTasksToCompleteOnShutdown(true);
		/** 关闭程序时等待任务执行完毕的最长时间(秒) */
		threadPool.setAwaitTerminationSeconds(paramsConfig.getWaitTimes());

		/** 线程名称头(方便跟踪) */
		threadPool.setThreadNamePrefix("Alden-Async-");
		// All setters must run before initialize, which builds the underlying pool from them.
		threadPool.initialize();
		return threadPool;
	}

	/**
	 * 创建线程池
	 * 
	 * @return Executor
	 */
	@Bean(name="reportAsync")
	public Executor getReportAsyncExecutor() {
		// Only methods that name this bean, as in @Async("reportAsync"), run on this pool; others
		// use the default executor above.
		ThreadPoolTaskExecutor threadPool = new ThreadPoolTaskExecutor();

		/** 初始化线程池的
		   core_pool_size 初始化线程数
		   max_pool_size 最大线程数
		   wait_queue_size 缓冲队列 */
		threadPool.setCorePoolSize(this.reportConfig.getInitPoolNum());
		threadPool.setMaxPoolSize(this.reportConfig.getMaxPoolNum());
		threadPool.setQueueCapacity(this.reportConfig.getWaitQueueNum());
		/** 关闭程序时，是否等待线程池执行完毕 */
		threadPool.setWaitForTasksToCompleteOnShutdown(true);
		/** 关闭程序时等待任务执行完毕的最长时间(秒) */
		threadPool.setAwaitTerminationSeconds(this.reportConfig.getWaitTimes());

		/** 线程名称头(方便跟踪) */
		threadPool.setThreadNamePrefix("Report-Async-");
		threadPool.initialize();
		return threadPool;
	}

	/**
	 * 异常捕获
	 */
	@Override
	public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
		// Returning null leaves Spring's default handling for exceptions thrown by void @Async
		// methods.
		return null;
	}

}
