/*
 * Five subscription cases whose snake_case string values differ from the constant names, so value
 * and name are not interchangeable.
 */
package com.ai.enhance.utils.enums

enum class EventSubscription(val value: String) {
    SubscriptionOneWeek("subscribe_1_week"),
    SubscriptionOneMonth("subscribe_1_month"),
    SubscriptionOneYear("subscribe_1_year"),
    SubscriptionFreeTrial("subscribe_trial"),
    SubscriptionConvertedTrialToOneYear("subscribe_convert_trial_to_one_year")
}
