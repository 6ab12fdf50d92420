package binder

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The before/after split view's state. The view feeds the touches on its divider into downEvents,
 * moveEvents and upEvents; primaryEvents tells that a drag of the divider has started (the list
 * stops scrolling) and secondaryEvents that it has ended (the list scrolls again). currentMedian is
 * the divider's position (0.5 is the middle).
 */
class HomeItemBinder {
    private val down = PublishSubject.create<Unit>()
    private val move = PublishSubject.create<Unit>()
    private val up = PublishSubject.create<Unit>()

    val downEvents: Consumer<Unit> = Consumer { down.onNext(it) }
    val moveEvents: Consumer<Unit> = Consumer { move.onNext(it) }
    val upEvents: Consumer<Unit> = Consumer { up.onNext(it) }

    val currentMedian: BehaviorSubject<Float> = BehaviorSubject.createDefault(CENTER)

    /** The slider page's split animation end; nothing reports it yet, so the page's timer fades the button in. */
    var animationFinished: Observable<Unit>? = null

    lateinit var primaryEvents: Observable<Unit>
        private set
    lateinit var secondaryEvents: Observable<Unit>
        private set

    /** A press on the divider or a move of it means a drag is on. */
    fun setUp() {
        primaryEvents = Observable.merge(down, move)
    }

    /** Ends a drag on release. */
    fun prepare() {
        secondaryEvents = up
    }

    companion object {
        const val CENTER = 0.5f
    }
}
