/*
 * Callback that receives an adapter position as an int.
 */
package com.raldazo.sprootz.inter_face;

public interface review {
    void on_review(int adapterposition);
}
