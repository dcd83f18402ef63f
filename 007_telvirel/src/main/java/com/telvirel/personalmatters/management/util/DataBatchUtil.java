/*
 * Holds the shared state of one batch import: three string maps (imported XML by key, XML of
 * elements with missing fields, XML of elements with extra fields), progress counters, stop and
 * completion flags, and per-type tallies. Every field is static and every instance method reads or
 * writes those fields, so the one instance from getInstance acts as a board shared by the code
 * that runs an import and the code that polls it. getInstance must run before any map method,
 * because it is what creates the maps. The add methods are synchronized on the instance, while
 * plain getters and setters are not. getDataInfo reads the expected row count from an import file.
 */
package com.telvirel.personalmatters.management.util;

import com.telvirel.personalmatters.common.util.DomUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 数据批处理工具类
 *
 */
public class DataBatchUtil {
    /**
     * 单例
     */
    private static DataBatchUtil dataBatchUtil = null;
    /**
     * 导入的数据map
     */
    private static Map<String, String> dataBatchMap;
    /**
     * 字段缺失的元素map
     */
    private static Map<String, String> absenceFieldElementMap;
    /**
     * 多余字段的元素map
     */
    private static Map<String, String> spareFieldElementMap;
    /**
     * 导入的总行数，用来显示进度条导入的进度
     */
    private static Integer dataCount = 0;
    /**
     * 当前导入的行数，用来显示进度条导入的进度
     */
    private static Integer curCount = 0;
    /**
     * 是否停止导入
     */
    private static boolean stop = true;
    /**
     * 是否真的停止导入
     */
    private static boolean realyStop = false;
    /**
     * 导入任务是否完成
     */
    private static boolean complateFlag = true;
    /**
     * 采集管理文件是否完成
     */
    private static boolean procedureFlag = false;
    /**
     * 导入CheckRecord，待审核信息的条数
     */
    private static Integer importCheckCount = 0;
    /**
     * 导入CheckPlan，抽查记录的条数
     */
    private static Integer randomCheckCount = 0;
    /**
     * 导入InputReport，填报信息的条数
     */
    private static Integer inputReportCount = 0;
    /**
     * 导入CheckResult，审核结果的条数
     */
    private static Integer checkResultCount = 0;
    /**
     * 导入SummaryStatisticsUnit，部门重大事项集中填报表的条数
     */
    private static Integer summaryStatisticsUnitCount = 0;
    /**
     * 导入SummaryStatisticsPerson，领导干部重大事项集中填报表的条数
     */
    private static Integer summaryStatisticsPersonCount = 0;
    /**
     * 导入ReportCheckResult，上报审核结果的条数
     */
    private static Integer reportCheckResultCount = 0;
    /**
     * 导入NakedOfficer，裸官的条数
     */
    private static Integer nakedOfficerCount = 0;
    /**
     * 导入ReportNakedOfficer，上报裸官的条数
     */
    private static Integer reportNakedOfficerCount = 0;
    /**
     * 导入CheckList，任务清单的条数
     */
    private static Integer checkListCount = 0;
    /**
     * 导入AcceptEntrust，委托核查接收办理的条数
     */
    private static Integer acceptEntrustCount = 0;
    /**
     * 新增时带id的数据的数据总数
     */
    private static Integer importCheckSum = 0;
    /**
     * Each per-type sum below pairs with the count field of the same type name, but sums have only
     * a getter and a setter and no add method, so they change only when a caller sets them.
     */
    private static Integer randomCheckSum = 0;
    private static Integer inputReportSum = 0;
    private static Integer checkResultSum = 0;
    private static Integer summaryStatisticsUnitSum = 0;
    private static Integer summaryStatisticsPersonSum = 0;
    private static Integer reportCheckResultSum = 0;
    private static Integer nakedOfficerSum = 0;
    private static Integer reportNakedOfficerSum = 0;
    private static Integer checkListSum = 0;
    private static Integer acceptEntrustSum = 0;

    /**
     * stop and realyStop are independent flags: setting one never changes the other, and this
     * class only stores them, so any link between them lives in the callers.
     */
    public void setRealyStop(boolean realyStop) {
        DataBatchUtil.realyStop = realyStop;
    }

    /**
     * Returns a boxed Boolean, unlike getStop, which returns a primitive boolean.
     */
    public Boolean getRealyStop() {
        return realyStop;
    }

