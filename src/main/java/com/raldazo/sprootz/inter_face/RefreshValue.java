package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying main_pos and sub_pos as ints, plus three strings.
 */
public interface RefreshValue {
     void refresh(int main_pos, int sub_pos, String id, String name, String type);
}
