package di;

import java.util.ArrayList;
import java.util.List;

import app.helpers.BluetoothHelper;
import app.helpers.LocationHelper;
import app.library.EbtLibrary;
import app.util.PermissionHelper;
import regex.ContextHolder;

/**
 * The EBT framework's components: the tag library, the view-model factory, the profile and the
 * requirement helpers. One component, reached as get(), getInstance(), component(), getComponent()
 * or getAppComponent(); the library and the factory under each name their callers use.
 */
public final class AppComponentProvider {
    private static final AppComponentProvider COMPONENT = new AppComponentProvider();

    private List<String> boardingPasses = new ArrayList<>();

    private AppComponentProvider() {
    }

    public static AppComponentProvider get() {
        return COMPONENT;
    }

    public static AppComponentProvider getInstance() {
        return COMPONENT;
    }

    public static AppComponentProvider component() {
        return COMPONENT;
    }

    public static AppComponentProvider getComponent() {
        return COMPONENT;
    }

    public static AppComponentProvider getAppComponent() {
        return COMPONENT;
    }

    public EbtLibrary library() {
        return EbtLibrary.Companion.getInstance(ContextHolder.getContext());
    }

    public EbtLibrary ebtLibrary() {
        return library();
    }

    public EbtLibrary bridaviaEbtLibrary() {
        return library();
    }

    public ComponentBuilders.ComponentBuilder componentBuilder() {
        return new ComponentBuilders.ComponentBuilder(library());
    }

    public ComponentBuilders.ComponentBuilder getComponentBuilder() {
        return componentBuilder();
    }

    public ComponentBuilders.ComponentBuilder builder() {
        return componentBuilder();
    }

    public ComponentBuilders.ComponentBuilder viewModelFactory() {
        return componentBuilder();
    }

    public ComponentBuilders.ComponentBuilder getViewModelFactory() {
        return componentBuilder();
    }

    /** The bar-coded boarding passes of the running check-in flow. */
    public List<String> getBoardingPasses() {
        return boardingPasses;
    }

    public void setBoardingPasses(List<String> boardingPasses) {
        this.boardingPasses = boardingPasses == null ? new ArrayList<>() : boardingPasses;
    }

    /** The traveller's profile as the framework keeps it: the email the tag updates are made under. */
    public Profile getProfile() {
        return new Profile(library().getEmailAddress());
    }

    public BluetoothHelper getBluetoothHelper() {
        return BluetoothHelper.INSTANCE;
    }

    public LocationHelper getLocationHelper() {
        return LocationHelper.INSTANCE;
    }

    public PermissionHelper getPermissionHelper() {
        return PermissionHelper.INSTANCE;
    }

    public static final class Profile {
        private final String email;

        Profile(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
