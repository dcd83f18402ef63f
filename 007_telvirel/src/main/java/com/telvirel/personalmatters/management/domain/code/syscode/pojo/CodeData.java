/*
 * Holds one code entry with an id, code, name, type flag, version and sort value, exposed through
 * plain getters and setters. Instances order by their id parsed as an integer, not by codeSort.
 * The three- and four-argument constructors leave id and version null, so an id must be set before
 * such objects are compared.
 */
package com.telvirel.personalmatters.management.domain.code.syscode.pojo;

public class CodeData implements Comparable<CodeData>{

    private String id;

    private String code;
    private String name;


    private String typeFlag;

    private String version;

    /**
     * Stays 0 when the object is built with the no-argument or three-argument constructor.
     */
    private int codeSort;

    public CodeData(){

    }

    public CodeData(String code,String name,String typeFlag){
        this.code=code;
        this.name=name;
        this.typeFlag=typeFlag;
    }

    public CodeData(String code, String name, String typeFlag, int codeSort) {
        this.code = code;
        this.name = name;
        this.typeFlag = typeFlag;
        this.codeSort = codeSort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCodeSort() {
        return codeSort;
    }

    public void setCodeSort(int codeSort) {
        this.codeSort = codeSort;
    }

    @Override
    public String toString() {
        // The id is left out of this text.
        return "CodeData [code=" + code + ", name=" + name + ", typeFlag=" + typeFlag + ", version=" + version
                + ", codeSort=" + codeSort + "]";
    }

    @Override
    public int compareTo(CodeData codeData) {
        // Returns the difference of the two parsed ids. For ids 5 and 12 it gives -7, so 5 sorts
        // first. A null or non-numeric id throws NumberFormatException.
        return Integer.parseInt(this.getId())-(Integer.parseInt(codeData.getId()));
    }
}
