/*
 * Supplies one shared IFetcher whose fetch casts its argument to a Collection, maps it through
 * CollectionMapper with ItemFetcher's shared instance, and wraps that in a Result built by
 * ResultBuilder. Class loading, getInstance and fetch also rewrite the static guard values; guard
 * starts at 1 and stays odd, so fetch returns normally.
 */
package app.fetch;

import app.builder.ResultBuilder;
import app.mapping.CollectionMapper;
import app.mapping.IFetcher;
import app.model.Result;
import java.util.Collection;

final class CollectionFetcher implements IFetcher {
    // Control-flow state updated on every call.
    private static int guard = 1;
    private static final CollectionFetcher INSTANCE = new CollectionFetcher();
    private static int guardResult = 0;

    static {
        int state = guard;
        // Equals guard + 27, so 28 for the initial 1; being even, it skips the throw.
        int value = ((state | 0x1b) << 1) - (state ^ 0x1b);
        guardResult = value % 128;
        if (value % 2 != 0) {
            throw null;
        }
    }

    private CollectionFetcher() {
    }

    public static IFetcher getInstance() {
        int state = guard;
        int low = state & 1;
        int rest = (state | 1) & ~low;
        int carry = low << 1;
        int next = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        guardResult = next;
        CollectionFetcher instance = INSTANCE;
        int both = next & 0x1d;
        int either = next ^ 0x1d | both;
        // Sets guard to next + 29 mod 128, e.g. 2 becomes 31.
        guard = (((both | either) << 1) - (both ^ either)) % 128;
        return instance;
    }

    @Override
    public final Object fetch(Object value) {
        int next = guard + 3;
        guardResult = next % 128;
        if (next % 2 != 0) {
            Collection collection = (Collection) value;
            ResultBuilder.create().add(CollectionMapper.map(ItemFetcher.getInstance(), collection)).build();
            throw null;
        }
        Collection collection = (Collection) value;
        Result result = ResultBuilder.create().add(CollectionMapper.map(ItemFetcher.getInstance(), collection)).build();
        int current = guardResult;
        // Works out to guardResult + 3, e.g. 34 gives 37, which keeps guard odd.
        guard = ((current ^ 3) - ~-(-((current & 3) << 1)) - 1) % 128;
        return result;
    }
}
