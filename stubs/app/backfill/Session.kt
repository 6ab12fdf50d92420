// Declaration-only stand-in for a merged library's service part (app.backfill.Session) so merged code compiles.
package app.backfill

interface Session
