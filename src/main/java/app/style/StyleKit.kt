/*
 * Keeps the app's style tables and turns their entries into Compose and Android drawing objects.
 * One map links style keys to color values, the other links style keys to a font name and size.
 * Both tables start from JSON that is parsed once, when the companion is first used, and
 * initialize can replace them. A color value is a hex code, the name of another key, or a
 * comma-separated list of colors ending in a direction token, so lookups follow aliases before a
 * hex string reaches the Android color parser. Brushes, gradient drawables, font families and text
 * sizes are built from the current maps on every call, and none of them is cached.
 */
package app.style

import app.font.FontObject
import app.parser.JsonParser
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Log

/**
 * All state and behavior sit in the companion object, so every caller shares one set of maps,
 * whether or not it creates or subclasses an instance.
 */
open class StyleKit {
    /**
     * The companion's properties are set up on its first use, so both default JSON tables are
     * parsed before any call to initialize can replace them.
     */
    companion object{
        /**
         * One parser instance serves the two default tables, initialize, gradient creation and the
         * splitting of color lists.
         */
        private val jsonParser = JsonParser()
        /**
         * Default color table, which initialize replaces as a whole. A value is one of three
         * kinds: a hex code such as "#5E00E4" (six digits, or eight with alpha first, as in
         * "#33000000"), an alias naming another key such as "color3", or comma-separated entries
         * ending in a direction token like "L_R" or "T_B". Aliases can chain: "homeHeaderText"
         * gives "color3", which gives "#FFFFFF".
         */
        private var colors: Map<String, String> = jsonParser.parseColors("""{"colors":{"primaryColor":"#5E00E4","secondaryColor":"#9607F3","tertiaryColor":"#6DDF8D","color1":"#61688F","color2":"#7B7E99","color3":"#FFFFFF","color4":"#FCFCFC","color5":"#340A70","color6":"#2A29DB","color7":"#4700AC","color8":"#1CA5FF","color9":"#1CC2F7","color10":"#1CFFE7","color11":"#EBEAF1","color12":"#E0DFE7","color13":"#D60202","color14":"#F7A827","color15":"#F7F7F7","color16":"#0AA937","color17":"#76FFCF","color18":"#F7C472","color19":"#E26E6E","color20":"#00000000","color21":"#33000000","color22":"#66000000","color23":"#33FFFFFF","color24":"#331CFFE7","color25":"#BF9607F4","color26":"#222222","color27":"#80000000","color28":"#8061688F","color29":"#99000000","color30":"#F2FFFFFF","color31":"#80FFFFFF","color32":"#E6FFFFFF","color33":"#E6340A70","homeHeaderBg":"secondaryColor,primaryColor,L_R","homeHeaderText":"color3","headerBg":"secondaryColor,primaryColor,L_R","headerText":"color3","headerSearchInActiveText":"color23","headerSearchBg":"secondaryColor,primaryColor,L_R","headerSearchActiveText":"color3","tabBarBg":"color11","tabBarBgShadow":"color12","tabBarTextNormal":"color1","tabBarTextActive":"secondaryColor","btnPrimaryBg":"primaryColor,color8,color9,color10,L_R","btnPrimaryText":"color3","btnPrimaryFocusBg":"primaryColor","btnPrimaryFocusText":"color3","btnSecondaryBg":"color20","btnSecondaryText":"primaryColor","btnSecondaryBorder":"primaryColor,color8,color9,color10,L_R","btnSecondaryFocusBg":"color24","btnSecondaryFocusText":"primaryColor","btnSecondaryFocusBorder":"primaryColor,color8,color9,color10,L_R","btnTertiaryHPBg":"primaryColor,secondaryColor,L_R","btnTertiaryHPText":"color3","btnTertiaryHPFocusBg":"color5","btnTertiaryHPFocusText":"color3","btnTertiaryLPBg":"color20","btnTertiaryLPText":"secondaryColor","btnTertiaryLPBorder":"primaryColor,secondaryColor,L_R","btnTertiaryLPFocusBg":"color20","btnTertiaryLPFocusText":"secondaryColor","btnTertiaryLPFocusBorder":"primaryColor,secondaryColor,L_R","customBtn1PrimaryBg":"primaryColor,color8,color9,L_R","customBtn1PrimaryText":"color3","customBtn1PrimaryFocusBg":"primaryColor","customBtn1PrimaryFocusText":"color3","customBtn1SecondaryBg":"color20","customBtn1SecondaryText":"primaryColor","customBtn1SecondaryBorder":"primaryColor,color8,color9,L_R","customBtn1SecondaryFocusBg":"color20","customBtn1SecondaryFocusText":"primaryColor","customBtn1SecondaryFocusBorder":"primaryColor,color8,color9,L_R","tabBg":"color15","tabNormalText":"color1","tabActiveBorder":"color1","tabActiveText":"color1","searchHeading1":"primaryColor","searchContent1":"color1","searchHeading2":"color1","searchContent2":"primaryColor","searchHeading3":"primaryColor","searchContent3":"primaryColor","widgetBg":"color3","widgetBorder":"color12","widgetBorderShadow":"color12","selectorNormalBg":"color20","selectorNormalBorder":"primaryColor,secondaryColor,L_R","selectorNormalText":"secondaryColor","selectorActiveBg":"primaryColor,secondaryColor,L_R","selectorActiveText":"color3","selectorActiveSubText":"color3","selectorNormalSubText":"secondaryColor","homeWelcomeText":"primaryColor","homeMessageText":"color1","homeStaticCardTitle":"color3","homeStaticCardContent":"color3","homeStaticCardButtonText":"secondaryColor","homeStaticCardButtonBg":"color3","homeStaticCardContainerBg":"color21","listPaxOverlayBg":"color22","list1Heading1":"color1","list1Content1":"color1","list1Count":"secondaryColor","list2TitleText":"primaryColor","list2TitleBg":"color15","list2Heading1":"color1","list2Content1":"color1","list2Heading2":"secondaryColor","list2Content2":"color1","list2CityCodeText":"secondaryColor","list2CityCodeBg":"color20","list2CityCodeBorder":"primaryColor,secondaryColor,L_R","list3TitleBg":"color15","list3TitleText":"primaryColor","list3SelectedText":"primaryColor","list3SelectedBg":"color3","list3ItemText":"color1","emptyStateHeading1":"primaryColor","emptyStateContent1":"color1","datePickerTabActiveHeadingText":"primaryColor","datePickerTabActiveContentText":"primaryColor","datePickerTabActiveBg":"color3","datePickerTabActiveBorder":"color20","datePickerTabInActiveHeadingText":"color31","datePickerTabInActiveContentText":"color31","datePickerTabInActiveBg":"color20","datePickerTabInActiveShadow":"color12","datePickerTabInActiveBorder":"color31","datePickerYear":"primaryColor","datePickerMonth":"primaryColor","datePickerDay":"color1","datePickerWeek":"primaryColor","datePickerMultiSelectBg":"color24","datePickerSelectedDateBg":"primaryColor,color8,color9,TL_BR","datePickerSelectedDateBgShadow":"color12","datePickerMultiSelectText":"primaryColor","datePickerSelectedDateText":"color3","splashOverlayBg":"color25","card1HeaderBg":"primaryColor,color8,color9,color10,L_R","card1HeaderText":"color3","card1CustomMsgText":"secondaryColor","card1CustomMsgBg":"color3","card1Title":"color3","card1Content":"color3","card1InformationOverlay":"color29","card1ButtonsContainer":"color3","card2Title":"color3","card2Content":"color3","card2BgOverlay":"color27","card2Overflow":"color28","card3Title":"color1","card3Content":"color1","card3ContentPriority":"color1","card3ContainerBg":"color3","card3ContainerBorder":"color12","card3ContainerShadow":"color12","toggleON":"secondaryColor","bpHeading3":"color31","bpContent3":"color1","bpHeading1":"primaryColor","bpContent4":"color1","bpHeading4":"color3","bpContent2":"color3","bpContent1":"primaryColor","bpHeading2":"color1","bpContent5":"color1","bpContainer1Bg":"color3","bpHighlightInfo":"secondaryColor,primaryColor,L_R","bpContainer2Bg":"color3","bpSliderActive":"color3","bpSliderInActive":"color23","bpInfoHeaderBg":"color3","bpInfoHeading1":"color3","bpInfoHeading2":"color31","bpInfoContent1":"color3","bpInfoContent2":"color3","bpHighlightInfoDivider":"color23","customHeaderTitle":"color3","customHeaderContent":"color3","customHeaderBg":"secondaryColor,primaryColor,L_R","toastMsgBg":"color26","toastMsgText":"color3","inputTextTitle":"color1","inputText":"color1","linkButton":"primaryColor","inputTextLine":"color12","inputTextTitleFocussed":"primaryColor","inputTextLineFocussed":"primaryColor","pageBg":"color3","launchPageHeading1":"primaryColor","launchPageContent1":"color1","launchPageOverlayBg":"color20,color30,T_B","actionMenuItemsText":"color1","actionMenuItemsDivider":"color12","actionMenuItemsBg":"color32","actionMenuItemsButtonText":"primaryColor","actionMenuItemsButtonBg":"color3","warningLevelHighText":"color3","warningLevelHighBg":"color19","tileItemText":"color1","tileBg":"color3","tileBorder":"color12","tileShadow":"color12","notification1Bg":"color14","notification1Text":"color3","inputTextLineFocussedError":"color13","inputTextValidationMsg":"color13","loaderBackground":"color33","loaderText":"color3","snackBarText":"color3","snackBarBg":"color26","stackMultiCardLevel2":"color31","stackMultiCardLevel1":"color31","dhpTripCardImgOverlay":"color29","dhpTripCardImg":"color29","dhpCardHeading3":"color3","dhpCardContent1":"color3","dhpTripCardHeading1":"color1","dhpCardHeading2":"color1","dhpCardContent2":"color1","dhpCardContent3":"color1","dhpCardHeading4":"color1","dhpCardContent4":"color1","dhpCardMessage":"secondaryColor","dhpCardMessageValue":"secondaryColor","dhpCardContent5":"color3","dhpCardStatusBg":"color3","dhpCardStatusSeverityHigh":"color13","dhpCardContent6":"color3","dhpCardContent7":"color1","dhpCardContent8":"color13","dhpCardContent9":"color13","dhpSectionTitle":"color3","dhpRecentsCardHeading1":"color3","dhpRecentsCardContent1":"color3","dhpRecentsCardBgOverlay":"color20,color26,T_B","dhpPopularDestCardText":"color3","dhpPopularDestCardTextBg":"color23","settingsSectionTitleText":"primaryColor","settingsSectionTitleBg":"color15","settingsListHeading1":"color1","settingsListContent1":"color1","settingsListHeading2":"color1","settingsListContent2":"color1","divider1":"color12","divider2":"color12","customMessage1Text":"color1","customMessage1Bg":"color3","customMessage1Border":"color12","dhpCardHighlightSectionBg":"color11","dhpCardContainerBg":"color3","offerCodeHeading":"color1","offerCodeContent":"primaryColor","offerCodeContentEmpty":"color11","disabledLabel1":"color12","socialMediaExpander":"color12","socialMediaContainerBg":"color3","loyaltyCardTitle":"color3","loyaltyCardContent":"color3","profileTitle1":"primaryColor","profileContent1":"color1","profileTile2":"color1","profileContent2":"secondaryColor","customBtnBg":"color20","customBtnText":"color3","customBtnBorder":"color3","customBtnFocusBg":"color3","customBtnFocusText":"primaryColor","dhpCardStatusSeverityLow":"color16","customCard1Content1":"color3","customCard1Heading1":"primaryColor","customCard1StatusBg":"color16","customCard1Heading2":"primaryColor","customCard1Content2":"color1","customCard1ContainerBg":"color3","customCard1Heading3":"primaryColor","customCard1StackLevel1":"color3","customCard1StackLevel2":"color32","card4Content1":"color1","card4Heading1":"color1","card4Content2":"color1","card4Heading2":"color3","card4Content3":"color3","card4Content4":"color1","card4Content5":"color1","card4ButtonText":"color1","card4ButtonBg":"color4","card4ContentSeperator":"color21","modalHeading1":"primaryColor","modalHeading2":"primaryColor","modalContent1":"color1","customBtnText2":"primaryColor","watchBackgroundColor":"color5","watchHeaderText":"color3","watchCountdownTitle":"color3","watchCountdownText1":"color14","watchCountdownText2":"color14","watchCountdownInfo":"color14","watchCountdownDestinationSmall":"color14","watchCountdownDestinationBig":"color3","watchCountdownDestinationTime":"color3","watchCountdownStatusPositive":"tertiaryColor","watchCountdownStatusNegative":"color19","watchFooterText":"color3","watchEmptyStateText":"color14","watchDateInfo":"color3","watchDetailsHeading":"color14","watchDetailsContent1":"color3","watchDetailsContent2":"color3","watchBoardingPassName":"color14","watchSliderInActive":"color23","watchSliderActive":"color14","btCardBackgroundKey":"primaryColor","btStaticTextKey":"color3","btValueTextKey":"color3","btTripTextKey":"color3","btDateTextKey":"color3","btlBackgroundKey":"color15","btlImageBGColorKey":"color11","btlIdTextKey":"primaryColor","btlNameTextKey":"color1","btlWeightTextKey":"secondaryColor","btdMCardBackgroundKey":"color15","btdMCardStatic1TextKey":"color1","btdMCardStatic2TextKey":"color1","btdMCardTimestampValueTextKey":"color1","btdMCardStatusValueTextKey":"primaryColor","btdTCardBackgroundKey":"primaryColor","btdTCardStaticTextKey":"color3","btdTCardValueTextKey":"color3","btdBCardBackgroundKey":"color15","btdBCardStaticTextKey":"color1","btdBCardValueTextKey":"primaryColor","btdBCardHeaderStaticTextKey":"primaryColor","btdLastUpdateTextKey":"color1"}}""")
        /**
         * Default font table, keyed by the same style names as many color entries. Each entry
         * holds a font name and a size that getFontSizeSp turns into sp, and initialize replaces
         * the table as a whole.
         */
        private var fonts: Map<String, FontObject> = jsonParser.parseFonts("""{"fonts":{"homeHeaderText":{"name":"Raleway-Medium","size":20.0},"headerText":{"name":"Raleway-Medium","size":20.0},"headerSearchInActiveText":{"name":"Lato-Regular","size":18.0},"headerSearchActiveText":{"name":"Lato-Medium","size":18.0},"tabBarTextNormal":{"name":"Raleway-Medium","size":12.0},"tabBarTextActive":{"name":"Raleway-Bold","size":12.0},"btnPrimaryText":{"name":"Lato-Heavy","size":22.0},"btnPrimaryFocusText":{"name":"Lato-Heavy","size":20.0},"btnSecondaryText":{"name":"Lato-Medium","size":22.0},"btnSecondaryFocusText":{"name":"Lato-Heavy","size":20.0},"btnTertiaryHPText":{"name":"Lato-Black","size":14.0},"btnTertiaryHPFocusText":{"name":"Lato-Black","size":14.0},"btnTertiaryLPText":{"name":"Lato-Medium","size":14.0},"btnTertiaryLPFocusText":{"name":"Lato-Black","size":14.0},"customBtn1PrimaryText":{"name":"Lato-Heavy","size":14.0},"customBtn1PrimaryFocusText":{"name":"Lato-Heavy","size":14.0},"customBtn1SecondaryText":{"name":"Lato-Heavy","size":14.0},"customBtn1SecondaryFocusText":{"name":"Lato-Black","size":14.0},"tabNormalText":{"name":"Lato-SemiBold","size":14.0},"tabActiveText":{"name":"Lato-Black","size":14.0},"searchHeading1":{"name":"Raleway-Bold","size":26.0},"searchContent1":{"name":"Lato-Medium","size":16.0},"searchHeading2":{"name":"Lato-Heavy","size":14.0},"searchContent2":{"name":"Lato-Medium","size":16.0},"searchHeading3":{"name":"Lato-Heavy","size":30.0},"searchContent3":{"name":"Lato-Medium","size":12.0},"selectorNormalText":{"name":"Lato-Heavy","size":14.0},"selectorActiveText":{"name":"Lato-Black","size":14.0},"selectorActiveSubText":{"name":"Lato-Medium","size":11.0},"selectorNormalSubText":{"name":"Lato-Medium","size":11.0},"homeWelcomeText":{"name":"Raleway-Medium","size":22.0},"homeMessageText":{"name":"Lato-Regular","size":14.0},"homeStaticCardTitle":{"name":"Raleway-Medium","size":18.0},"homeStaticCardContent":{"name":"Lato-Medium","size":12.0},"homeStaticCardButtonText":{"name":"Lato-Black","size":12.0},"list1Heading1":{"name":"Lato-Regular","size":18.0},"list1Content1":{"name":"Lato-Regular","size":12.0},"list1Count":{"name":"Lato-Medium","size":22.0},"list2TitleText":{"name":"Raleway-SemiBold","size":16.0},"list2Heading1":{"name":"Lato-Heavy","size":16.0},"list2Content1":{"name":"Lato-Regular","size":14.0},"list2Heading2":{"name":"Lato-Heavy","size":16.0},"list2Content2":{"name":"Lato-Regular","size":14.0},"list3TitleText":{"name":"Raleway-SemiBold","size":16.0},"list3SelectedText":{"name":"Lato-SemiBold","size":18.0},"list3ItemText":{"name":"Lato-Regular","size":18.0},"emptyStateHeading1":{"name":"Raleway-Bold","size":18.0},"emptyStateContent1":{"name":"Lato-Regular","size":14.0},"datePickerTabActiveHeadingText":{"name":"Lato-Regular","size":14.0},"datePickerTabActiveContentText":{"name":"Lato-Black","size":16.0},"datePickerTabInActiveHeadingText":{"name":"Lato-Regular","size":14.0},"datePickerTabInActiveContentText":{"name":"Lato-Black","size":16.0},"datePickerYear":{"name":"Lato-Light","size":18.0},"datePickerMonth":{"name":"Lato-Bold","size":18.0},"datePickerDay":{"name":"Lato-Regular","size":16.0},"datePickerWeek":{"name":"Lato-Medium","size":14.0},"datePickerMultiSelectText":{"name":"Lato-Bold","size":16.0},"datePickerSelectedDateText":{"name":"Lato-Black","size":16.0},"card1HeaderText":{"name":"Lato-Regular","size":14.0},"card1CustomMsgText":{"name":"Lato-Black","size":12.0},"card1Title":{"name":"Raleway-Medium","size":18.0},"card1Content":{"name":"Lato-Light","size":14.0},"card2Title":{"name":"Raleway-Medium","size":18.0},"card2Content":{"name":"Lato-Light","size":14.0},"card3Title":{"name":"Lato-Bold","size":18.0},"card3Content":{"name":"Lato-Regular","size":14.0},"card3ContentPriority":{"name":"Lato-Bold","size":14.0},"bpHeading3":{"name":"Lato-SemiBold","size":12.0},"bpContent3":{"name":"Lato-Regular","size":14.0},"bpHeading1":{"name":"Raleway-Bold","size":32.0},"bpContent4":{"name":"Lato-Light","size":12.0},"bpHeading4":{"name":"Lato-Light","size":12.0},"bpContent2":{"name":"Lato-Medium","size":22.0},"bpContent1":{"name":"Lato-Medium","size":22.0},"bpHeading2":{"name":"Lato-Regular","size":14.0},"bpContent5":{"name":"Lato-Light","size":10.0},"bpInfoHeading1":{"name":"Raleway-Bold","size":22.0},"bpInfoHeading2":{"name":"Lato-Regular","size":14.0},"bpInfoContent1":{"name":"Lato-Medium","size":18.0},"bpInfoContent2":{"name":"Lato-Bold","size":12.0},"customHeaderTitle":{"name":"Raleway-Medium","size":22.0},"customHeaderContent":{"name":"Lato-Regular","size":14.0},"toastMsgText":{"name":"Raleway-SemiBold","size":14.0},"inputTextTitle":{"name":"Lato-Medium","size":14.0},"inputText":{"name":"Lato-Bold","size":18.0},"linkButton":{"name":"Lato-Bold","size":18.0},"launchPageHeading1":{"name":"Raleway-Bold","size":20.0},"launchPageContent1":{"name":"Lato-Regular","size":16.0},"actionMenuItemsText":{"name":"Raleway-Bold","size":16.0},"actionMenuItemsButtonText":{"name":"Raleway-Bold","size":16.0},"warningLevelHighText":{"name":"Lato-SemiBold","size":11.0},"tileItemText":{"name":"Lato-Heavy","size":16.0},"notification1Text":{"name":"Lato-Heavy","size":12.0},"inputTextTitleFocussed":{"name":"Lato-Medium","size":14.0},"inputTextValidationMsg":{"name":"Lato-Bold","size":14.0},"loaderText":{"name":"Raleway-Medium","size":24.0},"snackBarText":{"name":"Lato-Light","size":12.0},"dhpCardHeading3":{"name":"Lato-Regular","size":12.0},"dhpCardContent1":{"name":"Lato-Medium","size":18.0},"dhpTripCardHeading1":{"name":"Raleway-Medium","size":30.0},"dhpCardHeading2":{"name":"Lato-Light","size":12.0},"dhpCardContent2":{"name":"Lato-Medium","size":12.0},"dhpCardContent3":{"name":"Lato-Regular","size":14.0},"dhpCardHeading4":{"name":"Lato-Light","size":12.0},"dhpCardContent4":{"name":"Lato-Medium","size":12.0},"dhpCardMessage":{"name":"Lato-Regular","size":14.0},"dhpCardMessageValue":{"name":"Lato-Bold","size":14.0},"dhpCardContent5":{"name":"Lato-Bold","size":14.0},"dhpCardStatusSeverityHigh":{"name":"Lato-Medium","size":11.0},"dhpCardContent6":{"name":"Lato-Regular","size":12.0},"dhpCardContent7":{"name":"Lato-Bold","size":11.0},"dhpCardContent8":{"name":"Lato-Bold","size":14.0},"dhpCardContent9":{"name":"Lato-Bold","size":10.0},"dhpSectionTitle":{"name":"Raleway-Regular","size":18.0},"dhpRecentsCardHeading1":{"name":"Lato-Medium","size":24.0},"dhpRecentsCardContent1":{"name":"Lato-Light","size":12.0},"dhpPopularDestCardText":{"name":"Lato-Regular","size":14.0},"settingsSectionTitleText":{"name":"Raleway-SemiBold","size":16.0},"settingsListHeading1":{"name":"Lato-Regular","size":14.0},"settingsListContent1":{"name":"Lato-Heavy","size":16.0},"settingsListHeading2":{"name":"Lato-Heavy","size":16.0},"settingsListContent2":{"name":"Lato-Regular","size":14.0},"settingsSectionTitleBg":{"name":"Lato-Regular","size":14.0},"customMessage1Text":{"name":"Lato-Regular","size":14.0},"offerCodeHeading":{"name":"Lato-Regular","size":14.0},"offerCodeContent":{"name":"Lato-Bold","size":26.0},"offerCodeContentEmpty":{"name":"Lato-Bold","size":26.0},"disabledLabel1":{"name":"Lato-Regular","size":16.0},"profileTitle1":{"name":"Raleway-Black","size":24.0},"profileContent1":{"name":"Lato-Medium","size":14.0},"profileTile2":{"name":"Lato-Regular","size":14.0},"profileContent2":{"name":"Lato-Black","size":28.0},"loyaltyCardTitle":{"name":"Lato-SemiBold","size":18.0},"loyaltyCardContent":{"name":"Lato-SemiBold","size":26.0},"customBtnText":{"name":"Lato","size":12.0},"customBtnFocusText":{"name":"Lato","size":12.0},"dhpCardStatusSeverityLow":{"name":"Lato","size":11.0},"customCard1Content1":{"name":"Lato","size":10.0},"customCard1Heading1":{"name":"Lato","size":16.0},"customCard1Heading2":{"name":"Lato","size":24.0},"customCard1Content2":{"name":"Lato","size":11.0},"customCard1Heading3":{"name":"Lato","size":24.0},"card4Content1":{"name":"Lato-Bold","size":10.0},"card4Heading1":{"name":"Raleway-Bold","size":20.0},"card4Content2":{"name":"Lato-Light","size":12.0},"card4Heading2":{"name":"Lato-Bold","size":10.0},"card4Content3":{"name":"Lato-Regular","size":10.0},"card4Content4":{"name":"Lato-SemiBold","size":12.0},"card4Content5":{"name":"Lato-Medium","size":10.0},"card4ButtonText":{"name":"Lato-Medium","size":13.0},"modalHeading1":{"name":"Lato-Regular","size":16.0},"modalHeading2":{"name":"Lato-Regular","size":22.0},"modalContent1":{"name":"Lato-Bold","size":24.0},"customBtnText2":{"name":"Lato-Black","size":16.0},"watchHeaderText":{"name":"Lato-Medium","size":14.0},"watchCountdownTitle":{"name":"Raleway-Light","size":16.0},"watchCountdownText1":{"name":"Lato-Heavy","size":40.0},"watchCountdownText2":{"name":"Lato-Heavy","size":24.0},"watchCountdownInfo":{"name":"Lato-Medium","size":14.0},"watchCountdownDestinationSmall":{"name":"Lato-Medium","size":10.0},"watchCountdownDestinationBig":{"name":"Lato-Light","size":26.0},"watchCountdownDestinationTime":{"name":"Lato-Light","size":22.0},"watchCountdownStatusPositive":{"name":"Lato-Heavy","size":24.0},"watchCountdownStatusNegative":{"name":"Lato-Heavy","size":24.0},"watchFooterText":{"name":"Lato-Light","size":12.0},"watchEmptyStateText":{"name":"Lato-Medium","size":16.0},"watchDateInfo":{"name":"Lato-Light","size":12.0},"watchDetailsHeading":{"name":"Raleway-SemiBold","size":13.0},"watchDetailsContent1":{"name":"Lato-Light","size":22.0},"watchDetailsContent2":{"name":"Lato-Light","size":12.0},"watchBoardingPassName":{"name":"Raleway-Medium","size":16.0},"btStaticTextKey":{"name":"Lato-Regular","size":14.0},"btValueTextKey":{"name":"Lato-Bold","size":14.0},"btTripTextKey":{"name":"Raleway-Bold","size":20.0},"btDateTextKey":{"name":"Lato-Regular","size":14.0},"btlIdTextKey":{"name":"Lato-Bold","size":16.0},"btlNameTextKey":{"name":"Lato-Regular","size":14.0},"btlWeightTextKey":{"name":"Lato-Bold","size":16.0},"btdMCardStatic1TextKey":{"name":"Lato-Bold","size":16.0},"btdMCardStatic2TextKey":{"name":"Lato-Regular","size":14.0},"btdMCardTimestampValueTextKey":{"name":"Lato-Regular","size":14.0},"btdMCardStatusValueTextKey":{"name":"Lato-Bold","size":16.0},"btdTCardStaticTextKey":{"name":"Lato-Regular","size":14.0},"btdTCardValueTextKey":{"name":"Lato-Bold","size":14.0},"btdBCardStaticTextKey":{"name":"Lato-Regular","size":12.0},"btdBCardValueTextKey":{"name":"Lato-Bold","size":14.0},"btdBCardHeaderStaticTextKey":{"name":"Raleway-Bold","size":18.0},"btdLastUpdateTextKey":{"name":"Lato-Regular","size":12.0}}}""")

        /**
         * Converts a hex string to a Compose Color through android.graphics.Color.parseColor. That
         * call returns an ARGB Int and throws IllegalArgumentException for text it cannot parse,
         * so the argument must already be a resolved hex code, not an alias or a gradient string.
         * For example, "#33000000" becomes black with alpha 0x33, which is 51 of 255 or about 20%
         * opacity.
         */
        fun hexToLong(hex: String): Color {
            return Color(android.graphics.Color.parseColor(hex))
        }
        /**
         * Function for returning the raw color value stored for the provided ColorKey
         * Returns null if colors are not initialized or the key has no value
         * @param colorKey : This is the color variable name i.e. primaryColor
         * @return: The value stored for the provided key, i.e. a hex code, a color alias or a gradient definition
         */
        fun getColorValue(colorKey: String): String? {
            // A key whose stored value is the empty string counts as missing. The value is
            // returned raw, so an alias like "color3" or a gradient definition comes back
            // unresolved.
            if(colors.isNotEmpty() && !colors[colorKey].isNullOrEmpty()){
                return colors[colorKey]
            }else{
                // Both the empty-table case and the missing-key case log this same error before
                // returning null.
                Log.e("Style Kit","Colors Not initialized or Color Not Found!")
                return null
            }
        }
        /**
         * Function for returning the appropriate FontStyle for the provided fontKey
         * Returns null if fonts are not initialized or the key is not found
         * @param fontKey : This is the font variable name i.e. bpContent3
         * @return: The fontObject of the provided key, holding the font name and size
         */
        fun getFontStyle(fontKey: String): FontObject? {
            // Only the presence of the key is checked. The FontObject comes back exactly as
            // parsed, and its name and size are not validated here.
            if(fonts.isNotEmpty() && fonts[fontKey] != null){
                return fonts[fontKey]
            }else{
                Log.e("Style Kit","Fonts Not initialized or Font Not Found!")
                return null
            }
        }
        /**
         * Function for creating the gradient drawable based on a list of colors followed by a direction key
         * @param gradientColorListWithDirection :[StartColor, ..., EndColor, Direction]
         * @return :Gradient drawable representing the gradient created based on the input
         * Returns a Transparent Gradient if the input could not be processed.
         */
        fun createGradientDrawable(gradientColorListWithDirection: List<String>): GradientDrawable {
            // The parser returns null when it cannot build the drawable. The Elvis branch then
            // logs and substitutes a fallback, so the caller gets a GradientDrawable as long as
            // the fallback call itself succeeds.
            return jsonParser.createGradientDrawable(gradientColorListWithDirection) ?: run {
                Log.e("Style Kit","Gradients could not be processed, please check the values passed!")
                // The fallback has three fully transparent stops ("#00000000" has alpha 0) and the
                // left-to-right token, so the view draws nothing visible instead of stopping. The
                // !! turns a null from this second call into a NullPointerException.
                jsonParser.createGradientDrawable(listOf("#00000000","#00000000","#00000000","L_R"))!!
            }
        }
        /**
         * This function is used to pull out the exact color value from the color Alias
         * if the Key value is a color hex code, it will return the same code
         * if the Key value is a colorAlias, the aliases are followed until a hex code is reached
         * @param key
         * @return: Color Hex Code, Defaulted to Black if the key is not found
         */
        fun resolveColor(key: String): String {
            // A literal hex code passes through untouched, so callers can hand either a key or an
            // already resolved color to this method.
            if (key.startsWith("#")) {
                return key
            }

            // The first lookup uses the key itself. A missing key leaves current null, and the
            // method then returns black.
            var current = colors[key]
            // Trace for "headerText": the first lookup gives "color3", which is added to visited,
            // then colors["color3"] is "#FFFFFF" and the '#' prefix ends the loop. For a gradient
            // key such as "headerBg", the value "secondaryColor,primaryColor,L_R" is not itself a
            // key, so the next lookup yields null and the result is "#000000". With a cycle such
            // as a to b to a, the loop stops when an alias repeats and returns that alias rather
            // than a hex code.
            val visited = mutableSetOf<String>()
            // Stops at an alias that was already visited so cyclic aliases cannot loop forever
            while (current != null && !current.startsWith("#") && visited.add(current)) {
                current = colors[current]
            }
            // Black is returned for a missing key, for an alias naming a key that does not exist,
            // and for gradient values, as traced above.
            return current ?: "#000000"
        }
        /**
         * This function is used to resolve the color variable passed as input
         * if the color value is a single color, then it will return its resolved value
         * If the value is a list of colors, it will return the resolved value of each entry
         * @param color, i.e the key based on which the color will be fetched.
         * @return: list of the resolved values of the color provided
         */
        fun resolveColorList(color: String): List<String> {
            // An unknown key or an empty value leaves this list empty, because getColorValue then
            // returns null and the let block is skipped. The raw value is used, so aliases are
            // resolved afterwards, one entry at a time.
            val colorList: MutableList<String> =  arrayListOf()
            getColorValue(color)?.let {
                // The parser decides how the raw value is split, and each entry it returns is
                // resolved on its own.
                val tempColorList = jsonParser.splitColorList(it)
                // Both branches pass every entry through resolveColorAlias, and the single-entry
                // branch reads index 0 only. An entry that is not a key, such as a direction
                // token, comes back unchanged. If the parser returns the comma-separated parts,
                // "btnPrimaryBg" yields "#5E00E4", "#1CA5FF", "#1CC2F7" and "#1CFFE7", followed by
                // "L_R".
                if (tempColorList.size > 1){
                    tempColorList.forEach{ singleColor ->
                        colorList.add(
                            resolveColorAlias(singleColor)
                        )
                    }
                }else{
                    colorList.add(
                        resolveColorAlias(tempColorList[0])
                    )
                }
            }
            return colorList
        }
        /**
         * Follows aliases by repeated lookup without checking for '#', and stops as soon as the
         * current string is no longer a key. Unlike resolveColor, it returns an unknown name as it
         * is instead of turning it into black.
         */
        fun resolveColorAlias(color: String): String {
            var currentColor = color
            // Starting at -1 with the test iterator < 3 allows at most four lookups (iterator
            // values -1, 0, 1 and 2), which also limits how long a cyclic alias can loop. A chain
            // longer than that ends on an alias, not a hex code.
            var iterator = -1
            // Example: "list1Count" gives "secondaryColor", which gives "#9607F3". Because
            // "#9607F3" is not a key, the loop ends after two lookups.
            while (colors.containsKey(currentColor) && iterator < 3) {
                // The lookup cannot yield null here, because the key was just found and the map
                // holds non-nullable Strings.
                currentColor = colors[currentColor]!!
                iterator++
            }
            return currentColor
        }
        /**
         * This function is used to initialize the colors and fonts required for the application
         * @param [colorsJSON & fontsJSON] these are the JSON strings holding the colors and fonts
         */
        fun initialize(colorsJSON: String, fontsJSON: String) {
            // Both maps are replaced inside one block locked on the companion object, so two
            // concurrent initialize calls cannot interleave their assignments. Only initialize
            // takes this lock, and every other method reads whichever map reference is current.
            synchronized(this) {
                // Fonts are parsed and assigned before colors. If parseColors throws, the new
                // fonts stay in place while colors keep their old table.
                fonts = jsonParser.parseFonts(fontsJSON)
                colors = jsonParser.parseColors(colorsJSON)
            }
        }
        /**
         * Builds a Brush even for a flat color, so getBrush can return one type in every case. A
         * two-stop linear gradient whose stops are equal paints a uniform color. The hex string
         * must be parseable, as described for hexToLong.
         */
        fun createSolidBrush(hex: String): Brush {
            val color = hexToLong(hex)
            return Brush.linearGradient(
                colors = listOf(
                    color,
                    color
                )
            )
        }

        /**
         * Turns a color key into a Compose Brush. A value without a comma becomes a flat brush and
         * a value with commas becomes a two-color gradient. A missing key or an unknown direction
         * gives flat black.
         */
        fun getBrush(key: String): Brush {
            return colors[key]?.let {
                // A value with a comma is read as start, end and direction. For example,
                // "headerBg" gives start "secondaryColor" (#9607F3), end "primaryColor" (#5E00E4)
                // and direction "L_R". The first part, the one before the last and the last are used.
                if (it.contains(",")) {
                    // split keeps every part, including empty ones between adjacent commas or
                    // after a trailing comma.
                    val parts = it.split(",")
                    val startVar = parts[0]
                    // Worked example: "btnPrimaryBg" splits into five parts, so the start is
                    // "primaryColor" (#5E00E4) and the end is parts[3], "color10" (#1CFFE7), while
                    // color8 and color9 are dropped. With only two parts, as in "x,L_R", index
                    // size - 2 is 0, so start and end name the same color.
                    val endVar = parts[parts.size - 2]
                    // The last part is the direction token, and a trailing comma leaves it empty,
                    // which falls to the black default below.
                    val direction = parts.last()

                    // resolveColor returns black for a name it cannot find, so a gradient entry
                    // that names a missing key turns that end of the gradient black.
                    val startHex = resolveColor(startVar)
                    val endHex = resolveColor(endVar)

                    val startColor = hexToLong(startHex)

                    val endColor = hexToLong(endHex)

                    // Only T_B, L_R and R_L are matched. T_B runs from top to bottom. L_R and R_L
                    // both use linearGradient's default offsets, which run from the top-left to
                    // the bottom-right of the drawn area, and R_L only reverses the color order.
                    // Any other token, such as "TL_BR" in "datePickerSelectedDateBg", yields a
                    // flat black brush.
                    when (direction) {
                        "T_B" -> Brush.verticalGradient(
                            colors = listOf(startColor, endColor)
                        )
                        "L_R" -> Brush.linearGradient(
                            colors = listOf(startColor, endColor)
                        )
                        "R_L" -> Brush.linearGradient(
                            colors = listOf(endColor, startColor)
                        )
                        else -> createSolidBrush("#000000") // default color if direction invalid
                    }
                } else {
                    // Here "it" is the stored value, not the key, so resolveColor starts one step
                    // down the chain: for "tabBarBg" it receives "color11" and returns "#EBEAF1".
                    // A value that is already a hex code, like "#5E00E4" under "primaryColor", is
                    // returned by resolveColor's '#' check.
                    val colorHex = resolveColor(it)
                    createSolidBrush(colorHex)
                }
            } ?: createSolidBrush("#000000")
        }

        /**
         * Returns the FontFamily for the font stored under the given key.
         *
         * @param key The key of the font.
         * @param context Context used for loading the typeface.
         * @return The FontFamily of the font, or null if it could not be loaded.
         */
        fun getFontFamily(key: String, context: Context): FontFamily? {
            // Each step is null-aware. A missing key, a null typeface property on the FontObject,
            // or a null from ViewStyler.loadTypeface all make this method return null.
            val typefaceName = fonts[key]?.typeface
            // The context is used only here, where it is passed on to ViewStyler.loadTypeface.
            val typeface = typefaceName?.let { ViewStyler.loadTypeface(context, it) }
            // Wraps the loaded Android Typeface in a Compose FontFamily so Compose text can use it
            // directly.
            return typeface?.let { FontFamily(it) }
        }
        /**
         * Returns the text size stored for the key as an sp value, with no scaling applied here.
         */
        fun getFontSizeSp(key: String): TextUnit {
            // A missing key falls back to 14, so "btnPrimaryText" gives 22.sp while an unknown key
            // gives 14.sp.
            val fontSizeValue = fonts[key]?.size ?: 14
            return fontSizeValue.sp
        }
    }
}