    /**
     * Values set here outlive a single import: the fields are static and nothing in this class
     * resets them, so a caller must set them back (for example to 0) before the next run.
     */
    public Integer getImportCheckSum() {
        return importCheckSum;
    }
    public void setImportCheckSum(Integer importCheckSum) {
        DataBatchUtil.importCheckSum = importCheckSum;
    }

    public Integer getRandomCheckSum() {
        return randomCheckSum;
    }
    public void setRandomCheckSum(Integer randomCheckSum) {
        DataBatchUtil.randomCheckSum = randomCheckSum;
    }

    public Integer getInputReportSum() {
        return inputReportSum;
    }
    public void setInputReportSum(Integer inputReportSum) {
        DataBatchUtil.inputReportSum = inputReportSum;
    }

    public Integer getCheckResultSum() {
        return checkResultSum;
    }
    public void setCheckResultSum(Integer checkResultSum) {
        DataBatchUtil.checkResultSum = checkResultSum;
    }

    public Integer getSummaryStatisticsUnitSum() {
        return summaryStatisticsUnitSum;
    }
    public void setSummaryStatisticsUnitSum(Integer summaryStatisticsUnitSum) {
        DataBatchUtil.summaryStatisticsUnitSum = summaryStatisticsUnitSum;
    }

    public Integer getSummaryStatisticsPersonSum() {
        return summaryStatisticsPersonSum;
    }
    public void setSummaryStatisticsPersonSum(Integer summaryStatisticsPersonSum) {
        DataBatchUtil.summaryStatisticsPersonSum = summaryStatisticsPersonSum;
    }

    public Integer getReportCheckResultSum() {
        return reportCheckResultSum;
    }
    public void setReportCheckResultSum(Integer reportCheckResultSum) {
        DataBatchUtil.reportCheckResultSum = reportCheckResultSum;
    }

    public Integer getNakedOfficerSum() {
        return nakedOfficerSum;
    }
    public void setNakedOfficerSum(Integer nakedOfficerSum) {
        DataBatchUtil.nakedOfficerSum = nakedOfficerSum;
    }

    public Integer getReportNakedOfficerSum() {
        return reportNakedOfficerSum;
    }
    public void setReportNakedOfficerSum(Integer reportNakedOfficerSum) {
        DataBatchUtil.reportNakedOfficerSum = reportNakedOfficerSum;
    }

    public Integer getCheckListSum() {
        return checkListSum;
    }
    public void setCheckListSum(Integer checkListSum) {
        DataBatchUtil.checkListSum = checkListSum;
    }

    public Integer getAcceptEntrustSum() {
        return acceptEntrustSum;
    }
    public void setAcceptEntrustSum(Integer acceptEntrustSum) {
        DataBatchUtil.acceptEntrustSum = acceptEntrustSum;
    }

    /**
     * The count getters return the current Integer object; because the add methods assign a new
     * boxed value, a value read earlier does not change later.
     */
    public Integer getImportCheckCount() {
        return importCheckCount;
    }

    /**
     * Setting is the only way to reset a count, since the add methods only go up.
     */
    public void setImportCheckCount(Integer importCheckCount) {
        DataBatchUtil.importCheckCount = importCheckCount;
    }

    /**
     * Integer++ unboxes, adds and boxes a new object. Without the lock, two threads could both
     * read 5 and both write 6. The lock is the singleton's monitor, so it orders this increment
     * only against the other synchronized add methods, not against the plain setter.
     */
    public synchronized void addImportCheckCount() {
        DataBatchUtil.importCheckCount++;
    }

    public Integer getRandomCheckCount() {
        return randomCheckCount;
    }

    public void setRandomCheckCount(Integer randomCheckCount) {
        DataBatchUtil.randomCheckCount = randomCheckCount;
    }

    public synchronized void addRandomCheckCount() {
        DataBatchUtil.randomCheckCount++;
    }

    public Integer getInputReportCount() {
        return inputReportCount;
    }

    public void setInputReportCount(Integer inputReportCount) {
        DataBatchUtil.inputReportCount = inputReportCount;
    }

    public synchronized void addInputReportCount() {
        DataBatchUtil.inputReportCount++;
    }

    public Integer getCheckResultCount() {
        return checkResultCount;
    }

