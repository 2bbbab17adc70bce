package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.ebt.viewmodel.BridaviaEbtViewModel;
import app.ebt.viewmodel.EbtViewModel;
import app.jwt.JwtDecoder;
import app.library.EbtLibrary;
import repository.DcsRepository;

/** Makes the framework's view models over the tag library and the host app's departure control. */
public final class ComponentBuilders {
    private ComponentBuilders() {
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        private final EbtLibrary library;

        ViewModelFactory(EbtLibrary library) {
            this.library = library;
        }

        /**
         * The check-in view model checks bags in for the boarding passes the running flow was
         * started with (AppComponentProvider.getBoardingPasses()).
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass == EbtViewModel.class) {
                DcsRepository dcs = new DcsRepository(Analytics.checkInCallback(),
                        Analytics.eligibleCallback(AppComponentProvider.get().getBoardingPasses()));
                return (T) new EbtViewModel(library, dcs, new JwtDecoder());
            }
            if (modelClass == BridaviaEbtViewModel.class) {
                return (T) new BridaviaEbtViewModel(library);
            }
            throw new IllegalArgumentException("No view model " + modelClass.getName());
        }
    }

    public static final class ComponentBuilder extends ViewModelFactory {
        ComponentBuilder(EbtLibrary library) {
            super(library);
        }
    }
}
