/*
 * Holds a commission as a percentage string, a Money amount and a Description, each bound to a
 * JSON key of the same name through Gson. Fields are set either by chainable methods that return
 * this or by plain setters, and equals, hashCode and toString all use the three fields.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Commission  implements Serializable
{
	private static final long	serialVersionUID		= 1L;

	@SerializedName("percentage")
	private String				percentage				= null;

	@SerializedName("amount")
	private Money				amount					= null;

	@SerializedName("description")
	private Description			description				= null;

	/**
	 * Renders null as the text null and indents each line after the first by four spaces, so a
	 * nested object's multi-line toString stays aligned inside this class's output.
	 */
	private String toIndentedString(Object o)
	{
		if (o == null)
		{
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public Commission amount(Money amount)
	{
		this.amount = amount;
		return this;
	}

	public Commission description(Description description)
	{
		this.description = description;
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
		Commission v = (Commission) o;
		// Two commissions are equal only when percentage, amount and description all match, and
		// Objects.equals counts two nulls as a match.
		if (Objects.equals(this.percentage, v.percentage) && Objects.equals(this.amount, v.amount) && Objects.equals(this.description, v.description))
		{
			return true;
		}
		return false;
	}

	public Money getAmount()
	{
		return this.amount;
	}

	public Description getDescription()
	{
		return this.description;
	}

	public String getPercentage()
	{
		return this.percentage;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal commissions give equal hash
		// codes.
		return Objects.hash(this.percentage, this.amount, this.description);
	}

	public Commission percentage(String percentage)
	{
		this.percentage = percentage;
		return this;
	}

	public void setAmount(Money amount)
	{
		this.amount = amount;
	}

	public void setDescription(Description description)
	{
		this.description = description;
	}

	public void setPercentage(String percentage)
	{
		this.percentage = percentage;
	}

	@Override
	public String toString()
	{
		String sb = "class Commission {" + "\n" + "    percentage: " + toIndentedString(this.percentage) + "\n" + "    amount: " + toIndentedString(this.amount) + "\n" + "    description: " + toIndentedString(this.description)
					+ "\n" + "}";
		return sb;
	}
}
