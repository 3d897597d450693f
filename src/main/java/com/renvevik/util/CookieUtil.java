/*
 * Parses an SSO cookie into a map. The cookie is decoded twice as URL text, split on colons into
 * pairs, and each pair is split on "=" into a lower-cased key and a value. For example,
 * "a=1:B=2:c" gives a→"1", b→"2" and c→"".
 */
package com.renvevik.util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;

public class CookieUtil
{
	public static HashMap<String, String> parseSSOCookie(String encryptedCookie, boolean singleSignOn)
	{
		try
		{
			// The cookie is URL-encoded twice
			String decryptedCookie = URLDecoder.decode(encryptedCookie, "UTF-8");
			decryptedCookie = URLDecoder.decode(decryptedCookie, "UTF-8");
			HashMap<String, String> cookieDecodedValues = new HashMap<String, String>();

			String[] keyValueCouple = decryptedCookie.split(":");
			String[] keyAndValue;

			for(int i = 0; i < keyValueCouple.length; i++)
			{
				try
				{
					keyAndValue = keyValueCouple[i].split("=");
					String value = "";
					// A pair with no "=" maps to an empty value. Only the text between the first
					// and second "=" is kept, so "k=a=b" gives "a".
					if(keyAndValue.length > 1)
						value = keyAndValue[1];

					cookieDecodedValues.put(keyAndValue[0].toLowerCase(Locale.US), value);
				}
				catch(Exception e){}
			}

			return cookieDecodedValues;
		}
		catch(Exception e)
		{
			// A failure such as null input or a malformed percent escape returns null, not an
			// empty map.
			return null;
		}
	}
}
