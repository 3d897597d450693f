/*
 * Saves and loads one Java-serialized object per file in the app's private storage.
 */
package com.renvevik.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil
{
	/**
	 * Replaces any existing file of that name. Throws IOException, including
	 * NotSerializableException when the object cannot be serialized.
	 */
	public static void writeObject(Context context, String fileName, Object jsonObject) throws IOException
	{
		FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		ObjectOutputStream os = new ObjectOutputStream(fos);
		os.writeObject(jsonObject);
		os.close();
		fos.close();
	}

	/**
	 * Returns null on any failure, such as a missing file, a corrupt stream or an unknown class,
	 * so the caller cannot tell these cases apart, nor from a stored null.
	 */
	public static Object readObject(Context context, String fileName)
	{
		try
		{
			FileInputStream fis = context.openFileInput(fileName);
			ObjectInputStream is = new ObjectInputStream(fis);
			Object simpleClass = is.readObject();
			is.close();
			fis.close();
			return simpleClass;
		}
		catch(Exception ex)
		{
			return null;
		}
	}
}
