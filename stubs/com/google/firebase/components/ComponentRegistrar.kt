// Declaration-only stand-in for Firebase's ComponentRegistrar so merged code compiles.
package com.google.firebase.components

interface ComponentRegistrar {
    val components: List<*>
}
