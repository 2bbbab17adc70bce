/*
 * Builds a trip card view by inflating ItemSectionBinding into this ConstraintLayout, copying its
 * child views into fields and styling them before the constructor returns. applyStyles gives the
 * text views named styles, may show the bottom image depending on a config flag, and ends by
 * calling updateCardStyle. updateCardStyle turns a comma-separated corner setting into four radius
 * fields, then derives corner lists and image radii from those fields for several backgrounds. The
 * tripType field, written by setTripType and read again in updateCardStyle, picks the one-way or
 * round-trip icon. bindTrip and bindTripSegment start destination image loading, and
 * requestDestinationImages queues image requests to a background service.
 */
package app.tripcard2;

import kotlin.text.StringsKt;

import localization.Localization;

import theme.ColorResolver;

import logging.Logger;

import drawable.BorderBackground;

import app.trip.TripObject;
import app.trip.TripSegment;

import app.binding.ItemSectionBinding;
import app.mirivex.ConfigProvider;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import app.style.ViewStyler;
import app.util.ArrowImageStyler;
import app.util.ContextUtils;
import app.util.IntParser;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.imagemanager.service.DestinationImageIntentService;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom card view whose children all come from one ItemSectionBinding inflated in the
 * constructor; callers fill texts and visibility through the getters, while this class only styles
 * the views, picks the trip icon, rounds corners and asks for destination images.
 */
public final class DhpTripCardView extends ConstraintLayout {
    /**
     * Corner radii in dp, each either 0 or 10. They are written only in updateCardStyle when the
     * matching corner code is in the setting, and nothing shown resets them, so a corner that was
     * rounded once stays rounded for the life of this view.
     */
    private float topRightRadius;
    private float bottomLeftRadius;
    private float topLeftRadius;
    private float bottomRightRadius;
    /**
     * Trip kind. Exactly "O" selects the one-way icon; any other value, including an empty string
     * or lowercase "o", selects the round-trip icon. The default "O" means the icon set during
     * construction is the one-way icon.
     */
    private String tripType = "O";
    /**
     * Context passed to the constructor, kept for the drawable lookups in setTripType and
     * updateCardStyle; the other methods call getContext() instead.
     */
    private Context dhpContext;
    /**
     * Binding created by the constructor's inflate call. updateCardStyle reaches several inner
     * views through it (leftColumn, summaryLayout, imageOverlay, highlightSection) and not through
     * the fields below, so replacing it changes which views get those backgrounds.
     */
    private ItemSectionBinding binding;
    /**
     * From here down, each field holds a child view found once in the constructor, and each has a
     * getter and a non-null setter; the fields are references only and do not own or move the
     * views.
     */
    private LinearLayout dhpTripCardContainer;
    private View topContainer;
    private View middleContainer;
    private View bottomContainer;
    private LinearLayout compactContentLayout;
    private TextView compactContent1;
    private TextView compactContent2;
    private LinearLayout expandedContentLayout;
    private TextView expandedContent1;
    private TextView expandedContent2;
    private LinearLayout flightStatusInfoLayout;
    private ImageView flightIconLogo;
    private TextView flightNumberText;
    private TextView flightStatusText;
    private SelectableRoundedImageView topLayoutImage;
    private LinearLayout tripMessageLayout;
    private ImageView tripMessageIcon;
    private TextView tripMessageText;
    private LinearLayout middleLayerTripInfoLayout;
    private TextView sourceAirportCodeText;
    private TextView destAirportCodeText;
    private ImageView tripTypeImage;
    private TextView tripDurationText;
    private LinearLayout tripDetailsContent;
    private TextView sourceCityNameText;
    private TextView destCityNameText;
    private LinearLayout journeyDateLayout;
    private TextView journeyStartDateText;
    private TextView journeyEndDateText;
    private TextView scheduledDepartureTimeText;
    private TextView scheduledArrivalTimeText;
    private TextView changedDepartTimeText;
    private TextView changedArrivalTimeText;
    private TextView departureExtraDayBadge;
    private TextView arrivalExtraDayBadge;
    private LinearLayout bottomLayerHeaderRowLayout;
    private TextView bottomLayerHeaderText1;
    private TextView bottomLayerHeaderText2;
    private TextView bottomLayerHeaderText3;
    private TextView bottomLayerContentText1;
    private TextView bottomLayerContentText2;
    private TextView bottomLayerContentText3;
    private LinearLayout checkinRowSmallText;
    private TextView checkinTextSml;
    private TextView checkinTimeSml;
    private LinearLayout checkinRowLargeText;
    private TextView checkinTextLarge;
    private TextView checkinTimeLarge;
    private ActionButton bottomLayerButton;
    private SelectableRoundedImageView upcomingTripBg;
    private ConstraintLayout dhptContainer;

    /**
     * Every view field must be assigned before the final applyStyles call, because applyStyles and
     * updateCardStyle read them without null checks. A missing view id or binding child makes one
     * of the Intrinsics checks throw while the view is being constructed.
     */
    public DhpTripCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        // Stored before inflation so that the drawable lookups in updateCardStyle, reached from
        // applyStyles at the end of this constructor, have a context.
        this.dhpContext = context;

