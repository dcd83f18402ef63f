/*
 * Keeps one process-wide SystemDataPojo holding user info, index data, archive lists, catalogues,
 * a version string and two maps of ConfirmPojo lists keyed by string. SingletonHolder owns it:
 * initSingleton either reads the object stored at a file path or builds an empty one, getInstance
 * returns it and builds it lazily if needed, and clearInstance drops it. Call initSingleton before
 * the first getInstance, since an existing instance makes initialize ignore any new path.
 */
package com.talnonor.zzbeditor.entity.login;

import com.talnonor.zzbeditor.components.common.drawer.pojo.CatalogueStr;
import com.talnonor.zzbeditor.entity.duly.archived.DulyArchivedPojo;
import com.talnonor.zzbeditor.entity.input.IndexdataPojo;
import com.talnonor.zzbeditor.entity.input.archived.InputArchivedPojo;
import com.talnonor.zzbeditor.entity.preview.ConfirmPojo;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 系统数据
 */
@EqualsAndHashCode
@ToString
public class SystemDataPojo implements Serializable {
    /**
     * Must match the value in an existing data file; if it differs, readObject throws
     * InvalidClassException, an IOException, and loadFromFile quietly falls back to a new empty
     * instance.
     */
    private static final long serialVersionUID = 0x000001L;

    private UserinfoPojo userinfo;

    private IndexdataPojo indexdata;//单例持久化
    private List<InputArchivedPojo> inputArchivedList;//单例持久化 传入档案
    private List<DulyArchivedPojo> dulyArchivedList;//单例持久化 当年提取

    private CatalogueStr yearCatalogueStr;//单例持久化 传入
    private CatalogueStr dulyCatalogueStr;//单例持久化 预览

    private CatalogueStr supplyCatalogueStr;//单例持久化 补传
    private List<InputArchivedPojo> supplyArchivedList;//单例持久化 传入档案
    private String version;//单例持久化

    private ConcurrentMap<String, List<ConfirmPojo>> noConfirmMap;

    private ConcurrentMap<String, List<ConfirmPojo>> confirmedMap;

    /**
     * For an instance read from disk this value comes from the stream, not from the path passed
     * in, because deserialization does not run this class's constructor.
     */
    private final String filePath; // 不可变


    /**
     * Private so that instances come only from loadFromFile or the holder. dulyCatalogueStr,
     * supplyCatalogueStr and version are left null here, so their getters return null on a fresh
     * instance.
     */
    private SystemDataPojo(String filePath) {
        this.filePath = filePath;
        this.userinfo = new UserinfoPojo();
        this.indexdata = new IndexdataPojo();
        this.inputArchivedList = new ArrayList<>();
        this.dulyArchivedList = new ArrayList<>();
        this.yearCatalogueStr = new CatalogueStr();
        this.noConfirmMap = new ConcurrentHashMap<>();
        this.confirmedMap = new ConcurrentHashMap<>();
        this.supplyArchivedList = new ArrayList<>();
    }

    /**
     * 初始化系统数据实例
     *
     * @param filePath 文件路径
     */
    public static void initSingleton(String filePath) {
        SingletonHolder.initialize(filePath);
    }

