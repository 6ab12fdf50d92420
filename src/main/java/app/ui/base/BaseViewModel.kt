/*
 * Shared state for screen view models: the base fragments subscribe to the toast, error and alert
 * subjects, push dialog visibility into loadingSubject, and clear disposables when the view is
 * destroyed.
 */
package app.ui.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ai.enhance.models.common.AlertModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseViewModel : ViewModel() {

    var context: Context? = null
    val disposables = CompositeDisposable()
    val toastSubject = PublishSubject.create<String>()
    val errorSubject = PublishSubject.create<String>()
    val loadingSubject = PublishSubject.create<Boolean>()
    val resultSubject = PublishSubject.create<Boolean>()
    val alertSubject = PublishSubject.create<AlertModel>()
}
