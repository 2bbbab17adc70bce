/*
 * Runs the email-entry start screen of a check-in flow: it inflates the layout, wires the email
 * field, terms checkbox and buttons, and reports user actions to an analytics tracker whenever one
 * exists. An EbtViewModel taken from the activity's store loads a stored email in onCreate and
 * then feeds the screen through LiveData: the email itself plus check-in, invalid-email and
 * valid-email events. The fragment answers those events by pre-ticking the terms, by switching the
 * field into an error state, or by navigating to the next screen of the current flow. The text
 * watcher and focus listener read the visibility states those handlers leave on the terms row and
 * error text, and undo or reveal them. onCreateView must run before onViewCreated and every
 * listener, since all of them read the binding it creates.
 */
package com.bridavia.ebtframework.ui.start;

import core.Analytics;
import core.AnalyticsTracker;
import core.DrawableIds;
import core.NavDestinations;
import core.StringIds;

import P6.StartFragmentBinding;
import bindings.ToolbarBinding;

import di.AppComponentProvider;
import di.ComponentBuilders;

import app.checkin.FlowType;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import analytics.CheckInScreen;

import app.ebt.viewmodel.BaseToolbarFragment;
import app.ebt.viewmodel.EbtViewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import b7.BooleanUtils;
import b7.KeyboardUtils;
import b7.LinkUtils;

