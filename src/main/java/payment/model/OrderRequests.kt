/*
 * Carries the inputs of OrderApi operations as one plain class per operation, with no state shared
 * between classes. A caller creates an instance, whose fields all start as null, sets the values
 * it needs and passes the instance on; the setters return that same instance, so they chain in any
 * order and a later call to the same setter replaces the earlier value. No setter checks or
 * converts its argument, so null, empty strings and empty lists are stored as given. In the delete
 * operations that come in a one-item and a many-item form, the first holds one id and the second a
 * List<String> of ids, while the many-item retrieve and update forms hold no item id.
 */
package payment.model

// The request wrappers of OrderApi: each holds the path, query and body values of one operation,
// filled through its fluent setters and read by the call builder through its getters.

/** Parameters of OrderApi.acknowledge; acknowledgeRequest is sent as the JSON body. */
class AcknowledgeRequest {
    /**
     * Only orderId and the body are held here; unlike most wrappers in this document there is no
     * lastName, firstName or lang field to set.
     */
    var orderId: String? = null
    /**
     * Declared as Any?, so the compiler accepts any object or null here; the class stores it as
     * given and does nothing to check its shape or content.
     */
    var acknowledgeRequest: Any? = null

    /**
     * Both setters run their assignment inside apply and return the receiver, so
     * AcknowledgeRequest().orderId("A1").acknowledgeRequest(b) yields one instance holding "A1"
     * and b; calling orderId("A2") on it afterwards leaves "A2".
     */
    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    /**
     * The argument is stored by reference, not copied, so later changes to that object are seen
     * through acknowledgeRequest.
     */
    fun acknowledgeRequest(acknowledgeRequest: Any?) = apply { this.acknowledgeRequest = acknowledgeRequest }
}

/** Parameters of OrderApi.addAPISToOrder; postAPISBody is sent as the JSON body. */
class AddAPISRequest {
    /**
     * A fresh AddAPISRequest has all six fields null, and a field whose setter is never called
     * stays null.
     */
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * travelerId is held next to firstName and lastName with no link between them in this class,
     * so a caller may set any mix of the three.
     */
    var travelerId: String? = null
    var postAPISBody: Any? = null

    /**
     * The return type of each setter is inferred from apply as AddAPISRequest itself, so a chain
     * keeps the concrete type and the setters may come in any order.
     */
    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
    /**
     * Because the fields are public var, assigning postAPISBody directly and calling this setter
     * have the same effect; the setter only adds the returned instance for chaining.
     */
    fun postAPISBody(postAPISBody: Any?) = apply { this.postAPISBody = postAPISBody }
}

/** Parameters of OrderApi.addContactsToOrder; postContactsBody is sent as the JSON body. */
class AddContactsToOrderRequest {
    /**
     * AddContactsToOrderRequest, AddFrequentFlyerCardsRequest, AddSeatsToOrderRequest,
     * AddServicesToOrderRequest and AirBoundExchangesConfirmationRequest hold the same four fields
     * orderId, firstName, lang and lastName, and differ only in the name of their body field.
     */
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    var postContactsBody: Any? = null

    /**
     * The property orderId compiles to getOrderId and setOrderId on the JVM, while this fluent
     * method keeps the plain name orderId, so the generated accessors and the chaining setter sit
     * side by side without a name clash.
     */
    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Passing null clears a body set earlier, since the setter assigns whatever it receives.
     */
    fun postContactsBody(postContactsBody: Any?) = apply { this.postContactsBody = postContactsBody }
}

/** Parameters of OrderApi.addFrequentFlyerCardsToOrder; postFrequentFlyerCardsBody is sent as the JSON body. */
class AddFrequentFlyerCardsRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Like the other body fields in this document, the card body is typed Any?, so what it
     * contains is decided only by the object the caller passes.
     */
    var postFrequentFlyerCardsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Calling this twice keeps only the second body: cards body b1 followed by b2 leaves b2, with
     * nothing merged.
     */
    fun postFrequentFlyerCardsBody(postFrequentFlyerCardsBody: Any?) = apply { this.postFrequentFlyerCardsBody = postFrequentFlyerCardsBody }
}

/** Parameters of OrderApi.addHotelsToOrder; postHotelsBody is sent as the JSON body. */
class AddHotelsToOrderRequest {
    /**
     * Holds no firstName and no lang, only orderId, lastName and the body, so these three setters
     * are the whole chain this class offers.
     */
    var orderId: String? = null
    var lastName: String? = null
    var postHotelsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * The hotel body is kept by reference as passed; an empty object and null are both stored
     * without complaint.
     */
    fun postHotelsBody(postHotelsBody: Any?) = apply { this.postHotelsBody = postHotelsBody }
}

