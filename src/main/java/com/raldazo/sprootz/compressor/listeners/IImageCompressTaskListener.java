/*
 * Callback for an image compression task: compressed files on success, or the error.
 */
package com.raldazo.sprootz.compressor.listeners;

import java.io.File;
import java.util.List;

public interface IImageCompressTaskListener {
    void onComplete(List<File> compressed);
    void onError(Throwable error);
}
