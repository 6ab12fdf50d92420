// Declaration-only stand-in for a library view holder merged as app.core.ActionHolder so merged code compiles.
package app.core

interface ActionHolder
