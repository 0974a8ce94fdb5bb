package com.melbenix.rdpr.model;

/* One row of the offline map spinner: a file name and its icon. */
public class ItemData {
    private String text;
    private int imageId;

    public ItemData(String text, int imageId) {
        this.text = text;
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public int getImageId() {
        return imageId;
    }
}
