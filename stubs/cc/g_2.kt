// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (cc.g_2 = JavaClass) so merged code compiles.
package cc

interface g_2
