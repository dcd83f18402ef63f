/*
 * Picks and constructs the exporter for one section of a summary search from a string key, and
 * each result is an AbstractSumSearchExport subclass bound to the given file path. Three static
 * lookups cover different key schemes. getInstance uses section numbers. getInstance2023 uses
 * descriptive names and passes section titles from SumConfig2022Enum. getInstanceForZZB2023 uses
 * the same names with titles from SumConfig2022ZZBEnum and adds two more sections. No state is
 * kept between calls, so each call builds a new exporter; a key that no case matches yields null,
 * and callers must check the result before using it.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;

/**
 * Holds only static lookups. String switch cases match with equals, so matching is exact and
 * case-sensitive: "marriage" does not reach the "Marriage" case.
 */
public class SumSearchExportFactory {

    /**
     * Numbered-section lookup in which every exporter gets only the file path, so each keeps the
     * title its single-argument constructor sets. Sub-section keys join a number and a part with a
     * hyphen, as in "13-2" for SumSearchExport13_2.
     */
    public static AbstractSumSearchExport getInstance(String key, String filePath) {
        // A switch on a String calls key.hashCode(), so a null key throws NullPointerException
        // instead of reaching the null return below.
        switch (key) {
            case "0":
                return new SumSearchExport0(filePath);
            case "1":
                return new SumSearchExport1(filePath);
            case "2-1":
                return new SumSearchExport21(filePath);
            case "2-2":
                return new SumSearchExport22(filePath);
            case "3-1":
                return new SumSearchExport31(filePath);
            case "3-2":
                return new SumSearchExport32(filePath);
            case "4":
                return new SumSearchExport4(filePath);
            case "5":
                return new SumSearchExport5(filePath);
            case "6-1":
                return new SumSearchExport61(filePath);
            case "6-2":
                return new SumSearchExport62(filePath);
            case "7":
                return new SumSearchExport7(filePath);
            case "8":
                return new SumSearchExport8(filePath);
            case "9":
                return new SumSearchExport9(filePath);
            case "10":
                return new SumSearchExport10(filePath);
            case "11":
                return new SumSearchExport11(filePath);
            case "12":
                return new SumSearchExport12(filePath);
            case "13-1":
                return new SumSearchExport13_1(filePath);
            case "13-2":
                return new SumSearchExport13_2(filePath);
            case "13-3":
                return new SumSearchExport13_3(filePath);
            case "14-1":
                return new SumSearchExport14_1(filePath);
            case "14-2":
                return new SumSearchExport14_2(filePath);
            // The only non-numeric key in this lookup, and it must match these characters exactly.
            case "房产专项":
                return new SumSearchExportFCZX(filePath);
        }
        // Reached for any key with no case, such as "15", which gives the caller null rather than
        // an exception.
        return null;
    }

    /**
     * Name-based lookup in which most cases hand the exporter a title read from SumConfig2022Enum.
     * Several exporters are shared with getInstance under new keys: "DomesticInvest" builds the
     * same SumSearchExport12 as key "12", while the business and overseas-deposit sections switch
     * to the _2023 classes.
     */
    public static AbstractSumSearchExport getInstance2023(String key, String filePath) {
        switch (key) {
            // "0", "Marriage" and "BodyStatus" use single-argument constructors here and in
            // getInstanceForZZB2023, so their titles come from the exporter classes and not from
            // an enum.
            case "0":
                return new SumSearchExport0(filePath);
            case "Marriage":
                return new SumSearchExport1(filePath);
            case "BodyStatus":
                return new BodyStatusExport(filePath);
            case "AbroadNo":
                // The enum constant with the same name as the key supplies the title.
                // SumSearchExportForeignHonor's two-argument constructor, for example, stores such
                // a title in place of its default.
                return new SumSearchExport21(filePath, SumConfig2022Enum.AbroadNo.getTitle());
            case "Abroad":
                return new SumSearchExport22(filePath, SumConfig2022Enum.Abroad.getTitle());
            case "PassportNo":
                return new SumSearchExport31(filePath, SumConfig2022Enum.PassportNo.getTitle());
            case "Passport":
                return new SumSearchExport32(filePath, SumConfig2022Enum.Passport.getTitle());
            case "Emigrate":
                return new SumSearchExport61(filePath, SumConfig2022Enum.Emigrate.getTitle());
            case "StationedAbroad":
                return new SumSearchExport62(filePath, SumConfig2022Enum.StationedAbroad.getTitle());
            case "Employ":
                return new SumSearchExport7(filePath, SumConfig2022Enum.Employ.getTitle());
            case "Criminal":
                return new SumSearchExport8(filePath, SumConfig2022Enum.Criminal.getTitle());
            case "Salary":
                // Salary, and OverseasHouse below, are built without an enum title in this lookup,
                // although getInstanceForZZB2023 passes one for both.
                return new SumSearchExport9(filePath);
            case "Income":
                return new SumSearchExport10(filePath, SumConfig2022Enum.Income.getTitle());
            case "House":
                return new SumSearchExport11(filePath, SumConfig2022Enum.House.getTitle());
            case "OverseasHouse":
                return new SumSearchExportOverseasHouse(filePath);
            case "Stock":
                return new SumSearchExportStock(filePath, SumConfig2022Enum.Stock.getTitle());
            case "OverseasStock":
                return new SumSearchExportOverseasStock(filePath, SumConfig2022Enum.OverseasStock.getTitle());

            case "Fund":
                return new SumSearchExportFund(filePath, SumConfig2022Enum.Fund.getTitle());
            case "OverseasFund":
                return new SumSearchExportOverseasFund(filePath, SumConfig2022Enum.OverseasFund.getTitle());


            case "Insurance":
                return new SumSearchExportInsurance(filePath, SumConfig2022Enum.Insurance.getTitle());
            case "OverseasInsurance":
                return new SumSearchExportOverseasInsurance(filePath, SumConfig2022Enum.OverseasInsurance.getTitle());
            case "DomesticInvest":
                return new SumSearchExport12(filePath, SumConfig2022Enum.DomesticInvest.getTitle());
            case "OverseasInvest":
                return new SumSearchExportOverseasInvest(filePath, SumConfig2022Enum.OverseasInvest.getTitle());
            case "Business":
                // The business sections use the _2023 exporters here, while getInstance keys
                // "13-1" to "13-3" build the SumSearchExport13_x classes.
                return new SumSearchExport13_1_2023(filePath, SumConfig2022Enum.Business.getTitle());
            case "AgencyBusiness":
                return new SumSearchExport13_2_2023(filePath, SumConfig2022Enum.AgencyBusiness.getTitle());
            case "StockBusiness":
                return new SumSearchExport13_3_2023(filePath, SumConfig2022Enum.StockBusiness.getTitle());
            case "OverseasDeposit":
                return new SumSearchExport14_1_2023(filePath, SumConfig2022Enum.OverseasDeposit.getTitle());


        }
        // Unknown keys return null, including numbered ones such as "4" or "5" that only
        // getInstance accepts.
        return null;
    }


