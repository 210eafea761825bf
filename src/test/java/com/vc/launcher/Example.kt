/*
 * Runs the dialog from a console. It starts Koin with the feature module, builds the component on
 * a fresh lifecycle, resumes it and asks for a directory. It exits with code 0 after printing the
 * path, or with code 1 on failure.
 */
package com.vc.launcher

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.component.DownloadsDirectoryPickerDialogComponent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogIntent
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.di.downloadsDirectoryPickerDialogFeatureModule
import org.koin.core.context.startKoin
import kotlin.system.exitProcess

// The launcher's part: Enter asks again after a cancelled pick.
fun main() {
    // startKoin registers a global Koin instance, whereas the test uses koinApplication so that
    // each run gets its own.
    val koin = startKoin { modules(downloadsDirectoryPickerDialogFeatureModule) }.koin
    val lifecycle = LifecycleRegistry()
    val dialog = koin.get<DownloadsDirectoryPickerDialogComponent.Factory>().create(
        DefaultComponentContext(lifecycle),
        onConfirmation = { path ->
            println("Installing into $path")
            exitProcess(0)
        },
        onFailure = {
            println("The directory picker is unavailable")
            exitProcess(1)
        },
    )
    lifecycle.resume()
    dialog.intent(DownloadsDirectoryPickerDialogIntent.PickDirectory)
    // Each line read sends another pick; end of input ends the loop, and main returns without
    // either callback having run.
    while (readlnOrNull() != null) dialog.intent(DownloadsDirectoryPickerDialogIntent.PickDirectory)
}
