// Declaration-only stand-in for the drag/scroll layout of a merged library (dragscroll.ScrollHost) so merged code compiles.
package dragscroll

interface ScrollHost {
    var offset: Float
    val contentChildView: ChildView
    val minDragY: Float
}