        // Create base view & get views references from included files
        ItemSectionBinding inflatedBinding = ItemSectionBinding.inflate(LayoutInflater.from(context), this, true);
        // With attachToRoot set to true, the inflated layout becomes a child of this view, which
        // is why the findViewById calls below can search this view's own tree. The Intrinsics
        // check throws if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        LinearLayout leftColumn = inflatedBinding.leftColumn;
        Intrinsics.checkNotNullExpressionValue(leftColumn, "dhpTripCard");
        this.dhpTripCardContainer = leftColumn;
        // These three containers are looked up by id and not through the binding. findViewById
        // returns null when no view in the inflated tree has the id, and the following check then
        // throws.
        View findViewById = findViewById(ResourceIds.dhpTripCardTopContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.topContainer = findViewById;
        View findViewById2 = findViewById(ResourceIds.dhpTripCardMiddleContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.middleContainer = findViewById2;
        View findViewById3 = findViewById(ResourceIds.dhpTripCardBottomContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.bottomContainer = findViewById3;

        // The summarySection views from here to the card background feed the compact text,
        // expanded text and flight-status fields.
        LinearLayout shortTextLayout = this.binding.summarySection.shortTextLayout;
        Intrinsics.checkNotNullExpressionValue(shortTextLayout, "shortTextLayout");
        this.compactContentLayout = shortTextLayout;

        TextView shortText1 = this.binding.summarySection.shortText1;
        Intrinsics.checkNotNullExpressionValue(shortText1, "shortText1");
        this.compactContent1 = shortText1;

        TextView shortText2 = this.binding.summarySection.shortText2;
        Intrinsics.checkNotNullExpressionValue(shortText2, "shortText2");
        this.compactContent2 = shortText2;

        LinearLayout expandedTextLayout = this.binding.summarySection.expandedTextLayout;
        Intrinsics.checkNotNullExpressionValue(expandedTextLayout, "expandedTextLayout");
        this.expandedContentLayout = expandedTextLayout;

        TextView expandedText1 = this.binding.summarySection.expandedText1;
        Intrinsics.checkNotNullExpressionValue(expandedText1, "expandedText1");
        this.expandedContent1 = expandedText1;

        TextView expandedText2 = this.binding.summarySection.expandedText2;
        Intrinsics.checkNotNullExpressionValue(expandedText2, "expandedText2");
        this.expandedContent2 = expandedText2;

        LinearLayout flightStatusLayout = this.binding.summarySection.flightStatusLayout;
        Intrinsics.checkNotNullExpressionValue(flightStatusLayout, "flightStatusLayout");
        this.flightStatusInfoLayout = flightStatusLayout;

        ImageView flightIcon = this.binding.summarySection.flightIcon;
        Intrinsics.checkNotNullExpressionValue(flightIcon, "flightIcon");
        this.flightIconLogo = flightIcon;

        TextView flightNumber = this.binding.summarySection.flightNumber;
        Intrinsics.checkNotNullExpressionValue(flightNumber, "flightNumber");
        this.flightNumberText = flightNumber;

        TextView flightStatus = this.binding.summarySection.flightStatus;
        Intrinsics.checkNotNullExpressionValue(flightStatus, "flightStatus");
        this.flightStatusText = flightStatus;

        SelectableRoundedImageView customCardBackground = this.binding.summarySection.customCardBackground;
        Intrinsics.checkNotNullExpressionValue(customCardBackground, "customCardBackground");
        this.topLayoutImage = customCardBackground;
        // Gives the top image a fixed, non-localized content description string. The card
        // container gets one too, further down.
        customCardBackground.setContentDescription("upcomingTripImage");

        // The trip message fields come from top-level binding children (actionsLayout, logoImage,
        // nameText) and not from one of the included sections.
        LinearLayout tripMessageView = this.binding.actionsLayout;
        Intrinsics.checkNotNullExpressionValue(tripMessageView, "tripMessageView");
        this.tripMessageLayout = tripMessageView;

        ImageView tripMessageIconView = this.binding.logoImage;
        Intrinsics.checkNotNullExpressionValue(tripMessageIconView, "tripMessageIconView");
        this.tripMessageIcon = tripMessageIconView;

        TextView tripMessageTextView = this.binding.nameText;
        Intrinsics.checkNotNullExpressionValue(tripMessageTextView, "tripMessageTextView");
        this.tripMessageText = tripMessageTextView;

        // All middle-layer fields, from route codes and city names down to the extra-day badges,
        // come from footerSection.
        LinearLayout mlayerTripInfo = this.binding.footerSection.mlayerTripInfo;
        Intrinsics.checkNotNullExpressionValue(mlayerTripInfo, "mlayerTripInfo");
        this.middleLayerTripInfoLayout = mlayerTripInfo;

        TextView sourceAirportCode = this.binding.footerSection.sourceAirportCode;
        Intrinsics.checkNotNullExpressionValue(sourceAirportCode, "sourceAirportCode");
        this.sourceAirportCodeText = sourceAirportCode;

        TextView destinationAirportCode = this.binding.footerSection.destinationAirportCode;
        Intrinsics.checkNotNullExpressionValue(destinationAirportCode, "destinationAirportCode");
        this.destAirportCodeText = destinationAirportCode;

        ImageView tripTypeIcon = this.binding.footerSection.tripTypeIcon;
        Intrinsics.checkNotNullExpressionValue(tripTypeIcon, "tripTypeIcon");
        this.tripTypeImage = tripTypeIcon;

        TextView tripTimeText = this.binding.footerSection.tripTimeText;
        Intrinsics.checkNotNullExpressionValue(tripTimeText, "tripTimeText");
        this.tripDurationText = tripTimeText;

        LinearLayout mlayerTripContent = this.binding.footerSection.mlayerTripContent;
        Intrinsics.checkNotNullExpressionValue(mlayerTripContent, "mlayerTripContent");
        this.tripDetailsContent = mlayerTripContent;

        TextView sourceCityName = this.binding.footerSection.sourceCityName;
        Intrinsics.checkNotNullExpressionValue(sourceCityName, "sourceCityName");
        this.sourceCityNameText = sourceCityName;

        TextView destinationCityName = this.binding.footerSection.destinationCityName;
        Intrinsics.checkNotNullExpressionValue(destinationCityName, "destinationCityName");
        this.destCityNameText = destinationCityName;

        LinearLayout mlayerDateRow = this.binding.footerSection.mlayerDateRow;
        Intrinsics.checkNotNullExpressionValue(mlayerDateRow, "mlayerDateRow");
        this.journeyDateLayout = mlayerDateRow;

        TextView journeyStartDate = this.binding.footerSection.journeyStartDate;
        Intrinsics.checkNotNullExpressionValue(journeyStartDate, "journeyStartDate");
        this.journeyStartDateText = journeyStartDate;

        TextView journeyEndDate = this.binding.footerSection.journeyEndDate;
        Intrinsics.checkNotNullExpressionValue(journeyEndDate, "journeyEndDate");
        this.journeyEndDateText = journeyEndDate;

        TextView scheduledDepartTime = this.binding.footerSection.scheduledDepartTime;
        Intrinsics.checkNotNullExpressionValue(scheduledDepartTime, "scheduledDepartTime");
        this.scheduledDepartureTimeText = scheduledDepartTime;

        TextView scheduledArrivalTime = this.binding.footerSection.scheduledArrivalTime;
        Intrinsics.checkNotNullExpressionValue(scheduledArrivalTime, "scheduledArrivalTime");
        this.scheduledArrivalTimeText = scheduledArrivalTime;

        TextView changedDepartTime = this.binding.footerSection.changedDepartTime;
        Intrinsics.checkNotNullExpressionValue(changedDepartTime, "changedDepartTime");
        this.changedDepartTimeText = changedDepartTime;

        TextView changedArrivalTime = this.binding.footerSection.changedArrivalTime;
        Intrinsics.checkNotNullExpressionValue(changedArrivalTime, "changedArrivalTime");
        this.changedArrivalTimeText = changedArrivalTime;

        TextView departureBadgeDelayText = this.binding.footerSection.departureBadgeDelayText;
        Intrinsics.checkNotNullExpressionValue(departureBadgeDelayText, "departureBadgeDelayText");
        this.departureExtraDayBadge = departureBadgeDelayText;

        TextView arrivalBadgeDelayText = this.binding.footerSection.arrivalBadgeDelayText;
        Intrinsics.checkNotNullExpressionValue(arrivalBadgeDelayText, "arrivalBadgeDelayText");
        this.arrivalExtraDayBadge = arrivalBadgeDelayText;

        // The three header texts map to the second, third and fourth labels of headerSection,
        // while their row is secondRow.
        LinearLayout blayerHeaderRow = this.binding.headerSection.secondRow;
        Intrinsics.checkNotNullExpressionValue(blayerHeaderRow, "blayerHeaderRow");
        this.bottomLayerHeaderRowLayout = blayerHeaderRow;

        TextView blayerHeader1 = this.binding.headerSection.secondLabel;
        Intrinsics.checkNotNullExpressionValue(blayerHeader1, "blayerHeader1");
        this.bottomLayerHeaderText1 = blayerHeader1;

        TextView blayerHeader2 = this.binding.headerSection.thirdLabel;
        Intrinsics.checkNotNullExpressionValue(blayerHeader2, "blayerHeader2");
        this.bottomLayerHeaderText2 = blayerHeader2;

        TextView blayerHeader3 = this.binding.headerSection.fourthLabel;
        Intrinsics.checkNotNullExpressionValue(blayerHeader3, "blayerHeader3");
        this.bottomLayerHeaderText3 = blayerHeader3;

        // The content texts do not follow label order. Text 1 is sixthLabel, text 2 is fifthLabel
        // and text 3 is firstLabel, so the number in a field name does not match the layout's
        // label number.
        TextView blayerPnr = this.binding.headerSection.sixthLabel;
        Intrinsics.checkNotNullExpressionValue(blayerPnr, "blayerPnr");
        this.bottomLayerContentText1 = blayerPnr;

        TextView blayerPaxCount = this.binding.headerSection.fifthLabel;
        Intrinsics.checkNotNullExpressionValue(blayerPaxCount, "blayerPaxCount");
        this.bottomLayerContentText2 = blayerPaxCount;

        TextView blayerClass = this.binding.headerSection.firstLabel;
        Intrinsics.checkNotNullExpressionValue(blayerClass, "blayerClass");
        this.bottomLayerContentText3 = blayerClass;

        // The small check-in row is fourthRow, holding seventhLabel and ninthLabel. The large row
        // further down is thirdRow, holding eighthLabel and tenthLabel.
        LinearLayout checkinTextRowSmall = this.binding.headerSection.fourthRow;
        Intrinsics.checkNotNullExpressionValue(checkinTextRowSmall, "checkinTextRowSmall");
        this.checkinRowSmallText = checkinTextRowSmall;

        TextView checkinText = this.binding.headerSection.seventhLabel;
        Intrinsics.checkNotNullExpressionValue(checkinText, "checkinText");
        this.checkinTextSml = checkinText;

        TextView checkinTime = this.binding.headerSection.ninthLabel;
        Intrinsics.checkNotNullExpressionValue(checkinTime, "checkinTime");
        this.checkinTimeSml = checkinTime;

        LinearLayout checkinTextRowLrg = this.binding.headerSection.thirdRow;
        Intrinsics.checkNotNullExpressionValue(checkinTextRowLrg, "checkinTextRowLrg");
        this.checkinRowLargeText = checkinTextRowLrg;

        TextView checkinTextLrg = this.binding.headerSection.eighthLabel;
        Intrinsics.checkNotNullExpressionValue(checkinTextLrg, "checkinTextLrg");
        this.checkinTextLarge = checkinTextLrg;

        TextView checkinTimeLrg = this.binding.headerSection.tenthLabel;
        Intrinsics.checkNotNullExpressionValue(checkinTimeLrg, "checkinTimeLrg");
        this.checkinTimeLarge = checkinTimeLrg;

        ActionButton blayerActionButton = this.binding.headerSection.primaryButton;
        Intrinsics.checkNotNullExpressionValue(blayerActionButton, "blayerActionButton");
        this.bottomLayerButton = blayerActionButton;

        // photoImage is the bottom image whose corners updateCardStyle rounds and which
        // applyStyles may make visible.
        SelectableRoundedImageView upcomingTripCardBg = this.binding.photoImage;
        Intrinsics.checkNotNullExpressionValue(upcomingTripCardBg, "upcomingTripCardBg");
        this.upcomingTripBg = upcomingTripCardBg;

        ConstraintLayout dhpTripCardContainer = this.binding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(dhpTripCardContainer, "dhpTripCardContainer");
        this.dhptContainer = dhpTripCardContainer;
        dhpTripCardContainer.setContentDescription("upcomingTripCardContainer");
        // This call must stay last because it reads almost every field assigned above. tripType
        // still holds its default "O" here, so the card shows the one-way icon until setTripType
        // is called.
        applyStyles();
    }

    /**
     * Reads the corner setting, sets the matching radius fields to 10, then rebuilds the
     * backgrounds and image radii from all four fields. The trip-type icon is applied last, from
     * tripType. Only applyStyles calls this method, so each restyle runs it again.
     */
    private final void updateCardStyle() {
        // Rounds the corners listed in the comma-separated "cardCornerType" setting (TL, TR, BL, BR)
        String cornerTypes = Localization.getString("cardCornerType");
        // An empty setting skips both the parsing and the left column background, leaving that
        // background as the layout defines it. Radii set by an earlier call still take part in the
        // steps that follow.
        if (cornerTypes.length() > 0) {
            // Each part must equal TL, TR, BL or BR exactly after trimming; anything else is
            // ignored. A repeated entry only sets the same radius to 10 again, so duplicates are
            // harmless.
            for (String part : StringsKt.split(cornerTypes, new String[]{","}, false, 0)) {
                // Trimming lets "TL, BR" match both codes, but case still matters, so "tl" sets
                // nothing.
                String corner = StringsKt.trim(part).toString();
                // Each numeric comparison is only a quick pre-check on the string hash. The equals
                // call that follows decides the match, so a different string with a colliding hash
                // still sets nothing.
                int hashCode = corner.hashCode();
                if (hashCode != 2122) {
                    if (hashCode != 2128) {
                        if (hashCode != 2680) {
                            if (hashCode == 2686 && corner.equals("TR")) {
                                this.topRightRadius = 10.0f;
                            }
                        } else if (corner.equals("TL")) {
                            this.topLeftRadius = 10.0f;
                        }
                    } else if (corner.equals("BR")) {
                        this.bottomRightRadius = 10.0f;
                    }
                } else if (corner.equals("BL")) {
                    this.bottomLeftRadius = 10.0f;
                }
            }
            // The left column gets the raw setting string, untrimmed and in its original order.
            // The other backgrounds below get lists rebuilt from the radius fields.
            this.binding.leftColumn.setBackground(new BorderBackground("color23", 2, null, null, cornerTypes));
        }
        // The bottom list comes from the radius fields in a fixed order, BR first and BL second,
        // whatever order the setting used. For example, "BL,BR" gives "BR,BL", "BL" alone gives
        // "BL", and no bottom radii give "".
        String bottomCorners = this.bottomRightRadius > 0.0f ? "BR" : "";
        if (this.bottomLeftRadius > 0.0f) {
            if (bottomCorners.length() > 0) {
                bottomCorners = bottomCorners + ",";
            }
            bottomCorners = bottomCorners + "BL";
        }
        // headerSection's summary layout always gets a new background, even when the bottom list
        // is empty and no corner is rounded.
        this.binding.headerSection.summaryLayout.setBackground(new BorderBackground("dhpCardContainerBg", 2, null, null, bottomCorners));
        // Built the same way as the bottom list: TR first, TL second. For example, the setting
        // "TL, BR" sets topLeftRadius and bottomRightRadius, so the lists become "TL" and "BR".
        String topCorners = this.topRightRadius > 0.0f ? "TR" : "";
        if (this.topLeftRadius > 0.0f) {
            if (topCorners.length() > 0) {
                topCorners = topCorners + ",";
            }
            topCorners = topCorners + "TL";
        }
        // The top image takes only the two top radii and the bottom image only the two bottom
        // radii, passed in dp. With "TL, BR", the top image gets (10, 0, 0, 0) and the bottom
        // image gets (0, 0, 0, 10).
        this.topLayoutImage.setCornerRadiiDP(this.topLeftRadius, this.topRightRadius, 0.0f, 0.0f);
        this.upcomingTripBg.setCornerRadiiDP(0.0f, 0.0f, this.bottomLeftRadius, this.bottomRightRadius);
        // The image overlay in summarySection uses the same top corners as the top image, so the
        // overlay follows the image's rounded corners.
        this.binding.summarySection.imageOverlay.setBackground(new BorderBackground("dhpTripCardImgOverlay", 2, null, null, topCorners));
        this.flightStatusText.setBackground(new BorderBackground("dhpCardStatusBg", 5));
        // The highlight section always gets an empty corner list, so the setting never rounds it.
        this.binding.footerSection.highlightSection.setBackground(new BorderBackground("dhpCardHighlightSectionBg", 2, null, null, ""));
        // Same choice as in setTripType, made here so that a restyle reapplies the icon from the
        // stored tripType. The color filter that applyStyles sets just before this call stays on
        // the ImageView after the drawable changes.
        if (Intrinsics.areEqual(this.tripType, "O")) {
            ImageView imageView = this.tripTypeImage;
            Context context = this.dhpContext;
            Intrinsics.checkNotNullExpressionValue(context, "dhpContext");
            imageView.setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.oneWayTripIcon));
            return;
        }
        ImageView imageView2 = this.tripTypeImage;
        Context context2 = this.dhpContext;
        Intrinsics.checkNotNullExpressionValue(context2, "dhpContext");
        imageView2.setImageDrawable(ContextUtils.getDrawable(context2, DrawableRes.roundTripIcon));
    }


