// Declaration-only stand-in for the drag/scroll layout's scroll dispatch (dragscroll.dispatchScroll) so merged code compiles.
package dragscroll

import android.view.View

fun dispatchScroll(owner: ScrollHost, view: View, dx: Int, dy: Int) {
    throw UnsupportedOperationException("declaration-only stand-in")
}