/** Parameters of OrderApi.addInsurancesToOrder; postInsurancesBody is sent as the JSON body. */
class AddInsurancesToOrderRequest {
    /**
     * Has lang but no firstName, the same field set as the other-service-information, remark,
     * special-keyword and special-service-request add wrappers that follow.
     */
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    var postInsurancesBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Setting the body before or after the other fields gives the same final state, since each
     * setter writes only its own field.
     */
    fun postInsurancesBody(postInsurancesBody: Any?) = apply { this.postInsurancesBody = postInsurancesBody }
}

/** Parameters of OrderApi.addOtherServiceInformationsToOrder; postOtherServiceInformationsBody is sent as the JSON body. */
class AddOtherServiceInformationsToOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Any object type compiles as this body; a mismatch between it and what the operation expects
     * is not caught by this class.
     */
    var postOtherServiceInformationsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * The setter returns the same AddOtherServiceInformationsToOrderRequest it was called on, so
     * the result of the chain can be passed straight on without a separate variable.
     */
    fun postOtherServiceInformationsBody(postOtherServiceInformationsBody: Any?) = apply { this.postOtherServiceInformationsBody = postOtherServiceInformationsBody }
}

/** Parameters of OrderApi.addRemarksToOrder; postRemarksBody is sent as the JSON body. */
class AddRemarksToOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One instance holds one remarks body; two different remark bodies need two instances, as
     * setting the field again overwrites it.
     */
    var postRemarksBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * A second call replaces the stored remarks body rather than merging with it: body b1 then b2
     * leaves only b2.
     */
    fun postRemarksBody(postRemarksBody: Any?) = apply { this.postRemarksBody = postRemarksBody }
}

/** Parameters of OrderApi.addSeatsToOrder; postOrderSeatsBody is sent as the JSON body. */
class AddSeatsToOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The seats body is held by reference; mutating that object after this setter runs changes
     * what postOrderSeatsBody returns.
     */
    var postOrderSeatsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Passing null here resets the field to its starting value, which is null for every field in
     * this class.
     */
    fun postOrderSeatsBody(postOrderSeatsBody: Any?) = apply { this.postOrderSeatsBody = postOrderSeatsBody }
}

/** Parameters of OrderApi.addServicesToOrder; postOrderServicesBody is sent as the JSON body. */
class AddServicesToOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Same four identifying fields as the seat wrapper above; only this body's name differs.
     */
    var postOrderServicesBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postOrderServicesBody(postOrderServicesBody: Any?) = apply { this.postOrderServicesBody = postOrderServicesBody }
}

/** Parameters of OrderApi.addSpecialKeywordsToOrder; postSpecialKeywordsBody is sent as the JSON body. */
class AddSpecialKeywordsToOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The special-keyword body is typed Any? like the others, so the compiler does not tie it to
     * any model class.
     */
    var postSpecialKeywordsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postSpecialKeywordsBody(postSpecialKeywordsBody: Any?) = apply { this.postSpecialKeywordsBody = postSpecialKeywordsBody }
}

/** Parameters of OrderApi.addSpecialServiceRequestsToOrder; postSpecialServiceRequestsBody is sent as the JSON body. */
class AddSpecialServiceRequestsRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Stored exactly as passed; no default body is created when none is set, so the field stays
     * null.
     */
    var postSpecialServiceRequestsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postSpecialServiceRequestsBody(postSpecialServiceRequestsBody: Any?) = apply { this.postSpecialServiceRequestsBody = postSpecialServiceRequestsBody }
}

/** Parameters of OrderApi.airBoundExchangesConfirmation; airBoundExchangesConfirmationBody is sent as the JSON body. */
class AirBoundExchangesConfirmationRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * This class has the same field set as AddSeatsToOrderRequest and the other four-field
     * wrappers, with its own body name.
     */
    var airBoundExchangesConfirmationBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Returns the same AirBoundExchangesConfirmationRequest, so the confirmation body can be the
     * last link of a chain that began with orderId.
     */
    fun airBoundExchangesConfirmationBody(airBoundExchangesConfirmationBody: Any?) = apply { this.airBoundExchangesConfirmationBody = airBoundExchangesConfirmationBody }
}

