package com.raldazo.sprootz.model;

/**
 * One dashboard tile: a drawable resource id, its label and the count shown on it.
 */
public class JbHomeModel {
    int image;
    String name;
    String count;

    public JbHomeModel(int image, String name, String count) {
        this.image = image;
        this.name = name;
        this.count = count;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
