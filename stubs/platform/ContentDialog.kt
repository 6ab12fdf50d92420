// Declaration-only stand-in for a library dialog merged as platform.ContentDialog so merged code compiles.
package platform

interface ContentDialog {
    fun cancel()
}
