/*
 * Reducer for the custom button state. A CustomButtonsData action replaces the button list
 * directly, while a ConfirmEvent asks Localization for the "customButtons" entry and has a
 * callback parse it and store the trimmed list. The callback writes into a shared holder, so the
 * state reduce returns carries that list only if the callback ran before Localization.load
 * returned; a later run writes to the holder after reduce has finished.
 */
package reducers;

import org.rekotlin.Action;

import localization.Localization;

import app.events.payload.ConfirmEvent;
import app.events.payload.CustomButtonsData;
import app.loyalty3.CustomButtonParser;
import app.response.CustomButtonState;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ButtonsReducer {
    public static final CustomButtonState reduce(Action action, CustomButtonState customButtonState) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Ref.ObjectRef lets the local callback class replace the state that reduce returns.
        final Ref.ObjectRef<CustomButtonState> holder = new Ref.ObjectRef<>();
        if (customButtonState == null) {
            customButtonState = new CustomButtonState();
        }
        holder.element = customButtonState;
        if (action instanceof CustomButtonsData) {
            holder.element = holder.element.copy(((CustomButtonsData) action).getCustomButtons());
        } else if (action instanceof ConfirmEvent) {
            // Parses the localized button list into the More list, as MainActivity fills it: more than five
            // entries leave the first four to the tab bar, five or fewer all.
            final class ButtonsCallback extends Lambda implements Function1 {
                ButtonsCallback() {
                    super(1);
                }

                public final void apply(Object value) {
                    try {
                        // A null value leaves the state as it was.
                        if (value != null) {
                            int limit = 5;
                            Ref.ObjectRef<CustomButtonState> ref = holder;
                            // Malformed JSON throws here and is rethrown, unchecked, out of the
                            // callback.
                            List list = CustomButtonParser.INSTANCE.parseCustomButtons(new JSONArray(value.toString()));
                            // With 7 parsed buttons, the last 3 are kept; with 5 or fewer, none.
                            if (list.size() > limit) {
                                Iterable iterable = (Iterable) list;
                                limit--;
                                list = CollectionsKt.drop(iterable, limit);
                            } else {
                                list = CollectionsKt.drop((Iterable) list, limit);
                            }
                            // The kept list replaces the whole button list in a copy of the
                            // current state.
                            ref.element = ref.element.copy(list);
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    apply(value);
                    return Unit.INSTANCE;
                }

                // Rethrows checked exceptions such as JSONException without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            Localization.load("customButtons", new ButtonsCallback());
        }
        return holder.element;
    }
}
