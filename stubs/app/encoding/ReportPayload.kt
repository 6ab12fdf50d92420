// Declaration-only stand-in for the encoded report type of a Firebase encoders root (app.encoding.ReportPayload) so merged code compiles.
package app.encoding

class ReportPayload
