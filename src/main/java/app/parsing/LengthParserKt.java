/*
 * Parses a pipe-separated list of integer lengths into a LengthSpec that holds the parsed lengths
 * and their maximum. Also checks whether a text's character count matches any length in such a
 * list. parseLengths builds one ArrayList and, at the end, stores it and the maximum into the
 * LengthSpec it created up front.
 */
package app.parsing;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.model.LengthSpec;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class LengthParserKt {

    public static final LengthSpec parseLengths(String lengthList) {
        Intrinsics.checkNotNullParameter(lengthList, "<this>");
        ArrayList<Integer> lengths = new ArrayList<>();
        int maxLength = 0;
        LengthSpec result = new LengthSpec(maxLength, lengths);
        // An empty input skips parsing and leaves a LengthSpec with value 0 and no lengths.
        if (lengthList.length() > 0) {
            if (!StringsKt.contains(lengthList, "|", false)) {
                // A single number such as "6" becomes both the only entry and the maximum; a
                // non-numeric string throws NumberFormatException.
                maxLength = Integer.parseInt(lengthList);
                lengths.add(maxLength);
            } else {
                // Kotlin's Regex.split with limit 0 keeps trailing empty strings, so "4|6|" yields
                // ["4", "6", ""]; the block below trims them off.
                List<String> splitParts = new Regex("\\|").split(lengthList, 0);
                List trimmedParts;
                // drop trailing empty segments
                dropTrailingEmpty: {
                    if (!splitParts.isEmpty()) {
                        ListIterator<String> iterator = splitParts.listIterator(splitParts.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                // After previous(), nextIndex() is the index of the last non-empty
                                // part, so for ["4", "6", ""] it is 1 and take keeps two elements.
                                trimmedParts = CollectionsKt.take((Iterable) splitParts, iterator.nextIndex() + 1);
                                break dropTrailingEmpty;
                            }
                        }
                    }
                    // Reached only when every part is empty, as for "|"; the lengths list then
                    // stays empty and the null check on the maximum below throws.
                    trimmedParts = CollectionsKt.emptyList();
                }
                String parts[] = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
                int count = parts.length;
                for (int index = 0; index < count; index++) {
                    lengths.add(Integer.parseInt(parts[index]));
                }
                Comparable max = CollectionsKt.maxOrNull(lengths);
                Intrinsics.checkNotNull(max);
                maxLength = ((Number) max).intValue();
            }
        }
        result.setValue(maxLength);
        result.setLengths(lengths);
        return result;
    }

    public static final boolean containsLength(CharSequence charSequence, ArrayList<Integer> recLocLengthList) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(recLocLengthList, "recLocLengthList");
        if (charSequence.length() == 0) {
            return false;
        }
        // Scans the whole list without stopping early and skips null entries, so "AB12CD" against
        // [6, 8] gives true.
        boolean found = false;
        int length = charSequence.length();
        Iterator<Integer> it = recLocLengthList.iterator();
        while (it.hasNext()) {
            Integer next = it.next();
            if (next != null && length == next) {
                found = true;
            }
        }
        return found;
    }

}
