/*
 * Holds a long value together with one niger configuration object.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

public class collage {
    public long decade;

    public niger name;
}
