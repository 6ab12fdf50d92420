// Declaration-only stand-in for the Firebase encoders fallback encoder (app.encoding.ExportErrorHandler) so merged code compiles.
package app.encoding

interface ExportErrorHandler
