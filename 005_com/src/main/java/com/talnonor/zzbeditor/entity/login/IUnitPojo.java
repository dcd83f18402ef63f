/*
 * Holds a single IUnitPojo, a list of IUnitListDto entries read back by Java deserialization from
 * a file and shared across the process. Call initSingleton with the path before getInstance; the
 * first load wins and its path is kept. If no load happened, getInstance logs an error and builds
 * the object under the same class lock, ending with an empty one when reading fails.
 */
package com.talnonor.zzbeditor.entity.login;

import cn.hutool.core.lang.Console;
import lombok.Data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class IUnitPojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<IUnitListDto> unitList ;

    /**
     * 保存的文件路径
     */
    private final String filePath;


    private IUnitPojo(String filePath) {
        this.filePath = filePath;
        // A fresh instance gets an empty list, not null, so it can be iterated at once.
        this.unitList = new ArrayList<>();
    }
    /**
     * 初始化单例
     */
    public static void initSingleton(String filePath) {
        IUnitPojo.SingletonHolder.initialize(filePath);
    }

    /**
     * 获取类的一个实例对象
     */
    public static IUnitPojo getInstance() {
        return IUnitPojo.SingletonHolder.getInstance();
    }

    /**
     * 类的一个实例对象初始化
     */
    private static IUnitPojo loadFromFile(String filePath) {
        File file = new File(filePath);
        // With no file at that path, reading is skipped and an empty instance is returned.
        if (file.exists()) {
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                // readObject rebuilds the whole object, including the filePath recorded when it
                // was written, which may differ from the argument.
                return (IUnitPojo) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // Only the message is printed. Try-with-resources has already closed the stream,
                // and an empty instance follows.
                System.err.println("Error loading data: " + e.getMessage());
            }
        }
        return new IUnitPojo(filePath); // 返回新的空单例
    }

    public static void clearInstance() {
        IUnitPojo.SingletonHolder.clearInstance();
    }

    /**
     * 初始化对象
     */
    private static class SingletonHolder {
        // 使用 volatile 确保多线程可见性
        private static volatile IUnitPojo INSTANCE;

        // 用于记录初始化的文件路径
        private static String initFilePath;

        /**
         * 获得一个单例对象，走了双重检查锁模式
         */
        private static IUnitPojo getInstance() {
            // 第一次检查
            if (INSTANCE == null) {
                synchronized (IUnitPojo.SingletonHolder.class) {
                    // 第二次检查，防止多个线程同时进入 synchronized 块时重复实例化
                    if (INSTANCE == null) {
                        // 如果 INSTANCE 为空且 initFilePath 为空，打印错误信息
                        if (initFilePath == null) {
                            Console.error("IUnitPojo数据文件不存在，将创建空对象");
                        }

                        // 即使文件不存在，也会创建一个新的空对象
                        try {
                            INSTANCE = loadFromFile(initFilePath);
                        } catch (Exception e) {
                            // 捕获文件加载异常，确保程序继续执行
                            System.out.println("加载数据文件异常：" + e.getMessage());
                            INSTANCE = new IUnitPojo(initFilePath); // 创建空对象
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
                // SingletonHolder.class is the same lock that getInstance uses, so the two loads
                // run one at a time.
                synchronized (SingletonHolder.class) {
                    if (INSTANCE == null) {
                        try {
                            INSTANCE = loadFromFile(filePath);  // 初始化 INSTANCE
                            // Recorded only after loadFromFile returns, so a load that throws
                            // leaves both fields unset.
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
            // With both reset, the holder is back in its first state and initialize will read a
            // file again.
            INSTANCE = null;
            initFilePath = null;
        }
    }
}
