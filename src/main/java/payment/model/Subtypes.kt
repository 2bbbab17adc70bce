package payment.model

import java.util.Objects

// The model families that JsonMapper tells apart by a discriminator field: each base names its
// kind in that field, and each sub-type sets its own value, so it is written back as read.

/** A payment method; paymentType names the kind (CustomPayment when absent). */
open class PaymentMethod {
    var paymentType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as PaymentMethod).paymentType == paymentType

    override fun hashCode(): Int = Objects.hash(javaClass.name, paymentType)

    override fun toString(): String = "paymentType: $paymentType"
}

/** The AlternativePaymentMethod kind of PaymentMethod. */
class AlternativePaymentMethod : PaymentMethod() {
    init {
        paymentType = "AlternativePaymentMethod"
    }
}

/** The CustomPayment kind of PaymentMethod. */
class CustomPayment : PaymentMethod() {
    init {
        paymentType = "CustomPayment"
    }
}

/** The ExternalPayment kind of PaymentMethod. */
class ExternalPayment : PaymentMethod() {
    init {
        paymentType = "ExternalPayment"
    }
}

/** The MilesPayment kind of PaymentMethod. */
class MilesPayment : PaymentMethod() {
    init {
        paymentType = "MilesPayment"
    }
}

/** The PaymentCard kind of PaymentMethod. */
class PaymentCard : PaymentMethod() {
    init {
        paymentType = "PaymentCard"
    }
}

/** The PaymentReferenceId kind of PaymentMethod. */
class PaymentReferenceId : PaymentMethod() {
    init {
        paymentType = "PaymentReferenceId"
    }
}

/** The VoucherPayment kind of PaymentMethod. */
class VoucherPayment : PaymentMethod() {
    init {
        paymentType = "VoucherPayment"
    }
}

/** A value put into a localized message template; templateType names its kind. */
open class LocalizationParameter {
    var templateType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as LocalizationParameter).templateType == templateType

    override fun hashCode(): Int = Objects.hash(javaClass.name, templateType)

    override fun toString(): String = "templateType: $templateType"
}

/** The AmountTemplateParameter kind of LocalizationParameter. */
class AmountTemplateParameter : LocalizationParameter() {
    init {
        templateType = "AmountTemplateParameter"
    }
}

/** The BooleanTemplateParameter kind of LocalizationParameter. */
class BooleanTemplateParameter : LocalizationParameter() {
    init {
        templateType = "BooleanTemplateParameter"
    }
}

/** The DateTemplateParameter kind of LocalizationParameter. */
class DateTemplateParameter : LocalizationParameter() {
    init {
        templateType = "DateTemplateParameter"
    }
}

/** An APIS (advance passenger information) detail; regulatoryApisType names its kind. */
open class RegulatoryApisDetail {
    var regulatoryApisType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as RegulatoryApisDetail).regulatoryApisType == regulatoryApisType

    override fun hashCode(): Int = Objects.hash(javaClass.name, regulatoryApisType)

    override fun toString(): String = "regulatoryApisType: $regulatoryApisType"
}

/** The ApisDetailAddress kind of RegulatoryApisDetail. */
class ApisDetailAddress : RegulatoryApisDetail() {
    init {
        regulatoryApisType = "ApisDetailAddress"
    }
}

/** The ApisDetailFromReference kind of RegulatoryApisDetail. */
class ApisDetailFromReference : RegulatoryApisDetail() {
    init {
        regulatoryApisType = "ApisDetailFromReference"
    }
}

/** The ApisDetailRegulatoryDocument kind of RegulatoryApisDetail. */
class ApisDetailRegulatoryDocument : RegulatoryApisDetail() {
    init {
        regulatoryApisType = "ApisDetailRegulatoryDocument"
    }
}

/** How bag tags are delivered; deliveryType names the method. */
open class BagTagsDeliveriesMethod {
    var deliveryType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as BagTagsDeliveriesMethod).deliveryType == deliveryType

    override fun hashCode(): Int = Objects.hash(javaClass.name, deliveryType)

    override fun toString(): String = "deliveryType: $deliveryType"
}

/** The BagTagsPDFDocument kind of BagTagsDeliveriesMethod. */
class BagTagsPDFDocument : BagTagsDeliveriesMethod() {
    init {
        deliveryType = "BagTagsPDFDocument"
    }
}

/** How boarding passes are delivered; deliveryMethodType names the method. */
open class BoardingPassDeliveryMethod {
    var deliveryMethodType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as BoardingPassDeliveryMethod).deliveryMethodType == deliveryMethodType

    override fun hashCode(): Int = Objects.hash(javaClass.name, deliveryMethodType)

    override fun toString(): String = "deliveryMethodType: $deliveryMethodType"
}

/** The BoardingPassEmailDelivery kind of BoardingPassDeliveryMethod. */
class BoardingPassEmailDelivery : BoardingPassDeliveryMethod() {
    init {
        deliveryMethodType = "BoardingPassEmailDelivery"
    }
}

/** The BoardingPassInResponseDelivery kind of BoardingPassDeliveryMethod. */
class BoardingPassInResponseDelivery : BoardingPassDeliveryMethod() {
    init {
        deliveryMethodType = "BoardingPassInResponseDelivery"
    }
}

/** A form of identification (FOID) of a traveller; identificationType names its kind. */
open class FoidBodyItem {
    var identificationType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as FoidBodyItem).identificationType == identificationType

    override fun hashCode(): Int = Objects.hash(javaClass.name, identificationType)

    override fun toString(): String = "identificationType: $identificationType"
}

/** The FormOfIdentificationDetailPostOrderRequest kind of FoidBodyItem. */
class FormOfIdentificationDetailPostOrderRequest : FoidBodyItem() {
    init {
        identificationType = "FormOfIdentificationDetailPostOrderRequest"
    }
}

