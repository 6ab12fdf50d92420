package Ya

/** The R8 name of the (onSuccess/onNext, onError) consumer observer: observers.ConsumerObserver. */
typealias e_2<T> = observers.ConsumerObserver<T>