/** Parameters of OrderApi.getAlternativeOfferConfirmationJob. */
class AlternativeOfferConfirmationJobRequest {
    /**
     * Carries two identifiers and an include list but no body and no name or language field.
     */
    var orderId: String? = null
    /**
     * Held independently of orderId; nothing in this class checks that either of the two ids is
     * non-null or non-empty.
     */
    var alternativeOfferConfirmationJobId: String? = null
    /**
     * A List<String> kept as given: null and an empty list stay distinct values, and duplicate
     * entries and their order are kept.
     */
    var include: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun alternativeOfferConfirmationJobId(alternativeOfferConfirmationJobId: String?) = apply { this.alternativeOfferConfirmationJobId = alternativeOfferConfirmationJobId }
    /**
     * The setter assigns the reference, so passing a MutableList and changing it afterwards
     * changes what include holds.
     */
    fun include(include: List<String>?) = apply { this.include = include }
}

/** Parameters of OrderApi.cancelAndRefundOrder; orderCancelAndRefundRequest is sent as the JSON body. */
class CancelAndRefundOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Although its name ends in Request, this field is the JSON body of the cancel-and-refund call
     * and is typed Any? like the other bodies.
     */
    var orderCancelAndRefundRequest: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun orderCancelAndRefundRequest(orderCancelAndRefundRequest: Any?) = apply { this.orderCancelAndRefundRequest = orderCancelAndRefundRequest }
}

/** Parameters of OrderApi.cancelHotelsFromOrder; cancelHotelsBody is sent as the JSON body. */
class CancelHotelsFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    var cancelHotelsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun cancelHotelsBody(cancelHotelsBody: Any?) = apply { this.cancelHotelsBody = cancelHotelsBody }
}

/** Parameters of OrderApi.cancelOrder. */
class CancelOrderRequest {
    /**
     * Holds no body field; its four values are the order id, the two name fields and lang.
     */
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    /**
     * With no body to set, a chain on this class ends at one of these four identifying setters.
     */
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.checkHotelExchangeEligibility; postHotelsExchangeBody is sent as the JSON body. */
class CheckHotelExchangeEligibilityRequest {
    /**
     * CheckHotelExchangeEligibilityRequest and ExchangeHotelsInOrderRequest hold the same four
     * fields with the same names, so one body object can be set on both.
     */
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    var postHotelsExchangeBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postHotelsExchangeBody(postHotelsExchangeBody: Any?) = apply { this.postHotelsExchangeBody = postHotelsExchangeBody }
}

/** Parameters of OrderApi.checkHotelRefundEligibility; postHotelsInformativeRefundBody is sent as the JSON body. */
class CheckHotelRefundEligibilityRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The informative-refund body is stored by reference; the same object may be shared with
     * another wrapper without being copied.
     */
    var postHotelsInformativeRefundBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postHotelsInformativeRefundBody(postHotelsInformativeRefundBody: Any?) = apply { this.postHotelsInformativeRefundBody = postHotelsInformativeRefundBody }
}

/** Parameters of OrderApi.checkInsuranceExchangeEligibility; postInsurancesExchangeBody is sent as the JSON body. */
class CheckInsuranceExchangeEligibilityRequest {
    /**
     * Same field names as ExchangeInsurancesInOrderRequest, including the shared
     * postInsurancesExchangeBody.
     */
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    var postInsurancesExchangeBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postInsurancesExchangeBody(postInsurancesExchangeBody: Any?) = apply { this.postInsurancesExchangeBody = postInsurancesExchangeBody }
}

/** Parameters of OrderApi.confirmAlternativeOffer; alternativeOfferConfirmationRequest is sent as the JSON body. */
class ConfirmAlternativeOfferRequest {
    /**
     * ConfirmAlternativeOfferRequest and
     * CreateAsynchronousJobForAlternativeOfferConfirmationRequest hold the same two fields,
     * orderId and alternativeOfferConfirmationRequest, and no name or language fields.
     */
    var orderId: String? = null
    var alternativeOfferConfirmationRequest: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun alternativeOfferConfirmationRequest(alternativeOfferConfirmationRequest: Any?) = apply { this.alternativeOfferConfirmationRequest = alternativeOfferConfirmationRequest }
}

