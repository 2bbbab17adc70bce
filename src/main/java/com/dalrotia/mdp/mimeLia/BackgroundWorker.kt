/*
 * Refreshes dynamic app resources in the background: the input data names the resource types to
 * fetch and a version. One GET request is sent per type through AppConfig, with this worker as the
 * listener. Each response is parsed into the shared resourceValues map, and the cache for airport
 * data. A network latch, sized to the number of types, holds doWork until every request has
 * answered. If no request reported an error, the map is saved through DatabaseClient and then
 * DateSelectorAdapter, and a second latch waits for that chain to finish before the result in
 * results is returned.
 */
package com.dalrotia.mdp.mimeLia

import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import network.RequestTracker
import localization.Localization
import logging.Logger
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache3.CacheHolder
import app.mirivex.MiriVex
import app.mimelia.RouteParser
import app.util.IntParser
import regex.ContextHolder
import database.DatabaseClient
import app.data.DateSelectorAdapter
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONObject

/**
 *
 * BackgroundWorker is a worker thread which responsible for doing the dynamic fetching of
 * Resources needed based on the config values.
 *
 * It does fetch and stores it in DB and Cache.
 *
 */

class BackgroundWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), RequestListener {

    /**
     * Created in doWork with one count per requested resource type, before any request is sent;
     * onResponse and onError each count it down once per reply.
     */
    private lateinit var countDownLatchNetwork: CountDownLatch
    /**
     * Count of one, released only inside the DateSelectorAdapter.sync callback, so doWork waits
     * for both saves.
     */
    private lateinit var countDownLatchDb: CountDownLatch
    /**
     * Single-slot array so the callbacks can replace the outcome that doWork returns: onError sets
     * failure, and a completed store sets success; it starts as retry.
     */
    private val results = arrayOf(ListenableWorker.Result.retry())
    private var resourcesVersion: String = ""
    /**
     * Collects what the responses yield, under the keys labels, siteParams, airportList and
     * airportRoutesMap, plus the version key added just before saving.
     */
    private var resourceValues: MutableMap<String, String> = mutableMapOf<String, String>()
    /**
     * True only when both alternate strings read in doWork are non-empty; applyAltSiteNames checks
     * it before replacing anything.
     */
    private var useAltSiteNames: Boolean = false
    private var altSiteName: String = ""
    private var altSite: String = ""

    /**
     * Builds the GET URL for one resource request, on top of the server URL given by
     * MiriVex.buildUri.
     */
    private fun buildResourceUrl(context: Context, params: Map<String,String>): String {
        val builder = MiriVex.buildUri(context, AppConfig.serverUrl).buildUpon()
            .appendQueryParameter("UI_EMBEDDED_TRANSACTION", "MGetMobileAppResourceAction")

        // Disable fetching the fare data for MGetMobileAppResourceAction.
        builder.appendQueryParameter("doNotProcessFareData", "true")

        // Add the custom parameters.
        if (params.isNotEmpty()) {
            val entry_iterator = params.iterator()
            while (entry_iterator.hasNext()) {
                var entry = entry_iterator.next()
                var value : String = entry.value
                // Each value is rewritten with the request's own resType, so alternate site names
                // apply only when resType is globalList.
                value = value.applyAltSiteNames(params["resType"])
                builder.appendQueryParameter(entry.key, value)
            }
        }
        // The same flag is read in isValidRouteResponse with String.toBoolean, so the two places
        // parse it differently.
        if (IntParser.parseBoolean(Localization.getString("flightRouteSaleEnabled"))) {
            builder.appendQueryParameter("SALES_PERIOD", "TRUE")
        }
        var url = builder.toString()
        // The finished URL is rewritten a second time, so site name or code text in the base URL
        // is also replaced for globalList requests.
        url = url.applyAltSiteNames(params["resType"])
        return url
    }

