package app.settings

import android.content.Context
import app.ui.base.BaseRecyclerAdapter

/** The settings list's adapter type: its rows (settings and language rows) report taps on itemSubject. */
abstract class SettingsListener(context: Context?, items: ArrayList<*>) : BaseRecyclerAdapter(context, items)
