package com.telvirel.personalmatters.inputreport.api.sum.export;

/**
 * Item 13-1 of the older layout. It writes the same sheet as SumSearchExport13_1_2023, which
 * already carries the 13-1 title.
 */
public class SumSearchExport13_1 extends SumSearchExport13_1_2023 {

    public SumSearchExport13_1(String file) {
        super(file);
    }

    public SumSearchExport13_1(String file, String title) {
        super(file, title);
    }
}
