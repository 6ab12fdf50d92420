// Declaration-only stand-in for a Google Mobile Ads signal request parameter (R8-renamed Ue) so merged code compiles.
package com.google.android.gms.internal.ads

class Ue
