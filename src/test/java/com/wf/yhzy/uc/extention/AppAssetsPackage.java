package com.wf.yhzy.uc.extention;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands for the app package that holds the game's assets, the host's part: zips a folder as
 * assets/... into a temporary APK and adds it to the application's AssetManager. Folders get
 * entries of their own: Robolectric lists every entry under a path, and a folder listed before
 * its files lets the copy make it first.
 */
public final class AppAssetsPackage {
	private AppAssetsPackage() {
	}

	public static void install(File folder) throws IOException {
		File apk = File.createTempFile("assets", ".apk");
		apk.deleteOnExit();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(folder.toPath())) {
			files = walk.skip(1).collect(Collectors.toList());
		}
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			for (Path file : files) {
				String name = folder.toPath().relativize(file).toString().replace(File.separatorChar, '/');
				boolean directory = Files.isDirectory(file);
				zip.putNextEntry(new ZipEntry("assets/" + name + (directory ? "/" : "")));
				if (!directory) {
					Files.copy(file, zip);
				}
				zip.closeEntry();
			}
		}
		ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getApplication().getAssets(),
				"addAssetPath", ClassParameter.from(String.class, apk.getPath()));
	}
}
