package app.contract

typealias ResultContract<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
