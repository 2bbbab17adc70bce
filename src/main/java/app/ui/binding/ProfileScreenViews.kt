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

/**
 * Only the model and the banner and avatar bitmaps have setters; every view, tile and the
 * controller are fixed by the implementation.
 */
public interface ProfileScreenViews {

    val controller: ProfileService
    val appBar: AppBarLayout
    val spacer: Space
    val avatarView: SelectableRoundedImageView
    val nameText: TextView
    val subtitleText: TextView
    val bodyText: TextView
    val titleText: TextView
    val footerText: TextView
    val statusText: TextView
    val expiringMilesBox: ExpiringMilesBox
    /**
     * Each ProfileTile is fetched by its own getter, not by index, so adding a tile means adding a
     * getter.
     */
    val primaryProfile: ProfileTile
    val secondaryProfile: ProfileTile
    val tertiaryProfile: ProfileTile
    val childProfile: ProfileTile
    val guestProfile: ProfileTile
    val spouseProfile: ProfileTile
    val partnerProfile: ProfileTile
    val hostProfile: ProfileTile
    val friendProfile: ProfileTile
    val ownerProfile: ProfileTile
    val detailRow: LinearLayout
    val scrollContainer: NestedScrollView
    val saveButton: ActionButton
    val presenter: LoadingDialog?
    var model: ProfileData?
    val badgeImage: ImageView
    val profileImage: ImageView
    var bannerBitmap: Bitmap?
    var avatarBitmap: Bitmap?
    val milesBox: MilesBox
    val actionRow: LinearLayout
    val toolbarView: Toolbar

}
