/*
 * Holds an order id, a last name, a list of special service request ids and a language code, each
 * bound to a JSON key through Gson. Fields are set by chainable methods that return this or by
 * plain setters, and the id list can also be built one item at a time. equals, hashCode and
 * toString all use the four fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeleteSpecialServiceRequestsFromOrderRequest  implements Serializable
{
	private static final long	serialVersionUID			= 1L;

	@SerializedName("orderId")
	private String				orderId						= null;

	@SerializedName("lastName")
	private String				lastName					= null;

	/**
	 * Stays null until a list is set or the first item is added, and null and an empty list count
	 * as different values in equals and print differently in toString.
	 */
	@SerializedName("specialServiceRequestIds")
	private List<String>		specialServiceRequestIds	= null;

	@SerializedName("lang")
	private String				lang						= null;

	/**
	 * Prints null as the text null and shifts each line after the first four spaces right, so
	 * nested output stays indented under its field name.
	 */
	private String toIndentedString(Object o)
	{
		if (o == null)
		{
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Creates an ArrayList on first use, so adding A and then B to a fresh object leaves the list
	 * [A, B]. If a list was stored earlier, items are appended to that same list, and the add
	 * fails if that list does not support it.
	 */
	public DeleteSpecialServiceRequestsFromOrderRequest addSpecialServiceRequestIdsItem(String specialServiceRequestIdsItem)
	{
		if (this.specialServiceRequestIds == null)
		{
			this.specialServiceRequestIds = new ArrayList<String>();
		}
		this.specialServiceRequestIds.add(specialServiceRequestIdsItem);
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o)
	{
		if (this == o)
		{
			return true;
		}
		if ((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		DeleteSpecialServiceRequestsFromOrderRequest v = (DeleteSpecialServiceRequestsFromOrderRequest) o;
		// The id lists compare element by element in order, so the same ids in a different order
		// make two requests unequal.
		if (Objects.equals(this.orderId, v.orderId) && Objects.equals(this.lastName, v.lastName) && Objects.equals(this.specialServiceRequestIds, v.specialServiceRequestIds) && Objects.equals(this.lang, v.lang))
		{
			return true;
		}
		return false;
	}

	public String getLang()
	{
		return this.lang;
	}

	public String getLastName()
	{
		return this.lastName;
	}

	public String getOrderId()
	{
		return this.orderId;
	}

	public List<String> getSpecialServiceRequestIds()
	{
		// Returns the stored list itself, so a caller's changes to it show up in this object.
		return this.specialServiceRequestIds;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.orderId, this.lastName, this.specialServiceRequestIds, this.lang);
	}

	public DeleteSpecialServiceRequestsFromOrderRequest lang(String lang)
	{
		this.lang = lang;
		return this;
	}

	public DeleteSpecialServiceRequestsFromOrderRequest lastName(String lastName)
	{
		this.lastName = lastName;
		return this;
	}

	public DeleteSpecialServiceRequestsFromOrderRequest orderId(String orderId)
	{
		this.orderId = orderId;
		return this;
	}

	public void setLang(String lang)
	{
		this.lang = lang;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setSpecialServiceRequestIds(List<String> specialServiceRequestIds)
	{
		this.specialServiceRequestIds = specialServiceRequestIds;
	}

	/**
	 * Stores the given list reference, not a copy, so later calls to
	 * addSpecialServiceRequestIdsItem append to the caller's list.
	 */
	public DeleteSpecialServiceRequestsFromOrderRequest specialServiceRequestIds(List<String> specialServiceRequestIds)
	{
		this.specialServiceRequestIds = specialServiceRequestIds;
		return this;
	}

	@Override
	public String toString()
	{
		// The id list is printed through its own toString, for example [a, b].
		String sb = "class DeleteSpecialServiceRequestsFromOrderRequest {" + "\n" + "    orderId: " + toIndentedString(this.orderId) + "\n" + "    lastName: " + toIndentedString(this.lastName) + "\n"
					+ "    specialServiceRequestIds: " + toIndentedString(this.specialServiceRequestIds) + "\n" + "    lang: " + toIndentedString(this.lang) + "\n" + "}";
		return sb;
	}
}
