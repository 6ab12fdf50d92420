// Declaration-only stand-in for androidx.activity's OnBackPressedDispatcher (R8-renamed G) so merged code compiles.
package androidx.activity

typealias G = OnBackPressedDispatcher