/** Parameters of OrderApi.confirmOrderChangesPaymentRecords; confirmPaymentRecordsBody is sent as the JSON body. */
class ConfirmOrderChangesPaymentRecordsRequest {
    /**
     * Holds orderChangeId where most wrappers hold lastName; the four fields are orderId, lang,
     * orderChangeId and the body.
     */
    var orderId: String? = null
    var lang: String? = null
    /**
     * A separate String from orderId; the class keeps both as given and does not derive one from
     * the other.
     */
    var orderChangeId: String? = null
    var confirmPaymentRecordsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun orderChangeId(orderChangeId: String?) = apply { this.orderChangeId = orderChangeId }
    fun confirmPaymentRecordsBody(confirmPaymentRecordsBody: Any?) = apply { this.confirmPaymentRecordsBody = confirmPaymentRecordsBody }
}

/** Parameters of OrderApi.createAsynchronousJobForAlternativeOfferConfirmation; alternativeOfferConfirmationRequest is sent as the JSON body. */
class CreateAsynchronousJobForAlternativeOfferConfirmationRequest {
    /**
     * Same two fields as ConfirmAlternativeOfferRequest, so the same body object can be set on
     * either class.
     */
    var orderId: String? = null
    var alternativeOfferConfirmationRequest: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun alternativeOfferConfirmationRequest(alternativeOfferConfirmationRequest: Any?) = apply { this.alternativeOfferConfirmationRequest = alternativeOfferConfirmationRequest }
}

/** Parameters of OrderApi.createOrderChangesPaymentRecords; createPaymentRecordsBody is sent as the JSON body. */
class CreateOrderChangesPaymentRecordsRequest {
    /**
     * Same fields as ConfirmOrderChangesPaymentRecordsRequest apart from the body's name.
     */
    var orderId: String? = null
    var lang: String? = null
    var orderChangeId: String? = null
    var createPaymentRecordsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun orderChangeId(orderChangeId: String?) = apply { this.orderChangeId = orderChangeId }
    fun createPaymentRecordsBody(createPaymentRecordsBody: Any?) = apply { this.createPaymentRecordsBody = createPaymentRecordsBody }
}

/** Parameters of OrderApi.createOrder; createOrderBody is sent as the JSON body. */
class CreateOrderRequest {
    /**
     * Holds cartId where every other wrapper in this document holds orderId.
     */
    var cartId: String? = null
    var lang: String? = null
    /**
     * The create-order body is typed Any? and kept by reference, like the other bodies here.
     */
    var createOrderBody: Any? = null

    fun cartId(cartId: String?) = apply { this.cartId = cartId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun createOrderBody(createOrderBody: Any?) = apply { this.createOrderBody = createOrderBody }
}

/** Parameters of OrderApi.createPaymentRecords; createPaymentRecordsBody is sent as the JSON body. */
class CreatePaymentRecordsRequest {
    /**
     * Shares the body field name createPaymentRecordsBody with
     * CreateOrderChangesPaymentRecordsRequest but carries lastName where that class carries
     * orderChangeId.
     */
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    var createPaymentRecordsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun createPaymentRecordsBody(createPaymentRecordsBody: Any?) = apply { this.createPaymentRecordsBody = createPaymentRecordsBody }
}

/** Parameters of OrderApi.deleteAPISFromOrder. */
class DeleteAPISFromOrderRequest {
    /**
     * Holds one travelerId together with a list of regulatoryApisDetailIds, so a single instance
     * names one traveller and any number of detail ids.
     */
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    var travelerId: String? = null
    /**
     * Stored by reference as given; an empty list is kept as empty and is not turned into null.
     */
    var regulatoryApisDetailIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
    /**
     * Replaces the whole list on each call: ids listOf("d1") then listOf("d2") leaves only "d2".
     */
    fun regulatoryApisDetailIds(regulatoryApisDetailIds: List<String>?) = apply { this.regulatoryApisDetailIds = regulatoryApisDetailIds }
}

/** Parameters of OrderApi.deleteContactFromOrder. */
class DeleteContactFromOrderRequest {
    var orderId: String? = null
    /**
     * A single String id; DeleteContactsFromOrderRequest below holds a list of ids for the same
     * kind of item.
     */
    var contactId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun contactId(contactId: String?) = apply { this.contactId = contactId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.deleteContactsFromOrder. */
class DeleteContactsFromOrderRequest {
    /**
     * To remove contacts "c1" and "c2" with one instance, this class takes listOf("c1", "c2")
     * through contactIds, while the single-contact class above holds only one contactId.
     */
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Duplicates are not removed: listOf("c1", "c1") is stored with two entries.
     */
    var contactIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun contactIds(contactIds: List<String>?) = apply { this.contactIds = contactIds }
}

/** Parameters of OrderApi.deleteFOIDFromOrder. */
class DeleteFOIDFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Only a list form of this id is held here; one id is passed as a one-element list.
     */
    var formOfIdentificationDetailIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun formOfIdentificationDetailIds(formOfIdentificationDetailIds: List<String>?) = apply { this.formOfIdentificationDetailIds = formOfIdentificationDetailIds }
}

/** Parameters of OrderApi.deleteFrequentFlyerCardFromOrder. */
class DeleteFrequentFlyerCardFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    /**
     * A single card id held next to the names and lang; DeleteFrequentFlyerCardsFromOrderRequest
     * holds the list form.
     */
    var frequentFlyerCardId: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun frequentFlyerCardId(frequentFlyerCardId: String?) = apply { this.frequentFlyerCardId = frequentFlyerCardId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.deleteFrequentFlyerCardsFromOrder. */
class DeleteFrequentFlyerCardsFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The list field is named frequentFlyerCardsIds and its setter uses the same name, so both
     * must be used as spelled.
     */
    var frequentFlyerCardsIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun frequentFlyerCardsIds(frequentFlyerCardsIds: List<String>?) = apply { this.frequentFlyerCardsIds = frequentFlyerCardsIds }
}

/** Parameters of OrderApi.deleteHotelsFromOrder. */
class DeleteHotelsFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Named just ids, unlike the other delete lists in this document whose names say what they
     * list.
     */
    var ids: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * The list is stored by reference; a caller that keeps modifying it after this call changes
     * the stored value too.
     */
    fun ids(ids: List<String>?) = apply { this.ids = ids }
}

/** Parameters of OrderApi.deleteInsurancesFromOrder. */
class DeleteInsurancesFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Insurance ids are held as a List<String> with no single-id counterpart in this document.
     */
    var insuranceIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun insuranceIds(insuranceIds: List<String>?) = apply { this.insuranceIds = insuranceIds }
}

