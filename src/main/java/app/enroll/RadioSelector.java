/*
 * Builds a titled tab-selector view. The constructor inflates a generated binding into this
 * ConstraintLayout and copies its body layout, title and tab selector into public fields through
 * setters. It then styles the title. Each getter returns its field or throws through Intrinsics
 * while the field is null, so the title style can be applied only after the fields are set.
 */
package app.enroll;

import app.binding.TabBinding;
import app.style.ViewStyler;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uikit.tabselector.TabSelector;

import kotlin.jvm.internal.Intrinsics;

public final class RadioSelector extends ConstraintLayout {
    /**
     * Kept to pass to ViewStyler; it is the same object handed to the superclass constructor.
     */
    private final Context context;
    private TabBinding binding;

    public ConstraintLayout radioHolder;

    public TextView radioTitle;

    public TabSelector radioView;

    public RadioSelector(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        TabBinding radioBinding = TabBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(radioBinding, "inflate(...)");
        this.binding = radioBinding;

        // The binding's bodyLayout, titleText and tabSelector are stored as the holder, title and
        // view fields, in that order.
        ConstraintLayout root = this.binding.bodyLayout;
        Intrinsics.checkNotNullExpressionValue(root, "radioHolder");
        setRadioHolder(root);

        TextView tvTitle = this.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "radioTitle");
        setRadioTitle(tvTitle);

        TabSelector widget = this.binding.tabSelector;
        Intrinsics.checkNotNullExpressionValue(widget, "radioView");
        setRadioView(widget);

        // Must follow setRadioTitle, because getRadioTitle throws while the title field is null.
        applyTitleStyle();
    }

    private final void applyTitleStyle() {
        ViewStyler.applyStyle(getRadioTitle(), "inputTextTitle", this.context);
    }

    public final TabBinding getBinding() {
        return this.binding;
    }


    /**
     * Returns the field or throws UninitializedPropertyAccessException. The return null after the
     * throwing call is never reached, and the two getters below work the same way.
     */
    public ConstraintLayout getRadioHolder() {
        ConstraintLayout constraintLayout = this.radioHolder;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioHolder");
        return null;
    }

    public TextView getRadioTitle() {
        TextView textView = this.radioTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioTitle");
        return null;
    }

    public TabSelector getRadioView() {
        TabSelector tabSelector = this.radioView;
        if (tabSelector != null) {
            return tabSelector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioView");
        return null;
    }

    /**
     * Replaces only the binding; the three fields keep the views from the binding inflated in the
     * constructor.
     */
    public final void setBinding(TabBinding radioBinding) {
        Intrinsics.checkNotNullParameter(radioBinding, "<set-?>");
        this.binding = radioBinding;
    }

    /**
     * Rejects null through Intrinsics before storing; the other two setters do the same.
     */
    public void setRadioHolder(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.radioHolder = constraintLayout;
    }

    public void setRadioTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.radioTitle = textView;
    }

    public void setRadioView(TabSelector tabSelector) {
        Intrinsics.checkNotNullParameter(tabSelector, "<set-?>");
        this.radioView = tabSelector;
    }
}
