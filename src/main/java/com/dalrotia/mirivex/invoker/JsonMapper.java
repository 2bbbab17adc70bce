package com.dalrotia.mirivex.invoker;

import Fa.y_2;

import model.Address;
import model.AlternativePaymentMethod;
import model.AmountTemplateParameter;
import model.ApisDetailAddress;
import model.ApisDetailFromReference;
import model.ApisDetailRegulatoryDocument;
import payment.model.BagTagsDeliveriesMethod;
import payment.model.BagTagsEmailDelivery;
import model.BagTagsPDFDocument;
import model.BoardingPassDeliveryMethod;
import payment.model.BoardingPassEmailDelivery;
import model.BoardingPassInResponseDelivery;
import payment.model.BoardingPassSmsDelivery;
import model.BooleanTemplateParameter;
import model.ConfidentialRemark;
import payment.model.Contact;
import model.CorporateRemark;
import payment.model.CustomPayment;
import payment.model.DateTemplateParameter;
import payment.model.DateTimeTemplateParameter;
import payment.model.EmailContact;
import payment.model.EntitlementDocument;
import model.Extension;
import model.ExternalPayment;
import payment.model.FoidBodyItem;
import model.FormOfIdentificationDetailPostOrderRequest;
import model.FreeFlow;
import model.GeneralRemark;
import model.IdentificationConfirmationNumber;
import model.IdentificationFrequentFlyerCard;
import model.IdentificationFromReference;
import model.IdentificationPaymentCard;
import model.IdentificationRegulatoryDocuments;
import model.IdentificationTicketNumber;
import model.LocalizationParameter;
import model.MilesPayment;
import model.PaymentCard;
import model.PaymentMethod;
import model.PaymentReferenceId;
import payment.model.PhoneContact;
import payment.model.PostRemark;
import model.RegulatoryApisDetail;
import model.SpanishLargeFamilyCard;
import model.SpanishResidentCard;
import model.TextExtension;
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

/**
 * Holds one configured mapper. It picks subtypes by discriminator for several base model types and
 * adds adapters for dates, local dates, date-times and byte arrays.
 */
public class JsonMapper {

    /**
     * Lenient reading is off by default; see setLenientOnJson.
     */
    private boolean isLenientOnJson = false;
    /**
     * The adapters are kept as fields so the format setters below change the registered instances
     * in place, with no rebuild of gson.
     */
    private DateTypeAdapter dateTypeAdapter = new DateTypeAdapter();
    private SqlDateTypeAdapter sqlDateTypeAdapter = new SqlDateTypeAdapter();

    private DateTimeTypeAdapter dateTimeTypeAdapter = new DateTimeTypeAdapter();
    private LocalDateTypeAdapter localDateTypeAdapter = new LocalDateTypeAdapter();
    private ByteArrayAdapter byteArrayAdapter = new ByteArrayAdapter();

    /**
     * setGson replaces this wholesale. After that, the format setters only affect adapters in the
     * instance the constructor built.
     */
    private Fa.e_2 gson;

    public JsonMapper() {
        // The adapters are added on top of the builder from createGson, so the built instance
        // holds both the subtype resolvers and these adapters.
        gson = this.createGson()
                .c(java.util.Date.class, dateTypeAdapter)
                .c(java.sql.Date.class, sqlDateTypeAdapter)
                .c(hd.b_2.class, dateTimeTypeAdapter)
                .c(hd.l_2.class, localDateTypeAdapter)
                .c(byte[].class, byteArrayAdapter)
                .b();
    }

