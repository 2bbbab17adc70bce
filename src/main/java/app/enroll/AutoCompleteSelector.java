/*
 * Builds a compound selector view. The constructor inflates a generated binding into this
 * ConstraintLayout and copies six of its child views into public fields through setters. It then
 * styles those views in configureViews. Each getter returns its field or throws through Intrinsics
 * while the field is null, so every field must be set before configureViews reads them, and the
 * constructor's order ensures this. setDimmed is the only behaviour beyond setup.
 */
package app.enroll;

import app.binding.AutoCompleteBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableRes;
import app.style.ViewStyler;

import kotlin.jvm.internal.Intrinsics;

import drawable.BorderBackground;

public final class AutoCompleteSelector extends ConstraintLayout {
    private AutoCompleteBinding binding;

    public TextView autoCompleteLabel;

    public TextView autoCompleteValue;

    public ImageView autoCompleteImage;

    public ConstraintLayout autoCompleteSelectorContainer;

    public FrameLayout iconFrame1;

    public ImageView autoCompleteArrow;

    public AutoCompleteSelector(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as the parent with attachToRoot true adds the inflated layout as a child of
        // this view, so no separate addView call is needed.
        AutoCompleteBinding autoCompleteBinding = AutoCompleteBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(autoCompleteBinding, "inflate(...)");
        this.binding = autoCompleteBinding;
        ConstraintLayout root = autoCompleteBinding.autoCompleteSelectorContainer;
        Intrinsics.checkNotNullExpressionValue(root, "autoCompleteSelectorContainer");
        setAutoCompleteSelectorContainer(root);
        TextView tvTitle = this.binding.autoCompleteLabel;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "autoCompleteLabel");
        setAutoCompleteLabel(tvTitle);

        // The binding's autoCompleteView is stored as the value field, so the binding and the
        // getter use different names for the same view.
        TextView tvSubtitle = this.binding.autoCompleteView;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "autoCompleteView");
        setAutoCompleteValue(tvSubtitle);

        FrameLayout flIconContainer = this.binding.iconFrame1;
        Intrinsics.checkNotNullExpressionValue(flIconContainer, "iconFrame1");
        setIconFrame1(flIconContainer);

        ImageView ivIcon = this.binding.autoCompleteImage;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "autoCompleteImage");
        setAutoCompleteImage(ivIcon);

        ImageView ivArrow = this.binding.autoCompleteArrow;
        Intrinsics.checkNotNullExpressionValue(ivArrow, "autoCompleteArrow");
        setAutoCompleteArrow(ivArrow);

        // Must run last, because configureViews reads every field through getters that throw while
        // a field is still null.
        configureViews();
    }

    /**
     * Applies the named text styles to the label and value, hides the icon frame, and shows the
     * down arrow. It then gives the container a bordered background built from named theme keys.
     */
    private final void configureViews() {

        ViewStyler.applyStyle(getAutoCompleteLabel(), "inputTextTitle", getContext());
        ViewStyler.applyStyle(getAutoCompleteValue(), "inputText", getContext());
        // INVISIBLE, unlike GONE, keeps the frame's space in the layout.
        getIconFrame1().setVisibility(View.INVISIBLE);
        getAutoCompleteArrow().setImageResource(DrawableRes.arrowDown);
        getAutoCompleteSelectorContainer().setBackground(new BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow"));
    }

    /**
     * Fades only the container but disables this outer view. For example, setDimmed(true) sets
     * alpha 0.3 and enabled false, and setDimmed(false) restores 1.0 and true. View.setEnabled
     * does not pass down to child views.
     */
    public final void setDimmed(boolean isDimmed) {
        getAutoCompleteSelectorContainer().setAlpha(isDimmed ? 0.3f : 1.0f);
        setEnabled(!isDimmed);
    }

    /**
     * Returns the stored view, or throws UninitializedPropertyAccessException through Intrinsics
     * when the field is null. The return null after that call is never reached, because the call
     * always throws. The other getters below follow the same pattern.
     */
    public ImageView getAutoCompleteArrow() {
        ImageView imageView = this.autoCompleteArrow;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoCompleteArrow");
        return null;
    }

    public ImageView getAutoCompleteImage() {
        ImageView imageView = this.autoCompleteImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoCompleteImage");
        return null;
    }

    public TextView getAutoCompleteLabel() {
        TextView textView = this.autoCompleteLabel;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoCompleteLabel");
        return null;
    }

    public ConstraintLayout getAutoCompleteSelectorContainer() {
        ConstraintLayout constraintLayout = this.autoCompleteSelectorContainer;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoCompleteSelectorContainer");
        return null;
    }

    public TextView getAutoCompleteValue() {
        TextView textView = this.autoCompleteValue;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoCompleteValue");
        return null;
    }

    public final AutoCompleteBinding getBinding() {
        return this.binding;
    }

    public FrameLayout getIconFrame1() {
        FrameLayout frameLayout = this.iconFrame1;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iconFrame1");
        return null;
    }

    /**
     * Rejects null through Intrinsics before storing, so a field set through its setter is never
     * null. The other setters below do the same, though the public fields can still be assigned
     * directly.
     */
    public void setAutoCompleteArrow(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.autoCompleteArrow = imageView;
    }

    public void setAutoCompleteImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.autoCompleteImage = imageView;
    }

    public void setAutoCompleteLabel(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.autoCompleteLabel = textView;
    }

    public void setAutoCompleteSelectorContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.autoCompleteSelectorContainer = constraintLayout;
    }

    public void setAutoCompleteValue(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.autoCompleteValue = textView;
    }

    /**
     * Replaces only the binding; the view fields keep pointing at the views copied from the
     * binding inflated in the constructor.
     */
    public final void setBinding(AutoCompleteBinding autoCompleteBinding) {
        Intrinsics.checkNotNullParameter(autoCompleteBinding, "<set-?>");
        this.binding = autoCompleteBinding;
    }

    public void setIconFrame1(FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.iconFrame1 = frameLayout;
    }
}
