// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): one picked picture; its
// path and compress path are the picked file's path (or the uri text when it has no file path).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPath() {
        return compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
