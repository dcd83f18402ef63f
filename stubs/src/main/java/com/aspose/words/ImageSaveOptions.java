// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
package com.aspose.words;

/**
 * Options for saving pages as images. Rendering pages needs a layout engine, which is not
 * available here: Document.save with these options fails.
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
