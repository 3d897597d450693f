package com.tm.util;

import androidx.core.text.HtmlCompat;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

public class StringUtil
{
	/**
	 * Reads the whole stream as UTF-8 text, or null when reading fails; the caller closes the
	 * stream.
	 */
	public static String convertStreamToString(InputStream stream)
	{
		try
		{
			// readBytes reads to the end of the stream but does not close it.
			return new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure, including a null stream, gives null rather than a partial string.
			return null;
		}
	}

	/**
	 * Turns HTML entities and tags into plain text; null gives an empty string.
	 */
	public static String htmlDecode(String text)
	{
		if (text == null)
			return "";
		return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
	}

	/**
	 * UTF-8 URL encoding; null gives an empty string.
	 */
	public static String urlEncode(String text)
	{
		try
		{
			// Form encoding: a space becomes "+", not "%20".
			return URLEncoder.encode(text != null ? text : "", "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Every Java platform supports UTF-8, so this branch is never reached.
			return "";
		}
	}
}
