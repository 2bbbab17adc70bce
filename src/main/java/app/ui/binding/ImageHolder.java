/*
 * Gives read and write access to a rounded avatar image view and to a FrameLayout image container.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import com.joooonho.SelectableRoundedImageView;

public interface ImageHolder {

    SelectableRoundedImageView getAvatar();
    void setAvatar(SelectableRoundedImageView holder);

    FrameLayout getImageContainer();
    void setImageContainer(FrameLayout layout);

}
