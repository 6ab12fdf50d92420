// Stand-in for the draw view library's stroke kind (its LineType enum): a solid brush stroke or an
// eraser stroke. Part of the draw view stand-in (drawing.DrawView).
package drawing

enum class LineType {
    SOLID,
    ERASER
}
