/*
 * Holds a read-only table from numeric status codes to StatusCodes values, with
 * DefaultStatusMapper attached as its default.
 */
package status;

import bridavia.ebt.StatusCodes;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class StatusCodeMapping {
    /**
     * Kotlin's withDefault applies the default only through getValue. A plain Map.get, as used by
     * StatusResponse, still returns null for a code that is not listed, such as 42, so callers
     * must handle null themselves. Code -127 is listed explicitly and maps to the same value the
     * default returns.
     */
    private static final Map<Integer, Integer> statusMap = MapsKt.withDefault(MapsKt.mapOf(TuplesKt.to(1, Integer.valueOf(StatusCodes.code1)), TuplesKt.to(0, Integer.valueOf(StatusCodes.code0)), TuplesKt.to(-33, Integer.valueOf(StatusCodes.codeMinus33)), TuplesKt.to(-34, Integer.valueOf(StatusCodes.codeMinus34)), TuplesKt.to(-35, Integer.valueOf(StatusCodes.codeMinus35)), TuplesKt.to(-36, Integer.valueOf(StatusCodes.codeMinus36)), TuplesKt.to(-37, Integer.valueOf(StatusCodes.codeMinus37)), TuplesKt.to(-53, Integer.valueOf(StatusCodes.codeMinus53)), TuplesKt.to(-54, Integer.valueOf(StatusCodes.codeMinus54)), TuplesKt.to(-55, Integer.valueOf(StatusCodes.codeMinus55)), TuplesKt.to(-56, Integer.valueOf(StatusCodes.codeMinus56)), TuplesKt.to(-57, Integer.valueOf(StatusCodes.codeMinus57)), TuplesKt.to(-71, Integer.valueOf(StatusCodes.codeMinus71)), TuplesKt.to(-72, Integer.valueOf(StatusCodes.codeMinus72)), TuplesKt.to(-81, Integer.valueOf(StatusCodes.codeMinus81)), TuplesKt.to(-82, Integer.valueOf(StatusCodes.codeMinus82)), TuplesKt.to(-93, Integer.valueOf(StatusCodes.codeMinus93)), TuplesKt.to(-97, Integer.valueOf(StatusCodes.codeMinus97)), TuplesKt.to(-98, Integer.valueOf(StatusCodes.codeMinus98)), TuplesKt.to(-99, Integer.valueOf(StatusCodes.codeMinus99)), TuplesKt.to(-100, Integer.valueOf(StatusCodes.codeMinus100)), TuplesKt.to(-101, Integer.valueOf(StatusCodes.codeMinus101)), TuplesKt.to(-102, Integer.valueOf(StatusCodes.codeMinus102)), TuplesKt.to(-103, Integer.valueOf(StatusCodes.codeMinus103)), TuplesKt.to(-113, Integer.valueOf(StatusCodes.codeMinus113)), TuplesKt.to(-128, Integer.valueOf(StatusCodes.codeMinus128)), TuplesKt.to(-129, Integer.valueOf(StatusCodes.codeMinus129)), TuplesKt.to(-130, Integer.valueOf(StatusCodes.codeMinus130)), TuplesKt.to(-131, Integer.valueOf(StatusCodes.codeMinus131)), TuplesKt.to(-127, Integer.valueOf(StatusCodes.codeMinus127))), DefaultStatusMapper.instance);

    /**
     * Returns the single shared map; mapOf produces a read-only map, so callers cannot add codes
     * to it.
     */
    public static final Map<Integer, Integer> getStatusMap() {
        return statusMap;
    }
}