    /**
     * Same key set as getInstance2023, but titles come from SumConfig2022ZZBEnum, so the two
     * lookups can label a section differently while building the same exporter class.
     */
    public static AbstractSumSearchExport getInstanceForZZB2023(String key, String filePath) {
        switch (key) {
            case "0":
                return new SumSearchExport0(filePath);
            case "Marriage":
                return new SumSearchExport1(filePath);
            case "BodyStatus":
                return new BodyStatusExport(filePath);

            case "AbroadNo":
                return new SumSearchExport21(filePath, SumConfig2022ZZBEnum.AbroadNo.getTitle());
            case "Abroad":
                return new SumSearchExport22(filePath, SumConfig2022ZZBEnum.Abroad.getTitle());
            case "PassportNo":
                return new SumSearchExport31(filePath, SumConfig2022ZZBEnum.PassportNo.getTitle());
            case "Passport":
                return new SumSearchExport32(filePath, SumConfig2022ZZBEnum.Passport.getTitle());
            case "Emigrate":
                return new SumSearchExport61(filePath, SumConfig2022ZZBEnum.Emigrate.getTitle());
            case "StationedAbroad":
                return new SumSearchExport62(filePath, SumConfig2022ZZBEnum.StationedAbroad.getTitle());
            case "Employ":
                return new SumSearchExport7(filePath, SumConfig2022ZZBEnum.Employ.getTitle());
            case "Criminal":
                return new SumSearchExport8(filePath, SumConfig2022ZZBEnum.Criminal.getTitle());
            case "Salary":
                // Unlike getInstance2023, this lookup passes an enum title to both Salary and
                // OverseasHouse.
                return new SumSearchExport9(filePath, SumConfig2022ZZBEnum.Salary.getTitle());
            case "Income":
                return new SumSearchExport10(filePath, SumConfig2022ZZBEnum.Income.getTitle());
            case "House":
                return new SumSearchExport11(filePath, SumConfig2022ZZBEnum.House.getTitle());
            case "OverseasHouse":
                return new SumSearchExportOverseasHouse(filePath, SumConfig2022ZZBEnum.OverseasHouse.getTitle());
            case "Stock":
                return new SumSearchExportStock(filePath, SumConfig2022ZZBEnum.Stock.getTitle());
            case "OverseasStock":
                return new SumSearchExportOverseasStock(filePath, SumConfig2022ZZBEnum.OverseasStock.getTitle());

            case "Fund":
                return new SumSearchExportFund(filePath, SumConfig2022ZZBEnum.Fund.getTitle());
            case "OverseasFund":
                return new SumSearchExportOverseasFund(filePath, SumConfig2022ZZBEnum.OverseasFund.getTitle());


            case "Insurance":
                return new SumSearchExportInsurance(filePath, SumConfig2022ZZBEnum.Insurance.getTitle());
            case "OverseasInsurance":
                return new SumSearchExportOverseasInsurance(filePath, SumConfig2022ZZBEnum.OverseasInsurance.getTitle());
            case "DomesticInvest":
                return new SumSearchExport12(filePath, SumConfig2022ZZBEnum.DomesticInvest.getTitle());
            case "OverseasInvest":
                return new SumSearchExportOverseasInvest(filePath, SumConfig2022ZZBEnum.OverseasInvest.getTitle());
            case "Business":
                return new SumSearchExport13_1_2023(filePath, SumConfig2022ZZBEnum.Business.getTitle());
            case "AgencyBusiness":
                return new SumSearchExport13_2_2023(filePath, SumConfig2022ZZBEnum.AgencyBusiness.getTitle());
            case "StockBusiness":
                return new SumSearchExport13_3_2023(filePath, SumConfig2022ZZBEnum.StockBusiness.getTitle());
            case "OverseasDeposit":
                return new SumSearchExport14_1_2023(filePath, SumConfig2022ZZBEnum.OverseasDeposit.getTitle());
            // ForeignHonor and ForeignPublication exist only in this lookup, and getInstance2023
            // returns null for them.
            case "ForeignHonor":
                return new SumSearchExportForeignHonor(filePath, SumConfig2022ZZBEnum.ForeignHonor.getTitle());
            case "ForeignPublication":
                return new SumSearchExportForeignPublication(filePath, SumConfig2022ZZBEnum.ForeignPublication.getTitle());
        }
        // Reached for any unmatched key.
        return null;
    }

}
