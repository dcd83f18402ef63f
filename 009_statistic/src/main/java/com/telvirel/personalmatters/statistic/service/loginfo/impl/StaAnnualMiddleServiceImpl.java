/*
 * Builds per-person statistics rows in a middle table by reading raw records through one mapper
 * per record kind, reducing them to counts, flags, category codes and money totals, and writing
 * the result back. Each public proc method takes a person's basicinfo id (and, for all but
 * procBasicInfo, a year) and builds a fresh StaMiddleTable holding only the id, the year and the
 * fields it computes. It then passes that object to a staMiddleTableMapper update method and
 * returns that call's int result. The only exception is procMarriage, which returns 0 without
 * writing when nothing is found. Several methods fill the same properties: ForeigMarriage,
 * StatelessMarriage, HkcMarriage and TwMarriage are set by procIntermarryFs, procIntermarryHmt
 * and, for years from 2022, procEmigrate. Private helpers classify family members by relation code
 * and derive the combined type codes.
 */
package com.telvirel.personalmatters.statistic.service.loginfo.impl;

import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.aborad.mapper.StaAboradNoMapper;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.abroad.mapper.StaAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.mapper.StaBasicinfoMapper;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.mapper.StaBodyStatusMapper;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.mapper.StaBusinessMapper;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.criminal.mapper.StaCriminalMapper;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.mapper.StaEmigrateMapper;
import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.employ.mapper.StaEmployMapper;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.fund.mapper.StaFundMapper;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.house.mapper.StaHouseMapper;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.income.mapper.StaIncomeMapper;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.insurance.mapper.StaInsuranceMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryFsMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryHmtMapper;
import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;
import com.telvirel.personalmatters.statistic.domain.marriage.mapper.StaMarriageMapper;
import com.telvirel.personalmatters.statistic.domain.middle.mapper.StaMiddleTableMapper;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTable;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasDepositDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasDepositMapper;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasInvestMapper;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;
import com.telvirel.personalmatters.statistic.domain.overseasfund.mapper.StaOverseasFundMapper;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;
import com.telvirel.personalmatters.statistic.domain.overseashouse.mapper.StaOverseasHouseMapper;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.mapper.StaOverseasInsuranceMapper;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;
import com.telvirel.personalmatters.statistic.domain.overseasstock.mapper.StaOverseasStockMapper;
import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;
import com.telvirel.personalmatters.statistic.domain.passporno.mapper.StaPasspornoMapper;
import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;
import com.telvirel.personalmatters.statistic.domain.passport.mapper.StaPassportMapper;
import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;
import com.telvirel.personalmatters.statistic.domain.salary.mapper.StaSalaryMapper;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.spouse.mapper.StaSpouseMapper;
import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;
import com.telvirel.personalmatters.statistic.domain.stationed.mapper.StaStationedAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockMapper;
import com.telvirel.personalmatters.statistic.service.loginfo.StaAnnualMiddleService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring service bean whose only state is the injected mappers. Every call creates its own
 * StaMiddleTable and local counters, so no computed value is kept between calls or shared between
 * them.
 */
@Service
public class StaAnnualMiddleServiceImpl implements StaAnnualMiddleService {
    /**
     * Target of every write. Depending on the method, the object goes to the general update or to
     * a section-specific method such as updateBusiness or updateOverseasHouse.
     */
    @Autowired
    private StaMiddleTableMapper staMiddleTableMapper;

    /**
     * Source mappers, one per record kind. Every proc method queries them with a map whose single
     * entry is basicinfoId, so each query is scoped to one person.
     */
    @Autowired
    private StaBasicinfoMapper staBasicinfoMapper;
    /**
     * Supplies the person's family member list. procEmigrate, procEmploy and procCriminal each
     * read it and match it against their own records by name, id card or name plus relation.
     */
    @Autowired
    private StaSpouseMapper staSpouseMapper;
    @Autowired
    private StaMarriageMapper staMarriageMapper;
    @Autowired
    private StaAboradNoMapper staAboradNoMapper;
    @Autowired
    private StaAbroadMapper staAbroadMapper;
    @Autowired
    private StaPasspornoMapper staPasspornoMapper;
    @Autowired
    private StaPassportMapper staPassportMapper;
    @Autowired
    private StaIntermarryFsMapper staIntermarryFsMapper;
    @Autowired
    private StaIntermarryHmtMapper staIntermarryHmtMapper;
    @Autowired
    private StaEmigrateMapper staEmigrateMapper;
    @Autowired
    private StaStationedAbroadMapper staStationedAbroadMapper;
    @Autowired
    private StaEmployMapper staEmployMapper;
    @Autowired
    private StaCriminalMapper staCriminalMapper;
    @Autowired
    private StaSalaryMapper staSalaryMapper;
    @Autowired
    private StaIncomeMapper staIncomeMapper;
    @Autowired
    private StaHouseMapper staHouseMapper;
    @Autowired
    private StaStockMapper staStockMapper;
    @Autowired
    private StaFundMapper staFundMapper;
    @Autowired
    private StaInsuranceMapper staInsuranceMapper;
    /**
     * Serves three different queries: plain business rows for procBusiness, agency rows for
     * procAgencyBusiness and stock rows for procStockBusiness. Each result is written by its own
     * mapper update method.
     */
    @Autowired
    private StaBusinessMapper staBusinessMapper;
    @Autowired
    private StaOverseasDepositMapper staOverseasDepositMapper;
    @Autowired
    private StaOverseasInvestMapper staOverseasInvestMapper;
    @Autowired
    private StaBodyStatusMapper staBodyStatusMapper;
    @Autowired
    private StaOverseasHouseMapper staOverseasHouseMapper;
    @Autowired
    private StaOverseasStockMapper staOverseasStockMapper;
    @Autowired
    private StaOverseasFundMapper staOverseasFundMapper;
    @Autowired
    private StaOverseasInsuranceMapper staOverseasInsuranceMapper;

