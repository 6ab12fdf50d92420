package observers

/** The (success, error) consumer observer under the name the history load uses. */
typealias CallbackObserver<T> = ConsumerObserver<T>
