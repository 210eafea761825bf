/*
 * Wraps a dialog's state store in a Decompose component and turns the store's actions into calls
 * on the caller's callbacks. The store is built by the container factory, retained through the
 * component context and exposed by delegation, so callers send intents and read state on the
 * component itself. A confirmation action passes its absolute path to onConfirmation, and a failed
 * pick calls onFailure.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.impl.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.component.DownloadsDirectoryPickerDialogComponent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogAction
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogContainer
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogIntent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogState
import pro.respawn.flowmvi.api.Store
import pro.respawn.flowmvi.essenty.dsl.retainedStore
import pro.respawn.flowmvi.essenty.lifecycle.subscribe

/**
 * Both the lifecycle and the store API come from delegation, so the class adds only the
 * action-forwarding logic below.
 */
internal class DefaultDownloadsDirectoryPickerDialogComponent(
    context: ComponentContext,
    onConfirmation: (String) -> Unit,
    onFailure: () -> Unit,
    containerFactory: DownloadsDirectoryPickerDialogContainer.Factory,
) : DownloadsDirectoryPickerDialogComponent,
    ComponentContext by context,
    Store<DownloadsDirectoryPickerDialogState, DownloadsDirectoryPickerDialogIntent, DownloadsDirectoryPickerDialogAction> by context.retainedStore(
        factory = { containerFactory.create(context) },
    ) {

    // Narrows create's return type to this class; as a fun interface, a lambda can implement it.
    fun interface Factory : DownloadsDirectoryPickerDialogComponent.Factory {
        override fun create(
            context: ComponentContext,
            onConfirmation: (String) -> Unit,
            onFailure: () -> Unit,
        ): DefaultDownloadsDirectoryPickerDialogComponent
    }

    init {
        // Forwards store actions to the caller's callbacks while the component is started.
        subscribe {
            actions.collect { action ->
                when (action) {
                    is DownloadsDirectoryPickerDialogAction.NavigateToInstaller -> {
                        // The path is handed on unchanged.
                        onConfirmation(action.newAbsolutePath)
                    }
                    is DownloadsDirectoryPickerDialogAction.PickDirectoryFailed -> {
                        onFailure()
                    }
                }
            }
        }
    }
}
