package app.iap

/** The subscription sheet's view model, under the name the sheet uses. */
typealias IapViewModel = PaywallViewModel
