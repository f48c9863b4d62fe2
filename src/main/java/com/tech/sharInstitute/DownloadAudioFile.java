package com.tech.sharInstitute;

/**
 * Receives the position of a chat audio entry and whether it is to be downloaded.
 */
public interface DownloadAudioFile {
    void ItemSelected(int position, boolean isDownload);
}
