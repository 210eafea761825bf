/*
 * Declares the dialog's public contract. The component is itself a FlowMVI store that takes the
 * pick intent and emits dialog actions. Its factory binds one instance to a Decompose context and
 * two callbacks: one receives a path string and the other receives nothing.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.api.component

import com.arkivanov.decompose.ComponentContext
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogAction
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogIntent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogState
import pro.respawn.flowmvi.api.Store

interface DownloadsDirectoryPickerDialogComponent :
    Store<DownloadsDirectoryPickerDialogState, DownloadsDirectoryPickerDialogIntent, DownloadsDirectoryPickerDialogAction> {

    fun interface Factory {
        /**
         * Callbacks are given per instance, so each caller chooses where a path or a failure goes.
         */
        fun create(
            context: ComponentContext,
            onConfirmation: (String) -> Unit,
            onFailure: () -> Unit,
        ): DownloadsDirectoryPickerDialogComponent
    }
}
