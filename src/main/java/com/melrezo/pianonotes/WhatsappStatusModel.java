/*
 * Holds one recording's name, Uri, path and file name, all fixed in the constructor. Only the Uri
 * and the path can be read back.
 */
package com.melrezo.pianonotes;

import android.net.Uri;

/**
 * One recording as WhatsappStatusAdapter shows it.
 */
public class WhatsappStatusModel {
    private String name;
    private Uri uri;
    private String path;
    private String filename;

    public WhatsappStatusModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