    /**
     * Each resolver maps an upper-cased discriminator value to a model class. The incoming value
     * is upper-cased too, so matching ignores case. The maps are rebuilt for every element
     * resolved.
     */
    public static Fa.f_2 createGson() {
        return new Kb.c_2().e(PaymentMethod.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("AlternativePaymentMethod".toUpperCase(), AlternativePaymentMethod.class);
                classByDiscriminatorValue.put("CustomPayment".toUpperCase(), CustomPayment.class);
                classByDiscriminatorValue.put("ExternalPayment".toUpperCase(), ExternalPayment.class);
                classByDiscriminatorValue.put("MilesPayment".toUpperCase(), MilesPayment.class);
                classByDiscriminatorValue.put("PaymentCard".toUpperCase(), PaymentCard.class);
                classByDiscriminatorValue.put("PaymentReferenceId".toUpperCase(), PaymentReferenceId.class);
                classByDiscriminatorValue.put("VoucherPayment".toUpperCase(), VoucherPayment.class);
                classByDiscriminatorValue.put("PaymentMethod".toUpperCase(), PaymentMethod.class);
                // Only PaymentMethod tolerates a missing discriminator: without paymentType the
                // element is treated as CustomPayment.
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValueForPaymentType(jsonElement, "paymentType"));
                }
        }).e(LocalizationParameter.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("AmountTemplateParameter".toUpperCase(), AmountTemplateParameter.class);
                classByDiscriminatorValue.put("BooleanTemplateParameter".toUpperCase(), BooleanTemplateParameter.class);
                classByDiscriminatorValue.put("DateTemplateParameter".toUpperCase(), DateTemplateParameter.class);
                classByDiscriminatorValue.put("DateTimeTemplateParameter".toUpperCase(), DateTimeTemplateParameter.class);
                classByDiscriminatorValue.put("LocalizationParameter".toUpperCase(), LocalizationParameter.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "templateType"));
                }
        }).e(RegulatoryApisDetail.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("ApisDetailAddress".toUpperCase(), ApisDetailAddress.class);
                classByDiscriminatorValue.put("ApisDetailFromReference".toUpperCase(), ApisDetailFromReference.class);
                classByDiscriminatorValue.put("ApisDetailRegulatoryDocument".toUpperCase(), ApisDetailRegulatoryDocument.class);
                classByDiscriminatorValue.put("RegulatoryApisDetail".toUpperCase(), RegulatoryApisDetail.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "regulatoryApisType"));
                }
        }).e(BagTagsDeliveriesMethod.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("BagTagsEmailDelivery".toUpperCase(), BagTagsEmailDelivery.class);
                classByDiscriminatorValue.put("BagTagsPDFDocument".toUpperCase(), BagTagsPDFDocument.class);
                classByDiscriminatorValue.put("BagTagsDeliveriesMethod".toUpperCase(), BagTagsDeliveriesMethod.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "deliveryType"));
                }
        }).e(BoardingPassDeliveryMethod.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("BoardingPassEmailDelivery".toUpperCase(), BoardingPassEmailDelivery.class);
                classByDiscriminatorValue.put("BoardingPassInResponseDelivery".toUpperCase(), BoardingPassInResponseDelivery.class);
                classByDiscriminatorValue.put("BoardingPassSmsDelivery".toUpperCase(), BoardingPassSmsDelivery.class);
                classByDiscriminatorValue.put("BoardingPassDeliveryMethod".toUpperCase(), BoardingPassDeliveryMethod.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "deliveryMethodType"));
                }
        }).e(FoidBodyItem.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("FormOfIdentificationDetailPostOrderRequest".toUpperCase(), FormOfIdentificationDetailPostOrderRequest.class);
                classByDiscriminatorValue.put("IdentificationConfirmationNumber".toUpperCase(), IdentificationConfirmationNumber.class);
                classByDiscriminatorValue.put("IdentificationFrequentFlyerCard".toUpperCase(), IdentificationFrequentFlyerCard.class);
                classByDiscriminatorValue.put("IdentificationFromReference".toUpperCase(), IdentificationFromReference.class);
                classByDiscriminatorValue.put("IdentificationPaymentCard".toUpperCase(), IdentificationPaymentCard.class);
                classByDiscriminatorValue.put("IdentificationRegulatoryDocuments".toUpperCase(), IdentificationRegulatoryDocuments.class);
                classByDiscriminatorValue.put("IdentificationTicketNumber".toUpperCase(), IdentificationTicketNumber.class);
                // The discriminator value here is FormOfIdentificationDetail, not the class name,
                // and it selects the base FoidBodyItem.
                classByDiscriminatorValue.put("FormOfIdentificationDetail".toUpperCase(), FoidBodyItem.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "identificationType"));
                }
        }).e(EntitlementDocument.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("SpanishLargeFamilyCard".toUpperCase(), SpanishLargeFamilyCard.class);
                classByDiscriminatorValue.put("SpanishResidentCard".toUpperCase(), SpanishResidentCard.class);
                classByDiscriminatorValue.put("EntitlementDocument".toUpperCase(), EntitlementDocument.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "documentType"));
                }
        }).e(Extension.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("TextExtension".toUpperCase(), TextExtension.class);
                classByDiscriminatorValue.put("Extension".toUpperCase(), Extension.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "extensionType"));
                }
        }).e(Contact.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("Address".toUpperCase(), Address.class);
                // Contact values are short names: Email and Phone select EmailContact and
                // PhoneContact, not their class names.
                classByDiscriminatorValue.put("Email".toUpperCase(), EmailContact.class);
                classByDiscriminatorValue.put("FreeFlow".toUpperCase(), FreeFlow.class);
                classByDiscriminatorValue.put("Phone".toUpperCase(), PhoneContact.class);
                classByDiscriminatorValue.put("Contact".toUpperCase(), Contact.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "contactType"));
                }
        }).e(PostRemark.class, new Kb.f_2() {
            @Override
                public Class getClassForElement(Fa.k_2 jsonElement) {
                Map<String, Class> classByDiscriminatorValue = new HashMap<String, Class>();
                classByDiscriminatorValue.put("ConfidentialRemark".toUpperCase(), ConfidentialRemark.class);
                classByDiscriminatorValue.put("CorporateRemark".toUpperCase(), CorporateRemark.class);
                classByDiscriminatorValue.put("GeneralRemark".toUpperCase(), GeneralRemark.class);
                // Remark, not PostRemark, is the value that selects the base PostRemark class.
                classByDiscriminatorValue.put("Remark".toUpperCase(), PostRemark.class);
                return JsonMapper.getClassByDiscriminator(classByDiscriminatorValue, getDiscriminatorValue(jsonElement, "remarkType"));
                }
        }).a();
    }

    /**
     * An unknown value throws IllegalArgumentException naming it. A null value fails earlier, at
     * toUpperCase, with NullPointerException.
     */
    private static Class getClassByDiscriminator(Map<String, Class> classByDiscriminatorValue ,
            String discriminatorValue){

            Class klazz = classByDiscriminatorValue.get(discriminatorValue.toUpperCase());
            if (null == klazz) throw new IllegalArgumentException("cannot determine model class of name: <" + discriminatorValue + ">");
            return  klazz;
            }

    /**
     * A missing field throws IllegalArgumentException. deserialize catches only Fa.o_2, so its
     * String fallback does not apply to this.
     */
    private static String getDiscriminatorValue(Fa.k_2 jsonElement, String discriminatorField) {
            Fa.k_2 element = jsonElement.c().p(discriminatorField);
            if (null == element) throw new IllegalArgumentException("missing discriminator field: <" + discriminatorField + ">");
            return element.g();
            }

    /**
     * Same lookup as getDiscriminatorValue, except that a missing field yields "CustomPayment"
     * instead of an exception.
     */
    private static String getDiscriminatorValueForPaymentType(Fa.k_2 jsonElement, String discriminatorField) {
            Fa.k_2 element = jsonElement.c().p(discriminatorField);
            if (element == null){
                return "CustomPayment";
            } else {
                return element.g();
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
        // In lenient mode the body is read through an Ma.a_2 reader set with i0(true); otherwise
        // the string goes straight to gson. If a String target throws Fa.o_2, the raw body is
        // returned so plain-text replies still come back. Any other target rethrows.
        try {
            if (isLenientOnJson) {
                StringReader sr = new StringReader(body);
                Ma.a_2 jr = new Ma.a_2(sr);
                jr.i0(true);
                return gson.h(jr, returnType);
            } else {
                return gson.k(body, returnType);
            }
        } catch (Fa.o_2 e) {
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
    public Fa.e_2 getGson() {
        return gson;
    }

    public String serialize (final Object obj) {
        return gson.s(obj);
    }

    /**
     * Set custom date format for date.
     *
     * @param dateFormat Date format
     * @return this mapper
     */
    public JsonMapper setDateFormat (final DateFormat dateFormat) {
        // Takes effect on the next call through gson because the adapter instance is shared. It
        // has no effect once setGson has installed a different instance.
        dateTypeAdapter.setFormat(dateFormat);
        return this;
    }

    public JsonMapper setDateTimeFormat (final md.b_2 dateFormat) {
        dateTimeTypeAdapter.setFormat(dateFormat);
        return this;
    }

    /**
     * Set Gson.
     *
     * @param gson Gson
     * @return this mapper
     */
    public JsonMapper setGson (final Fa.e_2 gson) {
        // The replacement carries none of the resolvers or adapters set up in the constructor
        // unless it was built with them.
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
        // Only deserialize reads this flag; serialization is unaffected.
        isLenientOnJson = lenientOnJson;
        return this;
    }

    /**
     * Set custom date format for local date
     *
     * @param dateTimeFormat formatter
     * @return this mapper
     */
    public JsonMapper setLocalDateFormat(final md.b_2 dateTimeFormat) {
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
        sqlDateTypeAdapter.setFormat(dateFormat);
        return this;
    }

    /**
     * Type adapter for {@link java.util.Date}
     */
    public static class DateTypeAdapter extends y_2<java.util.Date> {
        /**
         * When this is null, the Ja.a_2 fallback is used for both writing and parsing.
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
        public void write(Ma.c_2 out, java.util.Date date) throws IOException {
            // Null dates are written as JSON null.
            if (date == null) {
                out.A();
            } else {
                out.d0(dateFormat != null ? dateFormat.format(date) : Ja.a_2.b(date, true));
            }
        }

        @Override
        public java.util.Date read(Ma.a_2 in) throws IOException {
            try {
                // A JSON null reads back as null, and in.S() is still called on that token before
                // returning.
                switch (in.a0()) {
                    case NULL:
                        in.S();
                        return null;
                    default:
                        String date = in.U();
                        try {
                            if (dateFormat != null) {
                                return dateFormat.parse(date);
                            }
                            // Parsing starts at position 0 of the string.
                            return Ja.a_2.f(date, new ParsePosition(0));
                        } catch (ParseException e) {
                            throw new Fa.o_2(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException from parsing is rethrown as Fa.o_2, the same type used
                // for ParseException, so callers see one type for bad dates.
                throw new Fa.o_2(e);
            }
        }
    }

    /**
     * Same contract as DateTypeAdapter, except that only ParseException is wrapped. Other
     * exceptions from parsing propagate as thrown.
     */
    public static class SqlDateTypeAdapter extends y_2<java.sql.Date> {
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
        public void write(Ma.c_2 out, java.sql.Date date) throws IOException {
            if (date == null) {
                out.A();
            } else {
                String value;
                if (dateFormat != null) {
                    value = dateFormat.format(date);
                } else {
                    // Without a format, java.sql.Date.toString() gives the yyyy-mm-dd form.
                    value = date.toString();
                }
                out.d0(value);
            }
        }

        @Override
        public java.sql.Date read(Ma.a_2 in) throws IOException {
            switch (in.a0()) {
                case NULL:
                    in.S();
                    return null;
                default:
                    String date = in.U();
                    try {
                        if (dateFormat != null) {
                            // The parsed java.util.Date's millisecond time is carried over into a
                            // new java.sql.Date.
                            return new java.sql.Date(dateFormat.parse(date).getTime());
                        }
                        return new java.sql.Date(Ja.a_2.f(date, new ParsePosition(0)).getTime());
                    } catch (ParseException e) {
                        throw new Fa.o_2(e);
                    }
            }
        }
    }

    /**
     * This class is not static, so each instance belongs to an enclosing JsonMapper; it is created
     * through the field above.
     */
    public class ByteArrayAdapter extends y_2<byte[]> {

        public ByteArrayAdapter() {
        }

        public void write(Ma.c_2 out, byte[] value) throws IOException {
            // Null arrays round-trip as JSON null.
            if (value == null) {
                out.A();
            } else {
                String strValue = dd.i_2.s(value).b();
                out.d0(strValue);
            }
        }

        public byte[] read(Ma.a_2 in) throws IOException {
            switch (in.a0()) {
                case NULL:
                    in.S();
                    return null;
                default:
                    String bytesAsBase64 = in.U();
                    dd.i_2 byteString = dd.i_2.f(bytesAsBase64);
                    return byteString.J();
            }
        }
    }

    /**
     * Also an inner class. Unlike the Date adapters it has no null-format fallback, so a null
     * formatter fails on first use.
     */
    public class LocalDateTypeAdapter extends y_2<hd.l_2> {
        private md.b_2 formatter;

        public LocalDateTypeAdapter() {
            // Defaults to md.j_2.a() when no formatter is given.
            this(md.j_2.a());
        }

        public void setFormat(md.b_2 dateTimeFormat) {
            this.formatter = dateTimeFormat;
        }

        public LocalDateTypeAdapter(md.b_2 dateTimeFormat) {
            this.formatter = dateTimeFormat;
        }

        public void write(Ma.c_2 out, hd.l_2 date) throws IOException {
            if (date == null) {
                out.A();
            } else {
                out.d0(formatter.j(date));
            }
        }

        public hd.l_2 read(Ma.a_2 in) throws IOException {
            switch (in.a0()) {
                case NULL:
                    in.S();
                    return null;
                default:
                    String date = in.U();
                    return formatter.f(date);
            }
        }
    }

    /**
     * Its default formatter is built from the md.j_2 parts below. setFormat(null) makes later
     * reads and writes fail, because formatter is used without a null check.
     */
    public static class DateTimeTypeAdapter extends y_2<hd.b_2> {
        private md.b_2 formatter;

        public DateTimeTypeAdapter() {
            this(new md.c_2().c(md.j_2.c().c(), md.j_2.b().a()).c0());
        }

        public void setFormat(md.b_2 dateTimeFormat) {
            formatter = dateTimeFormat;
        }

        public DateTimeTypeAdapter(md.b_2 dateTimeFormat) {
            this.formatter = dateTimeFormat;
        }

        public void write(Ma.c_2 out, hd.b_2 date) throws IOException {
            if (date == null) {
                out.A();
            } else {
                out.d0(formatter.i(date));
            }
        }

        public hd.b_2 read(Ma.a_2 in) throws IOException {
            switch (in.a0()) {
                case NULL:
                    in.S();
                    return null;
                default:
                    String date = in.U();
                    return formatter.t().e(date);
            }
        }
    }
}
