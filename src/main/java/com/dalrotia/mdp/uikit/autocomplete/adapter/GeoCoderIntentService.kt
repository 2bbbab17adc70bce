/*
 * Reverse-geocodes a Location on a JobIntentService background worker and pushes the result
 * through one shared PublishSubject. Callers start work with an enqueue function, which tags the
 * Intent with an action and the location, and onHandleWork picks its branch by that action. A
 * country-code result also completes the subject and swaps in a new one, so listeners must
 * subscribe to resultSubject again after each one. As with any PublishSubject, only current
 * subscribers see an emission.
 */
package com.dalrotia.mdp.uikit.autocomplete.adapter

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import androidx.core.app.JobIntentService
import io.reactivex.subjects.PublishSubject
import logging.Logger

class GeoCoderIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        if (decodeCountryCodeAction == intent.action) {
            Logger.info("Trying to get country code from location")
            val location = intent.getParcelableExtra<Location>(LocationExtraKey)
            val geocoder = Geocoder(applicationContext)
            // A missing location emits nothing, so a subscriber waiting for a country code gets
            // neither a value nor completion.
            if (location != null) {

                val countryCode: String? = try {
                    // Asks for at most one address; an empty list or a null country code becomes
                    // "", and any geocoder exception becomes null, which orEmpty also turns into
                    // "".
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)?.run {
                        size.takeIf { it > 0 }?.run {
                            get(0).countryCode
                        } ?: ""
                    }
                } catch (e: Exception) {
                    Logger.error(e.toString())
                    null
                }
                resultSubject.onNext(countryCode.orEmpty())
                resultSubject.onComplete()
                // Completing ends the stream for current subscribers, so the next request needs a
                // new subject.
                resultSubject = PublishSubject.create()
            }
        }
        if (decodeCityNameAction == intent.action) {
            val location = intent.getParcelableExtra<Location>(LocationExtraKey) ?: return
            // The dynamic home page's cards read the city as "cityName=<locality>".
            val cityName = try {
                Geocoder(applicationContext).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality
            } catch (e: Exception) {
                Logger.error(e.toString())
                null
            }
            // Unlike the country branch, this neither completes nor replaces the subject.
            resultSubject.onNext("cityName=" + cityName.orEmpty())
        }
    }

    companion object {
        private val decodeCountryCodeAction = "ACTION_DECODE_COUNTRY_CODE"
        private val decodeCityNameAction = "ACTION_DECODE_CITY_NAME"
        private val LocationExtraKey = "LOCATION_TO_DECODE"
        private val requestCode = 1000
        var resultSubject: PublishSubject<String> = PublishSubject.create()
            private set

        fun enqueueLocationDecode(context: Context, location: Location) {
            val intent = Intent(context, GeoCoderIntentService::class.java)
            intent.action =
                decodeCountryCodeAction
            intent.putExtra(LocationExtraKey, location)
            enqueueWork(
                context, GeoCoderIntentService::class.java, requestCode,
                intent
            )
        }

        fun enqueueCityDecode(context: Context, location: Location) {
            val intent = Intent(context, GeoCoderIntentService::class.java)
            intent.action = decodeCityNameAction
            intent.putExtra(LocationExtraKey, location)
            enqueueWork(context, GeoCoderIntentService::class.java, requestCode, intent)
        }
    }
}
