// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Control characters with a meaning in document text.
 */
public final class ControlChar {
    /**
     * Line break within a paragraph; written as a Word line break.
     */
    public static final String LINE_BREAK = "\u000b";

    private ControlChar() {
    }
}
