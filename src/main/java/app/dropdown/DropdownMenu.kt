package app.dropdown

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dropdown.animation.FadeInAnimation
import app.dropdown.style.MenuTextStyle
import app.style.ViewStyler

/** A list of items that drops down from an anchor view; a pick closes it. */
class DropdownMenu private constructor(private val builder: DropdownBuilder) {
    private var popup: PopupWindow? = null

    fun show() {
        val context = builder.context
        val list = ListView(context)
        list.adapter = object : ArrayAdapter<DropdownMenuItem>(context, android.R.layout.simple_list_item_1, builder.items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                val item = builder.items[position]
                view.text = item.label
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, item.icon), null, null, null)
                view.compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
                builder.header?.let { style ->
                    if (style.size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.size.toFloat())
                    ViewStyler.loadTypeface(context, style.typeface)?.let { view.typeface = it }
                }
                return view
            }
        }
        val window = PopupWindow(list, (200 * context.resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        builder.animation?.let { window.animationStyle = it.style }
        list.setOnItemClickListener { _, view, position, _ ->
            window.dismiss()
            builder.itemClick?.invoke(view, position)
        }
        window.setOnDismissListener { builder.dismiss?.invoke() }
        popup = window
        window.showAsDropDown(builder.anchor)
        builder.open?.invoke(builder.anchor, window)
    }

    /** Collects a dropdown's items, style and listeners. */
    class DropdownBuilder(val context: Context, val anchor: View) {
        internal val items = ArrayList<DropdownMenuItem>()
        internal var header: MenuTextStyle? = null
        internal var animation: FadeInAnimation? = null
        internal var itemClick: ((View?, Int) -> Unit)? = null
        internal var dismiss: (() -> Unit)? = null
        internal var open: ((View, PopupWindow) -> Unit)? = null

        /** The items' text style. */
        fun addHeader(style: MenuTextStyle) = apply { header = style }

        fun addItem(item: DropdownMenuItem) = apply { items += item }

        fun onItemClick(listener: (View?, Int) -> Unit) = apply { itemClick = listener }

        fun onDismiss(listener: () -> Unit) = apply { dismiss = listener }

        fun onOpen(listener: (View, PopupWindow) -> Unit) = apply { open = listener }

        fun setAnimation(fadeIn: FadeInAnimation) = apply { animation = fadeIn }

        fun build(): DropdownMenu = DropdownMenu(this)
    }
}
