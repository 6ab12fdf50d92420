// Declaration-only stand-in for a library result handler (handlers.ResultHandler) so merged code compiles.
package handlers

interface ResultHandler
