/*
 * Binds a large page layout whose LinearLayout root holds title and subtitle text, four plain
 * views, four ConstraintLayout panels, a frame overlay, an info section, an animation view,
 * several images and text views, and eight action buttons, each published as a final field.
 * inflate creates the tree without attaching it, adds it to the parent when asked, and hands it to
 * bind. bind resolves every child by id in a fixed nested sequence and builds the binding only
 * when all of them are present. The first absent view ends the walk with a NullPointerException
 * naming it. The root is published twice, as the private root and as actionRow.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DetailPageBinding implements ViewBinding {
    /**
     * This is the same object as actionRow, because bind casts the inflated root once and passes
     * that one reference into both constructor slots.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton cancelButton;

    /**
     * This refers to the root LinearLayout itself, not a child. Changing its visibility, padding
     * or children therefore changes the whole page, not one row inside it.
     */
    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionLabel;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ActionButton footerButton;

    /**
     * Like the other three plain-View fields, this is held only as a View. bind checks that the
     * view is present but not its class, so any view type with this id satisfies it.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ActionButton confirmButton;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ActionButton helpButton;

    /**
     * The animation view is required like every other field, so a layout without it makes bind
     * throw before any later view is checked.
     */
    @NonNull

    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final ActionButton closeButton;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ActionButton primaryButton;

    @NonNull
    public final ActionButton retryButton;

    @NonNull
    public final ActionButton secondaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ConstraintLayout footerPanel;

    /**
     * The thirty-three arguments bind by position, in an order unlike the field declarations.
     * There are eight ActionButton, seven TextView, four plain View, four LinearLayout and four
     * ConstraintLayout parameters. Swapping two arguments of the same type still compiles and
     * silently attaches the wrong view to a field, so the call in bind must be kept aligned with
     * this list.
     */
    private DetailPageBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
            @NonNull LinearLayout sectionLayout, @NonNull TextView sectionTitle,
            @NonNull ActionButton primaryButton, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout middlePanel,
            @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout footerPanel,
            @NonNull FrameLayout overlayFrame, @NonNull RelativeLayout infoLayout,
            @NonNull ImageView infoIcon, @NonNull ActionButton secondaryButton,
            @NonNull TextView errorText, @NonNull LottieAnimationView loadingAnimation,
            @NonNull ImageView badgeIcon, @NonNull LinearLayout actionRow,
            @NonNull ImageView actionIcon, @NonNull TextView actionLabel,
            @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
            @NonNull ActionButton footerButton, @NonNull ActionButton cancelButton,
            @NonNull View bottomDivider, @NonNull ActionButton confirmButton,
            @NonNull ActionButton retryButton, @NonNull ActionButton closeButton,
            @NonNull ActionButton helpButton, @NonNull TextView hintText) {
        // Each assignment stores one argument in the field of the same name. Nothing is checked
        // here, because bind has already rejected any null view before calling.
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.sectionLayout = sectionLayout;
        this.sectionTitle = sectionTitle;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.footerPanel = footerPanel;
        this.overlayFrame = overlayFrame;
        this.infoLayout = infoLayout;
        this.infoIcon = infoIcon;
        this.secondaryButton = secondaryButton;
        this.errorText = errorText;
        this.loadingAnimation = loadingAnimation;
        this.badgeIcon = badgeIcon;
        this.actionRow = actionRow;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerButton = footerButton;
        this.cancelButton = cancelButton;
        this.bottomDivider = bottomDivider;
        this.confirmButton = confirmButton;
        this.retryButton = retryButton;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.hintText = hintText;
    }

    /**
     * This returns the same LinearLayout that is exposed as actionRow.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root rather than the parent.
        // The parent is still used to build the root's layout params.
        View root = inflater.inflate(LayoutIds.layout_detail_page, parent, false);
        // The view is added by hand only when asked. A true flag with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks thirty-one child lookups in a fixed nested order, each guarded so that a null stops
     * the walk. The constructor is reached only at the innermost level, when every lookup has
     * returned non-null. findChildViewById searches only below the root, so an id on the root
     * itself would never match. That is why actionRow is taken by casting the root instead of by
     * lookup.
     */
    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. When a lookup returns null, it therefore still
        // holds that view's id, and the thrown message names the first missing view in this order,
        // not every missing one.
        int id = ResourceIds.detail_title;
        // For example, suppose the title and the three dividers resolve but section_layout does
        // not. id still holds the section_layout id when control drops out of the nesting, so the
        // message carries that name and the twenty-six lookups after it are never attempted.
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 != null) {
            id = ResourceIds.first_divider;
            // The dividers are bound as plain View. Only their presence matters, not their class.
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine != null) {
                id = ResourceIds.second_divider;
                View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
                if (horizontalLine2 != null) {
                    id = ResourceIds.third_divider;
                    View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
                    if (horizontalLine3 != null) {
                        id = ResourceIds.section_layout;
                        // sectionLayout and footerLayout must be LinearLayouts in the layout. A
                        // view of another class under this id fails with ClassCastException at the
                        // assignment, not with the missing-view message.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = ResourceIds.section_title;
                            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                            if (textView6 != null) {
                                id = ResourceIds.primary_button;
                                ActionButton actionButton7 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                if (actionButton7 != null) {
                                    id = ResourceIds.subtitle_text;
                                    TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView7 != null) {
                                        id = ResourceIds.top_panel;
                                        // The four ConstraintLayout panels are looked up in top,
                                        // middle, bottom, footer order. The local holding
                                        // bottom_panel is named actionPanel, but it is passed into
                                        // the bottomPanel slot.
                                        ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
                                        if (top != null) {
                                            id = ResourceIds.middle_panel;
                                            ConstraintLayout mid = ViewBindings.findChildViewById(rootView, id);
                                            if (mid != null) {
                                                id = ResourceIds.bottom_panel;
                                                ConstraintLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
                                                if (actionPanel != null) {
                                                    id = ResourceIds.footer_panel;
                                                    ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
                                                    if (footer != null) {
                                                        id = ResourceIds.overlay_frame;
                                                        // The overlay must be a FrameLayout descendant.
                                                        // Being present is not enough if it is declared as
                                                        // another view class, because the assignment casts
                                                        // it.
                                                        FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
                                                        if (overlay != null) {
                                                            id = ResourceIds.info_layout;
                                                            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeLayout3 != null) {
                                                                id = ResourceIds.info_icon;
                                                                ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView3 != null) {
                                                                    id = ResourceIds.secondary_button;
                                                                    // This is the second of eight ActionButton lookups.
                                                                    // The explicit cast adds nothing over the generic
                                                                    // return, but a wrong class still fails with
                                                                    // ClassCastException.
                                                                    ActionButton actionButton8 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionButton8 != null) {
                                                                        id = ResourceIds.error_text;
                                                                        TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView8 != null) {
                                                                            id = ResourceIds.loading_animation;
                                                                            // Order matters for diagnosis: when several views
                                                                            // are missing, only the earliest one in this chain
                                                                            // is reported, so moving a lookup changes which id a
                                                                            // failing layout names.
                                                                            LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lottieAnimationView2 != null) {
                                                                                id = ResourceIds.badge_icon;
                                                                                ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageView4 != null) {
                                                                                    // The root layout also serves as the action row
                                                                                    LinearLayout linearLayout3 = (LinearLayout) rootView;
                                                                                    // The root cast just above is reached only after the
                                                                                    // first nineteen lookups succeed. A layout missing
                                                                                    // an earlier view therefore reports that view before
                                                                                    // any ClassCastException from a root that is not a
                                                                                    // LinearLayout.
                                                                                    id = ResourceIds.action_icon;
                                                                                    ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageView5 != null) {
                                                                                        id = ResourceIds.action_label;
                                                                                        TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView9 != null) {
                                                                                            id = ResourceIds.footer_layout;
                                                                                            // footerLayout is the second LinearLayout found by
                                                                                            // lookup, distinct from the root that serves as
                                                                                            // actionRow.
                                                                                            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (linearLayout4 != null) {
                                                                                                id = ResourceIds.footer_text;
                                                                                                TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView10 != null) {
                                                                                                    id = ResourceIds.footer_button;
                                                                                                    ActionButton actionButton9 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (actionButton9 != null) {
                                                                                                        // The remaining buttons resolve in cancel, confirm,
                                                                                                        // retry, close, help order, with bottom_divider
                                                                                                        // checked between cancel and confirm. Reordering
                                                                                                        // these steps changes which id a failure names when
                                                                                                        // several are missing.
                                                                                                        id = ResourceIds.cancel_button;
                                                                                                        ActionButton actionButton10 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (actionButton10 != null) {
                                                                                                            id = ResourceIds.bottom_divider;
                                                                                                            View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (view2 != null) {
                                                                                                                id = ResourceIds.confirm_button;
                                                                                                                ActionButton actionButton11 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (actionButton11 != null) {
                                                                                                                    id = ResourceIds.retry_button;
                                                                                                                    ActionButton actionButton12 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (actionButton12 != null) {
                                                                                                                        id = ResourceIds.close_button;
                                                                                                                        ActionButton actionButton13 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (actionButton13 != null) {
                                                                                                                            id = ResourceIds.help_button;
                                                                                                                            ActionButton actionButton14 = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (actionButton14 != null) {
                                                                                                                                id = ResourceIds.hint_text;
                                                                                                                                // hint_text is the last check. Getting past it means
                                                                                                                                // all thirty-one lookups returned non-null.
                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    // The arguments follow the constructor's parameter
                                                                                                                                    // order exactly. linearLayout3 fills both the root
                                                                                                                                    // slot and the actionRow slot, and top, mid,
                                                                                                                                    // actionPanel and footer map to topPanel,
                                                                                                                                    // middlePanel, bottomPanel and footerPanel.
                                                                                                                                    return new DetailPageBinding(linearLayout3, textView3,
                                                                                                                                            horizontalLine, horizontalLine2, horizontalLine3, linearLayout, textView6,
                                                                                                                                            actionButton7, textView7, top, mid, actionPanel, footer,
                                                                                                                                            overlay, relativeLayout3, imageView3, actionButton8, textView8,
                                                                                                                                            lottieAnimationView2, imageView4, linearLayout3, imageView5, textView9,
                                                                                                                                            linearLayout4, textView10, actionButton9, actionButton10, view2,
                                                                                                                                            actionButton11, actionButton12, actionButton13, actionButton14, textView11);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached on the first null, and id holds that view's id. getResourceName gives
        // the package-qualified form, package:type/entry, so the message identifies the missing
        // view even across modules.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the one failure callers see for an incomplete layout. No partial
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
