package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Holds Expression and ReplaceWith as plain text. Nothing here compiles or checks the expression,
 * and either value may be null.
 */
@Root(name = "PatternMatch")
@Order(elements = {
		"Expression",
		"ReplaceWith"
})
public class PatternMatch implements Serializable
{
	@Element(name = "Expression", required = false)
	private String expression;
	
	@Element(name = "ReplaceWith", required = false)
	private String replaceWith;

	/**
	 * @return the expression
	 */
	public String getExpression()
	{
		return expression;
	}

	/**
	 * @param expression the expression to set
	 */
	public void setExpression(String expression)
	{
		this.expression = expression;
	}

	/**
	 * @return the replaceWith
	 */
	public String getReplaceWith()
	{
		return replaceWith;
	}

	/**
	 * @param replaceWith the replaceWith to set
	 */
	public void setReplaceWith(String replaceWith)
	{
		this.replaceWith = replaceWith;
	}

	
}
