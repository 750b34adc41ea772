/* Replacement for TakePhoto 4.0 written from this app's callers, over the system camera and picker intents. */
package com.jph.takephoto.model;

/** One picked picture: the path of its file. */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
