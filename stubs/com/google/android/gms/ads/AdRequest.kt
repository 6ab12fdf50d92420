// Declaration-only stand-in for the Google Mobile Ads AdRequest (com.google.android.gms.ads.AdRequest; its Builder is the request builder that R8 merged into ads.request.BaseWrapper) so merged code compiles.
package com.google.android.gms.ads

import ads.request.BaseWrapper

class AdRequest {
    abstract class Builder : BaseWrapper(8)
}
