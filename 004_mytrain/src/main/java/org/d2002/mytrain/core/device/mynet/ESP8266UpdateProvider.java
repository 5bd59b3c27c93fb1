/*
 * Serves firmware and flash-filesystem updates to MyNet devices from resources inside an OSGi
 * bundle, under a root path given at construction. processRequest reads the request parameters
 * from a MyNetUpdateServiceHandler. It answers with a text version file, a zip archive, one
 * filesystem file or one firmware image, or with error 400. generateVersionFile builds the
 * manifest listing each servable file with its size, CRC, compression flag and download URL. The
 * archive packs the same resources plus that manifest as version.txt.
 */
package org.d2002.mytrain.core.device.mynet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class ESP8266UpdateProvider extends MyNetUpdateProvider {

	private static final String FIRMWARE_SUBPATH = "firmware/";
	private static final String SPIFFS_SUBPATH = "spiffs/";
	
	//Entries of update requests
	private static final String ERD_DATA = "data"; 				
	/**
	 * These are request parameter names; the same strings also name URL parts and the kinds of
	 * lines in the version file.
	 */
	private static final String ERD_ARCHITECTURE = "archi"; 	
	private static final String ERD_FILE = "file"; 
	private static final String ERD_FIRMWARE = "firmware"; 
	private static final String ERD_GZIP = "gzip"; 

	/**
	 * Optional file at the spiffs root whose compression key holds space-separated path prefixes;
	 * any file whose name ends with it is left out of the version file.
	 */
	private static final String EXPORT_PROPERTYFILE = "export.properties"; 
	private static final String PROPERTY_SPIFFS_COMPRESSION = "compression"; 

	private Bundle bundle;
	private String path;

	/**
	 * Platform.getBundle gives null for an unknown plugin id, which fails the Eclipse assertion.
	 * path is joined to the subfolder names with no separator added, so "p/" gives "p/spiffs/" and
	 * "p/firmware/".
	 */
	public ESP8266UpdateProvider(String pluginID, String path) {
		this.bundle = Platform.getBundle(pluginID);
		Assert.isNotNull(bundle);
		this.path = path;
	}

	@Override
	String getUpdateArchiveURL(String deviceType , MyNetUpdateServiceHandler service , String mirrorURL ) {
			return service.getFullURL("device" , deviceType , ERD_DATA , "archive" , ERD_GZIP , true);
	}

	/**
	 * Checks run in a fixed order: data=version, data=archive, then file, then firmware. The first
	 * match streams its answer and closes the output, and a request matching none gets 400. Any
	 * other data value falls through to the file and firmware checks. gzip is true only for the
	 * text "true" in any case, so a missing value means false.
	 */
	@Override
	void processRequest(String deviceType, MyNetUpdateServiceHandler service) throws IOException {
		String data = service.getRequestParameter(ERD_DATA);
		String architecture = service.getRequestParameter(ERD_ARCHITECTURE);
		String file = service.getRequestParameter(ERD_FILE);
		String firmware = service.getRequestParameter(ERD_FIRMWARE);
		boolean gzip = Boolean.valueOf(service.getRequestParameter(ERD_GZIP));


		// A request without architecture is served as esp32, which selects the firmware/esp32
		// folder for the version file.
		if(architecture == null) {
			architecture ="esp32";
			System.out.println("MYNET SERVICE UPDATER>>> Force architecture to" + architecture);
		}
		if(data != null) {
			//Description du firmware
			if(data.equals("version")) {
				System.out.println("MYNET SERVICE UPDATER>>> VERSION upload in progress");
				OutputStream out = service.getResponseOutputStream();
				generateVersionFile(deviceType , architecture , bundle, out , service);
				out.close();
				return;
			}
			//Zip de version
			if(data.equals("archive")) {
				System.out.println("MYNET SERVICE UPDATER>>> ARCHIVE upload in progress");
				OutputStream out = service.getResponseOutputStream();
				// Entries go in this order: filesystem files, firmware, then version.txt. An
				// exception while adding files is only printed, and the archive still ends with
				// version.txt.
				ZipOutputStream zos = new ZipOutputStream(out);
				try {
					List<String> files = new ArrayList<String>();
					//Fileystem
					scanBundleEntries(files , bundle, getSPIFFSPath());
					for(String entry : files) {
						// With spiffs path "p/spiffs/" (length 9), "p/spiffs/index.htm" becomes
						// "/index.htm" and is stored as entry "/index.htm.zip".
						String localPath = entry.substring(getSPIFFSPath().length() - 1);
						ZipEntry zipEntry = new ZipEntry(localPath + ".zip");
						zos.putNextEntry(zipEntry);
						// Each file is written to a temporary file, copied into the open zip
						// entry, then the temporary file is deleted.
						File tmpFile = File.createTempFile("mycube", "");
						FileOutputStream fos = new FileOutputStream(tmpFile);
						transmitBundleResource(bundle, getSPIFFSPath() + localPath , gzip , service, fos , false);
						fos.close();
						FileInputStream fin = new FileInputStream(tmpFile);
						Misc.copyStream(fin, zos);
						fin.close();
						tmpFile.delete();
					}
					files.clear();
					//Firmware
					scanBundleEntries(files , bundle, getFirmwarePath());
					for(String entry : files) {
						if(isValidFirmware(entry)) {
							String localPath = entry.substring(getFirmwarePath().length() - 1);
							ZipEntry zipEntry = new ZipEntry(localPath);
							zos.putNextEntry(zipEntry);
							transmitBundleResource(bundle, getFirmwarePath() + localPath , false , service, zos , false);
						}
					}

				}catch(Exception e) {
					e.printStackTrace();
				}
				//Version
				ZipEntry zipEntry = new ZipEntry("version.txt");
				zos.putNextEntry(zipEntry);
				generateVersionFile(deviceType , architecture , bundle, zos, service);
				zos.close();
				out.close();
				return;
			}
		}
		//Fichier
		if(file != null) {
			System.out.println("MYNET SERVICE UPDATER>>> FILE upload in progress");
			OutputStream out = service.getResponseOutputStream();
			transmitBundleResource(bundle, getSPIFFSPath() + file , gzip , service, out , true);
			out.close();
			return;
		}
		//Firmware
		if(firmware != null) {
			System.out.println("MYNET SERVICE UPDATER>>> FIRMWARE upload in progress");
			OutputStream out = service.getResponseOutputStream();
			transmitBundleResource(bundle, getFirmwarePath() + firmware , false , service, out , true);
			out.close();
			return;
		}
		//Autre . Erreur de requete
		service.sendError(400);
	}


	private String getSPIFFSPath() {
		return path + SPIFFS_SUBPATH ;
	}


	private String getFirmwarePath() {
		return path + FIRMWARE_SUBPATH ;
	}

	private String getFirmwarePath(String architecture) {
		return path + FIRMWARE_SUBPATH + architecture ;
	}

	/**
	 * Génère un fichier de versions.
	 * Chaque fichier est décrit par une ligne : type;chemin;taille;crc;compression;url
	 * @param deviceType
	 * @param architecture
	 * @param bundle
	 * @param os
	 * @param service
	 * @throws IOException 
	 */
	private void generateVersionFile(String deviceType , String architecture , Bundle bundle , OutputStream os, MyNetUpdateServiceHandler service) throws IOException {
		// Output order is four header lines, then every key of each .props file in the
		// architecture folder (lower-cased, in Properties hash order), then filesystem lines, then
		// firmware lines. Each of the last two sections appears only when its preference allows
		// it.
		StringBuffer buffer= new StringBuffer();
		
		buffer.append("baseUrl" + ";" + service.getFullURL("device" , deviceType) + "\n");
		buffer.append("deviceType" + ";" + deviceType + "\n");
		buffer.append(ERD_ARCHITECTURE + ";" + architecture + "\n");
		buffer.append("version" + ";" + HWPlatformManager.getInstance().getProperties("mycube.war.version") + "\n");
		//Recherche d'un fichier de version
		for(String file : scanBundleFiles(bundle , getFirmwarePath(architecture) , false)) {
			
			if(file.endsWith(".props")){
				Properties versionProps = new Properties();
				versionProps.load(bundle.getEntry(file).openStream());
				for(Map.Entry<Object, Object> entry : versionProps.entrySet()) {
					buffer.append(entry.getKey().toString().toLowerCase() + ";" + entry.getValue() + "\n");
				}
			}
		}
		//
		//Fichiers du filesystem
		//
		if(PreferenceConstants.isFileSystemUpdateAllowed()) {
			long ts = System.currentTimeMillis();
			System.out.println("MYNET SERVICE UPDATER>>> Generating version data for FILE SYSTEM");
			List<String> files = new ArrayList<String>();
			scanBundleEntries(files, bundle, getSPIFFSPath());
			//Cherche la propriété de compression
			Properties exportProperties = new Properties();
			URL propertyFileUrl = bundle.getEntry(getSPIFFSPath() + EXPORT_PROPERTYFILE);
			//Filtres de compression par défaut. 
			String compressionFilers = "www";	
			if(propertyFileUrl != null) {
				exportProperties.load(propertyFileUrl.openStream());
				compressionFilers = exportProperties.getProperty(PROPERTY_SPIFFS_COMPRESSION, "www");
			}
			System.out.println("Compression Filter = " + compressionFilers);
			for(String file : files) {
				if(!file.endsWith(EXPORT_PROPERTYFILE)){
					boolean compressed = false;
					//Compression ??
					//On supprime la racine pour pouvoir la mapper facilement sur un autre systeme
					// /spiffs/index.htm --> /index.htm
					String localPath = file.substring(getSPIFFSPath().length() - 1);
					// Each non-empty space-separated token is tested as a prefix of localPath, and
					// one match marks the file compressed; "www  img" splits into "www", "" and
					// "img", and the empty token is skipped.
					for(String compressionFiler : compressionFilers.split(" ")){
						if(compressionFiler.length() > 0) {
							if(localPath.startsWith(compressionFiler)) {
								compressed = true;
							}
						}
					}
					SizeAndCRCOutputStream details = getBundleResourceDetails(bundle, file , compressed);
					String url = service.getFullURL("device" , deviceType , ERD_GZIP , compressed , ERD_FILE , localPath);
					// Example: file;/index.htm;1234;1a2b3c;1;url. Integer.toHexString prints the
					// CRC unsigned, so -1 appears as ffffffff.
					buffer.append(String.format("%s;%s;%d;%s;%d;%s\n", ERD_FILE,localPath,details.getSize(),Integer.toHexString(details.getCRC()),compressed ? 1:0,url));
				}
			}
			System.out.printf("MYNET SERVICE UPDATER>>> %d ms\n" , System.currentTimeMillis() - ts);
		}else {
			System.out.println("MYNET SERVICE UPDATER>>> Skip version data for FILE SYSTEM");
		}

		//Fichiers du firmware
		if(PreferenceConstants.isFirmwareUpdateAllowed()) {
			long ts = System.currentTimeMillis();
			System.out.println("MYNET SERVICE UPDATER>>> Generating version data for FIRMWARE");
			List<String> firmwares = new ArrayList<String>();
			scanBundleEntries(firmwares , bundle, getFirmwarePath(architecture));
			for(String firmware : firmwares) {
				if(isValidFirmware(firmware)) {
					SizeAndCRCOutputStream details = getBundleResourceDetails(bundle, firmware,false);
					// With "p/firmware/" (length 11), "p/firmware/esp32/app.bin" becomes
					// "/esp32/app.bin" for the download URL.
					String localPath = firmware.substring(getFirmwarePath().length() - 1);
					// Type is the path below the architecture folder, e.g. "/app.bin" from
					// "p/firmware/esp32/app.bin".
					String type = firmware.substring(getFirmwarePath(architecture).length());
					String url = service.getFullURL("device" , deviceType , ERD_FIRMWARE , localPath);
					//On supprime la racine pour pouvoir la mapper facilement sur un autre systeme
					if(architecture.equals("esp8266")) {
						buffer.append(String.format("%s;%s;%d;%s;%d;%s\n", ERD_FIRMWARE,type,details.getSize(),Integer.toHexString(details.getCRC()),0,url));
					}else {
						String type2 = ERD_FIRMWARE + "." + architecture;
						buffer.append(String.format("%s;%s;%d;%s;%d;%s\n", type2,type,details.getSize(),Integer.toHexString(details.getCRC()),0,url));
					}
				}
			}
			System.out.printf("MYNET SERVICE UPDATER>>> %d ms\n" , System.currentTimeMillis() - ts);
		}else {
			System.out.println("MYNET SERVICE UPDATER>>> Skip version data for FIRMWARE");
		}		

		System.out.println("MYNET SERVICE UPDATER>>> GENERATED VERSION FILE \n" + buffer.toString());
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("\n");

		//Ecriture
		os.write(buffer.toString().getBytes());
		
	}

	/**
	 * Only names ending in ".bin" count as firmware, case-sensitively, both in the archive and in
	 * the version file.
	 */
	private boolean isValidFirmware(String file) {
		return file.endsWith(".bin");
	}


}
