/*
 * Maps lowercase file extensions to icon drawable arrays and sets a FileIcon's placeholder from a
 * file name's extension, falling back to an unknown icon, then points the FileIcon at an optional
 * cover URL. The static block fills iconMap and allExtensions once when the class loads. Lookups
 * go through FileHelper.getFileExtension, whose lowercased result matches the lowercased keys.
 */
package com.belrebex.base.core.utils;

import android.text.TextUtils;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FileIconUtils {
	private static HashMap<String, int[]> iconMap = new HashMap<String, int[]>();
	public static final List<String> docExtensions = Arrays.asList("doc", "dot", "docx", "docm", "dotm");
	public static final List<String> spreadsheetExtensions = Arrays.asList(
			"xls", "xlsx", "xlt", "xltx", "xlsm", "xltm");
	public static final List<String> presentationExtensions = Arrays.asList(
			"ppt", "pptx", "pptm", "pps", "ppsx");
	public static final List<String> pdfExtensions = Arrays.asList("pdf");
	public static final List<String> imageExtensions = Arrays.asList(
			"jpg", "jpeg", "bmp", "gif", "png");
	public static final List<String> archiveExtensions = Arrays.asList("zip", "rar");
	public static final List<String> audioExtensions = Arrays.asList("mp3", "wav", "amr");
	public static final List<String> videoExtensions = Arrays.asList(
			"rmvb", "mkv", "rm", "mp4", "wmv", "mpeg", "m4v", "3gp", "3gpp", "3g2",
			"3gpp2", "asf", "flv", "mov", "avi");
	public static final List<String> textExtensions = Arrays.asList("txt", "text");
	public static final List<String> allExtensions = new ArrayList<String>();

	static {
		Arrays.asList("mp3", "wav", "m4v");
		allExtensions.clear();
		registerIcons(imageExtensions, new int[]{R.drawable.icon_yun_pic},true);
		registerIcons(docExtensions, new int[]{R.drawable.icon_yun_doc_online},true);
		registerIcons(spreadsheetExtensions, new int[]{R.drawable.icon_yun_xls},true);
		registerIcons(videoExtensions, new int[]{R.drawable.icon_yun_video},true);
		registerIcons(presentationExtensions, new int[]{R.drawable.icon_yun_ppt}, true);
		// Text extensions get an icon but are left out of allExtensions because isall is false;
		// every other group is added there as well.
		registerIcons(textExtensions, new int[]{R.drawable.icon_yun_text},false);
		registerIcons(audioExtensions, new int[]{R.drawable.icon_yun_audio}, true);
		registerIcons(archiveExtensions, new int[]{R.drawable.icon_yun_zip}, true);
		registerIcons(pdfExtensions, new int[]{R.drawable.icon_yun_pdf}, true);
	}
	
	private static void registerIcons(List<String> register, int[] icons,boolean isall) {
		if (CollectionUtils.isNotEmptyCollection(register)) {
			if(isall) {
				allExtensions.addAll(register);
			}
			for(String registerStr:register){
				// Keys are lowercased to match the lowercased extension used at lookup. A later
				// registration of the same extension replaces the earlier icon array.
				iconMap.put(registerStr.toLowerCase(), icons);
			}
		}
	}

	public static String getFileNameFromPath(String path) {
		// With no slash, index is -1 and the whole path is returned, and a trailing slash gives an
		// empty string. For example, "/a/b.txt" gives "b.txt".
		int index = path.lastIndexOf("/");
		return path.substring(index + 1);
	}

	public static void setFileIcon(FileIcon fileIcon, String fileName, String coverUrl) {

		if (!TextUtils.isEmpty(fileName)) {
			String suffix = FileHelper.getFileExtension(fileName);
			int[] values = iconMap.get(suffix);
			if (values != null) {
				// Only the first icon in the registered array is used.
				fileIcon.getHierarchy().setPlaceholderImage(values[0]);
			} else {
				fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_unknown);
			}
		} else {
			fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_unknown);
		}

		if (!TextUtils.isEmpty(coverUrl)) {
			fileIcon.setImageURI(coverUrl);
		} else {
			// setImageURI is called on every path, with an empty string when no cover is given.
			fileIcon.setImageURI("");
		}
	}

	public static void setShareFileIcon(FileIcon fileIcon, String fileName, boolean isDir, int type, String coverUrl) {

		if (isDir) {
			// Type 1 and any unlisted value, such as 3, share the regular share icon, while types
			// 2 and 4 each have their own.
			switch (type) {
				case 1:
					fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_share_changgui);
                    break;
				case 2:
					fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_orgnization);
					break;

				case 4:
					fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_share_dir);
                    break;
				default:
					fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_share_changgui);
					break;
			}
		} else {
			// Files, as opposed to folders, use the same extension lookup and fallback as
			// setFileIcon.
			if (!TextUtils.isEmpty(fileName)) {
				String suffix = FileHelper.getFileExtension(fileName);
				int[] values = iconMap.get(suffix);
				if (values != null) {
					fileIcon.getHierarchy().setPlaceholderImage(values[0]);
				} else {
					fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_unknown);
				}
			} else {
				fileIcon.getHierarchy().setPlaceholderImage(R.drawable.icon_yun_unknown);
			}
		}

		if (!TextUtils.isEmpty(coverUrl)) {
			fileIcon.setImageURI(coverUrl);
		} else {
			fileIcon.setImageURI("");
		}
	}
}
