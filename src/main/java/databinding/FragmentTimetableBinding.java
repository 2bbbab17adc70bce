/*
 * Binds the timetable page's layout to typed fields. inflate builds LayoutIds.fragment_timetable
 * and passes the root to bind, which looks up five required children in order inside a labeled
 * block. If all are found, the private constructor stores them with the root; if one is not,
 * control breaks out of the block to a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.airportselector.AirportSelector;
import com.dalrotia.mdp.uikit.dateselector.DateSelector;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;
import com.dalrotia.mdp.uikit.tabview.TabView;

/**
 * Timetable page: header, trip-type tabs, airport selector, date selector and search button, each
 * required; the root is the page layout.
 */
public final class FragmentTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageHeader pageHeaderView;

  @NonNull
  public final TabView tabView;

  @NonNull
  public final AirportSelector airportSelector;

  @NonNull
  public final DateSelector dateSelector;

  @NonNull
  public final ActionButton searchButton;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private FragmentTimetableBinding(@NonNull LinearLayout rootView, @NonNull PageHeader pageHeaderView,
      @NonNull TabView tabView, @NonNull AirportSelector airportSelector,
      @NonNull DateSelector dateSelector, @NonNull ActionButton searchButton) {
    this.rootView = rootView;
    this.pageHeaderView = pageHeaderView;
    this.tabView = tabView;
    this.airportSelector = airportSelector;
    this.dateSelector = dateSelector;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is supplied with attach false, so parent's layout params apply to the root, which is
   * then added by hand if asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimetableBinding bind(@NonNull View rootView) {
    // id keeps the identifier tried last, so the message names the first missing view.
    int id;
    // A break skips the return, so the throw after the block is reached only by a failed lookup;
    // when every view is found, bind returns from inside the block.
    missingId: {
      id = ResourceIds.pageHeaderView;
      // findChildViewById is generic, so the result is cast to PageHeader on assignment. A view of
      // another type under this id throws ClassCastException instead of the missing-view error.
      PageHeader pageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.tabView;
      TabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = ResourceIds.airportSelector;
      AirportSelector airportSelector = ViewBindings.findChildViewById(rootView, id);
      if (airportSelector == null) {
        break missingId;
      }

      id = ResourceIds.dateSelector;
      DateSelector dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = ResourceIds.searchButton;
      ActionButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is the last check. For example, a layout whose top
      // view is another ViewGroup passes all five lookups and then fails here.
      return new FragmentTimetableBinding((LinearLayout) rootView, pageHeaderView, tabView,
          airportSelector, dateSelector, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
