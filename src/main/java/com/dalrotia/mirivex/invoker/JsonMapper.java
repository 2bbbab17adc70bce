/*
 * Converts between JSON text and the payment model objects through one Gson instance built in the
 * constructor. createGson supplies a GsonFire builder whose type selectors pick a concrete
 * subclass for each polymorphic base type from a discriminator field. The constructor adds
 * adapters for java.util.Date, java.sql.Date, Joda DateTime and LocalDate, and byte arrays. Those
 * adapters are kept in fields, so the format setters change objects already registered in gson and
 * take effect on the next read or write without rebuilding it. deserialize honours the lenient
 * flag and falls back to the raw body for String targets.
 */
package com.dalrotia.mirivex.invoker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import io.gsonfire.GsonFireBuilder;
import io.gsonfire.TypeSelector;
import okio.ByteString;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.ISODateTimeFormat;

import payment.model.Address;
import payment.model.AlternativePaymentMethod;
import payment.model.AmountTemplateParameter;
import payment.model.ApisDetailAddress;
import payment.model.ApisDetailFromReference;
import payment.model.ApisDetailRegulatoryDocument;
import payment.model.BagTagsDeliveriesMethod;
import payment.model.BagTagsEmailDelivery;
import payment.model.BagTagsPDFDocument;
import payment.model.BoardingPassDeliveryMethod;
import payment.model.BoardingPassEmailDelivery;
import payment.model.BoardingPassInResponseDelivery;
import payment.model.BoardingPassSmsDelivery;
import payment.model.BooleanTemplateParameter;
import payment.model.ConfidentialRemark;
import payment.model.Contact;
import payment.model.CorporateRemark;
import payment.model.CustomPayment;
import payment.model.DateTemplateParameter;
import payment.model.DateTimeTemplateParameter;
import payment.model.EmailContact;
import payment.model.EntitlementDocument;
import payment.model.Extension;
import payment.model.ExternalPayment;
import payment.model.FoidBodyItem;
import payment.model.FormOfIdentificationDetailPostOrderRequest;
import payment.model.FreeFlow;
import payment.model.GeneralRemark;
import payment.model.IdentificationConfirmationNumber;
import payment.model.IdentificationFrequentFlyerCard;
import payment.model.IdentificationFromReference;
import payment.model.IdentificationPaymentCard;
import payment.model.IdentificationRegulatoryDocuments;
import payment.model.IdentificationTicketNumber;
import payment.model.LocalizationParameter;
import payment.model.MilesPayment;
import payment.model.PaymentCard;
import payment.model.PaymentMethod;
import payment.model.PaymentReferenceId;
import payment.model.PhoneContact;
import payment.model.PostRemark;
import payment.model.RegulatoryApisDetail;
import payment.model.SpanishLargeFamilyCard;
import payment.model.SpanishResidentCard;
import payment.model.TextExtension;
import payment.model.VoucherPayment;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Map;

public class JsonMapper {

    /**
     * Read on every deserialize call; false means strict parsing.
     */
    private boolean isLenientOnJson = false;
    /**
     * Adapter instances live in fields so that the format setters reach the same objects the Gson
     * instance uses.
     */
    private DateTypeAdapter dateTypeAdapter = new DateTypeAdapter();
    private SqlDateTypeAdapter sqlDateTypeAdapter = new SqlDateTypeAdapter();

    private DateTimeTypeAdapter dateTimeTypeAdapter = new DateTimeTypeAdapter();
    private LocalDateTypeAdapter localDateTypeAdapter = new LocalDateTypeAdapter();
    private ByteArrayAdapter byteArrayAdapter = new ByteArrayAdapter();

    /**
     * Built once in the constructor and replaced only by setGson.
     */
    private Gson gson;

    public JsonMapper() {
        // The date and byte[] adapters are layered on top of the discriminator-aware builder from
        // createGson, then the Gson is created once.
        gson = this.createGson()
                .registerTypeAdapter(java.util.Date.class, dateTypeAdapter)
                .registerTypeAdapter(java.sql.Date.class, sqlDateTypeAdapter)
                .registerTypeAdapter(DateTime.class, dateTimeTypeAdapter)
                .registerTypeAdapter(LocalDate.class, localDateTypeAdapter)
                .registerTypeAdapter(byte[].class, byteArrayAdapter)
                .create();
    }

