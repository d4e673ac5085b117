package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying a name and an id, both strings.
 */
public interface ListInterface {
    void update(String name, String id);
}
