package com.tm.util;

import android.content.Context;

import com.tm.objects.DataInfo;

import java.io.File;
import java.io.IOException;

/**
 * The current version's object files, with the older version's page cache on top.
 */
public class FileUtil extends com.renvevik.util.FileUtil
{
	/**
	 * Returns the page's data from its cache file while the file is younger than refreshMinutes
	 * (or always, when isCheckTime is false); otherwise fetches and parses url and writes the
	 * result to the file. When the fetch gives nothing, the stale file is used.
	 */
	public static DataInfo updateFile(Context context, String fileName, String url, int refreshMinutes, boolean isCheckTime, String arrName, boolean isMain)
	{
		DataInfo dataInfo = new DataInfo();
		File file = context.getFileStreamPath(fileName);
		// Age is compared in milliseconds: refreshMinutes of 15 gives 15 * 60 * 1000 = 900000.
		// With isCheckTime false, any existing file counts as fresh.
		boolean fresh = file.exists() && (!isCheckTime || System.currentTimeMillis() - file.lastModified() < refreshMinutes * 60 * 1000L);
		if (fresh)
			dataInfo.setData(readObject(context, fileName));
		// Also reached when the file is fresh but reading it gives null.
		if (dataInfo.getData() == null)
		{
			Object data = JSONParserUtil.getObjectFromJson(context.getResources(), null, url, arrName, isMain, true);
			if (data != null)
			{
				try
				{
					// A failed write is ignored, and the fetched data is still returned.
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
