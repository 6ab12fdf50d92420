// Declaration-only stand-in for a library result source (support.ResultSource) so merged code compiles.
package support

interface ResultSource
