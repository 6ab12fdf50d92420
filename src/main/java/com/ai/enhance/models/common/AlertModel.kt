/*
 * Describes an alert: a title, a message, two button labels with their callbacks, and a type;
 * every field is mutable and defaults to null.
 */
package com.ai.enhance.models.common

import com.ai.enhance.utils.enums.AlertType

data class AlertModel(

    var title: String? = null,
    var message: CharSequence? = null,
    var btnTextFirst: String? = null,
    var btnTextSecond: String? = null,
    var actionFirst: (() -> Unit)? = null,
    var actionSecond: (() -> Unit)? = null,
    var type: AlertType? = null

)
