/*
 * Click callback carrying a single int position.
 */
package com.raldazo.sprootz.inter_face;

public interface onclick_nested_Interface {
    void nested_setClick(int position);
}