/** Parameters of OrderApi.deleteOTherServiceInformationFromOrder. */
class DeleteOtherServiceInformationFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * A single String; DeleteOtherServiceInformationsFromOrderRequest holds
     * otherServiceInformationIds as a list instead.
     */
    var otherServiceInformationId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun otherServiceInformationId(otherServiceInformationId: String?) = apply { this.otherServiceInformationId = otherServiceInformationId }
}

/** Parameters of OrderApi.deleteOtherServiceInformationsFromOrder. */
class DeleteOtherServiceInformationsFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Null and an empty list are both accepted and kept distinct.
     */
    var otherServiceInformationIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun otherServiceInformationIds(otherServiceInformationIds: List<String>?) = apply { this.otherServiceInformationIds = otherServiceInformationIds }
}

/** Parameters of OrderApi.deletePaymentRecords. */
class DeletePaymentRecordsRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Payment record ids are held only as a list; orderId, lang and lastName come with it.
     */
    var paymentRecordIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun paymentRecordIds(paymentRecordIds: List<String>?) = apply { this.paymentRecordIds = paymentRecordIds }
}

/** Parameters of OrderApi.deleteRemarkFromOrder. */
class DeleteRemarkFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One remark id; DeleteRemarksFromOrderRequest holds remarkIds as a list.
     */
    var remarkId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun remarkId(remarkId: String?) = apply { this.remarkId = remarkId }
}

/** Parameters of OrderApi.deleteRemarksFromOrder. */
class DeleteRemarksFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Replaced as a whole on each call, not appended to.
     */
    var remarkIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun remarkIds(remarkIds: List<String>?) = apply { this.remarkIds = remarkIds }
}

/** Parameters of OrderApi.deleteSeatFromOrder. */
class DeleteSeatFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One seat id, next to both name fields and lang.
     */
    var seatId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun seatId(seatId: String?) = apply { this.seatId = seatId }
}

/** Parameters of OrderApi.deleteSeatsFromOrder. */
class DeleteSeatsFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The list form of the seat id; listOf("s1") and a single seatId on the class above name the
     * same one seat.
     */
    var seatIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun seatIds(seatIds: List<String>?) = apply { this.seatIds = seatIds }
}

/** Parameters of OrderApi.deleteServiceFromOrder. */
class DeleteServiceFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One service id per instance.
     */
    var serviceId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun serviceId(serviceId: String?) = apply { this.serviceId = serviceId }
}

