package com.tm.util;

import android.content.Context;

import com.tm.objects.DataInfo;

import java.io.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil
{
	/**
	 * The object and everything it references must be Serializable, or this throws. MODE_PRIVATE
	 * replaces any existing file.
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
	 * Returns null for a missing file, a read error or a class mismatch, so callers cannot tell
	 * these apart.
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

	/**
	 * Returns the page's data from its cache file while the file is younger than refreshMinutes
	 * (or always, when isCheckTime is false); otherwise fetches and parses url and writes the
	 * result to the file. When the fetch gives nothing, the stale file is used.
	 */
	public static DataInfo updateFile(Context context, String fileName, String url, int refreshMinutes, boolean isCheckTime, String arrName, boolean isMain)
	{
		DataInfo dataInfo = new DataInfo();
		File file = context.getFileStreamPath(fileName);
		boolean fresh = file.exists() && (!isCheckTime || System.currentTimeMillis() - file.lastModified() < refreshMinutes * 60 * 1000L);
		if (fresh)
			dataInfo.setData(readObject(context, fileName));
		if (dataInfo.getData() == null)
		{
			Object data = JSONParserUtil.getObjectFromJson(context.getResources(), null, url, arrName, isMain, true);
			if (data != null)
			{
				try
				{
					writeObject(context, fileName, data);
				}
				catch (IOException e)
				{
				}
				dataInfo.setData(data);
			}
			else if (file.exists())
				dataInfo.setData(readObject(context, fileName));
		}
		return dataInfo;
	}
}
