package engine

/** ZoomLayout's zoom engine under the name the draw screen's listener uses. */
typealias Engine = com.otaliastudios.zoom.ZoomEngine
