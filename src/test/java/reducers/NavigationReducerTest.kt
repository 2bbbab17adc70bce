/*
 * Checks NavigationReducer.reduce on raw header JSON with no prior state. It covers the pageData
 * form, the legacy data.details form chosen by the event's true flag, and text that does not
 * parse.
 */
package reducers

import actions.NavigationResponseEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web page header's state from the pages' header data. */
@RunWith(RobolectricTestRunner::class)
class NavigationReducerTest {
    @Test
    fun aConfirmationPageOffersHomeAndBack() {
        val header = """{"pageData":{"header":{"title":"Booked","id":"CONF","backButtonForApp":true,"cancelButtonForApp":true}}}"""
        // From the pageData header, the title becomes headerTitle. With backButtonForApp and
        // cancelButtonForApp set, the state gets subtitle BACK, visibility HOME_NAV and confirmed
        // true.
        val state = NavigationReducer.reduce(NavigationResponseEvent(header), null)!!
        assertEquals("Booked", state.headerTitle)
        assertEquals("BACK", state.headerSubtitle)
        assertEquals("HOME_NAV", state.headerVisible)
        assertTrue(state.confirmed)
    }

    @Test
    fun theLegacyFormAndAClosablePage() {
        val header = """{"data":{"details":{"target":"Seats","pageName":"SEATMAP","closeVisible":true}}}"""
        // With the true flag, the reducer reads data.details: pageName becomes the page code and
        // closeVisible gives visibility CLOSE, with an empty subtitle.
        val state = NavigationReducer.reduce(NavigationResponseEvent(header, true), null)!!
        assertEquals("SEATMAP", state.pageCode)
        assertEquals("", state.headerSubtitle)
        assertEquals("CLOSE", state.headerVisible)
    }

    @Test
    fun malformedHeaderDataLeavesAnEmptyHeader() {
        // Truncated JSON does not throw. reduce still returns a state with no page code and an
        // empty visibility, and an empty string gives the same page code in both forms.
        val state = NavigationReducer.reduce(NavigationResponseEvent("{\"pageData\": [1,"), null)!!
        assertNull(state.pageCode)
        assertEquals("", state.headerVisible)
        assertNull(NavigationReducer.reduce(NavigationResponseEvent(""), null)!!.pageCode)
        assertNull(NavigationReducer.reduce(NavigationResponseEvent("", true), null)!!.pageCode)
    }
}
