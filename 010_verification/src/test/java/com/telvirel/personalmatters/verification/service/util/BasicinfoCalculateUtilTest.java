/*
 * Drives BasicinfoCalculateUtil with hand-built TempBasicinfo records. calculateHouse returns a
 * map read through the util's TOTAL* keys, while calculateJSMoney and the static getJwMoney return
 * BigDecimal sums. Each test mixes rows that should count with rows that differ in one attribute.
 * The expected totals are chosen so that few row sets can produce them.
 */
package com.telvirel.personalmatters.verification.service.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBusiness;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFBHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbLegalPerson;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFbShareholder;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempOverseasHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempSpouse;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The totals the verification compares with its thresholds: houses (count, welfare houses, area,
 * price, first-tier cities) and the capital invested in businesses.
 */
class BasicinfoCalculateUtilTest {

    private final BasicinfoCalculateUtil util = new BasicinfoCalculateUtil();

    /**
     * Every reported house gets area 100 and price 50, so the area and price totals reveal how
     * many rows counted.
     */
    private static TempHouse house(String nature, String entry, String saleId, String address, String spouseId) {
        TempHouse h = new TempHouse();
        h.setNature(nature);
        h.setNatureEntry(entry);
        h.setSaleId(saleId);
        h.setAddress(address);
        h.setSpouseId(spouseId);
        h.setArea(new BigDecimal("100"));
        h.setTradePrice(new BigDecimal("50"));
        return h;
    }

    /**
     * The person has a single spouse with id s1; house spouseId values are set to include or miss
     * it.
     */
    private static TempBasicinfo person() {
        TempSpouse spouse = new TempSpouse();
        spouse.setId("s1");
        TempBasicinfo p = new TempBasicinfo();
        p.setTempSpouseList(Collections.singletonList(spouse));
        return p;
    }

    @Test
    void reportedHousesCountWhenUnsoldAndNotAParkingSpace() {
        TempBasicinfo p = person();
        // Each row has area 100 and price 50, so area 400 and price 200 mean exactly four of the
        // eight rows count. Welfare area 200 means two welfare rows. The rows differ from a plain
        // unsold 01 row by one attribute each: nature 02, 06 or 07 with an entry, saleId 1, an
        // empty address, or a spouseId list that does or does not include s1. condition1_2
        // separates its welfare entries with both a comma and 、.
        p.setTempHouseList(Arrays.asList(
                house("01", null, "0", "北京市朝阳区", "11,s1"),
                house("02", null, "0", "南京市", null),
                house("07", "公租房", "0", "南京市", null),
                house("07", "商品房", "0", "南京市", null),
                house("06", null, "0", "上海市", null),
                house("01", null, "1", "上海市", null),
                house("01", null, "0", "", null),
                house("01", null, "0", "上海市", "s9")));
        ValidationConfigPojo config = new ValidationConfigPojo();
        config.setCondition1_2("廉租, 公租、安居");
        Map<String, Object> total = util.calculateHouse(p, false, config);
        assertThat(total.get(BasicinfoCalculateUtil.TOTAL)).isEqualTo(4);
        assertThat(total.get(BasicinfoCalculateUtil.TOTAL_FL)).isEqualTo(2);
        assertThat(total.get(BasicinfoCalculateUtil.TOTAL_FIRST)).isEqualTo(1);
        assertThat((BigDecimal) total.get(BasicinfoCalculateUtil.TOTAL_AREA)).isEqualByComparingTo("400");
        assertThat((BigDecimal) total.get(BasicinfoCalculateUtil.TOTAL_FL_AREA)).isEqualByComparingTo("200");
        assertThat((BigDecimal) total.get(BasicinfoCalculateUtil.TOTAL_PRICE)).isEqualByComparingTo("200");
    }

