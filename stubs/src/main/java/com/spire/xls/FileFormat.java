// Stand-in for Spire.XLS's com.spire.xls.FileFormat (commercial library, not served by any registry):
// the file formats the project saves to.
package com.spire.xls;

public enum FileFormat {
    Version97to2003,
    Version2007,
    Version2010,
    Version2013,
    Version2016
}
