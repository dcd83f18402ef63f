// Stand-in for Aspose.Words (commercial library, not served by any registry): only the members the
// project calls, doing the work over Apache POI XWPF (.docx). Binary .doc files, page layout,
// PDF and image output need a layout/rendering engine and are not available here.
package com.aspose.words;

/**
 * A node that can hold other nodes.
 */
public abstract class CompositeNode extends Node {
}