/** The IdentificationConfirmationNumber kind of FoidBodyItem. */
class IdentificationConfirmationNumber : FoidBodyItem() {
    init {
        identificationType = "IdentificationConfirmationNumber"
    }
}

/** The IdentificationFrequentFlyerCard kind of FoidBodyItem. */
class IdentificationFrequentFlyerCard : FoidBodyItem() {
    init {
        identificationType = "IdentificationFrequentFlyerCard"
    }
}

/** The IdentificationFromReference kind of FoidBodyItem. */
class IdentificationFromReference : FoidBodyItem() {
    init {
        identificationType = "IdentificationFromReference"
    }
}

/** The IdentificationPaymentCard kind of FoidBodyItem. */
class IdentificationPaymentCard : FoidBodyItem() {
    init {
        identificationType = "IdentificationPaymentCard"
    }
}

/** The IdentificationRegulatoryDocuments kind of FoidBodyItem. */
class IdentificationRegulatoryDocuments : FoidBodyItem() {
    init {
        identificationType = "IdentificationRegulatoryDocuments"
    }
}

/** The IdentificationTicketNumber kind of FoidBodyItem. */
class IdentificationTicketNumber : FoidBodyItem() {
    init {
        identificationType = "IdentificationTicketNumber"
    }
}

/** A document entitling a traveller to a discount; documentType names it. */
open class EntitlementDocument {
    var documentType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as EntitlementDocument).documentType == documentType

    override fun hashCode(): Int = Objects.hash(javaClass.name, documentType)

    override fun toString(): String = "documentType: $documentType"
}

/** The SpanishLargeFamilyCard kind of EntitlementDocument. */
class SpanishLargeFamilyCard : EntitlementDocument() {
    init {
        documentType = "SpanishLargeFamilyCard"
    }
}

/** The SpanishResidentCard kind of EntitlementDocument. */
class SpanishResidentCard : EntitlementDocument() {
    init {
        documentType = "SpanishResidentCard"
    }
}

/** An extension attached to an item; extensionType names its kind. */
open class Extension {
    var extensionType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as Extension).extensionType == extensionType

    override fun hashCode(): Int = Objects.hash(javaClass.name, extensionType)

    override fun toString(): String = "extensionType: $extensionType"
}

/** The TextExtension kind of Extension. */
class TextExtension : Extension() {
    init {
        extensionType = "TextExtension"
    }
}

/** A remark on an order; remarkType names its kind (Remark for a plain one). */
open class PostRemark {
    var remarkType: String? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as PostRemark).remarkType == remarkType

    override fun hashCode(): Int = Objects.hash(javaClass.name, remarkType)

    override fun toString(): String = "remarkType: $remarkType"
}

/** The ConfidentialRemark kind of PostRemark. */
class ConfidentialRemark : PostRemark() {
    init {
        remarkType = "ConfidentialRemark"
    }
}

/** The CorporateRemark kind of PostRemark. */
class CorporateRemark : PostRemark() {
    init {
        remarkType = "CorporateRemark"
    }
}

/** The GeneralRemark kind of PostRemark. */
class GeneralRemark : PostRemark() {
    init {
        remarkType = "GeneralRemark"
    }
}

/** A contact of a traveller or an order; contactType names its kind (Email, Phone, Address, FreeFlow). */
open class Contact {
    var contactType: String? = null
    var category: ContactCategoryType? = null

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as Contact).contactType == contactType && other.category == category

    override fun hashCode(): Int = Objects.hash(javaClass.name, contactType, category)

    override fun toString(): String = "contactType: $contactType, category: $category"

    /** Whose contact it is. */
    enum class ContactCategoryType {
        @com.google.gson.annotations.SerializedName("personal") PERSONAL,
        @com.google.gson.annotations.SerializedName("business") BUSINESS,
        @com.google.gson.annotations.SerializedName("other") OTHER
    }
}

/** An e-mail address and what it is for. */
class EmailContact : Contact() {
    var address: String? = null
    var purpose: EmailPurpose? = null

    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as EmailContact).address == address && other.purpose == purpose

    override fun hashCode(): Int = Objects.hash(super.hashCode(), address, purpose)

    init {
        contactType = "Email"
    }

    enum class EmailPurpose {
        @com.google.gson.annotations.SerializedName("standard") STANDARD,
        @com.google.gson.annotations.SerializedName("notification") NOTIFICATION
    }
}

/** A phone number (country extension + number), the kind of device and what it is for. */
class PhoneContact : Contact() {
    var countryPhoneExtension: String? = null
    var number: String? = null
    var deviceType: PhoneDeviceType? = null
    var purpose: PhonePurpose? = null

    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as PhoneContact).countryPhoneExtension == countryPhoneExtension &&
            other.number == number && other.deviceType == deviceType && other.purpose == purpose

    override fun hashCode(): Int = Objects.hash(super.hashCode(), countryPhoneExtension, number, deviceType, purpose)

    init {
        contactType = "Phone"
    }

    enum class PhoneDeviceType {
        @com.google.gson.annotations.SerializedName("mobile") MOBILE,
        @com.google.gson.annotations.SerializedName("landline") LANDLINE,
        @com.google.gson.annotations.SerializedName("fax") FAX
    }

    enum class PhonePurpose {
        @com.google.gson.annotations.SerializedName("standard") STANDARD,
        @com.google.gson.annotations.SerializedName("notification") NOTIFICATION
    }
}

/** A postal address contact. */
class Address : Contact() {
    init {
        contactType = "Address"
    }
}

/** A contact given as free text. */
class FreeFlow : Contact() {
    init {
        contactType = "FreeFlow"
    }
}
