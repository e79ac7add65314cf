package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

/**
 * Plain data holder with no behaviour. Until assigned, every long field is 0 and every String
 * field is null.
 */
public class AdConfig {
    public long updatedAt;
    public String primaryName;
    public String primaryValue;
    public String secondaryName;
    public String secondaryValue;
    public String tertiaryName;
    public String tertiaryValue;
    public String quaternaryName;
    public String quaternaryValue;
    public long maxShows;
    public long impressions;
    public long clicks;
    public String keyword;
    public String title;
    public String description;
    public String url;
    public long expiresAt;
}
