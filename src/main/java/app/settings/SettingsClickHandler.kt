/*
 * Turns click events from the settings sheet into actions. These are closing the dialog, opening
 * the subscription sheet, or, for a list item, acting on its SettingType. The fragment creates one
 * handler per click source with a fixed mode and subscribes it as an RxJava Consumer. accept casts
 * each incoming value according to the mode and passes it to one of two handleEvent overloads.
 * Every action goes through the owning fragment for its dialog, child fragment manager, strings,
 * activity and view model alert stream.
 */
package app.settings

import io.reactivex.rxjava3.functions.Consumer
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ShareCompat
import app.language.LanguageFragment
import app.promo.PromoCodeFragment
import app.enhance.task.LocalStorage
import app.ui.base.ItemClickEvent
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SettingsItem
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.SettingType
import app.navigation.ScreenFactory
import java.security.SecureRandom
import java.util.Random

// Mode 0: close button, mode 1: pro card, any other mode: settings list item.
class SettingsClickHandler(private val fragment: SettingsFragment, mode: Int) :
    Consumer<Any> {

    /**
     * Kept as a field so both handleEvent overloads can branch on it; it is never reassigned.
     */
    private val mode = mode

    /**
     * The cast must match the mode: modes 0 and 1 expect the Unit that view clicks emit, and other
     * modes expect an ItemClickEvent, so a mismatched value throws ClassCastException inside the
     * subscriber.
     */
    override fun accept(value: Any) {
        if (mode == 0) {
            handleEvent(value as Unit)
        } else if (mode == 1) {
            handleEvent(value as Unit)
        } else {
            handleEvent(value as ItemClickEvent)
        }
    }

    private fun handleEvent(unit: Unit) {
        if (mode == 0) {
            fragment.dialog?.cancel()
        } else {
            // Only mode 1 reaches here, because accept routes every other mode above 0 to the
            // ItemClickEvent overload.
            ScreenFactory.subscriptionSheet(IAPEvent.SettingsPro).showDialog(fragment.childFragmentManager, "Subscription")
        }
    }

    private fun handleEvent(event: ItemClickEvent) {
        // The item is cast to SettingsItem, so any other item class throws; types without a branch
        // fall to the empty else and do nothing.
        with(event.item as SettingsItem) {
            when (type) {
                SettingType.LANGUAGE -> {
                    LanguageFragment().showDialog(fragment.childFragmentManager, "Language")
                }

                SettingType.CONTACT_US -> {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("info@app.example")
                    )
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        fragment.getString(R.string.feedback)
                    )

                    var androidId: String? =
                        Settings.Secure.getString(fragment.activity?.contentResolver, Settings.Secure.ANDROID_ID);
                    var androidVersion: Int = android.os.Build.VERSION.SDK_INT;
                    // If LocalStorage.preferences is null, region is null and the body reads
                    // Region:null; a missing key gives an empty region instead.
                    val region: String? =
                        LocalStorage.preferences?.getString(PreferencesKeys.UserCountry.key, "")
                    intent.putExtra(
                        Intent.EXTRA_TEXT, "\n\n" +
                                "\n" + "Device Id:" + androidId
                                + "\n" + "Android Version:" + androidVersion
                                + "\n" + "App Version:1.0.17"
                                + "\n" + "Region:" + region
                    )
                    // Without an app that handles the mailto intent, startActivity throws
                    // ActivityNotFoundException; the catch posts a single-button alert whose
                    // action does nothing, instead of crashing.
                    try {
                        fragment.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        fragment.viewModel.alertSubject.onNext(
                            AlertModel(
                                message = fragment.getString(R.string.no_email_client),
                                actionFirst = UnitSupplier(),
                                type = AlertType.SINGLE
                            )
                        )
                    }

                }

                SettingType.SHARING_APP -> {
                    val shareText =
                        ("\n" + fragment.getString(R.string.share_sub_text) + "\n\n" +
                                "https://play.google.com/store/apps/details?id=com.ai.enhance").trimIndent()
                    // Nothing is shared while the fragment has no activity.
                    fragment.activity?.let {
                        ShareCompat.IntentBuilder(it)
                            .setType("text/plain")
                            .setChooserTitle(fragment.getString(R.string.share))
                            .setText(shareText)
                            .startChooser()
                    }
                }

                SettingType.PROMO -> {
                    // range1 falls in 10000..90000, range2 in 10000..39999 and range3 in
                    // 40000..90000, so range3 always exceeds range2 and the nextInt bound stays
                    // positive. range4 comes from a Random seeded with range1 and lies between
                    // range2 and range3 inclusive; for example, range2 10000 and range3 40000 give
                    // range4 in 10000..40000.
                    val random = SecureRandom()
                    val range1 = 10000 + random.nextInt(80001)
                    val range2 = 10000 + random.nextInt(30000)
                    val range3 = 40000 + random.nextInt(50001)
                    val seededRnd = Random(range1.toLong())
                    val range4 =
                        range2 + seededRnd.nextInt(range3 - range2 + 1)
                    val promoCode = "$range1-$range2-$range3-$range4"

                    // PromoCodeFragment receives the dash-joined code through its arguments under
                    // the key code.
                    val args = Bundle().apply { putSerializable("code", promoCode) }
                    PromoCodeFragment().apply {
                        arguments = args
                    }
                        .showDialog(
                            fragment.childFragmentManager,
                            "PromoCode"
                        )

                }
                else -> {
                }
            }
        }
    }

}