    /**
     * Static, so other code can get the same polymorphic setup and add its own adapters before
     * create(). Each selector is registered for a base model class. GsonFire asks that selector
     * which concrete class to use whenever a value of the declared base type is read.
     */
    public static GsonBuilder createGson() {
        return new GsonFireBuilder().registerTypeSelector(PaymentMethod.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                // The lookup map is rebuilt for every element read. Keys are uppercased, and
                // getClassByDiscriminator uppercases the incoming value too, so matching ignores
                // case. For example, paymentType "paymentCard" becomes "PAYMENTCARD" and selects
                // PaymentCard.
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("AlternativePaymentMethod".toUpperCase(), AlternativePaymentMethod.class);
                classByDiscriminatorValue.put("CustomPayment".toUpperCase(), CustomPayment.class);
                classByDiscriminatorValue.put("ExternalPayment".toUpperCase(), ExternalPayment.class);
                classByDiscriminatorValue.put("MilesPayment".toUpperCase(), MilesPayment.class);
                classByDiscriminatorValue.put("PaymentCard".toUpperCase(), PaymentCard.class);
                classByDiscriminatorValue.put("PaymentReferenceId".toUpperCase(), PaymentReferenceId.class);
                classByDiscriminatorValue.put("VoucherPayment".toUpperCase(), VoucherPayment.class);
                // The base class's own name maps to the base class, so an explicit base
                // discriminator deserializes as the base type itself.
                classByDiscriminatorValue.put("PaymentMethod".toUpperCase(), PaymentMethod.class);
                // Payment methods use the lookup that tolerates a missing paymentType field; every
                // other selector uses the strict lookup.
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValueForPaymentType(jsonElement, "paymentType"));
                }
        }).registerTypeSelector(LocalizationParameter.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                // Localization parameters are chosen by templateType; a value outside these five
                // names throws.
                classByDiscriminatorValue.put("AmountTemplateParameter".toUpperCase(), AmountTemplateParameter.class);
                classByDiscriminatorValue.put("BooleanTemplateParameter".toUpperCase(), BooleanTemplateParameter.class);
                classByDiscriminatorValue.put("DateTemplateParameter".toUpperCase(), DateTemplateParameter.class);
                classByDiscriminatorValue.put("DateTimeTemplateParameter".toUpperCase(), DateTimeTemplateParameter.class);
                classByDiscriminatorValue.put("LocalizationParameter".toUpperCase(), LocalizationParameter.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "templateType"));
                }
        }).registerTypeSelector(RegulatoryApisDetail.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                // Regulatory details are chosen by regulatoryApisType.
                classByDiscriminatorValue.put("ApisDetailAddress".toUpperCase(), ApisDetailAddress.class);
                classByDiscriminatorValue.put("ApisDetailFromReference".toUpperCase(), ApisDetailFromReference.class);
                classByDiscriminatorValue.put("ApisDetailRegulatoryDocument".toUpperCase(), ApisDetailRegulatoryDocument.class);
                classByDiscriminatorValue.put("RegulatoryApisDetail".toUpperCase(), RegulatoryApisDetail.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "regulatoryApisType"));
                }
        }).registerTypeSelector(BagTagsDeliveriesMethod.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                // Bag tag deliveries are chosen by deliveryType, while boarding pass deliveries
                // below use a different field, deliveryMethodType.
                classByDiscriminatorValue.put("BagTagsEmailDelivery".toUpperCase(), BagTagsEmailDelivery.class);
                classByDiscriminatorValue.put("BagTagsPDFDocument".toUpperCase(), BagTagsPDFDocument.class);
                classByDiscriminatorValue.put("BagTagsDeliveriesMethod".toUpperCase(), BagTagsDeliveriesMethod.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "deliveryType"));
                }
        }).registerTypeSelector(BoardingPassDeliveryMethod.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("BoardingPassEmailDelivery".toUpperCase(), BoardingPassEmailDelivery.class);
                classByDiscriminatorValue.put("BoardingPassInResponseDelivery".toUpperCase(), BoardingPassInResponseDelivery.class);
                classByDiscriminatorValue.put("BoardingPassSmsDelivery".toUpperCase(), BoardingPassSmsDelivery.class);
                classByDiscriminatorValue.put("BoardingPassDeliveryMethod".toUpperCase(), BoardingPassDeliveryMethod.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "deliveryMethodType"));
                }
        }).registerTypeSelector(FoidBodyItem.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("FormOfIdentificationDetailPostOrderRequest".toUpperCase(), FormOfIdentificationDetailPostOrderRequest.class);
                classByDiscriminatorValue.put("IdentificationConfirmationNumber".toUpperCase(), IdentificationConfirmationNumber.class);
                classByDiscriminatorValue.put("IdentificationFrequentFlyerCard".toUpperCase(), IdentificationFrequentFlyerCard.class);
                classByDiscriminatorValue.put("IdentificationFromReference".toUpperCase(), IdentificationFromReference.class);
                classByDiscriminatorValue.put("IdentificationPaymentCard".toUpperCase(), IdentificationPaymentCard.class);
                classByDiscriminatorValue.put("IdentificationRegulatoryDocuments".toUpperCase(), IdentificationRegulatoryDocuments.class);
                classByDiscriminatorValue.put("IdentificationTicketNumber".toUpperCase(), IdentificationTicketNumber.class);
                // The key here is FormOfIdentificationDetail, which differs from the name of the
                // class it selects.
                classByDiscriminatorValue.put("FormOfIdentificationDetail".toUpperCase(), FoidBodyItem.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "identificationType"));
                }
        }).registerTypeSelector(EntitlementDocument.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                // Entitlement documents are chosen by documentType.
                classByDiscriminatorValue.put("SpanishLargeFamilyCard".toUpperCase(), SpanishLargeFamilyCard.class);
                classByDiscriminatorValue.put("SpanishResidentCard".toUpperCase(), SpanishResidentCard.class);
                classByDiscriminatorValue.put("EntitlementDocument".toUpperCase(), EntitlementDocument.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "documentType"));
                }
        }).registerTypeSelector(Extension.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                // Extensions are chosen by extensionType.
                classByDiscriminatorValue.put("TextExtension".toUpperCase(), TextExtension.class);
                classByDiscriminatorValue.put("Extension".toUpperCase(), Extension.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "extensionType"));
                }
        }).registerTypeSelector(Contact.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("Address".toUpperCase(), Address.class);
                // Contact keys are short names rather than class names. contactType "email"
                // selects EmailContact, and "phone" selects PhoneContact.
                classByDiscriminatorValue.put("Email".toUpperCase(), EmailContact.class);
                classByDiscriminatorValue.put("FreeFlow".toUpperCase(), FreeFlow.class);
                classByDiscriminatorValue.put("Phone".toUpperCase(), PhoneContact.class);
                classByDiscriminatorValue.put("Contact".toUpperCase(), Contact.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "contactType"));
                }
        }).registerTypeSelector(PostRemark.class, new TypeSelector() {
            @Override
                public Class getClassForElement(JsonElement jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("ConfidentialRemark".toUpperCase(), ConfidentialRemark.class);
                classByDiscriminatorValue.put("CorporateRemark".toUpperCase(), CorporateRemark.class);
                classByDiscriminatorValue.put("GeneralRemark".toUpperCase(), GeneralRemark.class);
                // The key Remark, not PostRemark, selects the base PostRemark class.
                classByDiscriminatorValue.put("Remark".toUpperCase(), PostRemark.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "remarkType"));
                }
        }).createGsonBuilder();
    }

    private static Class getClassByDiscriminator(Map<String, Class> classByDiscriminatorValue ,
            String discriminatorValue){

            // Uppercases the incoming value before the lookup. A value absent from the map, such
            // as "Cash" for payments, throws IllegalArgumentException quoting the original text.
            Class klazz = classByDiscriminatorValue.get(discriminatorValue.toUpperCase());
            if (null == klazz) throw new IllegalArgumentException("cannot determine model class of name: <" + discriminatorValue + ">");
            return  klazz;
            }

    /**
     * A missing field throws IllegalArgumentException. deserialize catches only JsonParseException,
     * so its String fallback does not apply to this.
     */
    private static String getDiscriminatorValue(JsonElement jsonElement, String discriminatorField) {
            // getAsJsonObject requires the element to be a JSON object and throws
            // IllegalStateException for any other element. The field's value is read as a string.
            JsonElement element = jsonElement.getAsJsonObject().get(discriminatorField);
            if (null == element) throw new IllegalArgumentException("missing discriminator field: <" + discriminatorField + ">");
            return element.getAsString();
            }

    /**
     * Unlike getDiscriminatorValue, a missing field yields "CustomPayment". A payment object with
     * no paymentType is therefore read as CustomPayment instead of failing.
     */
    private static String getDiscriminatorValueForPaymentType(JsonElement jsonElement, String discriminatorField) {
            JsonElement element = jsonElement.getAsJsonObject().get(discriminatorField);
            if (element == null){
                return "CustomPayment";
            } else {
                return element.getAsString();
            }
    }

    /**
     * Deserialize string argument
     *
     * @param body JSON string input
     * @param returnType Return type
     * @param <T>    Type
     * @return Deserialized object
     */
    public <T> T deserialize (final String body, final Type returnType) {
        // In lenient mode the body is read through a JsonReader set with setLenient(true);
        // otherwise the string goes straight to gson. If a String target throws JsonParseException,
        // the raw body is returned so plain-text replies still come back. Any other target
        // rethrows.
        try {
            if (isLenientOnJson) {
                StringReader sr = new StringReader(body);
                JsonReader jr = new JsonReader(sr);
                jr.setLenient(true);
                return gson.fromJson(jr, returnType);
            } else {
                return gson.fromJson(body, returnType);
            }
        } catch (JsonParseException e) {
            // Treat String response as text
            if (returnType.equals(String.class))
                return (T) body;
            else
                throw e;
        }
    }

    /**
     * Get Gson.
     *
     * @return Gson
     */
    public Gson getGson() {
        // Returns the live instance, so later changes made through the format setters are visible
        // to anyone holding it.
        return gson;
    }

    public String serialize (final Object obj) {
        // Writing uses the same registered adapters, so dates and byte arrays come out in whatever
        // formats the setters chose.
        return gson.toJson(obj);
    }

    /**
     * Set custom date format for date.
     *
     * @param dateFormat Date format
     * @return this mapper
     */
    public JsonMapper setDateFormat (final DateFormat dateFormat) {
        // Mutates the adapter already registered in gson, so the new format applies from the next
        // call on. After setGson, it matters only if the new Gson was built with this same
        // adapter.
        dateTypeAdapter.setFormat(dateFormat);
        return this;
    }

    public JsonMapper setDateTimeFormat (final DateTimeFormatter dateFormat) {
        // Same in-place update, applied to the DateTime adapter.
        dateTimeTypeAdapter.setFormat(dateFormat);
        return this;
    }

    /**
     * Set Gson.
     *
     * @param gson Gson
     * @return this mapper
     */
    public JsonMapper setGson (final Gson gson) {
        // The replacement is used for every later serialize and deserialize.
        this.gson = gson;
        return this;
    }

    /**
     * Set Lenient on JSON.
     *
     * @param lenientOnJson Lenient
     * @return this mapper
     */
    public JsonMapper setLenientOnJson(final boolean lenientOnJson) {
        // Takes effect on the next deserialize.
        isLenientOnJson = lenientOnJson;
        return this;
    }

    /**
     * Set custom date format for local date
     *
     * @param dateTimeFormat formatter
     * @return this mapper
     */
    public JsonMapper setLocalDateFormat(final DateTimeFormatter dateTimeFormat) {
        // In-place update of the LocalDate adapter's formatter.
        this.localDateTypeAdapter.setFormat(dateTimeFormat);
        return this;
    }

    /**
     * Set custom date format for sql date
     *
     * @param dateFormat date format
     * @return this mapper
     */
    public JsonMapper setSqlDateFormat (final DateFormat dateFormat) {
        // In-place update of the java.sql.Date adapter. Null restores its toString and ISO 8601
        // fallback.
        sqlDateTypeAdapter.setFormat(dateFormat);
        return this;
    }

    /**
     * Type adapter for {@link java.util.Date}
     */
    public static class DateTypeAdapter extends TypeAdapter<java.util.Date> {
        /**
         * When this is null, the ISO8601Utils fallback is used for both writing and parsing.
         */
        private DateFormat dateFormat;

        public DateTypeAdapter() {
        }

        public void setFormat(DateFormat dateFormat) {
            this.dateFormat = dateFormat;
        }

        public DateTypeAdapter(DateFormat dateFormat) {
            this.dateFormat = dateFormat;
        }

        @Override
        public void write(JsonWriter out, java.util.Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                // Without a custom format, ISO8601Utils writes the instant in UTC including
                // milliseconds.
                out.value(dateFormat != null ? dateFormat.format(date) : ISO8601Utils.format(date, true));
            }
        }

        @Override
        public java.util.Date read(JsonReader in) throws IOException {
            try {
                // A JSON null reads back as null, and in.nextNull() is still called on that token
                // before returning.
                switch (in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    default:
                        // Any non-null token is read with nextString, so a JSON number is consumed
                        // as its text and then parsed as a date.
                        String date = in.nextString();
                        try {
                            if (dateFormat != null) {
                                return dateFormat.parse(date);
                            }
                            // ParsePosition(0) starts ISO 8601 parsing at the first character. A
                            // ParseException from either branch is wrapped just below.
                            return ISO8601Utils.parse(date, new ParsePosition(0));
                        } catch (ParseException e) {
                            throw new JsonParseException(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException from parsing is rethrown as JsonParseException, the same
                // type used for ParseException, so callers see one type for bad dates.
                throw new JsonParseException(e);
            }
        }
    }

    /**
     * Same shape as DateTypeAdapter, but for java.sql.Date. Without a custom format it writes
     * date.toString() and reads with ISO 8601, and an IllegalArgumentException is not rewrapped
     * here.
     */
    public static class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
        private DateFormat dateFormat;

        public SqlDateTypeAdapter() {
        }

        public void setFormat(DateFormat dateFormat) {
            this.dateFormat = dateFormat;
        }

        public SqlDateTypeAdapter(DateFormat dateFormat) {
            this.dateFormat = dateFormat;
        }

        @Override
        public void write(JsonWriter out, java.sql.Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                String value;
                if (dateFormat != null) {
                    value = dateFormat.format(date);
                } else {
                    // java.sql.Date.toString() gives the yyyy-mm-dd form, which ISO8601Utils.parse
                    // accepts when the value is read back.
                    value = date.toString();
                }
                out.value(value);
            }
        }

        @Override
        public java.sql.Date read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    // The JSON null token is consumed before returning null, so the reader stays
                    // positioned correctly.
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    try {
                        if (dateFormat != null) {
                            // A parsed java.util.Date is converted through its epoch milliseconds.
                            return new java.sql.Date(dateFormat.parse(date).getTime());
                        }
                        return new java.sql.Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
                    } catch (ParseException e) {
                        throw new JsonParseException(e);
                    }
            }
        }
    }

    /**
     * Inner, non-static class, so each instance belongs to a JsonMapper. Byte arrays travel as
     * Base64 strings rather than as JSON arrays of numbers.
     */
    public class ByteArrayAdapter extends TypeAdapter<byte[]> {

        public ByteArrayAdapter() {
        }

        public void write(JsonWriter out, byte[] value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Encodes with okio's ByteString in the standard Base64 alphabet.
                String strValue = ByteString.of(value).base64();
                out.value(strValue);
            }
        }

        public byte[] read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String bytesAsBase64 = in.nextString();
                    // Decodes with okio, the reverse of write.
                    ByteString byteString = ByteString.decodeBase64(bytesAsBase64);
                    return byteString.toByteArray();
            }
        }
    }

    /**
     * Inner class like ByteArrayAdapter. It uses the ISO date format yyyy-MM-dd unless another
     * formatter is set.
     */
    public class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
        private DateTimeFormatter formatter;

        public LocalDateTypeAdapter() {
            // Defaults to ISODateTimeFormat.date() when no formatter is given.
            this(ISODateTimeFormat.date());
        }

        public void setFormat(DateTimeFormatter dateTimeFormat) {
            this.formatter = dateTimeFormat;
        }

        public LocalDateTypeAdapter(DateTimeFormatter dateTimeFormat) {
            this.formatter = dateTimeFormat;
        }

        public void write(JsonWriter out, LocalDate date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(formatter.print(date));
            }
        }

        public LocalDate read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    // The whole string must match the formatter; only the date fields are kept.
                    return formatter.parseLocalDate(date);
            }
        }
    }

    /**
     * Its default formatter is built from the ISODateTimeFormat parts below. setFormat(null) makes
     * later reads and writes fail, because formatter is used without a null check.
     */
    public static class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
        private DateTimeFormatter formatter;

        public DateTimeTypeAdapter() {
            // Prints the full ISO date-time with milliseconds and offset, but parses with
            // dateOptionalTimeParser. A date-only string is therefore also accepted on read.
            this(new DateTimeFormatterBuilder().append(ISODateTimeFormat.dateTime().getPrinter(), ISODateTimeFormat.dateOptionalTimeParser().getParser()).toFormatter());
        }

        public void setFormat(DateTimeFormatter dateTimeFormat) {
            formatter = dateTimeFormat;
        }

        public DateTimeTypeAdapter(DateTimeFormatter dateTimeFormat) {
            this.formatter = dateTimeFormat;
        }

        public void write(JsonWriter out, DateTime date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                // The configured formatter is used for writing, so a custom format set here
                // changes the output as well.
                out.value(formatter.print(date));
            }
        }

        public DateTime read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    // withOffsetParsed keeps the offset found in the string as the result's zone
                    // instead of converting to the default zone.
                    return formatter.withOffsetParsed().parseDateTime(date);
            }
        }
    }
}
