/*
 * Drives the component end to end through the feature's Koin module and checks which callback
 * fires first. The helper gives the component callbacks that push into a queue, resumes its
 * lifecycle, sends the pick intent a set number of times and then waits for the first queued
 * value. One test scripts the use case to cancel and then succeed, and the other runs the module's
 * own use case under headless AWT.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.component.DownloadsDirectoryPickerDialogComponent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogIntent
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.di.downloadsDirectoryPickerDialogFeatureModule
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.result.PickDirectoryResult
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.usecase.PickDirectoryUseCase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class DownloadsDirectoryPickerDialogTest {
    // Returns the first callback of the component built as the launcher builds it.
    private fun pick(times: Int, vararg overrides: Module): String? {
        // The queue lets the test thread block until a callback, possibly on another thread, adds
        // a value; a failure is stored as "failed", so one queue carries both outcomes.
        val callbacks = LinkedBlockingQueue<String>()
        // Override modules come after the feature module, so their definitions take the place of
        // its bindings.
        val koin = koinApplication { modules(downloadsDirectoryPickerDialogFeatureModule, *overrides) }.koin
        val lifecycle = LifecycleRegistry()
        val component = koin.get<DownloadsDirectoryPickerDialogComponent.Factory>().create(
            DefaultComponentContext(lifecycle),
            onConfirmation = { callbacks.add(it) },
            onFailure = { callbacks.add("failed") },
        )
        lifecycle.resume()
        repeat(times) { component.intent(DownloadsDirectoryPickerDialogIntent.PickDirectory) }
        // Waits up to 20 seconds, and null means neither callback ran in that time.
        return callbacks.poll(20, TimeUnit.SECONDS)
    }

    @Test
    fun `a picked directory reaches onConfirmation and a cancelled pick before it calls nothing`() {
        // The first intent gets Cancelled and must add nothing to the queue, so the first value
        // polled comes from the second intent's Success.
        val answers = ArrayDeque(listOf(PickDirectoryResult.Cancelled, PickDirectoryResult.Success("/games")))
        val picker = object : PickDirectoryUseCase {
            override suspend fun invoke() = answers.removeFirst()
        }
        assertEquals("/games", pick(2, module { factory<PickDirectoryUseCase> { picker } }))
    }

    @Test
    fun `a picker that cannot open reaches onFailure`() {
        // With AWT headless, creating a window throws HeadlessException, and this test expects the
        // unreplaced use case to end in onFailure.
        System.setProperty("java.awt.headless", "true")
        assertEquals("failed", pick(1))
    }
}
