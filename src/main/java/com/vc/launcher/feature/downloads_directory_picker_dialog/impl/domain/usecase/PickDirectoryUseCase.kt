/*
 * Suspending contract for choosing a directory, which reports success, cancellation or picker
 * failure as a PickDirectoryResult.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.usecase

import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.result.PickDirectoryResult

interface PickDirectoryUseCase {
    suspend operator fun invoke(): PickDirectoryResult
}
