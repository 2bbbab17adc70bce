/*
 * Hosts the home page. On view creation it picks one of two presenters, depending on whether the
 * "dynamicHomeCard" localized string is set, and binds the header, container and welcome views
 * that HomePageInterface exposes. It forwards lifecycle steps to the presenter: reset, view ready,
 * refresh on start and stop on stop. Permission results, location updates and geocoder decoding
 * feed back into the presenter, and decoded city names arrive through the Observer callbacks. On
 * resume it may show a one-time biometric prompt, and it always records a screen view.
 */
package app.home3

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.binding.HomeFragmentBinding
import app.callback.StatusListener
import cards.CardItem
import app.mirivex.ConfigProvider
import app.home.HomeCardsManager
import app.home.HomePagePresenter
import app.home.interfaces.HomePageInterface
import app.home2.HomePagePresenter as HomePageStateHandler
import localization.Localization
import logging.Logger
import app.helpers.LocationHelper
import app.pages.PageName
import preferences.AppPreferences
import app.secureaccess.SecureAccessHelper
import app.util.IntParser
import com.dalrotia.mdp.uikit.autocomplete.adapter.GeoCoderIntentService
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.google.android.gms.location.LocationResult
import java.util.Locale
import regex.ContextHolder

/**
 * The presenter is chosen each time the view is created, and city names from the geocoder arrive
 * through onNext.
 */
class HomePageFragment : Fragment(), io.reactivex.Observer<String>, HomePageInterface {

  companion object {

      /**
       * Creates a new instance of [HomePageFragment] with the given fragment callbacks and listener.
       *
       * @param fragmentCallbacks The listener for fragment callbacks.
       * @param cardActionButtonListener The listener for card action buttons.
       */
      fun create(
          fragmentCallbacks: StatusListener,
          cardActionButtonListener: (CardItem) -> Unit
      ): HomePageFragment {
          // The callbacks are set as properties, not constructor arguments, so an instance the
          // system recreates through the no-argument constructor has fragmentCallbacks null and
          // cardActionButtonListener uninitialized.
          val fragment = HomePageFragment()
          fragment.fragmentCallbacks = fragmentCallbacks
          fragment.cardActionButtonListener = cardActionButtonListener
          return fragment
      }

  }

  private var presenter: HomePagePresenter? = null
  private var _binding: HomeFragmentBinding? = null
  /**
   * Non-null view of _binding that is valid only between onCreateView and onDestroyView; any
   * access outside that window throws.
   */
  private val binding get() = _binding!!
    lateinit var airlineImage: ImageView
    lateinit var safeContext: Context
    lateinit var safeActivity: AppCompatActivity
    var fragmentCallbacks: StatusListener? = null
    /**
     * Lowercase key searched for in the background image URL; when the URL contains it,
     * handleLocation skips location decoding.
     */
    private val partnerKey = "nearbypartner"
    private lateinit var location: Location
  override lateinit var pageHeader: PageHeader
  override lateinit var layoutForInjection: LinearLayout
  override lateinit var welcomeText1: TextView
  override lateinit var welcomeText2: TextView
  override lateinit var pageContainer: ScrollView
  override lateinit var homePageStateHandler: HomePageStateHandler
    lateinit var cardActionButtonListener: (CardItem) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // safeContext and safeActivity are assigned only when the fragment is attached; otherwise
        // they stay lateinit and the first read below throws.
        context?.let { safeContext = it }
        activity?.let { safeActivity = it as AppCompatActivity }

        // A non-empty "dynamicHomeCard" string selects HomeCardsManager, otherwise the plain
        // presenter is used; the same string also gates city decoding in handleLocation.
        presenter = if (Localization.getString("dynamicHomeCard").isEmpty()
                .not()
        ) {
            HomeCardsManager(safeContext, this, safeActivity, this)
        } else {
            HomePagePresenter(safeContext, this, safeActivity, this)
        }
        presenter?.onReset()
        _binding = HomeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The interface views are assigned before onViewReady, so they are initialized by the time the
    // presenter is told the view is ready.
    pageHeader = binding.homeHeader
    pageContainer = binding.parentView
    layoutForInjection = binding.layoutForInjection
    welcomeText1 = binding.welcomeText1
    welcomeText2 = binding.welcomeText2
    airlineImage = binding.airlineLogo

    // When the config flag parses true, the logo is shown and both welcome texts are removed from
    // layout.
    if (
        (IntParser.parseBoolean(
            ConfigProvider.getValue(safeContext, "MC_DESIGNER_BORDER")
        ))
    ) {
      airlineImage.visibility = View.VISIBLE

      welcomeText1.visibility = View.GONE
      welcomeText2.visibility = View.GONE

    }

