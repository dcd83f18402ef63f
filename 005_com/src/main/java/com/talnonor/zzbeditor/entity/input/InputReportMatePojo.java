/*
 * Keeps one process-wide InputReportMatePojo, whose string map is restored by Java deserialization
 * from a file. initSingleton should run first: it loads the file once and records the path, and it
 * does nothing while an instance exists. getInstance returns that instance; if there is none, it
 * builds one under the same lock and falls back to an empty object. clearInstance drops both the
 * instance and the recorded path, so the next initSingleton loads again.
 */
package com.talnonor.zzbeditor.entity.input;

import cn.hutool.core.lang.Console;
import lombok.Data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@Data
public class InputReportMatePojo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 查实编号
     */
    private ConcurrentMap<String, String> checkMap;

    /**
     * 保存的文件路径
     */
    private final String filePath;


    private InputReportMatePojo(String filePath) {
        // Starts empty. ConcurrentHashMap rejects null keys and values, so every entry must have
        // both.
        this.checkMap = new ConcurrentHashMap<>();
        this.filePath = filePath;
    }

    /**
     * 初始化单例
     */
    public static void initSingleton(String filePath) {
        InputReportMatePojo.SingletonHolder.initialize(filePath);
    }

    /**
     * 获取类的一个实例对象
     */
    public static InputReportMatePojo getInstance() {
        return InputReportMatePojo.SingletonHolder.getInstance();
    }

    /**
     * 类的一个实例对象初始化
     */
    private static InputReportMatePojo loadFromFile(String filePath) {
        File file = new File(filePath);
        // A missing file is not an error; control drops to the empty instance below.
        if (file.exists()) {
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                // The object read back keeps the filePath it was saved with, not the argument. A
                // file holding another type throws ClassCastException, which escapes to the
                // callers' catch blocks.
                return (InputReportMatePojo) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                System.err.println("Error loading data: " + e.getMessage());
            }
        }
        // Also reached after a read error has been printed, so an unreadable file yields an empty
        // object.
        return new InputReportMatePojo(filePath); // 返回新的空单例
    }

    public static void clearInstance() {
        InputReportMatePojo.SingletonHolder.clearInstance();
    }

    /**
     * 初始化对象
     */
    private static class SingletonHolder {
        // 使用 volatile 确保多线程可见性
        private static volatile InputReportMatePojo INSTANCE;

        // 用于记录初始化的文件路径
        private static String initFilePath;

        /**
         * 获得一个单例对象，走了双重检查锁模式
         */
        private static InputReportMatePojo getInstance() {
            // 第一次检查
            if (INSTANCE == null) {
                synchronized (InputReportMatePojo.SingletonHolder.class) {
                    // 第二次检查，防止多个线程同时进入 synchronized 块时重复实例化
                    if (INSTANCE == null) {
                        // 如果 INSTANCE 为空且 initFilePath 为空，打印错误信息
                        if (initFilePath == null) {
                            Console.error("InputReportMatePojo数据文件不存在，将创建空对象");
                        }

                        // 即使文件不存在，也会创建一个新的空对象
                        try {
                            // If initSingleton was not called, initFilePath is null and new
                            // File(null) throws NullPointerException. The catch below then leaves
                            // an empty instance with a null path.
                            INSTANCE = loadFromFile(initFilePath);
                        } catch (Exception e) {
                            // 捕获文件加载异常，确保程序继续执行
                            System.out.println("加载数据文件异常：" + e.getMessage());
                            INSTANCE = new InputReportMatePojo(initFilePath); // 创建空对象
                        }
                    }
                }
            }

            return INSTANCE;
        }

        // 按给定文件路径初始化单例
        public static void initialize(String filePath) {
            // 只有当 INSTANCE 为空时才进行初始化
            if (INSTANCE == null) {
                // This is the same monitor as getInstance, so a load here and a lazy load there do
                // not overlap.
                synchronized (SingletonHolder.class) {
                    if (INSTANCE == null) {
                        try {
                            INSTANCE = loadFromFile(filePath);  // 初始化 INSTANCE
                            // Set only after a load returns. If loadFromFile throws, both fields
                            // stay null and a later getInstance gives an empty object.
                            initFilePath = filePath ;   // 设置初始化文件路径
                        } catch (Exception e) {
                            // 文件加载异常时的处理
                            System.out.println("加载数据文件异常：" + e.getMessage());
                        }
                    }
                }
            }
        }

        private static void clearInstance() {
            INSTANCE = null;
            initFilePath = null;
        }
    }

}