    @Test
    void registeredHousesCountByTheirNumberAndNatureText() {
        // FIRST 1 can only come from own, the one row with a city (深圳), since every address is in
        // Nanjing. TOTAL 1 then means the garage row, the number-0 row and the relationNum-2 row
        // all drop out. TOTAL_FL 1 shows that the nature text 经济适用住房 counts as welfare even with
        // an empty config.
        TempFBHouse own = fbHouse("1", "经济适用住房", "江苏南京", "深圳");
        TempFBHouse garage = fbHouse("1", "地下车库", "江苏南京", null);
        TempFBHouse none = fbHouse("0", "住宅", "江苏南京", null);
        TempFBHouse relative = fbHouse("1", "住宅", "江苏南京", null);
        relative.setRelationNum("2");
        TempBasicinfo p = person();
        p.setTempFBHouseList(Arrays.asList(own, garage, none, relative));
        Map<String, Object> total = util.calculateHouse(p, false, new ValidationConfigPojo());
        assertThat(total.get(BasicinfoCalculateUtil.TOTAL)).isEqualTo(1);
        assertThat(total.get(BasicinfoCalculateUtil.TOTAL_FL)).isEqualTo(1);
        assertThat(total.get(BasicinfoCalculateUtil.TOTAL_FIRST)).isEqualTo(1);
    }

    @Test
    void cancelledBusinessesAndRelativesRowsAddNoCapital() {
        TempBasicinfo p = person();
        // 1215 is reachable only one way: the shareholder's 1000, the 存续 legal person's 200, and
        // the business rows with type 1 (10) and no type (5). So types 2 and 3, the 注销 company and
        // the relationNum-3 row add nothing.
        p.setTempBusinessList(Arrays.asList(business("1", "10"), business("2", "20"), business("3", "40"),
                business(null, "5")));
        p.setTempFbLegalPersonList(Arrays.asList(legalPerson("注销", null, "100"), legalPerson("存续", null, "200"),
                legalPerson(null, "3", "400")));
        TempFbShareholder holder = new TempFbShareholder();
        holder.setRegisterType("在营");
        holder.setPersonalCapital(new BigDecimal("1000"));
        p.setTempFbShareholderList(Collections.singletonList(holder));
        assertThat(util.calculateJSMoney(p)).isEqualByComparingTo("1215");
    }

    @Test
    void checkedOverseasHousesWithFewerRelationsThanNamesStillAddTheMatchingOnes() {
        TempSpouse spouse = new TempSpouse();
        spouse.setName("甲");
        spouse.setRelation("2");
        TempBasicinfo p = new TempBasicinfo();
        p.setKey("check");
        p.setJwMoney(BigDecimal.ZERO);
        p.setTempSpouseList(Collections.singletonList(spouse));
        // The sum 100 can come only from the third row, whose name 甲 and relation 2 match the
        // spouse. The row listing 乙,甲 with a single relation 3, and the row with no relation, add
        // nothing and raise no error.
        p.setTempOverseasHouseList(Arrays.asList(overseasHouse("乙,甲", "3", "10"), overseasHouse("甲", null, "20"),
                overseasHouse("甲", "2", "100")));
        assertThat(BasicinfoCalculateUtil.getJwMoney(p)).isEqualByComparingTo("100");
    }

    private static TempOverseasHouse overseasHouse(String name, String relation, String money) {
        TempOverseasHouse h = new TempOverseasHouse();
        h.setName(name);
        h.setRelation(relation);
        h.setSumMoney(new BigDecimal(money));
        return h;
    }

    /**
     * Registered houses use area 80, unlike the reported houses' 100.
     */
    private static TempFBHouse fbHouse(String number, String nature, String address, String city) {
        TempFBHouse h = new TempFBHouse();
        h.setNumber(number);
        h.setNature(nature);
        h.setAddress(address);
        h.setCity(city);
        h.setArea(new BigDecimal("80"));
        return h;
    }

    private static TempBusiness business(String registerType, String capital) {
        TempBusiness b = new TempBusiness();
        b.setRegisterType(registerType);
        b.setPersonalCapital(new BigDecimal(capital));
        return b;
    }

    private static TempFbLegalPerson legalPerson(String registerType, String relationNum, String capital) {
        TempFbLegalPerson l = new TempFbLegalPerson();
        l.setRegisterType(registerType);
        l.setRelationNum(relationNum);
        l.setRegisterCapital(new BigDecimal(capital));
        return l;
    }
}
