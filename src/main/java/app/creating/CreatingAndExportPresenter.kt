package app.creating

import app.creating.listeners.ExportProcessLoader

/** The creating screen's view model, whose body is ExportProcessLoader. */
typealias CreatingAndExportPresenter = ExportProcessLoader
