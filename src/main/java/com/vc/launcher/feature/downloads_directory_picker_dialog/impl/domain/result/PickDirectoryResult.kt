/*
 * Models the three outcomes of choosing a directory: a picked path, a user cancellation, or an
 * unavailable picker.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.result

sealed interface PickDirectoryResult {
    data class Success(val directoryPath: String) : PickDirectoryResult

    data object Cancelled : PickDirectoryResult

    sealed interface Error : PickDirectoryResult {
        data object PickerUnavailable : Error
    }
}
