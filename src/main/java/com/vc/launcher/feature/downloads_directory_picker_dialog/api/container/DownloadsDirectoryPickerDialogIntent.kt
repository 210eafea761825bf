/*
 * The dialog accepts one intent: a request to pick a directory.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.api.container

sealed interface DownloadsDirectoryPickerDialogIntent {
    data object PickDirectory : DownloadsDirectoryPickerDialogIntent
}
