/*
 * Stores library resources as files and keeps the manager's ID and signature indexes in step.
 * registerFromInputStream uses the name within the category and the MD5 of the content to decide
 * whether to return an existing handle, overwrite it, merge a duplicate into it, move it, or
 * create a new descriptor. Every path that writes ends in store, which unregisters the handle,
 * updates its signature and type, writes the file and registers it again. registerFromDescriptor
 * registers descriptors read from the model.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.util.misc.InvisibleException;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * Handle of a resource stored as a file under the repository folder. Its signature is the MD5 of
 * the stored content.
 */
public class FileResourceHandle extends ExternalResourceHandle {

	// counters of the last import, reset by the caller
	public static int importedFileCount = 0;
	/**
	 * Each import adds one to importedFileCount and at most one to these counters; returning an
	 * existing handle unchanged adds none.
	 */
	public static int createdFileCount = 0;
	public static int existingFileReplacementCount = 0;
	public static int existingSignatureReplacementCount = 0;
	public static int existingSignatureReplacementByFileCount = 0;
	public static int existingFileReplacementBySignatureCount = 0;

	FileResourceHandle(ExternalResourceManager manager, FileResourceDescriptor descriptor) {
		super(manager, descriptor);
	}

	private FileResourceDescriptor getFileDescriptor() {
		return (FileResourceDescriptor) descriptor;
	}

	@Override
	public String getSignature() {
		return getFileDescriptor().getSignature();
	}

	public File getServerSideFile() {
		return ExternalResourceHelper.getServerSideFile_1(manager, getFileDescriptor());
	}

	@Override
	public boolean isMissing() {
		// True when nothing, or something other than a regular file, is at the path.
		return !getServerSideFile().isFile();
	}

	@Override
	public boolean isImage() {
		FileResourceType type = getFileDescriptor().getType();
		// UNKNOWN, which is set for content SWT cannot read, is never an image, even with a .png
		// name; only UNDETECTED falls back to the name.
		return (type == FileResourceType.IMAGE) || ((type == FileResourceType.UNDETECTED) && super.isImage());
	}

	@Override
	public URL getServerSideURL() {
		try {
			return getServerSideFile().toURI().toURL();
		}
		catch (MalformedURLException e) {
			throw new InvisibleException(e);
		}
	}

	private String describe() {
		return getCategoryPath() + getName() + " (" + getServerSideFile().length() + " octets)";
	}

	// Registration ***************************************************************************

	/**
	 * Registers the content under the name in the category (created if needed). Images are read
	 * and, when larger than maxImageSize (null: no limit), scaled down. A resource of the same
	 * name in the category, or of the same content elsewhere, is replaced or reused as the policy
	 * answers.
	 */
	static FileResourceHandle registerFromInputStream(ExternalResourceManager manager, byte[] data, String category,
			String name, Dimension maxImageSize, RegistrationPolicy policy) throws IOException {
		importedFileCount++;
		FileResourceType type = FileResourceType.UNKNOWN;
		try {
			ImageLoader loader = new ImageLoader();
			// load throws SWTException for data that is not a supported image, which leaves type
			// UNKNOWN and the data untouched.
			loader.load(new ByteArrayInputStream(data));
			type = FileResourceType.IMAGE;
			data = fitImage(loader, data, maxImageSize);
		}
		catch (SWTException e) {
			// not an image
		}
		// Computed after scaling, so the signature matches the bytes that store writes.
		String signature = computeSignature(data);
		String newDescription = name + " (" + data.length + " octets)";

		ExternalResourceCategory cat = manager.getExternalResourceCategory(category, true);
		FileResourceHandle byFile = null;
		for (ExternalResourceDescriptor d : cat.getDescriptors()) {
			// Exact, case-sensitive name match; when several descriptors match, the last one wins
			// because the loop does not stop.
			if ((d instanceof FileResourceDescriptor) && name.equals(((FileResourceDescriptor) d).getFileName())) {
				byFile = (FileResourceHandle) manager.getExternalResourceHandleByDescritpor(d);
			}
		}
		ExternalResourceHandle sameContent = manager.getExternalResourceHandleBySignature(signature);
		FileResourceHandle bySignature = (sameContent instanceof FileResourceHandle) ? (FileResourceHandle) sameContent : null;

		// Same name and same content means the resource is already registered; it is returned with
		// only importedFileCount raised.
		if ((byFile != null) && (byFile == bySignature)) {
			return byFile;
		}
		if (byFile != null) {
			if (policy.getRegistrationPolicy("Une ressource de même nom mais de contenu différent existe déjà.", newDescription,
					byFile.describe(), byFile.getID()) == ERegistrationPolicy.REUSE) {
				return byFile;
			}
			// At this point the name exists with other content, and the new content sits in
			// another resource. References to that other descriptor move to byFile's descriptor,
			// its file is deleted, and manager.delete drops its handle.
			if (bySignature != null) {
				// the same content registered elsewhere joins the resource of this name
				EMFHelper.replaceObject(bySignature.descriptor, byFile.descriptor,
						ModelManager.getInstance().getEditingDomain().getResourceSet());
				bySignature.getServerSideFile().delete();
				manager.delete(bySignature, true);
				existingSignatureReplacementByFileCount++;
			}
			else {
				existingFileReplacementCount++;
			}
			// Overwrites byFile's file and re-indexes it under the new signature.
			byFile.store(data, signature, type);
			return byFile;
		}
		if (bySignature != null) {
			if (policy.getRegistrationPolicy("Une ressource de même contenu existe déjà sous un autre nom.", newDescription,
					bySignature.describe(), bySignature.getID()) == ERegistrationPolicy.REUSE) {
				return bySignature;
			}
			// moved to the new name and category
			File oldFile = bySignature.getServerSideFile();
			// The old path is taken first, because the server-side file follows the descriptor's
			// category and name, which change here.
			cat.getDescriptors().add(bySignature.descriptor);
			bySignature.getFileDescriptor().setFileName(name);
			bySignature.store(data, signature, type);
			// The path is the same only when the name and category end up unchanged, and store has
			// then already overwritten that file.
			if (!oldFile.equals(bySignature.getServerSideFile())) {
				oldFile.delete();
			}
			existingSignatureReplacementCount++;
			return bySignature;
		}

		FileResourceDescriptor descriptor = MyTrainFactory.eINSTANCE.createFileResourceDescriptor();
		// A random UUID id; the descriptor joins the category before store writes its file.
		descriptor.setId(UUID.randomUUID().toString());
		descriptor.setFileName(name);
		cat.getDescriptors().add(descriptor);
		FileResourceHandle handle = new FileResourceHandle(manager, descriptor);
		handle.store(data, signature, type);
		createdFileCount++;
		return handle;
	}

