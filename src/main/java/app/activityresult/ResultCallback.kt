/*
 * Names the AndroidX activity-result callback for output type O.
 */
package app.activityresult

typealias ResultCallback<O> = androidx.activity.result.ActivityResultCallback<O>
