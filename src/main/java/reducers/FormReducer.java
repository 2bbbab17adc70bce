package reducers;

import org.rekotlin.Action;

import enrollment.SecurityQuestions;
import enrollment.UserData;

import app.events.payload.CityListData;
import app.events.payload.ConfigEvent;
import app.events.payload.FormLoadingFinishedEvent;
import app.events.payload.FormLoadingStartedEvent;
import app.events.payload.PassengerIndexEvent;
import app.events.payload.PrefillEvent;
import app.events.payload.StateListEvent;
import app.events.payload.TabIndexEvent;
import app.events.payload.ToggleFlagEvent;
import app.events.payload.UserDetailsEvent;
import app.events.payload.UserFieldEvent;
import app.events.payload.UserNameEvent;
import app.response.EnrollState;

import mappers.UserDataMapper;

import kotlin.jvm.internal.Intrinsics;

public final class FormReducer {
    /**
     * Set mask bits keep fields from the current state. 511 keeps all nine, and each event below
     * clears one bit to replace one field.
     */
    public static final EnrollState reduce(Action action, EnrollState enrollState) {
        EnrollState enrollState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (enrollState == null) {
            enrollState2 = new EnrollState(null, null, null, (UserData) null, 0, false, false, null, (SecurityQuestions) null, 511, null);
        } else {
            enrollState2 = enrollState;
        }
        if (action instanceof TabIndexEvent) {
            // 495 clears bit 4, so only the tab index changes.
            return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, ((TabIndexEvent) action).getTabIndex(), false, false, null, (SecurityQuestions) null, 495, (Object) null);
        } else if (action instanceof ConfigEvent) {
            // 507 replaces only the third field, the config data.
            return EnrollState.copy$default(enrollState2, null, null, ((ConfigEvent) action).getConfigData(), (UserData) null, 0, false, false, null, (SecurityQuestions) null, 507, (Object) null);
        } else {
            if (action instanceof StateListEvent) {
                // 510 replaces only the first field, the state list; 509 below replaces only the
                // second, the city list.
                return EnrollState.copy$default(enrollState2, ((StateListEvent) action).getStateList(), null, null, (UserData) null, 0, false, false, null, (SecurityQuestions) null, 510, (Object) null);
            }
            if (action instanceof CityListData) {
                return EnrollState.copy$default(enrollState2, null, ((CityListData) action).getCityList(), null, (UserData) null, 0, false, false, null, (SecurityQuestions) null, 509, (Object) null);
            }
            if (action instanceof UserNameEvent) {
                // 503 replaces only the user data, with a new one holding just the user name. Its
                // other fields take their defaults.
                return EnrollState.copy$default(enrollState2, null, null, null, new UserData(((UserNameEvent) action).getUserName(), null, null, 6, null), 0, false, false, null, (SecurityQuestions) null, 503, (Object) null);
            }
            if (action instanceof FormLoadingStartedEvent) {
                // 479 replaces only the loading flag. Started and finished differ only in its
                // value.
                return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, 0, true, false, null, (SecurityQuestions) null, 479, (Object) null);
            }
            if (action instanceof FormLoadingFinishedEvent) {
                return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, 0, false, false, null, (SecurityQuestions) null, 479, (Object) null);
            }
            if (action instanceof UserDetailsEvent) {
                // The user data is copied first with mask 7, so the mapper works on a new object
                // rather than the one held by the current state.
                return EnrollState.copy$default(enrollState2, null, null, null, UserDataMapper.applyUserDetails(((UserDetailsEvent) action).getDetails(), UserData.copy$default(enrollState2.getUserData(), (String) null, null, null, 7, (Object) null)), 0, false, false, null, (SecurityQuestions) null, 503, (Object) null);
            }
            if (action instanceof UserFieldEvent) {
                return EnrollState.copy$default(enrollState2, null, null, null, UserDataMapper.applyUserField(((UserFieldEvent) action).getField(), UserData.copy$default(enrollState2.getUserData(), (String) null, null, null, 7, (Object) null)), 0, false, false, null, (SecurityQuestions) null, 503, (Object) null);
            }
            if (action instanceof ToggleFlagEvent) {
                // 447 replaces only the seventh field, with the flag.
                return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, 0, false, ((ToggleFlagEvent) action).getFlag(), null, (SecurityQuestions) null, 447, (Object) null);
            }
            if (action instanceof PrefillEvent) {
                // 383 replaces only the eighth field, the prefill data.
                return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, 0, false, false, ((PrefillEvent) action).getPrefillData(), (SecurityQuestions) null, 383, (Object) null);
            }
            if (action instanceof PassengerIndexEvent) {
                // The security questions are copied before the mapper applies the passenger index.
                // Mask 255 then replaces only that ninth field.
                SecurityQuestions copy$default = SecurityQuestions.copy$default(enrollState2.getSecurityQuestions(), 0, 1, (Object) null);
                return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, 0, false, false, null, UserDataMapper.applySecurityQuestions(((PassengerIndexEvent) action).getPassengerIndex(), copy$default), 255, (Object) null);
            }
            // Unhandled actions get an unchanged copy, a new instance each time.
            return EnrollState.copy$default(enrollState2, null, null, null, (UserData) null, 0, false, false, null, (SecurityQuestions) null, 511, (Object) null);
        }
    }
}