/** Parameters of OrderApi.deleteServicesFromOrder. */
class DeleteServicesFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Order and duplicates of the service ids are kept as passed.
     */
    var serviceIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun serviceIds(serviceIds: List<String>?) = apply { this.serviceIds = serviceIds }
}

/** Parameters of OrderApi.deleteSpecialKeywordFromOrder. */
class DeleteSpecialKeywordFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One special-keyword id; DeleteSpecialKeywordsRequest holds the list form.
     */
    var specialKeywordId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun specialKeywordId(specialKeywordId: String?) = apply { this.specialKeywordId = specialKeywordId }
}

/** Parameters of OrderApi.deleteSpecialKeywordsFromOrder. */
class DeleteSpecialKeywordsRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Stored by reference as given, with no copy made.
     */
    var specialKeywordIds: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun specialKeywordIds(specialKeywordIds: List<String>?) = apply { this.specialKeywordIds = specialKeywordIds }
}

/** Parameters of OrderApi.deleteSpecialServiceRequestFromOrder. */
class DeleteSpecialServiceRequestFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * A single special-service-request id; the class holds no list form of it.
     */
    var specialServiceRequestId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun specialServiceRequestId(specialServiceRequestId: String?) = apply { this.specialServiceRequestId = specialServiceRequestId }
}

/** Parameters of OrderApi.exchangeHotelsInOrder; postHotelsExchangeBody is sent as the JSON body. */
class ExchangeHotelsInOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Same body name as CheckHotelExchangeEligibilityRequest, so an object built for the
     * eligibility check can also be set here.
     */
    var postHotelsExchangeBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postHotelsExchangeBody(postHotelsExchangeBody: Any?) = apply { this.postHotelsExchangeBody = postHotelsExchangeBody }
}

/** Parameters of OrderApi.exchangeInsurancesInOrder; postInsurancesExchangeBody is sent as the JSON body. */
class ExchangeInsurancesInOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * Same body name as CheckInsuranceExchangeEligibilityRequest.
     */
    var postInsurancesExchangeBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun postInsurancesExchangeBody(postInsurancesExchangeBody: Any?) = apply { this.postInsurancesExchangeBody = postInsurancesExchangeBody }
}

/** Parameters of OrderApi.getOrderEligibilities. */
class GetOrderEligibilitiesRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * A List<String> of target actions; null and an empty list are kept as distinct values.
     */
    var targetAction: List<String>? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * A second call replaces the whole list: listOf("a") then listOf("b") leaves only "b".
     */
    fun targetAction(targetAction: List<String>?) = apply { this.targetAction = targetAction }
}

/** Parameters of OrderApi.issueTravelDocuments; createTravelDocumentsBody is sent as the JSON body. */
class IssueTravelDocumentsRequest {
    /**
     * Holds no lastName or firstName; the fields are orderId, lang and the travel-documents body.
     */
    var orderId: String? = null
    var lang: String? = null
    var createTravelDocumentsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun createTravelDocumentsBody(createTravelDocumentsBody: Any?) = apply { this.createTravelDocumentsBody = createTravelDocumentsBody }
}

/** Parameters of OrderApi.patchOrderTraveler; patchTravelerBody is sent as the JSON body. */
class PatchOrderTravelerRequest {
    var orderId: String? = null
    var lastName: String? = null
    /**
     * Held next to orderId and lastName; this class has no lang field.
     */
    var travelerId: String? = null
    var patchTravelerBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
    /**
     * The patch body is typed Any? and stored by reference as passed.
     */
    fun patchTravelerBody(patchTravelerBody: Any?) = apply { this.patchTravelerBody = patchTravelerBody }
}

/** Parameters of OrderApi.patchOrderTravelers; patchTravelersBody is sent as the JSON body. */
class PatchOrderTravelersRequest {
    /**
     * The plural patch form: like PatchOrderTravelerRequest but without travelerId.
     */
    var orderId: String? = null
    var lastName: String? = null
    var patchTravelersBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun patchTravelersBody(patchTravelersBody: Any?) = apply { this.patchTravelersBody = patchTravelersBody }
}

