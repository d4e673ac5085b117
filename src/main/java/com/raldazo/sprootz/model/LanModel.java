package com.raldazo.sprootz.model;

/**
 * One language tile: the language name and its drawable resource id.
 */
public class LanModel {
    String name;
    int image;

    public LanModel(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
