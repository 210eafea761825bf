/*
 * Turns the pick intent into dialog actions by calling the directory-picking use case and mapping
 * its three results. Each PickDirectory intent runs the use case once inside the store's reducer.
 * A success sends NavigateToInstaller with the returned path, an error sends PickDirectoryFailed,
 * and a cancellation sends nothing. The reducer reads and writes no state, so every intent is
 * handled the same way no matter what came before.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.impl.presentation.container

import com.arkivanov.decompose.ComponentContext
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogAction
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogContainer
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogIntent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogState
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.result.PickDirectoryResult
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.usecase.PickDirectoryUseCase
import pro.respawn.flowmvi.api.store

/**
 * The use case is the only collaborator the reducer calls, and the test replaces it through a Koin
 * module to script results.
 */
internal class DownloadsDirectoryPickerDialogContainerImpl(
    context: ComponentContext,
    pickDirectoryUseCase: PickDirectoryUseCase,
) : DownloadsDirectoryPickerDialogContainer {

    // Overrides the API factory only to narrow the return type to this class.
    fun interface Factory : DownloadsDirectoryPickerDialogContainer.Factory {
        override fun create(context: ComponentContext): DownloadsDirectoryPickerDialogContainerImpl
    }

    // A picked directory navigates on, a failure is reported, and a cancelled pick does nothing.
    override val store = store<DownloadsDirectoryPickerDialogState, DownloadsDirectoryPickerDialogIntent, DownloadsDirectoryPickerDialogAction> { intent ->
        when (intent) {
            // The use case is awaited here, so an action is sent only after the picker returns,
            // and each repeated intent calls the use case again.
            DownloadsDirectoryPickerDialogIntent.PickDirectory -> when (val result = pickDirectoryUseCase()) {
                is PickDirectoryResult.Success -> action(DownloadsDirectoryPickerDialogAction.NavigateToInstaller(result.directoryPath))
                // No action means neither callback fires, so a later intent can try again; the
                // test that scripts Cancelled and then Success depends on this.
                PickDirectoryResult.Cancelled -> Unit
                is PickDirectoryResult.Error -> action(DownloadsDirectoryPickerDialogAction.PickDirectoryFailed)
            }
        }
    }
}
