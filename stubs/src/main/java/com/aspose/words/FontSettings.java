// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Font folders used when rendering. Only page images use it: a .ttf file in the folder draws their text.
 */
public class FontSettings {

    private static final FontSettings DEFAULT = new FontSettings();

    private String fontsFolder;

    public static FontSettings getDefaultInstance() {
        return DEFAULT;
    }

    public String getFontsFolder() {
        return fontsFolder;
    }

    public void setFontsFolder(String fontFolder, boolean recursive) {
        this.fontsFolder = fontFolder;
    }
}
