package app.listener

import android.content.Context
import app.ui.base.BaseRecyclerAdapter

/** The subscription list's adapter type: its rows report taps on itemSubject. */
abstract class ItemListenerHolder(context: Context?, items: ArrayList<*>) : BaseRecyclerAdapter(context, items)