    /**
     * 获取系统数据实例
     *
     * @return 系统数据实例
     */
    public static SystemDataPojo getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A missing file, an I/O error or an unknown class yields a fresh empty instance for the given
     * path. A stream holding another type raises ClassCastException, which is not caught here but
     * by the holder's callers.
     */
    private static SystemDataPojo loadFromFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                return (SystemDataPojo) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // 读取失败时返回新的实例
            }
        }
        return new SystemDataPojo(filePath);
    }

    /**
     * 清除当前实例
     */
    public static void clearInstance(){
        SingletonHolder.clearInstance();
    }


    // Getter和Setter方法
    public UserinfoPojo getUserinfo() {
        return userinfo;
    }

    public IndexdataPojo getIndexdata() {
        return indexdata;
    }

    public List<InputArchivedPojo> getInputArchivedList() {
        return inputArchivedList;
    }

    public List<DulyArchivedPojo> getDulyArchivedList() {
        return dulyArchivedList;
    }

    public CatalogueStr getYearCatalogueStr() {
        return yearCatalogueStr;
    }

    public CatalogueStr getDulyCatalogueStr() {
        return dulyCatalogueStr;
    }

    public CatalogueStr getSupplyCatalogueStr() {
        return supplyCatalogueStr;
    }

    public List<InputArchivedPojo> getSupplyArchivedList() {
        return supplyArchivedList;
    }

    public String getVersion() {
        return version;
    }

    public ConcurrentMap<String, List<ConfirmPojo>> getNoConfirmMap() {
        return noConfirmMap;
    }

    public ConcurrentMap<String, List<ConfirmPojo>> getConfirmedMap() {
        return confirmedMap;
    }

    public String  getFilePath() {
        return filePath;
    }

    public void setUserinfo(UserinfoPojo userinfo) {
        this.userinfo = userinfo;
    }

    public void setIndexdata(IndexdataPojo indexdata) {
        this.indexdata = indexdata;
    }

    public void setInputArchivedList(List<InputArchivedPojo> inputArchivedList) {
        this.inputArchivedList = inputArchivedList;
    }

    public void setDulyArchivedList(List<DulyArchivedPojo> dulyArchivedList) {
        this.dulyArchivedList = dulyArchivedList;
    }

    public void setYearCatalogueStr(CatalogueStr yearCatalogueStr) {
        this.yearCatalogueStr = yearCatalogueStr;
    }

    public void setDulyCatalogueStr(CatalogueStr dulyCatalogueStr) {
        this.dulyCatalogueStr = dulyCatalogueStr;
    }

    public void setSupplyCatalogueStr(CatalogueStr supplyCatalogueStr) {
        this.supplyCatalogueStr = supplyCatalogueStr;
    }

    public void setSupplyArchivedList(List<InputArchivedPojo> supplyArchivedList) {
        this.supplyArchivedList = supplyArchivedList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setNoConfirmMap(ConcurrentMap<String, List<ConfirmPojo>> noConfirmMap) {
        this.noConfirmMap = noConfirmMap;
    }

    public void setConfirmedMap(ConcurrentMap<String, List<ConfirmPojo>> confirmedMap) {
        this.confirmedMap = confirmedMap;
    }

    /**
     * 内部单例持有者类
     */
    private static class SingletonHolder {
        /**
         * volatile so that a thread seeing a non-null reference in the unlocked first check also
         * sees the fully built object.
         */
        private static volatile SystemDataPojo INSTANCE;//这个只能进行序列化，保存，不能进行复杂数据的操作

        // 初始化文件路径
        private static String initFilePath;

        // 获取实例
        private static SystemDataPojo getInstance() {
            // Double-checked locking: the lock is taken only while no instance exists, and the
            // inner check stops two threads from both loading. With initFilePath still null, new
            // File(null) throws NullPointerException, so the catch builds an empty instance with a
            // null path.
            if (INSTANCE == null) {
                synchronized (SingletonHolder.class) {
                    if (INSTANCE == null) {
                        if(initFilePath == null){
                            // 如果初始化路径为空，说明没有初始化
                        }
                        try {
                            INSTANCE = loadFromFile(initFilePath);
                        } catch (Exception e) {
                            INSTANCE = new SystemDataPojo(initFilePath);
                        }
                    }
                }
            }
            return INSTANCE;
        }

        // 初始化方法，可传入文件路径
        public static void initialize(String filePath) {
            // Does nothing once an instance exists, so a different path given later is ignored
            // until clearInstance runs.
            if (INSTANCE == null) {
                synchronized (SingletonHolder.class) {
                    if (INSTANCE == null) {
                        try {
                            INSTANCE = loadFromFile(filePath);
                            // Set only after loadFromFile returns; if it throws, the exception is
                            // swallowed, INSTANCE stays null and the path is not kept.
                            initFilePath = filePath;
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // 重置方法
        private static void clearInstance(){
            // Not synchronized; afterwards getInstance builds from a null path unless
            // initSingleton runs first, and references already handed out still point to the old
            // instance.
            INSTANCE = null;
            initFilePath = null;
        }
    }
}