    public void setCheckResultCount(Integer checkResultCount) {
        DataBatchUtil.checkResultCount = checkResultCount;
    }

    public synchronized void addCheckResultCount() {
        DataBatchUtil.checkResultCount++;
    }

    public Integer getSummaryStatisticsUnitCount() {
        return summaryStatisticsUnitCount;
    }

    public void setSummaryStatisticsUnitCount(Integer summaryStatisticsUnitCount) {
        DataBatchUtil.summaryStatisticsUnitCount = summaryStatisticsUnitCount;
    }

    public synchronized void addSummaryStatisticsUnitCount() {
        DataBatchUtil.summaryStatisticsUnitCount++;
    }

    public Integer getSummaryStatisticsPersonCount() {
        return summaryStatisticsPersonCount;
    }

    public void setSummaryStatisticsPersonCount(Integer summaryStatisticsPersonCount) {
        DataBatchUtil.summaryStatisticsPersonCount = summaryStatisticsPersonCount;
    }

    public synchronized void addSummaryStatisticsPersonCount() {
        DataBatchUtil.summaryStatisticsPersonCount++;
    }

    public Integer getReportCheckResultCount() {
        return reportCheckResultCount;
    }

    public void setReportCheckResultCount(Integer reportCheckResultCount) {
        DataBatchUtil.reportCheckResultCount = reportCheckResultCount;
    }

    public synchronized void addReportCheckResultCount() {
        DataBatchUtil.reportCheckResultCount++;
    }

    public Integer getNakedOfficerCount() {
        return nakedOfficerCount;
    }

    public void setNakedOfficerCount(Integer nakedOfficerCount) {
        DataBatchUtil.nakedOfficerCount = nakedOfficerCount;
    }

    public synchronized void addNakedOfficerCount() {
        DataBatchUtil.nakedOfficerCount++;
    }

    public Integer getReportNakedOfficerCount() {
        return reportNakedOfficerCount;
    }

    public void setReportNakedOfficerCount(Integer reportNakedOfficerCount) {
        DataBatchUtil.reportNakedOfficerCount = reportNakedOfficerCount;
    }

    public synchronized void addReportNakedOfficerCount() {
        DataBatchUtil.reportNakedOfficerCount++;
    }

    public Integer getCheckListCount() {
        return checkListCount;
    }

    public void setCheckListCount(Integer checkListCount) {
        DataBatchUtil.checkListCount = checkListCount;
    }

    public synchronized void addCheckListCount() {
        DataBatchUtil.checkListCount++;
    }

    public Integer getAcceptEntrustCount() {
        return acceptEntrustCount;
    }

    public void setAcceptEntrustCount(Integer acceptEntrustCount) {
        DataBatchUtil.acceptEntrustCount = acceptEntrustCount;
    }

    public synchronized void addAcceptEntrustCount() {
        DataBatchUtil.acceptEntrustCount++;
    }

    /**
     * complateFlag starts true and procedureFlag starts false, so before any import a poller sees
     * the task as complete and file collection as not done.
     */
    public boolean getComplateFlag() { return complateFlag; }
    public void setComplateFlag(boolean complateFlag) { DataBatchUtil.complateFlag = complateFlag; }

    public boolean getProcedureFlag() { return procedureFlag; }
    public void setProcedureFlag(boolean procedureFlag) { DataBatchUtil.procedureFlag = procedureFlag; }

    /**
     * dataCount and curCount start at 0; a poller that divides curCount by dataCount must handle
     * the 0 total seen before setDataCount runs.
     */
    public Integer getDataCount() {
        return dataCount;
    }

    public void setDataCount(Integer dataCount) {
        DataBatchUtil.dataCount = dataCount;
    }

    /**
     * stop starts true, so the state before any import reads as stopped until a caller sets it
     * false.
     */
    public void setStop(boolean stop) {
        DataBatchUtil.stop = stop;
    }

    public boolean getStop() {
        return stop;
    }

    public void setCurCount(Integer curCount) {
        DataBatchUtil.curCount = curCount;
    }

    public Integer getCurCount() {
        return curCount;
    }

    /**
     * If curCount was set to null, this throws NullPointerException on unboxing until getInstance
     * restores it to 0.
     */
    public synchronized void addCurCount() { DataBatchUtil.curCount += 1; }

