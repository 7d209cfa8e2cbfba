package com.mivonex.android.address.model;

/**
 * A city the user can pick: its name, its city code, and the full pinyin of the name in upper
 * case (e.g. "HANGZHOU") for sorting and grouping. Saved with Gson as the selected address.
 */
public class AddressModel {

    private String name;
    private int code;
    private String pinyinStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPinyinStr() {
        return pinyinStr;
    }

    public void setPinyinStr(String pinyinStr) {
        this.pinyinStr = pinyinStr;
    }

    /**
     * The group letter: the first letter of pinyinStr, e.g. "H" for "HANGZHOU".
     */
    public String getPinyin() {
        return pinyinStr.substring(0, 1);
    }
}