    homePageStateHandler = HomePageStateHandler(this)

    presenter?.onViewReady()

    fragmentCallbacks?.onSuccess("home_page_fragment")

  }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; binding must not be read
        // after this point.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentCallbacks?.onFailure("home_page_fragment")
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter?.onSubscribe(d)
    }

  override fun onComplete() {
    presenter?.onComplete()
  }

  override fun onError(e: Throwable) {
    presenter?.onError(e)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
  ) {
    when (requestCode) {
      // Only request code 5 is handled and results for other codes are ignored; an empty
      // grantResults array counts as a denial.
      5 -> {
        if (grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
          AppPreferences.preferences
            .edit()
            .putBoolean(
                "ALLOW_ACCESS_LOCATION",
                true,
            )
            .apply()
          requestLocationUpdates()
          Logger.info("Permission Granted")
        } else {
          // On denial the background is refreshed from the country code, and both flags are stored
          // so that later reads see access was refused.
          refreshPresenterData()
          AppPreferences.preferences
            .edit()
            .putBoolean(
                "ALLOW_ACCESS_LOCATION",
                false,
            )
            .apply()
          AppPreferences.preferences
            .edit()
            .putBoolean(
                "LOCATION_PERMISSION_DENIED",
                true,
            )
            .apply()
          Logger.warning("Permission Not Granted")
        }
      }
    }
  }

  fun refreshPresenterData() {
    // With no presenter the URL falls back to an empty string, and the safe call on the next line
    // is skipped as well.
    val baseUrl =
        presenter?.getCountryBackgroundUrl(ContextHolder.getCountryCode()) ?: ""
    presenter?.applyBackgroundUrl(baseUrl)
  }

  fun requestLocationUpdates() {
    LocationHelper.requestLocationUpdates { result: LocationResult ->
      location = result.lastLocation ?: return@requestLocationUpdates
      handleLocation(location)
    }
  }

  fun handleLocation(location: Location) {
    // The URL is lowercased first, so the case-sensitive contains against the lowercase partnerKey
    // matches any casing; for example, "NearbyPartner" in the URL still skips location decoding.
    val dhpBackgroundUrl =
        Localization.getString("dhpBackgroundImageUrl").lowercase(Locale.getDefault())
    if (!dhpBackgroundUrl.contains(
            partnerKey,
            ignoreCase =
            false,
        )
    ) {
      GeoCoderIntentService.enqueueLocationDecode(safeContext, location)
    }
    if (Localization.getString("dynamicHomeCard").isNotEmpty()) {
      GeoCoderIntentService.enqueueCityDecode(safeContext, location)
    }
    // Subscribes this fragment to city results, which are delivered through onNext.
    GeoCoderIntentService
      .resultSubject
      .observeOn(
          io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
      )
      .subscribe(
          this,
      )
  }

  /**
   * Each decoded city reaches the presenter on the main thread, because the subscription observes
   * on AndroidSchedulers.mainThread().
   */
  override fun onNext(city: String) {
    presenter?.onCityChanged(city)
  }

  override fun onResume() {
    super.onResume()
      // The prompt is considered only when the config flag parses true (defaulting to false) and
      // secure access is enabled.
      if(IntParser.parseBoolean(ConfigProvider.getValue(safeContext, "IS_SHOW_SECURE_ACCESS"),false)){
          if (ContextHolder.isSecureAccessEnabled()) {
              showBiometricPromptOnce()
          }
      }
    AnalyticsTracker.trackScreen(PageName.HOME_PAGE.value, HomePageFragment::class.java.simpleName)
  }
    private fun showBiometricPromptOnce() {
        val preferences = AppPreferences
        // The shown flag lives in preferences, so the prompt appears at most once across resumes
        // and fragment instances, not once per instance.
        val isShown = preferences.preferences.getBoolean("isBiometricPromptShown", false)

        if (!isShown) {
            SecureAccessHelper.showBiometricPrompt(safeContext, "")

            // The flag is written only after showBiometricPrompt returns, so if that call throws,
            // the flag stays false and a later resume tries again.
            preferences.preferences.edit {
                putBoolean("isBiometricPromptShown", true)
            }
        }
    }

  override fun onStart() {
    super.onStart()
    // The presenter refreshes each time the fragment starts and is told to stop when it stops, so
    // the two calls alternate with the fragment's visibility.
    presenter?.refresh()
  }

  override fun onStop() {
    super.onStop()
    presenter?.onStop()
  }

}
