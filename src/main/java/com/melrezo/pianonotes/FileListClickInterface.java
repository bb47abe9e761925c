package com.melrezo.pianonotes;

import java.io.File;

/**
 * Told which row of the file list was tapped.
 */
public interface FileListClickInterface {
    void onFileClicked(int position, File file);
}
