/*
 * Describes one formatted piece of content with flags for bold, horizontal and vertical centering,
 * transparency, color and merging, plus lists of sort keys and bold items. Every constructor sets
 * content and some flags, then calls initBoldArray so boldList and boldText start empty. The two
 * constructors that take sort keys also parse each key for a DESC| prefix into
 * ExportNineWordSortDTO entries. The remaining fields are filled afterwards through setters.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import java.util.ArrayList;
import java.util.List;

public class ExportNineWordDTO {
    private boolean bold;
    private boolean center;
    private boolean verticalCenter;
    private String content;
    private String keyWord;
    private String relationNum;

    private String groupWord;
    private boolean transparent;
    /**
     * color starts true while bold, center, verticalCenter, transparent and ifMerge start false;
     * setColor(false) turns it off.
     */
    private boolean color = true;
    /**
     * sort stays null under the first three constructors; only the sort-taking constructors create
     * the list, empty when no keys are passed.
     */
    private List<ExportNineWordSortDTO> sort;
    private List<ExportNineWordBoldDTO> boldList;

    private List<String> boldText;

    private boolean ifMerge = false;

    /**
     * Called last in every constructor so boldList and boldText are not null after construction,
     * even when no bold items are ever added.
     */
    private void initBoldArray() {
        this.boldList = new ArrayList<>();
        this.boldText = new ArrayList<>();
    }

    public ExportNineWordDTO() {
        initBoldArray();
    }
    public ExportNineWordDTO(String content) {
        this.content = content;
        initBoldArray();
    }
    public ExportNineWordDTO(boolean bold, String content) {
        this.bold = bold;
        this.content = content;
        initBoldArray();
    }
    /**
     * verticalCenter is left false here; the next constructor is the one that sets it.
     */
    public ExportNineWordDTO(boolean bold, boolean center, String content, String... sort) {
        this.bold = bold;
        this.center = center;
        this.content = content;
        this.sort = new ArrayList<>();
        // Each key prefixed with DESC| is stripped of the marker and added with the extra argument
        // 1, others with the name alone: "DESC|rank" gives ("rank", 1) and "name" gives ("name").
        // replace removes every occurrence of DESC|, not only the leading one.
        for (String s : sort) {
            if (s.startsWith("DESC|")) {
                s = s.replace("DESC|", "");
                this.sort.add(new ExportNineWordSortDTO(s, 1));
            }else{
                this.sort.add(new ExportNineWordSortDTO(s));
            }
        }
        initBoldArray();
    }
    public ExportNineWordDTO(boolean bold, boolean center, boolean verticalCenter, String content, String... sort) {
        this.bold = bold;
        this.center = center;
        this.content = content;
        this.verticalCenter = verticalCenter;
        this.sort = new ArrayList<>();
        // Same parsing as the constructor above; entries keep the order the keys were passed in.
        for (String s : sort) {
            if (s.startsWith("DESC|")) {
                s = s.replace("DESC|", "");
                this.sort.add(new ExportNineWordSortDTO(s, 1));
            }else{
                this.sort.add(new ExportNineWordSortDTO(s));
            }
        }
        initBoldArray();
    }

    public List<ExportNineWordSortDTO> getSort() {
        return sort;
    }

    public void setSort(List<ExportNineWordSortDTO> sort) {
        this.sort = sort;
    }

    public List<ExportNineWordBoldDTO> getBoldList() {
        return boldList;
    }

    public void setBoldList(List<ExportNineWordBoldDTO> boldList) {
        this.boldList = boldList;
    }

    public List<String> getBoldText() {
        return boldText;
    }

    public void setBoldText(List<String> boldText) {
        this.boldText = boldText;
    }

    public boolean getCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public boolean getVerticalCenter() {
        return verticalCenter;
    }

    public void setVerticalCenter(boolean verticalCenter) {
        this.verticalCenter = verticalCenter;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

    public String getGroupWord() {
        return groupWord;
    }

    public void setGroupWord(String groupWord) {
        this.groupWord = groupWord;
    }

    public boolean getTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public boolean getColor() {
        return this.color;
    }

    public void setIfMerge(boolean ifMerge) {
        this.ifMerge = ifMerge;
    }

    /**
     * ifMerge starts false and changes only through setIfMerge.
     */
    public boolean getIfMerge() {
        return ifMerge;
    }
}
