package app.events

import com.ai.enhance.utils.enums.IAPEvent

/** Asks the main screen to open the subscription sheet; place tells the sheet where it came from. */
class SubscriptionRequestEvent(val place: IAPEvent)
