/*
 * Target folder kinds; DownloadService compares their ordinals with the task's type int.
 */
package net.belrobex.library.download;

public enum FileType {
    APK, IMG, AUDIO, TXT, OFFICE
}
