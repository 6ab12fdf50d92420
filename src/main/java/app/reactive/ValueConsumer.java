package app.reactive;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Consumer;

/** A consumer of any value, null included (an RxJava Consumer). */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(@Nullable Object value);
}
