// Declaration-only stand-in for lifecycle's Lifecycle.Event (R8-renamed o_2) so merged code compiles.
package androidx.lifecycle

typealias o_2 = Lifecycle.Event
