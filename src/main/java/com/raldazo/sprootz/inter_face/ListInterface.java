package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying an id and a name, both strings.
 */
public interface ListInterface {
    void update(String id, String name);
}
