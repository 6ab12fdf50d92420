// Declaration-only stand-in for an R8-renamed OneSignal internal (com.onesignal.session.internal.outcomes.impl.H_2 = OutcomeTableProvider) so merged code compiles.
package com.onesignal.session.internal.outcomes.impl

class H_2
