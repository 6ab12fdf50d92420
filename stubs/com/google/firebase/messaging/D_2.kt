// Declaration-only stand-in for a Firebase Messaging internal named by app.ui.compare.SplitImageEventHandler.onComplete's kind 0; no app job reaches it.
package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

class D_2 {
    val b: TaskCompletionSource<Any?> = TaskCompletionSource()
}
