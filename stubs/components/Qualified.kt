// Declaration-only stand-in for Firebase components' Qualified (components.Qualified) so merged code compiles.
package components

class Qualified<T>(val qualifier: Class<*>, val type: Class<T>)
