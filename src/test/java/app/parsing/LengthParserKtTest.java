/*
 * Tests how a pipe-separated length config is parsed, and how text is matched against the
 * configured lengths for booking references.
 */
package app.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.LengthSpec;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** Check-in accepts a booking reference whose length is one of the configured lengths. */
public class LengthParserKtTest {

    @Test
    public void pipeListGivesEachLengthAndTheLargest() {
        // Empty pieces are skipped and the order is kept. count is the largest value, 13, not the
        // number of entries.
        LengthSpec spec = LengthParserKt.parseLengths("6|13|8||");
        assertEquals(Arrays.asList(6, 13, 8), spec.lengths());
        assertEquals(13, spec.count());
    }

    @Test
    public void singleLengthAndEmptyConfig() {
        assertEquals(Arrays.asList(6), LengthParserKt.parseLengths("6").lengths());
        // An empty config gives a count of 0.
        assertEquals(0, LengthParserKt.parseLengths("").count());
    }

    @Test
    public void textMatchesOnlyAConfiguredLength() {
        ArrayList<Integer> lengths = new ArrayList<>(Arrays.asList(6, 13));
        assertTrue(LengthParserKt.containsLength("ABC123", lengths));
        assertFalse(LengthParserKt.containsLength("ABC12", lengths));
        // Empty text does not match, even against a listed length of 0.
        assertFalse(LengthParserKt.containsLength("", new ArrayList<>(Arrays.asList(0))));
    }
}