    /**
     * Getters return the stored references. After the matching setter has run, they return the
     * replacement, which need not be a view inside this card.
     */
    public final ItemSectionBinding getBinding() {
        return this.binding;
    }

    public final LinearLayout getDhpTripCardContainer() {
        return this.dhpTripCardContainer;
    }

    public final View getDhpTripCardTopContainer() {
        return this.topContainer;
    }

    public final View getDhpTripCardMiddleContainer() {
        return this.middleContainer;
    }

    public final View getDhpTripCardBottomContainer() {
        return this.bottomContainer;
    }

    public final LinearLayout getCompactContentLayout() {
        return this.compactContentLayout;
    }

    public final TextView getCompactContent1() {
        return this.compactContent1;
    }

    public final TextView getCompactContent2() {
        return this.compactContent2;
    }

    public final LinearLayout getExpandedContentLayout() {
        return this.expandedContentLayout;
    }

    public final TextView getExpandedContent1() {
        return this.expandedContent1;
    }

    public final TextView getExpandedContent2() {
        return this.expandedContent2;
    }

    public final LinearLayout getFlightStatusInfoLayout() {
        return this.flightStatusInfoLayout;
    }

    public final ImageView getFlightIconLogo() {
        return this.flightIconLogo;
    }

    public final TextView getFlightNumberText() {
        return this.flightNumberText;
    }

