/*
 * No-argument callback; each implementer decides what a call triggers.
 */
package com.raldazo.sprootz.inter_face;

public interface updateInterface {
    void update();
}
