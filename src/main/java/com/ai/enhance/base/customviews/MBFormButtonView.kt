package com.ai.enhance.base.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.analytics.AnalyticsTracker
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The app's form button: sends its taps to a bound tracker unless it is disabled. */
class MBFormButtonView(context: Context, attributeSet: AttributeSet?) : AppCompatButton(context, attributeSet) {

    private var disabled = false

    fun bind(tracker: AnalyticsTracker, bag: CompositeDisposable) {
        bag.add(clicks().filter { !disabled }.subscribe { tracker.clicks.onNext(Unit) })
    }

    fun setDisable(disable: Boolean) {
        disabled = disable
        isEnabled = !disable
    }

    fun getButtonIsDisable(): Boolean = disabled

    /** Sets the button's title, keeping a second line if it has one. */
    fun setTitleText(title: CharSequence) {
        val bottom = text.toString().substringAfter('\n', "")
        text = if (bottom.isEmpty()) title else "$title\n$bottom"
    }

    /** Shows a second line under the button's title (e.g. a usage count). */
    fun setBottomText(bottom: String) {
        text = text.toString().substringBefore('\n') + "\n" + bottom
    }
}
