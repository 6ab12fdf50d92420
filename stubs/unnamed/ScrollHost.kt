// Declaration-only stand-in for the drag/scroll layout of a merged library (unnamed.ScrollHost) so merged code compiles.
package unnamed

interface ScrollHost {
    var offset: Float
    val contentChildView: ChildView
    val minDragY: Float
}
