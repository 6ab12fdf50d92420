// Declaration-only stand-in for a status enum of a merged library (app.status.StatusCode) so merged code compiles.
package app.status

enum class StatusCode {
    ERROR,
}
