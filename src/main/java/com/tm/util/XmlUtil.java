package com.tm.util;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class XmlUtil
{
	/**
	 * Parses an XML reply into a DOM document; text that is not well-formed XML gives null.
	 */
	public static Document convertStringToDocument(String xmlStr)
	{
		try
		{
			// Uses the default factory settings, which are not namespace-aware. A null string also
			// ends in the catch and gives null.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xmlStr)));
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
