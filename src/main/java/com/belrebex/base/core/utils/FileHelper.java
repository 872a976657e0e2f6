/*
 * Builds app folders under external storage, formats byte counts and decimal results, lists
 * directory entries, and guesses a file's type from its first bytes. getUserDiskDir and
 * getAppDownloadDir create their folder before returning it. File typing reads up to 50 bytes,
 * turns them into hex with bytesToHex, and compares that hex against the prefixes in
 * fileSignatures. tbsTempPath is computed from the application's cache path when the class loads,
 * so AppContext must already hold the application.
 */
package com.belrebex.base.core.utils;

import android.os.Environment;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.FileUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FileHelper {
    public static final String appDirSegment = File.separator + "youban" + File.separator;
    public static final String diskDirPath = appDirSegment + "disk" + File.separator;
    public static String tbsTempPath;
    
    static {
        tbsTempPath = FileUtils.getCachePath(AppContext.getApplication()) + File.separator + "TbsReaderTemp";
    }
    
    public static void createTbsTempDir() {
        File dir = new File(tbsTempPath);
        if(!dir.exists()){
            // mkdir creates only the last path segment, so nothing is made if the cache path
            // itself is missing; its result is ignored.
            dir.mkdir();
        }
    }
	
	public static String formatFileSize(long fileSize) {
		// The first three factors multiply to 2^30, which still fits in an int, before the long
		// multiply. Each branch divides by its unit and keeps one decimal, so 1536 gives "1.5KB";
		// zero or negative sizes print as "0B".
		if (fileSize >= (1024 * 1024 * 1024 * 1024L)) {
			return String.format("%.1fTB", (float) fileSize / (1024 * 1024 * 1024 * 1024L));
		} else if (fileSize >= (1024 * 1024 * 1024)) {
			return String.format("%.1fGB", (float) fileSize / (1024 * 1024 * 1024));
		} else if (fileSize >= (1024 * 1024)) {
			return String.format("%.1fMB", (float) fileSize / (1024 * 1024));
		} else if (fileSize >= 1024) {
			return String.format("%.1fKB", (float) fileSize / 1024);
		} else {
			return String.format("%.0fB", (float) (fileSize <= 0 ? 0 : fileSize));
		}
	}
	
	public static void clearDiskFiles() {
	    String userDiskDir = getUserDiskDir();
	    // Hidden files are included. listFiles2 returns null for a missing or empty folder, which
	    // the check below treats as nothing to delete.
	    ArrayList<File> diskfiles = listFiles2(userDiskDir, true);
	    if(diskfiles!=null && diskfiles.size()>0){
	        int len = diskfiles.size();
	        for (int i = 0; i < len; i++) {
	            if(diskfiles.get(i).exists()){
	                // Only top-level entries are deleted, and File.delete removes a directory only
	                // when it is empty.
	                diskfiles.get(i).delete();
	            }
	        }
        } 
	}

    public static String divideToString(long value, long divider, int scale) {
        // If either operand is zero, the result is "0.00" whatever the scale.
        if (value == 0 || divider == 0) {
            return "0.00";
        }
        BigDecimal bValue = new BigDecimal(value);
        BigDecimal bDivider = new BigDecimal(divider);
        // Rounds half up at the given scale, so 2 / 3 with scale 2 gives "0.67".
        return bValue.divide(bDivider, scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    public static String multiplyToString(double value, long divider, int scale) {
        if (value == 0 || divider == 0) {
            return "0.00";
        }
        // new BigDecimal(double) keeps the exact binary value of the double, so the only rounding
        // happens in setScale after the multiply. For example, 1.5 times 100 with scale 2 gives
        // "150.00".
        BigDecimal bValue = new BigDecimal(value);
        BigDecimal bDivider = new BigDecimal(divider);
        return bValue.multiply(bDivider).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
	/**
	 * 磁盘下所有文件夹顶层文件夹列表
	 */
	public static Observable<String[]> listCandidateDirs(){
		// Each location that exists and is not empty is emitted as one array of full paths, in the
		// fixed order below, followed by onComplete; missing locations emit nothing. The work runs
		// on the subscribing scheduler, and an exception thrown here reaches the subscriber as
		// onError.
		return Observable.create(subscriber -> {
				String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
				String tencentDir = rootDir + File.separator + "tencent";
				
				String[] tempList = listFilePaths(tencentDir + File.separator + "MicroMsg");
				if(tempList!=null && tempList.length>0){
					subscriber.onNext(tempList);
				}
				tempList = listFilePaths(tencentDir + File.separator + "MicroMsg" +File.separator +"Download");
				if(tempList!=null&& tempList.length>0){
					subscriber.onNext(tempList);
				}
				tempList = listFilePaths(tencentDir + File.separator + "MicroMsg" +File.separator +"WeiXin");
				if(tempList!=null && tempList.length>0){
					subscriber.onNext(tempList);
				}
				
				//[rootDir]/tencent/MicroMsg/[最长的子目录名]/video
				File tempFile = new File(tencentDir+File.separator+"MicroMsg");
				if(tempFile.isDirectory()){
					String[] secondDirNameList = tempFile.list();
					String longLess = "";
					if(secondDirNameList != null){
						for(String secondItem : secondDirNameList){
							// Keeps the longest non-blank child name. When lengths are equal, the
							// first name seen stays, so "ab", "xyz", "uvw" picks "xyz".
							if(TextUtil.isBlank(secondItem) || (longLess.length() >= secondItem.length())){
								continue;
							}
							longLess = secondItem;
						}
					}
					if(!TextUtil.isBlank(longLess)){
						tempList = listFilePaths(tempFile.getAbsolutePath()+File.separator+longLess+File.separator+"video");
						if(tempList!=null&& tempList.length>0){
							subscriber.onNext(tempList);
						}
					}
				}
				
				//发现文件夹：[rootDir]/tencent/QQfile_recv
				tempList = listFilePaths(tencentDir+File.separator+"QQfile_recv");
				if(tempList!=null&& tempList.length>0){
					subscriber.onNext(tempList);
				}
				//发现文件夹：[rootDir]/tencent/QQ_Images
				tempList = listFilePaths(tencentDir+File.separator+"QQ_Images");
				if(tempList!=null&& tempList.length>0){
					subscriber.onNext(tempList);
				}				
				
				tempList = listFilePaths(FileUtils.getSDcardDir() + diskDirPath);
				if(tempList!=null&& tempList.length>0){
					subscriber.onNext(tempList);
				}
				
				tempList = listFilePaths(getAppDownloadDir());
				if(tempList!=null&& tempList.length>0){
					subscriber.onNext(tempList);
				}
				
				subscriber.onComplete();
		});
	}

	public static String getAppDownloadDir() {
		
		String dir = FileUtils.getSDcardDir() + appDirSegment + AppContext.getApplication().getString(R.string.app_name);
		File file = new File(dir);
		if(!file.exists()){
			boolean result = file.mkdirs();
			LogUtils.setLogTag("@@@@ result:"+result);
		}
		return file.getAbsolutePath();
	}
    
    public static String getUserDiskDir() {
        String dir = FileUtils.getSDcardDir() + diskDirPath + UserSession.getInstance().getUserId() + File.separator; 
        File file = new File(dir);
        if(!file.exists()){
            file.mkdirs();
        }
        // Includes the current user id from UserSession and ends with a separator, unlike
        // getAppDownloadDir, which returns an absolute path without one.
        return dir;
    }	
	
	/**
	 * 获取文件后缀
	 * @param fileName
	 * @return null 或小写后缀名
	 */
	public static String getFileExtension(String fileName) {
		if (fileName == null || fileName.length() <= 0) {
			return fileName;
		}
		fileName = fileName.toLowerCase();
		int lastDot = fileName.lastIndexOf('.');
		// Only a dot that is not the last character splits the name, so "Report.PDF" gives "pdf".
		// "README" and "file." come back whole but lowercased, and null or empty names are
		// returned unchanged.
		if(lastDot > -1 && lastDot < fileName.length()-1) {
			fileName = fileName.substring(lastDot+1);
		}
		return fileName;
	}
    
    public static final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (null != bytes && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking to 0..255 lets negative bytes print as two hex digits, and single digits
                // get a leading zero, so 0x0A and 0xFF give "0aff". Null or empty input returns
                // null.
                int intValue = 0xFF & bytes[i];
                String hex = Integer.toHexString(intValue);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        } else {
            return null;
        }
    }
    
    public static final String getFileType(File f) {
        String type = null;
        byte[] fileBytes = new byte[50];
        try (FileInputStream is = new FileInputStream(f)) {
            // A single read may fill fewer than 50 bytes, and the unfilled positions stay zero.
            // Open or read failures are printed, and null is returned.
            is.read(fileBytes);
            type = matchSignature(fileBytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return type;
    }
    
    public static final String matchSignature(byte[] fileBytes) {
        String fileType = null;
        Iterator<Entry<String, String>> entryIterator = fileSignatures.entrySet().iterator();
        // String.valueOf turns a null hex result into "null", which no signature matches. The hex
        // is lowercase, so it is uppercased before being compared with the uppercase prefixes.
        String bytesAsHexString = String.valueOf(bytesToHex(fileBytes));
        while (entryIterator.hasNext()) {
            Entry<String, String> entry = entryIterator.next();
            String value = entry.getValue();
            // Returns the key of the first matching entry in HashMap iteration order, or null if
            // none matches.
            if (bytesAsHexString.toUpperCase().startsWith(value)) {
                fileType = entry.getKey();
                break;
            }
        }
        return fileType;
    }
    
    public static final Map<String, String> fileSignatures = new HashMap<String, String>();
    static {
          initSignatures();
      }

    private static void initSignatures() {
          fileSignatures.put("jpg", "FFD8FF");
          fileSignatures.put("png", "89504E47");
          fileSignatures.put("gif", "47494638");
          fileSignatures.put("tif", "49492A00");
          fileSignatures.put("bmp", "424D");
          fileSignatures.put("dwg", "41433130");
          fileSignatures.put("html", "68746D6C3E");
          fileSignatures.put("rtf", "7B5C727466");
          fileSignatures.put("xml", "3C3F786D6C");
          fileSignatures.put("zip", "504B0304");
          fileSignatures.put("rar", "52617221");
          fileSignatures.put("psd", "38425053");
          fileSignatures.put("eml", "44656C69766572792D646174653A");
          fileSignatures.put("dbx", "CFAD12FEC5FD746F");
          fileSignatures.put("pst", "2142444E");
          fileSignatures.put("xls", "D0CF11E0");
          fileSignatures.put("doc", "D0CF11E0");
          fileSignatures.put("mdb", "5374616E64617264204A");
          fileSignatures.put("wpd", "FF575043");
          fileSignatures.put("eps", "252150532D41646F6265");
          fileSignatures.put("ps", "252150532D41646F6265");
          fileSignatures.put("pdf", "255044462D312E");
          fileSignatures.put("qdf", "AC9EBD8F");
          fileSignatures.put("pwl", "E3828596");
          fileSignatures.put("wav", "57415645");
          fileSignatures.put("avi", "41564920");
          fileSignatures.put("ram", "2E7261FD");
          fileSignatures.put("rm", "2E524D46");
          fileSignatures.put("mpg", "000001BA");
          fileSignatures.put("mov", "6D6F6F76");
          fileSignatures.put("asf", "3026B2758E66CF11");
          fileSignatures.put("mid", "4D546864");
          fileSignatures.put("html", "3C21444F43545950");
    }

	
	public static ArrayList<File> listFiles2(String dirPath,boolean isShowHiddenFile){
        ArrayList<File> res = new ArrayList<File>();
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        // A missing, unreadable or entry-less folder returns null rather than an empty list. If
        // every entry is hidden and filtered out, an empty list is returned.
        if(files == null || files.length ==0 ){
            return null;
        }

        for ( File file:files){
            if(isShowHiddenFile){
                res.add(file);
            }else{
                if(!file.isHidden()){
                    //排除隐藏文件
                    res.add(file);
                }
            }
        }
        //没有做file.length()的判断

        Collections.sort(res, (file1, file2) -> {
            // Directories sort before files, and names are then compared with the case-sensitive
            // String.compareTo, so "B.txt" comes before "a.txt".
            if(file1.isDirectory()&&file2.isFile()){
                return -1;
            }else if(file1.isFile()&&file2.isDirectory()){
                return 1;
            }else{
                return file1.getName().compareTo(file2.getName());
            }
        });

        return res;
    }
	

	/**
	 * 返回指定目录下所有子文件路径列表
	 * @param dirPath
	 * @return 1. null: 路径不存在或为空文件夹 2. 文件本身路径 3. 填充路径后的列表
	 */
	private static String[] listFilePaths(String dirPath){
		File file = new File(dirPath);
		// A path to a single file returns just that path, while a missing path or an empty folder
		// returns null. Names from list() are bare, so the folder path is prefixed onto each one
		// in place.
		if(file.exists() == false){
			return null;
		}else if(file.isFile()){
			return new String[]{dirPath};
		}
		
		if(file.isDirectory()){
			String[] nameList = file.list();
			if(nameList!=null && nameList.length>0){
			    int len = nameList.length;
			    for (int i = 0; i < len; i++) {
			        nameList[i] = dirPath + File.separator + nameList[i];
                }
				return nameList;
			}else{
				return null;
			}
		}else{
			return null;
		}
	}
	
	public static String createTempImagePath(){
		// The name is the current time in milliseconds plus ".jpg", inside the download folder,
		// which this call creates if needed.
		return getAppDownloadDir() + File.separator + System.currentTimeMillis() + ".jpg";
	}
}
