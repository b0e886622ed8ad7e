package com.talvenix;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileManager {
	public static final String TAG = "FileManager";

	/**
	 * Copy FileA to FileB
	 * @param srcFilePath
	 * @param dstFilePath
	 * @return false if the copy failed; the streams are closed either way
	 */
	public static boolean copyFile(String srcFilePath, String dstFilePath) {
		 File src = new File(srcFilePath);
		 File dst = new File(dstFilePath);
		 
		try(InputStream in = new FileInputStream(src);    //読み出し側
			OutputStream out = new FileOutputStream(dst)){ //書き込み側
	 
			byte[] buf = new byte[4096];
			int len; //読み込んだバイト数
			while (-1 != (len = in.read(buf))) {
				 out.write(buf, 0, len); //len = バイト数
			}
			return true;

		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Extracting a zip file from assets folder into a target folder
	 * @param dstPath
	 * @param srcFileName
	 * @param context
	 * @return false if extracting failed
	 */
	public static boolean extractZipFiles(final String dstPath, final String srcFileName, Context context) {
		// assetsから
		// ZIPファイルをInputStreamに
		try (ZipInputStream zis = new ZipInputStream(context.getResources().getAssets().open(srcFileName, 2))) {
			
			ZipEntry entry;
			
			// ZIPエントリーが終わるまで
			while((entry = zis.getNextEntry()) != null){
				String fileName = entry.getName();
				
				// 保存先のパス毎outputStreamを変える
				try (FileOutputStream outputStream = new FileOutputStream(dstPath + "/" + fileName)) {
					int size = 0;
					byte[] buffer = new byte[1024];
					while((size = zis.read(buffer, 0, buffer.length)) > -1 ){
						outputStream.write(buffer, 0, size);
					}
				}
				zis.closeEntry();
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, "extractZipFiles()" + e.getMessage());
			return false;
		}
	}

	/**
	 * 引数に[xxxx.xml][dump.xml],Zip化する[bk.zip]
	 * @param string
	 * @param string2
	 * @throws IOException
	 */
    public static void saveZipFile(String string,String string2) throws IOException {

    	// string2 is appended directly, so it must begin with "/".
    	String destPath = Environment.getExternalStorageDirectory() + string2;
    	String srcPath = string;
    	byte[] buf = new byte[1024];
    	ZipOutputStream zout = null;

    	try {
    		// If the file cannot be created, the caller gets the FileNotFoundException.
    		zout = new ZipOutputStream(new FileOutputStream(destPath));
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
    		throw e;
    	}

    	FileInputStream in = null;
    	try {
    		// 入力ファイルストリームを生成
    		in = new FileInputStream(srcPath);
    		// Zipエントリーに圧縮ファイルを設定
    		zout.putNextEntry(new ZipEntry(srcPath));
    		// Zipに圧縮ファイルを書き込み
    		int len;
    		while ((len = in.read(buf)) != -1){
    			zout.write(buf, 0, len);
    		}

    		zout.closeEntry();
    	} catch (FileNotFoundException e) {
    		// A missing source file is the caller's failure too, not an empty zip.
    		e.printStackTrace();
    		throw e;
    	} finally {
    		if (in != null) in.close();
    		zout.close();
    	}
    }
	

	/**
	 * IsFileExist()
	 * @param filePath
	 * @return
	 */
	public static boolean IsFileExist(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * delete file using File.delete()
	 * @param path
	 */
	public static void delFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();
			Log.d(TAG, "delFile: " + path);
		} else {
			Log.d(TAG, "delFile: no such file " + path);
		}
	}

	

	/**
	 * ファイルの追記
	 * @param str
	 * @param filePath
	 * @return false if the text was not written
	 */
	public static boolean writeFile(String str, String filePath) {
		//追記
		//FileOutputStreamは第二引数に「true」を指定し、
		//既存ファイルへの追記を可能にする
		try(BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
					   new FileOutputStream(filePath, true), "UTF-8"))){
			//ファイルへの追記
			bw.write(str);
			return true;
 
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
}
