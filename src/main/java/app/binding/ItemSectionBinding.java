/*
 * Binds a layout that nests three included sub-layouts beside its own image, text and LinearLayout
 * views, all under a ConstraintLayout root. bind finds each include by id and hands that view to
 * the matching binding's bind, so a nested binding is fully resolved before the outer lookups
 * continue; plain views are resolved directly. inflate first builds the tree from
 * LayoutIds.item_section. The root is exposed both through getRoot and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemSectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built by ActionButtonBinding.bind, so the included view must itself be a ConstraintLayout
   * containing every id that class looks up.
   */
  public final ActionButtonBinding headerSection;

  public final LinearLayout leftColumn;

  /**
   * Same object as the root, not a separate child.
   */
  public final ConstraintLayout contentLayout;

  public final FooterSectionBinding footerSection;

  public final SummarySectionBinding summarySection;

  public final ImageView logoImage;

  public final TextView nameText;

  public final LinearLayout actionsLayout;

  public final SelectableRoundedImageView photoImage;

  private ItemSectionBinding(ConstraintLayout rootView, ActionButtonBinding headerSection,
      LinearLayout leftColumn, ConstraintLayout contentLayout, FooterSectionBinding footerSection,
      SummarySectionBinding summarySection, ImageView logoImage, TextView nameText,
      LinearLayout actionsLayout, SelectableRoundedImageView photoImage) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.leftColumn = leftColumn;
    this.contentLayout = contentLayout;
    this.footerSection = footerSection;
    this.summarySection = summarySection;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.actionsLayout = actionsLayout;
    this.photoImage = photoImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, then adds the root only when asked; parent must be
   * non-null in that case.
   */
  public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing include breaks out here with its own id, but a missing view inside an include throws
   * from the nested bind with the inner id. The message can therefore name an id from the action
   * button layout rather than one of this layout's.
   */
  public static ItemSectionBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.item_section_header;
      // Looked up as plain View; its concrete type is checked only by the nested bind.
      View _headerSection = ViewBindings.findChildViewById(rootView, id);
      if (_headerSection == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups, so if it throws, none of the later ids are
      // checked.
      ActionButtonBinding headerSection = ActionButtonBinding.bind(_headerSection);

      id = ResourceIds.item_section_left_column;
      LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ResourceIds.item_section_footer;
      View _footerSection = ViewBindings.findChildViewById(rootView, id);
      if (_footerSection == null) {
        break missingId;
      }
      FooterSectionBinding footerSection = FooterSectionBinding.bind(_footerSection);

      id = ResourceIds.item_section_summary;
      View _summarySection = ViewBindings.findChildViewById(rootView, id);
      if (_summarySection == null) {
        break missingId;
      }
      SummarySectionBinding summarySection = SummarySectionBinding.bind(_summarySection);

      id = ResourceIds.item_section_logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.item_section_name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.item_section_actions_layout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.item_section_photo_image;
      SelectableRoundedImageView photoImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // All eight lookups succeeded; rootView fills both the root and contentLayout slots.
      return new ItemSectionBinding((ConstraintLayout) rootView, headerSection, leftColumn,
          (ConstraintLayout) rootView, footerSection, summarySection, logoImage, nameText,
          actionsLayout, photoImage);
    }
    // Reached only for ids of this layout, because nested failures throw before getting here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
