/*
 * Holds a config as public long and String fields with no behaviour; the app's tests read and
 * write it as JSON through Gson, which keys each value by its field name.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

public class niger {
    /**
     * When Gson reads JSON that lacks a key, the matching field stays at its default: zero for the
     * long fields, null for the String ones.
     */
    public long feat;
    public String anuraganuraag11;
    public String anuraganuraag12;
    public String anuraganuraag21;
    public String anuraganuraag22;
    public String anuraganuraag31;
    public String anuraganuraag32;
    public String anuraganuraag41;
    public String anuraganuraag42;
    public long adelaide;
    public long hates;
    public long isaiah;
    public String oman;
    public String ashlee;
    public String sanchit;
    public String treatments;
    public long elumalai;
}
