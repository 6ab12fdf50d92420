// Stand-in for AppLovin MAX's MaxError (com.applovin.mediation.MaxError): why a load or a show
// failed.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}