    public final TextView getFlightStatusText() {
        return this.flightStatusText;
    }

    public final SelectableRoundedImageView getTopLayoutImage() {
        return this.topLayoutImage;
    }

    public final LinearLayout getTripMessageLayout() {
        return this.tripMessageLayout;
    }

    public final ImageView getTripMessageIcon() {
        return this.tripMessageIcon;
    }

    public final TextView getTripMessageText() {
        return this.tripMessageText;
    }

    public final LinearLayout getMiddleLayerTripInfoLayout() {
        return this.middleLayerTripInfoLayout;
    }

    public final TextView getSourceAirportCodeText() {
        return this.sourceAirportCodeText;
    }

    public final TextView getDestAirportCodeText() {
        return this.destAirportCodeText;
    }

    public final ImageView getTripTypeImage() {
        return this.tripTypeImage;
    }

    public final LinearLayout getTripDetailsContent() {
        return this.tripDetailsContent;
    }

    public final TextView getSourceCityNameText() {
        return this.sourceCityNameText;
    }

    public final TextView getDestCityNameText() {
        return this.destCityNameText;
    }

    public final TextView getTripDurationText() {
        return this.tripDurationText;
    }

    public final LinearLayout getJourneyDateLayout() {
        return this.journeyDateLayout;
    }

