// Declaration-only stand-in for a Material view holding tinted items (app.core.ColorHolder) so merged code compiles.
package app.core

interface ColorHolder {
    val items: Collection<Any?>
}
