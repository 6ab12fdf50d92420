package app.reactive.functions;

/** RxJava's Consumer, for values that may be null. */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    @Override
    void accept(T t) throws Throwable;
}
