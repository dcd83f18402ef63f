/*
 * Holds per-record status values, unit identifiers and report dates, plus two families of maps,
 * the duly... group and the supply... group, that store one value per day under a key built from a
 * Date. Each map starts out null and is created by its first ...Value setter. The matching
 * ...Value getter builds its key through the same dateToKey call, so reads and writes land on the
 * same key. The Integer getters turn a missing map or a missing key into 0, while the code getters
 * return null. Whole-map getters and setters hand out and accept the map objects themselves, and
 * equals, hashCode and toString each walk all thirty fields in the same order.
 */
package com.talnonor.zzbeditor.entity.input;

import com.talnonor.zzbeditor.utils.DateUtils;
import com.telvirel.personalmatters.common.annotation.FieldConfig;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Every field carries a FieldConfig annotation giving an xml field name, an encrypt flag and, for
 * the map fields, the key and value classes. A new field must also be added by hand to equals,
 * hashCode and toString, because each of those lists every field explicitly.
 */
public class IndexdataPojo implements Serializable{
	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
	 * adding a field does not by itself break reading earlier serialized forms; changing a field's
	 * type still can.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 输入、导入状态
	 */
	@FieldConfig(xmlFieldName = "a101", encrypt=true)
	private int inputState;
	/**
	 * 检测状态
	 */
	@FieldConfig(xmlFieldName = "a102", encrypt=true)
	private int checkState;
	/**
	 * 导出、上报状态
	 */
	@FieldConfig(xmlFieldName = "a103", encrypt=true)
	private int exportState;
	/**
	 * 完成录入的档案数
	 */
	@FieldConfig(xmlFieldName = "a104", encrypt=true)
	private int inputArchivedCount;
	/**
	 * 已签字的 ISN,已Base64化
	 */
	@FieldConfig(xmlFieldName = "a105", encrypt=true)
	private String signBase64;
	/**
	 * 上报的单位ID
	 */
	@FieldConfig(xmlFieldName = "a106", encrypt=true)
	private String unitId;
	/**
	 * 上报的单位名称
	 */
	@FieldConfig(xmlFieldName = "a107", encrypt=true)
	private String unitName;
	/**
	 * 是否已确认确认人
	 */
	@FieldConfig(xmlFieldName = "a109", encrypt=true)
	private String isConfirmer;
	/**
	 * 操作成功：设备编号/原上报ID
	 * 操作失败：错误码
	 */
	@FieldConfig(xmlFieldName = "a110", encrypt=true)
	private String code;
	/**
	 * 阅读标识
	 */
	@FieldConfig(xmlFieldName = "a111", encrypt=true)
	private int readFlag;
	/**
	 * Key=yyyyMMdd, Value=完成录入的档案数
	 */
	@FieldConfig(xmlFieldName = "a112", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> dulyArchivedCount;
	/**
	 * 输入、导入状态
	 */
	@FieldConfig(xmlFieldName = "a113", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> dulyState;
	/**
	 * 检测状态
	 */
	@FieldConfig(xmlFieldName = "a114", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> dulyCheckState;
	/**
	 * 导出、上报状态
	 */
	@FieldConfig(xmlFieldName = "a115", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> dulyExportState;
	/**
	 * 操作成功：设备编号/原上报ID
	 * 操作失败：错误码
	 */
	@FieldConfig(xmlFieldName = "a116", encrypt=true,mapKeyType=String.class,mapValueType=String.class)
	private ConcurrentMap<String,String> dulyCode;
	/**
	 * 阅读标识
	 */
	@FieldConfig(xmlFieldName = "a117", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> dulyReadFlag;
	
	/**
	 * 确认人单位ID
	 */
	@FieldConfig(xmlFieldName = "a118", encrypt=true)
	private String confirmerUnitId;
	/**
	 * 最新上报时间 a119
	 */
	@FieldConfig(xmlFieldName = "a119", encrypt=true)
	private Date dulyReportDate;
	/**
	 * 最近上报时间
	 */
	@FieldConfig(xmlFieldName = "a120", encrypt=true)
	private Date lastReportDate;

	/**
	 * 最近上报单位ID
	 */
	@FieldConfig(xmlFieldName = "a121", encrypt=true)
	private String lastUnitId;
	/**
	 * 上报单位ID列表
	 */
	@FieldConfig(xmlFieldName = "a122", encrypt=true)
	private String confirmUnits;
	/**
	 * 用户管理权限区域
	 */
	@FieldConfig(xmlFieldName = "a123", encrypt=true)
	private String sysUnitManaged;
	/**
	 * 上报单位ID列表对应名称
	 */
	@FieldConfig(xmlFieldName = "a126", encrypt=true)
	private String confirmUnitsName;
	
	/**
	 * 供应状态
	 */
	@FieldConfig(xmlFieldName = "a201", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> supplyState;
	
	/**
	 * 数据检测状态
	 */
	@FieldConfig(xmlFieldName = "a202", encrypt=true, mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String, Integer> supplyCheckState;
	/**
	 * 供应导出状态
	 */
	@FieldConfig(xmlFieldName = "a203", encrypt=true, mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String, Integer> supplyExportState;
	/**
	 * 供应上报时间
	 */
	@FieldConfig(xmlFieldName = "a204", encrypt=true)
	private Date supplyDate;
	/**
	 * Key=yyyyMMdd, Value=输出档案数
	 */
	@FieldConfig(xmlFieldName = "a205", encrypt=true, mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String, Integer> supplyArchivedCount;
	/**
	 * 操作成功：设备编号/原上报ID
	 * 操作失败：错误码
	 */
	@FieldConfig(xmlFieldName = "a206", encrypt=true,mapKeyType=String.class,mapValueType=String.class)
	private ConcurrentMap<String,String> supplyCode;
	/**
	 * 阅读标识
	 */
	@FieldConfig(xmlFieldName = "a207", encrypt=true,mapKeyType=String.class,mapValueType=Integer.class)
	private ConcurrentMap<String,Integer> supplyReadFlag;
	
	/**
	 * Key=上报日期, Value=完成录入的档案数
	 */
	@Deprecated
	public void setDulyArchivedCountValue(Date reportDate, Integer count) {
		// The map is created on the first write only. Until then it stays null, which the getter
		// reports as 0 but which equals treats as different from an empty map.
		if(this.dulyArchivedCount == null) {
			this.dulyArchivedCount = new ConcurrentHashMap<String, Integer>();
		}
		// The key comes from dateToKey, so a reader must pass a Date that formats to the same key.
		// When this method created the map, it is a ConcurrentHashMap, and a null count throws
		// NullPointerException here.
		this.dulyArchivedCount.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=上报日期, Value=导入状态
	 */
	public void setDulyStateValue(Date reportDate, Integer count) {
		// The null check and the creation are two separate steps, so the map exists only after the
		// first write for any day.
		if(this.dulyState == null) {
			this.dulyState = new ConcurrentHashMap<String, Integer>();
		}
		// A second write for a day that formats to the same key replaces the earlier state. The
		// old value is not returned to the caller.
		this.dulyState.put(dateToKey(reportDate), count);
	}

	/**
	 * Key=上报日期, Value=检测状态
	 */
	public void setDulyCheckStateValue(Date reportDate, Integer count) {
		// The lazy creation matches the other per-day setters, so a freshly built object holds
		// null here, not an empty map.
		if(this.dulyCheckState == null) {
			this.dulyCheckState = new ConcurrentHashMap<String, Integer>();
		}
		// Stores under the formatted day key. When the map was passed in through
		// setDulyCheckState, it is that caller's map that receives this entry.
		this.dulyCheckState.put(dateToKey(reportDate), count);
	}

	/**
	 * Key=上报日期, Value=导出状态
	 */
	public void setDulyExportStateValue(Date reportDate, Integer count) {
		// The map is created only when nothing has been assigned yet; a map set earlier through
		// setDulyExportState is reused as given.
		if(this.dulyExportState == null) {
			this.dulyExportState = new ConcurrentHashMap<String, Integer>();
		}
		// A put with a key already present overwrites it, so each day holds only its latest export
		// state.
		this.dulyExportState.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=上报日期, Value=设备编号或错误编码
	 */
	public void setDulyCodeValue(Date reportDate, String code) {
		// The map is created lazily with String values, the same way as the Integer maps.
		if(this.dulyCode == null) {
			this.dulyCode = new ConcurrentHashMap<String, String>();
		}
		// A null code is rejected with NullPointerException when the map is a ConcurrentHashMap,
		// so "no code" cannot be stored as an entry.
		this.dulyCode.put(dateToKey(reportDate), code);
	}
	
	/**
	 * Key=上报日期, Value=阅读标识
	 */
	public void setDulyReadFlagValue(Date reportDate, Integer count) {
		// The read-flag map follows the same create-on-first-write rule as the other duly maps.
		if(this.dulyReadFlag == null) {
			this.dulyReadFlag = new ConcurrentHashMap<String, Integer>();
		}
		// Overwrites any flag already stored for the same day key.
		this.dulyReadFlag.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=上档案办理日期, Value=完成录入的档案数
	 */
	@Deprecated
	public Integer getDulyArchivedCountValue(Date reportDate) {
		// A map that was never written yields 0, not null.
		if(this.dulyArchivedCount == null) {
			// Callers cannot tell "never recorded" apart from "recorded as 0", because both come
			// back as 0.
			return 0;
		}
		
		// The key is formatted and looked up twice. The first lookup only decides between the
		// default 0 and the stored value, which the second lookup then fetches.
		return this.dulyArchivedCount.get(dateToKey(reportDate)) == null? 0 : this.dulyArchivedCount.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=导入状态
	 */
	public Integer getDulyStateValue(Date reportDate) {
		// A null map here means no per-day import state has been set or assigned yet.
		if(this.dulyState == null) {
			return 0;
		}
		
		// A missing day falls back to 0 in the same way a missing map does. For example, after a
		// write for one day, asking for another day returns 0.
		return this.dulyState.get(dateToKey(reportDate)) == null? 0 : this.dulyState.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=检测状态
	 */
	public Integer getDulyCheckStateValue(Date reportDate) {
		// Same defaulting as the other Integer getters: a null map gives 0.
		if(this.dulyCheckState == null) {
			return 0;
		}
		
		// Looks up the day key and unboxes nothing here, so the result is either the stored
		// Integer or the boxed default 0.
		return this.dulyCheckState.get(dateToKey(reportDate)) == null? 0 : this.dulyCheckState.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=导出状态
	 */
	public Integer getDulyExportStateValue(Date reportDate) {
		// The export-state lookup short-circuits to 0 before dateToKey is reached, so the Date is
		// not formatted when the map is null.
		if(this.dulyExportState == null) {
			return 0;
		}
		
		// The day key is rebuilt on every call; a value stored under a Date that formats
		// differently is not found and reads as 0.
		return this.dulyExportState.get(dateToKey(reportDate)) == null? 0 : this.dulyExportState.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=设备编号或错误编码
	 */
	public String getDulyCodeValue(Date reportDate) {
		// Unlike the Integer getters, the code getter has no neutral default and answers null.
		if(this.dulyCode == null) {
			return null;
		}
		
		// Returns null both when the day has no entry and when the map is missing, so callers must
		// null-check the result.
		return this.dulyCode.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=阅读标识
	 */
	public Integer getDulyReadFlagValue(Date reportDate) {
		// The read-flag getter returns 0 for a missing map, matching the other Integer getters.
		if(this.dulyReadFlag == null) {
			return 0;
		}
		
		// A flag stored for the day is returned as is; any absent day reads as 0.
		return this.dulyReadFlag.get(dateToKey(reportDate)) == null? 0 : this.dulyReadFlag.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=供应上报日期, Value=输出档案数
	 */
	@Deprecated
	public void setSupplyArchivedCountValue(Date reportDate, Integer count) {
		// The supply archived-count map is created lazily like the duly maps, but it is a separate
		// field with its own keys.
		if(this.supplyArchivedCount == null) {
			this.supplyArchivedCount = new ConcurrentHashMap<String, Integer>();
		}
		// Writing here does not touch dulyArchivedCount even for the same Date; the two families
		// never share a map.
		this.supplyArchivedCount.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=上报日期, Value=设备编号或错误编码
	 */
	public void setSupplyCodeValue(Date reportDate, String code) {
		// Creates the supply code map on first use, with String values.
		if(this.supplyCode == null) {
			this.supplyCode = new ConcurrentHashMap<String, String>();
		}
		// As with the duly code setter, a null code throws when the map is a ConcurrentHashMap.
		this.supplyCode.put(dateToKey(reportDate), code);
	}
	
	/**
	 * Key=上报日期, Value=阅读标识
	 */
	public void setSupplyReadFlagValue(Date reportDate, Integer count) {
		// The supply read-flag map starts null and is built on the first write.
		if(this.supplyReadFlag == null) {
			this.supplyReadFlag = new ConcurrentHashMap<String, Integer>();
		}
		// Stores under the formatted day key and replaces any flag already there.
		this.supplyReadFlag.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=供应上档案办理日期, Value=输出档案数
	 */
	@Deprecated
	public Integer getSupplyArchivedCountValue(Date reportDate) {
		// Reads 0 when no supply archived counts exist at all.
		if(this.supplyArchivedCount == null) {
			return 0;
		}
		
		// Two lookups under the same key; a missing entry gives 0.
		return this.supplyArchivedCount.get(dateToKey(reportDate)) == null? 0 : this.supplyArchivedCount.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=设备编号或错误编码
	 */
	public String getSupplyCodeValue(Date reportDate) {
		// Null map, null answer; there is no default code string.
		if(this.supplyCode == null) {
			return null;
		}
		
		// A day with no entry also yields null.
		return this.supplyCode.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=阅读标识
	 */
	public Integer getSupplyReadFlagValue(Date reportDate) {
		// The supply read flag defaults to 0 when the map is absent.
		if(this.supplyReadFlag == null) {
			return 0;
		}
		
		// Returns the stored flag for the day key, or 0 when that day was never written.
		return this.supplyReadFlag.get(dateToKey(reportDate)) == null? 0 : this.supplyReadFlag.get(dateToKey(reportDate));
	}
	
	/**
	 * Every per-day setter and getter builds its key here, which keeps reads and writes aligned.
	 * Changing the pattern would leave entries already in the maps under keys that no getter
	 * produces any more.
	 */
	private String dateToKey(Date reportDate) {
		// The key is whatever DateUtils.format returns for this pattern; the field comments
		// describe keys of the form yyyyMMdd. What happens for a null Date depends on
		// DateUtils.format.
		return DateUtils.format(reportDate, "yyyyMMdd");
	}
	
	/**
	 * Key=上报日期, Value=供应状态
	 */
	public void setSupplyStateValue(Date reportDate, Integer count) {
		// Supply state uses the same lazy creation as every other per-day map.
		if(this.supplyState == null) {
			this.supplyState = new ConcurrentHashMap<String, Integer>();
		}
		// Overwrites the state stored for the same day key.
		this.supplyState.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=上报日期, Value=档案检测状态
	 */
	public void setSupplyCheckStateValue(Date reportDate, Integer count) {
		// The supply check-state map is created only on the first write.
		if(this.supplyCheckState == null) {
			this.supplyCheckState = new ConcurrentHashMap<String, Integer>();
		}
		// The value goes into whatever map the field holds, including one supplied through
		// setSupplyCheckState.
		this.supplyCheckState.put(dateToKey(reportDate), count);
	}
	
	/**
	 * Key=上报日期, Value=供应导出状态
	 */
	public void setSupplyExportStateValue(Date reportDate, Integer count) {
		// Creates the supply export-state map on demand.
		if(this.supplyExportState == null) {
			this.supplyExportState = new ConcurrentHashMap<String, Integer>();
		}
		// Only the latest value per day key is kept.
		this.supplyExportState.put(dateToKey(reportDate), count);
	}


	/**
	 * Key=上档案办理日期, Value=供应状态
	 */
	public Integer getSupplyStateValue(Date reportDate) {
		// A missing supply-state map reads as 0.
		if(this.supplyState == null) {
			return 0;
		}
		
		// Returns the stored state for the day or 0. For example, with no write for that day, the
		// first get yields null and the result is 0.
		return this.supplyState.get(dateToKey(reportDate)) == null? 0 : this.supplyState.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=档案检测状态
	 */
	public Integer getSupplyCheckStateValue(Date reportDate) {
		// The same 0 default as the other Integer getters.
		if(this.supplyCheckState == null) {
			return 0;
		}
		
		// The key is rebuilt from the Date for each of the two lookups.
		return this.supplyCheckState.get(dateToKey(reportDate)) == null? 0 : this.supplyCheckState.get(dateToKey(reportDate));
	}
	
	/**
	 * Key=上档案办理日期, Value=供应导出状态
	 */
	public Integer getSupplyExportStateValue(Date reportDate) {
		// A null map short-circuits to 0 without formatting the Date.
		if(this.supplyExportState == null) {
			return 0;
		}
		
		// A stored export state is returned unchanged; an absent day reads as 0.
		return this.supplyExportState.get(dateToKey(reportDate)) == null? 0 : this.supplyExportState.get(dateToKey(reportDate));
	}
	
	

	/**
	 * The plain int fields default to 0 until set, so their getters never return null.
	 */
	public int getInputState() {
		return inputState;
	}

	public int getCheckState() {
		return checkState;
	}

	public int getExportState() {
		return exportState;
	}

	public int getInputArchivedCount() {
		return inputArchivedCount;
	}

	public String getSignBase64() {
		return signBase64;
	}

	public String getUnitId() {
		return unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public String getIsConfirmer() {
		return isConfirmer;
	}

	public String getCode() {
		return code;
	}

	public int getReadFlag() {
		return readFlag;
	}
	

	/**
	 * Returns the live map, not a copy. Writes through it change this object's state, its equals
	 * result and its hashCode.
	 */
	public ConcurrentMap<String, Integer> getDulyArchivedCount() {
		return dulyArchivedCount;
	}

	/**
	 * May return null when nothing has been written or assigned; callers that iterate must check
	 * for null first.
	 */
	public ConcurrentMap<String, Integer> getDulyState() {
		return dulyState;
	}

	public ConcurrentMap<String, Integer> getDulyCheckState() {
		return dulyCheckState;
	}

	public ConcurrentMap<String, Integer> getDulyExportState() {
		return dulyExportState;
	}

	/**
	 * The same map object the per-day code setter writes into, or null before the first write.
	 */
	public ConcurrentMap<String, String> getDulyCode() {
		return dulyCode;
	}

	public ConcurrentMap<String, Integer> getDulyReadFlag() {
		return dulyReadFlag;
	}

	public String getConfirmerUnitId() {
		return confirmerUnitId;
	}
	
	/**
	 * Returns the Date object itself. Because Date is mutable, changing it also changes this
	 * object's equals and hashCode.
	 */
	public Date getDulyReportDate() {
		return dulyReportDate;
	}
	
	public Date getLastReportDate() {
		return lastReportDate;
	}
	
	public String getLastUnitId() {
		return lastUnitId;
	}
	
	public String getConfirmUnits() {
		return confirmUnits;
	}
	
	public String getSysUnitManaged() {
		return sysUnitManaged;
	}
	
	public String getConfirmUnitsName() {
		return confirmUnitsName;
	}

	/**
	 * A null result means the supply-state map was never created, even though getSupplyStateValue
	 * reports 0 for every day in that case.
	 */
	public ConcurrentMap<String, Integer> getSupplyState() {
		return supplyState;
	}

	public ConcurrentMap<String, Integer> getSupplyCheckState() {
		return supplyCheckState;
	}

	public ConcurrentMap<String, Integer> getSupplyExportState() {
		return supplyExportState;
	}

	public Date getSupplyDate() {
		return supplyDate;
	}

	/**
	 * Exposes the archived-count map directly, including entries written through the deprecated
	 * per-day setter.
	 */
	public ConcurrentMap<String, Integer> getSupplyArchivedCount() {
		return supplyArchivedCount;
	}

	public ConcurrentMap<String, String> getSupplyCode() {
		return supplyCode;
	}

	public ConcurrentMap<String, Integer> getSupplyReadFlag() {
		return supplyReadFlag;
	}

	public void setInputState(int inputState) {
		this.inputState = inputState;
	}

	public void setCheckState(int checkState) {
		this.checkState = checkState;
	}

	public void setExportState(int exportState) {
		this.exportState = exportState;
	}

	public void setInputArchivedCount(int inputArchivedCount) {
		this.inputArchivedCount = inputArchivedCount;
	}

	public void setSignBase64(String signBase64) {
		this.signBase64 = signBase64;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setIsConfirmer(String isConfirmer) {
		this.isConfirmer = isConfirmer;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setReadFlag(int readFlag) {
		this.readFlag = readFlag;
	}

	/**
	 * Replaces the whole map with the caller's object, which is kept as given. Later per-day
	 * writes go into that same map, and passing null puts the field back in its lazy, unset state.
	 */
	public void setDulyArchivedCount(ConcurrentMap<String, Integer> dulyArchivedCount) {
		this.dulyArchivedCount = dulyArchivedCount;
	}

	public void setDulyState(ConcurrentMap<String, Integer> dulyState) {
		this.dulyState = dulyState;
	}

	public void setDulyCheckState(ConcurrentMap<String, Integer> dulyCheckState) {
		this.dulyCheckState = dulyCheckState;
	}

	public void setDulyExportState(ConcurrentMap<String, Integer> dulyExportState) {
		this.dulyExportState = dulyExportState;
	}

	public void setDulyCode(ConcurrentMap<String, String> dulyCode) {
		this.dulyCode = dulyCode;
	}

	public void setDulyReadFlag(ConcurrentMap<String, Integer> dulyReadFlag) {
		this.dulyReadFlag = dulyReadFlag;
	}

	public void setConfirmerUnitId(String confirmerUnitId) {
		this.confirmerUnitId = confirmerUnitId;
	}
	
	/**
	 * Stores the caller's Date reference; later changes to that Date show up here.
	 */
	public void setDulyReportDate(Date dulyReportDate) {
		this.dulyReportDate = dulyReportDate;
	}
	
	public void setLastReportDate(Date lastReportDate) {
		this.lastReportDate = lastReportDate;
	}
	
	public void setLastUnitId(String lastUnitId) {
		this.lastUnitId = lastUnitId;
	}

	public void setConfirmUnits(String confirmUnits) {
		this.confirmUnits = confirmUnits;
	}

	public void setSysUnitManaged(String sysUnitManaged) {
		this.sysUnitManaged = sysUnitManaged;
	}
	
	public void setConfirmUnitsName(String confirmUnitsName) {
		this.confirmUnitsName = confirmUnitsName;
	}

	/**
	 * The map assigned here must accept the same String day keys that dateToKey produces, or the
	 * per-day getters will miss its entries.
	 */
	public void setSupplyState(ConcurrentMap<String, Integer> supplyState) {
		this.supplyState = supplyState;
	}

	public void setSupplyCheckState(ConcurrentMap<String, Integer> supplyCheckState) {
		this.supplyCheckState = supplyCheckState;
	}

	public void setSupplyExportState(ConcurrentMap<String, Integer> supplyExportState) {
		this.supplyExportState = supplyExportState;
	}

	/**
	 * Holds a single Date, unlike the supply maps that keep one value per day.
	 */
	public void setSupplyDate(Date supplyDate) {
		this.supplyDate = supplyDate;
	}

	/**
	 * Assigning a map here replaces every earlier per-day supply count at once.
	 */
	public void setSupplyArchivedCount(ConcurrentMap<String, Integer> supplyArchivedCount) {
		this.supplyArchivedCount = supplyArchivedCount;
	}

	public void setSupplyCode(ConcurrentMap<String, String> supplyCode) {
		this.supplyCode = supplyCode;
	}

	public void setSupplyReadFlag(ConcurrentMap<String, Integer> supplyReadFlag) {
		this.supplyReadFlag = supplyReadFlag;
	}

	@Override
	public boolean equals(Object o) {
		// The identity shortcut skips all thirty field comparisons when both references are the
		// same object.
		if (o == this) return true;
		// The instanceof test also returns false for null.
		if (!(o instanceof IndexdataPojo)) return false;
		IndexdataPojo other = (IndexdataPojo) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual to
		// require its own type makes equality fail in both directions, which keeps the relation
		// symmetric.
		if (!other.canEqual(this)) return false;
		// Primitive ints are compared with != directly.
		if (this.getInputState() != other.getInputState()) return false;
		if (this.getCheckState() != other.getCheckState()) return false;
		if (this.getExportState() != other.getExportState()) return false;
		if (this.getInputArchivedCount() != other.getInputArchivedCount()) return false;
		Object this$signBase64 = this.getSignBase64();
		Object other$signBase64 = other.getSignBase64();
		// This null-safe pattern treats two nulls as equal and a null against a non-null as
		// different.
		if (this$signBase64 == null ? other$signBase64 != null : !this$signBase64.equals(other$signBase64)) return false;
		Object this$unitId = this.getUnitId();
		Object other$unitId = other.getUnitId();
		if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
		Object this$unitName = this.getUnitName();
		Object other$unitName = other.getUnitName();
		if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
		Object this$isConfirmer = this.getIsConfirmer();
		Object other$isConfirmer = other.getIsConfirmer();
		if (this$isConfirmer == null ? other$isConfirmer != null : !this$isConfirmer.equals(other$isConfirmer)) return false;
		Object this$code = this.getCode();
		Object other$code = other.getCode();
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
		if (this.getReadFlag() != other.getReadFlag()) return false;
		Object this$dulyArchivedCount = this.getDulyArchivedCount();
		Object other$dulyArchivedCount = other.getDulyArchivedCount();
		// Maps are compared with Map.equals, entry by entry. A null map does not equal an empty
		// one, even though the ...Value getters report 0 for both.
		if (this$dulyArchivedCount == null ? other$dulyArchivedCount != null : !this$dulyArchivedCount.equals(other$dulyArchivedCount)) return false;
		Object this$dulyState = this.getDulyState();
		Object other$dulyState = other.getDulyState();
		if (this$dulyState == null ? other$dulyState != null : !this$dulyState.equals(other$dulyState)) return false;
		Object this$dulyCheckState = this.getDulyCheckState();
		Object other$dulyCheckState = other.getDulyCheckState();
		if (this$dulyCheckState == null ? other$dulyCheckState != null : !this$dulyCheckState.equals(other$dulyCheckState)) return false;
		Object this$dulyExportState = this.getDulyExportState();
		Object other$dulyExportState = other.getDulyExportState();
		if (this$dulyExportState == null ? other$dulyExportState != null : !this$dulyExportState.equals(other$dulyExportState)) return false;
		Object this$dulyCode = this.getDulyCode();
		Object other$dulyCode = other.getDulyCode();
		if (this$dulyCode == null ? other$dulyCode != null : !this$dulyCode.equals(other$dulyCode)) return false;
		Object this$dulyReadFlag = this.getDulyReadFlag();
		Object other$dulyReadFlag = other.getDulyReadFlag();
		if (this$dulyReadFlag == null ? other$dulyReadFlag != null : !this$dulyReadFlag.equals(other$dulyReadFlag)) return false;
		Object this$confirmerUnitId = this.getConfirmerUnitId();
		Object other$confirmerUnitId = other.getConfirmerUnitId();
		if (this$confirmerUnitId == null ? other$confirmerUnitId != null : !this$confirmerUnitId.equals(other$confirmerUnitId)) return false;
		Object this$dulyReportDate = this.getDulyReportDate();
		Object other$dulyReportDate = other.getDulyReportDate();
		// Date.equals compares the exact instant, so two dates on the same day but at different
		// times are unequal here, although dateToKey would give them one key.
		if (this$dulyReportDate == null ? other$dulyReportDate != null : !this$dulyReportDate.equals(other$dulyReportDate)) return false;
		Object this$lastReportDate = this.getLastReportDate();
		Object other$lastReportDate = other.getLastReportDate();
		if (this$lastReportDate == null ? other$lastReportDate != null : !this$lastReportDate.equals(other$lastReportDate)) return false;
		Object this$lastUnitId = this.getLastUnitId();
		Object other$lastUnitId = other.getLastUnitId();
		if (this$lastUnitId == null ? other$lastUnitId != null : !this$lastUnitId.equals(other$lastUnitId)) return false;
		Object this$confirmUnits = this.getConfirmUnits();
		Object other$confirmUnits = other.getConfirmUnits();
		if (this$confirmUnits == null ? other$confirmUnits != null : !this$confirmUnits.equals(other$confirmUnits)) return false;
		Object this$sysUnitManaged = this.getSysUnitManaged();
		Object other$sysUnitManaged = other.getSysUnitManaged();
		if (this$sysUnitManaged == null ? other$sysUnitManaged != null : !this$sysUnitManaged.equals(other$sysUnitManaged)) return false;
		Object this$confirmUnitsName = this.getConfirmUnitsName();
		Object other$confirmUnitsName = other.getConfirmUnitsName();
		if (this$confirmUnitsName == null ? other$confirmUnitsName != null : !this$confirmUnitsName.equals(other$confirmUnitsName)) return false;
		Object this$supplyState = this.getSupplyState();
		Object other$supplyState = other.getSupplyState();
		if (this$supplyState == null ? other$supplyState != null : !this$supplyState.equals(other$supplyState)) return false;
		Object this$supplyCheckState = this.getSupplyCheckState();
		Object other$supplyCheckState = other.getSupplyCheckState();
		if (this$supplyCheckState == null ? other$supplyCheckState != null : !this$supplyCheckState.equals(other$supplyCheckState)) return false;
		Object this$supplyExportState = this.getSupplyExportState();
		Object other$supplyExportState = other.getSupplyExportState();
		if (this$supplyExportState == null ? other$supplyExportState != null : !this$supplyExportState.equals(other$supplyExportState)) return false;
		Object this$supplyDate = this.getSupplyDate();
		Object other$supplyDate = other.getSupplyDate();
		if (this$supplyDate == null ? other$supplyDate != null : !this$supplyDate.equals(other$supplyDate)) return false;
		Object this$supplyArchivedCount = this.getSupplyArchivedCount();
		Object other$supplyArchivedCount = other.getSupplyArchivedCount();
		if (this$supplyArchivedCount == null ? other$supplyArchivedCount != null : !this$supplyArchivedCount.equals(other$supplyArchivedCount)) return false;
		Object this$supplyCode = this.getSupplyCode();
		Object other$supplyCode = other.getSupplyCode();
		if (this$supplyCode == null ? other$supplyCode != null : !this$supplyCode.equals(other$supplyCode)) return false;
		Object this$supplyReadFlag = this.getSupplyReadFlag();
		Object other$supplyReadFlag = other.getSupplyReadFlag();
		if (this$supplyReadFlag == null ? other$supplyReadFlag != null : !this$supplyReadFlag.equals(other$supplyReadFlag)) return false;
		// Reached only when all thirty fields match.
		return true;
	}

	/**
	 * A subclass that adds state can override this to return false for plain IndexdataPojo
	 * instances.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof IndexdataPojo;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result * 59 plus its hash, and a null reference adds 43. For
		// example, with inputState 2 the running value goes 1*59+2=61, then 61*59+checkState; int
		// overflow simply wraps.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getInputState();
		result = result * PRIME + this.getCheckState();
		result = result * PRIME + this.getExportState();
		result = result * PRIME + this.getInputArchivedCount();
		Object $signBase64 = this.getSignBase64();
		// The 43 for null keeps a null field from hashing the same as a field whose own hash is 0.
		result = result * PRIME + ($signBase64 == null ? 43 : $signBase64.hashCode());
		Object $unitId = this.getUnitId();
		result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
		Object $unitName = this.getUnitName();
		result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
		Object $isConfirmer = this.getIsConfirmer();
		result = result * PRIME + ($isConfirmer == null ? 43 : $isConfirmer.hashCode());
		Object $code = this.getCode();
		result = result * PRIME + ($code == null ? 43 : $code.hashCode());
		result = result * PRIME + this.getReadFlag();
		Object $dulyArchivedCount = this.getDulyArchivedCount();
		// A map's hash is the sum of its entries' hashes, so any per-day write changes this value.
		// An instance kept in a hash set or used as a map key must not be modified while it is
		// stored there.
		result = result * PRIME + ($dulyArchivedCount == null ? 43 : $dulyArchivedCount.hashCode());
		Object $dulyState = this.getDulyState();
		result = result * PRIME + ($dulyState == null ? 43 : $dulyState.hashCode());
		Object $dulyCheckState = this.getDulyCheckState();
		result = result * PRIME + ($dulyCheckState == null ? 43 : $dulyCheckState.hashCode());
		Object $dulyExportState = this.getDulyExportState();
		result = result * PRIME + ($dulyExportState == null ? 43 : $dulyExportState.hashCode());
		Object $dulyCode = this.getDulyCode();
		result = result * PRIME + ($dulyCode == null ? 43 : $dulyCode.hashCode());
		Object $dulyReadFlag = this.getDulyReadFlag();
		result = result * PRIME + ($dulyReadFlag == null ? 43 : $dulyReadFlag.hashCode());
		Object $confirmerUnitId = this.getConfirmerUnitId();
		result = result * PRIME + ($confirmerUnitId == null ? 43 : $confirmerUnitId.hashCode());
		Object $dulyReportDate = this.getDulyReportDate();
		// Date.hashCode is derived from its time value, so mutating a stored Date changes the
		// result.
		result = result * PRIME + ($dulyReportDate == null ? 43 : $dulyReportDate.hashCode());
		Object $lastReportDate = this.getLastReportDate();
		result = result * PRIME + ($lastReportDate == null ? 43 : $lastReportDate.hashCode());
		Object $lastUnitId = this.getLastUnitId();
		result = result * PRIME + ($lastUnitId == null ? 43 : $lastUnitId.hashCode());
		Object $confirmUnits = this.getConfirmUnits();
		result = result * PRIME + ($confirmUnits == null ? 43 : $confirmUnits.hashCode());
		Object $sysUnitManaged = this.getSysUnitManaged();
		result = result * PRIME + ($sysUnitManaged == null ? 43 : $sysUnitManaged.hashCode());
		Object $confirmUnitsName = this.getConfirmUnitsName();
		result = result * PRIME + ($confirmUnitsName == null ? 43 : $confirmUnitsName.hashCode());
		Object $supplyState = this.getSupplyState();
		result = result * PRIME + ($supplyState == null ? 43 : $supplyState.hashCode());
		Object $supplyCheckState = this.getSupplyCheckState();
		result = result * PRIME + ($supplyCheckState == null ? 43 : $supplyCheckState.hashCode());
		Object $supplyExportState = this.getSupplyExportState();
		result = result * PRIME + ($supplyExportState == null ? 43 : $supplyExportState.hashCode());
		Object $supplyDate = this.getSupplyDate();
		result = result * PRIME + ($supplyDate == null ? 43 : $supplyDate.hashCode());
		Object $supplyArchivedCount = this.getSupplyArchivedCount();
		result = result * PRIME + ($supplyArchivedCount == null ? 43 : $supplyArchivedCount.hashCode());
		Object $supplyCode = this.getSupplyCode();
		result = result * PRIME + ($supplyCode == null ? 43 : $supplyCode.hashCode());
		Object $supplyReadFlag = this.getSupplyReadFlag();
		result = result * PRIME + ($supplyReadFlag == null ? 43 : $supplyReadFlag.hashCode());
		// Stays consistent with equals, because the same thirty fields feed both in the same
		// order.
		return result;
	}

	@Override
	public String toString() {
		// Prints all thirty fields in declaration order, including signBase64 and the full content
		// of every map. Maps use their own toString, Dates use Date.toString, and null fields
		// print as null.
		return "IndexdataPojo(inputState=" + this.getInputState() + ", checkState=" + this.getCheckState() + ", exportState=" + this.getExportState() + ", inputArchivedCount=" + this.getInputArchivedCount() + ", signBase64=" + this.getSignBase64() + ", unitId=" + this.getUnitId() + ", unitName=" + this.getUnitName() + ", isConfirmer=" + this.getIsConfirmer() + ", code=" + this.getCode() + ", readFlag=" + this.getReadFlag() + ", dulyArchivedCount=" + this.getDulyArchivedCount() + ", dulyState=" + this.getDulyState() + ", dulyCheckState=" + this.getDulyCheckState() + ", dulyExportState=" + this.getDulyExportState() + ", dulyCode=" + this.getDulyCode() + ", dulyReadFlag=" + this.getDulyReadFlag() + ", confirmerUnitId=" + this.getConfirmerUnitId() + ", dulyReportDate=" + this.getDulyReportDate() + ", lastReportDate=" + this.getLastReportDate() + ", lastUnitId=" + this.getLastUnitId() + ", confirmUnits=" + this.getConfirmUnits() + ", sysUnitManaged=" + this.getSysUnitManaged() + ", confirmUnitsName=" + this.getConfirmUnitsName() + ", supplyState=" + this.getSupplyState() + ", supplyCheckState=" + this.getSupplyCheckState() + ", supplyExportState=" + this.getSupplyExportState() + ", supplyDate=" + this.getSupplyDate() + ", supplyArchivedCount=" + this.getSupplyArchivedCount() + ", supplyCode=" + this.getSupplyCode() + ", supplyReadFlag=" + this.getSupplyReadFlag() + ")";
	}

}
