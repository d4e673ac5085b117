/*
 * Callback that receives an adapter position as an int.
 */
package com.raldazo.sprootz.inter_face;

public interface on_double_nested_interface {
    void on_nested(int adapterposition);
}
