package multicitylist;

import androidx.recyclerview.widget.RecyclerView;
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A view holding the multi-city legs: their list and the button that adds a leg. */
public interface MultiCityContainer {
    ActionButton getAddFlightButtonView();

    RecyclerView getMultiCityRecyclerView();

    void setOnAddFlightButtonClicked(Function0<Unit> callback);
}
