package com.telvirel.personalmatters.inputreport.api.sum.export;

/**
 * Item 13-2 of the older layout. It writes the same sheet as SumSearchExport13_2_2023, which
 * already carries the 13-2 title.
 */
public class SumSearchExport13_2 extends SumSearchExport13_2_2023 {

    public SumSearchExport13_2(String file) {
        super(file);
    }

    public SumSearchExport13_2(String file, String title) {
        super(file, title);
    }
}
