package com.melrezo.pianonotes;

import java.io.File;

/**
 * Told which row of the file list was tapped.
 */
public interface FileListClickInterface {
    void getPosition(int position, File file);
}
