// Declaration-only stand-in for a status type of a merged library (app.results.ResultStatus) so merged code compiles.
package app.results

interface ResultStatus