    /**
     * Checks only the first airline entry, found by the first key, and its first destination. An
     * empty destinations array or a value that is not a JSON object throws, and the caller's catch
     * handles it.
     */
    private fun isValidRouteResponse(response: JSONObject): Boolean {
        if (response.length() > 0) {
            val airLineObj: JSONObject = response.get(response.keys().next()) as JSONObject
            if (airLineObj.has("name") && airLineObj.has("code") && airLineObj.has("destinations")) {
                val destinationObjects: JSONArray = airLineObj.get("destinations") as JSONArray
                val destinationObject: JSONObject = destinationObjects.get(0) as JSONObject
                // String.toBoolean is true only for "true" in any letter case; only then must the
                // first destination also carry travelPeriods.
                if (Localization.getString("flightRouteSaleEnabled").toBoolean()) {
                    if (destinationObject.has("name")
                        && destinationObject.has("code")
                        && destinationObject.has("travelPeriods")
                    ) {
                        return true
                    }
                } else {
                    if (destinationObject.has("name") && destinationObject.has("code")) {
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun storeResources() {
        // Adds the version under DB_DYNAMIC_RESOURCE_VERSION, so it is saved together with the
        // fetched values.
        resourceValues["DB_DYNAMIC_RESOURCE_VERSION"] = resourcesVersion

        // The work succeeds once the second save has completed.
        DatabaseClient.save(resourceValues) { ids ->
            
            DateSelectorAdapter.sync(resourceValues) { ids ->
                results[0] = ListenableWorker.Result.success()
                // Success is set before the latch is released, so doWork reads success once the
                // sync callback has run.
                countDownLatchDb.countDown()
                ids?.let {
                    for (id in it) {
                        RouteParser.logInsertResult(id)
                    }
                }
            }
            ids?.let {
                for (id in it) {
                    RouteParser.logInsertResult(id)
                }
            }
        }
    }

    /**
     * This only parses the reply; the caller releases the network latch once for the request,
     * whatever the response content.
     */
    private fun handleResourcesResponse(resource: String) {
        // Expects the path data.booking.mindexa; getJSONObject throws JSONException if any level
        // is missing, and onResponse catches it.
        val jsonResObj = JSONObject(resource)
        val dataObj = jsonResObj.getJSONObject("data")
        val bookingObj = dataObj.getJSONObject("booking")
        val mMobileAppResourceAction = bookingObj.getJSONObject("mindexa")

        if (mMobileAppResourceAction.has("labels")) {
            val labels = mMobileAppResourceAction.getJSONObject("labels")

            resourceValues["labels"] = labels.toString()
        }
        if (mMobileAppResourceAction.has("siteParam")) {
            val siteParams = mMobileAppResourceAction.getJSONObject("siteParam")

            // The siteParam object is stored under the plural key siteParams.
            resourceValues["siteParams"] = siteParams.toString()
        }
    }

    /**
     * Turns an array of [code, name] pairs into {"array":[{"name":...,"code":...}]}. For example,
     * [["X1","Alpha"]] becomes {"array":[{"name":"Alpha","code":"X1"}]}. An item that is not an
     * array throws ClassCastException.
     */
    private fun convertAirportList(response: String): JSONObject {
        val jsonMasterArray = JSONArray(response)
        val airportInformationObject = JSONObject()
        val jsonDataArray = JSONArray()
        val itemCount: Int = jsonMasterArray.length()
        /* Iterating through number of objects in the array and get the name and code for
         airport and build a JsonObject, the complete contents of the response is built with an array */
        for (i in 0 until itemCount) {
            val jsonItemObject = JSONObject()
            jsonItemObject.put("name", (jsonMasterArray[i] as JSONArray)[1])
            jsonItemObject.put("code", (jsonMasterArray[i] as JSONArray)[0])
            jsonDataArray.put(jsonItemObject)
        }
        airportInformationObject.put("array", jsonDataArray)

        return airportInformationObject
    }

    private fun requestGlobalList(context: Context) {

        // Set the resource Type.
        val params :  MutableMap<String, String> = mutableMapOf("resType" to "globalList")

        val globalListRequestKey : String
        // The routeRestriction setting picks both the list to fetch and the tag, and the tag
        // decides which branch of onResponse parses the reply.
        if (IntParser.parseBoolean(Localization.getString("routeRestriction"))) {
            params["listName"] = "SITE_AIRPORT_ROUTES"
            globalListRequestKey = "DYNAMIC_ROUTES_REQ"
        } else {
            params["listName"] = "SL_SITE_LANGUAGE_AIRPORT_DESCRIPTION"
            globalListRequestKey = "DYNAMIC_AIRPORT_LIST_REQ"
        }

        val optionsMap : Map<RequestKey, Any> = mapOf(
            RequestKey.URL to buildResourceUrl(context, params),
            RequestKey.METHOD to "GET",
            RequestKey.TYPE to "FORM",
            RequestKey.REQ_TAG to globalListRequestKey
        )
        AppConfig.sendRequest(optionsMap, this)
    }


    private fun requestResources(context: Context, resourceType: String) {
        // Only PARAMETER or LABEL, in any letter case, map to a resType. Any other type sends an
        // empty resType, which applyAltSiteNames leaves unchanged.
        var resourceTypeQueryValue = ""
        if ("PARAMETER".equals(resourceType, true)) {
            resourceTypeQueryValue = "parameters"
        }
        if ("LABEL".equals(resourceType, true)) {
            resourceTypeQueryValue = "labels"
        }

        val params = mutableMapOf("resType" to resourceTypeQueryValue)
        // Parameter and label requests share one tag, so both replies go through
        // handleResourcesResponse.
        val optionsMap : Map<RequestKey, Any> = mapOf(
            RequestKey.URL to buildResourceUrl(context, params),
            RequestKey.METHOD to "GET",
            RequestKey.TYPE to "FORM",
            RequestKey.REQ_TAG to "DYNAMIC_RESOURCES_REQ"
        )
        AppConfig.sendRequest(optionsMap, this)
    }

    private fun requestResourceType(resourceType: String, context: Context) {
        // GLOBAL is matched in any letter case; every other type counts as a parameter or label
        // request.
        if ("GLOBAL".equals(resourceType, true)) {
            requestGlobalList(context)
        } else {
            requestResources(context, resourceType)
        }
    }
    
    override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) {
        Logger.debug("Received network response with tag $reqTag")

        // Each branch counts down in finally, so a reply that fails to parse still releases its
        // count. A parse failure is only logged and does not change results.
        when (reqTag) {
            "DYNAMIC_AIRPORT_LIST_REQ" -> {
                try {
                    val airportInformationObject = convertAirportList(data)
                    // An empty converted list is not stored, so earlier cache and map values stay
                    // in place.
                    if (airportInformationObject.getJSONArray("array").length() > 0) { // Store the Airport List in Database Here.

                        // If this is a globalListRequest then store it in the cache here only.

                       val value = airportInformationObject.toString()
                        resourceValues["airportList"] = value
                        CacheHolder.instance.cache.put("airportList", value)
                    }
                } catch (ex: Exception) {
                    Logger.info("This is a wrong JSON!! Therefore not saving data!!")
                } finally {
                    // Count Down.
                    countDownLatchNetwork.countDown()
                }
            }
            "DYNAMIC_RESOURCES_REQ" -> {
                try {
                    handleResourcesResponse(data)
                } catch (ex: Exception) {
                    Logger.info("This is a wrong JSON!! Therefore not saving data!!")
                } finally {
                    // Count Down.
                    countDownLatchNetwork.countDown()
                }
            }
            "DYNAMIC_ROUTES_REQ" -> {
                try {
                    val routesJson = JSONObject(data)
                    if (isValidRouteResponse(routesJson)) {
                        // Custom Parse and store it here.

                        DatabaseClient.put("airportRoutesMap", data)
                        resourceValues["airportRoutesMap"] = data
                        // The airport list is derived from the route data with
                        // RouteParser.toAirportJson, and stored under the same airportList key as
                        // the airport-list request.
                        val value = RouteParser.toAirportJson(data)

                        // Update to both the Cache
                        CacheHolder.instance.cache.put("airportRoutesMap", data)
                        resourceValues["airportList"] = value
                        CacheHolder.instance.cache.put("airportList", value)
                    }
                } catch (ex: Exception) {
                    Logger.info("This is a wrong JSON!! Therefore not saving data!!")
                } finally {
                    // Count Down.
                    countDownLatchNetwork.countDown()
                }
            }
        }
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) {
        // If an error was encountered, mark the work as failed, then count down the network latch:
        // doWork reads the result as soon as the latch is released.
        results[0] = ListenableWorker.Result.failure()
        // Later successful replies do not reset the failure, so a single error makes doWork skip
        // storing.
        countDownLatchNetwork.countDown()

        // Log the error.
        RouteParser.logError(error)
    }

    override fun doWork(): ListenableWorker.Result {
        Logger.debug("Resuming Work With id $id")

        // Clear Any Previous intercepts.
        (RequestTracker.remove("DYNAMIC_RESOURCES_REQ"))
        (RequestTracker.remove("DYNAMIC_ROUTES_REQ"))
        // A missing array or an empty version makes doWork return failure without sending any
        // request.
        val resourcesToBeUpdated = inputData.getStringArray("RESOURCES_TO_BE_UPDATED")

        val resourcesVersionNew = inputData.getString("RESOURCES_VERSION_NEW")
        resourcesVersion = resourcesVersionNew ?: ""

        // Check the need to use AltSite Names
        altSiteName = Localization.getString("refreshGlobalListAltSiteName")
        altSite = Localization.getString("refreshGlobalListAltSite")
        useAltSiteNames = (altSiteName.length > 0) &&(altSite.length > 0)

        // Fetch only if there are resources to be updated and a resources version is given.
        if ((null != resourcesToBeUpdated) && (resourcesVersion.length > 0)) {
            // With an empty array the count is zero, so await returns at once and storeResources
            // saves only the version.
            countDownLatchNetwork = CountDownLatch(resourcesToBeUpdated.size)
            countDownLatchDb = CountDownLatch(1)

            // Loop Trough the resources and update them as per requirement.
            for (resourceType in resourcesToBeUpdated) {
                requestResourceType(resourceType, applicationContext)
            }


            val task =
                try {
                    countDownLatchNetwork.await()
                    Logger.info("Count Down Latch Network completed")

                    // A failure set by onError skips both saves and is returned as it stands.
                    if (results[0] != ListenableWorker.Result.failure()) {
                        // Store the resources.
                        storeResources()

                        // Wait for DB Resources to Update.
                        countDownLatchDb.await()

                        Logger.info("Count Down Latch DB completed")
                    }
                    results[0]
                } catch (ex: InterruptedException) {
                    Logger.error(ex)
                    // An interrupted wait on either latch ends the work as failed, whatever
                    // results holds.
                    ListenableWorker.Result.failure()
                }
            return task
        }
        return ListenableWorker.Result.failure()
    }


    /**
     * Declared inside the worker so it can read useAltSiteNames and the alternate strings set in
     * doWork. Only requests whose resType is globalList are changed.
     */
    fun String.applyAltSiteNames(requestType: String?) : String {
        // This applies only to the Global List Request.
        var returnStr = this
        if ( null == requestType || (requestType.length == 0)) {
            return returnStr
        }

        if (requestType == "globalList") {
            val siteNameKey =
                Localization.getConfig("siteName")
            val siteCodeKey =
                Localization.getConfig("siteCode")

            // Replace the site name and site code with the alternate ones.
            if (useAltSiteNames) {
                // Every occurrence of the configured site name is replaced first, then every
                // occurrence of the site code, so the second replace also acts on the text the
                // first one inserted.
                returnStr = returnStr.replace(siteNameKey, altSiteName)
                returnStr = returnStr.replace(siteCodeKey, altSite);
            }
        }
        return returnStr;
    }
}
