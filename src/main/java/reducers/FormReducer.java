/*
 * Reducer for the enrollment form state, a nine-field EnrollState. In copy order its fields are:
 * state list, city list, config, user data, current page, loading flag, initialized flag, prefill
 * data and security questions. Each handled action returns a copy with one field replaced, and any
 * other action returns a copy carrying all nine current values. A null state is first replaced by
 * a new EnrollState.
 */
package reducers;

import org.rekotlin.Action;

import app.enroll.SecurityQuestions;
import app.model.UserData;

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
    public static final EnrollState reduce(Action action, EnrollState enrollState) {
        EnrollState enrollState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (enrollState == null) {
            enrollState2 = new EnrollState();
        } else {
            enrollState2 = enrollState;
        }
        if (action instanceof TabIndexEvent) {
            // The tab index becomes the current page, which is the fifth copy argument.
            return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), ((TabIndexEvent) action).getTabIndex(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
        } else if (action instanceof ConfigEvent) {
            // Replaces only the config data.
            return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), ((ConfigEvent) action).getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
        } else {
            if (action instanceof StateListEvent) {
                // The state list, and in the next branch the city list, is replaced wholesale by
                // the event's list.
                return enrollState2.copy(((StateListEvent) action).getStateList(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof CityListData) {
                return enrollState2.copy(enrollState2.getStateData(), ((CityListData) action).getCityList(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof UserNameEvent) {
                // Builds a new UserData from the user name alone, so other user fields of the
                // previous user data object are not carried over.
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), new UserData(((UserNameEvent) action).getUserName()), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof FormLoadingStartedEvent) {
                // The loading started and finished events set only the sixth argument, to true and
                // to false.
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), true, enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof FormLoadingFinishedEvent) {
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), false, enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof UserDetailsEvent) {
                // The details are applied to the result of deepCopy rather than to the current
                // user data object, and the mapper's return value becomes the new user data.
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), UserDataMapper.applyUserDetails(((UserDetailsEvent) action).getDetails(), enrollState2.getUserData().deepCopy()), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof UserFieldEvent) {
                // Same pattern for a single field update.
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), UserDataMapper.applyUserField(((UserFieldEvent) action).getField(), enrollState2.getUserData().deepCopy()), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof ToggleFlagEvent) {
                // The event's flag fills the seventh argument, the one that isInitialized reads
                // back.
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), ((ToggleFlagEvent) action).getFlag(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof PrefillEvent) {
                // Prefill data from the event replaces the eighth argument.
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), ((PrefillEvent) action).getPrefillData(), enrollState2.getSecurityQuestions());
            }
            if (action instanceof PassengerIndexEvent) {
                // The security questions are copied with their current selected index, and
                // UserDataMapper then applies the passenger index to that copy, so the previous
                // state's object is never passed to the mapper.
                SecurityQuestions copy$default = enrollState2.getSecurityQuestions().copy(enrollState2.getSecurityQuestions().getSelectedIndex());
                return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), UserDataMapper.applySecurityQuestions(((PassengerIndexEvent) action).getPassengerIndex(), copy$default));
            }
            // Unhandled actions still produce a new object with the same nine values.
            return enrollState2.copy(enrollState2.getStateData(), enrollState2.getCityData(), enrollState2.getConfigData(), enrollState2.getUserData(), enrollState2.getCurrentPage(), enrollState2.isLoading(), enrollState2.isInitialized(), enrollState2.getPrefillData(), enrollState2.getSecurityQuestions());
        }
    }
}