	/**
	 * Null when the ID or the signature is already registered, or the content of a descriptor
	 * without signature cannot be read.
	 */
	static FileResourceHandle registerFromDescriptor(ExternalResourceManager manager, FileResourceDescriptor descriptor) {
		FileResourceHandle handle = new FileResourceHandle(manager, descriptor);
		try {
			// Descriptors saved without a signature get one computed from their file; a missing
			// file leaves the signature null, and the handle is still registered.
			if ((descriptor.getSignature() == null) && !handle.isMissing()) {
				descriptor.setSignature(computeSignature(Files.readAllBytes(handle.getServerSideFile().toPath())));
			}
			manager.addExternalResourceHandle(handle);
		}
		catch (IOException | AssertionFailedException e) {
			Activator.logger.warn("Ressource invalide " + descriptor.getFileName() + " : " + e.getMessage());
			return null;
		}
		return handle;
	}

	/**
	 * Writes the content; the handle is registered again under its new signature.
	 */
	private void store(byte[] data, String signature, FileResourceType type) throws IOException {
		// Unregistered while it still carries the old signature, and only when this very handle is
		// the one registered under its ID; a new handle skips this step.
		if (manager.getExternalResourceHandleByID(getID()) == this) {
			manager.delete(this, false);
		}
		getFileDescriptor().setSignature(signature);
		getFileDescriptor().setType(type);
		File file = getServerSideFile();
		// mkdirs creates the category folders; Files.write creates or truncates the file.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data);
		manager.addExternalResourceHandle(this);
	}

	private static byte[] fitImage(ImageLoader loader, byte[] data, Dimension maxImageSize) {
		ImageData image = loader.data[0];
		// The data is kept as is when there is no limit, when there are several frames, or when
		// both sides are within bounds.
		if ((maxImageSize == null) || (loader.data.length > 1)
				|| ((image.width <= maxImageSize.width) && (image.height <= maxImageSize.height))) {
			return data;
		}
		// The smaller ratio keeps the aspect: 1600x1200 into 800x800 gives min(0.5, 0.667) = 0.5,
		// so 800x600.
		double ratio = Math.min((double) maxImageSize.width / image.width, (double) maxImageSize.height / image.height);
		loader.data = new ImageData[] {
				image.scaledTo(Math.max(1, (int) (image.width * ratio)), Math.max(1, (int) (image.height * ratio))) };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			loader.save(out, image.type);
		}
		catch (SWTException e) {
			// format that cannot be written back: kept as it is
			return data;
		}
		return out.toByteArray();
	}

	static String computeSignature(byte[] data) {
		try {
			// The digest is read as a positive number and printed as 32 lowercase hex digits,
			// zero-padded, so a digest starting with byte 0x0a keeps its leading 0.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		}
		catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this line is not expected to run.
			throw new InvisibleException(e);
		}
	}
}
