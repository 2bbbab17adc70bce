/*
 * Inflates a header with a logo, a title and a content text, styles the two texts at construction,
 * and builds the container background only when configure is called. configure stores the
 * background image and fills the logo and texts. It then layers a color overlay from the
 * "customHeaderBg" style key over that image. Until configure runs, the container keeps whatever
 * background the inflated layout gave it.
 */
package com.dalrotia.mdp.uikit.customheader;

import app.binding.CustomHeaderBinding;

import app.style.StyleKit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import logging.Logger;

import app.style.ViewStyler;

/**
 * A custom header that is designed to present key information at the top of the screen. It includes
 * an icon, a title, and a description.
 */
public final class CustomHeader extends ConstraintLayout {

  private ConstraintLayout customHeaderContainer;
  /**
   * Set only through configure and read by buildBackground; null means the background is the
   * overlay alone.
   */
  private Drawable mainBackgroundDrawable;
  private ImageView customHeaderLogo;
  private TextView customHeaderTitle;
  private TextView customHeaderContent;

  private CustomHeaderBinding binding;

  public CustomHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater from = LayoutInflater.from(context);
    CustomHeaderBinding inflated = CustomHeaderBinding.inflate(from, this, true);
    binding = inflated;

    ConstraintLayout customHeaderContainer = binding.customHeaderContainer;
    this.customHeaderContainer = customHeaderContainer;
    ImageView appLogo = binding.appLogo;
    this.customHeaderLogo = appLogo;
    TextView customHeaderTitle = binding.customHeaderTitle;
    this.customHeaderTitle = customHeaderTitle;
    TextView customHeaderContent = binding.customHeaderContent;
    this.customHeaderContent = customHeaderContent;

    applyTextStyles();
  }

  private LayerDrawable buildBackground() {
    GradientDrawable overlay = createGradient("customHeaderBg");
    // setAlpha takes 0 to 255, so the overlay lets part of the image below show through.
    overlay.setAlpha(204);
    LayerDrawable layers;
    // LayerDrawable draws later layers on top, so the overlay sits over the image rather than
    // under it.
    if (mainBackgroundDrawable != null) {
      layers =
          new LayerDrawable(
              new Drawable[] {
                mainBackgroundDrawable,
                overlay // 80% alpha overlay
              });
    } else {
      // A missing image is logged, not thrown, so the header still gets the overlay on its own.
      Logger.withTag("Initialization Error").log("Please set a main background drawable");
      layers =
          new LayerDrawable(
              new GradientDrawable[] {
                overlay // 80% alpha overlay
              });
    }
    return layers;
  }

  private GradientDrawable createGradient(String colorKey) {
    StyleKit.Companion companion = StyleKit.Companion;
    List<String> colors = companion.resolveColorList(colorKey);
    GradientDrawable gradient = companion.createGradientDrawable(colors);
    // True only for a list with exactly one entry. That entry is then parsed with Color.parseColor
    // into a solid fill, which throws IllegalArgumentException if the string is not a color it
    // recognizes. An empty list, or one with two or more entries, keeps the drawable from
    // createGradientDrawable.
    if (colors.size() < 2 && !colors.isEmpty()) {
      gradient = new GradientDrawable();
      gradient.setColor(Color.parseColor(colors.get(0)));
    }
    return gradient;
  }

  private void applyTextStyles() {
    ViewStyler.applyTextStyle(customHeaderTitle, "customHeaderTitle", getContext());
    ViewStyler.applyTextStyle(customHeaderContent, "customHeaderContent", getContext());
  }

  public final void configure(
      Drawable drawableBackgroundImage,
      Drawable drawableIcon,
      String title,
      String content) {
    // Must be stored before buildBackground below, which reads it; each call rebuilds and replaces
    // the container background.
    this.mainBackgroundDrawable = drawableBackgroundImage;
    this.customHeaderLogo.setImageDrawable(drawableIcon);
    this.customHeaderTitle.setText(title);
    this.customHeaderContent.setText(content);
    this.customHeaderContainer.setBackground(buildBackground());
  }

  public final CustomHeaderBinding getBinding() {
    return binding;
  }

  public final ConstraintLayout getCustomHeaderContainer() {
    return customHeaderContainer;
  }

  public final TextView getCustomHeaderContent() {
    return customHeaderContent;
  }

  public final ImageView getCustomHeaderLogo() {
    return customHeaderLogo;
  }

  public final TextView getCustomHeaderTitle() {
    return customHeaderTitle;
  }

  public final void setBinding(CustomHeaderBinding customHeaderBinding) {
    binding = customHeaderBinding;
  }

  /**
   * The setters only replace the stored references; configure then writes to the replaced views,
   * not necessarily to the inflated ones.
   */
  public final void setCustomHeaderContainer(ConstraintLayout constraintLayout) {
    customHeaderContainer = constraintLayout;
  }

  public final void setCustomHeaderContent(TextView textView) {
    customHeaderContent = textView;
  }

  public final void setCustomHeaderLogo(ImageView imageView) {
    customHeaderLogo = imageView;
  }

  public final void setCustomHeaderTitle(TextView textView) {
    customHeaderTitle = textView;
  }
}
