/*
 * Registers the downloads directory picker dialog feature with Koin: a directory-picking use case
 * and two factory objects, one for the container and one for the component. Callers inject a
 * factory by its API interface and call it with their context, plus confirmation and failure
 * callbacks for the component. The factory lambda then builds the object, resolving its last
 * constructor argument from Koin at that moment.
 */
package com.vc.launcher.feature.downloads_directory_picker_dialog.impl.di

import com.vc.launcher.feature.downloads_directory_picker_dialog.api.component.DownloadsDirectoryPickerDialogComponent
import com.vc.launcher.feature.downloads_directory_picker_dialog.api.container.DownloadsDirectoryPickerDialogContainer
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.usecase.DefaultPickDirectoryUseCase
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.domain.usecase.PickDirectoryUseCase
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.presentation.component.DefaultDownloadsDirectoryPickerDialogComponent
import com.vc.launcher.feature.downloads_directory_picker_dialog.impl.presentation.container.DownloadsDirectoryPickerDialogContainerImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val downloadsDirectoryPickerDialogFeatureModule: Module = module {
    // factoryOf builds a new DefaultPickDirectoryUseCase on every resolution, and bind makes it
    // injectable as PickDirectoryUseCase.
    factoryOf(::DefaultPickDirectoryUseCase) bind PickDirectoryUseCase::class

    factory {
        // Koin cannot supply the caller's context, so a factory is bound instead. Its get() call
        // runs only when a container is created, once per container.
        DownloadsDirectoryPickerDialogContainerImpl.Factory { context ->
            DownloadsDirectoryPickerDialogContainerImpl(
                context,
                get(),
            )
        }
    } bind DownloadsDirectoryPickerDialogContainer.Factory::class

    factory {
        // The callbacks come from the caller on each call, so every invocation yields a separate
        // component tied to those handlers.
        DefaultDownloadsDirectoryPickerDialogComponent.Factory { context, onConfirmation, onFailure ->
            DefaultDownloadsDirectoryPickerDialogComponent(
                context,
                onConfirmation,
                onFailure,
                get(),
            )
        }
    } bind DownloadsDirectoryPickerDialogComponent.Factory::class
}
