/*
 * Groups four price figures for an exchange (a balance plus additional-collection, penalty and
 * refund amounts) into a serializable bean mapped to JSON by Gson. Each field starts null and can
 * be set through a plain setter or through a chained method that returns this. equals, hashCode
 * and toString all cover the same four fields, so two instances with equal values compare equal
 * and hash alike.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

public class ExchangePriceDetails  implements Serializable {
    private static final long serialVersionUID = 1L;

/**
 * Gson leaves a field null when its key is absent from the JSON, so any of these four may be null.
 */
@SerializedName("balance")
private ExchangeBalance balance = null;

@SerializedName("additionalCollection")
private Money additionalCollection = null;

@SerializedName("penalty")
private Money penalty = null;

@SerializedName("refund")
private Money refund = null;

/**
 * Indents the continuation lines of a nested object's text, so "a\nb" becomes "a\n    b" and stays
 * aligned under its label in toString.
 */
private String toIndentedString(Object o) {
    if (o == null) {
    return "null";
    }
    return o.toString().replace("\n", "\n    ");
}
/**
 * Returns this so that calls can chain, e.g. new ExchangePriceDetails().penalty(p).refund(r).
 */
public ExchangePriceDetails additionalCollection(Money additionalCollection) {
    this.additionalCollection = additionalCollection;
    return this;
}
    public ExchangePriceDetails balance(ExchangeBalance balance) {
    this.balance = balance;
    return this;
    }

    @Override
    public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ExchangePriceDetails other = (ExchangePriceDetails) o;
    // Compares field by field with Objects.equals, so two null fields count as equal.
    return Objects.equals(this.balance, other.balance)
        && Objects.equals(this.additionalCollection, other.additionalCollection)
        && Objects.equals(this.penalty, other.penalty)
        && Objects.equals(this.refund, other.refund);
    }
    public Money getAdditionalCollection() {
        return additionalCollection;
    }
    public ExchangeBalance getBalance() {
    return balance;
    }

    public Money getPenalty() {
        return penalty;
    }
    
    public Money getRefund() {
        return refund;
    }
    @Override
    public int hashCode() {
    return Objects.hash(balance, additionalCollection, penalty, refund);
    }
    
    public ExchangePriceDetails penalty(Money penalty) {
        this.penalty = penalty;
        return this;
    }
    public ExchangePriceDetails refund(Money refund) {
        this.refund = refund;
        return this;
    }
    public void setAdditionalCollection(Money additionalCollection) {
        this.additionalCollection = additionalCollection;
    }
    
    public void setBalance(ExchangeBalance balance) {
    this.balance = balance;
    }
    
    public void setPenalty(Money penalty) {
        this.penalty = penalty;
    }
    
    public void setRefund(Money refund) {
        this.refund = refund;
    }
    
    @Override
    public String toString() {
    return "class ExchangePriceDetails {\n" +
        "    balance: " + toIndentedString(balance) + "\n" +
        "    additionalCollection: " + toIndentedString(additionalCollection) + "\n" +
        "    penalty: " + toIndentedString(penalty) + "\n" +
        "    refund: " + toIndentedString(refund) + "\n" +
    "}";
    }
}
