package app.iap

/** The product-click handler of the subscription sheet, under the name the sheet uses. */
typealias ProductSelectedConsumer = SubscriptionItemBinder
