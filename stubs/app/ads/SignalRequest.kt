// Declaration-only stand-in for Google Mobile Ads' signal request (app.ads.SignalRequest) so merged code compiles.
package app.ads

interface SignalRequest
