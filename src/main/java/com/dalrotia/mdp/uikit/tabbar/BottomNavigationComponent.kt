/*
 * Builds a Material bottom tab bar from a list of CustomButton entries and styles its labels and
 * colours from named style keys. setCustomButtons fills the menu, with a cap of five tabs and a
 * generated More tab. It then checks the selected tab, styles the labels and applies the colours.
 * The selection methods and the item listener later restyle labels by matching tab text against an
 * active label. The listener maps tabs to buttons by label and setChecked maps them by flowType,
 * so a duplicated label fires the listener once per matching button and a duplicated flowType
 * checks the first match.
 */
package com.dalrotia.mdp.uikit.tabbar

import widget.MessageBar
import logging.Logger
import localization.Localization
import databinding.BottomNavigationBinding
import app.custombutton.CustomButton
import configuration.ConfigLoader
import app.style.StyleKit
import app.style.ViewStyler
import app.util.IntParser
import regex.ContextHolder
import json.JsonUtils
import preferences.AppPreferences

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout

import org.json.JSONObject

import java.util.Properties

class BottomNavigationComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: BottomNavigationBinding
    var bottomNavigationView: BottomNavigationView
    /**
     * Index 0 is the checked state and index 1 is any state without state_selected, so colors[0]
     * is the active tab colour and colors[1] the normal one.
     */
    private var stateColors = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_selected))
    /**
     * These colours are what updateColorStateList applies if the style colours fail to parse and
     * no earlier parse succeeded.
     */
    private var colors = intArrayOf(Color.RED, Color.GREEN)
    private var colorStateList = ColorStateList(stateColors, colors)
    private var customButtons : MutableList<CustomButton>
    /**
     * Menu positions: moreIndex 4 is where setCustomButtons puts the generated More tab when it is
     * given more than five buttons.
     */
    val myTripsIndex = 1
    val moreIndex = 4

    init {
        binding = BottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        customButtons = mutableListOf()
        bottomNavigationView = binding.bottomNavigation
        applyTabBarBackground()
    }

    /**
     * Clears the pending OTP flag and shows a toast when OTP is enabled but not verified
     */
    private fun checkOtpStatus() {
        val config: Properties? = context?.let {
            ConfigLoader.loadProperties(
                context = it,
                fileName = "www/config.properties"
            )
        }
        val otpEnabled: String? = config?.getProperty("OTP_ENABLED")
        if (IntParser.parseBoolean(otpEnabled)) {
            val preferences = AppPreferences.preferences
            val isOtpVerified = preferences.getBoolean("isOtpVerified", false)
            // Clearing otpPending means the message shows once per pending flag, even though this
            // check runs on every matching tab selection.
            if (!isOtpVerified && ContextHolder.otpPending) {
                ContextHolder.otpPending = false
                context?.let {
                    MessageBar.make(
                        it,
                        Localization.getString("tx_merciapps_otp_not_verifed_logged_out_toast"), 1, false
                    ).show()
                }
            }
        }
    }

    private fun updateColorStateList() {
        try {
            // Only the first entry of each resolved list is used; an empty list or an unparsable
            // colour string is logged and leaves the previous colours in place.
            val textColor = StyleKit.resolveColorList("tabBarTextActive")

            val iconColor = StyleKit.resolveColorList("tabBarTextNormal")
            colors = intArrayOf(
                Color.parseColor(textColor[0] as String),
                Color.parseColor(iconColor[0] as String)
            )

            colorStateList = ColorStateList(stateColors, colors)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("Illegal Colors passed")
        } catch (e: IllegalArgumentException) {
            Logger.error("Illegal Colors passed")
        }
        bottomNavigationView.itemTextColor = colorStateList
        bottomNavigationView.itemIconTintList = colorStateList
    }

    // Apply the tab bar background style
    private fun applyTabBarBackground() {
        ViewStyler.applyBackground(bottomNavigationView,"tabBarBg")
    }

    private fun updateTabLabels(view: ViewGroup, activeLabel: String) {
        // Walks the menu view's tab item views down to their BaselineLayout, whose TextView
        // children are the tab labels. Every tab item is cast to ViewGroup, and i is the tab
        // position passed on for the no-label fallback.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i) as ViewGroup
            for (j in 0 until child.childCount) {
                val innerChild = child.getChildAt(j)
                if (innerChild is BaselineLayout) {
                    for (k in 0 until innerChild.childCount) {
                        val grandChild = innerChild.getChildAt(k)
                        styleTabText(grandChild, activeLabel, i)
                    }
                }
            }
        }
    }

    private fun styleTabText(view: View, activeLabel: String, index: Int) {
        if (view is TextView) {
            view.ellipsize = TextUtils.TruncateAt.END
            view.setPaddingRelative(0, 0, 0, 0)
            // && binds tighter than ||: when activeLabel is "", only tab 0 is active; otherwise
            // every label whose text equals activeLabel exactly is active.
            val labelStyle = if (activeLabel.isEmpty() && index == 0 || view.text == activeLabel) {
                "tabBarTextActive"
            } else {
                "tabBarTextNormal"
            }
            ViewStyler.applyTextStyle(view, labelStyle,context)
        }
    }

    fun setCustomButtons(customButtons: List<CustomButton>,selectedButton: CustomButton?= null){
        bottomNavigationView.menu.clear()
        // BottomNavigationView holds at most five items; with seven buttons the first four are
        // kept and the More tab becomes the fifth, at moreIndex.
        if (customButtons.size <= 5) {
            this.customButtons = customButtons.toMutableList()
        } else {
            this.customButtons = customButtons.subList(0, 4).toMutableList()
            val more = CustomButton(
                label = Localization.getString("tx_merciapps_more"),
                flowType = "MORE-N",
                actionData = JSONObject().put("image", "img_tab_bar_more").toString()
            )
            this.customButtons.add(more)
        }
        this.customButtons.forEach {
            var drawableImage: Drawable? = null
            try{
                // The icon comes from the "image" key of actionData; a missing key, bad JSON or an
                // unknown drawable is logged and the tab is added without an icon.
                val actionDataJson = JsonUtils.parseJson(it.actionData ?: "")
                val imageName = actionDataJson.getString("image")
                drawableImage = IntParser.getDrawableByName(imageName, context)
            }catch (e:Exception){
                Logger.error(e.toString())
            }
            // Items are titled with the button label, which is how the selection listener maps an
            // item back to its button.
            val item = bottomNavigationView.menu.add(it.label.toString())
            drawableImage?.let { drawable -> item.setIcon(drawable) }
        }

        selectedButton?.let {
            setChecked(it)
        }
        try{
            val bottomView = bottomNavigationView.getChildAt(0) as ViewGroup
            // The selected button's label is styled active; with no selection the first tab is active.
            val activeLabel = selectedButton?.let { selected ->
                this.customButtons.firstOrNull { b -> b.flowType == selected.flowType }?.label?.toString()
            } ?: ""
            updateTabLabels(bottomView, activeLabel)
        } catch (e:Exception){
            Logger.error(e.toString())
        }
        updateColorStateList()
    }

    fun setCheckedWithLabel(index: Int, label: String){
        setChecked(index)
        val bottomView = bottomNavigationView.getChildAt(0) as ViewGroup
        updateTabLabels(bottomView, label)
    }

    fun selectMoreTab(){
        // Checks position 4 whatever button it holds; with exactly five buttons that is the fifth
        // button, not a generated More tab.
        setChecked(moreIndex)
        val bottomView = bottomNavigationView.getChildAt(0) as ViewGroup
        // Only a tab whose text is exactly the localized "More" label is styled active.
        updateTabLabels(bottomView, Localization.getString("tx_merciapps_more"))
    }

    fun selectMyTripsTab(){
        setChecked(myTripsIndex)
        val bottomView = bottomNavigationView.getChildAt(0) as ViewGroup
        // The active label is read from the menu item's own title, so the styling follows whatever
        // label sits at index 1.
        updateTabLabels(bottomView, bottomNavigationView.menu.getItem(myTripsIndex).title.toString())
    }

    fun setBottomTabListener(listener:
        (customButton: CustomButton ) -> Unit) {
        bottomNavigationView.setOnNavigationItemSelectedListener {
            val title = it.title
            // Each button whose label equals the item title runs the OTP check, the label
            // restyling and the listener; returning true lets the view mark the item selected.
            customButtons.forEach{ customButton ->
                if (customButton.label == title) {
                    checkOtpStatus()
                    try{
                        val bottomView = bottomNavigationView.getChildAt(0) as ViewGroup
                        updateTabLabels(bottomView, title as String)
                    } catch (e:Exception){
                        Logger.error(e.toString())
                    }
                     listener.invoke(customButton)
                }
            }
            true
        }
    }

    fun setChecked(customButton: CustomButton){
        var index = 0;
        // When no flowType matches, index stays 0, so an unknown button checks the first tab.
        for (i in 0 until customButtons.count()) {
            if(customButton.flowType == customButtons[i].flowType) {
                index = i
                break
            }
        }
        setChecked(index)
    }

    fun setChecked(index: Int){
        // index must lie within the menu's item count.
        if(!bottomNavigationView.menu.getItem(index).isChecked) {
            bottomNavigationView.menu.getItem(index).isChecked = true
        }
    }

}