    /**
     * 构造函数
     */
    private DataBatchUtil() { }

    /**
     * 获得实例
     * @return
     */
    public static synchronized DataBatchUtil getInstance() {
        // The method is static synchronized, so concurrent first callers still create only one
        // instance.
        if (dataBatchUtil == null) {
            dataBatchUtil = new DataBatchUtil();
        }
        // The maps are created here and not in field initialisers, so the map methods depend on
        // getInstance having run, which holds because it is the only way to obtain an instance.
        if (dataBatchMap == null) {
            dataBatchMap = new HashMap<String, String>();
        }
        if (absenceFieldElementMap == null) {
            absenceFieldElementMap = new HashMap<String, String>();
        }
        if (spareFieldElementMap == null) {
            spareFieldElementMap = new HashMap<String, String>();
        }
        // A setter may have stored null in these counters; calling getInstance turns them back
        // into 0 so that the add methods can unbox them.
        if (dataCount == null) {
            dataCount = 0;
        }
        if (curCount == null) {
            curCount = 0;
        }
        return dataBatchUtil;
    }

    /**
     * 向dataBatchMap里放数据
     * @param key 值为IMPORT、FILL等，见ImportWay类
     * @param value 导入的数据，XML格式
     */
    public void setDataBatchMap(String key, String value) {
        // put replaces any earlier XML stored under the same key, so each key holds one payload at
        // a time.
        dataBatchMap.put(key, value);
    }

    /**
     * 从dataBatchMap里取数据
     * @param isClear
     * @param key 值为IMPORT、FILL等，见ImportWay类
     * @return
     */
    public String getDataBatchMap(boolean isClear, String key) {
        // Returns null for an unknown key. Reading leaves the entry in the map, so later reads
        // return the same XML.
        return dataBatchMap.get(key);
    }

    /**
     * 获得缺失字段的元素
     * @param key 值为 IMPORT CheckRecord，等，表示导入的是哪个类
     * @return
     */
    public String getAbsenceFieldElementMap(String key) {
        // Returns null when no missing-field XML was stored for this key.
        return absenceFieldElementMap.get(key);
    }

    /**
     * 放入缺失字段的元素
     * @param key 值为 IMPORT CheckRecord，等，表示导入的是哪个类
     * @param value 缺失字段元素的xml
     */
    public void setAbsenceFieldElementMap(String key, String value) {
        absenceFieldElementMap.put(key, value);
    }

    /**
     * 清空缺失字段元素的map
     */
    public void clearAbsenceFieldElementMap() {
        // The missing-field and extra-field maps are cleared separately, so clearing one leaves
        // the other's entries in place.
        absenceFieldElementMap.clear();
    }

    /**
     * 获得多余字段的元素
     * @param key 值为 IMPORT CheckRecord，等，表示导入的是哪个类
     * @return
     */
    public String getSpareFieldElementMap(String key) {
        return spareFieldElementMap.get(key);
    }

    /**
     * 放入多余字段的元素
     * @param key 值为 IMPORT CheckRecord，等，表示导入的是哪个类
     * @param value 多余字段元素的xml
     */
    public void setSpareFieldElementMap(String key, String value) {
        spareFieldElementMap.put(key, value);
    }

    /**
     * 清空多余字段元素的map
     */
    public void clearSpareFieldElementMap() {
        spareFieldElementMap.clear();
    }

    /**
     * 得到导入文件中的数据条数
     * @param fileName 导入文件路径
     * @return
     */
    public Integer getDataInfo(String fileName) {
        // Stays 0 unless parsing succeeds, so any failure below returns 0 instead of throwing.
        int count = 0;
        try {
            // Any failure is caught below and yields 0: a missing file, a null document, a missing
            // datacount attribute (NullPointerException), or a non-numeric value.
            Document document = DomUtils.getXMLByFilePath(fileName);
            Element root = document.getRootElement();
            Iterator dataCheck = root.elementIterator("data");
            while (dataCheck.hasNext()) {
                Element ele = (Element) dataCheck.next();
                // For a root holding <data datacount="250"/>, the count is 250. The break means
                // only the first data element counts, and later ones are ignored.
                count = Integer.parseInt(ele.attribute("datacount").getValue());
                break;
            }
        } catch (Exception e) {
        }
        return count;
    }

}
