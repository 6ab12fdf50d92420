// Declaration-only stand-in for a merged library's host activity type (app.ui.HostActivity) so merged code compiles.
package app.ui

interface HostActivity
