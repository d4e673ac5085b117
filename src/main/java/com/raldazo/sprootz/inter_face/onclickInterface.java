/*
 * Click callback with a position; VendorMyHomeFragment implements it to open screens.
 */
package com.raldazo.sprootz.inter_face;

public interface onclickInterface {
    void setClick(int position);
}