import d7.EventObserver;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartFragment
extends BaseToolbarFragment {
    /**
     * Fetched once at construction from the analytics singleton; it may be null, so every use
     * below checks it first and skips tracking when it is missing.
     */
    private AnalyticsTracker eventListener;
    /**
     * Emptied by clearCache when the view is destroyed.
     */
    private HashMap cachedViews;
    /**
     * Assigned in onCreateView; reading it earlier goes through the null checks and throws an
     * uninitialized-property exception instead of returning null.
     */
    private StartFragmentBinding binding;
    /**
     * Assigned in onCreate from the activity's ViewModelStore, so it outlives this fragment's view
     * and is the instance any other fragment of the same activity gets for EbtViewModel.
     */
    private EbtViewModel viewModel;

    public StartFragment() {
        this.eventListener = Analytics.Companion.getInstance().getEventListener();
    }

    // Static accessors used by the listeners and observers below.
    public static final boolean access$canNavigate(StartFragment fragment) {
        return fragment.canNavigate();
    }

    public static final int access$getDestinationId(StartFragment fragment, FlowType flowType) {
        return fragment.getDestinationId(flowType);
    }

    public static final AnalyticsTracker access$getEventListener$p(StartFragment fragment) {
        return fragment.eventListener;
    }

    /**
     * Throws rather than returning null, so a listener that fires before the view is inflated
     * fails at once instead of dereferencing null later.
     */
    public static final StartFragmentBinding access$getBinding$p(StartFragment fragment) {
        StartFragmentBinding fragmentBinding = fragment.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return fragmentBinding;
    }

    public static final EbtViewModel access$getViewModel$p(StartFragment fragment) {
        EbtViewModel ebtViewModel = fragment.viewModel;
        if (ebtViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return ebtViewModel;
    }

    public static final void access$openTermsOfService(StartFragment fragment) {
        fragment.openTermsOfService();
    }

    public static final void access$openMoreInfo(StartFragment fragment) {
        fragment.openMoreInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory from the app component is what constructs EbtViewModel when the store has
        // none yet.
        ComponentBuilders.ComponentBuilder componentBuilder = AppComponentProvider.getInstance().getViewModelFactory();
        ComponentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The activity's store rather than the fragment's is used, so the view model and its state
        // survive this fragment being recreated.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModel model = new ViewModelProvider(viewModelStore, componentBuilder).get(EbtViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "get(VM::class.java)");
        EbtViewModel ebtViewModel = (EbtViewModel)model;
        this.viewModel = ebtViewModel;
        if (ebtViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Called once per fragment creation, not per view creation; whatever it loads reaches the
        // field only through getEmail, observed in observeViewModel.
        ebtViewModel.loadEmail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        StartFragmentBinding inflated = StartFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "BridaviaFragmentStartBindi\u2026flater, container, false)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        inflated.setLifecycleOwner(this);
        StartFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ToolbarBinding toolbar = fragmentBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        BaseToolbarFragment.setupToolbar$default(this, toolbar, false, false, false, null, 28, null);
        // Plain view listeners are set here; LiveData observers wait for onViewCreated, where the
        // view lifecycle owner is ready.
        this.setupClickListeners();
        this.setupEmailFocusListener();
        this.setupEmailTextWatcher();
        String acceptTermsText = this.getResources().getString(StringIds.bridavia_login_terms_accept_the);
        Intrinsics.checkNotNullExpressionValue(acceptTermsText, "resources.getString(R.st\u2026g_login_terms_accept_the)");
        String termsText = this.getResources().getString(StringIds.bridavia_login_terms);
        Intrinsics.checkNotNullExpressionValue(termsText, "resources.getString(R.string.bridavia_login_terms)");
        StartFragmentBinding termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        AppCompatTextView appCompatTextView = termsBinding.tvTermsOfService;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvTermsOfService");
        // The label is the two strings joined by one space, and only the span of the second string
        // becomes the link; tapping the label is also handled by the tvTermsOfService click
        // listener, which opens the terms page.
        LinkUtils.applyLink(appCompatTextView, acceptTermsText + " " + termsText, termsText);
        AnalyticsTracker analyticsTracker = this.eventListener;
        if (analyticsTracker != null) {
            // onCreateView runs again each time the view is rebuilt, for example on return through
            // the back stack, so the screen view is recorded again then.
            AnalyticsTracker.DefaultImpls.trackScreen$default(analyticsTracker, CheckInScreen.LOGIN_INFO, null, 2, null);
        }
        termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return termsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every observer is bound to getViewLifecycleOwner, so it detaches when the view is
        // destroyed and a rebuilt view registers a fresh set without duplicates.
        this.observeViewModel();
        StartFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Colour value 0 is fully transparent, letting the content behind the toolbar show
        // through.
        fragmentBinding.toolbar.toolbar.setBackgroundColor(0);
        fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // post defers the scroll until the queued layout pass has run; a direct fullScroll here
        // would act before the scroll view has measured its child and scroll nowhere.
        fragmentBinding.scrollView.post(new Runnable(){

            @Override
            public final void run() {
                // Scrolls the content downwards once laid out.
                StartFragment.access$getBinding$p(StartFragment.this).scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private final void observeViewModel() {
        EbtViewModel emailViewModel = this.viewModel;
        if (emailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each emitted email replaces the field text; a non-empty value shows the terms row, an
        // empty one makes it INVISIBLE, which is the state the focus listener later turns VISIBLE.
        emailViewModel.getEmail().observe(this.getViewLifecycleOwner(), new Observer<String>(){

            @Override
            public final void onChanged(String it) {
                View acceptTermsView = StartFragment.access$getBinding$p(StartFragment.this).layoutAcceptTerms;
                Intrinsics.checkNotNullExpressionValue(acceptTermsView, "binding.layoutAcceptTerms");
                String string = it.toString();
                int visibility = string != null && string.length() != 0 ? View.VISIBLE : View.INVISIBLE;
                acceptTermsView.setVisibility(visibility);
                // Visibility is set before setText on purpose: setText fires the text watcher,
                // which then sees a VISIBLE or INVISIBLE row, never GONE, and leaves the views
                // alone.
                StartFragment.access$getBinding$p(StartFragment.this).etEmail.setText(it);
            }
        });
        EbtViewModel checkInViewModel = this.viewModel;
        if (checkInViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Runs on the check-in event and pre-accepts the terms for the user.
        final class CheckTermsAction extends Lambda implements Function1 {
            public final void onEvent(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CompoundButton compoundButton = StartFragment.access$getBinding$p(StartFragment.this).cbAcceptTerms;
                Intrinsics.checkNotNullExpressionValue(compoundButton, "binding.cbAcceptTerms");
                // When the box was unchecked this also fires the checked-change listener, which
                // logs TERMS_OF_SERVICE_CHECKED and enables proceed; when it was already checked
                // no callback fires, so the next line still enables the button.
                compoundButton.setChecked(true);
                View proceedButton = StartFragment.access$getBinding$p(StartFragment.this).btnProceed;
                Intrinsics.checkNotNullExpressionValue(proceedButton, "binding.btnProceed");
                proceedButton.setEnabled(true);
            }

            @Override
            public Object invoke(Object o) {
                onEvent((Unit)o);
                return Unit.INSTANCE;
            }

            CheckTermsAction() {
                super(1);
            }
        }
        checkInViewModel.getCheckInEvent().observe(this.getViewLifecycleOwner(), new EventObserver<>(new CheckTermsAction()));
        EbtViewModel invalidEmailViewModel = this.viewModel;
        if (invalidEmailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Runs on the invalid-email event and puts the screen into the error state that the text
        // watcher clears on the next edit.
        final class InvalidEmailAction extends Lambda implements Function1 {
            public final void onEvent(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View emailView = StartFragment.access$getBinding$p(StartFragment.this).etEmail;
                Intrinsics.checkNotNullExpressionValue(emailView, "binding.etEmail");
                emailView.setBackground(ResourcesCompat.getDrawable(StartFragment.this.getResources(), DrawableIds.email_background_error, null));
                View acceptTermsView = StartFragment.access$getBinding$p(StartFragment.this).layoutAcceptTerms;
                Intrinsics.checkNotNullExpressionValue(acceptTermsView, "binding.layoutAcceptTerms");
                acceptTermsView.setVisibility(View.GONE);
                View errorView = StartFragment.access$getBinding$p(StartFragment.this).tvEmailError;
                Intrinsics.checkNotNullExpressionValue(errorView, "binding.tvEmailError");
                errorView.setVisibility(View.VISIBLE);
                AnalyticsParam analyticsParam = AnalyticsParam.EMAIL;
                AppCompatEditText editText = StartFragment.access$getBinding$p(StartFragment.this).etEmail;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etEmail");
                // The rejected text is logged as typed; if getText returns null, String.valueOf
                // records the four-character string null instead of throwing.
                Map map = MapsKt.mapOf(TuplesKt.to(analyticsParam, String.valueOf(editText.getText())));
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    analyticsTracker.trackEventWithParam(AnalyticsEvent.LOGIN_EMAIL_NOT_VALID, map);
                }
            }

            @Override
            public Object invoke(Object o) {
                onEvent((Unit)o);
                return Unit.INSTANCE;
            }

            InvalidEmailAction() {
                super(1);
            }
        }
        invalidEmailViewModel.getInvalidEmailEvent().observe(this.getViewLifecycleOwner(), new EventObserver<>(new InvalidEmailAction()));
        EbtViewModel validEmailViewModel = this.viewModel;
        if (validEmailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Runs on the valid-email event: the keyboard is hidden first, then navigation happens
        // only if canNavigate passes.
        final class ValidEmailAction extends Lambda implements Function1 {
            public final void onEvent(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // getActivity is null once the fragment is detached, and keyboard hiding is then
                // skipped.
                FragmentActivity activity = StartFragment.this.getActivity();
                if (activity != null) {
                    KeyboardUtils.hideKeyboard(activity);
                }
                if (StartFragment.access$canNavigate(StartFragment.this)) {
                    // The flow type is read from the singleton at event time, so the destination
                    // follows whichever flow is set then, matching the lookup canNavigate just
                    // made.
                    int destinationId = StartFragment.access$getDestinationId(StartFragment.this, Analytics.Companion.getInstance().getFlowType());
                    // canNavigate has already confirmed the graph holds this id, so navigate is
                    // not asked for an unknown destination.
                    NavHostFragment.findNavController(StartFragment.this).navigate(destinationId);
                }
            }

            @Override
            public Object invoke(Object o) {
                onEvent((Unit)o);
                return Unit.INSTANCE;
            }

            ValidEmailAction() {
                super(1);
            }
        }
        validEmailViewModel.getEmailValidEvent().observe(this.getViewLifecycleOwner(), new EventObserver<>(new ValidEmailAction()));
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are required by TextWatcher and
     * left empty.
     */
    private final void setupEmailTextWatcher() {
        StartFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView emailView = fragmentBinding.etEmail;
        Intrinsics.checkNotNullExpressionValue(emailView, "binding.etEmail");
        emailView.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s10, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs for every change to the text, including the programmatic setText from the
                // email observer.
                View view = StartFragment.access$getBinding$p(StartFragment.this).layoutAcceptTerms;
                Intrinsics.checkNotNullExpressionValue(view, "binding.layoutAcceptTerms");
                // An invalid email leaves the terms row GONE and the error VISIBLE, and this pair
                // is what marks that state. The first edit afterwards reverts all three views. A
                // GONE row with no error showing is left as it is.
                if (view.getVisibility() == View.GONE) {
                    View view2 = StartFragment.access$getBinding$p(StartFragment.this).tvEmailError;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.tvEmailError");
                    if (view2.getVisibility() == View.VISIBLE) {
                        view2 = StartFragment.access$getBinding$p(StartFragment.this).layoutAcceptTerms;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.layoutAcceptTerms");
                        view2.setVisibility(View.VISIBLE);
                        view2 = StartFragment.access$getBinding$p(StartFragment.this).tvEmailError;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.tvEmailError");
                        view2.setVisibility(View.GONE);
                        View editText = StartFragment.access$getBinding$p(StartFragment.this).etEmail;
                        Intrinsics.checkNotNullExpressionValue(editText, "binding.etEmail");
                        editText.setBackground(ResourcesCompat.getDrawable(StartFragment.this.getResources(), DrawableIds.email_background, null));
                    }
                }
            }
        });
    }

    private final void setupEmailFocusListener() {
        StartFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Focus only matters when gained; losing focus changes nothing.
        fragmentBinding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public final void onFocusChange(View focusedView, boolean hasFocus) {
                if (hasFocus) {
                    View view = StartFragment.access$getBinding$p(StartFragment.this).layoutAcceptTerms;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.layoutAcceptTerms");
                    // Only INVISIBLE (4), as set for a blank email, is switched to VISIBLE on
                    // focus. A GONE row, from an invalid email, stays hidden here and is left to
                    // the other handlers.
                    if (view.getVisibility() == View.INVISIBLE) {
                        view = StartFragment.access$getBinding$p(StartFragment.this).layoutAcceptTerms;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.layoutAcceptTerms");
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private final void setupClickListeners() {
        StartFragmentBinding moreInfoBinding = this.binding;
        if (moreInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The link is opened before the event is tracked, so a failure to open it means the event
        // is never recorded.
        moreInfoBinding.btnMoreInfo.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                StartFragment.access$openMoreInfo(StartFragment.this);
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    AnalyticsTracker.DefaultImpls.trackEvent$default(analyticsTracker, AnalyticsEvent.LOGIN_MORE_INFO, null, 2, null);
                }
            }
        });
        StartFragmentBinding proceedBinding = this.binding;
        if (proceedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The proceed button is only enabled while the terms box is checked, through the
        // checked-change listener below.
        proceedBinding.btnProceed.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                EbtViewModel ebtViewModel = StartFragment.access$getViewModel$p(StartFragment.this);
                AppCompatEditText emailText = StartFragment.access$getBinding$p(StartFragment.this).etEmail;
                Intrinsics.checkNotNullExpressionValue(emailText, "binding.etEmail");
                // The field text goes to the view model together with the current configuration
                // from the analytics singleton.
                ebtViewModel.submitEmail(String.valueOf(emailText.getText()), Analytics.Companion.getInstance().getConfiguration());
                Pair[] pairs = new Pair[1];
                AnalyticsParam analyticsParam = AnalyticsParam.EMAIL;
                AppCompatEditText eventEmailText = StartFragment.access$getBinding$p(StartFragment.this).etEmail;
                Intrinsics.checkNotNullExpressionValue(eventEmailText, "binding.etEmail");
                // The text is read from the field a second time for the event, so the logged email
                // is the same raw input that was submitted.
                pairs[0] = TuplesKt.to(analyticsParam, String.valueOf(eventEmailText.getText()));
                Map map = MapsKt.mapOf(pairs);
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    analyticsTracker.trackEvent(AnalyticsEvent.LOGIN_PROCEED, map);
                }
            }
        });
        StartFragmentBinding termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Keeps proceed enabled exactly while the box is checked; for example unticking it
        // disables proceed again. It fires for user taps and for setChecked calls alike.
        termsBinding.cbAcceptTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The boolean is turned into the tracker's value form by BooleanUtils before it is
                // sent.
                Map map = MapsKt.mapOf(TuplesKt.to(AnalyticsParam.TERMS_OF_SERVICE_CHECKED, BooleanUtils.toAnalyticsValue(isChecked)));
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    analyticsTracker.trackEventWithParam(AnalyticsEvent.TERMS_OF_SERVICE_CHECKED, map);
                }
                View view = StartFragment.access$getBinding$p(StartFragment.this).btnProceed;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnProceed");
                view.setEnabled(isChecked);
            }
        });
        termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // On a user tap this runs alongside the checked-change listener, so a tap logs both
        // LOGIN_ACCEPT_TERMS_OF_SERVICE and TERMS_OF_SERVICE_CHECKED, while a programmatic
        // setChecked logs only the latter.
        termsBinding.cbAcceptTerms.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View it) {
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    AnalyticsTracker.DefaultImpls.trackEvent$default(analyticsTracker, AnalyticsEvent.LOGIN_ACCEPT_TERMS_OF_SERVICE, null, 2, null);
                }
            }
        });
        termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // A tap anywhere on the terms label lands here, not only on the linked span.
        termsBinding.tvTermsOfService.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View it) {
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    AnalyticsTracker.DefaultImpls.trackEvent$default(analyticsTracker, AnalyticsEvent.LOGIN_TERMS_OF_SERVICE, null, 2, null);
                }
                // The keyboard is hidden before leaving for the terms page so it is not left open
                // behind it.
                FragmentActivity activity = StartFragment.this.getActivity();
                if (activity != null) {
                    KeyboardUtils.hideKeyboard(activity);
                }
                StartFragment.access$openTermsOfService(StartFragment.this);
            }
        });
        termsBinding = this.binding;
        if (termsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Only records the tap; revealing the terms row is handled by the focus listener.
        termsBinding.etEmail.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View it) {
                AnalyticsTracker analyticsTracker = StartFragment.access$getEventListener$p(StartFragment.this);
                if (analyticsTracker != null) {
                    AnalyticsTracker.DefaultImpls.trackEvent$default(analyticsTracker, AnalyticsEvent.LOGIN_EDIT_EMAIL, null, 2, null);
                }
            }
        });
    }

    /**
     * The screen the email leads to in each flow: a bag check-in (also from the boarding passes)
     * goes on to ready-to-check-in, a tag registration to the register screen.
     */
    private final int getDestinationId(FlowType flowType) {
        // Switching on a null flowType throws NullPointerException, so the flow type has to be set
        // before an email is confirmed. Any flow other than the two listed falls to the default
        // branch.
        switch (flowType) {
            case CHECK_IN_FLOW:
            case BOARDING_PASSES_FLOW:
                return NavDestinations.readyToCheckInBag;
            default:
                return NavDestinations.registerDestination;
        }
    }

    /**
     * True while this screen is still the current one (a second valid email does not navigate
     * twice) and the host's graph holds the flow's next screen.
     */
    private final boolean canNavigate() {
        // findNavController throws if this fragment is not hosted inside a NavHostFragment.
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination current = controller.getCurrentDestination();
        // Both checks must hold; for example, after a first valid email has moved the current
        // destination to readyToCheckInBag, a repeated event finds the id no longer equals
        // startDestination and returns false.
        return current != null && current.getId() == NavDestinations.startDestination
                && controller.getGraph().findNode(getDestinationId(Analytics.Companion.getInstance().getFlowType())) != null;
    }

    private final void openMoreInfo() {
        // Hands the address from the string resource to any app that handles ACTION_VIEW;
        // startActivity throws ActivityNotFoundException when none does.
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.getString(StringIds.more_info_url))));
    }

    private final void openTermsOfService() {
        // Same as openMoreInfo, except the address is a fixed literal rather than a string
        // resource.
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://reroute.vendor.example/ebt_framework_tos")));
    }

    @Override
    public void clearCache() {
        // The null check guards calls made when the map has never been created.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