    public final TextView getJourneyStartDateText() {
        return this.journeyStartDateText;
    }

    public final TextView getJourneyEndDateText() {
        return this.journeyEndDateText;
    }

    public final TextView getScheduledDepartureTimeText() {
        return this.scheduledDepartureTimeText;
    }

    public final TextView getScheduledArrivalTimeText() {
        return this.scheduledArrivalTimeText;
    }

    public final TextView getChangedDepartureTimeText() {
        return this.changedDepartTimeText;
    }

    public final TextView getChangedArrivalTimeText() {
        return this.changedArrivalTimeText;
    }

    public final TextView getDepatureExtraDayBadge() {
        return this.departureExtraDayBadge;
    }

    public final TextView getArrivalExtraDayBadge() {
        return this.arrivalExtraDayBadge;
    }

    public final LinearLayout getBottomLayerHeaderRowLayout() {
        return this.bottomLayerHeaderRowLayout;
    }

    public final TextView getBottomLayerHeaderText1() {
        return this.bottomLayerHeaderText1;
    }

    public final TextView getBottomLayerHeaderText2() {
        return this.bottomLayerHeaderText2;
    }

    public final TextView getBottomLayerHeaderText3() {
        return this.bottomLayerHeaderText3;
    }

    public final TextView getBottomLayerContentText1() {
        return this.bottomLayerContentText1;
    }

