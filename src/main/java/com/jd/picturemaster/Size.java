/*
 * Holds a picture's width and height as strings, set once in the constructor and read through the
 * getters.
 */
package com.jd.picturemaster;

/**
 * Width and height of a picture spec, kept as text.
 */
public class Size {
    private String width;
    private String height;

    public Size(String width, String height) {
        this.width = width;
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
