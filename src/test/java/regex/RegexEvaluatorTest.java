package regex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login and password forms validate input with JavaScript regular expressions. */
public class RegexEvaluatorTest {

    @Test
    public void matchesOnlyWhenTheWholeInputIsTheFirstMatch() {
        RegexEvaluator evaluator = new RegexEvaluator();
        assertTrue(evaluator.matches("AB1234", "^[A-Z]{2}\\d{4}$"));
        assertFalse(new RegexEvaluator().matches("xAB1234", "[A-Z]{2}\\d{4}"));
        assertFalse(new RegexEvaluator().matches("abc", "\\d+"));
    }
}