    public final TextView getBottomLayerContentText2() {
        return this.bottomLayerContentText2;
    }

    public final TextView getBottomLayerContentText3() {
        return this.bottomLayerContentText3;
    }

    public final LinearLayout getCheckinRowSmallText() {
        return this.checkinRowSmallText;
    }

    public final TextView getCheckinTextSml() {
        return this.checkinTextSml;
    }

    public final TextView getCheckinTimeSml() {
        return this.checkinTimeSml;
    }

    public final LinearLayout getCheckinRowLargeText() {
        return this.checkinRowLargeText;
    }

    public final TextView getCheckinTextLarge() {
        return this.checkinTextLarge;
    }

    public final TextView getCheckinTimeLarge() {
        return this.checkinTimeLarge;
    }

    public final ActionButton getBottomLayerButton() {
        return this.bottomLayerButton;
    }

    public final SelectableRoundedImageView getUpcomingTripBg() {
        return this.upcomingTripBg;
    }

    public final ConstraintLayout getDhptContainer() {
        return this.dhptContainer;
    }

    /**
     * Replaces only the binding reference. The view fields keep pointing at views from the
     * original inflation, while a later applyStyles sends updateCardStyle's backgrounds to the new
     * binding's views.
     */
    public final void setBinding(ItemSectionBinding itemSectionBinding) {
        Intrinsics.checkNotNullParameter(itemSectionBinding, "<set-?>");
        this.binding = itemSectionBinding;
    }

    /**
     * Each setter throws on null through checkNotNullParameter. A setter only swaps the field: it
     * does not attach the view, restyle it or copy state from the old view, and a later
     * applyStyles styles whichever view the field then holds.
     */
    public final void setDhpTripCardContainer(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.dhpTripCardContainer = linearLayout;
    }

