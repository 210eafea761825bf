/*
 * Outcomes the dialog emits: an absolute path that was chosen, or a failed pick with no data.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.api.container

sealed interface DownloadsDirectoryPickerDialogAction {
    data class NavigateToInstaller(val newAbsolutePath: String) : DownloadsDirectoryPickerDialogAction

    data object PickDirectoryFailed : DownloadsDirectoryPickerDialogAction
}
