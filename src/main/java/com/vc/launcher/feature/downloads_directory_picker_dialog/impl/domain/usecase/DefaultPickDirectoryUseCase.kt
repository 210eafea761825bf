/*
 * Opens the FileKit directory picker and maps what it returns onto PickDirectoryResult, turning
 * any failure other than cancellation into PickerUnavailable.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.usecase

import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.result.PickDirectoryResult
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.absolutePath
import io.github.vinceglb.filekit.dialogs.openDirectoryPicker
import java.util.concurrent.CancellationException

class DefaultPickDirectoryUseCase : PickDirectoryUseCase {
    override suspend fun invoke(): PickDirectoryResult {
        val directory = try {
            FileKit.openDirectoryPicker()
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Throwable) {
            return PickDirectoryResult.Error.PickerUnavailable
        }

        // A null directory from the picker becomes Cancelled; otherwise the absolute path, with
        // surrounding whitespace trimmed, is returned.
        return directory?.let { pickedDirectory ->
            PickDirectoryResult.Success(
                directoryPath = pickedDirectory.absolutePath().trim(),
            )
        } ?: PickDirectoryResult.Cancelled
    }
}
