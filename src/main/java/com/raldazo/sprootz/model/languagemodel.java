/*
 * Plain holder that pairs a boxed Integer img with a primitive int language. Only img can be null.
 */
package com.raldazo.sprootz.model;

public class languagemodel {
    Integer img;
    int language;

    public languagemodel(Integer img, int language) {
        this.img = img;
        this.language = language;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
