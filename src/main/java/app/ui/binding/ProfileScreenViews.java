/*
 * Gives a profile screen's code typed access to its toolbar, app bar, text views, miles boxes,
 * profile tiles, buttons and images, plus a ProfileService controller and a LoadingDialog
 * presenter. Most members are getters. The model, the banner bitmap and the avatar bitmap are the
 * only values with setters, so they are the state an implementer must store between calls.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox;
import com.dalrotia.mdp.uikit.milesbox.MilesBox;
import com.dalrotia.mdp.uikit.profiletile.ProfileTile;
import com.google.android.material.appbar.AppBarLayout;
import com.joooonho.SelectableRoundedImageView;

import app.callbacks.ProfileData;

import app.controller.ProfileService;

import app.dialog.LoadingDialog;

public interface ProfileScreenViews {

    ProfileService getController();
    AppBarLayout getAppBar();
    Space getSpacer();
    SelectableRoundedImageView getAvatarView();
    TextView getNameText();
    TextView getSubtitleText();
    TextView getBodyText();
    TextView getTitleText();
    TextView getFooterText();
    TextView getStatusText();
    ExpiringMilesBox getExpiringMilesBox();
    /**
     * Ten ProfileTile getters share one type, so at a call site only the getter name tells them
     * apart.
     */
    ProfileTile getPrimaryProfile();
    ProfileTile getSecondaryProfile();
    ProfileTile getTertiaryProfile();
    ProfileTile getChildProfile();
    ProfileTile getGuestProfile();
    ProfileTile getSpouseProfile();
    ProfileTile getPartnerProfile();
    ProfileTile getHostProfile();
    ProfileTile getFriendProfile();
    ProfileTile getOwnerProfile();
    LinearLayout getDetailRow();
    NestedScrollView getScrollContainer();
    ActionButton getSaveButton();
    LoadingDialog getPresenter();
    ProfileData getModel();
    void setModel(ProfileData data);
    ImageView getBadgeImage();
    ImageView getProfileImage();
    Bitmap getBannerBitmap();
    void setBannerBitmap(Bitmap bitmap);
    Bitmap getAvatarBitmap();
    void setAvatarBitmap(Bitmap bitmap);
    MilesBox getMilesBox();
    LinearLayout getActionRow();
    Toolbar getToolbarView();

}