/** Parameters of OrderApi.retrieveRemarksFromOrder. */
class RemarksFromOrderRequest {
    /**
     * Holds no remark id; RetrieveRemarkFromOrderRequest adds remarkId for a single remark.
     */
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.repriceOrder; postOrderRepricingBody is sent as the JSON body. */
class RepriceOrderRequest {
    /**
     * Holds no lang and no firstName, only orderId, lastName and the repricing body.
     */
    var orderId: String? = null
    var lastName: String? = null
    var postOrderRepricingBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Null clears a body set earlier, as with the other body setters.
     */
    fun postOrderRepricingBody(postOrderRepricingBody: Any?) = apply { this.postOrderRepricingBody = postOrderRepricingBody }
}

/** Parameters of OrderApi.retrieveAPISFromOrder. */
class RetrieveApisRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * travelerId is one String, with no list form in this class.
     */
    var travelerId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
}

/** Parameters of OrderApi.retrieveContactFromOrder. */
class RetrieveContactRequest {
    var orderId: String? = null
    /**
     * One contact id; RetrieveContactsRequest holds no contact id.
     */
    var contactId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun contactId(contactId: String?) = apply { this.contactId = contactId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveContactsFromOrder. */
class RetrieveContactsRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveFOIDFromOrder. */
class RetrieveFoidRequest {
    /**
     * No item id is held; the fields are orderId, the two name fields and lang.
     */
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveFrequentFlyerCardFromOrder. */
class RetrieveFrequentFlyerCardRequest {
    var orderId: String? = null
    var firstName: String? = null
    /**
     * One card id next to the names and lang; RetrieveFrequentFlyerCardsRequest drops this field.
     */
    var frequentFlyerCardId: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun frequentFlyerCardId(frequentFlyerCardId: String?) = apply { this.frequentFlyerCardId = frequentFlyerCardId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveFrequentFlyerCardsFromOrder. */
class RetrieveFrequentFlyerCardsRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveOrderChange. */
class RetrieveOrderChangeRequest {
    /**
     * Holds only two ids and no name, language or body field.
     */
    var orderId: String? = null
    var orderChangeId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun orderChangeId(orderChangeId: String?) = apply { this.orderChangeId = orderChangeId }
}

/** Parameters of OrderApi.retrieveOrder. */
class RetrieveOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * As a Kotlin property whose name starts with is, this compiles to a JVM getter
     * isShowOrderEligibilities() and setter setShowOrderEligibilities().
     */
    var isShowOrderEligibilities: Boolean? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * The fluent setter is named showOrderEligibilities but writes isShowOrderEligibilities; the
     * field keeps three states, so passing false differs from leaving it null.
     */
    fun showOrderEligibilities(showOrderEligibilities: Boolean?) = apply { this.isShowOrderEligibilities = showOrderEligibilities }
}

/** Parameters of OrderApi.retrieveOtherServiceInformationFromOrder. */
class RetrieveOtherServiceInformationFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One other-service-information id; RetrieveOtherServiceInformationsFromOrderRequest has no id
     * field.
     */
    var otherServiceInformationId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun otherServiceInformationId(otherServiceInformationId: String?) = apply { this.otherServiceInformationId = otherServiceInformationId }
}

/** Parameters of OrderApi.retrieveOtherServiceInformationsFromOrder. */
class RetrieveOtherServiceInformationsFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveRemarkFromOrder. */
class RetrieveRemarkFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One remark id; RemarksFromOrderRequest is the form without it.
     */
    var remarkId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun remarkId(remarkId: String?) = apply { this.remarkId = remarkId }
}

/** Parameters of OrderApi.retrieveSeatFromOrder. */
class RetrieveSeatRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One seat id next to both name fields and lang.
     */
    var seatId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun seatId(seatId: String?) = apply { this.seatId = seatId }
}

/** Parameters of OrderApi.retrieveSeatsFromOrder. */
class RetrieveSeatsRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    /**
     * No seat id is held; the fields are the same as the single-seat form minus seatId.
     */
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveServiceFromOrder. */
class RetrieveServiceRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One service id; RetrieveServicesRequest drops it.
     */
    var serviceId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun serviceId(serviceId: String?) = apply { this.serviceId = serviceId }
}

/** Parameters of OrderApi.retrieveServicesFromOrder. */
class RetrieveServicesRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveSpecialKeywordsFromOrder. */
class RetrieveSpecialKeywordsRequest {
    /**
     * No keyword id is held; SpecialKeywordFromOrderRequest adds specialKeywordId.
     */
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveSpecialServiceRequestFromOrder. */
class RetrieveSpecialServiceRequestRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * A single special-service-request id; RetrieveSpecialServiceRequestsRequest has none.
     */
    var specialServiceRequestId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun specialServiceRequestId(specialServiceRequestId: String?) = apply { this.specialServiceRequestId = specialServiceRequestId }
}

