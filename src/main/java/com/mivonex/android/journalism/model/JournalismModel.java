/*
 * Holds two text values that start as empty strings rather than null.
 */
package com.mivonex.android.journalism.model;

public class JournalismModel {

    public String text1 = "";

    public String text2 = "";

}
