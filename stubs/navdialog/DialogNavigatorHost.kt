// Declaration-only stand-in for navigation's DialogFragmentNavigator (navdialog.DialogNavigatorHost) so merged code compiles.
package navdialog

interface DialogNavigatorHost
