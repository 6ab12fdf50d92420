// Declaration-only stand-in for a merged library's service part (app.backfill.Notifier) so merged code compiles.
package app.backfill

interface Notifier
