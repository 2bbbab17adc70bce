/*
 * Inflates a consent layout holding a header, a primary action button, a secondary text action and
 * a main container, then styles the container background and the secondary text. The references
 * are final and set once in the constructor, so callers reach the parts only through the getters,
 * for example to configure the header or attach click listeners.
 */
package com.dalrotia.mdp.uikit.consentpage;

import app.binding.ConsentPageBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.customheader.CustomHeader;

import app.style.ViewStyler;

/** A consent page with a header, a primary action button and a secondary action text */
public final class ConsentPage extends ConstraintLayout {
  private final CustomHeader launchPageHeader;
  private final ActionButton primaryButton;
  private final TextView secondaryButton;
  private final View mainLayout;
  private final ConsentPageBinding binding;

  public ConsentPage(Context context, AttributeSet attrs) {
    super(context, attrs);
    ConsentPageBinding inflated =
        ConsentPageBinding.inflate(LayoutInflater.from(context), this, true);
    this.binding = inflated;
    CustomHeader header = binding.header;
    this.launchPageHeader = header;
    ActionButton btPrimaryAction = binding.btPrimaryAction;
    this.primaryButton = btPrimaryAction;
    TextView tvSecondaryAction = binding.tvSecondaryAction;
    this.secondaryButton = tvSecondaryAction;
    ConstraintLayout mainLayout = binding.mainLayout;
    this.mainLayout = mainLayout;
    // Runs last because it reads mainLayout and secondaryButton, which are only assigned in the
    // lines above.
    applyStyles();
  }

  private void applyStyles() {
    ViewStyler.applyBackground(mainLayout, "pageBg");
    // Only the secondary text gets a style here; the primary button and the header are left as
    // inflated.
    ViewStyler.applyTextStyle(secondaryButton, "preferences_blue", getContext());
  }

  public final CustomHeader getLaunchPageHeader() {
    return launchPageHeader;
  }

  public final View getMainLayout() {
    return mainLayout;
  }

  public final ActionButton getPrimaryButton() {
    return primaryButton;
  }

  public final TextView getSecondaryButton() {
    return secondaryButton;
  }
}
