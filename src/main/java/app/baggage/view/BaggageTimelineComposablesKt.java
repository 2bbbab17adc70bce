/*
 * Renders a baggage-tracking page with the low-level Compose Composer API: an update line, a
 * status card, a booking header and a booking card. Each function opens a restart group. Most of
 * them first compare their arguments against the changed bitfield and may skip. The rest emit
 * nested Column, Row or Box layout nodes and Text, then close their groups in reverse order. Each
 * then registers a restart lambda that reruns the function alone. showTimelinePage is the entry
 * point: it remaps its own bitfield into each callee's argument slots. Labels come from
 * Localization with English fallbacks, styles from createTextStyle keys and StyleKit brushes, and
 * city names from AppSessionStore.
 */
package app.baggage.view;

import android.content.Context;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import localization.Localization;
import session.AppSessionStore;
import app.style.StyleKit;
import app.trip.TripObject;
import app.trip.TripSegment;
import app.util.IntParser;
import app.util.TimeUtils;

/**
 * Holds only static composable functions and no fields. Every function takes a Composer and a
 * changed bitfield. In that bitfield, bit 0 forces the body to run, and each argument owns three
 * bits in order, starting at bit 1.
 */
public final class BaggageTimelineComposablesKt {
    /**
     * Builds the status card: the upper-half strip, then a padded column with a title, a dot plus
     * in-transit label plus timestamp row, and a status plus statusTime row. The argument slots
     * are bridaVia at bits 1–3, flightNumber at 4–6, status at 7–9, statusTime at 10–12 and
     * timestamp at 13–15.
     */
    public static final void showStatusBox(final String bridaVia, final String flightNumber, final String status, final String statusTime, final String timestamp, Composer composer, final int changed) {
        int dirty;
        // Opens the restart group that the endRestartGroup call below closes. Every start call
        // made in between must have a matching end call on both the skip path and the compose
        // path.
        Composer startRestartGroup = composer.startRestartGroup(1904330197);
        // bridaVia uses bits 1–3 (mask 14). If the caller left that slot zero, the argument is
        // compared here: 4 records "changed" and 2 records "same". A nonzero slot is trusted as
        // the caller sent it.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(bridaVia) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same compare-if-unset pattern is applied to flightNumber: 32 means changed and 16
        // means same. The next three slots use 256/128, 2048/1024 and 16384/8192.
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(flightNumber) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(status) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(statusTime) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= startRestartGroup.changed(timestamp) ? 16384 : 8192;
        }
        // The mask keeps bit 0 and two bits of each slot, and 9362 is the "same" value (2) in all
        // five slots. For example, if every argument compares equal, dirty is 2|16|128|1024|8192 =
        // 9362 and the card can be skipped. If status changed, the 128 becomes 256 and the test
        // fails, so the card recomposes. A set bit 0 also makes the test fail.
        if ((dirty & 46811) == 9362 && startRestartGroup.getSkipping()) {
            // Skipping leaves the nodes emitted last time in place; no children run.
            startRestartGroup.skipToGroupEnd();
        } else {
            // Tracing is only reported when a trace session is active; the string is just a label
            // for the trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1904330197, dirty, -1, "com.dalrotia.mdp.baggageTracking.view.BaggageStatusBox (BaggageTimelineFragment.kt:268)");
            }
            // The Context is read from the composition locals and is used only to build text
            // styles.
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Localization localization = Localization.INSTANCE;
            String lookup = localization.getString("tx_merciapps_BT_status");
            // An empty lookup means there is no translation, so the English default is shown
            // instead; the same rule applies to every label in this file.
            if (lookup.length() == 0) {
                lookup = "Status";
            }
            String str = lookup;
            String lookup2 = localization.getString("tx_merciapps_BT_in_transit");
            if (lookup2.length() == 0) {
                lookup2 = "In Transit";
            }
            String str2 = lookup2;
            Modifier.Companion companion = Modifier.Companion;
            // The modifier order matters. Padding comes before clip, so the rounded 8dp shape sits
            // inside the 16dp margin. Clip comes before background, so the brush is cut to the
            // rounded corners.
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
            float large = 16;
            Modifier padded = PaddingKt.padding(fillMaxWidth, Dp.constructorImpl(large));
            float small = 8;
            Modifier background = BackgroundKt.background$default(ClipKt.clip(padded, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(small))), StyleKit.Companion.getBrush("btdMCardBackgroundKey"), null, 0.0f, 6, null);
            // Starts the outer Column. Its replaceable group, the key-hash group, the node and the
            // content group are each closed near the end of this branch.
            startRestartGroup.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            // The composite key hash identifies this position in the composition; it is stored on
            // the node further down.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(background);
            // invalidApplier is called when getApplier() is not an Applier instance, which
            // includes a null applier.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            // On first composition a new layout node is created from the constructor; on later
            // passes the existing node at this position is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Writes the measure policy and the current composition locals onto the node being
            // built or reused.
            Composer updater = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged position does no extra work.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            // Applies the card modifier (padding, clip, background) to the node just opened.
            materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            // The content group wraps the children of this Column; it must close before endNode
            // does.
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // bridaVia and flightNumber sit in the same slots (bits 1–6) in both methods, so their
            // flags pass through unshifted.
            showStatusBoxUpperHalf(bridaVia, flightNumber, startRestartGroup, (dirty & 112) | (dirty & 14));
            // The inner column has 16dp padding on every side and sits below the upper half inside
            // the card.
            Modifier innerPadding = PaddingKt.padding(companion, Dp.constructorImpl(large));
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(innerPadding);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), keyHash2)) {
                updater2.updateRememberedValue(keyHash2);
                updater2.apply(keyHash2, setKeyHash2);
            }
            materializer2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // padding$default with mask 7 leaves start, top and end at their defaults, so only the
            // 16dp bottom padding applies. The flags 48 fill the modifier's slot (bits 4–6). Mask
            // 65532 clears bits 0 and 1, which means the text and the modifier are passed and
            // every other Text parameter uses its default.
            TextKt.Text(str, PaddingKt.padding$default(companion, 0.0f, 0.0f, 0.0f, Dp.constructorImpl(large), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdMCardStatic1TextKey", context), startRestartGroup, 48, 0, 65532);
            // The first row uses start arrangement and top alignment, built with the same
            // four-group pattern as the columns.
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor3 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.materializerOf(companion);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater3 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater3, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), keyHash3)) {
                updater3.updateRememberedValue(keyHash3);
                updater3.apply(keyHash3, setKeyHash3);
            }
            materializer3.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // An 8dp square canvas is centered vertically in the row; CanvasFill draws the dot
            // into it.
            CanvasKt.Canvas(rowScope.align(SizeKt.size(companion, Dp.constructorImpl(small)), alignment.getCenterVertically()), CanvasFill.INSTANCE, startRestartGroup, 48);
            // The weight of 1 with fill true makes the label take all remaining width, which
            // pushes the timestamp to the row's end. Mask 14 keeps only the 8dp start padding.
            TextKt.Text(str2, PaddingKt.padding$default(rowScope.weight(companion, 1.0f, true), Dp.constructorImpl(small), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdMCardStatic2TextKey", context), startRestartGroup, 0, 0, 65532);
            // A null timestamp shows as an empty string. Mask 65534 leaves only the text as a
            // passed argument, so no modifier is applied.
            TextKt.Text(timestamp == null ? "" : timestamp, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdMCardTimestampValueTextKey", context), startRestartGroup, 0, 0, 65534);
            // Closes the first row's content group, node, key-hash group and row group, in the
            // reverse of the order they were opened.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // The second row pairs the status value with its time using the same layout.
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy4 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap4 = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor4 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer4 = LayoutKt.materializerOf(companion);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor4);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater4 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater4, measurePolicy4, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater4, localMap4, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash4 = nodeCompanion.getSetCompositeKeyHash();
            if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), keyHash4)) {
                updater4.updateRememberedValue(keyHash4);
                updater4.apply(keyHash4, setKeyHash4);
            }
            materializer4.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // The status text is weighted to fill the row and shifted by a 16dp start padding, so
            // statusTime lands at the end.
            Modifier statusModifier = PaddingKt.padding$default(rowScope.weight(companion, 1.0f, true), Dp.constructorImpl(large), 0.0f, 0.0f, 0.0f, 14, null);
            // A null status shows as an empty string.
            String str3 = status == null ? "" : status;
            TextKt.Text(str3, statusModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdMCardStatusValueTextKey", context), startRestartGroup, 0, 0, 65532);
            // A null statusTime shows as an empty string.
            TextKt.Text(statusTime == null ? "" : statusTime, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdMCardTimestampValueTextKey", context), startRestartGroup, 0, 0, 65534);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // These four calls close the inner padded column; the next four close the outer card
            // column.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the composer needs no restart scope here; in that case
        // no lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures all five arguments and the original flags, so the
            // composer can rerun only this function when its scope is invalidated.
            final class RestartStatusBox extends Lambda implements Function2 {
                RestartStatusBox() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int flags) {
                    // Setting bit 0 makes the skip test above fail, so a restarted call always
                    // runs the body even if the arguments are unchanged.
                    BaggageTimelineComposablesKt.showStatusBox(bridaVia, flightNumber, status, statusTime, timestamp, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    restart((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new RestartStatusBox());
        }
    }

    /**
     * Draws the top strip of the status card. It is an 80dp-high, full-width box with its content
     * centered, holding two label-and-value rows: the bag tag and the flight number. Slots are
     * bridaVia at bits 1–3 and flightNumber at bits 4–6.
     */
    public static final void showStatusBoxUpperHalf(final String bridaVia, final String flightNumber, Composer composer, final int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(373834677);
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(bridaVia) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(flightNumber) ? 32 : 16;
        }
        // The mask 91 keeps bit 0 and two bits of each of the two slots, and 18 is "same" in both
        // (2|16). For example, if only flightNumber changed, dirty is 2|32 = 34, 34 & 91 = 2,
        // which is not 18, so the strip recomposes.
        if ((dirty & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(373834677, dirty, -1, "com.dalrotia.mdp.baggageTracking.view.BaggageStatusBoxUpperHalf (BaggageTimelineFragment.kt:339)");
            }
            // Every hyphen becomes a space, so "AB-123" is shown as "AB 123". A null flightNumber
            // stays null and is later shown as an empty value.
            String displayFlightNumber = flightNumber != null ? StringsKt.replace(flightNumber, "-", " ", false) : null;
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Localization localization = Localization.INSTANCE;
            String lookup = localization.getString("tx_merciapps_BT_bag_tag_number");
            if (lookup.length() == 0) {
                lookup = "Bag tag number:";
            }
            String lookup2 = localization.getString("tx_merciapps_BT_flight_number");
            if (lookup2.length() == 0) {
                lookup2 = "Flight number:";
            }
            Modifier.Companion companion = Modifier.Companion;
            // Fills the full width and fixes the height at 80dp before clipping and painting.
            Modifier sized = SizeKt.height(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), Dp.constructorImpl(80));
            float small = 8;
            float cornerRadius = Dp.constructorImpl(small);
            // Only the top-start and top-end corners get the 8dp radius. Mask 12 leaves the two
            // bottom corners at their default, so the strip's bottom edge is square where it meets
            // the rest of the card.
            Modifier background = BackgroundKt.background$default(ClipKt.clip(sized, RoundedCornerShapeKt.RoundedCornerShape$default(Dp.constructorImpl(small), cornerRadius, 0.0f, 0.0f, 12, null)), StyleKit.Companion.getBrush("btdTCardBackgroundKey"), null, 0.0f, 6, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.getCenter();
            startRestartGroup.startReplaceableGroup(-483455358);
            // The column centers its rows both vertically and horizontally inside the 80dp strip.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startRestartGroup, 54);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(background);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Starts the bag-tag row: a static label followed by the value.
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(companion);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), keyHash2)) {
                updater2.updateRememberedValue(keyHash2);
                updater2.apply(keyHash2, setKeyHash2);
            }
            materializer2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            TextKt.Text(lookup, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdTCardStaticTextKey", context), startRestartGroup, 0, 0, 65534);
            // The leading space separates the value from the label. A null bridaVia leaves just
            // the space.
            TextKt.Text(" " + (bridaVia == null ? "" : bridaVia), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdTCardValueTextKey", context), startRestartGroup, 0, 0, 65534);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Starts the flight-number row, laid out the same way as the bag-tag row.
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor3 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.materializerOf(companion);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater3 = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater3, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), keyHash3)) {
                updater3.updateRememberedValue(keyHash3);
                updater3.apply(keyHash3, setKeyHash3);
            }
            materializer3.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            TextKt.Text(lookup2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdTCardStaticTextKey", context), startRestartGroup, 0, 0, 65534);
            // Shows the hyphen-free flight number built above, or just a space when it is null.
            TextKt.Text(" " + (displayFlightNumber == null ? "" : displayFlightNumber), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdTCardValueTextKey", context), startRestartGroup, 0, 0, 65534);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Closes the centered column's content group, node, key-hash group and column group.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartStatusBoxUpperHalf extends Lambda implements Function2 {
                RestartStatusBoxUpperHalf() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int flags) {
                    // Reruns with bit 0 set, so the skip test cannot pass on a restart.
                    BaggageTimelineComposablesKt.showStatusBoxUpperHalf(bridaVia, flightNumber, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    restart((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new RestartStatusBoxUpperHalf());
        }
    }

    /**
     * Lays out the whole page top to bottom: last update line, status card, booking header and
     * booking card. There is no skip check here, so the page runs whenever it is called. Only
     * bridaVia, flightNumber and tripObject may be null.
     */
    public static final void showTimelinePage(final String bridaVia, final String flightNumber, final TripObject tripObject, final String currentBagStatus, final String time, final String date, final String lastUpdateTime, final String passengerLastName, Composer composer, final int changed) {
        // These checks run before the restart group opens, so a null required argument fails
        // without leaving any group open.
        Intrinsics.checkNotNullParameter(currentBagStatus, "currentBagStatus");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
        Intrinsics.checkNotNullParameter(passengerLastName, "passengerLastName");
        Composer startRestartGroup = composer.startRestartGroup(-1289510282);
        if (ComposerKt.isTraceInProgress()) {
            // There is no dirty value here because nothing is compared, so the raw flags go to the
            // trace.
            ComposerKt.traceEventStart(-1289510282, changed, -1, "com.dalrotia.mdp.baggageTracking.view.BaggageTimelinePage (BaggageTimelineFragment.kt:508)");
        }
        // A single top-aligned column stacks the four sections in the order they are called below.
        startRestartGroup.startReplaceableGroup(-483455358);
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(companion);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
        }
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // lastUpdateTime is the seventh argument, with its slot at bits 19–21. Shifting right by
        // 18 moves it to bits 1–3, which is showLastUpdateText's first slot.
        showLastUpdateText(lastUpdateTime, startRestartGroup, (changed >> 18) & 14);
        int flightNumberFlags = changed & 112;
        // Shifting by 3 moves each slot down by one argument position, because showStatusBox has
        // no tripObject argument before its own status arguments.
        int shifted = changed >> 3;
        // currentBagStatus moves from bits 10–12 to 7–9 (mask 896), time moves from bits 13–15 to
        // 10–12 (7168) and becomes statusTime, and date moves from bits 16–18 to 13–15 (57344) and
        // becomes the card's timestamp.
        showStatusBox(bridaVia, flightNumber, currentBagStatus, time, date, startRestartGroup, (changed & 14) | flightNumberFlags | (shifted & 896) | (shifted & 7168) | (shifted & 57344));
        // The header has no arguments, so it gets 0 and may skip when the composer is skipping.
        showBookingInfoText(startRestartGroup, 0);
        // flightNumber keeps bits 4–6, and the constant 8 fills tripObject's slot at bits 1–3 with
        // a fixed value. passengerLastName moves from bits 22–24 down to bits 7–9 (shift by 15,
        // mask 896).
        showBookingInfoBox(tripObject, flightNumber, passengerLastName, startRestartGroup, flightNumberFlags | 8 | ((changed >> 15) & 896));
        // Closes the page column's content group, node, key-hash group and column group.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means nothing is registered for restart.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartTimelinePage extends Lambda implements Function2 {
                RestartTimelinePage() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int flags) {
                    // The lambda reruns the whole page with every captured argument and with bit 0
                    // set.
                    BaggageTimelineComposablesKt.showTimelinePage(bridaVia, flightNumber, tripObject, currentBagStatus, time, date, lastUpdateTime, passengerLastName, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    restart((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new RestartTimelinePage());
        }
    }

    /**
     * Builds the booking card. It finds the trip segment for flightNumber, resolves origin and
     * destination names and the arrival time, then lays out a 2×2 grid of label and value pairs
     * inside a rounded box. There is no skip test, so the body runs on every call.
     * passengerLastName's flags sit at bits 7–9.
     */
    public static final void showBookingInfoBox(final TripObject tripObject, final String flightNumber, final String passengerLastName, Composer composer, final int changed) {
        // A null passengerLastName fails here, before any group is opened.
        Intrinsics.checkNotNullParameter(passengerLastName, "passengerLastName");
        Composer startRestartGroup = composer.startRestartGroup(1406945341);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1406945341, changed, -1, "com.dalrotia.mdp.baggageTracking.view.BookingInfoBox (BaggageTimelineFragment.kt:408)");
        }
        // The Context is only used to build the text styles.
        Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The matching segment is the one whose "airline-number" key (number without leading zeros) equals flightNumber.
        TripSegment tripSegment = null;
        List<TripSegment> segments;
        // A null tripObject or a null segment list leaves tripSegment null, and every value
        // derived from it then falls back to null or an empty string.
        if (tripObject != null && (segments = tripObject.getSegments()) != null) {
            Iterator<TripSegment> it = segments.iterator();
            while (it.hasNext()) {
                TripSegment candidate = it.next();
                String airline = candidate.getMarketingCarrierCode();
                CharSequence number = candidate.getMarketingFlightNr();
                CharSequence trimmedNumber = "";
                // Strips leading zeros by cutting at the first non-zero character. For example,
                // "0123" becomes "123". An empty number, or one made only of zeros, leaves
                // trimmedNumber as "".
                for (int i = 0; i < number.length(); i++) {
                    if (number.charAt(i) != '0') {
                        trimmedNumber = number.subSequence(i, number.length());
                        break;
                    }
                }
                // The built key is compared with the whole flightNumber. For example, carrier "AB"
                // with number "0042" gives "AB-42". areEqual yields false when flightNumber is
                // null, so no segment matches in that case.
                if (Intrinsics.areEqual(airline + "-" + trimmedNumber.toString(), flightNumber)) {
                    tripSegment = candidate;
                    // The first matching segment wins, and the rest of the list is not examined.
                    break;
                }
            }
        }
        AppSessionStore appSessionStore = AppSessionStore.INSTANCE;
        // The airport code is the map key, or null when no segment matched.
        String originValue = (String) appSessionStore.flightCodes().get(tripSegment != null ? tripSegment.getOriginAirport() : null);
        List<String> originParts;
        String origin;
        // Takes the first comma-separated field of the stored value, so "Name,Other" gives "Name".
        // When no value is stored, the segment's origin city is used instead, or null without a
        // segment.
        if (originValue == null || (originParts = StringsKt.split(originValue, new char[]{','}, false, 0)) == null || (origin = originParts.get(0)) == null) {
            origin = tripSegment != null ? tripSegment.getOriginCity() : null;
        }
        // The destination is resolved the same way as the origin, from the destination airport
        // code with the destination city as fallback.
        String destinationValue = (String) appSessionStore.flightCodes().get(tripSegment != null ? tripSegment.getDestAirport() : null);
        List<String> destinationParts;
        String destination;
        if (destinationValue == null || (destinationParts = StringsKt.split(destinationValue, new char[]{','}, false, 0)) == null || (destination = destinationParts.get(0)) == null) {
            destination = tripSegment != null ? tripSegment.getDestCity() : null;
        }
        // The arrival date is formatted with both the date and the time of day. A missing segment
        // or a null result becomes an empty string below.
        String formattedArrival = tripSegment != null ? TimeUtils.formatDate(tripSegment.getArrivalDate(), "dd/MM/yyyy | HH:mm:ss") : null;
        if (formattedArrival == null) {
            formattedArrival = "";
        }
        Localization localization = Localization.INSTANCE;
        // Each of the four labels falls back to its English default when the localized lookup
        // returns an empty string.
        String lookup = localization.getString("tx_merciapps_BT_from");
        if (lookup.length() == 0) {
            lookup = "From";
        }
        String str5 = lookup;
        String lookup2 = localization.getString("tx_merciapps_BT_to");
        if (lookup2.length() == 0) {
            lookup2 = "To";
        }
        String str6 = lookup2;
        String lookup3 = localization.getString("tx_merciapps_BT_name");
        if (lookup3.length() == 0) {
            lookup3 = "Name";
        }
        String str7 = lookup3;
        String lookup4 = localization.getString("tx_merciapps_BT_arrival");
        if (lookup4.length() == 0) {
            lookup4 = "Arrival";
        }
        String str8 = lookup4;
        Modifier.Companion companion = Modifier.Companion;
        Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
        float large = 16;
        // The card has 16dp horizontal padding only, with no vertical padding, then is clipped to
        // an 8dp rounded shape and filled with the booking card brush.
        Modifier background = BackgroundKt.background$default(ClipKt.clip(PaddingKt.padding$default(fillMaxWidth, Dp.constructorImpl(large), 0.0f, 2, null), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(8))), StyleKit.Companion.getBrush("btdBCardBackgroundKey"), null, 0.0f, 6, null);
        // The Box aligns its child to the top start. false means child constraints are not forced
        // to the box's minimum size.
        startRestartGroup.startReplaceableGroup(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(background);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
        }
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // The inner column sits 16dp inside the box on every side and holds the two rows.
        Modifier innerPadding = PaddingKt.padding(companion, Dp.constructorImpl(large));
        startRestartGroup.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(innerPadding);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor2);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater2 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
        if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), keyHash2)) {
            updater2.updateRememberedValue(keyHash2);
            updater2.apply(keyHash2, setKeyHash2);
        }
        materializer2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The first row holds the From and To columns.
        startRestartGroup.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap3 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor3 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.materializerOf(companion);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor3);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater3 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater3, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
        if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), keyHash3)) {
            updater3.updateRememberedValue(keyHash3);
            updater3.apply(keyHash3, setKeyHash3);
        }
        materializer3.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Each weighted column uses weight 1 with fill true, so the two columns in a row split its
        // width evenly.
        Modifier weight = rowScope.weight(companion, 1.0f, true);
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap4 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor4 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer4 = LayoutKt.materializerOf(weight);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor4);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater4 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater4, measurePolicy4, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater4, localMap4, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash4 = nodeCompanion.getSetCompositeKeyHash();
        if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), keyHash4)) {
            updater4.updateRememberedValue(keyHash4);
            updater4.apply(keyHash4, setKeyHash4);
        }
        materializer4.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        // Each cell is a static label above its value, in a column.
        TextKt.Text(str5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardStaticTextKey", context), startRestartGroup, 0, 0, 65534);
        // A null origin, meaning no map entry and no segment, shows as an empty string.
        TextKt.Text(origin == null ? "" : origin, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardValueTextKey", context), startRestartGroup, 0, 0, 65534);
        // Closes the From column before the To column opens.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        Modifier weight2 = rowScope.weight(companion, 1.0f, true);
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy5 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash5 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap5 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor5 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer5 = LayoutKt.materializerOf(weight2);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor5);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater5 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater5, measurePolicy5, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater5, localMap5, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash5 = nodeCompanion.getSetCompositeKeyHash();
        if (updater5.getInserting() || !Intrinsics.areEqual(updater5.rememberedValue(), keyHash5)) {
            updater5.updateRememberedValue(keyHash5);
            updater5.apply(keyHash5, setKeyHash5);
        }
        materializer5.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        TextKt.Text(str6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardStaticTextKey", context), startRestartGroup, 0, 0, 65534);
        // A null destination shows as an empty string.
        TextKt.Text(destination == null ? "" : destination, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardValueTextKey", context), startRestartGroup, 0, 0, 65534);
        // The first four calls close the To column and the next four close the first row.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // padding$default with mask 13 leaves start, end and bottom at their defaults, so only a
        // 16dp top gap separates the second row from the first.
        Modifier topPadding = PaddingKt.padding$default(companion, 0.0f, Dp.constructorImpl(large), 0.0f, 0.0f, 13, null);
        startRestartGroup.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy6 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash6 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap6 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor6 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer6 = LayoutKt.materializerOf(topPadding);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor6);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater6 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater6, measurePolicy6, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater6, localMap6, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash6 = nodeCompanion.getSetCompositeKeyHash();
        if (updater6.getInserting() || !Intrinsics.areEqual(updater6.rememberedValue(), keyHash6)) {
            updater6.updateRememberedValue(keyHash6);
            updater6.apply(keyHash6, setKeyHash6);
        }
        materializer6.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        // The Name column takes half of the second row.
        Modifier weight3 = rowScope.weight(companion, 1.0f, true);
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy7 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash7 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap7 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor7 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer7 = LayoutKt.materializerOf(weight3);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor7);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater7 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater7, measurePolicy7, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater7, localMap7, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash7 = nodeCompanion.getSetCompositeKeyHash();
        if (updater7.getInserting() || !Intrinsics.areEqual(updater7.rememberedValue(), keyHash7)) {
            updater7.updateRememberedValue(keyHash7);
            updater7.apply(keyHash7, setKeyHash7);
        }
        materializer7.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        TextKt.Text(str7, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardStaticTextKey", context), startRestartGroup, 0, 0, 65534);
        // passengerLastName's slot moves from bits 7–9 down to bits 1–3 (shift by 6), which is
        // Text's first argument slot, so Text can reuse the caller's same or changed verdict.
        TextKt.Text(passengerLastName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardValueTextKey", context), startRestartGroup, (changed >> 6) & 14, 0, 65534);
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // The Arrival column takes the other half of the second row.
        Modifier weight4 = rowScope.weight(companion, 1.0f, true);
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy8 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int keyHash8 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap localMap8 = startRestartGroup.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor8 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer8 = LayoutKt.materializerOf(weight4);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor8);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater8 = Updater.constructorImpl(startRestartGroup);
        Updater.setImpl(updater8, measurePolicy8, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater8, localMap8, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setKeyHash8 = nodeCompanion.getSetCompositeKeyHash();
        if (updater8.getInserting() || !Intrinsics.areEqual(updater8.rememberedValue(), keyHash8)) {
            updater8.updateRememberedValue(keyHash8);
            updater8.apply(keyHash8, setKeyHash8);
        }
        materializer8.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        TextKt.Text(str8, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardStaticTextKey", context), startRestartGroup, 0, 0, 65534);
        // formattedArrival is never null here; it is empty when no segment matched.
        TextKt.Text(formattedArrival, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardValueTextKey", context), startRestartGroup, 0, 0, 65534);
        // Closes the Arrival column, then the second row, then the inner padded column, then the
        // outer Box, four calls each.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means no restart lambda is kept.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartBookingInfoBox extends Lambda implements Function2 {
                RestartBookingInfoBox() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int flags) {
                    // The lambda reruns the card with bit 0 set; the card has no skip test, so the
                    // bit only carries through to its children's flags.
                    BaggageTimelineComposablesKt.showBookingInfoBox(tripObject, flightNumber, passengerLastName, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    restart((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new RestartBookingInfoBox());
        }
    }

    /**
     * Shows the "Booking information" header with 16dp padding on every side. It has no arguments,
     * so its flags carry only bit 0.
     */
    public static final void showBookingInfoText(Composer composer, final int changed) {
        Composer startRestartGroup = composer.startRestartGroup(1001473093);
        // The body is skipped only when no flag is set and the composer is skipping. For example,
        // the page passes 0 and allows the skip, while a restart passes changed|1 and forces the
        // text to be emitted again.
        if (changed != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1001473093, changed, -1, "com.dalrotia.mdp.baggageTracking.view.BookingInfoText (BaggageTimelineFragment.kt:390)");
            }
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String lookup = Localization.getString("tx_merciapps_BT_booking_information");
            if (lookup.length() == 0) {
                lookup = "Booking information";
            }
            // Flags 48 fill the modifier's slot. Mask 65532 marks the text and the modifier as
            // passed and the rest as defaults.
            TextKt.Text(lookup, PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(16)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdBCardHeaderStaticTextKey", context), startRestartGroup, 48, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the header text emitted last time.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartBookingInfoText extends Lambda implements Function2 {
                RestartBookingInfoText() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int flags) {
                    // The lambda reruns the header with bit 0 set, which makes the changed != 0
                    // test true.
                    BaggageTimelineComposablesKt.showBookingInfoText(nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    restart((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new RestartBookingInfoText());
        }
    }

    /**
     * Shows a centered "Last update:" line followed by lastUpdateTime converted to a day-first
     * pattern. lastUpdateTime owns bits 1–3.
     */
    public static final void showLastUpdateText(final String lastUpdateTime, Composer composer, final int changed) {
        int dirty;
        // A null lastUpdateTime fails here, before the restart group opens.
        Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
        Composer startRestartGroup = composer.startRestartGroup(696148162);
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(lastUpdateTime) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The mask 11 keeps bit 0 and two bits of the one slot, and 2 means "same". For example,
        // dirty 2 gives 2 & 11 = 2 and may skip. dirty 4 (changed) gives 0 and runs the body.
        // dirty 3, with bit 0 set, gives 3 and also runs it.
        if ((dirty & 11) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(696148162, dirty, -1, "com.dalrotia.mdp.baggageTracking.view.LastUpdateText (BaggageTimelineFragment.kt:240)");
            }
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String lookup = Localization.getString("tx_merciapps_BT_last_update");
            if (lookup.length() == 0) {
                lookup = "Last update:";
            }
            // The time is read as year-month-day with a 24-hour time and rewritten as
            // day/month/year with the same time. The result is shown as returned.
            String reformatDate = IntParser.reformatDate(lastUpdateTime, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            // Mask 13 leaves only an 8dp top padding above the full-width line.
            Modifier topPadding = PaddingKt.padding$default(fillMaxWidth, 0.0f, Dp.constructorImpl(8), 0.0f, 0.0f, 13, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            startRestartGroup.startReplaceableGroup(-483455358);
            // The column centers its single text horizontally across the full width.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(topPadding);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The label and the reformatted time are joined with one space.
            TextKt.Text(lookup + " " + reformatDate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TrackYourBagFragmentKt.createTextStyle("btdLastUpdateTextKey", context), startRestartGroup, 0, 0, 65534);
            // Closes the column's content group, node, key-hash group and column group.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLastUpdateText extends Lambda implements Function2 {
                RestartLastUpdateText() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int flags) {
                    // The lambda reruns with bit 0 set, so the skip test above fails and the text
                    // is emitted again.
                    BaggageTimelineComposablesKt.showLastUpdateText(lastUpdateTime, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    restart((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new RestartLastUpdateText());
        }
    }
}