    /**
     * Copies the basic record fields for this id onto the middle-table object. Unlike the other
     * proc methods, it takes no year argument and uses the year stored on the basic record itself.
     */
    @Override
    public int procBasicInfo(String id) {
        StaBasicinfoDto basicInfo = staBasicinfoMapper.getBasicinfoById(id);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(id);
        // UnitId comes from DataSources, Name from A0101, Gender from A0104 and Idcard from A0184.
        // The remaining fields keep their own names.
        staMiddleTable.setYear(basicInfo.getYear());
        staMiddleTable.setUnitId(basicInfo.getDataSources());
        staMiddleTable.setName(basicInfo.getA0101());
        staMiddleTable.setA0501B(basicInfo.getA0501B());
        staMiddleTable.setRank(basicInfo.getRank());
        staMiddleTable.setUnitType(basicInfo.getUnitType());
        staMiddleTable.setA0141(basicInfo.getA0141());
        staMiddleTable.setOnJob(basicInfo.getOnJob());
        staMiddleTable.setReportDate(basicInfo.getReportDate());
        staMiddleTable.setGender(basicInfo.getA0104());
        staMiddleTable.setIdcard(basicInfo.getA0184());
        staMiddleTable.setWorkUnit(basicInfo.getWorkUnit());
        staMiddleTable.setClassLabel(basicInfo.getClassLabel());
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Takes the present state, change situation and change date from the marriage records for this
     * person.
     */
    @Override
    public int procMarriage(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaMarriageDto> list = staMarriageMapper.getMarriageData(param);
        if (!list.isEmpty()) {
            // Only the first row returned by the mapper is used. Any order among several rows is
            // whatever the query produces.
            StaMarriageDto staMarriageDto = list.get(0);
            StaMiddleTable staMiddleTable = new StaMiddleTable();
            staMiddleTable.setId(basicinfoId);
            staMiddleTable.setYear(year);
            staMiddleTable.setPresentState(staMarriageDto.getPresentState());
            staMiddleTable.setChangeSituation(staMarriageDto.getChangeSituation());
            staMiddleTable.setChangeDate(staMarriageDto.getChangeDate());
            return staMiddleTableMapper.update(staMiddleTable);
        }
        // With no marriage rows, no update is issued and 0 is returned, so the stored marriage
        // fields keep whatever values they already had.
        return 0;
    }

    /**
     * Records how many abroad-no rows the person has and whether all of them are marked with
     * Safekeep "01".
     */
    @Override
    public int procAbroadNo(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaAboradNoDto> list = staAboradNoMapper.getAbroadNoData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        if (!list.isEmpty()) {
            // Starts true and turns false on the first row whose Safekeep is not "01", including a
            // null Safekeep. For three rows with Safekeep "01", "02", "01", HasAbroadNo becomes 3
            // and HasAbroadSafekeep becomes "0".
            boolean safekeep = true;
            for (StaAboradNoDto abroadNo : list) {
                if (!StringUtils.equals(abroadNo.getSafekeep(), "01")) {
                    safekeep = false;
                }
            }
            staMiddleTable.setHasAbroadNo(list.size());
            staMiddleTable.setHasAbroadSafekeep(safekeep ? "1" : "0");
        } else {
            // With no rows, the count is 0 and the safekeep flag is explicitly null rather than
            // "0", so "none held" stays distinct from "held but not all kept".
            staMiddleTable.setHasAbroadNo(0);
            staMiddleTable.setHasAbroadSafekeep(null);
        }
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Sets HasAbroad to "1" if the abroad query returns at least one row and "0" otherwise. The
     * rows' contents are not inspected.
     */
    @Override
    public int procAbroad(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaAbroadDto> list = staAbroadMapper.getAbroadData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        staMiddleTable.setHasAbroad(list.size() > 0 ? "1" : "0");
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Derives a PassType code from which of the pass types "01" and "02" occur among the person's
     * rows, plus a flag telling whether every row has Safekeep "01".
     */
    @Override
    public int procPassportNo(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaPasspornoDto> list = staPasspornoMapper.getPassportNoData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        if (!list.isEmpty()) {
            // Each type flag only needs to flip once, which is why each check is guarded by the
            // flag itself. Safekeep, by contrast, is checked on every row.
            boolean hasType01 = false, hasType02 = false;
            boolean safekeep = true;
            for (StaPasspornoDto passportNo : list) {
                if (!hasType01 && StringUtils.equals(passportNo.getPassType(), "01")) {
                    hasType01 = true;
                }
                if (!hasType02 && StringUtils.equals(passportNo.getPassType(), "02")) {
                    hasType02 = true;
                }
                if (!StringUtils.equals(passportNo.getSafekeep(), "01")) {
                    safekeep = false;
                }
            }
            // Only "01" present gives "1", only "02" gives "2", and both give "3". For example,
            // rows with PassType "02" and "01" give "3". If the rows are non-empty but contain
            // neither type, PassType is left unset while the safekeep flag is still written.
            if (!hasType02 && hasType01) {
                staMiddleTable.setPassType("1");
            } else if (hasType02 && !hasType01) {
                staMiddleTable.setPassType("2");
            } else if (hasType02 && hasType01) {
                staMiddleTable.setPassType("3");
            }
            staMiddleTable.setHasPassSafekeep(safekeep ? "1" : "0");
        } else {
            // An empty result clears both fields to null instead of writing "0".
            staMiddleTable.setHasPassSafekeep(null);
            staMiddleTable.setPassType(null);
        }
        // This method writes through updatePassportNo rather than the general update used by most
        // proc methods.
        return staMiddleTableMapper.updatePassportNo(staMiddleTable);
    }

    /**
     * Sets HasExit to "1" when the passport query returns any row and "0" otherwise.
     */
    @Override
    public int procPassport(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaPassportDto> list = staPassportMapper.getPassportData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        staMiddleTable.setHasExit(list.size() > 0 ? "1" : "0");
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Counts the person's rows by InterMarSt: "01" goes into ForeigMarriage and "02" into
     * StatelessMarriage. Rows with any other value are ignored, and an empty list writes zeros.
     */
    @Override
    public int procIntermarryFs(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaIntermarryFsDto> list = staIntermarryFsMapper.getIntermarryFsData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        // The two counters are tested independently, but a row's value can match at most one of
        // them. For rows "01", "01", "02", "03" the counts are 2 and 1.
        int foreig = 0, stateless = 0;
        for (StaIntermarryFsDto intermarryFs : list) {
            if (StringUtils.equals(intermarryFs.getInterMarSt(), "01")) {
                foreig++;
            }
            if (StringUtils.equals(intermarryFs.getInterMarSt(), "02")) {
                stateless++;
            }
        }
        staMiddleTable.setForeigMarriage(foreig);
        staMiddleTable.setStatelessMarriage(stateless);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Same counting scheme as procIntermarryFs on a different source. InterMarSt "01" counts into
     * HkcMarriage and "02" into TwMarriage, with zeros for an empty list.
     */
    @Override
    public int procIntermarryHmt(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaIntermarryHmtDto> list = staIntermarryHmtMapper.getIntermarryHmtData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int hkcMar = 0, twMar = 0;
        for (StaIntermarryHmtDto intermarryHmt : list) {
            if (StringUtils.equals(intermarryHmt.getInterMarSt(), "01")) {
                hkcMar++;
            }
            if (StringUtils.equals(intermarryHmt.getInterMarSt(), "02")) {
                twMar++;
            }
        }
        staMiddleTable.setHkcMarriage(hkcMar);
        staMiddleTable.setTwMarriage(twMar);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Loads both the family member list and the emigrate rows. For years from 2022 it counts
     * marriage categories from the emigrate rows, then always derives StationedAbroadType from the
     * two lists before writing.
     */
    @Override
    public int procEmigrate(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaSpouseDto> spouses = staSpouseMapper.getSpouseData(param);
        List<StaEmigrateDto> emigrates = staEmigrateMapper.getEmigrateData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        // Only rows with IntermarryFlag "1" count. IntermarryType "01" to "05" go to
        // ForeigMarriage, StatelessMarriage, HkcMarriage, AoMarriage and TwMarriage in that order.
        // For earlier years these five properties are not set on the object at all.
        if (year >= 2022) {
            staMiddleTable.setForeigMarriage(emigrates.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils
                    .equals("01", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setStatelessMarriage(emigrates.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils
                    .equals("02", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setHkcMarriage(emigrates.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils
                    .equals("03", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setAoMarriage(emigrates.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils
                    .equals("04", e.getIntermarryType())).collect(Collectors.toList()).size());
            staMiddleTable.setTwMarriage(emigrates.stream().filter(e -> StringUtils.equals("1", e.getIntermarryFlag()) && StringUtils
                    .equals("05", e.getIntermarryType())).collect(Collectors.toList()).size());
        }
        // Must run before the update, because it is the only place StationedAbroadType is set for
        // this write.
        assoProcStationedAbroadType(spouses, emigrates, staMiddleTable);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Counts distinct family members among the stationed-abroad rows and stores the count as a
     * string in StationedAbroadOne.
     */
    @Override
    public int procStationedAbroad(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaStationedAbroadDto> list = staStationedAbroadMapper.getStationedAbroadData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        // Members are identified by the A3601 and A3604a values joined with "_", so repeated rows
        // for one member count once. For rows ("X","02"), ("X","02"), ("Y","04"), the set holds
        // two keys and the result is "2".
        Set abroadCountSet = new HashSet();
        for (StaStationedAbroadDto stationedAbroad : list) {
            abroadCountSet.add(stationedAbroad.getA3601() + "_" + stationedAbroad.getA3604a());
        }
        // The count is stored as text, for example "0" for an empty list.
        staMiddleTable.setStationedAbroadOne(String.valueOf(abroadCountSet.size()));
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Loads the family member list and the employ rows. The helper then sets the three
     * practitioner fields before the update.
     */
    @Override
    public int procEmploy(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaSpouseDto> spouses = staSpouseMapper.getSpouseData(param);
        List<StaEmployDto> employs = staEmployMapper.getEmployData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        assoProcPractitionersType(spouses, employs, staMiddleTable);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Loads the family member list and the criminal rows. The helper then sets CriminalType before
     * the update.
     */
    @Override
    public int procCriminal(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaSpouseDto> spouses = staSpouseMapper.getSpouseData(param);
        List<StaCriminalDto> criminals = staCriminalMapper.getCriminalData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        assoProcCriminalType(spouses, criminals, staMiddleTable);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Sums the Total of every salary row into SalaryTotal. The sum is a double and is 0.0 when
     * there are no rows.
     */
    @Override
    public int procSalary(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaSalaryDto> list = staSalaryMapper.getSalaryData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        double salaryTotal = 0.0;
        for (StaSalaryDto salary : list) {
            salaryTotal += salary.getTotal();
        }
        staMiddleTable.setSalaryTotal(salaryTotal);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Sums the Total of every income row into IncomeTotal, with 0.0 for an empty list.
     */
    @Override
    public int procIncome(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaIncomeDto> list = staIncomeMapper.getIncomeData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        double incomeTotal = 0.0;
        for (StaIncomeDto income : list) {
            incomeTotal += income.getTotal();
        }
        staMiddleTable.setIncomeTotal(incomeTotal);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Counts houses in several categories in one pass: held houses with a SaleId of "0", split by
     * Nature, and houses by Source regardless of SaleId.
     */
    @Override
    public int procHouse(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaHouseDto> list = staHouseMapper.getHouseData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int houseTotal = 0, welfareHouse = 0, produceHouse = 0, sellNature = 0, giftNature = 0, otherNature = 0;
        for (StaHouseDto house : list) {
            // Only rows with SaleId "0" count toward HouseTotal and the two Nature counts. Nature
            // "02" counts toward WelfareHouseCount and "01" toward ProductHouseCount.
            if (StringUtils.equals(house.getSaleId(), "0")) {
                houseTotal++;
                if (StringUtils.equals(house.getNature(), "02")) {
                    welfareHouse++;
                }
                if (StringUtils.equals(house.getNature(), "01")) {
                    produceHouse++;
                }
            }
            // The Source counts apply to every row, including those with another SaleId. "05" goes
            // to SellNature, "06" to GiftNature and "07" or "08" to OtherNature. For one row with
            // SaleId "1" and Source "06", only GiftNature rises.
            if (StringUtils.equals(house.getSource(), "05")) {
                sellNature++;
            } else if (StringUtils.equals(house.getSource(), "06")) {
                giftNature++;
            } else if (StringUtils.equals(house.getSource(), "07") || StringUtils.equals(house.getSource(), "08")) {
                otherNature++;
            }
        }
        staMiddleTable.setHouseTotal(houseTotal);
        staMiddleTable.setWelfareHouseCount(welfareHouse);
        staMiddleTable.setProductHouseCount(produceHouse);
        staMiddleTable.setSellNature(sellNature);
        staMiddleTable.setGiftNature(giftNature);
        staMiddleTable.setOtherNature(otherNature);
        return staMiddleTableMapper.update(staMiddleTable);
    }

    /**
     * Sums stock and fund market values and insurance premiums into separate totals. It then
     * derives a combined category code and a grand total, and writes them through
     * updateStockFundInsurance.
     */
    @Override
    public int procStockFundInsurance(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaStockDto> stocks = staStockMapper.getStockData(param);
        List<StaFundDto> funds = staFundMapper.getFundData(param);
        List<StaInsuranceDto> insurances = staInsuranceMapper.getInsuranceData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        double stockTotal = 0.0, fundTotal = 0.0, insuranceTotal = 0.0;
        for (StaStockDto stock : stocks) {
            stockTotal += stock.getMarketValue();
        }
        staMiddleTable.setStockTotal(stockTotal);
        for (StaFundDto fund : funds) {
            fundTotal += fund.getMarketValue();
        }
        staMiddleTable.setFundTotal(fundTotal);
        for (StaInsuranceDto insurance : insurances) {
            insuranceTotal += insurance.getPremium();
        }
        // Insurance is totalled from Premium, while stocks and funds use MarketValue.
        staMiddleTable.setInusTotal(insuranceTotal);
        // Both helpers must run after the three totals are set. The second one reads the totals
        // back from the object, so swapping the order of the totals and the helpers would give a
        // grand total built from null values.
        assoProcStockFundInus(stocks, funds, insurances, staMiddleTable);
        assoProcStockFundInusTotal(staMiddleTable);
        return staMiddleTableMapper.updateStockFundInsurance(staMiddleTable);
    }

    /**
     * Aggregates the person's business rows into counts by business type, by role (shareholder,
     * manager, economic interest) split into spouse, child and other relations, and by
     * StandardAffirm value, plus an investment total. Here the relation code is read from A3604a.
     */
    @Override
    public int procBusiness(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaBusinessDto> list = staBusinessMapper.getBusinessData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int busShares = 0, busRespon = 0, busCircle = 0, busPropriet = 0, busPartner = 0, busExit = 0, busOther = 0;
        int busShareholderNum = 0, busManagerNum = 0, busEconomicNum = 0;
        int busShareholderNum_child = 0, busManagerNum_child = 0, busEconomicNum_child = 0;
        int busShareholderNum_other = 0, busManagerNum_other = 0;
        int sa01 = 0, sa02 = 0, sa03 = 0;
        // Stays null unless at least one shareholder row is counted, so a person with no such rows
        // gets a null investment total rather than 0.0.
        Double busInvestTotal = null;
        for (StaBusinessDto business : list) {
            // Rows whose A3604a is "01", or whose RegisterType is "2", are left out of every
            // counter below.
            if ("01".equals(business.getA3604a()) || StringUtils.equals(business.getRegisterType(), "2")) {
                continue;
            }
            // The codes map to counters out of numeric order, for example "05" to BusShares and
            // "01" to BusCircle. A code not listed falls through without counting.
            switch (business.getBusinessType()) {
                case "05": busShares++;
                           break;
                case "06": busRespon++;
                           break;
                case "01": busCircle++;
                           break;
                case "02": busPropriet++;
                           break;
                case "03": busPartner++;
                           break;
                case "07": busExit++;
                           break;
                case "04": busOther++;
                           break;
            }
            // Any ShareholderState other than "0", null included, counts as a shareholder here.
            // This differs from the agency and stock methods, which require exactly "1".
            if (!"0".equals(business.getShareholderState())) {
                if (areTheyMyChildren(business.getA3604a())) {
                    busShareholderNum_child++;
                } else if (areTheyMySpouse(business.getA3604a())) {
                    busShareholderNum++;
                } else {
                    busShareholderNum_other++;
                }
                if (busInvestTotal == null) {
                    busInvestTotal = 0.0;
                }
                // A null PersonalCapital adds 0.0. The value is converted with doubleValue, so
                // shareholder rows with amounts 100 and null give a total of 100.0.
                busInvestTotal += business.getPersonalCapital() == null ? 0.0d : business.getPersonalCapital().doubleValue();
            }
            if ("1".equals(business.getPositionState())) {
                if (areTheyMyChildren(business.getA3604a())) {
                    busManagerNum_child++;
                } else if (areTheyMySpouse(business.getA3604a())) {
                    busManagerNum++;
                } else {
                    busManagerNum_other++;
                }
            }
            // Economic interest has no "other" counter, so a row whose relation is neither a
            // spouse nor a child code is not counted here.
            if ("1".equals(business.getInterestState())) {
                if (areTheyMyChildren(business.getA3604a())) {
                    busEconomicNum_child++;
                } else if (areTheyMySpouse(business.getA3604a())) {
                    busEconomicNum++;
                }
            }

            // Blank values are skipped before the switch. "0", "1" and "2" map to the 01, 02 and
            // 03 counters, and any other value is ignored.
            if (StringUtils.isNotBlank(business.getStandardAffirm())) {
                switch (business.getStandardAffirm()) {
                    case "0": sa01++;
                              break;
                    case "1": sa02++;
                              break;
                    case "2": sa03++;
                              break;
                }
            }
        }
        staMiddleTable.setBusShares(busShares);
        staMiddleTable.setBusRespon(busRespon);
        staMiddleTable.setBusCircle(busCircle);
        staMiddleTable.setBusPropriet(busPropriet);
        staMiddleTable.setBusPartner(busPartner);
        staMiddleTable.setBusExit(busExit);
        staMiddleTable.setBusOther(busOther);
        // Null stays null when the person has no shareholder rows.
        staMiddleTable.setBusInvestTotal(busInvestTotal);
        staMiddleTable.setBuscompanyShareholderNum(busShareholderNum);
        staMiddleTable.setBuscompanyManagerNum(busManagerNum);
        staMiddleTable.setBuscompanyEconomicNum(busEconomicNum);
        staMiddleTable.setBuscompanyShareholderChildNum(busShareholderNum_child);
        staMiddleTable.setBuscompanyManagerChildNum(busManagerNum_child);
        staMiddleTable.setBuscompanyEconomicChildNum(busEconomicNum_child);
        staMiddleTable.setBusinessStandardAffirm01(sa01);
        staMiddleTable.setBusinessStandardAffirm02(sa02);
        staMiddleTable.setBusinessStandardAffirm03(sa03);
        staMiddleTable.setBuscompanyShareholderOtherNum(busShareholderNum_other);
        staMiddleTable.setBuscompanyManagerOtherNum(busManagerNum_other);
        return staMiddleTableMapper.updateBusiness(staMiddleTable);
    }

    /**
     * Same aggregation as procBusiness but over agency business rows. It counts by AgencyType
     * instead of business type, takes the relation from Relation, and writes through
     * updateAgencyBusiness.
     */
    @Override
    public int procAgencyBusiness(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaAgencyBusinessDto> list = staBusinessMapper.getAgencyBusinessData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int busagencyShareholderNum = 0, busagencyManagerNum = 0;
        Double busagencyInvestTotal = null;
        int busagencyEconomicNum = 0, busagencyLawyer = 0, busagencyAccountant = 0;
        int busagencyFinance = 0, busagencyTax = 0, busagencyAppraisal = 0;
        int busagencyBrand = 0, busagencyService = 0, busagencyOther = 0;
        int busagencyShareholderNum_child = 0, busagencyManagerNum_child = 0, busagencyEconomicNum_child = 0;
        int busagencyShareholderNum_other = 0, busagencyManagerNum_other = 0;
        int sa01 = 0, sa02 = 0, sa03 = 0;
        for (StaAgencyBusinessDto business : list) {
            // "07" counts as BusagencyOther and "08" as BusagencyService, so the code order does
            // not match the order of the counter declarations.
            switch (business.getAgencyType()) {
                case "01": busagencyLawyer++;
                           break;
                case "02": busagencyAccountant++;
                           break;
                case "03": busagencyFinance++;
                           break;
                case "04": busagencyTax++;
                           break;
                case "05": busagencyAppraisal++;
                           break;
                case "06": busagencyBrand++;
                           break;
                case "07": busagencyOther++;
                           break;
                case "08": busagencyService++;
                           break;
            }
            // Only an exact "1" counts as a shareholder and adds to the investment total. Unlike
            // procBusiness, rows are not filtered by relation or register type beforehand.
            if ("1".equals(business.getShareholderState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busagencyShareholderNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busagencyShareholderNum++;
                } else {
                    busagencyShareholderNum_other++;
                }
                if (busagencyInvestTotal == null) {
                    busagencyInvestTotal = 0.0;
                }
                // Begins at null and becomes 0.0 only when the first shareholder row arrives. For
                // shareholder rows of 50.0 and 25.0 it ends at 75.0.
                busagencyInvestTotal += business.getPersonalCapital();
            }
            if ("1".equals(business.getPositionState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busagencyManagerNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busagencyManagerNum++;
                } else {
                    busagencyManagerNum_other++;
                }
            }
            if ("1".equals(business.getInterestState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busagencyEconomicNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busagencyEconomicNum++;
                }
            }
            // "0", "1" and "2" map to the agency StandardAffirm 01, 02 and 03 counters.
            if (StringUtils.isNotBlank(business.getStandardAffirm())) {
                switch (business.getStandardAffirm()) {
                    case "0": sa01++;
                              break;
                    case "1": sa02++;
                              break;
                    case "2": sa03++;
                              break;
                }
            }
        }
        staMiddleTable.setBusagencyShareholderNum(busagencyShareholderNum);
        staMiddleTable.setBusagencyManagerNum(busagencyManagerNum);
        staMiddleTable.setBusagencyInvestTotal(busagencyInvestTotal);
        staMiddleTable.setBusagencyEconomicNum(busagencyEconomicNum);
        staMiddleTable.setBusagencyLawyer(busagencyLawyer);
        staMiddleTable.setBusagencyAccountant(busagencyAccountant);
        staMiddleTable.setBusagencyFinance(busagencyFinance);
        staMiddleTable.setBusagencyTax(busagencyTax);
        staMiddleTable.setBusagencyAppraisal(busagencyAppraisal);
        staMiddleTable.setBusagencyBrand(busagencyBrand);
        staMiddleTable.setBusagencyService(busagencyService);
        staMiddleTable.setBusagencyOther(busagencyOther);
        staMiddleTable.setBusagencyShareholderChildNum(busagencyShareholderNum_child);
        staMiddleTable.setBusagencyManagerChildNum(busagencyManagerNum_child);
        staMiddleTable.setBusagencyEconomicChildNum(busagencyEconomicNum_child);
        staMiddleTable.setAgencybusinessStandardAffirm01(sa01);
        staMiddleTable.setAgencybusinessStandardAffirm02(sa02);
        staMiddleTable.setAgencybusinessStandardAffirm03(sa03);
        staMiddleTable.setBusagencyManagerOtherNum(busagencyManagerNum_other);
        staMiddleTable.setBusagencyShareholderOtherNum(busagencyShareholderNum_other);
        return staMiddleTableMapper.updateAgencyBusiness(staMiddleTable);
    }

    /**
     * Aggregates stock business rows along six role flags, each split into spouse, child and other
     * relations (economic interest has no "other"). It also computes two money totals and two sets
     * of standard-affirm counters, and writes through updateStockBusiness.
     */
    @Override
    public int procStockBusiness(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaStockBusinessDto> list = staBusinessMapper.getStockBusinessData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int busstockInvestmentNum = 0, busstockWorkNum = 0;
        Double busstockInvestmentTotal = null;
        int busstockWorkShareholderNum = 0, busstockWorkManagerNum = 0;
        Double busstockWorkTotal = null;
        int busstockEconomicNum = 0, busstockWorkBossNum = 0;
        int busstockInvestmentNum_child = 0, busstockWorkNum_child = 0;
        int busstockWorkShareholderNum_child = 0, busstockWorkManagerNum_child = 0;
        int busstockEconomicNum_child = 0, busstockWorkBossNum_child = 0;
        int busstockInvestmentNum_other = 0, busstockWorkNum_other = 0;
        int busstockWorkShareholderNum_other = 0, busstockWorkManagerNum_other = 0;
        int busstockWorkBossNum_other = 0;
        int sa01 = 0, sa02 = 0, sa03 = 0;
        int msa01 = 0, msa02 = 0, msa03 = 0;
        for (StaStockBusinessDto business : list) {
            // StockState "1" marks an investment. Its PersonalCapital goes into the investment
            // total, which stays null if no row has this state.
            if ("1".equals(business.getStockState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busstockInvestmentNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busstockInvestmentNum++;
                } else {
                    busstockInvestmentNum_other++;
                }
                if (busstockInvestmentTotal == null) {
                    busstockInvestmentTotal = 0.0;
                }
                busstockInvestmentTotal += business.getPersonalCapital();
            }

            // ManagerState drives the BusstockWork counters. These are separate from the
            // PositionState counters below, which feed the BusstockWorkManager fields.
            if ("1".equals(business.getManagerState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busstockWorkNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busstockWorkNum++;
                } else {
                    busstockWorkNum_other++;
                }
            }
            // ShareholderState "1" counts toward the WorkShareholder counters and adds
            // PaidCapital, not PersonalCapital, to the separate work total.
            if ("1".equals(business.getShareholderState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busstockWorkShareholderNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busstockWorkShareholderNum++;
                } else {
                    busstockWorkShareholderNum_other++;
                }
                if (busstockWorkTotal == null) {
                    busstockWorkTotal = 0.0;
                }
                busstockWorkTotal += business.getPaidCapital();
            }
            if ("1".equals(business.getPositionState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busstockWorkManagerNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busstockWorkManagerNum++;
                } else {
                    busstockWorkManagerNum_other++;
                }
            }
            if ("1".equals(business.getInterestState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busstockEconomicNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busstockEconomicNum++;
                }
            }
            // ControllerState "1" feeds the BusstockWorkBoss counters.
            if ("1".equals(business.getControllerState())) {
                if (areTheyMyChildren(business.getRelation())) {
                    busstockWorkBossNum_child++;
                } else if (areTheyMySpouse(business.getRelation())) {
                    busstockWorkBossNum++;
                } else {
                    busstockWorkBossNum_other++;
                }
            }
            // StockStandardAffirm and ManagerStandardAffirm are tallied independently, so one row
            // can increment one counter in each set.
            if (StringUtils.isNotBlank(business.getStockStandardAffirm())) {
                switch (business.getStockStandardAffirm()) {
                    case "0": sa01++;
                              break;
                    case "1": sa02++;
                              break;
                    case "2": sa03++;
                              break;
                }
            }
            if (StringUtils.isNotBlank(business.getManagerStandardAffirm())) {
                switch (business.getManagerStandardAffirm()) {
                    case "0": msa01++;
                              break;
                    case "1": msa02++;
                              break;
                    case "2": msa03++;
                              break;
                }
            }
        }
        staMiddleTable.setBusstockInvestmentNum(busstockInvestmentNum);
        staMiddleTable.setBusstockWorkNum(busstockWorkNum);
        staMiddleTable.setBusstockInvestmentTotal(busstockInvestmentTotal);
        staMiddleTable.setBusstockWorkShareholderNum(busstockWorkShareholderNum);
        staMiddleTable.setBusstockWorkManagerNum(busstockWorkManagerNum);
        staMiddleTable.setBusstockWorkTotal(busstockWorkTotal);
        staMiddleTable.setBusstockEconomicNum(busstockEconomicNum);
        staMiddleTable.setBusstockWorkBossNum(busstockWorkBossNum);
        staMiddleTable.setBusstockInvestmentChildNum(busstockInvestmentNum_child);
        staMiddleTable.setBusstockWorkChildNum(busstockWorkNum_child);
        staMiddleTable.setBusstockWorkShareholderChildNum(busstockWorkShareholderNum_child);
        staMiddleTable.setBusstockWorkManagerChildNum(busstockWorkManagerNum_child);
        staMiddleTable.setBusstockEconomicChildNum(busstockEconomicNum_child);
        staMiddleTable.setBusstockWorkBossChildNum(busstockWorkBossNum_child);
        staMiddleTable.setStockStandardAffirm01(sa01);
        staMiddleTable.setStockStandardAffirm02(sa02);
        staMiddleTable.setStockStandardAffirm03(sa03);
        staMiddleTable.setManagerStandardAffirm01(msa01);
        staMiddleTable.setManagerStandardAffirm02(msa02);
        staMiddleTable.setManagerStandardAffirm03(msa03);
        staMiddleTable.setBusstockInvestmentOtherNum(busstockInvestmentNum_other);
        staMiddleTable.setBusstockWorkOtherNum(busstockWorkNum_other);
        staMiddleTable.setBusstockWorkShareholderOtherNum(busstockWorkShareholderNum_other);
        staMiddleTable.setBusstockWorkManagerOtherNum(busstockWorkManagerNum_other);
        staMiddleTable.setBusstockWorkBossOtherNum(busstockWorkBossNum_other);
        return staMiddleTableMapper.updateStockBusiness(staMiddleTable);
    }

    /**
     * Sums the RMB value of the person's overseas deposits and writes it through
     * updateOverseasDeposit.
     */
    @Override
    public int procOverseasDeposit(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaOverseasDepositDto> list = staOverseasDepositMapper.getDepositData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        // Null until the first row arrives, so no rows means a null deposit total and not 0.0.
        Double abroadDeposit = null;
        for (StaOverseasDepositDto deposit : list) {
            if (abroadDeposit == null) {
                abroadDeposit = 0.0;
            }
            // A row with a null Rmb still turns the total into 0.0 while adding nothing. For rows
            // with Rmb null and 20, the total is 20.0.
            abroadDeposit += deposit.getRmb() != null ? deposit.getRmb().doubleValue() : 0.0;
        }
        staMiddleTable.setAbroadDeposit(abroadDeposit);
        return staMiddleTableMapper.updateOverseasDeposit(staMiddleTable);
    }

    /**
     * Counts overseas investments by InvestType "01" to "05" and sums their Rmb into InvestTotal.
     * The total stays null when there are no rows.
     */
    @Override
    public int procOverseasInvest(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaOverseasInvestDto> list = staOverseasInvestMapper.getInvestData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int investHouse = 0, investStock = 0, investFund = 0, investInus = 0, investOther = 0;
        // Null is replaced by 0.0 before the first addition, so a single row with Rmb 300 yields
        // 300.0. Any InvestType outside the listed codes still adds to the total without
        // incrementing a type counter.
        Double investTotal = null;
        for (StaOverseasInvestDto invest : list) {
            switch (invest.getInvestType()) {
                case "01": investHouse++;
                           break;
                case "02": investStock++;
                           break;
                case "03": investFund++;
                           break;
                case "04": investInus++;
                           break;
                case "05": investOther++;
                           break;
            }
            if (investTotal == null) {
                investTotal = 0.0;
            }
            investTotal += invest.getRmb();
        }
        staMiddleTable.setInvestHouse(investHouse);
        staMiddleTable.setInvestStock(investStock);
        staMiddleTable.setInvestFund(investFund);
        staMiddleTable.setInvestInus(investInus);
        staMiddleTable.setInvestOther(investOther);
        staMiddleTable.setInvestTotal(investTotal);
        return staMiddleTableMapper.updateOverseasInvest(staMiddleTable);
    }

    /**
     * Counts the person's body-status rows by IllnessStatus "01" to "05" into BodyStatus01 to 05.
     * Other values are not counted, and an empty list writes five zeros.
     */
    @Override
    public int procBodyStatus(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaBodyStatusDto> list = staBodyStatusMapper.getBodyStatusData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int bs01 = 0, bs02 = 0, bs03 = 0, bs04 = 0, bs05 = 0;
        for (StaBodyStatusDto dto : list) {
            switch (dto.getIllnessStatus()) {
                case "01": bs01++;
                           break;
                case "02": bs02++;
                           break;
                case "03": bs03++;
                           break;
                case "04": bs04++;
                           break;
                case "05": bs05++;
                           break;
            }
        }
        staMiddleTable.setBodyStatus01(bs01);
        staMiddleTable.setBodyStatus02(bs02);
        staMiddleTable.setBodyStatus03(bs03);
        staMiddleTable.setBodyStatus04(bs04);
        staMiddleTable.setBodyStatus05(bs05);
        return staMiddleTableMapper.updateBodyStatus(staMiddleTable);
    }

    /**
     * Counts overseas house rows and sums their Rmb, treating null as 0.0, then writes both
     * through updateOverseasHouse.
     */
    @Override
    public int procOverseasHouse(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaOverseasHouseDto> list = staOverseasHouseMapper.getOverseasHouseData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        int count = 0;
        // The sum is accumulated in BigDecimal from each double's decimal string form. Amounts 0.1
        // and 0.2 therefore total exactly 0.3 instead of the 0.30000000000000004 a double sum
        // gives. An empty list yields 0.0, not null.
        BigDecimal total = BigDecimal.ZERO;
        for (StaOverseasHouseDto dto : list) {
            count++;
            total = total.add(BigDecimal.valueOf(dto.getRmb() != null ? dto.getRmb().doubleValue() : 0.0));
        }
        staMiddleTable.setOverseasHouseCount(count);
        // The count equals the number of rows, since every row is counted whether or not its Rmb
        // is null.
        staMiddleTable.setOverseasHouseTotal(total.doubleValue());
        return staMiddleTableMapper.updateOverseasHouse(staMiddleTable);
    }

    /**
     * Sums overseas stock Rmb with the same BigDecimal accumulation and null-as-zero rule as
     * procOverseasHouse, giving 0.0 for no rows.
     */
    @Override
    public int procOverseasStock(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaOverseasStockDto> list = staOverseasStockMapper.getOverseasStockData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        BigDecimal total = BigDecimal.ZERO;
        for (StaOverseasStockDto dto : list) {
            total = total.add(BigDecimal.valueOf(dto.getRmb() != null ? dto.getRmb().doubleValue() : 0.0));
        }
        staMiddleTable.setOverseasStockTotal(total.doubleValue());
        return staMiddleTableMapper.updateOverseasStock(staMiddleTable);
    }

    /**
     * Sums overseas fund Rmb the same way, with null treated as zero and 0.0 for an empty list.
     */
    @Override
    public int procOverseasFund(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaOverseasFundDto> list = staOverseasFundMapper.getOverseasFundData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        BigDecimal total = BigDecimal.ZERO;
        for (StaOverseasFundDto dto : list) {
            total = total.add(BigDecimal.valueOf(dto.getRmb() != null ? dto.getRmb().doubleValue() : 0.0));
        }
        staMiddleTable.setOverseasFundTotal(total.doubleValue());
        return staMiddleTableMapper.updateOverseasFund(staMiddleTable);
    }

    /**
     * Sums overseas insurance Rmb the same way and writes it through updateOverseasInsurance.
     */
    @Override
    public int procOverseasInsurance(Integer year, String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        List<StaOverseasInsuranceDto> list = staOverseasInsuranceMapper.getOverseasInsuranceData(param);
        StaMiddleTable staMiddleTable = new StaMiddleTable();
        staMiddleTable.setId(basicinfoId);
        staMiddleTable.setYear(year);
        BigDecimal total = BigDecimal.ZERO;
        for (StaOverseasInsuranceDto dto : list) {
            total = total.add(BigDecimal.valueOf(dto.getRmb() != null ? dto.getRmb().doubleValue() : 0.0));
        }
        staMiddleTable.setOverseasInsuranceTotal(total.doubleValue());
        return staMiddleTableMapper.updateOverseasInsurance(staMiddleTable);
    }

    /**
     * Relation codes "02" and "03" are treated as spouse. A null code matches neither.
     */
    private boolean areTheyMySpouse(String relation) {
        return ("02".equals(relation) || "03".equals(relation));
    }

    /**
     * Relation codes "04" through "07" are treated as children. The helpers elsewhere that count
     * by hand, like assoProcStationedAbroadType, use only "04" and "05".
     */
    private boolean areTheyMyChildren(String relation) {
        return "04".equals(relation) || "05".equals(relation) || "06".equals(relation) || "07".equals(relation);
    }

    /**
     * Compares the number of spouses and children in the family list with how many of them appear
     * among the emigrate rows. From that it picks a StationedAbroadType code between "0" and "6".
     */
    private void assoProcStationedAbroadType(List<StaSpouseDto> spouses, List<StaEmigrateDto> emigrates, StaMiddleTable staMiddleTable) {
        // If either list is empty, the type is "0" without any matching.
        if (!CollectionUtils.isEmpty(spouses) && !CollectionUtils.isEmpty(emigrates)) {
            int spouseCount = 0, childCount = 0;
            int spouseEmigrateCount = 0, childEmigrateCount = 0;
            // Family members are keyed by name and relation code
            Map<String, String> spouseNameToRelationMap = new HashMap<>();
            // Here only "04" and "05" count as children. Members with "06" or "07" are neither
            // counted nor matched below.
            for (StaSpouseDto spouse : spouses) {
                spouseNameToRelationMap.put(spouse.getName() + "_" + spouse.getRelation(), spouse.getRelation());
                if (StringUtils.equals(spouse.getRelation(), "02") || StringUtils.equals(spouse.getRelation(), "03")) {
                    spouseCount++;
                } else if (StringUtils.equals(spouse.getRelation(), "04") || StringUtils.equals(spouse.getRelation(), "05")) {
                    childCount++;
                }
            }
            Set spouseSet = new HashSet();
            Set childSet = new HashSet();
            for (StaEmigrateDto emigrate : emigrates) {
                // Emigrate rows with Remark "02" are ignored entirely.
                if ("02".equals(emigrate.getRemark())) {
                    continue;
                }
                // The lookup key joins the emigrate row's A3601 and A3604a. It therefore only hits
                // when that row's A3604a equals the relation code stored in the member's key.
                // Putting the keys into sets makes repeated rows for one member count once.
                String relationCode = spouseNameToRelationMap.get(emigrate.getA3601() + "_" + emigrate.getA3604a());
                if (StringUtils.equals(relationCode, "02") || StringUtils.equals(relationCode, "03")) {
                    spouseSet.add(emigrate.getA3601() + "_" + emigrate.getA3604a());
                } else if (StringUtils.equals(relationCode, "04") || StringUtils.equals(relationCode, "05")) {
                    childSet.add(emigrate.getA3601() + "_" + emigrate.getA3604a());
                }
            }
            spouseEmigrateCount = spouseSet.size();
            childEmigrateCount = childSet.size();
            // Branches are tested in order, and the first match wins. Example: 1 spouse and 2
            // children, with the spouse and one child emigrated, skips "1" because 1 of 2 children
            // is not all, and lands on "2". Example: 1 spouse not emigrated and 1 child emigrated
            // reaches "5". If no branch matches, StationedAbroadType is left unset on the object.
            if (spouseEmigrateCount == 0 && childEmigrateCount == 0) {
                staMiddleTable.setStationedAbroadType("0");
            } else if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childCount > 0 && childCount == childEmigrateCount) {
                staMiddleTable.setStationedAbroadType("1");
            } else if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childCount > 1 && childEmigrateCount > 0 && childCount > childEmigrateCount) {
                staMiddleTable.setStationedAbroadType("2");
            } else if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childEmigrateCount == 0) {
                staMiddleTable.setStationedAbroadType("3");
            } else if (spouseCount == 0 && childCount > 0 && childCount == childEmigrateCount) {
                staMiddleTable.setStationedAbroadType("4");
            } else if (spouseCount > 0 && spouseEmigrateCount == 0 && childCount > 0 && childCount == childEmigrateCount) {
                staMiddleTable.setStationedAbroadType("5");
            } else if (spouseEmigrateCount == 0 && childCount > 1 && childEmigrateCount > 0 && childCount > childEmigrateCount) {
                staMiddleTable.setStationedAbroadType("6");
            }
        } else {
            // Also reached when the person has no family members or no emigrate rows.
            staMiddleTable.setStationedAbroadType("0");
        }
    }

    /**
     * Classifies which family members appear in the employ rows and counts those marked overseas.
     * It writes PractitionerType plus the child and spouse overseas counts, the counts as strings.
     */
    private void assoProcPractitionersType(List<StaSpouseDto> spouses, List<StaEmployDto> employs, StaMiddleTable staMiddleTable) {
        if (!CollectionUtils.isEmpty(spouses) && !CollectionUtils.isEmpty(employs)) {
            Set<String> spouseIds = new HashSet<>(), spouseOverseas = new HashSet<>();
            Set<String> childIds = new HashSet<>(), childOverseas = new HashSet<>();

            // Every member is compared with every employ row. Member ids are collected in sets, so
            // a member matching several rows counts once.
            for (StaSpouseDto spouse : spouses) {
                for (StaEmployDto employ : employs) {
                    // Employment is matched by equal IdCard. Children here include relation codes
                    // "04" to "07".
                    if (StringUtils.equals(spouse.getIdCard(), employ.getIdCard())) {
                        if (StringUtils.equals(spouse.getRelation(), "04") || StringUtils.equals(spouse.getRelation(), "05") ||
                            StringUtils.equals(spouse.getRelation(), "06") || StringUtils.equals(spouse.getRelation(), "07")) {
                            childIds.add(spouse.getId());
                        } else if (StringUtils.equals(spouse.getRelation(), "02") || StringUtils.equals(spouse.getRelation(), "03")) {
                            spouseIds.add(spouse.getId());
                        }
                    }
                    // Overseas employment is matched separately, by member Name against A3601 and
                    // IsOverseas "01", so a member can fall into one set without the other.
                    if (StringUtils.equals(spouse.getName(), employ.getA3601()) && StringUtils.equals(employ.getIsOverseas(), "01")) {
                        if (StringUtils.equals(spouse.getRelation(), "04") || StringUtils.equals(spouse.getRelation(), "05") ||
                            StringUtils.equals(spouse.getRelation(), "06") || StringUtils.equals(spouse.getRelation(), "07")) {
                            childOverseas.add(spouse.getId());
                        } else if (StringUtils.equals(spouse.getRelation(), "02") || StringUtils.equals(spouse.getRelation(), "03")) {
                            spouseOverseas.add(spouse.getId());
                        }
                    }
                }
            }

            // Both spouse and child matched gives "1", spouse only "2", child only "3", and
            // neither "4". For example, one matched spouse and no matched children gives "2".
            if (spouseIds.size() > 0 && childIds.size() > 0) {
                staMiddleTable.setPractitionerType("1");
            } else if (spouseIds.size() > 0 && childIds.size() == 0) {
                staMiddleTable.setPractitionerType("2");
            } else if (spouseIds.size() == 0 && childIds.size() > 0) {
                staMiddleTable.setPractitionerType("3");
            } else if (spouseIds.size() == 0 && childIds.size() == 0) {
                staMiddleTable.setPractitionerType("4");
            }
            // Counts are stored as text, for example "2" when two distinct children match overseas
            // rows.
            staMiddleTable.setPractitionersTypeChild(childOverseas.size() + "");
            staMiddleTable.setPractitionersTypeSpouse(spouseOverseas.size() + "");
        } else {
            // With either list empty, the result is "4" with both overseas counts "0", the same as
            // when nothing matches.
            staMiddleTable.setPractitionerType("4");
            staMiddleTable.setPractitionersTypeChild("0");
            staMiddleTable.setPractitionersTypeSpouse("0");
        }
    }

    /**
     * Sets CriminalType from whether any spouse or child in the family list shares a name with a
     * criminal row. The match is on A3601 against Name.
     */
    private void assoProcCriminalType(List<StaSpouseDto> spouses, List<StaCriminalDto> criminals, StaMiddleTable staMiddleTable) {
        if (!CollectionUtils.isEmpty(spouses) && !CollectionUtils.isEmpty(criminals)) {
            boolean poExist = false, znExist = false;
            for (StaCriminalDto criminal : criminals) {
                for (StaSpouseDto spouse : spouses) {
                    // Each flag flips once and stays true. Matching continues over all pairs, so a
                    // spouse match and a child match found in different rows still combine.
                    if (criminal.getA3601().equals(spouse.getName())) {
                        if (!poExist && (StringUtils.equals(spouse.getRelation(), "02") || StringUtils.equals(spouse.getRelation(), "03"))) {
                            poExist = true;
                        }
                        if (!znExist && (StringUtils.equals(spouse.getRelation(), "04") || StringUtils.equals(spouse.getRelation(), "05") ||
                            StringUtils.equals(spouse.getRelation(), "06") || StringUtils.equals(spouse.getRelation(), "07"))) {
                            znExist = true;
                        }
                    }
                }
            }
            // Spouse and child gives "1", spouse only "2", and child only "3". When both lists are
            // non-empty but no name matches a spouse or child code, the value stays null rather
            // than "0".
            String criminalType = null;
            if (poExist && znExist) {
                criminalType = "1";
            } else if (poExist && !znExist) {
                criminalType = "2";
            } else if (!poExist && znExist) {
                criminalType = "3";
            }
            staMiddleTable.setCriminalType(criminalType);
        } else {
            // An empty family list or an empty criminal list gives "0".
            staMiddleTable.setCriminalType("0");
        }
    }

    /**
     * Encodes which of stocks, funds and insurances are present. Only stocks gives "1", only funds
     * "2", only insurances "3", and none gives null.
     */
    private void assoProcStockFundInus(List<StaStockDto> stocks, List<StaFundDto> funds, List<StaInsuranceDto> insurances, StaMiddleTable staMiddleTable) {
        if (stocks.size() == 0 && funds.size() == 0 && insurances.size() == 0) {
            staMiddleTable.setStockFundInus(null);
        } else if (stocks.size() > 0 && funds.size() == 0 && insurances.size() == 0) {
            staMiddleTable.setStockFundInus("1");
        } else if (stocks.size() == 0 && funds.size() > 0 && insurances.size() == 0) {
            staMiddleTable.setStockFundInus("2");
        } else if (stocks.size() == 0 && funds.size() == 0 && insurances.size() > 0) {
            staMiddleTable.setStockFundInus("3");
        } else {
            // By elimination this branch is reached only when at least two lists are non-empty, so
            // x is 2 or 3 and the code becomes "4". For example, stocks and insurances but no
            // funds give "4".
            int x = (stocks.size() > 0 ? 1 : 0) + (funds.size() > 0 ? 1 : 0) + (insurances.size() > 0 ? 1 : 0);
            if (x >= 2) {
                staMiddleTable.setStockFundInus("4");
            }
        }
    }

    /**
     * Adds the three totals already set on the object into StockFundInusTotal. The result is null
     * only when all three are null.
     */
    private void assoProcStockFundInusTotal(StaMiddleTable staMiddleTable) {
        if (staMiddleTable.getStockTotal() == null && staMiddleTable.getFundTotal() == null && staMiddleTable.getInusTotal() == null) {
            staMiddleTable.setStockFundInusTotal(null);
        } else {
            // Each null total counts as 0.0. Stock 1000.0, fund null and insurance 250.0 give
            // 1250.0.
            staMiddleTable.setStockFundInusTotal((staMiddleTable.getStockTotal() == null ? 0.0 : staMiddleTable.getStockTotal()) + (staMiddleTable
                    .getFundTotal() == null ? 0.0 : staMiddleTable.getFundTotal()) + (staMiddleTable.getInusTotal() == null ? 0.0 : staMiddleTable
                    .getInusTotal()));
        }

    }
}
