// Declaration-only stand-in for ComponentActivity's ActivityResultRegistry subclass (R8-renamed p_2) so merged code compiles.
package androidx.activity

abstract class p_2 : result.ResultRegistry()
