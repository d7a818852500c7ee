// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): one picked picture; its
// path is the picked file's path (or the uri text when it has no file path); the compress path is
// that path when the picker was asked to compress, else null.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
