package export

/** A view model that takes files written for it (the draw screen's mask). */
interface ExportHandler {
    val fileListener: FileReadyListener
}
