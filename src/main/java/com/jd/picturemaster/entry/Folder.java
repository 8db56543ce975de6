/*
 * Groups Image objects under a display name.
 */
package com.jd.picturemaster.entry;

import java.util.ArrayList;

/**
 * A named group of device images (one directory, or all images).
 */
public class Folder {
    private String name;
    private ArrayList<Image> images;

    public Folder(String name) {
        // Starts with its own empty list.
        this(name, new ArrayList<Image>());
    }

    public Folder(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so images added by addImage appear in it, and changes made to it
     * change the folder.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public void addImage(Image image) {
        images.add(image);
    }
}
