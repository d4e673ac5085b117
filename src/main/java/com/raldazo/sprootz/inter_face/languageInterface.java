/*
 * Single-method callback that hands over a language string.
 */
package com.raldazo.sprootz.inter_face;

public interface languageInterface {
    void language(String lang);
}
