/*
 * Gives the flight status page typed access to six required views plus its root. inflate inflates
 * LayoutIds.flight_status without attaching it, attaches it on request, and calls bind. bind looks
 * up the six ids in a fixed order inside a labeled block and returns a binding once all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * The root LinearLayout is exposed both through getRoot and as flightStatusLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.dateselector.DateSelector;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;
import com.dalrotia.mdp.uikit.tabselector.TabSelector;

/**
 * Flight status page: header, flight number input, departure label, date tabs, date selector and
 * search button, each required; the root is the page layout.
 */
public final class FlightStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has no lookup of its own: the constructor sets it to the same object as rootView,
   * so bind has nothing to check for it and it is never null.
   */
  @NonNull
  public final LinearLayout flightStatusLayout;

  @NonNull
  public final PageHeader customPageHeader;

  @NonNull
  public final TextInput flightNumberInput;

  @NonNull
  public final TextView departureLabel;

  @NonNull
  public final TabSelector flightStatusTabSelector;

  @NonNull
  public final DateSelector dateSelector;

  @NonNull
  public final ActionButton searchButton;

  /**
   * There is no flightStatusLayout parameter, because that field is derived from rootView; only
   * bind calls this constructor, and only after every lookup has succeeded.
   */
  private FlightStatusBinding(@NonNull LinearLayout rootView, @NonNull PageHeader customPageHeader,
      @NonNull TextInput flightNumberInput, @NonNull TextView departureLabel,
      @NonNull TabSelector flightStatusTabSelector, @NonNull DateSelector dateSelector,
      @NonNull ActionButton searchButton) {
    this.rootView = rootView;
    this.flightStatusLayout = rootView;
    this.customPageHeader = customPageHeader;
    this.flightNumberInput = flightNumberInput;
    this.departureLabel = departureLabel;
    this.flightStatusTabSelector = flightStatusTabSelector;
    this.dateSelector = dateSelector;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(LayoutIds.flight_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStatusBinding bind(@NonNull View rootView) {
    // id keeps the identifier tried last, so the message names the first missing view.
    int id;
    // The order of the checks decides which id is reported when several are absent. With both the
    // header and the date selector missing, the header is reported and the date selector is never
    // looked up.
    missingId: {
      id = ResourceIds.customPageHeader;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking to the missing-view message.
      PageHeader customPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (customPageHeader == null) {
        break missingId;
      }

      id = ResourceIds.flightNumberInput;
      TextInput flightNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberInput == null) {
        break missingId;
      }

      id = ResourceIds.departureLabel;
      TextView departureLabel = ViewBindings.findChildViewById(rootView, id);
      if (departureLabel == null) {
        break missingId;
      }

      id = ResourceIds.flightStatusTabSelector;
      TabSelector flightStatusTabSelector = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusTabSelector == null) {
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

      // The root must be a LinearLayout; the same object then backs both rootView and
      // flightStatusLayout.
      return new FlightStatusBinding((LinearLayout) rootView, customPageHeader, flightNumberInput,
          departureLabel, flightStatusTabSelector, dateSelector, searchButton);
    }
    // getResourceName turns the id into its full package:type/entry name; an id absent from the
    // resources throws Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
