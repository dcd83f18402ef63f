// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files and page layout
// are not available here; PDF and page images are written plainly (see Document.save).
package com.aspose.words;

/**
 * Options for saving pages as images. Pages are not laid out here: Document.save with these
 * options draws the page's share of the text lines plainly.
 */
public class ImageSaveOptions {

    private final int saveFormat;
    private int pageIndex;
    private int jpegQuality;
    private boolean prettyFormat;
    private boolean useAntiAliasing;

    public ImageSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    public int getSaveFormat() {
        return saveFormat;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    public void setPrettyFormat(boolean prettyFormat) {
        this.prettyFormat = prettyFormat;
    }

    public void setUseAntiAliasing(boolean useAntiAliasing) {
        this.useAntiAliasing = useAntiAliasing;
    }
}
