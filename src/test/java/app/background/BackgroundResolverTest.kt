package app.background

import json.JsonUtils
import localization.Localization
import mapper.BoardingPassMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.net.URL
import java.nio.file.Path

/** The picture behind a boarding-pass card, for the stand-in's passes of booking ABC123. */
@RunWith(RobolectricTestRunner::class)
class BackgroundResolverTest {
    @Test
    fun aBoardingPassCardShowsTheImageServicesPictureOfItsDestination() {
        val context = RuntimeEnvironment.getApplication()
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json")!!)
        val server = StandInServer(Path.of("stubs/server/data"))
        val port = server.start(0)
        try {
            val json = URL("http://127.0.0.1:$port/checkin/boarding-passes?REC_LOC=ABC123&LAST_NAME=SMITH").readText()
            val passes = BoardingPassMapper.getCustom(json)!![0].getBookings()
            // No bundled drawable for the carrier: the image service's picture, asked by the airport code it takes.
            val picture = BackgroundResolver.resolve(context, passes)
            assertEquals(Localization.getConfig("destinationImageUrl").replace("{CODE}", passes[0].destination()!!), picture)
            assertEquals(200, (URL(picture.replace(":8089/", ":$port/")).openConnection() as java.net.HttpURLConnection).responseCode)
        } finally {
            server.stop()
        }
    }
}
