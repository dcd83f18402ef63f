// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
package com.aspose.words;

/**
 * Font folders used when rendering. Nothing is rendered here, so the folder is only kept.
 */
public class FontSettings {

    private static final FontSettings DEFAULT = new FontSettings();

    private String fontsFolder;

    public static FontSettings getDefaultInstance() {
        return DEFAULT;
    }

    public void setFontsFolder(String fontFolder, boolean recursive) {
        this.fontsFolder = fontFolder;
    }
}