    public final void setDhpTripCardTopContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.topContainer = view;
    }

    public final void setDhpTripCardMiddleContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.middleContainer = view;
    }

    public final void setDhpTripCardBottomContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.bottomContainer = view;
    }

    public final void setCompactContentLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.compactContentLayout = linearLayout;
    }

    public final void setCompactContent1(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.compactContent1 = textView;
    }

    public final void setCompactContent2(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.compactContent2 = textView;
    }

    public final void setExpandedContentLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.expandedContentLayout = linearLayout;
    }

    public final void setExpandedContent1(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.expandedContent1 = textView;
    }

    public final void setExpandedContent2(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.expandedContent2 = textView;
    }

    public final void setFlightStatusInfoLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.flightStatusInfoLayout = linearLayout;
    }

    public final void setFlightIconLogo(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.flightIconLogo = imageView;
    }

    public final void setFlightNumberText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.flightNumberText = textView;
    }

    public final void setFlightStatusText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.flightStatusText = textView;
    }

    public final void setTopLayoutImage(SelectableRoundedImageView selectableRoundedImageView) {
        Intrinsics.checkNotNullParameter(selectableRoundedImageView, "<set-?>");
        this.topLayoutImage = selectableRoundedImageView;
    }

    public final void setTripMessageLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.tripMessageLayout = linearLayout;
    }

    public final void setTripMessageIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.tripMessageIcon = imageView;
    }

    public final void setTripMessageText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripMessageText = textView;
    }

    public final void setMiddleLayerTripInfoLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.middleLayerTripInfoLayout = linearLayout;
    }

    public final void setSourceAirportCodeText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.sourceAirportCodeText = textView;
    }

    public final void setDestAirportCodeText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.destAirportCodeText = textView;
    }

    /**
     * A replacement icon view gets a trip drawable only on the next setTripType or applyStyles
     * call.
     */
    public final void setTripTypeImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.tripTypeImage = imageView;
    }

    public final void setTripDetailsContent(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.tripDetailsContent = linearLayout;
    }

    public final void setSourceCityNameText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.sourceCityNameText = textView;
    }

    public final void setDestCityNameText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.destCityNameText = textView;
    }

    public final void setTripDurationText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripDurationText = textView;
    }

    public final void setJourneyDateLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.journeyDateLayout = linearLayout;
    }

    public final void setJourneyStartDateText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.journeyStartDateText = textView;
    }

    public final void setJourneyEndDateText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.journeyEndDateText = textView;
    }

    public final void setScheduledDepartureTimeText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.scheduledDepartureTimeText = textView;
    }

    public final void setScheduledArrivalTimeText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.scheduledArrivalTimeText = textView;
    }

    public final void setChangedDepartureTimeText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.changedDepartTimeText = textView;
    }

    public final void setChangedArrivalTimeText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.changedArrivalTimeText = textView;
    }

    public final void setDepatureExtraDayBadge(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.departureExtraDayBadge = textView;
    }

    public final void setArrivalExtraDayBadge(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.arrivalExtraDayBadge = textView;
    }

    public final void setBottomLayerHeaderRowLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.bottomLayerHeaderRowLayout = linearLayout;
    }

    public final void setBottomLayerHeaderText1(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bottomLayerHeaderText1 = textView;
    }

    public final void setBottomLayerHeaderText2(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bottomLayerHeaderText2 = textView;
    }

    public final void setBottomLayerHeaderText3(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bottomLayerHeaderText3 = textView;
    }

    public final void setBottomLayerContentText1(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bottomLayerContentText1 = textView;
    }

    public final void setBottomLayerContentText2(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bottomLayerContentText2 = textView;
    }

    public final void setBottomLayerContentText3(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bottomLayerContentText3 = textView;
    }

    public final void setCheckinRowSmallText(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.checkinRowSmallText = linearLayout;
    }

    public final void setCheckinTextSml(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.checkinTextSml = textView;
    }

    public final void setCheckinTimeSml(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.checkinTimeSml = textView;
    }

    public final void setCheckinRowLargeText(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.checkinRowLargeText = linearLayout;
    }

    public final void setCheckinTextLarge(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.checkinTextLarge = textView;
    }

    public final void setCheckinTimeLarge(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.checkinTimeLarge = textView;
    }

    public final void setBottomLayerButton(ActionButton actionButton) {
        Intrinsics.checkNotNullParameter(actionButton, "<set-?>");
        this.bottomLayerButton = actionButton;
    }

    public final void setUpcomingTripBg(SelectableRoundedImageView selectableRoundedImageView) {
        Intrinsics.checkNotNullParameter(selectableRoundedImageView, "<set-?>");
        this.upcomingTripBg = selectableRoundedImageView;
    }

    public final void setDhptContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.dhptContainer = constraintLayout;
    }

    /**
     * A trip without a destination image key does nothing. When applyCachedImage returns true, no
     * request is made; otherwise a request built from the trip goes through
     * requestDestinationImages, which substitutes the default request when that map is null or
     * empty.
     */
    public final void bindTrip(TripObject tripObject) {
        Intrinsics.checkNotNullParameter(tripObject, "trip");
        String imageKey = tripObject.getDestinationImageKey();
        if (imageKey != null) {
            SelectableRoundedImageView selectableRoundedImageView = this.topLayoutImage;
            // The view's own context is used here and not dhpContext, the same one that
            // applyStyles uses.
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            if (!DestinationImages.applyCachedImage(selectableRoundedImageView, imageKey, context)) {
                requestDestinationImages(DestinationImages.buildImageRequest(tripObject));
            }
        }
    }

    public final void bindTripSegment(TripSegment tripSegment) {
        Intrinsics.checkNotNullParameter(tripSegment, "tripSegment");
        // The destination city takes priority and the airport code is used only when the city is
        // null. An empty city string is still passed as it is, and if both values are null, null
        // is passed.
        String destination = tripSegment.getDestCity();
        if (destination == null) {
            destination = tripSegment.getDestAirport();
        }
        DestinationImages.requestSegmentImage(destination);
    }

    /**
     * Public, so it can run again after construction. Each run reapplies every text style, may
     * show the bottom image, and re-reads the corner setting through updateCardStyle. Radii set by
     * an earlier run are kept even if the setting has since lost that corner.
     */
    public final void applyStyles() {
        ViewStyler.applyTextStyle(this.expandedContent1, "dhpCardHeading3", getContext());
        ViewStyler.applyTextStyle(this.flightNumberText, "dhpCardContent5", getContext());
        ViewStyler.applyTextStyle(this.flightStatusText, "dhpCardStatusSeverityHigh", getContext());
        // This is the only call here that uses the two-argument form of applyTextStyle, without a
        // context.
        ViewStyler.applyTextStyle(this.expandedContent2, "dhpCardContent6");
        ViewStyler.applyTextStyle(this.compactContent1, "dhpCardHeading3", getContext());
        ViewStyler.applyTextStyle(this.compactContent2, "dhpCardContent1", getContext());
        ViewStyler.applyTextStyle(this.sourceAirportCodeText, "dhpTripCardHeading1", getContext());
        ViewStyler.applyTextStyle(this.destAirportCodeText, "dhpTripCardHeading1", getContext());
        ViewStyler.applyTextStyle(this.sourceCityNameText, "dhpCardHeading2", getContext());
        ViewStyler.applyTextStyle(this.destCityNameText, "dhpCardHeading2", getContext());
        ViewStyler.applyTextStyle(this.tripDurationText, "dhpCardContent7", getContext());
        ViewStyler.applyTextStyle(this.journeyStartDateText, "dhpCardContent2", getContext());
        ViewStyler.applyTextStyle(this.journeyEndDateText, "dhpCardContent2", getContext());
        ViewStyler.applyTextStyle(this.scheduledDepartureTimeText, "dhpCardContent3", getContext());
        ViewStyler.applyTextStyle(this.scheduledArrivalTimeText, "dhpCardContent3", getContext());
        ViewStyler.applyTextStyle(this.changedDepartTimeText, "dhpCardContent8", getContext());
        ViewStyler.applyTextStyle(this.changedArrivalTimeText, "dhpCardContent8", getContext());
        ViewStyler.applyTextStyle(this.departureExtraDayBadge, "dhpCardContent9", getContext());
        ViewStyler.applyTextStyle(this.arrivalExtraDayBadge, "dhpCardContent9", getContext());
        // The trip icon is tinted with the color resolved from the same style name that the
        // airport codes use, and then passed to ArrowImageStyler with the view's context.
        ImageView imageView = this.tripTypeImage;
        imageView.setColorFilter(ColorResolver.resolve("dhpTripCardHeading1"));
        ImageView imageView2 = this.tripTypeImage;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrowImageStyler.applyStyle(imageView2, context);
        // The three header labels share one style and the three content labels share another. The
        // check-in rows pair a message style for the label with a value style for the time, in
        // both row sizes.
        ViewStyler.applyTextStyle(this.bottomLayerHeaderText1, "dhpCardHeading4", getContext());
        ViewStyler.applyTextStyle(this.bottomLayerHeaderText2, "dhpCardHeading4", getContext());
        ViewStyler.applyTextStyle(this.bottomLayerHeaderText3, "dhpCardHeading4", getContext());
        ViewStyler.applyTextStyle(this.bottomLayerContentText1, "dhpCardContent4", getContext());
        ViewStyler.applyTextStyle(this.bottomLayerContentText2, "dhpCardContent4", getContext());
        ViewStyler.applyTextStyle(this.bottomLayerContentText3, "dhpCardContent4", getContext());
        ViewStyler.applyTextStyle(this.checkinTimeSml, "dhpCardMessageValue", getContext());
        ViewStyler.applyTextStyle(this.checkinTextSml, "dhpCardMessage", getContext());
        ViewStyler.applyTextStyle(this.checkinTimeLarge, "dhpCardMessageValue", getContext());
        ViewStyler.applyTextStyle(this.checkinTextLarge, "dhpCardMessage", getContext());
        // The config value is read as a string through ConfigProvider and turned into a boolean by
        // IntParser.parseBoolean before it decides visibility.
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The image is only ever shown here, never hidden, so with the flag off
        // it keeps the visibility it has from the layout.
        if (IntParser.parseBoolean(configProvider.getValue(context2, "MC_DESIGNER_BORDER"))) {
            this.upcomingTripBg.setVisibility(View.VISIBLE);
        }
        // Corners and backgrounds come after the text styles, and updateCardStyle also sets the
        // trip icon drawable, so this call must remain the final step.
        updateCardStyle();
    }


    /**
     * A null or empty map is replaced by the default request. If that default is also empty,
     * nothing is queued and nothing is logged. A non-empty map passed by the caller goes out
     * unchanged.
     */
    public final void requestDestinationImages(HashMap<Integer, String> hashMap) {
        if (hashMap == null || hashMap.isEmpty()) {
            hashMap = DestinationImages.defaultImageRequest();
        }
        if (!hashMap.isEmpty()) {
            // The map travels as a Serializable extra under "imagesRequested", with "dhpTripCard"
            // as the source tag that the service receives.
            Intent intent = new Intent();
            intent.putExtra("imagesRequested", hashMap);
            intent.putExtra("requestSource", "dhpTripCard");
            // enqueueWork needs the same job id for all work sent to the same service class, so
            // this fixed id must match any other caller that enqueues
            // DestinationImageIntentService.
            androidx.core.app.JobIntentService.enqueueWork(getContext(), DestinationImageIntentService.class, 654, intent);
            // Logs the whole map as it was enqueued, default or not.
            Logger.log("Destination images " + hashMap);
        }
    }

    /**
     * The value is stored so that the next updateCardStyle, run through applyStyles, picks the
     * same icon. For example, "R" and "O " (with a trailing space) both get the round-trip icon,
     * because only exactly "O" matches.
     */
    public final void setTripType(String tripTypeDetail) {
        Intrinsics.checkNotNullParameter(tripTypeDetail, "tripTypeDetail");
        this.tripType = tripTypeDetail;
        if (Intrinsics.areEqual(tripTypeDetail, "O")) {
            ImageView imageView = this.tripTypeImage;
            Context context = this.dhpContext;
            Intrinsics.checkNotNullExpressionValue(context, "dhpContext");
            imageView.setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.oneWayTripIcon));
            return;
        }
        ImageView imageView2 = this.tripTypeImage;
        Context context2 = this.dhpContext;
        Intrinsics.checkNotNullExpressionValue(context2, "dhpContext");
        imageView2.setImageDrawable(ContextUtils.getDrawable(context2, DrawableRes.roundTripIcon));
    }

    /**
     * The last flight's card ends the carousel: it keeps no room at its end for a next card to peek
     * in.
     */
    public final void markAsLast() {
        // The end padding is overwritten with the start padding, and the top and bottom padding
        // are left alone. For example, a start of 16 and an end of 40 become 16 and 16. Calling
        // this again changes nothing further.
        setPaddingRelative(getPaddingStart(), getPaddingTop(), getPaddingStart(), getPaddingBottom());
    }
}
