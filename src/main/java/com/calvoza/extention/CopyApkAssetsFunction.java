/*
 * Copies a file or directory tree from the APK's bundled assets to a filesystem path for AIR,
 * doing the copy on a background AsyncTask. call reads the two paths, starts CopyHelper and
 * returns at once. CopyHelper runs the recursive copy2sdcard and copyfile2sdcard pair and then
 * reports copyApkFile_succ or copyApkFile_fail through a status event. The boolean returned by
 * call only means the task was started, not that copying finished.
 */
package com.calvoza.extention;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CopyApkAssetsFunction implements FREFunction {

	public static final String FUNCTION_NAME = "copyApkFile";

	/**
	 * A non-empty asset listing means src is a directory, so dest is created and each child is
	 * copied as a file; if that throws, the child is retried recursively as a directory. An empty
	 * listing, which an empty directory also gives, is copied as a single file.
	 */
	private void copy2sdcard(String src, String dest, AssetManager am)
			throws Exception {
		String[] list = am.list(src);
		if (list.length > 0)// 目录
		{
			File folder = new File(dest);
			if (!folder.exists()) {
				mkdir(folder);
			}
			for (String name : list) {
				try {
					copyfile2sdcard(src + "/" + name, folder.getPath() + "/"
							+ name, am);
				} catch (Exception e) {
					// ~ 如果操作失败，则可能是目录（补救）
					copy2sdcard(src + "/" + name,
							new File(folder, name).getPath(), am);
				}

			}
		} else {
			copyfile2sdcard(src, dest, am);
		}

	}

	// 通过字节流复制文件
	private void copyfile2sdcard(String src, String dest, AssetManager am)
			throws Exception {
		// Try-with-resources closes both streams even when a read or write throws, and the
		// exception still reaches the caller.
		try (BufferedInputStream bis = new BufferedInputStream(am.open(src));
				OutputStream bos = new FileOutputStream(dest)) {
			byte[] buf = new byte[8192];
			int len = 0;
			while ((len = bis.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
		}
	}

	/**
	 * Creates missing parents first, from the top down, before creating this directory.
	 */
	private void mkdir(File file) {
		if (!file.exists()) {
			if (!file.getParentFile().exists()) {
				mkdir(file.getParentFile());
			}
			file.mkdir();
		}

	}

	@Override
	public FREObject call(FREContext ctx, FREObject[] objects) {
		FREObject er = null;
		String errorMsg = "";
		try {
			er = FREObject.newObject(false);
			Activity ac = ctx.getActivity();

			AssetManager am = ac.getAssets();
			try {
				// Argument 0 is the asset path and argument 1 the destination path. A missing
				// argument or a failed conversion returns the exception message instead of true.
				String src = objects[0].getAsString();
				String dest = objects[1].getAsString();

				new CopyHelper(src, dest, am, ctx).execute();
				er = FREObject.newObject(true);
			} catch (Exception e) {
				errorMsg = e.getMessage();
				er = FREObject.newObject(errorMsg);
			}
		} catch (Exception e) {
			try {
				er = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}

		}
		return er;
	}

	private class CopyHelper extends AsyncTask<Void, Void, Boolean> {

		private String dest, source;
		private AssetManager am;
		private FREContext ctx;
		private String errorMsg = "";

		public CopyHelper(String src, String dst, AssetManager a, FREContext c) {
			dest = dst;
			source = src;
			am = a;
			ctx = c;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				copy2sdcard(source, dest, am);
				return true;
			} catch (Exception e) {
				errorMsg = e.getMessage();
				Log.e("CopyApkAssetsFunction$CopyHelper-doInBackground:errorMsg:",
						errorMsg);
				return false;
			}

		}

		@Override
		protected void onPostExecute(Boolean result) {

			Log.e("CopyApkAssetsFunction$CopyHelper-onPostExecute:errorMsg",
					errorMsg);
			Log.e("CopyApkAssetsFunction$CopyHelper-onPostExecute:result",
					result.toString());

			if (result)
				ctx.dispatchStatusEventAsync("copyApkFile_succ", "");
			else
				ctx.dispatchStatusEventAsync("copyApkFile_fail", "");

		}
	}

}
