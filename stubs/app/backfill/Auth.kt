// Declaration-only stand-in for a merged library's service part (app.backfill.Auth) so merged code compiles.
package app.backfill

interface Auth
