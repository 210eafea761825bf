/*
 * Wraps the dialog's store in FlowMVI's Container interface, with a factory that builds one
 * container from a Decompose component context.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.api.container

import com.arkivanov.decompose.ComponentContext
import pro.respawn.flowmvi.api.Container

interface DownloadsDirectoryPickerDialogContainer :
    Container<DownloadsDirectoryPickerDialogState, DownloadsDirectoryPickerDialogIntent, DownloadsDirectoryPickerDialogAction> {

    fun interface Factory {
        fun create(context: ComponentContext): DownloadsDirectoryPickerDialogContainer
    }
}
