// Stand-in for Spire.XLS's com.spire.xls.ExcelVersion (commercial library, not served by any registry):
// the Excel file versions the project saves to.
package com.spire.xls;

public enum ExcelVersion {
    Version97to2003,
    Version2007,
    Version2010,
    Version2013,
    Version2016
}