/** Parameters of OrderApi.retrieveSpecialServiceRequestsFromOrder. */
class RetrieveSpecialServiceRequestsRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveTravelDocument. */
class RetrieveTravelDocumentRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One travel-document id; RetrieveTravelDocumentsRequest has the same fields without it.
     */
    var travelDocumentId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun travelDocumentId(travelDocumentId: String?) = apply { this.travelDocumentId = travelDocumentId }
}

/** Parameters of OrderApi.retrieveTravelDocuments. */
class RetrieveTravelDocumentsRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveTravelersFromOrder. */
class RetrieveTravelersFromOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One traveller id; RetrieveTravelersRequest has the same fields without it.
     */
    var travelerId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
}

/** Parameters of OrderApi.retrieveTravelers. */
class RetrieveTravelersRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Parameters of OrderApi.retrieveSpecialKeywordFromOrder. */
class SpecialKeywordFromOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One keyword id, held next to orderId, lang and lastName.
     */
    var specialKeywordId: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun specialKeywordId(specialKeywordId: String?) = apply { this.specialKeywordId = specialKeywordId }
}

/** Parameters of OrderApi.updateContactInOrder; patchContactBody is sent as the JSON body. */
class UpdateContactInOrderRequest {
    var orderId: String? = null
    /**
     * contactId picks the item within the order id; UpdateContactsInOrderRequest has no such
     * field.
     */
    var contactId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    var patchContactBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun contactId(contactId: String?) = apply { this.contactId = contactId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * The patch body is stored by reference and replaced on each call.
     */
    fun patchContactBody(patchContactBody: Any?) = apply { this.patchContactBody = patchContactBody }
}

/** Parameters of OrderApi.updateContactsInOrder; patchContactsBody is sent as the JSON body. */
class UpdateContactsInOrderRequest {
    var orderId: String? = null
    var firstName: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The plural update form: the same fields as UpdateContactInOrderRequest without contactId.
     */
    var patchContactsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun patchContactsBody(patchContactsBody: Any?) = apply { this.patchContactsBody = patchContactsBody }
}

/** Parameters of OrderApi.updateOtherServiceInformationInOrder; patchOtherServiceInformationBody is sent as the JSON body. */
class UpdateOtherServiceInformationInOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * One other-service-information id together with its patch body in the same instance.
     */
    var otherServiceInformationId: String? = null
    var patchOtherServiceInformationBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun otherServiceInformationId(otherServiceInformationId: String?) = apply { this.otherServiceInformationId = otherServiceInformationId }
    fun patchOtherServiceInformationBody(patchOtherServiceInformationBody: Any?) = apply { this.patchOtherServiceInformationBody = patchOtherServiceInformationBody }
}

/** Parameters of OrderApi.updateOtherServiceInformationsInOrder; patchOtherServiceInformationsBody is sent as the JSON body. */
class UpdateOtherServiceInformationsInOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * No item id is held in the plural update form; only the body field differs from the
     * identifying fields.
     */
    var patchOtherServiceInformationsBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun patchOtherServiceInformationsBody(patchOtherServiceInformationsBody: Any?) = apply { this.patchOtherServiceInformationsBody = patchOtherServiceInformationsBody }
}

/** Parameters of OrderApi.updateRemarkInOrder; patchRemarkBody is sent as the JSON body. */
class UpdateRemarkInOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * remarkId is held next to the patch body; the class does not check that both are set.
     */
    var remarkId: String? = null
    var patchRemarkBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun remarkId(remarkId: String?) = apply { this.remarkId = remarkId }
    /**
     * Returns the same UpdateRemarkInOrderRequest, so the body can end a chain started with
     * orderId.
     */
    fun patchRemarkBody(patchRemarkBody: Any?) = apply { this.patchRemarkBody = patchRemarkBody }
}

/** Parameters of OrderApi.updateRemarksInOrder; patchRemarksBody is sent as the JSON body. */
class UpdateRemarksInOrderRequest {
    var orderId: String? = null
    var lang: String? = null
    var lastName: String? = null
    /**
     * The plural remark patch: the same fields as UpdateRemarkInOrderRequest without remarkId.
     */
    var patchRemarksBody: Any? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lang(lang: String?) = apply { this.lang = lang }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    /**
     * Like every setter here, it assigns the argument as given, null included, and returns the
     * receiver for chaining.
     */
    fun patchRemarksBody(patchRemarksBody: Any?) = apply { this.patchRemarksBody = patchRemarksBody }
}
