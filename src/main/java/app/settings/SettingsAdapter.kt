package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.MultiTypeViewHolder
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.ItemSettingBinding
import com.ai.enhance.models.adapterModel.SettingsItem

/** The settings rows; a tap on one posts an ItemClickEvent with its SettingsItem to itemSubject. */
class SettingsAdapter(context: Context, items: List<SettingsItem>) : BaseRecyclerAdapter(context, ArrayList<Any>(items)) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MultiTypeViewHolder(this, binding)
    }
}
